/*
 * Maps one row of MOBEE_TEMP_OB to a JPA entity holding an account request: the customer's name,
 * date of birth, gender, national ID and mobile number, plus the institution ID, account number,
 * transaction reference and processing state. All state lives in private fields behind plain
 * getters and setters. The persistence provider reads the fields directly because the mapping
 * annotations sit on them. No method checks, converts or validates a value, so callers decide what
 * each field holds and when to change it.
 */
package com.ixterel.mobee.persist.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A temporary account request (on-boarding), checked against IPRS and opened by the temp account scheduler.
 */
@Entity(name = "mobeeTempOb")
@Table(name = "MOBEE_TEMP_OB")
public class MobeeTempOb implements Serializable {

	/**
	 * Fixed so that serialized instances stay readable after recompilation, as long as the fields
	 * stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY means the database assigns the key when the row is inserted, so id is null on a new
	 * object until it is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	@Column(name = "ACCT_NUMBER")
	private String acctNumber;

	@Column(name = "CUST_NAME")
	private String custName;

	/**
	 * The date of birth is kept as text in whatever format the caller supplies; nothing here
	 * parses or checks it.
	 */
	@Column(name = "DOB")
	private String dob;

	@Column(name = "GENDER")
	private String gender;

	/**
	 * The institution is a bare numeric ID rather than an association, so loading this row never
	 * loads an institution.
	 */
	@Column(name = "INST_ID")
	private Long instId;

	/**
	 * Both this flag and processStatus are primitives. A new object starts with false for each,
	 * and false is written on insert unless a setter was called first.
	 */
	@Column(name = "IPRS_CHECK")
	private boolean iprsCheck;

	@Column(name = "MOBILE_NUMBER")
	private String mobileNumber;

	@Column(name = "NATIONAL_ID")
	private String nationalId;

	@Column(name = "PROCESS_STATUS")
	private boolean processStatus;

	/**
	 * A wrapper type, so a new object holds null rather than 0; code that increments it must
	 * handle null before adding 1.
	 */
	@Column(name = "RETRY_COUNT")
	private Integer retryCount;

	@Column(name = "STATUS_CODE")
	private String statusCode;

	@Column(name = "STATUS_DESC")
	private String statusDesc;

	@Column(name = "TRANSACTION_REF_ID")
	private String transactionRefId;

	public MobeeTempOb() {
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getAcctNumber() {
		return this.acctNumber;
	}

	public void setAcctNumber(String acctNumber) {
		this.acctNumber = acctNumber;
	}

	public String getCustName() {
		return this.custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public String getDob() {
		return this.dob;
	}

	public void setDob(String dob) {
		this.dob = dob;
	}

	public String getGender() {
		return this.gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public Long getInstId() {
		return this.instId;
	}

	public void setInstId(Long instId) {
		this.instId = instId;
	}

	public boolean isIprsCheck() {
		return this.iprsCheck;
	}

	public void setIprsCheck(boolean iprsCheck) {
		this.iprsCheck = iprsCheck;
	}

	public String getMobileNumber() {
		return this.mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public String getNationalId() {
		return this.nationalId;
	}

	public void setNationalId(String nationalId) {
		this.nationalId = nationalId;
	}

	public boolean isProcessStatus() {
		return this.processStatus;
	}

	public void setProcessStatus(boolean processStatus) {
		this.processStatus = processStatus;
	}

	public Integer getRetryCount() {
		return this.retryCount;
	}

	public void setRetryCount(Integer retryCount) {
		this.retryCount = retryCount;
	}

	public String getStatusCode() {
		return this.statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public String getStatusDesc() {
		return this.statusDesc;
	}

	public void setStatusDesc(String statusDesc) {
		this.statusDesc = statusDesc;
	}

	public String getTransactionRefId() {
		return this.transactionRefId;
	}

	public void setTransactionRefId(String transactionRefId) {
		this.transactionRefId = transactionRefId;
	}
}
