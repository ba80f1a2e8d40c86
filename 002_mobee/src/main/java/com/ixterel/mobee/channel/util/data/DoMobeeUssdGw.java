/*
 * Carries the settings of one USSD gateway as a serializable bean: its identity and telco link,
 * connection fields, string settings for sessions, transactions and short codes, and status and
 * audit stamps. The only constructor is the default one, so every field starts as null, or false
 * for the two booleans, until a setter fills it. No method checks a field or links one field to
 * another, and each getter returns exactly what its setter last stored. toString is the only
 * method that reads more than one field, and it prints them all in declaration order.
 */
package com.ixterel.mobee.channel.util.data;

import java.io.Serializable;
import java.util.Date;

public class DoMobeeUssdGw implements Serializable{

	/**
	 * If this value changes, streams written with the old value fail to deserialize into this
	 * class.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * id and telcoId are Long objects and may be null, so unboxing either into a long without a
	 * null check throws NullPointerException.
	 */
	private Long id;
	private Long telcoId;
	private String commType;
	private String createdBy;
	/**
	 * Both audit dates are mutable Date objects stored and returned by reference. A caller that
	 * alters a Date it passed in or got back also alters this gateway's state.
	 */
	private Date createdOn;
	private String gatewayMode;
	private String gatewayName;
	private String givenUrl;
	private String handlerName;
	private String host;
	/**
	 * Primitive booleans start false, so a new gateway reports no short code inclusion and no
	 * two-way support until these are set.
	 */
	private boolean includesShortCode;
	private String msisdnParam;
	private String opCountry;
	private String opName;
	/**
	 * The port is held as a String, so nothing here checks that it is numeric or in range, and any
	 * text, including empty or null, is accepted.
	 */
	private String port;
	private String protocol;
	private String responseFlag;
	private String sessionContinueCode;
	private String sessionEndCode;
	private String sessionExtraCode;
	private String sessionIdParam;
	private String sessionStartCode;
	private String shordCodeParam;
	private String shortCodeEndchar;
	private String status;
	private boolean supportTwoWay;
	private String template;
	private String transIdParam;
	private String transTimeParam;
	private String updatedBy;
	private Date updatedOn;
	private String ussdStringParam;
	private String imSimParam;
	/**
	 * instId is a String here, while DoMobeeCustomer in this package holds its instId as a Long,
	 * so comparing the two needs a conversion.
	 */
	private String instId;
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getTelcoId() {
		return telcoId;
	}
	public void setTelcoId(Long telcoId) {
		this.telcoId = telcoId;
	}
	public String getCommType() {
		return commType;
	}
	public void setCommType(String commType) {
		this.commType = commType;
	}
	public String getCreatedBy() {
		return createdBy;
	}
	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}
	public Date getCreatedOn() {
		return createdOn;
	}
	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}
	public String getGatewayMode() {
		return gatewayMode;
	}
	public void setGatewayMode(String gatewayMode) {
		this.gatewayMode = gatewayMode;
	}
	public String getGatewayName() {
		return gatewayName;
	}
	public void setGatewayName(String gatewayName) {
		this.gatewayName = gatewayName;
	}
	public String getGivenUrl() {
		return givenUrl;
	}
	public void setGivenUrl(String givenUrl) {
		this.givenUrl = givenUrl;
	}
	public String getHandlerName() {
		return handlerName;
	}
	public void setHandlerName(String handlerName) {
		this.handlerName = handlerName;
	}
	public String getHost() {
		return host;
	}
	public void setHost(String host) {
		this.host = host;
	}
	public boolean isIncludesShortCode() {
		return includesShortCode;
	}
	public void setIncludesShortCode(boolean includesShortCode) {
		this.includesShortCode = includesShortCode;
	}
	public String getMsisdnParam() {
		return msisdnParam;
	}
	public void setMsisdnParam(String msisdnParam) {
		this.msisdnParam = msisdnParam;
	}
	public String getOpCountry() {
		return opCountry;
	}
	public void setOpCountry(String opCountry) {
		this.opCountry = opCountry;
	}
	public String getOpName() {
		return opName;
	}
	public void setOpName(String opName) {
		this.opName = opName;
	}
	public String getPort() {
		return port;
	}
	public void setPort(String port) {
		this.port = port;
	}
	public String getProtocol() {
		return protocol;
	}
	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}
	public String getResponseFlag() {
		return responseFlag;
	}
	public void setResponseFlag(String responseFlag) {
		this.responseFlag = responseFlag;
	}
	public String getSessionContinueCode() {
		return sessionContinueCode;
	}
	public void setSessionContinueCode(String sessionContinueCode) {
		this.sessionContinueCode = sessionContinueCode;
	}
	public String getSessionEndCode() {
		return sessionEndCode;
	}
	public void setSessionEndCode(String sessionEndCode) {
		this.sessionEndCode = sessionEndCode;
	}
	public String getSessionExtraCode() {
		return sessionExtraCode;
	}
	public void setSessionExtraCode(String sessionExtraCode) {
		this.sessionExtraCode = sessionExtraCode;
	}
	public String getSessionIdParam() {
		return sessionIdParam;
	}
	public void setSessionIdParam(String sessionIdParam) {
		this.sessionIdParam = sessionIdParam;
	}
	public String getSessionStartCode() {
		return sessionStartCode;
	}
	public void setSessionStartCode(String sessionStartCode) {
		this.sessionStartCode = sessionStartCode;
	}
	public String getShordCodeParam() {
		return shordCodeParam;
	}
	public void setShordCodeParam(String shordCodeParam) {
		this.shordCodeParam = shordCodeParam;
	}
	public String getShortCodeEndchar() {
		return shortCodeEndchar;
	}
	public void setShortCodeEndchar(String shortCodeEndchar) {
		this.shortCodeEndchar = shortCodeEndchar;
	}
	public String getStatus() {
		// Status is free-form text, and no set of allowed values is enforced here.
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public boolean isSupportTwoWay() {
		return supportTwoWay;
	}
	public void setSupportTwoWay(boolean supportTwoWay) {
		this.supportTwoWay = supportTwoWay;
	}
	public String getTemplate() {
		return template;
	}
	public void setTemplate(String template) {
		this.template = template;
	}
	public String getTransIdParam() {
		return transIdParam;
	}
	public void setTransIdParam(String transIdParam) {
		this.transIdParam = transIdParam;
	}
	public String getTransTimeParam() {
		return transTimeParam;
	}
	public void setTransTimeParam(String transTimeParam) {
		this.transTimeParam = transTimeParam;
	}
	public String getUpdatedBy() {
		return updatedBy;
	}
	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}
	public Date getUpdatedOn() {
		// This returns the stored Date instance itself, not a copy.
		return updatedOn;
	}
	public void setUpdatedOn(Date updatedOn) {
		this.updatedOn = updatedOn;
	}
	public String getUssdStringParam() {
		return ussdStringParam;
	}
	public void setUssdStringParam(String ussdStringParam) {
		this.ussdStringParam = ussdStringParam;
	}
	public String getImSimParam() {
		return imSimParam;
	}
	public void setImSimParam(String imSimParam) {
		this.imSimParam = imSimParam;
	}
	public String getInstId() {
		return instId;
	}
	public void setInstId(String instId) {
		this.instId = instId;
	}
	/**
	 * Builds the text by plain concatenation, so null fields print as the word null and the two
	 * dates print in Date.toString form using the JVM default time zone. A new field has to be
	 * added here by hand, or it is left out of this output.
	 */
	@Override
	public String toString() {
		return "DoMobeeUssdGw [id=" + id + ", telcoId=" + telcoId + ", commType=" + commType + ", createdBy="
				+ createdBy + ", createdOn=" + createdOn + ", gatewayMode=" + gatewayMode + ", gatewayName="
				+ gatewayName + ", givenUrl=" + givenUrl + ", handlerName=" + handlerName + ", host=" + host
				+ ", includesShortCode=" + includesShortCode + ", msisdnParam=" + msisdnParam + ", opCountry="
				+ opCountry + ", opName=" + opName + ", port=" + port + ", protocol=" + protocol + ", responseFlag="
				+ responseFlag + ", sessionContinueCode=" + sessionContinueCode + ", sessionEndCode=" + sessionEndCode
				+ ", sessionExtraCode=" + sessionExtraCode + ", sessionIdParam=" + sessionIdParam
				+ ", sessionStartCode=" + sessionStartCode + ", shordCodeParam=" + shordCodeParam
				+ ", shortCodeEndchar=" + shortCodeEndchar + ", status=" + status + ", supportTwoWay=" + supportTwoWay
				+ ", template=" + template + ", transIdParam=" + transIdParam + ", transTimeParam=" + transTimeParam
				+ ", updatedBy=" + updatedBy + ", updatedOn=" + updatedOn + ", ussdStringParam=" + ussdStringParam
				+ ", imSimParam=" + imSimParam + ", instId=" + instId + "]";
	}



}
