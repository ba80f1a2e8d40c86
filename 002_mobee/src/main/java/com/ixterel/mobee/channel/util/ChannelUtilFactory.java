/*
 * Hands out one shared ServiceHandler and one shared MenuHandler held in static fields, creating
 * the implementation class when the field is still null on a request.
 */
package com.ixterel.mobee.channel.util;

public class ChannelUtilFactory {

	private static ServiceHandler serviceHandler;
	private static MenuHandler menuHandler;

	public static final ServiceHandler getServiceHandler() {

		if (serviceHandler == null) {
			synchronized (ChannelUtilFactory.class) {
				serviceHandler = new ServiceHandlerImpl();

			}
		}
		return serviceHandler;

	}

	public static final MenuHandler getMenuHandler() {

		if (menuHandler == null) {
			synchronized (ChannelUtilFactory.class) {
				menuHandler = new MenuHandlerImpl();

			}
		}
		return menuHandler;

	}

}
