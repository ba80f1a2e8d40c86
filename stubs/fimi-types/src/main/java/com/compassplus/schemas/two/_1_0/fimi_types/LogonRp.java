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
 * Logon answer: Response 1 is success; Session names the opened session.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LogonRp")
@XmlRootElement(name = "LogonRp")
public class LogonRp {

	@XmlAttribute(name = "Response", required = true)
	protected int response;
	@XmlAttribute(name = "Session")
	protected String session;

	public int getResponse() {
		return response;
	}

	public void setResponse(int value) {
		this.response = value;
	}

	public String getSession() {
		return session;
	}

	public void setSession(String value) {
		this.session = value;
	}
}
