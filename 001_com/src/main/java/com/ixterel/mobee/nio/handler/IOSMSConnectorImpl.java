/*
 * Returns the given request object unchanged; the only action is a log line when it is an
 * EntityDataBean.
 */
package com.ixterel.mobee.nio.handler;

import com.ixterel.mobee.sms.api.bean.EntityDataBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IOSMSConnectorImpl implements IOSMSConnector{
	private static Logger _log = LoggerFactory.getLogger(IOSMSConnectorImpl.class);

	@Override
	public Object handleRequest(Object object) {
		try{
			if(object instanceof EntityDataBean){
				_log.info("processing entitydata bean");
			}
		}catch(Exception e){}

		return object;
	}

}
