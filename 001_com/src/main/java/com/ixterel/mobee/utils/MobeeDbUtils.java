/*
 * Wraps a string as a JDBC Clob through Hibernate's non-contextual LOB creator.
 */
package com.ixterel.mobee.utils;

import java.sql.Clob;

import org.hibernate.engine.jdbc.NonContextualLobCreator;

public class MobeeDbUtils {

	public static Clob getClobFromString(String data) {
		return NonContextualLobCreator.INSTANCE.createClob(data);
	}
}
