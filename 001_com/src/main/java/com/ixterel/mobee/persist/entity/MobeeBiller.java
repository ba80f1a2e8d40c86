/*
 * Maps one biller of an institution, joined eagerly through INSTITUTION_ID, with its names,
 * external id, two account columns and alert settings. Three primitive booleans switch email
 * alerts, SMS alerts and validation, and a new instance starts with all three false. The alert
 * email and mobile columns hold the targets the flags refer to. The class has no logic of its own;
 * anything that acts on these flags reads them through the is-getters.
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
 * Biller of an institution (MOBEE_BILLER).
 */
@Entity(name = "mobeeBiller")
@Table(name = "MOBEE_BILLER")
public class MobeeBiller implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * EAGER, so loading a biller always loads its institution too.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "INSTITUTION_ID")
	private MobeeInstitution mobeeInstitution;

	@Column(name = "ALERT_EMAIL_ID")
	private String alertEmailId;

	@Column(name = "ALERT_MOBILE_NUMBER")
	private String alertMobileNumber;

	/**
	 * Primitive boolean that cannot hold a NULL column value; the address it relates to sits in
	 * alertEmailId.
	 */
	@Column(name = "ALLOW_EMAIL_ALERT")
	private boolean allowEmailAlert;

	/**
	 * Same primitive pattern for SMS alerts, paired with alertMobileNumber.
	 */
	@Column(name = "ALLOW_SMS_ALERT")
	private boolean allowSmsAlert;

	/**
	 * One of two account columns, the other being BILLER_SHOT_ACCOUNT; both are plain text and are
	 * not checked against each other.
	 */
	@Column(name = "BILLER_ACTUAL_ACCOUNT")
	private String billerActualAccount;

	/**
	 * External id kept as text, with no uniqueness declared here.
	 */
	@Column(name = "BILLER_EXT_ID")
	private String billerExtId;

	@Column(name = "BILLER_NAME")
	private String billerName;

	@Column(name = "BILLER_SHORT_NAME")
	private String billerShortName;

	@Column(name = "BILLER_SHOT_ACCOUNT")
	private String billerShotAccount;

	/**
	 * Primitive flag, false on a new instance; nothing in this class acts on it.
	 */
	@Column(name = "VALIDATION_REQUIRED")
	private boolean validationRequired;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public MobeeInstitution getMobeeInstitution() {
		return this.mobeeInstitution;
	}

	public void setMobeeInstitution(MobeeInstitution mobeeInstitution) {
		this.mobeeInstitution = mobeeInstitution;
	}

	public String getAlertEmailId() {
		return this.alertEmailId;
	}

	public void setAlertEmailId(String alertEmailId) {
		this.alertEmailId = alertEmailId;
	}

	public String getAlertMobileNumber() {
		return this.alertMobileNumber;
	}

	public void setAlertMobileNumber(String alertMobileNumber) {
		this.alertMobileNumber = alertMobileNumber;
	}

	public boolean isAllowEmailAlert() {
		return this.allowEmailAlert;
	}

	public void setAllowEmailAlert(boolean allowEmailAlert) {
		this.allowEmailAlert = allowEmailAlert;
	}

	public boolean isAllowSmsAlert() {
		return this.allowSmsAlert;
	}

	public void setAllowSmsAlert(boolean allowSmsAlert) {
		this.allowSmsAlert = allowSmsAlert;
	}

	public String getBillerActualAccount() {
		return this.billerActualAccount;
	}

	public void setBillerActualAccount(String billerActualAccount) {
		this.billerActualAccount = billerActualAccount;
	}

	public String getBillerExtId() {
		return this.billerExtId;
	}

	public void setBillerExtId(String billerExtId) {
		this.billerExtId = billerExtId;
	}

	public String getBillerName() {
		return this.billerName;
	}

	public void setBillerName(String billerName) {
		this.billerName = billerName;
	}

	public String getBillerShortName() {
		return this.billerShortName;
	}

	public void setBillerShortName(String billerShortName) {
		this.billerShortName = billerShortName;
	}

	public String getBillerShotAccount() {
		return this.billerShotAccount;
	}

	public void setBillerShotAccount(String billerShotAccount) {
		this.billerShotAccount = billerShotAccount;
	}

	public boolean isValidationRequired() {
		return this.validationRequired;
	}

	public void setValidationRequired(boolean validationRequired) {
		this.validationRequired = validationRequired;
	}
}
