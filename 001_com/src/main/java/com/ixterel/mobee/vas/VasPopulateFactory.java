/*
 * Resolves and builds the handler that fills in service details for a request. The institution id
 * comes from the customer in the request's GenericServiceBean, and the service id must be present
 * in that institution's configured VAS map. The VAS must have its populate flag set; its
 * configured class name is loaded once and cached in a per-factory Hashtable. Each call then
 * creates a new instance holding the GenericServiceBean and a logger.
 */
package com.ixterel.mobee.vas;

import com.ixterel.mobee.channel.util.beans.GenericServiceBean;
import com.ixterel.mobee.channel.util.beans.PopulateVasBean;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.PopulateVasHandlerException;
import com.ixterel.mobee.exception.VasConfirmationException;
import com.ixterel.mobee.persist.entity.MobeeVas;
import com.ixterel.mobee.utils.MobeeMapUtils;

import java.util.Hashtable;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * This class is used to get the populate handler instance for a particular service.
 */
@SuppressWarnings("unchecked")
public class VasPopulateFactory {

	private static Logger _log=LoggerFactory.getLogger(VasPopulateFactory.class);
	Map< String, Class<IVasPopulateHandler>> populateHandlerMap=new Hashtable<String, Class<IVasPopulateHandler>>();

	/*
	 * this method return populate handler instance for particular service
	 */

	public IVasPopulateHandler getVasPopulateHandler(PopulateVasBean populateVasBean) throws PopulateVasHandlerException {

		GenericServiceBean serviceBean=populateVasBean.getGenericServiceBean();
		Long instId=serviceBean.getDoMobeeCustomer().getInstId(); 		
		Map< Long, MobeeVas> configVasHandlerMap=MobeeMapUtils.getMobeeVasByInstId(instId);  //Fetch vases configured for the institution
		if(configVasHandlerMap.containsKey(serviceBean.getServiceId())){
			try{
				MobeeVas vasInstance=configVasHandlerMap.get(serviceBean.getServiceId());//Mobee Vas instance on the basis of service id

				// A VAS without the populate flag yields CLASS_NOT_EXIST even if a handler name is
				// configured.
				if(!vasInstance.isPopVasInfo()){
					_log.error("PopulateVasHandler does not exist " +serviceBean.getServiceId());
					throw new PopulateVasHandlerException(StatusCodes.CLASS_NOT_EXIST,serviceBean);
				}
				String popHandler=vasInstance.getPopVasHandler();
				Class<IVasPopulateHandler> clazz=null;

				// A null handler name makes the Hashtable lookup throw NullPointerException, which
				// the generic catch reports as FAILED.
				if(populateHandlerMap.containsKey(popHandler)){
					clazz=populateHandlerMap.get(popHandler);
				} else {
					try{
						clazz = (Class<IVasPopulateHandler>)Class.forName(popHandler);	//load the class reference
						populateHandlerMap.put(popHandler, clazz);
					}catch (ClassNotFoundException e) {
						_log.error("Unable to load Confirmation Handler :"+popHandler);
						throw new VasConfirmationException(StatusCodes.FAILED,popHandler);
					}
				}

				// Requires a no-argument constructor. A class not implementing IVasPopulateHandler
				// fails at this assignment with ClassCastException, reported as FAILED.
				IVasPopulateHandler populator=clazz.newInstance();	//create instance of type
				populator.setGenericServiceBean(populateVasBean.getGenericServiceBean());
				populator.setLog(LoggerFactory.getLogger(clazz));
				return populator;
			}catch (PopulateVasHandlerException e) {
				throw e;
			}catch (Exception e) {
				e.printStackTrace();
				throw new PopulateVasHandlerException(StatusCodes.FAILED,populateVasBean);
			}
		}else{
			_log.error("Service id does not exit  "+serviceBean.getServiceId());
			throw new PopulateVasHandlerException(StatusCodes.INVALID_SERVICE,serviceBean);
		}
	}

}
