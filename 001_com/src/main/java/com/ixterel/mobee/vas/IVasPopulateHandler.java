/*
 * Contract for filling a GenericServiceBean. popVasBean works on the bean and logger given through
 * the setters and returns the result.
 */
package com.ixterel.mobee.vas;

import com.ixterel.mobee.channel.util.beans.GenericServiceBean;
import com.ixterel.mobee.exception.MobeeException;

import org.slf4j.Logger;

public interface IVasPopulateHandler {
	GenericServiceBean popVasBean() throws MobeeException;

	void setGenericServiceBean(GenericServiceBean genericServiceBean);

	void setLog(Logger log);
}
