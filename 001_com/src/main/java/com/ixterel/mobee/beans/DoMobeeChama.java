/*
 * Holds a chama's id, name, account number and a customer name, together with the persisted chama
 * entity and a chama transaction request entity. Values are stored as given, without checks. The
 * constructor that takes an id seeds only chamaId.
 */
package com.ixterel.mobee.beans;

import com.ixterel.mobee.persist.entity.MobeeChama;
import com.ixterel.mobee.persist.entity.MobeeChamaTrRequests;

public class DoMobeeChama {

	private String chamaId;
	
	private String chamaName;
	
	/**
	 * This is a primitive boolean, so it reads false until setOfficial(true) is called. Unlike the
	 * string fields, it has no unset state.
	 */
	private boolean official;
	
	private String customerName;
	
	/**
	 * The setter stores the reference it is given, so the getter returns that same request entity.
	 */
	private MobeeChamaTrRequests mobeeChamaTr;
	
	private MobeeChama mobeeChama;
	
	private String chamaAcctNumber;
	
	public DoMobeeChama() {
		
	}
	
	public DoMobeeChama(String chamaId) {
		super();
		this.chamaId = chamaId;
	}

	public String getChamaId() {
		return chamaId;
	}

	public void setChamaId(String chamaId) {
		this.chamaId = chamaId;
	}

	public String getChamaName() {
		return chamaName;
	}

	public void setChamaName(String chamaName) {
		this.chamaName = chamaName;
	}

	public boolean isOfficial() {
		return official;
	}

	public void setOfficial(boolean official) {
		this.official = official;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public MobeeChamaTrRequests getMobeeChamaTr() {
		return mobeeChamaTr;
	}

	public void setMobeeChamaTr(MobeeChamaTrRequests mobeeChamaTr) {
		this.mobeeChamaTr = mobeeChamaTr;
	}

	public MobeeChama getMobeeChama() {
		return mobeeChama;
	}

	public void setMobeeChama(MobeeChama mobeeChama) {
		this.mobeeChama = mobeeChama;
	}

	public String getChamaAcctNumber() {
		return chamaAcctNumber;
	}

	public void setChamaAcctNumber(String chamaAcctNumber) {
		this.chamaAcctNumber = chamaAcctNumber;
	}

	
}
