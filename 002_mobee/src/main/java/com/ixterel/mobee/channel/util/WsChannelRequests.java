/*
 * Lists the web-service request kinds; each constant carries a string equal to its own name,
 * returned by getWsRequestType.
 */
package com.ixterel.mobee.channel.util;

public class WsChannelRequests {

	public enum WsRequestType {
		ENQUIRY ("ENQUIRY"),TRANSACTION("TRANSACTION"),AUTHENTICATION("AUTHENTICATION");

		private String wsRequestType;

		private WsRequestType(String wsRequestType) {
			this.wsRequestType = wsRequestType;
		}

		public String getWsRequestType() {
			return wsRequestType;
		}
	};

}
