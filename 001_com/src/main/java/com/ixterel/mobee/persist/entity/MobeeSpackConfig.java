/*
 * Maps one row of MOBEE_SPACK_CONFIG. Each row binds one service pack and one service to minimum,
 * maximum and daily limits, a fee record, a slab, a package type and a use-global flag. The four
 * links are eager many-to-ones, so a configuration row arrives with its pack, fee, slab and
 * service already loaded.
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
 * Limits and fees of one service (vas) in one service pack.
 */
@Entity(name = "mobeeSpackConfig")
@Table(name = "MOBEE_SPACK_CONFIG")
public class MobeeSpackConfig implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * All three limits are Strings, so comparing an amount with them requires parsing. This class
	 * checks neither that they are numeric nor that the minimum is not above the maximum.
	 */
	@Column(name = "DAILY_LIMIT")
	private String dailyLimit;

	@Column(name = "MAX_LIMIT")
	private String maxLimit;

	@Column(name = "MIN_LIMIT")
	private String minLimit;

	/**
	 * Nothing in this mapping forces the fee or the slab to be set, and this class does not choose
	 * which of them applies for a given packageType.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "FEES_ID")
	private MobeeFees mobeeFees;

	/**
	 * Loading a configuration fetches the pack and, through it, the pack's institution.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "SERVICE_PACK_ID")
	private MobeeServicePack mobeeServicePack;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "SLAB_ID")
	private MobeeSlab mobeeSlab;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "VAS_ID")
	private MobeeVas mobeeVas;

	@Column(name = "PACKAGE_TYPE")
	private String packageType;

	/**
	 * A primitive boolean, false for a new row until set. This class does not itself put global
	 * values in place of the pack's own limits.
	 */
	@Column(name = "USE_GLOBAL")
	private boolean useGlobal;

	public MobeeSpackConfig() {
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getDailyLimit() {
		return this.dailyLimit;
	}

	public void setDailyLimit(String dailyLimit) {
		this.dailyLimit = dailyLimit;
	}

	public String getMaxLimit() {
		return this.maxLimit;
	}

	public void setMaxLimit(String maxLimit) {
		this.maxLimit = maxLimit;
	}

	public String getMinLimit() {
		return this.minLimit;
	}

	public void setMinLimit(String minLimit) {
		this.minLimit = minLimit;
	}

	public MobeeFees getMobeeFees() {
		return this.mobeeFees;
	}

	public void setMobeeFees(MobeeFees mobeeFees) {
		this.mobeeFees = mobeeFees;
	}

	public MobeeServicePack getMobeeServicePack() {
		return this.mobeeServicePack;
	}

	public void setMobeeServicePack(MobeeServicePack mobeeServicePack) {
		this.mobeeServicePack = mobeeServicePack;
	}

	public MobeeSlab getMobeeSlab() {
		return this.mobeeSlab;
	}

	public void setMobeeSlab(MobeeSlab mobeeSlab) {
		this.mobeeSlab = mobeeSlab;
	}

	public MobeeVas getMobeeVas() {
		return this.mobeeVas;
	}

	public void setMobeeVas(MobeeVas mobeeVas) {
		this.mobeeVas = mobeeVas;
	}

	public String getPackageType() {
		return this.packageType;
	}

	public void setPackageType(String packageType) {
		this.packageType = packageType;
	}

	public boolean isUseGlobal() {
		return this.useGlobal;
	}

	public void setUseGlobal(boolean useGlobal) {
		this.useGlobal = useGlobal;
	}
}
