/*
 * Stand-in for the CompassPlus FIMI types (TranzWare FIMI schema fimi_types.xsd, JAXB package
 * com.compassplus.schemas.two._1_0.fimi_types), which no public registry serves.
 * Only the members that Mobee's FIMI client (com.ixterel.mobee.fimi.service) and its callers use.
 */
package com.compassplus.schemas.two._1_0.fimi_types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Card information request for card PAN.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetCardInfoRq", propOrder = { "pan" })
@XmlRootElement(name = "GetCardInfoRq")
public class GetCardInfoRq {

	@XmlElement(name = "PAN", required = true)
	protected String pan;
	@XmlAttribute(name = "Clerk", required = true)
	protected String clerk;
	@XmlAttribute(name = "Session", required = true)
	protected String session;

	public String getPAN() {
		return pan;
	}

	public void setPAN(String value) {
		this.pan = value;
	}

	public String getClerk() {
		return clerk;
	}

	public void setClerk(String value) {
		this.clerk = value;
	}

	public String getSession() {
		return session;
	}

	public void setSession(String value) {
		this.session = value;
	}
}
