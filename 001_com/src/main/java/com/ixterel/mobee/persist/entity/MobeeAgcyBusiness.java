/*
 * Maps a business contact row linked to an agency profile to the JPA entity named
 * mobeeAgcyBusiness. The profile link is its only association, and every other attribute is a
 * plain string column.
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
 * Business contact person of an agency profile (MOBEE_AGCY_BUSINESS).
 */
@Entity(name = "mobeeAgcyBusiness")
@Table(name = "MOBEE_AGCY_BUSINESS")
public class MobeeAgcyBusiness implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database assigns the id at insert, so a new instance has a null id before persist.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * Many contacts may point to one profile, and MobeeAgcyProfile keeps no collection back. The
	 * contacts of a profile are therefore found by querying on this field, and EAGER loading
	 * brings the profile in with each contact.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "AGCY_PROFILE_ID")
	private MobeeAgcyProfile mobeeAgcyProfile;

	/**
	 * The country, language, mobile and notification fields are stored as given. The mapping
	 * enforces no code list or format on them.
	 */
	@Column(name = "COUNTRY_CODE")
	private String countryCode;

	@Column(name = "DESGN")
	private String desgn;

	@Column(name = "NAME")
	private String name;

	/**
	 * The mapping puts no unique constraint on the national id, so duplicate values across
	 * contacts are not rejected here.
	 */
	@Column(name = "NAT_ID")
	private String natId;

	@Column(name = "NOTIFY_TYPE")
	private String notifyType;

	@Column(name = "PREF_LANG")
	private String prefLang;

	@Column(name = "PREF_MOBILE")
	private String prefMobile;

	@Column(name = "PSTL_ADDR")
	private String pstlAddr;

	@Column(name = "ZIP_CODE")
	private String zipCode;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public MobeeAgcyProfile getMobeeAgcyProfile() {
		return this.mobeeAgcyProfile;
	}

	public void setMobeeAgcyProfile(MobeeAgcyProfile mobeeAgcyProfile) {
		this.mobeeAgcyProfile = mobeeAgcyProfile;
	}

	public String getCountryCode() {
		return this.countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getDesgn() {
		return this.desgn;
	}

	public void setDesgn(String desgn) {
		this.desgn = desgn;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNatId() {
		return this.natId;
	}

	public void setNatId(String natId) {
		this.natId = natId;
	}

	public String getNotifyType() {
		return this.notifyType;
	}

	public void setNotifyType(String notifyType) {
		this.notifyType = notifyType;
	}

	public String getPrefLang() {
		return this.prefLang;
	}

	public void setPrefLang(String prefLang) {
		this.prefLang = prefLang;
	}

	public String getPrefMobile() {
		return this.prefMobile;
	}

	public void setPrefMobile(String prefMobile) {
		this.prefMobile = prefMobile;
	}

	public String getPstlAddr() {
		return this.pstlAddr;
	}

	public void setPstlAddr(String pstlAddr) {
		this.pstlAddr = pstlAddr;
	}

	public String getZipCode() {
		return this.zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}
}
