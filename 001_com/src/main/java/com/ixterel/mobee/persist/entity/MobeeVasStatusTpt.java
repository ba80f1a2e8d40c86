/*
 * Maps each MOBEE_VAS_STATUS_TPT row to a JPA entity joining an institution, a status code and a
 * service to one template code string. All three links are eager, so reading a row also reads
 * those rows and, through MobeeVas, that service's own eager links.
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
 * The message template an institution answers with for a service (vas) and a status code.
 */
@Entity(name = "mobeeVasStatusTpt")
@Table(name = "MOBEE_VAS_STATUS_TPT")
public class MobeeVasStatusTpt implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Generated by the database on insert; null until persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * Each link has its own nullable foreign-key column; the mapping declares no unique constraint
	 * over the three, so duplicates for one combination are not blocked here.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "INSTITUTION_ID")
	private MobeeInstitution mobeeInstitution;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "STATUS_CODE_ID")
	private MobeeStatusCode mobeeStatusCode;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "VAS_ID")
	private MobeeVas mobeeVas;

	/**
	 * A plain string column, without the TEXT definition that the template fields of MobeeVas use.
	 */
	@Column(name = "TEMPLATE_CODE")
	private String templateCode;

	public MobeeVasStatusTpt() {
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

	public MobeeStatusCode getMobeeStatusCode() {
		return this.mobeeStatusCode;
	}

	public void setMobeeStatusCode(MobeeStatusCode mobeeStatusCode) {
		this.mobeeStatusCode = mobeeStatusCode;
	}

	public MobeeVas getMobeeVas() {
		return this.mobeeVas;
	}

	public void setMobeeVas(MobeeVas mobeeVas) {
		this.mobeeVas = mobeeVas;
	}

	public String getTemplateCode() {
		return this.templateCode;
	}

	public void setTemplateCode(String templateCode) {
		this.templateCode = templateCode;
	}
}
