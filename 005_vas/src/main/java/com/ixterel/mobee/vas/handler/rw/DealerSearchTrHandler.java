/*
 * Handles a dealer search by reading one value, stored under the CUST_MOBILE_NO key of the
 * parameter map, into reqParam1 and copying it to the transaction log's first request parameter.
 * Nothing beyond the base parameter checks is validated here, and a missing key passes null
 * through to both places. setAppBean and setLog must be called before validateRequest.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

/**
 * Handler Class For Dealer Search
 */
public class DealerSearchTrHandler extends AbstractVasHandler {

	private ApplicationBean appBean;
	private Logger logger;

	@Override
	public ApplicationBean validateRequest() throws TransactionException {

		appBean = validateReqParams(appBean);

		fetchMappedParams(getParamMap(appBean));

		logRequestParameters();

		return appBean;
	}

	@Override
	public void logRequestParameters() {
		appBean.getMobeeTrLog().setReqParam1(appBean.getReqParam1());
		appBean = updateMobeeTrLog(appBean);
	}

	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
		appBean.setReqParam1((String) paramMap.get(VasParamConstants.AgrowService.CUST_MOBILE_NO.getValue()));

		logger.info("TransactionRefId  " + appBean.getReqParam1());
	}

	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	public void setLog(Logger logger) {
		this.logger = logger;
	}

}
