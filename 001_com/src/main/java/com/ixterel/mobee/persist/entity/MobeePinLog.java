/*
 * Maps one row of MOBEE_PIN_LOG, which holds three pin slots and a type. The database assigns the
 * key when the row is inserted. Agent, customer and prepaid-card customer rows point at a log, and
 * the named queries reach a log only through those owners, never by its own key.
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
 * History of the last three pins of a customer, agent, prepaid-card customer or teller (referenced by their mobeePinLog).
 */
@Entity(name = "mobeePinLog")
@Table(name = "MOBEE_PIN_LOG")
@NamedQueries({
		// Each query follows the owner's mobeePinLog path, and JPQL treats that path as an inner
		// join, so an owner without a pin log returns no row rather than a null. The customer and
		// prepaid-card queries share the parameter name custSeqIdValue, while the agent query
		// binds agentSeqIdValue.
		@NamedQuery(name = "MobeePinLog.getInstanceByAgentSeqId", query = "select a.mobeePinLog from mobeeAgent a where a.id=:agentSeqIdValue"),
		@NamedQuery(name = "MobeePinLog.getInstanceByCustomerSeqId", query = "select c.mobeePinLog from mobeeCustomer c where c.id=:custSeqIdValue"),
		@NamedQuery(name = "MobeePinLog.getInstanceByPcCustomerSeqId", query = "select c.mobeePinLog from mobeePcCustomer c where c.id=:custSeqIdValue")
})
public class MobeePinLog implements Serializable {

	private static final long serialVersionUID = 1L;

	// Null on a new instance until it is persisted, because the IDENTITY strategy lets the
	// database generate it on insert.
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	@Column(name = "M_PIN1")
	private String MPin1;

	@Column(name = "M_PIN2")
	private String MPin2;

	@Column(name = "M_PIN3")
	private String MPin3;

	@Column(name = "TYPE")
	private String type;

	public MobeePinLog() {
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getMPin1() {
		return this.MPin1;
	}

	public void setMPin1(String MPin1) {
		this.MPin1 = MPin1;
	}

	public String getMPin2() {
		return this.MPin2;
	}

	public void setMPin2(String MPin2) {
		this.MPin2 = MPin2;
	}

	public String getMPin3() {
		return this.MPin3;
	}

	public void setMPin3(String MPin3) {
		this.MPin3 = MPin3;
	}

	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
