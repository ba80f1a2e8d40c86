/*
 * Enumerates the two user kinds carried in XML; each constant is written and read as its own name.
 */
package com.ixterel.mobee.mgrow.serivce;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for userType.
 * 
 */
@XmlType(name = "userType")
@XmlEnum
public enum UserType
{

	DEALER, TRADER;

	public String value()
	{
		return name();
	}

	public static UserType fromValue(String v)
	{
		return valueOf(v);
	}

}
