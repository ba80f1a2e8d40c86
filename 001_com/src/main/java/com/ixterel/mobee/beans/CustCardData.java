package com.ixterel.mobee.beans;

import java.io.Serializable;

/**
 * Debit card details of a customer checked against the card system (FIMI):
 * the account and the last four card digits/PIN given by the customer, the
 * card number and PVV found for them.
 */
public class CustCardData implements Serializable {

	private static final long serialVersionUID = -1872935510372644102L;

	private Long instId;
	private String instCode;
	private String accountNumber;
	private String mobileNumber;
	private String cardLast4Digits;
	/** clear card PIN entered by the customer */
	private String carPin;
	private String cardNumber;
	private String cardPvv;

	public Long getInstId() {
		return instId;
	}

	public void setInstId(Long instId) {
		this.instId = instId;
	}

	public String getInstCode() {
		return instCode;
	}

	public void setInstCode(String instCode) {
		this.instCode = instCode;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public String getCardLast4Digits() {
		return cardLast4Digits;
	}

	public void setCardLast4Digits(String cardLast4Digits) {
		this.cardLast4Digits = cardLast4Digits;
	}

	public String getCarPin() {
		return carPin;
	}

	public void setCarPin(String carPin) {
		this.carPin = carPin;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public String getCardPvv() {
		return cardPvv;
	}

	public void setCardPvv(String cardPvv) {
		this.cardPvv = cardPvv;
	}
}
