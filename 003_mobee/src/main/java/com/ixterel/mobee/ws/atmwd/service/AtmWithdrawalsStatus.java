package com.ixterel.mobee.ws.atmwd.service;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for AtmWithdrawalsStatus.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="AtmWithdrawalsStatus">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="SUCCESS"/>
 *     &lt;enumeration value="UNSUCCESSFUL"/>
 *     &lt;enumeration value="INVALID-REQUEST"/>
 *     &lt;enumeration value="INVALID-PARAMETERS"/>
 *     &lt;enumeration value="FAILED"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "AtmWithdrawalsStatus")
@XmlEnum
public enum AtmWithdrawalsStatus {

	SUCCESS("SUCCESS"),
	UNSUCCESSFUL("UNSUCCESSFUL"),
	/**
	 * Hyphenated XML values are not valid Java names. Without the annotation JAXB would expect
	 * "INVALID_REQUEST".
	 */
	@XmlEnumValue("INVALID-REQUEST")
	INVALID_REQUEST("INVALID-REQUEST"),
	@XmlEnumValue("INVALID-PARAMETERS")
	INVALID_PARAMETERS("INVALID-PARAMETERS"),
	FAILED("FAILED");
	private final String value;

	AtmWithdrawalsStatus(String v) {
		this.value = v;
	}

	public String value() {
		return this.value;
	}

	/**
	 * Matches the XML spelling, so "INVALID-REQUEST" works and "INVALID_REQUEST" does not. Unknown
	 * or null input throws IllegalArgumentException.
	 */
	public static AtmWithdrawalsStatus fromValue(String v) {
		for (AtmWithdrawalsStatus c : AtmWithdrawalsStatus.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
