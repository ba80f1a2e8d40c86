/*
 * Maps a biller aggregator of an institution together with the set of its sub-biller rows. JPA
 * fills that set from MobeeSubBillerAggrt through that class's mobeeBillerAggrt field. The set is
 * the inverse side, so adding to it changes nothing in the database unless each
 * MobeeSubBillerAggrt also points back to this aggregator.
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
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Biller aggregator (Pivot, Selcom...) of an institution (MOBEE_BILLER_AGGRT).
 * The sub-billers are read after the loading transaction, so they are fetched eagerly.
 */
@Entity(name = "mobeeBillerAggrt")
@Table(name = "MOBEE_BILLER_AGGRT")
public class MobeeBillerAggrt implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * EAGER institution link on INSTITUTION_ID, loaded together with the aggregator.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "INSTITUTION_ID")
	private MobeeInstitution mobeeInstitution;

	@Column(name = "BILLER_ACTUAL_ACCOUNT")
	private String billerActualAccount;

	@Column(name = "BILLER_EXT_ID")
	private String billerExtId;

	@Column(name = "BILLER_NAME")
	private String billerName;

	@Column(name = "BILLER_SHOT_ACCOUNT")
	private String billerShotAccount;

	/**
	 * mappedBy makes this the inverse side: the foreign key lives in the sub-biller table, and
	 * only the sub-biller's own reference decides membership on save. The empty initial set means
	 * a new instance returns no null from the getter until the setter replaces it.
	 */
	@OneToMany(mappedBy = "mobeeBillerAggrt", fetch = FetchType.EAGER)
	private Set<MobeeSubBillerAggrt> mobeeSubBillerAggrts = new HashSet<MobeeSubBillerAggrt>(0);

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public MobeeInstitution getMobeeInstitution() {
		return this.mobeeInstitution;
	}

	public void setMobeeInstitution(MobeeInstitution mobeeInstitution) {
		this.mobeeInstitution = mobeeInstitution;
	}

	public String getBillerActualAccount() {
		return this.billerActualAccount;
	}

	public void setBillerActualAccount(String billerActualAccount) {
		this.billerActualAccount = billerActualAccount;
	}

	public String getBillerExtId() {
		return this.billerExtId;
	}

	public void setBillerExtId(String billerExtId) {
		this.billerExtId = billerExtId;
	}

	public String getBillerName() {
		return this.billerName;
	}

	public void setBillerName(String billerName) {
		this.billerName = billerName;
	}

	public String getBillerShotAccount() {
		return this.billerShotAccount;
	}

	public void setBillerShotAccount(String billerShotAccount) {
		this.billerShotAccount = billerShotAccount;
	}

	public Set<MobeeSubBillerAggrt> getMobeeSubBillerAggrts() {
		return this.mobeeSubBillerAggrts;
	}

	/**
	 * Replaces the set itself rather than its contents; because the set is the inverse side, the
	 * new contents are not written through this call.
	 */
	public void setMobeeSubBillerAggrts(Set<MobeeSubBillerAggrt> mobeeSubBillerAggrts) {
		this.mobeeSubBillerAggrts = mobeeSubBillerAggrts;
	}
}
