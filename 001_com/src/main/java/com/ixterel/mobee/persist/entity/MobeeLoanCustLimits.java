/*
 * Maps MOBEE_LOAN_CUST_LIMITS under an entity name that differs from the class name, so JPQL
 * queries must refer to it as mobeeLoanCustomerLimits. Each row keys a set of limit values by a
 * customer id string.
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
 * Pre-defined loan limits of a CBS customer.
 * Queried as mobeeLoanCustomerLimits (MobeeCustomerGenericHome.getCustomerPreDefinedLimitsBySeqId).
 */
@Entity(name = "mobeeLoanCustomerLimits")
@Table(name = "MOBEE_LOAN_CUST_LIMITS")
public class MobeeLoanCustLimits implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database identity column assigns the key on insert, so the id is null until the row is
	 * persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * This is a plain string rather than a relation to a customer entity, so no foreign key is
	 * enforced.
	 */
	@Column(name = "CBS_CUST_ID")
	private String cbsCustId;

	/**
	 * Every limit is stored as a string, so a caller that compares or adds limits has to parse
	 * them first. A null or non-numeric value passes through unchecked.
	 */
	@Column(name = "KOPA_BILL_LIMIT")
	private String kopaBillLimit;

	// LIMIT is a reserved word in MariaDB
	@Column(name = "LOAN_LIMIT")
	private String limit;

	@Column(name = "MOBEE_GROW_LIMIT")
	private String mobeeGrowLimit;

	@Column(name = "SALARY_ADV_LIMIT")
	private String salaryAdvLimit;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCbsCustId() {
		return this.cbsCustId;
	}

	public void setCbsCustId(String cbsCustId) {
		this.cbsCustId = cbsCustId;
	}

	public String getKopaBillLimit() {
		return this.kopaBillLimit;
	}

	public void setKopaBillLimit(String kopaBillLimit) {
		this.kopaBillLimit = kopaBillLimit;
	}

	/**
	 * The property is named limit, but it reads and writes the LOAN_LIMIT column.
	 */
	public String getLimit() {
		return this.limit;
	}

	public void setLimit(String limit) {
		this.limit = limit;
	}

	public String getMobeeGrowLimit() {
		return this.mobeeGrowLimit;
	}

	public void setMobeeGrowLimit(String mobeeGrowLimit) {
		this.mobeeGrowLimit = mobeeGrowLimit;
	}

	public String getSalaryAdvLimit() {
		return this.salaryAdvLimit;
	}

	public void setSalaryAdvLimit(String salaryAdvLimit) {
		this.salaryAdvLimit = salaryAdvLimit;
	}
}
