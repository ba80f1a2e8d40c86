/*
 * Maps one row of MOBEE_TELCO: the operator name, its account number, a pinless flag and a display
 * order, owned by one institution. MobeeTelcoPrefix rows point at it to give its number prefixes.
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
 * A mobile network operator known to an institution.
 */
@Entity(name = "mobeeTelco")
@Table(name = "MOBEE_TELCO")
public class MobeeTelco implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * Eager, so each operator arrives with its institution already loaded.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "INSTITUTION_ID")
	private MobeeInstitution mobeeInstitution;

	/**
	 * A primitive boolean, false for a new row until set.
	 */
	@Column(name = "PINLESS")
	private boolean pinless;

	@Column(name = "PROVIDER_NAME")
	private String providerName;

	@Column(name = "TELCO_ACCT_NUMBER")
	private String telcoAcctNumber;

	/**
	 * An Integer wrapper, so the order may be null. Code that orders operators by it must allow
	 * for null values and for ties, since nothing here makes the value unique.
	 */
	@Column(name = "VIEW_ORDER")
	private Integer viewOrder;

	public MobeeTelco() {
	}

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

	public boolean isPinless() {
		return this.pinless;
	}

	public void setPinless(boolean pinless) {
		this.pinless = pinless;
	}

	public String getProviderName() {
		return this.providerName;
	}

	public void setProviderName(String providerName) {
		this.providerName = providerName;
	}

	public String getTelcoAcctNumber() {
		return this.telcoAcctNumber;
	}

	public void setTelcoAcctNumber(String telcoAcctNumber) {
		this.telcoAcctNumber = telcoAcctNumber;
	}

	public Integer getViewOrder() {
		return this.viewOrder;
	}

	public void setViewOrder(Integer viewOrder) {
		this.viewOrder = viewOrder;
	}
}
