/*
 * A JAXB-bound result of the loyalty call. It binds directly to its fields because access is
 * FIELD, and it marshals the status code before the optional description.
 */
package com.ixterel.mobee.loyalty.registration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Loyalty answer: statusCode "0200" is success; "0212"-"0218" and "0294" are
 * in progress, already registered or failed (see MobeeLoyaltyProcessor).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "response", namespace = Register.NAMESPACE, propOrder = { "statusCode", "statusDesc" })
public class Response {

	// required affects only the generated schema. Unmarshalling without validation does not reject
	// a missing element, so a caller can still get null here.
	@XmlElement(required = true)
	protected String statusCode;
	// Optional. It stays null when the element is absent.
	protected String statusDesc;

	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String value) {
		this.statusCode = value;
	}

	public String getStatusDesc() {
		return statusDesc;
	}

	public void setStatusDesc(String value) {
		this.statusDesc = value;
	}
}
