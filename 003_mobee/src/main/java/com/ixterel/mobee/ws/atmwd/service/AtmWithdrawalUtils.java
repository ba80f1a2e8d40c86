/*
 * Carries out the checks and bookkeeping behind the ATM withdrawal service. validateRequest checks
 * a fixed credential pair, finds the customer by mobile number and builds an ApplicationBean whose
 * GenericServiceBean holds the service id, channel, customer and a parameter map for the service
 * executor. validateReversal checks the same credentials and finds the matching transaction log.
 * It then sends a reversal message through getCBSReversal and, when that succeeds, marks the log
 * reversed and merges it.
 */
package com.ixterel.mobee.ws.atmwd.service;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.ReversalBean;
import com.ixterel.mobee.channel.util.beans.GenericServiceBean;
import com.ixterel.mobee.channel.util.data.DoMobeeCustomer;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.persist.entity.MobeeCustomer;
import com.ixterel.mobee.persist.entity.MobeeTrLog;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.ServiceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AtmWithdrawalUtils {
	/**
	 * Named logger shared under SOAP_LOG rather than one per class.
	 */
	private static Logger _log = LoggerFactory.getLogger("SOAP_LOG");
    /**
     * Handler class name used only as the lookup key for this service's id within an institution.
     */
    private static String ATM_WITHDRAWAL_HANDLER = "com.ixterel.mobee.vas.handler.rw.CashWithdrawalFromAtmHandler";

	public static ApplicationBean validateRequest(String userName, String password,
			String authCode, Long instId, String netWorkId, String mobileNo, String terminalId, String source,
			String channelRequestId, String xmlRequest)
			throws MobeeException {
		_log.info("Validating Request");
		// Runs first, so bad credentials fail before any customer lookup or bean is built.
		validateCredentials(userName, password);
		ApplicationBean appBean = logRequest(
				instId, netWorkId, mobileNo, terminalId, source, channelRequestId, xmlRequest);
		appBean.setAgentCode(netWorkId);
		// Needs the service id that logRequest set on the service bean, so it must follow
		// logRequest.
		Map<String, Object> paramMap = getServiceParams(
				mobileNo, authCode, instId,
				appBean);
		appBean.getGenericServiceBean().setParamMap(paramMap);
		return appBean;

	}

	public static boolean validateReversal(String userName, String password, String authCode, Long instId, String netWorkId, String mobileNo, String terminalId,
			String source, String channelRequestId, String xmlRequest) throws MobeeException, Exception {
		validateCredentials(userName, password);
		// The network id lands in the parameter named host, and source is the caller's address; a
		// missing log, or one with no response message, stops the reversal with an exception.
		MobeeTrLog trLog = checkAuthCodeExist(channelRequestId,
				authCode, instId, netWorkId, mobileNo, terminalId, source);
		ReversalBean doReversal = ServiceUtils.getFormatedRevISOMsg(
				trLog, source, trLog.getServiceId());
		// Only a successful reversal updates the log: REVERSAL_ALERT status, reversal date and
		// flag, then a merge; otherwise nothing is written and false is returned.
		if (AppBeanFactory.getCBSReversal().doReversal(doReversal)) {
			trLog.setStatusCode(StatusCodes.REVERSAL_ALERT.name());
			trLog.setStatusDesc("Transaction Reversed");
			trLog.setReversedOn(AppConfigDbUtils.getCurrentDate());
			trLog.setRevStatus(true);
			AppBeanFactory.getMobeeTrLogHome().merge(trLog);
			return true;
		}

		return false;
	}

	private static Map<String, Object> getServiceParams(
			String validMobile, String authCode, Long instId,
			ApplicationBean appBean) throws MobeeException {
		GenericServiceBean serviceBean = appBean.getGenericServiceBean();
		// Values go in a fixed order, authorisation code first and reference number last, and that
		// order is what getParamMap receives.
		List<String> reqParamList = new ArrayList<String>();
		reqParamList.add(authCode);
		reqParamList.add(validMobile);
		reqParamList.add(appBean.getAtmNetworkId());
		reqParamList.add(appBean.getCashOutTerminal());
		reqParamList.add(appBean.getReferenceNo());
		return ServiceUtils.getParamMap(reqParamList, instId, serviceBean.getServiceId());

	}

	private static ApplicationBean logRequest(Long instId, String netWorkId,
			String mobileNo, String terminalId, String source,
			String channelRequestId, String xmlRequest) throws MobeeException {

		ApplicationBean appBean = new ApplicationBean();
		GenericServiceBean serviceBean = new GenericServiceBean();
		MobeeCustomer custObj = null;
		appBean.setReqChannelHost(source);// setting request from IP
		appBean.setAtmNetworkId(netWorkId);
		appBean.setCashOutTerminal(terminalId);
		appBean.setRequest(xmlRequest);
		// An unknown mobile number yields null and the generic Transaction Failed error below.
		custObj = AppBeanFactory.getMobeeCustomerGenericHome().getMobeeCustomerByMobileNumber(mobileNo);

		if (custObj != null) {
			serviceBean.setCustId(custObj.getCustId());
			appBean.setInstId(custObj.getMobeeInstitution()
					.getId());
			// The service id comes from the instId argument, while the bean's institution comes
			// from the customer record, so the two can differ.
			serviceBean.setServiceId(ServiceUtils.getServiceIdByHandlerName(ATM_WITHDRAWAL_HANDLER, instId));
			// the service runs for the customer on the channel the service variable ATM_CHANNEL_ID names
			serviceBean.setInstId(appBean.getInstId());
			// The variable's text, looked up with "0" as default, is parsed by Long.valueOf, which
			// throws NumberFormatException on non-numeric text.
			serviceBean.setChannelId(Long.valueOf(MobeeMapUtils.getVasVariable(instId, serviceBean.getServiceId(), "ATM_CHANNEL_ID", "0")));
			serviceBean.setDoMobeeCustomer(new DoMobeeCustomer(custObj.getCustId(), custObj.getPrefMobile(), appBean.getInstId(), null,
					custObj.getFirstName(), custObj.getMobeeServicePack().getId(), custObj.getMobeeLanguage().getId(), custObj.getAccountNo()));
			appBean.setChannelRefId(channelRequestId);
			appBean.setGenericServiceBean(serviceBean);
		} else {
			throw new MobeeException("Transaction Failed");
		}
		return appBean;

	}

	private static MobeeTrLog checkAuthCodeExist(String channelReqId, String authCode, Long instId, String host,
			String validMobile, String terminalId, String source) throws MobeeException {

		Long serviceId = ServiceUtils.getServiceIdByHandlerName(ATM_WITHDRAWAL_HANDLER, instId);
		_log.info("channelReqId/instcode/host/source" + channelReqId +
				"/" + instId +
				"/" + host +
				"/" + source);
		MobeeTrLog trLog = AppConfigDbUtils.validateATMTransaction(
				channelReqId, authCode, instId, source, host, validMobile,
				serviceId);
		if (trLog == null)
			throw new MobeeException("Invalid AuthorizationCode for " + validMobile + "/" +
					validMobile);
		else if (trLog.getResponseMsg() == null)
			throw new MobeeException("Transaction is underprocessing,It can't be reversed,Please try again");
		return trLog;

	}

	private static void validateAmount(String amount) throws MobeeException {
		// matches needs the whole string to fit: a nonzero digit, up to six more digits, then two
		// zeros, so 3 to 9 digits; "2500" passes, "250" and "0100" fail.
		if (amount == null || !amount.matches("^[1-9][0-9]{0,6}[0]{2}"))
			throw new MobeeException("Invalid Amount,allowed amount is multiple of 100");

	}

	private static void validateCredentials(String userName, String password)
			throws MobeeException {
		// Accepts only one fixed literal user name and password pair.
		if (!"ATM_USER_PLACEHOLDER".equals(userName) || !"ATM_PASSWORD_PLACEHOLDER".equals(password))
			throw new MobeeException("Invalid UserName/Password");
	}

	/**
	 * Always throws; callers use it to reject an unsupported request type.
	 */
	public static void handleInvalidRequest() throws MobeeException {
		throw new MobeeException("Invalid Request Type");

	}
}
