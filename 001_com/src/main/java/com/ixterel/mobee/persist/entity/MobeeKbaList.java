/*
 * Maps MOBEE_KBA_LIST, one row per bank, with a code, a name and an on/off status flag, and no
 * relations.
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
 * Bank of the Kenya Bankers Association list (interbank transfer destinations).
 */
@Entity(name = "mobeeKbaList")
@Table(name = "MOBEE_KBA_LIST")
public class MobeeKbaList implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * The code is a free string; the mapping does not enforce uniqueness.
	 */
	@Column(name = "BANK_CODE")
	private String bankCode;

	@Column(name = "BANK_NAME")
	private String bankName;

	/**
	 * As a primitive boolean, the flag needs a non-null column value to load, and it defaults to
	 * false on a new instance.
	 */
	@Column(name = "STATUS")
	private boolean status;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getBankCode() {
		return this.bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getBankName() {
		return this.bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public boolean isStatus() {
		return this.status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}
}
