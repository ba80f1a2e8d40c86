/*
 * Picks up pending offline self-registration records, checks each customer's account number and
 * card PIN, registers the customer, then stores the outcome and may send an SMS alert.
 * processOffline calls process, which fetches a batch of SELF_REG log records, or keeps the FIMI
 * session alive when the batch is empty. validateAndRegister handles each record on its own
 * thread: it decrypts the PIN, validates it through FIMI and calls initiatRegistration. That
 * thread then passes a status code to logRequest, which updates the shared log entity, counts the
 * attempt, alerts through sendAlert and merges the entity back.
 */
package com.ixterel.mobee.scheduler;

import com.ixterel.mobee.app.transport.admin.CustomerProfileBean;
import com.ixterel.mobee.beans.CustCardData;
import com.ixterel.mobee.channel.util.beans.OfflineServiceBean;
import com.ixterel.mobee.common.utils.MobeeStringUtils;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.TemplateParams;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.ext.ws.customer.Account;
import com.ixterel.mobee.ext.ws.customer.CustRegRequest;
import com.ixterel.mobee.ext.ws.customer.CustRegRespCode;
import com.ixterel.mobee.ext.ws.customer.CustRegResponse;
import com.ixterel.mobee.persist.entity.MobeeOfflineTrLog;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OfflineSelfRegHandler {

	private final static Logger _log = LoggerFactory.getLogger(OfflineSelfRegHandler.class);

	/**
	 * Entry point for a run. Every exception is caught and printed here, so none reaches the
	 * caller.
	 */
	public void processOffline() {

		try {

			_log.info("#####  Started OfflineSelfReg Service Task  #####");

			process();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void process() {
		_log.info("**** // Offline getting records to process // ******* ");

		try {
			// The batch size of 20 and retry limit of 3 go to the query. The limit of 3 matches
			// the retry >= 3L checks in logRequest, where a retryable record gets its final status
			// on its third attempt.
			int noOfRecords = 20;
			Long retryCount = 3L;
			Collection<MobeeOfflineTrLog> recordsToProcess = AppBeanFactory.getMobeeGenericHome()
					.getOfflineSelfRegToProcess(noOfRecords, retryCount, OfflineServiceBean.Action.SELF_REG.name());

			_log.info("**** // Offline number of records to process // ******* " + recordsToProcess.size());

			// With nothing to process, the run only keeps the FIMI session online.
			if (recordsToProcess == null || recordsToProcess.isEmpty())
				AppBeanFactory.getFimiTransactionHandler().keepSessionOnline();

			// Each record is handed to a background thread. The loop does not wait for a record to
			// finish before starting the next one.
			for (MobeeOfflineTrLog offlineTrLog : recordsToProcess) {

				validateAndRegister(offlineTrLog);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void validateAndRegister(MobeeOfflineTrLog offlineTrLog) {

		// A new one-thread pool is created for each record. shutdown lets the queued task run but
		// returns at once, so the records of a batch can run at the same time, each on its own
		// thread.
		ExecutorService execService = Executors.newFixedThreadPool(1);
		execService.execute(new Runnable() {

			@Override
			public void run() {

				// The card data comes from the log record: reqParam4 holds the last four card
				// digits, reqParam3 the institution code and reqParam2 the encrypted PIN.
				CustCardData cardData = new CustCardData();
				cardData.setAccountNumber(offlineTrLog.getAccountNumber());
				cardData.setInstId(offlineTrLog.getInstId());
				cardData.setCardLast4Digits(offlineTrLog.getReqParam4());
				cardData.setInstCode(offlineTrLog.getReqParam3());
				try {
					_log.info("Validate And Proceed");
					cardData.setCarPin(AppBeanFactory.getSecurityEngine().decrypt((offlineTrLog.getReqParam2())));

					// The result replaces the local card data, so on success logRequest can read
					// the card number that FIMI returned.
					cardData = AppBeanFactory.getFimiTransactionHandler().ValidateAccountAndPinInFimi(cardData);
					initiatRegistration(cardData, offlineTrLog);

					logRequest(offlineTrLog, cardData, StatusCodes.SUCCESS.getCode());

				} catch (MobeeException me) {
					me.printStackTrace();
					logRequest(offlineTrLog, cardData, me.getStatusCode());
				} catch (Exception e) {
					e.printStackTrace();
					logRequest(offlineTrLog, cardData, StatusCodes.FAILED.name());
				}
			}
		});
		execService.shutdown();

	}

	/**
	 * The stored retry count is read, with null treated as 0, and raised by one for this attempt.
	 * The status code then picks the branch that sets the entity's fields. Example: a stored count
	 * of 2 becomes 3, so a timeout now sets its final status and sends an alert.
	 */
	private void logRequest(MobeeOfflineTrLog offlineTrLog, CustCardData cardData, String statusCode) {
		Long retry = offlineTrLog.getProcessRetryCount();
		if (retry == null)
			retry = 0L;
		try {
			retry = retry + 1;
			// On success, reqParam4 is overwritten: it held the last four digits and now holds the
			// card number from FIMI.
			if (StatusCodes.SUCCESS.getCode().equals(statusCode)) {

				offlineTrLog.setProcessRetryCount(retry);
				offlineTrLog.setProcessStatus(true);
				offlineTrLog.setReqParam4(cardData.getCardNumber());
				offlineTrLog.setStatusCode(statusCode);
				offlineTrLog.setStatusDesc(statusCode);

				String msg = "Dear Customer, your MOBI  Registration is Successful. Please wait for notification.";

				boolean alertSent = sendAlert(offlineTrLog, msg,
						Constants.TemplateCodes.SELF_REG_SUCCESS.getTplCode());
				// smsStatus is only set when sending worked, so a failed send leaves the earlier
				// value in place.
				if (alertSent)
					offlineTrLog.setSmsStatus(alertSent);

			} else if (StatusCodes.INVALID_DEBIT_CARD.getCode().equals(statusCode)) {
				_log.error("INVALID-DEBIT_CARD " + offlineTrLog.getAccountNumber());
				offlineTrLog.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.INVALID_DEBIT_CARD));
				offlineTrLog.setFinalStatus(StatusCodes.INVALID_DEBIT_CARD.getCode());
				offlineTrLog.setProcessStatus(true);

				String msg = "Dear ${newAppCustName}, your Mobi Self Registration is Failed. Please try again later.";

				boolean alertSent = sendAlert(offlineTrLog, msg,
						Constants.TemplateCodes.SELF_REG_INVALID_ACCT_NUM.getTplCode());
				if (alertSent)
					offlineTrLog.setSmsStatus(alertSent);

			} else if (StatusCodes.INVALID_PASSWORD.getCode().equals(statusCode)) {
				_log.error("INVALID-PASSWORD " + offlineTrLog.getAccountNumber());
				offlineTrLog.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.INVALID_PASSWORD));
				offlineTrLog.setFinalStatus(StatusCodes.INVALID_PASSWORD.getCode());
				offlineTrLog.setProcessStatus(true);

				String msg = "Dear ${newAppCustName}, your Mobi Self Registration is Failed. Please try again later.";

				boolean alertSent = sendAlert(offlineTrLog, msg,
						Constants.TemplateCodes.SELF_REG_INVALID_PIN.getTplCode());
				if (alertSent)
					offlineTrLog.setSmsStatus(alertSent);

			} else if (StatusCodes.REQUEST_TIME_OUT.getCode().equals(statusCode)) {
				offlineTrLog.setProcessStatus(false);
				if (retry >= 3L) {
					offlineTrLog.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.REQUEST_TIME_OUT));
					offlineTrLog.setFinalStatus(StatusCodes.REQUEST_TIME_OUT.getCode());
					offlineTrLog.setProcessStatus(false);

					String msg = "Dear ${newAppCustName}, your MOBI+ account Registration is Failed. Please try again later.";

					boolean alertSent = sendAlert(offlineTrLog, msg,
							Constants.TemplateCodes.SELF_REG_TIME_OUT.getTplCode());
					if (alertSent)
						offlineTrLog.setSmsStatus(alertSent);
				}
			} else if (StatusCodes.INVALID_CARD_NUMBER.getCode().equals(statusCode)) {
				_log.error("INVALID-CARD-NUMBER " + offlineTrLog.getAccountNumber());
				offlineTrLog.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.INVALID_CARD_NUMBER));
				offlineTrLog.setFinalStatus(StatusCodes.INVALID_CARD_NUMBER.getCode());
				offlineTrLog.setProcessStatus(true);

				String msg = "Dear ${newAppCustName}, your Mobi Self Registration is Failed. Please try again later.";

				boolean alertSent = sendAlert(offlineTrLog, msg,
						Constants.TemplateCodes.SELF_REG_INVALID_ACCT_NUM.getTplCode());
				if (alertSent)
					offlineTrLog.setSmsStatus(alertSent);

			} else {
				_log.error("SELF-REG-FAILED " + offlineTrLog.getAccountNumber() + " " + statusCode);
				offlineTrLog.setProcessStatus(false);
				offlineTrLog.setStatusCode(statusCode);
				if (retry >= 3L) {
					offlineTrLog.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.UNSUCCESSFUL));
					offlineTrLog.setFinalStatus(StatusCodes.UNSUCCESSFUL.getCode());

					String msg = "Dear ${newAppCustName}, your Mobi Self Registration is Failed. Please try again later.";

					boolean alertSent = sendAlert(offlineTrLog, msg,
							Constants.TemplateCodes.MOBI_PLUS_CBS_TIMOUT_ALERT.getTplCode());
					if (alertSent)
						offlineTrLog.setSmsStatus(alertSent);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			offlineTrLog.setProcessStatus(false);
			offlineTrLog.setStatusCode("FAILED");
			String msg = "Dear ${newAppCustName}, your Mobi Self Registration is Failed. Please try again later.";
			if (retry >= 3L) {
				boolean alertSent = sendAlert(offlineTrLog, msg,
						Constants.TemplateCodes.MOBI_PLUS_CBS_TIMOUT_ALERT.getTplCode());
				if (alertSent)
					offlineTrLog.setSmsStatus(alertSent);

				offlineTrLog.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.UNSUCCESSFUL));
				offlineTrLog.setFinalStatus(StatusCodes.UNSUCCESSFUL.getCode());
			}

		} finally {
			// This runs on every path, so the attempt is counted and the entity merged even when a
			// branch throws.
			offlineTrLog.setProcessRetryCount(retry);
			AppBeanFactory.getMobeeOfflineTrLogHome().merge(offlineTrLog);
		}
	}

	/**
	 * The template is looked up by institution and template code, and msg is used when the lookup
	 * fails or returns nothing. ${newAppCustName} is filled from reqParam1 and the account number
	 * from the record. The method returns true only when sendMessage returns without throwing.
	 */
	private boolean sendAlert(MobeeOfflineTrLog offlineTrLog, String msg, String templateCode) {
		try {

			// The alert is always sent with language id 1.
			Long languageId = 1L;

			String template = null;
			try {
				template = MobeeCoreUtils.getTemplateMsgByTplCode(offlineTrLog.getInstId(), templateCode);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (MobeeStringUtils.isEmpty(template))
				template = msg;

			Map<String, String> tempParam = new HashMap<String, String>();
			tempParam.put(TemplateParams.NEW_APP_CUST_NAME.getValue(), offlineTrLog.getReqParam1());
			tempParam.put(TemplateParams.NEW_APP_ACCOUNT_NUMBER.getValue(), offlineTrLog.getAccountNumber());

			String alertMessage = TemplateUtils.createMessage(template, tempParam);
			_log.info("Sending NEW ACCOUNT alert message as SMS -- " + alertMessage);

			AppBeanFactory.getSmsHandler().sendMessage(offlineTrLog.getMobileNumber(), alertMessage,
					offlineTrLog.getTransactionRefId(), Constants.VasAlert.MOBI_PLUS.getValue(),
					languageId, offlineTrLog.getInstId());
			return true;

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Builds a registration request with a single account from the customer profile found in the
	 * external database. Every failure, whether a missing profile, a non-success response or any
	 * other error, reaches the caller as MOBI_PLUS_MOBI_REGISTRATION_FAILURE.
	 */
	private void initiatRegistration(CustCardData cardData, MobeeOfflineTrLog offlineTrLog) throws MobeeException {
		try {

			CustomerProfileBean customerProfileBean = AppBeanFactory.getExternalDatabaseManager()
					.getCustomerProfile(cardData.getAccountNumber(), cardData.getInstId(), cardData.getInstCode(),
							true);

			// This exception is caught below and replaced, so the caller never sees
			// INVALID_ACCT_NO from here.
			if (customerProfileBean == null)
				throw new MobeeException(StatusCodes.INVALID_ACCT_NO.getCode(), "Invalid Account Number");

			CustRegRequest request = new CustRegRequest();
			request.setClientId("CLIENT_ID_PLACEHOLDER");
			request.setPasskey("PASSKEY_PLACEHOLDER");
			request.setCustomerId(customerProfileBean.getCustId());
			request.setFirstName(customerProfileBean.getFullName());
			request.setNationalId(customerProfileBean.getNationalityId());
			request.setInstitution(String.valueOf(customerProfileBean.getInstId()));
			request.setPrefMobile(offlineTrLog.getMobileNumber());
			request.setTelco(String.valueOf(offlineTrLog.getTelcoId()));
			request.setIsoCountryCode(MobeeMapUtils.getISOCountryCode(offlineTrLog.getInstId()));
			request.setEmailId("email@address.com");
			request.setNotifyType(Constants.Channels.SMS.getName());

			Account account = new Account();
			account.setAcctNumber(customerProfileBean.getAccountNo());
			account.setAcctType(customerProfileBean.getAccountType());
			account.setBranch(customerProfileBean.getBranchCode());
			account.setCrncyCode(customerProfileBean.getCurrencyCode());
			account.setProductCode(customerProfileBean.getProductCode());
			account.setShortName("SelfReg");

			request.getAccounts().add(account);

			CustRegResponse response = AppBeanFactory.getCustomerRegHandler().registerCustomer(request);

			// A null response is treated the same as a response code other than SUCCESS.
			if (response == null || !CustRegRespCode.SUCCESS.equals(response.getResponseCode())) {
				throw new MobeeException(StatusCodes.MOBI_PLUS_MOBI_REGISTRATION_FAILURE.getCode(),
						"Invalid Account Number");
			}

		} catch (Exception e) {
			e.printStackTrace();
			throw new MobeeException(StatusCodes.MOBI_PLUS_MOBI_REGISTRATION_FAILURE.getCode(),
					"Invalid Account Number");
		}

	}

	private void processCustRegResponse(CustRegResponse response, MobeeOfflineTrLog trLog) {

	}

}
