package com.ixterel.mobee.vas;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.exception.TransactionException;

public interface IVasHandler extends IVas{
	ApplicationBean validateRequest() throws TransactionException;
	void setAppBean(ApplicationBean appBean);
}
