/*
 * Maps an airtime stock row that carries only a generated id and a free-text status. This class
 * neither restricts nor checks status values or their changes, so callers decide both.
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
 * Airtime voucher stock (MOBEE_AIRTIME); a voucher is set back to open when its sale fails.
 */
@Entity(name = "mobeeAirtime")
@Table(name = "MOBEE_AIRTIME")
public class MobeeAirtime implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * Plain string with no enum mapping, so any value is accepted and comparisons must match it
	 * exactly.
	 */
	@Column(name = "STATUS")
	private String status;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
