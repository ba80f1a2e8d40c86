/*
 * Maps an ATM terminal id to an account number: two text columns beside a database-generated key.
 * This class declares no relation to MobeeAtmNetworks.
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
 * ATM terminal and its settlement account (MOBEE_ATM_TERMINALS).
 */
@Entity(name = "mobeeAtmTerminals")
@Table(name = "MOBEE_ATM_TERMINALS")
public class MobeeAtmTerminals implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	@Column(name = "ACCOUNT_NUMBER")
	private String accountNumber;

	/**
	 * Terminal id is plain text with no unique constraint declared here, so a lookup by it may
	 * return more than one row unless the table itself enforces uniqueness.
	 */
	@Column(name = "TERMINAL_ID")
	private String terminalId;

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

	public String getTerminalId() {
		return this.terminalId;
	}

	public void setTerminalId(String terminalId) {
		this.terminalId = terminalId;
	}
}
