/*
 * Classifies and authenticates mobile-banking customers for channel requests. Each public method
 * takes a request bean, loads the customer through the institutions mapped to the request's
 * channel, and writes the outcome back into the same bean. Login runs a fixed chain: lookup, the
 * optional mobile and access-code checks, building session data, the status check, the
 * internet-active flag, then the PIN and its follow-up rules. Each failure sets a failure code and
 * message and throws AuthenticationFailedException carrying the bean. First contact picks a user
 * status and may store or compare an encrypted IMSI. Other methods change the password, verify an
 * access code and record terms acceptance, and the handler keeps no per-call state.
 */
package com.ixterel.mobee.handlers;

import com.ixterel.mobee.channel.util.beans.AbstractIOBean.StatusCode;
import com.ixterel.mobee.channel.util.beans.AcceptTermsBean;
import com.ixterel.mobee.channel.util.beans.AcceptTermsBean.AcceptTermsCode;
import com.ixterel.mobee.channel.util.beans.AccessBean;
import com.ixterel.mobee.channel.util.beans.AccessBean.AccessFailureCode;
import com.ixterel.mobee.channel.util.beans.AllowRegisterCustBean;
import com.ixterel.mobee.channel.util.beans.ChangePasswordBean;
import com.ixterel.mobee.channel.util.beans.LoginBean;
import com.ixterel.mobee.channel.util.beans.LoginBean.FailureCode;
import com.ixterel.mobee.channel.util.beans.UserInfoBean;
import com.ixterel.mobee.channel.util.beans.UserInfoBean.UserStatusCode;
import com.ixterel.mobee.channel.util.data.DoMobeeCustomer;
import com.ixterel.mobee.common.utils.DateUtils;
import com.ixterel.mobee.common.utils.MessageUtils;
import com.ixterel.mobee.common.utils.MobeeStringUtils;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.config.AppConfigManager;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.Constants.Global;
import com.ixterel.mobee.constants.Constants.TemplateCodes;
import com.ixterel.mobee.constants.Constants.VasAlert;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.TemplateParams;
import com.ixterel.mobee.exception.AuthenticationFailedException;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.persist.entity.MobeeChannel;
import com.ixterel.mobee.persist.entity.MobeeCustProfile;
import com.ixterel.mobee.persist.entity.MobeeCustomer;
import com.ixterel.mobee.persist.entity.MobeeOfflineCustInfo;
import com.ixterel.mobee.persist.entity.MobeeUssdGw;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobeeDbUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.MobeeVariableUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles authentication
 * 
 */
public class CustomerAuthHandler
{

	/**
	 * Static logger shared by every instance; there are no other fields, so calls on one handler
	 * do not affect each other.
	 */
	private static Logger _log = LoggerFactory.getLogger(CustomerAuthHandler.class);

	/**
	 * This is authentication method. Validates customer credentials.
	 */
	public LoginBean process(LoginBean loginBean) throws AuthenticationFailedException
	{
		// The channel decides which institutions the customer id is searched in; the lookup below
		// only considers these institution ids.
		List<Long> instIds = MobeeMapUtils.getChannelInstIds(loginBean.getChannelId());
		long before = System.currentTimeMillis();
		// A null result means the customer is unknown to every listed institution and is handled
		// by the final else branch.
		MobeeCustomer custInstance = AppConfigDbUtils.getCustDetailsByCustId(loginBean.getCustomerId(), instIds);
		long after = System.currentTimeMillis();
		_log.info("&&&&&&& LOGIN REQUEST REF:"+loginBean.getReferenceId()+" TIME TAKEN to FETCH CUSTOMER *BASIC* DATA with DB::"+(after - before)+" ms");
		if (custInstance != null)
		{
			MobeeChannel mobeeChannel = MobeeMapUtils.getMobeeChannel(loginBean.getChannelId());
			// Only the last eight characters of the stored preferred mobile and the supplied
			// mobile are compared, so numbers that differ only in a leading prefix such as a
			// country code still match. A mismatch reports CUSTOMER_DOES_NOT_EXIST with the same
			// generic message as an unknown customer.
			if(mobeeChannel.isAuthMobile()){
				String dbEightDigits = MobeeStringUtils.getLastnCharacters(custInstance.getPrefMobile(), 8);
				String beanEightDigits = MobeeStringUtils.getLastnCharacters(loginBean.getMobileNumber(), 8);
				if(!dbEightDigits.equals(beanEightDigits)){
					loginBean.setFailureCode(FailureCode.MOBILE_USER_ID_NOT_MATCH);
					loginBean.setFailureMessage("Authentication failed. Please check the credentials. ");
					throw new AuthenticationFailedException(loginBean, StatusCodes.CUSTOMER_DOES_NOT_EXIST);
				}
			}
			
			if(mobeeChannel.isAuthSecKey()){
				// An empty access code fails without calling the validator; otherwise the code is
				// checked against the stored secret key together with the customer id.
				if(MobeeStringUtils.isEmpty(loginBean.getAccessCode()) || !(MobeeCoreUtils.isValidAccessCode(loginBean.getAccessCode(), custInstance.getSecKey(),loginBean.getCustomerId() ))
						){
					_log.debug("CUST ACCESS CODE CHECK :::  FAILED");
					loginBean.setFailureCode(FailureCode.ACCESS_CODE_FAILED);
					loginBean.setFailureMessage("Access failed. Please check the credentials. ");
					throw new AuthenticationFailedException(loginBean, StatusCodes.FAILED);
				}	
			}
			
			// From here the institution comes from the customer record rather than the channel
			// list, and it selects the templates and expiry settings used below.
			Long instId = custInstance.getMobeeInstitution().getId();
			// Session data is attached before the status and PIN checks, so a bean thrown by a
			// later failure still carries it.
			loginBean.setDoMobeeCustomer(getDoMobeeCustomer(custInstance, instId, custInstance.getAccountNo()));
			_log.debug("&&&&&&& LOGIN REQUEST REF:"+loginBean.getReferenceId()+"TIME TAKEN to FETCH CUSTOMER *OTHER* DATA with DB::"+(System.currentTimeMillis() - before)+" ms");
			// Status is checked before the PIN, so a blocked or expired customer is rejected
			// without validateCustomerPin counting another failed attempt.
			validateCustomerStatus(loginBean, custInstance, instId);
			// This rejection sets only the status code; the failure code and message keep whatever
			// the bean already held.
			if(!custInstance.isIntActv())
				throw new AuthenticationFailedException(loginBean, StatusCodes.CH_NOT_ENABLED);
				
			validateCustomerPin(loginBean, custInstance, instId);
			
			// Success is reached only when no check above has thrown.
			loginBean.setStatusCode(StatusCode.SUCCESS);
			loginBean.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
		}
		else
		{
			_log.debug("Customer Instance null for customerId::"+loginBean.getCustomerId());
			loginBean.setFailureCode(FailureCode.USER_NOT_EXIST);
			loginBean.setFailureMessage("Authentication failed. Please check the credentials. ");
			throw new AuthenticationFailedException(loginBean, StatusCodes.CUSTOMER_DOES_NOT_EXIST);
		}
		return loginBean;
	}

	public ChangePasswordBean process(ChangePasswordBean passwordBean) throws AuthenticationFailedException
	{
		// The institution id comes from the session customer data, so the bean must carry the
		// DoMobeeCustomer built at login, or this dereference fails.
		Long instId = passwordBean.getDoMobeeCustomer().getInstId();
		MobeeCustomer custInstance = AppConfigDbUtils.getCustDetailsByCustIdInstId(passwordBean.getCustomerId(), instId);
		// Validation and persistence of the new password are delegated; the manager's returned
		// bean is the result.
		return AppBeanFactory.getMpinStatusManager().changePassword(custInstance, passwordBean);
	}

	public UserInfoBean process(UserInfoBean userInfoBean) throws AuthenticationFailedException
	{
		// Any MobeeException raised while classifying the customer is turned into an
		// AuthenticationFailedException whose status is mapped from the exception's numeric code.
		try{
		_log.info("userInfo Imsim "+userInfoBean.getImSimNumber());
		
		List<Long> instIds = MobeeMapUtils.getChannelInstIds(userInfoBean.getChannelId());
		long before = System.currentTimeMillis();
		// The bean's customer id is passed to the lookup by mobile. Some branches below replace it
		// with the stored customer id once a customer is found.
		MobeeCustomer custInstance=AppConfigDbUtils.getCustomerByMobile(userInfoBean.getCustomerId(), instIds);
		long after = System.currentTimeMillis();
		
		_log.info("@@@@@@@@ FIRST REQUEST REF:"+userInfoBean.getReferenceId()+"TIME TAKEN TO GET CUSTOMER BASIC INFO from DB: "+(after - before)+" millis");

		// Default institution for unknown customers. It requires the channel to map to at least
		// one institution, since get(0) on an empty list throws.
		Long instId=instIds.get(0);

		if (custInstance != null)
		{
			instId=custInstance.getMobeeInstitution().getId();
		}

		if (custInstance == null) {
			// An unknown customer is first matched against offline customer data awaiting
			// confirmation. A hit returns early with a confirm-to-register response, a
			// registration bean built from that data, and a template message filled with the name,
			// national id and mobile.
			MobeeOfflineCustInfo custInfo=AppConfigDbUtils.getOfflineCustDataToConfirm(userInfoBean.getCustomerId(), instId);
			
			if(custInfo != null){
				userInfoBean.setUserStatusCode(UserStatusCode.COMFIRM_CUST_TO_REG);
				userInfoBean.setStatusCode(StatusCode.SUCCESS);
				AllowRegisterCustBean bean=new AllowRegisterCustBean();
				bean.setCustName(custInfo.getCustomerName());
				bean.setMobileNumber(custInfo.getMobileNumber());
				bean.setReferenceId(custInfo.getTransactionRefId());
				bean.setNatId(custInfo.getNationalId());
				bean.setInstId(custInfo.getInstId());
				bean.setChannelId(userInfoBean.getChannelId());
				userInfoBean.setAllowRegBean(bean);
				// The template comes from the channel's first institution, while the registration
				// bean takes the institution stored with the offline record.
				String template = MobeeCoreUtils.getTemplateMsgByTplCode(instId,TemplateCodes.USSD_CUST_INFO_REG.getTplCode());
				Map<String,String> tempParam = new HashMap<String,String>();
				tempParam.put("custname", custInfo.getCustomerName());
				tempParam.put("natId", custInfo.getNationalId());
				tempParam.put("mobileNumber", custInfo.getMobileNumber());
				String alertMessage = TemplateUtils.createMessage(template, tempParam);
				userInfoBean.setDisplayUserWelcomeMessage(alertMessage);
				return userInfoBean;
			}
			// Both outcomes report SUCCESS with the CUSTOMER_DOES_NOT_EXIST description and the
			// same welcome template; only the user status differs, ALLOW_REGISTER or
			// NOT_REGISTERED.
			if(isAllowNewRegistration(userInfoBean.getCustomerId(), userInfoBean.getGatewayName())){
				userInfoBean.setUserStatusCode(UserStatusCode.ALLOW_REGISTER);
				userInfoBean.setStatusCode(StatusCode.SUCCESS);
				userInfoBean.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.CUSTOMER_DOES_NOT_EXIST));
				userInfoBean.setDisplayUserWelcomeMessage(MobeeCoreUtils.getTemplateMsgByTplCode(instId, TemplateCodes.USSD_WELCOME_MSG.getTplCode()));
			}else{
				userInfoBean.setUserStatusCode(UserStatusCode.NOT_REGISTERED);
				userInfoBean.setStatusCode(StatusCode.SUCCESS);
				userInfoBean.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.CUSTOMER_DOES_NOT_EXIST));
				userInfoBean.setDisplayUserWelcomeMessage(MobeeCoreUtils.getTemplateMsgByTplCode(instId, TemplateCodes.USSD_WELCOME_MSG.getTplCode()));
			}



		}
		else if(!custInstance.isIntActv()){
			// The internet-active flag is tested before any status string, so an inactive customer
			// is reported as NOT_REGISTERED whatever its stored status. The message uses the
			// institution's default language rather than the customer's.
			userInfoBean.setStatusCode(StatusCode.SUCCESS);
			userInfoBean.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.CUSTOMER_DOES_NOT_EXIST));
			userInfoBean.setUserStatusCode(UserStatusCode.NOT_REGISTERED);
			userInfoBean.setUserName(custInstance.getFirstName());
			userInfoBean.setDisplayUserWelcomeMessage(MobeeCoreUtils.getUssdValidCustomerMsg(instId,
					MobeeMapUtils.getInstDefaultLang(instId),userInfoBean.getUserName(),TemplateCodes.USSD_WELCOME_MSG.getTplCode()));

		}

		else if (custInstance.getStatus().equalsIgnoreCase(Global.BLOCKED.getValue()))
		{
			// Blocked customers get the BLOCKED user status and the blocked template in the
			// customer's own language; the bean's customer id is left unchanged.
			userInfoBean.setInstId(instId);
			userInfoBean.setStatusCode(StatusCode.SUCCESS);
			userInfoBean.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.CUSTOMER_BLOCKED));
			userInfoBean.setUserStatusCode(UserStatusCode.BLOCKED);
			userInfoBean.setUserName(custInstance.getFirstName());
			userInfoBean.setDisplayUserWelcomeMessage(MobeeCoreUtils.getUssdValidCustomerMsg(instId, custInstance.getMobeeLanguage().getId(),userInfoBean.getUserName(), TemplateCodes.CUSTOMER_BLOCKED.getTplCode()));

		}
		
		else if (custInstance.getStatus().equalsIgnoreCase(Global.EXPIRED.getValue()))
		{
			// EXPIRED is also reported as the BLOCKED user status, but with the SUCCESS
			// description and the valid-customer template, and the stored customer id replaces the
			// request value.
			userInfoBean.setInstId(instId);
			userInfoBean.setCustomerId(custInstance.getCustId());
			userInfoBean.setStatusCode(StatusCode.SUCCESS);
			userInfoBean.setUserStatusCode(UserStatusCode.BLOCKED);
			userInfoBean.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
			userInfoBean.setUserName(custInstance.getFirstName());
			userInfoBean.setDisplayUserWelcomeMessage(MobeeCoreUtils.getUssdValidCustomerMsg(instId, custInstance.getMobeeLanguage().getId(),userInfoBean.getUserName(), TemplateCodes.USSD_VALID_CUSTOMER.getTplCode()));

		}
		
		else if(custInstance.getStatus().equalsIgnoreCase(Global.FIRST_TIME_PIN_EXPIRED.getValue())){
			// A first-time PIN expiry is reported as BLOCKED with the first-time-expired template.
			userInfoBean.setInstId(instId);
			userInfoBean.setCustomerId(custInstance.getCustId());
			userInfoBean.setStatusCode(StatusCode.SUCCESS);
			userInfoBean.setUserStatusCode(UserStatusCode.BLOCKED);
			userInfoBean.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
			userInfoBean.setUserName(custInstance.getFirstName());
			userInfoBean.setDisplayUserWelcomeMessage(MobeeCoreUtils.getUssdValidCustomerMsg(instId, custInstance.getMobeeLanguage().getId(),userInfoBean.getUserName(), TemplateCodes.FIRST_TIME_EXPIRED.getTplCode()));
		}
		else if (custInstance.getStatus().equalsIgnoreCase(Global.SUSPENDED.getValue()))
		{
			// Suspended customers keep the CUSTOMER_BLOCKED description but get their own
			// SUSPENDED user status and template.
			userInfoBean.setInstId(instId);
			userInfoBean.setStatusCode(StatusCode.SUCCESS);
			userInfoBean.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.CUSTOMER_BLOCKED));
			userInfoBean.setUserStatusCode(UserStatusCode.SUSPENDED);
			userInfoBean.setUserName(custInstance.getFirstName());
			userInfoBean.setDisplayUserWelcomeMessage(MobeeCoreUtils.getUssdValidCustomerMsg(instId, custInstance.getMobeeLanguage().getId(),userInfoBean.getUserName(), TemplateCodes.CUSTOMER_SUSPENDED.getTplCode()));

		}
		else if (custInstance.getStatus().equalsIgnoreCase(Global.SIM_SWAPPED.getValue()) 
				|| (userInfoBean.getImSimNumber()!=null && isSwimSwapped(userInfoBean, custInstance)))
		{
			// This branch is reached when the stored status is SIM_SWAPPED or when isSwimSwapped
			// detects a new IMSI. Because || short-circuits, the IMSI check, including first-time
			// storing, only runs for customers whose status matched none of the branches above and
			// is not already SIM_SWAPPED.
			_log.info("Customer Sim Swapped "+userInfoBean.getCustomerId());
			userInfoBean.setStatusCode(StatusCode.SUCCESS);
			userInfoBean.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SIM_SWAPPED));
			userInfoBean.setUserStatusCode(UserStatusCode.SIM_SWAPPED);
			userInfoBean.setUserName(custInstance.getFirstName());
			userInfoBean.setDisplayUserWelcomeMessage(MobeeCoreUtils.getUssdValidCustomerMsg(instId, custInstance.getMobeeLanguage().getId(),userInfoBean.getUserName(), TemplateCodes.CUSTOMER_SIM_SWAPPED.getTplCode()));
			
			// The same message is also sent by SMS to the stored preferred mobile. Any failure is
			// only logged, so the response still goes back to the caller.
			try {
				AppBeanFactory.getSmsHandler().sendMessage(custInstance.getPrefMobile(),
						userInfoBean.getDisplayUserWelcomeMessage(),userInfoBean.getReferenceId(),
						Global.APPLICATION_NAME.getValue(),custInstance.getMobeeLanguage().getId(),instId);
			} catch (Exception e) {
				_log.error("unable to send message to customer on sim swap");
			}

		}else if (Constants.Global.ACTIVATED.getValue().equalsIgnoreCase(custInstance.getStatus())){
			// The mass PIN reset check is skipped when a forced PIN change is already pending. It
			// receives the user info bean with a null login bean, the reverse of the login path.
			if (!custInstance.isForceChangePin() && custInstance.isMassPinReset())
			{
				MobeeCoreUtils.checkMassPinReset(custInstance, userInfoBean, null, instId, custInstance.getMobeeCustProfile().getMassPinResetOn());
			}
			
			// Only active customers reach the ACTIVE user status; the stored customer id replaces
			// the request value for later calls.
			userInfoBean.setInstId(instId);
			userInfoBean.setCustomerId(custInstance.getCustId());
			userInfoBean.setStatusCode(StatusCode.SUCCESS);
			userInfoBean.setUserStatusCode(UserStatusCode.ACTIVE);
			userInfoBean.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS)); // success
			userInfoBean.setUserName(custInstance.getFirstName());
			userInfoBean.setDisplayUserWelcomeMessage(MobeeCoreUtils.getUssdValidCustomerMsg(instId, custInstance.getMobeeLanguage().getId(),userInfoBean.getUserName(), TemplateCodes.USSD_VALID_CUSTOMER.getTplCode()));
			
		}else{
			// Any status not matched above gets a fixed message on the bean and fails with
			// UNSUCCESSFUL.
			userInfoBean.setDisplayUserWelcomeMessage("Customer is Inactive,Please contact the branch for further information");
			throw new AuthenticationFailedException(userInfoBean, StatusCodes.UNSUCCESSFUL);
		}
		}catch(MobeeException me){
			throw new AuthenticationFailedException(userInfoBean, StatusCodes.getEnum(me.getStatusCode()));
		}
		return userInfoBean;
	}

	/**
	 * Registration is allowed only when a USSD gateway is configured under the given name and its
	 * institution permits registrations. An unknown gateway name yields false.
	 */
	private boolean isAllowNewRegistration(String customerId, String gatewayName) {
		_log.info("Gateway Name : "+gatewayName);
		// The gateway configuration map is keyed by gateway name, and its entries are cast to
		// MobeeUssdGw.
		MobeeUssdGw ussdGateway = (MobeeUssdGw) AppConfigManager.getConfigUssdGw().get(gatewayName);
		if(ussdGateway != null)
			_log.info(ussdGateway.getMobeeInstitution().isAllowRegistrations()+" :Gateway details "+ ussdGateway.getHandlerName());
		if(ussdGateway != null && ussdGateway.getMobeeInstitution().isAllowRegistrations()){
			return true;
		}
		return false;
	}

	/** Validate Customer Pin **/

	private void validateCustomerPin(LoginBean loginBean, MobeeCustomer custInstance, Long instId)
			throws AuthenticationFailedException
		{
			try{
			// The entered PIN is checked against the stored PIN together with the customer id.
			boolean isValidPin = MobeeCoreUtils.isValidPin(loginBean.getCPin(), custInstance.getPin(), custInstance.getCustId());
			if (!isValidPin)
			{
				// On a wrong PIN the manager records the failed attempt and reports whether this
				// attempt blocked the customer. A block yields USER_BLOCKED with
				// INVALID_PASSWORD_ATTEMPS; otherwise the response is INVALID_PASSWORD.
				boolean isBlocked = AppBeanFactory.getMpinStatusManager().updateCustAuthPinFailureAttempts(custInstance, loginBean);
				if (isBlocked)
				{
					loginBean.setFailureCode(FailureCode.USER_BLOCKED);
					loginBean.setFailureMessage(MobeeCoreUtils.getTemplateMsgByTplCode(instId,
							TemplateCodes.INVALID_PASSWD_ATTEMPTS.getTplCode()));
					throw new AuthenticationFailedException(loginBean, StatusCodes.INVALID_PASSWORD_ATTEMPS);
				}

				loginBean.setFailureCode(FailureCode.INVALID_PASSWORD);
				loginBean.setFailureMessage(MobeeCoreUtils.getTemplateMsgByTplCode(instId,
						TemplateCodes.PASSWD_NOT_MATCHED.getTplCode()));
				throw new AuthenticationFailedException(loginBean, StatusCodes.PASSWORD_NOT_MATCHED);
			} //valid pin flow
			// After a correct PIN the retry counter is reset, with the write skipped when it is
			// already zero.
			if (custInstance.getRetryCount() > 0)
				AppBeanFactory.getMpinStatusManager().updateCustAuthPinRetryCountToZero(custInstance.getId());
			// Even with a correct PIN, login fails in this order: TM status off, forced PIN
			// change, first-time customer, expired password. Each throws, so only the first
			// matching rule is reported.
			if (!custInstance.isTmStatus()) {
				_log.info("TM STATUS false");
				loginBean.setFailureCode(FailureCode.FORCE_TM_STATUS_CHANGE);
				loginBean.setFailureMessage(MobeeCoreUtils.getTemplateMsgByTplCode(instId, TemplateCodes.FORCE_TM_STATUS_CHANGE.getTplCode()));
				throw new AuthenticationFailedException(loginBean, StatusCodes.FORCE_TM_STATUS_CHANGE);
			}
			if (custInstance.isForceChangePin())
			{
				_log.info("FORCE CHANGE PIN");
							
				// The terms message and flag are added to the forced-change response only when
				// terms are not yet accepted and a mass PIN reset is flagged.
				if(!custInstance.getMobeeCustProfile().isTncStatus() && custInstance.isMassPinReset())
				{
					_log.info("Mass pin reset"+custInstance.getMobeeCustProfile());
						loginBean.setTncMessage(MobeeCoreUtils.getTemplateMsgByTplCode(instId,TemplateCodes.MASS_PIN_RESET_TNC_MSG.getTplCode()));  
						loginBean.setTncStatus(true);	
				}
				loginBean.setFailureCode(FailureCode.FORCE_PASSWORD_CHANGE);
				loginBean.setFailureMessage(MobeeCoreUtils.getTemplateMsgByTplCode(instId,
						TemplateCodes.FORCE_PASSWORD_CHANGE.getTplCode()));

				throw new AuthenticationFailedException(loginBean, StatusCodes.FORCE_PASSWORD_CHANGE);

			}

			if (custInstance.isForeMostCust())
			{
				_log.info("FORE MOST CUSTOMER");
				// For a first-time customer, the day count since verification is compared with the
				// institution's first-time expiry. With an expiry of 7, a count of 7 or more
				// persists FIRST_TIME_PIN_EXPIRED as set by SYSTEM and fails; a count of 6 fails
				// with FIRST_TIME_LOGIN to force a change.
				int noOfDays = DateUtils.getDays(AppConfigDbUtils
						.getCustomerVerifiedOn(custInstance.getMobeeCustProfile().getId()));

				if (noOfDays >= MobeeVariableUtils.getCustFirstTimeLoginPasswdExpiry(instId))
				{
					AppConfigDbUtils.updateCustomerStatus(custInstance.getId(), Global.FIRST_TIME_PIN_EXPIRED,
							true, "SYSTEM", AppConfigDbUtils.getCurrentDate(), custInstance
									.getMobeeCustProfile().getId());
					loginBean.setFailureCode(FailureCode.USER_BLOCKED);
					loginBean.setFailureMessage(MobeeCoreUtils.getTemplateMsgByTplCode(instId,
							TemplateCodes.FIRST_TIME_EXPIRED.getTplCode()));
					
					throw new AuthenticationFailedException(loginBean,
							StatusCodes.FIRST_TIME_LOGIN_PASSWORD_EXPIRE);
				}

				loginBean.setFailureCode(FailureCode.FORCE_PASSWORD_CHANGE);

				loginBean.setFailureMessage(MobeeCoreUtils.getTemplateMsgByTplCode(instId,
						TemplateCodes.FIRST_TIME_LOGIN.getTplCode()));

				_log.info("$$$$$$$$$$"+MobeeCoreUtils.getTemplateMsgByTplCode(instId,
						TemplateCodes.FIRST_TIME_LOGIN.getTplCode()));
				throw new AuthenticationFailedException(loginBean, StatusCodes.FIRST_TIME_LOGIN);

			}else if (custInstance.getPinChangedOn() != null) {
				// The password age is checked only for customers who are not first-time and have a
				// recorded change date; a null date skips the check. With an expiry of 90, a count
				// of 90 already reports PASSWORD_EXPIRED.
				int noOfDays = DateUtils.getDays(custInstance.getPinChangedOn());
				if (noOfDays >= MobeeVariableUtils.getCustPasswordExpiry(instId)) {

					loginBean.setFailureCode(FailureCode.PASSWORD_EXPIRED);
					loginBean.setFailureMessage(MobeeCoreUtils.getTemplateMsgByTplCode(instId,
							TemplateCodes.PASSWORD_EXPIRED.getTplCode()));
					throw new AuthenticationFailedException(loginBean, StatusCodes.PASSWORD_EXPIRED);
				}
			}
		}catch(MobeeException me){
			// A MobeeException from the helper or database calls is mapped to an authentication
			// failure carrying this login bean.
			throw new AuthenticationFailedException(loginBean, StatusCodes.getEnum(me.getStatusCode()));
		}
		}

	private void validateCustomerStatus(LoginBean loginBean, MobeeCustomer custInstance,  Long instId)
			throws AuthenticationFailedException
		{
		_log.debug("customer status form db::"+custInstance.getStatus());
			try{
			// Any status other than ACTIVATED, compared case-insensitively, rejects the login.
			// BLOCKED and FIRST_TIME_PIN_EXPIRED get their own templates and status codes; every
			// other value gets CUSTOMER_BLOCKED with a fixed English message.
			if (!Constants.Global.ACTIVATED.getValue().equalsIgnoreCase(custInstance.getStatus())) {
				if (Constants.Global.BLOCKED.getValue().equalsIgnoreCase(custInstance.getStatus()))
				{ 
					loginBean.setFailureCode(FailureCode.USER_BLOCKED);
					loginBean.setFailureMessage(MobeeCoreUtils.getTemplateMsgByTplCode(instId,
							TemplateCodes.CUSTOMER_BLOCKED.getTplCode()));

					throw new AuthenticationFailedException(loginBean, StatusCodes.CUSTOMER_BLOCKED);
					}
				else if (Constants.Global.FIRST_TIME_PIN_EXPIRED.getValue().equalsIgnoreCase(
							custInstance.getStatus())) {
						loginBean.setFailureCode(FailureCode.USER_BLOCKED);
						loginBean.setFailureMessage(MobeeCoreUtils.getTemplateMsgByTplCode(instId,
								TemplateCodes.FIRST_TIME_EXPIRED.getTplCode()));

						throw new AuthenticationFailedException(loginBean,
								StatusCodes.FIRST_TIME_LOGIN_PASSWORD_EXPIRE);
					}else {
						loginBean.setFailureCode(FailureCode.USER_BLOCKED);
						loginBean.setFailureMessage("Your account is blocked, please contact your nearest branch");
						throw new AuthenticationFailedException(loginBean, StatusCodes.CUSTOMER_BLOCKED);
					}
				}
				// Active customers without a pending forced change go through the mass PIN reset
				// check with the login bean. A MobeeException from it becomes an authentication
				// failure below.
				if(!custInstance.isForceChangePin() && custInstance.isMassPinReset())
					{
					MobeeCoreUtils.checkMassPinReset(custInstance, null, loginBean, instId, custInstance.getMobeeCustProfile().getMassPinResetOn());
					}
				  	
			}catch(MobeeException me){
				
				throw new AuthenticationFailedException(loginBean, StatusCodes.getEnum(me.getStatusCode()));	
			}
		}

	

	private DoMobeeCustomer getDoMobeeCustomer(MobeeCustomer custInstance, Long instId, String acctPrimary)
	{
		// The session customer combines the stored ids, name, service pack and language with the
		// data source list, which is built from the database id, basic number, preferred mobile,
		// institution and the passed account number.
		return new DoMobeeCustomer(custInstance.getCustId(), custInstance.getPrefMobile(), instId,
				DataSourceElementManager.getCustomerDataSourceList(custInstance.getId(),
						custInstance.getBasicNum(), custInstance.getPrefMobile(), instId,acctPrimary),
				custInstance.getFirstName(), custInstance.getMobeeServicePack().getId(), custInstance.getMobeeLanguage().getId(),custInstance.getAccountNo());
	}


	public AccessBean verifyAccessCode(AccessBean accessBean) throws AuthenticationFailedException {
		
		_log.debug("customer verify access code request "+accessBean.getCustomerId());
		
		List<Long> instIds = MobeeMapUtils.getChannelInstIds(accessBean.getChannelId());
		// A missing customer does not throw: the bean comes back with FAILED and a message, but no
		// status code is set.
		MobeeCustomer custInstance=AppConfigDbUtils.getCustDetailsByCustId(accessBean.getCustomerId(), instIds);
		if (custInstance != null)
		{
			String accessCode = accessBean.getAccessCode();
			String dbHash = custInstance.getSecKey();
			
			// A set key-status flag rejects the request as an expired code before the code is
			// compared.
			if(custInstance.isSecKeyStatus()){
				accessBean.setFailureCode(AccessFailureCode.FAILED);
				accessBean.setFailureMessage("Failed: Access Code expired. Please contact the branch. ");
				throw new AuthenticationFailedException(accessBean, StatusCodes.FAILED);
			}
			
			
			if(!MobeeStringUtils.isEmpty(accessCode) &&  MobeeCoreUtils.isValidAccessCode(accessCode, dbHash, accessBean.getCustomerId())){
				
				// After a match the flag is set, so a later verification against the same stored
				// key fails at the check above.
				AppConfigDbUtils.updateCustomerSecKeyStatus(true,custInstance);
				
			}else{
				accessBean.setFailureCode(AccessFailureCode.FAILED);
				accessBean.setFailureMessage("Access failed. Please check the credentials. ");
				throw new AuthenticationFailedException(accessBean, StatusCodes.FAILED);
			}
			
			accessBean.setStatusCode(StatusCode.SUCCESS);
			accessBean.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
			return accessBean;
		}
		else
		{
			String message = "Verification failed. Wrong Credentials.";
			accessBean.setFailureMessage(message);
			accessBean.setFailureCode(AccessFailureCode.FAILED);
		}
		return accessBean;
	
	}

	public  AcceptTermsBean acceptTermsWithIntroducerMobile(
		AcceptTermsBean acceptTermsBean) {
		List<Long> instIds = MobeeMapUtils.getChannelInstIds(acceptTermsBean.getChannelId());
		// Only the customer id and channel are used to find the customer; an unknown customer
		// returns FAILED without throwing.
		MobeeCustomer custInstance=AppConfigDbUtils.getCustDetailsByCustId(acceptTermsBean.getCustomerId(), instIds);
		if (custInstance != null)
		{
			// Terms are marked accepted before the introducer is handled. Only a null introducer
			// number skips the introducer steps; any non-null value, including an empty one, is
			// saved and alerted.
			AppConfigDbUtils.updateTermsStatus(true,custInstance);
			if(acceptTermsBean.getIntroducerMobileNumber() != null){
			// The profile is reloaded by id, updated with the introducer number and merged back.
			MobeeCustProfile profile = AppConfigDbUtils.getMobeeCustProfile(custInstance.getMobeeCustProfile().getId());
			profile.setIntroducerMobileNo(acceptTermsBean.getIntroducerMobileNumber());
			AppBeanFactory.getMobeeCustProfileHome().merge(profile);
			sendAlertToIntroducer(custInstance, acceptTermsBean);
			}
			acceptTermsBean.setAcceptTermsCode(AcceptTermsCode.SUCCESS);
			acceptTermsBean.setStatusCode(StatusCode.SUCCESS);
			acceptTermsBean.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
			return acceptTermsBean;
		}
		else
		{
			String message = "terms and conditions acceptance failed. customer doesn't exist.";
			acceptTermsBean.setFailureMessage(message);
			acceptTermsBean.setAcceptTermsCode(AcceptTermsCode.FAILED);
		}
		return acceptTermsBean;
	}

	private void sendAlertToIntroducer(MobeeCustomer custInstance, AcceptTermsBean acceptTermsBean) {

		try {
			
			
			// The template comes from the customer's institution and is filled with the customer's
			// name and mobile and the introducer's number.
			String template = MobeeCoreUtils.getTemplateMsgByTplCode(custInstance.getMobeeInstitution().getId(),
					TemplateCodes.ALERT_TO_INTRODUCER.getTplCode());

			Map<String, String> tempParam = new HashMap<>();
			tempParam.put(TemplateParams.CUST_NAME.getValue(), custInstance.getFirstName());
			tempParam.put(TemplateParams.CUST_MOBILE.getValue(), custInstance.getPrefMobile());
			tempParam.put(TemplateParams.BENFI_MOBILE.getValue(), acceptTermsBean.getIntroducerMobileNumber());
			
			// The introducer is looked up by mobile within the customer's institution. If found,
			// its name, language and institution drive the SMS; otherwise the name defaults to
			// "Customer" and the customer's language and institution are used.
			MobeeCustomer introCust = AppConfigDbUtils.getCustomerByMobileInstId(acceptTermsBean.getIntroducerMobileNumber(),
					custInstance.getMobeeInstitution().getId());
			
			String custName = introCust != null ? introCust.getFirstName() : "Customer";
			tempParam.put(TemplateParams.TO_CUSTOMER_NAME.getValue(), custName);
			
			_log.info("Sending  alert message To Introducer -- "+custName);
			String alertMessage = TemplateUtils.createMessage(template, tempParam);
			
			AppBeanFactory.getSmsHandler().sendMessage(acceptTermsBean.getIntroducerMobileNumber(), 
					alertMessage,
					custInstance.getPrefMobile(),
					VasAlert.MOBI_PLUS.getValue(),
					introCust != null ? introCust.getMobeeLanguage().getId() : custInstance.getMobeeLanguage().getId(),
					introCust != null ? introCust.getMobeeInstitution().getId() : custInstance.getMobeeInstitution().getId());
					
		} catch (Exception e) {
			// Any failure, including a missing template or a failed send, is only logged, so terms
			// acceptance still reports success.
			_log.info("Unable to fine template for ALERT_TO_INTRODUCER");
			e.printStackTrace();;
		}
	
		
	}
	
	/**
	 * Stores the IMSI on first contact; when a different IMSI arrives later the
	 * customer is marked as SIM swapped and blocked.
	 */
	private boolean isSwimSwapped(UserInfoBean userInfoBean, MobeeCustomer custInstance) throws MobeeException {
        try{
            // A missing or empty IMSI never counts as a swap and changes nothing.
            if (userInfoBean.getImSimNumber()==null || userInfoBean.getImSimNumber().isEmpty())
                return false;

            _log.info("Imsim Number Recieved for Cust : "+userInfoBean.getCustomerId()+":"+userInfoBean.getImSimNumber());
            if (custInstance.getImsimNumber() == null) {
                _log.info("Mobee Recieved Customer iMSim Number for first time "+userInfoBean.getImSimNumber());
                // The first IMSI seen is stored encrypted and merged immediately; later requests
                // compare against it.
                custInstance.setImsimNumber(AppBeanFactory.getSecurityEngine().encrypt(userInfoBean.getImSimNumber()));
                AppBeanFactory.getMobeeCustomerHome().merge(custInstance);
                return false;
            }

            // The comparison is made on encrypted values, so it relies on encrypt giving the same
            // output for the same input.
            if (!custInstance.getImsimNumber().equals(AppBeanFactory.getSecurityEngine().encrypt(userInfoBean.getImSimNumber()))) {
            	_log.info("Imsim Number NOT matched "+userInfoBean.getCustomerId());
                // The stored IMSI is not replaced, so every later request with the new IMSI also
                // mismatches. The decrypt below still shows the original value.
                custInstance.setStatus(Global.SIM_SWAPPED.getValue());
                custInstance.setBlocked(true);
                Long profileId=custInstance.getMobeeCustProfile().getId();
                AppBeanFactory.getMobeeCustomerHome().merge(custInstance);
                
                MobeeCustProfile profile=AppConfigDbUtils.getMobeeCustProfile(profileId);
                String comments=MessageUtils.convertClobToString(profile.getSysCommnts());
                StringBuilder builder = new StringBuilder();
                builder.append("Invalid IMSI From Telco ").append(AppConfigDbUtils.getCurrentDate())
                        .append(",Mobee IMSI :"+AppBeanFactory.getSecurityEngine().decrypt(custInstance.getImsimNumber()))
                        .append(" | New IMSI Number :"+userInfoBean.getImSimNumber());
                // The new entry, holding the date and the old and new IMSI, goes first, and any
                // existing comments are appended after it.
                builder = profile.getSysCommnts() != null ? builder.append(comments) : builder;
                _log.info("Final Comments : "+builder.toString());
                profile.setSysCommnts(MobeeDbUtils.getClobFromString(builder.toString()));
                profile.setBlockedBy("MOBEE");
                profile.setBlockedOn(AppConfigDbUtils.getCurrentDate());
                boolean updatedProf=AppBeanFactory.getMobeeCustomerGenericHome().updateProfileOnSwap(profile);
                _log.error("Updated Profile On Swap "+updatedProf);
                return true;
            } else
            	_log.info("Imsim Number matched "+userInfoBean.getCustomerId());
                return false;
        }catch(Exception e){
        	e.printStackTrace();
            // Any exception here is rethrown as a MobeeException, which the caller maps into an
            // AuthenticationFailedException.
            throw new MobeeException();
        }
    }
	
}
