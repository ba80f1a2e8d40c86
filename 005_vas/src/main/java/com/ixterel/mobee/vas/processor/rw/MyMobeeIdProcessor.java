/*
 * Returns the customer's Mobee id text and also texts it to the alert mobile. processRequest
 * refreshes fees and loyalty, then builds the on-screen reply and the SMS from the same response
 * builder using two different status codes. It stores the reply as a SUCCESS result and then calls
 * sendAdvice.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import org.slf4j.Logger;

public class MyMobeeIdProcessor  extends AbstractVasProcessor{

	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;
	
	
	
	@Override
	public ApplicationBean processRequest() throws TransactionException {

		logger.info("**********************InviteBuddyProcessor********************");
		try 
		{
			appBean = getCommissionAndLoyality(appBean);
			String response = responseMsg.getMyMobeeIdResponse(StatusCodes.SUCCESS, appBean);
			String alertMessage = responseMsg.getMyMobeeIdResponse(StatusCodes.MY_MOBEE_ID_MESSAGE, appBean);
			
			appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
			appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
			appBean.getGenericServiceBean().setResultSet(new StringTypeResultSet(response));
			
			// Called after the result is stored. If sending throws, the generic catch still turns
			// the whole call into FAILED.
			sendAdvice(alertMessage);
			
			
		}catch(Exception e) {
			e.printStackTrace();
			throw new TransactionException(StatusCodes.FAILED.getCode(),
					responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
		}
		
		finally{
			logAfterResponse();

		}
		
		return appBean;
	}
	
	
	
	private void sendAdvice(String alertMessage) 
	{
		// Sends only when an alert mobile is set; an empty string still passes this check.
		if(appBean.getAlertMobile() != null){
			AppBeanFactory.getSmsHandler().sendMessage(alertMessage, appBean, "MOBEE");
		}
	}
	
	

	@Override
	public void setApplicationBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	@Override
	public void setLog(Logger logger) {
		this.logger = logger;
	}

	@Override
	public void setResponseMessageCreator(ResponseMessage responseMsg) {
		this.responseMsg = responseMsg;
	}



	private void logAfterResponse() {

	}
	
}
