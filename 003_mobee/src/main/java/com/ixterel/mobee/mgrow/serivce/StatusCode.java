/*
 * Lists the outcome codes sent in response documents, each carried on the wire as its hyphenated
 * string.
 */
package com.ixterel.mobee.mgrow.serivce;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "statusCode")
@XmlEnum
public enum StatusCode {

    SUCCESS("SUCCESS"),
    @XmlEnumValue("DUPLICATE-REQUEST")
    DUPLICATE_REQUEST("DUPLICATE-REQUEST"),
    FAILED("FAILED"),
    @XmlEnumValue("INVALID-REQ-DETAILS")
    INVALID_REQ_DETAILS("INVALID-REQ-DETAILS"),
    @XmlEnumValue("ACCOUNT-NOT-FOUND")
    ACCOUNT_NOT_FOUND("ACCOUNT-NOT-FOUND"),
    @XmlEnumValue("INVALID-CLIENT")
    INVALID_CLIENT("INVALID-CLIENT");
    private final String value;

    StatusCode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants in order and matches the wire string exactly and case-sensitively. So
     * "INVALID-REQ-DETAILS" matches, while "INVALID_REQ_DETAILS" or null throws
     * IllegalArgumentException.
     */
    public static StatusCode fromValue(String v) {
        for (StatusCode c: StatusCode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
