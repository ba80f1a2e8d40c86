/*
 * Maps MOBEE_LABEL_TEMPLATE, pairing a message text with the language it is written in.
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
 * Text of a label in one language.
 */
@Entity(name = "mobeeLabelTemplate")
@Table(name = "MOBEE_LABEL_TEMPLATE")
public class MobeeLabelTemplate implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * The text is stored as given; this class applies no placeholder substitution or length check.
	 */
	@Column(name = "MESSAGE")
	private String message;

	/**
	 * The fetch is eager, so loading a template always loads its language row as well.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "LANGUAGE_ID")
	private MobeeLanguage mobeeLanguage;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getMessage() {
		return this.message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public MobeeLanguage getMobeeLanguage() {
		return this.mobeeLanguage;
	}

	public void setMobeeLanguage(MobeeLanguage mobeeLanguage) {
		this.mobeeLanguage = mobeeLanguage;
	}
}
