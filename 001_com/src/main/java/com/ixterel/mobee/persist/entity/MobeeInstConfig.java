/*
 * Maps one row of MOBEE_INST_CONFIG to an entity that holds a key, a display name and the driver,
 * URL, user name and password of a database connection, linked to one MobeeInstitution. The
 * mapping annotations sit on the fields, so JPA uses field access: the provider reads and writes
 * the fields directly, and the getters and setters only expose them without checks.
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
 * Configuration entry of an institution (external database connection settings).
 */
@Entity(name = "mobeeInstConfig")
@Table(name = "MOBEE_INST_CONFIG")
public class MobeeInstConfig implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database identity column assigns the key when the row is inserted, so the id stays null
	 * on a new instance until it is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	@Column(name = "CONFIG_KEY")
	private String configKey;

	@Column(name = "CONFIG_NAME")
	private String configName;

	@Column(name = "DB_DRIVER")
	private String dbDriver;

	/**
	 * The value is stored and returned as given; nothing in this class converts or masks it.
	 */
	@Column(name = "DB_PASSWORD")
	private String dbPassword;

	@Column(name = "DB_URL")
	private String dbUrl;

	@Column(name = "DB_USERNAME")
	private String dbUsername;

	/**
	 * Eager fetch means every load of a config row also loads its institution row. This side owns
	 * the INSTITUTION_ID column, so the foreign key is written from this field.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "INSTITUTION_ID")
	private MobeeInstitution mobeeInstitution;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getConfigKey() {
		return this.configKey;
	}

	public void setConfigKey(String configKey) {
		this.configKey = configKey;
	}

	public String getConfigName() {
		return this.configName;
	}

	public void setConfigName(String configName) {
		this.configName = configName;
	}

	public String getDbDriver() {
		return this.dbDriver;
	}

	public void setDbDriver(String dbDriver) {
		this.dbDriver = dbDriver;
	}

	public String getDbPassword() {
		return this.dbPassword;
	}

	public void setDbPassword(String dbPassword) {
		this.dbPassword = dbPassword;
	}

	public String getDbUrl() {
		return this.dbUrl;
	}

	public void setDbUrl(String dbUrl) {
		this.dbUrl = dbUrl;
	}

	public String getDbUsername() {
		return this.dbUsername;
	}

	public void setDbUsername(String dbUsername) {
		this.dbUsername = dbUsername;
	}

	public MobeeInstitution getMobeeInstitution() {
		return this.mobeeInstitution;
	}

	public void setMobeeInstitution(MobeeInstitution mobeeInstitution) {
		this.mobeeInstitution = mobeeInstitution;
	}
}
