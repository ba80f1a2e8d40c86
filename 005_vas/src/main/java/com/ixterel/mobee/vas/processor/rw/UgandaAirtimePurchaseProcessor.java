/*
 * Sends a pinless airtime purchase to core banking as an ISO 8583 message through the mux and
 * turns the reply into the outcome stored on the shared application bean. The setters must run
 * before processRequest, because it reads the injected bean, logger and response builder.
 * processRequest applies commission first, then builds the request with createISOMsg, sends it,
 * and maps field 39 to a system status code. On success it fills the result set and status and
 * sends loyalty. Every failure leaves as a TransactionException, and the finally block always
 * records external references.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.CoreBankingBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.config.AppConfigManager;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.MobeeVariableUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;

/**
 * Airtime Purchase Processor for PinLess Airtime transaction for Uganda
 * operators.
 */
public class UgandaAirtimePurchaseProcessor extends AbstractVasProcessor {
	
	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;
	ISOMsg respMsg;
	public ApplicationBean processRequest() throws TransactionException {
		try {
			// Calculating commission and adding to app bean
			appBean = this.getCommissionAndLoyality(appBean);
			// createISOMsg reads the appBean field, so the bean returned by the commission step
			// must be assigned first; only then are its values in the request.
			appBean.setCbBean(new CoreBankingBean(this.createISOMsg()));
			// Sending to mux and processing
			respMsg = ((ISOMsg) processISORequestWithMux(appBean)
					.getCbBean().getResponse());
			// Response code from CBS
			if (respMsg == null) {// Timeout
				// A timeout turns reversal off and reports REQUEST_TIME_OUT, while the message
				// text is built for UNSUCCESSFUL.
				appBean.getCbBean().setReversalAllowed(false);
				throw new TransactionException(
						StatusCodes.REQUEST_TIME_OUT.getCode(),
						responseMsg.getTransactionFailMsg(
								StatusCodes.UNSUCCESSFUL.getCode(), appBean),appBean);
			} else if (respMsg.getValue(39) == null) {
				logger.error("No response code from cbs : 39 field value is not sent");
				throw new TransactionException(
						StatusCodes.UNSUCCESSFUL.getCode(),
						responseMsg.getTransactionFailMsg(
								StatusCodes.UNSUCCESSFUL.getCode(), appBean),appBean);
			}
			// The raw field 39 code is translated per institution into a system code; only the
			// SUCCESS code leads to the success branch.
			String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(
					appBean.getInstId(), respMsg.getValue(39).toString());
			// System respone code
			if (StatusCodes.SUCCESS.getCode().equals(mobeeCode)) {
				// The completed purchase is marked as not reversible before the success result is
				// filled in.
				appBean.getCbBean().setReversalAllowed(false);
				appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);				
				appBean.getGenericServiceBean().setResultSet(new StringTypeResultSet(responseMsg 
						.getUgandaAcctToWalletResp(StatusCodes.SUCCESS,
								appBean)));
				appBean.getGenericServiceBean().setStatusDesc((String) AppConfigManager.getConfigStatusCodeMap().get(
						StatusCodes.SUCCESS));
				// Any exception from here on falls to the generic catch, which reports FAILED.
				sendLoyalty(appBean, appBean.getMobeeCustomer().
						getPrefMobile());				
			} else {
				throw new TransactionException(mobeeCode, responseMsg
						.getTransactionFailMsg(mobeeCode, appBean),appBean);
			}
		} catch (TransactionException tr) {
			// TransactionExceptions are rethrown as they are, so the generic catch below does not
			// replace their status with FAILED.
			throw tr;
		} catch (Exception e) {// Exception Handling - UNSUCCESS
			e.printStackTrace();
			// The status code is FAILED, but the customer message is built for UNSUCCESSFUL.
			throw new TransactionException(
					StatusCodes.FAILED.getCode(), responseMsg
							.getTransactionFailMsg(
									StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
		}finally{
			logAfterResponse();
		}
		return appBean;
	}
	/**
	 * Create Generic ISO for Uganda Airtime Purchase service.
	 */
	private ISOMsg createISOMsg()throws MobeeException, ISOException {
		// The base message comes from getGenericISO, and the fields below are added to it or
		// overwrite it.
		ISOMsg isoMsg = getGenericISO(appBean);
		isoMsg.set(
				2,
				appBean.getDoAirtime().getBenfiMobile());
		// The processing code here and fields 34 and 46 are the same fixed values on every
		// request.
		isoMsg.set(3, "800000");
		isoMsg.set(34, "2200245181");
		isoMsg.set(46,"24882");				
		// The operator name is upper-cased, so a missing operator name throws and ends as FAILED.
		isoMsg.set(47, appBean.getDoAirtime().getOperatorName().toUpperCase());
		isoMsg.set(102, appBean.getFromActNo().trim());
		// The credit account is looked up from the institution and the service id.
		isoMsg.set(103, MobeeVariableUtils.getUgandaAirtimeGlobalAcctNumber(appBean.getInstId(), appBean.getGenericServiceBean().getServiceId()));		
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
	 * If no response arrived, respMsg is null, and the resulting exception is caught and printed
	 * so that it never replaces the exception thrown by processRequest.
	 */
	private void logAfterResponse(){
		try {
			appBean.getMobeeTrLog().setExternalSysRefId(((String) respMsg.getValue(44)));
			appBean.getMobeeTrLog().setExternalSysRefId1(appBean.getDoAirtime().getPinlessRefNo());
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
}
