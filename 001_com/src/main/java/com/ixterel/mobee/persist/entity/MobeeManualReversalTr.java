/*
 * Maps MOBEE_MANUAL_REVERSAL_TR, where each row names a transaction reference together with its
 * reversal state: a done flag, a retry counter, the reversal time and a status string.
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
 * Transaction marked for reversal by an operator, processed by ManualReversalTrHandler.
 */
@Entity(name = "mobeeManualReversalTr")
@Table(name = "MOBEE_MANUAL_REVERSAL_TR")
public class MobeeManualReversalTr implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database identity column assigns the key on insert, so the id is null until the row is
	 * persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "REVERSED_ON")
	private Date reversedOn;

	/**
	 * A Long wrapper is null on a new instance and when the column is NULL, so code that
	 * increments the counter must handle null first.
	 */
	@Column(name = "REV_RETRY_COUNT")
	private Long revRetryCount;

	/**
	 * As a primitive boolean, the flag starts as false and cannot hold a NULL column value.
	 */
	@Column(name = "REV_STATUS")
	private boolean revStatus;

	/**
	 * The reference is a plain string and is not linked to any transaction entity.
	 */
	@Column(name = "TRANSACTION_REF_ID")
	private String transactionRefId;

	@Column(name = "TR_STATUS")
	private String trStatus;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Date getReversedOn() {
		return this.reversedOn;
	}

	public void setReversedOn(Date reversedOn) {
		this.reversedOn = reversedOn;
	}

	public Long getRevRetryCount() {
		return this.revRetryCount;
	}

	public void setRevRetryCount(Long revRetryCount) {
		this.revRetryCount = revRetryCount;
	}

	public boolean isRevStatus() {
		return this.revStatus;
	}

	public void setRevStatus(boolean revStatus) {
		this.revStatus = revStatus;
	}

	public String getTransactionRefId() {
		return this.transactionRefId;
	}

	public void setTransactionRefId(String transactionRefId) {
		this.transactionRefId = transactionRefId;
	}

	public String getTrStatus() {
		return this.trStatus;
	}

	public void setTrStatus(String trStatus) {
		this.trStatus = trStatus;
	}
}
