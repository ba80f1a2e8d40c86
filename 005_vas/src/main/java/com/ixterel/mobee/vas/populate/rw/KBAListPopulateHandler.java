/*
 * Pass-through handler: popVasBean logs the bean supplied through setGenericServiceBean and
 * returns that instance without reading or changing any of its data. Both setters must be called
 * before popVasBean, because it calls the logger and prints the bean's string form.
 */
package com.ixterel.mobee.vas.populate.rw;

import com.ixterel.mobee.channel.util.beans.GenericServiceBean;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.vas.AbstractVasPopHandler;

import java.util.Random;

import org.slf4j.Logger;

public class KBAListPopulateHandler extends AbstractVasPopHandler {

	private Logger logger;
	
	private GenericServiceBean genericServiceBean;
	
	@Override
	public GenericServiceBean popVasBean() throws MobeeException {
		logger.info("*** KBAListPopulateHandler ***" + genericServiceBean);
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
	
	private String getRandom12Digits() {
		Random random = new Random();
		return String.valueOf(Math
				.round(random.nextFloat() * Math.pow(10.0, 12.0)));
	}
}
