package com.ixterel.mobee.ws.atmwd.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="requestId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="clientId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="passkey" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="timestamp" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="requestedOn" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="withdrawalCode" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="senderMobile" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="requestType" type="RequestType"/>
 *         &lt;element name="serviceType" type="ServiceType"/>
 *         &lt;element name="terminalId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="networkId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"requestId",
		"clientId",
		"passkey",
		"timestamp",
		"requestedOn",
		"withdrawalCode",
		"senderMobile",
		"requestType",
		"serviceType",
		"terminalId",
		"networkId"
})
@XmlRootElement(name = "atmWithdrawRequest")
public class AtmWithdrawRequest {

	// All eleven elements are declared required and propOrder fixes their order on the wire. JAXB
	// does not enforce required while unmarshalling, so a missing element arrives as null;
	// validateInputParams checks the mandatory ones.
	@XmlElement(required = true)
	protected String requestId;
	@XmlElement(required = true)
	protected String clientId;
	// Compared with the client's stored password in validateInputParams. It is printed there only
	// as "****".
	@XmlElement(required = true)
	protected String passkey;
	// timestamp and requestedOn are plain strings with no format check. They are printed in the
	// request trace and not otherwise read by the service.
	@XmlElement(required = true)
	protected String timestamp;
	@XmlElement(required = true)
	protected String requestedOn;
	// Passed as the authorization code. It is the first service parameter on VALIDATE and the
	// lookup key on REVERSAL, and it is masked when printed.
	@XmlElement(required = true)
	protected String withdrawalCode;
	@XmlElement(required = true)
	protected String senderMobile;
	// Picks the VALIDATE or REVERSAL path. A null value is rejected as a missing mandatory
	// parameter before dispatch.
	@XmlElement(required = true)
	protected RequestType requestType;
	// Not in the mandatory check, so a null serviceType passes validation. It does not affect
	// routing.
	@XmlElement(required = true)
	protected ServiceType serviceType;
	// Not in the mandatory check. A null terminalId is carried through as the cash-out terminal.
	@XmlElement(required = true)
	protected String terminalId;
	// Mandatory. It is also set as the agent code of the application bean.
	@XmlElement(required = true)
	protected String networkId;

	/**
	 * Gets the value of the requestId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRequestId() {
		return requestId;
	}

	/**
	 * Sets the value of the requestId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRequestId(String value) {
		this.requestId = value;
	}

	/**
	 * Gets the value of the clientId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getClientId() {
		return clientId;
	}

	/**
	 * Sets the value of the clientId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setClientId(String value) {
		this.clientId = value;
	}

	/**
	 * Gets the value of the passkey property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPasskey() {
		return passkey;
	}

	/**
	 * Sets the value of the passkey property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPasskey(String value) {
		this.passkey = value;
	}

	/**
	 * Gets the value of the timestamp property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTimestamp() {
		return timestamp;
	}

	/**
	 * Sets the value of the timestamp property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTimestamp(String value) {
		this.timestamp = value;
	}

	/**
	 * Gets the value of the requestedOn property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRequestedOn() {
		return requestedOn;
	}

	/**
	 * Sets the value of the requestedOn property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRequestedOn(String value) {
		this.requestedOn = value;
	}

	/**
	 * Gets the value of the withdrawalCode property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getWithdrawalCode() {
		return withdrawalCode;
	}

	/**
	 * Sets the value of the withdrawalCode property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setWithdrawalCode(String value) {
		this.withdrawalCode = value;
	}

	/**
	 * Gets the value of the senderMobile property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSenderMobile() {
		return senderMobile;
	}

	/**
	 * Sets the value of the senderMobile property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSenderMobile(String value) {
		this.senderMobile = value;
	}

	/**
	 * Gets the value of the requestType property.
	 * 
	 * @return possible object is {@link RequestType }
	 * 
	 */
	public RequestType getRequestType() {
		return requestType;
	}

	/**
	 * Sets the value of the requestType property.
	 * 
	 * @param value
	 *            allowed object is {@link RequestType }
	 * 
	 */
	public void setRequestType(RequestType value) {
		this.requestType = value;
	}

	/**
	 * Gets the value of the serviceType property.
	 * 
	 * @return possible object is {@link ServiceType }
	 * 
	 */
	public ServiceType getServiceType() {
		return serviceType;
	}

	/**
	 * Sets the value of the serviceType property.
	 * 
	 * @param value
	 *            allowed object is {@link ServiceType }
	 * 
	 */
	public void setServiceType(ServiceType value) {
		this.serviceType = value;
	}

	/**
	 * Gets the value of the terminalId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTerminalId() {
		return terminalId;
	}

	/**
	 * Sets the value of the terminalId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTerminalId(String value) {
		this.terminalId = value;
	}

	/**
	 * Gets the value of the networkId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNetworkId() {
		return networkId;
	}

	/**
	 * Sets the value of the networkId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNetworkId(String value) {
		this.networkId = value;
	}

}
