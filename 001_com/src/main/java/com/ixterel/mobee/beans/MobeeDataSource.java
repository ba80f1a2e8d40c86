/*
 * Serializable holder for the connection settings of an external database: a driver class, URL,
 * credentials and two pool sizes, with a name and a description. It only carries values and opens
 * no connection itself.
 */
package com.ixterel.mobee.beans;

import java.io.Serializable;

/**
 * Connection settings of an institution's external database
 * (a MOBEE_INST_CONFIG row), kept by AppConfigManager under instId_configKey.
 */
public class MobeeDataSource implements Serializable {

	private static final long serialVersionUID = 2645095914403916370L;

	/** config key (CUSTOMER, LOANS, ...) */
	private String dbName;
	/**
	 * Free-text description shown alongside the key; it has no effect on the connection.
	 */
	private String dbDescription;
	/**
	 * Fully qualified JDBC driver class name that the connecting code loads; a wrong name fails
	 * only when the connection is made.
	 */
	private String driverClassName;
	private String url;
	private String username;
	/**
	 * The password is held in this field as given and is included when the bean is serialized.
	 */
	private String password;
	/**
	 * Pool limits default to 0 when never set, so callers should check for 0 before using them as
	 * pool sizes.
	 */
	private int maxActive;
	private int maxIdle;

	public String getDbName() {
		return dbName;
	}

	public void setDbName(String dbName) {
		this.dbName = dbName;
	}

	public String getDbDescription() {
		return dbDescription;
	}

	public void setDbDescription(String dbDescription) {
		this.dbDescription = dbDescription;
	}

	public String getDriverClassName() {
		return driverClassName;
	}

	public void setDriverClassName(String driverClassName) {
		this.driverClassName = driverClassName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public int getMaxActive() {
		return maxActive;
	}

	public void setMaxActive(int maxActive) {
		this.maxActive = maxActive;
	}

	public int getMaxIdle() {
		return maxIdle;
	}

	public void setMaxIdle(int maxIdle) {
		this.maxIdle = maxIdle;
	}
}
