/*
 * Contract for the processing stage. processRequest takes no argument, so the bean and
 * response-message creator must be set first.
 */
package com.ixterel.mobee.vas;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.exception.TransactionException;

public interface IVasProcessor extends IVas {
	ApplicationBean processRequest() throws TransactionException;
	void setApplicationBean(ApplicationBean appBean);
	void setResponseMessageCreator(ResponseMessage responseMessageCreator);

}
