/*
 * Runs one batch of pending temporary-account records through two steps: an identity check and
 * then an account-opening request to the core banking connector. process loads the batch and, for
 * each record, either sends the identity request or goes straight to account opening once that
 * check has passed. Each outcome is written back to the record through merge: identity details and
 * flags, status, description, account number and retry count. The customer gets an SMS built from
 * an institution template. The respMsg field is shared: each request overwrites it with its
 * response before it is read.
 */
package com.ixterel.mobee.scheduler;

import com.ixterel.mobee.beans.CoreBankingBean;
import com.ixterel.mobee.beans.TempAccountReqBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.common.utils.DateUtils;
import com.ixterel.mobee.common.utils.MobeeStringUtils;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.persist.entity.MobeeTempOb;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobeeISOUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.jpos.iso.ISODate;
import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/***
 * This scheduler process temp accounts only.
 */
public class TempAccountSchedular {

	private static final Logger _log = LoggerFactory
			.getLogger(MpesaStatusUpdateHandler.class);

	/**
	 * Mux id passed to the connector for identity-check requests; account-opening requests use the
	 * institution id instead.
	 */
	private Long IPRS_MUX = 888L;
	
	/**
	 * Passed with retryCount to the home query that selects the batch of records to work on.
	 */
	private int noOfRecords = 20;

	/**
	 * Threshold checked in handleRetry: once a record's retry count reaches this value, it is
	 * closed as failed.
	 */
	private int retryCount = 5;
	
	private String ISO_COMPANY_CODE = "KE0010001";
	
	/**
	 * Holds only the most recent response, written by validateIprsData or initiateMbenkiRequest
	 * just before it is read.
	 */
	ISOMsg respMsg;

	public void process() {
		_log.info("***TempAccountSchedular***");
		Collection<MobeeTempOb> all = AppBeanFactory.getMobeeGenericHome().getAllTempAccountToProcess(noOfRecords, retryCount);
		_log.info("***TempAccountSchedular Size***" + all.size());
		// Each record is handled inside its own try, so a failure on one record does not stop the
		// rest of the batch.
		for (MobeeTempOb tempOb : all) {
			try {
				TempAccountReqBean bean = new TempAccountReqBean();
				bean.setNationalId(tempOb.getNationalId());
				bean.setInstId(tempOb.getInstId());
				bean.setMobileNumber(tempOb.getMobileNumber());
				bean.setMobeeTempOb(tempOb);
				// A record that has not passed the identity check is validated first, and the flag
				// is read again afterwards. A check that passes in this run therefore goes
				// straight on to account opening.
				if (!tempOb.isIprsCheck()) {
					try {
						// create the request message for sending to CBS
						bean.setCbBean(new CoreBankingBean(createIPRSMsg(bean)));
						bean = validateIprsData(bean);
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (bean.getMobeeTempOb().isIprsCheck() && !tempOb.isProcessStatus()) {
						_log.info("Initate Mbenki Request");
						bean.setAccountNumber(tempOb.getAcctNumber());
						bean.setCustName(tempOb.getCustName());
						initiateMbenkiRequest(bean);
					} else {
						handleRetry(bean);
					}
				} else if (bean.getMobeeTempOb().isIprsCheck()
						&& !tempOb.isProcessStatus()) {
					_log.info("Initate Mbenki Request");
					bean.setAccountNumber(tempOb.getAcctNumber());
					bean.setCustName(tempOb.getCustName());
					initiateMbenkiRequest(bean);
				} else {
					handleRetry(bean);
				}
			} catch (Exception e) {
				e.printStackTrace();
				tempOb.setRetryCount(tempOb.getRetryCount() + 1);
				tempOb.setStatusCode("000");
				AppBeanFactory.getMobeeTempObHome().merge(tempOb);
			}
		}
	}

	private void initiateMbenkiRequest(TempAccountReqBean bean) throws Exception {
		try {
			bean.setCbBean(new CoreBankingBean(createMBenkiISOMsg(bean)));

			// process the message at CBS side
			respMsg = (ISOMsg) processISORequest(bean, bean.getInstId()).getCbBean().getResponse();
			
			// No response, or a missing code in field 39, is treated as retryable rather than as a
			// failure.
			if (respMsg == null) {
				handleRetry(bean);
				
			} else {
				if (respMsg.getValue(39) != null) {
					
					String cbsStatusCode = respMsg.getValue(39).toString();
					bean.setCbsStatusCode(cbsStatusCode);
					// The connector's raw code is mapped to an internal code per institution.
					// Every branch below decides its outcome from that internal code.
					String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(bean.getInstId(), cbsStatusCode);
					bean.setMobeeCode(mobeeCode);
					
					if (StatusCodes.SUCCESS.getCode().equals(mobeeCode)) {
						
						bean.setCbsStatusCode(cbsStatusCode);
						// Field 48 is parsed for the new account number before the SMS is built,
						// so the message can include it.
						bean = getNewAccountInfo(bean, (String) respMsg.getValue(48));

						// Update server db and send message to customer for success mbenki transaction
						updateAndAlertCustomer(bean, AbstractIOBean.StatusCode.SUCCESS, (String) respMsg.getValue(55));
					} else if (StatusCodes.MOBI_PLUS_ACCOUNT_EXISTS.getCode().equals(mobeeCode)
							|| StatusCodes.MOBI_PLUS_MOBI_REGISTRATION_FAILURE.getCode().equals(mobeeCode)) {
						
						bean.setCbsStatusCode(cbsStatusCode);
						bean = getNewAccountInfo(bean, (String) respMsg.getValue(48));

						// Existing account or failed mobi registration is still treated as a success
						updateAndAlertCustomer(bean, AbstractIOBean.StatusCode.SUCCESS, (String) respMsg.getValue(55));
					} else {
						updateAndAlertCustomer(bean, AbstractIOBean.StatusCode.FAILED, (String) respMsg.getValue(55));
					}
					bean.setCbsStatusCode(cbsStatusCode);
				} else {
					handleRetry(bean);
					bean.setCbsStatusCode(StatusCodes.UNSUCCESSFUL.getCode());
					_log.error("ERROR::New Account Process for Mobile :" + bean.getMobileNumber() +
							" No response code from cbs : 39 field value is not sent");
				}
			}
		} catch (Exception e) {
			handleRetry(bean);
			e.printStackTrace();
		}
	}

	/**
	 * The method will send the transactional information to CBSConnector module
	 * and obtain the response
	 */

	public TempAccountReqBean processISORequest(TempAccountReqBean tempAccountReqBean, Long muxId) {
		// Sends the prepared request synchronously with a timeout value of 45000. The response,
		// which may be null, is stored on the same bean, and the bean is returned so callers can
		// chain getCbBean().getResponse().
		ISOMsg reqISOMsg = (ISOMsg) tempAccountReqBean.getCbBean().getRequest();
		Long timeout = new Long(45000L);
		tempAccountReqBean.getCbBean().setResponse(AppBeanFactory.getCBSConnetor().processRequest(reqISOMsg, muxId, timeout));		
		return tempAccountReqBean;
	}

	/**
	 * Every outcome returns the bean. The caller learns whether validation passed only through the
	 * record's iprsCheck flag, which is set only on success.
	 */
	private TempAccountReqBean validateIprsData(TempAccountReqBean bean) throws Exception {
		try {
			respMsg = (ISOMsg) processISORequest(bean, IPRS_MUX).getCbBean().getResponse();

			if (respMsg == null) {
				return bean;
			} else { // MESSAGE Received from the destination
				if (respMsg.getValue(39) != null) {
					String cbsStatusCode = respMsg.getValue(39).toString();
					bean.setCbsStatusCode(cbsStatusCode);
					String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(bean.getInstId(), cbsStatusCode);
					bean.setMobeeCode(mobeeCode);
					// A rejected identity check closes the record as FAILED through
					// updateAndAlertCustomer, using field 55 as the description.
					if (! StatusCodes.SUCCESS.getCode().equals(mobeeCode)) {
						updateAndAlertCustomer(bean, AbstractIOBean.StatusCode.FAILED, respMsg.getString(55));
						return bean;
					}
					// On success the response supplies the name in field 55, date of birth in 56
					// and gender in 57. These later fill field 47 of the account-opening message.
					bean.getMobeeTempOb().setCustName((String) respMsg.getValue(55));
					bean.getMobeeTempOb().setGender((String) respMsg.getValue(57));
					bean.getMobeeTempOb().setDob((String) respMsg.getValue(56));
					bean.setCustName(bean.getMobeeTempOb().getCustName());
					bean.getMobeeTempOb().setIprsCheck(true);
					AppBeanFactory.getMobeeTempObHome().merge(bean.getMobeeTempOb());
					return bean;
				} else {
					return bean;
				}
			}
		} catch (Exception e) {
			return bean;
		}
	}

	/**
	 * The record is marked processed and merged before the SMS is sent, so the stored status is
	 * already final if sending fails.
	 */
	private void updateAndAlertCustomer(TempAccountReqBean bean, AbstractIOBean.StatusCode statusCode, String statusDesc) throws Exception {
		bean.getMobeeTempOb().setStatusCode(statusCode.getStatusCodeValue());
		bean.getMobeeTempOb().setProcessStatus(true);
		bean.getMobeeTempOb().setStatusDesc(statusDesc);
		AppBeanFactory.getMobeeTempObHome().merge(bean.getMobeeTempOb());
		_log.info("Temp Accounts : " + bean.getMobeeCode() + "-" + StatusCodes.MOBI_PLUS_ACCOUNT_EXISTS.getCode());
		
		if (AbstractIOBean.StatusCode.SUCCESS.equals(statusCode)) {
			// Among successful outcomes, the account-exists and registration-failure codes each
			// get their own template. Any other success uses the plain success template.
			if (StatusCodes.MOBI_PLUS_ACCOUNT_EXISTS.getCode().equals(bean.getMobeeCode())) {
				// send the receipt as an SMS
				AppBeanFactory.getSmsHandler().sendMessage(bean.getMobileNumber(), globalTempMessage(bean,
						"Transaction Success AccountNumber" + bean.getAccountNumber(),
						Constants.TemplateCodes.OB_TEMP_ACCT_EXISTS.getTplCode()), bean.getInstId(), false);

			} else if (StatusCodes.MOBI_PLUS_MOBI_REGISTRATION_FAILURE.getCode()
					.equals(bean.getMobeeCode())) {
				// send the receipt as an SMS
				AppBeanFactory.getSmsHandler().sendMessage(bean.getMobileNumber(), globalTempMessage(bean,
						"Transaction Success AccountNumber" + bean.getAccountNumber() + ",Mobi Registration Failed",
						Constants.TemplateCodes.OB_TEMP_MOBI_REG_FAILED.getTplCode()), bean.getInstId(), false);

			} else {
				// send the receipt as an SMS
				AppBeanFactory.getSmsHandler().sendMessage(bean.getMobileNumber(), globalTempMessage(bean,
						"Transaction Already Exist Success AccountNumber" + bean.getAccountNumber(),
						Constants.TemplateCodes.OB_TEMP_ACCT_SUCCESS.getTplCode()), bean.getInstId(), false);

			}
		} else {
			// send the receipt as an SMS
			AppBeanFactory.getSmsHandler().sendMessage(bean.getMobileNumber(), globalTempMessage(bean, "Transaction Failed",
					Constants.TemplateCodes.OB_TEMP_ACCT_FAILED.getTplCode()), bean.getInstId(), false);
		}
	}

	/**
	 * Every call raises the count by one, e.g. a record at 4 goes to 5. With retryCount 5 it is
	 * then closed as FAILED and marked processed, and the max-retry SMS is sent.
	 */
	private void handleRetry(TempAccountReqBean bean) throws Exception {
		_log.info("Handle Retry" + bean.getMobileNumber());
		bean.getMobeeTempOb().setRetryCount(bean.getMobeeTempOb().getRetryCount() + 1);
		AppBeanFactory.getMobeeTempObHome().merge(bean.getMobeeTempOb());
		if (bean.getMobeeTempOb().getRetryCount() >= retryCount) {
			bean.getMobeeTempOb().setStatusCode(AbstractIOBean.StatusCode.FAILED.getStatusCodeValue());
			bean.getMobeeTempOb().setProcessStatus(true);
			AppBeanFactory.getMobeeTempObHome().merge(bean.getMobeeTempOb());
			// send the receipt as an SMS
			AppBeanFactory.getSmsHandler().sendMessage(bean.getMobileNumber(), globalTempMessage(bean, "Transaction Failed",
					Constants.TemplateCodes.OB_TEMP_ACCT_MAX_RETRY.getTplCode()), bean.getInstId(), false);
		}
	}

	private ISOMsg createMBenkiISOMsg(TempAccountReqBean bean) throws MobeeException, ISOException {

		ISOMsg reqMsg = new ISOMsg();

		Date today = AppConfigDbUtils.getCurrentDate();

		// Build the request message to be sent to the destination system

		reqMsg.setMTI("0200");
		reqMsg.set(2, bean.getMobileNumber());
		reqMsg.set(3, "960000");
		// Fields 7, 12 and 13 all come from the same today value in the GMT+03 zone, so they
		// describe one moment.
		reqMsg.set(7, ISODate.getDateTime(today, TimeZone.getTimeZone("GMT+03")));
		reqMsg.set(11, MobeeISOUtils.getMobeeKey(bean.getInstId()));
		reqMsg.set(12, ISODate.getTime(today, TimeZone.getTimeZone("GMT+03")));
		reqMsg.set(13, ISODate.getDate(today, TimeZone.getTimeZone("GMT+03")));
		reqMsg.set(32, ISO_COMPANY_CODE);
		reqMsg.set(37, bean.getMobeeTempOb().getTransactionRefId());
		reqMsg.set(40, "MBL");
		reqMsg.set(41, Constants.MbenkiRequestType.CUSTOMER.getType());
		// Client Info Format
		// 0-Id No^1-First Name^2-Gender^3-Country^4-Address^5-Date Of Birth
		reqMsg.set(47, bean.getNationalId() + "^" + bean.getCustName() + "^" + bean.getMobeeTempOb().getGender() +
				"^KE^^" + formatDob(bean.getMobeeTempOb().getDob()));
		reqMsg.set(42, "SAF");
		reqMsg.set(55, "2");
		return reqMsg;
	}

	/**
	 * Builds the date of birth as year, month, day. E.g. "12/31/1928 12:00:00 AM" becomes
	 * "12/31/1928", splits to [12, 31, 1928] and gives "19281231". A value without slashes, such
	 * as "1990", becomes "19900101".
	 */
	private String formatDob(String dob) {
		if (dob != null && !dob.isEmpty()) {
			// Only the part before the first space is kept, which drops any time portion.
			String dateFromDob = dob.trim().split(" ")[0];
			
			if (dateFromDob.contains("/")) {
				String[] splitDob = dateFromDob.split("/");
				return splitDob[2] + MobeeStringUtils.leftPad(splitDob[0], 2, "0")
				+ MobeeStringUtils.leftPad(splitDob[1], 2, "0");
			} else {
				return dateFromDob +  "0101";
			}
		} else {
			// A null or empty date of birth falls back to today's date in the YYYYMMDD pattern.
			return DateUtils.getStringFromDate(new Date(), DateUtils.DatePatterns.YYYYMMDD.getDatePattern());
		}
	}

	private ISOMsg createIPRSMsg(TempAccountReqBean bean)
			throws MobeeException, ISOException {
		ISOMsg reqMsg = new ISOMsg();
		// Build the request message to be sent to the destination system
		reqMsg.setMTI("0200");
		// The national id goes in both field 2 and field 48. Field 47 names the lookup type.
		reqMsg.set(2, bean.getNationalId());
		reqMsg.set(37, bean.getMobeeTempOb().getTransactionRefId());
		reqMsg.set(47, "NATIONAL_ID_NUMBER");
		reqMsg.set(48, bean.getNationalId());
		return reqMsg;
	}

	/**
	 * Stores the raw field 48 text and the parsed account number on both the bean and the record.
	 * The number may be null when parsing finds none.
	 */
	private TempAccountReqBean getNewAccountInfo(TempAccountReqBean tempBean, String msg) {
		tempBean.setCbsResponseMessage(msg);
		tempBean.setAccountNumber(parseAndGetAccountNumber(msg));
		tempBean.getMobeeTempOb().setAcctNumber(tempBean.getAccountNumber());
		return tempBean;
	}

	private String parseAndGetAccountNumber(String msg) {
		if (MobeeStringUtils.isBlank(msg)) {
			return null;
		}
		// At least six caret-separated parts are required, and the second is returned. E.g.
		// "a^ACC1^b^c^d^e" gives "ACC1". String.split drops trailing empty parts, so "a^ACC1^^^^"
		// yields only two tokens and returns null.
		String[] tokens = msg.split("\\^");
		if (tokens != null && tokens.length > 5) {
			return tokens[1];
		}
		return null;
	}
	
	public static void main(String[] args) {
		String dob ="12/31/1928 12:00:00 AM";
		
		// Shows the same split used by formatDob; it prints "1928".
		String[] data = dob.split(" ")[0].split("/");
		System.out.println(data[2]);
	}

	/**
	 * Produces the SMS text and never throws. A failed template lookup is only printed, an empty
	 * template falls back to defaultMessage, and any later error returns "Transaction Failed".
	 */
	public static String globalTempMessage(TempAccountReqBean serviceBean, String defaultMessage, String templateCode) {
		try {

			Long trxTypeId = Long.valueOf(1);
			String template = null;

			try {
				template = MobeeCoreUtils.getTemplateMsgByTplCode(serviceBean.getInstId(), templateCode);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (MobeeStringUtils.isEmpty(template)) {
				template = defaultMessage;
			}
			// Only the transRefId and accountNumber placeholders are filled. accountNumber may be
			// null when no account number was parsed.
			Map<String, String> tempParam = new HashMap<String, String>();
			tempParam.put("transRefId", serviceBean.getMobeeTempOb()
					.getTransactionRefId());
			tempParam.put("accountNumber", serviceBean.getAccountNumber());

			String alertMessage = TemplateUtils.createMessage(template, tempParam);

			_log.info("Sending NEW ACCOUNT alert message as SMS -- " + alertMessage);
			return alertMessage;
		} catch (Exception e) {
			e.printStackTrace();
			return "Transaction Failed";
		}
	}

}
