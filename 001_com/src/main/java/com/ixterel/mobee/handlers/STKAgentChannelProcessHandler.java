/*
 * Handles STK requests from agents: it authenticates the agent by mobile number and PIN, then runs
 * the requested service and puts its formatted result into the CommonBean response. The request
 * text is split on asterisks, with the service code first and the PIN second. After
 * authentication, the agent's institution drives the service lookup, the GenericServiceBean and
 * ApplicationBean built for it, an optional per-service populate handler, the request processor
 * and the XML formatter. The logger is an instance field set through setLog, so setLog must be
 * called before processAgentService runs.
 */
package com.ixterel.mobee.handlers;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoMobeeAgency;
import com.ixterel.mobee.channel.util.beans.CommonBean;
import com.ixterel.mobee.channel.util.beans.GenericServiceBean;
import com.ixterel.mobee.channel.util.data.DoMobeeCustomer;
import com.ixterel.mobee.common.utils.MobeeStringUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.AuthenticationFailedException;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeAgent;
import com.ixterel.mobee.persist.entity.MobeeChannel;
import com.ixterel.mobee.persist.entity.MobeeEnduser;
import com.ixterel.mobee.persist.entity.MobeeVas;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.STKUtils;
import com.ixterel.mobee.vas.ISTKHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

/**
 * <H1>STKAgentChannelProcessHandler<H1>
 * <p>
 *	Process the STK vas request for particular STK agents.
 *</p>
 *
 *
 */

public class STKAgentChannelProcessHandler extends AbstractChannelProcessHandler{

	private Logger logger;

	@Override
	public void setLog(Logger logger) {
		this.logger = logger;
		
	}
	
	@Override
	public CommonBean autheticateAndProcess(MobeeChannel channel, MobeeEnduser user, CommonBean commonBean) throws AuthenticationFailedException, TransactionException, MobeeException {
		
		// The pattern is a regex for a literal asterisk, so a message such as BAL*1234 is expected
		// to yield the service code and then the PIN; a message with fewer than two parts makes
		// get(1) throw IndexOutOfBoundsException.
		List<String> reqParamList = MobeeStringUtils.getStringArrayList(commonBean.getRequestMessage(), "\\*");
		String vasCode = reqParamList.get(0);
		String pin = reqParamList.get(1);
		String loginId = commonBean.getMobileNumber();
		
		MobeeAgent agentInstance = authenticateAgent(channel,user,commonBean,reqParamList);
		// The institution comes from the agent's agency, not from the channel, and scopes the
		// service lookup.
		Long instId = agentInstance.getMobeeAgency().getMobeeInstitution().getId();
		
		commonBean = processAgentService(instId, vasCode, user.getId(), agentInstance, reqParamList, commonBean);
		
		return commonBean;
	}
	
	public CommonBean processAgentService(Long instId,String vasCode,Long endUserId,MobeeAgent agentInstance,List<String> reqParamList,CommonBean commonBean) throws MobeeException, TransactionException{
		
		logger.info(commonBean.getReferenceId()+" ******** STK GenericServiceBean IN ****");
		
		// The service is resolved by institution, end user and STK code; null means the code is
		// not configured, and a false status means it is switched off.
		MobeeVas vas = MobeeMapUtils.getMobeeVasBySTKCode(instId, endUserId, vasCode);
		
		if(vas==null){
			throw new MobeeException("STK:: Service code is not configured");
		} 
		if(!vas.isStatus()){					
			throw new MobeeException("This Service is currently unavailable. Please try again later");
		}
		
		GenericServiceBean serviceBean = populateServiceBean(instId, endUserId, vas, agentInstance, commonBean);
		ApplicationBean appBean = new ApplicationBean (serviceBean,null);
		appBean.setCommonBean(commonBean);
		appBean.setDoMobeeAgency(new DoMobeeAgency(agentInstance));
		appBean.setInstId(instId);
		try {
			// Failures in the populate handler are printed and ignored, so processing continues
			// with the ApplicationBean as it was before the call.
			ISTKHandler handler = AppBeanFactory.getVHandlerFactory().getSTKPopulateHandler(vas, appBean);
			if(handler != null){
				appBean = handler.populateRequest();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Runs after the populate handler, so the re-keyed map also covers anything the handler
		// left in the parameter map.
		Map<String, Object> paramIdRequestMap = STKUtils.getParamIdRequestMap(vas, appBean.getGenericServiceBean().getParamMap());
		appBean.getGenericServiceBean().setParamMap(paramIdRequestMap);
		
		serviceBean = AppBeanFactory.getChannelRequestProcessor().processServiceRequest(appBean);
		serviceBean = AppBeanFactory.getResponseMessageFormatter().toXmlFormat(serviceBean);
		logger.info(commonBean.getReferenceId()+" ******** STK GenericServiceBean OUT ****");
		// The response is the string form of the formatted result set.
		commonBean.setResponseMessage(serviceBean.getResultSet().toString());
		return commonBean;
	}
	
	private GenericServiceBean populateServiceBean(Long instId,Long endUserId,MobeeVas vas,MobeeAgent agentInstance,CommonBean commonBean){
		GenericServiceBean serviceBean = new GenericServiceBean();
		serviceBean.setReferenceId(commonBean.getReferenceId());
		serviceBean.setRequestedTime(commonBean.getRequestedTime()); 
		serviceBean.setChannelId(commonBean.getChannelId());
		// The agent id is used as the customer id for the service request.
		serviceBean.setCustId(agentInstance.getAgentId());
		serviceBean.setRequestedHost(commonBean.getRequestedHost());
		serviceBean.setInstId(instId);
		serviceBean.setServiceId(vas.getId());
		serviceBean.setDoMobeeCustomer(getDoMobeeCustomer(agentInstance,instId));
		// Reads the service pack from the DoMobeeCustomer set just above, so that line must come
		// first.
		serviceBean.setsPackId(serviceBean.getDoMobeeCustomer().getsPackId());
		Map<String, Object> paramNameRequestMap = STKUtils.populateParamMap(vas, commonBean.getRequestMessage());
		// A null parameter map is replaced with an empty one so later steps always get a map.
		if(paramNameRequestMap == null){
			paramNameRequestMap = new HashMap<String,Object>();
		}
		serviceBean.setParamMap(paramNameRequestMap);
		return serviceBean;
	}
	
	private MobeeAgent authenticateAgent(MobeeChannel channel,MobeeEnduser user,CommonBean commonBean,List<String> reqParamList) throws AuthenticationFailedException{
		// The agent is searched only within the institutions linked to the request's channel.
		List<Long> instIds = MobeeMapUtils.getChannelInstIds(commonBean.getChannelId());
		MobeeAgent agentInstance = AppConfigDbUtils.getAgentByMobile(commonBean.getMobileNumber(),instIds);
		if (agentInstance == null){
			throw new AuthenticationFailedException (commonBean, StatusCodes.CUSTOMER_DOES_NOT_EXIST); 
		}
		// Existence and block checks run before the PIN check, so a blocked agent's PIN is never
		// compared and no failure is counted.
		if (agentInstance.isBlocked()){
			throw new AuthenticationFailedException (commonBean, StatusCodes.AGENT_BLOCKED); 
		}
		
		validateAgentPin (commonBean,reqParamList,agentInstance,agentInstance.getMobeeAgency().getMobeeInstitution().getId());
		return agentInstance;
	}

	private DoMobeeCustomer getDoMobeeCustomer(MobeeAgent agentInstance, Long instId){
		// The service pack is looked up per institution and agent; it and the agent's language id
		// go into the customer object with an empty map and a null last argument.
		Long servicPackId = AppConfigDbUtils.getServicePackIdByAgent(instId, agentInstance.getAgentId());
		return new DoMobeeCustomer(agentInstance.getAgentId(), agentInstance.getPrefMobile(),instId,new HashMap<>(),agentInstance.getFirstName(),servicPackId,agentInstance.getMobeeLanguage().getId(),null);
	}
	
	
	private void validateAgentPin(CommonBean commonBean,List<String> reqParamList,MobeeAgent agentInstance,Long instId) throws AuthenticationFailedException{
		
		// Index 1 is the PIN segment of the asterisk-separated request.
		String pin = reqParamList.get(1);
		
		try {
			boolean isValidPin = MobeeCoreUtils.isValidPin(pin,agentInstance.getPin(),agentInstance.getAgentId());
			
			if (!isValidPin){
				// Records the failed attempt and returns whether the agent is now blocked, which
				// selects both the template message and the status code.
				boolean isBlocked = AppBeanFactory.getMpinStatusManager().updateAgentAuthPinFailureAttempts(agentInstance);
				if (isBlocked){ 
					commonBean.setResponseMessage(MobeeCoreUtils.getTemplateMsgByTplCode(instId, Constants.TemplateCodes.INVALID_PASSWD_ATTEMPTS.getTplCode()));
					throw new AuthenticationFailedException (commonBean, StatusCodes.INVALID_PASSWORD_ATTEMPS);
				}else {
					commonBean.setResponseMessage(MobeeCoreUtils.getTemplateMsgByTplCode(instId, Constants.TemplateCodes.PASSWD_NOT_MATCHED.getTplCode()));
					throw new AuthenticationFailedException (commonBean, StatusCodes.PASSWORD_NOT_MATCHED);
				}
			}else{
				//updating the user failed attempts to Zero as user successfully logged in.
				if ( agentInstance.getFailedAtmt().intValue() > 0 ) {
					// The counter is reset only when it is above zero, so a successful login with
					// no prior failures does not write.
					AppBeanFactory.getMpinStatusManager().updateAgentPinRetryCountToZero(agentInstance.getId());	
				}
			}
		} catch (MobeeException me) {	
			
			// Any MobeeException from the PIN checks is rethrown as an authentication failure
			// carrying its status code.
			throw new AuthenticationFailedException (commonBean, StatusCodes.getEnum(me.getStatusCode()));
		}
		
	}

}
