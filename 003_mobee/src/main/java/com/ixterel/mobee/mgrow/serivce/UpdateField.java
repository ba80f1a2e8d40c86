/*
 * Names two kinds of field change, each written and read on the wire as its own constant name.
 */
package com.ixterel.mobee.mgrow.serivce;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "updateField")
@XmlEnum
public enum UpdateField {

    CHANGE_NAME,
    CHANGE_MOBILE;

    public String value() {
        return name();
    }

    public static UpdateField fromValue(String v) {
        return valueOf(v);
    }

}
