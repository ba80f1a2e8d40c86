package com.ixterel.mobee.beans;

import java.io.Serializable;

/**
 * Bill reference (payer id) validated against the biller database, with the
 * payee name found for it.
 */
public class BillValidationBean implements Serializable {

	private static final long serialVersionUID = 6290741326815533719L;

	private String payerId;
	private String payeeName;

	public String getPayerId() {
		return payerId;
	}

	public void setPayerId(String payerId) {
		this.payerId = payerId;
	}

	public String getPayeeName() {
		return payeeName;
	}

	public void setPayeeName(String payeeName) {
		this.payeeName = payeeName;
	}
}
