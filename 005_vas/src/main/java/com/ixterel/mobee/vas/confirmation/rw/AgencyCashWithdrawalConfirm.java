/*
 * Checks a cash reference presented at an agent for withdrawal and builds the confirmation text.
 * process reads the auth code and the sender mobile and normalises the mobile.
 * validateCashReference finds the agency of the bean's customer and asks the e-cash manager to
 * match the reference against that agency's trade code. It rejects a reference that is missing,
 * expired or locked, and only when all three checks pass does createConfirmMsg fill the template
 * from the stored cash record. The bean set through setServiceConfirmationBean is read and written
 * by every step, so it must be set before validateConfirmation is called.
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
import com.ixterel.mobee.persist.entity.MobeeAgency;
import com.ixterel.mobee.persist.entity.MobeeCash;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.MobileUtils;
import com.ixterel.mobee.vas.AbstractVasConfirmation;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

public class AgencyCashWithdrawalConfirm extends AbstractVasConfirmation {
	Logger logger;
	
	ServiceConfirmationInfoBean confirmBean;
	
	@Override
	public ServiceConfirmationInfoBean validateConfirmation() throws VasConfirmationException, MobeeException {
		process();
		return confirmBean;
	}

	@Override
	public void process() throws VasConfirmationException, MobeeException {
		Map paramMap = getParamMap(confirmBean);

		String authCode = (String) paramMap.get(VasParamConstants.Agency.WithDrawMoney.AGCY_WITHDRAW_MONEY_AUTH_CODE.getValue());
		// The sender mobile is normalised for the institution before the lookup, so that its
		// format matches the way the number is stored on the cash record.
		String senderMobile = MobileUtils.getValidMobile(confirmBean.getDoMobeeCustomer().getInstId(), (String) paramMap.get(VasParamConstants.Agency.WithDrawMoney.AGCY_WITHDRAW_MONEY_SENDER_MOBILE.getValue()));
        
        validateCashReference(authCode,senderMobile);
        
        
	}

	private void validateCashReference(String authCode,String senderMobile) throws VasConfirmationException, MobeeException {
		// The bean's customer id is used as the agent id, and the agency found for it provides the
		// trade code that limits which cash references can match.
		MobeeAgency agency = AppConfigDbUtils.getMobeeAgencyByAgentId(confirmBean.getDoMobeeCustomer().getCustId(), confirmBean.getDoMobeeCustomer().getInstId());
		System.out.println("agency code::"+agency.getTrdCode());
		MobeeCash mobeeCash = AppBeanFactory.getECashManager().validateRegCashRef(authCode,
                senderMobile,
                confirmBean.getDoMobeeCustomer().getInstId(),
                agency.getTrdCode(),
                Constants.EndUserType.CUSTOMER);
        // The null check comes first so the later checks can safely read the record. The expiry
        // check comes before the lock check, so a reference that is both expired and locked is
        // released as EXPIRED instead of being reported as in processing.
        if (mobeeCash == null) {
            throw new VasConfirmationException(StatusCodes.INVALID_CASH_REFERENCE, confirmBean,
                    MobeeMapUtils.getStatusDesc(StatusCodes.INVALID_CASH_REFERENCE));
        }
        else if(MobeeCoreUtils.isCashReferenceExpired(mobeeCash, confirmBean.getServiceId(), confirmBean.getDoMobeeCustomer().getInstId()))
        {
            // This is the only branch that changes stored state: the record is unlocked with the
            // EXPIRED status before the exception is thrown.
            AppBeanFactory.getECashManager().unLockMobeeCash(mobeeCash, Constants.Global.EXPIRED.getValue());
            throw new VasConfirmationException(StatusCodes.CASH_REFERENCE_EXPIRED, confirmBean,
                    MobeeMapUtils.getStatusDesc(StatusCodes.INVALID_CASH_REFERENCE));
        }
        else if (Constants.Global.LOCK.getValue().equals(mobeeCash.getStatus())) {
            throw new VasConfirmationException(StatusCodes.CASH_REFERENCE_IN_PROCESSING, confirmBean,
                    MobeeMapUtils.getStatusDesc(StatusCodes.INVALID_CASH_REFERENCE));
        }       
        // Reached only when the record exists, has not expired and is not locked.
        createConfirmMsg(authCode, mobeeCash);
	}
	private void createConfirmMsg(String authCode, MobeeCash mobeeCash) throws MobeeException
	{
	       Map tempParam = new HashMap();
	       tempParam.put(VasParamConstants.Agency.WithDrawMoney.AGCY_WITHDRAW_MONEY_AUTH_CODE.getValue(), authCode);
	       // The message values come from the stored cash record, not from the request, so the
	       // sender mobile shown is the one on record.
	       tempParam.put(VasParamConstants.Agency.WithDrawMoney.AGCY_WITHDRAW_MONEY_SENDER_MOBILE.getValue(), mobeeCash.getSenderMobile());
	       tempParam.put(VasParamConstants.ConfirmationParam.AMOUNT.getValue(), mobeeCash.getAmount());
	       tempParam.put(VasParamConstants.ConfirmationParam.CUSTOMER_NAME.getValue(), mobeeCash.getCustomerName());
	       tempParam.put(VasParamConstants.ConfirmationParam.MOBILE_NUMBER.getValue(), mobeeCash.getReceiverMobile());
	       tempParam.put(VasParamConstants.ConfirmationParam.IDENTITY_PROOF.getValue(), mobeeCash.getIdentityProof());
	       confirmBean.setConfirmationMessage(TemplateUtils.createConfirmationTemplateMessage(getConfirmMsg(confirmBean),
	        		tempParam));
	}
	@Override
	public void setLog(Logger logger) {
		this.logger = logger;
	}
	
	@Override
	public void setServiceConfirmationBean(ServiceConfirmationInfoBean confirmBean) {
		this.confirmBean = confirmBean;
	}

}
