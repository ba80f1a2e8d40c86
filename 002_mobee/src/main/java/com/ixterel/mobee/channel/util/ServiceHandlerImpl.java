/*
 * Adapts channel calls to the core: nearly every method gets a bean from createBean, which stamps
 * the current time, the credentials stored by init and a channel id, then fills request fields,
 * hands the bean to the NioConnectorFactory singleton and returns the bean the connector gives
 * back. Confirmation checks and message building are answered locally from the menu handler's VAS
 * definitions and from label templates held in DataManager. loadApplicationMap fetches that
 * configuration from the core and stores it in DataManager, so it has to run before confirmation
 * messages that rely on a confirm template id. The only instance state is the pair of client
 * credentials.
 */
package com.ixterel.mobee.channel.util;

import com.ixterel.mobee.channel.nio.NioConnectorFactory;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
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
import com.ixterel.mobee.channel.util.beans.WsCommonBean;
import com.ixterel.mobee.channel.util.data.DataSourceElement;
import com.ixterel.mobee.channel.util.data.DoMobeeCustomer;
import com.ixterel.mobee.channel.util.data.DoMobeeLabelTemplate;
import com.ixterel.mobee.channel.util.data.DoMobeeVas;
import com.ixterel.mobee.channel.util.data.DoMobeeVasParam;
import com.ixterel.mobee.channel.util.data.ListTypeVasParam;
import com.ixterel.mobee.channel.util.data.TextTypeVasParam;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class ServiceHandlerImpl implements ServiceHandler {

	protected static Logger _log = Logger.getLogger(ServiceHandlerImpl.class.getName());

	/**
	 * Set by init and copied into every bean built by either createBean overload; until init runs,
	 * requests carry null credentials.
	 */
	private String clientUserName;

	private String clientPassword;

	public void init(String clientUserName,String clientPassword){
		this.clientUserName = clientUserName;
		this.clientPassword = clientPassword;
	}

	/**
	 * True exactly when the service's VAS has confirmation info; expects getVasByServiceId to
	 * return a VAS for the given id.
	 */
	@Override
	public boolean isServiceConfirmationRequired(Long serviceId) {
		if(ChannelUtilFactory.getMenuHandler().getVasByServiceId(serviceId)
				.getServiceConfirmationInfo()!=null){
			return true;
		}
		return false;
	}

	/**
	 * Sends service id, parameters and customer to the core and returns the reply bean, which
	 * replaces the one built here.
	 */
	@Override
	public ServiceConfirmationInfoBean getServiceConfirmationMessageFromCore(Long serviceId,
			Map<String, Object> paramMap,DoMobeeCustomer doMobeeCustomer) {
		ServiceConfirmationInfoBean serviceConfirmationInfoBean = (ServiceConfirmationInfoBean)createBean(ServiceConfirmationInfoBean.class);
		serviceConfirmationInfoBean.setServiceId(serviceId);
		serviceConfirmationInfoBean.setParamMap(paramMap);
		serviceConfirmationInfoBean.setDoMobeeCustomer(doMobeeCustomer);

		serviceConfirmationInfoBean = NioConnectorFactory.getInstance().getServiceConfirmationInfo(serviceConfirmationInfoBean);

		return serviceConfirmationInfoBean;
	}

	/**
	 * Same request shape as the confirmation lookup, but routed to the core's parameter
	 * validation; the reply bean is returned.
	 */
	@Override
	public ParamValidationBean doParamValidationFromCore(Long serviceId,
			Map<String, Object> paramMap, DoMobeeCustomer doMobeeCustomer) {

		ParamValidationBean paramValidationBean = (ParamValidationBean)createBean(ParamValidationBean.class);
		paramValidationBean.setServiceId(serviceId);
		paramValidationBean.setParamMap(paramMap);
		paramValidationBean.setDoMobeeCustomer(doMobeeCustomer);

		paramValidationBean = NioConnectorFactory.getInstance().doParamValidation(paramValidationBean);

		return paramValidationBean;
	}

	/**
	 * Builds the confirmation text locally. Example: template "Pay <Amount> to <Biller>", paramMap
	 * {"1":"50","2":"7"}, param 1 a text param named Amount and param 2 a list param named Biller
	 * whose data source has element id "7" with display name "Water": Amount gives "50", Biller's
	 * "7" is mapped to "Water", and the result is "Pay 50 to Water".
	 */
	@Override
	public String constructServiceConfirmationMessage(Long serviceId,
			Map<String, Object> paramMap, DoMobeeCustomer doMobeeCustomer) {

		DoMobeeVas doMobeeVas = ChannelUtilFactory.getMenuHandler().getVasByServiceId(serviceId);

		// The VAS's own confirmation template is the default; a per-language label template, when
		// configured, overrides it.
		String confirmationTemplate = doMobeeVas
		.getServiceConfirmationInfo().getServiceConfirmationTemplate();



		// Label templates are keyed first by confirm template id and then by language id; if the
		// customer's language has no entry, the default template stays.
		if(doMobeeVas.getConfirmTemplateId()!=null){
			Map<Long, DoMobeeLabelTemplate> labels =DataManager
			.getAppConfigBean().getLabelTemplateMap().get(doMobeeVas.getConfirmTemplateId());
			if(labels.containsKey(doMobeeCustomer.getLangId())){
				DoMobeeLabelTemplate template = labels.get(doMobeeCustomer.getLangId());
				confirmationTemplate = template.getMessage();
			}
		}

		List<DoMobeeVasParam> paramList = ChannelUtilFactory.getMenuHandler()
		.getVasParamsByServiceId(serviceId);

		// Each parameter is looked up in paramMap by its id as a string and cast to String, then
		// substituted for its placeholder in the form <paramName>.
		for (DoMobeeVasParam param : paramList) {

			String value =(String) paramMap.get(param.getParamId().toString());
			// Text values are substituted unchanged.
			if(param instanceof TextTypeVasParam){
			}
			else if( param instanceof ListTypeVasParam ){
				// list values are shown by their display name, not their id
				ListTypeVasParam listTypeVasParam = (ListTypeVasParam) param;
				// Scans the customer's data source for the element whose id equals the submitted
				// value; when none matches, the raw id is substituted.
				for (DataSourceElement element : ChannelUtilFactory
						.getMenuHandler().getDataSource(
								listTypeVasParam.getDataSourceName(),doMobeeCustomer)) {
					if(element.getId().equals(value)){
						value=element.getDisplayName();
						break;
					}
				}
			}
			// String.replace fills every occurrence, so a placeholder used twice is filled twice;
			// a missing value becomes an empty string.
			confirmationTemplate = confirmationTemplate.replace("<"
					+ param.getParamName() + ">", value == null ? "" : value);
		}
		return confirmationTemplate;
	}

	/**
	 * Sends the customer id, new password and customer record to the core through
	 * changePasswordBean and returns the reply bean.
	 */
	@Override
	public ChangePasswordBean changePassword(String customerId,DoMobeeCustomer doMobeeCustomer, String oldPassword,
			String newPassword) {

		ChangePasswordBean changePasswordBean = (ChangePasswordBean)createBean(ChangePasswordBean.class);
		changePasswordBean.setCustomerId(customerId);
		changePasswordBean.setNewPassword(newPassword);
		changePasswordBean.setDoMobeeCustomer(doMobeeCustomer);

		changePasswordBean = NioConnectorFactory.getInstance().changePasswordBean(changePasswordBean);
		return changePasswordBean;
	}
	/**
	 * Only the customer id is set; transaction, request and reference ids stay as the new bean
	 * leaves them.
	 */
	@Override
	public  UserInfoBean getUserInfo(String customerId){

		UserInfoBean userInfoBean = (UserInfoBean)createBean(UserInfoBean.class);
		userInfoBean.setCustomerId(customerId);
		userInfoBean = NioConnectorFactory.getInstance().getUserInfo(userInfoBean);
		return userInfoBean;
	}
	/**
	 * The one transaction id serves as transaction, request and reference id.
	 */
	@Override
	public  UserInfoBean getUserInfo(String customerId,String transactionId){

		UserInfoBean userInfoBean = (UserInfoBean)createBean(UserInfoBean.class);
		userInfoBean.setCustomerId(customerId);
		userInfoBean.setTransactionId(transactionId);
		userInfoBean.setRequestId(transactionId);
		userInfoBean.setReferenceId(transactionId);
		userInfoBean = NioConnectorFactory.getInstance().getUserInfo(userInfoBean);
		return userInfoBean;
	}
	/**
	 * Sets transaction id, gateway and IM SIM number; request and reference ids are not set here.
	 */
	@Override
	public  UserInfoBean getUserInfo(String customerId,String transactionId,String gatewayName, String imSimNumber){

		UserInfoBean userInfoBean = (UserInfoBean)createBean(UserInfoBean.class);
		userInfoBean.setCustomerId(customerId);
		userInfoBean.setImSimNumber(imSimNumber);
		userInfoBean.setTransactionId(transactionId);
		userInfoBean.setGatewayName(gatewayName);

		userInfoBean = NioConnectorFactory.getInstance().getUserInfo(userInfoBean);
		return userInfoBean;
	}

	/**
	 * Same core authenticate call as the other login methods, adding the mobile number and client
	 * IP; the transaction id goes only into the reference id.
	 */
	@Override
	public LoginBean authenticateIncludingMobile(String mobile,String customerId, String cPin, String transactionId, String clientIpAddress) {
		LoginBean loginBean = (LoginBean)createBean(LoginBean.class);
		loginBean.setMobileNumber(mobile);
		loginBean.setReferenceId(transactionId);
		loginBean.setCustomerId(customerId);
		loginBean.setCPin(cPin);
		loginBean.setClientIpAddress(clientIpAddress);
		loginBean = NioConnectorFactory.getInstance().authenticate(loginBean);
		return loginBean;
	}
	/**
	 * Like authenticateIncludingMobile, but the access code is sent in place of a mobile number.
	 */
	@Override
	public LoginBean authenticateIncludingAccessCode(String accessCode,String customerId, String cPin, String transactionId, String clientIpAddress) {
		LoginBean loginBean = (LoginBean)createBean(LoginBean.class);
		loginBean.setAccessCode(accessCode);
		loginBean.setReferenceId(transactionId);
		loginBean.setCustomerId(customerId);
		loginBean.setCPin(cPin);
		loginBean.setClientIpAddress(clientIpAddress);
		loginBean = NioConnectorFactory.getInstance().authenticate(loginBean);
		return loginBean;
	}

	/**
	 * Uses the transaction id as both reference and request id; no mobile number, access code or
	 * client IP is set.
	 */
	@Override
	public LoginBean authenticate(String customerId, String cPin,String transactionId) {
		LoginBean loginBean = (LoginBean)createBean(LoginBean.class);
		loginBean.setReferenceId(transactionId);
		loginBean.setRequestId(transactionId);
		loginBean.setCustomerId(customerId);
		loginBean.setCPin(cPin);

		loginBean = NioConnectorFactory.getInstance().authenticate(loginBean);
		return loginBean;
	}
	/**
	 * Sends the access code, customer id and request id to the core's verify call and returns its
	 * reply.
	 */
	@Override
	public AccessBean verifyAccessCode(String accessCode, String customerId, String requestId) {
		AccessBean accessBean = (AccessBean)createBean(AccessBean.class);
		accessBean.setAccessCode(accessCode);
		accessBean.setCustomerId(customerId);
		accessBean.setRequestId(requestId);
		accessBean = NioConnectorFactory.getInstance().verify(accessBean);
		return accessBean;
	}


	/**
	 * Copies custId, sPackId and instId from the customer record, so doMobeeCustomer must not be
	 * null; the requested time is reset to now after createBean's stamp.
	 */
	@Override
	public GenericServiceBean processServiceRequest(Long serviceId,Map<String, Object> paramMap, String transactionId, DoMobeeCustomer doMobeeCustomer) {

		GenericServiceBean genericServiceBean = (GenericServiceBean) createBean(GenericServiceBean.class);
		genericServiceBean.setReferenceId(transactionId);
		genericServiceBean.setRequestedTime(Calendar.getInstance().getTime());
		genericServiceBean.setServiceId(serviceId);
		genericServiceBean.setCustId(doMobeeCustomer.getCustId());
		genericServiceBean.setParamMap(paramMap);
		genericServiceBean.setsPackId(doMobeeCustomer.getsPackId());
		genericServiceBean.setInstId(doMobeeCustomer.getInstId());
		genericServiceBean.setDoMobeeCustomer(doMobeeCustomer);
		genericServiceBean = NioConnectorFactory.getInstance().processRequest(genericServiceBean);
		return genericServiceBean;
	}
	/**
	 * Same as processServiceRequest, but also sets the request id to the transaction id and
	 * records the requesting host and its detail.
	 */
	@Override
	public GenericServiceBean processServiceRequestDetail(Long serviceId,Map<String, Object> paramMap, String transactionId, DoMobeeCustomer doMobeeCustomer, String requestedHost, String requestedHostDetail) {

		GenericServiceBean genericServiceBean = (GenericServiceBean) createBean(GenericServiceBean.class);
		genericServiceBean.setReferenceId(transactionId);
		genericServiceBean.setRequestId(transactionId);
		genericServiceBean.setRequestedTime(Calendar.getInstance().getTime());
		genericServiceBean.setServiceId(serviceId);
		genericServiceBean.setCustId(doMobeeCustomer.getCustId());
		genericServiceBean.setParamMap(paramMap);
		genericServiceBean.setsPackId(doMobeeCustomer.getsPackId());
		genericServiceBean.setInstId(doMobeeCustomer.getInstId());
		genericServiceBean.setDoMobeeCustomer(doMobeeCustomer);
		genericServiceBean.setRequestedHost(requestedHost);
		genericServiceBean.setRequestedHostDetail(requestedHostDetail);
		genericServiceBean = NioConnectorFactory.getInstance().processRequest(genericServiceBean);
		return genericServiceBean;
	}

	/**
	 * Sends the start-up and menu-driven flags from DataManager, receives the configuration, and
	 * stores it back in DataManager, where constructServiceConfirmationMessage reads its label
	 * template map.
	 */
	@Override
	public void loadApplicationMap() {
		AppConfigBean appConfigBean = (AppConfigBean) createBean(AppConfigBean.class);
		appConfigBean.setReferenceId("");
		appConfigBean.setStartUp(DataManager.isStartUp());
		appConfigBean.setMenuDriven(DataManager.isMenuDriven());
		appConfigBean = NioConnectorFactory.getInstance().getAppConfig(appConfigBean);
		System.out.println("Rich Map" + appConfigBean.getRichChannelMap());
		DataManager.setAppConfigBean(appConfigBean);
	}

	/**
	 * Instantiates the class through its no-argument constructor and stamps time, credentials and
	 * DataManager's channel id. The class must be an AbstractIOBean subclass; any instantiation or
	 * cast failure is rethrown wrapped in a RuntimeException.
	 */
	private AbstractIOBean createBean(Class className) {
		try {
			AbstractIOBean abstractIOBean = (AbstractIOBean) className.newInstance();
			abstractIOBean.setRequestedTime(Calendar.getInstance().getTime());
			abstractIOBean.setClientUserName(clientUserName);
			abstractIOBean.setClientPassword(clientPassword);
			abstractIOBean.setChannelId(DataManager.getChannelId());
			return abstractIOBean;

		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	/**
	 * Same as the other createBean, except the channel id comes from the caller instead of
	 * DataManager.
	 */
	private AbstractIOBean createBean(Class className,Long channelId) {
		try {
			AbstractIOBean abstractIOBean = (AbstractIOBean) className.newInstance();
			abstractIOBean.setRequestedTime(Calendar.getInstance().getTime());
			abstractIOBean.setClientUserName(clientUserName);
			abstractIOBean.setClientPassword(clientPassword);
			abstractIOBean.setChannelId(channelId);
			return abstractIOBean;

		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Answers locally: the bean is marked SUCCESS and returned without a call to the core.
	 */
	@Override
	public LogoutBean processCustomerLogout(String customerId,
			LogoutBean.LogoutType logoutType) {
		LogoutBean logoutBean = (LogoutBean) createBean(LogoutBean.class);
		logoutBean.setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
		return logoutBean;
	}

	/**
	 * Uses the channel-id overload of createBean, so the bean carries the channelId passed in
	 * rather than DataManager's.
	 */
	@Override
	public CommonBean processStkServiceRequest(String transactionId,
			String msisdnNumber, String message, Long channelId) {

		CommonBean commonBean = (CommonBean) createBean(CommonBean.class,channelId);
		commonBean.setMobileNumber(msisdnNumber);
		commonBean.setReferenceId(transactionId);
		commonBean.setRequestMessage(message);
		commonBean = NioConnectorFactory.getInstance().processStkRequest(commonBean);
		return commonBean;
	}
	/**
	 * Forwards the acceptance flag and introducer mobile number with the customer to the core's
	 * terms-and-conditions call.
	 */
	@Override
	public AcceptTermsBean acceptTerms(String customerId,
			DoMobeeCustomer doMobeeCustomer, boolean tmStatus,
			String introducerMobileNumber) {

		AcceptTermsBean acceptTermsBean = (AcceptTermsBean) createBean(AcceptTermsBean.class);
		acceptTermsBean.setCustomerId(customerId);
		acceptTermsBean.setDoMobeeCustomer(doMobeeCustomer);
		acceptTermsBean.setTermsAcceptance(tmStatus);
		acceptTermsBean.setIntroducerMobileNumber(introducerMobileNumber);
		acceptTermsBean = NioConnectorFactory.getInstance().processTermsAndConditions(acceptTermsBean);
		return acceptTermsBean;
	}

	/**
	 * The gateway argument is stored as the bean's gateway id; the requested action and parameters
	 * go with it.
	 */
	@Override
	public OfflineServiceBean processOfflineServiceRequest(String mobileNumber,
			String gatewayId, String serviceId,OfflineServiceBean.Action offAction, Map<String, Object> paramMap) {
		OfflineServiceBean offlineServiceBean = (OfflineServiceBean) createBean(OfflineServiceBean.class);
		offlineServiceBean.setMobileNumber(mobileNumber);
		offlineServiceBean.setGatewayId(gatewayId);
		offlineServiceBean.setServiceId(serviceId);
		offlineServiceBean.setAction(offAction);
		offlineServiceBean.setParamMap(paramMap);
		offlineServiceBean = NioConnectorFactory.getInstance().processOfflineServiceRequest(offlineServiceBean);
		return offlineServiceBean;
	}

	/**
	 * The transaction id goes into the reference number, while requestedOn is used both as the
	 * requested host and as the reference id.
	 */
	@Override
	public WsCommonBean processWsServiceRequest(String transactionId, String mobileNumber,
			String serviceName, String custPin, Map<String, String> paramMap, String requestedOn, WsChannelRequests.WsRequestType requestType, String imSimNumber, String clientId) {
		WsCommonBean wsBean = (WsCommonBean) createBean(WsCommonBean.class);
		wsBean.setServiceName(serviceName);
		wsBean.setCustPin(custPin);
		wsBean.setMobileNumber(mobileNumber);
		wsBean.setParamMap(paramMap);
		wsBean.setReferenceNumber(transactionId);
		wsBean.setRequestedHost(requestedOn);
		wsBean.setReferenceId(requestedOn);
		wsBean.setWsRequest(requestType);
		wsBean.setImSimNumber(imSimNumber);
		wsBean.setClientId(clientId);
		wsBean = NioConnectorFactory.getInstance().processWsCommonBean(wsBean);
		return wsBean;
	}

	/**
	 * The service request travels inside a PopulateVasBean; both beans are stamped by createBean.
	 */
	@Override
	public GenericServiceBean populateServiceDetails(Long serviceId, String transactionId,DoMobeeCustomer doMobeeCustomer) {
		PopulateVasBean popVasBean = (PopulateVasBean) createBean(PopulateVasBean.class);
		// Filled like processServiceRequest but without a parameter map.
		GenericServiceBean genericServiceBean = (GenericServiceBean) createBean(GenericServiceBean.class);
		genericServiceBean.setReferenceId(transactionId);
		genericServiceBean.setRequestedTime(Calendar.getInstance().getTime());
		genericServiceBean.setServiceId(serviceId);
		genericServiceBean.setCustId(doMobeeCustomer.getCustId());
		genericServiceBean.setsPackId(doMobeeCustomer.getsPackId());
		genericServiceBean.setInstId(doMobeeCustomer.getInstId());
		genericServiceBean.setDoMobeeCustomer(doMobeeCustomer);
		popVasBean.setGenericServiceBean(genericServiceBean);
		popVasBean = NioConnectorFactory.getInstance().popVasRequest(popVasBean);

		// Returns the generic bean held by the connector's reply, so the caller sees whatever the
		// core filled in.
		return popVasBean.getGenericServiceBean();




	}

	/**
	 * cardNumber is stored in the card-last-4-digits field; the transaction id also serves as
	 * reference id.
	 */
	@Override
	public CustPinResetBean custPinResetRequest(String legacyCustomerId,
			String transactionId, Long instId,CustPinResetBean.Service service,String cardNumber, String atmPin) {
		CustPinResetBean custPinResetBean = (CustPinResetBean) createBean(CustPinResetBean.class);
		custPinResetBean.setCustomerId(legacyCustomerId);
		custPinResetBean.setTransactionId(transactionId);
		custPinResetBean.setReferenceId(transactionId);
		custPinResetBean.setCardLast4digits(cardNumber);
		custPinResetBean.setAtmPin(atmPin);
		custPinResetBean.setService(service);
		custPinResetBean.setInstId(instId);
		custPinResetBean = NioConnectorFactory.getInstance().custPinResetBean(custPinResetBean);
		return custPinResetBean;

	}

	/**
	 * The caller's bean is passed straight to the connector and the reply returned.
	 */
	@Override
	public AllowRegisterCustBean processAllowRegCustInfo(
			AllowRegisterCustBean alloRegBean) {
		alloRegBean = NioConnectorFactory.getInstance().processAllowCustInfoRegBean(alloRegBean);
		return alloRegBean;
	}

	/**
	 * Sends national id, account number, mobile number and institution with the chosen temporary
	 * service; the transaction id is the reference id.
	 */
	@Override
	public TempServiceBean processTempService(TempServiceBean.TempService service,
			String transactionId, String natId, String obAcctNumber, Long instId, String mobileNumber) {
		TempServiceBean tempServiceBean = (TempServiceBean) createBean(TempServiceBean.class);
		tempServiceBean.setAccountNumber(obAcctNumber);
		tempServiceBean.setNatId(natId);
		tempServiceBean.setReferenceId(transactionId);
		tempServiceBean.setTempService(service);
		tempServiceBean.setMobileNumber(mobileNumber);
		tempServiceBean.setInstId(instId);
		tempServiceBean = NioConnectorFactory.getInstance().processTempService(tempServiceBean);
		return tempServiceBean;
	}

}
