/*
 * Sends a transfer to an account at another bank through the core banking system over ISO 8583.
 * processRequest adds commission and loyalty data to the shared ApplicationBean, sends a request
 * with the payee name, the description, the branch code and both accounts, and maps the field 39
 * reply code to an internal status. On success it stores the transfer result, sends loyalty, and
 * then tries to alert the beneficiary by SMS. Reversal is allowed on a timeout and on success. The
 * finally block records the external reference and the bank and branch names in the transaction
 * log.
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
 * This class is used processing the another bank transfer request
 *
 */
public class FundsAnotherBankTransferProcessor extends AbstractVasProcessor {
	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;
	/**
	 * The core banking reply, read later by logAfterResponse; it is null when the send returned
	 * nothing.
	 */
	ISOMsg respMsg;
	
	
	/**
	 * This is the entry point of the processor
	 * @return
	 * @throws TransactionException
	 */
	public ApplicationBean processRequest() throws TransactionException {
		logger.info("**************FundsAnotherBankTransferProcessor***************");
		try{
			appBean =getCommissionAndLoyality(appBean);
			appBean.setCbBean(new CoreBankingBean(createISOMsg()));
			respMsg = (ISOMsg)processISORequest(appBean).getCbBean().getResponse();
			// No reply counts as a timeout and the transfer stays open to reversal.
			if(respMsg==null){
				appBean.getCbBean().setReversalAllowed(true);//this is request time out permit to reverse
				throw new TransactionException(StatusCodes.REQUEST_TIME_OUT.getCode(),responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(),appBean),appBean);
			}
			if(respMsg.getValue(39) == null) {
				logger.error("No response code from cbs : 39 field value is not sent");
				throw new TransactionException(StatusCodes.UNSUCCESSFUL.getCode(),responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(),appBean),appBean);
			}
			// Only a mapped SUCCESS continues; every other internal code is thrown with its own
			// failure message.
			String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(appBean.getInstId(),respMsg.getValue(39).toString());
			if(StatusCodes.SUCCESS.getCode().equals(mobeeCode)){
				appBean.getCbBean().setReversalAllowed(true);
				appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
				appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
				appBean.getGenericServiceBean().setResultSet(new StringTypeResultSet(responseMsg.getAnotherBankTransferResp(StatusCodes.SUCCESS, appBean)));
			}else{
				throw new TransactionException(mobeeCode,responseMsg.getTransactionFailMsg(mobeeCode,appBean),appBean);
			}
			sendLoyalty(appBean, appBean.getMobeeCustomer().getPrefMobile());
			// Runs in its own try, so an SMS failure is logged and the successful transfer still
			// returns normally.
			try {
				// An alert is sent only when the alert mobile is neither null nor empty; in both
				// of those cases only an info line is logged.
				if(appBean.getAlertMobile()!=null &&  !appBean.getAlertMobile().equals("")){
					String benfiMsg = responseMsg.getFundsTransferResp(StatusCodes.BENFI_ALERT, appBean);
					AppBeanFactory.getSmsHandler().sendMessage(benfiMsg, appBean, Constants.VasAlert.FUNDS_TRANSFER.getValue());
				}else{
					logger.info("unable to send alert as account not registered in mobee");
				}
			} catch (Exception e) {
				logger.error("unable to send alert to beneficiary", e);
			}
		}catch(TransactionException tr){
			// Keeps the codes thrown above intact instead of letting the next catch turn them into
			// FAILED.
			throw tr;
		}catch(Exception e){
			e.printStackTrace();
			throw new TransactionException(StatusCodes.FAILED.getCode(),responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean),appBean);
		}finally{
			logAfterResponse();
		}
		return appBean;
	}

	/**
	 * This method is used for creating the IsoMsg properties
	 * @return
	 * @throws ISOException
	 * @throws MobeeException
	 */
	private ISOMsg createISOMsg() throws ISOException, MobeeException {
		// Unlike the other processors, neither account number is trimmed here, and field 100 takes
		// the branch code from the bean's bank codes.
		ISOMsg isoMsg =getGenericISO(appBean);		 
		isoMsg.set(3, "410000");
		isoMsg.set(46, appBean.getToCustomerName());       
		isoMsg.set(47, appBean.getPaymentDesc());       
		isoMsg.set(100, appBean.getDoMobeeBankCodes().getBranchCode());       
		isoMsg.set(102, appBean.getFromActNo());  //From AccNo
		isoMsg.set(103, appBean.getToAcctNo()); //To AccountNo
		return isoMsg;
	}
	
	//	standard method to set application bean
	public void setApplicationBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}
	/**
	 * @param logger the logger to set
	 */
	public void setLog(Logger logger) {
		this.logger = logger;
	}
	/**
	 * @param responseMsg the responseMsg to set
	 */
	public void setResponseMessageCreator(ResponseMessage responseMsg) {
		this.responseMsg = responseMsg;
	}
	
	/**
	 * All three steps share one try, so if respMsg is null the first line throws and the bank and
	 * branch names are not recorded; the exception is printed and not rethrown.
	 */
	private  void logAfterResponse() {
		try {
			appBean.getMobeeTrLog().setExternalSysRefId((String) respMsg.getValue(44));
			//set the bank details for audit
			appBean.getMobeeTrLog().setReqParam3(appBean.getDoMobeeBankCodes().getBankName());
			appBean.getMobeeTrLog().setReqParam4(appBean.getDoMobeeBankCodes().getBranchName());
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}
	
	
}
