/*
 * Maps an agent of an agency to the JPA entity named mobeeAgent, with its login, limit and
 * blocking state. It has six eager many-to-one links: agency, accounts, commission account,
 * branch, language and pin log. One agent load therefore also brings in the agency's eager
 * profile, institution and service pack. A named query finds the agent whose invite reached a
 * guest mobile first, joining invites by agent id and preferred mobile.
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
 * Agent (operator) of an agency (MOBEE_AGENT).
 */
@Entity(name = "mobeeAgent")
@Table(name = "MOBEE_AGENT")
@NamedQueries({
	// An invite counts only when its custId equals agentId, its custMobile equals prefMobile, and
	// the agent's agency belongs to institution :instIdVal. The subquery takes the earliest
	// invitedOn for :guestMobVal over all invites, with no institution filter. Example: an invite
	// at 09:00 by a non-agent and one at 10:00 by agent A return no row. Invites at 10:00 by A and
	// 11:00 by B return A only. Two agents tied at 10:00 both come back, so a single-result call
	// would throw.
	@NamedQuery(name = "MobeeAgent.getAgentFirstMobeeInviteDetailsByGuestMobile",
			query = "select ma from mobeeAgent ma, mobeeInvite mi where mi.guestMobile = :guestMobVal"
			+ " and mi.custId = ma.agentId and mi.custMobile = ma.prefMobile"
			+ " and ma.mobeeAgency.mobeeInstitution.id = :instIdVal"
			+ " and mi.invitedOn = (select min(fi.invitedOn) from mobeeInvite fi where fi.guestMobile = :guestMobVal)")
})
public class MobeeAgent implements Serializable {

	private static final long serialVersionUID = 1L;

	// Under IDENTITY the id is null until the row is inserted.
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "AGENCY_ID")
	private MobeeAgency mobeeAgency;

	// There are two separate many-to-one links to MobeeAgcyAccounts, through AGCY_ACCOUNTS_ID and
	// AGCY_COMM_ACCT_ID, so they may name the same row or different rows. JPQL must name the
	// field, mobeeAgcyAccounts or mobeeAgcyCommAcct, to pick which one.
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "AGCY_ACCOUNTS_ID")
	private MobeeAgcyAccounts mobeeAgcyAccounts;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "AGCY_COMM_ACCT_ID")
	private MobeeAgcyAccounts mobeeAgcyCommAcct;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "AGENCY_BRANCH_ID")
	private MobeeAgencyBranch mobeeAgencyBranch;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "LANGUAGE_ID")
	private MobeeLanguage mobeeLanguage;

	// EAGER, so the pin log comes with every agent load. It is null when PIN_LOG_ID is null.
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "PIN_LOG_ID")
	private MobeePinLog mobeePinLog;

	// The named query matches agentId against mi.custId by exact string equality.
	@Column(name = "AGENT_ID")
	private String agentId;

	@Column(name = "AGENT_LOCATION")
	private String agentLocation;

	// Primitive boolean: it is false on a new agent and cannot represent a null column. blockedBy,
	// blockedComment and blockedOn are separate columns, and nothing in this class keeps them in
	// step with this flag.
	@Column(name = "BLOCKED")
	private boolean blocked;

	@Column(name = "BLOCKED_BY")
	private String blockedBy;

	@Column(name = "BLOCKED_COMMENT")
	private String blockedComment;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "BLOCKED_ON")
	private Date blockedOn;

	@Column(name = "COUNTRY_CODE")
	private String countryCode;

	@Column(name = "CREATED_BY")
	private String createdBy;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATED_ON")
	private Date createdOn;

	// The three daily limits are strings. Code that compares amounts must parse them and handle
	// null or non-numeric values.
	@Column(name = "DAILY_DEPOSIT_LIMIT")
	private String dailyDepositLimit;

	@Column(name = "DAILY_TR_LIMIT")
	private String dailyTrLimit;

	@Column(name = "DAILY_WITHDRAWAL_LIMIT")
	private String dailyWithdrawalLimit;

	@Column(name = "EMAIL_ID")
	private String emailId;

	// A boxed Integer that is null on a new agent. Code that counts failures must handle null
	// first, because getFailedAtmt() + 1 on null throws NullPointerException.
	@Column(name = "FAILED_ATMT")
	private Integer failedAtmt;

	// firstLogin and forceChangePin are primitive flags, and both are false on a new agent unless
	// set.
	@Column(name = "FIRST_LOGIN")
	private boolean firstLogin;

	@Column(name = "FIRST_NAME")
	private String firstName;

	@Column(name = "FORCE_CHANGE_PIN")
	private boolean forceChangePin;

	@Column(name = "NAT_ID")
	private String natId;

	@Column(name = "NOTIFY_MODE")
	private String notifyMode;

	@Column(name = "PIN")
	private String pin;

	// TIMESTAMP keeps the date and the time. setPin does not touch it, so the caller sets it
	// together with the new pin.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "PIN_CHANGED_ON")
	private Date pinChangedOn;

	// The named query matches prefMobile against mi.custMobile. Its stored form must equal the
	// invite's exactly for the agent to be found.
	@Column(name = "PREF_MOBILE")
	private String prefMobile;

	@Column(name = "SEC_KEY")
	private String secKey;

	@Column(name = "SEC_KEY_STATUS")
	private boolean secKeyStatus;

	@Column(name = "STATUS")
	private String status;

	// A raw id, not an association. No telco entity is loaded or checked, and JPQL compares it as
	// a number, e.g. a.telcoId = :id.
	@Column(name = "TELCO_ID")
	private Long telcoId;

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

	public MobeeAgcyAccounts getMobeeAgcyAccounts() {
		return this.mobeeAgcyAccounts;
	}

	public void setMobeeAgcyAccounts(MobeeAgcyAccounts mobeeAgcyAccounts) {
		this.mobeeAgcyAccounts = mobeeAgcyAccounts;
	}

	public MobeeAgcyAccounts getMobeeAgcyCommAcct() {
		return this.mobeeAgcyCommAcct;
	}

	public void setMobeeAgcyCommAcct(MobeeAgcyAccounts mobeeAgcyCommAcct) {
		this.mobeeAgcyCommAcct = mobeeAgcyCommAcct;
	}

	public MobeeAgencyBranch getMobeeAgencyBranch() {
		return this.mobeeAgencyBranch;
	}

	public void setMobeeAgencyBranch(MobeeAgencyBranch mobeeAgencyBranch) {
		this.mobeeAgencyBranch = mobeeAgencyBranch;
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

	public String getAgentId() {
		return this.agentId;
	}

	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}

	public String getAgentLocation() {
		return this.agentLocation;
	}

	public void setAgentLocation(String agentLocation) {
		this.agentLocation = agentLocation;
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

	public String getBlockedComment() {
		return this.blockedComment;
	}

	public void setBlockedComment(String blockedComment) {
		this.blockedComment = blockedComment;
	}

	public Date getBlockedOn() {
		return this.blockedOn;
	}

	public void setBlockedOn(Date blockedOn) {
		this.blockedOn = blockedOn;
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

	public String getDailyDepositLimit() {
		return this.dailyDepositLimit;
	}

	public void setDailyDepositLimit(String dailyDepositLimit) {
		this.dailyDepositLimit = dailyDepositLimit;
	}

	public String getDailyTrLimit() {
		return this.dailyTrLimit;
	}

	public void setDailyTrLimit(String dailyTrLimit) {
		this.dailyTrLimit = dailyTrLimit;
	}

	public String getDailyWithdrawalLimit() {
		return this.dailyWithdrawalLimit;
	}

	public void setDailyWithdrawalLimit(String dailyWithdrawalLimit) {
		this.dailyWithdrawalLimit = dailyWithdrawalLimit;
	}

	public String getEmailId() {
		return this.emailId;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public Integer getFailedAtmt() {
		return this.failedAtmt;
	}

	public void setFailedAtmt(Integer failedAtmt) {
		this.failedAtmt = failedAtmt;
	}

	public boolean isFirstLogin() {
		return this.firstLogin;
	}

	public void setFirstLogin(boolean firstLogin) {
		this.firstLogin = firstLogin;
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

	public String getNatId() {
		return this.natId;
	}

	public void setNatId(String natId) {
		this.natId = natId;
	}

	public String getNotifyMode() {
		return this.notifyMode;
	}

	public void setNotifyMode(String notifyMode) {
		this.notifyMode = notifyMode;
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

	public Long getTelcoId() {
		return this.telcoId;
	}

	public void setTelcoId(Long telcoId) {
		this.telcoId = telcoId;
	}
}
