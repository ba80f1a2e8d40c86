/*
 * Fetches a card's recent transactions from the core banking system over an ISO 8583 exchange and
 * returns them as a text result set. The setters must be called before processRequest, which reads
 * appBean, logger and responseMsg. processRequest applies the base class's commission and loyalty
 * step, then builds a request with createISOMsg and sends it through processISORequestWithMux. It
 * turns a missing reply, a missing response code or a non-success code into a
 * TransactionException. On success getMinistatementList splits field 48 of the reply into one line
 * per entry.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.CoreBankingBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.common.utils.MobeeStringUtils;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;

/**
 * Purpose: Responsible for getting last 10 transactions from cbs .
 * 
 * 
 */

public class CustPCMiniStatementProcessor extends AbstractVasProcessor {
	
	/**
	 * Requested transaction count, sent unchanged as field 48 of the request.
	 */
	private static String CARD_STATEMENT_TR_COUNT="10";
	
	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;
	ISOMsg respMsg;
	

	
	/**
	 * Returns the same bean with result set and status filled in. A TransactionException passes
	 * through unchanged, and any other exception is rethrown as a FAILED TransactionException.
	 */
	public ApplicationBean processRequest() throws TransactionException {
		logger.info("************** PrepaidCardMiniStatementProcessor ***************");
		try {
			// The returned bean replaces the field, so every later step, including createISOMsg,
			// works on that instance.
			appBean=getCommissionAndLoyality(appBean);
			// The request is attached to the bean's core banking bean before sending, and the
			// response is read back from that same core banking bean.
			appBean.setCbBean(new CoreBankingBean(createISOMsg()));
			respMsg = (ISOMsg) processISORequestWithMux(appBean).getCbBean()
					.getResponse();
			
			// A null reply is reported with the REQUEST_TIME_OUT code but with the message text
			// built for UNSUCCESSFUL.
			if(respMsg==null){
				appBean.getCbBean().setReversalAllowed(true);
				throw new TransactionException(StatusCodes.REQUEST_TIME_OUT.getCode(),
						responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
			}
			// Field 39 is the ISO 8583 response code, and without it there is nothing to map to an
			// internal status.
			if (respMsg.getValue(39) == null) {
				logger.error("No response code from cbs : 39 field value is not sent");
				throw new TransactionException(
						StatusCodes.UNSUCCESSFUL.getCode(),
						responseMsg.getTransactionFailMsg(
								StatusCodes.UNSUCCESSFUL.getCode(), appBean),
						appBean);
			}
			// The core banking code is mapped per institution, so the same code can mean different
			// internal statuses for different instId values.
			String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(
					appBean.getInstId(), respMsg.getValue(39).toString());
			if (!StatusCodes.SUCCESS.getCode().equals(mobeeCode)) {
				throw new TransactionException(mobeeCode,
						responseMsg.getTransactionFailMsg(mobeeCode, appBean),
						appBean);
			}
			
			appBean.getCbBean().setReversalAllowed(true);
			// For example, a field 48 value of "A^B" becomes the text "A\nB\n".
			StringTypeResultSet ministatement = getMinistatementList(respMsg.getString(48));
			appBean.getGenericServiceBean().setResultSet(ministatement);
			appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
			appBean.getGenericServiceBean().setStatusDesc(
					MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
		} catch (TransactionException tr) {
			throw tr;
		} catch (Exception e) {
			e.printStackTrace();
			throw new TransactionException(StatusCodes.FAILED.getCode(),
					responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
		}

		return appBean;
	}

	/**
	 * A null or empty response gives the single line " Transactions Not Available", with its
	 * leading space. Otherwise each '^'-separated token, trimmed by splitAndTrim, is followed by a
	 * newline.
	 */
	private StringTypeResultSet getMinistatementList(String response){
		StringBuffer buffer = new StringBuffer();
		if(response==null || response.isEmpty()){
			buffer.append(" Transactions Not Available").append("\n");
		}else{
			String respTokens[]=MobeeStringUtils.splitAndTrim(response, "^");
			for(String reponse:respTokens){
				buffer.append(reponse).append("\n");
			}
		}
		return new StringTypeResultSet(buffer.toString());
	}
	
	private ISOMsg createISOMsg() throws ISOException, MobeeException {
		logger.info("CardNumber :"+MobeeCoreUtils.maskCardNumber(appBean.getDoLinkedAccounts().getAccountNumber()));
		// Starts from the base class's generic template and then overrides or removes individual
		// fields.
		ISOMsg isoMsg = getGenericISO(appBean);
		// The linked account number goes into both field 2 and field 102.
		isoMsg.set(2, appBean.getDoLinkedAccounts().getAccountNumber());
		isoMsg.set(3, "780000");
		isoMsg.set(11, "123456");
		isoMsg.unset(40);
		isoMsg.unset(32);
		isoMsg.set(32, "41530");
		isoMsg.set(41, "4130    ");
		// substring requires an account number of at least 15 characters; a shorter one throws,
		// and processRequest reports that as FAILED.
		isoMsg.set(42, appBean.getDoLinkedAccounts().getAccountNumber().substring(0, 15));
		isoMsg.set(43, "ACMEBNK^NAIROBI^KE                      ");
		isoMsg.set(46, appBean.getPaymentDesc());
		isoMsg.set(48, CARD_STATEMENT_TR_COUNT);
		isoMsg.set(102, appBean.getDoLinkedAccounts().getAccountNumber());
		isoMsg.set(124, "MOBI");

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
	 * Copies response field 44 into the transaction log as the external reference. It needs
	 * respMsg from processRequest, and an ISOException is only printed.
	 */
	private void logAfterResponse(){
		try {
			appBean.getMobeeTrLog().setExternalSysRefId((String)respMsg.getValue(44));
		} catch (ISOException e) {
			e.printStackTrace();
		}
	}
}
