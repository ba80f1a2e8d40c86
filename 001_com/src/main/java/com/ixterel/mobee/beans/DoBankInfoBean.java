/*
 * Serializable holder for the destination of an inter-bank transfer; the branch code is set when
 * the bean is built, and the bank and branch names stay null until their setters are called.
 */
package com.ixterel.mobee.beans;

import java.io.Serializable;

/**
 * Other bank and branch an inter-bank transfer goes to.
 */
public class DoBankInfoBean implements Serializable {

	private static final long serialVersionUID = 8436927734093617431L;

	private String branchCode;
	private String bankName;
	private String branchName;

	/**
	 * This is the only constructor, so there is no no-argument form; each instance starts with a
	 * branch code, though setBranchCode can still replace it, including with null.
	 */
	public DoBankInfoBean(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}
}
