/*
 * Maps one MOBEE_CUST_PROFILE row to a mutable JavaBean. JPA reads and writes it by field access,
 * because the @Id annotation sits on a field. The fields hold contact data, identity details, two
 * notification ids and paired who/when audit columns for creation, receipt, verification, blocking
 * and unblocking. Nothing in the class keeps a ...By value in step with its ...On timestamp.
 * Getters and setters only read and write the fields, with no checks, copies or defaults beyond
 * Java's own.
 */
package com.ixterel.mobee.persist.entity;

import java.io.Serializable;
import java.sql.Clob;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Registration profile of a customer (KYC data, notification ids, block/unblock audit).
 * receivedBy/receivedOn/verifiedBy are read by raw SQL (test.MutilpleCustomerProfiles).
 */
@Entity(name = "mobeeCustProfile")
@Table(name = "MOBEE_CUST_PROFILE")
public class MobeeCustProfile implements Serializable {

	/**
	 * Fixed at 1 so that serialized instances stay readable after recompiling. Change it only when
	 * a field change makes old serialized forms incompatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Stays null on a new instance. With IDENTITY the database assigns the key on insert, so the
	 * value is known only after persist and flush; leave it unset when creating a row.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	@Column(name = "ALT_MOBILE")
	private String altMobile;

	@Column(name = "BLOCKED_BY")
	private String blockedBy;

	/**
	 * TIMESTAMP keeps both date and time. Every Date field in this class is mapped the same way.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "BLOCKED_ON")
	private Date blockedOn;

	@Column(name = "CAPTRD_ACRTLY")
	private String captrdAcrtly;

	@Column(name = "CREATED_BY")
	private String createdBy;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATED_ON")
	private Date createdOn;

	@Column(name = "EMAIL_ID")
	private String emailId;

	@Column(name = "ID_SUBMITTED")
	private String idSubmitted;

	@Column(name = "ID_VERIFIED")
	private String idVerified;

	@Column(name = "INTRODUCER_MOBILE_NO")
	private String introducerMobileNo;

	/**
	 * Holds a plain number rather than a mapped association, so loading a profile never loads a
	 * notification row. The same holds for smsNotifyId.
	 */
	@Column(name = "MAIL_NOTIFY_ID")
	private Long mailNotifyId;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "MASS_PIN_RESET_ON")
	private Date massPinResetOn;

	@Column(name = "NAT_ID")
	private String natId;

	@Column(name = "NOTIFY_MODE")
	private String notifyMode;

	/**
	 * The raw SQL that reads RECEIVED_BY, RECEIVED_ON and VERIFIED_BY names these columns
	 * directly. Renaming one here does not change that SQL, so the column names must stay as they
	 * are.
	 */
	@Column(name = "RECEIVED_BY")
	private String receivedBy;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "RECEIVED_ON")
	private Date receivedOn;

	@Column(name = "REGSTD_SOL_ID")
	private String regstdSolId;

	/**
	 * An Integer wrapper that is null when the column is NULL. Check for null before unboxing it,
	 * for example before incrementing a retry, or a NullPointerException follows.
	 */
	@Column(name = "RESET_RETRY")
	private Integer resetRetry;

	@Column(name = "SMS_NOTIFY_ID")
	private Long smsNotifyId;

	/**
	 * Mapped as a large object and held as a java.sql.Clob, not a String. The text must be read
	 * through Clob methods such as getSubString or getCharacterStream, and these can throw
	 * SQLException.
	 */
	@Lob
	@Column(name = "SYS_COMMNTS")
	private Clob sysCommnts;

	/**
	 * A primitive boolean: it starts as false on a new instance and, unlike the wrapper-typed
	 * fields, can never hold null.
	 */
	@Column(name = "TNC_STATUS")
	private boolean tncStatus;

	@Column(name = "UNBLOCKED_BY")
	private String unblockedBy;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "UNBLOCKED_ON")
	private Date unblockedOn;

	@Column(name = "VERIFIED_BY")
	private String verifiedBy;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "VERIFIED_ON")
	private Date verifiedOn;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getAltMobile() {
		return this.altMobile;
	}

	public void setAltMobile(String altMobile) {
		this.altMobile = altMobile;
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

	public String getCaptrdAcrtly() {
		return this.captrdAcrtly;
	}

	public void setCaptrdAcrtly(String captrdAcrtly) {
		this.captrdAcrtly = captrdAcrtly;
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

	public String getEmailId() {
		return this.emailId;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public String getIdSubmitted() {
		return this.idSubmitted;
	}

	public void setIdSubmitted(String idSubmitted) {
		this.idSubmitted = idSubmitted;
	}

	public String getIdVerified() {
		return this.idVerified;
	}

	public void setIdVerified(String idVerified) {
		this.idVerified = idVerified;
	}

	public String getIntroducerMobileNo() {
		return this.introducerMobileNo;
	}

	public void setIntroducerMobileNo(String introducerMobileNo) {
		this.introducerMobileNo = introducerMobileNo;
	}

	public Long getMailNotifyId() {
		return this.mailNotifyId;
	}

	public void setMailNotifyId(Long mailNotifyId) {
		this.mailNotifyId = mailNotifyId;
	}

	public Date getMassPinResetOn() {
		return this.massPinResetOn;
	}

	public void setMassPinResetOn(Date massPinResetOn) {
		this.massPinResetOn = massPinResetOn;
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

	public String getReceivedBy() {
		return this.receivedBy;
	}

	public void setReceivedBy(String receivedBy) {
		this.receivedBy = receivedBy;
	}

	public Date getReceivedOn() {
		return this.receivedOn;
	}

	public void setReceivedOn(Date receivedOn) {
		this.receivedOn = receivedOn;
	}

	public String getRegstdSolId() {
		return this.regstdSolId;
	}

	public void setRegstdSolId(String regstdSolId) {
		this.regstdSolId = regstdSolId;
	}

	public Integer getResetRetry() {
		return this.resetRetry;
	}

	public void setResetRetry(Integer resetRetry) {
		this.resetRetry = resetRetry;
	}

	public Long getSmsNotifyId() {
		return this.smsNotifyId;
	}

	public void setSmsNotifyId(Long smsNotifyId) {
		this.smsNotifyId = smsNotifyId;
	}

	public Clob getSysCommnts() {
		return this.sysCommnts;
	}

	public void setSysCommnts(Clob sysCommnts) {
		this.sysCommnts = sysCommnts;
	}

	/**
	 * Uses the "is" prefix that JavaBean rules allow for a primitive boolean, so bean-based tools
	 * see a property named tncStatus.
	 */
	public boolean isTncStatus() {
		return this.tncStatus;
	}

	public void setTncStatus(boolean tncStatus) {
		this.tncStatus = tncStatus;
	}

	public String getUnblockedBy() {
		return this.unblockedBy;
	}

	public void setUnblockedBy(String unblockedBy) {
		this.unblockedBy = unblockedBy;
	}

	public Date getUnblockedOn() {
		return this.unblockedOn;
	}

	public void setUnblockedOn(Date unblockedOn) {
		this.unblockedOn = unblockedOn;
	}

	public String getVerifiedBy() {
		return this.verifiedBy;
	}

	public void setVerifiedBy(String verifiedBy) {
		this.verifiedBy = verifiedBy;
	}

	public Date getVerifiedOn() {
		return this.verifiedOn;
	}

	public void setVerifiedOn(Date verifiedOn) {
		this.verifiedOn = verifiedOn;
	}
}
