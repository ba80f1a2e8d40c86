/*
 * Builds the confirmation message for a request. It reads the beneficiary name, mobile, national
 * ID and year of birth from the bean's parameter map, puts them into a template parameter map
 * under the same keys, and stores the filled template text back on the bean.
 * setServiceConfirmationBean must be called before validateConfirmation, because process reads the
 * bean field.
 */
package com.ixterel.mobee.vas.confirmation.rw;

import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.VasConfirmationException;
import com.ixterel.mobee.vas.AbstractVasConfirmation;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

public class OpenMGrowSelfAcctConfirm extends AbstractVasConfirmation {
	Logger logger;
	ServiceConfirmationInfoBean confirmBean;

	
	/**
	 * Runs process and returns the same bean it was given, now carrying the confirmation message.
	 */
	public ServiceConfirmationInfoBean validateConfirmation()throws VasConfirmationException, MobeeException{
		process();
		return confirmBean;
	}
	
	public void process() throws VasConfirmationException, MobeeException{
		Map<String, Object> paramMap = getParamMap(confirmBean);
		
		// Each value is cast to String, so a non-String value under these keys throws
		// ClassCastException, while a missing key yields null.
		String benfiName = (String) paramMap.get(VasParamConstants.MBenkiParams.MBC_NAME.getValue());
		String benfiMobile = (String) paramMap.get(VasParamConstants.MBenkiParams.MBC_MOBILE.getValue());
		String natId = (String) paramMap.get(VasParamConstants.MBenkiParams.MBC_NAT_ID.getValue());
		String year = (String) paramMap.get(VasParamConstants.MBenkiParams.MBC_YOB.getValue());
		
		createConfirmMsg(benfiName,benfiMobile,natId,year);
	}
	private void createConfirmMsg(String benfiName,String benfiMobile,String natId,String year) throws MobeeException {
		try{
			System.out.println("BenfiName/benfiMobile/natId/YOB:" 
				+ benfiName +"/"+benfiMobile+"/"+natId+"/"+year);
		
						
			Map<String, String> tempParam = new HashMap<String, String>();
			
			// The template map reuses the request's parameter keys, mapping each to the value just
			// read.
			tempParam.put(VasParamConstants.MBenkiParams.MBC_NAME.getValue(),benfiName);
			tempParam.put(VasParamConstants.MBenkiParams.MBC_MOBILE.getValue(),benfiMobile);
			tempParam.put(VasParamConstants.MBenkiParams.MBC_NAT_ID.getValue(),natId);
			tempParam.put(VasParamConstants.MBenkiParams.MBC_YOB.getValue(),year);
			
			// getConfirmMsg supplies the template text for this bean, and TemplateUtils fills it
			// from tempParam.
			confirmBean.setConfirmationMessage(TemplateUtils
					.createConfirmationTemplateMessage(getConfirmMsg(confirmBean), tempParam));
		}catch(MobeeException me){
			// Prints the stack trace and then rethrows, so the caller still receives the failure.
			me.printStackTrace();
			throw me;
		}	
	}
	@Override
	public void setServiceConfirmationBean(
			ServiceConfirmationInfoBean confirmBean) {
		// Must be set before validateConfirmation, or getParamMap receives null.
		this.confirmBean = confirmBean;

	}
	@Override
	public void setLog(Logger logger) {
		this.logger = logger;

	}


}
