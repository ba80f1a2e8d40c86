/*
 * Maps MOBEE_CHANNEL, holding a channel's name, URL, port, authentication flags and active flag.
 * The channel type and end user are loaded eagerly with each channel. Institutions are linked
 * through the join table MOBEE_CHANNEL_INSTITUTION, which this entity owns. The service-provider
 * views are the inverse side of a mapping owned by MobeeSpChannelView. Both collections load
 * lazily and start out as empty sets.
 */
package com.ixterel.mobee.persist.entity;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Channel (USSD, app, SMS, STK, web service) served on a port of the core (MOBEE_CHANNEL).
 * The institutions of a channel are in the join table MOBEE_CHANNEL_INSTITUTION.
 */
@Entity(name = "mobeeChannel")
@Table(name = "MOBEE_CHANNEL")
public class MobeeChannel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * With eager fetching, the channel type is read whenever a channel is loaded.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "CHANNEL_TYPE_ID")
	private MobeeChannelType mobeeChannelType;

	/**
	 * This is also eager, so loading a channel pulls in its MobeeEnduser as well.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ENDUSER_ID")
	private MobeeEnduser mobeeEnduser;

	/**
	 * Primitive flags default to false on a new instance, so every check they guard is off until
	 * set.
	 */
	@Column(name = "AUTH_MOBILE")
	private boolean authMobile;

	@Column(name = "AUTH_SEC_KEY")
	private boolean authSecKey;

	/**
	 * Defaults to false, so a newly built channel is inactive until it is set.
	 */
	@Column(name = "CHANNEL_ACTIVE")
	private boolean channelActive;

	@Column(name = "CHANNEL_DESCRIPTION")
	private String channelDescription;

	@Column(name = "CHANNEL_NAME")
	private String channelName;

	@Column(name = "CHANNEL_URL")
	private String channelUrl;

	/**
	 * Being an Integer, this can stay null when no port is stored.
	 */
	@Column(name = "COMM_PORT")
	private Integer commPort;

	@Column(name = "RICH_CHANNEL")
	private boolean richChannel;

	/**
	 * This side declares the JoinTable, so adding or removing institutions in this set is what
	 * writes MOBEE_CHANNEL_INSTITUTION rows. The set is loaded on first access rather than
	 * together with the channel.
	 */
	@ManyToMany(fetch = FetchType.LAZY)
	@JoinTable(name = "MOBEE_CHANNEL_INSTITUTION", joinColumns = @JoinColumn(name = "CHANNEL_ID"), inverseJoinColumns = @JoinColumn(name = "INSTITUTION_ID"))
	private Set<MobeeInstitution> mobeeInstitutions = new HashSet<MobeeInstitution>(0);

	/**
	 * This is the inverse side. The link is stored by MobeeSpChannelView's mobeeChannel field, so
	 * adding to this set alone persists nothing.
	 */
	@OneToMany(mappedBy = "mobeeChannel", fetch = FetchType.LAZY)
	private Set<MobeeSpChannelView> mobeeSpChannelViews = new HashSet<MobeeSpChannelView>(0);

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public MobeeChannelType getMobeeChannelType() {
		return this.mobeeChannelType;
	}

	public void setMobeeChannelType(MobeeChannelType mobeeChannelType) {
		this.mobeeChannelType = mobeeChannelType;
	}

	public MobeeEnduser getMobeeEnduser() {
		return this.mobeeEnduser;
	}

	public void setMobeeEnduser(MobeeEnduser mobeeEnduser) {
		this.mobeeEnduser = mobeeEnduser;
	}

	public boolean isAuthMobile() {
		return this.authMobile;
	}

	public void setAuthMobile(boolean authMobile) {
		this.authMobile = authMobile;
	}

	public boolean isAuthSecKey() {
		return this.authSecKey;
	}

	public void setAuthSecKey(boolean authSecKey) {
		this.authSecKey = authSecKey;
	}

	public boolean isChannelActive() {
		return this.channelActive;
	}

	public void setChannelActive(boolean channelActive) {
		this.channelActive = channelActive;
	}

	public String getChannelDescription() {
		return this.channelDescription;
	}

	public void setChannelDescription(String channelDescription) {
		this.channelDescription = channelDescription;
	}

	public String getChannelName() {
		return this.channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getChannelUrl() {
		return this.channelUrl;
	}

	public void setChannelUrl(String channelUrl) {
		this.channelUrl = channelUrl;
	}

	public Integer getCommPort() {
		return this.commPort;
	}

	public void setCommPort(Integer commPort) {
		this.commPort = commPort;
	}

	public boolean isRichChannel() {
		return this.richChannel;
	}

	public void setRichChannel(boolean richChannel) {
		this.richChannel = richChannel;
	}

	public Set<MobeeInstitution> getMobeeInstitutions() {
		return this.mobeeInstitutions;
	}

	/**
	 * This swaps the whole set reference, and the join rows follow whatever set is in place at
	 * flush.
	 */
	public void setMobeeInstitutions(Set<MobeeInstitution> mobeeInstitutions) {
		this.mobeeInstitutions = mobeeInstitutions;
	}

	public Set<MobeeSpChannelView> getMobeeSpChannelViews() {
		return this.mobeeSpChannelViews;
	}

	public void setMobeeSpChannelViews(Set<MobeeSpChannelView> mobeeSpChannelViews) {
		this.mobeeSpChannelViews = mobeeSpChannelViews;
	}
}
