/*
 * Checks a Uganda bill payment from a customer account, and records it. Mapping reads the source
 * account, the amount and the bill details from the request parameters. A non-null optional amount
 * is used as given; otherwise the customer bill amount is reformatted. The sub-biller name and
 * utility reference go into a new DoBillPayment, and the area goes into the bean's ReqParam1.
 * validateRequest then strips hyphens from the amount and checks the account. Next it fills
 * sub-biller details for the fixed biller code, checks the limit and logs. Logging also looks up
 * the biller aggregate for the institution and attaches it to the bill payment. A MobeeException
 * in logging is only printed, so validateRequest still returns the bean.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoBillPayment;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeBillerAggrt;
import com.ixterel.mobee.utils.MobeeISOUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class UgandaBillPayServiceHandler extends AbstractVasHandler {
	
	private ApplicationBean appBean;

	private Logger logger;
	
	/**
	 * One fixed biller code is used for both populateSubBillerDetails and the aggregate lookup. It
	 * is static, so it is shared by every instance.
	 */
	private static String UGANDA_BILLER_CODE = "12131415";

	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		
		logger.info("********UgandaBillPayServiceHandler*****");
		
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		// Hyphens are stripped before the account and limit checks, so those checks see the
		// cleaned amount.
		formatAmount();
		appBean = validateFromAccount(appBean);
		// Sub-biller details are filled in before the limit check and before logging, which reads
		// biller fields from DoBillPayment.
		appBean = populateSubBillerDetails(appBean, UGANDA_BILLER_CODE);
		appBean = validateTransferLimit(appBean);
		logRequestParameters();
				
		return appBean;
		
	}
	
	private void formatAmount() {
		
		// format amount removing  hyphen
		
		if (appBean.getAmount() != null
				&& !appBean.getAmount().isEmpty()) {
			// replace removes every hyphen, wherever it appears. For example, "-12-500" becomes
			// "12500". Null and empty amounts are left unchanged by the guard above.
			appBean.setAmount(appBean.getAmount().replace("-", ""));
		}
	}


	@Override
	public void logRequestParameters() {
		
		try {
			
			
			// The lookup uses the institution id and the fixed code. If it throws MobeeException,
			// every line below is skipped, including updateMobeeTrLog, and the exception is only
			// printed.
			MobeeBillerAggrt mobeeBillerAggrt = MobeeMapUtils.getMobeeBillerAggrtByInst(appBean.getInstId(), UGANDA_BILLER_CODE);
			appBean.getDoBillPayment().setMobeeBillerAggrt(mobeeBillerAggrt);
			
			appBean.getMobeeTrLog().setCustAccountNumber(appBean.getFromActNo());
			appBean.getMobeeTrLog().setSourceAcct(appBean.getFromActNo());
			appBean.getMobeeTrLog().setTargetAcct(appBean.getToAcctNo());
			appBean.getMobeeTrLog().setTransactionAmount(appBean.getAmount());
			appBean.getMobeeTrLog().setCurrencyCode(appBean.getInstDefaultCurrency());
			appBean.getMobeeTrLog().setBillerId(appBean.getDoBillPayment().getBillerId());
			// The trail's request parameters are filled as follows: 1 holds the biller code, 2 the
			// bill relationship id, and 3 the area held in the bean's own ReqParam1.
			appBean.getMobeeTrLog().setReqParam1(appBean.getDoBillPayment().getBillerCode());
			appBean.getMobeeTrLog().setReqParam2(appBean.getDoBillPayment().getBillRelationShipId());
			appBean.getMobeeTrLog().setReqParam3(appBean.getReqParam1());
			appBean = updateMobeeTrLog(appBean);
			
		} catch (MobeeException e) {
			e.printStackTrace();
		}
		
		
	}

	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
		
		appBean.setFromActNo((String) paramMap.get(VasParamConstants.Transactions.UG_FROM_ACCT_NUM.getTransactionValue()));
		// The optional amount takes precedence whenever it is non-null, even if empty. In that
		// case it is used raw, and formatAmountUnpaddingLocle is not applied.
		if (paramMap.get(VasParamConstants.Transactions.UG_OPTIONAL_AMOUNT.getTransactionValue()) != null) {
			logger.info("Partial Amount");
			appBean.setAmount((String) paramMap.get(VasParamConstants.Transactions.UG_OPTIONAL_AMOUNT.getTransactionValue()));
		} else {
			appBean.setAmount(MobeeISOUtils.formatAmountUnpaddingLocle(
					(String) paramMap.get(VasParamConstants.Transactions.UG_CUST_BP_AMOUNT.getTransactionValue())));
		}
		// A new DoBillPayment replaces any earlier one. It is built from the sub-biller name and
		// the customer utility reference parameters.
		appBean.setDoBillPayment(new DoBillPayment(
				(String) paramMap.get(VasParamConstants.Transactions.UG_SUB_BILLER_NAME.getTransactionValue()),
				(String) paramMap.get(VasParamConstants.Transactions.UG_CUST_UTLTY_REF.getTransactionValue())));
		// The area is kept in the bean's ReqParam1 and is later copied into the trail's ReqParam3.
		appBean.setReqParam1((String) paramMap
				.get(VasParamConstants.Transactions.UG_BP_AREA.getTransactionValue()));
		appBean.setMuxId(Constants.UGANDA_BILLER_MUX_ID);
		logger.info("From/billerCode/billAliasName/Amount/Area " + appBean.getFromActNo()
				+ "/" + appBean.getDoBillPayment().getBillerCode() + "/"
				+ appBean.getDoBillPayment().getBillRelationShipId() + "/"
				+ appBean.getAmount() + "/" + appBean.getReqParam1());
		
		
	}
	
	public void setLog(Logger logger) {
		this.logger = logger;
	}

	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

}
