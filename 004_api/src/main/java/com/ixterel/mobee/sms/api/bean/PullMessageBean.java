/*
 * Mutable, serializable holder for a short message and its context: number, institution, channel,
 * credentials, customer object, language, routing ids and a response message. Every field starts
 * null, or false for the auth flag, and is set and read only through its own getter and setter
 * pair.
 */
package com.ixterel.mobee.sms.api.bean;

import com.ixterel.mobee.channel.util.data.DoMobeeCustomer;
import com.ixterel.mobee.sms.api.utils.SmsApiConstants;

import java.io.Serializable;

public class PullMessageBean implements Serializable {

	/**
	 * Changing this value makes streams written before the change fail to deserialize into this
	 * class with an InvalidClassException.
	 */
	private static final long serialVersionUID = -3693812842399171322L;
	private String shortMessage;
	private String msisdn;
	private Long instId;
	private String cPin;
	/**
	 * Holds MAIL, SMS or STK, or null until a channel is set.
	 */
	private SmsApiConstants.Channel channel;
	private String channelRefId;
	private String channelUserName;
	private String channelPassword;
	private Long channelId;
	/**
	 * Primitive, so it reads false until the setter is called; its accessors are isAuthRequired
	 * and setAuthRequired, which gives a bean property named authRequired.
	 */
	private boolean isAuthRequired;
	/**
	 * Serializing this bean also writes this customer, so the object held here must itself be
	 * serializable or writing the bean fails.
	 */
	private DoMobeeCustomer doMobeeCustomer;
	private String responseMsg;
	private String language;
	private Long nodeId;
	private String gatewayName;
	private Long serviceId;
	private String endUserName;

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getResponseMsg() {
		return responseMsg;
	}

	public void setResponseMsg(String responseMsg) {
		this.responseMsg = responseMsg;
	}

	public DoMobeeCustomer getDoMobeeCustomer() {
		return doMobeeCustomer;
	}

	public void setDoMobeeCustomer(DoMobeeCustomer doMobeeCustomer) {
		this.doMobeeCustomer = doMobeeCustomer;
	}

	public String getChannelRefId() {
		return channelRefId;
	}

	public void setChannelRefId(String channelRefId) {
		this.channelRefId = channelRefId;
	}

	public boolean isAuthRequired() {
		return isAuthRequired;
	}

	public void setAuthRequired(boolean isAuthRequired) {
		this.isAuthRequired = isAuthRequired;
	}

	public String getChannelUserName() {
		return channelUserName;
	}

	public void setChannelUserName(String channelUserName) {
		this.channelUserName = channelUserName;
	}

	public String getChannelPassword() {
		return channelPassword;
	}

	public void setChannelPassword(String channelPassword) {
		this.channelPassword = channelPassword;
	}

	public Long getServiceId() {
		return serviceId;
	}

	public void setServiceId(Long serviceId) {
		this.serviceId = serviceId;
	}

	/**
	 * Returns the endUserName field; this method and setInterfaceType are the only accessors of
	 * that field, so no getEndUserName exists.
	 */
	public String getInterfaceType() {
		return endUserName;
	}

	/**
	 * Stores the value in endUserName, so getInterfaceType hands back exactly what was passed
	 * here.
	 */
	public void setInterfaceType(String interfaceType) {
		this.endUserName = interfaceType;
	}

	public Long getChannelId() {
		return channelId;
	}

	public void setChannelId(Long channelId) {
		this.channelId = channelId;
	}

	public Long getNodeId() {
		return nodeId;
	}

	public void setNodeId(Long nodeId) {
		this.nodeId = nodeId;
	}

	public String getGatewayName() {
		return gatewayName;
	}

	public void setGatewayName(String gatewayName) {
		this.gatewayName = gatewayName;
	}

	public String getShortMessage() {
		return shortMessage;
	}

	public void setShortMessage(String shortMessage) {
		this.shortMessage = shortMessage;
	}

	public String getMsisdn() {
		return msisdn;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	public Long getInstId() {
		return instId;
	}

	public void setInstId(Long instId) {
		this.instId = instId;
	}

	public String getcPin() {
		return cPin;
	}

	public void setcPin(String cPin) {
		this.cPin = cPin;
	}

	public SmsApiConstants.Channel getChannel() {
		return channel;
	}

	public void setChannel(SmsApiConstants.Channel channel) {
		this.channel = channel;
	}
}
