/*
 * Maps each row of MOBEE_OFFLINE_ACCOUNTS to a JPA entity whose state is only its private fields,
 * read and written through plain getters and setters with no validation or derived values. The
 * database assigns the key on insert, so a new instance has a null id until it is persisted. Three
 * yes/no columns are primitive booleans that start false. Every other column, including both
 * timestamps, is a reference type that starts null.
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
 * Account opening requested offline (farmer, dealer...), registered in Mobee by OfflineAcctRegScheduler.
 */
@Entity(name = "mobeeOfflineAccounts")
@Table(name = "MOBEE_OFFLINE_ACCOUNTS")
public class MobeeOfflineAccounts implements Serializable {

	/**
	 * Fixed serial version, so the serialized form keeps the same identifier when fields are added
	 * or removed; changing it makes earlier serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY leaves the key to the database's auto-increment column, and the id is read back
	 * after the INSERT, so it stays null until the row is written.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	@Column(name = "ACCOUNT_NUMBER")
	private String accountNumber;

	/**
	 * A primitive boolean cannot hold null, so a NULL stored in ACCT_CREATED cannot be loaded into
	 * it, and a new instance reports false until set.
	 */
	@Column(name = "ACCT_CREATED")
	private boolean acctCreated;

	@Column(name = "ACCT_NAME")
	private String acctName;

	@Column(name = "ACCT_TYPE")
	private String acctType;

	/**
	 * Kept beside the acctType string; the entity derives neither from the other, so the two only
	 * agree if the caller sets both.
	 */
	@Column(name = "ACCT_TYPE_ID")
	private Long acctTypeId;

	@Column(name = "COUNTRY_CODE")
	private String countryCode;

	@Column(name = "CREATED_BY")
	private String createdBy;

	/**
	 * TIMESTAMP keeps both date and time of day; no hook in this class fills it, so it stays null
	 * unless the caller sets it.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATED_ON")
	private Date createdOn;

	@Column(name = "CURRENCY_CODE")
	private String currencyCode;

	@Column(name = "CUST_ID")
	private String custId;

	@Column(name = "EXTERNAL_IP")
	private String externalIp;

	/**
	 * Primitive boolean like acctCreated: false on a new instance, and a NULL column value cannot
	 * be loaded into it.
	 */
	@Column(name = "FARMER_ACCT")
	private boolean farmerAcct;

	@Column(name = "INST_ID")
	private Long instId;

	@Column(name = "INTRO_NUMBER")
	private String introNumber;

	@Column(name = "MOBILE_NUMBER")
	private String mobileNumber;

	@Column(name = "NATIONAL_ID")
	private String nationalId;

	@Column(name = "OPER_MODE")
	private String operMode;

	/**
	 * Same primitive-boolean rule as the other two flags: it starts false and cannot represent
	 * NULL.
	 */
	@Column(name = "REG_MOBEE")
	private boolean regMobee;

	@Column(name = "SOL_ID")
	private String solId;

	@Column(name = "STATUS")
	private String status;

	/**
	 * TELCO_ID is a String here, whereas MobeeOfflineTrLog maps its TELCO_ID as a Long, so copying
	 * the value between the two needs a conversion.
	 */
	@Column(name = "TELCO_ID")
	private String telcoId;

	/**
	 * A plain column with no unique constraint declared in this mapping; the other offline
	 * entities carry a column of the same name, but no association is mapped between them, so
	 * matching rows means querying by value.
	 */
	@Column(name = "TRANSACTION_REF_ID")
	private String transactionRefId;

	@Column(name = "UPDATED_BY")
	private String updatedBy;

	/**
	 * Like createdOn, nothing here refreshes it when other fields change; it holds whatever the
	 * last setter call stored.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "UPDATED_ON")
	private Date updatedOn;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getAccountNumber() {
		return this.accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public boolean isAcctCreated() {
		return this.acctCreated;
	}

	public void setAcctCreated(boolean acctCreated) {
		this.acctCreated = acctCreated;
	}

	public String getAcctName() {
		return this.acctName;
	}

	public void setAcctName(String acctName) {
		this.acctName = acctName;
	}

	public String getAcctType() {
		return this.acctType;
	}

	public void setAcctType(String acctType) {
		this.acctType = acctType;
	}

	public Long getAcctTypeId() {
		return this.acctTypeId;
	}

	public void setAcctTypeId(Long acctTypeId) {
		this.acctTypeId = acctTypeId;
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

	public String getCurrencyCode() {
		return this.currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getCustId() {
		return this.custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public String getExternalIp() {
		return this.externalIp;
	}

	public void setExternalIp(String externalIp) {
		this.externalIp = externalIp;
	}

	public boolean isFarmerAcct() {
		return this.farmerAcct;
	}

	public void setFarmerAcct(boolean farmerAcct) {
		this.farmerAcct = farmerAcct;
	}

	public Long getInstId() {
		return this.instId;
	}

	public void setInstId(Long instId) {
		this.instId = instId;
	}

	public String getIntroNumber() {
		return this.introNumber;
	}

	public void setIntroNumber(String introNumber) {
		this.introNumber = introNumber;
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

	public String getOperMode() {
		return this.operMode;
	}

	public void setOperMode(String operMode) {
		this.operMode = operMode;
	}

	public boolean isRegMobee() {
		return this.regMobee;
	}

	public void setRegMobee(boolean regMobee) {
		this.regMobee = regMobee;
	}

	public String getSolId() {
		return this.solId;
	}

	public void setSolId(String solId) {
		this.solId = solId;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTelcoId() {
		return this.telcoId;
	}

	public void setTelcoId(String telcoId) {
		this.telcoId = telcoId;
	}

	public String getTransactionRefId() {
		return this.transactionRefId;
	}

	public void setTransactionRefId(String transactionRefId) {
		this.transactionRefId = transactionRefId;
	}

	public String getUpdatedBy() {
		return this.updatedBy;
	}

	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}

	public Date getUpdatedOn() {
		return this.updatedOn;
	}

	public void setUpdatedOn(Date updatedOn) {
		this.updatedOn = updatedOn;
	}
}
