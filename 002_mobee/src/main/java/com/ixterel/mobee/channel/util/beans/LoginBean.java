/*
 * Carries one login attempt and its result. The inputs are the customer id, PIN, mobile number,
 * access and institution codes, transaction and request ids, and client IP address. The result
 * fields are the loaded customer record, a failure code and message, and a terms-and-conditions
 * flag with its message. toString adds only the mobile number and customer id to the inherited
 * envelope text, so neither the PIN nor the inherited password appears in it.
 */
package com.ixterel.mobee.channel.util.beans;

import com.ixterel.mobee.channel.util.data.DoMobeeCustomer;

import java.io.Serializable;

public class LoginBean extends AbstractIOBean implements Serializable{

	private static final long serialVersionUID = -6926645083990830951L;
	private String customerId;
	private String cPin;
	private String mobileNumber;
	
	private String accessCode;
	private String instCode;
	private String transactionId;
	private String requestId;
	private DoMobeeCustomer doMobeeCustomer;
	
	/**
	 * Null until set; FailureCode lists eleven distinct reasons a login can be refused or
	 * redirected.
	 */
	private FailureCode failureCode;
	private String failureMessage;
	private String clientIpAddress;

	/**
	 * Primitive, so the terms status reads false until set.
	 */
	private boolean tncStatus;
	private String tncMessage;
	
	
	
	public static enum FailureCode{
		USER_NOT_EXIST,	
		INVALID_PASSWORD, 
		USER_BLOCKED, 
		PASSWORD_EXPIRED, 
		BLACK_LISTED, 
		FORCE_PASSWORD_CHANGE,
		CUSTOMER_ALREADY_ACTIVE,
		FIRST_TIME_LOGIN_PASSWORD_EXPIRE,
		MOBILE_USER_ID_NOT_MATCH,
		ACCESS_CODE_FAILED,
		FORCE_TM_STATUS_CHANGE;
	}
		
	

	public String getClientIpAddress() {
		return clientIpAddress;
	}

	public void setClientIpAddress(String clientIpAddress) {
		this.clientIpAddress = clientIpAddress;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public String getInstCode() {
		return instCode;
	}

	public void setInstCode(String instCode) {
		this.instCode = instCode;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	/**
	 * The accessor pair spells the name CPin around the field cPin, which JavaBean introspection
	 * exposes as property "CPin".
	 */
	public String getCPin() {
		return cPin;
	}

	public void setCPin(String pin) {
		this.cPin = pin;
	}

	public DoMobeeCustomer getDoMobeeCustomer() {
		return doMobeeCustomer;
	}

	public void setDoMobeeCustomer(DoMobeeCustomer doMobeeCustomer) {
		this.doMobeeCustomer = doMobeeCustomer;
	}

	public FailureCode getFailureCode() {
		return failureCode;
	}

	public void setFailureCode(FailureCode failureCode) {
		this.failureCode = failureCode;
	}

	public String getFailureMessage() {
		return failureMessage;
	}

	public void setFailureMessage(String failureMessage) {
		this.failureMessage = failureMessage;
	}
	
	
	
	/**
	 * Example output: the envelope text, a blank line, then "Mobile 0700" and "CustomerId C1" on
	 * separate lines; a null mobile number prints "Mobile null".
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(toAbstractString()).append("\n");
		sb.append("Mobile "+ mobileNumber).append("\n");
		sb.append("CustomerId ").append(customerId).append("\n");
		return sb.toString();
	}

	public void setAccessCode(String accessCode) {
		this.accessCode = accessCode;
	}

	public String getAccessCode() {
		return accessCode;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public String getRequestId() {
		return requestId;
	}

	public boolean isTncStatus() {
		return tncStatus;
	}

	public void setTncStatus(boolean tncStatus) {
		this.tncStatus = tncStatus;
	}

	public String getTncMessage() {
		return tncMessage;
	}

	public void setTncMessage(String tncMessage) {
		this.tncMessage = tncMessage;
	}

}
