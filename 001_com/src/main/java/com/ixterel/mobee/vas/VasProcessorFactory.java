/*
 * Builds the value-added-service processor for a request. The request's service id selects a
 * MobeeVas record from the institution's map, and that record's processor class name is loaded and
 * instantiated by reflection. The new processor is then given the request bean, the institution's
 * response message creator and a logger for its own class. An unknown service id raises an
 * ExecutionException with the configured failure status. Any failure while loading or setting up
 * the processor is printed and becomes an "Invalid service code" ExecutionException.
 */
package com.ixterel.mobee.vas;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.config.AppConfigManager;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.ExecutionException;
import com.ixterel.mobee.persist.entity.MobeeVas;
import com.ixterel.mobee.utils.MobeeMapUtils;

import java.util.Map;

import org.slf4j.LoggerFactory;

public class VasProcessorFactory {
	
	public IVasProcessor getVasProcessor(ApplicationBean appBean) {

		Long serviceId = appBean.getGenericServiceBean().getServiceId();

		Map<Long, MobeeVas> configVasHandlerMap = MobeeMapUtils.getMobeeVasByInstId(appBean.getInstId());

		if (configVasHandlerMap.containsKey(serviceId)) {
			try {

				MobeeVas vasInstance = configVasHandlerMap.get(serviceId);
				String processorName = vasInstance.getVasProcessor();
				Class<?> clazz = null;
				try {

					// Tries the thread context class loader first, without running static
					// initialisers; if that loader cannot find the class, it falls back to the
					// loader of this class.
					clazz = Class.forName(processorName, false, Thread.currentThread().getContextClassLoader());

				} catch (ClassNotFoundException e) {

					clazz = Class.forName(processorName);

				}

				// The loaded class must implement IVasProcessor and have a public no-argument
				// constructor; otherwise the failure goes to the catch below.
				IVasProcessor processor = (IVasProcessor) clazz.newInstance();
				
				processor.setApplicationBean(appBean);

				processor.setResponseMessageCreator(MobeeMapUtils.getResponseMessage(appBean.getInstId()));

				processor = initialize(processor, clazz, appBean.getInstId(), vasInstance);

				return processor;
			} catch (Exception e) {

				e.printStackTrace();
			}

		} else {
			throw new ExecutionException(
					AppConfigManager.getConfigStatusCodeMap().get(StatusCodes.FAILED.getCode()));
		}

		// Reached only when creation above threw, since the success path returns.
		throw new ExecutionException("Invalid service code");
	}
	
	private IVasProcessor initialize(IVasProcessor processor, Class<?> clazz, Long instId, MobeeVas vas){
		processor.setLog(LoggerFactory.getLogger(clazz));
		return processor;
	}

}
