/*
 * Handles an agency access-key request that has no request-specific parameters. After the
 * inherited parameter check, it only records the customer's mobile number as the agent mobile
 * number on the transaction log. setAppBean must be called before validateRequest.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class AgencyAccessKeyHandler extends AbstractVasHandler{

	private ApplicationBean appBean;
	private Logger logger;

	public ApplicationBean validateRequest()throws TransactionException {
		appBean = validateReqParams(appBean);
		logRequestParameters();
		return appBean;
	}
	
	@Override
	public void logRequestParameters() {
		appBean.getMobeeTrLog().setAgentMobileNumber(appBean.getCustMobile());
		appBean = updateMobeeTrLog(appBean);
	}
	
	/**
	 * Left empty because this request carries no mapped parameters, and validateRequest does not
	 * call it.
	 */
	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
	}

	@Override
	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	@Override
	public void setLog(Logger log) {
		this.logger = log;
	}
}
