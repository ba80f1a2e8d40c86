/*
 * Maps a card BIN to a card type in two text columns beside a generated key. The class does no
 * prefix matching itself; finding the type for a card number is a query on cardBin.
 */
package com.ixterel.mobee.persist.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Card type by card BIN (MOBEE_CARD_BIN).
 */
@Entity(name = "mobeeCardBin")
@Table(name = "MOBEE_CARD_BIN")
public class MobeeCardBin implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * Held as text, so leading zeros survive; not declared unique.
	 */
	@Column(name = "CARD_BIN")
	private String cardBin;

	@Column(name = "CARD_TYPE")
	private String cardType;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCardBin() {
		return this.cardBin;
	}

	public void setCardBin(String cardBin) {
		this.cardBin = cardBin;
	}

	public String getCardType() {
		return this.cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}
}
