/*
 * Takes a web-service request bean and returns that bean carrying the result.
 */
package com.ixterel.mobee.handlers;

import com.ixterel.mobee.channel.util.beans.WsCommonBean;
import com.ixterel.mobee.exception.MobeeException;

public interface WsTransactionController {
		
	 WsCommonBean processWsRequest(WsCommonBean wsCommonBean) throws MobeeException;
	
}
