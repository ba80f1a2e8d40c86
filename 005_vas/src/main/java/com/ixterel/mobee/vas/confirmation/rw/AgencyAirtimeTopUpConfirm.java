/*
 * Builds the confirmation prompt for an agency airtime top-up to another number, showing the
 * amount, the beneficiary number and the operator's name. process reads the three values from the
 * bean's parameters and normalizes the beneficiary number for the customer's institution.
 * createConfirmMsg then turns the operator id into a telco name and renders the service template
 * into the injected bean, which validateConfirmation returns.
 */
package com.ixterel.mobee.vas.confirmation.rw;

import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.VasConfirmationException;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.MobileUtils;
import com.ixterel.mobee.vas.AbstractVasConfirmation;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

public class AgencyAirtimeTopUpConfirm extends AbstractVasConfirmation{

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
		Map<String, Object> paramMap = super.getParamMap(confirmBean);
		String amount = (String)paramMap.get(VasParamConstants.Agency.Airtime.AGCY_AT_AMOUNT.getValue());
		String mobileNo = (String)paramMap.get(VasParamConstants.Agency.Airtime.AGCY_AT_BENFI_MOBILE.getValue());
		String operatorId = (String)paramMap.get(VasParamConstants.Agency.Airtime.AGCY_AT_OPERATOR.getValue());
		
		// The beneficiary number is normalized for the customer's institution before it is logged
		// and shown, so the message displays the validated form rather than the raw input.
		mobileNo = MobileUtils.getValidMobile(confirmBean.getDoMobeeCustomer().getInstId(), mobileNo);
		logger.info("Valid Mobile Number :"+mobileNo);
		createConfirmMsg(mobileNo, amount, operatorId);
	}
	private void createConfirmMsg(String mobileNo, String amount, String operatorId) throws MobeeException{
		Map<String, String> tempParam = new HashMap<String, String>();
		tempParam.put(VasParamConstants.Agency.Airtime.AGCY_AT_OPERATOR.getValue(), 
				MobeeMapUtils.getTelcoName(confirmBean.getDoMobeeCustomer().getInstId(), Long.valueOf(operatorId)));
		tempParam.put(VasParamConstants.Agency.Airtime.AGCY_AT_AMOUNT.getValue(), amount);
		tempParam.put(VasParamConstants.Agency.Airtime.AGCY_AT_BENFI_MOBILE.getValue(), mobileNo);
		confirmBean.setConfirmationMessage(
				TemplateUtils.createConfirmationTemplateMessage(super.getConfirmMsg(confirmBean), tempParam));
	}
	public void setLog(Logger aLogger) {
		this.logger = aLogger;
		
	}
	public void setServiceConfirmationBean(
			ServiceConfirmationInfoBean aConfirmationBean) {
		this.confirmBean = aConfirmationBean;
	}
}
