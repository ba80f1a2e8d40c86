/*
 * Validates a request to remove a member from a chama. The chama id and the member's mobile number
 * are read from the parameter map, the inherited chama check runs with its flag true, and the
 * chama id, mobile number and to-account go into the transaction log, which updateMobeeTrLog
 * saves. Parameters must be mapped before validateChama so that the bean holds the chama id.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoMobeeChama;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class ChamaRemoveCustomerHandler extends AbstractVasHandler {

	private Logger logger;
	private ApplicationBean appBean;

	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		appBean = validateChama(appBean, true);
		logRequestParameters();
		return appBean;
	}

	/**
	 * The to-account number is not set by this handler, so the logged value is whatever the
	 * incoming bean or the inherited steps left there.
	 */
	@Override
	public void logRequestParameters() {
		appBean.getMobeeTrLog().setCustAccountNumber(appBean.getToAcctNo());
		appBean.getMobeeTrLog().setChamaId(appBean.getDoMobeeChama().getChamaId());
		appBean.getMobeeTrLog().setBenfiMobile(appBean.getBenfiMobileOrAcct());
		appBean = updateMobeeTrLog(appBean);
	}

	/**
	 * The mobile number is kept exactly as received in the request. No format check happens here.
	 */
	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
		appBean.setDoMobeeChama(
				new DoMobeeChama((String) paramMap.get(VasParamConstants.Chama.CHAMA_ID.getValue())));
		appBean.setBenfiMobileOrAcct(
				(String) paramMap.get(VasParamConstants.Chama.CHAMA_CUST_MOBILE.getValue()));
		logger.info("$$$Chama Id/Amount /" + appBean.getDoMobeeChama().getChamaId() + "/"
				+ appBean.getBenfiMobileOrAcct());
	}

	@Override
	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	@Override
	public void setLog(Logger logger) {
		this.logger = logger;

	}
}
