/*
 * Reads and updates reversal records through Spring's JdbcTemplate. A caller lists pending
 * MobeeFailRev rows with getFailedList, can look up a transaction log by its reference number, and
 * writes each row's new reversal status and retry count back with update. setFailedRevDataSource
 * must run first, because it creates the template that the other methods use.
 */
package com.ixterel.mobee.beans;

import com.ixterel.mobee.persist.entity.MobeeFailRev;
import com.ixterel.mobee.persist.entity.MobeeTrLog;

import java.util.List;

import javax.sql.DataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;

public class MobeeFailRevDao {

	private static final Log log = LogFactory.getLog(MobeeFailRevDao.class);

	private JdbcTemplate jdbcTemplate;

	public void setFailedRevDataSource(DataSource failedRevDataSource) {
		this.jdbcTemplate = new JdbcTemplate(failedRevDataSource);
	}

	public List<MobeeFailRev> getFailedList(
			int status,  int retryCount, String processDesc) {

		log.debug("getting all failed transaction instances ");
		try {
			// Selects rows with PROCESS_STATUS 0 and the given description whose reversal status
			// is 0 or null and whose retry count is below the limit or null. For example, with
			// retryCount 3, rows with counts 0, 1, 2 or null qualify.
			String sql = "SELECT * FROM MOBEE_FAIL_REV where (REVERSAL_STATUS = 0 OR REVERSAL_STATUS IS NULL) and (REVERSAL_RETRY_COUNT<"+ retryCount + " OR REVERSAL_RETRY_COUNT IS NULL) and PROCESS_STATUS="+0+" and PROCESS_STATUS_DESC=?";
			
			List<MobeeFailRev> failedList = this.jdbcTemplate.query(sql, new Object[] { processDesc },
					(RowMapper) new BeanPropertyRowMapper(MobeeFailRev.class));

			return failedList;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
	
	public MobeeTrLog getTransactionByRefNu(String refNumber) {

		log.debug("getting all failed transaction instances ");
		try {
			String sql = "SELECT * FROM MOBEE_TR_LOG where TRANSACTION_REF_ID=?";
			
			// queryForObject expects exactly one row. No match, or several matches, raises a
			// Spring data access exception, which is logged and rethrown.
			MobeeTrLog trLog = (MobeeTrLog) this.jdbcTemplate.queryForObject(sql, new Object[] { refNumber },
					(RowMapper) new BeanPropertyRowMapper(MobeeTrLog.class));

			return trLog;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	
	
public void  update(MobeeFailRev mobeeFailRev) {
		
		try{
			log.info("Record ID: "+mobeeFailRev.getId());
			log.info("Reversal STATUS/RETRY COUNT- "+mobeeFailRev.isReversalStatus()+"/"+mobeeFailRev.getReversalRetryCount());
			// The boolean status is stored as 1 or 0. An id with no matching row updates nothing
			// and logs a count of 0.
			int updatedCount=this.jdbcTemplate.update("UPDATE MOBEE_FAIL_REV set REVERSAL_STATUS = ?, REVERSAL_RETRY_COUNT = ? where ID = ?",
					new Object[] { mobeeFailRev.isReversalStatus() ? 1 : 0, mobeeFailRev.getReversalRetryCount(), mobeeFailRev.getId() });
			log.info("Number of records Updated:-"+updatedCount);
		}catch(Exception e){
			e.printStackTrace();
		}
		
		
		
	}

	
	
}
