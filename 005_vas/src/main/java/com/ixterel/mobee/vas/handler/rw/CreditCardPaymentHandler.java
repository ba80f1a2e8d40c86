/*
 * Validates a payment from a customer account to a mapped credit card. The card short name, source
 * account, amount and description are read from the parameter map. Three inherited checks then run
 * in order: the source account, the mapped card, and the transfer limit. Only if all pass are the
 * source, target, amount, currency and card fields written to the transaction log and saved
 * through updateMobeeTrLog.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoLinkedAccounts;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class CreditCardPaymentHandler extends AbstractVasHandler {

	private ApplicationBean appBean;
	private Logger logger;

	/**
	 * The first check to throw TransactionException ends the chain, so later checks and the log
	 * update do not run.
	 */
	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		appBean = validateFromAccount(appBean);
		appBean = validateMobeeMappedCards(appBean);
		appBean = validateTransferLimit(appBean);
		logRequestParameters();
		return appBean;
	}

	/**
	 * The target account is not set by this handler, so it reflects the incoming bean or the
	 * inherited checks. The currency is the institution default, not a value taken from the
	 * request.
	 */
	@Override
	public void logRequestParameters() {
		appBean.getMobeeTrLog().setCustAccountNumber(appBean.getFromActNo());
		appBean.getMobeeTrLog().setSourceAcct(appBean.getFromActNo());
		appBean.getMobeeTrLog().setTargetAcct(appBean.getToAcctNo());
		appBean.getMobeeTrLog().setTransactionAmount(appBean.getAmount());
		appBean.getMobeeTrLog().setCurrencyCode(appBean.getInstDefaultCurrency());
		appBean.getMobeeTrLog().setReqParam1(appBean.getDoLinkedAccounts().getShortName());
		appBean.getMobeeTrLog().setReqParam2(appBean.getPaymentDesc());
		appBean = updateMobeeTrLog(appBean);
	}

	/**
	 * The amount is stored as the raw request string, and any limit comparison is left to
	 * validateTransferLimit. A missing key leaves the field null.
	 */
	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
		appBean.setDoLinkedAccounts(new DoLinkedAccounts(
				(String) paramMap.get(VasParamConstants.CreditCard.CREDIT_CARD_SHORT_NAME.getValue())));
		appBean.setFromActNo(
				(String) paramMap.get(VasParamConstants.CreditCard.CREDIT_CARD_FROM_ACCT.getValue()));
		appBean.setAmount((String) paramMap.get(VasParamConstants.CreditCard.CREDIT_CARD_AMOUNT.getValue()));
		appBean.setPaymentDesc(
				(String) paramMap.get(VasParamConstants.CreditCard.CREDIT_CARD_PAY_DESC.getValue()));
		logger.info(" FromAcct/Cardnumber/Amount " + appBean.getFromActNo() + "/"
				+ appBean.getDoLinkedAccounts().getShortName() + "/" + appBean.getAmount());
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
