package com.ixterel.mobee.channel.util.data;

import java.io.Serializable;

public class DoMobeeChannel implements Serializable{

	/**
	 * Fixed at 1L. Serialized copies stay readable only while this value is unchanged, so raise it
	 * when a field change makes old copies incompatible.
	 */
	private static final long serialVersionUID = 1L;
	private Long id;
	private String channelName;
	/**
	 * The only constructor sets both flags, so they are never left at the primitive default unless
	 * a caller passes false.
	 */
	private boolean authMobile;
	private boolean authSecKey;

	/**
	 * @param id
	 * @param channelName
	 * @param authMobile
	 * @param authSecKey
	 */
	public DoMobeeChannel(Long id, String channelName, boolean authMobile,
			boolean authSecKey) {
		this.id = id;
		this.channelName = channelName;
		this.authMobile = authMobile;
		this.authSecKey = authSecKey;
	}
	/**
	 * @return the id
	 */
	public Long getId() {
		return id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(Long id) {
		this.id = id;
	}
	/**
	 * @return the channelName
	 */
	public String getChannelName() {
		return channelName;
	}
	/**
	 * @param channelName the channelName to set
	 */
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
	/**
	 * @return the authMobile
	 */
	public boolean isAuthMobile() {
		return authMobile;
	}
	/**
	 * @param authMobile the authMobile to set
	 */
	public void setAuthMobile(boolean authMobile) {
		this.authMobile = authMobile;
	}
	/**
	 * @return the authSecKey
	 */
	public boolean isAuthSecKey() {
		return authSecKey;
	}
	/**
	 * @param authSecKey the authSecKey to set
	 */
	public void setAuthSecKey(boolean authSecKey) {
		this.authSecKey = authSecKey;
	}

}
