/*
 * Maps one message template row to a JPA entity whose entity name, mobeeAdminTemplate, is the name
 * JPQL queries must use. The row pairs a template code with a delivery mode and holds the message
 * body as a character LOB.
 */
package com.ixterel.mobee.persist.entity;

import java.io.Serializable;
import java.sql.Clob;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;

/**
 * Message template of the admin services, keyed by template code and delivery mode
 * (MOBEE_ADMIN_TEMPLATE).
 */
@Entity(name = "mobeeAdminTemplate")
@Table(name = "MOBEE_ADMIN_TEMPLATE")
public class MobeeAdminTemplate implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Under IDENTITY the database assigns the id at insert, so a new instance keeps a null id
	 * until it is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	@Column(name = "TEMPLATE_CODE")
	private String templateCode;

	@Column(name = "TPL_DELIVERY_MODE")
	private String tplDeliveryMode;

	/**
	 * Held as a JDBC Clob, not a String. Read it with getSubString(1, (int) length()), since Clob
	 * positions start at 1.
	 */
	@Lob
	@Column(name = "TPL_MSG")
	private Clob tplMsg;

	/**
	 * Primitive boolean: it is false on a new instance and cannot represent a null column value.
	 */
	@Column(name = "TPL_STATUS")
	private boolean tplStatus;

	@Column(name = "TPL_TYPE")
	private String tplType;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getTemplateCode() {
		return this.templateCode;
	}

	public void setTemplateCode(String templateCode) {
		this.templateCode = templateCode;
	}

	public String getTplDeliveryMode() {
		return this.tplDeliveryMode;
	}

	public void setTplDeliveryMode(String tplDeliveryMode) {
		this.tplDeliveryMode = tplDeliveryMode;
	}

	public Clob getTplMsg() {
		return this.tplMsg;
	}

	public void setTplMsg(Clob tplMsg) {
		this.tplMsg = tplMsg;
	}

	public boolean isTplStatus() {
		return this.tplStatus;
	}

	public void setTplStatus(boolean tplStatus) {
		this.tplStatus = tplStatus;
	}

	public String getTplType() {
		return this.tplType;
	}

	public void setTplType(String tplType) {
		this.tplType = tplType;
	}
}
