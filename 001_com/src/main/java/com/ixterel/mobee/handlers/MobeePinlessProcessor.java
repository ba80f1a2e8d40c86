/*
 * Performs a pinless airtime top-up through a SOAP service proxied with Apache CXF. process builds
 * a TopUpRequest from the ApplicationBean and institution settings, gets a proxy with connect and
 * receive timeouts, calls topUp, and writes the outcome back into the bean. SUCCESS and INPROCESS
 * both set a success status code with a templated message that falls back to fixed text. A null
 * response, any other status, or any exception ends as a TransactionException with
 * PINLESS_TRANSACTION_FAILED.
 */
package com.ixterel.mobee.handlers;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.topup.OnlineTopUp;
import com.ixterel.mobee.topup.bean.MsisdnType;
import com.ixterel.mobee.topup.bean.Status;
import com.ixterel.mobee.topup.bean.TopUpRequest;
import com.ixterel.mobee.topup.bean.TopUpResponse;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.MobeeVariableUtils;

import java.math.BigInteger;

import org.apache.cxf.endpoint.Client;
import org.apache.cxf.frontend.ClientProxy;
import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.apache.cxf.transport.http.HTTPConduit;
import org.apache.cxf.transports.http.configuration.HTTPClientPolicy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MobeePinlessProcessor {

	private static Logger _log = LoggerFactory.getLogger(MobeePinlessProcessor.class);

	
	/**
	 * The outer catch also catches the TransactionExceptions raised inside the try, so every
	 * failure leaves with the same code and the UNSUCCESSFUL failure message.
	 */
	public ApplicationBean process(ApplicationBean appBean) throws TransactionException {

		try {
			TopUpResponse topUpResponse = callPinlessService(createRequest(appBean), appBean);
			if (topUpResponse == null) {
				throw new TransactionException(StatusCodes.PINLESS_TRANSACTION_FAILED.getCode(), appBean);
			}
			if (topUpResponse.getStatus() == Status.SUCCESS) {
				// The reference number is stored before the status and message are set.
				appBean.getDoAirtime().setPinlessRefNo(topUpResponse.getTransactionRefNo());
				
				appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
				appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.PINLESS_SUCCESS));
				String templateMsg="";
				// A failed template lookup does not fail the top-up; it falls back to the fixed
				// text.
				try {
					templateMsg = appBean.getResponseMsgCreator().getAirtimeResp(StatusCodes.PINLESS_SUCCESS, appBean);
				} catch (MobeeException me) {
					templateMsg = "Pinless transaction is successful";
				}
				// A null or blank template also falls back to the fixed text.
				if(templateMsg == null || templateMsg.trim().equals("") ) {
					templateMsg = "Pinless transaction is successful";
				}
				appBean.getGenericServiceBean().setResultSet(new StringTypeResultSet(templateMsg));
			} else if (topUpResponse.getStatus() == Status.INPROCESS){

				_log.info("PINLESS: RESPONSE INPROCESS");
				appBean.getDoAirtime().setPinlessRefNo(topUpResponse.getTransactionRefNo());
				// In-process top-ups are reported with a SUCCESS status code but a different
				// description and message.
				appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
				appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.PINLESS_INPROCESS));
				String templateMsg="";
				try {
					templateMsg = appBean.getResponseMsgCreator().getAirtimeResp(StatusCodes.PINLESS_INPROCESS, appBean);
				} catch (MobeeException me) {
					templateMsg = "Pinless transaction is initiated";
				}
				if(templateMsg == null || templateMsg.trim().equals("") ) {
					templateMsg = "Pinless transaction is initiated";
				}
				appBean.getGenericServiceBean().setResultSet(new StringTypeResultSet(templateMsg));
			
			} else {
				_log.info("PINLESS: RESPONSE FAILURE");
				// The reference number is stored even on failure, so it stays in the bean after
				// the exception is thrown.
				appBean.getDoAirtime().setPinlessRefNo(topUpResponse.getTransactionRefNo());
				throw new TransactionException(StatusCodes.PINLESS_TRANSACTION_FAILED.getCode(),
						MobeeCoreUtils.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL, appBean), appBean);
			}

			return appBean;

		} catch (Exception e) {
			throw new TransactionException(StatusCodes.PINLESS_TRANSACTION_FAILED.getCode(),
					MobeeCoreUtils.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL, appBean), appBean);
		}

		

	}

	private TopUpResponse callPinlessService(TopUpRequest topUpRequest, ApplicationBean appBean) throws TransactionException {

		try {
			// URL and timeout are read per institution; the same lookups are repeated below to
			// build the proxy.
			_log.info("PINLESS URL:::"+MobeeVariableUtils.getAirtimePinlessUrl(appBean.getInstId()));
			_log.info("PINLESS TIMEOUT::"+MobeeVariableUtils.getAirtimePinlessConnectionTimeOut(appBean.getInstId()));
			
			OnlineTopUp topUpService = getService(MobeeVariableUtils.getAirtimePinlessUrl(appBean.getInstId()), 
					MobeeVariableUtils.getAirtimePinlessConnectionTimeOut(appBean.getInstId()));
			
			TopUpResponse response = topUpService.topUp(topUpRequest);
			// A null response is returned as-is, and process treats it as a failure.
			_log.debug("got response from Pinless server : " + (response != null ? response.getTransactionRefNo() : " but no response"));
			return response;
		} catch (Exception e) {
			e.printStackTrace();
			throw new TransactionException(StatusCodes.PINLESS_TRANSACTION_FAILED.getCode(), e.getMessage());
		}

	}

	/**
	 * Credentials and country come from institution settings; the amount must be an integer
	 * string, since "100.50" makes the BigInteger constructor throw, which process reports as a
	 * failure.
	 */
	private TopUpRequest createRequest(ApplicationBean appBean) {
		TopUpRequest request = new TopUpRequest();
		
		request.setUsername(MobeeVariableUtils.getAirtimePinlessUserName(appBean.getInstId()));
		request.setPassword(MobeeVariableUtils.getAirtimePinlessPassword(appBean.getInstId()));
		// Every request is sent with the PREPAID MSISDN type.
		request.setMsisdnType(MsisdnType.PREPAID);
		request.setInstCode(appBean.getInstId().toString());
		// Country and operator names are upper-cased before sending.
		request.setCountry(MobeeMapUtils.getCountryName(appBean.getInstId()).toUpperCase());
		request.setClientReferenceNo(appBean.getCustTransactionRef());
		request.setTelco(appBean.getDoAirtime().getOperatorName().toUpperCase());
		request.setTopUpValue(new BigInteger(appBean.getAmount()));
		request.setMsisdn(appBean.getDoAirtime().getBenfiMobile());
		return request;

	}

	/**
	 * Builds a new proxy on each call; the timeout, in milliseconds, applies to both connecting
	 * and receiving.
	 */
	public OnlineTopUp getService(String address, long timeout) throws TransactionException{
		try{
			JaxWsProxyFactoryBean factory = new JaxWsProxyFactoryBean();
			factory.setServiceClass(OnlineTopUp.class);
			factory.setAddress(address);
			OnlineTopUp onlineTopUp = (OnlineTopUp) factory.create();
			Client client = ClientProxy.getClient(onlineTopUp);

			// If no CXF client is found, the proxy is returned without these timeouts, so the
			// transport defaults apply.
			if (client != null) {
				HTTPConduit conduit = (HTTPConduit) client.getConduit();
				HTTPClientPolicy policy = new HTTPClientPolicy();
				policy.setConnectionTimeout(timeout); // milliseconds
				policy.setReceiveTimeout(timeout); // milliseconds

				conduit.setClient(policy);
			}

			return onlineTopUp;
		} catch (Exception e){
			e.printStackTrace();
			throw new TransactionException(StatusCodes.PINLESS_TRANSACTION_FAILED.getCode(), "Unable to connect to server. " + address);
		}

	}


}
