/*
 * Inserts one loan-customer row over a connection the caller supplies, then commits and closes
 * both the statement and that connection, so the caller can't reuse the connection afterwards. ID
 * comes from the database sequence and REGISTERED_ON from the current clock, not from the
 * instance. Failures are logged and rethrown after the cleanup in finally runs.
 */
package com.ixterel.mobee.beans;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.sql.Timestamp;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MobeeLoanCustomerDao{
	private static Logger _log = LoggerFactory.getLogger(MobeeLoanCustomerDao.class);
	Connection connection;
	PreparedStatement ps;
	public void persist(MobeeLoanCustomer instance,Connection connection) throws Exception  {
		try {
	
			this.connection = connection;
			String INSERT_SQL = "insert into Mobee_LOAN_CUSTOMER"
					+ " (  ID, CUST_NAME, MOBILE_NUMBER, REGISTERED_ON, ACCOUNT_NUMBER, CUST_ID, INST_ID, STATUS" + " ) "
					+ " values (mobee_loan_customer_seq.NEXTVAL,?,?,?,?,?,?,?)";

			ps = connection.prepareStatement(INSERT_SQL, Statement.RETURN_GENERATED_KEYS);
			// Bind order must match the column list: seven placeholders follow the sequence value,
			// for CUST_NAME through STATUS.
			ps.setString(1, instance.getCustName());
			ps.setString(2, instance.getMobileNumber());
			ps.setTimestamp(3, new Timestamp(System.currentTimeMillis()));
			ps.setString(4, instance.getAccountNumber());
			ps.setString(5, instance.getCustId());
			ps.setLong(6, instance.getMobeeInstitution());
			ps.setString(7, instance.getStatus());
			
			ps.executeUpdate();

			connection.commit();

		} catch (Exception re) {
			_log.error("persist failed", re);
			throw re;
		}finally {
			if(ps != null){
				ps.close();
			}
			if(connection != null){
				connection.close();
			}
		}
	}
}
