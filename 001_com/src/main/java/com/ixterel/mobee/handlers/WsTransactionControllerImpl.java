/*
 * Handles each incoming web-service request: it logs the request, checks the bean and its channel
 * id, and finds the channel and its end user. It then passes the bean to the channel process
 * handler the factory supplies for that pair. Invalid requests come back without this class
 * setting any status, and any failure leaves as MobeeException.
 */
package com.ixterel.mobee.handlers;

import com.ixterel.mobee.channel.util.beans.WsCommonBean;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.persist.entity.MobeeChannel;
import com.ixterel.mobee.persist.entity.MobeeEnduser;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.ValidationUtils;
import com.ixterel.mobee.vas.ChannelProcessHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WsTransactionControllerImpl implements WsTransactionController {
		
	private static Logger _log = LoggerFactory.getLogger(WsTransactionControllerImpl.class);

     
    @Override
	public WsCommonBean processWsRequest(WsCommonBean wsCommonBean ) throws MobeeException {
    	
    	 _log.info("WSChannel:: *************REQUEST ************ ");
         _log.info("WSChannel:: " + wsCommonBean.toString());
         _log.info("WSChannel:: *************REQUEST END************ ");
    	 try {
    	 // An invalid bean or channel id returns the bean as it arrived.
    	 if(!ValidationUtils.isValidWsCommonBeanReq(wsCommonBean)
    			 ||
    			 !MobeeMapUtils.isValidChannel(wsCommonBean.getChannelId())) {
    		 return wsCommonBean;
    	 }
    	 
	       	MobeeChannel channel = MobeeMapUtils.getMobeeChannel(wsCommonBean.getChannelId());
	       	_log.info("WS CHANNEL:: Channel identified id as :" +channel.getId() + 
	       			": Description:" +channel.getChannelDescription());
	    
	       	MobeeEnduser endUser = MobeeMapUtils.getMobeeEndUser(wsCommonBean.getChannelId());
	       	_log.info("WS CHANNEL:: EndUSER identified as :" +endUser.getEnduserCode());
	       	
	       	// A handler is looked up for every request, based on the channel and its end user.
	       	ChannelProcessHandler handler =  getWsProcessHandler(channel, endUser);
	        wsCommonBean = handler.autheticateAndProcess(channel,  endUser, wsCommonBean);
	
    	
    } catch (MobeeException e) {
	      // MobeeException is rethrown unchanged; any other exception is wrapped with its message
	      // and cause.
	      e.printStackTrace();
	      throw e;
	      
    } catch (Exception e) {
	      e.printStackTrace();
	      throw new MobeeException(e.getMessage(), e);
    } 
    	
    	 return wsCommonBean;
	}
    
    
    /**
     * Delegates the choice of handler to the factory from AppBeanFactory.
     */
    private ChannelProcessHandler getWsProcessHandler( MobeeChannel mobeeChannel, 
    		MobeeEnduser endUser) {		
        return AppBeanFactory.getVHandlerFactory().getChannelProcessHandler(
        		mobeeChannel,  endUser);
	}

}
