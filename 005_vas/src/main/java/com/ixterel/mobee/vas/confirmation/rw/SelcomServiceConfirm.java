/*
 * Confirms a bill payment routed through one fixed aggregator biller. process reads the source
 * account, amount, bill reference and sub-biller code from confirmBean. It then checks that the
 * customer's institution has an aggregator record for that biller and that the sub-biller code is
 * configured under it, and fails with INVALID_SUB_BILLER_CODE otherwise. On success it fills the
 * confirmation template with those values, the account's short name and the sub-biller's name.
 * confirmBean and logger are set only by their setters and need to be set before
 * validateConfirmation runs.
 */
package com.ixterel.mobee.vas.confirmation.rw;

import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.config.AppConfigManager;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.VasConfirmationException;
import com.ixterel.mobee.persist.entity.MobeeBillerAggrt;
import com.ixterel.mobee.persist.entity.MobeeSubBillerAggrt;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasConfirmation;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

public class SelcomServiceConfirm extends AbstractVasConfirmation {
	
	Logger logger;
	ServiceConfirmationInfoBean confirmBean;
	/**
	 * Aggregator biller code used, together with the customer's institution, to find the
	 * aggregator record.
	 */
	private static String SELCOM_BILLER_CODE = "11221122";
	
	@Override
	public ServiceConfirmationInfoBean validateConfirmation()
			throws VasConfirmationException, MobeeException {
		process();

		return confirmBean;
	}
	
	@Override
	public void process() throws VasConfirmationException, MobeeException {
		Map<String, Object> paramMap = getParamMap(confirmBean);
			
		String fromAcctNo = (String) paramMap.get(VasParamConstants.Transactions.SEL_FROM_ACCT_NU.getTransactionValue());
		String amount = (String) paramMap.get(VasParamConstants.Transactions.SEL_CUST_BP_AMOUNT.getTransactionValue());
		String billRefId = (String) paramMap.get(VasParamConstants.Transactions.SEL_CUST_UTLTY_REF.getTransactionValue());
		// The submitted code is lowercased before the map lookups below, so it only matches
		// configured keys stored in lowercase. If this parameter is missing, the call throws
		// NullPointerException here.
		String subBillerCode = ((String) paramMap.get(VasParamConstants.Transactions.SEL_CUST_BP_BILLER_CODE.getTransactionValue())).toLowerCase();
		
		MobeeBillerAggrt mobeeBillerAggrt = MobeeMapUtils.getMobeeBillerAggrtByInst(confirmBean.getDoMobeeCustomer().getInstId(), SELCOM_BILLER_CODE);
		// Two-level map: aggregator id, then sub-biller code, then the sub-biller configuration.
		Map<Long,Map<String,MobeeSubBillerAggrt>> configSubBillerAggrt = AppConfigManager.getConfigSubBillersByAggrt();
		// There are two separate checks, so a missing aggregator configuration and an unknown
		// sub-biller code give different messages under the same status code.
		if(!configSubBillerAggrt.containsKey(mobeeBillerAggrt.getId())){
			throw new MobeeException(StatusCodes.INVALID_SUB_BILLER_CODE.getCode(),"Billers doesn't exist for this service");
		}
		logger.info("SubBillerCode/biller ID:"+subBillerCode+"/"+mobeeBillerAggrt.getId());
		if(!configSubBillerAggrt.get(mobeeBillerAggrt.getId()).containsKey(subBillerCode)){
			throw new MobeeException(StatusCodes.INVALID_SUB_BILLER_CODE.getCode(),"Biller code doesn't exist for this service");
		}	
		// By this point both lookups are known to succeed; the sub-biller's configured name goes
		// into the message next to the code the customer entered.
		createSelcomConfirmMsg(subBillerCode,fromAcctNo,amount,billRefId,configSubBillerAggrt.get(mobeeBillerAggrt.getId()).get(subBillerCode).getBillerName());
	}
	
	private void createSelcomConfirmMsg(String subBillerCode, String fromAcctNo,
			String amount, String billRefId, String subBillerName) throws MobeeException {
		Map<String,String> tempParam = new HashMap<String,String>();
		tempParam.put(VasParamConstants.Transactions.SEL_FROM_ACCT_NU.getTransactionValue(),fromAcctNo);
		// The short name is looked up by institution, account number and customer id, so the
		// customer sees a label for their own account.
		tempParam.put(VasParamConstants.Transactions.FROM_ACCT_SHORTNAME.getTransactionValue(),
				AppConfigDbUtils.getAccountShortName(confirmBean.getDoMobeeCustomer().getInstId(), fromAcctNo,
						confirmBean.getDoMobeeCustomer().getCustId()));
		tempParam.put(VasParamConstants.Transactions.SEL_CUST_BP_AMOUNT.getTransactionValue(),amount);
		tempParam.put(VasParamConstants.Transactions.SEL_CUST_UTLTY_REF.getTransactionValue(),billRefId);
		tempParam.put(VasParamConstants.Transactions.SEL_CUST_BP_BILLER_CODE.getTransactionValue(),subBillerCode);
		tempParam.put(VasParamConstants.Transactions.SEL_SUB_BILLER_NAME.getTransactionValue(),subBillerName);
		confirmBean.setConfirmationMessage(TemplateUtils.createConfirmationTemplateMessage(getConfirmMsg(confirmBean),tempParam));
	}
	
	public void setServiceConfirmationBean(ServiceConfirmationInfoBean confirmBean){
		this.confirmBean = confirmBean;
	}
	
	/**
	 * Set the Logger of the calling class
	 */
	public void setLog(Logger log){
		this.logger=log;
	}

}
