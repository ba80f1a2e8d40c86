/*
 * Maps one account row of an agency to the JPA entity named mobeeAgcyAccounts. It is the owning
 * side of the link to MobeeAgency: AGENCY_ID is written from this entity's mobeeAgency field, and
 * the agency's account set only mirrors it.
 */
package com.ixterel.mobee.persist.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Core banking account of an agency: trading, commission (MOBEE_AGCY_ACCOUNTS).
 */
@Entity(name = "mobeeAgcyAccounts")
@Table(name = "MOBEE_AGCY_ACCOUNTS")
public class MobeeAgcyAccounts implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY generation leaves the id null until the row is inserted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * Many accounts may point to one agency. Set this field, not just the agency's
	 * mobeeAgcyAccountses set, for the link to be stored. MobeeAgent can reference one row here as
	 * its accounts link and another as its commission account.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "AGENCY_ID")
	private MobeeAgency mobeeAgency;

	/**
	 * All account attributes below are free strings, and the mapping checks no format, length or
	 * allowed values. Any such rule must be kept by the code that fills them.
	 */
	@Column(name = "ACCT_CORPORATE")
	private String acctCorporate;

	@Column(name = "ACCT_FLG")
	private String acctFlg;

	@Column(name = "ACCT_NAME")
	private String acctName;

	@Column(name = "ACCT_TYPE")
	private String acctType;

	@Column(name = "CREATED_BY")
	private String createdBy;

	/**
	 * TIMESTAMP keeps both the date and the time of day. Nothing in this class fills it, so the
	 * creator sets it along with createdBy.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATED_ON")
	private Date createdOn;

	@Column(name = "CRNCY_CODE")
	private String crncyCode;

	@Column(name = "FOR_ACID")
	private String forAcid;

	@Column(name = "OPER_MODE")
	private String operMode;

	@Column(name = "SHORT_NAME")
	private String shortName;

	@Column(name = "SOL_ID")
	private String solId;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public MobeeAgency getMobeeAgency() {
		return this.mobeeAgency;
	}

	public void setMobeeAgency(MobeeAgency mobeeAgency) {
		this.mobeeAgency = mobeeAgency;
	}

	public String getAcctCorporate() {
		return this.acctCorporate;
	}

	public void setAcctCorporate(String acctCorporate) {
		this.acctCorporate = acctCorporate;
	}

	public String getAcctFlg() {
		return this.acctFlg;
	}

	public void setAcctFlg(String acctFlg) {
		this.acctFlg = acctFlg;
	}

	public String getAcctName() {
		return this.acctName;
	}

	public void setAcctName(String acctName) {
		this.acctName = acctName;
	}

	public String getAcctType() {
		return this.acctType;
	}

	public void setAcctType(String acctType) {
		this.acctType = acctType;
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

	public String getCrncyCode() {
		return this.crncyCode;
	}

	public void setCrncyCode(String crncyCode) {
		this.crncyCode = crncyCode;
	}

	public String getForAcid() {
		return this.forAcid;
	}

	public void setForAcid(String forAcid) {
		this.forAcid = forAcid;
	}

	public String getOperMode() {
		return this.operMode;
	}

	public void setOperMode(String operMode) {
		this.operMode = operMode;
	}

	public String getShortName() {
		return this.shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String getSolId() {
		return this.solId;
	}

	public void setSolId(String solId) {
		this.solId = solId;
	}
}
