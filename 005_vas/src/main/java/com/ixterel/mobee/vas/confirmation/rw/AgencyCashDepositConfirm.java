/*
 * Builds the confirmation text shown before an agency cash deposit goes ahead. The caller first
 * passes in the confirmation bean through setServiceConfirmationBean and then calls
 * validateConfirmation, which runs process. process reads the deposit parameters from the bean and
 * resolves the target account or mobile and the name of its holder. createConfirmMsg then fills
 * the configured template and writes the text back onto the same bean, which is returned. The bean
 * is the only state the methods share, and every method dereferences it, so it must be set before
 * validateConfirmation runs.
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

public class AgencyCashDepositConfirm extends AbstractVasConfirmation {

	Logger logger;
	
	/**
	 * Serves as both input and output: it supplies the parameters and the customer's institution
	 * id, and it receives the finished confirmation message.
	 */
	ServiceConfirmationInfoBean confirmBean;
	
	@Override
	public ServiceConfirmationInfoBean validateConfirmation() throws VasConfirmationException, MobeeException {
		process();
		return confirmBean;
	}

	@Override
	public void process() throws VasConfirmationException, MobeeException {
		Map paramMap = getParamMap(confirmBean);

		// The type value tells getValidAcctOrMobile whether the target is an account number or a
		// mobile number, and the same value goes to the name lookup, so both calls read the target
		// the same way.
		String mobileOrAcctType = (String) paramMap.get(VasParamConstants.Agency.Deposit.AGCY_CASH_DEPOSIT_ACCT_OR_MOBILE_TYPE.getValue());
		
		String depositMobile = (String) paramMap.get(VasParamConstants.Agency.Deposit.AGCY_CASH_DEPOSIT_ACCT_OR_MOBILE.getValue());
        String alertMobile = (String) paramMap.get(VasParamConstants.Agency.Deposit.AGCY_CASH_DEPOSIT_ALERT_MOBILE.getValue());
        String amount = (String) paramMap.get(VasParamConstants.Agency.Deposit.AGCY_CASH_DEPOSIT_AMOUNT.getValue());
        
        // The normalised target replaces the raw input from here on: the name lookup uses it, and
        // it is also the value the message shows.
        String toAcctNo = MobileUtils.getValidAcctOrMobile(confirmBean.getDoMobeeCustomer().getInstId(),depositMobile,mobileOrAcctType);
        String isoCompanyCode = MobeeMapUtils.getInstCode(confirmBean.getDoMobeeCustomer().getInstId());
        String toCustomerName = ServiceUtils.getCustNameByMobileOrAcctNo(toAcctNo, confirmBean.getDoMobeeCustomer().getInstId(), isoCompanyCode,false,mobileOrAcctType);
        createConfirmMsg(alertMobile,amount, toAcctNo,toCustomerName);
        
	}

	private void createConfirmMsg(String alertMobile,String amount,  String toAcctNo, String toCustomerName) throws MobeeException
    {
        Long instId = confirmBean.getDoMobeeCustomer().getInstId();
        Map tempParam = new HashMap();
           
        tempParam.put(VasParamConstants.Agency.Deposit.AGCY_CASH_DEPOSIT_AMOUNT.getValue(), amount);
        // The alert mobile is only normalised here, when the message is built, while the amount is
        // passed through exactly as it was received.
        tempParam.put(VasParamConstants.Agency.Deposit.AGCY_CASH_DEPOSIT_ALERT_MOBILE.getValue(), MobileUtils.getValidMobile(instId,alertMobile));
        tempParam.put(VasParamConstants.Agency.Deposit.AGCY_CASH_DEPOSIT_ACCT_OR_MOBILE.getValue(), toAcctNo);
        tempParam.put(VasParamConstants.ConfirmationParam.CUSTOMER_NAME.getValue(), toCustomerName);
           
        // The placeholders are keyed by the same parameter names as the request, so the template
        // refers to each value by its request key.
        confirmBean.setConfirmationMessage(TemplateUtils.createConfirmationTemplateMessage(getConfirmMsg(confirmBean),tempParam));
    }
	
	@Override
	public void setLog(Logger logger) {
		this.logger = logger;
	}

	@Override
	public void setServiceConfirmationBean(ServiceConfirmationInfoBean confirmBean) {
		this.confirmBean = confirmBean;
	}

}
