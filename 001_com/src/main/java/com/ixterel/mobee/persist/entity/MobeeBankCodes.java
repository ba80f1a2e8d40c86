/*
 * Maps a bank name and a branch name to a branch code, three text columns beside a generated key.
 * Unlike MobeeBranchCodes, the class holds no institution id or account number.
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
 * Bank and branch by branch code (MOBEE_BANK_CODES).
 */
@Entity(name = "mobeeBankCodes")
@Table(name = "MOBEE_BANK_CODES")
public class MobeeBankCodes implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	@Column(name = "BANK_NAME")
	private String bankName;

	/**
	 * The branch code is not declared unique here, so a query on it may return several rows and a
	 * single-result read would then fail.
	 */
	@Column(name = "BRANCH_CODE")
	private String branchCode;

	@Column(name = "BRANCH_NAME")
	private String branchName;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getBankName() {
		return this.bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBranchCode() {
		return this.branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getBranchName() {
		return this.branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}
}
