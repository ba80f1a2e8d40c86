/*
 * Maps one row of MOBEE_TELLER: the teller id, preferred mobile number, pin, the time the pin was
 * last changed, and first-login and forced-change flags, plus the teller's institution and pin
 * history. Both links are eager many-to-ones.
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
 * A merchant's teller, who logs in with a pin.
 */
@Entity(name = "mobeeTeller")
@Table(name = "MOBEE_TELLER")
public class MobeeTeller implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * firstLogin and forceChangePin are primitive booleans, false on a new teller until set. This
	 * class never changes them, so they are set or cleared only by callers.
	 */
	@Column(name = "FIRST_LOGIN")
	private boolean firstLogin;

	@Column(name = "FORCE_CHANGE_PIN")
	private boolean forceChangePin;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "INSTITUTION_ID")
	private MobeeInstitution mobeeInstitution;

	/**
	 * A many-to-one, so this mapping does not stop two tellers from sharing one pin log row.
	 * Loading a teller also loads its log.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "PIN_LOG_ID")
	private MobeePinLog mobeePinLog;

	/**
	 * Stored exactly as passed to setPin; this class does no hashing or comparison.
	 */
	@Column(name = "PIN")
	private String pin;

	/**
	 * TIMESTAMP keeps both date and time. setPin does not touch this field, so recording a pin
	 * change needs both setters called.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "PIN_CHANGED_ON")
	private Date pinChangedOn;

	@Column(name = "PREF_MOBILE")
	private String prefMobile;

	@Column(name = "TELLER_ID")
	private String tellerId;

	public MobeeTeller() {
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public boolean isFirstLogin() {
		return this.firstLogin;
	}

	public void setFirstLogin(boolean firstLogin) {
		this.firstLogin = firstLogin;
	}

	public boolean isForceChangePin() {
		return this.forceChangePin;
	}

	public void setForceChangePin(boolean forceChangePin) {
		this.forceChangePin = forceChangePin;
	}

	public MobeeInstitution getMobeeInstitution() {
		return this.mobeeInstitution;
	}

	public void setMobeeInstitution(MobeeInstitution mobeeInstitution) {
		this.mobeeInstitution = mobeeInstitution;
	}

	public MobeePinLog getMobeePinLog() {
		return this.mobeePinLog;
	}

	public void setMobeePinLog(MobeePinLog mobeePinLog) {
		this.mobeePinLog = mobeePinLog;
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

	public String getTellerId() {
		return this.tellerId;
	}

	public void setTellerId(String tellerId) {
		this.tellerId = tellerId;
	}
}
