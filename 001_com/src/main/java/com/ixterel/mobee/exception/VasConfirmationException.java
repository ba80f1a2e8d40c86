package com.ixterel.mobee.exception;

import com.ixterel.mobee.constants.StatusCodes;

/**
 * Raised when a service confirmation cannot be built. It carries the reason,
 * the request bean to send back and, optionally, the message to show.
 */
public class VasConfirmationException extends Exception {

	private static final long serialVersionUID = 7391850126474430286L;

	private final StatusCodes statusCode;

	private final Object reqObject;

	public VasConfirmationException(StatusCodes statusCode, Object reqObject) {
		super();
		this.statusCode = statusCode;
		this.reqObject = reqObject;
	}

	public VasConfirmationException(StatusCodes statusCode, String message) {
		super(message);
		this.statusCode = statusCode;
		this.reqObject = null;
	}

	public VasConfirmationException(StatusCodes statusCode, Object reqObject, String message) {
		super(message);
		this.statusCode = statusCode;
		this.reqObject = reqObject;
	}

	public StatusCodes getStatusCode() {
		return statusCode;
	}

	public Object getReqObject() {
		return reqObject;
	}
}
