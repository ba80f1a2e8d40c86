/*
 * Holds the data for one bill payment: biller ids and names, the account and relationship ids, a
 * commission kept as text, the persisted biller and aggregator entities, optional tax details, an
 * external reference and remarks. Both constructors set billRelationShipId, so every instance
 * starts with it. The other fields stay null until their setters run. No method validates or
 * converts any value.
 */
package com.ixterel.mobee.beans;

import com.ixterel.mobee.persist.entity.MobeeBiller;
import com.ixterel.mobee.persist.entity.MobeeBillerAggrt;

import java.io.Serializable;

/**
 * Used to transfer the biller details
 */
public class DoBillPayment implements Serializable {

	
	private String billerId;
	
	private String billerCode;
	
	private String billerActNo;
	
	private String billRelationShipId;
	
	private String billerName;
	
	private String billRelationShipName;
	
	/**
	 * The commission is kept as a string, so callers must parse it before doing arithmetic. An
	 * unset commission is null, not zero.
	 */
	private String billerCommission;
	
	/**
	 * The setter stores the reference it is given, so the entity read back through this bean is
	 * the same object the caller passed in.
	 */
	private MobeeBiller mobeeBiller;
	
	private MobeeBillerAggrt mobeeBillerAggrt;
	
	/**
	 * This nested bean stays null unless setTaxDetailsBean is called, so code that reads it must
	 * handle null.
	 */
	private DoTaxDetailsBean taxDetailsBean;
	
	private String mobeeExtRefNu;
	
	private String remarks;
	
	public MobeeBiller getMobeeBiller() {
		return mobeeBiller;
	}

	public void setMobeeBiller(MobeeBiller mobeeBiller) {
		this.mobeeBiller = mobeeBiller;
	}

	/**
	 * This form leaves billerCode null; use the two-argument form when the code is already known.
	 */
	public DoBillPayment(String billRelationShipId) {
		super();
		this.billRelationShipId = billRelationShipId;
	}

	public DoBillPayment(String billerCode, String billRelationShipId) {
		super();
		this.billerCode = billerCode;
		this.billRelationShipId = billRelationShipId;
	}

	public String getBillerId() {
		return billerId;
	}

	public void setBillerId(String billerId) {
		this.billerId = billerId;
	}

	public String getBillerCode() {
		return billerCode;
	}

	public void setBillerCode(String billerCode) {
		this.billerCode = billerCode;
	}

	public String getBillerActNo() {
		return billerActNo;
	}



	public void setBillerActNo(String billerActNo) {
		
		this.billerActNo = billerActNo;
	}


	public String getBillRelationShipId() {
	
		return billRelationShipId;
	}


	public void setBillRelationShipId(String billRelationShipId) {
		
		this.billRelationShipId = billRelationShipId;
	}


	public String getBillerName() {
		return billerName;
	}

	public void setBillerName(String billerName) {
		this.billerName = billerName;
	}

	public String getBillRelationShipName() {
		return billRelationShipName;
	}

	public void setBillRelationShipName(String billRelationShipName) {
		this.billRelationShipName = billRelationShipName;
	}

	

	public MobeeBillerAggrt getMobeeBillerAggrt() {
		return mobeeBillerAggrt;
	}

	public void setMobeeBillerAggrt(MobeeBillerAggrt mobeeBillerAggrt) {
		this.mobeeBillerAggrt = mobeeBillerAggrt;
	}

	public String getBillerCommission() {
		return billerCommission;
	}

	public void setBillerCommission(String billerCommission) {
		this.billerCommission = billerCommission;
	}

	public DoTaxDetailsBean getTaxDetailsBean() {
		return taxDetailsBean;
	}

	public void setTaxDetailsBean(DoTaxDetailsBean taxDetailsBean) {
		this.taxDetailsBean = taxDetailsBean;
	}

	public String getMobeeExtRefNu() {
		return mobeeExtRefNu;
	}

	public void setMobeeExtRefNu(String mobeeExtRefNu) {
		this.mobeeExtRefNu = mobeeExtRefNu;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	
}
