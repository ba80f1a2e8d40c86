/*
 * Maps MOBEE_MTS_TR_LOG, a flat row per transfer request that records the customer and beneficiary
 * details, the amount and currency, the internal and external references, the status code and
 * description, a final status, a transition level, a retry counter and the request and update
 * times. There are no relations. The institution and service are raw ids, and amounts and statuses
 * are strings, so this class validates nothing and every state change is made by callers through
 * the setters.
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
 * Money transfer (M-Pesa) sent to the mobile money system and waiting for its confirmation.
 */
@Entity(name = "mobeeMtsTrLog")
@Table(name = "MOBEE_MTS_TR_LOG")
public class MobeeMtsTrLog implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database identity column assigns the key on insert, so the id is null until the row is
	 * persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	@Column(name = "BENFI_ACCOUNT_NUMBER")
	private String benfiAccountNumber;

	@Column(name = "BENFI_MOBILE")
	private String benfiMobile;

	@Column(name = "CURRENCY_CODE")
	private String currencyCode;

	@Column(name = "CUST_ACCOUNT_NUMBER")
	private String custAccountNumber;

	@Column(name = "CUST_ID")
	private String custId;

	@Column(name = "CUST_MOBILENO")
	private String custMobileno;

	/**
	 * The external reference is a free string; it may stay null until the external system replies,
	 * and the mapping does not require it.
	 */
	@Column(name = "EXTERNAL_SYS_REF_ID")
	private String externalSysRefId;

	/**
	 * The final status is a separate column from statusCode, so the two can differ, and nothing
	 * here keeps them in step.
	 */
	@Column(name = "FINAL_STATUS")
	private String finalStatus;

	/**
	 * The institution is a raw id, not a relation, so no join is made and no foreign key is
	 * enforced.
	 */
	@Column(name = "INST_ID")
	private Long instId;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "REQUESTED_ON")
	private Date requestedOn;

	/**
	 * This is a primitive int, unlike the Long counter in MobeeManualReversalTr. It starts at 0 on
	 * a new instance, and the column needs a non-null value to load.
	 */
	@Column(name = "RETRY_COUNT")
	private int retryCount;

	/**
	 * The service is a raw id with no relation mapped.
	 */
	@Column(name = "SERVICE_ID")
	private Long serviceId;

	@Column(name = "STATUS_CODE")
	private String statusCode;

	@Column(name = "STATUS_DESC")
	private String statusDesc;

	/**
	 * The amount is a string, so callers must parse it before doing arithmetic; a malformed value
	 * is stored unchecked.
	 */
	@Column(name = "TRANSACTION_AMOUNT")
	private String transactionAmount;

	@Column(name = "TRANSACTION_REF_ID")
	private String transactionRefId;

	/**
	 * The transition level is a free string, so the mapping does not limit which levels are
	 * allowed or in what order they change.
	 */
	@Column(name = "TRANSITION_LEVEL")
	private String transitionLevel;

	/**
	 * Nothing in this class updates this time automatically, so whoever changes the row must also
	 * set it.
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

	public String getBenfiAccountNumber() {
		return this.benfiAccountNumber;
	}

	public void setBenfiAccountNumber(String benfiAccountNumber) {
		this.benfiAccountNumber = benfiAccountNumber;
	}

	public String getBenfiMobile() {
		return this.benfiMobile;
	}

	public void setBenfiMobile(String benfiMobile) {
		this.benfiMobile = benfiMobile;
	}

	public String getCurrencyCode() {
		return this.currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getCustAccountNumber() {
		return this.custAccountNumber;
	}

	public void setCustAccountNumber(String custAccountNumber) {
		this.custAccountNumber = custAccountNumber;
	}

	public String getCustId() {
		return this.custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public String getCustMobileno() {
		return this.custMobileno;
	}

	public void setCustMobileno(String custMobileno) {
		this.custMobileno = custMobileno;
	}

	public String getExternalSysRefId() {
		return this.externalSysRefId;
	}

	public void setExternalSysRefId(String externalSysRefId) {
		this.externalSysRefId = externalSysRefId;
	}

	public String getFinalStatus() {
		return this.finalStatus;
	}

	public void setFinalStatus(String finalStatus) {
		this.finalStatus = finalStatus;
	}

	public Long getInstId() {
		return this.instId;
	}

	public void setInstId(Long instId) {
		this.instId = instId;
	}

	public Date getRequestedOn() {
		return this.requestedOn;
	}

	public void setRequestedOn(Date requestedOn) {
		this.requestedOn = requestedOn;
	}

	public int getRetryCount() {
		return this.retryCount;
	}

	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	public Long getServiceId() {
		return this.serviceId;
	}

	public void setServiceId(Long serviceId) {
		this.serviceId = serviceId;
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

	public String getTransactionAmount() {
		return this.transactionAmount;
	}

	public void setTransactionAmount(String transactionAmount) {
		this.transactionAmount = transactionAmount;
	}

	public String getTransactionRefId() {
		return this.transactionRefId;
	}

	public void setTransactionRefId(String transactionRefId) {
		this.transactionRefId = transactionRefId;
	}

	public String getTransitionLevel() {
		return this.transitionLevel;
	}

	public void setTransitionLevel(String transitionLevel) {
		this.transitionLevel = transitionLevel;
	}

	public Date getUpdatedOn() {
		return this.updatedOn;
	}

	public void setUpdatedOn(Date updatedOn) {
		this.updatedOn = updatedOn;
	}
}
