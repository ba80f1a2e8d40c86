package com.ixterel.mobee.exception;

import com.ixterel.mobee.constants.StatusCodes;

/**
 * Raised when a user info, login, password or access request is refused. It
 * carries the request bean, which is sent back to the channel, and the reason.
 */
public class AuthenticationFailedException extends Exception {

	private static final long serialVersionUID = -1574029361835217642L;

	private final Object reqObject;

	private final StatusCodes statusCode;

	public AuthenticationFailedException(Object reqObject, StatusCodes statusCode) {
		super(statusCode != null ? statusCode.name() : null);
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
