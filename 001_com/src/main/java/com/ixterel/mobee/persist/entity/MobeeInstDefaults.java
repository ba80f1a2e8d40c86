/*
 * Maps MOBEE_INST_DEFAULTS, where each row links an institution to one country, one currency and
 * one language through four foreign-key columns. The class has no logic beyond accessors.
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
 * Default country, currency and language of an institution.
 */
@Entity(name = "mobeeInstDefaults")
@Table(name = "MOBEE_INST_DEFAULTS")
public class MobeeInstDefaults implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database identity column assigns the key on insert, so the id is null until the row is
	 * persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * All four relations are fetched eagerly, so loading one defaults row also loads the country,
	 * currency, institution and language rows it points to.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "COUNTRY_ID")
	private MobeeCountry mobeeCountry;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "CURRENCY_ID")
	private MobeeCurrency mobeeCurrency;

	/**
	 * The relation is many-to-one, so the mapping does not stop several defaults rows from
	 * pointing at the same institution.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "INSTITUTION_ID")
	private MobeeInstitution mobeeInstitution;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "LANGUAGE_ID")
	private MobeeLanguage mobeeLanguage;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public MobeeCountry getMobeeCountry() {
		return this.mobeeCountry;
	}

	public void setMobeeCountry(MobeeCountry mobeeCountry) {
		this.mobeeCountry = mobeeCountry;
	}

	public MobeeCurrency getMobeeCurrency() {
		return this.mobeeCurrency;
	}

	public void setMobeeCurrency(MobeeCurrency mobeeCurrency) {
		this.mobeeCurrency = mobeeCurrency;
	}

	public MobeeInstitution getMobeeInstitution() {
		return this.mobeeInstitution;
	}

	public void setMobeeInstitution(MobeeInstitution mobeeInstitution) {
		this.mobeeInstitution = mobeeInstitution;
	}

	public MobeeLanguage getMobeeLanguage() {
		return this.mobeeLanguage;
	}

	public void setMobeeLanguage(MobeeLanguage mobeeLanguage) {
		this.mobeeLanguage = mobeeLanguage;
	}
}
