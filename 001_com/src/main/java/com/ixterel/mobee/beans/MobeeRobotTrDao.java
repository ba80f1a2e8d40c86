/*
 * Reads and writes MOBEE_ROBOT_TR rows through a Spring JdbcTemplate built from the data source
 * given to setRobotDataSource, which must be called before any other method. persist inserts a new
 * row, findByTrRefId loads one row by its transaction ID, getExpiredList loads rows in a given
 * status that are not reversed and under a retry limit, and update writes back the reversal flag
 * and retry count. Rows from getExpiredList carry ID, which update needs; findByTrRefId doesn't
 * select ID.
 */
package com.ixterel.mobee.beans;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

import javax.sql.DataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.PreparedStatementCreator;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;

public class MobeeRobotTrDao {

    private static final Log log = LogFactory.getLog(MobeeRobotTrDao.class);

    /**
     * Null until setRobotDataSource runs; every query goes through it.
     */
    private JdbcTemplate jdbcTemplate;

    public void setRobotDataSource(DataSource robotDataSource) {

	jdbcTemplate = new JdbcTemplate(robotDataSource);
    }

    public void persist(final MobeeRobotTr instance) {
	log.debug("persisting MobeeRobotTr instance");
	try {

	    String INSERT_SQL = "insert into Mobee_Robot_Tr"
		    + " (  ID, M_TR_ID, CREATED_ID, M_TR_ENTRY_DATE, M_AMOUNT, M_CURRENCY, M_BENEFICIARY, M_EXT_SYSTEM, M_STATUS, PHONE_DETAILS, "
		    + " SECURITY_INFO, RETRY_COUNT, REVERSAL_STATUS" + " ) "
		    + " values (MOBEE_ROBOT_TR_SEQ.nextval, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

	    // Asks the driver to return the id column, which JdbcTemplate places in keyHolder.
	    final String[] GENERATED_COLUMNS = { "id" };
	    KeyHolder keyHolder = new GeneratedKeyHolder();

	    PreparedStatementCreator psc = new PreparedStatementCreator() {
		@Override
		public PreparedStatement createPreparedStatement(Connection con)
			throws SQLException {
		    // Runs inside JdbcTemplate with a connection it obtains and releases; the twelve binds
		    // follow the column list after the sequence value.
		    PreparedStatement ps = con.prepareStatement(INSERT_SQL,
			    GENERATED_COLUMNS);
		    ps.setString(1, instance.getMTrId());
		    ps.setString(2, instance.getCreatedId());
		    ps.setTimestamp(3, new Timestamp(System.currentTimeMillis()));
		    ps.setString(4, instance.getMAmount());
		    ps.setString(5, instance.getMCurrency());
		    ps.setString(6, instance.getMBeneficiary());
		    ps.setString(7, instance.getMExtSystem());
		    // getMStatus here and getRetryCount below are unboxed, so a null in either throws
		    // NullPointerException before the insert.
		    ps.setLong(8, instance.getMStatus());
		    ps.setString(9, instance.getPhoneDetails());
		    ps.setString(10, instance.getSecurityInfo());
		    ps.setLong(11, instance.getRetryCount());
		    ps.setBoolean(12, instance.isReversalStatus());
		    return ps;
		}
	    };

	    log.info("robot query before insert::" + psc.toString());
	    // Returns the number of rows inserted, 1 on success; database errors come back as Spring
	    // runtime exceptions and reach the catch below.
	    int status = jdbcTemplate.update(psc, keyHolder);
	    log.info("robot query after insert::" + status);
	    log.debug("persist successful");
	} catch (RuntimeException re) {
	    log.error("persist failed", re);
	    throw re;
	}
    }

    public MobeeRobotTr findByTrRefId(Long id) {
	log.debug("getting MobeeRobotTr instance with id: " + id);
	try {
	    // queryForObject needs exactly one row: none raises EmptyResultDataAccessException and
	    // several raise IncorrectResultSizeDataAccessException.
	    MobeeRobotTr instance = jdbcTemplate
		    .queryForObject(
			    "select M_TR_ID, CREATED_ID, M_TR_ENTRY_DATE, M_AMOUNT, M_CURRENCY, M_BENEFICIARY, M_EXT_SYSTEM, M_STATUS, PHONE_DETAILS, "
				    + " SECURITY_INFO, JOB_TIME, M_EXT_REF_ID_1,M_STATUS_DESC from Mobee_robot_tr where M_TR_ID = ?",
			    new Object[] { id }, new RowMapper<MobeeRobotTr>() {

				@Override
				public MobeeRobotTr mapRow(ResultSet rs,
					int rowNum) throws SQLException {
				    // ID, RETRY_COUNT and REVERSAL_STATUS aren't selected, so the result has a
				    // null id and retry count and a false reversal flag.
				    MobeeRobotTr mobeeRobotTr = new MobeeRobotTr();
				      mobeeRobotTr.setMTrId(rs.getString("M_TR_ID"));                      
				    mobeeRobotTr.setCreatedId(rs.getString("CREATED_ID"));                      
				    mobeeRobotTr.setMTrEntryDate(rs.getDate("M_TR_ENTRY_DATE"));
				    mobeeRobotTr.setMAmount(rs.getString("M_AMOUNT"));
				    mobeeRobotTr.setMCurrency(rs.getString("M_CURRENCY"));
				    mobeeRobotTr.setMBeneficiary(rs.getString("M_BENEFICIARY"));
				    mobeeRobotTr.setMExtSystem(rs.getString("M_EXT_SYSTEM"));
				    mobeeRobotTr.setMStatus(rs.getLong("M_STATUS"));
				    mobeeRobotTr.setPhoneDetails(rs.getString("PHONE_DETAILS"));
				    mobeeRobotTr.setSecurityInfo(rs.getString("SECURITY_INFO"));
				    mobeeRobotTr.setJobTime(rs.getString("JOB_TIME"));
				    mobeeRobotTr.setMExtRefId1(rs.getString("M_EXT_REF_ID_1"));
				    mobeeRobotTr.setMStatusDesc(rs.getString("M_STATUS_DESC"));
				    return mobeeRobotTr;
				}
			    });
	    log.debug("get successful");
	    return instance;
	} catch (RuntimeException re) {
	    log.error("get failed", re);
	    throw re;
	}
    }
    public List<MobeeRobotTr> getExpiredList(String status, int retryCount) {
	log.debug("getting all expired MobeeRobotTr instances ");
	try {
		// retryCount is an int joined into the text while status is bound; for example retryCount
		// 3 keeps rows with RETRY_COUNT below 3, such as 2, or null, and REVERSAL_STATUS 0 or
		// null.
		String sql="SELECT * FROM MOBEE_ROBOT_TR where M_STATUS = ? and (REVERSAL_STATUS = 0 OR REVERSAL_STATUS IS NULL) "
				+ "and (RETRY_COUNT<"+retryCount+" OR RETRY_COUNT IS NULL)";

	    // BeanPropertyRowMapper fills each bean from matching column names, so SELECT * brings ID
	    // along for later calls to update.
	    List<MobeeRobotTr> expiredList = jdbcTemplate.query(sql, new Object[] { status },
		    new BeanPropertyRowMapper(MobeeRobotTr.class));
	    return expiredList;
	} catch (RuntimeException re) {
	    log.error("get failed", re);
	    throw re;
	}
    }

    public void update(MobeeRobotTr mobeeRobotTr) {
		try {
		    // Matches the row by id, which is unboxed, so a bean without an id can't be updated;
		    // any exception is printed and not passed to the caller.
		    this.jdbcTemplate.update(
			    "UPDATE MOBEE_ROBOT_TR set REVERSAL_STATUS = ?, RETRY_COUNT= ? where id = ?",
			    new Object[] { mobeeRobotTr.isReversalStatus(),
				    String.valueOf(mobeeRobotTr.getRetryCount()),
				    new Long(mobeeRobotTr.getId()) });
		} catch (Exception e) {
		    e.printStackTrace();
		}		
    }
}
