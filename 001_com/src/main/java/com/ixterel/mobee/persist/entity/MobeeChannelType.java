/*
 * Maps MOBEE_CHANNEL_TYPE, a lookup row that MobeeChannel references eagerly through
 * CHANNEL_TYPE_ID.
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
 * Channel type (USSD, SMS, STK, rich client, web service...) of a MobeeChannel.
 */
@Entity(name = "mobeeChannelType")
@Table(name = "MOBEE_CHANNEL_TYPE")
public class MobeeChannelType implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * Distinct from MobeeChannel's own channelName column.
	 */
	@Column(name = "CHANNEL_NAME")
	private String channelName;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getChannelName() {
		return this.channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
}
