package com.ixterel.mobee.exception;

import com.ixterel.mobee.constants.StatusCodes;

/**
 * Raised when a service parameter fails validation. It carries the reason,
 * the request bean and, optionally, the message to show.
 */
public class ParamValidationException extends Exception {

	private static final long serialVersionUID = -2740139652278816452L;

	private final StatusCodes statusCode;

	private final Object reqObject;

	public ParamValidationException(StatusCodes statusCode, Object reqObject) {
		super();
		this.statusCode = statusCode;
		this.reqObject = reqObject;
	}

	public ParamValidationException(StatusCodes statusCode, String message) {
		super(message);
		this.statusCode = statusCode;
		this.reqObject = null;
	}

	public ParamValidationException(StatusCodes statusCode, Object reqObject, String message) {
		super(message);
		this.statusCode = statusCode;
		this.reqObject = reqObject;
	}

	public StatusCodes getStatusCode() {
		return statusCode;
	}
}
