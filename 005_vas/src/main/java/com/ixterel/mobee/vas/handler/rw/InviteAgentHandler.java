/*
 * Records an invitation made by an agent. validateRequest reads the invitee's name and mobile from
 * the request map and looks up the agency's business name by agency code and institution. It then
 * stores the mobile and name as the first two request parameters of the transaction log.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobileUtils;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class InviteAgentHandler extends AbstractVasHandler {

	private ApplicationBean appBean;
	private Logger logger;
	
	@Override
	public ApplicationBean validateRequest() throws TransactionException {
			
		appBean = validateReqParams(appBean);

		fetchMappedParams(getParamMap(appBean));
		
		// Needs getDoMobeeAgency to be non-null already, because this class does not create one
		// the way the non-bank handlers do; a bean without agency data throws NullPointerException
		// here.
		appBean.getDoMobeeAgency().setAgencyName(AppConfigDbUtils.getAgencyBusinessNameByAgentCode(appBean.getDoMobeeAgency().getAgencyCode(), appBean.getInstId()));
		
		logRequestParameters();
		
		return appBean;
	}

	@Override
	public void logRequestParameters() {
		
		// call in/out infr
		appBean.getMobeeTrLog().setReqParam1(appBean.getAlertMobile());
		// The invitee is logged from alertMobile and toCustomerName, the two fields
		// fetchMappedParams fills.
		appBean.getMobeeTrLog().setReqParam2(appBean.getToCustomerName());
		
		appBean = updateMobeeTrLog(appBean);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void fetchMappedParams(Map<String, Object> pMap) throws TransactionException {
			
		try {
			appBean.setToCustomerName((String) pMap.get(VasParamConstants.General.INFR_NAME.getGeneralValue()));
			// The mobile goes through getValidMobile for the institution before being stored as
			// the alert mobile; a MobeeException from it becomes a TransactionException with the
			// same status code and message.
			appBean.setAlertMobile(MobileUtils.getValidMobile(appBean.getInstId(), (String) pMap.get(VasParamConstants.General.INFR_MOBILE.getGeneralValue())));
			logger.info("mobile/name " + appBean.getAlertMobile() + "/" + appBean.getToCustomerName());
			
		} catch (MobeeException me) {
			throw new TransactionException(me.getStatusCode(), me.getMessage(), appBean);
		}
	}

	public void setLog(Logger logger) {
		this.logger = logger;
	}
	
	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}
}
