/*
 * Builds the confirmation message for the loan status and terms service, but only for a customer
 * registered for loans. validateConfirmation runs process on the injected bean, which checks
 * registration by the customer's mobile number and customer id. A registered customer gets the
 * service's confirmation template with no substituted values. Otherwise process throws a
 * MobeeException carrying the institution's NOT_REGISTERED_ON_LOAN template, filled with the
 * customer name.
 */
package com.ixterel.mobee.vas.confirmation.rw;

import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.VasConfirmationException;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.MobileUtils;
import com.ixterel.mobee.vas.AbstractVasConfirmation;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

public class MobeeLoanStatusTermsConfirm extends AbstractVasConfirmation {

	/**
	 * setServiceConfirmationBean must run before validateConfirmation, because process reads
	 * confirmBean without a null check.
	 */
	Logger logger;
	ServiceConfirmationInfoBean confirmBean;

	@Override
	public ServiceConfirmationInfoBean validateConfirmation() throws VasConfirmationException, MobeeException {
		process();
		return confirmBean;
	}

	public void process() throws VasConfirmationException, MobeeException {
		String custMobileNumber = confirmBean.getDoMobeeCustomer().getMobileNumber();
		String custId = confirmBean.getDoMobeeCustomer().getCustId();
		boolean isCustRegistered = MobileUtils.validateLoanRegistration(custMobileNumber, custId);
		if (isCustRegistered)
			createConfirmMsg();
		else {
			Map<String, String> templateParams = new HashMap<String, String>();
			templateParams = getCustParamsForTemplate();
			throw new MobeeException(StatusCodes.NOT_REGISTERED_ON_LOAN.getCode(),
					TemplateUtils.createMessage(MobeeMapUtils.getResponseMessage(confirmBean.getDoMobeeCustomer().getInstId()).getTemplate(
							StatusCodes.NOT_REGISTERED_ON_LOAN.getCode(), confirmBean.getServiceId(),
							confirmBean.getDoMobeeCustomer().getLangId(), confirmBean.getDoMobeeCustomer().getInstId()), templateParams));
		}
	}

	private Map<String, String> getCustParamsForTemplate() {
		Map<String, String> templateParam = new HashMap<String, String>();
		templateParam.put("customername", confirmBean.getDoMobeeCustomer().getCustName());
		return templateParam;
	}

	/**
	 * The template is filled from an empty map, so this class supplies no value for any
	 * placeholder in it.
	 */
	private void createConfirmMsg() throws MobeeException {
		Map<String, String> tempParam = new HashMap<String, String>();
		confirmBean.setConfirmationMessage(TemplateUtils.createConfirmationTemplateMessage(getConfirmMsg(confirmBean), tempParam));
	}

	public void setServiceConfirmationBean(ServiceConfirmationInfoBean confirmBean) {
		this.confirmBean = confirmBean;
	}

	public void setLog(Logger logger) {
		this.logger = logger;

	}

}
