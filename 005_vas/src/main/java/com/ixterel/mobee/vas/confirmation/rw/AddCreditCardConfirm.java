/*
 * Builds the confirmation prompt for registering a credit card, or refuses the request when the
 * card is already mapped. The caller injects the bean and logger through the two setters and then
 * calls validateConfirmation, which runs process and returns the same bean, now carrying the
 * confirmation message. process reads the card number from the bean's parameters and checks
 * whether it is already mapped. A new card goes on to createConfirmMsg; a known card raises a
 * MobeeException whose text is the institution's ACCOUNT_ALREADY_MAPPED template, filled with the
 * customer's name and card number.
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

public class AddCreditCardConfirm extends AbstractVasConfirmation{

	Logger logger;
	ServiceConfirmationInfoBean confirmBean;
	@Override
	public ServiceConfirmationInfoBean validateConfirmation()
			throws VasConfirmationException, MobeeException {
		process();
		return confirmBean;
	}

	public void process() throws VasConfirmationException, MobeeException{
		Map<String, Object> paramMap = super.getParamMap(confirmBean);
		String cardNumber = (String)paramMap.get(VasParamConstants.CreditCard.CARD_NUM.getValue());
		// the card number itself is not written to the log
		logger.info("cardNumber received");
		// For a card that is not yet mapped, the method ends here once the message is set; falling
		// through means the card exists and the request is refused.
		if(!MobeeMapUtils.checkCardExist(cardNumber)){
			createConfirmMsg(paramMap);
			return;
		}
		
		Map<String, String> templateParams = new HashMap();
		templateParams = getCustParamsForTemplate(cardNumber);
		logger.info("Already registered for mobee");
		// The template is picked by status code, service id, customer language and institution, so
		// each such combination needs its own template entry.
		throw new MobeeException(StatusCodes.ACCOUNT_ALREADY_MAPPED.getCode(),
				TemplateUtils.createMessage(
						MobeeMapUtils.getResponseMessage(confirmBean.getDoMobeeCustomer().getInstId()).getTemplate(StatusCodes.ACCOUNT_ALREADY_MAPPED.getCode(), 
								confirmBean.getServiceId(), 
								confirmBean.getDoMobeeCustomer().getLangId(), 
								confirmBean.getDoMobeeCustomer().getInstId()), 
								templateParams));
		
	}
	
	/**
	 * The keys "customername" and "creditcardno" have to match the placeholders in the
	 * already-mapped template.
	 */
	private Map<String, String> getCustParamsForTemplate(String cardNumber) {
		Map<String, String> templateParam = new HashMap();
		templateParam.put("customername", confirmBean.getDoMobeeCustomer().getCustName());
		templateParam.put("creditcardno", cardNumber);
		
		return templateParam;
	}

	/**
	 * These template parameters are keyed by the enum constant names rather than by getValue, so
	 * the placeholders in the confirmation template must use those names.
	 */
	private void createConfirmMsg(Map<String, Object> paramMap) throws MobeeException{
		Map<String, String> tempParam = new HashMap<String, String>();
		tempParam.put(VasParamConstants.CreditCard.CARD_ALIAS.name(), 
				(String)paramMap.get(VasParamConstants.CreditCard.CARD_ALIAS.name()));
		tempParam.put(VasParamConstants.CreditCard.CARD_NUM.name(), 
				(String)paramMap.get(VasParamConstants.CreditCard.CARD_NUM.name()));
		tempParam.put(VasParamConstants.CreditCard.CARD_ALIAS.name(), 
				(String)paramMap.get(VasParamConstants.CreditCard.CARD_ALIAS.name()));

		confirmBean.setConfirmationMessage(
				TemplateUtils.createConfirmationTemplateMessage(super.getConfirmMsg(confirmBean), tempParam));
	}

	public void setServiceConfirmationBean(
			ServiceConfirmationInfoBean aConfirmationBean) {
		this.confirmBean = aConfirmationBean;
		
	}

	public void setLog(Logger aLogger) {
		this.logger = aLogger;
	}
}
