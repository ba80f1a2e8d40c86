package com.ixterel.mobee.handlers;

import com.ixterel.mobee.channel.util.beans.AcceptTermsBean;
import com.ixterel.mobee.channel.util.beans.AccessBean;
import com.ixterel.mobee.channel.util.beans.AllowRegisterCustBean;
import com.ixterel.mobee.channel.util.beans.ChangePasswordBean;
import com.ixterel.mobee.channel.util.beans.CustPinResetBean;
import com.ixterel.mobee.channel.util.beans.LoginBean;
import com.ixterel.mobee.channel.util.beans.LogoutBean;
import com.ixterel.mobee.channel.util.beans.UserInfoBean;
import com.ixterel.mobee.exception.AuthenticationFailedException;

/**
 * Handles authentication and user info requests coming from channels.
 */
public interface Authenticator {

	/**
	 * Login request.
	 */
	LoginBean login(LoginBean loginRequest) throws AuthenticationFailedException;

	/**
	 * Logout request.
	 */
	LogoutBean logout(LogoutBean logoutRequest) throws AuthenticationFailedException;

	/**
	 * After validation, instance of {@link ChangePasswordBean} is given back in
	 * response, rather than an instance of {@link LoginBean}
	 */
	ChangePasswordBean updatePassword(ChangePasswordBean changePassRequest) throws AuthenticationFailedException;

	/**
	 * User info request.
	 */
	UserInfoBean getUserInfo(UserInfoBean userInfoRequest) throws AuthenticationFailedException;

	/**
	 * Verifies access code
	 */
	AccessBean verifyAccess(AccessBean accessRequest) throws AuthenticationFailedException;

	/**
	 * Accept Terms request
	 */
	AcceptTermsBean acceptTermsWithIntroducerMobile(AcceptTermsBean acceptTermsReq) throws AuthenticationFailedException;
	
	/**
	 * Reset the Pin
	 */
	CustPinResetBean resetPin(CustPinResetBean pinReq) throws AuthenticationFailedException;

	/**
	 * Registration permission request. In the default implementation, failures after the channel
	 * check come back as a FAILED status on the returned bean instead of an exception.
	 */
	AllowRegisterCustBean allowRegister(AllowRegisterCustBean allowReq) throws AuthenticationFailedException;
}
