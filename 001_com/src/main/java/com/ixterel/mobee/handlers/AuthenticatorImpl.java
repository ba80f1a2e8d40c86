/*
 * Checks authentication requests from channels and routes each one to the agent, customer or
 * PC-customer handler. For most operations the request's channel id is looked up to find its
 * end-user record, and that record's code is compared case-insensitively with the EndUserType
 * names to pick the handler. Unknown channels end in INVALID_CHANNEL and unmatched end-user codes
 * in INVALID_END_USER. PIN reset and registration permission are handled here directly instead of
 * being routed.
 */
package com.ixterel.mobee.handlers;

import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.AcceptTermsBean;
import com.ixterel.mobee.channel.util.beans.AccessBean;
import com.ixterel.mobee.channel.util.beans.AllowRegisterCustBean;
import com.ixterel.mobee.channel.util.beans.ChangePasswordBean;
import com.ixterel.mobee.channel.util.beans.CustPinResetBean;
import com.ixterel.mobee.channel.util.beans.LoginBean;
import com.ixterel.mobee.channel.util.beans.LogoutBean;
import com.ixterel.mobee.channel.util.beans.UserInfoBean;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.AuthenticationFailedException;
import com.ixterel.mobee.persist.entity.MobeeCustomer;
import com.ixterel.mobee.persist.entity.MobeeEnduser;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.ValidationUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Default implementation
 * 
 */
public class AuthenticatorImpl implements Authenticator {

	private static Logger _log = LoggerFactory.getLogger(AuthenticatorImpl.class);

	@Override
	public LoginBean login(LoginBean loginRequest) throws AuthenticationFailedException {
		_log.debug("login request for id " + loginRequest.getCustomerId() + " from channel " + loginRequest.getChannelId());
		if (!ValidationUtils.isValidAuthenticationReq(loginRequest)) {
			throw new AuthenticationFailedException(loginRequest, StatusCodes.INVALID_AUTH_PARAMS);
		}

		if (MobeeMapUtils.isValidChannel(loginRequest.getChannelId())) {

			MobeeEnduser endUser = MobeeMapUtils.getMobeeEndUser(loginRequest.getChannelId());

			// The end-user code is matched against the enum name regardless of case, so "agency"
			// and "AGENCY" both reach the agent handler.
			if (Constants.EndUserType.AGENCY.name().equalsIgnoreCase(endUser.getEnduserCode())) {
				return AppBeanFactory.getAgentAuthHandler().process(loginRequest);
			} else if (Constants.EndUserType.CUSTOMER.name().equalsIgnoreCase(endUser.getEnduserCode())) {
				return AppBeanFactory.getCustomerAuthHandler().process(loginRequest);
			} else if (Constants.EndUserType.PCCUSTOMER.name().equalsIgnoreCase(endUser.getEnduserCode())) {
				return AppBeanFactory.getPcCustomerAuthHandler().process(loginRequest);
			} else {
				throw new AuthenticationFailedException(loginRequest, StatusCodes.INVALID_END_USER);
			}

		}

		// Reached only when the channel is not valid; every valid channel returns or throws inside
		// the branch above.
		throw new AuthenticationFailedException(loginRequest, StatusCodes.INVALID_CHANNEL);
	}

	@Override
	public LogoutBean logout(LogoutBean logoutRequest) throws AuthenticationFailedException {
		return logoutRequest;
	}

	@Override
	public ChangePasswordBean updatePassword(ChangePasswordBean changePassRequest)
			throws AuthenticationFailedException {

		if (!ValidationUtils.isValidChangePasswordReq(changePassRequest)) {
			throw new AuthenticationFailedException(changePassRequest, StatusCodes.INVALID_INPUT_DETAILS);
		}

		if (MobeeMapUtils.isValidChannel(changePassRequest.getChannelId())) {
			// Accepts a new password of 4 to 16 characters inclusive; for example, 3 or 17
			// characters throw INVALID_PASSWORD, and 4 or 16 pass. This check runs only after the
			// channel has been accepted.
			if (changePassRequest.getNewPassword() == null || changePassRequest.getNewPassword().length() < 4
					|| changePassRequest.getNewPassword().length() > 16) {
				throw new AuthenticationFailedException(changePassRequest, StatusCodes.INVALID_PASSWORD);
			}

			MobeeEnduser endUser = MobeeMapUtils.getMobeeEndUser(changePassRequest.getChannelId());

			if (Constants.EndUserType.AGENCY.name().equalsIgnoreCase(endUser.getEnduserCode())) {
				return AppBeanFactory.getAgentAuthHandler().process(changePassRequest);
			} else if (Constants.EndUserType.CUSTOMER.name().equalsIgnoreCase(endUser.getEnduserCode())) {
				return AppBeanFactory.getCustomerAuthHandler().process(changePassRequest);
			} else if (Constants.EndUserType.PCCUSTOMER.name().equalsIgnoreCase(endUser.getEnduserCode())) {
				return AppBeanFactory.getPcCustomerAuthHandler().process(changePassRequest);
			} else {
				throw new AuthenticationFailedException(changePassRequest, StatusCodes.INVALID_END_USER);
			}

		}

		throw new AuthenticationFailedException(changePassRequest, StatusCodes.INVALID_CHANNEL);
	}

	@Override
	public UserInfoBean getUserInfo(UserInfoBean userInfoRequest) throws AuthenticationFailedException {

		_log.debug("UserInfo request for id " + userInfoRequest.getCustomerId() + " from channel "
				+ userInfoRequest.getChannelId());

		if (!ValidationUtils.isValidUserInfoReq(userInfoRequest)) {
			throw new AuthenticationFailedException(userInfoRequest, StatusCodes.INVALID_INPUT_DETAILS);
		}

		if (MobeeMapUtils.isValidChannel(userInfoRequest.getChannelId())) {
			logUserInfoAuthRequest(userInfoRequest);
			MobeeEnduser endUser = MobeeMapUtils.getMobeeEndUser(userInfoRequest.getChannelId());

			if (Constants.EndUserType.AGENCY.name().equalsIgnoreCase(endUser.getEnduserCode())) {
				System.out.println("AGENCY USERINFOBEAN:"+userInfoRequest.getCustomerId());
				return AppBeanFactory.getAgentAuthHandler().process(userInfoRequest);
			} else if (Constants.EndUserType.CUSTOMER.name().equalsIgnoreCase(endUser.getEnduserCode())) {
				System.out.println("CUSTOMER USERINFOBEAN");
				return AppBeanFactory.getCustomerAuthHandler().process(userInfoRequest);
			} else if (Constants.EndUserType.PCCUSTOMER.name().equalsIgnoreCase(endUser.getEnduserCode())) {
				return AppBeanFactory.getPcCustomerAuthHandler().process(userInfoRequest);
			} else {
				throw new AuthenticationFailedException(userInfoRequest, StatusCodes.INVALID_END_USER);
			}

		}

		throw new AuthenticationFailedException(userInfoRequest, StatusCodes.INVALID_CHANNEL);
	}

	private void logUserInfoAuthRequest(UserInfoBean userInfoRequest) {
	}

	@Override
	public AccessBean verifyAccess(AccessBean accessRequest) throws AuthenticationFailedException {
		if (MobeeMapUtils.isValidChannel(accessRequest.getChannelId())) {
			MobeeEnduser endUser = MobeeMapUtils.getMobeeEndUser(accessRequest.getChannelId());
			if (Constants.EndUserType.AGENCY.name().equalsIgnoreCase(endUser.getEnduserCode())) {
				return AppBeanFactory.getAgentAuthHandler().verifyAccessCode(accessRequest);
			} else if (Constants.EndUserType.CUSTOMER.name().equalsIgnoreCase(endUser.getEnduserCode())) {
				return AppBeanFactory.getCustomerAuthHandler().verifyAccessCode(accessRequest);
			} else if (Constants.EndUserType.PCCUSTOMER.name().equalsIgnoreCase(endUser.getEnduserCode())) {
				return AppBeanFactory.getPcCustomerAuthHandler().verifyAccessCode(accessRequest);
			} else {
				throw new AuthenticationFailedException(accessRequest, StatusCodes.INVALID_END_USER);
			}
		}

		throw new AuthenticationFailedException(accessRequest, StatusCodes.INVALID_CHANNEL);

	}

	@Override
	public AcceptTermsBean acceptTermsWithIntroducerMobile(AcceptTermsBean acceptTermsReq)
			throws AuthenticationFailedException {
		if (MobeeMapUtils.isValidChannel(acceptTermsReq.getChannelId())) {

			MobeeEnduser endUser = MobeeMapUtils.getMobeeEndUser(acceptTermsReq.getChannelId());

			if (Constants.EndUserType.AGENCY.name().equalsIgnoreCase(endUser.getEnduserCode())) {
				// The agent handler is reached through acceptTerms, while both customer handlers
				// use acceptTermsWithIntroducerMobile.
				return AppBeanFactory.getAgentAuthHandler().acceptTerms(acceptTermsReq);
			} else if (Constants.EndUserType.CUSTOMER.name().equalsIgnoreCase(endUser.getEnduserCode())) {
				return AppBeanFactory.getCustomerAuthHandler().acceptTermsWithIntroducerMobile(acceptTermsReq);
			} else if (Constants.EndUserType.PCCUSTOMER.name().equalsIgnoreCase(endUser.getEnduserCode())) {
				return AppBeanFactory.getPcCustomerAuthHandler().acceptTermsWithIntroducerMobile(acceptTermsReq);
			} else {
				throw new AuthenticationFailedException(acceptTermsReq, StatusCodes.INVALID_END_USER);
			}

		}

		throw new AuthenticationFailedException(acceptTermsReq, StatusCodes.INVALID_CHANNEL);
	}

	@Override
	public CustPinResetBean resetPin(CustPinResetBean resetBean) throws AuthenticationFailedException {
		if (MobeeMapUtils.isValidChannel(resetBean.getChannelId())) {
			try {
				MobeeCustomer customerInstance = AppConfigDbUtils
						.getCustomerByMobileInstId(resetBean.getCustomerId(), resetBean.getInstId());

				if (customerInstance == null) {
					throw new AuthenticationFailedException(resetBean, StatusCodes.CUSTOMER_DOES_NOT_EXIST);
				}

				CustPinResetHandler handler = new CustPinResetHandler();

				handler.validateInput(resetBean, customerInstance);
				return resetBean;

			} catch (AuthenticationFailedException e) {
				throw e;
			} catch (Exception e) {
				e.printStackTrace();
				throw new AuthenticationFailedException(resetBean, StatusCodes.INVALID_INPUT_DETAILS);
			}
		}

		throw new AuthenticationFailedException(resetBean, StatusCodes.INVALID_CHANNEL);
	}

	@Override
	public AllowRegisterCustBean allowRegister(AllowRegisterCustBean allowRegBean) throws AuthenticationFailedException {
		if (MobeeMapUtils.isValidChannel(allowRegBean.getChannelId())) {
			try {
				OfflineCustInfoProcessor processor = new OfflineCustInfoProcessor();
				processor.processFarmerAccount(allowRegBean);
			}catch(Exception e) {
				// The caller must read the status code on the returned bean, because this failure
				// is not thrown.
				allowRegBean.setStatusCode(AbstractIOBean.StatusCode.FAILED);
				allowRegBean.setStatusDesc("RequestFailed");
			}
			return allowRegBean;
		}
		throw new AuthenticationFailedException(allowRegBean, StatusCodes.INVALID_CHANNEL);
	}

}
