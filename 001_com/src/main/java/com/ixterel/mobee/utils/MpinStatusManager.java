/*
 * Tracks PIN login failures and PIN changes for three kinds of end user: MobeeCustomer, MobeeAgent
 * and MobeePcCustomer. The failure methods add one to the stored attempt count, mark the user
 * blocked once the count reaches three, and persist the result through the generic homes. The
 * changePassword overloads hash the new PIN and reject it through matchesOldPasswords if it equals
 * the current PIN or any PIN in the history log. Otherwise they save the new PIN, fill the reply
 * bean and then call updateOldPasswords, which pushes the replaced PIN into the history.
 */
package com.ixterel.mobee.utils;

import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.ChangePasswordBean;
import com.ixterel.mobee.channel.util.beans.LoginBean;
import com.ixterel.mobee.channel.util.data.DoMobeeCustomer;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.AuthenticationFailedException;
import com.ixterel.mobee.handlers.DataSourceElementManager;
import com.ixterel.mobee.persist.dao.MobeePinLogHome;
import com.ixterel.mobee.persist.entity.MobeeAgent;
import com.ixterel.mobee.persist.entity.MobeeCustProfile;
import com.ixterel.mobee.persist.entity.MobeeCustomer;
import com.ixterel.mobee.persist.entity.MobeePcCustomer;
import com.ixterel.mobee.persist.entity.MobeePinLog;
import com.ixterel.security.MobeeSecurityException;

import java.util.HashMap;

import org.hibernate.engine.jdbc.NonContextualLobCreator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MpinStatusManager {
	
	private static Logger _log = LoggerFactory.getLogger(MpinStatusManager.class);
	
	/**
	 * Worked numbers: a stored retry count of 1 becomes 2 and the customer stays unblocked, while
	 * a stored 2 becomes 3 and blocks. The incremented count is written back in both cases. Any
	 * exception is printed and swallowed, so the caller gets whatever flag had been set before the
	 * failure.
	 */
	public boolean updateCustAuthPinFailureAttempts(MobeeCustomer custInstance, LoginBean loginBean) {
		boolean isBlocked = false;
		try {
				int failedAttempts = custInstance.getRetryCount();
				failedAttempts = failedAttempts +1;	
				_log.info("failure attempts..."+failedAttempts);
				if (failedAttempts < 3) {
					isBlocked = false;
				}
				else {
					isBlocked = true;
					// The profile is reloaded by id and merged on its own. The customer's status,
					// blocked flag and count are saved separately by updateAuthFailures below.
					MobeeCustProfile custProfile = AppConfigDbUtils.getMobeeCustProfile(custInstance.getMobeeCustProfile().getId());
					custProfile.setBlockedOn(AppConfigDbUtils.getCurrentDate());
					// The blocking channel is recorded as the string form of the login bean's
					// channel id.
					custProfile.setBlockedBy(loginBean.getChannelId().toString());
					custInstance.setStatus(Constants.Global.BLOCKED.getValue());
					
					custInstance.setBlocked(true);
				
					// The system comment is stored as a Clob built without a session, so no
					// database connection is needed to create it.
					custProfile.setSysCommnts(NonContextualLobCreator.INSTANCE.createClob("CUSTOMER BLOCKED DUE TO INVALID LOGIN ATTEMPTS"));
					AppBeanFactory.getMobeeCustProfileHome().merge(custProfile);
				}
				custInstance.setBlocked(isBlocked);
				
				custInstance.setRetryCount(failedAttempts);
				AppBeanFactory.getMobeeCustomerGenericHome().updateAuthFailures(custInstance);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		return isBlocked;
	}

	/**
	 * Delegates to the customer generic home's updateRetryCount for the given sequence id; no
	 * entity is loaded here.
	 */
	public void updateCustAuthPinRetryCountToZero(Long custSeqId) {
		AppBeanFactory.getMobeeCustomerGenericHome().updateRetryCount(custSeqId);
		
	}
	
	public void updateAgentPinRetryCountToZero(Long agentSeqId) {
		AppBeanFactory.getMobeeAgentGenericHome().updateRetryCount(agentSeqId);
		
	}

	/**
	 * Follows the same threshold as the customer version: the third consecutive failure blocks.
	 * The block date, status and comment are written on the agent entity itself, because there is
	 * no separate profile.
	 */
	public boolean updateAgentAuthPinFailureAttempts(MobeeAgent agentInstance) {
		boolean isBlocked = false;
		try {
				int failedAttempts = agentInstance.getFailedAtmt();
				failedAttempts = failedAttempts+1;	
				_log.info("failure attempts..."+failedAttempts);
				if (failedAttempts < 3) {
					isBlocked = false;
				}
				else {
					isBlocked = true;
					agentInstance.setBlockedOn(AppConfigDbUtils.getCurrentDate());
					agentInstance.setBlocked(true);
					agentInstance.setStatus(Constants.Global.BLOCKED.getValue());
					agentInstance.setBlockedComment("AGENT BLOCKED DUE TO INVALID LOGIN ATTEMPTS");
				}
				agentInstance.setBlocked(isBlocked);
				agentInstance.setFailedAtmt(failedAttempts);
				AppBeanFactory.getMobeeAgentGenericHome().updateAuthFailures(agentInstance);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		return isBlocked;
	}
	
	
	/**
	 * Both the stored PIN and the history entries are compared as hashes, so the new PIN is hashed
	 * before any check.
	 */
	public ChangePasswordBean changePassword(MobeeCustomer custInstance, ChangePasswordBean passwordBean) throws AuthenticationFailedException {
		try {
			Long instId = custInstance.getMobeeInstitution().getId();
			// The current hash is captured before setPin replaces it, because updateOldPasswords
			// needs the old value for the history.
			String dbPasswd = custInstance.getPin();
			// The hash is keyed by the customer id from the request bean as well as the new
			// password.
			String requestedPasswrd =  MobeeCoreUtils.getMobeeHash(passwordBean.getCustomerId(), passwordBean.getNewPassword());
			MobeePinLog pinInstance = null;
			// The history is loaded only when the entity already links to a pin log. A null log
			// makes matchesOldPasswords compare against the current PIN alone.
			if(custInstance.getMobeePinLog() != null){
				pinInstance = AppConfigDbUtils.getMobeeCustPinLog(custInstance.getId());
			}
			boolean isValidated = matchesOldPasswords(pinInstance, dbPasswd, requestedPasswrd);
			if(!isValidated) {
				// Thrown inside the try block, but the catch for AuthenticationFailedException
				// below rethrows it unchanged, so PASSWORD_MATCHES_OLD reaches the caller instead
				// of becoming FAILED.
				throw new AuthenticationFailedException(passwordBean, StatusCodes.PASSWORD_MATCHES_OLD);
			}
			if(custInstance.isForeMostCust()){
				custInstance.setForeMostCust(false);
			}
			custInstance.setPin(requestedPasswrd);
			custInstance.setPinChangedOn(AppConfigDbUtils.getCurrentDate());
			custInstance.setStatus(Constants.Global.ACTIVATED.getValue());
			custInstance.setForceChangePin(false);
			// A customer in a mass PIN reset who had not accepted the terms gets them marked
			// accepted as part of this change.
			if(custInstance.isMassPinReset() && !custInstance.getMobeeCustProfile().isTncStatus()){
				
				custInstance.getMobeeCustProfile().setTncStatus(true);
			}
			// A successful change clears the failure count, so earlier failed logins no longer
			// count toward blocking.
			custInstance.setRetryCount(0);
			AppBeanFactory.getMobeeCustomerHome().merge(custInstance);
			passwordBean.setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
			passwordBean.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS.getCode()));
			passwordBean.setDoMobeeCustomer(DataSourceElementManager.getUpdatedCustomerInfo(custInstance.getId(),
				custInstance.getPrefMobile(), custInstance.getCustId(), instId, custInstance.getFirstName(), 
				custInstance.getMobeeServicePack().getId(), custInstance.getMobeeLanguage().getId(), 
				custInstance.getAccountNo() ,custInstance.getBasicNum()));
			// Runs after the merge and the reply are built. A failure here is swallowed inside
			// updateOldPasswords and does not undo the PIN change.
			updateOldPasswords(custInstance.getId(), pinInstance, dbPasswd, Constants.EndUserType.CUSTOMER);
			// The mass-reset follow-up receives the institution id and the profile's mass reset
			// timestamp.
			if(!custInstance.isForceChangePin() && custInstance.isMassPinReset()){
				MobeeCoreUtils.checkMassPinReset(custInstance, passwordBean, instId, 
						custInstance.getMobeeCustProfile().getMassPinResetOn());
			}
		}
		catch(MobeeSecurityException se) {
			// Security errors from hashing or the downstream calls are reported as a generic
			// FAILED status.
			throw new AuthenticationFailedException(passwordBean, StatusCodes.FAILED);

		}
		catch (AuthenticationFailedException auth) {
			throw auth;
		}
		catch(Exception e) {
			e.printStackTrace();
			throw new AuthenticationFailedException(passwordBean, StatusCodes.FAILED);
		}
		return passwordBean;
		
	}

	/**
	 * Uses the same check-then-save-then-history order as the customer overload. The agent's
	 * institution is reached through its agency.
	 */
	public ChangePasswordBean changePassword(MobeeAgent agentInstance, ChangePasswordBean passwordBean) throws AuthenticationFailedException {
		try {
			Long instId = agentInstance.getMobeeAgency().getMobeeInstitution().getId();
			String dbPasswd = agentInstance.getPin();
			String requestedPasswrd = MobeeCoreUtils.getMobeeHash(passwordBean.getCustomerId(), passwordBean.getNewPassword());
			MobeePinLog agentPinInstance = null;
			if(agentInstance.getMobeePinLog() != null){
				agentPinInstance = AppConfigDbUtils.getMobeeAgentPinLog(agentInstance.getId());
			}
			boolean isValidated = matchesOldPasswords(agentPinInstance, dbPasswd, requestedPasswrd);
			if(!isValidated) {
				throw new AuthenticationFailedException(passwordBean, StatusCodes.PASSWORD_MATCHES_OLD);
			}
			if(agentInstance.isFirstLogin()){
				agentInstance.setFirstLogin(false);
				
			}
			agentInstance.setPin(requestedPasswrd);
			agentInstance.setPinChangedOn(AppConfigDbUtils.getCurrentDate());
			agentInstance.setForceChangePin(false);
			agentInstance.setStatus(Constants.Global.ACTIVATED.getValue());
			AppBeanFactory.getMobeeAgentHome().merge(agentInstance);
			passwordBean.setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
			passwordBean.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS.getCode()));
			// The reply is built directly, with an empty map and a null last argument. The service
			// pack is looked up by institution and agent id.
			passwordBean.setDoMobeeCustomer(new DoMobeeCustomer(agentInstance.getAgentId(),agentInstance.getPrefMobile(),instId, new HashMap<>(),agentInstance.getFirstName(),
				AppConfigDbUtils.getServicePackIdByAgent(instId, agentInstance.getAgentId()),agentInstance.getMobeeLanguage().getId(), null));
			// The history is typed AGENCY, so updateOldPasswords links a newly created log to the
			// agent record.
			updateOldPasswords(agentInstance.getId(), agentPinInstance, dbPasswd, Constants.EndUserType.AGENCY);
		}
		catch(MobeeSecurityException se) {
			throw new AuthenticationFailedException(passwordBean, StatusCodes.FAILED);

		}
		catch (AuthenticationFailedException auth) {
			throw auth;
		}
		catch(Exception e) {
			throw new AuthenticationFailedException(passwordBean, StatusCodes.FAILED);
		}
		return passwordBean;
		
	}

	// Keeps a history of the last three pins: the current pin moves to MPin1 and older ones shift down.
	public void updateOldPasswords(Long seqId, MobeePinLog pinLog, String dbPasswd, Constants.EndUserType endUser) {
		try{
			MobeePinLog updatePinLog = pinLog;
			MobeePinLogHome pinLogHome = AppBeanFactory.getMobeePinLogHome();
			// With no existing log, a new one is created holding only the replaced PIN. It is
			// merged first so it has an id, and then that id is linked to the owner. Any type
			// other than CUSTOMER or AGENCY is linked as a PC customer.
			if(updatePinLog == null){
				updatePinLog = new MobeePinLog();
				updatePinLog.setMPin1(dbPasswd);
				updatePinLog.setType(endUser.name());
				updatePinLog = pinLogHome.merge(updatePinLog);
				if(endUser == Constants.EndUserType.CUSTOMER){
					AppConfigDbUtils.updateMobeeCustWithCustPin(updatePinLog.getId(), seqId);
				}
				else if (endUser == Constants.EndUserType.AGENCY){
					AppConfigDbUtils.updateMobeeAgentWithPin(updatePinLog.getId(), seqId);
				}
				else{
					AppConfigDbUtils.updateMobeePcCustWithCustPin(updatePinLog.getId(), seqId);
				}
			}
			else {
				// Both old slots are read before MPin1 is overwritten. For example, a history of
				// A, B, C with D being replaced becomes D, A, B, and C is dropped. A null slot
				// leaves the next slot untouched.
				String oldMpin1 = pinLog.getMPin1();
				String oldMpin2 = pinLog.getMPin2();
				updatePinLog.setMPin1(dbPasswd);
				if(oldMpin1 != null){
					updatePinLog.setMPin2(oldMpin1);
				}
				if(oldMpin2 != null){
					updatePinLog.setMPin3(oldMpin2);
				}
				
				pinLogHome.merge(updatePinLog);

			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	// Returns true when the new password differs from the current one and from those in the pin history.
	public boolean matchesOldPasswords(MobeePinLog pinLog, String dbPasswd, String newPasswd){
		// The new hash is checked against the live PIN first, so this check applies even when
		// there is no history log.
		if(newPasswd.equals(dbPasswd)){
			return false;
		}
		if(pinLog == null){
			return true;
		}
		if(pinLog.getMPin1() != null && pinLog.getMPin1().equals(newPasswd)){
			return false;
		}
		if(pinLog.getMPin2() != null && pinLog.getMPin2().equals(newPasswd)){
			return false;
		}
		if(pinLog.getMPin3() != null && pinLog.getMPin3().equals(newPasswd)){
			return false;
		}
		
		return true;
	}
	
	/**
	 * Same flow as the customer overload, except that there is no terms or mass reset handling.
	 * The history log is fetched with the customer pin-log lookup and recorded as PCCUSTOMER.
	 */
	public ChangePasswordBean changePassword(MobeePcCustomer custInstance, ChangePasswordBean passwordBean) throws AuthenticationFailedException {
		try {
			Long instId = custInstance.getMobeeInstitution().getId();
			String dbPasswd = custInstance.getPin();
			String requestedPasswrd =  MobeeCoreUtils.getMobeeHash(passwordBean.getCustomerId(), passwordBean.getNewPassword());
			MobeePinLog pinInstance = null;
			if(custInstance.getMobeePinLog() != null){
				pinInstance = AppConfigDbUtils.getMobeeCustPinLog(custInstance.getId());
			}
			boolean isValidated = matchesOldPasswords(pinInstance, dbPasswd, requestedPasswrd);
			if(!isValidated) {
				throw new AuthenticationFailedException(passwordBean, StatusCodes.PASSWORD_MATCHES_OLD);
			}
			if(custInstance.isForeMostCust()){
				custInstance.setForeMostCust(false);
			}
			custInstance.setPin(requestedPasswrd);
			custInstance.setPinChangedOn(AppConfigDbUtils.getCurrentDate());
			custInstance.setStatus(Constants.Global.ACTIVATED.getValue());
			custInstance.setForceChangePin(false);
			custInstance.setRetryCount(0);
			AppBeanFactory.getMobeePcCustomerHome().merge(custInstance);
			passwordBean.setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
			passwordBean.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS.getCode()));
			passwordBean.setDoMobeeCustomer(
				DataSourceElementManager.getUpdatedPcCustomerInfo(custInstance.getId(), custInstance.getPrefMobile(), 
				custInstance.getCustId(), instId, custInstance.getFirstName(), custInstance.getMobeeServicePack().getId(),
				custInstance.getMobeeLanguage().getId(), custInstance.getCardNo()));
			updateOldPasswords(custInstance.getId(), pinInstance, dbPasswd, Constants.EndUserType.PCCUSTOMER);
		}
		catch(MobeeSecurityException se) {
			throw new AuthenticationFailedException(passwordBean, StatusCodes.FAILED);

		}
		catch (AuthenticationFailedException auth) {
			throw auth;
		}
		catch(Exception e) {
			e.printStackTrace();
			throw new AuthenticationFailedException(passwordBean, StatusCodes.FAILED);
		}
		return passwordBean;
		
	}

	/**
	 * Uses the same threshold of three as the other failure methods. Only the blocked flag and the
	 * retry count are set before updateAuthFailures persists them; no status or block date is
	 * written.
	 */
	public boolean updateCustAuthPinFailureAttempts(MobeePcCustomer custInstance, LoginBean loginBean) {
		boolean isBlocked = false;
		try {
				int failedAttempts = custInstance.getRetryCount();
				failedAttempts = failedAttempts +1;	
				_log.info("failure attempts..."+failedAttempts);
				if (failedAttempts < 3) {
					isBlocked = false;
				}
				else {
					isBlocked = true;
				}
				custInstance.setBlocked(isBlocked);
				custInstance.setRetryCount(failedAttempts);
				AppBeanFactory.getMobeePcCustomerGenericHome().updateAuthFailures(custInstance);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		return isBlocked;
	}

}
