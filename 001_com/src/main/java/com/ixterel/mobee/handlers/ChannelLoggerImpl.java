/*
 * Writes one transaction log row per request in two steps. logRecord copies ids, customer mobile,
 * end-user code, hosts and the request time into a new MobeeTrLog, marks it REQUEST_RECEIVED,
 * merges it and returns the merged entity. updateResponse later reads the entry from
 * appBean.getMobeeTrLog(), so that entity must be set on the bean between the two calls. It then
 * adds the response time, status, final outcome, reference and response text, and marks it
 * RESPONSE_SENT.
 */
package com.ixterel.mobee.handlers;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.GenericServiceBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.exception.ExecutionException;
import com.ixterel.mobee.persist.entity.MobeeTrLog;
import com.ixterel.mobee.utils.MobeeMapUtils;

public class ChannelLoggerImpl implements ChannelLogger {

	public MobeeTrLog logRecord(ApplicationBean appBean) throws ExecutionException {
		try {
			MobeeTrLog mobeeLog = new MobeeTrLog();
			GenericServiceBean serviceBean = appBean.getGenericServiceBean();
			mobeeLog.setInstId(appBean.getInstId());
			mobeeLog.setChannelId(serviceBean.getChannelId());
			mobeeLog.setServiceId(serviceBean.getServiceId());
			mobeeLog.setCustId(serviceBean.getCustomerId());
			mobeeLog.setCustMobileno(appBean.getGenericServiceBean().getDoMobeeCustomer().getMobileNumber());
			// The end-user code is looked up by channel id; a missing customer or end user throws
			// here and ends in the generic ExecutionException below.
			mobeeLog.setEndUser(MobeeMapUtils.getMobeeEndUser(serviceBean.getChannelId()).getEnduserCode());
			mobeeLog.setRequestedOn(AppConfigDbUtils.getCurrentDate());
			mobeeLog.setChannelHost(appBean.getReqChannelHost());
			mobeeLog.setRequestedHost(appBean.getGenericServiceBean().getRequestedHost());
			mobeeLog.setRequestedHostDetail(appBean.getGenericServiceBean().getRequestedHostDetail());
			if (appBean.getChannelRefId() != null) {
				mobeeLog.setChannelRefId(appBean.getChannelRefId());
			}
			mobeeLog.setTransitionLevel(Constants.TrMsgStatus.REQUEST_RECEIVED.getValue());
			// The merged instance is returned, not the one built above, so later updates work on
			// the persisted entity.
			mobeeLog = AppBeanFactory.getMobeeTrLogHome().merge(mobeeLog);
			return mobeeLog;
		} catch (Exception e) {
			e.printStackTrace();
			throw new ExecutionException("Unable to serve the request, please try again later..");
		}

	}

	public void updateResponse(ApplicationBean appBean) {
		try {
			MobeeTrLog mobeeLog = appBean.getMobeeTrLog();
			GenericServiceBean serviceBean = appBean.getGenericServiceBean();
			mobeeLog.setResponseOn(AppConfigDbUtils.getCurrentDate());
			mobeeLog.setStatusDesc(serviceBean.getStatusDesc());
			mobeeLog.setStatusCode(serviceBean.getStatusCode().getStatusCodeValue());
			// Only a SUCCESS status code gives final status SUCCESS; every other code is recorded
			// as FAILED.
			if (serviceBean.getStatusCode().equals(AbstractIOBean.StatusCode.SUCCESS)) {
				mobeeLog.setFinalStatus(Constants.TrFinalStatus.SUCCESS.getValue());
			} else {
				mobeeLog.setFinalStatus(Constants.TrFinalStatus.FAILED.getValue());
			}
			mobeeLog.setTransactionRefId(appBean.getCustTransactionRef());
			// A missing result set is replaced on the service bean itself with one wrapping the
			// status description, so the response message always has text.
			if (serviceBean.getResultSet() == null) {
				serviceBean.setResultSet(new StringTypeResultSet(serviceBean.getStatusDesc()));
			}
			mobeeLog.setResponseMsg(serviceBean.getResultSet().toString());
			mobeeLog.setTransitionLevel(Constants.TrMsgStatus.RESPONSE_SENT.getValue());
			AppBeanFactory.getMobeeTrLogHome().merge(mobeeLog);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
