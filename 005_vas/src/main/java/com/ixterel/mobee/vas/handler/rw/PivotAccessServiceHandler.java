/*
 * Validates a bill payment to the Pivot access service sub-biller. The source account, amount,
 * biller code and utility reference are read from the parameter map into the shared bean. The
 * source account is then validated and sub-biller details are filled in. Source, target, amount,
 * currency and biller fields are copied into the transaction log. Each step reads what the
 * previous one stored on the bean, so the order in validateRequest has to be kept.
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

public class PivotAccessServiceHandler extends AbstractVasHandler {

	private ApplicationBean appBean;
	private Logger logger;

	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		logger.info("********PivotAccessServiceHandler*****");
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		appBean = validateFromAccount(appBean);
		// The fixed Pivot biller code constant is passed here rather than the code read from the
		// request. The returned bean replaces the field, so logRequestParameters reads whatever
		// this step stored on it.
		appBean = populateSubBillerDetails(appBean, Constants.BillerCodes.PIVOT_ACCESS_SERVICE_CODE.getValue());
		logRequestParameters();
		return appBean;
	}

	@Override
	public void logRequestParameters() {

		appBean.getMobeeTrLog().setCustAccountNumber(appBean.getFromActNo());
		appBean.getMobeeTrLog().setSourceAcct(appBean.getFromActNo());
		appBean.getMobeeTrLog().setTargetAcct(appBean.getToAcctNo());
		appBean.getMobeeTrLog().setTransactionAmount(appBean.getAmount());
		// Currency is always the institution default and is never taken from the request.
		appBean.getMobeeTrLog().setCurrencyCode(appBean.getInstDefaultCurrency());
		appBean.getMobeeTrLog().setBillerId(appBean.getDoBillPayment().getBillerId());
		// reqParam1 and reqParam2 carry the biller code and the utility reference, which is kept
		// as the bill relationship id, so the log shows which bill was paid.
		appBean.getMobeeTrLog().setReqParam1(appBean.getDoBillPayment().getBillerCode());
		appBean.getMobeeTrLog().setReqParam2(appBean.getDoBillPayment().getBillRelationShipId());
		appBean = updateMobeeTrLog(appBean);
	}

	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {

		appBean.setFromActNo(
				(String) paramMap.get(VasParamConstants.Transactions.PIVOT_ACCESS_FROM_ACCT_NU.getTransactionValue()));
		appBean.setAmount(
				(String) paramMap.get(VasParamConstants.Transactions.PIVOT_ACCESS_BP_AMOUNT.getTransactionValue()));
		// The two DoBillPayment arguments are biller code then utility reference. The reference is
		// read back later through getBillRelationShipId.
		appBean.setDoBillPayment(new DoBillPayment(
				(String) paramMap
						.get(VasParamConstants.Transactions.PIVOT_ACCESS_BP_BILLER_CODE.getTransactionValue()),
				(String) paramMap.get(VasParamConstants.Transactions.PIVOT_ACCESS_UTLTY_REF.getTransactionValue())));

		logger.info("From/billerCode/billAliasName/Amount " + appBean.getFromActNo() + "/"
				+ appBean.getDoBillPayment().getBillerCode() + "/" + appBean.getDoBillPayment().getBillRelationShipId()
				+ "/" + appBean.getAmount());

	}

	public void setLog(Logger logger) {
		this.logger = logger;
	}

	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

}
