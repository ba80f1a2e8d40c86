/*
 * Standalone program that connects to a fixed SQL Server address, runs a row count over PAYER and
 * closes the connection. The driver is registered by hand before connecting, and the JDBC objects
 * are kept in static fields. Errors are printed and not rethrown.
 */
package com.ixterel.mobee.handlers;

import com.microsoft.sqlserver.jdbc.SQLServerDriver;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;

public class BillPaymentValidationHelper {
	private static final String DATABASE_URL = "jdbc:sqlserver://172.16.4.30:1433";
	private static final String DRIVER = "com.microsoft.sqlserver.jdbc.SQLServerDriver";
	private static Connection connection = null;
	private static Statement statement = null;
	private static ResultSet resultSet = null;
	private static ResultSetMetaData metaData = null;

	public static void main(String[] args) {

		try {
			SQLServerDriver sqlServerDriver = new SQLServerDriver();
			DriverManager.registerDriver(sqlServerDriver);
			connection = DriverManager.getConnection(DATABASE_URL, "mobee", "<DB_PASSWORD>");
			statement = connection.createStatement();
			resultSet = statement.executeQuery("SELECT count(*) FROM PAYER");
			metaData = resultSet.getMetaData();
			
			// Moves to the single row of the count query; the count itself is not read.
			resultSet.next();

			resultSet.close();
			statement.close();
			connection.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
