/*
 * Records a farmer account-opening request as a row in the offline transaction log and reports
 * success to the caller. The request is not completed at this point. processRequest applies
 * commission and loyalty, persists the row through saveRequestInOffline, and fills the generic
 * service bean with a SUCCESS status and a text result. When the beneficiary-alert setting for the
 * institution and service is on, it also sends an SMS and triggers loyalty through sendAdvice. The
 * setters must be called first, since every step reads the injected fields, and any exception
 * becomes a FAILED TransactionException.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.OfflineServiceBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeOfflineTrLog;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.MobeeVariableUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import org.slf4j.Logger;

public class OpenFarmerAccountProcessor extends AbstractVasProcessor {

	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;

	public ApplicationBean processRequest() throws TransactionException {
		logger.info("**********************OpenFarmerAccountProcessor********************");
		try {
			appBean = getCommissionAndLoyality(appBean);
			saveRequestInOffline();
			appBean.getGenericServiceBean().setStatusCode(
					AbstractIOBean.StatusCode.SUCCESS);
			appBean.getGenericServiceBean().setStatusDesc(
					MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
			appBean.getGenericServiceBean().setResultSet(
					new StringTypeResultSet(responseMsg
							.getOpenMbenkiRequestResp(StatusCodes.SUCCESS,
									appBean)));
			// The setting is read as text; Boolean.valueOf is true only for "true" in any letter
			// case, so null or any other value skips the alert.
			if (Boolean.valueOf(MobeeVariableUtils.getBenfiAlertEnable(
					appBean.getInstId(), appBean.getGenericServiceBean()
							.getServiceId()))) {// if benefi alert enable
				String invitedMsg = responseMsg
						.getOpenMbenkiRequestResp(
								StatusCodes.INVITE_FRIEND_WELCOME, appBean);
				sendAdvice(invitedMsg);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A failure after the row is persisted, such as while sending the alert, still ends as
			// FAILED, and the saved offline row remains.
			throw new TransactionException(
					StatusCodes.FAILED.getCode(),
					responseMsg.getTransactionFailMsg(
							StatusCodes.UNSUCCESSFUL.getCode(), appBean),
					appBean);
		}
		return appBean;
	}

	private void logAfterResponse() {

	}

	private void saveRequestInOffline() {

		try {
			// The target account number is stored as the mobile number, reqParam3 and reqParam4
			// copy request parameters 1 and 2, reqParam5 is TRUE with request type STAFF, and
			// reqParam9 holds the FARMER_DSR account type id.
			MobeeOfflineTrLog trLog = new MobeeOfflineTrLog();
			trLog.setServiceId(appBean.getGenericServiceBean().getServiceId());
			trLog.setCustMobileno(appBean.getCustMobile());
			trLog.setMobileNumber(appBean.getToAcctNo());
			trLog.setInstId(appBean.getInstId());
			trLog.setReqParam3(appBean.getReqParam1());
			trLog.setReqParam4(appBean.getReqParam2());
			trLog.setReqParam5("TRUE");
			trLog.setReqParam6(Constants.MbenkiRequestType.STAFF.getType());
			trLog.setRequestedOn(AppConfigDbUtils.getCurrentDate());
			trLog.setChannelId(appBean.getGenericServiceBean().getChannelId());
			trLog.setTransactionRefId(appBean.getCustTransactionRef());
			// reqParam2 must be numeric text: "3" gives telco id 3, while null or non-numeric text
			// throws before persist, failing the whole request.
			trLog.setTelcoId(Long.valueOf(appBean.getReqParam2()));
			trLog.setProcessRetryCount(0L);
			trLog.setOperName(OfflineServiceBean.Action.FARMER.name());
			trLog.setReqParam9(String
					.valueOf(Constants.AgroAcctTypeId.FARMER_DSR.getTypeId()));

			AppBeanFactory.getMobeeOfflineTrLogHome().persist(trLog);
		} catch (Exception e) {
			// The exception is rethrown unchanged; processRequest turns it into FAILED.
			throw e;
		}
	}

	private void sendAdvice(String invitedMsg) {
		// The SMS goes only when the customer has a preferred mobile, but it is addressed to the
		// target account number; loyalty is sent in both cases, possibly with a null mobile.
		if (appBean.getMobeeCustomer().getPrefMobile() != null) {
			appBean.setAlertMobile(appBean.getToAcctNo());
			AppBeanFactory.getSmsHandler().sendMessage(invitedMsg, appBean,
					"MGrow-Farmer");
		}
		sendLoyalty(appBean, appBean.getMobeeCustomer().getPrefMobile());
	}

	public void setApplicationBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	public void setLog(Logger logger) {
		this.logger = logger;
	}

	public void setResponseMessageCreator(ResponseMessage responseMsg) {
		this.responseMsg = responseMsg;
	}

}
