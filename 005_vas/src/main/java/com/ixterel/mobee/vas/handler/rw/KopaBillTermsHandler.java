/*
 * Prepares a loan terms request. It validates the parameters, sets the source account to the
 * customer's registered account, and logs that account with an external reference id taken from
 * the current time in milliseconds. No account or limit validation runs.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class KopaBillTermsHandler  extends AbstractVasHandler{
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
		appBean.getMobeeTrLog().setCustAccountNumber(appBean.getFromActNo());
		appBean.getMobeeTrLog().setSourceAcct(appBean.getFromActNo());
		appBean.getMobeeTrLog().setExternalSysRefId(String.valueOf(AppConfigDbUtils.getCurrentDate().getTime()));
		appBean = updateMobeeTrLog(appBean);
	}

	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
		// The paramMap argument is never read; the account comes from the customer record on the
		// bean.
		appBean.setFromActNo(appBean.getMobeeCustomer().getAccountNo());;
		logger.info(" Acct/amount " + appBean.getFromActNo() + "/" + appBean.getAmount());
		
	}

	@Override
	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;	
	}

	@Override
	public void setLog(Logger logger) {
		this.logger	 = logger;
	}
}
