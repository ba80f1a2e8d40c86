/*
 * Maps MOBEE_TP_CLIENT_INFO rows, one per client entry, holding its identifier, name, address,
 * password string, enabled flag, institution ID and service name. The class only stores these
 * values and compares nothing itself.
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
 * A third-party web service client: its (encrypted) password, allowed addresses and services.
 */
@Entity(name = "mobeeTpClientInfo")
@Table(name = "MOBEE_TP_CLIENT_INFO")
public class MobeeTpClientInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	@Column(name = "CLIENT_ID")
	private String clientId;

	/**
	 * Stored as one plain string with no format check; nothing here splits or parses it.
	 */
	@Column(name = "CLIENT_IP")
	private String clientIp;

	@Column(name = "CLIENT_NAME")
	private String clientName;

	/**
	 * Returned exactly as stored; this class neither encodes nor decodes the value.
	 */
	@Column(name = "CLIENT_PASSWD")
	private String clientPasswd;

	/**
	 * A primitive flag that is false on a new object, so a client saved without calling the setter
	 * is stored with false.
	 */
	@Column(name = "CLIENT_STATUS")
	private boolean clientStatus;

	/**
	 * A bare numeric institution ID, not an association, so loading a client never loads an
	 * institution.
	 */
	@Column(name = "INST_ID")
	private Long instId;

	@Column(name = "SERVICE_NAME")
	private String serviceName;

	public MobeeTpClientInfo() {
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getClientId() {
		return this.clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getClientIp() {
		return this.clientIp;
	}

	public void setClientIp(String clientIp) {
		this.clientIp = clientIp;
	}

	public String getClientName() {
		return this.clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public String getClientPasswd() {
		return this.clientPasswd;
	}

	public void setClientPasswd(String clientPasswd) {
		this.clientPasswd = clientPasswd;
	}

	public boolean isClientStatus() {
		return this.clientStatus;
	}

	public void setClientStatus(boolean clientStatus) {
		this.clientStatus = clientStatus;
	}

	public Long getInstId() {
		return this.instId;
	}

	public void setInstId(Long instId) {
		this.instId = instId;
	}

	public String getServiceName() {
		return this.serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
}
