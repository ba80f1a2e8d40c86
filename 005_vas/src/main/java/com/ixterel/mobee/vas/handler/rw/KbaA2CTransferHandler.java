/*
 * Prepares a KBA account-to-customer transfer with the same flow as the account-to-account
 * handler. It reads the from-account, beneficiary account and amount, copies the beneficiary into
 * toAcctNo, and sets the KBA mux id. It then checks the source account and transfer limit and
 * writes the log. The one difference in the shown code is that no destination bank code is read
 * into reqParam1.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class KbaA2CTransferHandler extends AbstractVasHandler {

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
		
		// Only the source account and the limit are checked; no check on the beneficiary account
		// is called before logging.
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
		appBean.getMobeeTrLog().setReqParam1(appBean.getAcctOrMobile()); // FT Type
		// The beneficiary is logged as entered, while toAcctNo holds the same value, so target
		// account and reqParam2 match.
		appBean.getMobeeTrLog().setReqParam2(appBean.getBenfiMobileOrAcct()); // FT Wallet 
		appBean.getMobeeTrLog().setCurrencyCode(appBean.getInstDefaultCurrency());
		
		appBean = updateMobeeTrLog(appBean);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void fetchMappedParams(Map<String, Object> pMap) throws TransactionException {

		appBean.setFromActNo((String) pMap.get((VasParamConstants.Transactions.KBA_BANK_FAL.getTransactionValue())));
		appBean.setBenfiMobileOrAcct((String) pMap.get((VasParamConstants.Transactions.KBA_BENFI_ACCT.getTransactionValue())));
		appBean.setAmount((String) pMap.get((VasParamConstants.Transactions.KBA_AMOUNT.getTransactionValue())));

		logger.info("From/toAcct/Amount " + appBean.getFromActNo() + "/" + appBean.getToAcctNo() + "/" + appBean.getAmount());	
		
		appBean.setToAcctNo(appBean.getBenfiMobileOrAcct()); //set TO account based on account type PHONE/ACC/EMAIL pending
		appBean.setMuxId(Constants.KBA_MUX_ID);	
	}
	
	public void setLog(Logger logger) {
		this.logger = logger;
	}
}
