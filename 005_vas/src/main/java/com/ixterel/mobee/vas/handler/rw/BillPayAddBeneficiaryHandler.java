/*
 * Validates saving a biller beneficiary under an alias. validateRequest maps the biller code, bill
 * reference and alias, then fills in the biller details. It validates the relationship id only
 * when the biller requires it, then checks the alias count and name for bill beneficiaries before
 * logging. setAppBean and setLog must precede validateRequest.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoBillPayment;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

/**
 * Validates Add biller beneficiary
 */

public class BillPayAddBeneficiaryHandler extends AbstractVasHandler {

	private ApplicationBean appBean;
	private Logger logger;

	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		// This runs before the validation-required test, which reads the biller held in the
		// returned bean's payment object.
		appBean = populateBillerDetails(appBean);
		if (appBean.getDoBillPayment().getMobeeBiller().isValidationRequired()) {
			appBean = validaRelationshipId(appBean);
		}
		validateMaxAliasCountAndAliasName(appBean, Constants.BenfiConstants.BILL);
		logRequestParameters();
		return appBean;
	}

	@Override
	public void logRequestParameters() {
		appBean.getMobeeTrLog().setReqParam1(appBean.getAliasName());
		appBean.getMobeeTrLog().setReqParam2(appBean.getDoBillPayment().getBillerCode());
		appBean.getMobeeTrLog().setReqParam3(appBean.getDoBillPayment().getBillRelationShipId());
		appBean = updateMobeeTrLog(appBean);
	}

	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
		// The bill reference number becomes the relationship id. Both the optional relationship
		// validation and request parameter three use it.
		appBean.setDoBillPayment(new DoBillPayment((String) paramMap.get(VasParamConstants.Transactions.BP_ADBIL_BILLER_CODE.getTransactionValue()),
				(String) paramMap.get(VasParamConstants.Transactions.BP_ADBIL_BIL_REFNO.getTransactionValue())));
		appBean.setAliasName((String) paramMap.get(VasParamConstants.Transactions.BP_ADBIL_ALIAS.getTransactionValue()));
		logger.info("billerCode/billRefNo/aliasName" + appBean.getDoBillPayment().getBillerCode() + "/" + appBean.getDoBillPayment().getBillRelationShipId()
				+ "/" + appBean.getAliasName());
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
