/*
 * Carries the details of one cash transfer, identified by its cash reference number. It holds the
 * sender and eCash mobile numbers, the identity proof, the customer and receiver names, and the
 * persisted MobeeCash entity. Fields start null and are set one by one, and no method checks them.
 */
package com.ixterel.mobee.beans;

import com.ixterel.mobee.persist.entity.MobeeCash;

public class DoMobeeCash {

	private String cashRefNo;
	
	private String eCashMobile;
	
	private String senderMobile;
	
	private String identityProof;
	
	private String customerName;
	
	private String receiverName;
	
	private MobeeCash mobeeCash;
	
	/**
	 * This form leaves cashRefNo null as well; the one-argument constructor seeds it.
	 */
	public DoMobeeCash() {
		
	}
	
	public DoMobeeCash(String cashRefNo) {
		super();
		this.cashRefNo = cashRefNo;
	}

	public String getCashRefNo() {
		return cashRefNo;
	}

	public String getSenderMobile() {
		return senderMobile;
	}

	public void setSenderMobile(String senderMobile) {
		this.senderMobile = senderMobile;
	}

	public void setCashRefNo(String cashRefNo) {
		this.cashRefNo = cashRefNo;
	}

	public MobeeCash getMobeeCash() {
		return mobeeCash;
	}

	public void setMobeeCash(MobeeCash mobeeCash) {
		this.mobeeCash = mobeeCash;
	}

	/**
	 * The getter and setter keep the field's lowercase e, so bean tools map this field as the
	 * property eCashMobile.
	 */
	public String geteCashMobile() {
		return eCashMobile;
	}



	public void seteCashMobile(String eCashMobile) {
		this.eCashMobile = eCashMobile;
	}

	public String getIdentityProof() {
		return identityProof;
	}



	public void setIdentityProof(String identityProof) {
		this.identityProof = identityProof;
	}



	public String getCustomerName() {
		return customerName;
	}



	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}



	public String getReceiverName() {
		return receiverName;
	}



	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	
}
