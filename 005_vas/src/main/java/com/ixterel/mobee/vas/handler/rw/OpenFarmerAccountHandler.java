/*
 * Validates a request to open a farmer account for a mobile number. validateRequest runs the base
 * checks, reads the mobile, national id and telco into the bean, and applies the loan transfer
 * limit. It refuses the request while an offline FARMER request for that mobile is still in
 * progress. Only then does it update the log with a time-based external reference.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.channel.util.beans.OfflineServiceBean;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class OpenFarmerAccountHandler extends AbstractVasHandler {
	private ApplicationBean appBean;
	private Logger logger;

	public ApplicationBean validateRequest() throws TransactionException {
		appBean = this.validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		appBean = this.validateLoanTransferLimit(appBean);
	    // This runs after the limit check and before logging, so a duplicate request is rejected
	    // without writing log parameters.
	    validateInProgess();
		logRequestParameters();
		return appBean;
	}
	private void validateInProgess() throws TransactionException{
		// The mobile number held in toAcctNo is passed as both the account and the mobile to look
		// up, so a match on either finds a pending FARMER request.
		Object inProgressRequest  = AppBeanFactory.getMobeeGenericHome()
						.getOfflineInProgressTrByAcctOrMobile(appBean.getToAcctNo(),appBean.getToAcctNo(),OfflineServiceBean.Action.FARMER);
		 if(inProgressRequest!= null){
			 throw new TransactionException(StatusCodes.INPROGESS_TRANSACTION.getCode(),MobeeCoreUtils.getTransactionFailMsg(StatusCodes.INPROGESS_TRANSACTION, appBean), appBean);			  
		 }	
	}

	public void logRequestParameters() {
		appBean.getMobeeTrLog().setCustAccountNumber(appBean.getFromActNo());
		appBean.getMobeeTrLog().setSourceAcct(appBean.getFromActNo());
		appBean.getMobeeTrLog().setTransactionAmount(appBean.getAmount());
		appBean.getMobeeTrLog().setReqParam1(appBean.getAmount());
		// The current date from AppConfigDbUtils, as epoch milliseconds, becomes the external
		// reference id.
		appBean.getMobeeTrLog().setExternalSysRefId(String.valueOf(AppConfigDbUtils.getCurrentDate().getTime()));
		appBean = this.updateMobeeTrLog(appBean);

	}

	public void fetchMappedParams(Map<String, Object> paramMap)
			throws TransactionException {
		// The mobile number is kept in toAcctNo; validateInProgess reads it from there.
		appBean.setToAcctNo((String) paramMap.get(VasParamConstants.MBenkiParams.MBC_MOBILE.getValue()));		
		appBean.setReqParam1((String) paramMap.get(VasParamConstants.MBenkiParams.MBC_NAT_ID.getValue()));
		appBean.setReqParam2((String) paramMap.get(VasParamConstants.MBenkiParams.MBC_TELCO.getValue()));		
		appBean.setMuxId(123l);
		logger.info(" MobileNumber/MobileNumber/NatId/YOB " + appBean.getToCustomerName() + "/" + appBean.getToAcctNo() + "/" + appBean.getReqParam1() + "/" + appBean.getReqParam2());
	}

	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	public void setLog(Logger logger) {
		this.logger = logger;

	}

}
