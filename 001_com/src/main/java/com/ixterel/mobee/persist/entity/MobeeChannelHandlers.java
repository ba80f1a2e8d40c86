/*
 * Maps MOBEE_CHANNEL_HANDLERS, where each row pairs a channel id and an end user id with a handler
 * name.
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
 * Spring bean name of the process handler of a channel for an end user type
 * (MOBEE_CHANNEL_HANDLERS).
 */
@Entity(name = "mobeeChannelHandlers")
@Table(name = "MOBEE_CHANNEL_HANDLERS")
public class MobeeChannelHandlers implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * A plain Long, not a relationship, so a value here is not checked against MobeeChannel.
	 */
	@Column(name = "CHANNEL_ID")
	private Long channelId;

	/**
	 * Also a bare id. No MobeeEnduser is loaded through it.
	 */
	@Column(name = "END_USER_ID")
	private Long endUserId;

	/**
	 * Stored as text exactly as it will be looked up.
	 */
	@Column(name = "HANDLER_NAME")
	private String handlerName;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getChannelId() {
		return this.channelId;
	}

	public void setChannelId(Long channelId) {
		this.channelId = channelId;
	}

	public Long getEndUserId() {
		return this.endUserId;
	}

	public void setEndUserId(Long endUserId) {
		this.endUserId = endUserId;
	}

	public String getHandlerName() {
		return this.handlerName;
	}

	public void setHandlerName(String handlerName) {
		this.handlerName = handlerName;
	}
}
