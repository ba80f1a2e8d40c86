/*
 * Builds the confirmation message for receiving an MTCN transfer, after checking that terms and
 * conditions were accepted. process reads the alias, amount, MTCN code, origin country and
 * acceptance flag from the bean's parameter map. If the flag is not accepted, it throws
 * TC_NOT_ACCPTED with the institution's response template. Otherwise it sets the confirmation
 * message from the service template. Both messages are filled with the same four values, under the
 * keys they were read from.
 */
package com.ixterel.mobee.vas.confirmation.rw;

import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.VasConfirmationException;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasConfirmation;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

public class MtcnReceiverConfirm extends AbstractVasConfirmation {

	/**
	 * setServiceConfirmationBean must run before validateConfirmation, because process and both
	 * message builders use confirmBean without a null check.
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
		String aliasName = (String) (paramMap.get(VasParamConstants.MtcnParams.MTCN_FAL.getValue()));
		String amount = (String) (paramMap.get(VasParamConstants.MtcnParams.MTCN_AMOUNT.getValue()));
		String mtcnCode = (String) (paramMap.get(VasParamConstants.MtcnParams.MTCN_VALUE.getValue()));
		String originCountry = (String) (paramMap.get(VasParamConstants.MtcnParams.MTCN_ORGN_COUNTRY.getValue()));
		// Boolean.valueOf yields true only for the text true in any letter case, so a missing
		// flag, yes, or 1 all count as not accepted.
		Boolean tcOption = Boolean.valueOf((String) (paramMap.get(VasParamConstants.MtcnParams.MTCN_TC_OPTION.getValue())));
		if (!tcOption)
			throw new MobeeException(StatusCodes.TC_NOT_ACCPTED.getCode(), createResponseMsg(StatusCodes.TC_NOT_ACCPTED, amount, aliasName,
					mtcnCode, originCountry));
		createConfirmMsg(aliasName, amount, mtcnCode, originCountry, tcOption);
	}

	private void createConfirmMsg(String aliasName, String amount, String mtcnCode, String originCountry, Boolean tcOption)
			throws MobeeException {
		Map<String, String> tempParam = new HashMap<String, String>();

		tempParam.put(VasParamConstants.MtcnParams.MTCN_FAL.getValue(), aliasName);
		tempParam.put(VasParamConstants.MtcnParams.MTCN_AMOUNT.getValue(), amount);
		tempParam.put(VasParamConstants.MtcnParams.MTCN_ORGN_COUNTRY.getValue(), originCountry);
		tempParam.put(VasParamConstants.MtcnParams.MTCN_VALUE.getValue(), mtcnCode);

		confirmBean.setConfirmationMessage(TemplateUtils.createConfirmationTemplateMessage(getConfirmMsg(confirmBean), tempParam));
	}

	/**
	 * Looks up the response template by the given status code, service id, language id and
	 * institution id, then fills it with the four MTCN values.
	 */
	private String createResponseMsg(StatusCodes statusCodes, String amount, String aliasName, String mtcnCode, String originCountry)
			throws MobeeException {
		Map<String, String> tempParam = new HashMap<String, String>();
		tempParam.put(VasParamConstants.MtcnParams.MTCN_FAL.getValue(), aliasName);
		tempParam.put(VasParamConstants.MtcnParams.MTCN_AMOUNT.getValue(), amount);
		tempParam.put(VasParamConstants.MtcnParams.MTCN_ORGN_COUNTRY.getValue(), originCountry);
		tempParam.put(VasParamConstants.MtcnParams.MTCN_VALUE.getValue(), mtcnCode);
		return TemplateUtils.createMessage(MobeeMapUtils.getResponseMessage(confirmBean.getDoMobeeCustomer().getInstId()).getTemplate(
				statusCodes.getCode(), confirmBean.getServiceId(), confirmBean.getDoMobeeCustomer().getLangId(),
				confirmBean.getDoMobeeCustomer().getInstId()), tempParam);

	}

	public void setServiceConfirmationBean(ServiceConfirmationInfoBean confirmBean) {
		this.confirmBean = confirmBean;
	}

	public void setLog(Logger logger) {
		this.logger = logger;
	}

}
