/*
 * Boots the channel once when the servlet initializes, using its init parameters. The channel id
 * and flags are stored in DataManager, then the service handler and the connector factory are
 * initialized, then the application map is loaded and health is marked running. Last, the
 * authSecKey and authMobile flags from the loaded channel config are published as servlet context
 * attributes. Those flags are read after loadApplicationMap, so they reflect what that call left
 * in DataManager.
 */
package com.ixterel.mobee.channel.servlets;

import com.ixterel.mobee.channel.nio.NioConnectorFactory;
import com.ixterel.mobee.channel.util.ChannelUtilFactory;
import com.ixterel.mobee.channel.util.DataManager;
import com.ixterel.mobee.channel.util.StatusManager;
import com.ixterel.mobee.channel.util.data.DoMobeeChannel;
import com.ixterel.mobee.common.utils.MobeeStringUtils;

import javax.servlet.http.HttpServlet;

import org.apache.log4j.Logger;

public class InitAppConfigServlet extends HttpServlet {

	private static final long serialVersionUID = 9119449998685991696L;
	
	protected static Logger _log = Logger.getLogger(InitAppConfigServlet.class.getName());



	@Override
	public void init() {

		String channelId = this.getInitParameter("channelid");
		String host = this.getInitParameter("hostname");
		String port = this.getInitParameter("port");
		String userName = this.getInitParameter("username");
		String password = this.getInitParameter("password");
		String isMenuDriven = this.getInitParameter("isMenuDriven");
		String logout = this.getInitParameter("logout");
		String agencyChannelId = this.getInitParameter("agencyChannelId");
		String allowNewRegistration = this.getInitParameter("allowNewRegistration");
		System.out.println("Agency Channel ID::"+agencyChannelId);
		System.out.println("Initializing :"+channelId+", "+","+host+", "+port+", "+userName+", "+"****");
		// channelid is the one parameter checked up front; a non-numeric value still fails in the
		// Long constructor with NumberFormatException.
		if(channelId == null){
			throw new IllegalArgumentException("ChannelId cannot be null, please initialize channelid in web.xml");
		}

		DataManager.setChannelId(new Long(channelId));
		// A blank or missing agency channel id leaves DataManager's value untouched.
		if(!MobeeStringUtils.isBlank(agencyChannelId))
			DataManager.setAgencyChannelId(Long.valueOf(agencyChannelId));
		DataManager.setStartUp(true);
		// A missing flag defaults to false, and parseBoolean gives true only for "true" in any
		// case, so "yes" or "1" give false.
		DataManager.setMenuDriven( Boolean.parseBoolean( isMenuDriven == null ? "false" : isMenuDriven ) );
		DataManager.setAllowNewRegistraion( Boolean.parseBoolean( allowNewRegistration == null ? "false" : allowNewRegistration) );

		DataManager.setLogoutEnabled(Boolean.parseBoolean(logout == null ? "false" : logout ));

		ChannelUtilFactory.getServiceHandler().init(userName, password);
		// A missing or non-numeric port makes parseInt throw NumberFormatException, and init stops
		// before the application map is loaded.
		NioConnectorFactory.init(host, Integer.parseInt(port));
		ChannelUtilFactory.getServiceHandler().loadApplicationMap();
		StatusManager.setHealthStatus(StatusManager.HealthStatus.RUNNNIG);
		// Both flags stay false when the loaded config has no DoMobeeChannel.
		boolean authSecKey=false, authMobile=false;
		DoMobeeChannel doMobeeChannel=DataManager.getAppConfigBean().getDoMobeeChannel();
		if( doMobeeChannel != null ){
	        authSecKey=DataManager.getAppConfigBean().getDoMobeeChannel().isAuthSecKey();
	        authMobile=DataManager.getAppConfigBean().getDoMobeeChannel().isAuthMobile();
        }
        this.getServletContext().setAttribute("authSecKey", authSecKey );
        this.getServletContext().setAttribute("authMobile", authMobile);
		System.out.println("Setting authSecKey/authMobile/allowNewRegistration for this channel to:"+authSecKey +"/"+authMobile+"/"+allowNewRegistration);
	}
}
