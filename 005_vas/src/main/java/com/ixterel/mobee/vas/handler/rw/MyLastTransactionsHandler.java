/*
 * Handles a last-transactions request with only the base request validation. validateRequest
 * returns the bean produced by validateReqParams, because fetchMappedParams reads nothing from the
 * map and logRequestParameters writes no log fields. setAppBean and setLog must be called first,
 * since validateRequest logs and validates through those fields.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class MyLastTransactionsHandler extends AbstractVasHandler {
   private Logger logger ;
   private ApplicationBean appBean;
	public ApplicationBean validateRequest() throws TransactionException {
		logger.debug("MyLastTransactionsHandler request received");
		appBean =validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		logRequestParameters();
		return appBean;
	}

	public void logRequestParameters() {
		
	}

	public void fetchMappedParams(Map<String, Object> paramMap)
			throws TransactionException {
		
	}

	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	public void setLog(Logger logger) {
		this.logger = logger;		
	}

}
