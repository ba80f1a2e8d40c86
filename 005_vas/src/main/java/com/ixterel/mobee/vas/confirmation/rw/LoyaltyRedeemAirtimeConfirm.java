/*
 * Builds the confirmation message for redeeming loyalty points as airtime. The chosen
 * denomination, target mobile and operator id come from the request parameters. The mobile is
 * normalised for the customer's institution, and the denomination is looked up in a configured
 * denomination-to-points list. The points, telco name, amount and mobile then fill a confirmation
 * template stored on the shared bean. setLog and setServiceConfirmationBean must be called before
 * validateConfirmation, because every step reads those fields.
 */
package com.ixterel.mobee.vas.confirmation.rw;

import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.TemplateParams;
import com.ixterel.mobee.constants.VasParamConstants.Airtime;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.VasConfirmationException;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.MobeeVariableUtils;
import com.ixterel.mobee.utils.MobileUtils;
import com.ixterel.mobee.vas.AbstractVasConfirmation;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

public class LoyaltyRedeemAirtimeConfirm extends AbstractVasConfirmation {
	Logger logger;
	ServiceConfirmationInfoBean confirmBean;
	
	/**
	 * Runs process, which writes the message into the same bean that is then returned.
	 */
	@Override
	public ServiceConfirmationInfoBean validateConfirmation()throws VasConfirmationException,MobeeException {
		process();
		return confirmBean;
	}
	
	@Override
	public void process() throws VasConfirmationException, MobeeException {
		
		Map<String,Object> paramMap = getParamMap(confirmBean);
		String amount = (String) paramMap.get(Airtime.AT_OTHER_DENL.getAirtimelValue());
		String mobileNo = (String) paramMap.get(Airtime.AT_OTHER_MOBILE.getAirtimelValue());
		String operatorId = (String) paramMap.get(Airtime.AT_OTHER_OPL.getAirtimelValue());
		mobileNo = MobileUtils.getValidMobile(confirmBean.getDoMobeeCustomer().getInstId(), mobileNo);
		String points= getCalculatedAmountsByPoint(amount);
		logger.info("Valid Mobile Number :"+mobileNo);
		
		createConfirmMsg(mobileNo,points,amount,operatorId);	
	}
	
	
	/**
	 * The argument is the denomination, and the result is the value mapped to it in the
	 * pipe-separated key:value list. For the list "100:10|500:50" and the argument "500", the
	 * result is "50". A later duplicate key overwrites an earlier one. A denomination missing from
	 * the list fails with INVALID_AMOUNT.
	 */
	private String getCalculatedAmountsByPoint(String points) throws VasConfirmationException
	{
		String list = MobeeVariableUtils.getLoyaltyPointValue(confirmBean.getServiceId(),confirmBean.getDoMobeeCustomer().getInstId());
		String[] listArray = list.split("\\|");
		Map<String,String> valueMap = new HashMap<String, String>();
		for(int i=0;i<listArray.length;i++)
		{
			String[] indMap = listArray[i].split("\\:");
			valueMap.put(indMap[0], indMap[1]);
		}
		logger.info(points+"Loyalty Points Map :"+valueMap+"--"+valueMap.get(points));
		if (valueMap.get(points) == null) {
			throw new VasConfirmationException(StatusCodes.INVALID_AMOUNT, confirmBean);
		}
		return valueMap.get(points);
	}
	
	private void createConfirmMsg(String mobileNo, String points,String amount, String operatorId)
			throws MobeeException {
		Map<String, String> tempParam = new HashMap<String, String>();
		// The operator id must parse as a long, and the message shows the telco name in its place.
		tempParam.put(Airtime.AT_OTHER_OPL.getAirtimelValue(),MobeeMapUtils.getTelcoName(confirmBean.getDoMobeeCustomer().getInstId(),Long.valueOf(operatorId)));
		tempParam.put(Airtime.AT_OTHER_DENL.getAirtimelValue(), amount);
		tempParam.put(Airtime.AT_OTHER_MOBILE.getAirtimelValue(), mobileNo);
		tempParam.put(TemplateParams.LOYALTY_POINTS.getValue(), points);
		// The template is obtained for this bean, and these four values are substituted into it.
		confirmBean.setConfirmationMessage(TemplateUtils.createConfirmationTemplateMessage(getConfirmMsg(confirmBean),tempParam));
	}
	
	public void setLog(Logger logger) {
		this.logger = logger;
	}
	
	public void setServiceConfirmationBean(ServiceConfirmationInfoBean confirmBean) {
		this.confirmBean = confirmBean;
	}
}
