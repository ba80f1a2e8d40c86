package com.ixterel.mobee.beans;

import java.io.Serializable;

/**
 * One exchange with the core banking system: the ISO 8583 request sent and
 * the response received (both held as <code>Object</code>, callers cast them
 * to <code>org.jpos.iso.ISOMsg</code>), and whether the request has to be
 * reversed (0420) when the transaction fails afterwards.
 */
public class CoreBankingBean implements Serializable {

	private static final long serialVersionUID = 3371560431127930145L;

	private Object request;

	private Object response;

	private boolean reversalAllowed;

	public CoreBankingBean(Object request) {
		this.request = request;
	}

	public Object getRequest() {
		return request;
	}

	public Object getResponse() {
		return response;
	}

	public void setResponse(Object response) {
		this.response = response;
	}

	public boolean isReversalAllowed() {
		return reversalAllowed;
	}

	public void setReversalAllowed(boolean reversalAllowed) {
		this.reversalAllowed = reversalAllowed;
	}
}
