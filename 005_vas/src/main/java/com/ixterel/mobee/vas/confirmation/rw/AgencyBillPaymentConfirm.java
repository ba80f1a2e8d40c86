/*
 * Builds the confirmation prompt for an agency bill payment, showing the amount, the bill
 * reference, the customer's mobile number and the biller. process only pulls the four values from
 * the bean's parameters by their getValue keys. createConfirmMsg turns the raw mobile number and
 * biller code into display forms for the customer's institution before rendering the service
 * template into the injected bean, which validateConfirmation returns.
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

public class AgencyBillPaymentConfirm extends AbstractVasConfirmation{

	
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
		String benfiMobile = (String)paramMap.get(VasParamConstants.Agency.BillPay.AGCY_BP_CUST_MOBILE.getValue());
		String billerCode = (String)paramMap.get(VasParamConstants.Agency.BillPay.AGCY_BP_BILLER_CODE.getValue());
		String amount = (String)paramMap.get(VasParamConstants.Agency.BillPay.AGCY_BP_AMOUNT.getValue());
		String billRefId = (String)paramMap.get(VasParamConstants.Agency.BillPay.AGCY_BP_BILL_REF_NO.getValue());
		createConfirmMsg(benfiMobile, billerCode, amount, billRefId);
	}

	/**
	 * Each template key is the same parameter name used to read the value, so the template
	 * placeholders follow the request parameter names.
	 */
	private void createConfirmMsg(String benfiMobile, String billerCode, String amount, String billRefId) throws MobeeException{
		Map<String, String> tempParam = new HashMap<String, String>();
		tempParam.put(VasParamConstants.Agency.BillPay.AGCY_BP_AMOUNT.getValue(), 
				amount);
		tempParam.put(VasParamConstants.Agency.BillPay.AGCY_BP_BILL_REF_NO.getValue(), 
				billRefId);
		tempParam.put(VasParamConstants.Agency.BillPay.AGCY_BP_CUST_MOBILE.getValue(), 
				MobileUtils.getValidMobile(confirmBean.getDoMobeeCustomer().getInstId(), benfiMobile));
		tempParam.put(VasParamConstants.Agency.BillPay.AGCY_BP_BILLER_CODE.getValue(), 
				MobeeMapUtils.getMobeeBillerByInst(confirmBean.getDoMobeeCustomer().getInstId(), billerCode).getBillerShortName());

		
		confirmBean.setConfirmationMessage(
				TemplateUtils.createConfirmationTemplateMessage(super.getConfirmMsg(confirmBean), tempParam));
	}

	public void setLog(Logger aLogger) {
		this.logger= aLogger;
	}

	public void setServiceConfirmationBean(
			ServiceConfirmationInfoBean aConfirmationBean) {
		this.confirmBean = aConfirmationBean;		
	}
}
