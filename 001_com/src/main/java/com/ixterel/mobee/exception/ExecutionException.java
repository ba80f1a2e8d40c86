package com.ixterel.mobee.exception;

/**
 * Raised when a service request cannot be executed at all (no handler,
 * unknown service code, internal error); the message goes back to the channel.
 * Unchecked: the VAS factories throw it without declaring it.
 */
public class ExecutionException extends RuntimeException {

	private static final long serialVersionUID = 2291487630265102984L;

	public ExecutionException(String message) {
		super(message);
	}
}
