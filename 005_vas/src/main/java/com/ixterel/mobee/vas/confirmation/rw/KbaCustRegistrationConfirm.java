/*
 * Builds the confirmation text for registering a customer. process takes the customer's name and
 * mobile from the confirmation bean's customer and the account number from the KBA_BANK_FAL
 * parameter. createConfirmMsg then fills the service's confirmation template with them under
 * CUST_MOBILE, CUST_NAME and BENFI_ACCT_NO. validateConfirmation returns the same confirmBean with
 * the message set, so setServiceConfirmationBean must be called first.
 */
package com.ixterel.mobee.vas.confirmation.rw;

import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.constants.TemplateParams;
import com.ixterel.mobee.constants.VasParamConstants.Transactions;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.VasConfirmationException;
import com.ixterel.mobee.vas.AbstractVasConfirmation;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

public class KbaCustRegistrationConfirm extends AbstractVasConfirmation {

	/**
	 * Only stored by setLog; nothing in this class logs.
	 */
	Logger logger;
	ServiceConfirmationInfoBean confirmBean;

	
	@Override
	public ServiceConfirmationInfoBean validateConfirmation()
			throws VasConfirmationException, MobeeException {
		process();
		return confirmBean;
	}
	
	@Override
	public void process() throws VasConfirmationException, MobeeException {
		Map<String,Object> paramMap = getParamMap(confirmBean);
		String custName = confirmBean.getDoMobeeCustomer().getCustName();
		String mobileNumber = confirmBean.getDoMobeeCustomer().getMobileNumber();
		String acctNumber = (String) paramMap.get(Transactions.KBA_BANK_FAL.getTransactionValue());
		createConfirmMsg(custName,mobileNumber,acctNumber);	
	}
		
		
	private void createConfirmMsg(String custName, String mobileNumber,
			String acctNumber) throws MobeeException {
		Map<String, String> tempParam = new HashMap<String, String>();
		tempParam.put(TemplateParams.CUST_MOBILE.getValue(), mobileNumber);
		tempParam.put(TemplateParams.CUST_NAME.getValue(), custName);
		// The account number goes under the beneficiary-account placeholder, so the template shows
		// the account being registered.
		tempParam.put(TemplateParams.BENFI_ACCT_NO.getValue(), acctNumber);
		confirmBean.setConfirmationMessage(TemplateUtils.createConfirmationTemplateMessage(getConfirmMsg(confirmBean), tempParam));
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
