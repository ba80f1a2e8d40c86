/*
 * Maps MOBEE_TR_LOG, one row per transaction, with the channel, service, customer, agent, account,
 * amount, commission, status and timing details of the request and of what came back. Every field
 * is read and written through plain accessors with no logic. There are two exceptions: the ID
 * column is mapped a second time as a read-only field, and requestedOn has a second setter. Money
 * values are kept as strings, and four generic request-parameter columns plus two TEXT dumps carry
 * request data whose meaning this class does not define.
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
 * One transaction (service request) of a channel: request, core banking call, response, reversal.
 * Also read by MobeeFailRevDao through Spring's BeanPropertyRowMapper, so its setters match the columns.
 */
@Entity(name = "mobeeTrLog")
@Table(name = "MOBEE_TR_LOG")
public class MobeeTrLog implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database assigns this key on insert, so id is null on a new log. trId maps the same
	 * column with insert and update disabled, so the provider never writes ID twice. trId has no
	 * accessor and is filled only when a row is read from the database.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	@Column(name = "AGENCY_ID")
	private String agencyId;

	@Column(name = "AGENT_COMM_ACCOUNT")
	private String agentCommAccount;

	/**
	 * Commission and amount values, here and in bankCommission, totalCommission and
	 * transactionAmount, are strings. Any sum, comparison or limit check must parse them and deal
	 * with null or non-numeric text.
	 */
	@Column(name = "AGENT_COMMISSION")
	private String agentCommission;

	@Column(name = "AGENT_ID")
	private String agentId;

	@Column(name = "AGENT_MOBILE_NUMBER")
	private String agentMobileNumber;

	@Column(name = "AGENT_TRADING_ACCT")
	private String agentTradingAcct;

	@Column(name = "ALERT_MOBILE")
	private String alertMobile;

	@Column(name = "BANK_COMMISSION")
	private String bankCommission;

	@Column(name = "BENFI_ACCOUNT")
	private String benfiAccount;

	@Column(name = "BENFI_MOBILE")
	private String benfiMobile;

	@Column(name = "BILLER_ID")
	private String billerId;

	/**
	 * A request dump held as an unparsed string. TEXT in generated schemas lets long payloads fit.
	 */
	@Column(name = "CBS_REQUEST_DUMP", columnDefinition = "TEXT")
	private String cbsRequestDump;

	@Column(name = "CHAMA_ID")
	private String chamaId;

	@Column(name = "CHANNEL_HOST")
	private String channelHost;

	/**
	 * Channel, institution, service and telco are stored as numeric IDs rather than associations.
	 * Loading a log row never loads those entities, and nothing in this mapping checks that the
	 * IDs exist.
	 */
	@Column(name = "CHANNEL_ID")
	private Long channelId;

	@Column(name = "CHANNEL_REF_ID")
	private String channelRefId;

	@Column(name = "CURRENCY_CODE")
	private String currencyCode;

	@Column(name = "CUST_ACCOUNT_NUMBER")
	private String custAccountNumber;

	@Column(name = "CUST_ID")
	private String custId;

	@Column(name = "CUST_MOBILENO")
	private String custMobileno;

	@Column(name = "END_USER")
	private String endUser;

	/**
	 * Two separate external reference columns. The class gives them no distinct rules, so callers
	 * decide which reference goes in which.
	 */
	@Column(name = "EXTERNAL_SYS_REF_ID")
	private String externalSysRefId;

	@Column(name = "EXTERNAL_SYS_REF_ID1")
	private String externalSysRefId1;

	/**
	 * Free status text with no fixed set of values in this class; statusCode and statusDesc are
	 * likewise plain strings.
	 */
	@Column(name = "FINAL_STATUS")
	private String finalStatus;

	@Column(name = "INST_ID")
	private Long instId;

	// set outside the core; the limit sums count only rows where it is null
	@Column(name = "MTS_STATUS")
	private String mtsStatus;

	/**
	 * Four generic request-parameter slots whose meaning depends on the service, not on anything
	 * fixed here.
	 */
	@Column(name = "REQ_PARAM1")
	private String reqParam1;

	@Column(name = "REQ_PARAM2")
	private String reqParam2;

	@Column(name = "REQ_PARAM3")
	private String reqParam3;

	@Column(name = "REQ_PARAM4")
	private String reqParam4;

	@Column(name = "REQUESTED_HOST")
	private String requestedHost;

	@Column(name = "REQUESTED_HOST_DETAIL")
	private String requestedHostDetail;

	// column REQ_ON: validateATMTransaction names it raw in its HQL
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "REQ_ON")
	private Date requestedOn;

	/**
	 * The response body, stored unparsed and kept as TEXT in generated schemas.
	 */
	@Column(name = "RESPONSE_MSG", columnDefinition = "TEXT")
	private String responseMsg;

	/**
	 * Response and reversal times stay null until a caller sets them; nothing here stamps them
	 * automatically.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "RESPONSE_ON")
	private Date responseOn;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "REVERSED_ON")
	private Date reversedOn;

	/**
	 * A primitive flag, so a new log starts with false and is inserted as false unless set. It and
	 * reversedOn are set separately by callers, and nothing here ties one to the other.
	 */
	@Column(name = "REV_STATUS")
	private boolean revStatus;

	@Column(name = "SERVICE_ID")
	private Long serviceId;

	@Column(name = "SOURCE_ACCT")
	private String sourceAcct;

	@Column(name = "STATUS_CODE")
	private String statusCode;

	@Column(name = "STATUS_DESC")
	private String statusDesc;

	@Column(name = "TARGET_ACCT")
	private String targetAcct;

	@Column(name = "TELCO_ID")
	private Long telcoId;

	@Column(name = "TOTAL_COMMISSION")
	private String totalCommission;

	@Column(name = "TRANSACTION_AMOUNT")
	private String transactionAmount;

	@Column(name = "TRANSACTION_REF_ID")
	private String transactionRefId;

	/**
	 * A free-text stage marker; no ordering or allowed values are defined in this class.
	 */
	@Column(name = "TRANSITION_LEVEL")
	private String transitionLevel;

	// read-only view of the ID column, for validateATMTransaction's 'order by trId desc'
	@Column(name = "ID", insertable = false, updatable = false)
	private Long trId;

	/**
	 * JPA needs this no-argument constructor to create instances when rows are loaded.
	 */
	public MobeeTrLog() {
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getAgencyId() {
		return this.agencyId;
	}

	public void setAgencyId(String agencyId) {
		this.agencyId = agencyId;
	}

	public String getAgentCommAccount() {
		return this.agentCommAccount;
	}

	public void setAgentCommAccount(String agentCommAccount) {
		this.agentCommAccount = agentCommAccount;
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

	public String getAgentMobileNumber() {
		return this.agentMobileNumber;
	}

	public void setAgentMobileNumber(String agentMobileNumber) {
		this.agentMobileNumber = agentMobileNumber;
	}

	public String getAgentTradingAcct() {
		return this.agentTradingAcct;
	}

	public void setAgentTradingAcct(String agentTradingAcct) {
		this.agentTradingAcct = agentTradingAcct;
	}

	public String getAlertMobile() {
		return this.alertMobile;
	}

	public void setAlertMobile(String alertMobile) {
		this.alertMobile = alertMobile;
	}

	public String getBankCommission() {
		return this.bankCommission;
	}

	public void setBankCommission(String bankCommission) {
		this.bankCommission = bankCommission;
	}

	public String getBenfiAccount() {
		return this.benfiAccount;
	}

	public void setBenfiAccount(String benfiAccount) {
		this.benfiAccount = benfiAccount;
	}

	public String getBenfiMobile() {
		return this.benfiMobile;
	}

	public void setBenfiMobile(String benfiMobile) {
		this.benfiMobile = benfiMobile;
	}

	public String getBillerId() {
		return this.billerId;
	}

	public void setBillerId(String billerId) {
		this.billerId = billerId;
	}

	public String getCbsRequestDump() {
		return this.cbsRequestDump;
	}

	public void setCbsRequestDump(String cbsRequestDump) {
		this.cbsRequestDump = cbsRequestDump;
	}

	public String getChamaId() {
		return this.chamaId;
	}

	public void setChamaId(String chamaId) {
		this.chamaId = chamaId;
	}

	public String getChannelHost() {
		return this.channelHost;
	}

	public void setChannelHost(String channelHost) {
		this.channelHost = channelHost;
	}

	public Long getChannelId() {
		return this.channelId;
	}

	public void setChannelId(Long channelId) {
		this.channelId = channelId;
	}

	public String getChannelRefId() {
		return this.channelRefId;
	}

	public void setChannelRefId(String channelRefId) {
		this.channelRefId = channelRefId;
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

	public String getEndUser() {
		return this.endUser;
	}

	public void setEndUser(String endUser) {
		this.endUser = endUser;
	}

	public String getExternalSysRefId() {
		return this.externalSysRefId;
	}

	public void setExternalSysRefId(String externalSysRefId) {
		this.externalSysRefId = externalSysRefId;
	}

	public String getExternalSysRefId1() {
		return this.externalSysRefId1;
	}

	public void setExternalSysRefId1(String externalSysRefId1) {
		this.externalSysRefId1 = externalSysRefId1;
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

	public String getMtsStatus() {
		return this.mtsStatus;
	}

	public void setMtsStatus(String mtsStatus) {
		this.mtsStatus = mtsStatus;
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

	/**
	 * Returns the REQ_ON time however it was filled: by JPA on load, by setRequestedOn or by
	 * setReqOn, since all three write the same field.
	 */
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

	public Date getReversedOn() {
		return this.reversedOn;
	}

	public void setReversedOn(Date reversedOn) {
		this.reversedOn = reversedOn;
	}

	public boolean isRevStatus() {
		return this.revStatus;
	}

	public void setRevStatus(boolean revStatus) {
		this.revStatus = revStatus;
	}

	public Long getServiceId() {
		return this.serviceId;
	}

	public void setServiceId(Long serviceId) {
		this.serviceId = serviceId;
	}

	public String getSourceAcct() {
		return this.sourceAcct;
	}

	public void setSourceAcct(String sourceAcct) {
		this.sourceAcct = sourceAcct;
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

	public String getTargetAcct() {
		return this.targetAcct;
	}

	public void setTargetAcct(String targetAcct) {
		this.targetAcct = targetAcct;
	}

	public Long getTelcoId() {
		return this.telcoId;
	}

	public void setTelcoId(Long telcoId) {
		this.telcoId = telcoId;
	}

	public String getTotalCommission() {
		return this.totalCommission;
	}

	public void setTotalCommission(String totalCommission) {
		this.totalCommission = totalCommission;
	}

	/**
	 * Returned as the stored text, so a value saved as "100.00" comes back as "100.00", with no
	 * rounding, parsing or currency applied.
	 */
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

	// JavaBean setter for the REQ_ON column, so that BeanPropertyRowMapper fills requestedOn
	public void setReqOn(Date reqOn) {
		// This writes the same field as setRequestedOn, so whichever of the two setters runs last
		// wins. JPA ignores this method because the mapping sits on the field.
		this.requestedOn = reqOn;
	}
}
