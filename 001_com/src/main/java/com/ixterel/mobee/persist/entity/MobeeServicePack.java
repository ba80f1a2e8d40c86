/*
 * Maps one row of MOBEE_SERVICE_PACK: a name and the institution it belongs to. Other entities
 * here, such as the channel view and the pack configuration rows, point at it through many-to-one
 * links.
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
 * A service pack: the set of services, limits and fees given to a customer or agency.
 */
@Entity(name = "mobeeServicePack")
@Table(name = "MOBEE_SERVICE_PACK")
public class MobeeServicePack implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * EAGER loads the institution together with every pack, and with every entity that eagerly
	 * loads a pack. The institution is therefore already loaded when the pack is used after its
	 * persistence context has closed.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "INSTITUTION_ID")
	private MobeeInstitution mobeeInstitution;

	@Column(name = "SERVICEPACK_NAME")
	private String servicepackName;

	public MobeeServicePack() {
	}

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

	public String getServicepackName() {
		return this.servicepackName;
	}

	public void setServicepackName(String servicepackName) {
		this.servicepackName = servicepackName;
	}
}
