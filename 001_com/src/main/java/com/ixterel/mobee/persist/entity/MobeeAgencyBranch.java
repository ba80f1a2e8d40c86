/*
 * Maps a branch of an agency region to the JPA entity named mobeeAgencyBranch, with its code, its
 * name and its creation stamp.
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
 * Branch of an agency region (MOBEE_AGENCY_BRANCH).
 */
@Entity(name = "mobeeAgencyBranch")
@Table(name = "MOBEE_AGENCY_BRANCH")
public class MobeeAgencyBranch implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * The field is named mobeeAgcyRegion while its type is MobeeAgencyRegion, and JPQL paths must
	 * use the field name, as in b.mobeeAgcyRegion.id. The link is EAGER and the region's agency is
	 * eager too. Loading a branch therefore pulls in the region, its agency, and that agency's
	 * eager profile, institution and service pack.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "AGCY_REGION_ID")
	private MobeeAgencyRegion mobeeAgcyRegion;

	@Column(name = "BRANCH_CODE")
	private String branchCode;

	@Column(name = "BRANCH_NAME")
	private String branchName;

	@Column(name = "CREATED_BY")
	private String createdBy;

	/**
	 * TIMESTAMP keeps the date and the time. Set it together with createdBy, since nothing here
	 * fills either.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATED_ON")
	private Date createdOn;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public MobeeAgencyRegion getMobeeAgcyRegion() {
		return this.mobeeAgcyRegion;
	}

	public void setMobeeAgcyRegion(MobeeAgencyRegion mobeeAgcyRegion) {
		this.mobeeAgcyRegion = mobeeAgcyRegion;
	}

	public String getBranchCode() {
		return this.branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getBranchName() {
		return this.branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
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
}
