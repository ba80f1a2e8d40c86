/*
 * Validates a credit card account statement request in the same way as the inquiry handler, apart
 * from the parameter key. The short name read under CARD_ASSHORT_NAME becomes a new
 * DoLinkedAccounts, the credit card mux id is set, the account is checked against the customer's
 * credit card accounts, and the short name is logged as the first request parameter.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoLinkedAccounts;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class CardAccountStmtHandler extends AbstractVasHandler {

	private ApplicationBean appBean;
	private Logger logger;

	public ApplicationBean validateRequest() throws TransactionException {
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		appBean = validateMobeeOtherAccounts(appBean,Constants.OtherAccounts.CREDITCARD);
		logRequestParameters();
		return appBean;
	}

	@Override
	public void logRequestParameters() {
		appBean.getMobeeTrLog().setReqParam1(appBean.getDoLinkedAccounts().getShortName());
		// Because this assigns the field, the bean validateRequest returns is the one
		// updateMobeeTrLog handed back.
		appBean = updateMobeeTrLog(appBean);
	}

	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
		appBean.setDoLinkedAccounts(new DoLinkedAccounts( (String)paramMap.get(VasParamConstants.CreditCard.CARD_ASSHORT_NAME.getValue()) ));
		appBean.setMuxId(Constants.CREDITCARD_MUX_ID);
		logger.info(" Credit Card Short Name ** " + appBean.getDoLinkedAccounts().getShortName());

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
