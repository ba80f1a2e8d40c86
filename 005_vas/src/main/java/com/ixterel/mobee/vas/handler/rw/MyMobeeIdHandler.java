/*
 * Validates a Mobee ID request. After the base checks it reads the delivery mode from the request
 * parameters and points alerts at the customer's own mobile. It then records the delivery mode as
 * the first log parameter and updates the log.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class MyMobeeIdHandler extends AbstractVasHandler {
	private ApplicationBean appBean;
	private Logger logger;

	public ApplicationBean validateRequest() throws TransactionException {
		appBean = this.validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		setAlertMobile();
		logRequestParameters();
		return appBean;
	}
   /**
    * Alerts for this request go to the customer mobile already held on the bean.
    */
   private void setAlertMobile(){
	   appBean.setAlertMobile(appBean.getCustMobile());
   }
	public void logRequestParameters() {
		appBean.getMobeeTrLog().setReqParam1(appBean.getDeliveryMode());
		appBean = this.updateMobeeTrLog(appBean);
	}

	public void fetchMappedParams(Map<String, Object> paramMap)
			throws TransactionException {
		// A missing delivery-mode parameter leaves the delivery mode null, and it is logged that
		// way.
		appBean.setDeliveryMode((String) paramMap.get(VasParamConstants.Requests.MOBEEID_DELIVERY_MODE.getReqValue()));		
		logger.info("DeliveryMode" + appBean.getDeliveryMode());
	}

	public void setLog(Logger logger) {
		this.logger = logger;

	}

	public void setAppBean(ApplicationBean appBean) {		
		this.appBean = appBean;
	}

}
