/*
 * Stand-in for the CompassPlus FIMI types (TranzWare FIMI schema fimi_types.xsd, JAXB package
 * com.compassplus.schemas.two._1_0.fimi_types), which no public registry serves.
 * Only the members that Mobee's FIMI client (com.ixterel.mobee.fimi.service) and its callers use.
 */
package com.compassplus.schemas.two._1_0.fimi_types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Account information answer: Response 1 is success; Cards lists the
 * account's cards (PAN and card status).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetAcctInfoRp", propOrder = { "cards" })
@XmlRootElement(name = "GetAcctInfoRp")
public class GetAcctInfoRp {

	@XmlElement(name = "Cards")
	protected GetAcctInfoRp.Cards cards;
	@XmlAttribute(name = "Response", required = true)
	protected int response;

	public GetAcctInfoRp.Cards getCards() {
		return cards;
	}

	public void setCards(GetAcctInfoRp.Cards value) {
		this.cards = value;
	}

	public int getResponse() {
		return response;
	}

	public void setResponse(int value) {
		this.response = value;
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "row" })
	public static class Cards {

		@XmlElement(name = "Row")
		protected List<GetAcctInfoRp.Cards.Row> row;

		/**
		 * The live list of rows (never null).
		 */
		public List<GetAcctInfoRp.Cards.Row> getRow() {
			if (row == null) {
				row = new ArrayList<GetAcctInfoRp.Cards.Row>();
			}
			return this.row;
		}

		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "pan", "status" })
		public static class Row {

			@XmlElement(name = "PAN", required = true)
			protected String pan;
			@XmlElement(name = "Status")
			protected int status;

			public String getPAN() {
				return pan;
			}

			public void setPAN(String value) {
				this.pan = value;
			}

			public int getStatus() {
				return status;
			}

			public void setStatus(int value) {
				this.status = value;
			}
		}
	}
}
