/*
 * Maps one row of MOBEE_STATUS_CODE, pairing a status code string with its description text.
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
 * A Mobee status code and its description.
 */
@Entity(name = "mobeeStatusCode")
@Table(name = "MOBEE_STATUS_CODE")
public class MobeeStatusCode implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * Nothing in this mapping marks the code as unique, so a lookup by code may find more than one
	 * row unless the table itself enforces uniqueness.
	 */
	@Column(name = "STATUS_CODE")
	private String statusCode;

	@Column(name = "STATUS_DESC")
	private String statusDesc;

	public MobeeStatusCode() {
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getStatusCode() {
		return this.statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public String getStatusDesc() {
		return this.statusDesc;
	}

	public void setStatusDesc(String statusDesc) {
		this.statusDesc = statusDesc;
	}
}
