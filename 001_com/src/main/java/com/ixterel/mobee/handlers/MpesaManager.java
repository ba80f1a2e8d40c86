/*
 * Records an outgoing M-PESA transfer as a pending robot transaction row. The transaction log id,
 * amount and airtime beneficiary are copied from the ApplicationBean, and the row is persisted
 * through the robot transaction DAO.
 */
package com.ixterel.mobee.handlers;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.MobeeRobotTr;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MpesaManager {
	private static Logger _log = LoggerFactory.getLogger(MpesaManager.class);

	/**
	 * Requires appBean to carry a transaction log with an id and airtime details. Any failure,
	 * whether missing data or a persist error, is rethrown as a MobeeException with the
	 * unsuccessful status code.
	 */
	public void createMpesaTransaction(ApplicationBean appBean)
			throws MobeeException {
		try {
			MobeeRobotTr record = new MobeeRobotTr();
			record.setMTrId(appBean.getMobeeTrLog().getId().toString());
			record.setCreatedId(Constants.Global.APPLICATION_NAME.getValue());
			record.setMTrEntryDate(AppConfigDbUtils.getCurrentDate());
			record.setMAmount(appBean.getAmount());
			record.setMCurrency("KES");
			record.setMBeneficiary(appBean.getDoAirtime().getBenfiMobile());
			record.setMExtSystem("MPESA");
			// A new row starts at status 0 with no retries and no reversal.
			record.setMStatus(0L);
			record.setPhoneDetails("[Phone Details][Mobile Phone Number]");
			record.setSecurityInfo("[Security Information][National Identity Number]");
			record.setRetryCount(0L);
			record.setReversalStatus(false);
			AppBeanFactory.getMobeeRobotTrDao().persist(record);
		} catch (Exception e) {
			e.printStackTrace();
			_log.error("createMpesaTransaction failed " + e.getMessage());
			throw new MobeeException(StatusCodes.UNSUCCESSFUL.getCode(),
					"failed to call MPESA");
		}
	}
}
