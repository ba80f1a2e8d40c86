/*
 * Creates internal service objects by type. A static table maps each VasType to a class name; the
 * class is loaded and instantiated by reflection, and the new object receives its input before it
 * is returned. The table is filled on first use, and each successful call returns a new instance.
 * Failures of any kind become a MobeeException with the INVALID_SERVICE code.
 */
package com.ixterel.mobee.vas;

import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;

import java.util.Hashtable;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InternalVasFactory {
	private final static Logger _log = LoggerFactory.getLogger(InternalVasFactory.class);

	public static enum VasType {
		CUSTOMER_PROFILE, BILLER, CUSTOMER_ACCOUNT
	}

	static Map<VasType, String> interVasFactoryMap = new Hashtable<VasType, String>();

	public static Map<VasType, String> getInternalVasMap() {
		if (interVasFactoryMap.isEmpty()) {
			interVasFactoryMap.put(VasType.CUSTOMER_PROFILE,
					"com.ixterel.mobee.vas.internal.rw.CustomerProfileProcessor");
			interVasFactoryMap.put(VasType.BILLER, "com.ixterel.mobee.vas.internal.rw.BillerProfileProcessor");
			interVasFactoryMap.put(VasType.CUSTOMER_ACCOUNT,
					"com.ixterel.mobee.vas.internal.rw.CustomerAccountInfo");
		}
		return interVasFactoryMap;
	}

	/**
	 * Loading first tries the thread's context class loader without running static initialisers.
	 * If that loader cannot find the class, it falls back to the loader of this class. newInstance
	 * requires an accessible no-argument constructor.
	 */
	public IVasInternal getInternalVas(VasType vasType, Object inputObject) throws MobeeException {
		_log.debug("fecthing Internal Vas");
		Class<?> clazz = null;
		try {
			try {
				clazz = Class.forName(getInternalVasMap().get(vasType), false, Thread.currentThread()
						.getContextClassLoader());
			} catch (ClassNotFoundException e) 
			{
				clazz = Class.forName(getInternalVasMap().get(vasType));
			}
			IVasInternal internal = (IVasInternal) clazz.newInstance();
			internal.setInputObject(inputObject);
			return internal;
		} catch (Exception e) {
			e.printStackTrace();
			throw new MobeeException(StatusCodes.INVALID_SERVICE.getCode(), "Invalid Internal service "+e.getMessage());
		}
		
	}
}
