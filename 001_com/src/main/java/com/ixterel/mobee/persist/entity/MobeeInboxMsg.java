/*
 * Maps MOBEE_INBOX_MSG rows. Each row holds the sender's customer id, mobile number and name as
 * plain copied values, the message text, the request time, a status flag with its description, a
 * transaction reference and a mail notification id. No field is a JPA association, so loading a
 * message never loads customer or institution rows.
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
 * Message a customer sent to the bank's inbox.
 */
@Entity(name = "mobeeInboxMsg")
@Table(name = "MOBEE_INBOX_MSG")
public class MobeeInboxMsg implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until insert, because the database assigns the key (IDENTITY).
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	@Column(name = "CUST_ID")
	private String custId;

	@Column(name = "CUST_MOBILE_NO")
	private String custMobileNo;

	@Column(name = "CUST_NAME")
	private String custName;

	@Column(name = "INBOX_MESSAGE")
	private String inboxMessage;

	@Column(name = "MAIL_NOTIFY_ID")
	private Long mailNotifyId;

	/**
	 * Holds the INSTITUTION_ID value as a plain Long, not an entity. JPQL must compare this
	 * property to an id directly rather than navigate .id, as the MobeeCustomer queries do.
	 */
	@Column(name = "INSTITUTION_ID")
	private Long mobeeInstitution;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "REQUESTED_ON")
	private Date requestedOn;

	/**
	 * A primitive boolean, so a new message starts with status false and can never hold null.
	 */
	@Column(name = "STATUS")
	private boolean status;

	@Column(name = "STATUS_DESC")
	private String statusDesc;

	@Column(name = "TR_REF_NO")
	private String trRefNo;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCustId() {
		return this.custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public String getCustMobileNo() {
		return this.custMobileNo;
	}

	public void setCustMobileNo(String custMobileNo) {
		this.custMobileNo = custMobileNo;
	}

	public String getCustName() {
		return this.custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public String getInboxMessage() {
		return this.inboxMessage;
	}

	public void setInboxMessage(String inboxMessage) {
		this.inboxMessage = inboxMessage;
	}

	public Long getMailNotifyId() {
		return this.mailNotifyId;
	}

	public void setMailNotifyId(Long mailNotifyId) {
		this.mailNotifyId = mailNotifyId;
	}

	public Long getMobeeInstitution() {
		return this.mobeeInstitution;
	}

	public void setMobeeInstitution(Long mobeeInstitution) {
		this.mobeeInstitution = mobeeInstitution;
	}

	public Date getRequestedOn() {
		return this.requestedOn;
	}

	public void setRequestedOn(Date requestedOn) {
		this.requestedOn = requestedOn;
	}

	public boolean isStatus() {
		return this.status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	public String getStatusDesc() {
		return this.statusDesc;
	}

	public void setStatusDesc(String statusDesc) {
		this.statusDesc = statusDesc;
	}

	public String getTrRefNo() {
		return this.trRefNo;
	}

	public void setTrRefNo(String trRefNo) {
		this.trRefNo = trRefNo;
	}
}
