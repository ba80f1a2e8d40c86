/*
 * Sends a bill payment to core banking as an ISO 8583 message through the mux and records the
 * outcome on the shared application bean. The flow follows the airtime processor without a
 * commission step. The request is built, sent, and field 39 is mapped to a system status. Success
 * fills the bill-pay result set, status and loyalty; every failure leaves as a
 * TransactionException. The setters must run first, because processRequest reads the bean, the
 * logger and the response builder. The finally block always copies the external reference from
 * field 44 and the bean's reference number into the transaction log.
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

/**
 * Bill Payment
 */
public class UgandaBillPayServiceProcessor extends AbstractVasProcessor {

	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;
	ISOMsg respMsg;

	public ApplicationBean processRequest() throws TransactionException {
		logger.info("**************UgandaBillPayServiceProcessor***************");
		try {
			// The request is built from the bean's current values; no commission or loyalty
			// figures are calculated before it is sent.
			appBean.setCbBean(new CoreBankingBean(createISOMsg()));
			respMsg = ((ISOMsg) processISORequestWithMux(appBean)
					.getCbBean().getResponse());
			if (respMsg == null) {// Timeout
				// On timeout, reversal is switched off and REQUEST_TIME_OUT is reported with the
				// UNSUCCESSFUL message text.
				appBean.getCbBean().setReversalAllowed(false);
				throw new TransactionException(StatusCodes.REQUEST_TIME_OUT.getCode(), responseMsg
						.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(),appBean),appBean); 
			} else if (respMsg.getValue(39) == null) {
				logger.error("No response code from cbs : 39 field value is not sent");
				throw new TransactionException(StatusCodes.UNSUCCESSFUL.getCode(), responseMsg
						.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(),appBean),appBean);
			}
			// The CBS code in field 39 is mapped per institution; any code other than SUCCESS is
			// thrown with its own mapped code.
			String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(appBean.getInstId(), respMsg.getValue(39).toString());
			if (StatusCodes.SUCCESS.getCode().equals(mobeeCode)) {
				appBean.getCbBean().setReversalAllowed(false);
				appBean.getGenericServiceBean().setResultSet(new StringTypeResultSet(
						responseMsg.getUgandaBillpayResp(StatusCodes.SUCCESS, appBean)));
				appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
				// The status description comes from MobeeMapUtils here, not from the configured
				// status code map.
				appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
				sendLoyalty(appBean, appBean.getMobeeCustomer().getPrefMobile());
			} else {
				throw new TransactionException(mobeeCode, responseMsg
						.getTransactionFailMsg(mobeeCode, appBean),appBean);
			}
		} catch (TransactionException tr) {
			// The TransactionException is rethrown unchanged so the generic catch does not rewrap
			// it as FAILED.
			throw tr;
		} catch (Exception e) {// Exception Handling - UNSUCCESS
			e.printStackTrace();
			// Any other error is reported as FAILED with a message built for UNSUCCESSFUL.
			throw new TransactionException(StatusCodes.FAILED.getCode(),
					responseMsg.getTransactionFailMsg(
							StatusCodes.UNSUCCESSFUL.getCode(),appBean),appBean);
		}finally{
			logAfterResponse();
		} 
		return appBean;
	}

	/**
	 * Method to send SMS notification to the customer
	 * 
	 * @param alertMsg
	 */
	private void sendAlert(String alertMsg) {
		try {
			// The SMS goes to the customer's preferred mobile, tagged with the transaction
			// reference, the bill-payment alert type, the language and the institution.
			AppBeanFactory.getSmsHandler().sendMessage(appBean.getMobeeCustomer().getPrefMobile(), alertMsg,
					appBean.getCustTransactionRef(),
					Constants.VasAlert.BILL_PAYMENT.getValue(),
					appBean.getLangId(), appBean.getInstId());
		} catch (Exception e) {
			// Send failures are logged and swallowed, so an SMS problem never changes the
			// transaction result.
			logger.info("Unable to send SMS notification:" + e.getMessage());
			e.printStackTrace();
		}
	}
	


	/**
	 * Method to send advice SMS to the customer
	 * @param tempMsg
	 */
	private void sendAdvice(String tempMsg) {
		try {
			// The advice is sent only when a preferred mobile exists, and that number is copied
			// into the bean's alert mobile, which the handler is then given.
			if (appBean.getMobeeCustomer().getPrefMobile() != null) {
				appBean.setAlertMobile(appBean.getMobeeCustomer().getPrefMobile());
				AppBeanFactory.getSmsHandler().sendMessage(tempMsg, appBean,
						Constants.VasAlert.BILL_PAYMENT.getValue());
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Create Generic ISO for Ug Bill Pay service.
	 */
	private ISOMsg createISOMsg() throws ISOException, MobeeException {
		ISOMsg isoMsg = getGenericISO(appBean);
		isoMsg.set(2, appBean.getCustMobile());
		isoMsg.set(3,	"810000");
		// The bill relationship id read here is placed in field 46.
		String billRelationId = appBean.getDoBillPayment().getBillRelationShipId();		
		// Fields 28, 30 and 34 are always zero-filled.
		isoMsg.set(28, "00000000");
		isoMsg.set(30, "00000000");
		isoMsg.set(34, "00000000");
		isoMsg.set(46, billRelationId);
				
		isoMsg.set(47, appBean.getDoBillPayment().getBillerCode());
		// Request parameter 1 from the bean is passed through unchanged in field 48.
		isoMsg.set(48, appBean.getReqParam1());		
		// The debit account is trimmed, and the biller's account below goes into field 103.
		isoMsg.set(102, appBean.getFromActNo().trim());
		isoMsg.set(103, appBean.getDoBillPayment().getBillerActNo());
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
	
	private void logAfterResponse(){
		try {
			appBean.getMobeeTrLog().setExternalSysRefId(((String) respMsg.getValue(44)));
			// The bean's reference number is recorded as the second external reference.
			appBean.getMobeeTrLog().setExternalSysRefId1(appBean.getReferenceNo());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
