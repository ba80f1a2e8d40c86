/*
 * Validates a one-off bill payment to a biller given by code and reference rather than by a saved
 * alias. fetchMappedParams reads the from account, amount, biller code and bill reference, and
 * wraps the last two in a new DoBillPayment. The inherited steps then check the from account, fill
 * in biller details, optionally check the relationship id and check the transfer limit.
 * logRequestParameters runs last and copies account, amount, currency, biller id, code and
 * reference into the transaction log.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoBillPayment;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class BillPayOtherBillHandler extends AbstractVasHandler {

	private ApplicationBean appBean;
	private Logger logger;

	public ApplicationBean validateRequest() throws TransactionException {
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		appBean = validateFromAccount(appBean);
		appBean = populateBillerDetails(appBean);
		logger.info("validation required?:"+appBean.getDoBillPayment().getMobeeBiller().isValidationRequired());
		// The biller is read only after populateBillerDetails has returned the bean, and the
		// relationship check runs only when that biller asks for validation.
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
		appBean.getMobeeTrLog().setReqParam1(appBean.getDoBillPayment().getBillerCode());
		appBean.getMobeeTrLog().setReqParam2(appBean.getDoBillPayment().getBillRelationShipId());
		
		appBean = updateMobeeTrLog(appBean);
	}

	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
		appBean.setFromActNo((String) paramMap.get(VasParamConstants.Transactions.BP_OB_FAL.getTransactionValue()));
		appBean.setAmount((String) paramMap.get(VasParamConstants.Transactions.BP_OB_AMOUNT.getTransactionValue()));
		// The two-argument DoBillPayment takes the biller code first and the bill reference
		// second; logRequestParameters reads them back through getBillerCode and
		// getBillRelationShipId.
		appBean.setDoBillPayment(new DoBillPayment( (String) paramMap.get(VasParamConstants.Transactions.BP_OB_BILLER_CODE.getTransactionValue()), (String) paramMap.get(VasParamConstants.Transactions.BP_OB_BIL_REFNO.getTransactionValue()) ));
		logger.info("From/billerCode/billAliasName/Amount " + appBean.getFromActNo() + "/" + appBean.getDoBillPayment().getBillerCode() + "/" + appBean.getDoBillPayment().getBillRelationShipId() + "/" + appBean.getAmount());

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
