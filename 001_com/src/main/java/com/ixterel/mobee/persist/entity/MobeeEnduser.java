/*
 * Maps MOBEE_ENDUSER rows: a database-generated id, an end-user code, and the id of the
 * institution it belongs to, behind plain getters and setters.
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
 * End-user type (customer, agent...) that channels and services are offered to.
 */
@Entity(name = "mobeeEnduser")
@Table(name = "MOBEE_ENDUSER")
public class MobeeEnduser implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	@Column(name = "ENDUSER_CODE")
	private String enduserCode;

	/**
	 * A plain Long column, not an association. Loading an end user fetches no institution, and
	 * nothing here checks that the id refers to an existing institution.
	 */
	@Column(name = "INST_ID")
	private Long instId;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getEnduserCode() {
		return this.enduserCode;
	}

	public void setEnduserCode(String enduserCode) {
		this.enduserCode = enduserCode;
	}

	public Long getInstId() {
		return this.instId;
	}

	public void setInstId(Long instId) {
		this.instId = instId;
	}
}
