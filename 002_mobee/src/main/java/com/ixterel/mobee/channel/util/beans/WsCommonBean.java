/*
 * Carries one web-service channel exchange. Request details include mobile number, customer PIN,
 * service name, parameter map, client id and requesting host. Response details include status,
 * message, reference numbers and string timestamps, plus a list of account enquiry beans. The
 * request kind is tagged with a WsChannelRequests.WsRequestType. Callers set and read fields
 * through accessors. toString prints the fields by reflection while leaving out the PIN.
 */
package com.ixterel.mobee.channel.util.beans;

import com.ixterel.mobee.channel.util.WsChannelRequests;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;
import java.lang.reflect.Field;

public class WsCommonBean  extends AbstractIOBean  implements Serializable{
	
	private static final long serialVersionUID = 4174016040852797898L;

	private String referenceNumber;
	
	private String responseMessage;
	private String mobileNumber;
	
	/**
	 * Timestamps are kept as plain strings, so no format or ordering is enforced here.
	 */
	private String timestamp;
	private String requestedOn;
	private String transactionRefId;
	
	private String serviceName;
	private String custPin;
	/**
	 * Values here are typed String, unlike the Object-valued maps in OfflineServiceBean and
	 * ParamValidationBean.
	 */
	private Map<String,String> paramMap;
	private String respondedOn;
	private String status;
	private String extRefId;
	private String imSimNumber;
	
	private WsChannelRequests.WsRequestType wsRequest;
	
	/**
	 * Holds account enquiry results. It stays null until set and is printed in full by toString.
	 */
	private List<WsAcctEnqBean> wsAcctBeanList;
	
	
	private String clientId;
	
	private String requestedHost;

	public String getRespondedOn() {
		return respondedOn;
	}

	public void setRespondedOn(String respondedOn) {
		this.respondedOn = respondedOn;
	}

	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getExtRefId() {
		return extRefId;
	}
	public void setExtRefId(String extRefId) {
		this.extRefId = extRefId;
	}
	public String getTimestamp() {
		return timestamp;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	public String getRequestedOn() {
		return requestedOn;
	}
	public void setRequestedOn(String requestedOn) {
		this.requestedOn = requestedOn;
	}
	public String getTransactionRefId() {
		return transactionRefId;
	}
	public void setTransactionRefId(String transactionRefId) {
		this.transactionRefId = transactionRefId;
	}
	public String getServiceName() {
		return serviceName;
	}
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
	public String getCustPin() {
		return custPin;
	}
	public void setCustPin(String custPin) {
		this.custPin = custPin;
	}
	public Map<String, String> getParamMap() {
		return paramMap;
	}
	public void setParamMap(Map<String, String> paramMap) {
		this.paramMap = paramMap;
	}	
	public String getReferenceNumber() {
		return referenceNumber;
	}
	public void setReferenceNumber(String referenceNumber) {
		this.referenceNumber = referenceNumber;
	}
	public String getResponseMessage() {
		return responseMessage;
	}
	public void setResponseMessage(String responseMessage) {
		this.responseMessage = responseMessage;
	}
	public String getMobileNumber() {
		return mobileNumber;
	}
	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}
	@Override
	public String toString() {
		// ReflectionToStringBuilder walks this class and its superclasses by reflection, so fields
		// added later appear without changing this method. The anonymous subclass narrows which
		// fields are printed.
		return new ReflectionToStringBuilder(this) {
			@Override
			protected boolean accept(Field field) {
				// Drops any field named custPin or clientPassword, including inherited ones, then
				// defers to the default filter, which also skips static fields such as
				// serialVersionUID and transient fields. The match is by exact name, so renaming
				// custPin would make the PIN appear in the output.
				return !"custPin".equals(field.getName()) && !"clientPassword".equals(field.getName())
						&& super.accept(field);
			}
		}.toString();
	}

	
	public void setRequestedHost(String requestedHost) {
		this.requestedHost = requestedHost;
	}

	public String getRequestedHost() {
		return requestedHost;
	}

	public WsChannelRequests.WsRequestType getWsRequest() {
		return wsRequest;
	}

	public void setWsRequest(WsChannelRequests.WsRequestType wsRequest) {
		this.wsRequest = wsRequest;
	}

	public List<WsAcctEnqBean> getWsAcctBeanList() {
		return wsAcctBeanList;
	}

	public void setWsAcctBeanList(List<WsAcctEnqBean> wsAcctBeanList) {
		this.wsAcctBeanList = wsAcctBeanList;
	}

	public String getImSimNumber() {
		return imSimNumber;
	}

	public void setImSimNumber(String imSimNumber) {
		this.imSimNumber = imSimNumber;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

}
