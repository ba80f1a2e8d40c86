/*
 * Serves web-service requests from third-party clients by branching on the request type.
 * Transactions run a configured service for a customer, or for no customer on two named services.
 * Authentications check the customer's state, SIM identity and PIN. Enquiries list the customer's
 * own and linked accounts. Each path first finds the client by its client id, and any customer
 * found by mobile number across the channel's institutions must belong to the client's
 * institution. Results are written into the same WsCommonBean that came in and returned, though
 * some failures are thrown instead.
 */
package com.ixterel.mobee.handlers;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.channel.util.WsChannelRequests;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.GenericServiceBean;
import com.ixterel.mobee.channel.util.beans.LoginBean;
import com.ixterel.mobee.channel.util.beans.WsAcctEnqBean;
import com.ixterel.mobee.channel.util.beans.WsCommonBean;
import com.ixterel.mobee.channel.util.data.DoMobeeCustomer;
import com.ixterel.mobee.channel.util.data.DoMobeeTpClients;
import com.ixterel.mobee.common.utils.MobeeStringUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.config.AppConfigManager;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.AuthenticationFailedException;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeAccounts;
import com.ixterel.mobee.persist.entity.MobeeChannel;
import com.ixterel.mobee.persist.entity.MobeeCustomer;
import com.ixterel.mobee.persist.entity.MobeeEnduser;
import com.ixterel.mobee.persist.entity.MobeeLinkedAccounts;
import com.ixterel.mobee.persist.entity.MobeeVas;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.WsChannelUtils;
import com.ixterel.security.AlgorithmTypes;
import com.ixterel.security.MobeeSecurityException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

public class WSCustChannelProcessHandler extends AbstractChannelProcessHandler {

	/**
	 * Set through setLog and not created here; the methods below log through it without a null
	 * check, so setLog has to run before requests are handled.
	 */
	private Logger logger ;
	
	/* (non-Javadoc)
	 * @see com.ixterel.mobee.handlers.AbstractChannelProcessHandler#setLog(org.slf4j.Logger)
	 */
	@Override
	public void setLog(Logger logger) {
		this.logger = logger;
	}
	
	/**
	 * An unknown client id fails with MobeeException before the request type is looked at.
	 * Transaction and authentication failures propagate to the caller. An unrecognised request
	 * type returns the bean with INVALID_SERVICE set.
	 */
	@Override
	public WsCommonBean autheticateAndProcess(MobeeChannel channel,
			MobeeEnduser endUser, WsCommonBean wsBean)
			throws AuthenticationFailedException, TransactionException, MobeeException {
		MobeeCustomer customerInstance = null;

		String mobileNumber = wsBean.getMobileNumber();
		
		// The client's institution id is what every later customer lookup is checked against.
		DoMobeeTpClients clientInfo = (DoMobeeTpClients) AppConfigManager.getAllTpWsClientInfoById().get(wsBean.getClientId());
		if(clientInfo == null) {
			throw new MobeeException("Client Does not Exist");
		}
		if (WsChannelRequests.WsRequestType.TRANSACTION.equals(wsBean.getWsRequest())) {
			// Restricts the mobile-number lookup to the institutions this channel serves.
			List<Long> instIds = MobeeMapUtils.getChannelInstIds(wsBean.getChannelId());
			// A missing or blank mobile number fails here, before the service name is checked, so
			// it applies to the two non-customer services as well.
			if (mobileNumber == null || MobeeStringUtils.isBlank(mobileNumber)) {
				throw new AuthenticationFailedException(wsBean,
						StatusCodes.INVALID_AUTH_PARAMS);
			}
			// Overwritten on both branches below.
			Long instId=0l;
			
			// These two services run under the client's own institution with no customer lookup,
			// so customerInstance stays null when passed on.
			if( WsChannelUtils.VasIds.OPEN_MBENKI_SELF.name().equals(wsBean.getServiceName() ) 
					|| WsChannelUtils.VasIds.NON_MOBEE_AIRTIME.name().equals(wsBean.getServiceName()	)	) {
				instId =  clientInfo.getInstId().longValue();
			}else {
					customerInstance =  AppConfigDbUtils.getCustomerByMobile(
					mobileNumber, instIds);
	
			if (customerInstance == null) {
				throw new MobeeException("Customer Does not Exist");
			}
			
			instId = 	customerInstance.getMobeeInstitution().getId();
			logger.info("Transaction Instituion :" +instId );
			// A customer found in another of the channel's institutions is reported as not
			// existing; for example, client institution 5 and customer institution 7 throw here.
			if(clientInfo.getInstId().longValue() != instId.longValue() ) {
				throw new MobeeException("Customer Does not Exist");
			}
			}
			
			// The institution together with the end user id decides which service configuration
			// processCustomerService resolves.
			return processCustomerService(instId,
					endUser.getId(), customerInstance, wsBean);
			

		} else if (WsChannelRequests.WsRequestType.AUTHENTICATION
				.equals(wsBean.getWsRequest())) {

			mobileNumber = wsBean.getMobileNumber();

			if (mobileNumber == null || wsBean.getCustPin() == null
					|| MobeeStringUtils.isBlank(mobileNumber)
					|| MobeeStringUtils.isBlank(wsBean.getCustPin())) {
				throw new AuthenticationFailedException(wsBean,
						StatusCodes.INVALID_AUTH_PARAMS);
			}
			
			return authenticateCustomer(channel, endUser, wsBean, clientInfo);

		} else if (WsChannelRequests.WsRequestType.ENQUIRY.equals(wsBean.getWsRequest())) {
			
			// Only AuthenticationFailedException, from an unknown or blocked customer, becomes a
			// returned status; a MobeeException such as an institution mismatch still propagates.
			try {
			return processEnquiryService(wsBean, clientInfo);
			
			}catch (AuthenticationFailedException ae) {
				// Status and description both carry the status name.
				wsBean.setStatus(ae.getStatusCode().name());
				wsBean.setStatusDesc(ae.getStatusCode().name());
				return wsBean;
			}

		} else {
			wsBean.setStatus(StatusCodes.INVALID_SERVICE.name());
			wsBean.setStatusDesc(StatusCodes.INVALID_SERVICE.name());
		}

		return wsBean;

	}

	/**
	 * Lists every account the customer can use: own accounts first, then linked other accounts,
	 * each cut down to number, alias and type.
	 */
	private WsCommonBean processEnquiryService(WsCommonBean wsBean, DoMobeeTpClients clientInfo ) throws AuthenticationFailedException, MobeeException {
		
		List<Long> instIds = MobeeMapUtils.getChannelInstIds(wsBean.getChannelId());

		MobeeCustomer custInstance = AppConfigDbUtils.getCustomerByMobile(
				wsBean.getMobileNumber(), instIds);
		// Thrown rather than written to the bean; the enquiry branch of autheticateAndProcess
		// turns it into the returned status.
		if (custInstance == null) {
			throw new AuthenticationFailedException(wsBean,
					StatusCodes.CUSTOMER_DOES_NOT_EXIST);
		}
		if (custInstance.isBlocked()) {
			throw new AuthenticationFailedException(wsBean,
					StatusCodes.CUSTOMER_BLOCKED);
		}
		
		logger.info("===" +String.valueOf(clientInfo.getInstId() +"/"+   custInstance.getMobeeInstitution().getId()));
		// Same institution rule as for transactions, but thrown as MobeeException so it is not
		// turned into a status.
		if(clientInfo.getInstId().longValue() != custInstance.getMobeeInstitution().getId().longValue() ) {
			throw new MobeeException("Customer Does not Exist");
		}
		
		Collection<MobeeAccounts> acctsList = AppConfigDbUtils.getCustomerAccountsBySeqId(custInstance.getId());
		
		Collection<MobeeLinkedAccounts> linkedAccountsList = 
							AppConfigDbUtils.getOtherAccounts(custInstance.getId());
		
		List<WsAcctEnqBean> listAccts=new ArrayList<WsAcctEnqBean>();
		
		for (MobeeAccounts account : acctsList) {
			WsAcctEnqBean bean = new WsAcctEnqBean();
			bean.setAccountNumber(account.getForAcid());
			bean.setAliasName(account.getShortName());
			bean.setAcctType(account.getAcctType());
			listAccts.add(bean);
		}
		for (MobeeLinkedAccounts linkedAccount: linkedAccountsList) {
			WsAcctEnqBean bean = new WsAcctEnqBean();
			bean.setAccountNumber(linkedAccount.getAccountNumber());
			bean.setAliasName(linkedAccount.getShortName());
			bean.setAcctType(linkedAccount.getAcctType());
			listAccts.add(bean);
		}
		
		wsBean.setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
		wsBean.setStatusDesc(AbstractIOBean.StatusCode.SUCCESS.name());
		// The request's own reference id is echoed as the transaction reference.
		wsBean.setTransactionRefId(wsBean.getReferenceId());
		wsBean.setWsAcctBeanList(listAccts);
		
		return wsBean;
		
	}

	/**
	 * Checks in a fixed order: existence, institution, block or SIM-swap status, the supplied SIM
	 * identity, mass PIN reset, then the PIN. Any earlier failure returns or throws before the PIN
	 * is compared, so those requests never touch the PIN failure counter.
	 */
	private WsCommonBean authenticateCustomer(MobeeChannel channel,
			MobeeEnduser user, WsCommonBean wsBean, DoMobeeTpClients clientInfo)
			throws AuthenticationFailedException, MobeeException {
		List<Long> instIds = MobeeMapUtils.getChannelInstIds(wsBean.getChannelId());

		MobeeCustomer custInstance = AppConfigDbUtils.getCustomerByMobile(
				wsBean.getMobileNumber(), instIds);
		logger.info("WS:: authenticateCustomer method got customer instance::"
				+ custInstance);
		// Unlike the enquiry path, an unknown customer is reported in the bean and not thrown.
		if (custInstance == null) {
			wsBean.setStatus(StatusCodes.CUSTOMER_DOES_NOT_EXIST.name());
			wsBean.setStatusDesc(StatusCodes.CUSTOMER_DOES_NOT_EXIST.name());
			return wsBean;
		}
		
		
		if(clientInfo.getInstId().longValue() != custInstance.getMobeeInstitution().getId().longValue() ) {
			throw new MobeeException("Customer Does not Exist");
		}

		// A SIM_SWAPPED status counts as blocked even when the blocked flag is false.
		if (custInstance.isBlocked()
				|| Constants.Global.SIM_SWAPPED.getValue().equalsIgnoreCase(
						custInstance.getStatus())) {
			wsBean.setStatus(StatusCodes.CUSTOMER_BLOCKED.name());
			wsBean.setStatusDesc(StatusCodes.CUSTOMER_BLOCKED.name());
			return wsBean;
		}
		
		// The SIM check runs only when the request carries an identity number, and it may block
		// the customer in the database as a side effect.
		if(wsBean.getImSimNumber() != null && isSwimSwapped(wsBean, custInstance)) {
			wsBean.setStatus(StatusCodes.CUSTOMER_BLOCKED.name());
			wsBean.setStatusDesc(StatusCodes.CUSTOMER_BLOCKED.name());
			return wsBean;
		}
		

		// Applies only to customers not already forced to change PIN. When the check raises, the
		// request object held by the exception is returned and the PIN is never validated.
		if (!custInstance.isForceChangePin()
				&& custInstance.isMassPinReset()) {
			try {
				MobeeCoreUtils.checkMassPinReset(custInstance, wsBean, custInstance
						.getMobeeInstitution().getId(), 
						custInstance.getMobeeCustProfile().getMassPinResetOn());
			} catch (AuthenticationFailedException ae) {
				return (WsCommonBean)ae.getReqObject();
			}

		}
		
		try {
			validateCustomerPin(wsBean, custInstance, custInstance
					.getMobeeInstitution().getId());
			// The PIN matched, so every outcome here carries StatusCode SUCCESS. A false TM status
			// wins first; otherwise plain SUCCESS needs both force-change and foremost to be
			// false, and FORCE_PASSWORD_CHANGE covers the rest.
			if (!custInstance.isTmStatus()) {
				wsBean.setStatus(StatusCodes.FORCE_TM_STATUS_CHANGE.name());
				wsBean.setStatusDesc(StatusCodes.FORCE_TM_STATUS_CHANGE
						.name());
				wsBean.setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
				
				return wsBean;
			} else if (!custInstance.isForceChangePin() && !custInstance.isForeMostCust()) {
				wsBean.setStatus(StatusCodes.SUCCESS.name());
				wsBean.setStatusDesc(StatusCodes.SUCCESS.name());
				wsBean.setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
			} else {
				wsBean.setStatus(StatusCodes.FORCE_PASSWORD_CHANGE.name());
				wsBean.setStatusDesc(StatusCodes.FORCE_PASSWORD_CHANGE
						.name());
				wsBean.setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
			}
			
		} catch (AuthenticationFailedException ae) {
			// A failed PIN check sets the status from the exception's code, the description from
			// its message and the code to FAILED.
			wsBean.setStatus(ae.getStatusCode().name());
			wsBean.setStatusDesc(ae.getMessage());
			wsBean.setStatusCode(AbstractIOBean.StatusCode.FAILED);
		}
		logger.info("WS:: successfully validated customer::" + custInstance.getPrefMobile());
		return wsBean;

	}

	/**
	 * True if imsim is changed; the customer is then marked as SIM swapped and blocked.
	 */
	private boolean isSwimSwapped(WsCommonBean wsBean,
			MobeeCustomer custInstance) throws MobeeException {
		
		// The stored number is held DES-encrypted and compared with the encrypted incoming value,
		// so the match relies on the engine giving the same output for the same input.
		try {
			
			logger.info("Imsim Number Recieved for Cust : " +wsBean.getMobileNumber() +":" + wsBean.getImSimNumber());
			// The first number ever received is stored and accepted, and the method returns false.
			if(custInstance.getImsimNumber() == null	) {
				logger.info("Mobee Recieved Customer iMSim Number for first time " + 
								wsBean.getMobileNumber() );
				
				custInstance.setImsimNumber(AppBeanFactory.getSecurityEngine().encrypt(wsBean.getImSimNumber(), AlgorithmTypes.DES));
				AppBeanFactory.getMobeeCustomerHome().merge(custInstance);
				
			} else if(!custInstance.getImsimNumber().equals(
					AppBeanFactory.getSecurityEngine().encrypt(wsBean
							.getImSimNumber(), AlgorithmTypes.DES))) {
				
				logger.info("Imsim Number NOT matched " + wsBean.getMobileNumber());
				// Status and block are saved before returning true, so later requests are rejected
				// by the status check in authenticateCustomer.
				custInstance.setStatus(Constants.Global.SIM_SWAPPED.getValue());
				custInstance.setBlocked(true);
				AppBeanFactory.getMobeeCustomerHome().merge(custInstance);
				return true;	
				
			}else {
				logger.info("Imsim Number matched " + wsBean.getMobileNumber());
			}
			
		}catch (MobeeSecurityException mse) {
			// Security engine failures leave as a MobeeException with no message.
			throw new MobeeException();
		}
		
		return false;
	}

	/**
	 * Returns normally only when the PIN matches. Otherwise it throws
	 * AuthenticationFailedException after setting responseMessage to the institution's template
	 * text.
	 */
	private void validateCustomerPin(WsCommonBean wsBean,
			MobeeCustomer custInstance, Long instId)
			throws AuthenticationFailedException {
		try {
			boolean isValidPin = MobeeCoreUtils.isValidPin(wsBean
					.getCustPin(), custInstance.getPin(), custInstance
					.getCustId());
			
			if (!isValidPin) {
				LoginBean loginBean = new LoginBean();
				loginBean.setChannelId(wsBean.getChannelId());
				// Records the failed attempt and reports whether this attempt blocked the
				// customer, which selects INVALID_PASSWORD_ATTEMPS over PASSWORD_NOT_MATCHED.
				boolean isBlocked = AppBeanFactory.getMpinStatusManager()
						.updateCustAuthPinFailureAttempts(custInstance,
								loginBean);
				if (isBlocked) {
					wsBean.setResponseMessage(MobeeCoreUtils
							.getTemplateMsgByTplCode(
									instId,
									Constants.TemplateCodes.INVALID_PASSWD_ATTEMPTS
											.getTplCode()));
					throw new AuthenticationFailedException(wsBean,
							StatusCodes.INVALID_PASSWORD_ATTEMPS);
				}
				wsBean.setResponseMessage(MobeeCoreUtils
						.getTemplateMsgByTplCode(instId,
								Constants.TemplateCodes.PASSWD_NOT_MATCHED.getTplCode()));
				throw new AuthenticationFailedException(wsBean,
						StatusCodes.PASSWORD_NOT_MATCHED);
			}
			// The counter is cleared only when it is above zero, so a correct PIN causes no update
			// when nothing was counted.
			if (custInstance.getRetryCount().intValue() > 0) {
				AppBeanFactory.getMpinStatusManager()
						.updateCustAuthPinRetryCountToZero(
								custInstance.getId());
			}
			return;
		} catch (MobeeException me) {
			// Converts the MobeeException's status code into a StatusCodes value so callers see a
			// single exception type.
			throw new AuthenticationFailedException(wsBean,
					StatusCodes.getEnum(me.getStatusCode()));
		}
	}

	/**
	 * Resolves the service by institution, end user and service name, builds the service bean,
	 * runs it through the channel request processor and formats the result as XML. Result, status
	 * and transaction reference are then copied onto wsBean.
	 */
	public WsCommonBean processCustomerService(Long instId, Long endUserId,
			MobeeCustomer customerInstance, WsCommonBean wsBean)
			throws MobeeException, TransactionException {
		
		GenericServiceBean serviceBean = null;
		logger.info(wsBean.getReferenceId() + " WS:: ******** GenericServiceBean IN ****");

		MobeeVas vas = MobeeMapUtils.getMobeeVasByVasWsCode(instId, endUserId,
				wsBean.getServiceName());
		// An unconfigured or disabled service is thrown before any bean is built.
		if (vas == null) {
			throw new MobeeException("WS:: Service code is not configured");
		}
		if (!vas.isStatus()) {
			throw new MobeeException("This Service is currently unavailable. Please try again later");
		}
		
		// Must use the same test as autheticateAndProcess, because populateServiceBean reads from
		// the customer, which is null for these two services.
		if( WsChannelUtils.VasIds.OPEN_MBENKI_SELF.name().equals(wsBean.getServiceName() ) 
				|| WsChannelUtils.VasIds.NON_MOBEE_AIRTIME.name().equals(wsBean.getServiceName()	)	) {
			serviceBean = populateServiceBeanForNonCustomer(instId, endUserId, vas, customerInstance, wsBean);
		}else {
			serviceBean = populateServiceBean(instId, endUserId, vas, customerInstance, wsBean);
		}
		
		ApplicationBean appBean = new ApplicationBean(serviceBean, null);
		appBean.setInstId(serviceBean.getInstId());
		appBean.setWsCommonBean(wsBean);

		// Language comes from the customer if there is one, otherwise from the institution's
		// default.
		if (customerInstance != null) {
			appBean.setMobeeCustomer(customerInstance);
			appBean.setLangId(customerInstance.getMobeeLanguage().getId());
		} else {
			appBean.setLangId(MobeeMapUtils.getInstDefaultLang(instId));
		}

		// Update Param Id with Param Value for Service Processing
		Map<String, Object> paramIdRequestMap = WsChannelUtils.getParamIdRequestMap(vas, wsBean.getParamMap(),
				serviceBean.getParamMap());
		appBean.getGenericServiceBean().setParamMap(paramIdRequestMap);

		// The processor's returned bean replaces the local one, and the formatter's result
		// replaces it again; the fields read below come from that last bean.
		serviceBean = AppBeanFactory.getChannelRequestProcessor()
				.processServiceRequest(appBean);
		serviceBean = AppBeanFactory.getResponseMessageFormatter()
				.toXmlFormat(serviceBean);

		logger.info(wsBean.getReferenceId() + "WS Channel:: ******** GenericServiceBean OUT ****");
        
		wsBean.setResponseMessage(serviceBean.getResultSet().toString() );
		wsBean.setStatusCode(serviceBean.getStatusCode());
		wsBean.setStatusDesc(serviceBean.getStatusDesc());
		// The transaction reference is read from appBean after processing, not from the service
		// bean.
		wsBean.setTransactionRefId(appBean.getCustTransactionRef());
		
		return wsBean;
	}

	/**
	 * Needs a non-null customer; request details, customer snapshot and request parameters are
	 * copied into a fresh bean.
	 */
	private GenericServiceBean populateServiceBean(Long instId, Long endUserId, MobeeVas vas,
			MobeeCustomer customerInstance, WsCommonBean wsBean) {
		
		GenericServiceBean serviceBean = new GenericServiceBean();
		serviceBean.setReferenceId(wsBean.getReferenceId());
		serviceBean.setRequestedTime(wsBean.getRequestedTime());
		serviceBean.setChannelId(wsBean.getChannelId());
		serviceBean.setCustId(customerInstance.getCustId());
		serviceBean.setRequestedHost(wsBean.getRequestedHost());
		serviceBean.setInstId(instId);
		serviceBean.setServiceId(vas.getId());

		serviceBean.setDoMobeeCustomer(getDoMobeeCustomer(
				customerInstance, instId));
		// Reads the pack id from the DoMobeeCustomer set just above, so the two lines keep this
		// order.
		serviceBean.setsPackId(serviceBean.getDoMobeeCustomer().getsPackId());

		Map<String, Object> paramNameRequestMap = null;

		// Populate parameters	
		paramNameRequestMap = WsChannelUtils.populateParams(wsBean, vas);

		logger.info("Param map : " + paramNameRequestMap +"===" +paramNameRequestMap.toString());
		serviceBean.setParamMap(paramNameRequestMap);

		return serviceBean;
	}
	
	/**
	 * Builds the bean with no customer record: the customer id is the fixed value NONCUST and the
	 * pack id is not set.
	 */
	private GenericServiceBean populateServiceBeanForNonCustomer(Long instId, Long endUserId, MobeeVas vas,
			MobeeCustomer customerInstance, WsCommonBean wsBean) {
		
		GenericServiceBean serviceBean = new GenericServiceBean();
		serviceBean.setReferenceId(wsBean.getReferenceId());
		serviceBean.setRequestedTime(wsBean.getRequestedTime());
		serviceBean.setChannelId(wsBean.getChannelId());
		serviceBean.setRequestedHost(wsBean.getRequestedHost());
		serviceBean.setInstId(instId);
		serviceBean.setServiceId(vas.getId());
		
		serviceBean.setCustId("NONCUST");
		// Uses the request's mobile number, with null data sources, name and account number and
		// zero pack and language ids.
		DoMobeeCustomer doCust = new DoMobeeCustomer("NONCUST", wsBean.getMobileNumber(), instId, null, null, 0l, 0l, null);
		serviceBean.setDoMobeeCustomer(doCust );
		
		Map<String, Object> paramNameRequestMap = null;

		// Populate parameters	
		paramNameRequestMap = WsChannelUtils.populateParams(wsBean, vas);

		logger.info("Param map : " + paramNameRequestMap +"===" +paramNameRequestMap.toString());
		serviceBean.setParamMap(paramNameRequestMap);

		return serviceBean;
	}
	
	/**
	 * Copies the customer's id, preferred mobile, name, pack, language and account, and gets data
	 * sources from DataSourceElementManager by customer id, basic number, mobile, institution and
	 * account.
	 */
	private DoMobeeCustomer getDoMobeeCustomer(MobeeCustomer custInstance, Long instId) {
		return new DoMobeeCustomer(custInstance.getCustId(),
				custInstance.getPrefMobile(), instId, DataSourceElementManager
						.getCustomerDataSourceList(custInstance.getId(),
								custInstance.getBasicNum(), custInstance
										.getPrefMobile(), instId, custInstance
										.getAccountNo()), custInstance
										.getFirstName(), custInstance
										.getMobeeServicePack().getId(),
								custInstance.getMobeeLanguage().getId(),
								custInstance.getAccountNo());
	}

}
