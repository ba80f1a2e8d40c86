/*
 * Builds the confirmation message for a scheduled loan payment, or rejects the request with a
 * templated error. validateConfirmation runs process on the injected bean. process reads the
 * amount and schedule date from the bean's parameter map, checks that the date is today or later,
 * and then checks loan registration by the customer's mobile number and customer id. Only a
 * registered customer gets a confirmation message set on the bean. Every failure is a
 * MobeeException whose text comes from the institution's response template, filled with the
 * customer name.
 */
package com.ixterel.mobee.vas.confirmation.rw;

import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.VasConfirmationException;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.MobileUtils;
import com.ixterel.mobee.vas.AbstractVasConfirmation;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

public class MobeeLoanSchedulePaymentConfirm extends AbstractVasConfirmation {

	/**
	 * Both fields are set through setLog and setServiceConfirmationBean, and must be set before
	 * validateConfirmation, because process and validateAndFormatDate use them without null
	 * checks.
	 */
	Logger logger;
	ServiceConfirmationInfoBean confirmBean;

	@Override
	public ServiceConfirmationInfoBean validateConfirmation() throws VasConfirmationException, MobeeException {
		process();
		return confirmBean;
	}

	public void process() throws VasConfirmationException, MobeeException {
		Map<String, Object> paramMap = getParamMap(confirmBean);
		String amount = (String) (paramMap.get(VasParamConstants.LoanParams.LOAN_AMOUNT.getValue()));
		String date = (String) (paramMap.get(VasParamConstants.LoanParams.LOAN_SCHEDULE_DATE.getValue()));
		// The date is checked before registration, so an unregistered customer with a bad date
		// gets INVALID_DATE rather than NOT_REGISTERED_ON_LOAN.
		String formatDate = validateAndFormatDate(date);

		String custMobileNumber = confirmBean.getDoMobeeCustomer().getMobileNumber();
		String custId = confirmBean.getDoMobeeCustomer().getCustId();
		boolean isCustRegistered = MobileUtils.validateLoanRegistration(custMobileNumber, custId);
		if (isCustRegistered)
			createConfirmMsg(amount, formatDate);
		else {
			Map<String, String> templateParams = new HashMap<String, String>();
			templateParams = getCustParamsForTemplate();
			// The error template is picked by status code, service id, language id and institution
			// id, and its only supplied value is customername.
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

	private String validateAndFormatDate(String date) throws MobeeException {
		logger.info("Schedule Date : " + date);
		try {
			// Parsing is lenient by default, so 32012030 rolls over to 01-Feb-2030 instead of
			// failing; a null or non-numeric date throws and lands in the catch below.
			SimpleDateFormat format = new SimpleDateFormat("ddMMyyyy");
			Date formattedate = format.parse(date);
			Calendar schedDate = Calendar.getInstance();
			schedDate.setTime(formattedate);

			// Formatting today and parsing it back drops the time of day, so both calendars sit at
			// midnight and a schedule date equal to today passes.
			Date currentDate = format.parse(format.format(new Date()));
			Calendar current = Calendar.getInstance();
			current.setTime(currentDate);

			if (current.before(schedDate) || schedDate.equals(current)) {
				// Do nothing
			} else {
				throw new MobeeException(StatusCodes.INVALID_DATE.getCode(), "Schedule Date should be in future");
			}
			// For example, 05032030 is returned as 05-Mar-2030, with the month name taken from the
			// default locale.
			SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MMM-yyyy");
			return displayFormat.format(formattedate);

		} catch (Exception e) {
			// This catch also receives the past-date MobeeException thrown above, so every date
			// failure reaches the caller as the templated INVALID_DATE message, not the plain
			// text.
			Map<String, String> templateParams = new HashMap<String, String>();
			templateParams = getCustParamsForTemplate();
			throw new MobeeException(StatusCodes.INVALID_DATE.getCode(),
					TemplateUtils.createMessage(MobeeMapUtils.getResponseMessage(confirmBean.getDoMobeeCustomer().getInstId()).getTemplate(
							StatusCodes.INVALID_DATE.getCode(), confirmBean.getServiceId(),
							confirmBean.getDoMobeeCustomer().getLangId(), confirmBean.getDoMobeeCustomer().getInstId()), templateParams));
		}

	}

	/**
	 * Fills the service's confirmation template with the raw amount and the display-formatted
	 * date, under the same keys used to read them.
	 */
	private void createConfirmMsg(String amount, String date) throws MobeeException {
		Map<String, String> tempParam = new HashMap<String, String>();
		tempParam.put(VasParamConstants.LoanParams.LOAN_AMOUNT.getValue(), amount);
		tempParam.put(VasParamConstants.LoanParams.LOAN_SCHEDULE_DATE.getValue(), date);
		confirmBean.setConfirmationMessage(TemplateUtils.createConfirmationTemplateMessage(getConfirmMsg(confirmBean), tempParam));
	}

	public void setServiceConfirmationBean(ServiceConfirmationInfoBean confirmBean) {
		this.confirmBean = confirmBean;
	}

	public void setLog(Logger logger) {
		this.logger = logger;

	}

}
