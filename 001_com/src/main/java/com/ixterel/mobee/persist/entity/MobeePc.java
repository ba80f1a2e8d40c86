/*
 * Maps each row of MOBEE_PC to a JPA entity with plain getters and setters. Each card is linked
 * many-to-one to its MobeePcCustomer through the PC_CUSTOMER_ID foreign key. This side owns that
 * link: calling setMobeePcCustomer is what writes the column, while the customer's card set only
 * mirrors it. One named query reads a customer's cards filtered by acctFlg.
 */
package com.ixterel.mobee.persist.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A prepaid card linked to a prepaid-card customer.
 */
@Entity(name = "mobeePc")
@Table(name = "MOBEE_PC")
@NamedQueries({
		// The query names the entity as mobeePc, the @Entity name, so renaming that breaks it.
		// Both parameters must be bound. acctStatus is compared to ACCT_FLG by equality, so a card
		// whose flag is NULL never matches. Rows come back in ascending id order; for example,
		// cards with ids 7, 3 and 12 return as 3, 7, 12.
		@NamedQuery(name = "MobeePc.getPcCustomerCardsByCustSeqId", query = "from mobeePc where mobeePcCustomer.id=:idValue and acctFlg=:acctStatus order by id")
})
public class MobeePc implements Serializable {

	// Fixed serial version, independent of field changes.
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	// The string compared by the named query; this class defines no allowed values for it.
	@Column(name = "ACCT_FLG")
	private String acctFlg;

	@Column(name = "CARD_BELONGS_TO")
	private String cardBelongsTo;

	@Column(name = "CARD_NAME")
	private String cardName;

	// Primitive boolean, false on a new card. Nothing in this class limits how many cards of one
	// customer have it set.
	@Column(name = "CARD_PRIMARY")
	private boolean cardPrimary;

	@Column(name = "CARD_TYPE")
	private String cardType;

	@Column(name = "CREATED_BY")
	private String createdBy;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATED_ON")
	private Date createdOn;

	@Column(name = "CRNCY_CODE")
	private String crncyCode;

	@Column(name = "FOR_CARDID")
	private String forCardid;

	// EAGER fetch loads the customer whenever a card is loaded. Through that customer's own eager
	// links, it also loads the customer's institution, group, language, pin log and service pack.
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "PC_CUSTOMER_ID")
	private MobeePcCustomer mobeePcCustomer;

	@Column(name = "NAT_ID")
	private String natId;

	@Column(name = "SHORT_NAME")
	private String shortName;

	@Column(name = "SOL_ID")
	private String solId;

	// No-argument constructor that JPA needs; it leaves every field at its default, including a
	// null customer link.
	public MobeePc() {
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getAcctFlg() {
		return this.acctFlg;
	}

	public void setAcctFlg(String acctFlg) {
		this.acctFlg = acctFlg;
	}

	public String getCardBelongsTo() {
		return this.cardBelongsTo;
	}

	public void setCardBelongsTo(String cardBelongsTo) {
		this.cardBelongsTo = cardBelongsTo;
	}

	public String getCardName() {
		return this.cardName;
	}

	public void setCardName(String cardName) {
		this.cardName = cardName;
	}

	public boolean isCardPrimary() {
		return this.cardPrimary;
	}

	public void setCardPrimary(boolean cardPrimary) {
		this.cardPrimary = cardPrimary;
	}

	public String getCardType() {
		return this.cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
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

	public String getCrncyCode() {
		return this.crncyCode;
	}

	public void setCrncyCode(String crncyCode) {
		this.crncyCode = crncyCode;
	}

	public String getForCardid() {
		return this.forCardid;
	}

	public void setForCardid(String forCardid) {
		this.forCardid = forCardid;
	}

	public MobeePcCustomer getMobeePcCustomer() {
		return this.mobeePcCustomer;
	}

	public void setMobeePcCustomer(MobeePcCustomer mobeePcCustomer) {
		this.mobeePcCustomer = mobeePcCustomer;
	}

	public String getNatId() {
		return this.natId;
	}

	public void setNatId(String natId) {
		this.natId = natId;
	}

	public String getShortName() {
		return this.shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String getSolId() {
		return this.solId;
	}

	public void setSolId(String solId) {
		this.solId = solId;
	}
}
