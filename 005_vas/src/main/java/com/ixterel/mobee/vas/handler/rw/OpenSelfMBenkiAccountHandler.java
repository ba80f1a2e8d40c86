/*
 * Validates a request to open an MBenki account for a mobile number that is not yet a customer. It
 * uses the non-customer request checks and reads the name, mobile, national id and year of birth
 * into the bean. It refuses the request when a customer with that mobile already exists in the
 * institution. Otherwise it writes the log entry with a time-based external reference.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeCustomer;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class OpenSelfMBenkiAccountHandler extends AbstractVasHandler {
	private ApplicationBean appBean;
	private Logger logger;

	public ApplicationBean validateRequest() throws TransactionException {
		appBean = this.validateReqParamsNonCustomer(appBean);
		fetchMappedParams(getParamMap(appBean));
		checkCustExistence();
		logRequestParameters();
		return appBean;
	}
	private void checkCustExistence() throws TransactionException{
		try{
		  // The mobile stored in toAcctNo is looked up within the request's institution.
		  MobeeCustomer  custInstance	= AppConfigDbUtils.getCustomerByMobileInstId(appBean.getToAcctNo(), appBean.getInstId());
		  if(custInstance != null){
			  throw new TransactionException(StatusCodes.CUSTOMER_ALREADYEXIST.getCode(),MobeeCoreUtils.getTransactionFailMsg(StatusCodes.CUSTOMER_ALREADYEXIST, appBean), appBean);			  
		  }
		}catch(TransactionException te){			
			// The exception is rethrown here so the general catch below cannot swallow the
			// duplicate-customer rejection.
			throw te;
		}catch(Exception e){
			// Any other lookup failure is treated as no existing customer: it is logged and
			// account opening continues.
			logger.info("Customer doesn't exist with " + appBean.getToAcctNo());			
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
		appBean.setToCustomerName((String) paramMap.get(VasParamConstants.MBenkiParams.MBC_NAME.getValue()));
		appBean.setToAcctNo((String) paramMap.get(VasParamConstants.MBenkiParams.MBC_MOBILE.getValue()));
		appBean.setReqParam1((String) paramMap.get(VasParamConstants.MBenkiParams.MBC_NAT_ID.getValue()));
		appBean.setReqParam2((String) paramMap.get(VasParamConstants.MBenkiParams.MBC_YOB.getValue()));
		logger.info(" MobileNumber/MobileNumber/NatId/YOB " + appBean.getToCustomerName() + "/" + appBean.getToAcctNo() + "/" + appBean.getReqParam1() + "/" + appBean.getReqParam2());
	}

	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	public void setLog(Logger logger) {
		this.logger = logger;		
	}

}
