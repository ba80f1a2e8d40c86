/*
 * Handles each channel request type by checking the incoming bean with ValidationUtils and then
 * passing it to a handler, which comes from AppBeanFactory or is created per call. Confirmation,
 * parameter validation, app config and VAS population report errors by throwing exceptions that
 * carry a StatusCodes value and the request bean. Service and offline requests throw no checked
 * exceptions and instead mark the returned bean FAILED with a status description. The returned
 * bean is the handler's result, which may be a different object from the one passed in.
 */
package com.ixterel.mobee.nio.handler;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.AppConfigBean;
import com.ixterel.mobee.channel.util.beans.GenericServiceBean;
import com.ixterel.mobee.channel.util.beans.OfflineServiceBean;
import com.ixterel.mobee.channel.util.beans.ParamValidationBean;
import com.ixterel.mobee.channel.util.beans.PopulateVasBean;
import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.channel.util.beans.TempServiceBean;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.AppConfigLoaderException;
import com.ixterel.mobee.exception.ExecutionException;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.ParamValidationException;
import com.ixterel.mobee.exception.PopulateVasHandlerException;
import com.ixterel.mobee.exception.VasConfirmationException;
import com.ixterel.mobee.handlers.OfflineServiceRequestHandler;
import com.ixterel.mobee.handlers.TempServiceProcessor;
import com.ixterel.mobee.utils.ValidationUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IOChannelRequestProcessorImpl implements IOChannelRequestProcessor{

	private static Logger _log = LoggerFactory.getLogger(IOChannelRequestProcessorImpl.class);

	/*
	 * Handles all channel requests.
	 */
	public IOChannelRequestProcessorImpl() {
	}

	/*
	 * Returns Application configuration
	 */
	
	@Override
	public AppConfigBean processAppConfig(AppConfigBean appConfigBean) throws AppConfigLoaderException {
		_log.info("Request received to load application configuration for channel "+appConfigBean.getChannelId());
		// Invalid requests never reach the config handler; the caller gets the bean back inside
		// the exception with INVALID_INPUT_DETAILS.
		if(ValidationUtils.isValidAppBeanReq(appConfigBean)){
			return AppBeanFactory.getChannelAppConfigHandler().getAppConfig(appConfigBean) ;
		}
		else{
			throw new AppConfigLoaderException(appConfigBean, StatusCodes.INVALID_INPUT_DETAILS);
		}
	}

	/*
	 * Validates Vas Confirmation details and returns the same
	 */
	
	@Override
	public ServiceConfirmationInfoBean processServiceConfirmationRequest(ServiceConfirmationInfoBean confirmationBean) throws VasConfirmationException {
		try{
			if(ValidationUtils.isValidConfirmationReq(confirmationBean))
			{
				// The factory picks a confirmation handler from the bean itself, and the handler's
				// result replaces the request bean as the return value.
				confirmationBean = 	AppBeanFactory.getVConfirmationFactory().getVasConfirmationHandler(confirmationBean).validateConfirmation();
			}
			else{
				throw new VasConfirmationException(StatusCodes.INVALID_INPUT_DETAILS, confirmationBean); // TODO-> Provide Debug details
			}
		}
		catch(VasConfirmationException ve){
			// Rethrown as is so the broader handlers below do not rewrap it with a different
			// status.
			throw ve;
		}		
		catch (MobeeException me) {
			me.printStackTrace();
			// Keeps the original status: the numeric code from the MobeeException is mapped back
			// to its StatusCodes enum, and its message is carried over.
			throw new VasConfirmationException(StatusCodes.getEnum(me.getStatusCode()), confirmationBean, me.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			throw new VasConfirmationException(StatusCodes.FAILED, confirmationBean);
		}
		return confirmationBean;
	}

	/*
	 * Method to validate request param
	 * @return : ParamValidationBean - valid/invalid
	 */

	@Override
	public ParamValidationBean processParamValidationRequest(ParamValidationBean paramBean)
			throws ParamValidationException {
		try{
			if(ValidationUtils.isValidParamValidateReq(paramBean))
			{
				// Uses the same confirmation handler lookup as processServiceConfirmationRequest
				// but calls validateParam instead of validateConfirmation.
				paramBean = 	AppBeanFactory.getVConfirmationFactory().getVasConfirmationHandler(paramBean).validateParam();
			}
			else{
				throw new ParamValidationException(StatusCodes.INVALID_INPUT_DETAILS, paramBean); // TODO-> Provide Debug details
			}
		}
		catch(ParamValidationException ve){
			throw ve;
		}		
		catch(VasConfirmationException ve){
			// A confirmation failure from the handler becomes a parameter validation failure that
			// keeps its status code and message.
			throw new ParamValidationException(ve.getStatusCode(), paramBean, ve.getMessage());
		}
		catch (MobeeException me) {
			me.printStackTrace();
			throw new ParamValidationException(StatusCodes.getEnum(me.getStatusCode()), paramBean, me.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			throw new ParamValidationException(StatusCodes.FAILED, paramBean);
		}

		return paramBean;
	}

	/*
	 * Performs Vas transaction
	 * @return : GenericServiceBean
	 */
	
	@Override
	public GenericServiceBean processServiceRequest(ApplicationBean appBean) {
		if(ValidationUtils.isValidServiceReq(appBean.getGenericServiceBean())){
			try{
				// On success appBean is replaced by the executor's result; on ExecutionException
				// it keeps the original bean, whose service bean is then marked FAILED with the
				// exception message.
				appBean = AppBeanFactory.getServiceExecutor().execute(appBean);
			} catch (ExecutionException e) {
				e.printStackTrace();
				appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.FAILED);
				appBean.getGenericServiceBean().setStatusDesc(e.getMessage());
			}
		}
		else{
			_log.error("Invalid service request parameters." +
					"Check the requested serviceBean");
			appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.FAILED);
			appBean.getGenericServiceBean().setStatusDesc("Invalid UserName/CustomerId");
		}
		// Ensures the caller gets a result set: when neither the executor nor the failure paths
		// supplied one, the status description is wrapped as a string result, so a bad request
		// yields a result holding "Invalid UserName/CustomerId".
		if(appBean.getGenericServiceBean().getResultSet() == null){
			appBean.getGenericServiceBean().setResultSet(new  StringTypeResultSet(appBean.getGenericServiceBean().getStatusDesc()));
		}
		// The response is logged for every outcome, success or failure, before returning.
		AppBeanFactory.getChannelLogger().updateResponse(appBean);
		return appBean.getGenericServiceBean();
	}

	/*
	 * Method to process offline request
	 * @return : OfflineServiceBean
	 */
	
	@Override
	public OfflineServiceBean processOfflineServiceRequest(OfflineServiceBean offlineServiceBean) {
		try {
			if(ValidationUtils.isValidOfflineServiceReq(offlineServiceBean)){
				OfflineServiceRequestHandler handler = new OfflineServiceRequestHandler();
				offlineServiceBean = handler.processRequest(offlineServiceBean);
			}
			else{
				_log.error("Invalid service request parameters. Check the requested serviceBean");
				offlineServiceBean.setStatusCode(AbstractIOBean.StatusCode.FAILED);
				offlineServiceBean.setStatusDesc( " Error in processing Request. Invalid Details ");
			}
			if(offlineServiceBean.getResultSet() == null){
				offlineServiceBean.setResultSet(new StringTypeResultSet(offlineServiceBean.getStatusDesc()));
			}
		} catch (Exception e) {
			e.printStackTrace();
			offlineServiceBean.setStatusCode(AbstractIOBean.StatusCode.FAILED);
			offlineServiceBean.setStatusDesc( " Error in processing Request. Invalid Details ");
		}
		return offlineServiceBean;
	}

	/*
	 * Method to process Populate VasBean 
	 * @return : GenericServiceBean
	 */
	@Override
	public GenericServiceBean processPopulateVasBean(PopulateVasBean populateVasBean) throws MobeeException {
		try{
			if(ValidationUtils.isValidPopVasReq(populateVasBean))
			{
				GenericServiceBean genericServiceBean = AppBeanFactory.getVPopulateFactory().getVasPopulateHandler(populateVasBean).popVasBean();
				return genericServiceBean;
			}
			else{
				// The bean is marked FAILED before a bare MobeeException is thrown, so the caller
				// must read the failure reason from populateVasBean's service bean.
				populateVasBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.FAILED);
				populateVasBean.getGenericServiceBean().setStatusDesc( " Error in processing Request. Invalid Details ");
				throw new MobeeException();
			}
			
		}
		catch(MobeeException me){
			throw me; 			
		}
		catch(PopulateVasHandlerException pe){
			// Handler errors follow the same pattern, but the description is the handler
			// exception's message.
			populateVasBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.FAILED);
			populateVasBean.getGenericServiceBean().setStatusDesc(pe.getMessage());
			throw new MobeeException();
		}

	}

	/*
	 * Method to process temps services 
	 * @return : TempServiceBean
	 */

	@Override
	public TempServiceBean processTempService(TempServiceBean tempServiceBean) throws MobeeException {
		try{
			if(tempServiceBean!=null){


				// Both account number and channel id must be set; otherwise, as with a null bean,
				// the bean is returned untouched without processing.
				if(tempServiceBean.getAccountNumber() != null & tempServiceBean.getChannelId() != null){
					TempServiceProcessor tempProcessor = new TempServiceProcessor();
					// The same bean reference is returned below, so only changes
					// processInitRequest makes on it reach the caller.
					tempProcessor.processInitRequest(tempServiceBean);
				}
			}
		}
		catch(MobeeException me){
			me.printStackTrace();
			// The bean is marked FAILED, but the new exception carries no status or message from
			// the original.
			tempServiceBean.setStatusCode(AbstractIOBean.StatusCode.FAILED);
			throw new MobeeException();
		}
		
		return tempServiceBean;
	}

}
