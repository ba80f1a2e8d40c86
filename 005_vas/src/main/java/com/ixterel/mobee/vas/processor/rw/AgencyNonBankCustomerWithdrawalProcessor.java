/*
 * Completes an agency cash withdrawal for a non-bank customer against a cash record that was
 * started earlier and is held on the application bean. processRequest copies that record's
 * commissions, builds an ISO 8583 request in createISOMsg and sends it through processISORequest.
 * It then maps the reply's field 39 to an internal status code. Only on success does it save the
 * amount, build the reply text, close the cash record, notify the agent listener and send SMS
 * alerts. The setters must run first, because every method reads the bean and the message creator
 * from fields.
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
import com.ixterel.mobee.utils.MobeeISOUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.MobeeVariableUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;

public class AgencyNonBankCustomerWithdrawalProcessor extends
		AbstractVasProcessor {

	/**
	 * These three fields are injected through the setters before processRequest runs; nothing here
	 * checks them for null.
	 */
	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;
	/**
	 * Stored by processRequest and read again by logAfterResponse in finally; it stays null when
	 * no reply arrived.
	 */
	ISOMsg respMsg ;
	@Override
	public ApplicationBean processRequest() throws TransactionException {
		logger.info("**************AgencyNonBankCustomerWithdrawalProcessor ***************");
		try {
			appBean.setCommissionAmount(appBean.getDoMobeeCash().getMobeeCash().getTotalCommission());
			// The agent commission must be copied onto the agency before createISOMsg runs,
			// because field 30 of the request is built from it.
			appBean.getDoMobeeAgency().setAgentCommission(appBean.getDoMobeeCash().getMobeeCash().getAgentCommission());
			appBean.setCbBean(new CoreBankingBean(createISOMsg()));
			respMsg = (ISOMsg) processISORequest(appBean)
					.getCbBean().getResponse();
			if (respMsg == null) {
				// A missing reply counts as a timeout, and reversal is allowed here just as it is
				// on success.
				appBean.getCbBean().setReversalAllowed(true);
				throw new TransactionException(
						StatusCodes.REQUEST_TIME_OUT.getCode(),
						responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean),appBean);
			} else {
				if (respMsg.getValue(39) == null) {
					logger.error("No response code from cbs : 39 field value is not sent");
					throw new TransactionException(
							StatusCodes.UNSUCCESSFUL.getCode(),
							responseMsg.getTransactionFailMsg(
									StatusCodes.UNSUCCESSFUL.getCode(), appBean),appBean);
				} else {
					// Field 39 is translated through the institution's code map, and any mapped
					// value other than SUCCESS is thrown with that code.
					String mobeeCode = MobeeMapUtils
							.getMobeeCodeByCbsCode(appBean.getInstId(), respMsg
									.getValue(39).toString());
					if (!(StatusCodes.SUCCESS.getCode().equals(mobeeCode))) {
						throw new TransactionException(mobeeCode,
								responseMsg.getTransactionFailMsg(mobeeCode,
										appBean),appBean);
					}
					appBean.getCbBean().setReversalAllowed(true);
					
					//update datatable
					MobeeTrLog trLog =appBean.getMobeeTrLog();
					// The log row is merged with the bean's amount; logAfterResponse later
					// overwrites the in-memory amount with the cash record's amount.
					trLog.setTransactionAmount(appBean.getAmount());
					AppBeanFactory.getMobeeTrLogHome().merge(trLog);
					
					String tempMsg = responseMsg
							.getAgencyTransactionResp(
									StatusCodes.SUCCESS, appBean);
					appBean.getGenericServiceBean().setResultSet(
							new StringTypeResultSet(tempMsg));
					appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
					appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
					//close MobeeCash
					AppBeanFactory.getECashManager().closeMobeeCash(appBean,Constants.EndUserType.AGENCY.name());
					agentSuccessfulTransactionListner(appBean,Constants.VasAlert.NON_CUST_WITHDRAW_AGENT.getValue(),Constants.TrType.Credit);
				}
			}
			// Reached only on success, because every other branch above throws; alert failures are
			// swallowed inside sendAlerts.
			sendAlerts();
		} catch (TransactionException tr) {
			throw tr;
		} catch (Exception e) {
			e.printStackTrace();
			throw new TransactionException(
					StatusCodes.FAILED.getCode(),
					responseMsg
							.getTransactionFailMsg(
									StatusCodes.UNSUCCESSFUL.getCode(),
									appBean),appBean);
		} finally {
			logAfterResponse();
		}
		return appBean;
	}
	/**
	 * Field 3 gets a fixed processing code, 34 the commission account, and 30 the agent commission
	 * scaled by the institution's decimal count. Field 46 gets the customer id, 47 the agency
	 * code, 102 the global non-bank transfer account for the service, and 103 the agency trading
	 * account.
	 */
	private ISOMsg createISOMsg() throws ISOException,
			MobeeException {
		ISOMsg isoMsg = getGenericISO(appBean);
		isoMsg.set(3, "830000");
		isoMsg.set(34, appBean.getDoMobeeAgency().getCommisionAcct());
		isoMsg.set(30, MobeeISOUtils.getISOCommissionAmount(appBean.getDoMobeeAgency().getAgentCommission(), MobeeMapUtils.getDecimal(appBean.getInstId())));
		isoMsg.set(46, appBean.getGenericServiceBean().getCustomerId());
		isoMsg.set(47, appBean.getDoMobeeAgency().getAgencyCode());
		isoMsg.set(66, "1");
		isoMsg.set(102, MobeeVariableUtils.getNonBankTransferGlobalAcct(appBean.getGenericServiceBean().getServiceId(), appBean.getInstId()));
		isoMsg.set(103, appBean.getDoMobeeAgency().getTradingAcct());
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
	/**
	 * Runs on every outcome. The external reference is set twice, so the value from the start log
	 * row, found through the cash record's start id, replaces field 44. An exception at any step
	 * stops the remaining copies and is only printed; for example, field 44 cannot be read when
	 * respMsg is null.
	 */
	private void logAfterResponse() {
		try {
			appBean.getMobeeTrLog().setExternalSysRefId(
					(String) respMsg.getValue(44));
			appBean.getMobeeTrLog().setTransactionAmount(
					appBean.getDoMobeeCash().getMobeeCash().getAmount());
			appBean.getMobeeTrLog().setBenfiMobile(
					appBean.getDoMobeeCash().getMobeeCash().getSenderMobile());
			MobeeTrLog logTable = AppBeanFactory.getMobeeTrLogHome()
					.findById(
							appBean.getDoMobeeCash().getMobeeCash().getStartTrId());
			appBean.getMobeeTrLog().setAgentCommAccount(logTable.getAgentCommAccount());
			appBean.getMobeeTrLog().setAgentCommission(logTable.getAgentCommission());
			appBean.getMobeeTrLog().setTotalCommission(logTable.getTotalCommission());
			appBean.getMobeeTrLog().setExternalSysRefId(
							logTable.getExternalSysRefId());
			appBean.getMobeeTrLog().setCurrencyCode(logTable.getCurrencyCode());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Sends three SMS messages that share one reference and alert type: the success text to the
	 * agent, a sender alert to the cash record's sender, and a recipient alert to its receiver. If
	 * one send fails, the later ones are skipped, but the error never reaches processRequest.
	 */
	private void sendAlerts(){
		try{
			String agentAlertMsg = responseMsg
			.getAgencyTransactionResp(
					StatusCodes.SUCCESS, appBean);
			String custAlertMsg = responseMsg.getAgencyTransactionResp(StatusCodes.SENDER_NON_CUST_CASH_WITHDRAW_AT_AGENT_ALERT, appBean);
			String nonCustAlertMsg = responseMsg.getAgencyTransactionResp(StatusCodes.NON_CUST_CASH_WITHDRAW_AT_AGENT_ALERT, appBean);
			
			appBean.getDoMobeeAgency().getDoMobeeAgent().getPrefMobile();
			AppBeanFactory.getSmsHandler().sendMessage(appBean.getDoMobeeAgency().getDoMobeeAgent().getPrefMobile(), agentAlertMsg, appBean.getCustTransactionRef(), Constants.VasAlert.NON_CUST_WITHDRAW_AGENT.getValue(), appBean.getLangId(), appBean.getInstId());
			AppBeanFactory.getSmsHandler().sendMessage(appBean.getDoMobeeCash().getMobeeCash().getSenderMobile(), custAlertMsg, appBean.getCustTransactionRef(), Constants.VasAlert.NON_CUST_WITHDRAW_AGENT.getValue(), appBean.getLangId(), appBean.getInstId());
			AppBeanFactory.getSmsHandler().sendMessage(appBean.getDoMobeeCash().getMobeeCash().getReceiverMobile(), nonCustAlertMsg, appBean.getCustTransactionRef(), Constants.VasAlert.NON_CUST_WITHDRAW_AGENT.getValue(), appBean.getLangId(), appBean.getInstId());
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
}
