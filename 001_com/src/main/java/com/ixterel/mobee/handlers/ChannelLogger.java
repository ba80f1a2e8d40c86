/*
 * Contract for writing a transaction log entry when a request arrives and updating that entry once
 * the response is known.
 */
package com.ixterel.mobee.handlers;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.exception.ExecutionException;
import com.ixterel.mobee.persist.entity.MobeeTrLog;

public interface ChannelLogger {

	MobeeTrLog logRecord(ApplicationBean appBean) throws ExecutionException;
	
	public void updateResponse(ApplicationBean appBean);
}
