/*
 * Declares the request and response contract between the channel layer and a core back end. Every
 * operation except safeReleaseResources takes a bean and returns a bean of the same type, so a
 * caller fills in request fields and reads the results from the returned object.
 * NioConnectorFactory hands out one shared implementation, either MockNioConnectorImpl or
 * NioConnectorImpl, and callers reach these methods through it.
 */
package com.ixterel.mobee.channel.nio;

import com.ixterel.mobee.channel.util.beans.AcceptTermsBean;
import com.ixterel.mobee.channel.util.beans.AccessBean;
import com.ixterel.mobee.channel.util.beans.AllowRegisterCustBean;
import com.ixterel.mobee.channel.util.beans.AppConfigBean;
import com.ixterel.mobee.channel.util.beans.ChangePasswordBean;
import com.ixterel.mobee.channel.util.beans.CommonBean;
import com.ixterel.mobee.channel.util.beans.CustPinResetBean;
import com.ixterel.mobee.channel.util.beans.GenericServiceBean;
import com.ixterel.mobee.channel.util.beans.LoginBean;
import com.ixterel.mobee.channel.util.beans.LogoutBean;
import com.ixterel.mobee.channel.util.beans.OfflineServiceBean;
import com.ixterel.mobee.channel.util.beans.ParamValidationBean;
import com.ixterel.mobee.channel.util.beans.PopulateVasBean;
import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.channel.util.beans.TempServiceBean;
import com.ixterel.mobee.channel.util.beans.UserInfoBean;
import com.ixterel.mobee.channel.util.beans.ValidateParamBean;
import com.ixterel.mobee.channel.util.beans.WsCommonBean;

public interface ICoreConnector {
	
	/**
	 * Callers should read the result from the return value and check it for null, not rely on the
	 * argument being updated. The mock returns null from several operations, for example
	 * processCustomerLogout and processStkRequest.
	 */
	public LoginBean authenticate(LoginBean loginBeanData);
	public GenericServiceBean processRequest(GenericServiceBean genericServiceBeanData);
	public AppConfigBean getAppConfig(AppConfigBean appConfigBeanData);
	public ValidateParamBean validateParam(ValidateParamBean validateParamBeanData);
	public ServiceConfirmationInfoBean getServiceConfirmationInfo(ServiceConfirmationInfoBean confirmationInfoBeanData);
	public UserInfoBean getUserInfo(UserInfoBean userInfoBeanData);
	public LogoutBean processCustomerLogout(LogoutBean logoutBeanData);
	public AccessBean verify(AccessBean accessBean);
	public ChangePasswordBean changePasswordBean(ChangePasswordBean changePasswordBeanData);
	
	public CommonBean processStkRequest(CommonBean commonBeanData);
	public AcceptTermsBean processTermsAndConditions(AcceptTermsBean acceptTermsBeanData);
	public OfflineServiceBean processOfflineServiceRequest(OfflineServiceBean offlineServiceBeanData);
	public ParamValidationBean doParamValidation(ParamValidationBean paramValidationBeanData);
	public WsCommonBean processWsCommonBean(WsCommonBean wsCommonBeanData);
	public PopulateVasBean popVasRequest(PopulateVasBean populateVasBeanData);
	public CustPinResetBean custPinResetBean(CustPinResetBean custPinResetBeanData);
	public TempServiceBean processTempService(TempServiceBean genericServiceBeanData);
	public AllowRegisterCustBean processAllowCustInfoRegBean(AllowRegisterCustBean allowCustInfoRegBeanData);
	
	/**
	 * The mock leaves this empty. NioConnectorFactory keeps its cached instance after this call,
	 * because nothing in the factory clears that reference.
	 */
	public void safeReleaseResources();
}
