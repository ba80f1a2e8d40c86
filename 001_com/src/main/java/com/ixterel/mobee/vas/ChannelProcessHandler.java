/*
 * Contract for handling a request that arrives through a channel on behalf of an end user. Each
 * operation receives the channel and end-user records plus a request bean, and returns a bean of
 * the same type. The two autheticateAndProcess overloads differ only in taking a WsCommonBean or a
 * CommonBean. Failures are reported as AuthenticationFailedException from autheticate,
 * TransactionException from processService and MobeeException from the user-info and password
 * calls.
 */
package com.ixterel.mobee.vas;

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

import org.slf4j.Logger;

public interface ChannelProcessHandler {
	/**
	 * Lets the caller supply the logger the implementation writes to.
	 */
	void setLog(Logger log); 
	WsCommonBean autheticateAndProcess(MobeeChannel mobeeChannel, MobeeEnduser mobeeEnduser, WsCommonBean wsCommonBean) throws AuthenticationFailedException, TransactionException, MobeeException;
	CommonBean autheticateAndProcess(MobeeChannel mobeeChannel, MobeeEnduser mobeeEnduser, CommonBean commonBean) throws AuthenticationFailedException, TransactionException, MobeeException;
	LoginBean autheticate(MobeeChannel mobeeChannel, MobeeEnduser mobeeEnduser, LoginBean loginBean) throws AuthenticationFailedException;
	GenericServiceBean processService(MobeeChannel mobeeChannel, MobeeEnduser mobeeEnduser, GenericServiceBean genericServiceBean) throws TransactionException;
	UserInfoBean getUserInfo(MobeeChannel mobeeChannel, MobeeEnduser mobeeEnduser, UserInfoBean userInfoBean) throws MobeeException;
	ChangePasswordBean changePassword(MobeeChannel mobeeChannel, MobeeEnduser mobeeEnduser, ChangePasswordBean changePasswordBean) throws MobeeException;

}
