/*
 * Builds the confirmation text for adding a beneficiary without a bank account, from the
 * beneficiary's mobile and alias in the request parameters; no lookup or validation happens. The
 * bean must be set before validateConfirmation, which runs process and returns that bean with its
 * message.
 */
package com.ixterel.mobee.vas.confirmation.rw;

import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.VasConfirmationException;
import com.ixterel.mobee.vas.AbstractVasConfirmation;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

public class FundsNonBankAddBeneficiaryConfirm extends AbstractVasConfirmation {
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
		// Both values go into the template exactly as received; unlike the bank beneficiary flow,
		// the mobile is not normalised here.
		String mobile = (String) paramMap.get(VasParamConstants.Transactions.FT_NONBANK_BENFI_MOBILE.getTransactionValue());
		String aliasName = (String) paramMap.get(VasParamConstants.Transactions.FT_NONBANK_BENFI_ALIAS_NAME.getTransactionValue());
		
		createConfirmMsg(mobile, aliasName);
	}
	
	
	/**
	 * Keys in the template map are the same parameter keys the values were read from.
	 */
	private void createConfirmMsg(String mobile, String aliasName) throws MobeeException {
		Map<String, String> tempParam = new HashMap<String, String>();
		tempParam.put(VasParamConstants.Transactions.FT_NONBANK_BENFI_MOBILE.getTransactionValue(), mobile);
		tempParam.put(VasParamConstants.Transactions.FT_NONBANK_BENFI_ALIAS_NAME.getTransactionValue(), aliasName);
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
