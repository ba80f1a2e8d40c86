/*
 * Declares the channel-side entry points to the core system: authentication, access-code checks,
 * user info, service requests and their confirmation, password and PIN resets, terms acceptance,
 * logout, and STK, web-service, offline and temporary service calls. ServiceHandlerImpl implements
 * most of them by filling a request bean, passing it to the NIO connector and returning the bean
 * that comes back. It stamps every bean it builds with the credentials given to init, so init is
 * called before the other methods. loadApplicationMap stores the application configuration that
 * confirmation-message building later reads.
 */
package com.ixterel.mobee.channel.util;

import com.ixterel.mobee.channel.util.beans.AcceptTermsBean;
import com.ixterel.mobee.channel.util.beans.AccessBean;
import com.ixterel.mobee.channel.util.beans.AllowRegisterCustBean;
import com.ixterel.mobee.channel.util.beans.ChangePasswordBean;
import com.ixterel.mobee.channel.util.beans.CommonBean;
import com.ixterel.mobee.channel.util.beans.CustPinResetBean;
import com.ixterel.mobee.channel.util.beans.GenericServiceBean;
import com.ixterel.mobee.channel.util.beans.LoginBean;
import com.ixterel.mobee.channel.util.beans.LogoutBean;
import com.ixterel.mobee.channel.util.beans.OfflineServiceBean;
import com.ixterel.mobee.channel.util.beans.ParamValidationBean;
import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.channel.util.beans.TempServiceBean;
import com.ixterel.mobee.channel.util.beans.UserInfoBean;
import com.ixterel.mobee.channel.util.beans.WsCommonBean;
import com.ixterel.mobee.channel.util.data.DoMobeeCustomer;

import java.util.Map;

public interface ServiceHandler {

	/**
	 * Stores the client credentials that the implementation copies into each request bean it
	 * creates.
	 */
	void init(String clientUserName,String clientPassword);

	ChangePasswordBean changePassword(String customerId,DoMobeeCustomer doMobeeCustomer, String oldPassword, String newPassword);

	AcceptTermsBean acceptTerms(String customerId, DoMobeeCustomer doMobeeCustomer, boolean terms, String introducerMobileNumber);

	/**
	 * The implementation stores gatewayName on the bean as its gateway id.
	 */
	OfflineServiceBean processOfflineServiceRequest(String mobileNumber,String gatewayName, String serviceId,OfflineServiceBean.Action action, Map<String, Object> paramMap);

	UserInfoBean getUserInfo(String customerId);
	UserInfoBean getUserInfo(String customerId,String transactionId);
	/**
	 * This overload sends the gateway name and IM SIM number; the two-argument form instead reuses
	 * the transaction id as request and reference id.
	 */
	UserInfoBean getUserInfo(String customerId,String transactionId,String gatewayName,String imSimNumber);

	LoginBean authenticate(String customerId, String password,String transactionId);

	/**
	 * Customer id, service pack and institution are taken from doMobeeCustomer, so it must be
	 * given.
	 */
	GenericServiceBean processServiceRequest(Long serviceId, Map<String, Object> paramMap,
			String transactionId,DoMobeeCustomer doMobeeCustomer);
	GenericServiceBean processServiceRequestDetail(Long serviceId, Map<String, Object> paramMap,
			String transactionId,DoMobeeCustomer doMobeeCustomer,String requestHost, String reequestHostDetail);

	/**
	 * Decided locally from the VAS definition, without a call to the core.
	 */
	boolean isServiceConfirmationRequired(Long serviceId);

	/**
	 * Returns the core's reply bean, not the one built for the request.
	 */
	ServiceConfirmationInfoBean getServiceConfirmationMessageFromCore(Long serviceId, Map<String, Object> paramMap,
			DoMobeeCustomer doMobeeCustomer);

	ParamValidationBean doParamValidationFromCore(Long serviceId, Map<String, Object> paramMap,
			DoMobeeCustomer doMobeeCustomer);

	/**
	 * Fills the service's confirmation template with the submitted values locally; nothing is sent
	 * to the core.
	 */
	String constructServiceConfirmationMessage(Long serviceId, Map<String, Object> paramMap,
			DoMobeeCustomer doMobeeCustomer);

	/**
	 * Must run before confirmation messages that use per-language label templates, because it
	 * loads them into DataManager.
	 */
	void loadApplicationMap();

	/**
	 * The implementation returns SUCCESS without calling the core.
	 */
	LogoutBean processCustomerLogout(String customerId, LogoutBean.LogoutType logoutType);

	LoginBean authenticateIncludingMobile(String mobile,
			String customerId, String password, String transactionId,String clientIpAddress);

	LoginBean authenticateIncludingAccessCode(String accessCode,
			String customerId, String password, String transactionId,String clientIpAddress);

	AccessBean verifyAccessCode(String accessCode, String customerId,
			String requestId);

	/**
	 * Unlike the other calls, the bean is tagged with the channelId passed in.
	 */
	CommonBean processStkServiceRequest(String transactionId, String msisdnNumber, String message, Long channelId);

	WsCommonBean processWsServiceRequest(String transactionId, String mobileNumber, String serviceName, String custPin, Map<String, String> paramMap,String requestedOn, WsChannelRequests.WsRequestType requestType, String imSimNumber, String clientId );
	GenericServiceBean populateServiceDetails(Long serviceId, String transactionId,
			DoMobeeCustomer doMobeeCustomer);

	CustPinResetBean custPinResetRequest(String customerId,
			String transactionId, Long instId, CustPinResetBean.Service service,String cardNumber, String atmPin);

	/**
	 * The caller's bean is forwarded as given, with no time, credentials or channel id added.
	 */
	AllowRegisterCustBean processAllowRegCustInfo(AllowRegisterCustBean alloRegBean);

	TempServiceBean processTempService(TempServiceBean.TempService service, String transactionId, String natId, String obAcctNumber, Long instId, String mobileNumber);
	
}
