/*
 * Charges an agent-initiated bill payment to the core banking host as an ISO 8583 request that
 * debits the source account and credits the biller's account. The bean, logger and response
 * message creator must be injected through the setters before processRequest. After commission is
 * computed and the host's field 39 code maps to SUCCESS, the method builds the result text and
 * then sends alerts in order: the customer SMS, the agent listener, and the biller email or SMS.
 * The finally block always runs logAfterResponse to copy the external reference and commission
 * values into the transaction log.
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
import com.ixterel.mobee.utils.MobeeVariableUtils;
import com.ixterel.mobee.utils.MobileUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;

public class AgencyBillPaymentProcessor extends AbstractVasProcessor {

	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;
	/**
	 * A field so logAfterResponse in the finally block can read field 44; null when the host
	 * returned nothing.
	 */
	ISOMsg respMsg;

	@Override
	public ApplicationBean processRequest() throws TransactionException {

		logger.info("**************Agency BillPaymentProcessor***************");

		try {

			// Process Commission
			appBean = processCommission(appBean);

			// Commission must be computed first, since createISOMsg copies the total and agent
			// commission into fields 28 and 30.
			appBean.setCbBean(new CoreBankingBean(createISOMsg()));

			respMsg = (ISOMsg) processISORequest(
					appBean).getCbBean().getResponse();

			// No reply becomes REQUEST_TIME_OUT after the core banking bean is marked reversible,
			// with the UNSUCCESSFUL message as user text.
			if (respMsg == null) {

				appBean.getCbBean().setReversalAllowed(true);

				throw new TransactionException(StatusCodes.REQUEST_TIME_OUT
						.getCode(), responseMsg
						.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL
								.getCode(), appBean), appBean);

			}
			// No field 39 means no host result to map, so this fails as UNSUCCESSFUL without
			// touching the reversal flag.
			if (respMsg.getValue(39) == null) {
				logger
						.error("No response code from cbs : 39 field value is not sent");
				throw new TransactionException(
						StatusCodes.UNSUCCESSFUL.getCode(), responseMsg
								.getTransactionFailMsg(
										StatusCodes.UNSUCCESSFUL.getCode(),
										appBean), appBean);

			}
			// Host codes are mapped per institution; any result other than SUCCESS becomes the
			// exception status and chooses its failure text.
			String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(appBean
					.getInstId(), respMsg.getValue(39)
					.toString());

			if (!StatusCodes.SUCCESS.getCode().equals(mobeeCode))
				throw new TransactionException(mobeeCode, responseMsg
						.getTransactionFailMsg(mobeeCode, appBean), appBean);

			appBean.getCbBean().setReversalAllowed(true);
			// The same response creator builds three texts, chosen by status code: the SUCCESS
			// result here, then the customer and biller alerts below.
			String tempMsg = responseMsg.getBillPayementResp(StatusCodes.SUCCESS,
					appBean);
			appBean.getGenericServiceBean().setResultSet(
					new StringTypeResultSet(tempMsg));

			appBean.getGenericServiceBean().setStatusCode(
					AbstractIOBean.StatusCode.SUCCESS);
			appBean.getGenericServiceBean().setStatusDesc(
					MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
			// A fixed name is set on the bean before the alert texts are built from it.
			appBean.setToCustomerName("Customer");

			/**
			 * SMS Alert to Customer
			 */
			if (appBean.getAlertMobile() != null
					&& appBean.getAlertMobile().length() == 12) {
				// The customer SMS goes out only when the alert mobile is present and exactly 12
				// characters long; any other length skips it without error.
				String custMsg = responseMsg.getBillPayementResp(
						StatusCodes.ALERT_TO_TOCUSTOMER, appBean);

				AppBeanFactory.getSmsHandler().sendMessage(custMsg,
						appBean, Constants.VasAlert.BILL_PAYMENT.getValue());

			}

			/**
			 * Alert for agent
			 */
			agentSuccessfulTransactionListner(appBean, "BILLPAY",
					Constants.TrType.Debit);

			/**
			 * Alert for Biller
			 */
			String billerMsg = responseMsg.getBillPayementResp(
					StatusCodes.ALERT_TO_BILLER, appBean);

			// Sent last and with its own catch, so a biller alert failure is only logged and
			// cannot turn a completed payment into FAILED.
			sendAlertToBiller(billerMsg);

		} catch (TransactionException tr) {

			// Rethrown unchanged so the specific status set above is not overwritten by the
			// generic FAILED below.
			throw tr;

		} catch (Exception e) {
			e.printStackTrace();
			throw new TransactionException(StatusCodes.FAILED.getCode(),
					responseMsg.getTransactionFailMsg(
							StatusCodes.UNSUCCESSFUL.getCode(), appBean),
					appBean);

		} finally {
			/**
			 * logs the after rponse fields to log
			 */
			logAfterResponse();
		}
		return appBean;
	}

	private ISOMsg createISOMsg() throws ISOException, MobeeException {

		// Fields 28 and 30 carry the total and agent commission, scaled by the institution's
		// decimal count; field 34 carries the agent's commission account.
		ISOMsg isoMsg = getGenericISO(appBean);
		isoMsg.set(3, "810000");

		/**
		 * Agent a/c comm details
		 */
		isoMsg.set(34, appBean.getDoMobeeAgency().getCommisionAcct());

		/**
		 * Mobee A/C commission and Agent comm
		 */
		isoMsg.set(28, MobeeISOUtils.getISOCommissionAmount(appBean
				.getCommissionAmount(), MobeeMapUtils.getDecimal(appBean
				.getInstId())));

		isoMsg.set(30, MobeeISOUtils.getISOCommissionAmount(appBean
				.getDoMobeeAgency().getAgentCommission(), MobeeMapUtils
				.getDecimal(appBean.getInstId())));

		// BR REF no
		String billRelationId = appBean.getDoBillPayment()
				.getBillRelationShipId();
		// Only for a biller whose name matches this exact string is the relationship id passed
		// through MobileUtils.formatRelaitonShipId with flags true and false; all other billers
		// send it unchanged in field 47.
		if(appBean.getDoBillPayment().getMobeeBiller().getBillerName().equals("KCB CONNECT KPLC COLL AC"))
		{
			logger.info("Before format:"+billRelationId);
			billRelationId = MobileUtils.formatRelaitonShipId(billRelationId, true, false);
			logger.info("After format:"+billRelationId);
		}
		isoMsg.set(47, billRelationId);
		// The narration is a fixed text, unlike the airtime processors, which put the beneficiary
		// number and customer reference in field 46.
		isoMsg.set(46, "Mobee" + " " + "BILLPAY");

		// Service Id Stream No
		isoMsg.set(48, appBean.getDoBillPayment().getMobeeBiller()
				.getBillerShortName());

		isoMsg.set(102, appBean.getFromActNo());
		// The credit side is the biller's account from the bill payment data, not the bean's
		// destination account.
		isoMsg.set(103, appBean.getDoBillPayment().getBillerActNo());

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
	 * logs the after rponse fields to log
	 */
	private void logAfterResponse() {
		// Reading respMsg first means that with no response the null causes an exception here, so
		// no commission fields are logged; the Exception is printed, not thrown.
		try {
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

	/**
	 * Email and SMS are independent; each is sent only when the biller enables it and has a
	 * non-null target, and any exception is caught and logged here.
	 */
	private void sendAlertToBiller(String billerMsg) {

		try {
			/**
			 * email
			 *
			 */
			if(appBean.getDoBillPayment().getMobeeBiller().isAllowEmailAlert() &&
					appBean.getDoBillPayment().getMobeeBiller().getAlertEmailId() != null)
			{
				String emailId = appBean.getDoBillPayment().getMobeeBiller().getAlertEmailId();
				String moduleName = Constants.VasAlert.BILL_PAYMENT.getValue();
				// The subject is looked up by the service id and institution id, both converted to
				// long.
				String emailSubject = MobeeVariableUtils
						.getBillerAlertEmailSubject(appBean.getGenericServiceBean()
								.getServiceId().longValue(), appBean.getInstId()
								.longValue());

				AppBeanFactory.getSmsHandler().sendEMail(emailId, emailSubject,
						billerMsg, null, appBean.getInstId(), false, moduleName);

			}
			/**
			 * SMS to biller
			 */
			if(appBean.getDoBillPayment().getMobeeBiller().isAllowSmsAlert() &&
					appBean.getDoBillPayment().getMobeeBiller().getAlertMobileNumber() != null)
			{
				// This overwrites the bean's alert mobile, so after this call the returned bean
				// carries the biller's number rather than the customer's.
				appBean.setAlertMobile(appBean.getDoBillPayment().getMobeeBiller().getAlertMobileNumber());

				AppBeanFactory.getSmsHandler().sendMessage(billerMsg,
						appBean,Constants.VasAlert.BILL_PAYMENT.getValue());
			}
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("Failed to send Biller Alert");
		}
	}
}
