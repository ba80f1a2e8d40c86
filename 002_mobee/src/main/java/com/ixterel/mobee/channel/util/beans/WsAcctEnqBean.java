/*
 * Holds three plain strings (account number, alias and type) with getters and setters; unlike the
 * IO beans beside it, it extends no base class and only implements Serializable.
 */
package com.ixterel.mobee.channel.util.beans;

import java.io.Serializable;

/**
 * One account of a web-service account enquiry.
 */
public class WsAcctEnqBean implements Serializable {

	private static final long serialVersionUID = -6493406436520707866L;
	private String accountNumber;
	private String aliasName;
	private String acctType;

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getAliasName() {
		return aliasName;
	}

	public void setAliasName(String aliasName) {
		this.aliasName = aliasName;
	}

	public String getAcctType() {
		return acctType;
	}

	public void setAcctType(String acctType) {
		this.acctType = acctType;
	}
}
