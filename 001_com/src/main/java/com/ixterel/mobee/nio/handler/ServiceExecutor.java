/*
 * Contract for running the service request in an ApplicationBean and returning the resulting bean.
 */
package com.ixterel.mobee.nio.handler;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.exception.ExecutionException;

/*
 * Executes given Service
 *
 */

public interface ServiceExecutor {
	public ApplicationBean execute(ApplicationBean appBean) throws ExecutionException;
}
