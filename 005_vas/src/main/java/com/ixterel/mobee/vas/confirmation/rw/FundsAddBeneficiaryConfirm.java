/*
 * Prepares the confirmation text for adding a transfer beneficiary. It reads the beneficiary's
 * account or mobile, its type and an alias from the request parameters. It then normalises the
 * number for the requester's institution, looks up the holder's name, and renders the service
 * template with that name and the alias. State lives in the bean set through
 * setServiceConfirmationBean, which must be called before validateConfirmation.
 */
package com.ixterel.mobee.vas.confirmation.rw;

import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.VasConfirmationException;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.MobileUtils;
import com.ixterel.mobee.utils.ServiceUtils;
import com.ixterel.mobee.vas.AbstractVasConfirmation;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

public class FundsAddBeneficiaryConfirm extends AbstractVasConfirmation {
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
		String benfiAcct = (String)paramMap.get(VasParamConstants.Transactions.FT_ADBNFI_ACT_MOBILE.getTransactionValue());
		String acctOrMobileType = (String) paramMap.get(VasParamConstants.Transactions.FT_ADDBENFI_ACCT_OR_MOBILE_TYPE.getTransactionValue());
		String aliasName = (String)paramMap.get(VasParamConstants.Transactions.FT_ADBNFI_ALIAS.getTransactionValue());
		
		// The normalised number replaces the raw one, so the name lookup below uses it; the same
		// type parameter goes to both calls.
		benfiAcct = MobileUtils.getValidAcctOrMobile(confirmBean.getDoMobeeCustomer().getInstId(), benfiAcct, acctOrMobileType);
		String isoCompanyCode = MobeeMapUtils.getInstCode(confirmBean.getDoMobeeCustomer().getInstId());
		// The name lookup needs the institution's code as well as its id, so the code is fetched
		// just before.
		String toCustomerName = ServiceUtils.getCustNameByMobileOrAcctNo(benfiAcct, confirmBean.getDoMobeeCustomer().getInstId(), isoCompanyCode, false, acctOrMobileType);
		createConfirmMsg(toCustomerName, aliasName);
	}
	
	
	private void createConfirmMsg(String toCustomerName, String aliasName) throws MobeeException {
		Map<String, String> tempParam = new HashMap<String, String>();
		// The value under the beneficiary-number key is the resolved holder name, not the number
		// itself.
		tempParam.put(VasParamConstants.Transactions.FT_ADBNFI_ACT_MOBILE.getTransactionValue(), toCustomerName);
		tempParam.put(VasParamConstants.Transactions.FT_ADBNFI_ALIAS.getTransactionValue(), aliasName);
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
