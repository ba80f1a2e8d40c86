/*
 * Gives every ChannelProcessHandler operation a default body that returns null and throws nothing,
 * so a concrete handler can extend this class and override only the calls its channel supports.
 * The operations are login, a generic service call, user info lookup, password change, and two
 * authenticate-and-process overloads. A caller that reaches a method no subclass overrides gets
 * null back, so it must handle a null result rather than expect an exception.
 */
package com.ixterel.mobee.handlers;

import com.ixterel.mobee.channel.util.beans.ChangePasswordBean;
import com.ixterel.mobee.channel.util.beans.CommonBean;
import com.ixterel.mobee.channel.util.beans.GenericServiceBean;
import com.ixterel.mobee.channel.util.beans.LoginBean;
import com.ixterel.mobee.channel.util.beans.UserInfoBean;
import com.ixterel.mobee.channel.util.beans.WsCommonBean;
import com.ixterel.mobee.exception.AuthenticationFailedException;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeChannel;
import com.ixterel.mobee.persist.entity.MobeeEnduser;
import com.ixterel.mobee.vas.ChannelProcessHandler;

public abstract class AbstractChannelProcessHandler implements ChannelProcessHandler
{

	/**
	 * The default login result is null, not a bean with a failure code set, so null must not be
	 * read as success.
	 */
	@Override
	public LoginBean autheticate(MobeeChannel channel, MobeeEnduser endUser,
			LoginBean loginBean) throws AuthenticationFailedException {
		return null;
	}

	@Override
	public GenericServiceBean processService(MobeeChannel channel,
			MobeeEnduser endUser, GenericServiceBean serviceBean)
					throws TransactionException {
		return null;
	}

	@Override
	public UserInfoBean getUserInfo(MobeeChannel channel,
			MobeeEnduser endUser, UserInfoBean userInfoBean)
					throws MobeeException {
		return null;
	}

	@Override
	public ChangePasswordBean changePassword(MobeeChannel channel,
			MobeeEnduser endUser, ChangePasswordBean changePasswordBean)
					throws MobeeException {
		return null;
	}

	/**
	 * Two overloads share this name, and Java picks one at compile time by the declared type of
	 * the third argument. A subclass that overrides only one of them leaves the other returning
	 * null.
	 */
	@Override
	public WsCommonBean autheticateAndProcess(MobeeChannel channel,
			MobeeEnduser endUser, WsCommonBean commonBean)
					throws AuthenticationFailedException, TransactionException,
					MobeeException {
		return null;
	}

	@Override
	public CommonBean autheticateAndProcess(MobeeChannel channel,
			MobeeEnduser endUser, CommonBean commonBean)
					throws AuthenticationFailedException, TransactionException,
					MobeeException {
		return null;
	}

}
