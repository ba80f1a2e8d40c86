package com.ixterel.mobee.handlers;

import com.ixterel.mobee.channel.util.beans.CommonBean;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.persist.entity.MobeeChannel;
import com.ixterel.mobee.persist.entity.MobeeEnduser;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.ValidationUtils;
import com.ixterel.mobee.vas.ChannelProcessHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <H1>STKControllerImpl<H1>
 * <p>
 *	This class implements the STKController interface and provides the functionality to
 *	process the STK Agent request that is requested by the agent from a particular channel.
 *	The request is handed to the channel process handler configured for the channel and end user.
 *</p>
 *
 *
 */
public class STKControllerImpl implements STKController{
	private static Logger _log = LoggerFactory.getLogger(STKControllerImpl.class);

	/**
	 * If validation fails or the channel is unknown, the same bean comes back unchanged and
	 * nothing is thrown.
	 */
	@Override
	public CommonBean processSTKRequest(CommonBean commonBean) throws MobeeException{
		
		_log.info("STK:: *************REQUEST ************ ");
		_log.info("STK:: "+commonBean.toString());
		_log.info("STK:: *************REQUEST END************ ");
		
		try {
			
			if(ValidationUtils.isValidCommonBeanReq(commonBean)){
				if(MobeeMapUtils.isValidChannel(commonBean.getChannelId())){
					
					MobeeChannel channel = MobeeMapUtils.getMobeeChannel(commonBean.getChannelId());
					_log.info("STK:: Channel identified id as :"+channel.getId()+": Description:"+channel.getChannelDescription());
					
					// The end user is looked up by channel id, so each channel maps to one end
					// user.
					MobeeEnduser endUser = MobeeMapUtils.getMobeeEndUser(commonBean.getChannelId());
					_log.info("STK:: EndUSER identified as :"+endUser.getEnduserCode());
					
					// The handler is picked per channel and end user, so this class does not
					// depend on STK-specific processing.
					ChannelProcessHandler handler = getSTKProcessHandler(channel,endUser);
					commonBean = handler.autheticateAndProcess(channel, endUser, commonBean);
					return commonBean;
				}
			}
			
		} catch (MobeeException e) {
			e.printStackTrace();
			throw e;
			 
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return commonBean;
	}

	
	private ChannelProcessHandler getSTKProcessHandler(MobeeChannel mobeeChannel,MobeeEnduser endUser){
		
		return AppBeanFactory.getVHandlerFactory().getChannelProcessHandler(mobeeChannel,endUser);
	}
	
}
