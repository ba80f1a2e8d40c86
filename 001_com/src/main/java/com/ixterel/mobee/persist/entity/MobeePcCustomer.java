/*
 * Maps each row of MOBEE_PC_CUSTOMER to a JPA entity. The entity joins eagerly to its group,
 * institution, language, pin log and service pack, and holds its cards as a lazy inverse set owned
 * by MobeePc. Four named queries find a customer by custId or by preferred mobile number, each
 * within either a list of institutions or a single one. Apart from those mappings, the class only
 * stores values through getters and setters. Blocking, PIN state and retry counting are plain
 * fields that callers read and update.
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
 * A prepaid-card customer (registered by card number rather than by bank account).
 */
@Entity(name = "mobeePcCustomer")
@Table(name = "MOBEE_PC_CUSTOMER")
@NamedQueries({
		// Each query filters through the eager mobeeInstitution link by its id. The "in
		// (:instIdValues)" forms take a collection as the parameter; the InstId forms take a
		// single id. None declares uniqueness: a custId stored under two of the listed
		// institutions returns two rows, so callers that expect one must handle a longer list.
		@NamedQuery(name = "MobeePcCustomer.getInstanceByCustId", query = "from mobeePcCustomer where custId=:custIdValue and mobeeInstitution.id in (:instIdValues)"),
		@NamedQuery(name = "MobeePcCustomer.getInstanceByCustIdInstId", query = "from mobeePcCustomer where custId=:custIdValue and mobeeInstitution.id=:instIdValue"),
		@NamedQuery(name = "MobeePcCustomer.getInstanceByMobileNo", query = "from mobeePcCustomer where prefMobile=:prefMobileValue and mobeeInstitution.id in (:instIdValues)"),
		@NamedQuery(name = "MobeePcCustomer.getInstanceByMobileNoInstId", query = "from mobeePcCustomer where prefMobile=:prefMobileValue and mobeeInstitution.id=:instIdValue")
})
public class MobeePcCustomer implements Serializable {

	// Fixed serial version, independent of field changes.
	private static final long serialVersionUID = 1L;

	// Database-assigned key. MobeePc's named query matches cards against this value, so it must
	// exist, which means the customer must be inserted, before its cards can be found that way.
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	@Column(name = "ALTER_MOBILE")
	private String alterMobile;

	// Primitive boolean: false on a new customer. blockedBy and blockedOn are separate columns
	// that setBlocked does not touch.
	@Column(name = "BLOCKED")
	private boolean blocked;

	@Column(name = "BLOCKED_BY")
	private String blockedBy;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "BLOCKED_ON")
	private Date blockedOn;

	@Column(name = "CARD_NO")
	private String cardNo;

	@Column(name = "COUNTRY_CODE")
	private String countryCode;

	@Column(name = "COUNTRY_CODE_ALTER")
	private String countryCodeAlter;

	@Column(name = "CUST_ID")
	private String custId;

	@Column(name = "FIRST_NAME")
	private String firstName;

	// forceChangePin and foreMostCust are primitive booleans that start false; a NULL in their
	// columns cannot be loaded into them.
	@Column(name = "FORCE_CHANGE_PIN")
	private boolean forceChangePin;

	@Column(name = "FORE_MOST_CUST")
	private boolean foreMostCust;

	@Column(name = "ISO_COMPANY_CODE")
	private String isoCompanyCode;

	@Column(name = "ISO_COUNTRY_CODE")
	private String isoCountryCode;

	// Eager many-to-one links: loading a customer also loads the referenced group, institution,
	// language, pin log and service pack rows. A field is left null when its foreign key is null.
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "CUST_GROUP_ID")
	private MobeeCustGroup mobeeCustGroup;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "INSTITUTION_ID")
	private MobeeInstitution mobeeInstitution;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "LANGUAGE_ID")
	private MobeeLanguage mobeeLanguage;

	// the primary card is saved with the new customer (NewPrepaidCardProcessor)
	@OneToMany(mappedBy = "mobeePcCustomer", fetch = FetchType.LAZY, cascade = { CascadeType.PERSIST })
	private Set<MobeePc> mobeePcCards = new HashSet<MobeePc>(0);

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "PIN_LOG_ID")
	private MobeePinLog mobeePinLog;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "SERVICE_PACK_ID")
	private MobeeServicePack mobeeServicePack;

	@Column(name = "PIN")
	private String pin;

	// setPin does not touch this field, so it only reflects a change when the caller sets it
	// alongside the PIN.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "PIN_CHANGED_ON")
	private Date pinChangedOn;

	// The MobileNo named queries match this column by exact string equality. A number stored with
	// a leading 0 is therefore not found when the bound value lacks that 0, and vice versa.
	@Column(name = "PREF_MOBILE")
	private String prefMobile;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "REGISTERD_ON")
	private Date registerdOn;

	@Column(name = "RESET_BY")
	private String resetBy;

	// Primitive int, so it starts at 0 and cannot hold null. The entity never changes it on its
	// own; incrementing and resetting are left to callers.
	@Column(name = "RETRY_COUNT")
	private int retryCount;

	@Column(name = "SEC_KEY")
	private String secKey;

	// A flag kept apart from secKey; setting the key does not change it.
	@Column(name = "SEC_KEY_STATUS")
	private boolean secKeyStatus;

	@Column(name = "STATUS")
	private String status;

	@Column(name = "STK")
	private boolean stk;

	@Column(name = "TELCO_ID")
	private Long telcoId;

	@Column(name = "TELCO_ID_ALTER")
	private Long telcoIdAlter;

	@Column(name = "TM_STATUS")
	private boolean tmStatus;

	// No-argument constructor for JPA. Only mobeePcCards has an initializer, an empty set, so
	// getMobeePcCards is non-null on a new instance.
	public MobeePcCustomer() {
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getAlterMobile() {
		return this.alterMobile;
	}

	public void setAlterMobile(String alterMobile) {
		this.alterMobile = alterMobile;
	}

	public boolean isBlocked() {
		return this.blocked;
	}

	public void setBlocked(boolean blocked) {
		this.blocked = blocked;
	}

	public String getBlockedBy() {
		return this.blockedBy;
	}

	public void setBlockedBy(String blockedBy) {
		this.blockedBy = blockedBy;
	}

	public Date getBlockedOn() {
		return this.blockedOn;
	}

	public void setBlockedOn(Date blockedOn) {
		this.blockedOn = blockedOn;
	}

	public String getCardNo() {
		return this.cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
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

	public MobeeCustGroup getMobeeCustGroup() {
		return this.mobeeCustGroup;
	}

	public void setMobeeCustGroup(MobeeCustGroup mobeeCustGroup) {
		this.mobeeCustGroup = mobeeCustGroup;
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

	// Returns the live set, not a copy. Because the set is fetched lazily, reading its contents
	// after the persistence context has closed can fail. MobeePc does not override equals or
	// hashCode, so the set tells cards apart by instance.
	public Set<MobeePc> getMobeePcCards() {
		return this.mobeePcCards;
	}

	// Replacing or changing the set does not change any card's PC_CUSTOMER_ID, since MobeePc owns
	// that column. Only PERSIST cascades: new cards in the set are inserted when the customer is
	// persisted, but merges and removals are not carried over. Passing null here undoes the
	// empty-set default.
	public void setMobeePcCards(Set<MobeePc> mobeePcCards) {
		this.mobeePcCards = mobeePcCards;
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

	public Date getRegisterdOn() {
		return this.registerdOn;
	}

	public void setRegisterdOn(Date registerdOn) {
		this.registerdOn = registerdOn;
	}

	public String getResetBy() {
		return this.resetBy;
	}

	public void setResetBy(String resetBy) {
		this.resetBy = resetBy;
	}

	public int getRetryCount() {
		return this.retryCount;
	}

	public void setRetryCount(int retryCount) {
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

	public boolean isTmStatus() {
		return this.tmStatus;
	}

	public void setTmStatus(boolean tmStatus) {
		this.tmStatus = tmStatus;
	}
}
