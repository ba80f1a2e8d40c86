/*
 * Maps one row of MOBEE_SP_CHANNEL_VIEW, which ties a channel, an institution and a service pack
 * to one menu entry. All four links are eagerly fetched many-to-ones, so reading one row pulls in
 * the whole chain of related rows.
 */
package com.ixterel.mobee.persist.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * The root menu (view) of a service pack on a channel.
 */
@Entity(name = "mobeeSpChannelView")
@Table(name = "MOBEE_SP_CHANNEL_VIEW")
public class MobeeSpChannelView implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * Loading a row fetches the channel, the institution, the service pack and the menu entry. The
	 * service pack in turn fetches its own institution, and the menu entry fetches its labels and
	 * its parent entries up to the top. A broad query over this table therefore loads many related
	 * rows. Changing any of these links to LAZY means callers must read the related data while the
	 * persistence context is still open.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "CHANNEL_ID")
	private MobeeChannel mobeeChannel;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "INSTITUTION_ID")
	private MobeeInstitution mobeeInstitution;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "SERVICE_PACK_ID")
	private MobeeServicePack mobeeServicePack;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "SP_VIEW_ID")
	private MobeeSpView mobeeSpView;

	public MobeeSpChannelView() {
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public MobeeChannel getMobeeChannel() {
		return this.mobeeChannel;
	}

	public void setMobeeChannel(MobeeChannel mobeeChannel) {
		this.mobeeChannel = mobeeChannel;
	}

	public MobeeInstitution getMobeeInstitution() {
		return this.mobeeInstitution;
	}

	public void setMobeeInstitution(MobeeInstitution mobeeInstitution) {
		this.mobeeInstitution = mobeeInstitution;
	}

	public MobeeServicePack getMobeeServicePack() {
		return this.mobeeServicePack;
	}

	public void setMobeeServicePack(MobeeServicePack mobeeServicePack) {
		this.mobeeServicePack = mobeeServicePack;
	}

	public MobeeSpView getMobeeSpView() {
		return this.mobeeSpView;
	}

	public void setMobeeSpView(MobeeSpView mobeeSpView) {
		this.mobeeSpView = mobeeSpView;
	}
}
