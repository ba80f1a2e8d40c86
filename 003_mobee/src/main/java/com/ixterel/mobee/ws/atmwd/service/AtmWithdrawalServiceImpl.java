/*
 * Serves a SOAP operation that validates or reverses an ATM cash withdrawal. validateAuthCode
 * takes the caller's address from the servlet request, serialises the request to XML and checks it
 * in validateInputParams. It then sends VALIDATE to handleRequest and REVERSAL to handleReversal,
 * which both delegate to AtmWithdrawalUtils and fill the response object passed in. Any exception
 * becomes an UNSUCCESSFUL response.
 */
package com.ixterel.mobee.ws.atmwd.service;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.GenericServiceBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.channel.util.data.DoMobeeTpClients;
import com.ixterel.mobee.common.utils.XmlUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigManager;
import com.ixterel.mobee.exception.MobeeException;

import javax.annotation.Resource;
import javax.jws.WebMethod;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.servlet.http.HttpServletRequest;
import javax.xml.ws.WebServiceContext;
import javax.xml.ws.handler.MessageContext;

import org.apache.log4j.Logger;

@WebService(serviceName = "AtmWithdrawals")
public class AtmWithdrawalServiceImpl {

	private static Logger _log = Logger.getLogger(AtmWithdrawalServiceImpl.class);
	/**
	 * Institution id passed to both AtmWithdrawalUtils entry points for service and variable
	 * lookups.
	 */
	private Long DEF_INST_ID = 1L;
	private static String SERVICE_NAME = "ATM_WDL";
	/**
	 * Injected by the JAX-WS runtime; its message context gives validateAuthCode the servlet
	 * request and so the caller's address.
	 */
	@Resource
	WebServiceContext context;

	@WebResult(name = "atmWithdrawResponse", targetNamespace = "http://ws-vendor.example/atmwithdrawrequest", partName = "response")
	@WebMethod
	public AtmWithdrawResponse validateAuthCode(AtmWithdrawRequest authCodeRequest) {

		AtmWithdrawResponse response = new AtmWithdrawResponse();
		try {
			MessageContext messageContext = context.getMessageContext();
			HttpServletRequest httprequest = (HttpServletRequest) messageContext.get(MessageContext.SERVLET_REQUEST);
			_log.info("Client:  (" + httprequest.getRemoteAddr() + ").");
			_log.info("Request : " + authCodeRequest.getClientId());
			// Serialised before validation so the raw text can be stored on the ApplicationBean
			// that AtmWithdrawalUtils builds.
			String xmlRequest = XmlUtils.xmlFromObject(authCodeRequest);
			_log.info("Xml Request received, requestId : " + authCodeRequest.getRequestId());
			validateInputParams(authCodeRequest, httprequest.getRemoteAddr());
			// requestType is non-null here because validateInputParams rejects null, and
			// RequestType has only VALIDATE and REVERSAL, so the final else runs only if the enum
			// gains another constant.
			if (RequestType.VALIDATE == authCodeRequest.getRequestType())
				response = handleRequest(authCodeRequest, response, xmlRequest, httprequest.getRemoteAddr());
			else if (RequestType.REVERSAL == authCodeRequest.getRequestType())
				response = handleReversal(authCodeRequest, response, xmlRequest, httprequest.getRemoteAddr());
			else
				AtmWithdrawalUtils.handleInvalidRequest();

		} catch (Exception e) {
			// Every failure, including a refused reversal, ends here; fields a handler already
			// set, such as transactionRefNo, stay on the response, and statusDesc is null if the
			// exception has no message.
			_log.error(e.getMessage());
			e.printStackTrace();
			response.setStatus(AtmWithdrawalsStatus.UNSUCCESSFUL);
			response.setStatusDesc(e.getMessage());
		}

		return response;

	}

	private AtmWithdrawResponse handleRequest(AtmWithdrawRequest requestParams,
			AtmWithdrawResponse authCodeReponse,
			String xmlRequest, String host) throws MobeeException {

		ApplicationBean appBean = AtmWithdrawalUtils.validateRequest(
				requestParams.getClientId(),
				requestParams.getPasskey(),
				requestParams.getWithdrawalCode(),
				DEF_INST_ID, requestParams.getNetworkId(), requestParams
						.getSenderMobile(), requestParams.getTerminalId(),
				host,
				requestParams.getRequestId(), xmlRequest);
		_log.info("Received the ATM Withdrawal Request, Mobile :" + requestParams.getSenderMobile());
		// The executor may hand back a different bean, so later reads use the returned one.
		appBean = AppBeanFactory.getServiceExecutor().execute(appBean);
		GenericServiceBean serviceBean = appBean.getGenericServiceBean();
		// With no result set, statusDesc is wrapped in one so the toString below still has an
		// object and a description.
		if (serviceBean.getResultSet() == null)
			serviceBean.setResultSet(new StringTypeResultSet(serviceBean
					.getStatusDesc()));
		authCodeReponse.setStatusDesc(serviceBean.getResultSet().toString());
		authCodeReponse.setTransactionRefNo(appBean.getCustTransactionRef());
		// Any status code other than SUCCESS becomes UNSUCCESSFUL.
		if (serviceBean.getStatusCode() == AbstractIOBean.StatusCode.SUCCESS)
			authCodeReponse.setStatus(AtmWithdrawalsStatus.SUCCESS);
		else
			authCodeReponse.setStatus(AtmWithdrawalsStatus.UNSUCCESSFUL);
		// An exception thrown here still reaches the catch in validateAuthCode, which overwrites
		// the status just set.
		AppBeanFactory.getChannelLogger().updateResponse(appBean);
		return authCodeReponse;
	}

	private AtmWithdrawResponse handleReversal(AtmWithdrawRequest requestParams,
			AtmWithdrawResponse authCodeReponse,
			String xmlRequest, String host) throws MobeeException, Exception {

		boolean isReversed = AtmWithdrawalUtils.validateReversal(
				requestParams.getClientId(),
				requestParams.getPasskey(),
				requestParams.getWithdrawalCode(),
				DEF_INST_ID, requestParams.getNetworkId(), requestParams
						.getSenderMobile(), requestParams.getTerminalId(),
				host,
				requestParams.getRequestId(), xmlRequest);
		if (isReversed) {
			authCodeReponse.setStatus(AtmWithdrawalsStatus.SUCCESS);
			authCodeReponse.setStatusDesc("Transaction is successfully reversed for "
					+ requestParams.getSenderMobile() +
					"/" + requestParams.getWithdrawalCode());
		} else {
			// validateAuthCode's catch turns this into an UNSUCCESSFUL response with this text as
			// statusDesc.
			throw new MobeeException("Reverse Failed,Please try again");
		}

		return authCodeReponse;
	}

	private static void validateInputParams(AtmWithdrawRequest authCodeRequest, String host) throws MobeeException {

		// the passkey is masked so that it never reaches the console output
		System.out.println("AtmWithdrawRequest [requestId="
				+ authCodeRequest.getRequestId() + ", clientId="
				+ authCodeRequest.getClientId() + ", passkey="
				+ (authCodeRequest.getPasskey() == null ? null : "****") + ", timestamp="
				+ authCodeRequest.getTimestamp() + ", requestedOn="
				+ authCodeRequest.getRequestedOn() + ", clientIpAddress="
				+ host + ", withdrawalCode="
				+ (authCodeRequest.getWithdrawalCode() == null ? null : "****") + ", senderMobile="
				+ authCodeRequest.getSenderMobile() + ", requestType="
				+ authCodeRequest.getRequestType() + ", serviceType="
				+ authCodeRequest.getServiceType() + ", terminalId="
				+ authCodeRequest.getTerminalId() + ", networkId="
				+ authCodeRequest.getNetworkId() + "]");

		// Only these seven fields are checked here; timestamp, requestedOn, terminalId and
		// serviceType may still be null after this method.
		if (authCodeRequest.getClientId() == null
				|| authCodeRequest.getPasskey() == null
				|| authCodeRequest.getWithdrawalCode() == null
				|| authCodeRequest.getNetworkId() == null
				|| authCodeRequest.getSenderMobile() == null
				|| authCodeRequest.getRequestType() == null
				|| authCodeRequest.getRequestId() == null) {
			throw new MobeeException(

					"Mandatory parameters are missing in the request");
		} else {
			DoMobeeTpClients info = (DoMobeeTpClients) AppConfigManager.getAllTpWsClientInfoById().get(
					authCodeRequest.getClientId());
			if (info == null)

				throw new MobeeException("Invalid Authentication Details");
			else if (!authCodeRequest.getPasskey().equals(info.getClientPasswd())
					|| !info.getClientRemoteAddr().contains(
							host)
					|| !info.getServices().contains(SERVICE_NAME))

				throw new MobeeException("Invalid client Details");

		}
	}
}
