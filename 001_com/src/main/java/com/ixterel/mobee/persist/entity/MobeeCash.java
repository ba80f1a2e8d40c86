/*
 * Maps one e-cash withdrawal record: the parties, source and target accounts, agent and ATM
 * details, amounts and commissions, the raw ISO request text, retry counters, reversal status and
 * three timestamps. Amounts, balances and commissions are text columns and the counters are
 * nullable Longs, so code that increments or compares them must handle null and parse strings. The
 * class has no behaviour of its own: callers of the setters decide the values of STATUS and
 * REVERSAL_STATUS and what START_TR_ID and END_TR_ID refer to.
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
 * Cash withdrawal code (e-cash) issued to a customer or non customer (MOBEE_CASH).
 * REF_EXP_DATE is set when the code expires.
 */
@Entity(name = "mobeeCash")
@Table(name = "MOBEE_CASH")
public class MobeeCash implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Database-generated on insert, so id is null on a new instance until the insert is flushed.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * AGENT_CODE and AGENT_ID are separate text columns, and neither is checked against the other.
	 */
	@Column(name = "AGENT_CODE")
	private String agentCode;

	/**
	 * Text, like TOTAL_COMMISSION, so any split or sum between the two is computed outside this
	 * class.
	 */
	@Column(name = "AGENT_COMMISSION")
	private String agentCommission;

	@Column(name = "AGENT_ID")
	private String agentId;

	/**
	 * Amount as text: to a string comparison in a query, "1000.00" and "1000" are different values
	 * even though they are the same sum.
	 */
	@Column(name = "AMOUNT")
	private String amount;

	@Column(name = "ATM_TERMINAL_ID")
	private String atmTerminalId;

	/**
	 * Balance kept as text, as a snapshot stored with the record; it is not recalculated here.
	 */
	@Column(name = "AVAILABLE_BALANCE")
	private String availableBalance;

	@Column(name = "CASH_OUT_MODE")
	private String cashOutMode;

	/**
	 * Reference kept as plain text with no unique constraint declared here, so a lookup by it may
	 * match several rows.
	 */
	@Column(name = "CASH_REF")
	private String cashRef;

	@Column(name = "CTR_NO")
	private String ctrNo;

	@Column(name = "CURRENCY")
	private String currency;

	@Column(name = "CUSTOMER_ID")
	private String customerId;

	@Column(name = "CUSTOMER_NAME")
	private String customerName;

	/**
	 * START_TR_ID and END_TR_ID are raw Long ids, not mapped relations, so nothing loads the
	 * transactions they refer to.
	 */
	@Column(name = "END_TR_ID")
	private Long endTrId;

	@Column(name = "ENTITY_TYPE")
	private String entityType;

	@Column(name = "FROM_ACCT_NO")
	private String fromAcctNo;

	@Column(name = "IDENTITY_PROOF")
	private String identityProof;

	/**
	 * Institution id as a Long, whereas MobeeBranchCodes keeps its institution id as text.
	 */
	@Column(name = "INST_ID")
	private Long instId;

	/**
	 * columnDefinition makes schema generation emit a TEXT column, a database-specific type; the
	 * whole request is held as one string.
	 */
	@Column(name = "ISO_REQUEST", columnDefinition = "TEXT")
	private String isoRequest;

	/**
	 * TIMESTAMP keeps the time of day, so comparisons against the current time are exact rather
	 * than by calendar day.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "LAST_WITH_DRAWN_ON")
	private Date lastWithDrawnOn;

	@Column(name = "RECEIVER_MOBILE")
	private String receiverMobile;

	@Column(name = "RECEIVER_NAME")
	private String receiverName;

	/**
	 * Also a full timestamp, so an expiry test against now depends on the time of day, not only
	 * the date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "REF_EXP_DATE")
	private Date refExpDate;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "REQUESTED_ON")
	private Date requestedOn;

	/**
	 * Nullable Long: a new record holds null, not 0, and retryCount + 1 then unboxes null and
	 * throws NullPointerException, so incrementing code must treat null as zero.
	 */
	@Column(name = "RETRY_COUNT")
	private Long retryCount;

	/**
	 * Same null rule as retryCount: an unset reversal counter is null, not 0.
	 */
	@Column(name = "REVERSAL_RETRY_COUNT")
	private Long reversalRetryCount;

	/**
	 * Free text with no enum mapping; this class does not tie it to status.
	 */
	@Column(name = "REVERSAL_STATUS")
	private String reversalStatus;

	@Column(name = "SENDER_MOBILE")
	private String senderMobile;

	/**
	 * Service id as a bare Long with no mapped relation.
	 */
	@Column(name = "SERVICE_ID")
	private Long serviceId;

	@Column(name = "SOURCE")
	private String source;

	@Column(name = "START_TR_ID")
	private Long startTrId;

	/**
	 * Free-text status; any value is accepted, and matching in queries is exact.
	 */
	@Column(name = "STATUS")
	private String status;

	/**
	 * Target account as text, independent of FROM_ACCT_NO; neither is validated here.
	 */
	@Column(name = "TO_ACCT_NO")
	private String toAcctNo;

	@Column(name = "TOTAL_COMMISSION")
	private String totalCommission;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getAgentCode() {
		return this.agentCode;
	}

	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}

	public String getAgentCommission() {
		return this.agentCommission;
	}

	public void setAgentCommission(String agentCommission) {
		this.agentCommission = agentCommission;
	}

	public String getAgentId() {
		return this.agentId;
	}

	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}

	public String getAmount() {
		return this.amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getAtmTerminalId() {
		return this.atmTerminalId;
	}

	public void setAtmTerminalId(String atmTerminalId) {
		this.atmTerminalId = atmTerminalId;
	}

	public String getAvailableBalance() {
		return this.availableBalance;
	}

	public void setAvailableBalance(String availableBalance) {
		this.availableBalance = availableBalance;
	}

	public String getCashOutMode() {
		return this.cashOutMode;
	}

	public void setCashOutMode(String cashOutMode) {
		this.cashOutMode = cashOutMode;
	}

	public String getCashRef() {
		return this.cashRef;
	}

	public void setCashRef(String cashRef) {
		this.cashRef = cashRef;
	}

	public String getCtrNo() {
		return this.ctrNo;
	}

	public void setCtrNo(String ctrNo) {
		this.ctrNo = ctrNo;
	}

	public String getCurrency() {
		return this.currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getCustomerId() {
		return this.customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getCustomerName() {
		return this.customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public Long getEndTrId() {
		return this.endTrId;
	}

	public void setEndTrId(Long endTrId) {
		this.endTrId = endTrId;
	}

	public String getEntityType() {
		return this.entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public String getFromAcctNo() {
		return this.fromAcctNo;
	}

	public void setFromAcctNo(String fromAcctNo) {
		this.fromAcctNo = fromAcctNo;
	}

	public String getIdentityProof() {
		return this.identityProof;
	}

	public void setIdentityProof(String identityProof) {
		this.identityProof = identityProof;
	}

	public Long getInstId() {
		return this.instId;
	}

	public void setInstId(Long instId) {
		this.instId = instId;
	}

	public String getIsoRequest() {
		return this.isoRequest;
	}

	public void setIsoRequest(String isoRequest) {
		this.isoRequest = isoRequest;
	}

	public Date getLastWithDrawnOn() {
		return this.lastWithDrawnOn;
	}

	public void setLastWithDrawnOn(Date lastWithDrawnOn) {
		this.lastWithDrawnOn = lastWithDrawnOn;
	}

	public String getReceiverMobile() {
		return this.receiverMobile;
	}

	public void setReceiverMobile(String receiverMobile) {
		this.receiverMobile = receiverMobile;
	}

	public String getReceiverName() {
		return this.receiverName;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public Date getRefExpDate() {
		return this.refExpDate;
	}

	public void setRefExpDate(Date refExpDate) {
		this.refExpDate = refExpDate;
	}

	public Date getRequestedOn() {
		return this.requestedOn;
	}

	public void setRequestedOn(Date requestedOn) {
		this.requestedOn = requestedOn;
	}

	public Long getRetryCount() {
		return this.retryCount;
	}

	public void setRetryCount(Long retryCount) {
		this.retryCount = retryCount;
	}

	public Long getReversalRetryCount() {
		return this.reversalRetryCount;
	}

	public void setReversalRetryCount(Long reversalRetryCount) {
		this.reversalRetryCount = reversalRetryCount;
	}

	public String getReversalStatus() {
		return this.reversalStatus;
	}

	public void setReversalStatus(String reversalStatus) {
		this.reversalStatus = reversalStatus;
	}

	public String getSenderMobile() {
		return this.senderMobile;
	}

	public void setSenderMobile(String senderMobile) {
		this.senderMobile = senderMobile;
	}

	public Long getServiceId() {
		return this.serviceId;
	}

	public void setServiceId(Long serviceId) {
		this.serviceId = serviceId;
	}

	public String getSource() {
		return this.source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public Long getStartTrId() {
		return this.startTrId;
	}

	public void setStartTrId(Long startTrId) {
		this.startTrId = startTrId;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getToAcctNo() {
		return this.toAcctNo;
	}

	public void setToAcctNo(String toAcctNo) {
		this.toAcctNo = toAcctNo;
	}

	public String getTotalCommission() {
		return this.totalCommission;
	}

	public void setTotalCommission(String totalCommission) {
		this.totalCommission = totalCommission;
	}
}
