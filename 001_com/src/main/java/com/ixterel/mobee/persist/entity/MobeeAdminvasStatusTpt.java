/*
 * Maps a rule that picks a template code from a combination of admin service, institution and
 * status code. The three links are foreign keys, and the template code is stored as text.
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
 * Template code sent for a status code of an admin service (MOBEE_ADMINVAS_STATUS_TPT).
 */
@Entity(name = "mobeeAdminvasStatusTpt")
@Table(name = "MOBEE_ADMINVAS_STATUS_TPT")
public class MobeeAdminvasStatusTpt implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * This link is EAGER, and the admin service loads its own institution eagerly. One row
	 * therefore brings in its admin service, that service's institution, its own institution and
	 * its status code.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ADMIN_VAS_ID")
	private MobeeAdminVas mobeeAdminVas;

	/**
	 * This is a separate join column from the admin service's own institution. Nothing in the
	 * mapping forces the two to name the same institution.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "INSTITUTION_ID")
	private MobeeInstitution mobeeInstitution;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "STATUS_CODE_ID")
	private MobeeStatusCode mobeeStatusCode;

	/**
	 * A plain string, not an association, so JPA neither loads nor checks any template for it.
	 */
	@Column(name = "TEMPLATE_CODE")
	private String templateCode;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public MobeeAdminVas getMobeeAdminVas() {
		return this.mobeeAdminVas;
	}

	public void setMobeeAdminVas(MobeeAdminVas mobeeAdminVas) {
		this.mobeeAdminVas = mobeeAdminVas;
	}

	public MobeeInstitution getMobeeInstitution() {
		return this.mobeeInstitution;
	}

	public void setMobeeInstitution(MobeeInstitution mobeeInstitution) {
		this.mobeeInstitution = mobeeInstitution;
	}

	public MobeeStatusCode getMobeeStatusCode() {
		return this.mobeeStatusCode;
	}

	public void setMobeeStatusCode(MobeeStatusCode mobeeStatusCode) {
		this.mobeeStatusCode = mobeeStatusCode;
	}

	public String getTemplateCode() {
		return this.templateCode;
	}

	public void setTemplateCode(String templateCode) {
		this.templateCode = templateCode;
	}
}
