/*
 * Maps an agency's business profile to the JPA entity named mobeeAgcyProfile. It has no
 * associations of its own: MobeeAgency points to it and cascades persist to it, and
 * MobeeAgcyBusiness contacts point to it. Persisting a new agency therefore also inserts a new
 * profile set on it.
 */
package com.ixterel.mobee.persist.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Business profile of an agency (MOBEE_AGCY_PROFILE).
 */
@Entity(name = "mobeeAgcyProfile")
@Table(name = "MOBEE_AGCY_PROFILE")
public class MobeeAgcyProfile implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Under IDENTITY the id stays null until the row is inserted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * Primitive boolean: it is false on a new profile and cannot hold a null column value.
	 */
	@Column(name = "BLOCKED")
	private boolean blocked;

	/**
	 * bsAddr1 and phAddr1 are two separate one-line address columns, and the mapping keeps no
	 * second line for either.
	 */
	@Column(name = "BS_ADDR1")
	private String bsAddr1;

	@Column(name = "BS_NAME")
	private String bsName;

	@Column(name = "BS_STATUS")
	private String bsStatus;

	@Column(name = "CITY")
	private String city;

	@Column(name = "COUNTRY")
	private String country;

	@Column(name = "CREATED_BY")
	private String createdBy;

	/**
	 * TIMESTAMP keeps the date and the time of day. Nothing in this class fills it, so the creator
	 * sets it together with createdBy.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATED_ON")
	private Date createdOn;

	/**
	 * domcSolId and operSolId are two separate string columns stored side by side. Nothing in the
	 * mapping links either one to another entity.
	 */
	@Column(name = "DOMC_SOL_ID")
	private String domcSolId;

	/**
	 * gpsCrdns is one string column, so any structure inside it is left to the code that reads and
	 * writes it.
	 */
	@Column(name = "GPS_CRDNS")
	private String gpsCrdns;

	@Column(name = "LR_NUMBER")
	private String lrNumber;

	@Column(name = "OPER_SOL_ID")
	private String operSolId;

	@Column(name = "PH_ADDR1")
	private String phAddr1;

	@Column(name = "PROVINCE")
	private String province;

	@Column(name = "TRADING_NAME")
	private String tradingName;

	@Column(name = "ZIP_CODE")
	private String zipCode;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public boolean isBlocked() {
		return this.blocked;
	}

	public void setBlocked(boolean blocked) {
		this.blocked = blocked;
	}

	public String getBsAddr1() {
		return this.bsAddr1;
	}

	public void setBsAddr1(String bsAddr1) {
		this.bsAddr1 = bsAddr1;
	}

	public String getBsName() {
		return this.bsName;
	}

	public void setBsName(String bsName) {
		this.bsName = bsName;
	}

	public String getBsStatus() {
		return this.bsStatus;
	}

	public void setBsStatus(String bsStatus) {
		this.bsStatus = bsStatus;
	}

	public String getCity() {
		return this.city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCountry() {
		return this.country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getCreatedBy() {
		return this.createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public Date getCreatedOn() {
		return this.createdOn;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	public String getDomcSolId() {
		return this.domcSolId;
	}

	public void setDomcSolId(String domcSolId) {
		this.domcSolId = domcSolId;
	}

	public String getGpsCrdns() {
		return this.gpsCrdns;
	}

	public void setGpsCrdns(String gpsCrdns) {
		this.gpsCrdns = gpsCrdns;
	}

	public String getLrNumber() {
		return this.lrNumber;
	}

	public void setLrNumber(String lrNumber) {
		this.lrNumber = lrNumber;
	}

	public String getOperSolId() {
		return this.operSolId;
	}

	public void setOperSolId(String operSolId) {
		this.operSolId = operSolId;
	}

	public String getPhAddr1() {
		return this.phAddr1;
	}

	public void setPhAddr1(String phAddr1) {
		this.phAddr1 = phAddr1;
	}

	public String getProvince() {
		return this.province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getTradingName() {
		return this.tradingName;
	}

	public void setTradingName(String tradingName) {
		this.tradingName = tradingName;
	}

	public String getZipCode() {
		return this.zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}
}
