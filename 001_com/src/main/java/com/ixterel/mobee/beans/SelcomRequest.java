/*
 * Serializable holder for the fields of one Selcom payment request, all held as strings. A
 * template reaches each value through its getter, so $mobee.amount reads getAmount().
 */
package com.ixterel.mobee.beans;

import java.io.Serializable;

/**
 * Selcom utility payment request; rendered to XML by MobeeVelocityEngine
 * (the template sees it as <code>$mobee</code>).
 */
public class SelcomRequest implements Serializable {

	private static final long serialVersionUID = -4151223963201874003L;

	/**
	 * Renaming a getter changes the name a template must use, and a template reference with no
	 * matching getter stays unresolved.
	 */
	private String vendor;
	/**
	 * The vendor PIN is held as plain text and ends up in whatever the template renders.
	 */
	private String pin;
	/**
	 * The amount is a string, so it is rendered exactly as set, with no numeric formatting.
	 */
	private String amount;
	private String transid;
	private String utilitycode;
	private String utilityref;
	private String msisdn;

	public String getVendor() {
		return vendor;
	}

	public void setVendor(String vendor) {
		this.vendor = vendor;
	}

	public String getPin() {
		return pin;
	}

	public void setPin(String pin) {
		this.pin = pin;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getTransid() {
		return transid;
	}

	public void setTransid(String transid) {
		this.transid = transid;
	}

	public String getUtilitycode() {
		return utilitycode;
	}

	public void setUtilitycode(String utilitycode) {
		this.utilitycode = utilitycode;
	}

	public String getUtilityref() {
		return utilityref;
	}

	public void setUtilityref(String utilityref) {
		this.utilityref = utilityref;
	}

	public String getMsisdn() {
		return msisdn;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}
}
