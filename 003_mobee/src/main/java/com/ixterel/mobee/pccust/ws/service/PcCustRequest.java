/*
 * Carries the pcCustRequest body: client credentials, request metadata, the card and mobile
 * numbers that locate a customer, and the service to run. JAXB binds the fields directly, so the
 * accessors play no part in binding. propOrder fixes the order of the XML elements.
 */
package com.ixterel.mobee.pccust.ws.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for pcCustRequest complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pcCustRequest", propOrder = { "clientId", "passkey", "requestId", "timestamp", "cardNumber", "transactionRefNum", "nationalId", "mobileNumber", "custName", "service" })
public class PcCustRequest
{

	// Compared together with passkey against fixed values before any other check runs.
	@XmlElement(required = true)
	protected String clientId;

	@XmlElement(required = true)
	protected String passkey;

	@XmlElement(required = true)
	protected String requestId;

	@XmlElement(required = true)
	protected String timestamp;

	// The handler rejects null here, and the value is masked before it is logged.
	@XmlElement(required = true)
	protected String cardNumber;

	// The handler requires this to be non-null and non-empty.
	@XmlElement(required = true)
	protected String transactionRefNum;

	// Copied into the deleted-customer record on DELETE; it is not validated.
	@XmlElement(required = true)
	protected String nationalId;

	@XmlElement(required = true)
	protected String mobileNumber;

	// The only element not marked required; on UPDATE, a null value leaves the stored name
	// unchanged.
	protected String custName;

	// Selects UPDATE or DELETE; a null value ends in the invalid-details response.
	@XmlElement(required = true)
	protected Servcie service;

	public String getClientId()
	{
		return clientId;
	}

	public void setClientId(String value)
	{
		this.clientId = value;
	}

	public String getPasskey()
	{
		return passkey;
	}

	public void setPasskey(String value)
	{
		this.passkey = value;
	}

	public String getRequestId()
	{
		return requestId;
	}

	public void setRequestId(String value)
	{
		this.requestId = value;
	}

	public String getTimestamp()
	{
		return timestamp;
	}

	public void setTimestamp(String value)
	{
		this.timestamp = value;
	}


	public String getCardNumber()
	{
		return cardNumber;
	}

	public void setCardNumber(String cardNumber)
	{
		this.cardNumber = cardNumber;
	}

	public String getTransactionRefNum()
	{
		return transactionRefNum;
	}

	public void setTransactionRefNum(String transactionRefNum)
	{
		this.transactionRefNum = transactionRefNum;
	}

	public String getNationalId()
	{
		return nationalId;
	}

	public void setNationalId(String nationalId)
	{
		this.nationalId = nationalId;
	}

	public String getMobileNumber()
	{
		return mobileNumber;
	}

	public void setMobileNumber(String value)
	{
		this.mobileNumber = value;
	}

	public String getCustName()
	{
		return custName;
	}

	public void setCustName(String value)
	{
		this.custName = value;
	}

	public Servcie getService()
	{
		return service;
	}

	public void setService(Servcie value)
	{
		this.service = value;
	}

}
