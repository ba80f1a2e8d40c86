/*
 * Runs a VAS transaction in two stages: a handler chosen for the bean validates the request, then
 * a processor chosen for the validated bean executes it. Stage boundaries are logged with the
 * request's reference id and a millisecond timestamp, so the stages can be timed. A
 * TransactionException from either stage becomes a failed-transaction bean instead of propagating;
 * other exceptions are not caught here.
 */
package com.ixterel.mobee.vas;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.common.utils.DateUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.handlers.DataSourceElementManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MobeeTransactionManager
{
	private static final Logger _log = LoggerFactory.getLogger(MobeeTransactionManager.class);

	public ApplicationBean doTransaction(ApplicationBean appBean)
	{
		try
		{
			_log.info(appBean.getGenericServiceBean().getReferenceId() + ":handler:start:" + DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss:SSS"));
			appBean = AppBeanFactory.getVHandlerFactory().getVasHandler(appBean).validateRequest();
			_log.info(appBean.getGenericServiceBean().getReferenceId() + ":handler:end:" + DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss:SSS"));
			appBean = executeTransaction(appBean);

		}
		catch (TransactionException e)
		{
			e.printStackTrace();
			appBean = TransactionExceptionHandler.getFailedTransactionBean(e, appBean);
		}

		return appBean;
	}

	private ApplicationBean executeTransaction(ApplicationBean appBean) throws TransactionException
	{

		_log.info(appBean.getGenericServiceBean().getReferenceId() + ":processor:start:" + DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss:SSS"));

		appBean = AppBeanFactory.getVProcessorFactory().getVasProcessor(appBean).processRequest();

		// When the processor flags the customer as changed, a fresh customer view is rebuilt from
		// the bean's customer record (ids, mobile, language, service pack, account) and put on the
		// service bean. This lets later steps see the data as it stands after the transaction.
		if (appBean.isRefreshDoMobeeCustomer())
		{
			appBean.getGenericServiceBean().setDoMobeeCustomer(DataSourceElementManager.getUpdatedCustomerInfo(appBean.getMobeeCustomer().getId(), appBean.getMobeeCustomer().getPrefMobile(), appBean.getMobeeCustomer().getCustId(), appBean.getInstId(), appBean.getMobeeCustomer().getFirstName(), appBean.getMobeeCustomer().getMobeeServicePack().getId(), appBean.getMobeeCustomer().getMobeeLanguage().getId(), appBean.getMobeeCustomer().getAccountNo(), appBean.getMobeeCustomer().getBasicNum()));
		}

		return appBean;
	}
}
