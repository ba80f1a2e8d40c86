/*
 * Maps an admin service row, identified by its code and owned by one institution, to the JPA
 * entity named mobeeAdminVas.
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
 * Admin service of an institution, looked up by its code (MOBEE_ADMIN_VAS).
 */
@Entity(name = "mobeeAdminVas")
@Table(name = "MOBEE_ADMIN_VAS")
public class MobeeAdminVas implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Under IDENTITY the database assigns the id at insert, so it is null before persist.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	@Column(name = "CODE")
	private String code;

	/**
	 * EAGER loading brings the institution in with each admin service. getMobeeInstitution
	 * therefore works on a detached instance too.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "INSTITUTION_ID")
	private MobeeInstitution mobeeInstitution;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCode() {
		return this.code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public MobeeInstitution getMobeeInstitution() {
		return this.mobeeInstitution;
	}

	public void setMobeeInstitution(MobeeInstitution mobeeInstitution) {
		this.mobeeInstitution = mobeeInstitution;
	}
}
