/*
 * Prepares a transfer between two accounts of the same customer. validateRequest reads the
 * from-account, to-account and amount from the request map into the shared appBean and writes them
 * to the transaction log. Only after that does it run the from-account, own-to-account and
 * transfer-limit checks. Because logging comes first, a request that then fails a check has still
 * written its accounts and amount to the log entry.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class FundsOwnAccountTransferHandler extends AbstractVasHandler {

private ApplicationBean appBean;
private Logger logger;
	
	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		
		appBean = validateReqParams(appBean);

		fetchMappedParams(getParamMap(appBean));
		
		// updateMobeeTrLog replaces appBean here, so the checks below receive the bean it
		// returned.
		logRequestParameters();
		
		appBean = validateFromAccount(appBean);
		
		appBean = validateOwnToAccount(appBean);
		
		appBean = validateTransferLimit(appBean);
				
		return appBean;
	}	
	
	@Override
	public void logRequestParameters() {
		
		appBean.getMobeeTrLog().setCustAccountNumber(appBean.getFromActNo());
		appBean.getMobeeTrLog().setSourceAcct(appBean.getFromActNo());
		appBean.getMobeeTrLog().setTargetAcct(appBean.getToAcctNo());
		appBean.getMobeeTrLog().setCurrencyCode(appBean.getInstDefaultCurrency());
		appBean.getMobeeTrLog().setTransactionAmount(appBean.getAmount());
		
		appBean = updateMobeeTrLog(appBean);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void fetchMappedParams(Map<String, Object> pMap) throws TransactionException {
		
		appBean.setFromActNo((String) pMap.get((VasParamConstants.Transactions.FT_OWN_FAL.getTransactionValue())));
		// The target account comes straight from the request, not from a lookup or a global
		// account as in the non-bank handlers.
		appBean.setToAcctNo((String) pMap.get((VasParamConstants.Transactions.FT_OWN_TAL.getTransactionValue())));
		appBean.setAmount((String) pMap.get((VasParamConstants.Transactions.FT_OWN_AMOUNT.getTransactionValue())));
		
		logger.info("From/toAcct/Amount " + appBean.getFromActNo() + "/" + appBean.getToAcctNo() + "/" + appBean.getAmount());	
	}
	
	public void setLog(Logger logger) {
		this.logger = logger;
	}	
}
