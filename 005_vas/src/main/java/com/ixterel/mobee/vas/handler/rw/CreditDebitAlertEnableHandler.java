/*
 * Handles a request to turn on an account alert with a minimum amount. The from-account, minimum
 * amount and alert type are read from the parameter map. The transaction log is written and saved
 * before the inherited from-account check runs. As a result, the log is updated even when
 * validateFromAccount then throws TransactionException.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class CreditDebitAlertEnableHandler extends AbstractVasHandler {

	private Logger logger;
	private ApplicationBean appBean;

	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		logRequestParameters();
		appBean = validateFromAccount(appBean);
		return appBean;
	}

	/**
	 * The minimum amount is stored in the bean's amount field, so it is logged as reqParam2 next
	 * to the alert type in reqParam1.
	 */
	public void logRequestParameters() {
		appBean.getMobeeTrLog().setCustAccountNumber(appBean.getFromActNo());
		appBean.getMobeeTrLog().setReqParam1(appBean.getAlertType());
		appBean.getMobeeTrLog().setReqParam2(appBean.getAmount());
		appBean = updateMobeeTrLog(appBean);
	}

	/**
	 * The minimum amount stays a string exactly as received. No numeric parsing happens here.
	 */
	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
		appBean.setFromActNo(
				(String) paramMap.get(VasParamConstants.Requests.ENABLE_ALERT_FAL.getReqValue()));
		appBean.setAmount(
				(String) paramMap.get(VasParamConstants.Requests.ENABLE_ALERT_MIN_AMOUNT.getReqValue()));
		appBean.setAlertType(
				(String) paramMap.get(VasParamConstants.Requests.ENABLE_ALERT_TYPE.getReqValue()));
		logger.info("From Account Number " + appBean.getFromActNo());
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
