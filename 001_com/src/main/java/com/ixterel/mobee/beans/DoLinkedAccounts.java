/*
 * Serializable holder for a linked account chosen by short name: the short name is fixed at
 * construction, and the account number and card expiry are filled in later.
 */
package com.ixterel.mobee.beans;

import java.io.Serializable;

/**
 * Card/loan account linked to a customer that a service works on, chosen by
 * its short name.
 */
public class DoLinkedAccounts implements Serializable {

	private static final long serialVersionUID = 4707745431955118026L;

	private String shortName;
	private String accountNumber;
	private String cardExpiry;

	/**
	 * The short name is the only constructor argument, so account number and expiry start null
	 * until set.
	 */
	public DoLinkedAccounts(String shortName) {
		this.shortName = shortName;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getCardExpiry() {
		return cardExpiry;
	}

	/**
	 * The expiry is stored as free text; no format is checked.
	 */
	public void setCardExpiry(String cardExpiry) {
		this.cardExpiry = cardExpiry;
	}
}
