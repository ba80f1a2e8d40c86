/*
 * Authenticates channel customers and handles their first steps on the service. The LoginBean
 * overload loads the customer by id within the channel's institutions, checks the mobile suffix
 * and access code when the channel requires them, and attaches a DoMobeeCustomer. It then runs the
 * status check before the PIN check, so a non-activated account is rejected before a failed PIN
 * attempt can be counted. The UserInfoBean overload looks a caller up by mobile and sorts them
 * into register, not-registered, blocked, migrated or active outcomes, each with a welcome
 * message; other entry points change the password, verify an access code and record acceptance of
 * terms. Login and user-info failures fill failure fields on the request bean and throw
 * AuthenticationFailedException carrying that bean, while an unknown customer in verifyAccessCode
 * or acceptTermsWithIntroducerMobile gets the bean back with failure fields set.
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
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.TemplateParams;
import com.ixterel.mobee.exception.AuthenticationFailedException;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.persist.entity.MobeeChannel;
import com.ixterel.mobee.persist.entity.MobeePcCustomer;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.MobeeVariableUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps no instance fields; each method works only on the bean it is given and on static helpers,
 * so all request state travels in the beans.
 */
public class PcCustomerAuthHandler {
	
	private static Logger _log = LoggerFactory.getLogger(PcCustomerAuthHandler.class);
	
	/**
	 * process login request and verify the customer's mobile number, access code, status and password
	 * @param loginBean
	 * @return LoginBean
	 */
	public LoginBean process(LoginBean loginBean) throws AuthenticationFailedException {
		List<Long> instIds = MobeeMapUtils.getChannelInstIds(loginBean.getChannelId());
		// before is kept and reused by the second timing log below, so that log reports elapsed
		// time since the basic lookup began, not just the later steps.
		long before = System.currentTimeMillis();
		MobeePcCustomer custInstance = AppConfigDbUtils.getPcCustDetailsByCustId(loginBean.getCustomerId(), instIds);
		long after = System.currentTimeMillis();
		_log.debug("&&&&&&& LOGIN REQUEST REF:"+loginBean.getReferenceId()+" TIME TAKEN to FETCH CUSTOMER *BASIC* DATA with DB::"+(after-before)+" ms");
		if(custInstance != null) {
			// pc customer basic details
			MobeeChannel mobeeChannel = MobeeMapUtils.getMobeeChannel(loginBean.getChannelId());
			//check for mobile customers
			if(mobeeChannel.isAuthMobile()){
				// Only the last eight characters of the stored and supplied mobiles are compared,
				// so numbers that differ only in a leading prefix still match; e.g. 0712345678 and
				// +44712345678 both reduce to 12345678.
				String dbEightDigits = MobeeStringUtils.getLastnCharacters(custInstance.getPrefMobile(), 8);
				String beanEightDigits = MobeeStringUtils.getLastnCharacters(loginBean.getMobileNumber(), 8);
				if(!dbEightDigits.equals(beanEightDigits)) {
					// The failure message and status match the unknown-customer branch at the end
					// of this method, so a mobile mismatch is answered exactly like a missing
					// customer.
					loginBean.setFailureCode(LoginBean.FailureCode.MOBILE_USER_ID_NOT_MATCH);
					loginBean.setFailureMessage("Authentication failed. Please check the credentials. ");
					throw new AuthenticationFailedException(loginBean, StatusCodes.CUSTOMER_DOES_NOT_EXIST);
				}
			}
			
			//check for secKey validation
			//if channels in seckey applicable list then we need to check for seckey
			if(mobeeChannel.isAuthSecKey() && (MobeeStringUtils.isEmpty(loginBean.getAccessCode())
					|| !MobeeCoreUtils.isValidAccessCode(loginBean.getAccessCode(), custInstance.getSecKey(), loginBean.getCustomerId()))) {
				// Reached only when the channel requires a security key and the code is empty or
				// fails validation against the stored key for this customer id; the empty test
				// runs first, so the validator never sees an empty code.
				_log.debug("CUST ACCESS CODE CHECK :::  FAILED");
				loginBean.setFailureCode(LoginBean.FailureCode.ACCESS_CODE_FAILED);
				loginBean.setFailureMessage("Access failed. Please check the credentials. ");
				throw new AuthenticationFailedException(loginBean, StatusCodes.FAILED);
			}
				
            // The institution comes from the loaded customer rather than the channel list, since a
            // channel can map to several institutions; every later template and expiry lookup in
            // the login path uses this id.
            Long instId = custInstance.getMobeeInstitution().getId();
			// Attached before the status and PIN checks, so the bean carries the customer snapshot
			// even when one of those checks throws.
			loginBean.setDoMobeeCustomer(getDoMobeeCustomer(custInstance, instId));
            
			_log.debug("&&&&&&& LOGIN REQUEST REF:"+loginBean.getReferenceId()+"TIME TAKEN to FETCH CUSTOMER *OTHER* DATA with DB::"+(System.currentTimeMillis()-before)+" ms");
            // check cust status
			validateCustomerStatus(loginBean, custInstance, instId);
            // check cust pin
			validateCustomerPin(loginBean, custInstance, instId);
			// Reached only when both validators return without throwing.
			loginBean.setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
			loginBean.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
			return loginBean;
		} else {
			_log.debug("Customer Instance null for customerId::"+loginBean.getCustomerId());
			loginBean.setFailureCode(LoginBean.FailureCode.USER_NOT_EXIST);
			loginBean.setFailureMessage("Authentication failed. Please check the credentials. ");
			throw new AuthenticationFailedException(loginBean, StatusCodes.CUSTOMER_DOES_NOT_EXIST);
		}
	}
	
	

	/**
	 * change pc customer password
	 * @param passwordBean
	 * @return ChangePasswordBean
	 * @throws AuthenticationFailedException 
	 */
	public ChangePasswordBean process(ChangePasswordBean passwordBean) throws AuthenticationFailedException {
		// Needs the bean to already hold a DoMobeeCustomer, such as the one the login overload
		// attaches, because the institution id comes from it; the customer is then fetched within
		// that single institution and the change is handed to the MPIN status manager.
		Long instId = passwordBean.getDoMobeeCustomer().getInstId();
		MobeePcCustomer custInstance = AppConfigDbUtils.getPcCustDetailsByCustIdInstId(passwordBean.getCustomerId(), instId);
		return AppBeanFactory.getMpinStatusManager().changePassword(custInstance, passwordBean);
	}
	
	
	/**
	 * Cust authentication via user information on receiving first ussd request
	 * @param userInfoBean
	 * @return UserInfoBean 
	 * @throws AuthenticationFailedException
	 */
	public UserInfoBean process(UserInfoBean userInfoBean) throws AuthenticationFailedException {
		// The try turns any MobeeException from the lookups and template helpers into
		// AuthenticationFailedException with the mapped status code.
		try {
		    List<Long> instIds = MobeeMapUtils.getChannelInstIds(userInfoBean.getChannelId());
			long before = System.currentTimeMillis();
			// In this flow the request's customer id is the caller's mobile number, so it is
			// passed to the lookup by mobile.
			MobeePcCustomer custInstance = AppConfigDbUtils.getPcCustomerByMobile(userInfoBean.getCustomerId(), instIds);
			long after = System.currentTimeMillis();
			_log.debug("@@@@@@@@ FIRST REQUEST REF:"+userInfoBean.getReferenceId()+"TIME TAKEN TO GET CUSTOMER BASIC INFO from DB: " + (after - before) + " millis");
			//only for displaying msg if cust not found
			
			Long instId = instIds.get(0);
			// The first channel institution is the default used for the welcome template when no
			// customer is found; a found customer replaces it with its own institution.
			if(custInstance != null){
				instId = custInstance.getMobeeInstitution().getId();
			}
			if(custInstance == null) {
				// Both outcomes report SUCCESS with a CUSTOMER_DOES_NOT_EXIST description and the
				// same welcome template; they differ only in the user status code.
				if(isAllowNewRegistration(userInfoBean.getCustomerId(), userInfoBean.getGatewayName())) {
					// allow user to register
					userInfoBean.setUserStatusCode(UserInfoBean.UserStatusCode.ALLOW_REGISTER);
					userInfoBean.setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
					userInfoBean.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.CUSTOMER_DOES_NOT_EXIST));
					//set welcome msg
					userInfoBean.setDisplayUserWelcomeMessage(MobeeCoreUtils.getTemplateMsgByTplCode(instId, Constants.TemplateCodes.USSD_WELCOME_MSG.getTplCode()));
				} else {
					// user not registered 
                    userInfoBean.setUserStatusCode(UserInfoBean.UserStatusCode.NOT_REGISTERED);
                    userInfoBean.setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
                    userInfoBean.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.CUSTOMER_DOES_NOT_EXIST));
                    //set welcome msg
                    userInfoBean.setDisplayUserWelcomeMessage(MobeeCoreUtils.getTemplateMsgByTplCode(instId, Constants.TemplateCodes.USSD_WELCOME_MSG.getTplCode()));
				}
			} else if(custInstance.getStatus().equalsIgnoreCase(Constants.Global.BLOCKED.getValue())) {
				// Status matching ignores case. A blocked caller still gets SUCCESS, and the block
				// is conveyed through the description, user status code and blocked template.
				userInfoBean.setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
				userInfoBean.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.CUSTOMER_BLOCKED));
				userInfoBean.setUserStatusCode(UserInfoBean.UserStatusCode.BLOCKED);
				// The name must be set first, because the welcome message call reads it back
				// through getUserName.
				userInfoBean.setUserName(custInstance.getFirstName());
			userInfoBean.setDisplayUserWelcomeMessage(MobeeCoreUtils.getUssdValidCustomerMsg(instId,
						  custInstance.getMobeeLanguage().getId(), userInfoBean.getUserName(),
						  Constants.TemplateCodes.CUSTOMER_BLOCKED.getTplCode()));
			} else if (custInstance.getStatus().equalsIgnoreCase(
					Constants.Global.EXPIRED.getValue())) {
				// The expired and activated branches replace the mobile-based id on the bean with
				// the stored customer id; the blocked and migrated branches leave it unchanged.
				userInfoBean.setCustomerId(custInstance.getCustId());
				userInfoBean.setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
				// An expired customer is reported with user status BLOCKED but a SUCCESS
				// description and the ordinary valid-customer template.
				userInfoBean.setUserStatusCode(UserInfoBean.UserStatusCode.BLOCKED);
				userInfoBean.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
				userInfoBean.setUserName(custInstance.getFirstName());
				userInfoBean.setDisplayUserWelcomeMessage(MobeeCoreUtils.getUssdValidCustomerMsg(instId,
							custInstance.getMobeeLanguage().getId(), userInfoBean.getUserName(),
							Constants.TemplateCodes.USSD_VALID_CUSTOMER.getTplCode()));
				
			}else if (Constants.Global.ACTIVATED.getValue().equalsIgnoreCase(
          			custInstance.getStatus())) {
          			// The constant is the receiver here, so a null stored status gives false
          			// instead of throwing; the blocked and expired tests above call
          			// equalsIgnoreCase on the stored status.
          			userInfoBean.setCustomerId(custInstance.getCustId());
          			userInfoBean.setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
          			userInfoBean.setUserStatusCode(UserInfoBean.UserStatusCode.ACTIVE);
          			userInfoBean.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
          			userInfoBean.setUserName(custInstance.getFirstName());
          			userInfoBean.setDisplayUserWelcomeMessage(MobeeCoreUtils.getUssdValidCustomerMsg(instId,
          						custInstance.getMobeeLanguage().getId(), userInfoBean.getUserName(),
          						Constants.TemplateCodes.USSD_VALID_CUSTOMER.getTplCode()));
          		  
          	}else if (Constants.Global.MIGRATED.getValue().equalsIgnoreCase(
					custInstance.getStatus())) {
				// Migrated customers get SUCCESS, the migrated description and user status, and
				// the migrated template addressed by first name.
				userInfoBean.setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
				userInfoBean
						.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.CUSTOMER_MIGRATED));
				userInfoBean.setUserStatusCode(UserInfoBean.UserStatusCode.CUSTOMER_MIGRATED);
				userInfoBean.setUserName(custInstance.getFirstName());
				userInfoBean.setDisplayUserWelcomeMessage(MobeeCoreUtils
						.getUssdValidCustomerMsg(instId,
								custInstance.getMobeeLanguage().getId(),
								userInfoBean.getUserName(),
								Constants.TemplateCodes.CUSTOMER_MIGRATED.getTplCode()));
			} else{
				// Any status not matched above ends here; the message is set before the throw so
				// the exception's bean carries it to the caller.
				userInfoBean.setDisplayUserWelcomeMessage("Customer is Inactive,Please contact the branch for further information");
				throw new AuthenticationFailedException(userInfoBean,StatusCodes.UNSUCCESSFUL);
			} 
		} catch(MobeeException me) {
			// MobeeException carries a raw status code that StatusCodes.getEnum maps back to the
			// enum for the new exception.
			me.printStackTrace();
			//throwing exception with failure code
			throw new AuthenticationFailedException(userInfoBean, StatusCodes.getEnum(me.getStatusCode()));
		}
		return userInfoBean;
	}
	
	/**
	 * Decides only from the customer id text; gatewayName is not consulted, and a null id throws
	 * NullPointerException from startsWith.
	 */
	private boolean isAllowNewRegistration(String customerId, String gatewayName) {
		//only numbers with the 254 prefix may register
		if(customerId.startsWith("254")) {
			return true;
		}
		return false;
	}

/**
 * validate the customer pin and the pin related status flags
 * @param loginBean LoginBean
 * @param custInstance MobeePcCustomer
 * @param instId Long
 * @throws AuthenticationFailedException
 */
private void validateCustomerPin(LoginBean loginBean, MobeePcCustomer custInstance, Long instId) throws AuthenticationFailedException {
		try {
			// Any MobeeException raised inside, including from template lookups, is turned into
			// AuthenticationFailedException by the catch at the end of this method.
			boolean isValidPin = MobeeCoreUtils.isValidPin(loginBean.getCPin(), custInstance.getPin(), custInstance.getCustId());
			if(!isValidPin) {
				//for failed pin attempts
				//update count and check if max count > set max
				//if customer blocked then throw corresponding exception
				//else throw pin not matched exception
				boolean isBlocked = AppBeanFactory.getMpinStatusManager().updateCustAuthPinFailureAttempts(custInstance, loginBean);
				if(isBlocked) {
					//send cust blocked template msg
					loginBean.setFailureCode(LoginBean.FailureCode.USER_BLOCKED);
					loginBean.setFailureMessage(MobeeCoreUtils.getTemplateMsgByTplCode(instId, Constants.TemplateCodes.INVALID_PASSWD_ATTEMPTS.getTplCode()));
					throw new AuthenticationFailedException(loginBean, StatusCodes.INVALID_PASSWORD_ATTEMPS);
				} else {
					//send pin not matched template msg
					loginBean.setFailureCode(LoginBean.FailureCode.INVALID_PASSWORD);
					loginBean.setFailureMessage(MobeeCoreUtils.getTemplateMsgByTplCode(instId, Constants.TemplateCodes.PASSWD_NOT_MATCHED.getTplCode()));
					throw new AuthenticationFailedException(loginBean, StatusCodes.PASSWORD_NOT_MATCHED);
				}
			} else {
				//if valid pin reset a retry count above zero
				if(custInstance.getRetryCount() > 0) {
					// The reset is written only when the count is above zero, so a clean login
					// does not cause a database update.
					AppBeanFactory.getMpinStatusManager().updateCustAuthPinRetryCountToZero(custInstance.getId());
				}
				
				//check for tm status
				if(!custInstance.isTmStatus()) {
					// After a valid PIN the checks run in a fixed order (TM status, forced change,
					// first login, password age) and the first that applies throws; e.g. a
					// customer with tmStatus false and forceChangePin true gets
					// FORCE_TM_STATUS_CHANGE.
					_log.info("TM STATUS false");
					//send ussd msg to change pin
					loginBean.setFailureCode(LoginBean.FailureCode.FORCE_TM_STATUS_CHANGE);
					loginBean.setFailureMessage(MobeeCoreUtils.getTemplateMsgByTplCode(instId, Constants.TemplateCodes.FORCE_TM_STATUS_CHANGE.getTplCode()));
					throw new AuthenticationFailedException(loginBean, StatusCodes.FORCE_TM_STATUS_CHANGE);
				}
				
				//force change pin status
				if(custInstance.isForceChangePin()) {
					_log.info("FORCE CHANGE PIN");
					//send ussd msg to change pin
					loginBean.setFailureCode(LoginBean.FailureCode.FORCE_PASSWORD_CHANGE);
					loginBean.setFailureMessage(MobeeCoreUtils.getTemplateMsgByTplCode(instId, Constants.TemplateCodes.FORCE_PASSWORD_CHANGE.getTplCode()));
					throw new AuthenticationFailedException(loginBean, StatusCodes.FORCE_PASSWORD_CHANGE);
				}
				
				
				// While this flag is set, every valid login ends in one of the two throws below
				// and never reaches success in process.
				if(custInstance.isForeMostCust()) {
					_log.info("FORE MOST CUSTOMER");
					// Counts days since registration; e.g. with a first-time expiry of 3, a
					// customer registered 3 days ago is blocked (3 >= 3), while one registered 2
					// days ago is told to change the password.
					int noOfDays = DateUtils.getDays(custInstance.getRegisterdOn());
					//if first time pin expiry days <= no of days register date and today date
					if(noOfDays >= MobeeVariableUtils.getCustFirstTimeLoginPasswdExpiry(instId)) {
						//block the customer and throw exception
						AppConfigDbUtils.updatePcCustomerStatus(custInstance.getId(), Constants.Global.FIRST_TIME_PIN_EXPIRED, true, "SYSTEM", AppConfigDbUtils.getCurrentDate(), custInstance.getId());
						// The status written just before is FIRST_TIME_PIN_EXPIRED, which
						// validateCustomerStatus matches on later logins, so the block persists
						// before any PIN is checked.
						loginBean.setFailureCode(LoginBean.FailureCode.USER_BLOCKED);
						loginBean.setFailureMessage(MobeeCoreUtils.getTemplateMsgByTplCode(instId, Constants.TemplateCodes.FIRST_TIME_EXPIRED.getTplCode()));
						throw new AuthenticationFailedException(loginBean, StatusCodes.FIRST_TIME_LOGIN_PASSWORD_EXPIRE);
					} else {
						//first login: ask the customer to change the password
						loginBean.setFailureCode(LoginBean.FailureCode.FORCE_PASSWORD_CHANGE);
						loginBean.setFailureMessage(MobeeCoreUtils.getTemplateMsgByTplCode(instId,Constants.TemplateCodes.FIRST_TIME_LOGIN.getTplCode()));
						throw new AuthenticationFailedException(loginBean, StatusCodes.FIRST_TIME_LOGIN);
					}
				} else if(custInstance.getPinChangedOn() != null) {
					// Password age is measured from the last PIN change; when no change date is
					// stored, the expiry check is skipped. E.g. with expiry 90, a change 90 days
					// ago fails and one 89 days ago passes.
					int noOfDays = DateUtils.getDays(custInstance.getPinChangedOn());
					if(noOfDays >= MobeeVariableUtils.getPcCustPasswordExpiry(instId)) {
						//then password expired case so throw exception
						loginBean.setFailureCode(LoginBean.FailureCode.PASSWORD_EXPIRED);
						loginBean.setFailureMessage(MobeeCoreUtils.getTemplateMsgByTplCode(instId, Constants.TemplateCodes.PASSWORD_EXPIRED.getTplCode()));
						throw new AuthenticationFailedException(loginBean, StatusCodes.PASSWORD_EXPIRED);
					}
				}
			}
		} catch(MobeeException me) {
			//throwing exception with failure code
			throw new AuthenticationFailedException(loginBean, StatusCodes.getEnum(me.getStatusCode()));
		}
	}

/**
 * validate that the customer is activated
 * @param loginBean LoginBean
 * @param custInstance MobeePcCustomer
 * @param instId Long
 * @throws AuthenticationFailedException
 */
	private void validateCustomerStatus(LoginBean loginBean, MobeePcCustomer custInstance, Long instId) throws AuthenticationFailedException {
		// Runs before validateCustomerPin in process, so a non-activated customer never reaches
		// the PIN failure counter.
		_log.debug("customer status form db::"+custInstance.getStatus());
		try {
			// Only ACTIVATED passes. Every other status throws, and statuses other than blocked
			// and first-time-expired, such as expired or migrated, fall to the generic blocked
			// message.
			if(!Constants.Global.ACTIVATED.getValue().equalsIgnoreCase(custInstance.getStatus())) {
				//check for status of customers
				//if blocked then throw blocked exception
				if(Constants.Global.BLOCKED.getValue().equalsIgnoreCase(custInstance.getStatus())) {
					//send ussd msg as : your account is blocked, pls contact your nearest branch
					loginBean.setFailureCode(LoginBean.FailureCode.USER_BLOCKED);
					loginBean.setFailureMessage(MobeeCoreUtils.getTemplateMsgByTplCode(instId, Constants.TemplateCodes.CUSTOMER_BLOCKED.getTplCode()));
					throw new AuthenticationFailedException(loginBean, StatusCodes.CUSTOMER_BLOCKED);
				} else if(Constants.Global.FIRST_TIME_PIN_EXPIRED.getValue().equalsIgnoreCase(custInstance.getStatus())) {
					//send first time pin expired msg
					loginBean.setFailureCode(LoginBean.FailureCode.USER_BLOCKED);
					loginBean.setFailureMessage(MobeeCoreUtils.getTemplateMsgByTplCode(instId, Constants.TemplateCodes.FIRST_TIME_EXPIRED.getTplCode()));
					throw new AuthenticationFailedException(loginBean, StatusCodes.FIRST_TIME_LOGIN_PASSWORD_EXPIRE);
				}
				else {
					//send ussd msg
					loginBean.setFailureCode(LoginBean.FailureCode.USER_BLOCKED);
					// A fixed text is used here instead of a template, so this message does not
					// depend on the institution.
					loginBean.setFailureMessage("Your account is blocked, please contact your nearest branch");
					throw new AuthenticationFailedException(loginBean, StatusCodes.CUSTOMER_BLOCKED);
				}
			}
		} catch(MobeeException me) {
			// Reached when a template lookup fails, since the throws above are
			// AuthenticationFailedException raised directly.
			me.printStackTrace();
			//throwing exception with failure code
			throw new AuthenticationFailedException(loginBean, StatusCodes.getEnum(me.getStatusCode()));
		}
	}

	/**
	 * Builds the per-session customer snapshot; the data source list is keyed by the record id,
	 * not by the customer id.
	 */
	private DoMobeeCustomer getDoMobeeCustomer(MobeePcCustomer custInstance, Long instId) {
		return new DoMobeeCustomer(custInstance.getCustId(), custInstance.getPrefMobile(), instId, 
				DataSourceElementManager.getPcCustomerDataSourceList(custInstance.getId()), custInstance.getFirstName(), 
				custInstance.getMobeeServicePack().getId(), custInstance.getMobeeLanguage().getId(), custInstance.getCardNo());
	}

	/**
	 * verify access code is valid or not.
	 * @return the updated access bean
	 * @throws AuthenticationFailedException 
	 */
	public AccessBean verifyAccessCode(AccessBean accessBean) throws AuthenticationFailedException {
		// Unlike login, this check does not consult the channel's auth flags; it always validates
		// the access code.
		_log.debug("customer verify access code request "+accessBean.getCustomerId());
		List<Long> instIds = MobeeMapUtils.getChannelInstIds(accessBean.getChannelId());
		MobeePcCustomer custInstance = AppConfigDbUtils.getPcCustDetailsByCustId(accessBean.getCustomerId(), instIds);
		if(custInstance != null) {
			String accessCode = accessBean.getAccessCode();
			String dbHash = custInstance.getSecKey();
			//we need to check for seckey whether it is expired or not
			if(custInstance.isSecKeyStatus()) {
				//throw exception stating access code is expired
				accessBean.setFailureCode(AccessBean.AccessFailureCode.FAILED);
				accessBean.setFailureMessage("Failed: Access Code expired. Please contact the branch. ");
				throw new AuthenticationFailedException(accessBean, StatusCodes.FAILED);
			} 
			
			// The empty test runs first so the validator is never called with an empty code; an
			// empty or mismatched code gives the same FAILED response.
			if(MobeeStringUtils.isEmpty(accessCode) || !MobeeCoreUtils.isValidAccessCode(accessCode, dbHash, accessBean.getCustomerId())) {
				accessBean.setFailureCode(AccessBean.AccessFailureCode.FAILED);
				accessBean.setFailureMessage("Access failed. Please check the credentials. ");
				throw new AuthenticationFailedException(accessBean, StatusCodes.FAILED);
			} else {
				//update pc customer sec key status as True
				AppConfigDbUtils.updatePcCustomerSecKeyStatus(true, custInstance);
				// Success is reported after the key status flag is set to true, so a later call
				// for the same customer is stopped by the expiry check above.
				accessBean.setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
				accessBean.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
				return accessBean;
			}
		} else {
			// An unknown customer gets failure fields but no exception and no status code, unlike
			// the other failures in this method.
			String message = "Verification failed. Wrong Credentials.";
			accessBean.setFailureMessage(message);
			accessBean.setFailureCode(AccessBean.AccessFailureCode.FAILED);
			return accessBean;
		}
	}
	
	/**
	 * ACCEPT TERMS CONDITIONS
	 * @param acceptTermsBean
	 * @return the updated accept terms bean
	 */
	public AcceptTermsBean acceptTermsWithIntroducerMobile(AcceptTermsBean acceptTermsBean) {
		// The customer is resolved the same way as in login: by customer id within the channel's
		// institutions.
		List<Long> instIds = MobeeMapUtils.getChannelInstIds(acceptTermsBean.getChannelId());
		MobeePcCustomer custInstance = AppConfigDbUtils.getPcCustDetailsByCustId(acceptTermsBean.getCustomerId(), instIds);
		if(custInstance != null) {
			//update pc customer terms condition status
			AppConfigDbUtils.updatePcTermsStatus(true, custInstance);
			if(acceptTermsBean.getIntroducerMobileNumber() != null) {
			}
			// Terms are marked accepted whether or not an introducer mobile was supplied.
			acceptTermsBean.setAcceptTermsCode(AcceptTermsBean.AcceptTermsCode.SUCCESS);
			acceptTermsBean.setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
			acceptTermsBean.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
			return acceptTermsBean;
		} else {
			// No exception here; the caller must read the FAILED accept-terms code on the returned
			// bean.
			String message = "terms and conditions acceptance failed. customer doesn't exist.";
			acceptTermsBean.setFailureMessage(message);
			acceptTermsBean.setAcceptTermsCode(AcceptTermsBean.AcceptTermsCode.FAILED);
			return acceptTermsBean;
		}
	}
	
	/**
	 * Builds an SMS for the introducer from the ALERT_TO_INTRODUCER template, filled with the
	 * customer's name and mobile and the introducer's mobile and name.
	 */
	private void sendAlertToIntroducer(MobeePcCustomer custInstance, AcceptTermsBean acceptTermsBean) {
		try {
			//send alert via sms using templates .
			String template = MobeeCoreUtils.getTemplateMsgByTplCode(custInstance.getMobeeInstitution().getId(), Constants.TemplateCodes.ALERT_TO_INTRODUCER.getTplCode());
			Map<String, String> tempParam = new HashMap<String, String>();
			tempParam.put(TemplateParams.CUST_NAME.getValue(), custInstance.getFirstName());
			tempParam.put(TemplateParams.CUST_MOBILE.getValue(), custInstance.getPrefMobile());
			tempParam.put(TemplateParams.BENFI_MOBILE.getValue(), acceptTermsBean.getIntroducerMobileNumber());
			// Looked up within the referring customer's institution; when no customer is found,
			// the name falls back to "Customer" and the language and institution fall back to the
			// referring customer's.
			MobeePcCustomer introCust = AppConfigDbUtils.getPcCustomerByMobileInstId(acceptTermsBean.getIntroducerMobileNumber(),
					custInstance.getMobeeInstitution().getId());
			String custName = introCust != null ? introCust.getFirstName() : "Customer";
			tempParam.put(TemplateParams.TO_CUSTOMER_NAME.getValue(), custName);
			_log.info("Sending  alert message To Introducer -- " + custName);
			String alertMessage = TemplateUtils.createMessage(template, tempParam);
			// The referring customer's preferred mobile is passed as the sender number.
			AppBeanFactory.getSmsHandler().sendMessage(acceptTermsBean.getIntroducerMobileNumber(), alertMessage, custInstance.getPrefMobile(), 
					Constants.VasAlert.MOBI_PLUS.getValue(),
					introCust != null ? introCust.getMobeeLanguage().getId() : custInstance.getMobeeLanguage().getId(),
					introCust != null ? introCust.getMobeeInstitution().getId() : custInstance.getMobeeInstitution().getId());	
		} catch(Exception e){
			// Every exception, not only a missing template, is logged and swallowed here, so an
			// alert failure never reaches the caller.
			_log.info("Unable to fine template for ALERT_TO_INTRODUCER");
			e.printStackTrace();
		}
	}
}
