/*
 * Carries the details of one airtime request between layers. Every constructor sets benfiMobile.
 * The telco, voucher, pinless reference and operator fields are optional and filled through
 * setters. The class holds no logic and stores and returns values as given, with no checks for
 * null or format.
 */
package com.ixterel.mobee.beans;

import java.io.Serializable;

public class DoAirtimeBean implements Serializable{

	private String benfiMobile;
	
	private String voucherNo;
	
	private String nextVoucherValue;

	private Long telcoId;

	private String telcoAccountNumber;

	private String pinlessRefNo;

	private String operatorName;

	public String getTelcoAccountNumber() {
		return telcoAccountNumber;
	}

	public void setTelcoAccountNumber(String telcoAccountNumber) {
		this.telcoAccountNumber = telcoAccountNumber;
	}

	public String getPinlessRefNo() {
		return pinlessRefNo;
	}

	public void setPinlessRefNo(String pinlessRefNo) {
		this.pinlessRefNo = pinlessRefNo;
	}

	public Long getTelcoId() {
		return telcoId;
	}

	public void setTelcoId(Long telcoId) {
		this.telcoId = telcoId;
	}

	public DoAirtimeBean(String benfiMobile) {
		super();
		this.benfiMobile = benfiMobile;
	}

	public String getBenfiMobile() {
		return benfiMobile;
	}

	public void setBenfiMobile(String benfiMobile) {
		this.benfiMobile = benfiMobile;
	}

	public String getVoucherNo() {
		return voucherNo;
	}

	public String getOperatorName() {
		return operatorName;
	}
	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}
	public void setVoucherNo(String voucherNo) {
		this.voucherNo = voucherNo;
	}
	public String getNextVoucherValue() {
		return nextVoucherValue;
	}
	public void setNextVoucherValue(String nextVoucherValue) {
		this.nextVoucherValue = nextVoucherValue;
	}
	/**
	 * This constructor is overloaded with the (String, String) constructor below. A call that
	 * passes a bare null as the second argument therefore won't compile, because it is ambiguous;
	 * cast the null to Long or String to pick one.
	 */
	public DoAirtimeBean(String benfiMobile, Long telcoId) {
		super();
		this.benfiMobile = benfiMobile;
		this.telcoId = telcoId;
	}
	
	public DoAirtimeBean(String benfiMobile, String operatorName) {
		super();
		this.benfiMobile = benfiMobile;
		this.operatorName = operatorName;
	}
	
}
