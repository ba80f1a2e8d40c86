/*
 * Maps MOBEE_INSTITUTION, holding the institution's flags, codes and names together with lazily
 * loaded sets of its channels, countries, currencies, end users and languages. Except for
 * channels, each set is a unidirectional one-to-many whose foreign key lives in the child table
 * and is written from this side. Channels are the inverse side of a many-to-many, and end users
 * are mapped read-only. Each set starts as an empty HashSet, so a new instance never returns null
 * from its getters unless a setter stores null.
 */
package com.ixterel.mobee.persist.entity;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToMany;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Bank (institution) served by Mobee.
 */
@Entity(name = "mobeeInstitution")
@Table(name = "MOBEE_INSTITUTION")
public class MobeeInstitution implements Serializable {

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
	 * Primitive booleans have no null value, so these columns need values to load, and a new
	 * instance starts with false in each of them.
	 */
	@Column(name = "ALLOW_REGISTRATIONS")
	private boolean allowRegistrations;

	@Column(name = "ALLOW_TP_BILLERS")
	private boolean allowTpBillers;

	@Column(name = "BRAND_NAME")
	private String brandName;

	@Column(name = "INST_CODE")
	private String instCode;

	@Column(name = "INST_NAME")
	private String instName;

	@Column(name = "INST_STATUS")
	private boolean instStatus;

	@Column(name = "LICENSE_KEY")
	private String licenseKey;

	/**
	 * The mappedBy attribute makes MobeeChannel.mobeeInstitutions the owning side. Adding or
	 * removing a channel only in this set writes nothing to the join table; the change has to be
	 * made on the channel's set.
	 */
	@ManyToMany(mappedBy = "mobeeInstitutions", fetch = FetchType.LAZY)
	private Set<MobeeChannel> mobeeChannels = new HashSet<MobeeChannel>(0);

	/**
	 * The join column INSTITUTION_ID lives in the country table and is updated from this set.
	 * Because the fetch is lazy, the set loads on first access, which needs an open persistence
	 * context.
	 */
	@OneToMany(fetch = FetchType.LAZY)
	@JoinColumn(name = "INSTITUTION_ID")
	private Set<MobeeCountry> mobeeCountries = new HashSet<MobeeCountry>(0);

	@OneToMany(fetch = FetchType.LAZY)
	@JoinColumn(name = "INSTITUTION_ID")
	private Set<MobeeCurrency> mobeeCurrencies = new HashSet<MobeeCurrency>(0);

	// MOBEE_ENDUSER.INST_ID is written through MobeeEnduser.instId
	@OneToMany(fetch = FetchType.LAZY)
	@JoinColumn(name = "INST_ID", insertable = false, updatable = false)
	private Set<MobeeEnduser> mobeeEndusers = new HashSet<MobeeEnduser>(0);

	/**
	 * Like countries and currencies, the INSTITUTION_ID column in the language table is written
	 * from this set.
	 */
	@OneToMany(fetch = FetchType.LAZY)
	@JoinColumn(name = "INSTITUTION_ID")
	private Set<MobeeLanguage> mobeeLanguages = new HashSet<MobeeLanguage>(0);

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public boolean isAllowRegistrations() {
		return this.allowRegistrations;
	}

	public void setAllowRegistrations(boolean allowRegistrations) {
		this.allowRegistrations = allowRegistrations;
	}

	public boolean isAllowTpBillers() {
		return this.allowTpBillers;
	}

	public void setAllowTpBillers(boolean allowTpBillers) {
		this.allowTpBillers = allowTpBillers;
	}

	public String getBrandName() {
		return this.brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getInstCode() {
		return this.instCode;
	}

	public void setInstCode(String instCode) {
		this.instCode = instCode;
	}

	public String getInstName() {
		return this.instName;
	}

	public void setInstName(String instName) {
		this.instName = instName;
	}

	public boolean isInstStatus() {
		return this.instStatus;
	}

	public void setInstStatus(boolean instStatus) {
		this.instStatus = instStatus;
	}

	public String getLicenseKey() {
		return this.licenseKey;
	}

	public void setLicenseKey(String licenseKey) {
		this.licenseKey = licenseKey;
	}

	/**
	 * Returns the entity's live set rather than a copy, so changes made through it change the
	 * mapped collection.
	 */
	public Set<MobeeChannel> getMobeeChannels() {
		return this.mobeeChannels;
	}

	public void setMobeeChannels(Set<MobeeChannel> mobeeChannels) {
		this.mobeeChannels = mobeeChannels;
	}

	public Set<MobeeCountry> getMobeeCountries() {
		return this.mobeeCountries;
	}

	public void setMobeeCountries(Set<MobeeCountry> mobeeCountries) {
		this.mobeeCountries = mobeeCountries;
	}

	public Set<MobeeCurrency> getMobeeCurrencies() {
		return this.mobeeCurrencies;
	}

	public void setMobeeCurrencies(Set<MobeeCurrency> mobeeCurrencies) {
		this.mobeeCurrencies = mobeeCurrencies;
	}

	public Set<MobeeEnduser> getMobeeEndusers() {
		return this.mobeeEndusers;
	}

	public void setMobeeEndusers(Set<MobeeEnduser> mobeeEndusers) {
		this.mobeeEndusers = mobeeEndusers;
	}

	public Set<MobeeLanguage> getMobeeLanguages() {
		return this.mobeeLanguages;
	}

	public void setMobeeLanguages(Set<MobeeLanguage> mobeeLanguages) {
		this.mobeeLanguages = mobeeLanguages;
	}
}
