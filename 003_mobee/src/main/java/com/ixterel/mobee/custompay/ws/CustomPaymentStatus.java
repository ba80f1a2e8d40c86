/*
 * Lists the outcomes of a custom payment call; each XML value is the constant name, and fromValue
 * throws IllegalArgumentException for any other non-null string.
 */
package com.ixterel.mobee.custompay.ws;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CustomPaymentStatus")
@XmlEnum
public enum CustomPaymentStatus {

	SUCCESS, FAILED,DUPLICATE;

	public String value() {
		return name();
	}

	public static CustomPaymentStatus fromValue(String v) {
		return valueOf(v);
	}

}
