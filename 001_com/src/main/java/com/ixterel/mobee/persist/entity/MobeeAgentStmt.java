/*
 * Maps one row of MOBEE_AGENT_STMT to a JPA entity: a database-generated key plus fourteen further
 * columns. Plain getters and setters with no logic expose every column. The amount is kept as
 * text, so any arithmetic or numeric comparison on TR_AMOUNT has to parse it first. The
 * institution and transaction log rows are referenced by bare Long ids rather than mapped
 * relations, so JPA neither joins nor loads them when this entity is read or saved.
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
 * Statement line of an agent's transaction (MOBEE_AGENT_STMT).
 */
@Entity(name = "mobeeAgentStmt")
@Table(name = "MOBEE_AGENT_STMT")
public class MobeeAgentStmt implements Serializable {

	/**
	 * Serialization compares this value, so instances written earlier can be read back only while
	 * it stays fixed and the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY means the database assigns ID on insert, so id stays null on a new instance until
	 * the insert is flushed.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	@Column(name = "AGENCY_CODE")
	private String agencyCode;

	@Column(name = "AGENT_ID")
	private String agentId;

	@Column(name = "APPROVAL_CODE")
	private String approvalCode;

	/**
	 * Institution id as a bare Long, not a MobeeInstitution relation, so nothing is loaded or
	 * cascaded through it.
	 */
	@Column(name = "INST_ID")
	private Long instId;

	@Column(name = "MOBILE_OR_ACCOUNT")
	private String mobileOrAccount;

	@Column(name = "PRODUCT_CODE")
	private String productCode;

	@Column(name = "TRADING_ACCOUNT")
	private String tradingAccount;

	/**
	 * Amount held as text, not a number, so ordering in a query compares strings: "9" sorts after
	 * "10".
	 */
	@Column(name = "TR_AMOUNT")
	private String trAmount;

	@Column(name = "TR_CURRENCY")
	private String trCurrency;

	/**
	 * TIMESTAMP keeps the time of day as well as the date, so selecting one calendar day needs a
	 * range rather than an equality test.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "TR_DATE")
	private Date trDate;

	/**
	 * Plain id of a transaction log row with no mapped relation, so no join or cascade happens
	 * through it.
	 */
	@Column(name = "TR_LOG_ID")
	private Long trLogId;

	@Column(name = "TR_REF_NUMBER")
	private String trRefNumber;

	@Column(name = "TR_SERVICE")
	private String trService;

	@Column(name = "TR_TYPE")
	private String trType;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getAgencyCode() {
		return this.agencyCode;
	}

	public void setAgencyCode(String agencyCode) {
		this.agencyCode = agencyCode;
	}

	public String getAgentId() {
		return this.agentId;
	}

	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}

	public String getApprovalCode() {
		return this.approvalCode;
	}

	public void setApprovalCode(String approvalCode) {
		this.approvalCode = approvalCode;
	}

	public Long getInstId() {
		return this.instId;
	}

	public void setInstId(Long instId) {
		this.instId = instId;
	}

	public String getMobileOrAccount() {
		return this.mobileOrAccount;
	}

	public void setMobileOrAccount(String mobileOrAccount) {
		this.mobileOrAccount = mobileOrAccount;
	}

	public String getProductCode() {
		return this.productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getTradingAccount() {
		return this.tradingAccount;
	}

	public void setTradingAccount(String tradingAccount) {
		this.tradingAccount = tradingAccount;
	}

	public String getTrAmount() {
		return this.trAmount;
	}

	public void setTrAmount(String trAmount) {
		this.trAmount = trAmount;
	}

	public String getTrCurrency() {
		return this.trCurrency;
	}

	public void setTrCurrency(String trCurrency) {
		this.trCurrency = trCurrency;
	}

	public Date getTrDate() {
		return this.trDate;
	}

	public void setTrDate(Date trDate) {
		this.trDate = trDate;
	}

	public Long getTrLogId() {
		return this.trLogId;
	}

	public void setTrLogId(Long trLogId) {
		this.trLogId = trLogId;
	}

	public String getTrRefNumber() {
		return this.trRefNumber;
	}

	public void setTrRefNumber(String trRefNumber) {
		this.trRefNumber = trRefNumber;
	}

	public String getTrService() {
		return this.trService;
	}

	public void setTrService(String trService) {
		this.trService = trService;
	}

	public String getTrType() {
		return this.trType;
	}

	public void setTrType(String trType) {
		this.trType = trType;
	}
}
