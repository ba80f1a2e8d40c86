/*
 * Validates a bill payment that carries tax declaration details. The source account, token, amount
 * and hidden declaration fields are read from the parameter map. After the account is validated,
 * the biller code is forced to a fixed constant, biller details are populated and transfer limits
 * are checked. Source, amount, currency and biller fields are then logged. Each step reads bean
 * state left by the one before it, so the order in validateRequest has to be kept.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoBillPayment;
import com.ixterel.mobee.beans.DoTaxDetailsBean;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.constants.VasParamConstants.RAHiddenParam;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class RABillPayHandler extends AbstractVasHandler {

	private ApplicationBean appBean;
	private Logger logger;

	/**
	 * Fixed biller code stamped onto every payment this handler validates, whatever the request
	 * carried.
	 */
	private static final String RA_BILLER_CODE = "2244";

	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		appBean = validateFromAccount(appBean);
		// Set only after fetchMappedParams has created the DoBillPayment, and before
		// populateBillerDetails, which needs the code.
		appBean.getDoBillPayment().setBillerCode(RA_BILLER_CODE);
		appBean = populateBillerDetails(appBean);
		// Limits are checked after the amount is final, including any optional amount that
		// overrode the hidden one.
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
		appBean.getMobeeTrLog().setReqParam1(appBean.getDoBillPayment().getBillerCode());
		appBean.getMobeeTrLog().setReqParam2(appBean.getDoBillPayment().getBillRelationShipId());
		appBean = updateMobeeTrLog(appBean);
	}

	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
		appBean.setFromActNo((String) paramMap.get(VasParamConstants.RAParam.TAX_FAL.getValue()));
		// The token is the only DoBillPayment argument. The tax details built next take the bill
		// relationship id from this object, so it has to exist first.
		appBean.setDoBillPayment(
				new DoBillPayment((String) paramMap.get(VasParamConstants.RAParam.TOKEN.getValue())));
		// the declaration's details that the token validation (RABillPayConfirm) handed on as hidden parameters
		appBean.getDoBillPayment().setTaxDetailsBean(new DoTaxDetailsBean((String) paramMap.get(RAHiddenParam.ORIGIN_NU.getValue()),
				(String) paramMap.get(RAHiddenParam.TYPE_NUMBER.getValue()), (String) paramMap.get(RAHiddenParam.DECLARATION_UNIQUE_ID.getValue()),
				appBean.getDoBillPayment().getBillRelationShipId(), (String) paramMap.get(RAHiddenParam.TIN.getValue()),
				(String) paramMap.get(RAHiddenParam.CURRENCY.getValue()), (String) paramMap.get(RAHiddenParam.PAYER_NAME.getValue()),
				(String) paramMap.get(RAHiddenParam.TYPE_DESC.getValue()), (String) paramMap.get(RAHiddenParam.CENTER_DESC.getValue()),
				(String) paramMap.get(RAHiddenParam.ASSESSMENT_NUMBER.getValue()), (String) paramMap.get(RAHiddenParam.CENTER_NUMBER.getValue())));
		// The hidden amount is the default, and any non-null optional amount replaces it: a hidden
		// 5000 with an optional 3000 gives 3000, while an absent optional keeps 5000. An empty
		// optional string is not null, so it still overrides.
		appBean.setAmount((String) paramMap.get(VasParamConstants.RAHiddenParam.AMOUNT.getValue()));
		if (paramMap.get(VasParamConstants.RAParam.OPTINAL_AMOUNT.getValue()) != null) {
			appBean.setAmount((String) paramMap.get(VasParamConstants.RAParam.OPTINAL_AMOUNT.getValue()));
		}

		// referenceNo is printed as the last value but is not set anywhere in this handler.
		logger.info("From/RefNumber/Amount/OriginNu " + appBean.getFromActNo() + "/" + "/"
				+ appBean.getDoBillPayment().getBillRelationShipId() + "/" + appBean.getAmount() + "/"
				+ appBean.getReferenceNo());
	}

	public void setLog(Logger logger) {
		this.logger = logger;
	}

	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}
}
