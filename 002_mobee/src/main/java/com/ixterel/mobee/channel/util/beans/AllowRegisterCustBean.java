/*
 * Carries one customer-registration request and its outcome on top of the shared envelope. The
 * inputs are a mobile number, name, national id, institution id and request id, plus whether terms
 * were accepted; the result is an AcceptTermsCode with failure text.
 */
package com.ixterel.mobee.channel.util.beans;

import java.io.Serializable;

public class AllowRegisterCustBean extends AbstractIOBean implements Serializable {
	private String mobileNumber;
	private String requestId;
	private String custName;
	/**
	 * Outcome of the request, null until set; this two-valued code is kept apart from the
	 * inherited StatusCode.
	 */
	private AcceptTermsCode acceptTermsCode;
	private String failureMessage;
	private String natId;
	private Long instId;

	/**
	 * Primitive, so it reads false when never set.
	 */
	private boolean termsAcceptance;
	
	public enum AcceptTermsCode {
		FAILED, SUCCESS
	}
	public Long getInstId() {
		return instId;
	}

	public void setInstId(Long instId) {
		this.instId = instId;
	}

	public String getNatId() {
		return natId;
	}

	public void setNatId(String natId) {
		this.natId = natId;
	}

	/**
	 * Explicit no-argument constructor; every field starts null, or false for the flag.
	 */
	public AllowRegisterCustBean(){
		
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public boolean isTermsAcceptance() {
		return termsAcceptance;
	}

	public void setTermsAcceptance(boolean termsAcceptance) {
		this.termsAcceptance = termsAcceptance;
	}

	public String getRequestId() {
		return requestId;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public String getFailureMessage() {
		return failureMessage;
	}

	public void setFailureMessage(String failureMessage) {
		this.failureMessage = failureMessage;
	}

	public AcceptTermsCode getAcceptTermsCode() {
		return acceptTermsCode;
	}

	public void setAcceptTermsCode(AcceptTermsCode acceptTermsCode) {
		this.acceptTermsCode = acceptTermsCode;
	}
	public String getCustName() {
		return custName;
	}
	public void setCustName(String custName) {
		this.custName = custName;
	}

	
}
