/*
 * Groups the eleven text fields that describe one tax payment: the origin, type and center numbers
 * with their descriptions, the declaration id, eTax number, tin, currency, payer name and
 * assessment number. The only constructor takes all eleven values in one call, and setters can
 * replace any of them afterwards. DoBillPayment holds an instance of this class as its tax
 * details.
 */
package com.ixterel.mobee.beans;

import java.io.Serializable;

public class DoTaxDetailsBean implements Serializable{
	
	/**
	 * The serial version is fixed, so deserialization doesn't depend on a version computed from
	 * the class shape. Edits to the class must keep the stored form compatible or change this
	 * value.
	 */
	private static final long serialVersionUID = -760512962722187706L;

	private String originNumber;
	
	private String typeNumber;
	
	private String declarationUniqueID;
	
	private String eTaxNumber;
	
	private String tin;
	
	private String currency;
	
	private String payerName;
	
	private String typeDesc;
	
	private String centerDesc;
	
	private String assessmentNumber;
	
	private String centerNumber;
	
	

	/**
	 * There is no no-argument constructor, so every instance needs all eleven values. Each
	 * parameter is a String, so the compiler can't catch two arguments passed in the wrong order.
	 */
	public DoTaxDetailsBean(String originNumber, String typeNumber,
			String declarationUniqueID, String eTaxNumber, String tin,
			String currency, String payerName, String typeDesc,
			String centerDesc, String assessmentNumber, String centerNumber) {
		super();
		this.originNumber = originNumber;
		this.typeNumber = typeNumber;
		this.declarationUniqueID = declarationUniqueID;
		this.eTaxNumber = eTaxNumber;
		this.tin = tin;
		this.currency = currency;
		this.payerName = payerName;
		this.typeDesc = typeDesc;
		this.centerDesc = centerDesc;
		this.assessmentNumber = assessmentNumber;
		this.centerNumber = centerNumber;
	}

	public String getOriginNumber() {
		return originNumber;
	}

	public void setOriginNumber(String originNumber) {
		this.originNumber = originNumber;
	}

	public String getTypeNumber() {
		return typeNumber;
	}

	public void setTypeNumber(String typeNumber) {
		this.typeNumber = typeNumber;
	}

	public String getDeclarationUniqueID() {
		return declarationUniqueID;
	}

	public void setDeclarationUniqueID(String declarationUniqueID) {
		this.declarationUniqueID = declarationUniqueID;
	}

	/**
	 * The E is uppercase in the accessor names, so JavaBeans introspection reports the property as
	 * ETaxNumber rather than eTaxNumber.
	 */
	public String getETaxNumber() {
		return eTaxNumber;
	}

	public void setETaxNumber(String eTaxNumber) {
		this.eTaxNumber = eTaxNumber;
	}

	public String getTin() {
		return tin;
	}

	public void setTin(String tin) {
		this.tin = tin;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getPayerName() {
		return payerName;
	}

	public void setPayerName(String payerName) {
		this.payerName = payerName;
	}

	public String getTypeDesc() {
		return typeDesc;
	}

	public void setTypeDesc(String typeDesc) {
		this.typeDesc = typeDesc;
	}

	public String getCenterDesc() {
		return centerDesc;
	}

	public void setCenterDesc(String centerDesc) {
		this.centerDesc = centerDesc;
	}

	public String getAssessmentNumber() {
		return assessmentNumber;
	}

	public void setAssessmentNumber(String assessmentNumber) {
		this.assessmentNumber = assessmentNumber;
	}

	public String getCenterNumber() {
		return centerNumber;
	}

	public void setCenterNumber(String centerNumber) {
		this.centerNumber = centerNumber;
	}
	
}
