/*
 * Debits a customer account through core banking for a mobile-money transfer and then hands the
 * transfer to the mobile-money manager. processRequest builds the request with createISOMsg and
 * sends it with processISORequest. It maps reply field 39 to an internal code, throws on any
 * non-success code, and on success sets the result and status to SUCCESS. It then calls
 * callMpesaRobot and sends SMS alerts to sender and beneficiary. Setters must be called first, and
 * respMsg is held in a field so logAfterResponse can copy field 44 into the transaction log.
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

public class MpesaMoneyTransferProcessor extends AbstractVasProcessor {
	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;
	ISOMsg respMsg;

	public ApplicationBean processRequest() throws TransactionException {
		logger.info("**************MpesaMoneyTransferProcessor ***************");
		try {
			appBean = getCommissionAndLoyality(appBean);
			
			appBean.setCbBean(new CoreBankingBean(createISOMsg()));
			respMsg = (ISOMsg) processISORequest(appBean).getCbBean()
					.getResponse();
			// A null reply counts as a timeout, with reversal flagged as allowed.
			if (respMsg == null) {
				appBean.getCbBean().setReversalAllowed(true);
				throw new TransactionException(
						StatusCodes.REQUEST_TIME_OUT.getCode(),
						responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL
								.getCode(), appBean), appBean);
			}

			if (respMsg.getValue(39) == null) {
				logger.error("No response code from cbs : 39 field value is not sent");
				throw new TransactionException(
						StatusCodes.UNSUCCESSFUL.getCode(),
						responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL
								.getCode(), appBean), appBean);
			}
			String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(appBean.getInstId(),respMsg.getValue(39).toString());
					
			if (!StatusCodes.SUCCESS.getCode().equals(mobeeCode)) {

				throw new TransactionException(mobeeCode,
						responseMsg.getTransactionFailMsg(mobeeCode, appBean),
						appBean);
			}
			getBalanceAfterTransaction(respMsg, appBean, responseMsg);
			// Reversal is flagged before the hand-off below, so it is already set if
			// callMpesaRobot then fails.
			appBean.getCbBean().setReversalAllowed(true);
			appBean.getGenericServiceBean().setResultSet(
					new StringTypeResultSet(responseMsg
							.getFundsTransferResp(StatusCodes.SUCCESS, appBean)));
			appBean.getGenericServiceBean().setStatusCode(
					AbstractIOBean.StatusCode.SUCCESS);
			appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
			appBean.setAlertMobile(appBean.getMobeeCustomer().getPrefMobile());

			// Sits outside the alert try block; its failure goes to the outer catch and is
			// reported as FAILED, although the debit was approved.
			callMpesaRobot();
			try {
				
				logger.info("ALEX::sending alerts to....customer Mobile:"+appBean.getAlertMobile()+" benfi:"+appBean.getDoAirtime().getBenfiMobile());
				
				String alertMsg=responseMsg.getFundsTransferResp(StatusCodes.ALERT_TO_SENDER,appBean);
				AppBeanFactory.getSmsHandler().sendMessage(alertMsg, appBean,
						Constants.VasAlert.MPESA_TRANSFER.getValue());
				String benfiMsg=responseMsg.getFundsTransferResp(StatusCodes.MPESA_BENFI_ALERT, appBean);
				String bnenfiNumber=appBean.getDoAirtime().getBenfiMobile();
				ApplicationBean bean=new ApplicationBean();
				// bean aliases appBean, so appBean's alert mobile ends as the beneficiary number.
				bean=appBean;
				bean.setAlertMobile(bnenfiNumber);
				AppBeanFactory.getSmsHandler().sendMessage(benfiMsg, bean,
						Constants.VasAlert.MPESA_TRANSFER.getValue());
			} catch (Exception any) {

				any.printStackTrace();
			 
			} 
		} catch (TransactionException tr) {
			throw tr;
		} catch (Exception e) {
			e.printStackTrace();
			throw new TransactionException(StatusCodes.FAILED.getCode(),
					responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL
							.getCode(), appBean), appBean);
		} finally {
			logAfterResponse();
		}
		return appBean;
	}

	/**
	 * Any exception from createMpesaTransaction is printed and rethrown as a MobeeException
	 * carrying MPESA_CALL_FAILED.
	 */
	private void callMpesaRobot() throws MobeeException {
		try {
			AppBeanFactory.getMpesaManager().createMpesaTransaction(appBean);
		} catch (Exception e) {

			e.printStackTrace();
			throw new MobeeException(StatusCodes.MPESA_CALL_FAILED.getCode(),
					"mpesa call failed");
		}
	}

	/**
	 * Unlike the dual transfer request, it sets no mobile in field 2 and no fields 55 or 58, only
	 * the narration and the two account numbers.
	 */
	private ISOMsg createISOMsg() throws ISOException, MobeeException {
		ISOMsg isoMsg = getGenericISO(appBean);
		isoMsg.set(3, "420000");
		isoMsg.set(46, "MPESA " + appBean.getBenfiMobileOrAcct() + " "
				+ appBean.getCustTransactionRef());
		isoMsg.set(102, appBean.getFromActNo());
		isoMsg.set(103, appBean.getToAcctNo());
		
		return isoMsg;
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
	
	/**
	 * Catches the NullPointerException raised when no reply arrived, so the original failure still
	 * propagates.
	 */
	private void logAfterResponse() {
	try {
		appBean.getMobeeTrLog().setExternalSysRefId((String) respMsg.getValue(44));
	} catch (Exception e) {
		
		e.printStackTrace();
	}
	}

}
