/*
 * Prepares a transfer from the customer's account to another account or phone. validateRequest
 * reads the from-account, target value, target type and amount from the request map and resolves
 * the number that should receive the alert. It then runs the from-account, other-account and
 * transfer-limit checks in that order and logs the request. The target type decides whether the
 * target value is itself the alert mobile or an account whose registered mobile is looked up
 * through AppConfigDbUtils.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class FundsOtherAccountTransferHandler extends AbstractVasHandler {
	
	private ApplicationBean appBean;
	private Logger logger;

	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}
	
	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		
		appBean = validateReqParams(appBean);

		fetchMappedParams(getParamMap(appBean));
		
		appBean = validateFromAccount(appBean);
		
		// Comes before logging, which records toAcctNo as the target; this class never assigns
		// toAcctNo itself.
		appBean = validateOtherAccount(appBean);
		
		appBean = validateTransferLimit(appBean);	
			
		logRequestParameters();
		
		return appBean;
	}	
	
	@Override
	public void logRequestParameters() {
		
		appBean.getMobeeTrLog().setCustAccountNumber(appBean.getFromActNo());
		appBean.getMobeeTrLog().setSourceAcct(appBean.getFromActNo());
		appBean.getMobeeTrLog().setTargetAcct(appBean.getToAcctNo());
		appBean.getMobeeTrLog().setTransactionAmount(appBean.getAmount());
		// reqParam1 and reqParam2 carry the raw target type and target value exactly as read from
		// the request, without the trim used for the alert lookup.
		appBean.getMobeeTrLog().setReqParam1(appBean.getAcctOrMobile()); // FT Type
		appBean.getMobeeTrLog().setReqParam2(appBean.getBenfiMobileOrAcct()); // FT Wallet 
		appBean.getMobeeTrLog().setCurrencyCode(appBean.getInstDefaultCurrency());
		
		appBean = updateMobeeTrLog(appBean);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void fetchMappedParams(Map<String, Object> pMap) throws TransactionException {
		
		appBean.setFromActNo((String) pMap.get((VasParamConstants.Transactions.FT_BANK_FAL.getTransactionValue())));
		// The target value is trimmed only where it selects the alert mobile below, so a missing
		// target key makes those trim calls throw NullPointerException.
		appBean.setBenfiMobileOrAcct((String) pMap.get((VasParamConstants.Transactions.FT_BANK_TAT.getTransactionValue())));
		appBean.setAcctOrMobile((String) pMap.get((VasParamConstants.Transactions.FT_BANK_ACCT_OR_MOBILE_TYPE.getTransactionValue())));
		appBean.setAmount((String) pMap.get((VasParamConstants.Transactions.FT_BANK_AMOUNT.getTransactionValue())));
		
		logger.info("From/toAcct/Amount " + appBean.getFromActNo() + "/" + appBean.getToAcctNo() + "/" + appBean.getAmount());	
		
		// alert mobile is the target value for PHONE, otherwise the mobile registered to the target account
		if(Constants.AcctOrMobile.PHONE.getValue().equals(appBean.getAcctOrMobile()))
			appBean.setAlertMobile(appBean.getBenfiMobileOrAcct().trim());
		else
			appBean.setAlertMobile(AppConfigDbUtils.getMobileNoByAcctNo(appBean.getBenfiMobileOrAcct().trim(), appBean.getInstId()));
				
		logger.info("Alert Mobile Number:" + appBean.getAlertMobile());		
	}
	
	public void setLog(Logger logger) {
		this.logger = logger;
	}
}
