/*
 * One name and value pair of a loyalty request, bound by JAXB to the XML type param in Register's
 * namespace; LoyaltyRegistration holds a list of these.
 */
package com.ixterel.mobee.loyalty.registration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB reads and writes the fields directly, not the accessors, and propOrder writes paramName
 * before paramValue.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "param", namespace = Register.NAMESPACE, propOrder = { "paramName", "paramValue" })
public class Param {

	// Only paramName is marked required for the schema; paramValue carries no such mark.
	@XmlElement(required = true)
	protected String paramName;
	protected String paramValue;

	public String getParamName() {
		return paramName;
	}

	public void setParamName(String value) {
		this.paramName = value;
	}

	public String getParamValue() {
		return paramValue;
	}

	public void setParamValue(String value) {
		this.paramValue = value;
	}
}
