/*
 * Maps a branch code to an account number for an institution. Because instId is a String, a query
 * comparing it with a Long institution id from MobeeAgentStmt or MobeeCash has to convert one side
 * first.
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
 * Branch of an institution and its account (MOBEE_BRANCH_CODES); instId is held as text.
 */
@Entity(name = "mobeeBranchCodes")
@Table(name = "MOBEE_BRANCH_CODES")
public class MobeeBranchCodes implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	@Column(name = "ACCOUNT_NUMBER")
	private String accountNumber;

	@Column(name = "BRANCH_CODE")
	private String branchCode;

	/**
	 * The query parameter for this text column must be a String, for example "12" rather than 12L,
	 * or the parameter type does not match.
	 */
	@Column(name = "INST_ID")
	private String instId;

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

	public String getBranchCode() {
		return this.branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getInstId() {
		return this.instId;
	}

	public void setInstId(String instId) {
		this.instId = instId;
	}
}
