package com.ixterel.mobee.exception;

import com.ixterel.mobee.constants.StatusCodes;

/**
 * Raised when no populate handler can be provided for a service.
 */
public class PopulateVasHandlerException extends Exception {

	private static final long serialVersionUID = -8853129647410288733L;

	private final StatusCodes statusCode;

	private final Object reqObject;

	public PopulateVasHandlerException(StatusCodes statusCode, Object reqObject) {
		super();
		this.statusCode = statusCode;
		this.reqObject = reqObject;
	}
}
