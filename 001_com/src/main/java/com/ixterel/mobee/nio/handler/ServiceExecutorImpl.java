/*
 * Runs a service request by first enriching and logging it in logRequest, then passing the
 * enriched bean to the transaction manager; the transaction reference id set during logging comes
 * from the newly created log record.
 */
package com.ixterel.mobee.nio.handler;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.exception.ExecutionException;
import com.ixterel.mobee.utils.MobeeMapUtils;

public class ServiceExecutorImpl implements ServiceExecutor{
	@Override
	public ApplicationBean execute(ApplicationBean appBean) throws ExecutionException{
		appBean = logRequest((appBean.getReqChannelHost()), appBean);
		return AppBeanFactory.getMobeeTransactionManager().doTransaction(appBean);
	}
	
	/**
	 * Fills the institution details and logs the request record,
	 * attaching the resulting transaction log to the bean.
	 */
	
	private ApplicationBean logRequest(String hostName, ApplicationBean appBean) throws ExecutionException{
		appBean.setReqChannelHost(hostName);
		appBean.setInstId(appBean.getGenericServiceBean().getInstId());
		appBean.setChannelInstIds(MobeeMapUtils.getChannelInstIds(appBean.getGenericServiceBean().getChannelId()));
		// The institution code depends on the instId set just above, so these two lines must stay
		// in this order.
		appBean.setInstCode(MobeeMapUtils.getInstCode(appBean.getInstId()));
		appBean.setMobeeTrLog(AppBeanFactory.getChannelLogger().logRecord(appBean));
		appBean.setTransactionRefId(appBean.getMobeeTrLog().getId());
		return appBean;
	}
}
