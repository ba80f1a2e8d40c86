/*
 * Takes a farmer account registration over SOAP, checks it and stages it for later processing. The
 * one operation runs in a fixed order: format checks, a credential and source-address check that
 * yields the institution id, a refusal if the mobile number has an open farmer transaction, a
 * staged customer record, then an SMS to the customer. Failures in these steps come back as a
 * status on the response, not as a SOAP fault.
 */
package com.ixterel.mobee.farmer.acct;

import com.ixterel.mobee.channel.util.beans.OfflineServiceBean;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.TemplateParams;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.persist.entity.MobeeOfflineCustInfo;
import com.ixterel.mobee.persist.entity.MobeeOfflineTrLog;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.WsChannelUtils;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.jws.WebService;
import javax.servlet.http.HttpServletRequest;
import javax.xml.ws.WebServiceContext;
import javax.xml.ws.handler.MessageContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@WebService(serviceName = "MobeeFarmerCustRegApi", portName = "MobeeFarmerCustRegisterPort", targetNamespace = "http://farmer.bank.example/", wsdlLocation = "FarmerAcctRegistration.wsdl", endpointInterface = "com.ixterel.mobee.farmer.acct.MobeeFarmerRegister")

public class MobeeFarmerRegisterImpl implements MobeeFarmerRegister {
	private static final Logger _log = LoggerFactory.getLogger(MobeeFarmerRegisterImpl.class);
	/**
	 * The JAX-WS container fills this in; it gives the HTTP request of the call being served,
	 * whose remote address the source check uses.
	 */
	@Resource
	WebServiceContext context;
	/**
	 * Service key passed to the source check along with the credentials and caller address.
	 */
	private String SERVICE_NAME = "FARMER-ACCT";

	@Override
	public FarmerAcctRegResponse mobeeFarmerRegistration(FarmerAcctRegRequest parameters) {
		_log.info("Executing operation mobeeCustRegistration");
		FarmerAcctRegResponse response = new FarmerAcctRegResponse();
		try {
			MessageContext mc = context.getMessageContext();
			HttpServletRequest httprequest = (HttpServletRequest) mc.get(MessageContext.SERVLET_REQUEST);
			_log.info("Client: " + httprequest.getRemoteHost() + " (" + httprequest.getRemoteAddr() + ").");

			// Validate Request Basic
			try {
				_log.info("Basic Validation Params");
				// Only the reference, mobile number and timestamp are checked here; the second
				// argument is null.
				WsChannelUtils.validateBasicParams(parameters.getUniqueRefID(), null, parameters.getMobileNumber(),
						parameters.getTimeStamp());

			} catch (Exception e1) {
				// Whatever the cause, the original exception is dropped and the caller sees
				// INVALID_DETAILS with a fixed message.
				throw new MobeeException(ResponseStatus.INVALID_DETAILS.value(), "Invalid Request Details");
			}

			// Validate Source
			_log.info("Basic Validation Source");
			// The 0 is never used further on: a failed source check throws, so later steps always
			// get the id the check returns.
			Long instId = 0L;
			try {
				instId = WsChannelUtils.validateRequestSource(parameters.getClientUserName(),
						parameters.getClientPassword(), httprequest.getRemoteAddr(), SERVICE_NAME);
			} catch (Exception e) {
				throw new MobeeException(ResponseStatus.INVALID_DETAILS.value(), "Invalid Client Details");
			}

			// Runs before anything is saved, so a repeat request for a mobile number already in
			// progress leaves no new record.
			ValidateInProgress(parameters.getMobileNumber());

			// Save details to DB
			saveRequestInOffline(parameters, instId);

			// Response
			response.setResponseDate(String.valueOf(AppConfigDbUtils.getCurrentDate()));
			response.setRequestRefId(parameters.getUniqueRefID());
			// Reached only when staging succeeded; the SMS step cannot change this outcome because
			// it swallows its own errors.
			response.setStatus(ResponseStatus.SUCCESS);
			response.setStatusDesc("Request recieved Succefully");

		} catch (MobeeException me) {
			response.setResponseDate(String.valueOf(AppConfigDbUtils.getCurrentDate()));
			response.setRequestRefId(parameters.getUniqueRefID());
			// The exception's status code is mapped back to a ResponseStatus, so INVALID_DETAILS,
			// INPROGESS_TRANSACTION and FAILED from the steps reach the caller.
			response.setStatus(ResponseStatus.fromValue(me.getStatusCode()));
			response.setStatusDesc(me.getMessage());
		} catch (Exception ex) {
			ex.printStackTrace();
			response.setResponseDate(String.valueOf(AppConfigDbUtils.getCurrentDate()));
			response.setRequestRefId(parameters.getUniqueRefID());
			response.setStatus(ResponseStatus.fromValue(ResponseStatus.OTHER_ERROR.name()));
			response.setStatusDesc("Request recieved Succefully");
		}

		return response;
	}

	/**
	 * Passes the mobile number in both lookup arguments with the FARMER action; any record found
	 * rejects the request with INPROGESS_TRANSACTION.
	 */
	private void ValidateInProgress(String mobileNumber) throws MobeeException {
		MobeeOfflineTrLog offline = AppBeanFactory.getMobeeGenericHome().getOfflineInProgressTrByAcctOrMobile(
				mobileNumber, mobileNumber, OfflineServiceBean.Action.FARMER);
		if (offline != null) {
			throw new MobeeException(ResponseStatus.INPROGESS_TRANSACTION.value(),
					"Request is in Process with MobileNumber");
		}

	}

	/**
	 * Any error while building or persisting the record becomes FAILED with the text "Transaction
	 * Failed".
	 */
	private void saveRequestInOffline(FarmerAcctRegRequest parameters, Long instId) throws MobeeException {
		try {
			MobeeOfflineCustInfo custInfo = new MobeeOfflineCustInfo();
			custInfo.setAcctType(OfflineServiceBean.Action.FARMER.name());
			custInfo.setCreatedOn(AppConfigDbUtils.getCurrentDate());
			// Plain string joining: a missing name part appears as the text null, e.g. no first
			// name and last name "Doe" gives "null Doe".
			custInfo.setCustomerName(parameters.getFirstName() + " " + parameters.getLastName());
			custInfo.setNationalId(parameters.getNationalId());

			custInfo.setInstId(instId);
			custInfo.setCreatedBy(Constants.Global.APPLICATION_NAME.getValue());
			custInfo.setMobileNumber(parameters.getMobileNumber());
			// New rows start in STAGING, and the request's unique reference becomes the record's
			// transaction reference.
			custInfo.setStatus("STAGING");
			custInfo.setTransactionRefId(parameters.getUniqueRefID());
			custInfo.setCountryCode(MobeeMapUtils.getISOCountryCode(instId));

			// Persisted before the SMS is sent, so the record stays even if the alert fails.
			AppBeanFactory.getMobeeOfflineCustInfoHome().persist(custInfo);

			alertToCustomer(parameters, instId);

		} catch (Exception e) {
			throw new MobeeException(ResponseStatus.FAILED.value(), "Transaction Failed");
		}

	}

	private void alertToCustomer(FarmerAcctRegRequest parameters, Long instId) {
		try {
			// The template is looked up per institution; if none is found, the built-in text below
			// is used.
			String MOBI_INSTRUCTION = MobeeCoreUtils.getTemplateMsgByTplCode(instId,
					Constants.TemplateCodes.BULK_CUST_REQ_RECIEVE.getTplCode());
			if (MOBI_INSTRUCTION == null) {
				MOBI_INSTRUCTION = "Dear Customer, We have recieved your deatils. Please access *170*28# to confirm and proceed for account openinig, Requested Id is ${customerreference}";
			}

			Map<String, String> tempParam = new HashMap<String, String>();
			tempParam.put(TemplateParams.CUST_NAME.getValue(), parameters.getFirstName() + " " + parameters.getLastName());
			tempParam.put(TemplateParams.IDENTITY_PROOF.getValue(), parameters.getNationalId());
			tempParam.put(TemplateParams.CUST_TRANSACTION_REF.getValue(), parameters.getUniqueRefID());
			String alertMessage = TemplateUtils.createMessage(MOBI_INSTRUCTION, tempParam);

			_log.info("Sending NEW ACCOUNT alert message as SMS -- " + alertMessage);
			// Sent to the request's mobile number in the institution's default language, tagged
			// with the unique reference.
			AppBeanFactory.getSmsHandler().sendMessage(parameters.getMobileNumber(), alertMessage,
					parameters.getUniqueRefID(), Constants.VasAlert.MOBI_PLUS.getValue(), MobeeMapUtils.getInstDefaultLang(instId),
					instId);

		} catch (Exception e) {
			// Errors are printed and swallowed, so a failed alert never fails or undoes the
			// registration.
			e.printStackTrace();
		}

	}

}
