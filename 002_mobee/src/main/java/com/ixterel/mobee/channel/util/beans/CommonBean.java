/*
 * Holds the mobile number, reference number, requested host and the request and response texts as
 * plain strings, with getters, setters and a one-line toString.
 */
package com.ixterel.mobee.channel.util.beans;

import java.io.Serializable;

/**
 * A SIM toolkit (STK) request: the coded message a handset sent, and the message to send back.
 */
public class CommonBean extends AbstractIOBean implements Serializable {

	private static final long serialVersionUID = -2770316335930962390L;
	private String mobileNumber;
	/**
	 * Kept apart from the inherited reference id, which is the one toString prints.
	 */
	private String referenceNumber;
	private String requestedHost;
	private String requestMessage;
	private String responseMessage;

	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public String getReferenceNumber() {
		return referenceNumber;
	}

	public void setReferenceNumber(String referenceNumber) {
		this.referenceNumber = referenceNumber;
	}

	public String getRequestedHost() {
		return requestedHost;
	}

	public void setRequestedHost(String requestedHost) {
		this.requestedHost = requestedHost;
	}

	public String getRequestMessage() {
		return requestMessage;
	}

	public void setRequestMessage(String requestMessage) {
		this.requestMessage = requestMessage;
	}

	public String getResponseMessage() {
		return responseMessage;
	}

	public void setResponseMessage(String responseMessage) {
		this.responseMessage = responseMessage;
	}

	@Override
	public String toString() {
		// Prints the reference id inherited from AbstractIOBean rather than the referenceNumber
		// field, and leaves requestedHost out; a null field shows as "null".
		return "mobileNumber : " + mobileNumber + "/referenceId : " + getReferenceId() + "/requestMessage : "
				+ requestMessage + "/responseMessage : " + responseMessage;
	}
}
