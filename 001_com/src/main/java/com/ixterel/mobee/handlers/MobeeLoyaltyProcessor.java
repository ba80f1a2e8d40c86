/*
 * Talks to a loyalty points service over two transports. Enrolment and airtime redemption go
 * through a CXF JAX-WS proxy of Register: a LoyaltyRegistration payload is built from the
 * ApplicationBean, sent with a service name, and the Response status code is mapped onto the
 * bean's generic service bean by processResponse. Balance enquiry, points redemption and void fill
 * a SOAP envelope template from a caller's map, after XML-escaping the values, and post it with
 * HttpClient. The JSON text inside the named result element is then pulled out with getTagValue
 * and parsed by Gson into a LoyalityResponseBean. Endpoints, credentials, proxy and timeouts are
 * looked up per institution or service id through MobeeVariableUtils.
 */
package com.ixterel.mobee.handlers;

import com.google.gson.Gson;
import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.LoyalityResponseBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.common.utils.DateUtils;
import com.ixterel.mobee.common.utils.MobeeStringUtils;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.loyalty.registration.LoyaltyRegistration;
import com.ixterel.mobee.loyalty.registration.Param;
import com.ixterel.mobee.loyalty.registration.Register;
import com.ixterel.mobee.loyalty.registration.Response;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.MobeeVariableUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.cxf.endpoint.Client;
import org.apache.cxf.frontend.ClientProxy;
import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.apache.cxf.transport.http.HTTPConduit;
import org.apache.cxf.transports.http.configuration.HTTPClientPolicy;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * No instance field is written after construction; all of them are fixed strings, and every
 * per-call value comes from the ApplicationBean or the parameter map passed in.
 */
public class MobeeLoyaltyProcessor {

	private static Logger _log = LoggerFactory
			.getLogger(MobeeLoyaltyProcessor.class);

	/**
	 * Compared with the whole HTTP body in redeemPoints, and only when that body has no '{'. The
	 * service must return exactly this text for the insufficient-points case to be recognised.
	 */
	private String INSUFF_FUNDS = "Insufficient Points";
	private String INVALID_CIF = "Invalid CIF";

	/**
	 * Passed as the service name argument of loyaltyRegistration: registration for enroll,
	 * redemption for redeemAirtime. AIRTIME is not a service name but the PRODUCT parameter value
	 * in getLoyaltyAirtime.
	 */
	private String REG_SERVICE_NAME = "REGISTER_CUSTOMER";
	private String REDEEM_SERVICE_NAME = "POINTS_REDEMPTION";
	private String AIRTIME_SERVICE_NAME = "AIRTIME";

	/**
	 * Sent as the SOAPAction header by responseFromLoyality; each must match the operation element
	 * inside the envelope it is posted with.
	 */
	private String SOAP_REDEEM_ACTION = "http://tempuri.org/IKCBPGManager/PointsRedemption";
	private String SOAP_ENQ_ACTION = "http://tempuri.org/IKCBPGManager/PointsEnquiry";
	private String SOAP_VOID_ACTION = "http://tempuri.org/IKCBPGManager/VoidTransaction";

	/**
	 * Enquiry envelope. Only ${merchantId} and ${cifNumber} are filled from the caller's map. The
	 * merchant code and password elements hold fixed text, unlike the redemption and void
	 * templates, which take them as placeholders.
	 */
	private String BALANCE_REQ = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\"> "
			+ "<soapenv:Header/><soapenv:Body><tem:PointsEnquiry><tem:pintMerchantId>${merchantId}</tem:pintMerchantId>"
			+ "<tem:pstrMerchantCode>k2Xjy+B5Wk8hKSMdOKljkBTdmlcfcwb9p0aU2YFnodh5gue2gNFbHwHin8P60ggbq3Jr1RbCF+4iLpGT6CLjnUHpJg3Auis3DA8G1yxTpTNQFWucStHHK7iRIS/hk6Pjr7m++Uw1UszdVK5zkAYLRWrWlB6WFIpkYF/oRU1J0Jo1Ngw/gjgn5z7vQzBG0voa0kxIbaH2n4V29WrWAxQzpcjtLPg6emgzFSIqAVTRtH3rmSaq3iTUKgOw4Z5aALNbX3cHW3hTO+tAtcfIPUjTXhq+KJCW8vUyeBmXDTNz2G8olm0I0/8HsenkxTOrb7Xi1mxr00fSND1CxwLO3NExgg==</tem:pstrMerchantCode>"
			+ "<tem:pstrMerchantPassword>vH3jpTS2H7c4QRJK0fP+CfazJYaE19pJy3rO5ghA6vCN4gqEZRFkkW6C2XtqejRUD4B8OjPQ8I36rJstEdV50s/Kp8nV7zZveiVi4NrR4HoQSxCwM/JjQtMEH37iFAXKRrpYLdzzT9TtbB+o69h5gOaG0WiCXmly7FKmQpE/3TBET9MdYO8PxOhpO4MmKOx8l58mF1D1KpDZwtP4envqO9T9J36v9s7gT0qj4ftrhcijP7JXdaf6WYN71b6jQyuLikFiMTH2Tg+m83e9OBdQRJ/+SM96CW8jxJ7N4ExetELXzdmDPJoZT0V24Ntd+UZ9vQHxk1gYnRx+Tn/vKpZIDQ==</tem:pstrMerchantPassword>"
			+ "<tem:pstrCIF>${cifNumber}</tem:pstrCIF>"
			+ "</tem:PointsEnquiry></soapenv:Body></soapenv:Envelope>";

	/**
	 * Redemption envelope; the caller's map needs the keys merchantId, merchantCode,
	 * merchantPassword, cifNumber, mobileNumber, points, channel, merchantName, narration and
	 * mobeeTrId. Values are escaped before substitution, so a narration "A&B" goes in as
	 * "A&amp;B".
	 */
	private String REDEM_REQ = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\"><soapenv:Header/> "
			+ "<soapenv:Body> <tem:PointsRedemption><tem:pintMerchantId>${merchantId}</tem:pintMerchantId><tem:pstrMerchantCode>${merchantCode}</tem:pstrMerchantCode><tem:pstrMerchantPassword>${merchantPassword}</tem:pstrMerchantPassword>"
			+ "<tem:pstrCIF>${cifNumber}</tem:pstrCIF><tem:pstrPhoneNumber>${mobileNumber}</tem:pstrPhoneNumber>"
			+ "<tem:pintTotalPoints>${points}</tem:pintTotalPoints><tem:pstrChannel>${channel}</tem:pstrChannel>"
			+ "<tem:pstrMerchantName>${merchantName}</tem:pstrMerchantName><tem:pstrNarration>${narration}</tem:pstrNarration>"
			+ "<tem:pstrMobiTransactionId>${mobeeTrId}</tem:pstrMobiTransactionId> </tem:PointsRedemption></soapenv:Body></soapenv:Envelope>";

	/**
	 * Void envelope with the same placeholders as REDEM_REQ, so the map that built a redemption
	 * can be reused to reverse it.
	 */
	private String REVERSAL_REQ = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\"><soapenv:Header/> "
			+ "<soapenv:Body> <tem:VoidTransaction><tem:pintMerchantId>${merchantId}</tem:pintMerchantId><tem:pstrMerchantCode>${merchantCode}</tem:pstrMerchantCode><tem:pstrMerchantPassword>${merchantPassword}</tem:pstrMerchantPassword>"
			+ "<tem:pstrCIF>${cifNumber}</tem:pstrCIF><tem:pstrPhoneNumber>${mobileNumber}</tem:pstrPhoneNumber>"
			+ "<tem:pintTotalPoints>${points}</tem:pintTotalPoints><tem:pstrChannel>${channel}</tem:pstrChannel>"
			+ "<tem:pstrMerchantName>${merchantName}</tem:pstrMerchantName><tem:pstrNarration>${narration}</tem:pstrNarration>"
			+ "<tem:pstrMobiTransactionId>${mobeeTrId}</tem:pstrMobiTransactionId> </tem:VoidTransaction></soapenv:Body></soapenv:Envelope>";

	/**
	 * Process service response
	 * 
	 * @param appBean
	 * @param response
	 * @return
	 */
	public ApplicationBean processResponse(ApplicationBean appBean,
			Response response) throws TransactionException {
		// Every recognised code sets StatusCode.SUCCESS; the outcomes differ only in the status
		// description and the result message.
		try {
			// A null reply from callLoyaltyService is rejected here. The catch block below
			// replaces this exception with one carrying the UNSUCCESSFUL failure message.
			if (response == null) {
				throw new TransactionException(
						StatusCodes.UNSUCCESSFUL.getCode(), appBean);
			}

			// 0200 is full success. The user message comes from the response message template; if
			// that throws MobeeException or is blank, a fixed text is used instead.
			if ("0200".equals(response.getStatusCode())) {
				appBean.getGenericServiceBean().setStatusCode(
						AbstractIOBean.StatusCode.SUCCESS);
				appBean.getGenericServiceBean().setStatusDesc(
						MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));

				String templateMsg = "";
				try {
					templateMsg = appBean.getResponseMsgCreator()
							.getGenericRespMsg(StatusCodes.SUCCESS, appBean);
				} catch (MobeeException me) {
					templateMsg = "Enroll transaction is successful";
				}

				if (templateMsg == null || templateMsg.trim().equals("")) {
					templateMsg = "Enroll transaction is successful";
				}
				appBean.getGenericServiceBean().setResultSet(
						new StringTypeResultSet(templateMsg));
			} else if ("0218".equals(response.getStatusCode())
					|| "0294".equals(response.getStatusCode())
					|| "0215".equals(response.getStatusCode())
					|| "0214".equals(response.getStatusCode())) {
				// Codes 0218, 0294, 0215 and 0214 are treated as accepted but pending: status
				// SUCCESS with the in-progress description and template.
				_log.info("ENROLL: RESPONSE INPROCESS");
				appBean.getGenericServiceBean().setStatusCode(
						AbstractIOBean.StatusCode.SUCCESS);
				appBean.getGenericServiceBean().setStatusDesc(
						MobeeMapUtils
								.getStatusDesc(StatusCodes.INPROGESS_TRANSACTION));
				String templateMsg = "";
				try {
					templateMsg = appBean.getResponseMsgCreator()
							.getGenericRespMsg(StatusCodes.INPROGESS_TRANSACTION,
									appBean);
				} catch (MobeeException me) {
					templateMsg = "Enroll transaction is successful";
				}

				if (templateMsg == null || templateMsg.trim().equals("")) {
					templateMsg = "enroll transaction is initiated";
				}
				appBean.getGenericServiceBean().setResultSet(
						new StringTypeResultSet(templateMsg));
			} else if ("0216".equals(response.getStatusCode())) {
				// 0216 means the customer already exists. It is still reported as SUCCESS, with
				// the already-exists description and template.
				_log.info("ENROLL: RESPONSE INPROCESS");
				appBean.getGenericServiceBean().setStatusCode(
						AbstractIOBean.StatusCode.SUCCESS);
				appBean.getGenericServiceBean().setStatusDesc(
						MobeeMapUtils
								.getStatusDesc(StatusCodes.CUSTOMER_ALREADYEXIST));
				String templateMsg = "Request is in Progress";
				try {
					templateMsg = appBean.getResponseMsgCreator()
							.getGenericRespMsg(
									StatusCodes.CUSTOMER_ALREADYEXIST,
									appBean);
				} catch (MobeeException me) {
					templateMsg = "Already";
				}
				if (templateMsg == null || templateMsg.trim().equals("")) {
					templateMsg = "enroll transaction is initiated";
				}
				appBean.getGenericServiceBean().setResultSet(
						new StringTypeResultSet(templateMsg));
			} else if ("0217".equals(response.getStatusCode())
					|| "0212".equals(response.getStatusCode())) {
				// 0217 and 0212 carry the FAILED description but still StatusCode.SUCCESS, so
				// callers must read the description to tell them apart from success.
				_log.info("ENROLL: RESPONSE Failed");
				appBean.getGenericServiceBean().setStatusCode(
						AbstractIOBean.StatusCode.SUCCESS);
				appBean.getGenericServiceBean().setStatusDesc(
						MobeeMapUtils.getStatusDesc(StatusCodes.FAILED));
				String templateMsg = "";
				try {
					templateMsg = appBean.getResponseMsgCreator()
							.getGenericRespMsg(StatusCodes.FAILED, appBean);
				} catch (MobeeException me) {
					templateMsg = "Enroll Failed";
				}
				if (templateMsg == null || templateMsg.trim().equals("")) {
					templateMsg = "enroll transaction is initiated";
				}
				appBean.getGenericServiceBean().setResultSet(
						new StringTypeResultSet(templateMsg));
			} else {
				// Any other code, including a null one, is logged together with the service's
				// description and rejected.
				_log.info(response.getStatusDesc() + "enroll: RESPONSE FAILURE"
						+ response.getStatusCode());
				throw new TransactionException(
						StatusCodes.UNSUCCESSFUL.getCode(),
						MobeeCoreUtils.getTransactionFailMsg(
								StatusCodes.UNSUCCESSFUL, appBean), appBean);
			}
			return appBean;
		} catch (Exception e) {
			// Catches everything thrown in the try, including the TransactionExceptions above and
			// runtime faults from the bean, and rethrows it as UNSUCCESSFUL with the template
			// failure message.
			e.printStackTrace();
			throw new TransactionException(StatusCodes.UNSUCCESSFUL.getCode(),
					MobeeCoreUtils.getTransactionFailMsg(
							StatusCodes.UNSUCCESSFUL, appBean), appBean);
		}
	}

	/**
	 * Call enroll service
	 * 
	 * @param appBean
	 * @return
	 * @throws TransactionException
	 */
	public ApplicationBean enroll(ApplicationBean appBean)
			throws TransactionException {
		// Builds the registration payload, calls the SOAP service under REGISTER_CUSTOMER and
		// interprets the reply with processResponse. A MobeeException is replaced by an
		// UNSUCCESSFUL TransactionException.
		try {
			Response enrollResponse = callLoyaltyService(appBean,
					REG_SERVICE_NAME, getLoyaltyRegistration(appBean));
			return processResponse(appBean, enrollResponse);
		} catch (MobeeException me) {
			throw new TransactionException(StatusCodes.UNSUCCESSFUL.getCode(),
					MobeeCoreUtils.getTransactionFailMsg(
							StatusCodes.UNSUCCESSFUL, appBean), appBean);
		}
	}

	/**
	 * Redeem points for airtime
	 * 
	 * @param appBean
	 * @return
	 * @throws TransactionException
	 */
	public ApplicationBean redeemAirtime(ApplicationBean appBean)
			throws TransactionException {
		// Same flow as enroll, but with the airtime payload sent under POINTS_REDEMPTION; the
		// reply goes through the same status-code mapping.
		try {
			Response airtimeLoyaltyResponse = callLoyaltyService(appBean,
					REDEEM_SERVICE_NAME, getLoyaltyAirtime(appBean));
			return processResponse(appBean, airtimeLoyaltyResponse);
		} catch (MobeeException me) {
			throw new TransactionException(StatusCodes.UNSUCCESSFUL.getCode(),
					MobeeCoreUtils.getTransactionFailMsg(
							StatusCodes.UNSUCCESSFUL, appBean), appBean);
		}
	}

	/**
	 * get response from loyalty service
	 * 
	 * @param appBean
	 * @param serviceName
	 * @param regBean
	 * @return
	 * @throws TransactionException
	 */
	private Response callLoyaltyService(ApplicationBean appBean,
			String serviceName, LoyaltyRegistration regBean)
			throws TransactionException {
		// Builds a new JAX-WS proxy on every call. The endpoint is looked up by institution id and
		// service id, and the connect and receive timeouts are fixed at 10000 ms.
		try {
			Register regServer = getService(
					MobeeVariableUtils.getLoyaltyRegServiceUrl(
							appBean.getInstId(), appBean
									.getGenericServiceBean().getServiceId()),
					10000L);
			// Passes the client credentials, the random reference, the mobile number, the current
			// timestamp, the service name and the parameter list. The returned Response may be
			// null, which processResponse rejects.
			Response response = regServer.loyaltyRegistration(
					regBean.getClientUserName(), regBean.getClientPassword(),
					regBean.getUniqueRefID(), regBean.getMobileNumber(),
					DateUtils.getTimeStamp(), serviceName,
					regBean.getServiceParams());
			_log.debug("got response from Enroll server : "
					+ (response != null ? response.getStatusCode()
					: " but no response"));
			return response;
		} catch (Exception e) {
			// Any failure, including the LOYALTY_SYS_TIMEOUT from getService, is rethrown as
			// FAILED. The new exception keeps the original exception's message and does not carry
			// the application bean.
			e.printStackTrace();
			throw new TransactionException(StatusCodes.FAILED.getCode(),
					e.getMessage());

		}
	}

	/**
	 * get registration object
	 * 
	 * @param appBean
	 * @return
	 * @throws MobeeException
	 */
	private LoyaltyRegistration getLoyaltyRegistration(ApplicationBean appBean)
			throws MobeeException {

		// Client id and password are looked up per institution and service id. The unique
		// reference is a new random 12-digit number on each call, so a retried enrolment goes out
		// under a different reference.
		LoyaltyRegistration registration = new LoyaltyRegistration();
		registration.setClientPassword(MobeeVariableUtils
				.getLoyaltyRegServicePasswd(appBean.getInstId(), appBean
						.getGenericServiceBean().getServiceId()));
		registration.setClientUserName(MobeeVariableUtils
				.getLoyaltyRegServiceClientId(appBean.getInstId(), appBean
						.getGenericServiceBean().getServiceId()));
		registration.setUniqueRefID(MobeeStringUtils.getRandom12DigitsNum());
		registration.setMobileNumber(appBean.getCustMobile());
		// Parameters are appended in the order CUSTOMER_NAME, EMAIL, CUSTOMER_NUMBER. The name is
		// upper-cased, so "abc" is sent as "ABC".
		Param name = new Param();
		name.setParamName("CUSTOMER_NAME");
		name.setParamValue(appBean.getCustName().toUpperCase());
		registration.getServiceParams().add(name);
		Param email = new Param();
		email.setParamName("EMAIL");
		// A profile without an email gets a fixed placeholder address, so the EMAIL value sent is
		// never null.
		email.setParamValue(appBean.getMobeeCustomer().getMobeeCustProfile()
				.getEmailId() != null ? appBean.getMobeeCustomer()
				.getMobeeCustProfile().getEmailId() : "customer@email.com");
		registration.getServiceParams().add(email);
		Param custId = new Param();
		custId.setParamName("CUSTOMER_NUMBER");
		custId.setParamValue(appBean.getMobeeCustomer().getBasicNum());
		registration.getServiceParams().add(custId);
		// Logs each parameter, then a summary line. The summary shows the profile email as stored,
		// so it reads null when the placeholder was sent.
		for (Param temp : registration.getServiceParams()) {
			_log.info("Data :" + temp.getParamName() + "/"
					+ temp.getParamValue());
		}
		_log.info(registration.getServiceParams().size() + "****"
				+ appBean.getCustName().toUpperCase() + "/"
				+ appBean.getMobeeCustomer().getMobeeCustProfile().getEmailId()
				+ "/" + appBean.getMobeeCustomer().getBasicNum());
		return registration;
	}

	/**
	 * get loyalty airtime object
	 * 
	 * @param appBean
	 * @return
	 * @throws MobeeException
	 */
	private LoyaltyRegistration getLoyaltyAirtime(ApplicationBean appBean)
			throws MobeeException {

		// Uses the same client id, password, random reference and mobile number lookup as
		// getLoyaltyRegistration, but with redemption parameters.
		LoyaltyRegistration registration = new LoyaltyRegistration();
		registration.setClientPassword(MobeeVariableUtils
				.getLoyaltyRegServicePasswd(appBean.getInstId(), appBean
						.getGenericServiceBean().getServiceId()));
		registration.setClientUserName(MobeeVariableUtils
				.getLoyaltyRegServiceClientId(appBean.getInstId(), appBean
						.getGenericServiceBean().getServiceId()));
		registration.setUniqueRefID(MobeeStringUtils.getRandom12DigitsNum());
		registration.setMobileNumber(appBean.getCustMobile());
		// Parameters go in the order MOBILE_NUMBER, POINTS (the bean's amount, unchanged),
		// CUSTOMER_NUMBER, PRODUCT fixed to AIRTIME, then TELCO. The variables named name and
		// email hold the mobile number and the points.
		Param name = new Param();
		name.setParamName("MOBILE_NUMBER");
		name.setParamValue(appBean.getCustMobile());
		registration.getServiceParams().add(name);
		Param email = new Param();
		email.setParamName("POINTS");
		email.setParamValue(appBean.getAmount());
		registration.getServiceParams().add(email);
		Param custId = new Param();
		custId.setParamName("CUSTOMER_NUMBER");
		custId.setParamValue(appBean.getMobeeCustomer().getBasicNum());
		registration.getServiceParams().add(custId);
		Param airtime = new Param();
		airtime.setParamName("PRODUCT");
		airtime.setParamValue(AIRTIME_SERVICE_NAME);
		registration.getServiceParams().add(airtime);
		Param telco = new Param();
		telco.setParamName("TELCO");
		// The telco id is sent as text, so an id of 3 goes out as "3".
		telco.setParamValue(String.valueOf(appBean.getDoAirtime().getTelcoId()));
		registration.getServiceParams().add(telco);
		for (Param temp : registration.getServiceParams()) {
			_log.info("Data :" + temp.getParamName() + "/"
					+ temp.getParamValue());
		}
		return registration;
	}

	public Register getService(String address, long timeout)
			throws TransactionException {
		try {
			// Creates a CXF client proxy for the Register interface, bound to the given address.
			JaxWsProxyFactoryBean factory = new JaxWsProxyFactoryBean();
			factory.setServiceClass(Register.class);
			factory.setAddress(address);
			Register registerApi = (Register) factory.create();
			Client client = ClientProxy.getClient(registerApi);
			// The timeout, in milliseconds, is applied to both the connection and the receive wait
			// through the HTTP conduit. When no client is found, the proxy is returned with CXF's
			// default timeouts.
			if (client != null) {
				HTTPConduit conduit = (HTTPConduit) client.getConduit();
				HTTPClientPolicy policy = new HTTPClientPolicy();
				policy.setConnectionTimeout(timeout);
				policy.setReceiveTimeout(timeout);
				conduit.setClient(policy);
			}

			return registerApi;

		} catch (Exception e) {
			// Any failure while creating the proxy is reported as LOYALTY_SYS_TIMEOUT with the
			// address in the message; callLoyaltyService rethrows it as FAILED.
			e.printStackTrace();
			throw new TransactionException(
					StatusCodes.LOYALTY_SYS_TIMEOUT.getCode(),
					"Unable to connect to server. " + address);
		}

	}

	/**
	 * getBalance
	 * 
	 * @param appBean
	 * @param paramMap
	 * @return
	 * @throws TransactionException
	 */
	public LoyalityResponseBean getBalance(ApplicationBean appBean,
			Map<String, String> paramMap) throws TransactionException {
		// Fills BALANCE_REQ from the escaped map, posts it with the enquiry action and parses the
		// JSON inside PointsEnquiryResult. A TransactionException from the post is rethrown as it
		// is. Anything else, such as a null body, a missing tag or malformed JSON, becomes
		// LOYALITY_TP_FAILED.
		try {

			String balMessage = null;

			balMessage = TemplateUtils.createMessage(BALANCE_REQ,
					escapeXmlValues(paramMap));
			String respone = responseFromLoyality(appBean, balMessage,
					SOAP_ENQ_ACTION);
			_log.info("Loyality Response: " + respone);

			Gson gson = new Gson();
			return gson.fromJson(getTagValue(respone, "PointsEnquiryResult"),
					LoyalityResponseBean.class);

		} catch (TransactionException te) {
			te.printStackTrace();
			throw te;
		} catch (Exception e) {
			e.printStackTrace();
			throw new TransactionException(
					StatusCodes.LOYALITY_TP_FAILED.getCode(),
					MobeeCoreUtils.getTransactionFailMsg(
							StatusCodes.LOYALITY_TP_FAILED, appBean), appBean);
		}
	}

	/**
	 * reverseRedeem
	 * 
	 * @param appBean
	 * @param paramMap
	 * @return
	 * @throws TransactionException
	 */
	public LoyalityResponseBean reverseRedeem(ApplicationBean appBean,
			Map<String, String> paramMap) throws TransactionException {
		// Same flow as getBalance, using REVERSAL_REQ and the void action, and reading
		// VoidTransactionResult.
		try {

			String revMessage = null;

			revMessage = TemplateUtils.createMessage(REVERSAL_REQ,
					escapeXmlValues(paramMap));
			String respone = responseFromLoyality(appBean, revMessage,
					SOAP_VOID_ACTION);
			_log.info("Loyality Response: " + respone);
			Gson gson = new Gson();
			return gson.fromJson(
					getTagValue(respone, "VoidTransactionResult"),
					LoyalityResponseBean.class);

		} catch (TransactionException te) {
			te.printStackTrace();
			throw te;
		} catch (Exception e) {
			e.printStackTrace();
			throw new TransactionException(
					StatusCodes.LOYALITY_TP_FAILED.getCode(),
					MobeeCoreUtils.getTransactionFailMsg(
							StatusCodes.LOYALITY_TP_FAILED, appBean), appBean);
		}
	}

	/**
	 * redeemPoints
	 * 
	 * @param appBean
	 * @param paramMap
	 * @return
	 * @throws TransactionException
	 */
	public LoyalityResponseBean redeemPoints(ApplicationBean appBean,
			Map<String, String> paramMap) throws TransactionException {
		// Same flow as getBalance, using REDEM_REQ, with a check for plain-text refusals before
		// any JSON parsing.
		try {

			String redeemMessage = null;

			redeemMessage = TemplateUtils.createMessage(REDEM_REQ,
					escapeXmlValues(paramMap));
			String respone = responseFromLoyality(appBean, redeemMessage,
					SOAP_REDEEM_ACTION);
			_log.info("Loyality Response: " + respone);
			// A body with no '{' is treated as a text refusal and compared in full. Exactly
			// "Insufficient Points" maps to INSUFFICIENT_FUNDS and exactly "Invalid CIF" to
			// RECORD_MISSING; anything else maps to FAILED. A null body throws
			// NullPointerException here and ends as LOYALITY_TP_FAILED.
			if (!respone.contains("{")) {
				if (INSUFF_FUNDS.equals(respone)) {
					throw new TransactionException(
							StatusCodes.INSUFFICIENT_FUNDS.getCode(),
							MobeeCoreUtils.getTransactionFailMsg(
									StatusCodes.INSUFFICIENT_FUNDS, appBean),
							appBean);
				} else if (INVALID_CIF.equals(respone)) {
					throw new TransactionException(
							StatusCodes.RECORD_MISSING.getCode(),
							MobeeCoreUtils.getTransactionFailMsg(
									StatusCodes.RECORD_MISSING, appBean),
							appBean);
				} else {
					throw new TransactionException(
							StatusCodes.FAILED.getCode(),
							MobeeCoreUtils.getTransactionFailMsg(
									StatusCodes.FAILED, appBean), appBean);
				}
			}
			Gson gson = new Gson();
			return gson.fromJson(
					getTagValue(respone, "PointsRedemptionResult"),
					LoyalityResponseBean.class);

		} catch (TransactionException te) {
			// Rethrown untouched, so the specific codes chosen above are not replaced by
			// LOYALITY_TP_FAILED in the catch below.
			te.printStackTrace();
			throw te;
		} catch (Exception e) {
			e.printStackTrace();
			throw new TransactionException(
					StatusCodes.LOYALITY_TP_FAILED.getCode(),
					MobeeCoreUtils.getTransactionFailMsg(
							StatusCodes.LOYALITY_TP_FAILED, appBean), appBean);
		}
	}

	/**
	 * responseFromLoyality
	 * 
	 * @param appBean
	 * @param request
	 * @param soapAction
	 * @return
	 * @throws TransactionException
	 */
	private String responseFromLoyality(ApplicationBean appBean,
			String request, String soapAction) throws TransactionException {
		// Posts the envelope with a new DefaultHttpClient on each call, optionally through a
		// configured proxy. Returns the raw body text, or null when the response carries no
		// entity.
		try {
			// the request body carries merchant credentials, so only the action is logged
			_log.info("Request SOAPAction : " + soapAction);
			HttpClient httpclient = null;
			httpclient = new DefaultHttpClient();
			// Proxy settings are looked up by service id. Proxy credentials are registered only
			// when both the user name and the password are configured, and they are scoped to the
			// proxy host and port.
			if (MobeeVariableUtils.isLoyalityProxyEnabled(appBean
					.getGenericServiceBean().getServiceId())) {
				if (MobeeVariableUtils.getProxyUserName(appBean
						.getGenericServiceBean().getServiceId()) != null
						&& MobeeVariableUtils.getProxyPasswd(appBean
								.getGenericServiceBean().getServiceId()) != null) {
					((DefaultHttpClient) httpclient)
							.getCredentialsProvider()
							.setCredentials(
									new AuthScope(
											MobeeVariableUtils
													.getProxyIP(appBean
															.getGenericServiceBean()
															.getServiceId()),
											Integer.parseInt(String
													.valueOf(MobeeVariableUtils
															.getProxyPort(appBean
																	.getGenericServiceBean()
																	.getServiceId())))),
									new UsernamePasswordCredentials(
											MobeeVariableUtils
													.getProxyUserName(appBean
															.getGenericServiceBean()
															.getServiceId()),
											MobeeVariableUtils
													.getProxyPasswd(appBean
															.getGenericServiceBean()
															.getServiceId())));
				}
				// The proxy port is parsed from configuration text; a value that is not a number
				// throws, and the request then fails as LOYALITY_TP_FAILED.
				HttpHost proxy = new HttpHost(
						MobeeVariableUtils.getProxyIP(appBean
								.getGenericServiceBean().getServiceId()), Integer
								.parseInt(MobeeVariableUtils
										.getProxyPort(appBean
												.getGenericServiceBean()
												.getServiceId())));
				httpclient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY,
						proxy);
			}
			HttpPost httpPost = new HttpPost(
					MobeeVariableUtils.getLoyalityServiceUrl(appBean
							.getGenericServiceBean().getServiceId()));
			// Uses SOAP 1.1 style headers: a text/xml content type, plus a SOAPAction naming the
			// operation.
			httpPost.setHeader("Content-Type", "text/xml; charset=UTF-8");
			httpPost.setHeader("SOAPAction", soapAction);
			HttpParams params = new BasicHttpParams();
			// One configured value, in milliseconds, bounds both the connection setup and each
			// wait for data on the socket.
			int timeout = MobeeVariableUtils.getLoyalityConnectionTimeOut(appBean
					.getGenericServiceBean().getServiceId()).intValue();
			HttpConnectionParams.setConnectionTimeout(params, timeout);
			HttpConnectionParams.setSoTimeout(params, timeout);

			StringEntity entity = new StringEntity(request);
			httpPost.setEntity(entity);
			httpPost.setParams(params);
			HttpResponse httpResponse = null;

			httpResponse = httpclient.execute(httpPost);

			String respString = null;
			_log.info("Request Handled?: " + httpResponse.getStatusLine());
			// Only HTTP 200 is accepted; the body of any other status is not read.
			if (!(httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK)) {
				_log.info("Response Phrase"
						+ httpResponse.getStatusLine().getReasonPhrase());
				throw new TransactionException(
						StatusCodes.LOYALITY_TP_TIMEOUT.getCode(),
						MobeeCoreUtils.getTransactionFailMsg(
								StatusCodes.LOYALITY_TP_TIMEOUT, appBean),
						appBean);
			}

			// respString stays null when no entity comes back; the callers then fail when they try
			// to extract the result tag.
			HttpEntity respEntity = httpResponse.getEntity();

			if (respEntity != null) {
				respString = EntityUtils.toString(respEntity);
			}
			return respString;

		} catch (Exception e) {
			// Failures in proxy setup, in the POST or in reading the body are reported as
			// LOYALITY_TP_FAILED with the template failure message.
			e.printStackTrace();
			throw new TransactionException(
					StatusCodes.LOYALITY_TP_FAILED.getCode(),
					MobeeCoreUtils.getTransactionFailMsg(
							StatusCodes.LOYALITY_TP_FAILED, appBean), appBean);
		}
	}

	/**
	 * getTagValue
	 * 
	 * @param xml
	 * @param tagName
	 * @return
	 */
	public static String getTagValue(String xml, String tagName) {
		// Uses plain text splitting, not XML parsing: it takes what follows the first "<tag>" and
		// cuts at the next "</tag>". For "<R><X>{"a":1}</X></R>" and tag X it returns {"a":1}. A
		// tag with attributes or a namespace prefix is not matched, a missing tag throws
		// ArrayIndexOutOfBoundsException, and entities in the content are not decoded.
		return xml.split("<" + tagName + ">")[1].split("</" + tagName + ">")[0];
	}

	private static Map<String, String> escapeXmlValues(
			Map<String, String> paramMap) {
		// A null map is returned as null. Otherwise each value is escaped into a new LinkedHashMap
		// that keeps the keys and their order, and the caller's map is left unchanged.
		if (paramMap == null) {
			return null;
		}
		Map<String, String> escaped = new LinkedHashMap<String, String>();
		for (Map.Entry<String, String> entry : paramMap.entrySet()) {
			escaped.put(entry.getKey(), escapeXml(entry.getValue()));
		}
		return escaped;
	}

	private static String escapeXml(String value) {
		// Replaces the five XML special characters with entities, so a value stays character data
		// inside its element. For example, "a<b & 'c'" becomes "a&lt;b &amp; &apos;c&apos;". A
		// null value stays null.
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (char c : value.toCharArray()) {
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&apos;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Runs getTagValue and Gson on a sample void response and prints the resulting bean, with no
	 * network call.
	 */
	public static void main(String[] args) {

		String xml = "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><PointsEnquiryResponse xmlns=\"http://tempuri.org/\"><PointsEnquiryResult>{\"AdditionalDetails1\":\"\",\"AdditionalDetails2\":\"\",\"AdditionalDetails3\":\"\",\"AdditionalDetails4\":\"\",\"AvailablePoints\":0,\"CIF\":\"123456789\",\"PointValue\":\"\",\"PointsAccrued\":1000,\"PointsRedeemed\":1000,\"Status\":false}</PointsEnquiryResult></PointsEnquiryResponse></s:Body></s:Envelope>";
		String voidXml="<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><VoidTransactionResponse xmlns=\"http://tempuri.org/\"><VoidTransactionResult>{\"ErrorCode\":\"\",\"ExceptionMessage\":\"Success\",\"Gateway\":\"\",\"IsSucessful\":true,\"Points\":0,\"ReturnObject\":\"012345678903\",\"Type\":\"System.String\"}</VoidTransactionResult></VoidTransactionResponse></s:Body></s:Envelope>";
		Gson gson = new Gson();
		LoyalityResponseBean bean = gson.fromJson(
				getTagValue(voidXml, "VoidTransactionResult"),
				LoyalityResponseBean.class);
		System.out.println(bean.toString());

	}
}
