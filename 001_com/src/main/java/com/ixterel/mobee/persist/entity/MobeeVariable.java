/*
 * Maps each MOBEE_VARIABLE row to a JPA entity that holds a named string value under a
 * database-generated id. It has optional many-to-one links to an institution and to a service. Its
 * behaviour is limited to the column mappings and plain accessors.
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
 * A configuration variable: global, of an institution or of a service (vas).
 */
@Entity(name = "mobeeVariable")
@Table(name = "MOBEE_VARIABLE")
public class MobeeVariable implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY means the database assigns the id on insert, so the id is null on a new instance
	 * until it is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * Both links are eager, nullable join columns; a null foreign key leaves the field null.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "INSTITUTION_ID")
	private MobeeInstitution mobeeInstitution;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "VAS_ID")
	private MobeeVas mobeeVas;

	@Column(name = "VARIABLE_TYPE")
	private String variableType;

	@Column(name = "VAR_NAME")
	private String varName;

	/**
	 * The TEXT definition only matters when the schema is generated from this mapping; it lets
	 * values exceed the length of an ordinary string column.
	 */
	@Column(name = "VAR_VALUE", columnDefinition = "TEXT")
	private String varValue;

	public MobeeVariable() {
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

	public MobeeVas getMobeeVas() {
		return this.mobeeVas;
	}

	public void setMobeeVas(MobeeVas mobeeVas) {
		this.mobeeVas = mobeeVas;
	}

	public String getVariableType() {
		return this.variableType;
	}

	public void setVariableType(String variableType) {
		this.variableType = variableType;
	}

	public String getVarName() {
		return this.varName;
	}

	public void setVarName(String varName) {
		this.varName = varName;
	}

	public String getVarValue() {
		return this.varValue;
	}

	public void setVarValue(String varValue) {
		this.varValue = varValue;
	}
}
