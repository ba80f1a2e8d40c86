/*
 * Completes a cash withdrawal at an ATM against a stored mobee cash record, through the core
 * banking system over jPOS ISO 8583. processRequest builds a short message from getGenericISO,
 * sends it with processISORequest and maps reply field 39 per institution, throwing a
 * TransactionException for anything but SUCCESS. On success it saves the amount on the transaction
 * log, sets the funds transfer reply, closes the cash record as a customer ATM cash-out and sends
 * an SMS alert. The finally block fills the log from the cash record and from the log of the
 * transaction that started it.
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
import com.ixterel.mobee.persist.entity.MobeeTrLog;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;

public class CashWithdrawalFromAtmProcessor extends AbstractVasProcessor {
	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;
	// Response from CBS
	ISOMsg respMsg;

	@Override
	public ApplicationBean processRequest() throws TransactionException {
		logger.info("**************CashWithdrawalFromAtmProcessor ***************");
		try {
			// No commission step runs before this request is built.
			appBean.setCbBean(new CoreBankingBean(createISOMsg()));
			respMsg = (ISOMsg) processISORequest(appBean).getCbBean()
					.getResponse();
			// A missing reply counts as a time-out, and the reversal flag travels on the bean
			// inside the exception.
			if (respMsg == null) {
				// Time out request will be reversed.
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
						responseMsg
								.getTransactionFailMsg(
										StatusCodes.UNSUCCESSFUL.getCode(),
										appBean), appBean);
			}
			String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(appBean
					.getInstId(), respMsg.getValue(39).toString());

			if (!StatusCodes.SUCCESS.getCode().equals(mobeeCode)) {
				throw new TransactionException(mobeeCode, responseMsg
						.getTransactionFailMsg(mobeeCode, appBean), appBean);
			}

			appBean.getCbBean().setReversalAllowed(true);
			// The amount is merged to storage here, before the reply text and cash closing, so it
			// is saved even if a later step throws.
			MobeeTrLog trLog = appBean.getMobeeTrLog();
			trLog.setTransactionAmount(appBean.getAmount());
			AppBeanFactory.getMobeeTrLogHome().merge(trLog);
			String tempMsg = responseMsg.getFundsTransferResp(
					StatusCodes.SUCCESS, appBean);
			appBean.getGenericServiceBean().setResultSet(
					new StringTypeResultSet(tempMsg));
			appBean.getGenericServiceBean().setStatusCode(
					AbstractIOBean.StatusCode.SUCCESS);
			appBean.getGenericServiceBean().setStatusDesc(
					MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
			// Runs after the status is set; if it throws, the generic catch reports FAILED and no
			// alert is sent.
			AppBeanFactory.getECashManager().closeMobeeCash(appBean,
					Constants.CashOutType.CUSTOMER_ATM.name());
			sendAlerts();
		} catch (TransactionException tr) {
			// Thrown earlier
			throw tr;

		} catch (Exception e) {
			e.printStackTrace();
			throw new TransactionException(StatusCodes.FAILED.getCode(),
					responseMsg.getTransactionFailMsg(
							StatusCodes.UNSUCCESSFUL.getCode(), appBean),
					appBean);
		} finally {
			logAfterResponse();
		}
		return appBean;
	}

	private ISOMsg createISOMsg() throws ISOException, MobeeException {
		ISOMsg isoMsg = getGenericISO(appBean);
		isoMsg.set(3, "400000");
		isoMsg.set(102, appBean.getFromActNo().trim());
		isoMsg.set(103, appBean.getToAcctNo().trim());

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
	 * One catch wraps every step, so a missing reply, cash record or starting log is printed and
	 * does not replace the exception processRequest is throwing; any step after a failing one is
	 * skipped.
	 */
	private void logAfterResponse() {
		try {
			appBean.getMobeeTrLog().setExternalSysRefId(
					(String) respMsg.getValue(44));
			appBean.getMobeeTrLog().setTransactionAmount(
					appBean.getDoMobeeCash().getMobeeCash().getAmount());
			appBean.getMobeeTrLog().setBenfiMobile(
					appBean.getDoMobeeCash().getMobeeCash().getSenderMobile());
			// The log of the transaction that started the cash record supplies the external
			// reference, replacing the field 44 value set above, and the currency code.
			MobeeTrLog previousLog = AppBeanFactory.getMobeeTrLogHome()
					.findById(
							appBean.getDoMobeeCash().getMobeeCash()
									.getStartTrId());
			appBean.getMobeeTrLog().setExternalSysRefId(
					previousLog.getExternalSysRefId());
			appBean.getMobeeTrLog()
					.setCurrencyCode(previousLog.getCurrencyCode());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Alerts the sender mobile of the cash record by SMS; failures are printed and swallowed so a
	 * completed withdrawal is not reported as failed.
	 */
	private void sendAlerts() {
		try {
			String custAlertMsg = responseMsg.getAgencyTransactionResp(
					StatusCodes.SENDER_NON_CUST_CASH_WITHDRAW_AT_AGENT_ALERT,
					appBean);
			appBean.getDoMobeeAgency().getDoMobeeAgent().getPrefMobile();
			AppBeanFactory.getSmsHandler().sendMessage(
					appBean.getDoMobeeCash().getMobeeCash().getSenderMobile(),
					custAlertMsg, appBean.getCustTransactionRef(),
					Constants.VasAlert.CUST_ATM_WITH_DRAWAL.getValue(),
					appBean.getLangId(), appBean.getInstId());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
