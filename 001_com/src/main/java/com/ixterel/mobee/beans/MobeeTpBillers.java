/*
 * Holds one biller's details as a serializable bean: name, code, amount, a relation ID, four
 * yes/no flags and a map of extra text parameters. It has no logic beyond accessors and a toString
 * that prints every field.
 */
package com.ixterel.mobee.beans;

import java.io.Serializable;
import java.util.Map;

public class MobeeTpBillers implements Serializable{

	private String billerName;
	private String billerCode;
	/**
	 * Kept as text; no parsing or range check happens here.
	 */
	private String billerAmount;
	private String billerRelationId;
	/**
	 * The four flags are primitives, so each is false until set.
	 */
	private boolean custMobileReq;
	private boolean nameValidationBill;
	private boolean presentBill;
	private boolean notificationBill;
	/**
	 * The setter keeps the caller's map object itself and the getter returns it, so changes made
	 * by either side are seen by both.
	 */
	private Map<String, String> paramMap;
	
	
	/**
	 * Prints paramMap through its own toString, so its entries appear inline, or null when no map
	 * is set.
	 */
	@Override
	public String toString() {
		return "MobeeTpBillers [billerName=" + billerName + ", billerCode="
				+ billerCode + ", billerAmount=" + billerAmount
				+ ", billerRelationId=" + billerRelationId
				+ ", custMobileReq=" + custMobileReq
				+ ", nameValidationBill=" + nameValidationBill
				+ ", presentBill=" + presentBill + ", notificationBill="
				+ notificationBill + ", paramMap=" + paramMap + "]";
	}
	public String getBillerName() {
		return billerName;
	}
	public void setBillerName(String billerName) {
		this.billerName = billerName;
	}
	public String getBillerCode() {
		return billerCode;
	}
	public void setBillerCode(String billerCode) {
		this.billerCode = billerCode;
	}
	public String getBillerAmount() {
		return billerAmount;
	}
	public void setBillerAmount(String billerAmount) {
		this.billerAmount = billerAmount;
	}
	public String getBillerRelationId() {
		return billerRelationId;
	}
	public void setBillerRelationId(String billerRelationId) {
		this.billerRelationId = billerRelationId;
	}
	public boolean isCustMobileReq() {
		return custMobileReq;
	}
	public void setCustMobileReq(boolean custMobileReq) {
		this.custMobileReq = custMobileReq;
	}
	public Map<String, String> getParamMap() {
		return paramMap;
	}
	public void setParamMap(Map<String, String> paramMap) {
		this.paramMap = paramMap;
	}
	public boolean isPresentBill() {
		return presentBill;
	}
	public void setPresentBill(boolean presentBill) {
		this.presentBill = presentBill;
	}
	public boolean isNameValidationBill() {
		return nameValidationBill;
	}
	public void setNameValidationBill(boolean nameValidationBill) {
		this.nameValidationBill = nameValidationBill;
	}
	public boolean isNotificationBill() {
		return notificationBill;
	}
	public void setNotificationBill(boolean notificationBill) {
		this.notificationBill = notificationBill;
	}
}
