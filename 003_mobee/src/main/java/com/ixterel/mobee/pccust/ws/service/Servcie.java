/*
 * Names the two operations the customer service accepts; each is serialized as its constant name.
 */
package com.ixterel.mobee.pccust.ws.service;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for servcie.
 * 
 */
@XmlType(name = "servcie")
@XmlEnum
public enum Servcie
{

	UPDATE, DELETE;

	public String value()
	{
		return name();
	}

	/**
	 * Uses Enum.valueOf, so matching is case-sensitive and an unknown name throws
	 * IllegalArgumentException.
	 */
	public static Servcie fromValue(String v)
	{
		return valueOf(v);
	}

}
