/*
 * JAXB-bound request body for the billPay operation, in the same namespace as the service. Each
 * XML element maps to a field, and the element order is fixed by propOrder.
 */
package com.ixterel.mobee.billpay.bean;

import com.ixterel.mobee.billpay.OnlineBillPay;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads and writes the fields directly and ignores the getters and
 * setters; propOrder must name every mapped field, and leaving a new field out of it makes the
 * JAXB context fail to build.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "billPayRequest", namespace = OnlineBillPay.NAMESPACE, propOrder = { "username", "password", "instCode",
		"clientReferenceNo", "billerAggtrCode", "productRef", "consumerRef", "billRef", "amount", "userLanguage" })
public class BillPayRequest {

	// required=true marks the element as mandatory (minOccurs 1) in the generated schema; on its
	// own it does not stop a null value from being sent.
	@XmlElement(required = true)
	protected String username;
	// Username and password travel in the message body with every request, not in a transport
	// header.
	@XmlElement(required = true)
	protected String password;
	@XmlElement(required = true)
	protected String instCode;
	@XmlElement(required = true)
	protected String clientReferenceNo;
	@XmlElement(required = true)
	protected String billerAggtrCode;
	@XmlElement(required = true)
	protected String productRef;
	// Consumer and bill references have no required flag, so either may be left out of the XML.
	protected String consumerRef;
	protected String billRef;
	// BigInteger holds only whole numbers, so an amount with a fractional part cannot be carried
	// in this field.
	@XmlElement(required = true)
	protected BigInteger amount;
	// An optional language hint; when it is null the element is left out.
	protected String userLanguage;

	public String getUsername() {
		return username;
	}

	public void setUsername(String value) {
		this.username = value;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String value) {
		this.password = value;
	}

	public String getInstCode() {
		return instCode;
	}

	public void setInstCode(String value) {
		this.instCode = value;
	}

	public String getClientReferenceNo() {
		return clientReferenceNo;
	}

	public void setClientReferenceNo(String value) {
		this.clientReferenceNo = value;
	}

	public String getBillerAggtrCode() {
		return billerAggtrCode;
	}

	public void setBillerAggtrCode(String value) {
		this.billerAggtrCode = value;
	}

	public String getProductRef() {
		return productRef;
	}

	public void setProductRef(String value) {
		this.productRef = value;
	}

	public String getConsumerRef() {
		return consumerRef;
	}

	public void setConsumerRef(String value) {
		this.consumerRef = value;
	}

	public String getBillRef() {
		return billRef;
	}

	public void setBillRef(String value) {
		this.billRef = value;
	}

	public BigInteger getAmount() {
		return amount;
	}

	public void setAmount(BigInteger value) {
		this.amount = value;
	}

	public String getUserLanguage() {
		return userLanguage;
	}

	public void setUserLanguage(String value) {
		this.userLanguage = value;
	}
}
