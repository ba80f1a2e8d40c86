/*
 * Builds the confirmation prompt for an agency airtime purchase for the customer's own phone, and
 * only the amount from the request parameters goes into the template. validateConfirmation runs
 * process and returns the injected bean with the message set, so setServiceConfirmationBean has to
 * be called first.
 */
package com.ixterel.mobee.vas.confirmation.rw;

import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.VasConfirmationException;
import com.ixterel.mobee.vas.AbstractVasConfirmation;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

public class AgencyAirtimeOwnPhoneConfirm extends AbstractVasConfirmation{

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
		// The amount stays as the raw string from the parameters; nothing formats it before it is
		// placed in the template.
		String amount = (String)paramMap.get(VasParamConstants.Agency.Airtime.AGCY_AT_AMOUNT.getValue());
		createConfirmMsg(amount);
	}
	private void createConfirmMsg(String amount) throws MobeeException{
		Map<String, String> tempParam = new HashMap<String, String>();
		// The key is the same getValue string used to read the amount, so the template placeholder
		// must match that parameter name.
		tempParam.put(VasParamConstants.Agency.Airtime.AGCY_AT_AMOUNT.getValue(), amount);
		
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
