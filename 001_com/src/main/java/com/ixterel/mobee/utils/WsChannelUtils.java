/*
 * Static helpers for the web-service channel: they check a caller's client id, password, remote IP
 * and service against the third-party client configuration, and they validate the basic request
 * fields. They also build request parameter maps. validateRequestSource returns the institution id
 * on success, and every failed check surfaces as a MobeeException. populateParams yields defaults
 * keyed by parameter name, while getParamIdRequestMap adds entries keyed by the parameter ids
 * configured for the VAS.
 */
package com.ixterel.mobee.utils;

import com.ixterel.mobee.channel.util.beans.WsCommonBean;
import com.ixterel.mobee.channel.util.data.DoMobeeTpClients;
import com.ixterel.mobee.common.utils.DateUtils;
import com.ixterel.mobee.config.AppConfigManager;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.persist.entity.MobeeVas;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WsChannelUtils {
	private static Logger _log = LoggerFactory.getLogger(WsChannelUtils.class);	
	
	/**
	 * Copies every entry of mapDeatails into paramMap. Then, for each name in paramMap that the
	 * VAS's code-to-id map knows, it adds an entry keyed by that id as a string. The returned map
	 * is mapDeatails itself, so it keeps its original name keys as well. Values in mapDeatails
	 * must be Strings or the cast fails. For example, {ACC=123} with ACC mapped to 42 gains
	 * "42"→"123".
	 */
	public static Map<String,Object>getParamIdRequestMap(MobeeVas vas, Map<String, String> paramMap, Map<String,Object>mapDeatails){
		Map<String,Object>paramIdRequestMap=mapDeatails;
		// Null when the VAS has no configured parameters, in which case no id entries are added.
		Map<String,Long>vasParamCodeIdMap =AppConfigManager.getVasParamIDByParamCode().get(vas.getId());
		for(String popData:mapDeatails.keySet()){			
		    paramMap.put(popData,(String) mapDeatails.get(popData));
		}
		
		for (String name : paramMap.keySet()) {
			if ((vasParamCodeIdMap != null)
					&& vasParamCodeIdMap.containsKey(name)) {
				paramIdRequestMap.put(String.valueOf(vasParamCodeIdMap.get(name)),
						paramMap.get(name));
			}
		}
		return paramIdRequestMap;
	}
	
	/**
	 * Each constant's product code is the same text as its name.
	 */
	public enum VasIds {
		MINI_STATEMENT("MINI_STATEMENT"),
		OPEN_MBENKI_SELF("OPEN_MBENKI_SELF"),
		NON_MOBEE_AIRTIME("NON_MOBEE_AIRTIME");
		private String productCode;
	
		VasIds(String productCode) {
			this.productCode = productCode;
		}
	
		public String getProductCode() {
			return productCode;
		}
		
	}
	
	/**
	 * Only the five mini-statement service names add an entry, and all add the same one: the
	 * MS_RDL inquiry key mapped to the SMS sender mode. Any other service name returns an empty
	 * map.
	 */
	public static Map<String,Object>populateParams(WsCommonBean wsBean, MobeeVas vas){
		Map<String,Object>paramNameRequestMap=new HashMap<String,Object>();
		switch(wsBean.getServiceName()){
		case "MINI_STATEMENT":
			paramNameRequestMap.put(VasParamConstants.Inquiries.MS_RDL.getInqValue(),Constants.SenderMode.SMS.getValue());
			break;
		case "MINI_STATEMENT_RW":
			paramNameRequestMap.put(VasParamConstants.Inquiries.MS_RDL.getInqValue(),Constants.SenderMode.SMS.getValue());
			break;	
		case "MINI_STATEMENT_UG":
			paramNameRequestMap.put(VasParamConstants.Inquiries.MS_RDL.getInqValue(),Constants.SenderMode.SMS.getValue());
			break;
		case "MINI_STATEMENT_TZ":
			paramNameRequestMap.put(VasParamConstants.Inquiries.MS_RDL.getInqValue(),Constants.SenderMode.SMS.getValue());
			break;
		case "MINI_STATEMENT_BI":
			paramNameRequestMap.put(VasParamConstants.Inquiries.MS_RDL.getInqValue(),Constants.SenderMode.SMS.getValue());
			break;	
		default:
			break;
			
		}
		return paramNameRequestMap;
		
	}

	/**
	 * Looks up the client by id, then requires the remote IP to be contained in its configured
	 * remote addresses and the service in its services. Finally the id and password must match
	 * exactly. Only then is the client's institution id returned; otherwise a MobeeException is
	 * thrown.
	 */
	public static Long validateRequestSource(String clientId, String clientPasswd,String clientRemoteIp, String serviceName) throws MobeeException{
		
		DoMobeeTpClients clients=AppConfigManager.getAllTpWsClientInfoById().get(clientId);
		if(clients!=null){
			_log.info("****Clients :"+clients.getServices()+"/"+clients.getClientRemoteAddr());
			if(clientRemoteIp!=null  && clients.getClientRemoteAddr().contains(clientRemoteIp) && clients.getServices().contains(serviceName)){
				_log.info("Valid Ip and Service :"+clientRemoteIp+"/"+serviceName);
				if(clientId==null || clientPasswd==null || !clients.getClientId().equals(clientId) || !clients.getClientPasswd().equals(clientPasswd)) {
					_log.info("Invalid id passwd");
					throw new MobeeException("Authentication Failed .Unknown Source");
				}else{
					return clients.getInstId();
				}
			}else{
				_log.info("Invalid Valid Ip and Service :"+clientRemoteIp+"/"+serviceName);
				throw new MobeeException("Authentication Failed .Unknown Client ");
			}
		}else{
			_log.info("Invalid client Id"+clientId);
			throw new MobeeException("Authentication Failed .Unknown Client ");
		}
	}
	
	public static boolean validateBasicParams(String transactionRefNum,String timestamp,String custMobileNo, String requestDate) throws MobeeException {
		//validating transactionRefNum
		if(transactionRefNum==null || transactionRefNum.isEmpty() || transactionRefNum.length()!=12){
			throw new MobeeException("Invlaid Transaction ReferenceNumber Parameter. Length Should be 12 digits");
		}
		
		//validating CustMobileNumber
		if(custMobileNo==null || custMobileNo.isEmpty() || custMobileNo.length() < 9 ||( custMobileNo.length() > 16)){
				throw new MobeeException("Invalid Customer MobileNumber Parameter");
		}
		
		//validating request date format
		if(!requestDate.isEmpty() && requestDate.length() <10){
			throw new MobeeException("Invalid RequestedOn Parameter");
		}
			
		Date reqDate = null;
		
		// Any failure in this block, including the day mismatch thrown inside it, is replaced by
		// the generic RequestedOn exception from the catch.
		try{
		reqDate = DateUtils.getDateFromString(requestDate,DateUtils.DatePatterns.DDMMYYYYHHMIS_UNDERSCORE.getDatePattern());
			
			// Compares only the day-of-year of today with that of the parsed date; for example, a
			// request parsed as 1 March fails when today is 2 March.
			if (!requestDate.isEmpty() && reqDate != null
					&& DateUtils.getCalenderDate().get(Calendar.DAY_OF_YEAR) != DateUtils.getCalenderDate(reqDate)
							.get(Calendar.DAY_OF_YEAR)) {
				throw new MobeeException("Invalid RequestedOn Date");

			}
		}catch(Exception e){
			throw new MobeeException("Invalid RequestedOn .Please send the valid date and time");
		}
		
		return true;
	}
}
