/*
 * Prepares a transfer to a saved non-bank beneficiary. validateRequest copies the from-account,
 * amount and alias out of the request parameter map into the shared appBean and runs the
 * from-account, limit and alias checks. It then builds a DoMobeeCash from the bean's acctOrMobile
 * and aliasName, points the target and commission account at the global non-bank account for this
 * service and institution, and records everything in the transaction log. Every method reads and
 * replaces the one appBean field, so setAppBean and setLog must be called before validateRequest.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoMobeeAgency;
import com.ixterel.mobee.beans.DoMobeeCash;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobeeVariableUtils;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class FundsNonBankBenefiTransferHandler extends AbstractVasHandler {
	
	private ApplicationBean appBean;
	private Logger logger;
	
	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		
		appBean = validateReqParams(appBean);

		// Must run before the account, limit and alias checks, since those read the from-account,
		// amount and alias that it stores on the bean.
		fetchMappedParams(getParamMap(appBean));
		
		appBean = validateFromAccount(appBean);
		
		appBean = validateTransferLimit(appBean);
		
		appBean = validateAliasName(appBean, Constants.BenfiConstants.FUNDS_NONBANK);
		
		// populateCashBean reads acctOrMobile, which this class never sets itself, so it has to
		// come after validateAliasName; moving it earlier would copy whatever acctOrMobile held
		// beforehand.
		appBean = populateCashBean();
		
		// The agency bean may be absent on this request; creating an empty one lets the commission
		// account be stored below without a NullPointerException.
		if(appBean.getDoMobeeAgency() == null)
			appBean.setDoMobeeAgency(new DoMobeeAgency());
		
		// use this global acct when transaction ledger posting
		appBean.setToAcctNo(MobeeVariableUtils.getNonBankTransferGlobalAcct(appBean.getGenericServiceBean().getServiceId(), appBean.getInstId()));
		
		// use this when to add comm acc balance
		appBean.getDoMobeeAgency().setCommisionAcct(appBean.getToAcctNo());
			
		// Runs last because logRequestParameters dereferences getDoMobeeCash and reads the global
		// target account, both of which only exist after the steps above.
		logRequestParameters();
		
		return appBean;
	}	
	
	/**
	 * Replaces any existing DoMobeeCash with a new one holding the beneficiary's mobile and name,
	 * and returns the same bean instance.
	 */
	private ApplicationBean populateCashBean() {
		
		DoMobeeCash doMobeeCash = new DoMobeeCash();
		
		doMobeeCash.seteCashMobile(appBean.getAcctOrMobile());
		doMobeeCash.setReceiverName(appBean.getAliasName());
		
		appBean.setDoMobeeCash(doMobeeCash);
		
		logger.info("From " + appBean.getFromActNo() +" benfiMobileNo " + doMobeeCash.geteCashMobile()
				+ " benfiCustomerName " + doMobeeCash.getReceiverName() + " Amount " + appBean.getAmount() +
				" benfiIdentityProof " + doMobeeCash.getIdentityProof());
		
		return appBean;
	}
	
	@Override
	public void logRequestParameters() {
		
		appBean.getMobeeTrLog().setCustAccountNumber(appBean.getFromActNo());
		appBean.getMobeeTrLog().setSourceAcct(appBean.getFromActNo());
		appBean.getMobeeTrLog().setTargetAcct(appBean.getToAcctNo());
		appBean.getMobeeTrLog().setTransactionAmount(appBean.getAmount());
		appBean.getMobeeTrLog().setCurrencyCode(appBean.getInstDefaultCurrency());
		appBean.getMobeeTrLog().setBenfiMobile(appBean.getDoMobeeCash().geteCashMobile());
		appBean.getMobeeTrLog().setReqParam1(appBean.getDoMobeeCash().getIdentityProof()); // verification code
		appBean.getMobeeTrLog().setReqParam2(appBean.getDoMobeeCash().getReceiverName()); // benfi name
		
		// The bean returned by updateMobeeTrLog replaces the field, so validateRequest hands that
		// instance back to its caller.
		appBean = updateMobeeTrLog(appBean);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void fetchMappedParams(Map<String, Object> pMap) throws TransactionException {
			
		// Each value is cast straight to String; a missing key stores null rather than failing
		// here, and a non-String value throws ClassCastException.
		appBean.setFromActNo((String) pMap.get((VasParamConstants.Transactions.FT_NONBANK_BENFI_FAL.getTransactionValue())));
		appBean.setAmount((String) pMap.get((VasParamConstants.Transactions.FT_NONBANK_BENFI_AMOUNT.getTransactionValue())));
		appBean.setAliasName((String) pMap.get((VasParamConstants.Transactions.FT_NONBANK_BENFI_ALIAS.getTransactionValue())));		
	}
	
	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}
	
	public void setLog(Logger logger) {
		this.logger = logger;
	}
}
