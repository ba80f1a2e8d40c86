/*
 * Carries one top-up call as the JAXB-bound body of the SOAP request: credentials, account type,
 * institution, country, client reference, telco, amount and target number. The setters fill it,
 * and JAXB writes its fields in propOrder.
 */
package com.ixterel.mobee.topup.bean;

import com.ixterel.mobee.topup.OnlineTopUp;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB bind the fields directly rather than the accessors; propOrder fixes the
 * order of the elements in the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "topUpRequest", namespace = OnlineTopUp.NAMESPACE, propOrder = { "username", "password", "msisdnType", "instCode",
		"country", "clientReferenceNo", "telco", "topUpValue", "msisdn" })
public class TopUpRequest {

	// required = true marks each element as mandatory in the schema JAXB generates for this type.
	@XmlElement(required = true)
	protected String username;
	@XmlElement(required = true)
	protected String password;
	// Typed by the MsisdnType enum, so PREPAID is the only value that can be bound.
	@XmlElement(required = true)
	protected MsisdnType msisdnType;
	@XmlElement(required = true)
	protected String instCode;
	@XmlElement(required = true)
	protected String country;
	@XmlElement(required = true)
	protected String clientReferenceNo;
	@XmlElement(required = true)
	protected String telco;
	// BigInteger maps to xs:integer, a whole number of any size, so the amount carries no
	// fractional part.
	@XmlElement(required = true)
	protected BigInteger topUpValue;
	@XmlElement(required = true)
	protected String msisdn;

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

	public MsisdnType getMsisdnType() {
		return msisdnType;
	}

	public void setMsisdnType(MsisdnType value) {
		this.msisdnType = value;
	}

	public String getInstCode() {
		return instCode;
	}

	public void setInstCode(String value) {
		this.instCode = value;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String value) {
		this.country = value;
	}

	public String getClientReferenceNo() {
		return clientReferenceNo;
	}

	public void setClientReferenceNo(String value) {
		this.clientReferenceNo = value;
	}

	public String getTelco() {
		return telco;
	}

	public void setTelco(String value) {
		this.telco = value;
	}

	public BigInteger getTopUpValue() {
		return topUpValue;
	}

	public void setTopUpValue(BigInteger value) {
		this.topUpValue = value;
	}

	public String getMsisdn() {
		return msisdn;
	}

	public void setMsisdn(String value) {
		this.msisdn = value;
	}
}
