package com.ixterel.mobee.nio.handler;

/*
 * SMS Channel requests are handled here
 */

public interface IOSMSConnector {

	/**
	 * Takes a request object and returns a response object; the type of each is left to the
	 * implementation.
	 */
	public abstract Object handleRequest(Object object);

}
