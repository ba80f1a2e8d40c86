/*
 * Maps MOBEE_CHAMA_CUSTOMER, where each row links one customer to one chama by plain numeric ids,
 * along with the member's designation, official flag and status. MobeeChama's named queries filter
 * these rows by customer, status and optionally the official flag in order to find chamas.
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
 * Member of a chama (MOBEE_CHAMA_CUSTOMER): MOBEE_CHAMA and MOBEE_CUSTOMER hold the
 * ids of the chama and of the customer.
 */
@Entity(name = "mobeeChamaCustomer")
@Table(name = "MOBEE_CHAMA_CUSTOMER")
public class MobeeChamaCustomer implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * This is a plain Long column and not a relationship, so JPA neither checks nor navigates it.
	 * It must hold MobeeChama.id, because the named queries test it with "mc.id in".
	 */
	@Column(name = "MOBEE_CHAMA")
	private Long mobeeChama;

	/**
	 * The named queries bind custIdVal to this column.
	 */
	@Column(name = "MOBEE_CUSTOMER")
	private Long mobeeCustomer;

	@Column(name = "CREATED_BY")
	private String createdBy;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATED_ON")
	private Date createdOn;

	@Column(name = "DESIGNATION")
	private String designation;

	/**
	 * Because the field is a primitive boolean, a new instance defaults to false and is not an
	 * official until it is set.
	 */
	@Column(name = "OFFICIAL")
	private boolean official;

	/**
	 * This is compared with chamaCustStatus in the named queries, so only rows carrying that exact
	 * value count toward membership.
	 */
	@Column(name = "STATUS")
	private String status;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getMobeeChama() {
		return this.mobeeChama;
	}

	public void setMobeeChama(Long mobeeChama) {
		this.mobeeChama = mobeeChama;
	}

	public Long getMobeeCustomer() {
		return this.mobeeCustomer;
	}

	public void setMobeeCustomer(Long mobeeCustomer) {
		this.mobeeCustomer = mobeeCustomer;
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

	public String getDesignation() {
		return this.designation;
	}

	public void setDesignation(String designation) {
		this.designation = designation;
	}

	public boolean isOfficial() {
		return this.official;
	}

	public void setOfficial(boolean official) {
		this.official = official;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
