/*
 * Maps one row of MOBEE_PUSH_EMAIL: the recipient, subject, body, priority, status and validity
 * period, plus routing fields such as institution, department, module and language. It holds no
 * logic, and other code reads and writes these columns through the getters and setters. The
 * mapping annotations sit on the fields, so the persistence provider reads the fields directly and
 * renaming an accessor does not change the mapping.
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
 * An outgoing e-mail queued for the push (mail) gateway.
 */
@Entity(name = "mobeePushEmail")
@Table(name = "MOBEE_PUSH_EMAIL")
public class MobeePushEmail implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database generates this key on insert, so it stays null on a new instance until the
	 * instance is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	@Column(name = "DEPARTMENT")
	private String department;

	/**
	 * Stored as a plain key column rather than an association, so no institution entity is loaded
	 * with the mail and nothing in this class checks the value.
	 */
	@Column(name = "INST_ID")
	private Long instId;

	@Column(name = "LANGUAGE")
	private String language;

	@Column(name = "MAIL_TO")
	private String mailTo;

	/**
	 * TIMESTAMP keeps both the date and the time of day when the row is written.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "MESSAGE_ARRIVED_DATE")
	private Date messageArrivedDate;

	/**
	 * Mapped as a large object and exposed as a java.sql.Clob, so callers read and write the text
	 * through the Clob API instead of as a String.
	 */
	@Lob
	@Column(name = "MESSAGE_BODY")
	private Clob messageBody;

	/**
	 * A primitive int, so a mail built without calling the setter is saved with priority 0, not
	 * NULL. The same holds for messageStatus, messageValidityPeriod and securedMessage, which
	 * default to 0, 0 and false.
	 */
	@Column(name = "MESSAGE_PRIORITY")
	private int messagePriority;

	@Column(name = "MESSAGE_STATUS")
	private int messageStatus;

	@Column(name = "MESSAGE_SUBJECT")
	private String messageSubject;

	/**
	 * Only a number is kept here; this class fixes neither the unit nor the starting point of the
	 * period.
	 */
	@Column(name = "MESSAGE_VALIDITY_PERIOD")
	private long messageValidityPeriod;

	@Column(name = "MODULE")
	private String module;

	@Column(name = "SECURED_MESSAGE")
	private boolean securedMessage;

	public MobeePushEmail() {
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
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

	public String getMailTo() {
		return this.mailTo;
	}

	public void setMailTo(String mailTo) {
		this.mailTo = mailTo;
	}

	public Date getMessageArrivedDate() {
		return this.messageArrivedDate;
	}

	public void setMessageArrivedDate(Date messageArrivedDate) {
		this.messageArrivedDate = messageArrivedDate;
	}

	public Clob getMessageBody() {
		return this.messageBody;
	}

	public void setMessageBody(Clob messageBody) {
		this.messageBody = messageBody;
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

	public String getMessageSubject() {
		return this.messageSubject;
	}

	public void setMessageSubject(String messageSubject) {
		this.messageSubject = messageSubject;
	}

	public long getMessageValidityPeriod() {
		return this.messageValidityPeriod;
	}

	public void setMessageValidityPeriod(long messageValidityPeriod) {
		this.messageValidityPeriod = messageValidityPeriod;
	}

	public String getModule() {
		return this.module;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public boolean isSecuredMessage() {
		return this.securedMessage;
	}

	public void setSecuredMessage(boolean securedMessage) {
		this.securedMessage = securedMessage;
	}
}
