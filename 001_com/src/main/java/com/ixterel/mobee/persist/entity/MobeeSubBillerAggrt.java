/*
 * Maps one row of MOBEE_SUB_BILLER_AGGRT: a biller's code, name and account number, the aggregator
 * it belongs to, and its fee record, slab and package type. All three links are eager
 * many-to-ones, so a loaded biller carries its aggregator, fee and slab.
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
 * A biller reached through a biller aggregator.
 */
@Entity(name = "mobeeSubBillerAggrt")
@Table(name = "MOBEE_SUB_BILLER_AGGRT")
public class MobeeSubBillerAggrt implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * Kept as text, so leading zeros and non-digit characters are preserved.
	 */
	@Column(name = "ACCOUNT_NUMBER")
	private String accountNumber;

	@Column(name = "BILLER_CODE")
	private String billerCode;

	@Column(name = "BILLER_NAME")
	private String billerName;

	/**
	 * Many billers can point at one aggregator. The reverse side is not mapped in this class, so
	 * listing an aggregator's billers takes a query on BILLER_AGGRT_ID.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "BILLER_AGGRT_ID")
	private MobeeBillerAggrt mobeeBillerAggrt;

	/**
	 * Like a pack configuration row, a biller names both a fee and a slab. This mapping lets
	 * either one be null and does not choose between them.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "FEES_ID")
	private MobeeFees mobeeFees;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "SLAB_ID")
	private MobeeSlab mobeeSlab;

	@Column(name = "PACKAGE_TYPE")
	private String packageType;

	public MobeeSubBillerAggrt() {
	}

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

	public String getBillerCode() {
		return this.billerCode;
	}

	public void setBillerCode(String billerCode) {
		this.billerCode = billerCode;
	}

	public String getBillerName() {
		return this.billerName;
	}

	public void setBillerName(String billerName) {
		this.billerName = billerName;
	}

	public MobeeBillerAggrt getMobeeBillerAggrt() {
		return this.mobeeBillerAggrt;
	}

	public void setMobeeBillerAggrt(MobeeBillerAggrt mobeeBillerAggrt) {
		this.mobeeBillerAggrt = mobeeBillerAggrt;
	}

	public MobeeFees getMobeeFees() {
		return this.mobeeFees;
	}

	public void setMobeeFees(MobeeFees mobeeFees) {
		this.mobeeFees = mobeeFees;
	}

	public MobeeSlab getMobeeSlab() {
		return this.mobeeSlab;
	}

	public void setMobeeSlab(MobeeSlab mobeeSlab) {
		this.mobeeSlab = mobeeSlab;
	}

	public String getPackageType() {
		return this.packageType;
	}

	public void setPackageType(String packageType) {
		this.packageType = packageType;
	}
}
