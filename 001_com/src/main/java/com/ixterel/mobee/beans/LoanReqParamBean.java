/*
 * Carries a loan request from a mobile user as strings: session id, mobile number, amount, date,
 * t24id, loan term, account number and product. toString and getGenericRequest render these fields
 * as a brace-wrapped string of key=value pairs joined by ampersands. Fields are set through
 * setters after the implicit no-argument constructor.
 */
package com.ixterel.mobee.beans;

import java.io.Serializable;

/**
 * Define the object that stores Loan INFO from Mobile User
 */
public class LoanReqParamBean implements Serializable {

	private String sessionid;
	
	private String mobilenumber;
	
	private String amount;
	
	private String date;
	
	private String t24id;
	
	
	private String loanterm;
	
	private String accountnumber;
	
	private String product;
	



	public String getSessionid() {
		return sessionid;
	}

	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

	public String getMobilenumber() {
		return mobilenumber;
	}

	public void setMobilenumber(String mobilenumber) {
		this.mobilenumber = mobilenumber;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getT24id() {
		return t24id;
	}

	public void setT24id(String t24id) {
		this.t24id = t24id;
	}

	
	public String getLoanterm() {
		return loanterm;
	}

	public void setLoanterm(String loanterm) {
		this.loanterm = loanterm;
	}

	
	/**
	 * Request parameters as a query-style string, without the product
	 */
	@Override
	public String toString() {
		// Unset fields print as the text null. For example, with only sessionid=S1 and amount=500
		// set, the result starts {sessionid=S1&mobilenumber=null&amount=500&date=null and ends
		// &accountnumber=null}.
		return "{"+"sessionid="+sessionid+"&"+"mobilenumber="+mobilenumber+"&"+"amount="+amount+"&"+"date="+date+"&"+"t24id="+t24id+"&"+
				"loanterm="+loanterm+"&"+"accountnumber="+accountnumber+"}";
	}

	public String getAccountnumber() {
		return accountnumber;
	}

	public void setAccountnumber(String accountnumber) {
		this.accountnumber = accountnumber;
	}

	/**
	 * Request parameters as a query-style string, including the product
	 */
	public String getGenericRequest(){
	
		// The layout matches toString, with the product pair inserted right after sessionid. A
		// consumer that parses by position must expect this extra pair.
		return "{"+"sessionid="+sessionid+"&"+"product="+product+"&"+"mobilenumber="+mobilenumber+"&"+"amount="+amount+"&"+"date="+date+"&"+"t24id="+t24id+"&"+
				"loanterm="+loanterm+"&"+"accountnumber="+accountnumber+"}";
	}

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}
	
	
}
