/*
 * Carries the pcCustResponse body returned for every call. Handled outcomes echo requestId and
 * mobileNumber, while failure responses set only responseCode and responseDesc.
 */
package com.ixterel.mobee.pccust.ws.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for pcCustResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pcCustResponse", propOrder = { "requestId", "mobileNumber", "responseCode", "responseDesc" })
public class PcCustResponse
{

	@XmlElement(required = true)
	protected String requestId;

	@XmlElement(required = true)
	protected String mobileNumber;

	// The handler sets SUCCESS, FAILED for an already-updated customer, or INVALID_REQ_DETAILS.
	@XmlElement(required = true)
	protected ResponseStatus responseCode;

	@XmlElement(required = true)
	protected String responseDesc;

	public String getRequestId()
	{
		return requestId;
	}

	public void setRequestId(String value)
	{
		this.requestId = value;
	}

	public String getMobileNumber()
	{
		return mobileNumber;
	}

	public void setMobileNumber(String value)
	{
		this.mobileNumber = value;
	}

	public ResponseStatus getResponseCode()
	{
		return responseCode;
	}

	public void setResponseCode(ResponseStatus value)
	{
		this.responseCode = value;
	}

	public String getResponseDesc()
	{
		return responseDesc;
	}

	public void setResponseDesc(String value)
	{
		this.responseDesc = value;
	}

}
