/*
 * Records a loyalty entry for a subscriber's transaction, either on a background thread or on the
 * caller's thread. On the background thread, failures are only logged; on the caller's thread,
 * they propagate as MobeeException. Both paths pass the institution id, customer transaction
 * reference and loyalty points from the ApplicationBean to one persist routine.
 */
package com.ixterel.mobee.handlers;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.common.utils.DateUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.persist.entity.MobeeLoyalty;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoyaltyFalgUpdateHandler {
	private static Logger _log= LoggerFactory.getLogger(LoyaltyFalgUpdateHandler.class);
	
	/**
	 * Each call creates a one-thread pool, submits the write and calls shutdown, which lets the
	 * submitted task finish and then releases the thread. The caller returns without waiting and
	 * never sees the outcome.
	 */
	public void sendLoyaltyInAsyncMode(final ApplicationBean appBean,final String msisdn) {
		ExecutorService execService = Executors.newFixedThreadPool(1);
		execService.execute(new Runnable() {
			public void run() {
				try {
					persistLoyaltyFlag(msisdn,appBean.getInstId(),appBean.getCustTransactionRef(), appBean.getLoyalityPoints());
				} catch (MobeeException e) {
					_log.error(e.getMessage());
				}
			}
		});
		execService.shutdown();
	}
	
	public void sendLoyaltyInSyncMode(final ApplicationBean appBean,final String msisdn) throws MobeeException {
			persistLoyaltyFlag(msisdn,appBean.getInstId(),appBean.getCustTransactionRef(), appBean.getLoyalityPoints());
	}
	
	/**
	 * The points are saved in the amount field, and the entry starts with OPEN status. It expires
	 * three months after its creation date, which comes from AppConfigDbUtils. Any exception,
	 * including runtime ones, is wrapped in a MobeeException whose message holds the msisdn and
	 * the cause text.
	 */
	private void persistLoyaltyFlag(String msisdn,Long instId,String refNo,String amount) throws MobeeException{
		try {			
			MobeeLoyalty loyalty = new MobeeLoyalty();
			loyalty.setMsisdn(msisdn);
			loyalty.setAmount(amount);
			
			loyalty.setCreatedBy(Constants.Global.APPLICATION_NAME.getValue());
			loyalty.setCreatedOn(AppConfigDbUtils.getCurrentDate());
			loyalty.setExpiryDate(DateUtils.addMonths(loyalty.getCreatedOn(), 3));
						
			loyalty.setDestination(instId+"-IN");
			loyalty.setDestination(String.valueOf(instId));
			loyalty.setInstId(instId);
			loyalty.setStatus(Constants.Global.OPEN.getValue());
			loyalty.setTrNo(refNo);			
			
			AppBeanFactory.getMobeeLoyaltyHome().persist(loyalty);
		} catch (Exception e) {
			throw new MobeeException("Unable to load the loyalty points to "+msisdn+": "+e);
		}
	}
}
