/*
 * Confirms a cash withdrawal against a cash reference created for a non-registered receiver, and
 * builds the text shown to the user before the withdrawal goes ahead. validateConfirmation runs
 * process, which reads the reference and the sender mobile from the request parameters and looks
 * the reference up through the e-cash manager. Missing or locked references are rejected;
 * otherwise the confirmation template is filled from the stored cash record. Everything works on
 * the shared confirmBean, so setServiceConfirmationBean must be called before
 * validateConfirmation.
 */
package com.ixterel.mobee.vas.confirmation.rw;

import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.VasConfirmationException;
import com.ixterel.mobee.persist.entity.MobeeCash;
import com.ixterel.mobee.utils.MobileUtils;
import com.ixterel.mobee.vas.AbstractVasConfirmation;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

public class M2MCashWithdrawalConfirm extends AbstractVasConfirmation{

	Logger logger; 
	/**
	 * Request context set by setServiceConfirmationBean; it supplies the parameters, the customer
	 * and the institution, and receives the confirmation message.
	 */
	ServiceConfirmationInfoBean confirmBean;
	
	/**
	 * Returns the same bean it was given, now carrying the confirmation message; on a rejected
	 * reference an exception is thrown instead and no message is set.
	 */
	public ServiceConfirmationInfoBean validateConfirmation() throws VasConfirmationException, MobeeException {
		process();
		return confirmBean;
	}

	public void process() throws VasConfirmationException, MobeeException {
		Map<String,Object> paramMap=getParamMap(confirmBean);
		String authCode =(String)paramMap.get(VasParamConstants.M2MCashWithdrawal.MTMW_CASHOUT_CASHREFNO.getValue());
		// The sender mobile is passed through MobileUtils.getValidMobile with the customer's
		// institution id before it is used in the lookup.
		String senderMobile =MobileUtils.getValidMobile(confirmBean.getDoMobeeCustomer().getInstId(),(String)paramMap.get(VasParamConstants.M2MCashWithdrawal.MTMW_SENDER_MOBILE.getValue()));
		validateCashReference(authCode,senderMobile);
	}

	
	private void validateCashReference(String authCode,
			String senderMobile) throws VasConfirmationException, MobeeException {
		// The lookup is scoped to the institution and the non-customer user type; a null result
		// ends in INVALID_CASH_REFERENCE.
		MobeeCash mobeeCash=AppBeanFactory.getECashManager().validateNonRegCashRef(authCode,senderMobile,confirmBean.getDoMobeeCustomer().getInstId(),Constants.EndUserType.NONCUSTOMER);
		if(mobeeCash==null){
			throw new VasConfirmationException(StatusCodes.INVALID_CASH_REFERENCE,confirmBean);
		}else if(Constants.Global.LOCK.getValue().equals(mobeeCash.getStatus())){
			throw new VasConfirmationException(StatusCodes.CASH_REFERENCE_IN_PROCESSING,confirmBean);
		}
		createConfirmMsg(authCode,mobeeCash);
	}
	
	
	private void createConfirmMsg(String authCode, MobeeCash mobeeCash) throws MobeeException {
		Map<String,String> tempParam = new HashMap<String,String>();
		tempParam.put(VasParamConstants.M2MCashWithdrawal.MTMW_CASHOUT_CASHREFNO.getValue(),authCode);
		// Amount, receiver and sender details come from the stored cash record rather than the
		// request, under the cash-transfer parameter names; only the customer name is taken from
		// the current customer.
		tempParam.put(VasParamConstants.M2MCashTransfer.MTMT_AMOUNT.getValue(), mobeeCash.getAmount());
		tempParam.put(VasParamConstants.M2MCashTransfer.MTMT_NATIONAL_ID.getValue(),mobeeCash.getIdentityProof());
		tempParam.put(VasParamConstants.M2MCashTransfer.MTMT_REC_MOBILE_NUMBER.getValue(),mobeeCash.getReceiverMobile());
		tempParam.put(VasParamConstants.M2MCashTransfer.MTMT_REC_NAME.getValue(),mobeeCash.getReceiverName());
		tempParam.put(VasParamConstants.ConfirmationParam.CUSTOMER_NAME.getValue(),this.confirmBean.getDoMobeeCustomer().getCustName());
		tempParam.put(VasParamConstants.M2MCashTransfer.MTMT_SENDR_MOBILE_NUMBER.getValue(),mobeeCash.getSenderMobile());
		tempParam.put(VasParamConstants.M2MCashTransfer.MTMT_SENDER_NAME.getValue(), mobeeCash.getCustomerName());
		confirmBean.setConfirmationMessage(TemplateUtils.createConfirmationTemplateMessage(getConfirmMsg(confirmBean),tempParam));
	}
	

	public void setLog(Logger logger) {
		this.logger=logger;
	}

	public void setServiceConfirmationBean(ServiceConfirmationInfoBean confirmBean) {
		this.confirmBean=confirmBean;
		
	}
}
