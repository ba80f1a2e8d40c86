/*
 * JAXB body of the topUp reply: an outcome status and a transaction reference, bound by field in
 * that order.
 */
package com.ixterel.mobee.topup.bean;

import com.ixterel.mobee.topup.OnlineTopUp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "topUpResponse", namespace = OnlineTopUp.NAMESPACE, propOrder = { "status", "transactionRefNo" })
public class TopUpResponse {

	// Neither field is marked required, so either element may be absent, and the field then stays
	// null.
	protected Status status;
	protected String transactionRefNo;

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status value) {
		this.status = value;
	}

	public String getTransactionRefNo() {
		return transactionRefNo;
	}

	public void setTransactionRefNo(String value) {
		this.transactionRefNo = value;
	}
}
