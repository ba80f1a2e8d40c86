/*
 * Validates a forex request. It reads the currency and source account from the parameter map,
 * validates the source account and records the account and currency in the transaction log.
 * fetchMappedParams must run before validateFromAccount, since it sets the account that validation
 * checks. setAppBean and setLog must be called before validateRequest.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

/**
 * Handler Class For Customer FOrex
 * 
 */
public class ForexHandler extends AbstractVasHandler {

	private Logger logger;
	private ApplicationBean appBean;

	@Override
	public ApplicationBean validateRequest() throws TransactionException {

		appBean = validateReqParams(appBean);

		fetchMappedParams(getParamMap(appBean));

		appBean = validateFromAccount(appBean);

		logRequestParameters();
		return appBean;
	}

	public void logRequestParameters() {
		appBean.getMobeeTrLog().setCustAccountNumber(appBean.getFromActNo());
		// The requested currency goes into the log's first request parameter exactly as read from
		// the parameter map.
		appBean.getMobeeTrLog().setReqParam1(appBean.getForexCurrency());
        appBean = updateMobeeTrLog(appBean);
	}

	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {

		appBean.setForexCurrency((String) paramMap.get(VasParamConstants.Requests.FOREX_CURRENCY.getReqValue()));

		appBean.setFromActNo((String) paramMap.get(VasParamConstants.Requests.FOREX_FAL.getReqValue()));
		logger.info("Forex Currency/ACCOUNT " + appBean.getForexCurrency() + "/" + appBean.getFromActNo());

	}

	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	public void setLog(Logger logger) {
		this.logger = logger;
	}

}
