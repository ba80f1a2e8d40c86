/*
 * Pairs one request object with its response object and defines, as an enum, the utility codes
 * used with them.
 */
package com.ixterel.mobee.beans;

public class SelcomBean {

	/**
	 * valueOf on this enum accepts only these exact names and throws IllegalArgumentException for
	 * any other string; reordering the constants changes their ordinal values.
	 */
	public static enum SelcomUtilityCodes {
		TOP, SASATEL, TTCLPPS, TTCLBB, UHURU, LUKU, DAWASCO, DSTV, STARTIMES, ZUKU, SMILE, AZAM,AMCASHIN,TPCASHIN,VMCASHIN;
	}

	private SelcomRequest selcomRequest;

	private SelcomResponse selcomResponse;

	public SelcomRequest getSelcomRequest() {
		return selcomRequest;
	}

	public void setSelcomRequest(SelcomRequest selcomRequest) {
		this.selcomRequest = selcomRequest;
	}

	public SelcomResponse getSelcomResponse() {
		return selcomResponse;
	}

	public void setSelcomResponse(SelcomResponse selcomResponse) {
		this.selcomResponse = selcomResponse;
	}
}
