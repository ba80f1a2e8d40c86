/*
 * Posts an agency cash deposit to core banking as one ISO 8583 request and, on success, fills the
 * generic service bean with the reply text and sends SMS alerts. The three setters must be called
 * before processRequest. processRequest first runs commission processing, then createISOMsg builds
 * the message from the commission figures that step left on the application bean. It sends the
 * message and checks field 39 of the reply. Failures surface as TransactionException, and the
 * finally block always calls logAfterResponse to copy the reply reference and commission figures
 * into the transaction log.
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
import com.ixterel.mobee.utils.MobeeISOUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;

public class AgencyCashDepositProcessor extends AbstractVasProcessor {

	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;
	/**
	 * Core banking reply, kept as a field so logAfterResponse in the finally block can read field
	 * 44 from it; it stays null when no reply was received.
	 */
	ISOMsg respMsg;

	public ApplicationBean processRequest() throws TransactionException {

		logger.info("**************AgencyCashDepositProcessor ***************");
		
		try {

			// Must run before createISOMsg, which reads the total and agent commission from the
			// bean returned here.
			this.appBean = processCommission(appBean);

			appBean.setCbBean(new CoreBankingBean(createISOMsg()));

			respMsg = (ISOMsg) processISORequest(appBean).getCbBean()
					.getResponse();

			// A missing reply is reported as REQUEST_TIME_OUT, with the core banking leg marked
			// reversible first; the message text still uses the UNSUCCESSFUL code.
			if (respMsg == null) {
				appBean.getCbBean().setReversalAllowed(true);
				throw new TransactionException(
						StatusCodes.REQUEST_TIME_OUT.getCode(), responseMsg
								.getTransactionFailMsg(
										StatusCodes.UNSUCCESSFUL.getCode(),
										appBean), appBean);
			} else {
				if (respMsg.getValue(39) == null) {
					logger.error("No response code from cbs : 39 field value is not sent");
					throw new TransactionException(
							StatusCodes.UNSUCCESSFUL.getCode(), responseMsg
									.getTransactionFailMsg(
											StatusCodes.UNSUCCESSFUL.getCode(),
											appBean), appBean);
				}
				// Translates the core banking response code into the internal code for this
				// institution; any result other than the SUCCESS code is thrown with that same
				// code, so the caller sees the mapped reason.
				String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(
						appBean.getInstId(), respMsg.getValue(39).toString());
				if (!StatusCodes.SUCCESS.getCode().equals(mobeeCode)) {
					throw new TransactionException(mobeeCode, responseMsg
							.getTransactionFailMsg(mobeeCode, appBean), appBean);
				}
			}
			appBean.getCbBean().setReversalAllowed(true);
			String tempMsg = responseMsg.getFundsTransferResp(
					StatusCodes.SUCCESS, appBean);
			appBean.getGenericServiceBean().setResultSet(
					new StringTypeResultSet(tempMsg));
			appBean.getGenericServiceBean().setStatusCode(
					AbstractIOBean.StatusCode.SUCCESS);
			appBean.getGenericServiceBean().setStatusDesc(
					MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));

			// Alert failures are caught inside sendAlerts, so the deposit still succeeds if an SMS
			// cannot be sent.
			sendAlerts();
			
			this.agentSuccessfulTransactionListner(appBean,
                   Constants.VasAlert.CASH_DEPOSIT.getValue(), Constants.TrType.Debit);
		} catch (TransactionException tr) {
			// TransactionExceptions from the checks above pass through unchanged; any other
			// exception is printed and replaced by a FAILED code.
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
		return this.appBean;
	}

	private ISOMsg createISOMsg() throws ISOException, MobeeException {
		ISOMsg isoMsg = getGenericISO(appBean);
		isoMsg.set(3, "820000");
		// Field 34 carries the agency commission account and field 28 the total commission; both
		// amounts here are formatted with the institution's configured number of decimals.
		isoMsg.set(34, appBean.getDoMobeeAgency().getCommisionAcct());
		isoMsg.set(
				28,
				MobeeISOUtils.getISOCommissionAmount(
						appBean.getCommissionAmount(),
						MobeeMapUtils.getDecimal(appBean.getInstId())));

		isoMsg.set(
				30,
				MobeeISOUtils.getISOCommissionAmount(appBean
						.getDoMobeeAgency().getAgentCommission(),
						MobeeMapUtils.getDecimal(appBean.getInstId()))); //
																			// Credit
																			// Agent
																			// Commission

		// Narration1 NARRATION that uniquely identifies the payment/transfer
		// transaction.
		isoMsg.set(46, appBean.getGenericServiceBean().getCustomerId());

		// Narration2 Here this will hold Agent Code
		isoMsg.set(47, appBean.getDoMobeeAgency().getAgencyCode());

		isoMsg.set(66, "1");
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

	private void logAfterResponse() {

		try {
			// If respMsg is still null because the request failed before a reply arrived, the
			// resulting exception is caught below and the commission fields after it are not
			// logged either.
			appBean.getMobeeTrLog().setExternalSysRefId(
					(String) respMsg.getValue(44));
			appBean.getMobeeTrLog().setAgentCommAccount(
					appBean.getDoMobeeAgency().getCommisionAcct());
			appBean.getMobeeTrLog().setAgentCommission(
					appBean.getDoMobeeAgency().getAgentCommission());
			appBean.getMobeeTrLog().setTotalCommission(
					appBean.getCommissionAmount());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void sendAlerts() {
		try {

			// Both texts come from the same builder: the SUCCESS variant goes to the agent's
			// preferred mobile and the ALERT_TO_TOCUSTOMER variant to the deposit alert mobile,
			// both under the CASH_DEPOSIT module.
			String agentAlertMsg = responseMsg.getAgencyDepositResp(
					StatusCodes.SUCCESS, appBean);
			String custAlertMsg  =responseMsg.getAgencyDepositResp(
					StatusCodes.ALERT_TO_TOCUSTOMER, appBean);
			
			AppBeanFactory.getSmsHandler().sendMessage(appBean.getDoMobeeAgency().getDoMobeeAgent().getPrefMobile(), agentAlertMsg, 
					appBean.getCustTransactionRef(), Constants.VasAlert.CASH_DEPOSIT.getValue(), appBean.getLangId(), appBean.getInstId());
			
			AppBeanFactory.getSmsHandler().sendMessage(appBean.getCashDepositAlertMobile(), custAlertMsg, 
					appBean.getCustTransactionRef(), Constants.VasAlert.CASH_DEPOSIT.getValue(), appBean.getLangId(), appBean.getInstId());
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
