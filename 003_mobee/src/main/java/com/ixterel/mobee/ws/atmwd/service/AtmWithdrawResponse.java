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
 *         &lt;element name="amount" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="senderMobile" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="transactionRefNo" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="status" type="AtmWithdrawalsStatus"/>
 *         &lt;element name="currency" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="statusDesc" type="{http://www.w3.org/2001/XMLSchema}string"/>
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
		"amount",
		"senderMobile",
		"transactionRefNo",
		"status",
		"currency",
		"statusDesc"
})
@XmlRootElement(name = "atmWithdrawResponse")
public class AtmWithdrawResponse {

	// Only status is required. Null elements are left out of the XML, so a failure from the catch
	// block carries only status and statusDesc.
	protected String requestId;
	protected String amount;
	protected String senderMobile;
	// Filled only on the VALIDATE path, from the customer transaction reference of the executed
	// application bean.
	protected String transactionRefNo;
	// validateAuthCode always sets this. It is SUCCESS, or UNSUCCESSFUL for a failed service
	// result, a failed reversal or any exception.
	@XmlElement(required = true)
	protected AtmWithdrawalsStatus status;
	protected String currency;
	// Holds one of three texts: the service result text, the reversal confirmation with mobile and
	// code, or the exception message. The exception message may be null.
	protected String statusDesc;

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
	 * Gets the value of the amount property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAmount() {
		return amount;
	}

	/**
	 * Sets the value of the amount property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAmount(String value) {
		this.amount = value;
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
	 * Gets the value of the transactionRefNo property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTransactionRefNo() {
		return transactionRefNo;
	}

	/**
	 * Sets the value of the transactionRefNo property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTransactionRefNo(String value) {
		this.transactionRefNo = value;
	}

	/**
	 * Gets the value of the status property.
	 * 
	 * @return possible object is {@link AtmWithdrawalsStatus }
	 * 
	 */
	public AtmWithdrawalsStatus getStatus() {
		return status;
	}

	/**
	 * Sets the value of the status property.
	 * 
	 * @param value
	 *            allowed object is {@link AtmWithdrawalsStatus }
	 * 
	 */
	public void setStatus(AtmWithdrawalsStatus value) {
		this.status = value;
	}

	/**
	 * Gets the value of the currency property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCurrency() {
		return currency;
	}

	/**
	 * Sets the value of the currency property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCurrency(String value) {
		this.currency = value;
	}

	/**
	 * Gets the value of the statusDesc property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStatusDesc() {
		return statusDesc;
	}

	/**
	 * Sets the value of the statusDesc property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStatusDesc(String value) {
		this.statusDesc = value;
	}

}
