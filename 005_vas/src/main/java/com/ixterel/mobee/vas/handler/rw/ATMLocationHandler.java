/*
 * Validates an ATM location search request: after the inherited parameter check, it copies the
 * search string from the mapped parameters into the shared ApplicationBean and records it on the
 * transaction log. setAppBean and setLog must be called before validateRequest, because every step
 * uses both fields.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class ATMLocationHandler extends AbstractVasHandler{
	
	private ApplicationBean appBean;
	private Logger logger;

	/**
	 * Order matters: the search string has to be on the bean before logRequestParameters copies it
	 * into reqParam1.
	 */
	public ApplicationBean validateRequest()throws TransactionException {
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		logRequestParameters();
		return appBean;
	}
	
	@Override
	public void logRequestParameters() {
		appBean.getMobeeTrLog().setReqParam1(appBean.getLocSearchString());
		appBean = updateMobeeTrLog(appBean);
	}

	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
		appBean.setLocSearchString((String)paramMap
				.get(VasParamConstants.General.ATM_SEARCH_CODE.getGeneralValue()));
		logger.info("location String "+appBean.getLocSearchString());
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
