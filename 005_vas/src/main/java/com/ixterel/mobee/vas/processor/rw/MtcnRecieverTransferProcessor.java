/*
 * Sends a money-transfer receive request to core banking as an ISO 8583 message through the mux
 * and turns the reply into a service result. processRequest first refreshes fees and loyalty on
 * the shared ApplicationBean, then builds the request with createISOMsg and sends it. The reply is
 * kept in respMsg so that logAfterResponse, run from the finally block, can read it. The setters
 * must supply the bean, logger and response builder before processRequest runs, because all three
 * are used without null checks.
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

public class MtcnRecieverTransferProcessor extends AbstractVasProcessor {


	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;
	/**
	 * Kept as a field rather than a local so logAfterResponse can still read the reply after the
	 * try block ends; it stays null when no reply arrived.
	 */
	ISOMsg respMsg;
	
	
	
	@Override
	public ApplicationBean processRequest() throws TransactionException {

		logger.info("**************MtcnRecieverTransferProcessor ***************");
		
		try 
		{
			//--------------------------Get Fees, Loyality for the Service-------------------------
			appBean = getCommissionAndLoyality(appBean);
			
			// The reply is read back from the CbBean of the bean that processISORequestWithMux
			// returns, so the request has to be attached to appBean before that call.
			ISOMsg reqMsg = createISOMsg();
			appBean.setCbBean(new CoreBankingBean(reqMsg));

			respMsg = (ISOMsg)processISORequestWithMux(appBean).getCbBean().getResponse();
			
			// A null reply is treated as a time-out. The request is marked reversible and
			// REQUEST_TIME_OUT is thrown, though the customer text comes from the UNSUCCESSFUL
			// template.
			if(respMsg == null)
			{
				appBean.getCbBean().setReversalAllowed(true);
				throw new TransactionException(StatusCodes.REQUEST_TIME_OUT.getCode(), 
							responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
			}
			
			if(respMsg.getValue(39) == null)
			{
				logger.error("No response code from cbs : 39 field value is not sent");
				throw new TransactionException(StatusCodes.UNSUCCESSFUL.getCode(), 
						responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
			}

			// The host response code is mapped to the institution's own status code. Any mapped
			// code other than SUCCESS is thrown unchanged with its own failure text, and the
			// request is not marked reversible at this point.
			String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(appBean.getInstId(), respMsg.getValue(39).toString());
			if(!StatusCodes.SUCCESS.getCode().equals(mobeeCode))
				throw new TransactionException(mobeeCode, responseMsg.getTransactionFailMsg(mobeeCode, appBean), appBean);	
			
			appBean.getCbBean().setReversalAllowed(true);
			
			getBalanceAfterTransaction(respMsg, appBean, responseMsg);
			
			appBean.getGenericServiceBean().setResultSet( new StringTypeResultSet(
					responseMsg.getMtcnServiceResp(StatusCodes.SUCCESS, appBean)));
			appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
			appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
			
			
		} catch (TransactionException tr) {
			// Rethrown as it is so its specific status code is not replaced by FAILED in the
			// generic catch below.
			throw tr;
			
		} catch(Exception e) {
			
			e.printStackTrace();
			throw new TransactionException(StatusCodes.FAILED.getCode(),
					responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
		}
		
		finally{
			// Runs on every path, including the ones that throw. Its own exceptions are caught
			// inside it, so they cannot replace the outcome.
			logAfterResponse();
		}
		
		return appBean;
	}

	
	private ISOMsg createISOMsg() throws ISOException, MobeeException 
	{
		ISOMsg isoMsg = getGenericISO(appBean);
		isoMsg.set(2, appBean.getCustMobile());
		isoMsg.set(3, "140000");
		isoMsg.set(102, appBean.getFromActNo().trim());
		isoMsg.set(33, appBean.getReqParam1());
		isoMsg.set(40, "WRU");
		isoMsg.set(55, appBean.getMobeeCustomer().getBasicNum());
		// Spaces in the customer name become '^', so "FIRST LAST" is sent as "FIRST^LAST".
		isoMsg.set(56, appBean.getCustName().replace(" ", "^"));
		isoMsg.set(57, appBean.getReqParam2());
		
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



	private void logAfterResponse() {

		try
		{
			appBean.getMobeeTrLog().setExternalSysRefId((String)respMsg.getValue(44));
		}
		catch (Exception e){
			e.printStackTrace();
		}
		
	}
	
	
	private void sendAdviceToBenfi() throws ISOException, MobeeException {
		
		if(appBean.getAlertMobile() != null && !appBean.getAlertMobile().equals("") )
		{
			if (respMsg.getValue(63) != null)
				appBean = responseMsg.getReceiverBalanceInfo(appBean, respMsg.getValue(63));								
			
			String benfiMsg = responseMsg.getFundsTransferRespWithBalance(StatusCodes.BENFI_ALERT, appBean);
			AppBeanFactory.getSmsHandler().sendMessage(benfiMsg, appBean, Constants.VasAlert.FUNDS_TRANSFER.getValue());
		}
		else
			logger.info("unable to send alert as account not registered in mobee");
	}
	
}
