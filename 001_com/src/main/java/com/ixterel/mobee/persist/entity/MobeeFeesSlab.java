/*
 * Maps MOBEE_FEES_SLAB rows. Each row is a start and end amount with a total and an agent
 * commission, all stored as Strings, and belongs to one MobeeSlab that is loaded eagerly with it.
 * Nothing here orders, compares or validates the amounts.
 */
package com.ixterel.mobee.persist.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Amount range of a fee slab with its total and agent commission.
 */
@Entity(name = "mobeeFeesSlab")
@Table(name = "MOBEE_FEES_SLAB")
public class MobeeFeesSlab implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	@Column(name = "AGNT_COMM")
	private String agntComm;

	/**
	 * Stored as text, so comparing bounds as Strings goes by character order: "100" sorts before
	 * "20". Parse them as numbers before matching an amount to a range. Nothing here checks that
	 * start is not above end, or that the ranges of one slab do not overlap.
	 */
	@Column(name = "END_AMOUNT")
	private String endAmount;

	@Column(name = "START_AMOUNT")
	private String startAmount;

	@Column(name = "TOTAL_COMM")
	private String totalComm;

	/**
	 * SLAB_ID holds the foreign key. No cascade is declared, so the slab must already be persisted
	 * before a slab row that refers to it is saved.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "SLAB_ID")
	private MobeeSlab mobeeSlab;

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

	public String getEndAmount() {
		return this.endAmount;
	}

	public void setEndAmount(String endAmount) {
		this.endAmount = endAmount;
	}

	public String getStartAmount() {
		return this.startAmount;
	}

	public void setStartAmount(String startAmount) {
		this.startAmount = startAmount;
	}

	public String getTotalComm() {
		return this.totalComm;
	}

	public void setTotalComm(String totalComm) {
		this.totalComm = totalComm;
	}

	public MobeeSlab getMobeeSlab() {
		return this.mobeeSlab;
	}

	public void setMobeeSlab(MobeeSlab mobeeSlab) {
		this.mobeeSlab = mobeeSlab;
	}
}
