/*
 * Maps a customer's saved beneficiary, linked eagerly to its owning customer and, through
 * many-to-one references that may be empty, to a biller or a telco. The target account and the
 * amount stay as text. Two named JPQL queries read it: one finds a beneficiary by alias, customer
 * custId, beneficiary type and institution id, walking mobeeCustomer to its mobeeInstitution; the
 * other lists the beneficiaries of a customer by the customer's id key. Every reference is EAGER,
 * so loading one beneficiary pulls its customer, biller and telco rows at the same time.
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
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Beneficiary of a customer: airtime, bill pay or funds transfer (MOBEE_BENEFICIARY).
 */
@Entity(name = "mobeeBeneficiary")
@Table(name = "MOBEE_BENEFICIARY")
@NamedQueries({
	// Matches four values at once; the institution test keeps two customers with the same custId
	// in different institutions apart. The query compares custId, a different field from the id
	// used by getBenficiariesByCustSeqId. Uniqueness is not declared, so getSingleResult throws if
	// two rows share alias, type, customer and institution.
	@NamedQuery(name = "MobeeBeneficiary.getBenfiByCustIdAndAliasName",
			query = "select mb from mobeeBeneficiary mb where mb.shortName = :aliasNameValue"
			+ " and mb.mobeeCustomer.custId = :custIdValue and mb.benfiType = :benfiTypeValue"
			+ " and mb.mobeeCustomer.mobeeInstitution.id = :instIdValue"),
	@NamedQuery(name = "MobeeBeneficiary.getBenficiariesByCustSeqId",
			query = "select mb from mobeeBeneficiary mb where mb.mobeeCustomer.id = :idValue")
})
public class MobeeBeneficiary implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	// EAGER owner link on CUST_ID, which both named queries navigate; reading a beneficiary always
	// brings its customer with it.
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "CUST_ID")
	private MobeeCustomer mobeeCustomer;

	// The join column is nullable by default, so a beneficiary with no biller still loads, with
	// this field null.
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "BILLER_ID")
	private MobeeBiller mobeeBiller;

	// Same pattern as the biller link, for TELCO_ID; either reference can be null independently of
	// the other.
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "TELCO_ID")
	private MobeeTelco mobeeTelco;

	// Beneficiary account id kept as text, not a relation.
	@Column(name = "BEN_ACID")
	private String benAcid;

	// Compared verbatim by getBenfiByCustIdAndAliasName, so case and spacing must match the stored
	// value exactly.
	@Column(name = "BENFI_TYPE")
	private String benfiType;

	@Column(name = "BEN_FLAG")
	private String benFlag;

	@Column(name = "COUNTRY_CODE")
	private String countryCode;

	@Column(name = "CREATED_BY")
	private String createdBy;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATED_ON")
	private Date createdOn;

	// Amount kept as text, so it is neither validated nor converted on save.
	@Column(name = "FV_AMOUNT")
	private String fvAmount;

	// Supplied as aliasNameValue in getBenfiByCustIdAndAliasName, and matched by exact equality.
	@Column(name = "SHORT_NAME")
	private String shortName;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public MobeeCustomer getMobeeCustomer() {
		return this.mobeeCustomer;
	}

	public void setMobeeCustomer(MobeeCustomer mobeeCustomer) {
		this.mobeeCustomer = mobeeCustomer;
	}

	public MobeeBiller getMobeeBiller() {
		return this.mobeeBiller;
	}

	public void setMobeeBiller(MobeeBiller mobeeBiller) {
		this.mobeeBiller = mobeeBiller;
	}

	public MobeeTelco getMobeeTelco() {
		return this.mobeeTelco;
	}

	public void setMobeeTelco(MobeeTelco mobeeTelco) {
		this.mobeeTelco = mobeeTelco;
	}

	public String getBenAcid() {
		return this.benAcid;
	}

	public void setBenAcid(String benAcid) {
		this.benAcid = benAcid;
	}

	public String getBenfiType() {
		return this.benfiType;
	}

	public void setBenfiType(String benfiType) {
		this.benfiType = benfiType;
	}

	public String getBenFlag() {
		return this.benFlag;
	}

	public void setBenFlag(String benFlag) {
		this.benFlag = benFlag;
	}

	public String getCountryCode() {
		return this.countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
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

	public String getFvAmount() {
		return this.fvAmount;
	}

	public void setFvAmount(String fvAmount) {
		this.fvAmount = fvAmount;
	}

	public String getShortName() {
		return this.shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}
}
