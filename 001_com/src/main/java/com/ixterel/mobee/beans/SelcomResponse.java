/*
 * Serializable holder for the fields of a Selcom payment reply, all held as strings. Any field
 * that is never set stays null, so callers must check for null before reading values such as the
 * token or voucher.
 */
package com.ixterel.mobee.beans;

import java.io.Serializable;

/**
 * Selcom utility payment response, filled from the XML-RPC members of the
 * reply by MobeeXMLUtil.
 */
public class SelcomResponse implements Serializable {

	private static final long serialVersionUID = 7412769025630193012L;

	private String transid;
	private String reference;
	private String message;
	private String voucher;
	private String pin;
	private String receipt;
	private String units;
	/**
	 * Token, units, voucher and PIN are optional parts of the reply; which of them appear depends
	 * on the kind of payment.
	 */
	private String token;
	/**
	 * Both the result code and the result text are kept, as strings, so any check against a code
	 * compares text and not a number.
	 */
	private String resultcode;
	private String result;

	public String getTransid() {
		return transid;
	}

	public void setTransid(String transid) {
		this.transid = transid;
	}

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getVoucher() {
		return voucher;
	}

	public void setVoucher(String voucher) {
		this.voucher = voucher;
	}

	public String getPin() {
		return pin;
	}

	public void setPin(String pin) {
		this.pin = pin;
	}

	public String getReceipt() {
		return receipt;
	}

	public void setReceipt(String receipt) {
		this.receipt = receipt;
	}

	public String getUnits() {
		return units;
	}

	public void setUnits(String units) {
		this.units = units;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getResultcode() {
		return resultcode;
	}

	public void setResultcode(String resultcode) {
		this.resultcode = resultcode;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}
}
