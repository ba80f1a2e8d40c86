/*
 * Keeps the host and port given to init and builds one shared Sms2CoreConnectorImpl from them on
 * the first getInstance call.
 */
package com.ixterel.mobee.sms.api;

public class Sms2CoreConnectorFactory {

	private static Sms2CoreConnector sms2CoreConnector;
	private static String host;
	private static int port;

	public static void init(String host, int port) {
		Sms2CoreConnectorFactory.host = host;
		Sms2CoreConnectorFactory.port = port;
	}

	/**
	 * Host and port are read only when the instance is built, so init must run first; an init call
	 * made after the first getInstance does not change the connector already built.
	 */
	public static final Sms2CoreConnector getInstance() {
		if (sms2CoreConnector == null)
			synchronized (Sms2CoreConnectorFactory.class) {
				sms2CoreConnector = new Sms2CoreConnectorImpl(host,port);
			}
		return sms2CoreConnector;
	}

}
