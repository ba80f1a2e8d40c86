/*
 * Maps MOBEE_CHAMA_TR_REQUESTS, one row per chama request. Each row carries the requesting
 * customer, the amount and reference details, and separate decision columns for the chairman, the
 * secretary and the treasurer. The chama appears twice: as the numeric mobeeChama and as the
 * copied strings chamaId and chamaAccount. Nothing here keeps those in step, so whoever writes a
 * row has to fill them consistently. Every column is a plain value. None of them is a JPA
 * relationship, so no linked entity loads with a request. Decisions, status and audit fields are
 * all free text.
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
 * Request in a chama (loan, new member, member removal) awaiting the officials'
 * decisions (MOBEE_CHAMA_TR_REQUESTS).
 */
@Entity(name = "mobeeChamaTrRequests")
@Table(name = "MOBEE_CHAMA_TR_REQUESTS")
public class MobeeChamaTrRequests implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Assigned by the database's identity column on insert. It is null before persist.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * This is free text with no fixed value set in this class. Each official's decision is stored
	 * apart, so one official can decide while the others stay empty.
	 */
	@Column(name = "CHAIRMAN_DECISION")
	private String chairmanDecision;

	/**
	 * This is a copy of the chama's account number kept on the request. It is not read through
	 * MobeeChama.
	 */
	@Column(name = "CHAMA_ACCOUNT")
	private String chamaAccount;

	/**
	 * This matches MobeeChama.chamaId by value only. There is no join.
	 */
	@Column(name = "CHAMA_ID")
	private String chamaId;

	@Column(name = "CUST_ACCT_NUMBER")
	private String custAcctNumber;

	/**
	 * The customer id is held here as a String, whereas MobeeChamaCustomer stores its customer as
	 * a Long, so values have to be converted before they are compared across the two.
	 */
	@Column(name = "CUST_ID")
	private String custId;

	@Column(name = "CUST_MOBILE_NUM")
	private String custMobileNum;

	@Column(name = "CUST_NAME")
	private String custName;

	/**
	 * This is a separate reference from trRefNumber and is kept in its own column.
	 */
	@Column(name = "FINAL_TRANS_REF_ID")
	private String finalTransRefId;

	/**
	 * Who initiated the request is recorded apart from initiatedOfficial and that official's
	 * mobile number, so the two may differ.
	 */
	@Column(name = "INITIATED_BY")
	private String initiatedBy;

	@Column(name = "INITIATED_OFFICIAL")
	private String initiatedOfficial;

	@Column(name = "INITIATED_OFFICIAL_MOBILE")
	private String initiatedOfficialMobile;

	/**
	 * Mapped as TIMESTAMP, so the time of day is kept as well as the date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "INITIATED_ON")
	private Date initiatedOn;

	@Column(name = "INST_ID")
	private Long instId;

	/**
	 * When set, this numeric chama id should equal MobeeChama.id, as it does in
	 * MobeeChamaCustomer.
	 */
	@Column(name = "MOBEE_CHAMA")
	private Long mobeeChama;

	@Column(name = "PRODUCT_CODE")
	private String productCode;

	/**
	 * This has the same form as chairmanDecision and is filled in independently.
	 */
	@Column(name = "SECRETARY_DECISION")
	private String secretaryDecision;

	/**
	 * The amount is text. This class does no numeric checking, so any arithmetic has to parse it
	 * first.
	 */
	@Column(name = "TR_AMOUNT")
	private String trAmount;

	@Column(name = "TR_CURRENCY")
	private String trCurrency;

	/**
	 * Kept separately from initiatedOn. Both are TIMESTAMP columns.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "TR_DATE")
	private Date trDate;

	/**
	 * This is the third independent decision column, next to the chairman's and the secretary's.
	 */
	@Column(name = "TREASURER_DECISION")
	private String treasurerDecision;

	/**
	 * A numeric reference held as a plain Long. It is not mapped as a relationship.
	 */
	@Column(name = "TR_LOG_ID")
	private Long trLogId;

	@Column(name = "TR_REF_NUMBER")
	private String trRefNumber;

	@Column(name = "TR_SERVICE")
	private String trService;

	/**
	 * Free text. Nothing in this class ties it to the three decision columns.
	 */
	@Column(name = "TR_STATUS")
	private String trStatus;

	/**
	 * The updating user and the updating official are recorded in separate columns.
	 */
	@Column(name = "UPDATED_BY")
	private String updatedBy;

	@Column(name = "UPDATED_OFFICIAL")
	private String updatedOfficial;

	/**
	 * A TIMESTAMP column. This class does not set it itself.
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

	public String getChairmanDecision() {
		return this.chairmanDecision;
	}

	public void setChairmanDecision(String chairmanDecision) {
		this.chairmanDecision = chairmanDecision;
	}

	public String getChamaAccount() {
		return this.chamaAccount;
	}

	public void setChamaAccount(String chamaAccount) {
		this.chamaAccount = chamaAccount;
	}

	public String getChamaId() {
		return this.chamaId;
	}

	public void setChamaId(String chamaId) {
		this.chamaId = chamaId;
	}

	public String getCustAcctNumber() {
		return this.custAcctNumber;
	}

	public void setCustAcctNumber(String custAcctNumber) {
		this.custAcctNumber = custAcctNumber;
	}

	public String getCustId() {
		return this.custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public String getCustMobileNum() {
		return this.custMobileNum;
	}

	public void setCustMobileNum(String custMobileNum) {
		this.custMobileNum = custMobileNum;
	}

	public String getCustName() {
		return this.custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public String getFinalTransRefId() {
		return this.finalTransRefId;
	}

	public void setFinalTransRefId(String finalTransRefId) {
		this.finalTransRefId = finalTransRefId;
	}

	public String getInitiatedBy() {
		return this.initiatedBy;
	}

	public void setInitiatedBy(String initiatedBy) {
		this.initiatedBy = initiatedBy;
	}

	public String getInitiatedOfficial() {
		return this.initiatedOfficial;
	}

	public void setInitiatedOfficial(String initiatedOfficial) {
		this.initiatedOfficial = initiatedOfficial;
	}

	public String getInitiatedOfficialMobile() {
		return this.initiatedOfficialMobile;
	}

	public void setInitiatedOfficialMobile(String initiatedOfficialMobile) {
		this.initiatedOfficialMobile = initiatedOfficialMobile;
	}

	public Date getInitiatedOn() {
		return this.initiatedOn;
	}

	public void setInitiatedOn(Date initiatedOn) {
		this.initiatedOn = initiatedOn;
	}

	public Long getInstId() {
		return this.instId;
	}

	public void setInstId(Long instId) {
		this.instId = instId;
	}

	public Long getMobeeChama() {
		return this.mobeeChama;
	}

	public void setMobeeChama(Long mobeeChama) {
		this.mobeeChama = mobeeChama;
	}

	public String getProductCode() {
		return this.productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getSecretaryDecision() {
		return this.secretaryDecision;
	}

	public void setSecretaryDecision(String secretaryDecision) {
		this.secretaryDecision = secretaryDecision;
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

	public String getTreasurerDecision() {
		return this.treasurerDecision;
	}

	public void setTreasurerDecision(String treasurerDecision) {
		this.treasurerDecision = treasurerDecision;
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

	public String getTrStatus() {
		return this.trStatus;
	}

	public void setTrStatus(String trStatus) {
		this.trStatus = trStatus;
	}

	public String getUpdatedBy() {
		return this.updatedBy;
	}

	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}

	public String getUpdatedOfficial() {
		return this.updatedOfficial;
	}

	public void setUpdatedOfficial(String updatedOfficial) {
		this.updatedOfficial = updatedOfficial;
	}

	public Date getUpdatedOn() {
		return this.updatedOn;
	}

	public void setUpdatedOn(Date updatedOn) {
		this.updatedOn = updatedOn;
	}
}
