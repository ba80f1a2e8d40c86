/*
 * Builds the confirmation message for an airtime top-up to a saved beneficiary. After
 * setServiceConfirmationBean and setLog, validateConfirmation runs process and returns the same
 * bean. process reads the alias and amount from the parameter map and loads the customer's airtime
 * beneficiary with that alias in their institution. If none is found, it stops with an
 * INVALID_ALIAS VasConfirmationException. Otherwise createConfirmMsg takes the operator and mobile
 * number from the stored beneficiary rather than from the request, and sets the filled template on
 * the bean.
 */
package com.ixterel.mobee.vas.confirmation.rw;

import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.VasConfirmationException;
import com.ixterel.mobee.persist.entity.MobeeBeneficiary;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasConfirmation;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

public class AirtimeBeneficiaryConfirm  extends AbstractVasConfirmation{
	Logger logger;
	ServiceConfirmationInfoBean confirmBean;

	public ServiceConfirmationInfoBean validateConfirmation()
			throws VasConfirmationException, MobeeException {
		process();
		return confirmBean;
	}

	public void process() throws VasConfirmationException, MobeeException {
		Map<String, Object> paramMap = getParamMap(confirmBean);	
		String aliasName   = (String) paramMap.get(VasParamConstants.Airtime.AT_BENFI_BL.getAirtimelValue());
		String amount = (String) paramMap.get(VasParamConstants.Airtime.AT_BENFI_AMOUNT.getAirtimelValue());
		//send amount as it is
		
		MobeeBeneficiary  beneficiary = AppConfigDbUtils.getMobeeBenficiaryByCustId(aliasName, confirmBean.getDoMobeeCustomer().getCustId(), Constants.BenfiConstants.AIRTIME, confirmBean.getDoMobeeCustomer().getInstId());
		// This check guarantees that createConfirmMsg receives a beneficiary, so its getMobeeTelco
		// and getBenAcid calls have a record to read; an unknown alias ends the flow here, with
		// the bean carried in the exception.
		if(beneficiary==null){			
			throw new VasConfirmationException(StatusCodes.INVALID_ALIAS ,confirmBean);
		}
		
		createConfirmMsg(aliasName,beneficiary,amount);
		
	}
	private void createConfirmMsg(String aliasName, MobeeBeneficiary  beneficiary, String amount ) throws MobeeException {
		Map<String, String> tempParam = new HashMap<String, String>();
		// The operator name comes from the telco linked to the beneficiary record, looked up by
		// that telco's id within the customer's institution.
		tempParam.put(VasParamConstants.Airtime.AT_BENFI_OPERATOR.getAirtimelValue(), MobeeMapUtils.getTelcoName(confirmBean.getDoMobeeCustomer().getInstId(), beneficiary.getMobeeTelco().getId()));
		tempParam.put(VasParamConstants.Airtime.AT_BENFI_AMOUNT.getAirtimelValue(),  amount);
		// The beneficiary's stored account id fills the mobile-number slot of the template.
		tempParam.put(VasParamConstants.Airtime.AT_BENFI_MOBILE.getAirtimelValue(),  beneficiary.getBenAcid());
		tempParam.put(VasParamConstants.Airtime.AT_BENFI_BL.getAirtimelValue(),  aliasName);		
		
		confirmBean.setConfirmationMessage(TemplateUtils.createConfirmationTemplateMessage(getConfirmMsg(confirmBean), tempParam));
	}
	public void setServiceConfirmationBean(
			ServiceConfirmationInfoBean confirmBean) {
		this.confirmBean = confirmBean;
	}
	public void setLog(Logger logger) {
		this.logger= logger;
	}
}
