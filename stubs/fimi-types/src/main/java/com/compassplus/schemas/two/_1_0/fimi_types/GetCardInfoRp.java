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
 * Card information answer: Response 1 is success; PVV is the card's PIN
 * verification value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetCardInfoRp", propOrder = { "pvv" })
@XmlRootElement(name = "GetCardInfoRp")
public class GetCardInfoRp {

	@XmlElement(name = "PVV")
	protected String pvv;
	@XmlAttribute(name = "Response", required = true)
	protected int response;

	public String getPVV() {
		return pvv;
	}

	public void setPVV(String value) {
		this.pvv = value;
	}

	public int getResponse() {
		return response;
	}

	public void setResponse(int value) {
		this.response = value;
	}
}
