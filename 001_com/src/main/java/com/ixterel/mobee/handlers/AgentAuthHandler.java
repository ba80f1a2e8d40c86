/*
 * Authenticates agents and answers agent account queries for channel requests. Each entry point
 * reads the request bean it receives and fills it in. The login path finds the agent by id within
 * the channel's institutions and attaches a DoMobeeCustomer. It then applies the channel's
 * optional mobile and access-code checks, the status check and the PIN check, in that order. Each
 * failure sets a failure code and message on the bean and throws AuthenticationFailedException
 * carrying it. The user-info path looks the agent up by mobile and maps its status to a user
 * status and welcome message.
 */
package com.ixterel.mobee.handlers;

import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.AcceptTermsBean;
import com.ixterel.mobee.channel.util.beans.AccessBean;
import com.ixterel.mobee.channel.util.beans.ChangePasswordBean;
import com.ixterel.mobee.channel.util.beans.LoginBean;
import com.ixterel.mobee.channel.util.beans.UserInfoBean;
import com.ixterel.mobee.channel.util.data.DoMobeeCustomer;
import com.ixterel.mobee.common.utils.DateUtils;
import com.ixterel.mobee.common.utils.MobeeStringUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.AuthenticationFailedException;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.persist.entity.MobeeAgent;
import com.ixterel.mobee.persist.entity.MobeeChannel;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.MobeeVariableUtils;

import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AgentAuthHandler
{
	private static Logger _log = LoggerFactory.getLogger(AgentAuthHandler.class);

	/**
	 * An unknown agent, or one with no agency, gets USER_NOT_EXIST on the returned bean and no
	 * exception, while every later failure throws. Callers must check the failure code as well as
	 * catch.
	 */
	public LoginBean process(LoginBean loginBean) throws AuthenticationFailedException
	{
		_log.debug("agent authentication request " + loginBean.getCustomerId());

		// The agent id is searched only within the institutions mapped to the request's channel,
		// so the same id under another institution is not found.
		List<Long> instIds =  MobeeMapUtils.getChannelInstIds(loginBean.getChannelId());
		MobeeAgent agentInstance = AppConfigDbUtils.getAgentDetailsByAgentId(loginBean.getCustomerId(),instIds);

		
		if(agentInstance == null || agentInstance.getMobeeAgency() == null )
		{
			String message = "Login failed. Wrong Agent Credentials.";
			if (message == null) 
			{
				message = "Login failed. Wrong Agent Credentials.";
			}
			loginBean.setFailureMessage(message);
			loginBean.setFailureCode(LoginBean.FailureCode.USER_NOT_EXIST);
			

		}
		else
		{
			// The institution comes from the agent's agency, not from the channel, and drives
			// every template and variable lookup below.
			Long instId = agentInstance.getMobeeAgency().getMobeeInstitution().getId();
			// The customer data is attached before any credential check, so a bean that later
			// fails still carries it.
			loginBean.setDoMobeeCustomer(getDoMobeeCustomer(agentInstance, instId));
			
			MobeeChannel mobeeChannel = MobeeMapUtils.getMobeeChannel(loginBean.getChannelId());
			
			// Compares only the last 8 characters of the stored and submitted mobiles, so
			// different leading prefixes still match. For example, +94771234567 and 0771234567
			// both end in 71234567.
			if(mobeeChannel.isAuthMobile())
			{
				String dbEightDigits = MobeeStringUtils.getLastnCharacters(agentInstance.getPrefMobile(), 8);
				String beanEightDigits = MobeeStringUtils.getLastnCharacters(loginBean.getMobileNumber(),8);

				if(!dbEightDigits.equals(beanEightDigits))
				{
					loginBean.setFailureCode(LoginBean.FailureCode.MOBILE_USER_ID_NOT_MATCH);
					loginBean.setFailureMessage("Authentication failed. Please check the credentials. ");
					throw new AuthenticationFailedException(loginBean, StatusCodes.CUSTOMER_DOES_NOT_EXIST);
				}
				
			}		
			// This check runs only when the channel requires it. An empty code fails before the
			// hash comparison, which also takes the agent id as input.
			if(mobeeChannel.isAuthSecKey())
			{
				if(MobeeStringUtils.isEmpty(loginBean.getAccessCode()) 
						|| !MobeeCoreUtils.isValidAccessCode(loginBean.getAccessCode(), agentInstance.getSecKey(), loginBean.getCustomerId()))
				{
					_log.info("AGENT CODE CHECK For Agent ID::" + loginBean.getCustomerId() + "::: " + " FAILED");
					loginBean.setFailureCode(LoginBean.FailureCode.ACCESS_CODE_FAILED);
					loginBean.setFailureMessage("Access failed. Please check the credentials. ");
					throw new AuthenticationFailedException(loginBean, StatusCodes.FAILED);
				}
			}
			
			// Status is validated before the PIN, so a blocked or expired agent is rejected
			// without the PIN being checked or its failure counter changed.
			validateAgentStatus(loginBean, agentInstance, instId);
			
			validateAgentPin(loginBean,agentInstance,instId);
			
			// Success status is set only here, after every enabled check has passed.
			loginBean.setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
			loginBean.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
		}

		return loginBean;		
	}

	/**
	 * Relies on the bean already carrying a DoMobeeCustomer, since the institution id is read from
	 * it. The agent lookup result and the bean go to the MPIN status manager, whose result is
	 * returned as is.
	 */
	public ChangePasswordBean process(ChangePasswordBean passwordBean) throws AuthenticationFailedException
	{
		_log.debug("agent changePassword request " + passwordBean.getCustomerId());

		Long instId = passwordBean.getDoMobeeCustomer().getInstId();
		
		MobeeAgent agentInstance = AppConfigDbUtils.getAgentDetailsByAgentIdInstId(passwordBean.getCustomerId(),instId);
		
		return AppBeanFactory.getMpinStatusManager().changePassword(agentInstance, passwordBean);

	}

	/**
	 * Maps the agent found by mobile to a user status. No agent gives NOT_REGISTERED. BLOCKED
	 * gives BLOCKED with the blocked template. EXPIRED also gives BLOCKED but with the
	 * valid-customer template. ACTIVATED gives ACTIVE. All four report SUCCESS as the call status.
	 */
	public UserInfoBean process(UserInfoBean userInfoBean) throws AuthenticationFailedException
	{
		try {

			List<Long> instIds =  MobeeMapUtils.getChannelInstIds(userInfoBean.getChannelId());
			
			System.out.println("instIds:" + instIds.toString() );

			// The bean's customer id is used as the mobile number for this lookup.
			MobeeAgent agentInstance = AppConfigDbUtils.getAgentByMobile(userInfoBean.getCustomerId(), instIds);
			
			// A missing agent is not an error here: the call succeeds and the message asks the
			// user to register.
			if(agentInstance == null)
			{
				userInfoBean.setUserStatusCode(UserInfoBean.UserStatusCode.NOT_REGISTERED);
				userInfoBean.setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
				userInfoBean.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.CUSTOMER_DOES_NOT_EXIST));
				userInfoBean.setDisplayUserWelcomeMessage("Welcome, Please visit your nearest branch to get registered with this service. ");
				
			}
			else if (Constants.Global.BLOCKED.getValue().equals(agentInstance.getStatus()))
			{
				userInfoBean.setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
				userInfoBean.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.CUSTOMER_BLOCKED));

				userInfoBean.setUserStatusCode(UserInfoBean.UserStatusCode.BLOCKED);
				userInfoBean.setUserName(agentInstance.getFirstName());
				
				userInfoBean.setDisplayUserWelcomeMessage(MobeeCoreUtils.getUssdValidCustomerMsg(agentInstance.getMobeeAgency().getMobeeInstitution().getId(),
						agentInstance.getMobeeLanguage().getId(),userInfoBean.getUserName(),Constants.TemplateCodes.CUSTOMER_BLOCKED.getTplCode()));

				

			} 
			else if (agentInstance.getStatus().equalsIgnoreCase(Constants.Global.EXPIRED.getValue()))
			{
				// For expired and active agents, the customer id in the response is replaced by
				// the agent id.
				userInfoBean.setCustomerId(agentInstance.getAgentId());
				userInfoBean.setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
				userInfoBean.setUserStatusCode(UserInfoBean.UserStatusCode.BLOCKED);
				userInfoBean.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
				userInfoBean.setUserName(agentInstance.getFirstName());
				userInfoBean.setDisplayUserWelcomeMessage(MobeeCoreUtils.getUssdValidCustomerMsg(agentInstance.getMobeeAgency().getMobeeInstitution().getId(),agentInstance.getMobeeLanguage().getId(),
						userInfoBean.getUserName(), Constants.TemplateCodes.USSD_VALID_CUSTOMER.getTplCode()));
			
			} else if (Constants.Global.ACTIVATED.getValue().equalsIgnoreCase(agentInstance.getStatus())) 
			{
				userInfoBean.setCustomerId(agentInstance.getAgentId());
				userInfoBean.setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
				userInfoBean.setUserStatusCode(UserInfoBean.UserStatusCode.ACTIVE);
				userInfoBean.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
				userInfoBean.setUserName(agentInstance.getFirstName());
				
				userInfoBean.setDisplayUserWelcomeMessage(MobeeCoreUtils.getUssdValidCustomerMsg(agentInstance.getMobeeAgency().getMobeeInstitution().getId(),agentInstance.getMobeeLanguage().getId(),
						userInfoBean.getUserName(), Constants.TemplateCodes.USSD_VALID_CUSTOMER.getTplCode()));

			} 
			else 
			{
				// Statuses other than blocked, expired and activated end here, with the message
				// set on the bean before it is thrown.
				userInfoBean.setDisplayUserWelcomeMessage("Agent is Inactive,Please contact the branch for further information");
				throw new AuthenticationFailedException(userInfoBean, StatusCodes.UNSUCCESSFUL);
			}

			return userInfoBean;
		
		} catch (MobeeException me) {
			me.printStackTrace();
			throw new AuthenticationFailedException(userInfoBean, StatusCodes.getEnum(me.getStatusCode()));
	    }
		
	}
	
	/**
	 * Checks the submitted PIN against the stored one, with the agent id as an extra input. A
	 * wrong PIN raises the failure count through the MPIN manager, which reports whether the agent
	 * is now blocked. A correct PIN clears any failed count, then rejects a forced change, a first
	 * login or an aged PIN, in that order.
	 */
	private void validateAgentPin(LoginBean loginBean, MobeeAgent agentInstance, Long instId) throws AuthenticationFailedException 
	{
		try
		{ 
		boolean isValidPin = MobeeCoreUtils.isValidPin(loginBean.getCPin(), agentInstance.getPin(), agentInstance.getAgentId());

		if (!isValidPin) 
		{
			boolean isBlocked = AppBeanFactory.getMpinStatusManager().updateAgentAuthPinFailureAttempts(agentInstance);
			if (isBlocked) 
			{
				loginBean.setFailureCode(LoginBean.FailureCode.USER_BLOCKED);
				loginBean.setFailureMessage(MobeeCoreUtils.getTemplateMsgByTplCode(instId,
						Constants.TemplateCodes.INVALID_PASSWD_ATTEMPTS.getTplCode()));
				throw new AuthenticationFailedException(loginBean, StatusCodes.INVALID_PASSWORD_ATTEMPS);
			}
			else 
			{
				loginBean.setFailureCode(LoginBean.FailureCode.INVALID_PASSWORD);
				loginBean.setFailureMessage(MobeeCoreUtils.getTemplateMsgByTplCode(instId,
						Constants.TemplateCodes.PASSWD_NOT_MATCHED.getTplCode()));
				
				throw new AuthenticationFailedException(loginBean, StatusCodes.PASSWORD_NOT_MATCHED);
			}
		}
		else
		{
			// The counter is reset only when it is nonzero, and before the later rejections, so a
			// correct PIN always clears earlier failures even when login is then refused.
			if (agentInstance.getFailedAtmt() > 0) {
				AppBeanFactory.getMpinStatusManager().updateAgentPinRetryCountToZero(agentInstance.getId());
			}

			if (agentInstance.isForceChangePin()) {
				loginBean.setFailureCode(LoginBean.FailureCode.FORCE_PASSWORD_CHANGE);
				loginBean.setFailureMessage(MobeeCoreUtils.getTemplateMsgByTplCode(instId,
						Constants.TemplateCodes.FORCE_PASSWORD_CHANGE.getTplCode()));
				throw new AuthenticationFailedException(loginBean, StatusCodes.FORCE_PASSWORD_CHANGE);
			}
			
			// A first-time agent never passes this block. Example: with a limit of 7, an agent
			// created 7 days ago gives 7 >= 7, so the status is written as FIRST_TIME_PIN_EXPIRED
			// and FIRST_TIME_LOGIN_PASSWORD_EXPIRE is thrown. One created 6 days ago gets
			// FIRST_TIME_LOGIN instead.
			if (agentInstance.isFirstLogin()) 
			{
				int noOfDays = DateUtils.getDays(agentInstance.getCreatedOn());

				if (noOfDays >= MobeeVariableUtils
						.getAgentFirstTimeLoginPasswdExpiry(instId)) {
					// The status write, made as SYSTEM with the current date, happens before the
					// exception is thrown.
					AppConfigDbUtils.updateAgentStatus(agentInstance.getId(),
							Constants.Global.FIRST_TIME_PIN_EXPIRED, true, "SYSTEM",
							AppConfigDbUtils.getCurrentDate());
					loginBean.setFailureCode(LoginBean.FailureCode.USER_BLOCKED);
					loginBean.setFailureMessage(MobeeCoreUtils.getTemplateMsgByTplCode(instId,
							Constants.TemplateCodes.FIRST_TIME_EXPIRED.getTplCode()));
					throw new AuthenticationFailedException(loginBean,
							StatusCodes.FIRST_TIME_LOGIN_PASSWORD_EXPIRE);

				} else {
					loginBean.setFailureCode(LoginBean.FailureCode.FORCE_PASSWORD_CHANGE);
					loginBean.setFailureMessage(MobeeCoreUtils.getTemplateMsgByTplCode(instId,
							Constants.TemplateCodes.FIRST_TIME_LOGIN.getTplCode()));
					throw new AuthenticationFailedException(loginBean,
							StatusCodes.FIRST_TIME_LOGIN);
				}
			}
			// A null change date skips the age check. Otherwise, with a limit of 90, a PIN changed
			// 90 days ago fails and one changed 89 days ago passes.
			if (agentInstance.getPinChangedOn() != null)
			{
				int noOfDays = DateUtils.getDays(agentInstance.getPinChangedOn());
				if (noOfDays >= MobeeVariableUtils
						.getAgentPasswordExpiry(instId)) {

					loginBean.setFailureCode(LoginBean.FailureCode.PASSWORD_EXPIRED);
					loginBean.setFailureMessage(MobeeCoreUtils.getTemplateMsgByTplCode(instId,
							Constants.TemplateCodes.PASSWORD_EXPIRED.getTplCode()));
					throw new AuthenticationFailedException(
							loginBean, StatusCodes.PASSWORD_EXPIRED);

				}
			}
		}
		}catch (MobeeException me) {
			// Failures from the MPIN manager, the template lookups or the variable lookups surface
			// as AuthenticationFailedException with the mapped status.
			throw new AuthenticationFailedException(loginBean, StatusCodes.getEnum(me.getStatusCode()));
	    }
	}

	/**
	 * Rejects any agent whose status is not ACTIVATED, ignoring case; the blocked flag is
	 * consulted only in that case. A blocked flag or BLOCKED status gives AGENT_BLOCKED with a
	 * template message. FIRST_TIME_PIN_EXPIRED gives its own code. Any other status also gives
	 * AGENT_BLOCKED, but with a fixed message.
	 */
	private void validateAgentStatus(LoginBean loginBean,
			MobeeAgent agentInstance, Long instId) throws AuthenticationFailedException
	{
		try
		{
		
		if (!Constants.Global.ACTIVATED.getValue().equalsIgnoreCase(
				agentInstance.getStatus())) {
			if (agentInstance.isBlocked()
					|| Constants.Global.BLOCKED.getValue().equals(
							agentInstance.getStatus())) {
				loginBean.setFailureCode(LoginBean.FailureCode.USER_BLOCKED);
				loginBean.setFailureMessage(MobeeCoreUtils.getTemplateMsgByTplCode(instId,
						Constants.TemplateCodes.AGENT_BLOCKED.getTplCode()));
				throw new AuthenticationFailedException(loginBean, StatusCodes.AGENT_BLOCKED);
			} else if (Constants.Global.FIRST_TIME_PIN_EXPIRED.getValue()
					.equalsIgnoreCase(agentInstance.getStatus())) {
				loginBean.setFailureCode(LoginBean.FailureCode.FIRST_TIME_LOGIN_PASSWORD_EXPIRE);
				loginBean.setFailureMessage(MobeeCoreUtils.getTemplateMsgByTplCode(instId,
						Constants.TemplateCodes.FIRST_TIME_EXPIRED.getTplCode()));
				throw new AuthenticationFailedException(loginBean,
						StatusCodes.FIRST_TIME_LOGIN_PASSWORD_EXPIRE);

			} else {
				loginBean.setFailureCode(LoginBean.FailureCode.USER_BLOCKED);
				loginBean.setFailureMessage("Your account is blocked, please contact your nearest branch");
				throw new AuthenticationFailedException(loginBean, StatusCodes.AGENT_BLOCKED);
			}
		}
        }catch (MobeeException me) {
			throw new AuthenticationFailedException(loginBean, StatusCodes.getEnum(me.getStatusCode()));
	    }
	}
	
	
	/**
	 * Passes the agent id, preferred mobile, institution, a new empty map, first name, the service
	 * pack found for this agent and institution, the language id and a null last argument to
	 * DoMobeeCustomer.
	 */
	private DoMobeeCustomer getDoMobeeCustomer(MobeeAgent agentInstance, Long instId) 
	{
		Long servicPackId = AppConfigDbUtils.getServicePackIdByAgent(instId, agentInstance.getAgentId());
		return new DoMobeeCustomer(agentInstance.getAgentId(),agentInstance.getPrefMobile(),instId, new HashMap<>(),
				agentInstance.getFirstName(),
				servicPackId ,agentInstance.getMobeeLanguage().getId(),null);
	}

	
	/**
	 * An unknown agent gets FAILED on the returned bean and no exception. A true sec-key status
	 * flag rejects the call before the code is checked. On success the flag is passed as true to
	 * updateAgentSecKeyStatus, so the earlier check can reject a later call.
	 */
	public AccessBean verifyAccessCode(AccessBean accessBean) throws AuthenticationFailedException 
	{
		_log.debug("agent verify access code request "
				+ accessBean.getCustomerId());

		List<Long> instIds = MobeeMapUtils.getChannelInstIds(accessBean.getChannelId());
		MobeeAgent agentInstance = AppConfigDbUtils.getAgentDetailsByAgentId(accessBean.getCustomerId(),instIds);

		if (agentInstance == null) {
			String message = "Verification failed. Wrong Credentials.";
			accessBean.setFailureMessage(message);
			accessBean.setFailureCode(AccessBean.AccessFailureCode.FAILED);
		} else 
		{
			String accessCode = accessBean.getAccessCode();
			String dbHash = agentInstance.getSecKey();

			if(agentInstance.isSecKeyStatus())
			{
				accessBean.setFailureCode(AccessBean.AccessFailureCode.FAILED);
				accessBean.setFailureMessage("Failed: Access Code expired. Please contact the branch. ");
				throw new AuthenticationFailedException(accessBean, StatusCodes.FAILED);
			}

			if (MobeeStringUtils.isEmpty(accessCode) 
					|| !MobeeCoreUtils.isValidAccessCode(accessCode, dbHash, accessBean.getCustomerId())) 
			{
				accessBean.setFailureCode(AccessBean.AccessFailureCode.FAILED);
				accessBean.setFailureMessage("Access failed. Please check the credentials. ");
				throw new AuthenticationFailedException(accessBean, StatusCodes.FAILED);
			} else
			{
				_log.debug("AGENT CODE CHECK ::: " + " SUCCESS");
				// The flag is updated only after the code has been validated, and before success
				// is written to the bean.
				AppConfigDbUtils.updateAgentSecKeyStatus(true, agentInstance);
				accessBean.setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
				accessBean.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
			}
		}
		return accessBean;
	}


	/**
	 * Returns the bean unchanged; no acceptance is recorded here.
	 */
	public AcceptTermsBean acceptTerms(AcceptTermsBean acceptTermsBean) 
	{
		return acceptTermsBean;
	}

}
