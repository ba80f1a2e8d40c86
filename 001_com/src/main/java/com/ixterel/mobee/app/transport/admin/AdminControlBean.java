/*
 * Holds an admin request and its result in one serializable object with no logic of its own, so
 * every field stays null until a caller sets it.
 */
package com.ixterel.mobee.app.transport.admin;

import java.io.Serializable;

/**
 * Admin console control request sent to the core on the admin port; the core
 * sends it back with the outcome in statusCode/statusDescription.
 */
public class AdminControlBean implements Serializable {

	private static final long serialVersionUID = -7265430683312064518L;

	/**
	 * Java serialization writes enum constants by name, so renaming SUCCESSFUL or UNSUCCESSFUL on
	 * one side only makes the other side fail to read the object.
	 */
	public enum StatusCode {
		SUCCESSFUL, UNSUCCESSFUL;
	}

	private DoActionControlBean doActionControlBean;
	private Long instId;
	private StatusCode statusCode;
	private String statusDescription;

	public DoActionControlBean getDoActionControlBean() {
		return doActionControlBean;
	}

	public void setDoActionControlBean(DoActionControlBean doActionControlBean) {
		this.doActionControlBean = doActionControlBean;
	}

	public Long getInstId() {
		return instId;
	}

	public void setInstId(Long instId) {
		this.instId = instId;
	}

	public StatusCode getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(StatusCode statusCode) {
		this.statusCode = statusCode;
	}

	public String getStatusDescription() {
		return statusDescription;
	}

	public void setStatusDescription(String statusDescription) {
		this.statusDescription = statusDescription;
	}
}
