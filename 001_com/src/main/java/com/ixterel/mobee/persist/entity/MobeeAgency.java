/*
 * Maps an agency of an institution to the JPA entity named mobeeAgency and ties together its
 * profile, institution, service pack and accounts. The three many-to-one links load eagerly with
 * the agency, while the account set loads lazily from the accounts side. Persisting a new agency
 * also persists a new profile placed on it.
 */
package com.ixterel.mobee.persist.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Agency (trader, agro dealer) of an institution (MOBEE_AGENCY).
 * A new agency is persisted together with its new profile (cascade on mobeeAgcyProfile).
 */
@Entity(name = "mobeeAgency")
@Table(name = "MOBEE_AGENCY")
public class MobeeAgency implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY generation leaves the id null on a new agency until its row is inserted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * The cascade is PERSIST only. Persisting a new agency also inserts an unsaved profile, but
	 * merge and remove do not reach the profile, so a profile changed on a detached agency must be
	 * saved on its own.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.PERSIST)
	@JoinColumn(name = "AGCY_PROFILE_ID")
	private MobeeAgcyProfile mobeeAgcyProfile;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "INSTITUTION_ID")
	private MobeeInstitution mobeeInstitution;

	/**
	 * This link is EAGER like the other two, so an agency loaded by a query arrives with its
	 * institution and service pack filled in.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "SERVICE_PACK_ID")
	private MobeeServicePack mobeeServicePack;

	/**
	 * TIMESTAMP keeps the date and the time. It stays null until set, since nothing in this class
	 * fills it.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "ACTIVATED_ON")
	private Date activatedOn;

	@Column(name = "BASIC_NUM")
	private String basicNum;

	@Column(name = "FIRST_NAME")
	private String firstName;

	@Column(name = "ISO_COMPANY_CODE")
	private String isoCompanyCode;

	@Column(name = "ISO_COUNTRY_CODE")
	private String isoCountryCode;

	@Column(name = "NAT_ID")
	private String natId;

	@Column(name = "REG_SOL_ID")
	private String regSolId;

	@Column(name = "STATUS")
	private String status;

	@Column(name = "TRD_CODE")
	private String trdCode;

	@Column(name = "TYPE")
	private String type;

	/**
	 * This is the inverse side, mappedBy the mobeeAgency field of MobeeAgcyAccounts. Only each
	 * account's mobeeAgency field writes AGENCY_ID, so adding an account here without setting that
	 * field stores nothing. LAZY means the set is read on first access, which needs an open
	 * persistence context.
	 */
	@OneToMany(mappedBy = "mobeeAgency", fetch = FetchType.LAZY)
	private Set<MobeeAgcyAccounts> mobeeAgcyAccountses = new HashSet<MobeeAgcyAccounts>(0);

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

	public MobeeInstitution getMobeeInstitution() {
		return this.mobeeInstitution;
	}

	public void setMobeeInstitution(MobeeInstitution mobeeInstitution) {
		this.mobeeInstitution = mobeeInstitution;
	}

	public MobeeServicePack getMobeeServicePack() {
		return this.mobeeServicePack;
	}

	public void setMobeeServicePack(MobeeServicePack mobeeServicePack) {
		this.mobeeServicePack = mobeeServicePack;
	}

	public Date getActivatedOn() {
		return this.activatedOn;
	}

	public void setActivatedOn(Date activatedOn) {
		this.activatedOn = activatedOn;
	}

	public String getBasicNum() {
		return this.basicNum;
	}

	public void setBasicNum(String basicNum) {
		this.basicNum = basicNum;
	}

	public String getFirstName() {
		return this.firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getIsoCompanyCode() {
		return this.isoCompanyCode;
	}

	public void setIsoCompanyCode(String isoCompanyCode) {
		this.isoCompanyCode = isoCompanyCode;
	}

	public String getIsoCountryCode() {
		return this.isoCountryCode;
	}

	public void setIsoCountryCode(String isoCountryCode) {
		this.isoCountryCode = isoCountryCode;
	}

	public String getNatId() {
		return this.natId;
	}

	public void setNatId(String natId) {
		this.natId = natId;
	}

	public String getRegSolId() {
		return this.regSolId;
	}

	public void setRegSolId(String regSolId) {
		this.regSolId = regSolId;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTrdCode() {
		return this.trdCode;
	}

	public void setTrdCode(String trdCode) {
		this.trdCode = trdCode;
	}

	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Set<MobeeAgcyAccounts> getMobeeAgcyAccountses() {
		return this.mobeeAgcyAccountses;
	}

	/**
	 * Replaces the whole set reference. The database link still follows each account's own
	 * mobeeAgency field.
	 */
	public void setMobeeAgcyAccountses(Set<MobeeAgcyAccounts> mobeeAgcyAccountses) {
		this.mobeeAgcyAccountses = mobeeAgcyAccountses;
	}
}
