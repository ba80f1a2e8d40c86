/*
 * Validates a bill-payment request and logs it. fetchMappedParams places the source account and
 * the amount on the bean, and builds a DoBillPayment from the biller code and the utility
 * reference. validateRequest then checks the source account and fills sub-biller details using a
 * fixed service code. Next it requires a reference for the utility codes named in
 * validateRefNumberProvided and checks the transfer limit. Last, it copies the biller fields into
 * the MobeeTrLog. setAppBean and setLog must be called first, because the logger is used at the
 * first line of validateRequest.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoBillPayment;
import com.ixterel.mobee.beans.SelcomBean;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class SelcomServiceHandler extends AbstractVasHandler {

	private ApplicationBean appBean;
	private Logger logger;
	/**
	 * Static, so every instance shares it. It is passed unchanged to populateSubBillerDetails on
	 * each request.
	 */
	private static String SELCOM_SERVICE_CODE = "11221122";

	/**
	 * The reference check reads the biller code from the DoBillPayment after
	 * populateSubBillerDetails has run. The limit check and the log entry come only after that
	 * check passes.
	 */
	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		logger.info("********SelcomServiceHandler*****");
		this.appBean = validateReqParams(appBean);
		this.fetchMappedParams(this.getParamMap(appBean));
		this.appBean = this.validateFromAccount(this.appBean);
		this.appBean = this.populateSubBillerDetails(this.appBean, SELCOM_SERVICE_CODE);
		this.validateRefNumberProvided(this.appBean.getDoBillPayment().getBillerCode(), this.appBean.getDoBillPayment().getBillRelationShipId());
		this.appBean = this.validateTransferLimit(appBean);
		logRequestParameters();
		return this.appBean;
	}

	@Override
	public void logRequestParameters() {
		
		this.appBean.getMobeeTrLog().setCustAccountNumber(this.appBean.getFromActNo());
		this.appBean.getMobeeTrLog().setSourceAcct(this.appBean.getFromActNo());
		this.appBean.getMobeeTrLog().setTargetAcct(this.appBean.getToAcctNo());
		this.appBean.getMobeeTrLog().setTransactionAmount(this.appBean.getAmount());
		this.appBean.getMobeeTrLog().setCurrencyCode(this.appBean.getInstDefaultCurrency());
		// billerId is read from the DoBillPayment as the earlier steps left it. The request itself
		// supplies only the biller code and the utility reference.
		this.appBean.getMobeeTrLog().setBillerId(this.appBean.getDoBillPayment().getBillerId());
		this.appBean.getMobeeTrLog().setReqParam1(this.appBean.getDoBillPayment().getBillerCode());
		this.appBean.getMobeeTrLog().setReqParam2(this.appBean.getDoBillPayment().getBillRelationShipId());
		
		this.appBean = this.updateMobeeTrLog(this.appBean);
	}

	@Override
	public void fetchMappedParams(Map<String, Object> reqParamMap) throws TransactionException {
		this.appBean.setFromActNo((String)reqParamMap.get(VasParamConstants.Transactions.SEL_FROM_ACCT_NU.getTransactionValue()));	
		this.appBean.setAmount((String)reqParamMap.get(VasParamConstants.Transactions.SEL_CUST_BP_AMOUNT.getTransactionValue()));	
			
		this.appBean.setDoBillPayment(new DoBillPayment((String)reqParamMap.get(VasParamConstants.Transactions.SEL_CUST_BP_BILLER_CODE.getTransactionValue()),
				(String)reqParamMap.get(VasParamConstants.Transactions.SEL_CUST_UTLTY_REF.getTransactionValue())));
		
		this.logger.info("From/billerCode/billAliasName/Amount "+this.appBean.getFromActNo()+"/"+this.appBean.getDoBillPayment().getBillerCode()+"/"+
					this.appBean.getDoBillPayment().getBillRelationShipId()+"/"+this.appBean.getAmount());

	}
	
	
	/**
	 * Upper-cases the code before the enum lookup, so "luku" matches LUKU. Each listed case fails
	 * on a null or empty reference, and any constant not named among the cases passes without a
	 * check. A code with no matching constant makes valueOf throw IllegalArgumentException, and a
	 * null code throws NullPointerException. Neither is a MobeeException, so both leave the method
	 * without being wrapped.
	 */
	private void validateRefNumberProvided(String billerCode, String utilityRef) throws TransactionException{

		try {
			boolean isValidationFailed = false;
			switch(SelcomBean.SelcomUtilityCodes.valueOf(billerCode.toUpperCase())){
			case TOP:
				if (utilityRef == null || utilityRef.isEmpty()) {
					isValidationFailed = true;
				}
				break;
			case LUKU:
				if (utilityRef == null || utilityRef.isEmpty()) {
					isValidationFailed = true;
				}
				break;
			case DAWASCO:
				if (utilityRef == null || utilityRef.isEmpty()) {
					isValidationFailed = true;
				}
				break;
			case DSTV:
				if (utilityRef == null || utilityRef.isEmpty()) {
					isValidationFailed = true;
				}
				break;
			case STARTIMES:
				if (utilityRef == null || utilityRef.isEmpty()) {
					isValidationFailed = true;
				}
				break;
			case ZUKU:
				if (utilityRef == null || utilityRef.isEmpty()) {
					isValidationFailed = true;
				}
				break;
			case AMCASHIN:
				if (utilityRef == null || utilityRef.isEmpty()) {
					isValidationFailed = true;
				}
				break;
			case TPCASHIN:
				if (utilityRef == null || utilityRef.isEmpty()) {
					isValidationFailed = true;
				}
				break;
			case VMCASHIN:
				if (utilityRef == null || utilityRef.isEmpty()) {
					isValidationFailed = true;
				}
				break;	
			}
			
			// The MobeeException thrown here is caught just below, its stack trace is printed, and
			// it is rethrown as a TransactionException with the REF_NU_EMPTY code and the bean.
			if (isValidationFailed) {
				throw new MobeeException(StatusCodes.REF_NU_EMPTY.getCode(), "Utility Reference Number is required ");
			}
		} catch(MobeeException e){
			e.printStackTrace();
			throw new TransactionException(e.getStatusCode(), e.getMessage(), this.appBean);
		}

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
