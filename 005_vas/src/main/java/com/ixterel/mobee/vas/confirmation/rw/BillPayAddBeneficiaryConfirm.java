/*
 * Builds the confirmation message shown before a customer saves a new bill-pay beneficiary. After
 * setServiceConfirmationBean and setLog, validateConfirmation runs process and returns the same
 * bean. process reads the biller code, bill reference number and alias from the parameter map.
 * createConfirmMsg passes the reference and alias through unchanged and replaces the biller code
 * with the biller's short name for the customer's institution. It then stores the filled template
 * on the bean.
 */
package com.ixterel.mobee.vas.confirmation.rw;

import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.VasConfirmationException;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasConfirmation;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

public class BillPayAddBeneficiaryConfirm extends AbstractVasConfirmation {
	Logger logger;
	ServiceConfirmationInfoBean confirmBean;

	public ServiceConfirmationInfoBean validateConfirmation()
			throws VasConfirmationException, MobeeException {
		process();
		return confirmBean;
	}

	public void process() throws VasConfirmationException, MobeeException {
		Map<String, Object> paramMap = getParamMap(confirmBean);	
		String billerCode   = (String) paramMap.get(VasParamConstants.Transactions.BP_ADBIL_BILLER_CODE.getTransactionValue());
		String billRefNo = (String) paramMap.get(VasParamConstants.Transactions.BP_ADBIL_BIL_REFNO.getTransactionValue());
		String aliasName = (String) paramMap.get(VasParamConstants.Transactions.BP_ADBIL_ALIAS.getTransactionValue());	
		createConfirmMsg(billerCode, billRefNo, aliasName);		
	}
	private void createConfirmMsg(String billerCode, String billRefNo,
			String aliasName) throws MobeeException {
		Map<String, String> tempParam = new HashMap<String, String>();
		
		tempParam.put(VasParamConstants.Transactions.BP_ADBIL_BIL_REFNO.getTransactionValue(),  billRefNo);
		tempParam.put(VasParamConstants.Transactions.BP_ADBIL_ALIAS.getTransactionValue(),  aliasName);		
		// The biller-code key is reused to carry the short name, so the customer sees the biller's
		// name instead of its code; the biller is looked up by code within the customer's
		// institution.
		tempParam.put(VasParamConstants.Transactions.BP_ADBIL_BILLER_CODE.getTransactionValue(),  MobeeMapUtils.getMobeeBillerByInst(confirmBean.getDoMobeeCustomer().getInstId(), billerCode).getBillerShortName() );		
		
		confirmBean.setConfirmationMessage(TemplateUtils.createConfirmationTemplateMessage(getConfirmMsg(confirmBean), tempParam));
	}
	
	public void setServiceConfirmationBean(ServiceConfirmationInfoBean confirmBean) {
		this.confirmBean =confirmBean;
		
	}

	public void setLog(Logger logger) {
		this.logger = logger;
		
	}
}
