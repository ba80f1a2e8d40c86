/*
 * Performs an own-account transfer toward M-Pesa through core banking. processRequest builds an
 * ISO 8583 message, sends it with processISORequest and translates field 39 into a status code. On
 * success it records the transfer for MTS and sends an SMS alert. The reply is kept in the respMsg
 * field so that logAfterResponse, run in the finally block, can copy field 44 into the transaction
 * log's external reference. Alert failures are only logged, while every other failure ends in a
 * TransactionException.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.CoreBankingBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;

public class MpesaFundsOwnTransferProcessor extends AbstractVasProcessor {

	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;
	ISOMsg respMsg;

	public ApplicationBean processRequest() throws TransactionException {
		logger.info("**************MpesaMoneyOwnTransferProcessor ***************");
		try {
			appBean = getCommissionAndLoyality(appBean);
			appBean.setCbBean(new CoreBankingBean(createISOMsg()));
			respMsg = (ISOMsg) processISORequest(appBean).getCbBean().getResponse();
			if (respMsg == null) {
				// When there is no reply, the transfer is marked reversible and REQUEST_TIME_OUT
				// is thrown with an UNSUCCESSFUL message.
				appBean.getCbBean().setReversalAllowed(true);
				throw new TransactionException(StatusCodes.REQUEST_TIME_OUT.getCode(),
						responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
			}
			if (respMsg.getValue(39) == null) {
				logger.error("No response code from cbs : 39 field value is not sent");
				throw new TransactionException(StatusCodes.UNSUCCESSFUL.getCode(),
						responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
			}
			// Field 39 is mapped per institution; any result other than SUCCESS's code is thrown
			// as that code with its own failure message.
			String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(appBean.getInstId(),
					respMsg.getValue(39).toString());
			if (!StatusCodes.SUCCESS.getCode().equals(mobeeCode)) {
				throw new TransactionException(mobeeCode, responseMsg.getTransactionFailMsg(mobeeCode, appBean),
						appBean);
			}
			getBalanceAfterTransaction(respMsg, appBean, responseMsg);
			appBean.getCbBean().setReversalAllowed(true);
			appBean.getGenericServiceBean().setResultSet(
					new StringTypeResultSet(responseMsg.getFundsTransferRespWithBalance(StatusCodes.SUCCESS, appBean)));
			appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
			// The status code is SUCCESS, but the description is that of SENT_TO_MPESA.
			appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SENT_TO_MPESA));
			appBean.setAlertMobile(appBean.getMobeeCustomer().getPrefMobile());
			// Field 44 is stored as the FT number; if this call throws, the generic catch reports
			// FAILED even though the result set is already filled.
			sendTransactionToMTS(StatusCodes.SENT_TO_MPESA.name(), (String) respMsg.getValue(44));

			try {
				String alertMsg = responseMsg.getFundsTransferRespWithBalance(StatusCodes.ALERT_TO_SENDER, appBean);
				AppBeanFactory.getSmsHandler().sendMessage(alertMsg, appBean,
						Constants.VasAlert.MPESA_TRANSFER.getValue());
			} catch (Exception any) {
				logger.info("Error in Sending Alerts : " + any.getMessage());
				logger.error("Error in sending SMS alerts for Mpesa ", any.getCause());
			}
		} catch (TransactionException tr) {
			// Rethrown as is, so the timeout and mapped codes reach the caller instead of FAILED.
			throw tr;
		} catch (Exception e) {
			throw new TransactionException(StatusCodes.FAILED.getCode(),
					responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
		} finally {
			logAfterResponse();
		}
		return appBean;
	}

	private void sendTransactionToMTS(String status, String ftNumber) throws Exception {
		AppBeanFactory.getMobeeMtsTransctionHandler().persistMTSTransction(appBean, status, ftNumber);
	}

	private ISOMsg createISOMsg() throws ISOException, MobeeException {
		ISOMsg isoMsg = getGenericISO(appBean);
		isoMsg.set(2, appBean.getCustMobile());
		// Field 46 reads "MPESA B R" for beneficiary B and reference R; fields 3 and 58 are fixed
		// values.
		isoMsg.set(3, "420000");
		isoMsg.set(46, "MPESA " + appBean.getBenfiMobileOrAcct() + " " + appBean.getCustTransactionRef());
		isoMsg.set(102, appBean.getFromActNo());
		isoMsg.set(103, appBean.getToAcctNo());
		isoMsg.set(55, appBean.getBenfiMobileOrAcct());
		isoMsg.set(58, "10500001");
		return isoMsg;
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
		try {
			// When there is no reply, respMsg is null, so this throws and the error is only
			// printed, leaving the exception from processRequest to propagate.
			appBean.getMobeeTrLog().setExternalSysRefId((String) respMsg.getValue(44));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
