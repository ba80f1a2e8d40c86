/*
 * Builds the confirmation text for adding an airtime beneficiary. process reads the denomination,
 * alias, beneficiary mobile and operator id from the bean, and it normalises the mobile for the
 * customer's institution. createConfirmMsg replaces the operator id with the telco name, fills the
 * template and stores the text on the bean, which validateConfirmation returns. The bean must be
 * set through setServiceConfirmationBean before validateConfirmation, because every step reads it.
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

public class AirtimeAddBeneficiaryConfirm extends AbstractVasConfirmation {
	Logger logger;
	ServiceConfirmationInfoBean confirmBean;

	@Override
	public ServiceConfirmationInfoBean validateConfirmation() throws VasConfirmationException, MobeeException {
		process();
		return confirmBean;
	}
	
	@Override
	public void process() throws VasConfirmationException, MobeeException {
		Map paramMap = getParamMap(confirmBean);
		
		// The amount is read from the denomination key, and the same key carries it in the
		// message.
		String amount = (String) paramMap.get(VasParamConstants.Airtime.AT_ADBENFI_DENL.getAirtimelValue());
        String aliasName = (String) paramMap.get(VasParamConstants.Airtime.AT_ADDBENFI_ALIAS.getAirtimelValue());		
        String benfiMobile = (String) paramMap.get(VasParamConstants.Airtime.AT_ADBENFI_MOBILE.getAirtimelValue());
        String operator = (String) paramMap.get(VasParamConstants.Airtime.AT_ADBENFI_OPL.getAirtimelValue());
        // Only the mobile is normalised, and the operator, alias and amount pass through as
        // received.
        benfiMobile = MobileUtils.getValidMobile(confirmBean.getDoMobeeCustomer().getInstId(),benfiMobile);
        createConfirmMsg(operator,benfiMobile,aliasName,amount);
	}

	private void createConfirmMsg(String operator, String benfiMobile,String aliasName,String amount) throws MobeeException
    {
        try
        {
        	System.out.println("Operator/benfiMobile/aliasName:"+operator +"/"+benfiMobile+"/"+aliasName);
            Map tempParam = new HashMap();
            // The stored operator id is turned into a display name. For example, an operator value
            // of "5" becomes 5L, and that number is looked up for the institution.
            tempParam.put(VasParamConstants.Airtime.AT_ADBENFI_OPL.getAirtimelValue(),
            		MobeeMapUtils.getTelcoName(confirmBean.getDoMobeeCustomer().getInstId(),Long.valueOf(operator)));
            tempParam.put(VasParamConstants.Airtime.AT_ADBENFI_DENL.getAirtimelValue(), amount);
            tempParam.put(VasParamConstants.Airtime.AT_ADBENFI_MOBILE.getAirtimelValue(), benfiMobile);
            tempParam.put(VasParamConstants.Airtime.AT_ADDBENFI_ALIAS.getAirtimelValue(), aliasName);
            confirmBean.setConfirmationMessage(TemplateUtils.createConfirmationTemplateMessage(getConfirmMsg(confirmBean),tempParam));            
        } catch(MobeeException me)
        {
        	me.printStackTrace();
        	throw me;
        }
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
