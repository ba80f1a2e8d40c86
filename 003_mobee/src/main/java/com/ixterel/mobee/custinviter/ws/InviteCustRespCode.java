/*
 * Lists the possible outcomes of an inviter-data lookup and maps each one to the hyphenated text
 * used in XML.
 */
package com.ixterel.mobee.custinviter.ws;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "InviteCustRespCode")
@XmlEnum
public enum InviteCustRespCode {
	/**
	 * SUCCESS and ERROR have no XmlEnumValue, so JAXB uses the constant name, which equals their
	 * value.
	 */
	SUCCESS("SUCCESS"),
    @XmlEnumValue("INVITER-DATA-NOT-FOUND")
    INVITER_DATA_NOT_FOUND("INVITER-DATA-NOT-FOUND"),
    @XmlEnumValue("INVALID-DETAILS")
    INVALID_DETAILS("INVALID-DETAILS"),
    ERROR("ERROR"),
    @XmlEnumValue("CUST-DATA-NOT-FOUND")
    CUST_DATA_NOT_FOUND("CUST-DATA-NOT-FOUND");

    private final String value;

    InviteCustRespCode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Looks for a constant whose value matches exactly, including case; an unknown or null string
     * raises IllegalArgumentException, so "INVALID_DETAILS" fails because the value uses a hyphen.
     */
    public static InviteCustRespCode fromValue(String v) {
        for (InviteCustRespCode c: InviteCustRespCode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
