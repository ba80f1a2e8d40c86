/*
 * Maps a named region of an agency to the JPA entity named mobeeAgencyRegion. Branches point to
 * regions, and regions point to agencies.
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
 * Region of an agency (MOBEE_AGENCY_REGION).
 */
@Entity(name = "mobeeAgencyRegion")
@Table(name = "MOBEE_AGENCY_REGION")
public class MobeeAgencyRegion implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * Many regions may share one agency, and the agency keeps no region collection. The regions of
	 * an agency are found by a query on this field, e.g. where r.mobeeAgency.id = :id. Being
	 * EAGER, the agency and its own eager links load with each region.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "AGENCY_ID")
	private MobeeAgency mobeeAgency;

	@Column(name = "CREATED_BY")
	private String createdBy;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATED_ON")
	private Date createdOn;

	/**
	 * The mapping puts no unique constraint on region names, so two regions of one agency may
	 * share a name.
	 */
	@Column(name = "REGION_NAME")
	private String regionName;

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

	public String getRegionName() {
		return this.regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}
}
