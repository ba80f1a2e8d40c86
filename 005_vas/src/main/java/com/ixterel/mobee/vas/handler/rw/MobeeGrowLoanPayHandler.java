/*
 * Validates a loan payment request and records it in the transaction log. validateRequest runs
 * inherited parameter validation, reads the account and amount, and checks the debit account and
 * the loan transfer limit. It then fills the log fields. Each step reassigns the shared appBean,
 * so setAppBean and setLog are needed before validateRequest.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class MobeeGrowLoanPayHandler extends AbstractVasHandler {
	private ApplicationBean appBean ;
	private Logger logger ;

	public ApplicationBean validateRequest() throws TransactionException {
		appBean= validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		// The check runs on the customer's own account, which fetchMappedParams put in place of
		// the requested one.
		appBean = validateFromAccount(appBean);
		appBean = validateLoanTransferLimit(appBean);
		logRequestParameters();
		return appBean;
		
	}

	public void logRequestParameters() {
		appBean.getMobeeTrLog().setCustAccountNumber(appBean.getFromActNo());
		appBean.getMobeeTrLog().setSourceAcct(appBean.getFromActNo());
		appBean.getMobeeTrLog().setTransactionAmount(appBean.getAmount());
		// The amount is kept both as the transaction amount and as the first request parameter.
		appBean.getMobeeTrLog().setReqParam1(appBean.getAmount());
		// The external reference is the current date's getTime() value written as a string.
		appBean.getMobeeTrLog().setExternalSysRefId(String.valueOf(AppConfigDbUtils.getCurrentDate().getTime()));
		appBean= updateMobeeTrLog(appBean);
	}

	public void fetchMappedParams(Map<String, Object> paramMap)
			throws TransactionException {
		appBean.setFromActNo((String)paramMap.get(VasParamConstants.LoanParams.LOAN_FAL.getValue()));
		appBean.setAmount((String)paramMap.get(VasParamConstants.LoanParams.LOAN_AMOUNT.getValue()));
		
		// The customer's own account replaces the account sent in the request
		appBean.setFromActNo(appBean.getMobeeCustomer().getAccountNo());
				
		logger.info(" Acct/amount " + appBean.getFromActNo() +"/"+ appBean.getAmount()) ;

	}

	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}
	public void setLog(Logger logger) {
		this.logger = logger;
		
	}
	
}
