/*
 * Posts an agro-dealer payment as an ISO 8583 transfer from the account in fromActNo to the
 * agency's trading account, then sends notifications on success. processRequest runs the same
 * checks as the other processors: null reply, missing field 39, then the mapped response code. It
 * sends through processISORequest rather than the multiplexed call. On success it builds the
 * response text, sends the agent an SMS, posts a notification on a background thread, sends the
 * customer an SMS and calls the agent listener. Every helper reads and writes the injected
 * appBean, and logAfterResponse runs in finally whatever the outcome.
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
import com.ixterel.mobee.handlers.AgroPayNotifyHandler;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.MobeeVariableUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;

public class PayAgroDealerProcessor extends AbstractVasProcessor {
	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;
	ISOMsg respMsg;

	public ApplicationBean processRequest() throws TransactionException {

		logger.info("**************PayAgroDealerProcessor ***************");

		try {
			appBean = getCommissionAndLoyality(appBean);
			appBean.setCbBean(new CoreBankingBean(createISOMsg()));
			// Uses processISORequest instead of processISORequestWithMux; the reply is read from
			// the core-banking bean of the returned ApplicationBean.
			respMsg = (ISOMsg) processISORequest(appBean).getCbBean()
					.getResponse();

			if (respMsg == null) {
				appBean.getCbBean().setReversalAllowed(true);
				throw new TransactionException(
						StatusCodes.REQUEST_TIME_OUT.getCode(),
						responseMsg.getTransactionFailMsg(
								StatusCodes.UNSUCCESSFUL.getCode(), appBean),
						appBean);
			}
			if (respMsg.getValue(39) == null) {
				logger.error("No response code from cbs : 39 field value is not sent");
				throw new TransactionException(
						StatusCodes.UNSUCCESSFUL.getCode(),
						responseMsg.getTransactionFailMsg(
								StatusCodes.UNSUCCESSFUL.getCode(), appBean),
						appBean);
			}

			String finalStatus;
			String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(
					appBean.getInstId(), respMsg.getValue(39).toString());
			if (!StatusCodes.SUCCESS.getCode().equals(mobeeCode)) {
				throw new TransactionException(mobeeCode,
						responseMsg.getTransactionFailMsg(mobeeCode, appBean),
						appBean);
			} else {

				appBean.getCbBean().setReversalAllowed(true);
				// finalStatus is built once and reused as the customer SMS text in sendAdvice, so
				// the returned result and the SMS match.
				finalStatus = responseMsg.getAgroDealerFTResp(StatusCodes.SUCCESS,
						appBean);
				appBean.getGenericServiceBean().setResultSet(
						new StringTypeResultSet(finalStatus));
				appBean.getGenericServiceBean().setStatusCode(
						AbstractIOBean.StatusCode.SUCCESS);
				appBean.getGenericServiceBean().setStatusDesc(
						MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));

				// Sending Advice to Benefi
				try {
					// The agent SMS goes first and its failures are only printed, so an alert
					// error cannot turn the approved transfer into a failure response.
					sendAdviceToBenfi();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Returns as soon as the task is queued; the notification reads appBean from
				// another thread, possibly after processRequest has returned.
				notifyCellulant();
				// Runs after sendAdviceToBenfi because both write alertMobile on the shared bean;
				// this order leaves it set to the customer's preferred mobile.
				sendAdvice(finalStatus);
				agentSuccessfulTransactionListner(appBean,	"AGRO",Constants.TrType.Credit);
			}

		} catch (TransactionException tr) {
			throw tr;
		} catch (Exception e) {
			e.printStackTrace();
			throw new TransactionException(
					StatusCodes.FAILED.getCode(),
					responseMsg.getTransactionFailMsg(
							StatusCodes.UNSUCCESSFUL.getCode(), appBean),
					appBean);
		} finally {
			// Runs on success and on every failure, including a null reply, whose
			// NullPointerException is caught inside logAfterResponse.
			logAfterResponse();
		}
		return appBean;
	}
	private ISOMsg createISOMsg() throws ISOException, MobeeException {

		ISOMsg isoMsg = getGenericISO(appBean);
		isoMsg.set(3, "400000");
		// The source account is trimmed before it goes into field 102, while the trading account
		// goes into 103 as stored.
		isoMsg.set(102, appBean.getFromActNo().trim());
		isoMsg.set(103, appBean.getDoMobeeAgency().getTradingAcct());
		return isoMsg;
	}

	private void sendAdvice(String msg) {
		try {
			// Overwrites alertMobile with the customer's preferred mobile before sending; any
			// failure, including a missing customer, is printed and ignored.
			appBean.setAlertMobile(appBean.getMobeeCustomer().getPrefMobile());
			AppBeanFactory
					.getSmsHandler()
					.sendMessage(msg,
							appBean,
							Constants.VasAlert.FUNDS_TRANSFER.getValue());
		} catch (Exception e) {
			e.printStackTrace();
		}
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
	 * Records reply field 44 as the external reference; catching Exception keeps a missing reply
	 * or field from replacing the result or exception of processRequest.
	 */
	private void logAfterResponse() {
		try {
			appBean.getMobeeTrLog().setExternalSysRefId(
					(String) respMsg.getValue(44));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	public void notifyCellulant(){
		// A new single-thread pool is made on each call; shutdown right after execute lets the
		// queued task finish but accepts no more, so the thread ends once the notification is
		// done.
		ExecutorService execService = Executors.newFixedThreadPool(1);
		execService.execute(new Runnable(){
			public void run(){
				try{
					AgroPayNotifyHandler postPay = new AgroPayNotifyHandler();
					// Passes the agent's mobile, the customer mobile, amount, customer reference,
					// trading account, a fixed code and a per-service, per-institution setting;
					// errors are printed and logged at info level.
					postPay.notifyCellulant(appBean.getDoMobeeAgency().getDoMobeeAgent().getPrefMobile(),appBean.getCustMobile(),appBean.getAmount(),
					appBean.getCustTransactionRef(),
					appBean.getDoMobeeAgency().getTradingAcct(),
					"107",MobeeVariableUtils.getCellulantPostPay(appBean.getGenericServiceBean().getServiceId(),
							(appBean.getInstId())));
				}catch(Exception ex){
					ex.printStackTrace();
					logger.info(ex.getMessage());
				}
			}
		});
		execService.shutdown();
	}

	private void sendAdviceToBenfi() throws ISOException,
			MobeeException {
		String benfiMsg;
		// Sets alertMobile to the agent's preferred mobile and sends text built with the
		// BENFI_ALERT status; exceptions reach the try block around the call in processRequest.
		appBean.setAlertMobile(appBean.getDoMobeeAgency().getDoMobeeAgent()
				.getPrefMobile());
		benfiMsg = responseMsg.getAgroDealerFTResp(
				StatusCodes.BENFI_ALERT, appBean);
		AppBeanFactory
				.getSmsHandler()
				.sendMessage(benfiMsg, appBean,
						Constants.VasAlert.FUNDS_TRANSFER.getValue());
	}
}
