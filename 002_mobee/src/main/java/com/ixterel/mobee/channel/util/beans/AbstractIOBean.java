/*
 * Base request/response carrier that every bean in this package extends. It holds the shared
 * envelope of a call: caller credentials, channel id, reference id, gateway name, request and
 * response times, and the outcome status. Subclasses prepend toAbstractString to their own
 * diagnostic text. Instances are plain mutable holders with no validation, so any field may be
 * null until it is set.
 */
package com.ixterel.mobee.channel.util.beans;

import com.ixterel.mobee.common.utils.DateUtils;

import java.io.Serializable;
import java.util.Date;

public class AbstractIOBean implements Serializable {

	private static final long serialVersionUID = 5907288711807523038L;
	private Date requestedTime;
	private String referenceId;
	private String clientUserName;
	private String clientPassword;
	private Long channelId;
	/**
	 * Null until a result is assigned; there is no default status.
	 */
	private StatusCode statusCode;
	private String statusDesc;
	private Date respondedTime;
	private String gatewayName;

	/**
	 * Each constant carries a fixed wire code read through getStatusCodeValue: SUCCESS gives "000"
	 * and FAILED gives "1001".
	 */
	public enum StatusCode {
		SUCCESS("000"),FAILED("1001");

		private String statusCodeValue;
		
		private StatusCode(String statusCodeValue){
			this.statusCodeValue = statusCodeValue;
		}
		
		public String getStatusCodeValue() {
			return statusCodeValue;
		}
	}

	public String getGatewayName() {
		return gatewayName;
	}

	public void setGatewayName(String gatewayName) {
		this.gatewayName = gatewayName;
	}

	public Date getRequestedTime() {
		return requestedTime;
	}

	public void setRequestedTime(Date requestedTime) {
		this.requestedTime = requestedTime;
	}

	public String getReferenceId() {
		return referenceId;
	}

	public void setReferenceId(String referenceId) {
		this.referenceId = referenceId;
	}

	public StatusCode getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(StatusCode statusCode) {
		this.statusCode = statusCode;
	}

	public String getStatusDesc() {
		return statusDesc;
	}

	public void setStatusDesc(String statusDesc) {
		this.statusDesc = statusDesc;
	}

	public Date getRespondedTime() {
		return respondedTime;
	}

	public void setRespondedTime(Date respondedTime) {
		this.respondedTime = respondedTime;
	}

	public String getClientUserName() {
		return clientUserName;
	}

	public void setClientUserName(String clientUserName) {
		this.clientUserName = clientUserName;
	}

	public String getClientPassword() {
		return clientPassword;
	}

	public void setClientPassword(String clientPassword) {
		this.clientPassword = clientPassword;
	}

	public Long getChannelId() {
		return channelId;
	}

	public void setChannelId(Long channelId) {
		this.channelId = channelId;
	}
	
	/**
	 * Builds a multi-line dump in a fixed order: a timestamp line from DateUtils for the
	 * dd-MM-yyyy HH:mm:ss:SSS pattern, then channel id, user name, both times and status.
	 * clientPassword, referenceId and gatewayName are left out, and unset fields print as "null".
	 */
	public String toAbstractString(){
		StringBuffer sb = new StringBuffer();
		sb.append("TIME NOW : "+DateUtils.getTimeStamp("dd-MM-yyyy HH:mm:ss:SSS")).append("\n");
		sb.append("ChannelId :").append(this.channelId).append("\n");
		sb.append("Client UserName : ").append(this.clientUserName).append("\n");
		sb.append("requestedTime : ").append(this.requestedTime).append("\n");
		sb.append("respondedTime : ").append(this.respondedTime).append("\n");
		// The enum is appended by its name, so a SUCCESS status shows "SUCCESS", not its code
		// "000".
		sb.append("Status : ").append(this.statusCode).append("\n").append("Status Description :").append(this.statusDesc).append("\n");
		return sb.toString();
	}
}
