/*
 * Looks up cash-withdrawal references and moves them through a lock, unlock and close cycle,
 * saving each change through the cash home's merge. The lock methods load or receive a record and
 * reject it if its status already equals the lock value. Otherwise they stamp the agent or
 * terminal, the lock status and the current date, and keep the merged copy on the application
 * bean. unLockMobeeCash and closeMobeeCash later rewrite that record's status, and the close step
 * also records the cash-out mode and the transaction log id. The lock methods are synchronized on
 * the manager instance, so their check-then-set runs one at a time only among callers sharing that
 * instance.
 */
package com.ixterel.mobee.handlers;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants.EndUserType;
import com.ixterel.mobee.constants.Constants.Global;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeCash;
import com.ixterel.mobee.utils.MobeeCoreUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ECashManager {
	
	private static Logger _log = LoggerFactory.getLogger(CustomerAuthHandler.class);

	/**
	 * Registered-customer lookup by reference, sender mobile, institution and agent code; it only
	 * delegates and changes no status.
	 */
	public MobeeCash validateRegCashRef(
			String cashRefNo, String senderMobile, Long instId, String agentCode, EndUserType endUser) {
		return AppBeanFactory.getMobeeAgentGenericHome().getMobeeCashByCashRef(cashRefNo, senderMobile, instId, agentCode, endUser);
	}
	
	/**
	 * Non-registered lookup with no agent code; the end user type is passed on by its enum name.
	 */
	public MobeeCash validateNonRegCashRef(String authCode, String senderMobile, Long instId, EndUserType endUuser) {
		return AppBeanFactory.getMobeeAgentGenericHome().getNonBankCashReference(authCode, senderMobile, instId, endUuser.name());
	}	
	
	/**
	 * Locks a customer reference tied to the agency code. A null lookup throws
	 * INVALID_CASH_REFERENCE, and a record already in lock status throws UNSUCCESSFUL, so a second
	 * agent is turned away until the status changes.
	 */
	public synchronized ApplicationBean lockCashWithdrawal(ApplicationBean appBean) 
			throws TransactionException { 
				
		MobeeCash mobeeCash = AppBeanFactory.getMobeeAgentGenericHome().getMobeeCashByCashRef(
				appBean.getDoMobeeCash().getCashRefNo(),
				appBean.getDoMobeeCash().getSenderMobile(), 
				appBean.getInstId(), appBean.getDoMobeeAgency().getAgencyCode(), EndUserType.CUSTOMER); 
		if(mobeeCash == null ) {
			throw new TransactionException(StatusCodes.INVALID_CASH_REFERENCE.getCode(), 
					MobeeCoreUtils.getTransactionFailMsg(StatusCodes.INVALID_CASH_REFERENCE, appBean), appBean);
		}
		if(Global.LOCK.getValue().equals(mobeeCash.getStatus()))
			throw new TransactionException(StatusCodes.UNSUCCESSFUL.getCode(), 
					"Reference number is already in processing with other Agent,Try again after some time",appBean);
		mobeeCash.setAgentId(appBean.getDoMobeeAgency().getDoMobeeAgent().getAgentId());
		mobeeCash.setStatus(Global.LOCK.getValue());
		mobeeCash.setLastWithDrawnOn(AppConfigDbUtils.getCurrentDate());
		// The merged result, not the loaded object, is kept on the bean, so later steps such as
		// closeMobeeCash update the persisted copy.
		appBean.getDoMobeeCash().setMobeeCash(AppBeanFactory.getMobeeCashHome().merge(mobeeCash));	
		// The beneficiary is set to the record's source account, read from that merged copy.
		appBean.setBenfiMobileOrAcct(appBean.getDoMobeeCash().getMobeeCash().getFromAcctNo());
		return appBean;
	}
	
	/**
	 * Same check-then-lock steps for a non-customer reference, found without an agent code; unlike
	 * the customer variant, it sets no beneficiary.
	 */
	public synchronized ApplicationBean lockECashRef(ApplicationBean appBean) 
			throws TransactionException {       
		_log.info("CASHREF>>>>>>>>>>>> "+appBean.getDoMobeeCash().getCashRefNo()); 
		
		MobeeCash mobeeCash = AppBeanFactory.getMobeeAgentGenericHome().getNonBankCashReference(
				appBean.getDoMobeeCash().getCashRefNo(),
				appBean.getDoMobeeCash().getSenderMobile(), 
				appBean.getInstId(), EndUserType.NONCUSTOMER.name()); 
		if(mobeeCash == null ) {
			throw new TransactionException(StatusCodes.INVALID_CASH_REFERENCE.getCode(), 
					MobeeCoreUtils.getTransactionFailMsg(StatusCodes.INVALID_CASH_REFERENCE, appBean), appBean);
		}
		if(Global.LOCK.getValue().equals(mobeeCash.getStatus()))
			throw new TransactionException(StatusCodes.UNSUCCESSFUL.getCode(), 
					"Reference number is already in processing with other Agent,Try again after some time",appBean);
		mobeeCash.setAgentId(appBean.getDoMobeeAgency().getDoMobeeAgent().getAgentId());
		mobeeCash.setStatus(Global.LOCK.getValue());
		mobeeCash.setLastWithDrawnOn(AppConfigDbUtils.getCurrentDate());
		appBean.getDoMobeeCash().setMobeeCash(AppBeanFactory.getMobeeCashHome().merge(mobeeCash));	
		return appBean;
	}	
	
	
	/**
	 * Terminal variant: the caller passes in a record that is already loaded, so no lookup or null
	 * check happens here, and mobeeCash must not be null.
	 */
	public synchronized ApplicationBean lockECashRef(ApplicationBean appBean, MobeeCash mobeeCash, String entityType) 
			throws TransactionException {       
		_log.info("CASHREF>>>>>>>>>>>> "+appBean.getDoMobeeCash().getCashRefNo()); 
		
		if(Global.LOCK.getValue().equals(mobeeCash.getStatus()))
			throw new TransactionException(StatusCodes.UNSUCCESSFUL.getCode(), 
					"Reference number is already in processing with other Terminal,Try again after some time",appBean);
		// Prefer the cash-out terminal; fall back to the ATM network id
		mobeeCash.setAtmTerminalId(appBean.getCashOutTerminal() != null ? appBean.getCashOutTerminal() : appBean.getAtmNetworkId());
		mobeeCash.setStatus(Global.LOCK.getValue());
		mobeeCash.setLastWithDrawnOn(AppConfigDbUtils.getCurrentDate());
		appBean.getDoMobeeCash().setMobeeCash(AppBeanFactory.getMobeeCashHome().merge(mobeeCash));	
		return appBean;
	}		
	

	
	/**
	 * Any failure during the merge is only logged, so the caller gets no sign that the new status
	 * was not saved.
	 */
	public void unLockMobeeCash(MobeeCash mobeeCash, String status) {
		try{
			mobeeCash.setStatus(status);
			AppBeanFactory.getMobeeCashHome().merge(mobeeCash);
		}catch(Exception e) {
			_log.error(e.getMessage());
		}
	}
	
	
	/**
	 * Needs a record already placed on the bean by a lock method and a transaction log that has an
	 * id; marks the record closed and links that log as its end transaction.
	 */
	public void closeMobeeCash(ApplicationBean appBean, String cashOutMode) throws MobeeException {
		MobeeCash mobeeCash = appBean.getDoMobeeCash().getMobeeCash();		 
		mobeeCash.setCashOutMode(cashOutMode);
		mobeeCash.setLastWithDrawnOn(AppConfigDbUtils.getCurrentDate());
		mobeeCash.setStatus(Global.CLOSED.getValue());
		mobeeCash.setEndTrId(appBean.getMobeeTrLog().getId());
		AppBeanFactory.getMobeeCashHome().merge(mobeeCash);
	}
	
}
