/*
 * Maps one row of MOBEE_TELCO_PREFIX, linking a number prefix string to its operator; many
 * prefixes may share one operator.
 */
package com.ixterel.mobee.persist.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * A mobile number prefix of a mobile network operator.
 */
@Entity(name = "mobeeTelcoPrefix")
@Table(name = "MOBEE_TELCO_PREFIX")
public class MobeeTelcoPrefix implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * Eager, and the operator in turn eagerly loads its institution, so loading one prefix row
	 * brings both.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "TELCO_ID")
	private MobeeTelco mobeeTelco;

	/**
	 * Stored as text, so a leading zero or plus sign is kept.
	 */
	@Column(name = "TELCO_PREFIX")
	private String telcoPrefix;

	public MobeeTelcoPrefix() {
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public MobeeTelco getMobeeTelco() {
		return this.mobeeTelco;
	}

	public void setMobeeTelco(MobeeTelco mobeeTelco) {
		this.mobeeTelco = mobeeTelco;
	}

	public String getTelcoPrefix() {
		return this.telcoPrefix;
	}

	public void setTelcoPrefix(String telcoPrefix) {
		this.telcoPrefix = telcoPrefix;
	}
}
