/*
 * Builds an ISO 8583 account-opening request from the applicant fields in an offline transaction
 * log, sends it to the core banking connector and records the outcome on an
 * OfflineApplicationBean. Callers must call setOfflineAppBean and setLog before processRequest or
 * processFarmerRequest, because both read those fields without a null check. Each entry point
 * builds the message with createISOMsg and wraps it in a CoreBankingBean. It then sends it through
 * a process...ISORequest method, which first stores an XML dump of the request on the log.
 * Response field 39 is then mapped to an internal status code. The bean is changed in place and
 * also returned.
 */
package com.ixterel.mobee.scheduler;

import com.ixterel.mobee.beans.CoreBankingBean;
import com.ixterel.mobee.beans.OfflineApplicationBean;
import com.ixterel.mobee.common.utils.DateUtils;
import com.ixterel.mobee.common.utils.MobeeStringUtils;
import com.ixterel.mobee.common.utils.XmlUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeOfflineAccounts;
import com.ixterel.mobee.persist.entity.MobeeOfflineTrLog;
import com.ixterel.mobee.utils.MobeeISOUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.apache.commons.lang.StringUtils;
import org.jpos.iso.ISODate;
import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;

public class NewAccountProcessor {

	/**
	 * Request context set by setOfflineAppBean; both entry points read and change it, then return
	 * it as their result.
	 */
	OfflineApplicationBean offlineAppBean;
	/**
	 * Holds the latest core banking response; the entry points treat a null value here as a
	 * timeout.
	 */
	ISOMsg respMsg;
	/**
	 * Injected through setLog and used without a null check. If it is missing, the resulting
	 * NullPointerException surfaces as a FAILED TransactionException.
	 */
	Logger _log;

	public void setOfflineAppBean(OfflineApplicationBean offlineAppBean) {
		this.offlineAppBean = offlineAppBean;
	}

	/**
	 * Field 47 carries the national id, full name and date of birth joined by carets. For example,
	 * reqParam3 123, reqParam1 A, reqParam2 B and reqParam4 01-02-1990 give 123^A B^01-02-1990;
	 * dob is sent as received.
	 */
	public OfflineApplicationBean processRequest() throws TransactionException {

		try {

			String natId = offlineAppBean.getMobeeOfflineTrLog().getReqParam3();
			String dob = offlineAppBean.getMobeeOfflineTrLog().getReqParam4();
			// A null part appears as the text null in the name, because string concatenation does
			// not skip nulls.
			String name = offlineAppBean.getMobeeOfflineTrLog().getReqParam1() + " " + offlineAppBean.getMobeeOfflineTrLog().getReqParam2();

			offlineAppBean.setFormatedCbsString(natId + "^" + name + "^" + dob);
			ISOMsg requestMsg = createISOMsg();
			_log.info(offlineAppBean.getReferenceId() + " ISO:start: TIME:" + DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss:SSS"));

			offlineAppBean.setCbBean(new CoreBankingBean(requestMsg));
			// processISORequest passes a 60000 ms timeout to the connector; the response is read
			// back from the CoreBankingBean that it filled.
			respMsg = (ISOMsg) processISORequest(offlineAppBean).getCbBean().getResponse();

			_log.info(offlineAppBean.getReferenceId() + " ISO:end: TIME:" + DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss:SSS"));

			// A missing response is raised as REQUEST_TIME_OUT. A response without field 39 only
			// marks the bean UNSUCCESSFUL and returns normally.
			if (respMsg == null) {
				throw new TransactionException(StatusCodes.REQUEST_TIME_OUT.getCode(), " CBS Request Timeout");
			} else if (respMsg.getValue(39) != null) {
				String cbsStatusCode = respMsg.getValue(39).toString();
				offlineAppBean.setCbsStatusCode(cbsStatusCode);
				// The raw CBS code is translated per institution, and the mapped code, not the raw
				// one, picks the branch below.
				String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(offlineAppBean.getInstId(), cbsStatusCode);
				offlineAppBean.setMobeeCode(mobeeCode);
				if (StatusCodes.SUCCESS.getCode().equals(mobeeCode)) {
					offlineAppBean.setCbsStatusCode(cbsStatusCode);
					// A successful opening is marked not reversible before the account number is
					// taken from field 48.
					offlineAppBean.getCbBean().setReversalAllowed(false);
					offlineAppBean.setCbsStatusCode(cbsStatusCode);
					offlineAppBean = getNewAccountInfo(offlineAppBean, (String) respMsg.getValue(48));
				} else if (StatusCodes.MOBI_PLUS_MOBI_REGISTRATION_FAILURE.getCode().equals(mobeeCode)) {

					offlineAppBean.setCbsStatusCode(cbsStatusCode);
					// On this outcome the account number is also parsed from field 48, and comes
					// out null if that field is blank or has too few tokens.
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
			// Rethrown as is, so the timeout code set above reaches the caller instead of being
			// replaced by FAILED.
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			// Any other failure, such as a null logger or an ISOException while building the
			// message, becomes a FAILED TransactionException.
			throw new TransactionException(StatusCodes.FAILED.getCode(), "Exception processing request");
		} finally {
			logAfterResponse();
		}
		return offlineAppBean;
	}

	/**
	 * Persists an account record for a farmer request that the CBS accepted. It has status
	 * REQUEST-SENT, the created and registration flags false, account type FARMER, and the
	 * introducer taken from the log's customer mobile number.
	 */
	private void saveDataInOfflineAccounts(String natId) {
		try {

			_log.info("Saving record in to Acct Processor :" + natId);
			MobeeOfflineAccounts accounts = new MobeeOfflineAccounts();
			accounts.setAcctCreated(false);
			accounts.setCreatedBy("MOBEE");
			accounts.setCreatedOn(AppConfigDbUtils.getCurrentDate());
			accounts.setMobileNumber(offlineAppBean.getMobileNumber());
			accounts.setNationalId(natId);
			accounts.setTelcoId(String.valueOf(offlineAppBean.getMobeeOfflineTrLog().getTelcoId()));
			accounts.setTransactionRefId(offlineAppBean.getMobeeOfflineTrLog().getTransactionRefId());
			accounts.setCountryCode(MobeeMapUtils.getISOCountryCode(offlineAppBean.getInstId()));
			accounts.setInstId(offlineAppBean.getInstId());
			accounts.setStatus("REQUEST-SENT");
			accounts.setRegMobee(false);
			accounts.setAcctType(Constants.RegSPackAcctType.FARMER.getAcctType());
			accounts.setFarmerAcct(false);
			accounts.setIntroNumber(offlineAppBean.getMobeeOfflineTrLog().getCustMobileno());
			accounts.setExternalIp(offlineAppBean.getMobeeOfflineTrLog().getRequestedHost());

			// The account type id is set only when reqParam9 is non-empty. A non-numeric value
			// throws NumberFormatException, which the catch below swallows, so no record is
			// persisted while the caller still sees success.
			if (offlineAppBean.getMobeeOfflineTrLog().getReqParam9() != null && !offlineAppBean.getMobeeOfflineTrLog().getReqParam9().isEmpty())
				accounts.setAcctTypeId(Long.valueOf((offlineAppBean.getMobeeOfflineTrLog().getReqParam9())));

			AppBeanFactory.getMobeeOfflineAccountsHome().persist(accounts);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Converts dd-MM-yyyy to ddMMyy; for example, 05-03-1990 becomes 050390. When parsing fails,
	 * the null Date makes format throw and the original text is returned.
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

	/**
	 * Stores the raw field 48 text and the account number parsed from it on the bean, which is
	 * returned so callers can reassign it.
	 */
	private OfflineApplicationBean getNewAccountInfo(OfflineApplicationBean offlineAppBean, String msg) {
		offlineAppBean.setCbsResponseMessage(msg);
		offlineAppBean.setAccountNumber(parseAndGetAccountNumber(msg));
		return offlineAppBean;
	}

	/**
	 * Splits the caret-delimited reply and returns the second token when there are at least six
	 * tokens; blank input or fewer tokens give null. Interior empty fields count as tokens, but
	 * String.split drops trailing empty ones. The sample in main has eight tokens and yields
	 * 1138076074.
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

	/**
	 * Prints the account number parsed from a sample reply, exercising parseAndGetAccountNumber on
	 * its own.
	 */
	public static void main(String[] args) {

		String resp = "1913025^1138076074^^KES^KE0010001^3045^6008^Sample Holder";

		NewAccountProcessor ob = new NewAccountProcessor();
		String result = ob.parseAndGetAccountNumber(resp);
		System.out.println("Result is::" + result);

	}

	/**
	 * Builds the base request from the bean. processRequest sends it as is, while
	 * processFarmerRequest adds and removes fields afterwards.
	 */
	private ISOMsg createISOMsg() throws MobeeException, ISOException {

		ISOMsg reqMsg = new ISOMsg();
		// A single instant feeds fields 7, 12 and 13, all rendered in GMT+03, so the date-time,
		// time and date fields agree.
		Date today = AppConfigDbUtils.getCurrentDate();
		reqMsg.setMTI("0200");
		reqMsg.set(2, offlineAppBean.getMobileNumber());
		reqMsg.set(3, "960000");
		reqMsg.set(7, ISODate.getDateTime(today, TimeZone.getTimeZone("GMT+03")));
		reqMsg.set(11, MobeeISOUtils.getMobeeKey(offlineAppBean.getInstId()));
		reqMsg.set(12, ISODate.getTime(today, TimeZone.getTimeZone("GMT+03")));
		reqMsg.set(13, ISODate.getDate(today, TimeZone.getTimeZone("GMT+03")));
		reqMsg.set(32, offlineAppBean.getIsoCompanyCode());
		// Keeps the last 12 characters of the reference id; a shorter id is sent whole.
		reqMsg.set(37, StringUtils.right(offlineAppBean.getMobeeOfflineTrLog().getTransactionRefId(), 12));
		reqMsg.set(40, "MBL");
		reqMsg.set(41, offlineAppBean.getRequestedBy());
		reqMsg.set(47, offlineAppBean.getFormatedCbsString());

		// With a telco name, field 42 gets its first three letters upper-cased and field 55 is 2;
		// a name shorter than three characters throws and ends as FAILED. Without a telco name,
		// field 55 is 1.
		if (offlineAppBean.getMobeeOfflineTrLog().getTelcoName() != null) {
			reqMsg.set(42, offlineAppBean.getMobeeOfflineTrLog().getTelcoName().substring(0, 3).toUpperCase());
			reqMsg.set(55, "2");
		} else {
			reqMsg.set(55, "1");
		}
		return reqMsg;
	}

	public void setLog(Logger logger) {
		_log = logger;
	}

	private void logAfterResponse() {
	}

	/**
	 * Stores the request dump on the transaction log, then sends over the route chosen by
	 * institution id with a 60000 ms timeout. The reply is put into the bean's CoreBankingBean.
	 */
	public OfflineApplicationBean processISORequest(OfflineApplicationBean offlineAppBean) {
		ISOMsg reqISOMsg = (ISOMsg) offlineAppBean.getCbBean().getRequest();
		logIsoMsg(reqISOMsg, offlineAppBean.getMobeeOfflineTrLog());
		Long timeout = new Long(60000);
		offlineAppBean.getCbBean().setResponse(AppBeanFactory.getCBSConnetor().processRequest(reqISOMsg, offlineAppBean.getInstId(), timeout));
		return offlineAppBean;
	}
	
	/**
	 * Same as processISORequest, but routes by the given mux id instead of the institution id.
	 */
	public OfflineApplicationBean processFarmerISORequest(OfflineApplicationBean offlineAppBean,Long muxId) {
		ISOMsg reqISOMsg = (ISOMsg) offlineAppBean.getCbBean().getRequest();
		logIsoMsg(reqISOMsg, offlineAppBean.getMobeeOfflineTrLog());
		Long timeout = new Long(60000);
		offlineAppBean.getCbBean().setResponse(AppBeanFactory.getCBSConnetor().processRequest(reqISOMsg, muxId, timeout));
		return offlineAppBean;
	}

	/**
	 * Serialises the request to XML into the log's CBS request dump and merges the log. Any
	 * failure is printed and ignored, so the send still goes ahead.
	 */
	public static void logIsoMsg(ISOMsg isoMsg, MobeeOfflineTrLog offlineTrLog) {
		try {
			offlineTrLog.setCbsRequestDump(XmlUtils.xmlFromObject(isoMsg));
			AppBeanFactory.getMobeeOfflineTrLogHome().merge(offlineTrLog);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Parses strictly as dd-MM-yyyy, so an impossible date such as 31-02-1990 is rejected. Returns
	 * null on any failure, including null input.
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

	/**
	 * Reuses the base message but sends only the national id in field 47. It adds the
	 * institution's ISO country code in field 19 and a fixed value in field 33, and drops fields
	 * 40, 41, 42 and 55.
	 */
	public OfflineApplicationBean processFarmerRequest() throws TransactionException {

		try {

			String natId = offlineAppBean.getMobeeOfflineTrLog().getReqParam3();
			String dob = offlineAppBean.getMobeeOfflineTrLog().getReqParam4();
			String name = offlineAppBean.getMobeeOfflineTrLog().getReqParam1() + " " + offlineAppBean.getMobeeOfflineTrLog().getReqParam2();

			offlineAppBean.setFormatedCbsString(natId + "^" + name + "^" + dob);
			ISOMsg requestMsg = createISOMsg();
			_log.info(offlineAppBean.getReferenceId() + " ISO:start: TIME:" + DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss:SSS"));

			////////////////////////////// FARMER REQUEST VALUES
			// SETTING
			requestMsg.set(19, MobeeMapUtils.getISOCountryCode(offlineAppBean.getInstId()));
			requestMsg.set(33, "MOBIGROW");
			requestMsg.set(47, natId);

			///////////////////////////// REMOVE SOME OF T THE FIELDS WHILE SENDING THIS REQUEST
			requestMsg.unset(40);
			requestMsg.unset(41);
			requestMsg.unset(42);
			requestMsg.unset(55);
			offlineAppBean.setCbBean(new CoreBankingBean(requestMsg));
			// Sent over the fixed farmer mux rather than the institution's route.
			respMsg = (ISOMsg) processFarmerISORequest(offlineAppBean,Constants.MGROW_MUX_ID).getCbBean().getResponse();

			_log.info(offlineAppBean.getTransactionRefId() + " ISO:end: TIME:" + DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss:SSS"));

			if (respMsg == null) {
				_log.info("**** CBS Timed out *****");
				throw new TransactionException(StatusCodes.REQUEST_TIME_OUT.getCode(), " CBS Request Timeout");
			} else if (respMsg.getValue(39) != null) {
				String cbsStatusCode = respMsg.getValue(39).toString();
				offlineAppBean.setCbsStatusCode(cbsStatusCode);
				String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(offlineAppBean.getInstId(), cbsStatusCode);
				offlineAppBean.setMobeeCode(mobeeCode);
				_log.info(offlineAppBean.getMobileNumber() + ":Status Recieved :" + mobeeCode);
				if (StatusCodes.SUCCESS.getCode().equals(mobeeCode)) {
					_log.info("Recieved Success from CBS :" + offlineAppBean.getMobeeOfflineTrLog().getTransactionRefId());
					offlineAppBean.setCbsStatusCode(cbsStatusCode);
					offlineAppBean.getCbBean().setReversalAllowed(false);
					offlineAppBean.setCbsStatusCode(cbsStatusCode);
					// On success a local account record is written instead of parsing field 48, so
					// no account number is set on the bean.
					saveDataInOfflineAccounts(natId);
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
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			throw new TransactionException(StatusCodes.FAILED.getCode(), "Exception processing request");
		} finally {
			logAfterResponse();
		}
		return offlineAppBean;
	}

}
