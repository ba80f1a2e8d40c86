/*
 * Serializable holder for one loan-system customer: name, mobile number, account, customer id,
 * registration date, institution id and status. The institution is held only as its numeric id,
 * not as an entity.
 */
package com.ixterel.mobee.beans;

import java.io.Serializable;
import java.util.Date;

/**
 * Customer registered on the loan system (row of MOBEE_LOAN_CUSTOMER).
 */
public class MobeeLoanCustomer implements Serializable {

	private static final long serialVersionUID = -6722105851962553452L;

	private String custName;
	private String mobileNumber;
	/**
	 * getRegisteredOn returns this same Date object, so a caller that changes it also changes the
	 * bean's value.
	 */
	private Date registeredOn;
	private String accountNumber;
	/**
	 * The customer id is text, not a number, so it keeps any leading zeros or letters it came
	 * with.
	 */
	private String custId;
	/** institution id */
	private Long mobeeInstitution;
	/**
	 * Status is free text; nothing here limits it to a set of values.
	 */
	private String status;

	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public Date getRegisteredOn() {
		return registeredOn;
	}

	public void setRegisteredOn(Date registeredOn) {
		this.registeredOn = registeredOn;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public Long getMobeeInstitution() {
		return mobeeInstitution;
	}

	public void setMobeeInstitution(Long mobeeInstitution) {
		this.mobeeInstitution = mobeeInstitution;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
