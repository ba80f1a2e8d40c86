/*
 * Validates a banker's cheque request paid from a customer account. validateRequest maps the
 * source account, payee and amount from the request and validates the source account. It then
 * records the account, amount, default currency and payee on the transaction log. No target
 * account or transfer-limit check is applied.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class BankerChequeRequestHandler extends AbstractVasHandler {

	private ApplicationBean appBean;
	private Logger logger;

	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		appBean = validateFromAccount(appBean);
		logRequestParameters();
		return appBean;
	}

	@Override
	public void logRequestParameters() {
		appBean.getMobeeTrLog().setCustAccountNumber(appBean.getFromActNo());
		appBean.getMobeeTrLog().setSourceAcct(appBean.getFromActNo());
		appBean.getMobeeTrLog().setTransactionAmount(appBean.getAmount());
		appBean.getMobeeTrLog().setCurrencyCode(appBean.getInstDefaultCurrency());
		// The payee name is stored as request parameter one.
		appBean.getMobeeTrLog().setReqParam1(appBean.getBankerCheqPayee());
		appBean = updateMobeeTrLog(appBean);
	}

	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
		appBean.setFromActNo((String) paramMap.get(VasParamConstants.Requests.BCR_FAL.getReqValue()));
		appBean.setBankerCheqPayee((String) paramMap.get(VasParamConstants.Requests.BCR_PAYEE.getReqValue()));
		// The amount stays as the raw request string, and this handler does no numeric check on
		// it.
		appBean.setAmount((String) paramMap.get(VasParamConstants.Requests.BCR_AMOUNT.getReqValue()));
		logger.info("FromAct/chequePayee/Amount " + appBean.getFromActNo() + "/" + appBean.getBankerCheqPayee() + "/" + appBean.getAmount());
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
