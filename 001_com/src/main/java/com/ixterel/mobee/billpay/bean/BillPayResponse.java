/*
 * JAXB-bound reply of the billPay operation in the service namespace; only the response code is
 * mandatory.
 */
package com.ixterel.mobee.billpay.bean;

import com.ixterel.mobee.billpay.OnlineBillPay;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Bill payment outcome: responseCode "0" is success, the other codes are the
 * ones listed in PivotAccessStatusCodes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "billPayResponse", namespace = OnlineBillPay.NAMESPACE, propOrder = { "responseCode", "extRefNo", "receiptRef",
		"voucher" })
public class BillPayResponse {

	// The response code is text, so a success check compares it with "0" as a string.
	@XmlElement(required = true)
	protected String responseCode;
	// External reference, receipt reference and voucher are optional and stay null when the reply
	// leaves them out.
	protected String extRefNo;
	protected String receiptRef;
	protected String voucher;

	public String getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(String value) {
		this.responseCode = value;
	}

	public String getExtRefNo() {
		return extRefNo;
	}

	public void setExtRefNo(String value) {
		this.extRefNo = value;
	}

	public String getReceiptRef() {
		return receiptRef;
	}

	public void setReceiptRef(String value) {
		this.receiptRef = value;
	}

	public String getVoucher() {
		return voucher;
	}

	// The voucher is stored exactly as received, with no decoding.
	public void setVoucher(String value) {
		this.voucher = value;
	}
}
