/*
 * Records a customer's preferred-language request. After the base-class parameter checks, the
 * language value from the parameter map is stored on the shared bean and then written to the
 * transaction log as reqParam1. No further validation runs. Bean and logger must be injected
 * before validateRequest.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class PreferredLanguageHandler extends AbstractVasHandler {

	private Logger logger;
	private ApplicationBean appBean;

	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		logRequestParameters();
		return appBean;
	}

	@Override
	public void logRequestParameters() {
		appBean.getMobeeTrLog().setReqParam1(appBean.getBenfiLang());
		appBean = updateMobeeTrLog(appBean);
	}

	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
		appBean.setBenfiLang((String) paramMap.get(VasParamConstants.Requests.PREF_LANG.getReqValue()));
		logger.info("From Account Number " + appBean.getFromActNo());
	}

	public void setLog(Logger logger) {
		this.logger = logger;
	}

}
