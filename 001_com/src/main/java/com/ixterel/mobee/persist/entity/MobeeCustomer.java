/*
 * Maps MOBEE_CUSTOMER rows to a JPA entity and declares JPQL named queries that find customers by
 * customer id or preferred mobile number. A search can cover one institution, a list of
 * institutions, or every institution. Each customer refers to one profile, group, institution,
 * language, PIN log and service pack, all loaded eagerly with the customer. Its sets of accounts,
 * beneficiaries and linked accounts load lazily. Cascades set which related rows are written with
 * the customer: the profile on both persist and merge, the three sets on persist only.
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
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Registered mobile banking customer of an institution.
 */
@Entity(name = "mobeeCustomer")
@Table(name = "MOBEE_CUSTOMER")
@NamedQueries({
		// Each lookup comes in two forms. The ...InstId form binds one institution id to
		// instIdValue. The other binds a collection to instIdValues for IN, and
		// getInstanceByMobileNumFromAllInst has no institution filter at all, so these can return
		// one customer for each matching institution. getFullName returns firstName as stored.
		// getCustomerName returns its first word: ' Ann Lee ' trims to 'Ann Lee', locate finds the
		// space at 4, and substring(1, 3) gives 'Ann'; a name with no space comes back trimmed and
		// whole. The invite query keeps only the guest's earliest invitedOn, so invites tied at
		// that time can each match.
		@NamedQuery(name = "MobeeCustomer.getInstanceByCustId", query = "select c from mobeeCustomer c where c.custId = :custIdValue "
				+ "and c.mobeeInstitution.id in (:instIdValues)"),
		@NamedQuery(name = "MobeeCustomer.getInstanceByCustIdInstId", query = "select c from mobeeCustomer c where c.custId = :custIdValue "
				+ "and c.mobeeInstitution.id = :instIdValue"),
		@NamedQuery(name = "MobeeCustomer.getInstanceByMobileNo", query = "select c from mobeeCustomer c where c.prefMobile = :prefMobileValue "
				+ "and c.mobeeInstitution.id in (:instIdValues)"),
		@NamedQuery(name = "MobeeCustomer.getInstanceByMobileNoInstId", query = "select c from mobeeCustomer c where c.prefMobile = :prefMobileValue "
				+ "and c.mobeeInstitution.id = :instIdValue"),
		@NamedQuery(name = "MobeeCustomer.getInstanceByMobileNumFromAllInst", query = "select c from mobeeCustomer c where c.prefMobile = :prefMobileValue"),
		@NamedQuery(name = "MobeeCustomer.getFullName", query = "select c.firstName from mobeeCustomer c where c.prefMobile = :prefMobileValue "
				+ "and c.mobeeInstitution.id = :instIdValue"),
		@NamedQuery(name = "MobeeCustomer.getCustomerName", query = "select case when locate(' ', trim(c.firstName)) > 0 "
				+ "then substring(trim(c.firstName), 1, locate(' ', trim(c.firstName)) - 1) "
				+ "else trim(c.firstName) end "
				+ "from mobeeCustomer c where c.prefMobile = :prefMobileValue "
				+ "and c.mobeeInstitution.id = :instIdValue"),
		@NamedQuery(name = "MobeeCustomer.getCustFirstMobeeInviteDetailsByGuestMobile", query = "select c from mobeeCustomer c, mobeeInvite i where i.guestMobile = :guestMobVal "
				+ "and i.invitedOn = (select min(fi.invitedOn) from mobeeInvite fi where fi.guestMobile = :guestMobVal) "
				+ "and c.custId = i.custId and c.prefMobile = i.custMobile and c.mobeeInstitution.id = :instIdVal")
})
public class MobeeCustomer implements Serializable {

	private static final long serialVersionUID = 1L;

	// Null until insert. The database generates the key (IDENTITY), so new customers must leave it
	// unset.
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	@Column(name = "ACCOUNT_NO")
	private String accountNo;

	@Column(name = "ALTER_MOBILE")
	private String alterMobile;

	@Column(name = "BASIC_NUM")
	private String basicNum;

	// This flag and the other boolean columns below are primitives. A new customer starts with
	// each of them false, and none can hold null.
	@Column(name = "BLOCKED")
	private boolean blocked;

	@Column(name = "COUNTRY_CODE")
	private String countryCode;

	@Column(name = "COUNTRY_CODE_ALTER")
	private String countryCodeAlter;

	// Every named query that matches on custId also filters by institution or joins on the
	// customer's mobile number, so custId by itself is not used as a unique key.
	@Column(name = "CUST_ID")
	private String custId;

	@Column(name = "DWNLD")
	private boolean dwnld;

	@Column(name = "FIRST_NAME")
	private String firstName;

	@Column(name = "FORCE_CHANGE_PIN")
	private boolean forceChangePin;

	@Column(name = "FORE_MOST_CUST")
	private boolean foreMostCust;

	@Column(name = "IMSIM_NUMBER")
	private String imsimNumber;

	@Column(name = "INT_ACTV")
	private boolean intActv;

	@Column(name = "ISO_COMPANY_CODE")
	private String isoCompanyCode;

	@Column(name = "ISO_COUNTRY_CODE")
	private String isoCountryCode;

	@Column(name = "LOAN_REG_STATUS")
	private boolean loanRegStatus;

	@Column(name = "MASS_PIN_RESET")
	private boolean massPinReset;

	@Column(name = "ONLN")
	private boolean onln;

	@Column(name = "PIN")
	private String pin;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "PIN_CHANGED_ON")
	private Date pinChangedOn;

	// The mobile lookups bind prefMobileValue against this field, and the invite query joins it to
	// mobeeInvite.custMobile. Stored values must use the same format as those inputs, or no row
	// matches.
	@Column(name = "PREF_MOBILE")
	private String prefMobile;

	// A wrapper type that is null when the column is NULL. Check it before unboxing it in
	// arithmetic.
	@Column(name = "RETRY_COUNT")
	private Integer retryCount;

	@Column(name = "SEC_KEY")
	private String secKey;

	@Column(name = "SEC_KEY_STATUS")
	private boolean secKeyStatus;

	@Column(name = "STATUS")
	private String status;

	@Column(name = "STK")
	private boolean stk;

	// telcoId and telcoIdAlter are plain Long ids, not associations. Loading a customer fetches no
	// telco row, and nothing here checks that an id exists.
	@Column(name = "TELCO_ID")
	private Long telcoId;

	@Column(name = "TELCO_ID_ALTER")
	private Long telcoIdAlter;

	@Column(name = "TEXT")
	private boolean text;

	@Column(name = "TM_STATUS")
	private boolean tmStatus;

	@Column(name = "VOCAL")
	private boolean vocal;

	// Eager: the group is loaded in the same fetch as the customer. No cascade is declared, so a
	// group assigned here must already be persisted before the customer is saved.
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "CUST_GROUP_ID")
	private MobeeCustGroup mobeeCustGroup;

	// a new customer is persisted with its new profile (CustomerRegistrationHandler);
	// profile changes made on a customer are saved with it (MpinStatusManager)
	@ManyToOne(fetch = FetchType.EAGER, cascade = { CascadeType.PERSIST, CascadeType.MERGE })
	@JoinColumn(name = "PROFILE_ID")
	private MobeeCustProfile mobeeCustProfile;

	// The named queries filter on c.mobeeInstitution.id through this association. Like the group,
	// it has no cascade and must refer to a saved institution.
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "INSTITUTION_ID")
	private MobeeInstitution mobeeInstitution;

	// Eager with no cascade: a language set here must already exist in the database when the
	// customer is flushed.
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "LANGUAGE_ID")
	private MobeeLanguage mobeeLanguage;

	// Eager with no cascade: the PIN log row is not saved through the customer, so it must be
	// persisted on its own first.
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "PIN_LOG_ID")
	private MobeePinLog mobeePinLog;

	// Eager with no cascade: the service pack must already be persisted before the customer that
	// refers to it is saved.
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "SERVICE_PACK_ID")
	private MobeeServicePack mobeeServicePack;

	// accounts, beneficiaries and linked accounts of a new customer are persisted with it
	@OneToMany(mappedBy = "mobeeCustomer", fetch = FetchType.LAZY, cascade = { CascadeType.PERSIST })
	private Set<MobeeAccounts> mobeeAccountses = new HashSet<MobeeAccounts>(0);

	// As with accounts, mappedBy makes this the inverse side, and the foreign key lives on the
	// beneficiary row. A beneficiary added to this set is linked only if its own mobeeCustomer
	// field also points back to this customer.
	@OneToMany(mappedBy = "mobeeCustomer", fetch = FetchType.LAZY, cascade = { CascadeType.PERSIST })
	private Set<MobeeBeneficiary> mobeeBeneficiaries = new HashSet<MobeeBeneficiary>(0);

	// Inverse side, persist-only cascade: linked accounts are inserted with a new customer, but
	// merging the customer does not carry changes to them.
	@OneToMany(mappedBy = "mobeeCustomer", fetch = FetchType.LAZY, cascade = { CascadeType.PERSIST })
	private Set<MobeeLinkedAccounts> mobeeLinkedAccountses = new HashSet<MobeeLinkedAccounts>(0);

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getAccountNo() {
		return this.accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getAlterMobile() {
		return this.alterMobile;
	}

	public void setAlterMobile(String alterMobile) {
		this.alterMobile = alterMobile;
	}

	public String getBasicNum() {
		return this.basicNum;
	}

	public void setBasicNum(String basicNum) {
		this.basicNum = basicNum;
	}

	public boolean isBlocked() {
		return this.blocked;
	}

	public void setBlocked(boolean blocked) {
		this.blocked = blocked;
	}

	public String getCountryCode() {
		return this.countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getCountryCodeAlter() {
		return this.countryCodeAlter;
	}

	public void setCountryCodeAlter(String countryCodeAlter) {
		this.countryCodeAlter = countryCodeAlter;
	}

	public String getCustId() {
		return this.custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public boolean isDwnld() {
		return this.dwnld;
	}

	public void setDwnld(boolean dwnld) {
		this.dwnld = dwnld;
	}

	public String getFirstName() {
		return this.firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public boolean isForceChangePin() {
		return this.forceChangePin;
	}

	public void setForceChangePin(boolean forceChangePin) {
		this.forceChangePin = forceChangePin;
	}

	public boolean isForeMostCust() {
		return this.foreMostCust;
	}

	public void setForeMostCust(boolean foreMostCust) {
		this.foreMostCust = foreMostCust;
	}

	public String getImsimNumber() {
		return this.imsimNumber;
	}

	public void setImsimNumber(String imsimNumber) {
		this.imsimNumber = imsimNumber;
	}

	public boolean isIntActv() {
		return this.intActv;
	}

	public void setIntActv(boolean intActv) {
		this.intActv = intActv;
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

	public boolean isLoanRegStatus() {
		return this.loanRegStatus;
	}

	public void setLoanRegStatus(boolean loanRegStatus) {
		this.loanRegStatus = loanRegStatus;
	}

	public boolean isMassPinReset() {
		return this.massPinReset;
	}

	public void setMassPinReset(boolean massPinReset) {
		this.massPinReset = massPinReset;
	}

	public boolean isOnln() {
		return this.onln;
	}

	public void setOnln(boolean onln) {
		this.onln = onln;
	}

	public String getPin() {
		return this.pin;
	}

	public void setPin(String pin) {
		this.pin = pin;
	}

	public Date getPinChangedOn() {
		return this.pinChangedOn;
	}

	public void setPinChangedOn(Date pinChangedOn) {
		this.pinChangedOn = pinChangedOn;
	}

	public String getPrefMobile() {
		return this.prefMobile;
	}

	public void setPrefMobile(String prefMobile) {
		this.prefMobile = prefMobile;
	}

	public Integer getRetryCount() {
		return this.retryCount;
	}

	public void setRetryCount(Integer retryCount) {
		this.retryCount = retryCount;
	}

	public String getSecKey() {
		return this.secKey;
	}

	public void setSecKey(String secKey) {
		this.secKey = secKey;
	}

	public boolean isSecKeyStatus() {
		return this.secKeyStatus;
	}

	public void setSecKeyStatus(boolean secKeyStatus) {
		this.secKeyStatus = secKeyStatus;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public boolean isStk() {
		return this.stk;
	}

	public void setStk(boolean stk) {
		this.stk = stk;
	}

	public Long getTelcoId() {
		return this.telcoId;
	}

	public void setTelcoId(Long telcoId) {
		this.telcoId = telcoId;
	}

	public Long getTelcoIdAlter() {
		return this.telcoIdAlter;
	}

	public void setTelcoIdAlter(Long telcoIdAlter) {
		this.telcoIdAlter = telcoIdAlter;
	}

	public boolean isText() {
		return this.text;
	}

	public void setText(boolean text) {
		this.text = text;
	}

	public boolean isTmStatus() {
		return this.tmStatus;
	}

	public void setTmStatus(boolean tmStatus) {
		this.tmStatus = tmStatus;
	}

	public boolean isVocal() {
		return this.vocal;
	}

	public void setVocal(boolean vocal) {
		this.vocal = vocal;
	}

	public MobeeCustGroup getMobeeCustGroup() {
		return this.mobeeCustGroup;
	}

	public void setMobeeCustGroup(MobeeCustGroup mobeeCustGroup) {
		this.mobeeCustGroup = mobeeCustGroup;
	}

	public MobeeCustProfile getMobeeCustProfile() {
		return this.mobeeCustProfile;
	}

	public void setMobeeCustProfile(MobeeCustProfile mobeeCustProfile) {
		this.mobeeCustProfile = mobeeCustProfile;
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

	public MobeePinLog getMobeePinLog() {
		return this.mobeePinLog;
	}

	public void setMobeePinLog(MobeePinLog mobeePinLog) {
		this.mobeePinLog = mobeePinLog;
	}

	public MobeeServicePack getMobeeServicePack() {
		return this.mobeeServicePack;
	}

	public void setMobeeServicePack(MobeeServicePack mobeeServicePack) {
		this.mobeeServicePack = mobeeServicePack;
	}

	// Returns the field itself, not a copy, so adding to or removing from the result changes this
	// customer's set. For a loaded customer, the set is lazy and may need an open persistence
	// context on first access.
	public Set<MobeeAccounts> getMobeeAccountses() {
		return this.mobeeAccountses;
	}

	public void setMobeeAccountses(Set<MobeeAccounts> mobeeAccountses) {
		this.mobeeAccountses = mobeeAccountses;
	}

	public Set<MobeeBeneficiary> getMobeeBeneficiaries() {
		return this.mobeeBeneficiaries;
	}

	public void setMobeeBeneficiaries(Set<MobeeBeneficiary> mobeeBeneficiaries) {
		this.mobeeBeneficiaries = mobeeBeneficiaries;
	}

	public Set<MobeeLinkedAccounts> getMobeeLinkedAccountses() {
		return this.mobeeLinkedAccountses;
	}

	public void setMobeeLinkedAccountses(Set<MobeeLinkedAccounts> mobeeLinkedAccountses) {
		this.mobeeLinkedAccountses = mobeeLinkedAccountses;
	}
}
