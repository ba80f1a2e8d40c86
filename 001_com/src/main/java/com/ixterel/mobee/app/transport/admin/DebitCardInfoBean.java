package com.ixterel.mobee.app.transport.admin;

import java.io.Serializable;

/**
 * Debit card of a customer account as reported by the core banking system.
 */
public class DebitCardInfoBean implements Serializable {

	private static final long serialVersionUID = 5581839734461250318L;

	private String debitCardNo;
	private String status;

	public String getDebitCardNo() {
		return debitCardNo;
	}

	public void setDebitCardNo(String debitCardNo) {
		this.debitCardNo = debitCardNo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
