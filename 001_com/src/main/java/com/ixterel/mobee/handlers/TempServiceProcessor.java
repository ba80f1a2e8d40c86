/*
 * Checks a temp-service request in a fixed order (service type, institution, national id, mobile
 * number, then whether that number already has a request in progress) and stops at the first
 * failure. On success it stores one MobeeTempOb row with a freshly generated reference and reports
 * that reference back. Refusals and acceptances are both written into the same bean that came in,
 * which is then returned. A runtime error from the insert is thrown as MobeeException instead.
 * Status texts come from the status-code map when it knows the code, otherwise from the message
 * built here.
 */
package com.ixterel.mobee.handlers;

import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.TempServiceBean;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.persist.entity.MobeeTempOb;
import com.ixterel.mobee.utils.MobeeISOUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.MobileUtils;
import com.ixterel.mobee.utils.ValidationUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Takes in temp-service requests from the channels (today only
 * {@link TempServiceBean.TempService#OB_ACCT_MBENKI}: open an M-Benki account
 * for a mobile number and national id). The request is recorded as a
 * MOBEE_TEMP_OB row that TempAccountSchedular later works off (IPRS check of
 * the national id, then the account opening at the core banking system, then
 * the SMS to the customer). The channel gets back the reference of the
 * recorded request in <code>transactionId</code>.
 */
public class TempServiceProcessor {

	private static final Logger _log = LoggerFactory.getLogger(TempServiceProcessor.class);

	/** Length of the reference sent to the CBS in ISO field 37. */
	private static final int TRANSACTION_REF_LENGTH = 12;

	/**
	 * The in-progress lookup runs only after the number is normalized, so it compares the same
	 * form of the number that gets stored in the row.
	 */
	public TempServiceBean processInitRequest(TempServiceBean tempServiceBean) throws MobeeException {
		_log.info(tempServiceBean.getReferenceId() + " Temp service " + tempServiceBean.getTempService() + " for mobile "
				+ tempServiceBean.getMobileNumber() + " inst " + tempServiceBean.getInstId());

		if (tempServiceBean.getTempService() != TempServiceBean.TempService.OB_ACCT_MBENKI) {
			return failed(tempServiceBean, StatusCodes.INVALID_SERVICE.getCode(), "Invalid temp service "
					+ tempServiceBean.getTempService());
		}
		Long instId = tempServiceBean.getInstId();
		// The null test comes first so isValidInst is never called with null.
		if (instId == null || !ValidationUtils.isValidInst(instId)) {
			return failed(tempServiceBean, StatusCodes.INVALID_INSTITUTION.getCode(), "Invalid institution " + instId);
		}
		// A blank id such as three spaces is refused here; the id that gets stored is the trimmed
		// value.
		if (tempServiceBean.getNatId() == null || tempServiceBean.getNatId().trim().isEmpty()) {
			return failed(tempServiceBean, StatusCodes.INVALID_INPUT_DETAILS.getCode(), "National id is missing");
		}

		String mobileNumber;
		try {
			// A MobeeException from normalizing the number becomes a refused response with that
			// exception's code and message instead of propagating.
			mobileNumber = MobileUtils.getValidMobile(instId, tempServiceBean.getMobileNumber());
		} catch (MobeeException me) {
			return failed(tempServiceBean, me.getStatusCode(), me.getMessage());
		}

		if (AppBeanFactory.getMobeeGenericHome().checkInprogressTempService(mobileNumber)) {
			return failed(tempServiceBean, StatusCodes.REQUEST_IN_PROGRESS.getCode(),
					"A request for " + mobileNumber + " is already in progress");
		}

		MobeeTempOb tempOb = new MobeeTempOb();
		tempOb.setInstId(instId);
		tempOb.setMobileNumber(mobileNumber);
		tempOb.setNationalId(tempServiceBean.getNatId().trim());
		tempOb.setAcctNumber(tempServiceBean.getAccountNumber());
		tempOb.setTransactionRefId(MobeeISOUtils.generate(TRANSACTION_REF_LENGTH));
		// A new row starts with no IPRS check done, not processed and zero retries.
		tempOb.setIprsCheck(false);
		tempOb.setProcessStatus(false);
		tempOb.setRetryCount(0);
		try {
			AppBeanFactory.getMobeeTempObHome().persist(tempOb);
		} catch (RuntimeException e) {
			_log.error(tempServiceBean.getReferenceId() + " Unable to record temp service for " + mobileNumber, e);
			throw new MobeeException(StatusCodes.FAILED.getCode(), "Unable to record the request: " + e.getMessage());
		}
		_log.info(tempServiceBean.getReferenceId() + " Temp service recorded with reference "
				+ tempOb.getTransactionRefId());

		// The channel gets back the normalized number, not the one it sent.
		tempServiceBean.setMobileNumber(mobileNumber);
		tempServiceBean.setTransactionId(tempOb.getTransactionRefId());
		tempServiceBean.setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
		tempServiceBean.setStatusDesc(statusDesc(StatusCodes.SUCCESS.getCode(), "Request received, reference "
				+ tempOb.getTransactionRefId()));
		tempServiceBean.setRespondedTime(AppConfigDbUtils.getCurrentDate());
		return tempServiceBean;
	}

	/**
	 * Leaves transactionId untouched, so a refused request carries no reference.
	 */
	private TempServiceBean failed(TempServiceBean tempServiceBean, String statusCode, String message) {
		_log.error(tempServiceBean.getReferenceId() + " Temp service refused: " + message);
		tempServiceBean.setStatusCode(AbstractIOBean.StatusCode.FAILED);
		tempServiceBean.setStatusDesc(statusDesc(statusCode, message));
		tempServiceBean.setRespondedTime(AppConfigDbUtils.getCurrentDate());
		return tempServiceBean;
	}

	/**
	 * Example: a code with no map entry, or with an empty one, returns defaultDesc unchanged; a
	 * null code skips the lookup altogether.
	 */
	private static String statusDesc(String statusCode, String defaultDesc) {
		String desc = statusCode == null ? null : MobeeMapUtils.getStatusDesc(statusCode);
		return desc == null || desc.isEmpty() ? defaultDesc : desc;
	}
}
