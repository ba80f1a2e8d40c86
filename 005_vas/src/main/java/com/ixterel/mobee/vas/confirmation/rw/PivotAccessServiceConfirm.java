/*
 * Builds the confirmation message for a Pivot Access bill payment from the request parameters held
 * in the confirmation bean. process reads the source account, amount, bill reference and
 * sub-biller code, then resolves the institution's Pivot Access biller aggregator and its
 * configured sub-billers. A missing aggregator entry or unknown sub-biller code ends the call with
 * a MobeeException carrying a localized message. Otherwise the fields, the account short name and
 * the sub-biller name fill the confirmation template stored back on the bean.
 * setServiceConfirmationBean and setLog must be called before validateConfirmation, since both
 * fields are used without checks.
 */
package com.ixterel.mobee.vas.confirmation.rw;

import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.config.AppConfigManager;
import com.ixterel.mobee.constants.Constants;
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

public class PivotAccessServiceConfirm extends AbstractVasConfirmation {

	/**
	 * Injected through setLog and used by process for the lookup trace.
	 */
	Logger logger;	
	/**
	 * Both the input parameters and the output message live on this bean, which
	 * validateConfirmation returns after process fills it.
	 */
	ServiceConfirmationInfoBean confirmBean;
	
	@Override
	public ServiceConfirmationInfoBean validateConfirmation()
			throws VasConfirmationException, MobeeException {
		process();
		return confirmBean;
	}
	
	@Override
	public void process() throws VasConfirmationException, MobeeException {		
		Map<String, Object> paramMap = getParamMap(confirmBean);
		String fromAcctNo = (String)paramMap.get(VasParamConstants.Transactions.PIVOT_ACCESS_FROM_ACCT_NU.getTransactionValue());
		String amount = (String)paramMap.get(VasParamConstants.Transactions.PIVOT_ACCESS_BP_AMOUNT.getTransactionValue());
		String billRefId = (String)paramMap.get(VasParamConstants.Transactions.PIVOT_ACCESS_UTLTY_REF.getTransactionValue());	
		// Lowercased before lookup, so a code entered as "ABC" is matched against the key "abc".
		String subBillerCode = ((String)paramMap.get(VasParamConstants.Transactions.PIVOT_ACCESS_BP_BILLER_CODE.getTransactionValue())).toLowerCase();
		
		MobeeBillerAggrt mobeeBillerAggrt = MobeeMapUtils.getMobeeBillerAggrtByInst(confirmBean.getDoMobeeCustomer().getInstId(), Constants.BillerCodes.PIVOT_ACCESS_SERVICE_CODE.getValue());
		// Two-level map: aggregator id, then sub-biller code, then the configured sub-biller
		// entry.
		Map<Long, Map<String, MobeeSubBillerAggrt>> configSubBillerAggrt = AppConfigManager.getConfigSubBillersByAggrt();
		
		// No sub-billers are configured for this aggregator, so the message template is filled
		// with an empty parameter map.
		if(!configSubBillerAggrt.containsKey(mobeeBillerAggrt.getId())){
			String msg = TemplateUtils.createMessage(MobeeMapUtils.getResponseMessage(confirmBean.getDoMobeeCustomer().getInstId()).getTemplate(
					StatusCodes.BILLER_CODE_NOT_EXIST.getCode(),confirmBean.getServiceId(),confirmBean.getDoMobeeCustomer().getLangId(), confirmBean.getDoMobeeCustomer().getInstId()),
					new HashMap<String, String>());
			throw new MobeeException(StatusCodes.BILLER_CODE_NOT_EXIST.getCode(), msg);
		}
		
		logger.info("SubBillerCode/biller ID:"+subBillerCode+"/"+mobeeBillerAggrt.getId());
		
		// The template parameters carry the rejected code so the message can show it, while the
		// thrown status is INVALID_SUB_BILLER_CODE.
		if(!configSubBillerAggrt.get(mobeeBillerAggrt.getId()).containsKey(subBillerCode)){			
			Map<String, String> tempParam = new HashMap<String, String>();
			tempParam.put(VasParamConstants.Transactions.PIVOT_ACCESS_BP_BILLER_CODE.getTransactionValue(), subBillerCode);
			String msg = TemplateUtils.createMessage(MobeeMapUtils.getResponseMessage(confirmBean.getDoMobeeCustomer().getInstId()).getTemplate(
					StatusCodes.BILLER_CODE_NOT_EXIST.getCode(),confirmBean.getServiceId(),confirmBean.getDoMobeeCustomer().getLangId(), confirmBean.getDoMobeeCustomer().getInstId()),
					tempParam);
			throw new MobeeException(StatusCodes.INVALID_SUB_BILLER_CODE.getCode(), msg);
		}
		// Reached only when both checks pass, so the nested lookup yields a configured entry whose
		// biller name goes into the message.
		createPivotAccessConfirmMsg(subBillerCode,fromAcctNo,amount,billRefId,configSubBillerAggrt.get(mobeeBillerAggrt.getId()).get(subBillerCode).getBillerName());
	}
	
	/**
	 * Fills the placeholder map keyed by transaction parameter names and stores the rendered
	 * confirmation text on confirmBean.
	 */
	private void createPivotAccessConfirmMsg(String subBillerCode, String fromAcctNo, String amount, String billRefId, String subBillerName) throws MobeeException{
		Map<String, String> tempParam = new HashMap<String, String>();
		tempParam.put(VasParamConstants.Transactions.PIVOT_ACCESS_FROM_ACCT_NU.getTransactionValue(), fromAcctNo);
		// The short name is looked up from the institution, the account number and the customer
		// id, so the message can name the source account.
		tempParam.put(VasParamConstants.Transactions.FROM_ACCT_SHORTNAME.getTransactionValue(), AppConfigDbUtils.getAccountShortName(confirmBean.getDoMobeeCustomer().getInstId(), fromAcctNo, confirmBean.getDoMobeeCustomer().getCustId()));
		tempParam.put(VasParamConstants.Transactions.PIVOT_ACCESS_BP_AMOUNT.getTransactionValue(), amount);
		tempParam.put(VasParamConstants.Transactions.PIVOT_ACCESS_UTLTY_REF.getTransactionValue(), billRefId);
		tempParam.put(VasParamConstants.Transactions.PIVOT_ACCESS_BP_BILLER_CODE.getTransactionValue(), subBillerCode);
		tempParam.put(VasParamConstants.Transactions.PIVOT_ACCESS_SUB_BILLER_NAME.getTransactionValue(), subBillerName);
		// The template comes from getConfirmMsg for this bean and its placeholders are replaced
		// from tempParam.
		confirmBean.setConfirmationMessage(TemplateUtils.createConfirmationTemplateMessage(getConfirmMsg(confirmBean), tempParam)); 
	}

	public void setServiceConfirmationBean(ServiceConfirmationInfoBean confirmBean) {
		this.confirmBean = confirmBean;
	}
	
	public void setLog(Logger logger) {
		this.logger = logger;
	}

}
