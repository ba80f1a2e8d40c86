/*
 * Runs a transfer from a bank customer's account to a receiver who has no account. It adds the
 * static commission, sends one ISO request to the core banking system, and maps the reply code in
 * field 39 to an internal status. On success it saves a cash record for the receiver, texts the
 * sender and then the receiver, grants loyalty, and returns the sender's message as the result.
 * respMsg is kept in a field so the finally step can copy field 44 and the commission split into
 * the transaction log.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.CoreBankingBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.common.utils.XmlUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeCash;
import com.ixterel.mobee.utils.MobeeISOUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.ServiceUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;

/**
 * The three setters must be called before processRequest, which uses appBean, logger and
 * responseMsg without null checks.
 */
public class FundsNonBankCustomerTransferProcessor extends AbstractVasProcessor {
	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;
	/**
	 * Reply from the core banking call. logAfterResponse reads it again from the finally block,
	 * even when the call failed.
	 */
	ISOMsg respMsg;

	@Override
	public ApplicationBean processRequest() throws TransactionException {
		logger.info("******FundsNonBankCustomerTransferProcessor*****************");
		try {
			appBean = processStaticCommission(appBean);
			appBean.setCbBean(new CoreBankingBean(createISOMsg()));
			respMsg = (ISOMsg) processISORequest(appBean).getCbBean()
					.getResponse();
			if (respMsg == null) {
				// With no reply the outcome at the core system is unknown, so the reversal flag is
				// set before the timeout is raised, just as on the success path.
				appBean.getCbBean().setReversalAllowed(true);
				throw new TransactionException(
						StatusCodes.REQUEST_TIME_OUT.getCode(), responseMsg
								.getTransactionFailMsg(
										StatusCodes.UNSUCCESSFUL.getCode(),
										appBean), appBean);
			}
			if (respMsg.getValue(39) == null) {
				logger.error("No response code from cbs : 39 field value is not sent");
				throw new TransactionException(
						StatusCodes.UNSUCCESSFUL.getCode(), responseMsg
								.getTransactionFailMsg(
										StatusCodes.UNSUCCESSFUL.getCode(),
										appBean), appBean);
			}
			// The core system's field 39 code is mapped per institution. Any mapped value other
			// than the success code is raised as that code, so the client sees the specific
			// failure.
			String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(
					appBean.getInstId(), respMsg.getValue(39).toString());
			if (!StatusCodes.SUCCESS.getCode().equals(mobeeCode)) {
				throw new TransactionException(mobeeCode, responseMsg
						.getTransactionFailMsg(mobeeCode, appBean), appBean);
			}
			appBean.getCbBean().setReversalAllowed(true);
			getBalanceAfterTransaction(respMsg, appBean, responseMsg);
			// The reference must be set before logCashOutReferenceNumber, which copies
			// getCashRefNo into the saved record.
			appBean.getDoMobeeCash().setCashRefNo(
					ServiceUtils.getCashReference());
			// createCashBean must run first, because logCashOutReferenceNumber reads the MobeeCash
			// it attaches and does not create one.
			createCashBean();
			logCashOutReferenceNumber();
			String tempMsg = responseMsg.getNonBankTransferRespWithBalance(
					StatusCodes.SUCCESS, appBean);
			// alertMobile is switched before each send: first to the sender's preferred mobile for
			// the balance message, then to the receiver's cash mobile for the alert.
			appBean.setAlertMobile(appBean.getMobeeCustomer().getPrefMobile());
			AppBeanFactory.getSmsHandler().sendMessage(tempMsg, appBean,
					Constants.VasAlert.NONBANK_CUSTOMER.getValue());
			appBean.setAlertMobile(appBean.getDoMobeeCash().geteCashMobile());
			String alertMsg = responseMsg.getNonBankTransferResp(
					StatusCodes.ALERT_TO_TOCUSTOMER, appBean);
			AppBeanFactory.getSmsHandler().sendMessage(alertMsg, appBean,
					Constants.VasAlert.NONBANK_CUSTOMER.getValue());

			sendLoyalty(appBean, appBean.getMobeeCustomer().getPrefMobile());

			// The client result is the sender's message, not the receiver alert.
			appBean.getGenericServiceBean().setResultSet(
					new StringTypeResultSet(tempMsg));
			appBean.getGenericServiceBean().setStatusCode(
					AbstractIOBean.StatusCode.SUCCESS);
			appBean.getGenericServiceBean().setStatusDesc(
					MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
		} catch (TransactionException tr) {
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

	/**
	 * Starts the cash record with the receiver's identity proof and mobile and marks the entity as
	 * a non-customer. logCashOutReferenceNumber fills in the remaining fields.
	 */
	private void createCashBean() {
		MobeeCash mobeeCash = new MobeeCash();
		mobeeCash.setIdentityProof(appBean.getDoMobeeCash()
				.getIdentityProof());
		mobeeCash.setReceiverMobile(appBean.getDoMobeeCash()
				.geteCashMobile());
		mobeeCash.setEntityType(Constants.EndUserType.NONCUSTOMER.name());
		appBean.getDoMobeeCash().setMobeeCash(mobeeCash);

	}

	private void logCashOutReferenceNumber() throws Exception {
		MobeeCash mobeeCash = appBean.getDoMobeeCash().getMobeeCash();
		mobeeCash.setAmount(appBean.getAmount());
		// Available balance starts at the full amount sent.
		mobeeCash.setAvailableBalance(appBean.getAmount());
		mobeeCash.setCashRef(appBean.getDoMobeeCash().getCashRefNo());
		mobeeCash.setCtrNo(appBean.getCustTransactionRef());
		mobeeCash.setCurrency(appBean.getCustActCurrency());
		mobeeCash.setCustomerId(appBean.getMobeeCustomer().getCustId());
		mobeeCash.setCustomerName(appBean.getCustName());
		mobeeCash
				.setReceiverName(appBean.getDoMobeeCash().getReceiverName());
		mobeeCash.setFromAcctNo(appBean.getFromActNo());
		mobeeCash.setSenderMobile(appBean.getMobeeCustomer().getPrefMobile());
		mobeeCash.setReceiverMobile(appBean.getDoMobeeCash()
				.geteCashMobile());
		mobeeCash.setInstId(appBean.getInstId());
		mobeeCash.setRequestedOn(AppConfigDbUtils.getCurrentDate());
		mobeeCash.setServiceId(appBean.getGenericServiceBean()
				.getServiceId());
		mobeeCash.setSource(Constants.EndUserType.CUSTOMER.name());
		mobeeCash.setStatus(Constants.Global.OPEN.getValue());
		// The outgoing ISO request is saved as XML with the record.
		mobeeCash.setIsoRequest(XmlUtils.xmlFromObject((ISOMsg) appBean
				.getCbBean().getRequest()));
		mobeeCash.setStartTrId(appBean.getMobeeTrLog().getId());
		mobeeCash.setTotalCommission(appBean.getCommissionAmount());
		mobeeCash.setAgentCommission(appBean.getDoMobeeAgency().getAgentCommission());
		// The instance returned by merge replaces the one on the bean.
		mobeeCash = AppBeanFactory.getMobeeCashHome().merge(mobeeCash);
		appBean.getDoMobeeCash().setMobeeCash(mobeeCash);
	}

	private ISOMsg createISOMsg() throws ISOException, MobeeException {
		ISOMsg isoMsg = getGenericISO(appBean);
		isoMsg.set(3, "830000");
		isoMsg.set(34, appBean.getToAcctNo());
		// Field 28 carries the commission, formatted with the institution's decimal setting.
		isoMsg.set(28, MobeeISOUtils.getISOCommissionAmount(
				appBean.getCommissionAmount(),
				MobeeMapUtils.getDecimal(appBean.getInstId())));
		// Field 46 reads "MCASH <receiver mobile> <customer ref>"; for example, mobile M1 and ref
		// R1 give "MCASH M1 R1". If building it throws, the error is printed and the message is
		// sent without field 46.
		try {
			isoMsg.set(46, "MCASH " + appBean.getDoMobeeCash().geteCashMobile()
					+ " " + appBean.getCustTransactionRef());
		} catch (Exception e) {
			e.printStackTrace();
		}
		isoMsg.set(102, appBean.getFromActNo());
		isoMsg.set(103, appBean.getToAcctNo());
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
	 * Copies field 44 as the external reference and splits the commission so that the bank share
	 * is the total minus the agent share; for example, 10 and 4 give 6.0, stored as "6.0". Any
	 * exception, including one caused by a missing reply, is printed and swallowed, so it never
	 * replaces the exception from processRequest.
	 */
	private void logAfterResponse() {
		try {
			appBean.getMobeeTrLog().setExternalSysRefId(
					(String) respMsg.getValue(44));
			appBean.getMobeeTrLog().setTotalCommission(
					appBean.getCommissionAmount());
			appBean.getMobeeTrLog().setAgentCommission(
					appBean.getDoMobeeAgency().getAgentCommission());
			Double bankCommission = Double.valueOf(appBean
					.getCommissionAmount())
					- Double.valueOf(appBean.getDoMobeeAgency()
							.getAgentCommission());
			appBean.getMobeeTrLog().setBankCommission(
					String.valueOf(bankCommission));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
