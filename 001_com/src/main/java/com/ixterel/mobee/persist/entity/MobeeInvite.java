/*
 * Maps MOBEE_INVITE, a flat record of the inviter's id and mobile, the guest's mobile and name,
 * and the time the invite was made. It has no relations to other entities and no logic beyond
 * accessors.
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
 * Invitation sent by a customer or an agent (custId = agent id) to a guest mobile number.
 */
@Entity(name = "mobeeInvite")
@Table(name = "MOBEE_INVITE")
public class MobeeInvite implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database identity column assigns the key on insert, so the id is null until the row is
	 * persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * This is a plain string column rather than a relation, so no foreign key ties it to a
	 * customer or agent row.
	 */
	@Column(name = "CUST_ID")
	private String custId;

	@Column(name = "CUST_MOBILE")
	private String custMobile;

	@Column(name = "GUEST_MOBILE")
	private String guestMobile;

	@Column(name = "GUEST_NAME")
	private String guestName;

	/**
	 * TIMESTAMP keeps both the date and the time of day. Nothing here fills it in, so the caller
	 * must set it before the row is saved.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "INVITED_ON")
	private Date invitedOn;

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

	public String getCustMobile() {
		return this.custMobile;
	}

	public void setCustMobile(String custMobile) {
		this.custMobile = custMobile;
	}

	public String getGuestMobile() {
		return this.guestMobile;
	}

	public void setGuestMobile(String guestMobile) {
		this.guestMobile = guestMobile;
	}

	public String getGuestName() {
		return this.guestName;
	}

	public void setGuestName(String guestName) {
		this.guestName = guestName;
	}

	public Date getInvitedOn() {
		return this.invitedOn;
	}

	public void setInvitedOn(Date invitedOn) {
		this.invitedOn = invitedOn;
	}
}
