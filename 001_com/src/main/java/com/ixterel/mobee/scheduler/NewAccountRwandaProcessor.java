/*
 * Sends a new-account request built from the national id and date of birth in an offline log and
 * maps the core banking response code onto an OfflineApplicationBean. setOfflineAppBean and setLog
 * must be called before processRequest. processRequest builds the message with createISOMsg and
 * stores an XML dump of it on the transaction log. It then sends it over the institution's Mbenki
 * mux with a 60000 ms timeout and branches on response field 39.
 */
package com.ixterel.mobee.scheduler;

import com.ixterel.mobee.beans.CoreBankingBean;
import com.ixterel.mobee.beans.OfflineApplicationBean;
import com.ixterel.mobee.common.utils.DateUtils;
import com.ixterel.mobee.common.utils.MobeeStringUtils;
import com.ixterel.mobee.common.utils.XmlUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeOfflineTrLog;
import com.ixterel.mobee.utils.MobeeISOUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.MobeeVariableUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.jpos.iso.ISODate;
import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;

public class NewAccountRwandaProcessor {
	
	OfflineApplicationBean offlineAppBean;
	ISOMsg respMsg;
	Logger _log;

	public void setOfflineAppBean(OfflineApplicationBean offlineAppBean) {
		this.offlineAppBean = offlineAppBean;
	}

	/**
	 * Field 47 is natId^dob from reqParam1 and reqParam2; for example, 123 and 01-02-1990 give
	 * 123^01-02-1990. The CoreBankingBean is created before the start log line, so a failure while
	 * building the message ends as FAILED before any send.
	 */
	public OfflineApplicationBean processRequest() throws TransactionException {

		try {

			String natId = offlineAppBean.getMobeeOfflineTrLog().getReqParam1();
			String dob = offlineAppBean.getMobeeOfflineTrLog().getReqParam2();
			offlineAppBean.setFormatedCbsString(natId + "^" + dob);
			offlineAppBean.setCbBean(new CoreBankingBean(createISOMsg()));
			
			_log.info(offlineAppBean.getReferenceId() + " ISO:start: TIME:" + DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss:SSS"));
			respMsg = (ISOMsg) processISORequest(offlineAppBean).getCbBean().getResponse();
			_log.info(offlineAppBean.getReferenceId() + " ISO:end: TIME:" + DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss:SSS"));

			// No response raises REQUEST_TIME_OUT, while a response without field 39 sets
			// UNSUCCESSFUL without throwing.
			if (respMsg == null) {
				throw new TransactionException(StatusCodes.REQUEST_TIME_OUT.getCode(), " CBS Request Timeout");
			} else if (respMsg.getValue(39) != null) {
				String cbsStatusCode = respMsg.getValue(39).toString();
				offlineAppBean.setCbsStatusCode(cbsStatusCode);
				String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(offlineAppBean.getInstId(), cbsStatusCode);
				offlineAppBean.setMobeeCode(mobeeCode);
				if (StatusCodes.SUCCESS.getCode().equals(mobeeCode)) {
					offlineAppBean.setCbsStatusCode(cbsStatusCode);
					offlineAppBean.getCbBean().setReversalAllowed(false);
					offlineAppBean.setCbsStatusCode(cbsStatusCode);
					// Only the raw field 48 text is stored on the bean; no account number is
					// derived from it.
					offlineAppBean = getNewAccountInfo(offlineAppBean, (String) respMsg.getValue(48));
				} else if (StatusCodes.MOBI_PLUS_MOBI_REGISTRATION_FAILURE.getCode().equals(mobeeCode)) {

					offlineAppBean.setCbsStatusCode(cbsStatusCode);
					offlineAppBean = getNewAccountInfo(offlineAppBean, (String) respMsg.getValue(48));

				} else {
					offlineAppBean.setCbsStatusCode(cbsStatusCode);
				}
			} else {
				offlineAppBean.setCbsStatusCode(StatusCodes.UNSUCCESSFUL.getCode());
				_log.error("ERROR::New Account Process for Mobile :" + offlineAppBean.getMobileNumber()
						+ " No response code from cbs : 39 field value is not sent");

			}
		} catch (TransactionException e) {
			// Kept apart from the general catch so the timeout code is not replaced by FAILED.
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			throw new TransactionException(StatusCodes.FAILED.getCode(), "Exception processing request");
		} finally {
			logAfterResponse();
		}
		return offlineAppBean;
	}

	
	
	/**
	 * Turns dd-MM-yyyy into ddMMyy, for example 05-03-1990 into 050390. The input is returned
	 * unchanged when parsing fails.
	 */
	private static String formatForISO(String dob) {

		System.out.println("parsing date" + dob);
		Date date = getParsedDate(dob);
		try {
			SimpleDateFormat newFormat = new SimpleDateFormat("ddMMyy");
			return newFormat.format(date);

		} catch (Exception pe) {
			System.out.println("Parse exception invalid date");
		}
		return dob;
	}

	private OfflineApplicationBean getNewAccountInfo(OfflineApplicationBean offlineAppBean, String msg) {
		offlineAppBean.setCbsResponseMessage(msg);
		return offlineAppBean;
	}

	/**
	 * Returns the second caret-separated token when the reply has more than five tokens, else
	 * null; blank input also gives null. The eight-token sample in main yields its second token.
	 */
	private String parseAndGetAccountNumber(String msg) {
		if (MobeeStringUtils.isBlank(msg)) {
			return null;
		}

		String[] tokens = msg.split("\\^");
		if (tokens != null && tokens.length > 5) {
			return tokens[1];
		}
		return null;
	}

	public static void main(String[] args) {

		String resp = "1913025^1138076074^^KES^KE0010001^3045^6008^Sample Holder";

		NewAccountRwandaProcessor ob = new NewAccountRwandaProcessor();
		String result = ob.parseAndGetAccountNumber(resp);
		System.out.println("Result is::" + result);

	}

	/**
	 * Sends the institution's default currency in field 19, the full reference id in field 37 and
	 * the telco prefix in field 41. It sets no field 42 or 55.
	 */
	private ISOMsg createISOMsg() throws MobeeException, ISOException {

		ISOMsg reqMsg = new ISOMsg();
		Date today = AppConfigDbUtils.getCurrentDate();
		reqMsg.setMTI("0200");
		reqMsg.set(2, offlineAppBean.getMobileNumber());
		reqMsg.set(3, "960000");
		reqMsg.set(7,ISODate.getDateTime(today, TimeZone.getTimeZone("GMT+03")));
		reqMsg.set(11,MobeeISOUtils.getMobeeKey(offlineAppBean.getInstId()));
		reqMsg.set(12, ISODate.getTime(today, TimeZone.getTimeZone("GMT+03")));
		reqMsg.set(13,ISODate.getDate(today, TimeZone.getTimeZone("GMT+03")));
		reqMsg.set(19, offlineAppBean.getInstDefaultCurrency());
		reqMsg.set(32, offlineAppBean.getIsoCompanyCode());
		reqMsg.set(37, offlineAppBean.getTransactionRefId());
		reqMsg.set(40, "MBL");
		// A null telco name, or one shorter than three characters, throws here, and processRequest
		// reports that as FAILED.
		reqMsg.set(41, offlineAppBean.getMobeeOfflineTrLog().getTelcoName().substring(0, 3).toUpperCase());
		reqMsg.set(47, offlineAppBean.getFormatedCbsString());
		return reqMsg;
	}

	public void setLog(Logger logger) {
		_log = logger;
	}

	private void logAfterResponse() {
	}

	/**
	 * Routes by the mux id looked up for the institution. The request dump is merged onto the
	 * transaction log first, and failures there do not stop the send.
	 */
	public OfflineApplicationBean processISORequest(OfflineApplicationBean offlineAppBean) {
		ISOMsg reqISOMsg = (ISOMsg) offlineAppBean.getCbBean().getRequest();
		logIsoMsg(reqISOMsg, offlineAppBean.getMobeeOfflineTrLog());
		Long timeout = new Long(60000);
		
		
		offlineAppBean.getCbBean().setResponse(AppBeanFactory.getCBSConnetor().processRequest(reqISOMsg, MobeeVariableUtils.getMbenkiMuxId(offlineAppBean.getInstId()), timeout));
		return offlineAppBean;
	}

	public static void logIsoMsg(ISOMsg isoMsg, MobeeOfflineTrLog offlineTrLog) {
		try {
			offlineTrLog.setCbsRequestDump(XmlUtils.xmlFromObject(isoMsg));
			AppBeanFactory.getMobeeOfflineTrLogHome().merge(offlineTrLog);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Strict dd-MM-yyyy parsing that returns null for impossible dates, other formats or null
	 * input.
	 */
	public static Date getParsedDate(String dateString) {
		System.out.println("parsing date" + dateString);
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		sdf.setLenient(false);
		try {
			Date date = sdf.parse(dateString);
			System.out.println("date::" + date);
			return date;

		} catch (Exception pe) {
			System.out.println("Parse exception invalid date");
		}
		return null;
	}

}
