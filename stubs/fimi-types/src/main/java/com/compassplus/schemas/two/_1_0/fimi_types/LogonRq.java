/*
 * Stand-in for the CompassPlus FIMI types (TranzWare FIMI schema fimi_types.xsd, JAXB package
 * com.compassplus.schemas.two._1_0.fimi_types), which no public registry serves.
 * Only the members that Mobee's FIMI client (com.ixterel.mobee.fimi.service) and its callers use.
 */
package com.compassplus.schemas.two._1_0.fimi_types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Clerk logon: opens a FIMI session for the clerk.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LogonRq")
@XmlRootElement(name = "LogonRq")
public class LogonRq {

	@XmlAttribute(name = "Clerk", required = true)
	protected String clerk;
	@XmlAttribute(name = "Password", required = true)
	protected String password;

	public String getClerk() {
		return clerk;
	}

	public void setClerk(String value) {
		this.clerk = value;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String value) {
		this.password = value;
	}
}
