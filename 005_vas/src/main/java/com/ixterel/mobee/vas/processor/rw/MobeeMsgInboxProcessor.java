/*
 * Delivers an inbox message. logAndProcessInboxMsg first sends it by email through the SMS
 * handler, then saves a MobeeInboxMsg record. The record holds the customer details, message text,
 * institution, transaction reference and the id returned by the mail call. processRequest then
 * sets SUCCESS and a generic response text on the generic service bean. Because the mail goes out
 * before the record is persisted, a persist failure leaves a sent mail with no stored record.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeInboxMsg;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import org.slf4j.Logger;

public class MobeeMsgInboxProcessor extends AbstractVasProcessor {
	private static String INBOX_MESSAGE = "INBOX_MESSAGE";

	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;

	public ApplicationBean processRequest() throws TransactionException {
		logger.info("**********************MobeeMsgInboxProcessor********************");
		try {
			appBean = getCommissionAndLoyality(appBean);
			logAndProcessInboxMsg();
			appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
			appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
			appBean.getGenericServiceBean()
					.setResultSet(
							new StringTypeResultSet(responseMsg.getGenericRespMsg(StatusCodes.SUCCESS, appBean)));
		} catch (Exception e) {
			e.printStackTrace();
			throw new TransactionException(StatusCodes.FAILED.getCode(),
					responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
		}
		return appBean;
	}

	private void logAndProcessInboxMsg() throws TransactionException{

		try {
			// The first two arguments are the transaction log's third and fourth request
			// parameters, and the institution id comes from the customer's institution rather than
			// from appBean.getInstId.
			Long mailId = AppBeanFactory.getSmsHandler().sendEMail(appBean.getMobeeTrLog().getReqParam3(), appBean.getMobeeTrLog().getReqParam4(),
					appBean.getInboxMsg(), null, appBean.getMobeeCustomer().getMobeeInstitution().getId(),false,INBOX_MESSAGE);
			MobeeInboxMsg inbox = new MobeeInboxMsg();
			inbox.setCustMobileNo(appBean.getCustMobile());
			inbox.setCustName(appBean.getCustName());
			inbox.setCustId(appBean.getMobeeCustomer().getCustId());
			inbox.setInboxMessage(appBean.getInboxMsg());
			// The record is stored with status false and description SENT MAIL; mailNotifyId ties
			// it to the mail sent above.
			inbox.setStatus(false);
			inbox.setStatusDesc("SENT MAIL");
			inbox.setRequestedOn(AppConfigDbUtils.getCurrentDate());
			inbox.setMobeeInstitution(appBean.getInstId());
			inbox.setTrRefNo(appBean.getCustTransactionRef());
			inbox.setMailNotifyId(mailId);
			AppBeanFactory.getMobeeInboxMsgHome().persist(inbox);
		}catch(Exception e) {

			// Any failure in this method, including one in sendEMail, becomes an UNSUCCESSFUL
			// TransactionException, which processRequest's catch wraps again with the same code
			// and message.
			throw new TransactionException(StatusCodes.FAILED.getCode(),
					responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
		}
		

	}

	@Override
	public void setApplicationBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	@Override
	public void setLog(Logger logger) {
		this.logger = logger;
	}

	@Override
	public void setResponseMessageCreator(ResponseMessage responseMsg) {
		this.responseMsg = responseMsg;
	}

	private void logAfterResponse() {

	}
}
