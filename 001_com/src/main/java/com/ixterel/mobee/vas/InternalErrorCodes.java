/*
 * Error codes, with a lookup that maps any unknown code, such as "99" or null, back to
 * UNSUCCESSFUL.
 */
package com.ixterel.mobee.vas;

public enum InternalErrorCodes {
	UNSUCCESSFUL("00"), INVALID_SERVICE_CODE_VAS_FACTORY("1100");
	public String code = null;

	InternalErrorCodes(String code) {
		this.code = code;
	}

	public String getCode() 
	{
		return code;
	}

	/**
	 * Scans the values in order; for example, "1100" returns INVALID_SERVICE_CODE_VAS_FACTORY.
	 */
	public static InternalErrorCodes getEnum(String input) {
		for (final InternalErrorCodes allCodes : InternalErrorCodes.values()) {
			if (allCodes.getCode().equals(input)) {
				return allCodes;
			}
		}
		return UNSUCCESSFUL;
	}
}
