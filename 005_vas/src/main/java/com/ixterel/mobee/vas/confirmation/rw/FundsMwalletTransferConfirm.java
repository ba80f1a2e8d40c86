/*
 * Confirmation step that checks nothing and writes nothing: process has an empty body, so
 * validateConfirmation returns the bean exactly as setServiceConfirmationBean stored it, or null
 * if that setter was never called.
 */
package com.ixterel.mobee.vas.confirmation.rw;

import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.VasConfirmationException;
import com.ixterel.mobee.vas.AbstractVasConfirmation;

import org.slf4j.Logger;

public class FundsMwalletTransferConfirm extends AbstractVasConfirmation {
Logger logger;
/**
 * Returned unchanged by validateConfirmation.
 */
ServiceConfirmationInfoBean confirmBean;

	@Override
	public ServiceConfirmationInfoBean validateConfirmation() throws VasConfirmationException, MobeeException {
		process();
		return  confirmBean;
	}

	@Override
	public void process() throws VasConfirmationException, MobeeException {
	}

	@Override
	public void setServiceConfirmationBean(ServiceConfirmationInfoBean confirmBean) {
		this.confirmBean = confirmBean;
	}
	
	@Override
	public void setLog(Logger logger) {
		this.logger = logger;
	}
}
