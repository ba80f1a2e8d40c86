/*
 * Pays a bill or top-up through the Selcom service over HTTP and records the outcome on the given
 * ApplicationBean. process calls callSelcomService, which builds a SelcomRequest from the bean and
 * the service configuration in createSelcomBean. getSelcomResponse then normalises the utility
 * reference, renders the request XML, posts it (optionally through a proxy), parses the reply and
 * sets the status, reference number and a customer message on the bean's generic service bean.
 * getTemplateMsg picks that message by mapping the utility code plus the reply's result and result
 * code to a status code for the bean's response message creator. Every failure reaches the caller
 * as a TransactionException carrying the bean.
 */
package com.ixterel.mobee.handlers;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.SelcomBean;
import com.ixterel.mobee.beans.SelcomRequest;
import com.ixterel.mobee.beans.SelcomResponse;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.config.AppConfigManager;
import com.ixterel.mobee.constants.SelcomStatusCodes;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeCountry;

import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.MobeeVariableUtils;
import com.ixterel.mobee.utils.MobeeVelocityEngine;
import com.ixterel.mobee.utils.MobeeXMLUtil;
import com.ixterel.mobee.utils.MobileUtils;
import com.ixterel.security.MobeeSecurityException;
import com.ixterel.security.algorithm.SecurityEngineImpl;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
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

public class MobeeSelcomProcessor 
{
	
	private static Logger _log = LoggerFactory.getLogger(MobeeSelcomProcessor.class);
	
	public static final String AgentName="Mobee-KCB";
	
    /**
     * Returns the same bean it was given, filled in by callSelcomService. A TransactionException
     * passes through unchanged so its specific code and message survive. Any other exception is
     * wrapped with the SELCOM_TRANSACTION_FAILED code and the UNSUCCESSFUL fail message.
     */
    public ApplicationBean process(ApplicationBean appBean) throws TransactionException
	{		

		try
		{							
			callSelcomService(appBean);
		}
		catch(TransactionException t)
		{			
			throw t;
		}		
		catch(Exception e)
		{
			e.printStackTrace();
			
			throw new TransactionException(StatusCodes.SELCOM_TRANSACTION_FAILED.getCode(), MobeeCoreUtils.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL, appBean),appBean );			
		}				
		return appBean;
		
	}
	private ApplicationBean callSelcomService(ApplicationBean appBean)throws TransactionException
	{			
		// The request bean must be built first, because getSelcomResponse reads and rewrites its
		// utility reference before sending.
		return getSelcomResponse(appBean,createSelcomBean(appBean));
				
	}			
		
	
	private ApplicationBean getSelcomResponse(ApplicationBean appBean,SelcomBean selcomBean) throws TransactionException
	{
		try
		{
			// The reference is rewritten in place on the request before rendering, so the XML
			// carries the normalised number. An unknown utility code makes valueOf throw
			// IllegalArgumentException, which the RuntimeException handler below turns into a
			// TransactionException.
			String formattedRefNu=formatUtilityRefNumber(selcomBean.getSelcomRequest().getUtilitycode(),selcomBean.getSelcomRequest().getUtilityref(),appBean.getInstId());			
			selcomBean.getSelcomRequest().setUtilityref(formattedRefNu);
			
			_log.info("Formatted Ref Nu:-"+selcomBean.getSelcomRequest().getUtilityref());			
					
			String reqString=MobeeVelocityEngine.getXmlString(selcomBean.getSelcomRequest(),appBean);		
				 
			HttpClient httpclient = new DefaultHttpClient();
			
			// Proxy settings are looked up per service id. Credentials are registered only when
			// both username and password are non-null, but the proxy route is set either way. A
			// non-numeric port makes parseInt throw NumberFormatException, which ends in the
			// RuntimeException handler.
			if(MobeeVariableUtils.isSelcomProxyEnabled(appBean.getGenericServiceBean().getServiceId())){
				
				if((MobeeVariableUtils.getSelcomProxyUserName(appBean.getGenericServiceBean().getServiceId()) != null) && (MobeeVariableUtils.getSelcomProxyPasswd(appBean.getGenericServiceBean().getServiceId()) != null)){
				((DefaultHttpClient) httpclient).getCredentialsProvider().setCredentials(new AuthScope(MobeeVariableUtils.getSelcomProxyIP(appBean.getGenericServiceBean().getServiceId()),
			            Integer.parseInt(MobeeVariableUtils.getSelcomProxyPort(appBean.getGenericServiceBean().getServiceId()))), 
			            new UsernamePasswordCredentials(MobeeVariableUtils.getSelcomProxyUserName(appBean.getGenericServiceBean().getServiceId())
			            		,MobeeVariableUtils.getSelcomProxyPasswd(appBean.getGenericServiceBean().getServiceId())));
				}
				HttpHost proxy = new HttpHost(MobeeVariableUtils.getSelcomProxyIP(appBean.getGenericServiceBean().getServiceId()),
					        Integer.parseInt(MobeeVariableUtils.getSelcomProxyPort(appBean.getGenericServiceBean().getServiceId())));
				httpclient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
			}
			
			HttpPost httpPost = new HttpPost(MobeeVariableUtils.getSelcomServiceUrl(appBean.getGenericServiceBean().getServiceId()));	
			httpPost.addHeader("Content-Type","text/xml; charset=utf-8");
						
			// One configured value serves as both the connect timeout and the socket read timeout.
			// The params are attached to this request only, not to the client.
			HttpParams params = new BasicHttpParams();
			int timeout = MobeeVariableUtils.getSelcomConnectionTimeOut(appBean.getGenericServiceBean().getServiceId()).intValue();
			HttpConnectionParams.setConnectionTimeout(params, timeout);
			HttpConnectionParams.setSoTimeout(params, timeout);
			
			
			StringEntity entity = new StringEntity(reqString,"ISO-8859-1");			
			
			httpPost.setEntity(entity);						
			httpPost.setParams(params);
			
			HttpResponse httpResponse = httpclient.execute(httpPost);			
			HttpEntity entityResp=null;
			
			String respString=null;
		
			_log.info("Request Handled?: "+httpResponse.getStatusLine());
			// Any status other than 200 fails the payment before the body is read, so no reply
			// parsing happens for HTTP errors.
			if(httpResponse.getStatusLine().getStatusCode() != 200){
			_log.info("Response Phrase"+httpResponse.getStatusLine().getReasonPhrase());
			
			throw new TransactionException(StatusCodes.SELCOM_TRANSACTION_FAILED.getCode(), MobeeCoreUtils.getTransactionFailMsg(StatusCodes.SELCOM_TRANSACTION_FAILED, appBean),appBean );
				}
			
			//Get hold of the response entity
			entityResp= httpResponse.getEntity();			
			
			// When the reply has no entity, respString stays null and the parser receives null.
			// The null-response check below then decides whether the payment fails.
			if (entityResp != null) 
			{
				respString=EntityUtils.toString(entityResp);
			}
		
			_log.info("Response from selcom:"+respString);
			
			SelcomResponse response =new MobeeXMLUtil().createSelcomResponseBean(appBean, selcomBean, respString);		
			if(response==null)
			{
				throw new TransactionException(StatusCodes.SELCOM_TRANSACTION_FAILED.getCode(), MobeeCoreUtils.getTransactionFailMsg(StatusCodes.SELCOM_TRANSACTION_FAILED, appBean),appBean );
			}
			// The reference number is copied onto the bean before the result code is checked, so
			// failed transactions also keep the reference Selcom returned.
			appBean.setReferenceNo(response.getReference());
			_log.info("Response Code:-"+response.getResultcode());
			
			// Only result code "000" counts as success. A null result code throws
			// NullPointerException here, which the RuntimeException handler reports as a failed
			// transaction.
			if(!response.getResultcode().equals("000")){
				
				_log.info("Selcom Transaction is failed");
				
				appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.FAILED);			
				appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SELCOM_TRANSACTION_FAILED));
				
				String templateMsg="";
				try{
				    // Code "990" gets the insufficient-funds fail message. Any other failing code
				    // gets a message built from the utility-specific template. If building the
				    // message throws MobeeException, or yields null or blank text, a fixed
				    // fallback text is used instead.
				    if(response.getResultcode().equals("990"))
				    {
				       templateMsg =MobeeCoreUtils.getTransactionFailMsg(StatusCodes.SELCOM_TRANSACTION_FAILED_INSUFFICIENT_FUNDS, appBean);
				    }else{
					templateMsg =getTemplateMsg(StatusCodes.SELCOM_TRANSACTION_FAILED,appBean,selcomBean);
					_log.info("Message:-"+templateMsg);
				      }
				  }catch(MobeeException me){
				      templateMsg ="Selcom transaction is failed";
				  }
				if(templateMsg==null || templateMsg.trim().equals(""))
				{
				  templateMsg="Selcom transaction is failed";
				}
			  appBean.getGenericServiceBean().setResultSet(new StringTypeResultSet(templateMsg));
			  _log.info("Response Message:-"+templateMsg);
					
		          // The same message is stored as the result set and also carried in the
		          // exception, so the caller sees it either way.
		          throw new TransactionException(StatusCodes.SELCOM_TRANSACTION_FAILED.getCode(),templateMsg  ,appBean );
					
				}
				
				// Reached only when the result code is "000". The success message follows the same
				// fallback rule as the failure path: a MobeeException, a null or a blank template
				// all give the fixed success text.
				appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);			
				appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SELCOM_TRANSACTION_SUCCESS));
				
				String templateMsg="";
				try{
				templateMsg =getTemplateMsg(StatusCodes.SELCOM_TRANSACTION_SUCCESS,appBean,selcomBean);
				}catch(MobeeException me){
					templateMsg="Selcom Payment transaction is successful";
				}
				if(templateMsg==null || templateMsg.trim().equals(""))
				{
				   templateMsg="Selcom Payment transaction is successful";
				}
				appBean.getGenericServiceBean().setResultSet(new StringTypeResultSet(templateMsg));
				
				
	        }catch(IOException io)
		    {	    	
		    	// Every IOException, including a refused connection or an unreadable reply, is
		    	// reported with the message "Connection timed out".
		    	throw new TransactionException(StatusCodes.SELCOM_TRANSACTION_FAILED.getCode(), "Connection timed out" ,appBean);
		    }
	        catch(RuntimeException e)
	        {
	        	_log.info("Unable to Process Selcom Request....");	        	
	        	e.printStackTrace();
				
	        	throw new TransactionException(StatusCodes.SELCOM_TRANSACTION_FAILED.getCode(), MobeeCoreUtils.getTransactionFailMsg(StatusCodes.SELCOM_TRANSACTION_FAILED, appBean),appBean );
			}
	        catch(MobeeException e)
	        {
	        	_log.info("Mobee Excetion....");
	        	e.printStackTrace();
	        	
	        	throw new TransactionException(StatusCodes.SELCOM_TRANSACTION_FAILED.getCode(), MobeeCoreUtils.getTransactionFailMsg(StatusCodes.SELCOM_TRANSACTION_FAILED, appBean),appBean );				
			}
			
			_log.info("Response Template Message:-"+appBean.getGenericServiceBean().getResultSet());
		  return appBean;
	  
	}
	
	/**
	 * Only the mobile-money and top-up codes TOP, AMCASHIN, TPCASHIN and VMCASHIN carry a phone
	 * number that gets normalised. For every other valid code the reference is returned unchanged.
	 * A null billerCode throws NullPointerException.
	 */
	private String formatUtilityRefNumber(String billerCode, String utilityRef, Long instID) throws MobeeException
	{
		
		SelcomBean.SelcomUtilityCodes utilityCodes=SelcomBean.SelcomUtilityCodes.valueOf(billerCode.toUpperCase());
		
		switch(utilityCodes)
		{
		case TOP:
			return updatedMobileNu(utilityRef, instID);
		case AMCASHIN:
			return updatedMobileNu(utilityRef, instID);
		case TPCASHIN:
			return updatedMobileNu(utilityRef, instID);
		case VMCASHIN:
			return updatedMobileNu(utilityRef, instID);
		default:
			return utilityRef;
		}
		
	}
	
	/**
	 * Converts a phone number to local form with a leading zero, using the default country
	 * configured for the institution. For example, with country code "12": "12700111" becomes
	 * "0700111", "0700111" stays as it is, and "700111" becomes "0700111". The number is first
	 * passed through MobileUtils.validate, and the prefix checks run on that result.
	 */
	private String updatedMobileNu(String mobileNu, Long instID) throws MobeeException
	{
        _log.info("InstID:"+instID);
	
          MobeeCountry instDefCountry=AppConfigManager.getConfigDefaultCountryByInstMap().get(instID);
		
	  mobileNu=MobileUtils.validate(mobileNu);
		
	  if(!mobileNu.startsWith(instDefCountry.getCountryCode())) 
	  {
	    if(mobileNu.startsWith("0"))
	    {
		return mobileNu;
		
	     }else{
			
		return mobileNu="0"+mobileNu;	
		}
	  }
				
	// Reached only when the number starts with the country code, so that prefix is stripped and
	// replaced by "0".
	return  "0"+mobileNu.substring(instDefCountry.getCountryCode().length());
		
	 
	}
	
	/**
	 * Builds the lookup key from the reply's result in upper case, an underscore, and its result
	 * code; a result "Success" with code "000" gives "SUCCESS_000". Each case looks up that key in
	 * the SelcomStatusCodes enum named after the utility and takes its mobeeCode. The reply is
	 * read from selcomBean, not from the local response variable in getSelcomResponse.
	 */
	private String getTemplateMsg(StatusCodes s,ApplicationBean appBean,SelcomBean selcomBean)throws TransactionException,MobeeException{
		
		String templateStatusCode=null;
		
		try{
		
		SelcomBean.SelcomUtilityCodes utilityCodes=SelcomBean.SelcomUtilityCodes.valueOf(selcomBean.getSelcomRequest().getUtilitycode().toUpperCase());
		
		switch(utilityCodes)
		{
		case TOP:
		
			templateStatusCode=
			com.ixterel.mobee.constants.SelcomStatusCodes.TOP.getEnum(selcomBean.getSelcomResponse().getResult().toUpperCase()
				+"_"+selcomBean.getSelcomResponse().getResultcode()).mobeeCode();
		
		break;
		
		case AMCASHIN:
		
			templateStatusCode=
			com.ixterel.mobee.constants.SelcomStatusCodes.AMCASHIN.getEnum(selcomBean.getSelcomResponse().getResult().toUpperCase()
				+"_"+selcomBean.getSelcomResponse().getResultcode()).mobeeCode();
		
		break;
		
		case TPCASHIN:
		
			templateStatusCode=
			com.ixterel.mobee.constants.SelcomStatusCodes.TPCASHIN.getEnum(selcomBean.getSelcomResponse().getResult().toUpperCase()
				+"_"+selcomBean.getSelcomResponse().getResultcode()).mobeeCode();
		
		break;
		
		case VMCASHIN:
		
			templateStatusCode=
			com.ixterel.mobee.constants.SelcomStatusCodes.VMCASHIN.getEnum(selcomBean.getSelcomResponse().getResult().toUpperCase()
				+"_"+selcomBean.getSelcomResponse().getResultcode()).mobeeCode();
		
		break;
		
		case SASATEL:
		
			templateStatusCode=
			com.ixterel.mobee.constants.SelcomStatusCodes.SASATEL.getEnum(selcomBean.getSelcomResponse().getResult().toUpperCase()
				+"_"+selcomBean.getSelcomResponse().getResultcode()).mobeeCode();
		
		break;
		case TTCLPPS:
		
			templateStatusCode=
			com.ixterel.mobee.constants.SelcomStatusCodes.TTCLPPS.getEnum(selcomBean.getSelcomResponse().getResult().toUpperCase()
				+"_"+selcomBean.getSelcomResponse().getResultcode()).mobeeCode();
		
		break;
		case TTCLBB:
		
			templateStatusCode=
			com.ixterel.mobee.constants.SelcomStatusCodes.TTCLBB.getEnum(selcomBean.getSelcomResponse().getResult().toUpperCase()
				+"_"+selcomBean.getSelcomResponse().getResultcode()).mobeeCode();
		
		break;
		case UHURU:
		
			templateStatusCode=
			com.ixterel.mobee.constants.SelcomStatusCodes.UHURU.getEnum(selcomBean.getSelcomResponse().getResult().toUpperCase()
				+"_"+selcomBean.getSelcomResponse().getResultcode()).mobeeCode();
		
		break;
		case LUKU:
		
			templateStatusCode=
			com.ixterel.mobee.constants.SelcomStatusCodes.LUKU.getEnum(selcomBean.getSelcomResponse().getResult().toUpperCase()
				+"_"+selcomBean.getSelcomResponse().getResultcode()).mobeeCode();
		
		break;
		case DAWASCO:
		
			templateStatusCode=
			com.ixterel.mobee.constants.SelcomStatusCodes.DAWASCO.getEnum(selcomBean.getSelcomResponse().getResult().toUpperCase()
				+"_"+selcomBean.getSelcomResponse().getResultcode()).mobeeCode();
		
		break;
		case DSTV:
		
			templateStatusCode=
			com.ixterel.mobee.constants.SelcomStatusCodes.DSTV.getEnum(selcomBean.getSelcomResponse().getResult().toUpperCase()
				+"_"+selcomBean.getSelcomResponse().getResultcode()).mobeeCode();
		
		break;
		case STARTIMES:
		
			templateStatusCode=
			com.ixterel.mobee.constants.SelcomStatusCodes.STARTIMES.getEnum(selcomBean.getSelcomResponse().getResult().toUpperCase()
				+"_"+selcomBean.getSelcomResponse().getResultcode()).mobeeCode();
		
		break;
		case ZUKU:
		
			templateStatusCode=
			com.ixterel.mobee.constants.SelcomStatusCodes.ZUKU.getEnum(selcomBean.getSelcomResponse().getResult().toUpperCase()
				+"_"+selcomBean.getSelcomResponse().getResultcode()).mobeeCode();
		
		break;
		case SMILE:
		
			templateStatusCode=
			com.ixterel.mobee.constants.SelcomStatusCodes.SMILE.getEnum(selcomBean.getSelcomResponse().getResult().toUpperCase()
				+"_"+selcomBean.getSelcomResponse().getResultcode()).mobeeCode();
		
		break;
		case AZAM:
		
			templateStatusCode=
			com.ixterel.mobee.constants.SelcomStatusCodes.AZAM.getEnum(selcomBean.getSelcomResponse().getResult().toUpperCase()
				+"_"+selcomBean.getSelcomResponse().getResultcode()).mobeeCode();
		
		break;
		
		}
		
		}
		catch(Exception e)
		{
			_log.info("No Enum:"+e.getMessage());
		}

		try{
		// A null code, from a swallowed lookup error or a utility code with no case above, falls
		// back to the generic FAIL status code. A MobeeException from the message creator is
		// rethrown so the caller can use its fixed fallback text.
		if(templateStatusCode!=null)
		{
			return appBean.getResponseMsgCreator().getSelcomResp(templateStatusCode, appBean,selcomBean);
		}
		else
		{
			return appBean.getResponseMsgCreator().getSelcomResp(SelcomStatusCodes.DYNAMIC_STATUS_CODE.FAIL.mobeeCode(), appBean,selcomBean);
		}	
		
		}
		catch(MobeeException e)
		{
			e.printStackTrace();
			throw e;
		}
		

	}
	
	
	/**
	 * Vendor name and pin come from per-service configuration, and amount, transaction reference,
	 * biller code, bill reference and mobile come from the application bean. The biller code is
	 * upper-cased here and again in the enum lookups, so configured codes match the enum constants
	 * in any letter case.
	 */
	private SelcomBean createSelcomBean(ApplicationBean appBean) throws TransactionException
	{
		
		SelcomBean selcomBean=new SelcomBean();
		SelcomRequest selcomReq=new SelcomRequest();
		
		selcomReq.setVendor(MobeeVariableUtils.getSelcomVendorName(appBean.getGenericServiceBean().getServiceId()));
		try {
			// The configured pin is decrypted first. If decryption throws MobeeSecurityException,
			// the configured value is used as it is.
			selcomReq.setPin(new SecurityEngineImpl().decrypt(MobeeVariableUtils.getSelcomVendorPin(appBean.getGenericServiceBean().getServiceId())));
		} catch (MobeeSecurityException e) {
			selcomReq.setPin(MobeeVariableUtils.getSelcomVendorPin(appBean.getGenericServiceBean().getServiceId()));
			e.printStackTrace();
		}
		selcomReq.setAmount(appBean.getAmount());
		selcomReq.setTransid(appBean.getCustTransactionRef());
		selcomReq.setUtilitycode(appBean.getDoBillPayment().getBillerCode().toUpperCase());
		selcomReq.setUtilityref(appBean.getDoBillPayment().getBillRelationShipId());
		selcomReq.setMsisdn(appBean.getCustMobile());
		
		selcomBean.setSelcomRequest(selcomReq);
		
		return selcomBean;
	}
	
	
}
