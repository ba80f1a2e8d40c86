/*
 * Maps MOBEE_LABEL, which holds only an id and the lazily loaded set of its per-language
 * templates.
 */
package com.ixterel.mobee.persist.entity;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Label shown on a channel screen; its text per language is in MobeeLabelTemplate.
 */
@Entity(name = "mobeeLabel")
@Table(name = "MOBEE_LABEL")
public class MobeeLabel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * LABEL_ID lives in MOBEE_LABEL_TEMPLATE and is written only from this set, because
	 * MobeeLabelTemplate has no field that points back at its label.
	 */
	@OneToMany(fetch = FetchType.LAZY)
	@JoinColumn(name = "LABEL_ID")
	private Set<MobeeLabelTemplate> mobeeLabelTemplates = new HashSet<MobeeLabelTemplate>(0);

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Returns the live set, which starts empty and is loaded on first access inside an open
	 * persistence context.
	 */
	public Set<MobeeLabelTemplate> getMobeeLabelTemplates() {
		return this.mobeeLabelTemplates;
	}

	public void setMobeeLabelTemplates(Set<MobeeLabelTemplate> mobeeLabelTemplates) {
		this.mobeeLabelTemplates = mobeeLabelTemplates;
	}
}
