/*
 * Contract for building an ApplicationBean request. populateRequest takes no argument, so the
 * bean, logger and VAS record must come from the setters beforehand.
 */
package com.ixterel.mobee.vas;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeVas;

import org.slf4j.Logger;

public interface ISTKHandler {
	
	ApplicationBean populateRequest() throws TransactionException;

	void setAppBean(ApplicationBean appBean);

	void setLog(Logger log);

	void setMobeeVas(MobeeVas mobeeVas);
	
}
