package com.ixterel.mobee.ws.atmwd.service;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ServiceType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="ServiceType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="CUSTOMERS"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ServiceType")
@XmlEnum
public enum ServiceType {

    /**
     * The only value the schema allows.
     */
    CUSTOMERS;

    public String value() {
	return name();
    }

    /**
     * Same rules as valueOf: case-sensitive, and it throws on unknown text or null.
     */
    public static ServiceType fromValue(String v) {
	return valueOf(v);
    }

}
