package com.ixterel.mobee.mgrow.serivce;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for updateReq complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateReq", propOrder = { "clientId", "passkey", "requestId", "timestamp", "mobileNumber", "dealerCode", "userName", "updateField" })
public class UpdateReq
{

	// Fields are bound directly (XmlAccessType.FIELD), and propOrder fixes the element order on
	// the wire. Renaming a field renames its XML element unless an explicit name is added.
	@XmlElement(required = true)
	protected String clientId;

	// required = true only marks the element mandatory in a generated schema. Unmarshalling a
	// document that lacks it still succeeds and leaves the field null.
	@XmlElement(required = true)
	protected String passkey;

	@XmlElement(required = true)
	protected String requestId;

	@XmlElement(required = true)
	protected String timestamp;

	@XmlElement(required = true)
	protected String mobileNumber;

	@XmlElement(required = true)
	protected String dealerCode;

	@XmlElement(required = true)
	protected String userName;

	// updateField is the only element typed with a class of this package rather than String, so it
	// nests its own child elements.
	@XmlElement(required = true)
	protected UpdateField updateField;

	/**
	 * Gets the value of the clientId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getClientId()
	{
		// Binding uses the fields, so these accessors play no part in marshalling. They exist only
		// for callers.
		return clientId;
	}

	/**
	 * Sets the value of the clientId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setClientId(String value)
	{
		this.clientId = value;
	}

	/**
	 * Gets the value of the passkey property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPasskey()
	{
		return passkey;
	}

	/**
	 * Sets the value of the passkey property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPasskey(String value)
	{
		this.passkey = value;
	}

	/**
	 * Gets the value of the requestId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRequestId()
	{
		return requestId;
	}

	/**
	 * Sets the value of the requestId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRequestId(String value)
	{
		this.requestId = value;
	}

	/**
	 * Gets the value of the timestamp property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTimestamp()
	{
		return timestamp;
	}

	/**
	 * Sets the value of the timestamp property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTimestamp(String value)
	{
		this.timestamp = value;
	}

	/**
	 * Gets the value of the mobileNumber property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMobileNumber()
	{
		return mobileNumber;
	}

	/**
	 * Sets the value of the mobileNumber property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMobileNumber(String value)
	{
		this.mobileNumber = value;
	}

	/**
	 * Gets the value of the dealerCode property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDealerCode()
	{
		return dealerCode;
	}

	/**
	 * Sets the value of the dealerCode property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDealerCode(String value)
	{
		this.dealerCode = value;
	}

	/**
	 * Gets the value of the userName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUserName()
	{
		return userName;
	}

	/**
	 * Sets the value of the userName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUserName(String value)
	{
		this.userName = value;
	}

	public UpdateField getUpdateField()
	{
		return updateField;
	}

	public void setUpdateField(UpdateField updateField)
	{
		this.updateField = updateField;
	}

}
