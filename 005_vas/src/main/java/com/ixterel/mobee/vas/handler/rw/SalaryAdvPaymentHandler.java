/*
 * Validates a salary-advance payment request. It maps the account and the amount, checks the
 * source account and the loan transfer limit through the base class, and records the account, the
 * amount and a time-based external reference in the transaction log. setAppBean and setLog must be
 * called before validateRequest, since both fields are read during it.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class SalaryAdvPaymentHandler extends AbstractVasHandler {

	private ApplicationBean appBean;
	private Logger logger;
	
	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		this.appBean = validateReqParams(appBean);
		this.fetchMappedParams(this.getParamMap(appBean));
		this.appBean = this.validateFromAccount(this.appBean);
		// Uses the loan-specific limit check rather than the general transfer limit. It runs after
		// fetchMappedParams so that the amount is already on the bean.
		this.appBean = this.validateLoanTransferLimit(this.appBean);
		logRequestParameters();
		return this.appBean ;
	}

	@Override
	public void logRequestParameters() {

		this.appBean.getMobeeTrLog().setCustAccountNumber(this.appBean.getFromActNo());
		this.appBean.getMobeeTrLog().setSourceAcct(this.appBean.getFromActNo());
		// The same amount goes into both transactionAmount and reqParam1.
		this.appBean.getMobeeTrLog().setTransactionAmount(this.appBean.getAmount());
		this.appBean.getMobeeTrLog().setReqParam1(this.appBean.getAmount());
		// The external reference is the numeric time value of AppConfigDbUtils.getCurrentDate(),
		// written as a string.
		this.appBean.getMobeeTrLog().setExternalSysRefId(String.valueOf(AppConfigDbUtils.getCurrentDate().getTime()));
		this.appBean = this.updateMobeeTrLog(this.appBean);
	}

	@Override
	public void fetchMappedParams(Map<String, Object> reqParamMap) throws TransactionException {
		
		this.appBean.setFromActNo((String)reqParamMap.get(VasParamConstants.LoanParams.LOAN_FAL.getValue()));
		this.appBean.setAmount((String)reqParamMap.get(VasParamConstants.LoanParams.LOAN_AMOUNT.getValue()));
		// The customer record's account number replaces the LOAN_FAL value read two lines above.
		// The account that is validated and logged is therefore the customer's own.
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
