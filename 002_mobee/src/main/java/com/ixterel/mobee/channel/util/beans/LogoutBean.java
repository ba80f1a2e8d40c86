/*
 * Carries a logout for one customer and institution code, marked as either a clean logout or a
 * session time-out.
 */
package com.ixterel.mobee.channel.util.beans;

import java.io.Serializable;

public class LogoutBean extends AbstractIOBean implements Serializable {

	private static final long serialVersionUID = -5323977069927974200L;
	private String customerId;
	private String instCode;
	private LogoutType logoutType;
	
	public static enum LogoutType {
		CLEAN,
		SESSION_TIMED_OUT
	}
	

	public String getCustomerId() {
		return customerId;
	}
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
	public String getInstCode() {
		return instCode;
	}
	public void setInstCode(String instCode) {
		this.instCode = instCode;
	}
	
	public LogoutType getLogoutType() {
		return logoutType;
	}
	public void setLogoutType(LogoutType logoutType) {
		this.logoutType = logoutType;
	}
	/**
	 * Unlike the other beans it skips the inherited envelope text. For example it gives
	 * "customerId : C1/instCode :X/CLEAN", and null fields show as "null".
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("customerId : "+customerId).append("/")
				.append("instCode :").append(instCode).append("/")
				.append(logoutType);
		return buffer.toString();
	}
		
}
