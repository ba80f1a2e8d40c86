/*
 * Builds the confirmation message for an airtime top-up to another person's phone. The caller
 * injects the request bean through setServiceConfirmationBean and a logger through setLog, then
 * calls validateConfirmation, which runs process and returns the same bean. process reads the
 * source account, amount, mobile number and operator id from the bean's parameter map. It
 * normalizes the mobile number for the customer's institution and passes the values to
 * createConfirmMsg. That method fills a template parameter map, adding the telco name and the
 * account short name looked up for the institution, and stores the filled template on the bean.
 */
package com.ixterel.mobee.vas.confirmation.rw;

import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.VasConfirmationException;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.MobileUtils;
import com.ixterel.mobee.vas.AbstractVasConfirmation;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

public class AirtimeAnotherPhoneConfirm extends AbstractVasConfirmation{
	Logger logger;
	ServiceConfirmationInfoBean confirmBean;

	/**
	 * Both setters must run first, since confirmBean and logger are dereferenced here without null
	 * checks; the returned bean is the injected one, now carrying the confirmation message.
	 */
	public ServiceConfirmationInfoBean validateConfirmation()
			throws VasConfirmationException, MobeeException {
		process();
		return confirmBean;
	}

	public void process() throws VasConfirmationException, MobeeException {
		Map<String, Object> paramMap = getParamMap(confirmBean);	
		String fromAcct   = (String) paramMap.get(VasParamConstants.Airtime.AT_OTHER_FAL.getAirtimelValue());
		String amount = (String) paramMap.get(VasParamConstants.Airtime.AT_OTHER_DENL.getAirtimelValue());
		String mobileNo = (String) paramMap.get(VasParamConstants.Airtime.AT_OTHER_MOBILE.getAirtimelValue());
		String operatorId = (String) paramMap.get(VasParamConstants.Airtime.AT_OTHER_OPL.getAirtimelValue());
		// The number is replaced by the institution-specific form from MobileUtils before it is
		// logged and placed in the template, so the customer sees the normalized number rather
		// than the raw input.
		mobileNo = MobileUtils.getValidMobile(confirmBean.getDoMobeeCustomer().getInstId(), mobileNo);
		logger.info("Valid Mobile Number :"+mobileNo);
		createConfirmMsg(fromAcct, mobileNo,amount,operatorId);
		
		
	}
	private void createConfirmMsg(String fromAcct, String mobileNo, String amount,String operatorId) throws MobeeException {
		Map<String, String> tempParam = new HashMap<String, String>();
		// The operator id arrives as a string; Long.valueOf turns, for example, "3" into 3L for
		// the telco lookup, and throws NumberFormatException if the value is null or not numeric.
		tempParam.put(VasParamConstants.Airtime.AT_OTHER_OPL.getAirtimelValue(),  MobeeMapUtils.getTelcoName(confirmBean.getDoMobeeCustomer().getInstId(), Long.valueOf(operatorId)) );
		tempParam.put(VasParamConstants.Airtime.AT_OTHER_DENL.getAirtimelValue(),  amount);
		tempParam.put(VasParamConstants.Airtime.AT_OTHER_MOBILE.getAirtimelValue(),  mobileNo);
		tempParam.put(VasParamConstants.Airtime.AT_OTHER_FAL.getAirtimelValue(),  fromAcct);	
		// The short name is looked up by institution, account number and customer id, so it is
		// resolved in the context of the requesting customer.
		tempParam.put(VasParamConstants.Transactions.FROM_ACCT_SHORTNAME.getTransactionValue(), AppConfigDbUtils.getAccountShortName(confirmBean.getDoMobeeCustomer().getInstId(), fromAcct, confirmBean.getDoMobeeCustomer().getCustId()));
		
		confirmBean.setConfirmationMessage(TemplateUtils.createConfirmationTemplateMessage(getConfirmMsg(confirmBean), tempParam));
	}
	
	public void setLog(Logger logger) {
		this.logger= logger;
	}


	/**
	 * Every other method reads from and writes to this bean, so it must be set before
	 * validateConfirmation is called.
	 */
	public void setServiceConfirmationBean(
			ServiceConfirmationInfoBean confirmBean) {
		this.confirmBean = confirmBean;
	}

}
