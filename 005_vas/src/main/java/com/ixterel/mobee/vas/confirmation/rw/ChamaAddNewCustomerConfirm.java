/*
 * Checks a request to add a customer to a chama and, if it passes, builds the confirmation message
 * shown before the add goes ahead. validateConfirmation calls process, which works on the bean
 * stored by setServiceConfirmationBean, so that setter must be called first. process resolves the
 * entered mobile to a customer of the requester's institution. It then throws a MobeeException
 * with a templated message if no customer matches, if that customer is already linked to the
 * chama, or if an add-member request for them is already in progress. Otherwise it writes the
 * confirmation message onto the bean.
 */
package com.ixterel.mobee.vas.confirmation.rw;

import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.VasConfirmationException;
import com.ixterel.mobee.persist.entity.MobeeChamaCustomer;
import com.ixterel.mobee.persist.entity.MobeeCustomer;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.MobileUtils;
import com.ixterel.mobee.vas.AbstractVasConfirmation;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

public class ChamaAddNewCustomerConfirm extends AbstractVasConfirmation {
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
		Map<String, Object> paramMap = getParamMap(confirmBean);
		String chamaId = (String) paramMap.get(VasParamConstants.Chama.CHAMA_ID
				.getValue());
		// The entered mobile goes through MobileUtils.getValidMobile with the requester's
		// institution id, and the customer lookup below is limited to that same institution.
		String chamaCustMobile = MobileUtils.getValidMobile(confirmBean
				.getDoMobeeCustomer().getInstId(), (String) paramMap
				.get(VasParamConstants.Chama.CHAMA_CUST_MOBILE.getValue()));
		MobeeCustomer custInstance = AppBeanFactory
				.getMobeeCustomerGenericHome().getMobeeCustomerByMobileInstId(
						chamaCustMobile, confirmBean.getDoMobeeCustomer()
								.getInstId());
		if (custInstance == null) {
			throw new MobeeException(StatusCodes.INVALID_MOBILE_NUMBER
					.getCode(), TemplateUtils.createMessage(
					MobeeMapUtils.getResponseMessage(
							confirmBean.getDoMobeeCustomer().getInstId())
							.getTemplate(
									StatusCodes.INVALID_MOBILE_NUMBER
											.getCode(), confirmBean
											.getServiceId(), confirmBean
											.getDoMobeeCustomer().getLangId(),
									confirmBean.getDoMobeeCustomer()
											.getInstId()), getCustParamsForTemplate()));
		}
		// The membership check uses the customer's getId, while the in-progress check below uses
		// getCustId.
		MobeeChamaCustomer chamaCust = AppConfigDbUtils
				.getChamaCustByChamaIdAndCustId(chamaId, custInstance.getId());
		if (chamaCust != null) {
			throw new MobeeException(StatusCodes.CUSTOMER_ALREADYEXIST
					.getCode(), TemplateUtils.createMessage(
					MobeeMapUtils.getResponseMessage(
							confirmBean.getDoMobeeCustomer().getInstId())
							.getTemplate(
									StatusCodes.CUSTOMER_ALREADYEXIST
											.getCode(), confirmBean
											.getServiceId(), confirmBean
											.getDoMobeeCustomer().getLangId(),
									confirmBean.getDoMobeeCustomer()
											.getInstId()), getCustParamsForTemplate()));
		}
		// The confirmation message is built only when no ADD_MEMBER request for this chama and
		// customer is in progress. The early return leaves the bean with the message set.
		if (!MobeeMapUtils.checkChamaRequestInProcessByAction(chamaId,
				custInstance.getCustId(), Constants.ChamaAction.ADD_MEMBER)) {
			createConfirmMsg(paramMap,custInstance.getFirstName());
			return;
		} else {
			throw new MobeeException(StatusCodes.INPROGESS_TRANSACTION
					.getCode(), TemplateUtils.createMessage(
					MobeeMapUtils.getResponseMessage(
							confirmBean.getDoMobeeCustomer().getInstId())
							.getTemplate(
									StatusCodes.INPROGESS_TRANSACTION
											.getCode(), confirmBean
											.getServiceId(), confirmBean
											.getDoMobeeCustomer().getLangId(),
									confirmBean.getDoMobeeCustomer()
											.getInstId()), getCustParamsForTemplate()));
		}
	}

	/**
	 * Builds the template values for the error messages: the requester's name under "customername"
	 * and the mobile exactly as entered, not the normalised one. It reads the param map again from
	 * the bean on each call.
	 */
	private Map<String, String> getCustParamsForTemplate(){
		Map<String, String> templateParam=new HashMap<String, String>();
		templateParam.put("customername",confirmBean.getDoMobeeCustomer().getCustName());
		templateParam.put(VasParamConstants.Chama.CHAMA_CUST_MOBILE.getValue(), 
				(String)getParamMap(confirmBean).get(VasParamConstants.Chama.CHAMA_CUST_MOBILE.getValue()));
		return templateParam;
	}
	
	/**
	 * Fills the confirmation template with three values: the chama name looked up by institution
	 * and chama id, the new member's first name passed in by process, and the entered mobile. It
	 * stores the result on the bean as its confirmation message.
	 */
	private void createConfirmMsg(Map<String, Object> paramMap,String custname) throws MobeeException {
		Map<String, String> tempParam = new HashMap<String, String>();	
		tempParam.put(VasParamConstants.Chama.CHAMA_NAME.getValue(), AppConfigDbUtils.getChamaNameByChamaIdInstId(confirmBean.getDoMobeeCustomer().getInstId(),
				(String)paramMap.get(VasParamConstants.Chama.CHAMA_ID.name())));
		tempParam.put(VasParamConstants.Chama.CHAMA_CUST_NAME.name(), custname);
		tempParam.put(VasParamConstants.Chama.CHAMA_CUST_MOBILE.name(), (String)paramMap.get(VasParamConstants.Chama.CHAMA_CUST_MOBILE.getValue()));
		confirmBean.setConfirmationMessage(TemplateUtils.createConfirmationTemplateMessage(
				getConfirmMsg(confirmBean), tempParam));
	}

	public void setServiceConfirmationBean(
			ServiceConfirmationInfoBean confirmBean) {
		this.confirmBean = confirmBean;
	}

	public void setLog(Logger logger) {
		this.logger = logger;
	}

}
