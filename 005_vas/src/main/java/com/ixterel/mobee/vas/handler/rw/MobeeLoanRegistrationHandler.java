/*
 * Records a loan registration request. After the base parameter checks it reads nothing from the
 * request map. It logs the customer's mobile, account and customer id, with reqParam1 fixed to
 * "ACCEPTED". setAppBean and setLog must be called first.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class MobeeLoanRegistrationHandler  extends AbstractVasHandler {
	private ApplicationBean appBean ;	
	private Logger logger ;

	public ApplicationBean validateRequest() throws TransactionException {
		appBean= validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		logRequestParameters();
		return appBean;			
	}

	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
		// Only logs; every value comes from the customer already on appBean, so paramMap is not
		// read.
		logger.info("MobileNumber/AccountNumber/Loan "+appBean.getCustMobile()+ "/"+appBean.getMobeeCustomer().getAccountNo());
	}

	public void logRequestParameters() {
		// The status text is a constant and does not come from any check.
		appBean.getMobeeTrLog().setReqParam1("ACCEPTED");
		appBean.getMobeeTrLog().setCustAccountNumber(appBean.getMobeeCustomer().getAccountNo());
		appBean.getMobeeTrLog().setCustMobileno(appBean.getCustMobile());
		appBean.getMobeeTrLog().setCustId(appBean.getMobeeCustomer().getCustId());
		appBean= updateMobeeTrLog(appBean);
	}

	public void setLog(Logger logger) {
		this.logger = logger;
		
	}

	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
		
	}
	
	
	

}
