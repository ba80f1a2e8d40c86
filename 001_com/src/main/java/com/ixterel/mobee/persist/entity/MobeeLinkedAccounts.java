/*
 * Maps MOBEE_LINKED_ACCOUNTS, where each row records an account or card, with its number, names,
 * type, card details, audit fields and status, and belongs to one MobeeCustomer. All values except
 * the creation time and the customer link are free strings, and the class validates none of them.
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
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Other account or card (credit, prepaid) linked to a customer.
 */
@Entity(name = "mobeeLinkedAccounts")
@Table(name = "MOBEE_LINKED_ACCOUNTS")
public class MobeeLinkedAccounts implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database identity column assigns the key on insert, so the id is null until the row is
	 * persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	@Column(name = "ACCOUNT_NUMBER")
	private String accountNumber;

	@Column(name = "ACCT_NAME")
	private String acctName;

	/**
	 * This is a free string; the mapping does not restrict which type values are allowed.
	 */
	@Column(name = "ACCT_TYPE")
	private String acctType;

	/**
	 * The expiration is kept as a string, so this class enforces no date format and performs no
	 * expiry check.
	 */
	@Column(name = "CARD_EXPIRATION")
	private String cardExpiration;

	@Column(name = "CARD_TYPE")
	private String cardType;

	/**
	 * Nothing in this class fills the creator or the creation time, so callers must set both
	 * before the row is saved.
	 */
	@Column(name = "CREATED_BY")
	private String createdBy;

	/**
	 * TIMESTAMP keeps both the date and the time of day.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATED_ON")
	private Date createdOn;

	@Column(name = "SHORT_NAME")
	private String shortName;

	/**
	 * The status is a string here, unlike the boolean status flags in other entities of this
	 * package.
	 */
	@Column(name = "STATUS")
	private String status;

	/**
	 * The customer is fetched eagerly, and this side owns the CUSTOMER_ID foreign key.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "CUSTOMER_ID")
	private MobeeCustomer mobeeCustomer;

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

	public String getCardExpiration() {
		return this.cardExpiration;
	}

	public void setCardExpiration(String cardExpiration) {
		this.cardExpiration = cardExpiration;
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

	public String getShortName() {
		return this.shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public MobeeCustomer getMobeeCustomer() {
		return this.mobeeCustomer;
	}

	public void setMobeeCustomer(MobeeCustomer mobeeCustomer) {
		this.mobeeCustomer = mobeeCustomer;
	}
}
