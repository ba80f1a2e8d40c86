/*
 * Serializable holder for one reversal request: the ISO message to reverse, together with the
 * institution and service ids, the source and the currency needed to route it.
 */
package com.ixterel.mobee.beans;

import java.io.Serializable;

import org.jpos.iso.ISOMsg;

/**
 * Request to reverse a transaction at the core banking system: the original
 * ISO message and where it came from.
 */
public class ReversalBean implements Serializable {

	private static final long serialVersionUID = 1937408223474637245L;

	/**
	 * The jPOS message object is stored by reference, so changes made to it after it is set show
	 * through this bean.
	 */
	private ISOMsg isoMsg;
	/**
	 * Institution and service ids are Long objects and stay null until set.
	 */
	private Long instId;
	private Long serviceId;
	private String source;
	private String currency;

	public ISOMsg getIsoMsg() {
		return isoMsg;
	}

	public void setIsoMsg(ISOMsg isoMsg) {
		this.isoMsg = isoMsg;
	}

	public Long getInstId() {
		return instId;
	}

	public void setInstId(Long instId) {
		this.instId = instId;
	}

	public Long getServiceId() {
		return serviceId;
	}

	public void setServiceId(Long serviceId) {
		this.serviceId = serviceId;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}
}
