/*
 * Prepares a salary-advance terms request for the transaction log. fetchMappedParams takes the
 * source account from the customer record on the bean rather than from the request parameters.
 * logRequestParameters then writes that account with a time-based external reference. setAppBean
 * and setLog must be called before validateRequest.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class SalAdvTermsHandler extends AbstractVasHandler {

	private ApplicationBean appBean;
	private Logger logger;
	
	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		this.appBean = validateReqParams(appBean);
		this.fetchMappedParams(this.getParamMap(appBean));
		logRequestParameters();
		return this.appBean ;
	}

	@Override
	public void logRequestParameters() {

		this.appBean.getMobeeTrLog().setCustAccountNumber(this.appBean.getFromActNo());
		this.appBean.getMobeeTrLog().setSourceAcct(this.appBean.getFromActNo());
		// The external reference is the numeric time value of AppConfigDbUtils.getCurrentDate(),
		// written as a decimal string.
		this.appBean.getMobeeTrLog().setExternalSysRefId(String.valueOf(AppConfigDbUtils.getCurrentDate().getTime()));
		this.appBean = this.updateMobeeTrLog(this.appBean);
	}

	@Override
	public void fetchMappedParams(Map<String, Object> reqParamMap) throws TransactionException {
		
		// The amount in the log line is whatever the bean already carries, because no amount is
		// read here.
		this.appBean.setFromActNo(this.appBean.getMobeeCustomer().getAccountNo());
		this.logger.info(" Acct/amount "+this.appBean.getFromActNo()+"/"+this.appBean.getAmount());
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
