package com.ixterel.mobee.channel.util.data;

import java.io.Serializable;

/**
 * Serializable without a serialVersionUID, so the JVM derives one from the class shape. Adding,
 * removing or renaming a member changes it, and older serialized copies then fail with
 * InvalidClassException. With no constructor declared, all fields start null.
 */
public class DoMobeeCustTpBiller implements Serializable{

	private String aliasName;
	private String billerName;
	private String billerCode;
	private String billerRefId;
	private String billingCustomerName;
	private String remarks;

	/**
	 * @return the aliasName
	 */
	public String getAliasName() {
		return aliasName;
	}
	/**
	 * @param aliasName the aliasName to set
	 */
	public void setAliasName(String aliasName) {
		this.aliasName = aliasName;
	}
	/**
	 * @return the billerName
	 */
	public String getBillerName() {
		return billerName;
	}
	/**
	 * @param billerName the billerName to set
	 */
	public void setBillerName(String billerName) {
		this.billerName = billerName;
	}
	/**
	 * @return the billerCode
	 */
	public String getBillerCode() {
		return billerCode;
	}
	/**
	 * @param billerCode the billerCode to set
	 */
	public void setBillerCode(String billerCode) {
		this.billerCode = billerCode;
	}
	/**
	 * @return the billerRefId
	 */
	public String getBillerRefId() {
		return billerRefId;
	}
	/**
	 * @param billerRefId the billerRefId to set
	 */
	public void setBillerRefId(String billerRefId) {
		this.billerRefId = billerRefId;
	}
	/**
	 * @return the billingCustomerName
	 */
	public String getBillingCustomerName() {
		return billingCustomerName;
	}
	/**
	 * @param billingCustomerName the billingCustomerName to set
	 */
	public void setBillingCustomerName(String billingCustomerName) {
		this.billingCustomerName = billingCustomerName;
	}
	/**
	 * @return the remarks
	 */
	public String getRemarks() {
		return remarks;
	}
	/**
	 * @param remarks the remarks to set
	 */
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
}
