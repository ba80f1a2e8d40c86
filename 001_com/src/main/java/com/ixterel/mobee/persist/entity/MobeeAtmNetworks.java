/*
 * Maps an ATM network id to an account number, plus a flag saying whether terminal-id validation
 * applies. All three are plain columns read and written through getters and setters with no logic.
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
 * ATM network for card-less cash withdrawal and its settlement account (MOBEE_ATM_NETWORKS).
 */
@Entity(name = "mobeeAtmNetworks")
@Table(name = "MOBEE_ATM_NETWORKS")
public class MobeeAtmNetworks implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	@Column(name = "ACCOUNT_NUMBER")
	private String accountNumber;

	@Column(name = "NETWORK_ID")
	private String networkId;

	/**
	 * Primitive boolean, so a new instance starts as false and validation is off unless set. The
	 * field also cannot represent a NULL column value.
	 */
	@Column(name = "TID_VALIDATION_REQ")
	private boolean tidValidationReq;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getAccountNumber() {
		return this.accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getNetworkId() {
		return this.networkId;
	}

	public void setNetworkId(String networkId) {
		this.networkId = networkId;
	}

	public boolean isTidValidationReq() {
		return this.tidValidationReq;
	}

	public void setTidValidationReq(boolean tidValidationReq) {
		this.tidValidationReq = tidValidationReq;
	}
}
