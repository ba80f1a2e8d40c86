/*
 * Maps one row of MOBEE_CHAMA to an entity and declares three JPQL queries over it. Two of the
 * queries reach members through MobeeChamaCustomer by matching its MOBEE_CHAMA value against this
 * entity's generated id. They do not use the string chamaId. The third query looks a chama up by
 * chamaId within an institution. The mappings sit on fields, which under JPA makes field access
 * the rule, so the getters and setters play no part in persistence.
 */
package com.ixterel.mobee.persist.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * Chama (savings group) with its group account (MOBEE_CHAMA).
 */
@Entity(name = "mobeeChama")
@Table(name = "MOBEE_CHAMA")
@NamedQueries({
	// The first query returns chamas of institution instIdValue whose status equals statusVal and
	// in which customer custIdVal has a membership row with status chamaCustStatus. The second
	// query adds the condition that the membership's official flag equals officialVal. Both
	// subqueries select mcc.mobeeChama, a Long, and test it with "mc.id in", so membership rows
	// must hold the generated id. The third query applies no status filter, so inactive chamas are
	// found as well.
	@NamedQuery(name = "MobeeChama.getAllActiveChamasByCustIdAndInstId",
			query = "select mc from mobeeChama mc where mc.instId = :instIdValue and mc.status = :statusVal"
			+ " and mc.id in (select mcc.mobeeChama from mobeeChamaCustomer mcc"
			+ " where mcc.mobeeCustomer = :custIdVal and mcc.status = :chamaCustStatus)"),
	@NamedQuery(name = "MobeeChama.getAllOfficialChamasByCustIdAndInstId",
			query = "select mc from mobeeChama mc where mc.instId = :instIdValue and mc.status = :statusVal"
			+ " and mc.id in (select mcc.mobeeChama from mobeeChamaCustomer mcc"
			+ " where mcc.mobeeCustomer = :custIdVal and mcc.official = :officialVal and mcc.status = :chamaCustStatus)"),
	@NamedQuery(name = "MobeeChama.getChamaByChamaIdAndInstId",
			query = "select mc from mobeeChama mc where mc.chamaId = :chamaIdVal and mc.instId = :instIdValue")
})
public class MobeeChama implements Serializable {

	private static final long serialVersionUID = 1L;

	// The database fills this in on insert through an identity column, so a new instance has a
	// null id until it is persisted.
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	@Column(name = "ACCOUNT_NUMBER")
	private String accountNumber;

	// This is a string key that the lookup query pairs with instId. It is separate from the
	// numeric id that membership rows point to.
	@Column(name = "CHAMA_ID")
	private String chamaId;

	@Column(name = "CHAMA_NAME")
	private String chamaName;

	@Column(name = "DAO")
	private String dao;

	@Column(name = "INST_ID")
	private Long instId;

	@Column(name = "PRODUCT_CODE")
	private String productCode;

	// Named queries compare this by exact string equality with the bound status, so the stored
	// spelling has to match what callers pass in.
	@Column(name = "STATUS")
	private String status;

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

	public String getChamaId() {
		return this.chamaId;
	}

	public void setChamaId(String chamaId) {
		this.chamaId = chamaId;
	}

	public String getChamaName() {
		return this.chamaName;
	}

	public void setChamaName(String chamaName) {
		this.chamaName = chamaName;
	}

	public String getDao() {
		return this.dao;
	}

	public void setDao(String dao) {
		this.dao = dao;
	}

	public Long getInstId() {
		return this.instId;
	}

	public void setInstId(Long instId) {
		this.instId = instId;
	}

	public String getProductCode() {
		return this.productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
