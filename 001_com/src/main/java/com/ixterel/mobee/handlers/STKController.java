package com.ixterel.mobee.handlers;

import com.ixterel.mobee.channel.util.beans.CommonBean;
import com.ixterel.mobee.exception.MobeeException;

/**
 * <H1>STKController<H1>
 * This interface will have the methods that are used to process the stk request which is raised from the particular channel.
 *
 */

public interface STKController {
	
	/**
	 *  Process the stk request which is raised from the particular channel(STK agent mobile) with input parameter that is stk request message.
	 * 
	 * @param stkRequest
	 * @return CommonBean
	 * @throws MobeeException
	 */
	public CommonBean processSTKRequest(CommonBean stkRequest) throws MobeeException;

}
