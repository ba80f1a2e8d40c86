/*
 * Contract for internal services: set the input object, then call process.
 */
package com.ixterel.mobee.vas;

import com.ixterel.mobee.exception.MobeeException;

public interface IVasInternal {

	Object process() throws MobeeException;

	void setInputObject(Object inputObject);

}
