/*
 * Writes one MTS transaction log record marked INITIATED, copying customer, beneficiary, currency,
 * amount and reference data from the ApplicationBean together with the caller's final status and
 * external reference number.
 */
package com.ixterel.mobee.handlers;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.persist.entity.MobeeMtsTrLog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MobeeMtsTransctionHandler {
	private static Logger _log = LoggerFactory.getLogger(MobeeMtsTransctionHandler.class);



	/**
	 * Never changed in this class, so every record is written with a retry count of 0.
	 */
	private static int RETRY_COUNT = 0;

	public void persistMTSTransction(
			ApplicationBean appBean, String finalStatus, String ftNumber)
			throws Exception {
		try {
			MobeeMtsTrLog trlog = new MobeeMtsTrLog();
			// The same beneficiary value is stored as both the beneficiary mobile and the
			// beneficiary account number.
			trlog.setBenfiMobile(appBean.getBenfiMobileOrAcct());
			trlog.setCurrencyCode(appBean.getCustActCurrency()); 
			trlog.setCustAccountNumber(appBean.getMobeeCustomer().getAccountNo());
			trlog.setCustId(appBean.getMobeeCustomer().getCustId());
			trlog.setCustMobileno(appBean.getCustMobile());
			trlog.setFinalStatus(finalStatus);
			trlog.setInstId(appBean.getInstId());
			trlog.setRetryCount(RETRY_COUNT);
			trlog.setServiceId(appBean.getGenericServiceBean().getServiceId());
			trlog.setStatusCode("");
			   		
			trlog.setExternalSysRefId(ftNumber);
			trlog.setStatusDesc("Successfully Sent To Mpesa Waiting For Confirmation ");  
			trlog.setTransactionAmount(appBean.getAmount());
			trlog.setTransactionRefId(appBean.getCustTransactionRef());
			// The record starts at the INITIATED level with an empty status code and a fixed
			// waiting-for-confirmation description.
			trlog.setTransitionLevel(Constants.MpesaApiTrLevel.INITIATED.getLevel());
			trlog.setRequestedOn(AppConfigDbUtils.getCurrentDate());
			trlog.setBenfiAccountNumber(appBean.getBenfiMobileOrAcct());
			AppBeanFactory.getMobeeMtsTrLogHome().persist(trlog); 
		} catch (Exception e) {
			// Errors from the bean getters or the persist reach the caller unchanged.
			throw e;
		}
	}
}
