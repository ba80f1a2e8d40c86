/*
 * Builds the confirmation text for a transfer from the customer's account to another account or
 * mobile number. validateConfirmation runs process, which reads the source account, destination,
 * destination type and amount from the request parameters. It then expands a short-code
 * destination to a full account or mobile, looks up the recipient's name and fills the
 * confirmation template on the shared confirmBean. setServiceConfirmationBean and setLog must both
 * be called first, because process dereferences both fields.
 */
package com.ixterel.mobee.vas.confirmation.rw;

import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.VasParamConstants.Transactions;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.VasConfirmationException;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.MobileUtils;
import com.ixterel.mobee.utils.ServiceUtils;
import com.ixterel.mobee.vas.AbstractVasConfirmation;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

public class FundsOtherAccountTransferConfirm extends AbstractVasConfirmation {
	Logger logger;
	/**
	 * Request bean that supplies the parameters and customer data and receives the confirmation
	 * message; validateConfirmation returns this same instance.
	 */
	ServiceConfirmationInfoBean confirmBean;
	
	@Override
	public ServiceConfirmationInfoBean validateConfirmation()throws VasConfirmationException,MobeeException {
		process();
		return confirmBean;
	}
	
	@Override
	public void process() throws VasConfirmationException, MobeeException {
		
		Map<String,Object> paramMap = getParamMap(confirmBean);
		String fromAcctNo = (String) paramMap.get(Transactions.FT_BANK_FAL.getTransactionValue());
		String toAcctNo = (String) paramMap.get(Transactions.FT_BANK_TAT.getTransactionValue());
		String acctOrMobileType = (String) paramMap.get(Transactions.FT_BANK_ACCT_OR_MOBILE_TYPE.getTransactionValue());
		String amount = (String) paramMap.get(Transactions.FT_BANK_AMOUNT.getTransactionValue());
		
		logger.info("fromAccount/AcctOrMobile/toAcctNo/amount :"+fromAcctNo+"/"+acctOrMobileType+"/"+toAcctNo+"/"+amount);
		//get valid account or mobile in case input is in short code
		toAcctNo = MobileUtils.getValidAcctOrMobile(confirmBean.getDoMobeeCustomer().getInstId(), toAcctNo,
				acctOrMobileType);
		// The name lookup runs on the expanded destination rather than the raw input, together
		// with the institution's code and the destination type.
		String isoCompanyCode = MobeeMapUtils.getInstCode(confirmBean.getDoMobeeCustomer().getInstId());
		String toCustomerName = ServiceUtils.getCustNameByMobileOrAcctNo(toAcctNo,confirmBean.getDoMobeeCustomer().getInstId(),
						isoCompanyCode, false,acctOrMobileType);
		createConfirmMsg(fromAcctNo,toCustomerName,amount);	
	
	}

	/**
	 * Fills the template placeholders with the source account, its short name from app config for
	 * this customer, and the amount. The FT_BANK_TAT placeholder receives the recipient's name
	 * rather than the account number, so the message shows who is paid.
	 */
	private void createConfirmMsg(String fromAcctNo, String toCustomerName, String amount)
			throws MobeeException {
		Map<String, String> tempParam = new HashMap<String, String>();
		tempParam.put(Transactions.FT_BANK_FAL.getTransactionValue(), fromAcctNo);
		tempParam.put(Transactions.FROM_ACCT_SHORTNAME.getTransactionValue(),
				AppConfigDbUtils.getAccountShortName(confirmBean.getDoMobeeCustomer().getInstId(), fromAcctNo,
				confirmBean.getDoMobeeCustomer().getCustId()));
		tempParam.put(Transactions.FT_BANK_TAT.getTransactionValue(), toCustomerName);
		tempParam.put(Transactions.FT_BANK_AMOUNT.getTransactionValue(), amount);
		confirmBean.setConfirmationMessage(TemplateUtils.createConfirmationTemplateMessage(getConfirmMsg(confirmBean),tempParam));
	}

	/**
	 * @param confirmBean the confirmBean to set
	 */
	public void setServiceConfirmationBean(ServiceConfirmationInfoBean confirmBean) {
		this.confirmBean = confirmBean;
	}

	public void setLog(Logger logger) {
		this.logger = logger;
	}
}
