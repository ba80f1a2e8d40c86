/*
 * Validates a credit card mini-statement request. The card short name and the delivery mode are
 * read from the parameter map, the inherited mapped-card check runs, and both values are written
 * to the transaction log, which updateMobeeTrLog saves. Mapping has to happen first because the
 * check and the log both read the DoLinkedAccounts created here.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoLinkedAccounts;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class CreditCardMiniStmtHandler extends AbstractVasHandler {

	private ApplicationBean appBean;
	private Logger logger;

	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		appBean = validateMobeeMappedCards(appBean);
		logRequestParameters();
		return appBean;
	}

	/**
	 * The short name goes to reqParam1 and the delivery mode to reqParam2. Both are strings
	 * exactly as received.
	 */
	@Override
	public void logRequestParameters() {
		appBean.getMobeeTrLog().setReqParam1(appBean.getDoLinkedAccounts().getShortName());
		appBean.getMobeeTrLog().setReqParam2(appBean.getDeliveryMode());
		appBean = updateMobeeTrLog(appBean);
	}

	/**
	 * The delivery mode key comes from the Inquiries group via getInqValue, not from the
	 * CreditCard group that supplies the short-name key.
	 */
	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {

		appBean.setDoLinkedAccounts(new DoLinkedAccounts(
				(String) paramMap.get(VasParamConstants.CreditCard.CREDIT_CARD_SHORT_NAME.getValue())));
		appBean.setDeliveryMode((String) paramMap.get(VasParamConstants.Inquiries.MS_RDL.getInqValue()));
		logger.info(" Card short name ** " + appBean.getDoLinkedAccounts().getShortName());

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
