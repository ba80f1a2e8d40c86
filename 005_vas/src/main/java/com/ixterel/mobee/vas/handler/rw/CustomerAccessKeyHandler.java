/*
 * Handles a customer access key request that takes no service-specific parameters. validateRequest
 * runs only the base parameter checks and then records the customer's mobile number in the
 * transaction log. fetchMappedParams does nothing, and validateRequest does not call it.
 * setAppBean must be called before validateRequest.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

/**
 *  Handler Class for Customer Access Key
 */
public class CustomerAccessKeyHandler extends AbstractVasHandler {


	private ApplicationBean appBean;


	private Logger logger;

	public ApplicationBean validateRequest() throws TransactionException {

		appBean = validateReqParams(appBean);

		logRequestParameters();

		return appBean;
	}


	public void setLog(Logger logger) {

		this.logger = logger;
	}

	public void setAppBean(ApplicationBean appBean) {

		this.appBean = appBean;

	}

	@Override
	public void logRequestParameters() {
		appBean.getMobeeTrLog().setCustMobileno(appBean.getCustMobile());
		appBean = updateMobeeTrLog(appBean);

	}


	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
		// No mapped parameters for this service
	}

}
