/*
 * Holds data for a temporary service record: account number, national id, status text, institution
 * id, mobile number, transaction id and a TempService type tag. It is filled and read through
 * accessors only, with no validation.
 */
package com.ixterel.mobee.channel.util.beans;

import java.io.Serializable;

public class TempServiceBean  extends AbstractIOBean  implements Serializable {

	private String accountNumber;
	private String natId;
	private String statusDesc;
	private Long instId;
	private String mobileNumber;
	
	private String transactionId;
	
		
	
	
	public String getMobileNumber() {
		return mobileNumber;
	}
	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}
	public Long getInstId() {
		return instId;
	}
	public void setInstId(Long instId) {
		this.instId = instId;
	}
	public TempService getTempService() {
		return tempService;
	}
	public void setTempService(TempService tempService) {
		this.tempService = tempService;
	}
	private TempService tempService;
	
	public static enum TempService {
		OB_ACCT_MBENKI,	;
	}

	
	public String getAccountNumber() {
		return accountNumber;
	}
	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}
	public String getNatId() {
		return natId;
	}
	public void setNatId(String natId) {
		this.natId = natId;
	}
	@Override
	public String getStatusDesc() {
		return statusDesc;
	}
	@Override
	public void setStatusDesc(String statusDesc) {
		this.statusDesc = statusDesc;
	}
	
	public String getTransactionId() {
		return transactionId;
	}
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
	

}
