/*
 * Takes offline service requests arriving as an OfflineServiceBean and turns each into a stored
 * MobeeOfflineTrLog record plus a status and reply text on the same bean. processRequest picks a
 * flow from the bean's action and service id. Each record-creating flow validates its parameters,
 * persists the log, derives a customer transaction reference from the log's id (falling back to
 * the current time in milliseconds), fills the remaining fields, and merges the log again.
 * Self-registration also runs retry, in-progress and already-registered checks and sends an SMS.
 * Replies come from institution templates via globalTempMessage or MobeeCoreUtils, with built-in
 * default text. sendAlert and sendAlertToIntroducer build SMS alerts from an existing log.
 */
package com.ixterel.mobee.handlers;

import com.ixterel.mobee.beans.OfflineApplicationBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean.StatusCode;
import com.ixterel.mobee.channel.util.beans.OfflineServiceBean;
import com.ixterel.mobee.channel.util.beans.OfflineServiceBean.Action;
import com.ixterel.mobee.common.utils.MobeeStringUtils;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.Constants.AgroAcctTypeId;
import com.ixterel.mobee.constants.Constants.TemplateCodes;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.TemplateParams;
import com.ixterel.mobee.exception.ExecutionException;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.persist.entity.MobeeAgent;
import com.ixterel.mobee.persist.entity.MobeeCustomer;
import com.ixterel.mobee.persist.entity.MobeeOfflineTrLog;
import com.ixterel.mobee.persist.entity.MobeeTelco;
import com.ixterel.mobee.scheduler.PCOfflineServiceProcessHandler;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobeeISOUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.MobeeVariableUtils;
import com.ixterel.mobee.vas.ResponseMessage;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jpos.iso.ISOException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OfflineServiceRequestHandler {

	private static final Logger _log = LoggerFactory.getLogger(OfflineServiceRequestHandler.class);

	/**
	 * On the MBEKI action, this service id sends the request to processExistingAccountRequest
	 * instead of a new-account flow. It is compared with equals on this constant, so a null
	 * service id can never match, though processRequest rejects null before reaching this check.
	 */
	private String KCB_NON_MOBEE_CUSTOMER = "9999";

	/**
	 * Sends the new-account SMS to the applicant's mobile from offlineAppBean and returns true
	 * once sendMessage returns. Any exception thrown while building or sending the message returns
	 * false instead. The staff alert is sent first, but failures inside sendAlertToIntroducer are
	 * swallowed there, so they never change this method's result.
	 */
	private boolean sendAlert(MobeeOfflineTrLog offlineTrLog, OfflineApplicationBean offlineAppBean, String defaultMessage, String templateCode) {
		try {

			// Boolean.valueOf is true only for "true" in any letter case. The Kenya flow stores
			// "FALSE", so its records skip the introducer alert, and a self-registration record
			// holding a country code here also reads as false.
			if (offlineTrLog.getReqParam5() != null && Boolean.valueOf(offlineTrLog.getReqParam5())) {
				sendAlertToIntroducer(offlineTrLog, templateCode);
			}

			String template = null;

			// A failed template lookup is only printed and then treated the same as an empty
			// template, so the message falls back to defaultMessage rather than aborting the
			// alert.
			try {

				template = MobeeCoreUtils.getTemplateMsgByTplCode(offlineTrLog.getInstId(), templateCode);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (MobeeStringUtils.isEmpty(template)) {
				template = defaultMessage;
			}

			Map<String, String> tempParam = new HashMap<>();
			// The name is reqParam1 and reqParam2 joined by a space. In Kenya records these are
			// first and last name, so "Jane" and "Doe" give "Jane Doe".
			tempParam.put(TemplateParams.NEW_APP_CUST_NAME.getValue(), offlineTrLog.getReqParam1() + " " + offlineTrLog.getReqParam2());
			tempParam.put(TemplateParams.NEW_APP_ACCOUNT_NUMBER.getValue(), offlineAppBean.getAccountNumber());

			String alertMessage = TemplateUtils.createMessage(template, tempParam);
			// The language is the institution's default, not a per-customer choice as in
			// sendAlertToIntroducer.
			Long languageId = MobeeMapUtils.getInstDefaultLang(offlineTrLog.getInstId());

			_log.info("Sending NEW ACCOUNT alert message as SMS -- " + alertMessage);

			AppBeanFactory.getSmsHandler().sendMessage(offlineAppBean.getMobileNumber(), alertMessage, offlineTrLog.getTransactionRefId(), Constants.VasAlert.MOBI_PLUS.getValue(), languageId, offlineTrLog.getInstId());

			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Notifies the staff member whose mobile is stored in custMobileno about the outcome of the
	 * request. The template is chosen from cbsStatusCode, and the message is sent in that staff
	 * customer's own language. Every exception is printed and swallowed, so sendAlert goes on with
	 * the applicant alert either way.
	 */
	private void sendAlertToIntroducer(MobeeOfflineTrLog offlineTrLog, String templateCode) {
		try {
			String template = null;
			// If no customer matches the mobile and institution, reading the language throws, and
			// the outer catch ends the method without sending anything.
			MobeeCustomer customer = AppBeanFactory.getMobeeCustomerGenericHome().getMobeeCustomerAndLanguageByMobileInstId(offlineTrLog.getCustMobileno(), offlineTrLog.getInstId());
			Long languageId = customer.getMobeeLanguage().getId();

			ResponseMessage messageOb = MobeeMapUtils.getResponseMessage(offlineTrLog.getInstId());

			// There are three outcomes. A SUCCESS code uses the staff success template, the
			// registration-failure code uses its own template, and any other code, including an
			// unrecognised one, uses the general failure template. A null cbsStatusCode throws at
			// this equals call and is swallowed below.
			if (offlineTrLog.getCbsStatusCode().equals(StatusCodes.SUCCESS.getCode())) {

				template = messageOb.getTemplate(StatusCodes.MBENKI_SUCCESS_ALERT_STAFF.getCode(), offlineTrLog.getServiceId(), languageId, offlineTrLog.getInstId());

			} else if (offlineTrLog.getCbsStatusCode().equals(StatusCodes.MOBI_PLUS_MOBI_REGISTRATION_FAILURE.getCode())) {

				template = messageOb.getTemplate(StatusCodes.MBENKI_MOBI_REG_FAILED_ALERT_STAFF.getCode(), offlineTrLog.getServiceId(), languageId, offlineTrLog.getInstId());

			} else {

				template = messageOb.getTemplate(StatusCodes.MBENKI_FAILED_ALERT_STAFF.getCode(), offlineTrLog.getServiceId(), languageId, offlineTrLog.getInstId());
			}

			_log.info("m-benki staff template is::" + template);

			// The staff member's first name fills CUST_NAME, while the applicant's reqParam1 and
			// mobileNumber fill the TO_ fields, so the alert names the person being registered.
			Map<String, String> tempParam = new HashMap<>();
			tempParam.put(TemplateParams.CUST_NAME.getValue(), customer.getFirstName());
			tempParam.put(TemplateParams.TO_CUSTOMER_NAME.getValue(), offlineTrLog.getReqParam1());
			tempParam.put(TemplateParams.TO_ACT_NUMBER.getValue(), offlineTrLog.getMobileNumber());
			tempParam.put(TemplateParams.CUST_TRANSACTION_REF.getValue(), offlineTrLog.getTransactionRefId());

			String mBenkiAlertMessage = TemplateUtils.createMessage(template, tempParam);

			_log.debug("Sending reversal alert message as SMS -- " + mBenkiAlertMessage);

			AppBeanFactory.getSmsHandler().sendMessage(offlineTrLog.getCustMobileno(), mBenkiAlertMessage, offlineTrLog.getTransactionRefId(), Constants.VasAlert.MOBI_PLUS.getValue(), languageId,
					offlineTrLog.getInstId());
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	/**
	 * Routes a request by action: MBEKI is further split by service id; FARMER goes straight to
	 * the new-account flow; DEALER first checks for an existing agent; SELF_REG runs
	 * self-registration. Only the new-account path (and the delegated handler) can throw
	 * MobeeException out of here; the other flows report failure through the bean's status.
	 */
	public OfflineServiceBean processRequest(OfflineServiceBean offlineServiceBean) throws MobeeException {

		if (Action.MBEKI.equals(offlineServiceBean.getAction())) {
			// Without a service id the MBEKI branch cannot pick a flow, and later flows call
			// Long.valueOf on it, so it is rejected with a FAILED status up front.
			if (offlineServiceBean.getServiceId() == null) {
				offlineServiceBean.setStatusCode(StatusCode.FAILED);
				offlineServiceBean.setStatusDesc(" Error in processing Request. Invalid Service Details ");
				return offlineServiceBean;
			}

			if (KCB_NON_MOBEE_CUSTOMER.equals(offlineServiceBean.getServiceId())) {

				return processExistingAccountRequest(offlineServiceBean);

			} else if ("6666".equals(offlineServiceBean.getServiceId())) {

				// A fresh handler is created for each request of this service id, and its result
				// is returned unchanged.
				PCOfflineServiceProcessHandler handler = new PCOfflineServiceProcessHandler();
				return handler.processRequest(offlineServiceBean);

			}

			// Any other MBEKI service id, numeric or not, is treated as a new-account request.
			return processNewAccountRequest(offlineServiceBean);
		} else if (Action.FARMER.equals(offlineServiceBean.getAction())) {
			return processNewAccountRequest(offlineServiceBean);

		} else if (Action.DEALER.equals(offlineServiceBean.getAction())) {
			_log.info("Dealer Request Recieved :" + offlineServiceBean.getMobileNumber());
			return processNewDealerAcctRequest(offlineServiceBean);
		} else if (Action.SELF_REG.equals(offlineServiceBean.getAction())) {

			return processSelfRegistration(offlineServiceBean);
		}

		// Reached for a null action or any action not listed above, because each
		// Action.X.equals(null) is false.
		offlineServiceBean.setStatusCode(StatusCode.FAILED);
		offlineServiceBean.setStatusDesc(" Error in processing Request. Invalid Service Details ");
		return offlineServiceBean;

	}

	/**
	 * Refuses a dealer whose mobile already belongs to an agent in any institution of the
	 * request's channel; otherwise it runs the same new-account flow as farmers. Here any
	 * exception, including the unknown-institution MobeeException from processNewAccountRequest,
	 * becomes a generic FAILED reply instead of propagating.
	 */
	private OfflineServiceBean processNewDealerAcctRequest(OfflineServiceBean offlineServiceBean) {

		try {
			_log.info("Processing New Dealer Request :" + offlineServiceBean.getMobileNumber());
			List<Long> instIds = MobeeMapUtils.getChannelInstIds(offlineServiceBean.getChannelId());

			MobeeAgent agentInstance = AppConfigDbUtils.getAgentByMobile(offlineServiceBean.getMobileNumber(), instIds);

			if (agentInstance != null) {

				offlineServiceBean.setStatusCode(StatusCode.FAILED);
				offlineServiceBean.setStatusDesc(" Error in processing Request. Invalid Service Details ");
				// The status description set just above is replaced by this text, so the caller
				// sees FAILED together with the already-registered message.
				String successMessage = "Dear Customer , You have registered with this mobile number. Please dail *100*1#. ";
				offlineServiceBean.setStatusDesc(successMessage);

				return offlineServiceBean;

			}
			_log.info("Processing New Dealer Request :" + offlineServiceBean.getMobileNumber());
			return processNewAccountRequest(offlineServiceBean);

		} catch (Exception e) {

			e.printStackTrace();
			offlineServiceBean.setStatusCode(StatusCode.FAILED);
			offlineServiceBean.setStatusDesc("There was an Error processing your Request. Please try again later.");
		}
		return offlineServiceBean;
	}

	/**
	 * Runs self-registration in a fixed order. It resolves the telco from the gateway id, runs the
	 * three checks, which throw MobeeException carrying templated text, and validates account and
	 * PIN. It then persists the log, derives the reference, fills and merges the record, and sends
	 * a confirmation SMS. MobeeException text becomes the reply; other exceptions give a generic
	 * FAILED reply.
	 */
	private OfflineServiceBean processSelfRegistration(OfflineServiceBean offlineServiceBean) {

		try {

			String gatewayId = offlineServiceBean.getGatewayId();
			// A non-numeric gateway id throws here, and a missing telco fails on the next line.
			// Both are caught by the final catch and reported as the generic error.
			MobeeTelco telco = MobeeMapUtils.getMobeeTelcoByGatewayId(Long.valueOf(gatewayId));
			_log.info("Telco Name " + telco.getProviderName());

			// All three checks run before the empty-field test, so they see accountNumber exactly
			// as supplied, which may be null.
			validateMobileMaxRetry(offlineServiceBean, telco.getMobeeInstitution().getId());

			MobeeOfflineTrLog offlineTrLog = new MobeeOfflineTrLog();

			Map<String, Object> paramMap = offlineServiceBean.getParamMap();

			String mobileNumber = offlineServiceBean.getMobileNumber();

			String accountNumber = (String) paramMap.get("accountNumber");
			String cardPin = (String) paramMap.get("pin");
			String cardNumber = (String) paramMap.get("cardNum");

			_log.info("LOGS :" + mobileNumber + "/" + maskValue(accountNumber) + "/" + maskValue(cardNumber));

			checkInProgressRequest(accountNumber, offlineServiceBean, telco.getMobeeInstitution().getId());

			checkAccountRegisterd(accountNumber, offlineServiceBean, telco.getMobeeInstitution().getId());

			offlineTrLog.setChannelId(offlineServiceBean.getChannelId());
			offlineTrLog.setServiceId(Long.valueOf(offlineServiceBean.getServiceId()));
			offlineTrLog.setMobileNumber(mobileNumber);
			offlineTrLog.setRequestedOn(AppConfigDbUtils.getCurrentDate());

			// Rejected requests return before persist, so no log row is written for them.
			if (MobeeStringUtils.isEmpty(accountNumber) || MobeeStringUtils.isEmpty(cardPin)) {
				offlineServiceBean.setStatusCode(StatusCode.FAILED);
				offlineServiceBean.setStatusDesc(" Error in processing Request. Invalid Details ");
				return offlineServiceBean;
			}

			_log.info("Save Request ");

			// The reference below is built from offlineTrLog.getId(), so persist must come first;
			// the merge at the end stores the fields set after this point.
			AppBeanFactory.getMobeeOfflineTrLogHome().persist(offlineTrLog);

			String custTrId = null;

			try {

				String channelRefId = MobeeISOUtils.getFinacleStanNo(offlineTrLog.getId());

				custTrId = MobeeISOUtils.getCustomerReferenceId(channelRefId);

				_log.info("Transaction ID::" + custTrId);
			} catch (ISOException e1) {

				e1.printStackTrace();
			}

			// If the reference helpers threw ISOException, custTrId is still null, and the current
			// time in milliseconds (for example "1700000000000") becomes the reference.
			if (custTrId == null) {
				custTrId = String.valueOf(System.currentTimeMillis());
			}

			offlineTrLog.setTransactionRefId(custTrId);
			offlineTrLog.setRequestedHostDetail(gatewayId);
			offlineTrLog.setAccountNumber(accountNumber);
			offlineTrLog.setReqParam1(accountNumber);
			// The card PIN is stored only in the form returned by the security engine; the account
			// number goes into both accountNumber and reqParam1.
			offlineTrLog.setReqParam2(AppBeanFactory.getSecurityEngine().encrypt(cardPin));
			offlineTrLog.setReqParam3(telco.getMobeeInstitution().getInstCode());
			offlineTrLog.setReqParam4(cardNumber);
			// In this flow reqParam5 holds the institution's country code, whereas the Kenya flow
			// uses the same slot for the introducer flag that sendAlert reads.
			offlineTrLog.setReqParam5(MobeeMapUtils.getCountryCode(telco.getMobeeInstitution().getId()));

			offlineTrLog.setProcessRetryCount(0L);
			Date respondedOn = AppConfigDbUtils.getCurrentDate();
			offlineTrLog.setResponseOn(respondedOn);
			offlineTrLog.setTelcoId(telco.getId());
			offlineTrLog.setInstId(telco.getMobeeInstitution().getId());
			offlineTrLog.setTelcoName(telco.getProviderName());
			offlineTrLog.setOperName(offlineServiceBean.getAction().name());

			offlineServiceBean.setRespondedTime(respondedOn);
			offlineServiceBean.setStatusCode(StatusCode.SUCCESS);

			String successMessage = "Thank you for Request to Example Bank MOBI Self registration. You will receive your Mobile Banking PIN shortly.";
			// The custTrId passed here fills the template's transRefId, so the reply and SMS quote
			// the same reference stored on the log.
			successMessage = this.globalTempMessage(mobileNumber, custTrId, successMessage, TemplateCodes.USSD_SELF_REG_RECIEVE_SUCCESS.getTplCode(), offlineTrLog.getInstId());

			offlineTrLog.setResponseMsg(successMessage);

			// The SMS goes out before the merge with a fixed language id of 1. If sending throws,
			// the merge is skipped and the final catch sets FAILED, overriding the SUCCESS set
			// above.
			AppBeanFactory.getSmsHandler().sendMessage(offlineTrLog.getMobileNumber(), successMessage, offlineTrLog.getTransactionRefId(), Constants.VasAlert.MOBI_PLUS.getValue(), 1L, offlineTrLog.getInstId());

			AppBeanFactory.getMobeeOfflineTrLogHome().merge(offlineTrLog);

			offlineServiceBean.setStatusDesc(successMessage);

		} catch (ExecutionException e) {

			e.printStackTrace();
			offlineServiceBean.setStatusCode(StatusCode.FAILED);
			offlineServiceBean.setStatusDesc("There was an Error processing your Request. Please try again later.");

		} catch (MobeeException me) {

			me.printStackTrace();
			offlineServiceBean.setStatusCode(StatusCode.FAILED);
			offlineServiceBean.setStatusDesc(me.getMessage());
		} catch (Exception me) {

			me.printStackTrace();
			offlineServiceBean.setStatusCode(StatusCode.FAILED);
			offlineServiceBean.setStatusDesc("There was an Error processing your Request. Please try again later.");
		}

		return offlineServiceBean;
	}

	/**
	 * Throws MobeeException with the rendered in-progress template when a pending offline record
	 * exists for this mobile or account under the same action. The request's own reference id
	 * fills the template.
	 */
	private void checkInProgressRequest(String accountNumber, OfflineServiceBean offlineServiceBean, Long instid) throws MobeeException {
		if (AppBeanFactory.getMobeeGenericHome().getOfflineInProgressTrByAcctOrMobile(offlineServiceBean.getMobileNumber(), accountNumber, offlineServiceBean.getAction()) != null) {
			_log.info("Request Already in Progress :" + maskValue(accountNumber) + "/" + offlineServiceBean.getMobileNumber());
			String globalTempMessage = this.globalTempMessage(offlineServiceBean.getMobileNumber(), offlineServiceBean.getReferenceId(), "Request is already in progress", TemplateCodes.SELF_REG_ACCT_INPROGRESS.getTplCode(), instid);
			throw new MobeeException(globalTempMessage);
		}
	}

	/**
	 * Throws MobeeException with the rendered already-registered template when the customer store
	 * reports this account as registered. The lookup uses only the account number, not the
	 * institution passed in, which is used only for the template.
	 */
	private void checkAccountRegisterd(String accountNumber, OfflineServiceBean offlineServiceBean, Long instId) throws MobeeException {
		if (AppBeanFactory.getMobeeCustomerGenericHome().isAccountRegistered(accountNumber)) {
			_log.info("Account already registered :" + maskValue(accountNumber));
			String globalTempMessage = globalTempMessage(offlineServiceBean.getMobileNumber(), offlineServiceBean.getReferenceId(), "Account already registered:", TemplateCodes.SELF_REG_ACCT_ALREADY_REG.getTplCode(),
					instId);
			throw new MobeeException(globalTempMessage);

		}
	}

	/**
	 * Replaces all but the last four characters with '*'. "1234567890" becomes "******7890".
	 * Values of four characters or fewer are fully starred, so "1234" becomes "****", and "" stays
	 * "". null returns null.
	 */
	private static String maskValue(String value) {
		if (value == null) {
			return null;
		}
		int visible = value.length() > 4 ? 4 : 0;
		StringBuilder masked = new StringBuilder();
		for (int i = 0; i < value.length() - visible; i++) {
			masked.append('*');
		}
		return masked.append(value.substring(value.length() - visible)).toString();
	}

	/**
	 * Throws MobeeException with the max-exceeded template when the mobile has exceeded the
	 * self-registration limit, which is read per institution from MobeeVariableUtils, for this
	 * action name.
	 */
	private void validateMobileMaxRetry(OfflineServiceBean offlineServiceBean, Long instId) throws MobeeException {
		if (AppBeanFactory.getMobeeGenericHome().isSelfRegCustExceedMaxRetry(offlineServiceBean.getMobileNumber(), instId, MobeeVariableUtils.getSelfRegMobileMaxRetry(instId),
				offlineServiceBean.getAction().name())) {
			_log.info("validate Max Retries :" + offlineServiceBean.getMobileNumber());
			String globalTempMessage = globalTempMessage(offlineServiceBean.getMobileNumber(), offlineServiceBean.getReferenceId(), "Self Max Limit Exceed For Day:", TemplateCodes.SELF_REG_CUST_MAX_EXCEED.getTplCode(),
					instId);
			throw new MobeeException(globalTempMessage);

		}
	}

	/**
	 * Maps the gateway to an institution id and sends the request to the Kenya or Rwanda flow. A
	 * non-numeric or null gateway id makes new Long throw NumberFormatException. Any other
	 * institution id is rejected with a MobeeException that processRequest passes on to its
	 * caller.
	 */
	private OfflineServiceBean processNewAccountRequest(OfflineServiceBean offlineServiceBean) throws MobeeException {

		Long instId = MobeeMapUtils.getMobeeInstIdByGatewayId(new Long(offlineServiceBean.getGatewayId()));

		_log.info("Inst ID/ Gateway ID " + instId + "/" + offlineServiceBean.getGatewayId());
		if (Constants.KCB_KENYA == instId) {

			return processKenyaRequest(offlineServiceBean, instId);

		} else if (Constants.KCB_RWANDA == instId) {

			return processRwandaRequest(offlineServiceBean, instId);
		}

		throw new MobeeException("Inst Not found for Gateway:" + offlineServiceBean.getGatewayId());

	}

	/**
	 * Records a new-account request from national id and date of birth. Unlike the Kenya flow it
	 * has no in-progress check, and telco details are looked up only after the first persist. Only
	 * ExecutionException is turned into a FAILED reply here.
	 */
	private OfflineServiceBean processRwandaRequest(OfflineServiceBean offlineServiceBean, Long instId) {

		try {

			MobeeOfflineTrLog offlineTrLog = new MobeeOfflineTrLog();

			String gatewayId = offlineServiceBean.getGatewayId();

			Map<String, Object> paramMap = offlineServiceBean.getParamMap();

			String mobileNumber = offlineServiceBean.getMobileNumber();

			String nationalId = (String) paramMap.get("nationalId");
			String dob = (String) paramMap.get("dob");

			offlineTrLog.setChannelId(offlineServiceBean.getChannelId());
			offlineTrLog.setServiceId(Long.valueOf(offlineServiceBean.getServiceId()));
			offlineTrLog.setMobileNumber(mobileNumber);
			offlineTrLog.setRequestedOn(AppConfigDbUtils.getCurrentDate());
			// The operation name is set both before persist and again after the reference is
			// derived, so the first stored row already carries it.
			offlineTrLog.setOperName(offlineServiceBean.getAction().name());

			if (MobeeStringUtils.isEmpty(nationalId) || MobeeStringUtils.isEmpty(dob)) {
				offlineServiceBean.setStatusCode(StatusCode.FAILED);
				offlineServiceBean.setStatusDesc(" Error in processing Request. Invalid Details ");
				return offlineServiceBean;
			}

			AppBeanFactory.getMobeeOfflineTrLogHome().persist(offlineTrLog);

			String custTrId = null;

			try {

				String channelRefId = MobeeISOUtils.getFinacleStanNo(offlineTrLog.getId());

				System.out.println("Channel Ref ID:" + channelRefId);
				custTrId = MobeeISOUtils.getCustomerReferenceId(channelRefId);

				System.out.println("Transaction ID::" + custTrId);
			} catch (ISOException e1) {

				e1.printStackTrace();
			}

			if (custTrId == null) {
				custTrId = String.valueOf(System.currentTimeMillis());
			}

			offlineTrLog.setTransactionRefId(custTrId);
			offlineTrLog.setInstId(instId);
			offlineTrLog.setRequestedHostDetail(gatewayId);
			// In Rwanda records reqParam1 is the national id and reqParam2 the date of birth. This
			// layout differs from the Kenya flow, so code reading these slots must know which
			// institution wrote them.
			offlineTrLog.setReqParam1(nationalId);
			offlineTrLog.setReqParam2(dob);
			offlineTrLog.setProcessRetryCount(0L);
			Date respondedOn = AppConfigDbUtils.getCurrentDate();
			offlineTrLog.setResponseOn(respondedOn);
			MobeeTelco telco = MobeeMapUtils.getMobeeTelcoByGatewayId(Long.valueOf(gatewayId));
			offlineTrLog.setTelcoId(telco.getId());
			offlineTrLog.setTelcoName(telco.getProviderName());
			offlineTrLog.setOperName(offlineServiceBean.getAction().name());

			offlineServiceBean.setRespondedTime(respondedOn);
			offlineServiceBean.setStatusCode(StatusCode.SUCCESS);

			String successMessage = null;

			// Only a MobeeException from the lookup triggers the built-in text. A lookup that
			// returns null leaves successMessage null, and that null is stored and returned.
			try {
				successMessage = MobeeCoreUtils.getTemplateMsgByTplCode(offlineTrLog.getInstId(), TemplateCodes.USSD_NEW_APPL_SUCCESS.getTplCode());
			} catch (MobeeException e) {
				e.printStackTrace();
				successMessage = "Thank you for opening a Example Bank MOBI+ account and registering for Example Bank Mobi. You will receive your account number and your secret Mobile Banking PIN shortly.";
			}

			offlineTrLog.setResponseMsg(successMessage);

			AppBeanFactory.getMobeeOfflineTrLogHome().merge(offlineTrLog);

			offlineServiceBean.setStatusDesc(successMessage);
		} catch (ExecutionException e) {

			e.printStackTrace();
			offlineServiceBean.setStatusCode(StatusCode.FAILED);
			offlineServiceBean.setStatusDesc("There was an Error processing your Request. Please try again later.");
		}

		return offlineServiceBean;
	}

	/**
	 * Records a new-account request for the Kenya institution. It needs national id, first name,
	 * last name and date of birth. It refuses a mobile that already has a record in process, tags
	 * farmer requests, and then follows the persist, reference and merge sequence. Only
	 * ExecutionException is turned into a FAILED reply here.
	 */
	private OfflineServiceBean processKenyaRequest(OfflineServiceBean offlineServiceBean, Long instId) {
		try {

			_log.info("Transaction Details :" + offlineServiceBean.getMobileNumber() + ":" + offlineServiceBean.getReferenceId());

			MobeeOfflineTrLog offlineTrLog = new MobeeOfflineTrLog();

			String gatewayId = offlineServiceBean.getGatewayId();

			Map<String, Object> paramMap = offlineServiceBean.getParamMap();
			String mobileNumber = offlineServiceBean.getMobileNumber();

			String nationalId = (String) paramMap.get("nationalId");
			String firstName = (String) paramMap.get("firstName");
			String lastName = (String) paramMap.get("lastName");
			String dob = (String) paramMap.get("dob");

			offlineTrLog.setChannelId(offlineServiceBean.getChannelId());
			offlineTrLog.setServiceId(Long.valueOf(offlineServiceBean.getServiceId()));
			offlineTrLog.setMobileNumber(mobileNumber);
			offlineTrLog.setRequestedOn(AppConfigDbUtils.getCurrentDate());
			offlineTrLog.setOperName(offlineServiceBean.getAction().name());

			// All four fields are required; if any is empty the bean returns FAILED and nothing is
			// persisted.
			if (MobeeStringUtils.isEmpty(nationalId) || MobeeStringUtils.isEmpty(firstName) || MobeeStringUtils.isEmpty(lastName) || MobeeStringUtils.isEmpty(dob)) {
				offlineServiceBean.setStatusCode(StatusCode.FAILED);
				offlineServiceBean.setStatusDesc(" Error in processing Request. Invalid Details ");
				return offlineServiceBean;
			}

			// A pending record for this mobile blocks a second application, which keeps each
			// mobile to one outstanding request in this flow.
			MobeeOfflineTrLog existRecords = AppBeanFactory.getMobeeGenericHome().getOfflineInProcessTrByMobile(mobileNumber, 999L);

			if (existRecords != null) {

				offlineServiceBean.setStatusCode(StatusCode.FAILED);
				offlineServiceBean.setStatusDesc("Dear Customer, Request is in progess with you mobile number,Please wait for notification ");
				return offlineServiceBean;
			}

			if (Action.FARMER.equals(offlineServiceBean.getAction())) {
				// Only FARMER requests get the farmer account type id in reqParam9; MBEKI and
				// dealer requests leave it unset.
				offlineTrLog.setReqParam9(String.valueOf(AgroAcctTypeId.FARMER_NEW_CUSTOMER.getTypeId()));
			}

			AppBeanFactory.getMobeeOfflineTrLogHome().persist(offlineTrLog);

			String custTrId = null;

			try {

				String channelRefId = MobeeISOUtils.getFinacleStanNo(offlineTrLog.getId());

				custTrId = MobeeISOUtils.getCustomerReferenceId(channelRefId);
			} catch (ISOException e1) {

				e1.printStackTrace();
			}

			if (custTrId == null) {
				custTrId = String.valueOf(System.currentTimeMillis());
			}

			offlineTrLog.setTransactionRefId(custTrId);
			offlineTrLog.setInstId(instId);
			offlineTrLog.setRequestedHostDetail(gatewayId);
			// Kenya layout: reqParam1 first name, reqParam2 last name, reqParam3 national id,
			// reqParam4 date of birth, reqParam5 introducer flag, reqParam6 request type.
			// sendAlert builds the customer name from reqParam1 and reqParam2.
			offlineTrLog.setReqParam1(firstName);
			offlineTrLog.setReqParam2(lastName);
			offlineTrLog.setReqParam3(nationalId);
			offlineTrLog.setReqParam4(dob);
			// Storing "FALSE" means sendAlert's Boolean.valueOf check is false for these records,
			// so no introducer alert is sent for them.
			offlineTrLog.setReqParam5("FALSE");
			offlineTrLog.setReqParam6(Constants.MbenkiRequestType.CUSTOMER.getType());

			offlineTrLog.setProcessRetryCount(0L);
			offlineTrLog.setOperName(offlineServiceBean.getAction().name());

			Date respondedOn = AppConfigDbUtils.getCurrentDate();
			offlineTrLog.setResponseOn(respondedOn);

			MobeeTelco telco = MobeeMapUtils.getMobeeTelcoByGatewayId(Long.valueOf(gatewayId));
			offlineTrLog.setTelcoId(telco.getId());
			offlineTrLog.setTelcoName(telco.getProviderName());

			offlineServiceBean.setRespondedTime(respondedOn);
			offlineServiceBean.setStatusCode(StatusCode.SUCCESS);

			String successMessage = null;

			try {
				successMessage = MobeeCoreUtils.getTemplateMsgByTplCode(offlineTrLog.getInstId(), TemplateCodes.USSD_NEW_APPL_SUCCESS.getTplCode());
			} catch (MobeeException e) {
				e.printStackTrace();
				successMessage = "Thank you for opening a Example Bank MOBI+ account and registering for Example Bank Mobi. You will receive your account number and your secret Mobile Banking PIN shortly.";
			}

			offlineTrLog.setResponseMsg(successMessage);
			AppBeanFactory.getMobeeOfflineTrLogHome().merge(offlineTrLog);

			offlineServiceBean.setStatusDesc(successMessage);
		} catch (ExecutionException e) {

			e.printStackTrace();
			offlineServiceBean.setStatusCode(StatusCode.FAILED);
			offlineServiceBean.setStatusDesc("There was an Error processing your Request. Please try again later.");
		}

		return offlineServiceBean;
	}

	/**
	 * Records a request to register an existing account from branch and account number. The
	 * institution is fixed to Constants.KCB_KENYA whatever the gateway is, and no telco fields are
	 * set. Only ExecutionException is turned into a FAILED reply here.
	 */
	private OfflineServiceBean processExistingAccountRequest(OfflineServiceBean offlineServiceBean) {
		try {

			MobeeOfflineTrLog offlineTrLog = new MobeeOfflineTrLog();

			String gatewayId = offlineServiceBean.getGatewayId();

			Map<String, Object> paramMap = offlineServiceBean.getParamMap();

			String mobileNumber = offlineServiceBean.getMobileNumber();

			// This flow reads the key "accountNo", while self-registration reads "accountNumber"
			// from the same map.
			String branch = (String) paramMap.get("branch");
			String accountNumber = (String) paramMap.get("accountNo");

			offlineTrLog.setChannelId(offlineServiceBean.getChannelId());
			offlineTrLog.setServiceId(Long.valueOf(offlineServiceBean.getServiceId()));
			offlineTrLog.setMobileNumber(mobileNumber);
			offlineTrLog.setRequestedOn(AppConfigDbUtils.getCurrentDate());

			if (MobeeStringUtils.isEmpty(branch) || MobeeStringUtils.isEmpty(accountNumber)) {
				offlineServiceBean.setStatusCode(StatusCode.FAILED);
				offlineServiceBean.setStatusDesc(" Error in processing Request. Invalid Details ");
				return offlineServiceBean;
			}

			AppBeanFactory.getMobeeOfflineTrLogHome().persist(offlineTrLog);

			String custTrId = null;

			try {

				String channelRefId = MobeeISOUtils.getFinacleStanNo(offlineTrLog.getId());

				System.out.println("Channel Ref ID:" + channelRefId);
				custTrId = MobeeISOUtils.getCustomerReferenceId(channelRefId);

				System.out.println("Transaction ID::" + custTrId);
			} catch (ISOException e1) {

				e1.printStackTrace();
			}

			if (custTrId == null) {
				custTrId = String.valueOf(System.currentTimeMillis());
			}

			offlineTrLog.setTransactionRefId(custTrId);
			offlineTrLog.setInstId(Constants.KCB_KENYA);
			offlineTrLog.setRequestedHostDetail(gatewayId);
			// Branch and account number go into reqParam5 and reqParam6, the slots other flows use
			// for the introducer flag or country code and the request type.
			offlineTrLog.setReqParam5(branch);
			offlineTrLog.setReqParam6(accountNumber);
			offlineTrLog.setProcessRetryCount(0L);
			Date respondedOn = AppConfigDbUtils.getCurrentDate();
			offlineTrLog.setResponseOn(respondedOn);

			offlineServiceBean.setRespondedTime(respondedOn);
			offlineServiceBean.setStatusCode(StatusCode.SUCCESS);

			String successMessage = null;

			try {
				// The existing-account template has its own built-in text, used only when the
				// lookup throws MobeeException.
				successMessage = MobeeCoreUtils.getTemplateMsgByTplCode(offlineTrLog.getInstId(), TemplateCodes.USSD_EXISTING_APPL_SUCCESS.getTplCode());
			} catch (MobeeException e) {
				e.printStackTrace();
				successMessage = "Thank you for your interest in registering for Example Bank Mobi. You will receive a confirmation call and your secret Mobile Banking PIN shortly.";
			}

			offlineTrLog.setResponseMsg(successMessage);

			AppBeanFactory.getMobeeOfflineTrLogHome().merge(offlineTrLog);

			offlineServiceBean.setStatusDesc(successMessage);
		} catch (ExecutionException e) {

			e.printStackTrace();
			offlineServiceBean.setStatusCode(StatusCode.FAILED);
			offlineServiceBean.setStatusDesc("There was an Error processing your Request. Please try again later.");
		}

		return offlineServiceBean;
	}

	/**
	 * Renders the institution's template for templateCode with trNum as its only parameter, named
	 * transRefId. If the lookup throws or yields an empty template, defaultMessage is used. If
	 * anything else in the outer block throws, such as rendering, the fixed text "Transaction
	 * Failed" is returned instead, so callers always get a non-null string.
	 */
	public static String globalTempMessage(String mobileNumber, String trNum, String defaultMessage, String templateCode, Long instId) {
		
		try {
			
			Long languageId = 1L;

			String template = null;

			try {

				// Exceptions from the lookup are caught separately so that they fall back to
				// defaultMessage rather than to "Transaction Failed".
				template = MobeeCoreUtils.getTemplateMsgByTplCode(instId, templateCode);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (MobeeStringUtils.isEmpty(template)) {
				template = defaultMessage;
			}

			Map<String, String> tempParam = new HashMap<>();
			// Only transRefId is supplied, so any other placeholder in a template is left to
			// TemplateUtils to handle without a value.
			tempParam.put("transRefId", trNum);

			String alertMessage = TemplateUtils.createMessage(template, tempParam);
			 _log.info("Sending NEW ACCOUNT alert message as SMS -- " +alertMessage);

			return alertMessage;
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}
		return "Transaction Failed";
		
	}
}
