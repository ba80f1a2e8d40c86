/*
 * Prepares a transfer to a non-bank recipient given by mobile number and name instead of a saved
 * alias. validateRequest fills the shared appBean from the request map and runs the from-account
 * and transfer-limit checks. It then sets both the target and the agency commission account to the
 * global non-bank account for the service and institution, and logs the request. Unlike the
 * beneficiary variant, the DoMobeeCash is built inside fetchMappedParams. The mobile there goes
 * through MobileUtils.getValidMobile, and a MobeeException is rethrown as a TransactionException
 * with the same status code, message and bean.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoMobeeAgency;
import com.ixterel.mobee.beans.DoMobeeCash;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobeeVariableUtils;
import com.ixterel.mobee.utils.MobileUtils;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class FundsNonBankCustomerTransferHandler extends AbstractVasHandler {
	
	private ApplicationBean appBean;
	private Logger logger;

	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		
		appBean = validateReqParams(appBean);

		fetchMappedParams(getParamMap(appBean));
		
		appBean = validateFromAccount(appBean);
		
		appBean = validateTransferLimit(appBean);	
		
		// Ensures an agency bean exists so the commission account can be stored on it below.
		if(appBean.getDoMobeeAgency() == null)
			appBean.setDoMobeeAgency(new DoMobeeAgency());
		
		// use this global acct when transaction ledger posting
		appBean.setToAcctNo(MobeeVariableUtils.getNonBankTransferGlobalAcct(appBean.getGenericServiceBean().getServiceId(), appBean.getInstId()));
		
		// use this when to add comm acc balance
		appBean.getDoMobeeAgency().setCommisionAcct(appBean.getToAcctNo());
			
		// Must follow fetchMappedParams, because it reads getDoMobeeCash, which is only created
		// there.
		logRequestParameters();
		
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
		
		appBean = updateMobeeTrLog(appBean);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void fetchMappedParams(Map<String, Object> pMap) throws TransactionException {
		
		try {
			appBean.setFromActNo((String) pMap.get((VasParamConstants.Customer.NonBankTransfer.NONBANK_FROM_ACCT.getValue())));
			appBean.setAmount((String) pMap.get((VasParamConstants.Customer.NonBankTransfer.NONBANK_AMOUNT.getValue())));
			
			DoMobeeCash doMobeeCash = new DoMobeeCash();
			
			// The raw mobile goes through getValidMobile together with the institution id. If that
			// call throws MobeeException, nothing after this line runs and no DoMobeeCash is
			// attached to the bean.
			doMobeeCash.seteCashMobile(MobileUtils.getValidMobile(appBean.getInstId(), (String) pMap.get((VasParamConstants.Customer.NonBankTransfer.NONBANK_MOBILE_NO.getValue()))));
			doMobeeCash.setReceiverName((String) pMap.get((VasParamConstants.Customer.NonBankTransfer.NONBANK_CUST_NAME.getValue())));
			
			appBean.setDoMobeeCash(doMobeeCash);
			
			// store same for log request benfi name
			appBean.setToCustomerName(doMobeeCash.getReceiverName());
			logger.info("From " + appBean.getFromActNo() +" benfiMobileNo " + appBean.getDoMobeeCash().geteCashMobile()
					+ " benfiCustomerName " + appBean.getDoMobeeCash().getReceiverName() + " Amount " + appBean.getAmount() +
					" benfiIdentityProof " + appBean.getDoMobeeCash().getIdentityProof());
			
		} catch (MobeeException me) {
			// Keeps the status code and message from the mobile check and attaches the partly
			// filled bean, which by then already holds the from-account and amount.
			throw new TransactionException(me.getStatusCode(), me.getMessage(), appBean);
		}
		
	}
	
	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}
	
	public void setLog(Logger logger) {
		this.logger = logger;
	}
}
