/*
 * Maps one row of MOBEE_PUSH_SMS: the target mobile number, message text, priority, status, retry
 * count and validity period, plus institution, department, language and a CTR_NO value. Like the
 * e-mail queue entity it carries no behaviour. Its mapping annotations sit on the fields, so the
 * persistence provider uses field access and the accessors serve only application code.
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
 * An outgoing SMS queued for the push (SMS) gateway.
 */
@Entity(name = "mobeePushSms")
@Table(name = "MOBEE_PUSH_SMS")
public class MobeePushSms implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Generated by the database on insert; null on an unsaved instance.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	@Column(name = "CTR_NO")
	private String ctrNo;

	@Column(name = "DEPARTMENT")
	private String department;

	/**
	 * A raw key value, not a mapped relation, so loading an SMS fetches no institution.
	 */
	@Column(name = "INST_ID")
	private Long instId;

	@Column(name = "LANGUAGE")
	private String language;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "MESSAGE_ARRIEVED_DATE")
	private Date messageArrievedDate;

	@Column(name = "MESSAGE_PRIORITY")
	private int messagePriority;

	@Column(name = "MESSAGE_STATUS")
	private int messageStatus;

	/**
	 * columnDefinition matters only when the schema is generated from these mappings. In that case
	 * it makes the column a TEXT type instead of the provider's default string type and length.
	 */
	@Column(name = "MESSAGE_TEXT", columnDefinition = "TEXT")
	private String messageText;

	@Column(name = "MESSAGE_VALIDITY_PERIOD")
	private long messageValidityPeriod;

	@Column(name = "MOBILE_NUMBER")
	private String mobileNumber;

	/**
	 * A primitive that starts at 0 on a new instance. This class never changes it by itself, so
	 * the count moves only when a caller sets it.
	 */
	@Column(name = "RETRY_COUNT")
	private int retryCount;

	/**
	 * A primitive boolean, so an unset flag is saved as false.
	 */
	@Column(name = "SECURED_MESSAGE")
	private boolean securedMessage;

	public MobeePushSms() {
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCtrNo() {
		return this.ctrNo;
	}

	public void setCtrNo(String ctrNo) {
		this.ctrNo = ctrNo;
	}

	public String getDepartment() {
		return this.department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public Long getInstId() {
		return this.instId;
	}

	public void setInstId(Long instId) {
		this.instId = instId;
	}

	public String getLanguage() {
		return this.language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public Date getMessageArrievedDate() {
		return this.messageArrievedDate;
	}

	public void setMessageArrievedDate(Date messageArrievedDate) {
		this.messageArrievedDate = messageArrievedDate;
	}

	public int getMessagePriority() {
		return this.messagePriority;
	}

	public void setMessagePriority(int messagePriority) {
		this.messagePriority = messagePriority;
	}

	public int getMessageStatus() {
		return this.messageStatus;
	}

	public void setMessageStatus(int messageStatus) {
		this.messageStatus = messageStatus;
	}

	public String getMessageText() {
		return this.messageText;
	}

	public void setMessageText(String messageText) {
		this.messageText = messageText;
	}

	public long getMessageValidityPeriod() {
		return this.messageValidityPeriod;
	}

	public void setMessageValidityPeriod(long messageValidityPeriod) {
		this.messageValidityPeriod = messageValidityPeriod;
	}

	public String getMobileNumber() {
		return this.mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public int getRetryCount() {
		return this.retryCount;
	}

	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	public boolean isSecuredMessage() {
		return this.securedMessage;
	}

	public void setSecuredMessage(boolean securedMessage) {
		this.securedMessage = securedMessage;
	}
}
