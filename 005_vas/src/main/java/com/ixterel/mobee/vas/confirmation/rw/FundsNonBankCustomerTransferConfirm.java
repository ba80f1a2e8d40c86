/*
 * Builds the confirmation text for a transfer to a customer without a bank account. process reads
 * the source account, beneficiary mobile, amount and recipient name from the request parameters
 * and passes them to appendConfirmMsg. That method normalises the mobile for the requester's
 * institution, adds the source account's short name and renders the template into the bean.
 * Nothing here rejects the request. setServiceConfirmationBean must run before
 * validateConfirmation.
 */
package com.ixterel.mobee.vas.confirmation.rw;

import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.VasConfirmationException;
import com.ixterel.mobee.utils.MobileUtils;
import com.ixterel.mobee.vas.AbstractVasConfirmation;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

public class FundsNonBankCustomerTransferConfirm extends AbstractVasConfirmation {
Logger logger;
ServiceConfirmationInfoBean confirmBean;

	@Override
	public ServiceConfirmationInfoBean validateConfirmation() throws VasConfirmationException, MobeeException {
		process();
		return  confirmBean;
	}

	@Override
	public void process() throws VasConfirmationException, MobeeException {
		Map<String, Object> paramMap = getParamMap(confirmBean);

		String fromAcctNo = (String) paramMap.get(VasParamConstants.Customer.NonBankTransfer.NONBANK_FROM_ACCT.getValue());
		String benfiMobile = (String) paramMap.get(VasParamConstants.Customer.NonBankTransfer.NONBANK_MOBILE_NO.getValue());
		String amount = (String) paramMap.get(VasParamConstants.Customer.NonBankTransfer.NONBANK_AMOUNT.getValue());
		// The recipient name comes from the request itself, not from a lookup.
		String toCustomerName= (String) paramMap.get(VasParamConstants.Customer.NonBankTransfer.NONBANK_CUST_NAME.getValue());
		appendConfirmMsg(fromAcctNo, benfiMobile, amount, toCustomerName);
	}
	
	private void appendConfirmMsg(String fromAcctNo, String benfiMobile, String amount, String toCustomerName) throws MobeeException {
		Map<String, String> tempParam = new HashMap<String, String>();
		tempParam.put(VasParamConstants.Customer.NonBankTransfer.NONBANK_FROM_ACCT.getValue(), fromAcctNo);
		tempParam.put(VasParamConstants.Customer.NonBankTransfer.NONBANK_CUST_NAME.getValue(), toCustomerName);
		tempParam.put(VasParamConstants.Customer.NonBankTransfer.NONBANK_AMOUNT.getValue(), amount);
		// Only the template gets the normalised mobile; this code does not write it back to the
		// request parameters.
		tempParam.put(VasParamConstants.Customer.NonBankTransfer.NONBANK_MOBILE_NO.getValue(), MobileUtils.getValidMobile(confirmBean.getDoMobeeCustomer().getInstId(), benfiMobile));
		// The short name is looked up by institution, source account number and the requester's
		// customer id.
		tempParam.put(VasParamConstants.Transactions.FROM_ACCT_SHORTNAME.getTransactionValue(), AppConfigDbUtils.getAccountShortName(confirmBean.getDoMobeeCustomer().getInstId(),
				fromAcctNo, confirmBean.getDoMobeeCustomer().getCustId()));
		confirmBean.setConfirmationMessage(TemplateUtils.createConfirmationTemplateMessage(getConfirmMsg(confirmBean), tempParam));
		
	}
	
	

	@Override
	public void setServiceConfirmationBean(ServiceConfirmationInfoBean confirmBean) {
		this.confirmBean = confirmBean;
	}
	
	@Override
	public void setLog(Logger logger) {
		this.logger = logger;
	}
}
