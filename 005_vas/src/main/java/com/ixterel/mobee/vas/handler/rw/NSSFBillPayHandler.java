/*
 * Validates an NSSF bill payment and fills the bean for it. The source account, amount and bill
 * reference come from the request map, and the biller code is fixed to the class constant.
 * populateBillerDetails then completes the biller data before the limit check and the log update.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoBillPayment;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class NSSFBillPayHandler extends AbstractVasHandler {

	private ApplicationBean appBean;
	private Logger logger;
	/**
	 * Biller code applied to every request this handler processes.
	 */
	private static String NSSF_BILLER_CODE = "111222";

	public ApplicationBean validateRequest() throws TransactionException {
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		appBean = validateFromAccount(appBean);
		// This must follow fetchMappedParams, which replaces the DoBillPayment object, and it sets
		// the code before populateBillerDetails receives the bean.
		appBean.getDoBillPayment().setBillerCode(NSSF_BILLER_CODE);		
		appBean = populateBillerDetails(appBean);
		// The limit check runs after the biller details are filled in and before anything is
		// logged, so a rejected amount writes no log entry here.
		appBean = validateTransferLimit(appBean);
		logRequestParameters();
		return appBean;
	}

	public void logRequestParameters() {
		appBean.getMobeeTrLog().setCustAccountNumber(appBean.getFromActNo());
		appBean.getMobeeTrLog().setSourceAcct(appBean.getFromActNo());
		appBean.getMobeeTrLog().setTargetAcct(appBean.getToAcctNo());
		appBean.getMobeeTrLog().setTransactionAmount(appBean.getAmount());
		appBean.getMobeeTrLog().setCurrencyCode(appBean.getInstDefaultCurrency());
		appBean.getMobeeTrLog().setBillerId(appBean.getDoBillPayment().getBillerId());
		appBean.getMobeeTrLog().setReqParam1(appBean.getDoBillPayment().getBillerCode());		
		appBean.getMobeeTrLog().setReqParam2(appBean.getDoBillPayment().getBillRelationShipId());		
		// Log Vas Transaction
		appBean = updateMobeeTrLog(appBean);
	}
	public void fetchMappedParams(Map<String, Object> paramMap)
			throws TransactionException {
		appBean.setFromActNo((String) paramMap.get(VasParamConstants.Transactions.NSSF_FAL.getTransactionValue()));
		appBean.setAmount((String) paramMap.get(VasParamConstants.Transactions.NSSF_AMOUNT.getTransactionValue()));
		// Each call builds a new DoBillPayment from the bill reference, discarding any earlier
		// bill payment on the bean.
		appBean.setDoBillPayment(new DoBillPayment((String) paramMap.get(VasParamConstants.Transactions.NSSF_BILL_REFNO.getTransactionValue())));
		logger.info("From/billAliasName/Amount " + appBean.getFromActNo() + "/" + "/" + appBean.getDoBillPayment().getBillRelationShipId() + "/" + appBean.getAmount());
	}
	public void setLog(Logger logger) {
		this.logger = logger;
		
	}

	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

}
