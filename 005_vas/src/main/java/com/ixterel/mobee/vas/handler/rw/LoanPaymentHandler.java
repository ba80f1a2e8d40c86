/*
 * Prepares a payment from a customer account to a linked loan. Mapping builds a DoLinkedAccounts
 * from the loan short name and reads the source account and amount. The source account is then
 * validated, and the loan entry goes to validateMobeeOtherAccounts with the LOAN type before
 * logging.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoLinkedAccounts;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class LoanPaymentHandler  extends AbstractVasHandler{
	private ApplicationBean appBean;
	private Logger logger;
	
	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		appBean = validateFromAccount(appBean);
		// This call must follow fetchMappedParams, which puts the DoLinkedAccounts holding the
		// short name on the bean.
		appBean = validateMobeeOtherAccounts(appBean, Constants.OtherAccounts.LOAN);
		logRequestParameters();
		return appBean;
	}

	@Override
	public void logRequestParameters() {
		appBean.getMobeeTrLog().setCustAccountNumber(appBean.getFromActNo());
		appBean.getMobeeTrLog().setSourceAcct(appBean.getFromActNo());
		// This class never sets toAcctNo, so the target logged here comes from code outside it.
		appBean.getMobeeTrLog().setTargetAcct(appBean.getToAcctNo());
		appBean.getMobeeTrLog().setTransactionAmount(appBean.getAmount());
		appBean.getMobeeTrLog().setCurrencyCode(appBean.getInstDefaultCurrency());;
		// The loan short name is stored as the first request parameter.
		appBean.getMobeeTrLog().setReqParam1(appBean.getDoLinkedAccounts().getShortName());
		appBean = updateMobeeTrLog(appBean);
	}

	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
		DoLinkedAccounts loanAcct = new DoLinkedAccounts((String) paramMap.get(VasParamConstants.Loans.LOAN_SHORT_NAME.getValue()));
		appBean.setDoLinkedAccounts(loanAcct);
		appBean.setFromActNo((String) paramMap.get(VasParamConstants.Loans.LOAN_FROM_ACCT.getValue()));
		appBean.setAmount((String) paramMap.get(VasParamConstants.Loans.LOAN_AMOUNT.getValue()));
		logger.info(" FromAcct/LoanShortName/amount " + appBean.getFromActNo() + "/" + appBean.getDoLinkedAccounts().getShortName() + "/" + appBean.getAmount());
		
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
