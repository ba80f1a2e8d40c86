/*
 * Enumerates the possible outcomes of a registration, each tied to the exact text used in XML.
 * fromValue maps that text back to a constant.
 */
package com.ixterel.mobee.ext.ws.customer;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CustRegRespCode")
@XmlEnum
public enum CustRegRespCode {

    /**
     * SUCCESS needs no XmlEnumValue because its name already matches its text. The other constants
     * need one because their XML text contains hyphens.
     */
    SUCCESS("SUCCESS"),
    @XmlEnumValue("ALREADY-REGISTERED")
    ALREADY_REGISTERED("ALREADY-REGISTERED"),
    @XmlEnumValue("INVALID-DETAILS")
    INVALID_DETAILS("INVALID-DETAILS"),
    @XmlEnumValue("OTHER-ERROR")
    OTHER_ERROR("OTHER-ERROR");
    private final String value;

    CustRegRespCode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Performs a linear, case-sensitive exact match. For example, "INVALID-DETAILS" returns
     * INVALID_DETAILS, while "INVALID_DETAILS" or null match no constant and throw
     * IllegalArgumentException.
     */
    public static CustRegRespCode fromValue(String v) {
        for (CustRegRespCode c : CustRegRespCode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
