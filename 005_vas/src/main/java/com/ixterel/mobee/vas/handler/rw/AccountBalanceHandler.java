/*
 * Handles a balance inquiry. The source account number is read from the mapped request parameters,
 * checked by the inherited validateFromAccount, and then written as the customer account on the
 * transaction log. The bean and logger must be injected through setAppBean and setLog before
 * validateRequest runs.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class AccountBalanceHandler extends AbstractVasHandler {

	private Logger logger;
	private ApplicationBean appBean;

	@Override
	public ApplicationBean validateRequest() throws TransactionException{
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		logger.info(" &&&&&&&&&&&&& From Account Number "+appBean.getFromActNo());
		// Runs after fetchMappedParams because it needs fromActNo; its returned bean replaces the
		// field, so later steps see its changes.
		appBean = validateFromAccount(appBean);
		logRequestParameters();
		return appBean;
	}
	
	@Override
	public void logRequestParameters() {
		appBean.getMobeeTrLog().setCustAccountNumber(appBean.getFromActNo());
		appBean = updateMobeeTrLog(appBean);
	}
	
	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException{
		appBean.setFromActNo((String)paramMap.get(VasParamConstants.Inquiries.BA_FAL.getInqValue()));
		logger.info(" &&&&&&&&&&&&& From Account Number "+appBean.getFromActNo());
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
