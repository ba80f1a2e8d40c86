/*
 * Prepares a KBA A2P transfer request. validateRequest checks the request parameters and copies
 * the source account, beneficiary and amount from the parameter map onto the shared
 * ApplicationBean. It then validates the source account and the transfer limit, and records the
 * values in the transaction log. The appBean field is the state that every step reads and updates,
 * so setAppBean and setLog must be called before validateRequest.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class KbaA2PTransferHandler  extends AbstractVasHandler{
	private ApplicationBean appBean;
	private Logger logger;
	
	public void setAppBean(ApplicationBean appBean) {
		this.appBean =  appBean;
	}
	
	
	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		appBean = validateReqParams(appBean);
		// Mapping must come after validateReqParams and before the account and limit checks,
		// because those checks work on the from account and amount set here.
		fetchMappedParams(getParamMap(appBean));
		appBean = validateFromAccount(appBean);
		 appBean = validateTransferLimit(appBean);
		logRequestParameters();
		return appBean;
	}

	@Override
	public void logRequestParameters(){
		appBean.getMobeeTrLog().setCustAccountNumber(appBean.getFromActNo());
		appBean.getMobeeTrLog().setSourceAcct(appBean.getFromActNo());
		appBean.getMobeeTrLog().setTargetAcct(appBean.getToAcctNo());
		appBean.getMobeeTrLog().setTransactionAmount(appBean.getAmount());
		appBean.getMobeeTrLog().setCurrencyCode(appBean.getInstDefaultCurrency());
        // The trimmed beneficiary value becomes the alert mobile; a null beneficiary makes trim
        // throw at this point.
        appBean.setAlertMobile(appBean.getBenfiMobileOrAcct().trim());	
		appBean = updateMobeeTrLog(appBean);
		
	}

	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException{
		appBean.setFromActNo((String) paramMap.get(VasParamConstants.Transactions.KBA_BANK_FAL.getTransactionValue()));
		appBean.setBenfiMobileOrAcct((String) paramMap.get(VasParamConstants.Transactions.KBA_BENFI_MOBILE.getTransactionValue()));
		appBean.setAmount((String) paramMap.get(VasParamConstants.Transactions.KBA_AMOUNT.getTransactionValue()));
		logger.info("From/toAcct/Amount " + appBean.getFromActNo() + "/" + appBean.getToAcctNo() + "/"  + appBean.getAmount());
		// The beneficiary field doubles as the target account, so whatever was entered as the
		// mobile or account is what the log records as the target.
		appBean.setToAcctNo(appBean.getBenfiMobileOrAcct());
		appBean.setMuxId(Constants.KBA_MUX_ID);
	}



	@Override
	public void setLog(Logger logger) {
		this.logger = logger;
		
	}

	
}
