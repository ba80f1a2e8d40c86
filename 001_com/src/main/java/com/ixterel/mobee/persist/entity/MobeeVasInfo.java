/*
 * Maps each MOBEE_VAS_INFO row to a JPA entity with only a database-generated id and a numeric
 * INST_ID column.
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
 * Service information of an institution.
 */
@Entity(name = "mobeeVasInfo")
@Table(name = "MOBEE_VAS_INFO")
public class MobeeVasInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * A plain numeric column rather than a join, so no related entity is loaded; null when the
	 * column is empty.
	 */
	@Column(name = "INST_ID")
	private Long instId;

	public MobeeVasInfo() {
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getInstId() {
		return this.instId;
	}

	public void setInstId(Long instId) {
		this.instId = instId;
	}
}
