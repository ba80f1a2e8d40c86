/*
 * Validates a payment from the customer's account to a dealer identified by a dealer code.
 * validateRequest maps the from-account, amount, product and dealer code from the parameter map
 * into the shared appBean. It then runs the agent code, from-account and transfer limit checks on
 * that bean, and records the source, target, amount and currency in the transaction log.
 * setAppBean and setLog must be called first.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.constants.VasParamConstants.AgrowService;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class PayAgroDealerHandler extends AbstractVasHandler {

	private ApplicationBean appBean;
	private Logger logger;
	
	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	public ApplicationBean validateRequest() throws TransactionException {
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		// Comes after fetchMappedParams because only that method puts the dealer code on the bean.
		appBean = validateAgentCode(appBean);
		appBean = validateFromAccount(appBean);
		appBean = validateTransferLimit(appBean);
		logRequestParameters();
		return appBean;
	}

	public void logRequestParameters() {
		appBean.getMobeeTrLog().setCustAccountNumber(appBean.getFromActNo());
		appBean.getMobeeTrLog().setSourceAcct(appBean.getFromActNo());
		// Nothing in this class sets the target account, so the log gets whatever the bean already
		// held after the validators ran.
		appBean.getMobeeTrLog().setTargetAcct(appBean.getToAcctNo());
		appBean.getMobeeTrLog().setTransactionAmount(appBean.getAmount());
		appBean.getMobeeTrLog().setReqParam1(appBean.getAcctOrMobile());
		appBean.getMobeeTrLog().setReqParam2(appBean.getBenfiMobileOrAcct());
		appBean.getMobeeTrLog().setCurrencyCode(appBean.getInstDefaultCurrency());
		appBean = updateMobeeTrLog(appBean);
	}

	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
		
		appBean.setFromActNo((String)paramMap.get(AgrowService.AGROW_FAL.getValue()));
		appBean.setAmount((String)paramMap.get(AgrowService.AMOUNT.getValue()));
		appBean.setReqParam1((String)paramMap.get(AgrowService.AGROW_PRODUCT.getValue()));
		appBean.setAgentCode((String)paramMap.get(AgrowService.DEALER_CODE.getValue()));
		// The beneficiary is the customer's own mobile number, not a value from the request map.
		appBean.setBenfiMobileOrAcct(appBean.getCustMobile());
		logger.info("From/Agent/Amount " + appBean.getFromActNo() +"/"+appBean.getAgentCode()+"/"+appBean.getAmount());
		
	}

	public void setLog(Logger log) {
		this.logger = log;
	}

}
