/*
 * Maps MOBEE_USSD_GW rows, each describing a gateway: connection details (protocol, host, port,
 * URL, communication type, mode), the names of the request parameters it uses, the codes for
 * starting, continuing and ending a session, a response template and a few flags. Each row links
 * eagerly to one institution and one telco, so a loaded gateway carries both. Accessors are plain
 * and perform no checks, so every value is stored and returned exactly as set. Protocol, host and
 * port stay separate strings, and nothing here joins them into an address.
 */
package com.ixterel.mobee.persist.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A USSD gateway of a mobile network operator: how its requests are read and answered.
 * MobeeMapUtils copies these properties by name into DoMobeeUssdGw for the channel's app config.
 */
@Entity(name = "mobeeUssdGw")
@Table(name = "MOBEE_USSD_GW")
public class MobeeUssdGw implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * Connection settings are all strings, including port, so a value such as "8080" must be
	 * parsed by whoever opens a connection. None of them is validated here.
	 */
	@Column(name = "COMM_TYPE")
	private String commType;

	@Column(name = "CREATED_BY")
	private String createdBy;

	/**
	 * These timestamps keep date and time. No lifecycle callback sets createdOn or updatedOn, so
	 * callers must fill them before saving or they stay null.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATED_ON")
	private Date createdOn;

	@Column(name = "GATEWAY_MODE")
	private String gatewayMode;

	@Column(name = "GATEWAY_NAME")
	private String gatewayName;

	@Column(name = "GIVEN_URL")
	private String givenUrl;

	/**
	 * Holds a handler name as text; nothing in this class resolves it to code.
	 */
	@Column(name = "HANDLER_NAME")
	private String handlerName;

	@Column(name = "HOST")
	private String host;

	@Column(name = "IM_SIM_PARAM")
	private String imSimParam;

	/**
	 * A primitive flag, false on a new object. The is-prefixed getter lets JavaBeans tools see a
	 * property named includesShortCode.
	 */
	@Column(name = "INCLUDES_SHORT_CODE")
	private boolean includesShortCode;

	/**
	 * Eager many-to-one on INSTITUTION_ID: reading a gateway also reads its institution, and many
	 * gateways may point to the same institution.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "INSTITUTION_ID")
	private MobeeInstitution mobeeInstitution;

	/**
	 * The telco is loaded eagerly through TELCO_ID in the same way, so both linked rows come back
	 * with the gateway.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "TELCO_ID")
	private MobeeTelco mobeeTelco;

	/**
	 * This and the other parameter-name fields, such as imSimParam, sessionIdParam, transIdParam
	 * and ussdStringParam, are plain strings. The class neither requires them nor checks that they
	 * are distinct.
	 */
	@Column(name = "MSISDN_PARAM")
	private String msisdnParam;

	@Column(name = "OP_COUNTRY")
	private String opCountry;

	@Column(name = "OP_NAME")
	private String opName;

	@Column(name = "PORT")
	private String port;

	@Column(name = "PROTOCOL")
	private String protocol;

	@Column(name = "RESPONSE_FLAG")
	private String responseFlag;

	/**
	 * The session codes are stored as given. Nothing here checks that the start, continue, end and
	 * extra codes differ from one another.
	 */
	@Column(name = "SESSION_CONTINUE_CODE")
	private String sessionContinueCode;

	@Column(name = "SESSION_END_CODE")
	private String sessionEndCode;

	@Column(name = "SESSION_EXTRA_CODE")
	private String sessionExtraCode;

	@Column(name = "SESSION_ID_PARAM")
	private String sessionIdParam;

	@Column(name = "SESSION_START_CODE")
	private String sessionStartCode;

	@Column(name = "SHORD_CODE_PARAM")
	private String shordCodeParam;

	@Column(name = "SHORT_CODE_ENDCHAR")
	private String shortCodeEndchar;

	/**
	 * This status is a string rather than a boolean, so a new object holds null instead of false.
	 */
	@Column(name = "STATUS")
	private String status;

	/**
	 * A primitive flag, so a gateway saved without calling the setter is stored with false.
	 */
	@Column(name = "SUPPORT_TWO_WAY")
	private boolean supportTwoWay;

	/**
	 * The response template is kept as TEXT in generated schemas. This class stores it unparsed
	 * and substitutes nothing into it.
	 */
	@Column(name = "TEMPLATE", columnDefinition = "TEXT")
	private String template;

	@Column(name = "TRANS_ID_PARAM")
	private String transIdParam;

	@Column(name = "TRANS_TIME_PARAM")
	private String transTimeParam;

	@Column(name = "UPDATED_BY")
	private String updatedBy;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "UPDATED_ON")
	private Date updatedOn;

	@Column(name = "USSD_STRING_PARAM")
	private String ussdStringParam;

	/**
	 * JPA needs this no-argument constructor to create instances when rows are loaded.
	 */
	public MobeeUssdGw() {
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCommType() {
		return this.commType;
	}

	public void setCommType(String commType) {
		this.commType = commType;
	}

	public String getCreatedBy() {
		return this.createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public Date getCreatedOn() {
		return this.createdOn;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	public String getGatewayMode() {
		return this.gatewayMode;
	}

	public void setGatewayMode(String gatewayMode) {
		this.gatewayMode = gatewayMode;
	}

	public String getGatewayName() {
		return this.gatewayName;
	}

	public void setGatewayName(String gatewayName) {
		this.gatewayName = gatewayName;
	}

	public String getGivenUrl() {
		return this.givenUrl;
	}

	public void setGivenUrl(String givenUrl) {
		this.givenUrl = givenUrl;
	}

	public String getHandlerName() {
		return this.handlerName;
	}

	public void setHandlerName(String handlerName) {
		this.handlerName = handlerName;
	}

	public String getHost() {
		return this.host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getImSimParam() {
		return this.imSimParam;
	}

	public void setImSimParam(String imSimParam) {
		this.imSimParam = imSimParam;
	}

	public boolean isIncludesShortCode() {
		return this.includesShortCode;
	}

	public void setIncludesShortCode(boolean includesShortCode) {
		this.includesShortCode = includesShortCode;
	}

	/**
	 * Returns the eagerly loaded institution, or null when the row's INSTITUTION_ID is null.
	 */
	public MobeeInstitution getMobeeInstitution() {
		return this.mobeeInstitution;
	}

	public void setMobeeInstitution(MobeeInstitution mobeeInstitution) {
		this.mobeeInstitution = mobeeInstitution;
	}

	public MobeeTelco getMobeeTelco() {
		return this.mobeeTelco;
	}

	public void setMobeeTelco(MobeeTelco mobeeTelco) {
		this.mobeeTelco = mobeeTelco;
	}

	public String getMsisdnParam() {
		return this.msisdnParam;
	}

	public void setMsisdnParam(String msisdnParam) {
		this.msisdnParam = msisdnParam;
	}

	public String getOpCountry() {
		return this.opCountry;
	}

	public void setOpCountry(String opCountry) {
		this.opCountry = opCountry;
	}

	public String getOpName() {
		return this.opName;
	}

	public void setOpName(String opName) {
		this.opName = opName;
	}

	public String getPort() {
		return this.port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getProtocol() {
		return this.protocol;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public String getResponseFlag() {
		return this.responseFlag;
	}

	public void setResponseFlag(String responseFlag) {
		this.responseFlag = responseFlag;
	}

	public String getSessionContinueCode() {
		return this.sessionContinueCode;
	}

	public void setSessionContinueCode(String sessionContinueCode) {
		this.sessionContinueCode = sessionContinueCode;
	}

	public String getSessionEndCode() {
		return this.sessionEndCode;
	}

	public void setSessionEndCode(String sessionEndCode) {
		this.sessionEndCode = sessionEndCode;
	}

	public String getSessionExtraCode() {
		return this.sessionExtraCode;
	}

	public void setSessionExtraCode(String sessionExtraCode) {
		this.sessionExtraCode = sessionExtraCode;
	}

	public String getSessionIdParam() {
		return this.sessionIdParam;
	}

	public void setSessionIdParam(String sessionIdParam) {
		this.sessionIdParam = sessionIdParam;
	}

	public String getSessionStartCode() {
		return this.sessionStartCode;
	}

	public void setSessionStartCode(String sessionStartCode) {
		this.sessionStartCode = sessionStartCode;
	}

	public String getShordCodeParam() {
		return this.shordCodeParam;
	}

	public void setShordCodeParam(String shordCodeParam) {
		this.shordCodeParam = shordCodeParam;
	}

	public String getShortCodeEndchar() {
		return this.shortCodeEndchar;
	}

	public void setShortCodeEndchar(String shortCodeEndchar) {
		this.shortCodeEndchar = shortCodeEndchar;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public boolean isSupportTwoWay() {
		return this.supportTwoWay;
	}

	public void setSupportTwoWay(boolean supportTwoWay) {
		this.supportTwoWay = supportTwoWay;
	}

	public String getTemplate() {
		return this.template;
	}

	public void setTemplate(String template) {
		this.template = template;
	}

	public String getTransIdParam() {
		return this.transIdParam;
	}

	public void setTransIdParam(String transIdParam) {
		this.transIdParam = transIdParam;
	}

	public String getTransTimeParam() {
		return this.transTimeParam;
	}

	public void setTransTimeParam(String transTimeParam) {
		this.transTimeParam = transTimeParam;
	}

	public String getUpdatedBy() {
		return this.updatedBy;
	}

	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}

	public Date getUpdatedOn() {
		return this.updatedOn;
	}

	public void setUpdatedOn(Date updatedOn) {
		this.updatedOn = updatedOn;
	}

	public String getUssdStringParam() {
		return this.ussdStringParam;
	}

	public void setUssdStringParam(String ussdStringParam) {
		this.ussdStringParam = ussdStringParam;
	}
}
