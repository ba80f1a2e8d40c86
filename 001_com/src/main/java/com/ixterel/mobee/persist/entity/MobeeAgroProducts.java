/*
 * Maps a named agro product with a database-generated id. MobeeAgroProductMap points to a row of
 * this table through its PRODUCT_ID value, with no mapped relation in either direction.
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
 * Agro product (MOBEE_AGRO_PRODUCTS).
 */
@Entity(name = "mobeeAgroProducts")
@Table(name = "MOBEE_AGRO_PRODUCTS")
public class MobeeAgroProducts implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * The only descriptive column, and no uniqueness is declared for it here.
	 */
	@Column(name = "NAME")
	private String name;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
