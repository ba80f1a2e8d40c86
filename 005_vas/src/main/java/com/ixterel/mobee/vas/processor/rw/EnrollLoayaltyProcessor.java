/*
 * Enrolls the customer in loyalty by passing the whole application bean to the loyalty processor
 * from AppBeanFactory and returning the bean it gives back. No ISO message is built here. A
 * TransactionException from enrollment passes through unchanged, and any other error becomes
 * FAILED with message text from the UNSUCCESSFUL code.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;

public class EnrollLoayaltyProcessor extends AbstractVasProcessor {

	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;
	ISOMsg respMsg;

	public ApplicationBean processRequest() throws TransactionException {

		try{
			// The returned bean replaces the field and is what processRequest returns. The
			// response-message creator must already be set for the failure path.
			appBean= AppBeanFactory.getMobeeLoyaltyProcessor().enroll(appBean);

		}catch(TransactionException tr){
			throw tr ;
		}catch(Exception e){
			e.printStackTrace();
			throw new TransactionException(StatusCodes.FAILED.getCode(), responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
		}

		return appBean;
	}

	public void setApplicationBean(ApplicationBean appBean){
		this.appBean = appBean;
	}

	public void setLog(Logger logger){
		this.logger= logger;
	}

	public void setResponseMessageCreator(ResponseMessage responseMsg) {
		this.responseMsg = responseMsg;
	}

	private void logAfterResponse(){
		try {
			appBean.getMobeeTrLog().setExternalSysRefId((String) respMsg.getValue(44));
			appBean.getMobeeTrLog().setExternalSysRefId1(appBean.getDoAirtime().getPinlessRefNo());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
