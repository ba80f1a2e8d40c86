/*
 * Builds the confirmation message for paying a bill to a biller entered directly, without a saved
 * beneficiary. After setServiceConfirmationBean and setLog, validateConfirmation runs process and
 * returns the same bean. process reads the source account, biller code, amount and bill reference.
 * createConfirmMsg adds the account's short name, logs the institution and biller code, and
 * replaces the code with the biller's short name. It then stores the filled template on the bean.
 */
package com.ixterel.mobee.vas.confirmation.rw;

import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.VasConfirmationException;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasConfirmation;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

public class BillPayOtherBillConfirm extends AbstractVasConfirmation {

	Logger logger;
	ServiceConfirmationInfoBean confirmBean;
	
	public ServiceConfirmationInfoBean validateConfirmation()
			throws VasConfirmationException, MobeeException {
		process();
		return confirmBean;
	}

	public void process() throws VasConfirmationException, MobeeException {
		Map<String, Object> paramMap = getParamMap(confirmBean);
		
		
		String fromAcctNo   = (String) paramMap.get(VasParamConstants.Transactions.BP_OB_FAL.getTransactionValue());
		String billerCode = (String) paramMap.get(VasParamConstants.Transactions.BP_OB_BILLER_CODE.getTransactionValue());
		String amount = (String) paramMap.get(VasParamConstants.Transactions.BP_OB_AMOUNT.getTransactionValue());
		String billRefId = (String) paramMap.get(VasParamConstants.Transactions.BP_OB_BIL_REFNO.getTransactionValue());	
		
		createConfirmMsg(fromAcctNo,billerCode,amount,billRefId);
		
	}

	private void createConfirmMsg( String fromAcctNo, String billerCode,
			String amount, String billRefId) throws MobeeException {
		
		Map<String, String> tempParam = new HashMap<String, String>();
		tempParam.put(VasParamConstants.Transactions.BP_OB_FAL.getTransactionValue(),  fromAcctNo);
		// The short name is looked up by institution, account number and customer id and placed
		// under the shared FROM_ACCT_SHORTNAME key.
		tempParam.put(VasParamConstants.Transactions.FROM_ACCT_SHORTNAME.getTransactionValue(), AppConfigDbUtils.getAccountShortName(confirmBean.getDoMobeeCustomer().getInstId(), fromAcctNo, confirmBean.getDoMobeeCustomer().getCustId()));
		
		tempParam.put(VasParamConstants.Transactions.BP_OB_AMOUNT.getTransactionValue(),  amount);
		tempParam.put(VasParamConstants.Transactions.BP_OB_BIL_REFNO.getTransactionValue(),  billRefId);
		
		// This line is written just before the biller lookup, so the log records which institution
		// id and biller code the lookup used.
		logger.info("confirmBean.getDoMobeeCustomer().getInstId(),billerCode/"+confirmBean.getDoMobeeCustomer().getInstId()+"/"+billerCode);
		
		// The biller-code key is reused to carry the biller's short name, found by code within the
		// customer's institution, so the customer sees a name rather than a code.
		tempParam.put(VasParamConstants.Transactions.BP_OB_BILLER_CODE.getTransactionValue(),  MobeeMapUtils.getMobeeBillerByInst(confirmBean.getDoMobeeCustomer().getInstId(), billerCode).getBillerShortName() );		
		confirmBean.setConfirmationMessage(TemplateUtils.createConfirmationTemplateMessage(getConfirmMsg(confirmBean), tempParam));
		
	}

	public void setServiceConfirmationBean(
			ServiceConfirmationInfoBean confirmBean) {
		this.confirmBean =confirmBean;
		
	}

	public void setLog(Logger logger) {
		this.logger = logger;
		
	}
}
