/*
 * Maps MOBEE_TEMPLATE rows, each pairing an institution and a language with a template code and a
 * message text. Both references are many-to-one, so many templates can share one institution or
 * one language. Both are loaded eagerly together with the template.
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
 * A message template of an institution in one language.
 */
@Entity(name = "mobeeTemplate")
@Table(name = "MOBEE_TEMPLATE")
public class MobeeTemplate implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * Foreign key INSTITUTION_ID. Eager fetch means reading a template also reads its institution,
	 * so the getter returns a loaded object rather than one still to be fetched.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "INSTITUTION_ID")
	private MobeeInstitution mobeeInstitution;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "LANGUAGE_ID")
	private MobeeLanguage mobeeLanguage;

	@Column(name = "TEMPLATE_CODE")
	private String templateCode;

	/**
	 * TEXT matters only when the schema is generated from these mappings; in Java the message is a
	 * plain String, stored and returned unchanged.
	 */
	@Column(name = "TPL_MSG", columnDefinition = "TEXT")
	private String tplMsg;

	public MobeeTemplate() {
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

	public MobeeLanguage getMobeeLanguage() {
		return this.mobeeLanguage;
	}

	public void setMobeeLanguage(MobeeLanguage mobeeLanguage) {
		this.mobeeLanguage = mobeeLanguage;
	}

	public String getTemplateCode() {
		return this.templateCode;
	}

	public void setTemplateCode(String templateCode) {
		this.templateCode = templateCode;
	}

	public String getTplMsg() {
		return this.tplMsg;
	}

	public void setTplMsg(String tplMsg) {
		this.tplMsg = tplMsg;
	}
}
