package com.ixterel.mobee.exception;

/**
 * Base checked exception of the Mobee core. It carries the Mobee status code
 * ({@link com.ixterel.mobee.constants.StatusCodes#getCode()}) of the failure
 * and, optionally, the request object it failed on.
 */
public class MobeeException extends Exception {

	private static final long serialVersionUID = 4816386342179628719L;

	private String statusCode;

	private Object object;

	public MobeeException() {
		super();
	}

	public MobeeException(String message) {
		super(message);
	}

	public MobeeException(Throwable cause) {
		super(cause);
	}

	public MobeeException(String message, Throwable cause) {
		super(message, cause);
	}

	public MobeeException(String statusCode, String message) {
		super(message);
		this.statusCode = statusCode;
	}

	public MobeeException(String statusCode, String message, Object object) {
		super(message);
		this.statusCode = statusCode;
		this.object = object;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public Object getObject() {
		return object;
	}
}
