package com.ixterel.mobee.common.utils;

import java.security.SecureRandom;

/**
 * Number generators for secrets sent to users (access keys).
 */
public class MobeeNumberUtils {

	private static final SecureRandom RANDOM = new SecureRandom();

	/** A random numeric code of the given length. */
	public static String generate(int length) {
		StringBuilder sb = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			sb.append(RANDOM.nextInt(10));
		}
		return sb.toString();
	}
}
