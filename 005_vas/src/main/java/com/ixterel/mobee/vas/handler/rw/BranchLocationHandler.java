/*
 * Handles a branch location search. After the inherited parameter check, fetchMappedParams copies
 * the search string from the parameter map onto the bean, and logRequestParameters stores it as
 * the first request parameter of the transaction log; no other validation runs.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class BranchLocationHandler extends AbstractVasHandler {

	private ApplicationBean appBean;
	private Logger logger;

	public ApplicationBean validateRequest() throws TransactionException {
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

	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
		// The cast yields null when the search-code key is absent, and that null is what gets
		// logged.
		appBean.setLocSearchString((String) paramMap.get(VasParamConstants.General.BR_SEARCH_CODE.getGeneralValue()));
		logger.info("branch location search : " + appBean.getLocSearchString());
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
