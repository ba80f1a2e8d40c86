/*
 * Validates a request to redeem loyalty points for airtime sent to a beneficiary mobile, filling
 * the shared ApplicationBean. validateRequest reads the denomination, operator and mobile from the
 * request, then checks the telco. It then swaps the denomination for its configured point cost and
 * replaces the customer's account with the branch account as the debit side. Finally it checks the
 * transfer limit and writes the outcome to the transaction log. setAppBean and setLog must be
 * called before validateRequest.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoAirtimeBean;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeAccounts;
import com.ixterel.mobee.persist.entity.MobeeBranchCodes;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobeeVariableUtils;
import com.ixterel.mobee.utils.MobileUtils;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

public class LoyalityRedeemAirtimeHandler  extends AbstractVasHandler{
	private ApplicationBean appBean;
	private Logger logger;
	
	/**
	 * The transfer limit is checked only after populateAmountAndDebitAccount, so it applies to the
	 * branch debit account rather than the customer's own account.
	 */
	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		appBean = validateTelco(appBean);
		populateAmountAndDebitAccount();
		appBean.setAlertMobile(appBean.getDoAirtime().getBenfiMobile());
		appBean = validateTransferLimit(appBean);
		logRequestParameters();
		return appBean;
	}

	private void populateAmountAndDebitAccount() throws TransactionException {
		String list = MobeeVariableUtils.getLoyaltyPointValue(appBean.getGenericServiceBean().getServiceId(), appBean.getGenericServiceBean().getDoMobeeCustomer().getInstId());
		// configured as "key:value" pairs separated by '|'
		String[] listArray =  list.split("\\|");
		// If a denomination appears twice in the configuration, the later pair overwrites the
		// earlier one.
		Map<String,String> valueMap = new HashMap<String,String>();
		for (String indValue : listArray) {
			String[] indMap =  indValue.split("\\:");
			valueMap.put(indMap[0], indMap[1]);
			}
		// The lookup is an exact string match on the requested amount: with "100:50|200:90"
		// configured, amount "200" costs "90" points, while "200.00" matches nothing and is
		// rejected as an invalid amount.
		String points = valueMap.get(appBean.getAmount());
		if (points == null) {
			throw new TransactionException(StatusCodes.INVALID_AMOUNT.getCode(), MobeeCoreUtils.getTransactionFailMsg(StatusCodes.INVALID_AMOUNT,appBean),appBean);
		}
		appBean.setLoyalityPoints(points);
		// The customer's account record supplies the branch (SolId), which then selects the branch
		// account to debit.
		MobeeAccounts mobeeAcct = AppConfigDbUtils.getMobeeAccountByFromAcct(appBean.getMobeeCustomer().getAccountNo(), appBean.getMobeeCustomer().getId());
		appBean.setAcctBranchCode(mobeeAcct.getSolId());
		// the debit account is the branch account of the customer's branch
		MobeeBranchCodes codes = AppConfigDbUtils.getMobeeBranchAcctByBranchCode(appBean.getAcctBranchCode(), appBean.getInstId());
		if (codes != null) {
			// This overwrites the customer account set in fetchMappedParams, so from here on the
			// debit is taken from the branch account.
			appBean.setFromActNo(codes.getAccountNumber());
		}
		else
		{
			throw new TransactionException(StatusCodes.INVALID_BANK_BRNACH_CODE.getCode(), MobeeCoreUtils.getTransactionFailMsg(StatusCodes.INVALID_BANK_BRNACH_CODE,appBean),appBean);
		}
	}


	@Override
	public void logRequestParameters() {
		appBean.getMobeeTrLog().setCustAccountNumber(appBean.getFromActNo());
		appBean.getMobeeTrLog().setSourceAcct(appBean.getFromActNo());
		appBean.getMobeeTrLog().setTargetAcct(appBean.getToAcctNo());
		appBean.getMobeeTrLog().setTransactionAmount(appBean.getAmount());
		appBean.getMobeeTrLog().setCurrencyCode(appBean.getInstDefaultCurrency());
		appBean.getMobeeTrLog().setBenfiMobile(appBean.getDoAirtime().getBenfiMobile());
		appBean.getMobeeTrLog().setTelcoId(appBean.getDoAirtime().getTelcoId());
		appBean.getMobeeTrLog().setReqParam2(appBean.getLoyalityPoints());
		appBean.getMobeeTrLog().setReqParam1(appBean.getDoAirtime().getOperatorName());
		appBean = updateMobeeTrLog(appBean);	
	}

	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
		try {
			// This from account only holds until populateAmountAndDebitAccount replaces it with
			// the branch account.
			appBean.setFromActNo((appBean.getMobeeCustomer().getAccountNo()));
			appBean.setAmount((String) paramMap.get(VasParamConstants.Airtime.AT_OTHER_DENL.getAirtimelValue()));
			appBean.setDoAirtime(new DoAirtimeBean((String) paramMap.get(VasParamConstants.Airtime.AT_OTHER_MOBILE.getAirtimelValue()),
			          Long.valueOf(((String) paramMap.get(VasParamConstants.Airtime.AT_OTHER_OPL.getAirtimelValue())))));
			appBean.getDoAirtime().setBenfiMobile(MobileUtils.getValidMobile(appBean.getInstId(),appBean.getDoAirtime().getBenfiMobile()));
			logger.info("From/Operator/Amount/BenfiMobile " + appBean.getFromActNo() + "/" + appBean.getDoAirtime().getTelcoId() + "/" + appBean.getAmount()  + "/" +  appBean.getDoAirtime().getBenfiMobile());
			appBean.setBenfiMobileOrAcct(appBean.getDoAirtime().getBenfiMobile());
			// The points start out equal to the amount, and populateAmountAndDebitAccount replaces
			// them with the configured point cost.
			appBean.setLoyalityPoints(appBean.getAmount());
		}catch(MobeeException me) {
			throw new TransactionException(me.getStatusCode(),me.getMessage(),appBean);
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
