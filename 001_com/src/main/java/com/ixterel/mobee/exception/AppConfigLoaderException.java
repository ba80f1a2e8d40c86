package com.ixterel.mobee.exception;

import com.ixterel.mobee.constants.StatusCodes;

/**
 * Raised when the application configuration cannot be loaded for a channel.
 * It carries the request bean, which is sent back, and the reason.
 */
public class AppConfigLoaderException extends Exception {

	private static final long serialVersionUID = 5302861448930557619L;

	private final Object reqObject;

	private final StatusCodes statusCode;

	public AppConfigLoaderException(Object reqObject, StatusCodes statusCode) {
		super();
		this.reqObject = reqObject;
		this.statusCode = statusCode;
	}

	public Object getReqObject() {
		return reqObject;
	}

	public StatusCodes getStatusCode() {
		return statusCode;
	}
}
