/*
 * Builds the confirmation message for buying airtime for the customer's own phone. After
 * setServiceConfirmationBean and setLog, validateConfirmation runs process and returns the same
 * bean. process reads only the source account and amount from the request. The phone number and
 * operator come from the customer record that createConfirmMsg loads, and the filled template is
 * stored on the bean.
 */
package com.ixterel.mobee.vas.confirmation.rw;

import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.VasConfirmationException;
import com.ixterel.mobee.persist.entity.MobeeCustomer;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasConfirmation;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

public class AirtimeOwnPhoneConfirm extends AbstractVasConfirmation{
	Logger logger;
	ServiceConfirmationInfoBean confirmBean;

	public ServiceConfirmationInfoBean validateConfirmation()
			throws VasConfirmationException, MobeeException {
		process();
		return confirmBean;
	}

	public void process() throws VasConfirmationException, MobeeException {
		Map<String, Object> paramMap = getParamMap(confirmBean);	
		String fromAcctNo   = (String) paramMap.get(VasParamConstants.Airtime.AT_OWN_FAL.getAirtimelValue());
		String amount = (String) paramMap.get(VasParamConstants.Airtime.AT_OWN_DENL.getAirtimelValue());
		//amount has no changes we will send it as it is
		createConfirmMsg(fromAcctNo, amount);
		
	}
	private void createConfirmMsg(String fromAcctNo, String amount) throws MobeeException {
		
		
		// The customer is fetched by customer id across the institution ids mapped to the
		// request's channel; its preferred mobile and telco id supply the rest of the message.
		MobeeCustomer customer = AppConfigDbUtils.getCustDetailsByCustId(confirmBean.getDoMobeeCustomer().getCustId(), MobeeMapUtils.getChannelInstIds(confirmBean.getChannelId()));
				
		Map<String, String> tempParam = new HashMap<String, String>();		
		// getTelcoId() is converted with longValue(), so a customer record without a telco id
		// raises a NullPointerException here.
		tempParam.put(VasParamConstants.Airtime.AT_OWN_OPL.getAirtimelValue(),  MobeeMapUtils.getTelcoName(confirmBean.getDoMobeeCustomer().getInstId(), customer.getTelcoId().longValue()));
		tempParam.put(VasParamConstants.Airtime.AT_OWN_DENL.getAirtimelValue(),  amount);
		tempParam.put(VasParamConstants.Airtime.AT_OWN_MOBILE.getAirtimelValue(),  customer.getPrefMobile());		
		
		confirmBean.setConfirmationMessage(TemplateUtils.createConfirmationTemplateMessage(getConfirmMsg(confirmBean), tempParam));
	}
	public void setServiceConfirmationBean(
			ServiceConfirmationInfoBean beanServiceConfirmationBean) {
		this.confirmBean = beanServiceConfirmationBean;
	}
	
	public void setLog(Logger logger) {
		this.logger= logger;
	}
	
	
}
