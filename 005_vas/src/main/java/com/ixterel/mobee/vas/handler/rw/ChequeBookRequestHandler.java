/*
 * Validates a cheque book request. The from-account and the number of leaves are read from the
 * parameter map, the inherited from-account check runs, and both values are written to the
 * transaction log, which updateMobeeTrLog saves. If validateFromAccount throws,
 * logRequestParameters is never reached and no log update is made.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class ChequeBookRequestHandler extends AbstractVasHandler {

	private ApplicationBean appBean;
	private Logger logger;

	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		appBean = validateFromAccount(appBean);
		logRequestParameters();
		return appBean;
	}

	/**
	 * The leaf count is logged as the raw string from the request. No numeric parsing or range
	 * check happens in this handler.
	 */
	@Override
	public void logRequestParameters() {
		appBean.getMobeeTrLog().setCustAccountNumber(appBean.getFromActNo());
		appBean.getMobeeTrLog().setReqParam1(appBean.getNoOfChequeLeaves());
		appBean = updateMobeeTrLog(appBean);
	}

	/**
	 * Both keys are taken from the Requests group via getReqValue. A missing key leaves the field
	 * null.
	 */
	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
		appBean.setFromActNo((String) paramMap.get(VasParamConstants.Requests.CB_FAL.getReqValue()));
		appBean.setNoOfChequeLeaves(
				(String) paramMap.get(VasParamConstants.Requests.CB_NOL.getReqValue()));
		logger.info("Account/Leaves " + appBean.getFromActNo() + "/" + appBean.getNoOfChequeLeaves());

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
