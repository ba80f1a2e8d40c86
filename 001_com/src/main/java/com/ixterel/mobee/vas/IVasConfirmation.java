/*
 * Contract for VAS confirmation checks. The setters supply a confirmation bean and a
 * parameter-validation bean. validateConfirmation and validateParam take no arguments, so each
 * works on the bean set beforehand and reports failure through its own exception type.
 */
package com.ixterel.mobee.vas;

import com.ixterel.mobee.channel.util.beans.ParamValidationBean;
import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.ParamValidationException;
import com.ixterel.mobee.exception.VasConfirmationException;

public interface IVasConfirmation extends IVas {
	public ServiceConfirmationInfoBean validateConfirmation() throws VasConfirmationException, MobeeException;
	public void setServiceConfirmationBean(ServiceConfirmationInfoBean serviceConfirmationBeanIp);
	public void setParamValidationBean(ParamValidationBean paramValidationBean);
	public ParamValidationBean validateParam() throws ParamValidationException, MobeeException;
}
