/*
 * Serializable holder for credit card data, with every value kept as a String exactly as given.
 * Only the fields that were set carry values; the others stay null, so callers must know whether
 * an instance holds the balance pair or a statement line.
 */
package com.ixterel.mobee.beans;

import java.io.Serializable;

/**
 * Credit card data read from the credit card system: the balance/limit, or
 * one mini statement line.
 */
public class DoCreditCardResp implements Serializable {

	private static final long serialVersionUID = -3427113305623390586L;

	/**
	 * Balance and limit are text, not numbers, so any arithmetic or formatting needs parsing by
	 * the caller first.
	 */
	private String previousBalance;
	private String creditLimit;
	/**
	 * Date and amount of one statement line are plain strings, so no date format or decimal scale
	 * is enforced here.
	 */
	private String tranDate;
	private String tranAmount;
	/**
	 * Merchant name, city and country of the statement line; each may be null when not supplied.
	 */
	private String merchantName;
	private String merchantCity;
	private String merchantCountry;
	/**
	 * The currency is held in two forms side by side; nothing here keeps the code and the
	 * alphabetic code consistent with each other.
	 */
	private String currencyCode;
	private String currencyAlphaCode;

	public String getPreviousBalance() {
		return previousBalance;
	}

	public void setPreviousBalance(String previousBalance) {
		this.previousBalance = previousBalance;
	}

	public String getCreditLimit() {
		return creditLimit;
	}

	public void setCreditLimit(String creditLimit) {
		this.creditLimit = creditLimit;
	}

	public String getTranDate() {
		return tranDate;
	}

	public void setTranDate(String tranDate) {
		this.tranDate = tranDate;
	}

	public String getTranAmount() {
		return tranAmount;
	}

	public void setTranAmount(String tranAmount) {
		this.tranAmount = tranAmount;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public String getMerchantCity() {
		return merchantCity;
	}

	public void setMerchantCity(String merchantCity) {
		this.merchantCity = merchantCity;
	}

	public String getMerchantCountry() {
		return merchantCountry;
	}

	public void setMerchantCountry(String merchantCountry) {
		this.merchantCountry = merchantCountry;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getCurrencyAlphaCode() {
		return currencyAlphaCode;
	}

	public void setCurrencyAlphaCode(String currencyAlphaCode) {
		this.currencyAlphaCode = currencyAlphaCode;
	}
}
