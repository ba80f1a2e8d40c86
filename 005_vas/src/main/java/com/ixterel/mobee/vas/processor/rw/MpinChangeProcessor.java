/*
 * Changes the PIN of whichever kind of user the request's channel belongs to. processRequest
 * applies commission and loyalty, then updateMpin picks one of four handlers from the end user
 * code: agent, customer, merchant teller or PC customer. Each handler hashes the new PIN, asks the
 * PIN status manager whether it is acceptable against the stored hash and PIN history, and rejects
 * it with PASSWORD_MATCHES_OLD otherwise. On acceptance it stores the new hash, clears the
 * forced-change flag, merges the entity and records the replaced hash in the history. The success
 * result is set only after updateMpin returns without throwing.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeAgent;
import com.ixterel.mobee.persist.entity.MobeeCustomer;
import com.ixterel.mobee.persist.entity.MobeeEnduser;
import com.ixterel.mobee.persist.entity.MobeePcCustomer;
import com.ixterel.mobee.persist.entity.MobeePinLog;
import com.ixterel.mobee.persist.entity.MobeeTeller;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;
import com.ixterel.security.MobeeSecurityException;

import org.slf4j.Logger;

public class MpinChangeProcessor extends AbstractVasProcessor {
	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;

	public ApplicationBean processRequest() throws TransactionException {
		
		
		try {
			
			try {
				
				// Commission and loyalty are resolved before any PIN is touched, so a failure
				// there leaves the stored PIN unchanged.
				appBean=getCommissionAndLoyality(appBean);
				updateMpin();
				appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
				appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
				appBean.getGenericServiceBean().setResultSet(
					new StringTypeResultSet(responseMsg.getGenericRespMsg(StatusCodes.SUCCESS, appBean)));	
				
			} catch (TransactionException tr) {
				throw tr;
			} catch (Exception e) {
				e.printStackTrace();
				throw new TransactionException(StatusCodes.FAILED.getCode(),
						responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL
								.getCode(), appBean), appBean);
			} 
		} catch(Throwable e){
			throw e;
		}
		return appBean;
	}
	
	
	/**
	 * The end user type comes from the request's channel id and is compared ignoring case. For
	 * example, a code of "merchant" selects tellerPin, and a code matching none of the four types
	 * fails with INVALID_END_USER.
	 */
	private void updateMpin() throws TransactionException, MobeeException, MobeeSecurityException{
		MobeeEnduser endUser=MobeeMapUtils.getMobeeEndUser(appBean.getGenericServiceBean().getChannelId());
		if(Constants.EndUserType.AGENCY.name().equalsIgnoreCase(endUser.getEnduserCode())){
				agentPin();
		}else if(Constants.EndUserType.CUSTOMER.name().equalsIgnoreCase(endUser.getEnduserCode())){
			custPin();
		}else if(Constants.EndUserType.MERCHANT.name().equalsIgnoreCase(endUser.getEnduserCode())){
			tellerPin();
		}else if(Constants.EndUserType.PCCUSTOMER.name().equalsIgnoreCase(endUser.getEnduserCode())){
			pcCustPin();
		}else{
			throw new TransactionException(StatusCodes.INVALID_END_USER.getCode(),appBean);
		}
	}
	
	/**
	 * Works on the teller inside the merchant bean; a merchant with no teller set would fail with
	 * an exception that processRequest reports as FAILED.
	 */
	private void tellerPin() throws TransactionException, MobeeSecurityException{
		
		MobeePinLog pinLog=AppConfigDbUtils.getMobeeTellerPinLog(appBean.getDoMobeeMerchant().getDoMobeeTeller().getId());
		String dbPassword=appBean.getDoMobeeMerchant().getDoMobeeTeller().getPin();
		// The new hash is derived from the request's customer id together with the new PIN, the
		// same way in all four handlers.
		String newHashPasswd=MobeeCoreUtils.getMobeeHash(appBean.getGenericServiceBean().getCustomerId(),appBean.getNewPin());	
		
		
		// A true result allows the change; false means the new hash is rejected against the
		// current one or the history in pinLog.
		if(AppBeanFactory.getMpinStatusManager().matchesOldPasswords(pinLog,dbPassword,newHashPasswd)){
			MobeeTeller mobeeTeller=appBean.getDoMobeeMerchant().getDoMobeeTeller();
			mobeeTeller.setPinChangedOn(AppConfigDbUtils.getCurrentDate());
			mobeeTeller.setPin(newHashPasswd);
			mobeeTeller.setForceChangePin(false);
			// Tellers also have firstLogin cleared, which the agent and PC customer handlers do
			// not touch.
			mobeeTeller.setFirstLogin(false);
			AppBeanFactory.getMobeeTellerHome().merge(mobeeTeller);
			// dbPassword was read before setPin, so it still holds the replaced hash and that is
			// what goes into the history. This update runs after the merge, so a failure here
			// leaves the new PIN saved.
			AppBeanFactory.getMpinStatusManager().updateOldPasswords(appBean.getDoMobeeMerchant().getDoMobeeTeller().getId(), pinLog,dbPassword,Constants.EndUserType.MERCHANT);
			sendLoyalty(appBean, appBean.getDoMobeeMerchant().getDoMobeeTeller().getPrefMobile());
		}else{
			throw new TransactionException(StatusCodes.PASSWORD_MATCHES_OLD.getCode(),
					responseMsg.getTransactionFailMsg(StatusCodes.PASSWORD_MATCHES_OLD
							.getCode(), appBean), appBean);	
		}
		
	}
	
	
	
	/**
	 * Same steps as tellerPin but for the customer entity, which also has ForeMostCust cleared.
	 */
	private void custPin() throws TransactionException, MobeeSecurityException{
		
		
		MobeePinLog pinLog=AppConfigDbUtils.getMobeeCustPinLog(appBean.getMobeeCustomer().getId());
		String dbPassword=appBean.getMobeeCustomer().getPin();
		String newHashPasswd=MobeeCoreUtils.getMobeeHash(appBean.getGenericServiceBean().getCustomerId(),appBean.getNewPin());	
		
		
		if(AppBeanFactory.getMpinStatusManager().matchesOldPasswords(pinLog,dbPassword,newHashPasswd)){
			MobeeCustomer mobeeCustomer=appBean.getMobeeCustomer();
			mobeeCustomer.setPinChangedOn(AppConfigDbUtils.getCurrentDate());
			mobeeCustomer.setPin(newHashPasswd);
			mobeeCustomer.setForceChangePin(false);
			mobeeCustomer.setForeMostCust(false);
			AppBeanFactory.getMobeeCustomerHome().merge(mobeeCustomer);
			AppBeanFactory.getMpinStatusManager().updateOldPasswords(appBean.getMobeeCustomer().getId(), pinLog,dbPassword,Constants.EndUserType.CUSTOMER);
			sendLoyalty(appBean, appBean.getMobeeCustomer().getPrefMobile());
		}  else{
			throw new TransactionException(StatusCodes.PASSWORD_MATCHES_OLD.getCode(),
					responseMsg.getTransactionFailMsg(StatusCodes.PASSWORD_MATCHES_OLD
							.getCode(), appBean), appBean);		
		}
		
	}
	
	
/**
 * Same steps for a PC customer; only the PIN date, hash and forced-change flag change.
 */
private void pcCustPin() throws TransactionException, MobeeSecurityException{
		
		
		MobeePinLog pinLog=AppConfigDbUtils.getMobeePcCustPinLog(appBean.getMobeePcCustomer().getId());
		String dbPassword=appBean.getMobeePcCustomer().getPin();
		String newHashPasswd=MobeeCoreUtils.getMobeeHash(appBean.getGenericServiceBean().getCustomerId(),appBean.getNewPin());	
		
		
		if(AppBeanFactory.getMpinStatusManager().matchesOldPasswords(pinLog,dbPassword,newHashPasswd)){
			MobeePcCustomer mobeepcCustomer=appBean.getMobeePcCustomer();
			mobeepcCustomer.setPinChangedOn(AppConfigDbUtils.getCurrentDate());
			mobeepcCustomer.setPin(newHashPasswd);
			mobeepcCustomer.setForceChangePin(false);
			
			AppBeanFactory.getMobeePcCustomerHome().merge(mobeepcCustomer);
			AppBeanFactory.getMpinStatusManager().updateOldPasswords(appBean.getMobeePcCustomer().getId(), pinLog,dbPassword,Constants.EndUserType.PCCUSTOMER);
			sendLoyalty(appBean, appBean.getMobeePcCustomer().getPrefMobile());
		}  else{
			throw new TransactionException(StatusCodes.PASSWORD_MATCHES_OLD.getCode(),
					responseMsg.getTransactionFailMsg(StatusCodes.PASSWORD_MATCHES_OLD
							.getCode(), appBean), appBean);		
		}
		
	}

	
	/**
	 * Same steps for the agent of the agency bean, with history recorded under the AGENCY user
	 * type.
	 */
	private void agentPin() throws TransactionException, MobeeSecurityException{
		MobeePinLog pinLog=AppConfigDbUtils.getMobeeAgentPinLog(appBean.getDoMobeeAgency().getDoMobeeAgent().getId());
		String dbPassword=appBean.getDoMobeeAgency().getDoMobeeAgent().getPin();
		String newHashPasswd=MobeeCoreUtils.getMobeeHash(appBean.getGenericServiceBean().getCustomerId(),appBean.getNewPin());	
		
		if(AppBeanFactory.getMpinStatusManager().matchesOldPasswords(pinLog,dbPassword,newHashPasswd)){
			MobeeAgent agentEntity=appBean.getDoMobeeAgency().getDoMobeeAgent();		
			agentEntity.setPinChangedOn(AppConfigDbUtils.getCurrentDate());
			agentEntity.setPin(newHashPasswd);
			agentEntity.setForceChangePin(false);
			AppBeanFactory.getMobeeAgentHome().merge(agentEntity);
			AppBeanFactory.getMpinStatusManager().updateOldPasswords(appBean.getDoMobeeAgency().getDoMobeeAgent().getId(), pinLog,dbPassword,Constants.EndUserType.AGENCY);
			sendLoyalty(appBean, appBean.getDoMobeeAgency().getDoMobeeAgent().getPrefMobile());
		}else{
			
			throw new TransactionException(StatusCodes.PASSWORD_MATCHES_OLD.getCode(),
					responseMsg.getTransactionFailMsg(StatusCodes.PASSWORD_MATCHES_OLD
							.getCode(), appBean), appBean);
		}
	}


	public void setApplicationBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}
	
	public void setResponseMessageCreator(ResponseMessage responseMsg) {
		this.responseMsg = responseMsg;
	}
	
	public void setLog(Logger logger) {
		this.logger = logger;
		
	}
	
	private void logAfterResponse() {
	}
	 
}
