/*
 * Runs pending quick-pay records through the Selcom processor one by one. Each record becomes an
 * ApplicationBean carrying institution, service, amount, utility code, receiver mobile and a
 * shortened reference. The result is written back onto the record as a status, a description, a
 * processed flag, the update time, the updater and the response result set. The record is then
 * merged. Errors on one record are caught inside executeRequest, so the loop moves on to the next
 * record.
 */
package com.ixterel.mobee.scheduler;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoBillPayment;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.GenericServiceBean;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.persist.entity.MobeeQuickPay;
import com.ixterel.mobee.utils.MobeeMapUtils;

import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MobeeQuickPaySchedular {

	private static Logger _log = LoggerFactory.getLogger(MobeeQuickPaySchedular.class);
	
	 
	
	public MobeeQuickPaySchedular() {
		
	}
	
	
	
	
	/**
	 * Only a failure fetching the records, or one escaping executeRequest's own catch, stops the
	 * run; it is printed and the method returns normally.
	 */
	public void process(){
		_log.info("MobeeQuickPaySchedular Process ");
		
		try{
			Collection<MobeeQuickPay> quickPayList = AppBeanFactory.getMobeeGenericHome().fetchQuickPayRecords();
			_log.info("MobeeQuickPaySchedular ..." + quickPayList.size());
			for(MobeeQuickPay quickPay: quickPayList){
				_log.info("processing request :"+quickPay.getRecieverMobileNum() +"/"+quickPay.getAmount());
				executeRequest(quickPay);
				
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
	
		}
	
	private void executeRequest(MobeeQuickPay quickPay){
		try{
			ApplicationBean appBean = new ApplicationBean();
        	GenericServiceBean genBean = new GenericServiceBean();
        	genBean.setInstId(quickPay.getInstId());
        	genBean.setServiceId(quickPay.getVasId());
        	appBean.setGenericServiceBean(genBean);
        	appBean.setAmount(quickPay.getAmount());
        	// The receiver mobile number serves both as the bill payment's account argument and as
        	// the customer mobile.
        	DoBillPayment doBill = new DoBillPayment(quickPay.getTrUtilityCode(), quickPay.getRecieverMobileNum());
        	appBean.setDoBillPayment(doBill);
        	appBean.setCustMobile(quickPay.getRecieverMobileNum());
        	appBean.setInstId(quickPay.getInstId());
        	// Drops the first two characters of the FT reference, for example "AB12345" becomes
        	// "12345"; a null or one-character reference throws and the record is saved as failed.
        	appBean.setCustTransactionRef(quickPay.getFtRefNum().substring(2));
        	appBean.setResponseMsgCreator(MobeeMapUtils.getResponseMessage(appBean.getInstId()));
			appBean = AppBeanFactory.getMobeeSelcomProcessor().process(appBean);
			// Only a SUCCESS status code counts as success; any other code, null included, takes
			// the failed branch.
			if(AbstractIOBean.StatusCode.SUCCESS.equals(appBean.getGenericServiceBean().getStatusCode())){
				quickPay.setStatus(AbstractIOBean.StatusCode.SUCCESS.getStatusCodeValue());
				quickPay.setStatusDesc("Transaction Successful");
				// processStatus is set true on every path, success, failure and exception alike,
				// so a processed record is flagged whatever the outcome.
				quickPay.setProcessStatus(true);
				quickPay.setUpdatedOn(AppConfigDbUtils.getCurrentDate());
				quickPay.setUpdatedBy("MOBEE");
				quickPay.setRespMsg(String.valueOf(appBean.getGenericServiceBean().getResultSet()));
				AppBeanFactory.getMobeeQuickPayHome().merge(quickPay);
			}
			else{
				quickPay.setStatus(AbstractIOBean.StatusCode.FAILED.getStatusCodeValue());
				quickPay.setStatusDesc("Transaction Failed");
				quickPay.setProcessStatus(true);
				quickPay.setUpdatedOn(AppConfigDbUtils.getCurrentDate());
				quickPay.setUpdatedBy("MOBEE");
				quickPay.setRespMsg(String.valueOf(appBean.getGenericServiceBean().getResultSet()));
				AppBeanFactory.getMobeeQuickPayHome().merge(quickPay);
			}
		}
		catch(Exception e){
			e.printStackTrace();
			quickPay.setStatus(AbstractIOBean.StatusCode.FAILED.getStatusCodeValue());
			quickPay.setStatusDesc("Transaction Failed");
			quickPay.setProcessStatus(true);
			quickPay.setUpdatedOn(AppConfigDbUtils.getCurrentDate());
			quickPay.setUpdatedBy("MOBEE");
			AppBeanFactory.getMobeeQuickPayHome().merge(quickPay);
		}
	}

}
