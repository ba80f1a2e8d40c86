package com.ixterel.mobee.beans;

import java.io.Serializable;

import com.ixterel.mobee.persist.entity.MobeeTeller;

/**
 * The merchant side of a request: the teller who works for the merchant.
 */
public class DoMobeeMerchant implements Serializable {

	private static final long serialVersionUID = 4087342315316325937L;
	private MobeeTeller doMobeeTeller;

	public MobeeTeller getDoMobeeTeller() {
		return doMobeeTeller;
	}

	public void setDoMobeeTeller(MobeeTeller doMobeeTeller) {
		this.doMobeeTeller = doMobeeTeller;
	}
}
