/*
 * Maps each row of MOBEE_PC_DELETED to a standalone JPA entity with plain getters and setters.
 * Card and contact details are copied in as plain columns, with no reference to MobeePcCustomer or
 * MobeePc. A row therefore does not depend on those records still existing.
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
 * A prepaid-card customer's record kept after the customer was deleted by a client.
 */
@Entity(name = "mobeePcDeleted")
@Table(name = "MOBEE_PC_DELETED")
public class MobeePcDeleted implements Serializable {

	/**
	 * Fixed serial version, independent of field changes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Database-assigned key of its own, unrelated to the id the customer or card had.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	@Column(name = "CARD_NAME")
	private String cardName;

	@Column(name = "CARD_NUMBER")
	private String cardNumber;

	@Column(name = "CARD_TYPE")
	private String cardType;

	@Column(name = "DELETED_BY")
	private String deletedBy;

	/**
	 * Set by the caller; the entity does not stamp the deletion time itself.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DELETED_ON")
	private Date deletedOn;

	@Column(name = "NAT_ID")
	private String natId;

	@Column(name = "PREF_MOBILE")
	private String prefMobile;

	/**
	 * Free text; this mapping does not require it, so it may be null.
	 */
	@Column(name = "REASON")
	private String reason;

	/**
	 * No-argument constructor that JPA needs; every field starts null.
	 */
	public MobeePcDeleted() {
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCardName() {
		return this.cardName;
	}

	public void setCardName(String cardName) {
		this.cardName = cardName;
	}

	public String getCardNumber() {
		return this.cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public String getCardType() {
		return this.cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getDeletedBy() {
		return this.deletedBy;
	}

	public void setDeletedBy(String deletedBy) {
		this.deletedBy = deletedBy;
	}

	public Date getDeletedOn() {
		return this.deletedOn;
	}

	public void setDeletedOn(Date deletedOn) {
		this.deletedOn = deletedOn;
	}

	public String getNatId() {
		return this.natId;
	}

	public void setNatId(String natId) {
		this.natId = natId;
	}

	public String getPrefMobile() {
		return this.prefMobile;
	}

	public void setPrefMobile(String prefMobile) {
		this.prefMobile = prefMobile;
	}

	public String getReason() {
		return this.reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}
}
