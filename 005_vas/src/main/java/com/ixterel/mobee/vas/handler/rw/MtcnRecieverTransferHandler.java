/*
 * Validates an MTCN receive request and prepares the shared ApplicationBean for it.
 * validateRequest runs the base request checks and copies the mapped parameters into the bean. It
 * then checks the customer's account and the transfer limit, makes the global account the source,
 * and resolves the mux id. Finally it writes the log entry and rejects the request if terms were
 * not accepted. Every step reads or replaces the appBean field, so setAppBean and setLog must be
 * called before validateRequest.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobeeVariableUtils;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class MtcnRecieverTransferHandler extends AbstractVasHandler {
	private ApplicationBean appBean;
	private Logger logger;

	public ApplicationBean validateRequest() throws TransactionException {
		appBean = this.validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		// The account and limit checks run while fromActNo still holds the customer's account;
		// after setMtcnGlobalAccount that field holds the global account instead.
		appBean = this.validateFromAccount(appBean);
		appBean = this.validateTransferLimit(appBean);
		// Setting MTCN Global Account
		setMtcnGlobalAccount();
		setMuxId();
		logRequestParameters();
		// This runs after logRequestParameters, so a request without accepted terms still has its
		// log entry updated before the TC_NOT_ACCPTED exception is thrown.
		validateTmOption();
		return appBean;
	}
	
	private void validateTmOption() throws TransactionException{		
		if (!appBean.isRegistered()) {					
			throw new TransactionException(StatusCodes.TC_NOT_ACCPTED.getCode(),MobeeCoreUtils.getTransactionFailMsg(StatusCodes.TC_NOT_ACCPTED, appBean), appBean);								
		}
	}
	private void setMuxId(){
		try {							
			 Long muxId  = MobeeVariableUtils.getMuxId(appBean.getInstId(),appBean.getGenericServiceBean().getServiceId());			
			 appBean.setMuxId(muxId);
		}catch(Exception e){
			// Any failure while resolving the configured mux id, including a null service bean,
			// falls back to the institution id.
			appBean.setMuxId(appBean.getInstId());			
		}		
	}
	private void setMtcnGlobalAccount() throws TransactionException {
		String mtcnAcct =MobeeVariableUtils.getWesternUnionGlobalAcct(
				appBean.getInstId(), appBean.getGenericServiceBean()
						.getServiceId());
		// The order matters: the customer's account is copied to the target before fromActNo is
		// overwritten, so the global account becomes the source and the customer's account the
		// target.
		appBean.setToAcctNo(appBean.getFromActNo());
		appBean.setFromActNo(mtcnAcct);

	}

	public void logRequestParameters() {
		appBean.getMobeeTrLog().setReqParam1(appBean.getReqParam1());
		appBean.getMobeeTrLog().setReqParam2(appBean.getReqParam2());
		appBean.getMobeeTrLog().setReqParam3(String.valueOf(appBean.isRegistered()));
		appBean = this.updateMobeeTrLog(appBean);
	}

	public void fetchMappedParams(Map<String, Object> paramMap)
			throws TransactionException {
		appBean.setFromActNo((String) paramMap
				.get(VasParamConstants.MtcnParams.MTCN_FAL.getValue()));
		appBean.setAmount((String) paramMap.get(VasParamConstants.MtcnParams.MTCN_AMOUNT
				.getValue()));
		appBean.setReqParam1((String) paramMap.get(VasParamConstants.MtcnParams.MTCN_VALUE
				.getValue()));
		appBean.setReqParam2((String) paramMap
				.get(VasParamConstants.MtcnParams.MTCN_ORGN_COUNTRY.getValue()));		
		// Boolean.valueOf yields true only for the text "true" in any letter case, so a missing or
		// different value counts as terms not accepted.
		appBean.setRegistered(Boolean.valueOf((String) paramMap	.get(VasParamConstants.MtcnParams.MTCN_TC_OPTION.getValue())));		
		logger.info(" MTCN Country/Amount " + appBean.getReqParam2() + "/" + appBean.getAmount() + "/TMC:"+appBean.isRegistered());
	}

	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	public void setLog(Logger logger) {
		this.logger = logger;
	}

}
