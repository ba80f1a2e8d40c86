/*
 * Maps MOBEE_FEES rows: a fee type, a fee amount and an agent commission, all stored as Strings,
 * behind plain getters and setters.
 */
package com.ixterel.mobee.persist.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Fixed or percentage fee with the agent's commission.
 */
@Entity(name = "mobeeFees")
@Table(name = "MOBEE_FEES")
public class MobeeFees implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	@Column(name = "AGNT_COMM")
	private String agntComm;

	/**
	 * Amounts are Strings, so this class does no numeric parsing or range check. Code that
	 * computes a fee must parse feesAmount and agntComm itself, and an empty or non-numeric value
	 * fails only at that point.
	 */
	@Column(name = "FEES_AMOUNT")
	private String feesAmount;

	@Column(name = "FEES_TYPE")
	private String feesType;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getAgntComm() {
		return this.agntComm;
	}

	public void setAgntComm(String agntComm) {
		this.agntComm = agntComm;
	}

	public String getFeesAmount() {
		return this.feesAmount;
	}

	public void setFeesAmount(String feesAmount) {
		this.feesAmount = feesAmount;
	}

	public String getFeesType() {
		return this.feesType;
	}

	public void setFeesType(String feesType) {
		this.feesType = feesType;
	}
}
