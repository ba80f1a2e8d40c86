/*
 * Holds the customer id, the new value to set and the customer object, plus a failure code but no
 * failure message field, through getters and setters only.
 */
package com.ixterel.mobee.channel.util.beans;

import com.ixterel.mobee.channel.util.data.DoMobeeCustomer;

import java.io.Serializable;

/**
 * A PIN change of a logged-in customer.
 */
public class ChangePasswordBean extends AbstractIOBean implements Serializable {

	private static final long serialVersionUID = 3650950812937310277L;
	private String customerId;
	private String newPassword;
	private DoMobeeCustomer doMobeeCustomer;
	private FailureCode failureCode;

	/**
	 * SUSPENDED is the only value; a bean with no failure code set returns null.
	 */
	public static enum FailureCode {
		SUSPENDED
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getNewPassword() {
		return newPassword;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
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
}
