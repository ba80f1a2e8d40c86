/*
 * Validates a bill payment to a saved bill beneficiary and records it in the transaction log.
 * validateRequest runs its steps in a fixed order: the inherited request-parameter check, then
 * fetchMappedParams copies the from account, amount and alias from the parameter map, then the
 * inherited from-account, alias, optional relationship-id and transfer-limit checks, and finally
 * logRequestParameters. Each inherited step returns the bean that replaces the shared appBean
 * field, so later steps see the results of earlier ones.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class BillPayBenefeciaryHandler extends AbstractVasHandler {

	/**
	 * Set by setAppBean before validateRequest runs; every method here reads it and several
	 * reassign it.
	 */
	private ApplicationBean appBean;
	private Logger logger;

	public ApplicationBean validateRequest() throws TransactionException {
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		appBean = validateFromAccount(appBean);
		appBean = validateAliasName(appBean,Constants.BenfiConstants.BILL);
		// fetchMappedParams sets no DoBillPayment in this handler, so the biller read here must
		// already be on the bean returned by the earlier steps; the relationship id is checked
		// only when that biller asks for validation.
		if(appBean.getDoBillPayment().getMobeeBiller().isValidationRequired())
			appBean = validaRelationshipId(appBean);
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
		appBean.getMobeeTrLog().setCurrencyCode(appBean.getInstDefaultCurrency());
		appBean.getMobeeTrLog().setBillerId(appBean.getDoBillPayment().getBillerId());
		appBean.getMobeeTrLog().setReqParam1(appBean.getAliasName());
		
		appBean = updateMobeeTrLog(appBean);
	}

	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
		appBean.setFromActNo((String) paramMap.get(VasParamConstants.Transactions.BP_RB_FAL.getTransactionValue()));
		appBean.setAmount((String) paramMap.get(VasParamConstants.Transactions.BP_RB_AMOUNT.getTransactionValue()));
		appBean.setAliasName((String) paramMap.get(VasParamConstants.Transactions.BP_RB_BILL_ALIAS.getTransactionValue()));
		logger.info("From/billAliasName/Amount " + appBean.getFromActNo() + "/" + appBean.getAliasName() + "/" + appBean.getAmount());

	}

	@Override
	public void setLog(Logger logger) {
		this.logger = logger;
	}

	@Override
	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

}
