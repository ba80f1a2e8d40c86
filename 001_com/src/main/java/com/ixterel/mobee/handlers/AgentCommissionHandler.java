/*
 * Records an agent's commission for a transaction as a new MobeeCommission row built from the
 * application bean and its agency data. The work can run on the caller's thread, where failures
 * reach the caller, or on a separate thread, where failures are only logged. Both paths go through
 * persistCommission, which copies the amounts, accounts and identifiers and hands the entity to
 * the commission home for persistence.
 */
package com.ixterel.mobee.handlers;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoMobeeAgency;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.persist.entity.MobeeCommission;
import com.ixterel.mobee.vas.AbstractVasProcessor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AgentCommissionHandler {
	private static Logger _log = LoggerFactory.getLogger(AbstractVasProcessor.class);
	
	public void processInAsync(final ApplicationBean appBean) {
		
		// A new single-thread pool is made per call, so each asynchronous request gets its own
		// worker thread and the method returns before the row is written.
		ExecutorService execService = Executors.newFixedThreadPool(1);
		execService.execute(new Runnable() {
			@Override
			public void run() {
				try {
					persistCommission(appBean);
				} catch (MobeeException e) {
					// The caller has already returned, so a failed insert is only logged here and
					// never reported back.
					_log.error("Unable to update Agent commission " + appBean.getCustTransactionRef() + e);
				}
			}
		});
		// shutdown lets the one queued task finish but accepts no more, so the pool's thread ends
		// once the commission is written.
		execService.shutdown();
		
	}

	/**
	 * Runs on the calling thread and lets any MobeeException reach the caller.
	 */
	public void processInSync(ApplicationBean appBean) throws MobeeException {
		persistCommission(appBean);
	}

	/**
	 * Any exception, including a missing agency, agent or service bean, is wrapped in a
	 * MobeeException so both entry points see one exception type.
	 */
	private void persistCommission(ApplicationBean appBean) throws MobeeException {
		try {
			MobeeCommission commission = new MobeeCommission();

			DoMobeeAgency doAgency = appBean.getDoMobeeAgency();
			
			commission.setBankPart(doAgency.getBankAmount());
			commission.setCreatedBy(Constants.Global.APPLICATION_NAME.getValue());
			commission.setCreatedOn(AppConfigDbUtils.getCurrentDate());
			commission.setCKey(appBean.getCustTransactionRef());
			commission.setDestAcid(doAgency.getTradingAcct());
			commission.setInstId(appBean.getInstId());
			commission.setPackCode(doAgency.getsPackCode());
			// The root account falls back to the literal "N/A" when the bean has no source account
			// number.
			commission
					.setRootAcid(appBean.getFromActNo() == null ? "N/A" : appBean.getFromActNo());
			commission.setSolCode(doAgency.getAgencyCode());
			commission.setSolId(doAgency.getDoMobeeAgent().getAgentId());
			commission.setSolPart(doAgency.getAgentCommission());
			// Source and destination are both set to the agency's trading account.
			commission.setSourceAcid(doAgency.getTradingAcct());
			commission.setServiceId(appBean.getGenericServiceBean().getServiceId().longValue());
			commission.setStatus(
					Constants.Global.OPEN.getValue());
			commission.setTotalPart(appBean.getCommissionAmount());
			commission.setUsedAmount(appBean.getAmount());

			AppBeanFactory.getMobeeCommissionHome().persist(commission);

		} catch (Exception e) {
			throw new MobeeException(e);
		}
	}
	
}
