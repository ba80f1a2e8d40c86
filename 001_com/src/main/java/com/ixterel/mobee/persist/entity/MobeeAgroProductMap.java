/*
 * Maps a link between an agent and an agro product, with both sides stored as raw Long ids rather
 * than JPA relations. Reading a product's name therefore needs a separate lookup of
 * MobeeAgroProducts by the id held in product.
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
 * Product sold by an agro dealer (MOBEE_AGRO_PRODUCT_MAP): agent code to MOBEE_AGRO_PRODUCTS id.
 */
@Entity(name = "mobeeAgroProductMap")
@Table(name = "MOBEE_AGRO_PRODUCT_MAP")
public class MobeeAgroProductMap implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * AGENT_ID is numeric here, whereas MobeeAgentStmt maps its AGENT_ID column as text.
	 */
	@Column(name = "AGENT_ID")
	private Long agent;

	@Column(name = "PRODUCT_ID")
	private Long product;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getAgent() {
		return this.agent;
	}

	public void setAgent(Long agent) {
		this.agent = agent;
	}

	public Long getProduct() {
		return this.product;
	}

	public void setProduct(Long product) {
		this.product = product;
	}
}
