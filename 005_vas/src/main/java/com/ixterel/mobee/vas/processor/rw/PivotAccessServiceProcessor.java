/*
 * Pays a bill through the core banking system over ISO 8583 and then passes the approved
 * transaction to a follow-up pivot access processor. processRequest applies the biller aggregator
 * commission, builds the request in createISOMsg and sends it. It then rejects a missing reply, a
 * missing field 39, or a field 39 that does not map to success. On approval it marks the
 * transaction reversible, records a success status, runs the follow-up processor and sends the
 * customer alert and loyalty. The appBean, responseMsg and logger fields must be injected through
 * the setters before processRequest runs, and respMsg is kept as a field so logAfterResponse can
 * read it.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.CoreBankingBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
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

public class PivotAccessServiceProcessor extends AbstractVasProcessor {
	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;
	ISOMsg respMsg;

	public ApplicationBean processRequest() throws TransactionException {
		logger.info("**************Pivot AccessServiceProcessor***************");
		try {

			// Commission is resolved first because createISOMsg copies appBean's commission amount
			// into field 28.
			appBean = processBillerAggrtCommission(appBean);
			appBean.setCbBean(new CoreBankingBean(createISOMsg()));
			respMsg = (ISOMsg) processISORequest(appBean).getCbBean()
					.getResponse();

			// A missing reply is reported as a time-out and flagged reversible, but its message
			// text is still built from the UNSUCCESSFUL code.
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

			// The raw field 39 code is translated into the institution's own status code, and any
			// result other than SUCCESS fails with that mapped code and its message.
			String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(
					appBean.getInstId(), respMsg.getValue(39).toString());
			if (!StatusCodes.SUCCESS.getCode().equals(mobeeCode))
				throw new TransactionException(mobeeCode,
						responseMsg.getTransactionFailMsg(mobeeCode, appBean),
						appBean);

			appBean.getCbBean().setReversalAllowed(true);
			String tempMsg = MobeeMapUtils
					.getStatusDesc(StatusCodes.SUCCESS);
			appBean.getGenericServiceBean().setStatusCode(
					AbstractIOBean.StatusCode.SUCCESS);
			appBean.getGenericServiceBean().setStatusDesc(tempMsg);

			appBean = AppBeanFactory.getMobeePivotAccessProcessor()
					.process(appBean);

			// Alert
			sendAdvice(String.valueOf(appBean.getGenericServiceBean()
					.getResultSet()));

		} catch (TransactionException tr) {
			// Rethrown unchanged so the specific code set above is not replaced by the generic
			// UNSUCCESSFUL code below.
			throw tr;
		} catch (Exception e) {
			e.printStackTrace();
			throw new TransactionException(
					StatusCodes.UNSUCCESSFUL.getCode(),
					responseMsg.getTransactionFailMsg(
							StatusCodes.UNSUCCESSFUL.getCode(), appBean),
					appBean);
		} finally {
			// Runs on every path, including failures; when no reply arrived, respMsg is null and
			// the resulting exception is printed inside logAfterResponse rather than thrown.
			logAfterResponse();
		}
		return appBean;
	}

	private ISOMsg createISOMsg() throws ISOException, MobeeException {

		ISOMsg isoMsg = getGenericISO(appBean);

		isoMsg.set(3, "810000");
		String billRelationId = appBean.getDoBillPayment()
				.getBillRelationShipId();
		isoMsg.set(46, billRelationId);
		isoMsg.set(47, "Mobee BILLPAY");
		isoMsg.set(48, appBean.getDoBillPayment().getBillerName());

		isoMsg.set(61, appBean.getDoBillPayment().getMobeeBillerAggrt()
				.getBillerExtId());

		isoMsg.set(102, appBean.getFromActNo().trim());
		isoMsg.set(103, appBean.getDoBillPayment().getBillerActNo());
		// Both commission amounts are converted to ISO amount strings using the institution's
		// configured number of decimal places.
		isoMsg.set(28, MobeeISOUtils.getISOCommissionAmount(appBean.getCommissionAmount(), 
				MobeeMapUtils.getDecimal(appBean.getInstId())));  
		isoMsg.set(30, MobeeISOUtils.getISOCommissionAmount(
				appBean.getDoBillPayment().getBillerCommission(), 
				MobeeMapUtils.getDecimal(appBean.getInstId())));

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
	 * Sends the customer alert only when a preferred mobile is set, but sends loyalty regardless;
	 * any exception is printed and never reaches processRequest.
	 */
	private void sendAdvice(String tempMsg) {
		try {
			if (appBean.getMobeeCustomer().getPrefMobile() != null) {
				appBean.setAlertMobile(appBean.getMobeeCustomer()
						.getPrefMobile());
				AppBeanFactory.getSmsHandler().sendMessage(tempMsg, appBean,
						Constants.VasAlert.BILL_PAYMENT.getValue());
			}
			// sending loyalty
			sendLoyalty(appBean, appBean.getMobeeCustomer().getPrefMobile());

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	// Records the external reference numbers in the transaction log
	private void logAfterResponse() {
		try {
			appBean.getMobeeTrLog().setExternalSysRefId(
					(String) respMsg.getValue(44));
			appBean.getMobeeTrLog().setExternalSysRefId1(appBean.getDoBillPayment().getMobeeExtRefNu());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
