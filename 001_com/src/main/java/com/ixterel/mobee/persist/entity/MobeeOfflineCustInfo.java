/*
 * Maps each row of MOBEE_OFFLINE_CUST_INFO to a JPA entity held in private fields behind plain
 * getters and setters, with no validation or derived values. The key comes from the database on
 * insert. Every column is a reference type that starts null on a new instance.
 */
package com.ixterel.mobee.persist.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Customer data staged by an offline (farmer) registration until the customer confirms it.
 */
@Entity(name = "mobeeOfflineCustInfo")
@Table(name = "MOBEE_OFFLINE_CUST_INFO")
public class MobeeOfflineCustInfo implements Serializable {

	/**
	 * Fixed serial version, so the serialized form's identifier does not change when fields are
	 * edited.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Database-generated key; null on a new instance until the row is inserted, so it cannot be
	 * used to look the record up before then.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	@Column(name = "ACCT_TYPE")
	private String acctType;

	@Column(name = "COUNTRY_CODE")
	private String countryCode;

	@Column(name = "CREATED_BY")
	private String createdBy;

	/**
	 * Stored with both date and time; the entity never sets it itself.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATED_ON")
	private Date createdOn;

	@Column(name = "CUSTOMER_NAME")
	private String customerName;

	@Column(name = "INST_ID")
	private Long instId;

	@Column(name = "MOBILE_NUMBER")
	private String mobileNumber;

	@Column(name = "NATIONAL_ID")
	private String nationalId;

	/**
	 * Free-form string; the entity defines no allowed values, so any check on it happens outside
	 * this class.
	 */
	@Column(name = "STATUS")
	private String status;

	/**
	 * Only a plain column: no association links it to the MOBEE_OFFLINE_ACCOUNTS or
	 * MOBEE_OFFLINE_TR_LOG rows that carry a column of the same name, so relating them means
	 * querying by the string value.
	 */
	@Column(name = "TRANSACTION_REF_ID")
	private String transactionRefId;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getAcctType() {
		return this.acctType;
	}

	public void setAcctType(String acctType) {
		this.acctType = acctType;
	}

	public String getCountryCode() {
		return this.countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getCreatedBy() {
		return this.createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public Date getCreatedOn() {
		return this.createdOn;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	public String getCustomerName() {
		return this.customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public Long getInstId() {
		return this.instId;
	}

	public void setInstId(Long instId) {
		this.instId = instId;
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

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTransactionRefId() {
		return this.transactionRefId;
	}

	public void setTransactionRefId(String transactionRefId) {
		this.transactionRefId = transactionRefId;
	}
}
