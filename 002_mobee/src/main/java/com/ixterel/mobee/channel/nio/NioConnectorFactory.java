/*
 * Lazily creates one process-wide ICoreConnector with double-checked locking on a volatile field.
 * init must run before the first getInstance, because later init calls do not change the cached
 * connector. isMock starts false and no code here changes it.
 */
package com.ixterel.mobee.channel.nio;

public class NioConnectorFactory {
	
	private static boolean isMock = false;
	private static volatile ICoreConnector iCoreConnector;
	private static String host;
	private static int port;

	public static void init(String host, int port) {
		NioConnectorFactory.host = host;
		NioConnectorFactory.port = port;
	}

	public static final ICoreConnector getInstance() {
		if (iCoreConnector == null) {
			synchronized (NioConnectorFactory.class) {
				if (iCoreConnector == null) {
					if (isMock) {
						iCoreConnector = new MockNioConnectorImpl();
					} else {
						iCoreConnector = new NioConnectorImpl(host, port);
					}
				}
			}
		}
		return iCoreConnector;
	}
}
