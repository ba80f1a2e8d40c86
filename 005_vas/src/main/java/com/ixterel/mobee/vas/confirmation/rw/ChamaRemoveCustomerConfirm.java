/*
 * Checks that the mobile number in the request belongs to a member of the given chama who may be
 * removed, and writes the removal confirmation text onto the request bean. The caller sets the
 * bean and the logger first. validateConfirmation then runs process, which reads the chama id and
 * the member's mobile from the bean's parameters, finds the customer within the requester's
 * institution, then finds the membership record. Each failed check throws MobeeException with a
 * status code and a message built from the institution's template for the requester's language.
 * Officials never pass: their path always ends in an exception.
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
import com.ixterel.mobee.vas.AbstractVasConfirmation;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

public class ChamaRemoveCustomerConfirm extends AbstractVasConfirmation {
Logger logger;
/**
 * Request bean shared by every method here; process reads its parameters and requesting customer,
 * and the built message is written back onto it.
 */
ServiceConfirmationInfoBean confirmBean;


	/**
	 * Requires setServiceConfirmationBean to have been called first; returns that same bean
	 * carrying the confirmation message, or passes on the exception from process.
	 */
	@Override
	public ServiceConfirmationInfoBean validateConfirmation() throws VasConfirmationException, MobeeException {
		process();
		return  confirmBean;
	}

	@Override
	public void process() throws VasConfirmationException, MobeeException {
		Map<String, Object> paramMap = getParamMap(confirmBean);
		String chamaId = (String) paramMap.get(VasParamConstants.Chama.CHAMA_ID.getValue());
		String chamaCustMobile = (String) paramMap.get(VasParamConstants.Chama.CHAMA_CUST_MOBILE.getValue());
		logger.info("chamaId:" +chamaId);
		//Check if customer exists for given mobile
		MobeeCustomer custInstance = AppBeanFactory.getMobeeCustomerGenericHome().getMobeeCustomerByMobileInstId(chamaCustMobile, confirmBean.getDoMobeeCustomer().getInstId());
		// No customer with that mobile in the requester's institution stops the flow before the
		// membership lookup, which needs the customer's id.
		if (custInstance == null) {
			throw new MobeeException(StatusCodes.INVALID_MOBILE_NUMBER.getCode(), 
					TemplateUtils.createMessage(MobeeMapUtils.getResponseMessage(confirmBean.getDoMobeeCustomer().getInstId()).getTemplate(StatusCodes.INVALID_MOBILE_NUMBER.getCode(), confirmBean.getServiceId(), 
							confirmBean.getDoMobeeCustomer().getLangId(), confirmBean.getDoMobeeCustomer().getInstId()), getCustParamsForTemplate()));
		}
		
		//Get Customer details for validation
		MobeeChamaCustomer chamaCust = AppConfigDbUtils.getChamaCustByChamaIdAndCustId(chamaId, custInstance.getId());
		// The customer exists but has no membership record for this chama id.
		if (chamaCust == null) {
			throw new MobeeException(StatusCodes.NOT_REG_FOR_CHAMA.getCode(), 
					TemplateUtils.createMessage(MobeeMapUtils.getResponseMessage(confirmBean.getDoMobeeCustomer().getInstId()).getTemplate(StatusCodes.NOT_REG_FOR_CHAMA.getCode(), confirmBean.getServiceId(), 
							confirmBean.getDoMobeeCustomer().getLangId(), confirmBean.getDoMobeeCustomer().getInstId()), getCustParamsForTemplate()));
		}
		
		//An official can't be removed directly; reject, or report a delete request already in process
		if (chamaCust.isOfficial()) {
			// When this check returns false, a confirmation message is still set on the bean
			// before NO_AUTH_OPERATION is thrown; when it returns true, the request is reported as
			// already in progress instead.
			if(!MobeeMapUtils.checkChamaRequestInProcessByAction(chamaId, custInstance.getCustId(), Constants.ChamaAction.DELETE_MEMBER)){
				createConfirmMsg(paramMap, custInstance.getFirstName());
				throw new MobeeException(StatusCodes.NO_AUTH_OPERATION.getCode(), 
						TemplateUtils.createMessage(MobeeMapUtils.getResponseMessage(confirmBean.getDoMobeeCustomer().getInstId()).getTemplate(StatusCodes.NO_AUTH_OPERATION.getCode(), confirmBean.getServiceId(), 
								confirmBean.getDoMobeeCustomer().getLangId(), confirmBean.getDoMobeeCustomer().getInstId()), getCustParamsForTemplate()));
			}
			throw new MobeeException(StatusCodes.INPROGESS_TRANSACTION.getCode(), 
					TemplateUtils.createMessage(MobeeMapUtils.getResponseMessage(confirmBean.getDoMobeeCustomer().getInstId()).getTemplate(StatusCodes.INPROGESS_TRANSACTION.getCode(), confirmBean.getServiceId(), 
							confirmBean.getDoMobeeCustomer().getLangId(), confirmBean.getDoMobeeCustomer().getInstId()), getCustParamsForTemplate()));
		}

		// Reached only for a registered member who is not an official.
		createConfirmMsg(paramMap, custInstance.getFirstName());
	}
	
	/**
	 * Template values for the error messages: the requester's name under customername and the
	 * member's mobile under its parameter key, read again from the bean.
	 */
	private Map<String, String> getCustParamsForTemplate() {
		Map<String, String> templateParam = new HashMap<String, String>();
		templateParam.put("customername", confirmBean.getDoMobeeCustomer().getCustName());
		templateParam.put(VasParamConstants.Chama.CHAMA_CUST_MOBILE.getValue(), (String)getParamMap(confirmBean).get(VasParamConstants.Chama.CHAMA_CUST_MOBILE.getValue()));
		return templateParam;
	}
	
	/**
	 * Fills the chama name from a configuration lookup by institution id and chama id, plus the
	 * member's first name and mobile, then renders the service's confirmation template into the
	 * bean.
	 */
	private void createConfirmMsg(Map<String, Object> paramMap, String custname) throws MobeeException {
		Map<String, String> tempParam = new HashMap<String, String>();
		tempParam.put(VasParamConstants.Chama.CHAMA_NAME.getValue(), AppConfigDbUtils.getChamaNameByChamaIdInstId(confirmBean.getDoMobeeCustomer().getInstId(), (String)paramMap.get(VasParamConstants.Chama.CHAMA_ID.name())));
		tempParam.put(VasParamConstants.Chama.CHAMA_CUST_NAME.name(), custname);
		tempParam.put(VasParamConstants.Chama.CHAMA_CUST_MOBILE.name(), (String)(paramMap.get(VasParamConstants.Chama.CHAMA_CUST_MOBILE.getValue())));
		confirmBean.setConfirmationMessage(TemplateUtils.createConfirmationTemplateMessage(getConfirmMsg(confirmBean), tempParam));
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
