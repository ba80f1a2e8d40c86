/*
 * Holds a customer id, access code and request id with a failure code and message, and has no
 * logic beyond its getters and setters.
 */
package com.ixterel.mobee.channel.util.beans;

import java.io.Serializable;

/**
 * Verifies a customer's access code.
 */
public class AccessBean extends AbstractIOBean implements Serializable {

	/**
	 * Kept explicit so that compatible field changes keep older serialized instances readable.
	 */
	private static final long serialVersionUID = -1419473392315546530L;
	private String customerId;
	private String accessCode;
	private String requestId;
	private AccessFailureCode failureCode;
	private String failureMessage;

	/**
	 * FAILED is the only value, so getFailureCode returns null when no code was set and FAILED
	 * otherwise; any reason goes in failureMessage.
	 */
	public static enum AccessFailureCode {
		FAILED
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getAccessCode() {
		return accessCode;
	}

	public void setAccessCode(String accessCode) {
		this.accessCode = accessCode;
	}

	public String getRequestId() {
		return requestId;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public AccessFailureCode getFailureCode() {
		return failureCode;
	}

	public void setFailureCode(AccessFailureCode failureCode) {
		this.failureCode = failureCode;
	}

	public String getFailureMessage() {
		return failureMessage;
	}

	public void setFailureMessage(String failureMessage) {
		this.failureMessage = failureMessage;
	}
}
