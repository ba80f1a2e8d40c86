/*
 * Resolves and builds the confirmation handler configured for a service. Both overloads run the
 * same steps: look up the institution's VAS map by the customer's institution id and find the
 * service id in it. They then require the VAS to have both confirmation and fetch-from-core
 * enabled, load the configured class by name, create a new instance and give it the request bean
 * and a logger. Loaded classes are cached by name in a per-factory Hashtable, but each call
 * returns a fresh handler object. Outcomes map to status codes: INVALID_SERVICE for an unknown
 * service, CLASS_NOT_EXIST when either flag is off, and FAILED when loading or instantiation
 * fails.
 */
package com.ixterel.mobee.vas;

import com.ixterel.mobee.channel.util.beans.ParamValidationBean;
import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.VasConfirmationException;
import com.ixterel.mobee.persist.entity.MobeeVas;
import com.ixterel.mobee.utils.MobeeMapUtils;

import java.util.Hashtable;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * This class is used to get the confirmation handler instance for a particular service.
 */
@SuppressWarnings("unchecked")
public class VasConfirmationFactory {
	private static Logger _log=LoggerFactory.getLogger(VasConfirmationFactory.class);
	/**
	 * Caches Class objects keyed by handler class name, so Class.forName runs once per name per
	 * factory instance. Hashtable rejects null keys, so a VAS with no handler name throws
	 * NullPointerException at the lookup below, which ends as FAILED.
	 */
	Map< String, Class<IVasConfirmation>> confirmationHandlerMap=new Hashtable<String, Class<IVasConfirmation>>();

	/*
	 * this method return confirmation instance for particular instance
	 */

	public IVasConfirmation getVasConfirmationHandler(ServiceConfirmationInfoBean confirmationBean) throws VasConfirmationException {

		Long instId=confirmationBean.getDoMobeeCustomer().getInstId(); 		
		Map< Long, MobeeVas> configVasHandlerMap=MobeeMapUtils.getMobeeVasByInstId(instId);  //Fetch vases configured for the institution
		if(configVasHandlerMap.containsKey(confirmationBean.getServiceId())){
			try{
				MobeeVas vasInstance=configVasHandlerMap.get(confirmationBean.getServiceId());//Mobee Vas instance on the basis of service id

				// Both flags must be true. A VAS needing confirmation but not fetching from core
				// also gets CLASS_NOT_EXIST.
				if(!vasInstance.isConfirmationRequired() || !vasInstance.isFetchFromCore()){
					_log.error("VasConfirmationHandler does not exist or fetch from core is not enabled for service id "+confirmationBean.getServiceId());
					throw new VasConfirmationException(StatusCodes.CLASS_NOT_EXIST,confirmationBean);
				}
				String confirmHandler=vasInstance.getConfirmationHandler();
				Class<IVasConfirmation> clazz=null;

				if(confirmationHandlerMap.containsKey(confirmHandler)){
					clazz=confirmationHandlerMap.get(confirmHandler);
				} else {
					try{
						// The cast is unchecked, so a class not implementing IVasConfirmation is
						// only detected when the instance is assigned below. That raises
						// ClassCastException, which the generic catch turns into FAILED.
						clazz = (Class<IVasConfirmation>)Class.forName(confirmHandler);	//load the class reference
						confirmationHandlerMap.put(confirmHandler, clazz);
					}catch (ClassNotFoundException e) {
						_log.error("Unable to load Confirmation Handler :"+confirmHandler);
						throw new VasConfirmationException(StatusCodes.FAILED,confirmationBean);
					}
				}

				// Needs an accessible no-argument constructor. Any reflection failure here falls
				// into the generic catch and is reported as FAILED.
				IVasConfirmation confirmation=clazz.newInstance();	//create instance of type
				confirmation.setServiceConfirmationBean(confirmationBean);
				confirmation.setLog(LoggerFactory.getLogger(clazz));
				return confirmation;
			}catch (VasConfirmationException e) {
				throw e;
			}catch (Exception e) {
				e.printStackTrace();
				throw new VasConfirmationException(StatusCodes.FAILED,confirmationBean);
			}
		}else{
			_log.error("Service id does not exit  "+confirmationBean.getServiceId());
			throw new VasConfirmationException(StatusCodes.INVALID_SERVICE,confirmationBean);
		}
	}
	
	/**
	 * Same steps as the overload above for a ParamValidationBean, which is the bean handed to the
	 * new handler in place of a ServiceConfirmationInfoBean.
	 */
	public IVasConfirmation getVasConfirmationHandler(ParamValidationBean paramValidationBean) throws VasConfirmationException {

		Long instId=paramValidationBean.getDoMobeeCustomer().getInstId(); 		
		Map< Long, MobeeVas> configVasHandlerMap=MobeeMapUtils.getMobeeVasByInstId(instId);  //Fetch vases configured for the institution
		if(configVasHandlerMap.containsKey(paramValidationBean.getServiceId())){
			try{
				MobeeVas vasInstance=configVasHandlerMap.get(paramValidationBean.getServiceId());//Mobee Vas instance on the basis of service id

				if(!vasInstance.isConfirmationRequired() || !vasInstance.isFetchFromCore()){
					_log.error("VasConfirmationHandler does not exist or fetch from core is not enabled for service id "+paramValidationBean.getServiceId());
					throw new VasConfirmationException(StatusCodes.CLASS_NOT_EXIST,paramValidationBean);
				}
				String confirmHandler=vasInstance.getConfirmationHandler();
				Class<IVasConfirmation> clazz=null;

				if(confirmationHandlerMap.containsKey(confirmHandler)){
					clazz=confirmationHandlerMap.get(confirmHandler);
				} else {
					try{
						clazz = (Class<IVasConfirmation>)Class.forName(confirmHandler);	//load the class reference
						confirmationHandlerMap.put(confirmHandler, clazz);
					}catch (ClassNotFoundException e) {
						_log.error("Unable to load Confirmation Handler :"+confirmHandler);
						throw new VasConfirmationException(StatusCodes.FAILED,paramValidationBean);
					}
				}

				IVasConfirmation confirmation=clazz.newInstance();	//create instance of type
				confirmation.setParamValidationBean(paramValidationBean);
				confirmation.setLog(LoggerFactory.getLogger(clazz));
				return confirmation;
			}catch (VasConfirmationException e) {
				throw e;
			}catch (Exception e) {
				e.printStackTrace();
				throw new VasConfirmationException(StatusCodes.FAILED,paramValidationBean);
			}
		}else{
			_log.error("Service id does not exit  "+paramValidationBean.getServiceId());
			throw new VasConfirmationException(StatusCodes.INVALID_SERVICE,paramValidationBean);
		}
	}
}
