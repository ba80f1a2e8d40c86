/*
 * Validates a mini-statement inquiry. It reads the account and the delivery mode from the request,
 * records them in the transaction log, then checks the account with validateFromAccount.
 * setAppBean and setLog must be called first.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

/**
 * This is for Ministatement inquiry
 * */
public class MinistatementHandler extends AbstractVasHandler {
	private Logger logger;
	private ApplicationBean appBean;
	
	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	
	public MinistatementHandler() {
	}

	
	public ApplicationBean validateRequest() throws TransactionException {
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		// Logging runs before validateFromAccount, so the log fields are set even when that check
		// throws.
		logRequestParameters();
		appBean= validateFromAccount(appBean);
		return appBean;
		
	}

	
	public void logRequestParameters() {
		appBean.getMobeeTrLog().setCustAccountNumber(appBean.getFromActNo());
		// The delivery mode is stored in the log's reqParam1.
		appBean.getMobeeTrLog().setReqParam1(appBean.getDeliveryMode());
		appBean= updateMobeeTrLog(appBean);

	}

	
	public void fetchMappedParams(Map<String, Object> paramMap)
			throws TransactionException {

		appBean.setFromActNo(((String)paramMap.get(VasParamConstants.Inquiries.MS_FAL.getInqValue())));
		appBean.setDeliveryMode(((String)paramMap.get(VasParamConstants.Inquiries.MS_RDL.getInqValue())));
		logger.info("acctNo/DeliveryMode " +appBean.getFromActNo()+"/"+ appBean.getDeliveryMode());

	}
	
	
	public void setLog(Logger logger) {
		this.logger = logger;
	}


	

}
