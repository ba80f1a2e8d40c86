/*
 * Maps MOBEE_LOCATIONS, a flat row of an institution id, a type, free-text tags, a name and an
 * address, with no relations.
 */
package com.ixterel.mobee.persist.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * ATM, agent or branch location; searched by native SQL on inst_id, loc_type and loc_tags
 * (MobeeGenericHome.getMobeeLocation).
 */
@Entity(name = "mobeeLocations")
@Table(name = "MOBEE_LOCATIONS")
public class MobeeLocations implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * The institution is held as a raw id rather than a relation, so loading a location never
	 * loads the institution, and no foreign key is enforced by the mapping.
	 */
	@Column(name = "INST_ID")
	private Long instId;

	@Column(name = "LOC_ADDRESS")
	private String locAddress;

	/**
	 * The tags are kept as a single string; this class does not split or normalise them.
	 */
	@Column(name = "LOC_TAGS")
	private String locTags;

	@Column(name = "LOC_TYPE")
	private String locType;

	@Column(name = "LOCATION_NAME")
	private String locationName;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getInstId() {
		return this.instId;
	}

	public void setInstId(Long instId) {
		this.instId = instId;
	}

	public String getLocAddress() {
		return this.locAddress;
	}

	public void setLocAddress(String locAddress) {
		this.locAddress = locAddress;
	}

	public String getLocTags() {
		return this.locTags;
	}

	public void setLocTags(String locTags) {
		this.locTags = locTags;
	}

	public String getLocType() {
		return this.locType;
	}

	public void setLocType(String locType) {
		this.locType = locType;
	}

	public String getLocationName() {
		return this.locationName;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}
}
