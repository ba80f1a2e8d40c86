/*
 * Bean with getter and setter pairs only; besides the request data it holds an outcome enum with
 * the values SUCCESS and FAILED and a free-text failure message, all unset until a setter is
 * called.
 */
package com.ixterel.mobee.channel.util.beans;

import com.ixterel.mobee.channel.util.data.DoMobeeCustomer;

import java.io.Serializable;

/**
 * A customer's acceptance of the terms and conditions, with the mobile number of whoever introduced them.
 */
public class AcceptTermsBean extends AbstractIOBean implements Serializable {

	/**
	 * Kept fixed so that instances serialized before a compatible field change still deserialize;
	 * changing the value makes earlier serialized forms unreadable.
	 */
	private static final long serialVersionUID = 8000461944426245893L;
	private String customerId;
	private String requestId;
	private DoMobeeCustomer doMobeeCustomer;
	/**
	 * A primitive, so an unset bean reads as not accepted (false), while the object fields read as
	 * null.
	 */
	private boolean termsAcceptance;
	private String introducerMobileNumber;
	/**
	 * Null until set, so a reader can see three states: null, SUCCESS or FAILED.
	 */
	private AcceptTermsCode acceptTermsCode;
	private String failureMessage;

	public enum AcceptTermsCode {
		SUCCESS, FAILED
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getRequestId() {
		return requestId;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public DoMobeeCustomer getDoMobeeCustomer() {
		return doMobeeCustomer;
	}

	public void setDoMobeeCustomer(DoMobeeCustomer doMobeeCustomer) {
		this.doMobeeCustomer = doMobeeCustomer;
	}

	public boolean isTermsAcceptance() {
		return termsAcceptance;
	}

	public void setTermsAcceptance(boolean termsAcceptance) {
		this.termsAcceptance = termsAcceptance;
	}

	public String getIntroducerMobileNumber() {
		return introducerMobileNumber;
	}

	public void setIntroducerMobileNumber(String introducerMobileNumber) {
		this.introducerMobileNumber = introducerMobileNumber;
	}

	public AcceptTermsCode getAcceptTermsCode() {
		return acceptTermsCode;
	}

	public void setAcceptTermsCode(AcceptTermsCode acceptTermsCode) {
		this.acceptTermsCode = acceptTermsCode;
	}

	public String getFailureMessage() {
		return failureMessage;
	}

	public void setFailureMessage(String failureMessage) {
		this.failureMessage = failureMessage;
	}
}
