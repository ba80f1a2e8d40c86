/*
 * Runs a bill payment for an application bean against a SOAP bill-pay service built with Apache
 * CXF, and writes the outcome back into the bean. process builds a request from per-institution
 * settings, payment details and amount, then calls the service through a proxy created with
 * per-institution connection and receive timeouts. A non-success response code marks the bean's
 * generic service bean as failed with a template message and ends in a TransactionException, while
 * success sets a success status and message. Any other exception becomes a TransactionException
 * with the unsuccessful code.
 */
package com.ixterel.mobee.handlers;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.billpay.OnlineBillPay;
import com.ixterel.mobee.billpay.bean.BillPayRequest;
import com.ixterel.mobee.billpay.bean.BillPayResponse;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.config.AppConfigManager;
import com.ixterel.mobee.constants.PivotAccessStatusCodes;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeLanguage;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.MobeeVariableUtils;

import java.math.BigInteger;
import java.util.Map;

import org.apache.cxf.endpoint.Client;
import org.apache.cxf.frontend.ClientProxy;
import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.apache.cxf.transport.http.HTTPConduit;
import org.apache.cxf.transports.http.configuration.HTTPClientPolicy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MobeePivotProcessor{
	
	private static Logger _log = LoggerFactory.getLogger(MobeePivotProcessor.class);

	/**
	 * Returns the same bean it was given, updated in place; throws TransactionException on a null
	 * response, a non-success code or any other error.
	 */
	public ApplicationBean process(ApplicationBean appBean) throws TransactionException{
		try{
			
			BillPayRequest billPayRequest=createRequest(appBean);
			BillPayResponse billPayResponse=callBillPayService(billPayRequest,appBean);
			if(billPayResponse==null){
				throw new TransactionException(StatusCodes.UNSUCCESSFUL.getCode(), appBean);
			}
			
			// Stored before the response code is checked, so a failed payment still keeps the
			// provider's external reference on the bean.
			appBean.getDoBillPayment().setMobeeExtRefNu(billPayResponse.getExtRefNo());
			
			// A null response code makes equals throw NullPointerException, which the generic
			// catch below turns into an unsuccessful TransactionException.
			if(!billPayResponse.getResponseCode().equals(PivotAccessStatusCodes.SUCCESS.getCode())){
				appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.FAILED);
				// The provider's code is mapped to an internal code through PivotAccessStatusCodes
				// before looking up both the status description and the message template.
				appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(PivotAccessStatusCodes.getEnum(billPayResponse.getResponseCode()).mobeeCode()));
				String templateMsg = "";
				try {
					templateMsg =appBean.getResponseMsgCreator().getPivotAccessResp(PivotAccessStatusCodes.getEnum(billPayResponse.getResponseCode()).mobeeCode(), appBean,billPayResponse);
				} catch (MobeeException me) {
					templateMsg = "Bill Payment transaction is failed";
				}
				
				// A missing or blank template falls back to fixed failure text, so the result set
				// never carries an empty message.
				if(templateMsg == null || templateMsg.trim().equals("")) {
	     			   
					templateMsg = "Bill Payment  transaction is failed";
	     		}
				appBean.getGenericServiceBean().setResultSet(new StringTypeResultSet(templateMsg));
				// The same failure message is set on the bean's result set and carried by the
				// exception.
				throw new TransactionException(StatusCodes.UNSUCCESSFUL.getCode(), templateMsg, appBean);
			}
			appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
			appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(PivotAccessStatusCodes.SUCCESS.getCode()));
			String templateMsg = "";
			try {
				// The template lookup uses the general success code, while the status description
				// above uses the pivot success code.
				templateMsg =appBean.getResponseMsgCreator().getPivotAccessResp(StatusCodes.SUCCESS.getCode(), appBean,billPayResponse);
				
	     	} catch (MobeeException me) {
	     		
	     		templateMsg = "Bill Payment transaction is successful";
	     	}
	     		if(templateMsg == null || templateMsg.trim().equals("")) {
	     			   
	     			templateMsg = "Bill Payment  transaction is successful";
	     		}
	     		
	     		
	     		appBean.getGenericServiceBean().setResultSet(new StringTypeResultSet(templateMsg));
			
		}catch(TransactionException te){
			throw te;
		}catch(Exception e){

			e.printStackTrace();
			throw new TransactionException(StatusCodes.UNSUCCESSFUL.getCode(), appBean);
		}		
		return appBean;
	}
	
	private BillPayResponse callBillPayService(BillPayRequest billPayRequest,ApplicationBean appBean) throws TransactionException{
		try{
			// The URL and timeout are looked up by institution id; the timeout comes from the
			// airtime pinless connection setting.
			_log.info("Billpay URL:::"+MobeeVariableUtils.getBillPayUrl(appBean.getInstId()));
			_log.info("Billpay TIMEOUT::"+MobeeVariableUtils.getAirtimePinlessConnectionTimeOut(appBean.getInstId()));			
			final OnlineBillPay billPayService = getService(MobeeVariableUtils.getBillPayUrl(appBean.getInstId()),MobeeVariableUtils.getAirtimePinlessConnectionTimeOut(appBean.getInstId()));
			// A new proxy is created for every call. A null response is returned as is, and
			// process treats it as unsuccessful.
			final BillPayResponse response=billPayService.billPay(billPayRequest);
			
			_log.info("got response from Billpay server : "+((response !=null) ?  response.getExtRefNo() : " but no response"));
			
			return response;
		}catch(Exception e){
			e.printStackTrace();
			// Any failure here, including a connection error from getService, becomes a
			// TransactionException with the FAILED code and the institution's failure message.
			throw new TransactionException(StatusCodes.FAILED.getCode(),appBean.getResponseMsgCreator().getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean),appBean);
		}
	}
	
	private BillPayRequest createRequest(ApplicationBean appBean){
		final BillPayRequest request=new BillPayRequest();
		request.setUsername(MobeeVariableUtils.getAirtimePinlessUserName(appBean.getInstId()));
		request.setPassword(MobeeVariableUtils.getAirtimePinlessPassword(appBean.getInstId()));
		request.setInstCode(appBean.getInstId().toString());
		request.setClientReferenceNo(appBean.getCustTransactionRef());
		
		request.setBillerAggtrCode(appBean.getDoBillPayment().getMobeeBillerAggrt().getBillerShotAccount());
		// The biller code is upper-cased, and the bill reference is always sent as null.
		request.setProductRef(appBean.getDoBillPayment().getBillerCode().toUpperCase());
		request.setConsumerRef(appBean.getDoBillPayment().getBillRelationShipId());
		request.setBillRef(null);
		
		// The amount string must parse as a whole number; "10.50" throws NumberFormatException,
		// which process turns into an unsuccessful TransactionException.
		request.setAmount(new BigInteger(appBean.getAmount()));
		// The language code is found by institution id, then by language id, in a nested config
		// map; a missing entry throws NullPointerException, also caught in process.
		request.setUserLanguage(((MobeeLanguage)((Map)AppConfigManager.getConfigLangByIdByInstMap().get(appBean.getInstId().longValue())).get(appBean.getLangId())).getLangCode());
		
		return request;
	}
	
	/**
	 * The single timeout value is applied to both connect and receive, in the milliseconds that
	 * HTTPClientPolicy uses.
	 */
	public OnlineBillPay getService(final String address,final long timeout) throws TransactionException{
		try{
			final JaxWsProxyFactoryBean factory = new JaxWsProxyFactoryBean();
			factory.setServiceClass(OnlineBillPay.class);
			factory.setAddress(address);
			final OnlineBillPay onlineBillPay = (OnlineBillPay) factory.create();
			final Client client = ClientProxy.getClient(onlineBillPay);
			// The timeout policy is set only when CXF returns a client for the proxy; otherwise
			// the conduit keeps its existing settings.
			if (client != null)
			{
				final HTTPConduit conduit = (HTTPConduit) client.getConduit();
				final HTTPClientPolicy policy = new HTTPClientPolicy();
				policy.setConnectionTimeout(timeout);
				policy.setReceiveTimeout(timeout);
				conduit.setClient(policy);
			}
			return onlineBillPay;
		}catch(Exception e){
			e.printStackTrace();
			throw new TransactionException(StatusCodes.FAILED.getCode(),"Unable to connect to server. "+address);
		}
	}
	
}
