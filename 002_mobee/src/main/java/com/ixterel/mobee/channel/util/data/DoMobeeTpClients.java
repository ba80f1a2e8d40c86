/*
 * Holds a client's ids, name, password and institution id plus two lists of strings, through
 * getters, setters and a toString.
 */
package com.ixterel.mobee.channel.util.data;

import java.io.Serializable;
import java.util.List;

/**
 * A third-party web-service client: its credentials, the addresses it may call from and the services it may use.
 */
public class DoMobeeTpClients implements Serializable {

	private static final long serialVersionUID = 6108733504561869473L;
	private Long id;
	private String clientId;
	private String clientName;
	private String clientPasswd;
	private Long instId;
	/**
	 * The setters store the caller's list itself and the getters hand that same list back, so a
	 * change made through either reference shows in the bean.
	 */
	private List<String> clientRemoteAddr;
	private List<String> services;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public String getClientPasswd() {
		return clientPasswd;
	}

	public void setClientPasswd(String clientPasswd) {
		this.clientPasswd = clientPasswd;
	}

	public Long getInstId() {
		return instId;
	}

	public void setInstId(Long instId) {
		this.instId = instId;
	}

	public List<String> getClientRemoteAddr() {
		return clientRemoteAddr;
	}

	public void setClientRemoteAddr(List<String> clientRemoteAddr) {
		this.clientRemoteAddr = clientRemoteAddr;
	}

	public List<String> getServices() {
		return services;
	}

	public void setServices(List<String> services) {
		this.services = services;
	}

	@Override
	public String toString() {
		// Lists clientId, clientName, instId and both lists, and leaves out id and clientPasswd;
		// each list prints through its own toString, and a null one prints as "null".
		return "clientId : " + clientId + "/clientName : " + clientName + "/instId : " + instId
				+ "/clientRemoteAddr : " + clientRemoteAddr + "/services : " + services;
	}
}
