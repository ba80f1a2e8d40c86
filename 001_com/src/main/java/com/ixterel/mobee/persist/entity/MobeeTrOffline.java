/*
 * Maps MOBEE_TR_OFFLINE with only its database-generated ID. Saving one inserts a row whose only
 * mapped value is the key, and loading one reads nothing else.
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
 * An offline transaction record (only referenced by its Home object).
 */
@Entity(name = "mobeeTrOffline")
@Table(name = "MOBEE_TR_OFFLINE")
public class MobeeTrOffline implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	public MobeeTrOffline() {
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
