/*
 * Pass-through handler: popVasBean only logs the bean it was given and returns that same instance,
 * so no extra data is loaded. setGenericServiceBean and setLog must run first, because popVasBean
 * uses both fields.
 */
package com.ixterel.mobee.vas.populate.rw;

import com.ixterel.mobee.channel.util.beans.GenericServiceBean;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.vas.AbstractVasPopHandler;

import org.slf4j.Logger;

public class DummyPopulateHandler extends AbstractVasPopHandler {

	private Logger logger;
	
	private GenericServiceBean genericServiceBean;
	
	@Override
	public GenericServiceBean popVasBean() throws MobeeException {
		logger.info("*** DummyPopulateHandler ***" + genericServiceBean);
		return genericServiceBean;
	}

	@Override
	public void setGenericServiceBean(GenericServiceBean genericServiceBean) {
		this.genericServiceBean = genericServiceBean;
	}
	
	@Override
	public void setLog(Logger logger) {
		this.logger = logger;
	}
}
