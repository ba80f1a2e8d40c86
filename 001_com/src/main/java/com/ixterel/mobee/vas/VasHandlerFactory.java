/*
 * Creates the handler objects that process a request. getVasHandler finds the service's VAS in the
 * institution's configured map and loads the class named there. It creates a new instance,
 * attaches the institution's response-message creator to the bean, and gives the handler the bean
 * and a logger. getSTKPopulateHandler does the same with the VAS's STK handler name and also
 * passes the VAS, returning null when no name is configured. getChannelProcessHandler looks up a
 * handler definition by channel and end-user ids and fetches the named bean from AppConfigManager.
 * No classes are cached here, so every call loads and instantiates again.
 */
package com.ixterel.mobee.vas;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.common.utils.MobeeStringUtils;
import com.ixterel.mobee.config.AppConfigManager;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.ExecutionException;
import com.ixterel.mobee.persist.entity.MobeeChannel;
import com.ixterel.mobee.persist.entity.MobeeChannelHandlers;
import com.ixterel.mobee.persist.entity.MobeeEnduser;
import com.ixterel.mobee.persist.entity.MobeeVas;
import com.ixterel.mobee.utils.MobeeMapUtils;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VasHandlerFactory {

	private static final Logger _log=LoggerFactory.getLogger(VasHandlerFactory.class);


	/**
	 * 
	 * @param appBean
	 * @return IVasHandler
	 */
	public IVasHandler getVasHandler(ApplicationBean appBean){
		_log.debug("fecthing vasHandler");
		Long serviceId=appBean.getGenericServiceBean().getServiceId();
		Map<Long,MobeeVas> configVasHandlerMap=MobeeMapUtils.getMobeeVasByInstId(appBean.getInstId());  //Fetch vases configured for the institution
		// An unknown service id ends in an ExecutionException carrying the configured text for the
		// FAILED status code.
		if(configVasHandlerMap.containsKey(serviceId)){
			try{
				MobeeVas vasInstance=configVasHandlerMap.get(serviceId);   // mobee vas instance
				String handlerName=vasInstance.getVasHandler();
				Class<?> clazz=null;
				try{
					// Tries the thread's context class loader first, without running static
					// initialisers yet, then falls back to the loader of this class if the name is
					// not found there.
					clazz=Class.forName(handlerName, false, Thread.currentThread().getContextClassLoader());
				} catch(ClassNotFoundException e){
					clazz=Class.forName(handlerName);
				}
				// A failed load, a failed instantiation or a class not implementing IVasHandler
				// all end in the same INVALID_SERVICE_CODE_VAS_FACTORY error.
				IVasHandler handler=(IVasHandler)clazz.newInstance();
				// The response creator is attached to the bean before the handler receives it, so
				// the handler sees a bean already set up for its institution.
				appBean.setResponseMsgCreator(MobeeMapUtils.getResponseMessage(appBean.getInstId()));
				handler.setAppBean(appBean);
				handler=initialize(handler,clazz,appBean.getInstId(),vasInstance);
				return handler;
			}catch (Exception e) {
				e.printStackTrace();
				throw new ExecutionException("Internal ErrorCode:: "+InternalErrorCodes.INVALID_SERVICE_CODE_VAS_FACTORY);
			}
		}else{
			throw new ExecutionException((String) AppConfigManager.getConfigStatusCodeMap().get(StatusCodes.FAILED.getCode()));
		}
	}
	
	/**
	 * 
	 * @param vasInstance
	 * @param appBean
	 * @return ISTKHandler, or null when no STK handler is configured
	 */
	public ISTKHandler getSTKPopulateHandler(MobeeVas vasInstance, ApplicationBean appBean){
		try{
			System.out.println("getSTKHandler::start: instId::"+appBean.getInstId()); 
			String handlerName=vasInstance.getStkHandler();
			System.out.println("STK:: handlerNAME::"+handlerName);
			// A blank or missing STK handler name is not an error, and callers must handle the
			// null result.
			if (MobeeStringUtils.isBlank(handlerName)) {
				return null;
			}
			
			Class<?> clazz=null;
			try{
				clazz=Class.forName(handlerName, false, Thread.currentThread().getContextClassLoader());
			} catch(ClassNotFoundException e){
				clazz=Class.forName(handlerName);
			}
			ISTKHandler handler=(ISTKHandler)clazz.newInstance();
			appBean.setResponseMsgCreator(MobeeMapUtils.getResponseMessage(appBean.getInstId()));
			handler.setAppBean(appBean);
			handler.setMobeeVas(vasInstance);
			handler=initialize(handler,clazz,appBean.getInstId(),vasInstance);
			System.out.println("returning handler::"+handler);
			return handler;
		}catch (Exception e) {
			e.printStackTrace();
			throw new ExecutionException("STK populate handler not configured properly "+e.getMessage());
		}
	}	
	
	/**
	 * 
	 * @param mobeeChannel
	 * @param endUser
	 * @return ChannelProcessHandler
	 */
	public ChannelProcessHandler getChannelProcessHandler(MobeeChannel mobeeChannel,  MobeeEnduser endUser){
		try{
			ChannelProcessHandler handler = null;
			// Keys are channel id and end-user id joined by an underscore, for example channel 3
			// and end user 7 give "3_7".
			String handlerKey =  mobeeChannel.getId()+"_"+endUser.getId();
			_log.info("STK:: Handler key identified as channelId_endUserId ="+handlerKey); 
			Map<String, MobeeChannelHandlers> handlerMap = AppConfigManager.getConfigChannelProcessHandlersByChannel();
			// A missing map or entry throws inside the try, so the catch below wraps it again and
			// the message prefix appears twice.
			if(handlerMap==null || handlerMap.get(handlerKey)==null){
				throw new ExecutionException("STK:: Error getting Channel Process Handler ");
			}
			MobeeChannelHandlers channelHandler = handlerMap.get(handlerKey);
			_log.info("STK:: Handler name from MobeeChannelHandlers table ="+channelHandler.getHandlerName());
			// A definition without a handler name yields null rather than an error.
			if(channelHandler.getHandlerName()==null){
				return null;
			}else{
				handler = (ChannelProcessHandler) AppConfigManager.getBean(channelHandler.getHandlerName());
				_log.info("STK:: Handler instance from spring ="+handler);
			}
			// Unlike the VAS handlers, this logger is named after the ChannelProcessHandler
			// interface, not the concrete class.
			handler.setLog(LoggerFactory.getLogger(ChannelProcessHandler.class));
			return handler;
		}catch (Exception e) {
			e.printStackTrace();
			throw new ExecutionException("STK:: Error getting Channel Process Handler "+e.getMessage());
		}
	}
	

	/**
	 * Sets a logger named after the concrete handler class. The institution id and VAS arguments
	 * do not affect the result.
	 */
	private IVasHandler initialize(IVasHandler handler, Class<?> clazz,Long instId,MobeeVas vas){
		handler.setLog(LoggerFactory.getLogger(clazz));
		return handler;
	}
	private ISTKHandler initialize(ISTKHandler handler, Class<?> clazz,Long instId,MobeeVas vas){
		handler.setLog(LoggerFactory.getLogger(clazz));
		return handler;
	}
	
}
