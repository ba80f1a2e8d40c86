/*
 * Builds the confirmation message for borrowing from a chama, but first refuses the request if the
 * same customer already has a borrow request for that chama in process. After
 * setServiceConfirmationBean and setLog, validateConfirmation runs process and returns the same
 * bean. process reads the chama id and asks MobeeMapUtils whether a BORROW request by this
 * customer for that chama is in process. It then either builds the confirmation or throws a
 * MobeeException with the INPROGESS_TRANSACTION code. The exception text comes from the
 * institution's response template, filled with the customer's name.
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
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasConfirmation;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

public class BorrowFromChamaConfirm extends AbstractVasConfirmation{
	Logger logger;
	ServiceConfirmationInfoBean confirmBean;

	public ServiceConfirmationInfoBean validateConfirmation()
			throws VasConfirmationException, MobeeException {
		process();
		return confirmBean;
	}

	public void process() throws VasConfirmationException, MobeeException {
		Map<String, Object> paramMap = getParamMap(confirmBean);	
		String chamaId   = (String) paramMap.get(VasParamConstants.Chama.CHAMA_ID.getValue());		
		logger.info("ChamaId:"+chamaId);
		// A confirmation is built only when no borrow request is pending; a pending one ends the
		// flow with the exception below, so no second confirmation is produced for the same chama
		// and customer.
		if(!MobeeMapUtils.checkChamaRequestInProcessByAction(chamaId, confirmBean.getDoMobeeCustomer().getCustId(),Constants.ChamaAction.BORROW)){
		
			createConfirmMsg(paramMap);
		}else{
			Map<String, String> templateParams = new HashMap<String, String>();
			templateParams = getCustParamsForTemplate();		
			logger.info("Request already in process");
			// The message template is chosen by status code, service id, customer language and
			// institution, then filled with the customername value.
			throw new MobeeException(StatusCodes.INPROGESS_TRANSACTION.getCode() ,TemplateUtils.createMessage(MobeeMapUtils.getResponseMessage(confirmBean.getDoMobeeCustomer().getInstId()).getTemplate(StatusCodes.INPROGESS_TRANSACTION.getCode(),confirmBean.getServiceId(), confirmBean.getDoMobeeCustomer().getLangId(), confirmBean.getDoMobeeCustomer().getInstId()),templateParams));
		}
	}
	
	/**
	 * The only template value supplied is the customer's name, under the key "customername".
	 */
	private Map<String, String> getCustParamsForTemplate() {
		Map<String, String> templateParam = new HashMap<String, String>();
		templateParam.put("customername", confirmBean.getDoMobeeCustomer().getCustName());
		return templateParam;
	}
	
	private void createConfirmMsg(Map<String, Object> paramMap) throws MobeeException {
		
		Map<String, String> tempParam = new HashMap<String, String>();		
		// The chama id, source account and amount are copied from the request under their enum
		// constants' name() strings, while the chama name is added under CHAMA_NAME.getValue().
		tempParam.put(VasParamConstants.Chama.CHAMA_ID.name(), (String)paramMap.get(VasParamConstants.Chama.CHAMA_ID.name()));
		tempParam.put(VasParamConstants.Chama.CHAM_FAL.name(), (String)paramMap.get(VasParamConstants.Chama.CHAM_FAL.name()));
		tempParam.put(VasParamConstants.Chama.CHAMA_AMOUNT.name(), (String)paramMap.get(VasParamConstants.Chama.CHAMA_AMOUNT.name()));	
		// The chama name is looked up by the customer's institution and the chama id taken from
		// the request.
		tempParam.put(VasParamConstants.Chama.CHAMA_NAME.getValue(), AppConfigDbUtils.getChamaNameByChamaIdInstId(confirmBean.getDoMobeeCustomer().getInstId(), (String)paramMap.get(VasParamConstants.Chama.CHAMA_ID.name())));
		
		confirmBean.setConfirmationMessage(TemplateUtils.createConfirmationTemplateMessage(getConfirmMsg(confirmBean), tempParam));
	}
	
	public void setServiceConfirmationBean(
			ServiceConfirmationInfoBean confirmBean) {
		this.confirmBean = confirmBean;
	}

	public void setLog(Logger logger) {
		this.logger = logger;
		
	}
}
