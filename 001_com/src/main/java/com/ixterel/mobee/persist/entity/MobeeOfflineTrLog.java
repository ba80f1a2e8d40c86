/*
 * Maps each row of MOBEE_OFFLINE_TR_LOG to a JPA entity that holds one request together with
 * columns for its handling. These include the CBS request and response dumps, the CBS status code,
 * a status code and description, the response message and time, a retry count, a processed flag
 * and a final status. Every field is read and written through plain getters and setters. The class
 * computes nothing and never moves a row between states itself, so the order in which these fields
 * are filled is set by the code that handles the row.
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
 * An offline (queued) service request (account opening, self registration...), processed later by the offline schedulers.
 */
@Entity(name = "mobeeOfflineTrLog")
@Table(name = "MOBEE_OFFLINE_TR_LOG")
public class MobeeOfflineTrLog implements Serializable {

	/**
	 * Fixed serial version, so field edits do not change the serialized form's identifier.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Database-assigned key; it stays null on a new instance until the INSERT has run.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	@Column(name = "ACCOUNT_NUMBER")
	private String accountNumber;

	/**
	 * columnDefinition only affects schema generation: it asks for a TEXT column so long dumps are
	 * not limited to the default string column length. Against an existing table, the real column
	 * type decides what fits.
	 */
	@Column(name = "CBS_REQUEST_DUMP", columnDefinition = "TEXT")
	private String cbsRequestDump;

	/**
	 * Same TEXT mapping as the request dump, for the same reason.
	 */
	@Column(name = "CBS_RESPONSE_DUMP", columnDefinition = "TEXT")
	private String cbsResponseDump;

	/**
	 * Kept apart from statusCode further down; the entity neither copies one into the other nor
	 * compares them.
	 */
	@Column(name = "CBS_STATUS_CODE")
	private String cbsStatusCode;

	@Column(name = "CHANNEL_ID")
	private Long channelId;

	/**
	 * custMobileno and mobileNumber map to two separate columns; the entity neither copies nor
	 * compares them, so each must be set on its own.
	 */
	@Column(name = "CUST_MOBILENO")
	private String custMobileno;

	@Column(name = "FINAL_STATUS")
	private String finalStatus;

	@Column(name = "INST_ID")
	private Long instId;

	@Column(name = "MOBILE_NUMBER")
	private String mobileNumber;

	@Column(name = "OPER_NAME")
	private String operName;

	/**
	 * A boxed Long, so a new instance holds null rather than 0. Unboxing it for arithmetic, as in
	 * getProcessRetryCount() + 1, throws NullPointerException until a first value such as 1 has
	 * been stored.
	 */
	@Column(name = "PROCESS_RETRY_COUNT")
	private Long processRetryCount;

	/**
	 * Primitive boolean: false on a new instance, and a NULL in PROCESS_STATUS cannot be loaded
	 * into it.
	 */
	@Column(name = "PROCESS_STATUS")
	private boolean processStatus;

	/**
	 * Generic request-parameter columns. The entity gives them no fixed meaning, so what each one
	 * holds depends on the service that wrote the row.
	 */
	@Column(name = "REQ_PARAM1")
	private String reqParam1;

	@Column(name = "REQ_PARAM2")
	private String reqParam2;

	@Column(name = "REQ_PARAM3")
	private String reqParam3;

	@Column(name = "REQ_PARAM4")
	private String reqParam4;

	@Column(name = "REQ_PARAM5")
	private String reqParam5;

	@Column(name = "REQ_PARAM6")
	private String reqParam6;

	@Column(name = "REQ_PARAM9")
	private String reqParam9;

	@Column(name = "REQUESTED_HOST")
	private String requestedHost;

	@Column(name = "REQUESTED_HOST_DETAIL")
	private String requestedHostDetail;

	/**
	 * requestedOn and responseOn are TIMESTAMP columns set only by callers. The time between them
	 * can be read as handling time only once both have been filled.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "REQUESTED_ON")
	private Date requestedOn;

	@Column(name = "RESPONSE_MSG")
	private String responseMsg;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "RESPONSE_ON")
	private Date responseOn;

	@Column(name = "SERVICE_ID")
	private Long serviceId;

	/**
	 * Primitive boolean like processStatus: it starts false and cannot represent NULL.
	 */
	@Column(name = "SMS_STATUS")
	private boolean smsStatus;

	@Column(name = "STATUS_CODE")
	private String statusCode;

	@Column(name = "STATUS_DESC")
	private String statusDesc;

	/**
	 * A Long here but a String in MobeeOfflineAccounts. telcoName sits beside it without being
	 * derived from it.
	 */
	@Column(name = "TELCO_ID")
	private Long telcoId;

	@Column(name = "TELCO_NAME")
	private String telcoName;

	/**
	 * This mapping declares no unique constraint, so the entity itself does not reject two rows
	 * with the same reference id.
	 */
	@Column(name = "TRANSACTION_REF_ID")
	private String transactionRefId;

	/**
	 * Public no-argument constructor, which JPA uses to create the instances it loads. It sets
	 * nothing, so reference fields start null and booleans start false.
	 */
	public MobeeOfflineTrLog() {
	}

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

	public String getCbsRequestDump() {
		return this.cbsRequestDump;
	}

	public void setCbsRequestDump(String cbsRequestDump) {
		this.cbsRequestDump = cbsRequestDump;
	}

	public String getCbsResponseDump() {
		return this.cbsResponseDump;
	}

	public void setCbsResponseDump(String cbsResponseDump) {
		this.cbsResponseDump = cbsResponseDump;
	}

	public String getCbsStatusCode() {
		return this.cbsStatusCode;
	}

	public void setCbsStatusCode(String cbsStatusCode) {
		this.cbsStatusCode = cbsStatusCode;
	}

	public Long getChannelId() {
		return this.channelId;
	}

	public void setChannelId(Long channelId) {
		this.channelId = channelId;
	}

	public String getCustMobileno() {
		return this.custMobileno;
	}

	public void setCustMobileno(String custMobileno) {
		this.custMobileno = custMobileno;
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

	public String getMobileNumber() {
		return this.mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public String getOperName() {
		return this.operName;
	}

	public void setOperName(String operName) {
		this.operName = operName;
	}

	public Long getProcessRetryCount() {
		return this.processRetryCount;
	}

	public void setProcessRetryCount(Long processRetryCount) {
		this.processRetryCount = processRetryCount;
	}

	public boolean isProcessStatus() {
		return this.processStatus;
	}

	public void setProcessStatus(boolean processStatus) {
		this.processStatus = processStatus;
	}

	public String getReqParam1() {
		return this.reqParam1;
	}

	public void setReqParam1(String reqParam1) {
		this.reqParam1 = reqParam1;
	}

	public String getReqParam2() {
		return this.reqParam2;
	}

	public void setReqParam2(String reqParam2) {
		this.reqParam2 = reqParam2;
	}

	public String getReqParam3() {
		return this.reqParam3;
	}

	public void setReqParam3(String reqParam3) {
		this.reqParam3 = reqParam3;
	}

	public String getReqParam4() {
		return this.reqParam4;
	}

	public void setReqParam4(String reqParam4) {
		this.reqParam4 = reqParam4;
	}

	public String getReqParam5() {
		return this.reqParam5;
	}

	public void setReqParam5(String reqParam5) {
		this.reqParam5 = reqParam5;
	}

	public String getReqParam6() {
		return this.reqParam6;
	}

	public void setReqParam6(String reqParam6) {
		this.reqParam6 = reqParam6;
	}

	public String getReqParam9() {
		return this.reqParam9;
	}

	public void setReqParam9(String reqParam9) {
		this.reqParam9 = reqParam9;
	}

	public String getRequestedHost() {
		return this.requestedHost;
	}

	public void setRequestedHost(String requestedHost) {
		this.requestedHost = requestedHost;
	}

	public String getRequestedHostDetail() {
		return this.requestedHostDetail;
	}

	public void setRequestedHostDetail(String requestedHostDetail) {
		this.requestedHostDetail = requestedHostDetail;
	}

	public Date getRequestedOn() {
		return this.requestedOn;
	}

	public void setRequestedOn(Date requestedOn) {
		this.requestedOn = requestedOn;
	}

	public String getResponseMsg() {
		return this.responseMsg;
	}

	public void setResponseMsg(String responseMsg) {
		this.responseMsg = responseMsg;
	}

	public Date getResponseOn() {
		return this.responseOn;
	}

	public void setResponseOn(Date responseOn) {
		this.responseOn = responseOn;
	}

	public Long getServiceId() {
		return this.serviceId;
	}

	public void setServiceId(Long serviceId) {
		this.serviceId = serviceId;
	}

	public boolean isSmsStatus() {
		return this.smsStatus;
	}

	public void setSmsStatus(boolean smsStatus) {
		this.smsStatus = smsStatus;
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

	public Long getTelcoId() {
		return this.telcoId;
	}

	public void setTelcoId(Long telcoId) {
		this.telcoId = telcoId;
	}

	public String getTelcoName() {
		return this.telcoName;
	}

	public void setTelcoName(String telcoName) {
		this.telcoName = telcoName;
	}

	public String getTransactionRefId() {
		return this.transactionRefId;
	}

	public void setTransactionRefId(String transactionRefId) {
		this.transactionRefId = transactionRefId;
	}
}
