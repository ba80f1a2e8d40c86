/*
 * Completes a customer cash withdrawal at an agency by closing the pending cash record through the
 * e-cash manager, then filling the generic service bean, notifying the agent listener and sending
 * SMS alerts. processRequest needs the three setters called first. In a finally block,
 * logAfterResponse always copies the amount, mobile and commission data into the transaction log,
 * taking the commission figures from the log of the transaction that started the cash record.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeTrLog;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import org.slf4j.Logger;

public class AgencyCashWithdrawalProcessor extends AbstractVasProcessor {

	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;

	public ApplicationBean processRequest() throws TransactionException {

		logger.info("**************AgencyCashWithdrawalProcessor ***************");
		
		try {
			this.appBean = processCommission(appBean);

			// Closes the cash record as an AGENCY end user; the amount and sender mobile that
			// logging and alerts read later come from the bean's cash data.
			AppBeanFactory.getECashManager().closeMobeeCash(appBean,
					Constants.EndUserType.AGENCY.name());

			appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
			appBean.getGenericServiceBean().setStatusDesc(
					MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
			appBean.getGenericServiceBean().setResultSet(
					new StringTypeResultSet(responseMsg
							.getAgencyTransactionResp(StatusCodes.SUCCESS,
									appBean)));

			this.agentSuccessfulTransactionListner(appBean,
					Constants.VasAlert.CUST_WITHDRAW_AGENT.getValue(), Constants.TrType.Credit);
			
			sendAlerts();
			
		} catch (Exception e) {
			// Every exception, including a TransactionException from the steps above, is printed
			// and rethrown with the FAILED code.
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
			this.appBean.getMobeeTrLog().setTransactionAmount(
					appBean.getDoMobeeCash().getMobeeCash().getAmount());
			this.appBean.getMobeeTrLog().setCustMobileno(
					appBean.getDoMobeeCash().getMobeeCash().getSenderMobile());
			// The start transaction's log supplies the commission account, commission amounts,
			// external reference and currency, so this log carries the same figures as the one
			// that opened the cash; any exception here stops the remaining copies and is only
			// printed.
			MobeeTrLog previousLog = AppBeanFactory.getMobeeTrLogHome()
					.findById(
							appBean.getDoMobeeCash().getMobeeCash()
									.getStartTrId());
			appBean.getMobeeTrLog().setAgentCommAccount(
					previousLog.getAgentCommAccount());
			this.appBean.getMobeeTrLog().setAgentCommission(
					previousLog.getAgentCommission());
			
			this.appBean.getMobeeTrLog().setTotalCommission(
					previousLog.getTotalCommission());
			this.appBean.getMobeeTrLog().setExternalSysRefId(previousLog.getExternalSysRefId());
			this.appBean.getMobeeTrLog().setCurrencyCode(previousLog.getCurrencyCode());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void sendAlerts() {
		try {

			// The agent gets the SUCCESS text and the sender mobile on the cash record gets the
			// CUST_CASH_WITHDRAW_AT_AGENT_ALERT text; failures are printed, never thrown, so they
			// cannot fail the withdrawal.
			String agentAlertMsg = responseMsg.getAgencyTransactionResp(StatusCodes.SUCCESS, appBean);
			String custAlertMsg  =responseMsg.getAgencyTransactionResp(StatusCodes.CUST_CASH_WITHDRAW_AT_AGENT_ALERT, appBean);
			
			appBean.getDoMobeeAgency().getDoMobeeAgent().getPrefMobile();
			
			AppBeanFactory.getSmsHandler().sendMessage(appBean.getDoMobeeAgency().getDoMobeeAgent().getPrefMobile(), agentAlertMsg, 
					appBean.getCustTransactionRef(), Constants.VasAlert.CUST_WITHDRAW_AGENT.getValue(), appBean.getLangId(), appBean.getInstId());
			
			AppBeanFactory.getSmsHandler().sendMessage(appBean.getDoMobeeCash().getMobeeCash().getSenderMobile(), custAlertMsg, 
					appBean.getCustTransactionRef(), Constants.VasAlert.CUST_WITHDRAW_AGENT.getValue(), appBean.getLangId(), appBean.getInstId());
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
