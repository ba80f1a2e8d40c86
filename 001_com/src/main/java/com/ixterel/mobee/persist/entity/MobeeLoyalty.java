/*
 * Maps MOBEE_LOYALTY, which records an amount credited to a mobile number for a transaction
 * number, with creation and expiry times, a destination, a status and an institution id. All
 * values are plain columns with no relations.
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
 * Loyalty points earned by a mobile number on a transaction.
 */
@Entity(name = "mobeeLoyalty")
@Table(name = "MOBEE_LOYALTY")
public class MobeeLoyalty implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database identity column assigns the key on insert, so the id is null until the row is
	 * persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * The amount is a string, so totals or comparisons need parsing outside this class.
	 */
	@Column(name = "AMOUNT")
	private String amount;

	@Column(name = "CREATED_BY")
	private String createdBy;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATED_ON")
	private Date createdOn;

	@Column(name = "DESTINATION")
	private String destination;

	/**
	 * Nothing in this class compares the expiry time with the current time. Checking whether
	 * points have expired is left to callers.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "EXPIRY_DATE")
	private Date expiryDate;

	/**
	 * The institution is a raw id and not a relation, so no join is made and no foreign key is
	 * enforced.
	 */
	@Column(name = "INST_ID")
	private Long instId;

	@Column(name = "MSISDN")
	private String msisdn;

	@Column(name = "STATUS")
	private String status;

	/**
	 * The transaction number is a free string; the mapping does not make it unique.
	 */
	@Column(name = "TR_NO")
	private String trNo;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getAmount() {
		return this.amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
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

	public String getDestination() {
		return this.destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public Date getExpiryDate() {
		return this.expiryDate;
	}

	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	public Long getInstId() {
		return this.instId;
	}

	public void setInstId(Long instId) {
		this.instId = instId;
	}

	public String getMsisdn() {
		return this.msisdn;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTrNo() {
		return this.trNo;
	}

	public void setTrNo(String trNo) {
		this.trNo = trNo;
	}
}
