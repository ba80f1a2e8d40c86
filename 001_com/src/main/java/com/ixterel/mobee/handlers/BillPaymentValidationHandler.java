/*
 * Looks up a bill payer account in the external KPLC_CUSTOMERS table to confirm it exists and is
 * active, and returns the customer's name. Connection URL, user and password come from
 * MobeeVariableUtils, keyed by the request's institution and service ids. A new JDBC connection is
 * opened and closed on each call.
 */
package com.ixterel.mobee.handlers;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.BillValidationBean;
import com.ixterel.mobee.utils.MobeeVariableUtils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BillPaymentValidationHandler {
	private static Logger _log = LoggerFactory.getLogger(BillPaymentValidationHandler.class);

	private static final String DRIVER = "com.mysql.jdbc.Driver";
	/**
	 * Matches only rows whose status is exactly ACTIVE, so inactive accounts look the same as
	 * unknown ones.
	 */
	private final String QUERY = "SELECT * FROM KPLC_CUSTOMERS WHERE CUS_ACCOUNT_NO=? and CUS_STATUS='ACTIVE'";

	/**
	 * Three outcomes: a bean with payee name and payer id when a row matches, an empty bean when
	 * none does, and null when any exception occurs.
	 */
	public BillValidationBean validateBillRefNum(String payerId, ApplicationBean appBean) {
		_log.info("BillPaymentValidationHandler :" + payerId);
		Connection conn = null;
		PreparedStatement pstmt = null;
		BillValidationBean bean = new BillValidationBean();

		try {

			Class.forName(DRIVER);
			conn = DriverManager.getConnection(
					MobeeVariableUtils.getKplcDbUrl(appBean.getInstId(), appBean.getGenericServiceBean().getServiceId()),
					MobeeVariableUtils.getKplcDbUserName(appBean.getInstId(), appBean.getGenericServiceBean().getServiceId()),
					MobeeVariableUtils.getKplcDbPassword(appBean.getInstId(), appBean.getGenericServiceBean().getServiceId()));
			pstmt = conn.prepareStatement(QUERY);

			pstmt.setString(1, payerId);

			ResultSet rs = pstmt.executeQuery();

			// Only the first matching row is used.
			if (rs.next()) {
				bean.setPayeeName(rs.getString("CUS_NAME"));
				bean.setPayerId(payerId);
			}

		} catch (SQLException e) {
			_log.info("Sql Exception " + e.getMessage());
			bean = null;
		} catch(Exception e) {
			_log.info("Sql Exception " + e.getMessage());
			bean = null;
		}

		finally {
			// Statement and connection are closed even after a failure; errors while closing are
			// ignored.
			try {
				if (pstmt != null) {
					pstmt.close();
				}
				if (conn != null) {
					conn.close();
				}
			} catch (SQLException e) {

			}

		}

		return bean;

	}

}
