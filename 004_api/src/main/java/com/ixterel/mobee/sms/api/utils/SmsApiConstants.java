/*
 * Defines the delivery channels and getEnum, which turns a channel name into a Channel.
 */
package com.ixterel.mobee.sms.api.utils;

public class SmsApiConstants {

	public enum Channel {
		MAIL,
		SMS,
		STK;

		public static Channel getEnum(String channel) {
			Channel chnl = null;
			try {
				// Uppercasing makes the match case-insensitive: 'stk' gives STK, while 'fax' or
				// null throws and the catch returns SMS.
				chnl = Channel.valueOf(channel.toUpperCase());
			} catch (Exception e) {
				chnl = SMS;
				e.printStackTrace();
			}
			return chnl;
		}
	}

}
