/*
 * Maps MOBEE_COUNTRY, which holds a country's name, dialling code, ISO code and mobile number
 * pattern as plain strings.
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
 * Country served by an institution (dialling code, ISO code, mobile number pattern).
 */
@Entity(name = "mobeeCountry")
@Table(name = "MOBEE_COUNTRY")
public class MobeeCountry implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * Stored as text, so any leading symbols or zeros are kept exactly as written.
	 */
	@Column(name = "COUNTRY_CODE")
	private String countryCode;

	@Column(name = "ISO_CODE")
	private String isoCode;

	/**
	 * The pattern is stored as plain text. This class neither compiles nor validates it.
	 */
	@Column(name = "MOBNU_PATTERN")
	private String mobnuPattern;

	@Column(name = "NAME")
	private String name;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCountryCode() {
		return this.countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getIsoCode() {
		return this.isoCode;
	}

	public void setIsoCode(String isoCode) {
		this.isoCode = isoCode;
	}

	public String getMobnuPattern() {
		return this.mobnuPattern;
	}

	public void setMobnuPattern(String mobnuPattern) {
		this.mobnuPattern = mobnuPattern;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
