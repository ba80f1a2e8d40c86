/*
 * Holds the input and the answer of one account profile lookup as plain fields with no logic.
 * Nothing here is derived, validated or kept in step, so every field stays null until a caller
 * sets it, except noOfDebitCards, which stays 0.
 */
package com.ixterel.mobee.app.transport.admin;

import java.io.Serializable;
import java.util.Set;

/**
 * Customer profile of an account, fetched from the core banking system
 * (ISO 0200/390000). Sent by the admin console on the admin port and used
 * inside the core; accountNo and a 12 character referenceNo are the input.
 */
public class CustomerProfileBean implements Serializable {

	/**
	 * Java serialization checks this value against the reading class, so changing it on one side
	 * only makes deserialization fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -1138275601474386920L;

	/**
	 * Constants are serialized by name, so a side whose enum lacks a constant, for example
	 * NOTACCEPTED, cannot read a bean that carries it.
	 */
	public enum CustProfileStatus {
		SUCCESS, INVALIDACCOUNT, NOTACCEPTED, FAILED;
	}

	private String accountNo;
	private Long instId;
	private String referenceNo;
	private String isoCompanyCode;
	private String isoCountryCode;
	/**
	 * Holds the outcome of the lookup itself and is kept apart from the String status below;
	 * setting one never changes the other.
	 */
	private CustProfileStatus custProfileStatus;
	/** Constants.Global ACTIVATED/DEACTIVATED value */
	private String status;
	private String statusDesc;
	private String custId;
	private String fullName;
	private String currencyCode;
	private String branchCode;
	private String nationalityId;
	private String productCode;
	private String accountType;
	private String accountBelongsTo;
	/**
	 * Stored separately from debitCardInfoBeans, and nothing here sets it from the set's size, so
	 * a bean can report 2 cards while its set is null or empty.
	 */
	private int noOfDebitCards;
	/**
	 * The setter keeps the caller's set itself and the getter hands that same set back, so adding
	 * to it later changes this bean. DebitCardInfoBean overrides neither equals nor hashCode, so a
	 * hash-based set keeps two cards with the same number as separate entries.
	 */
	private Set<DebitCardInfoBean> debitCardInfoBeans;

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public Long getInstId() {
		return instId;
	}

	public void setInstId(Long instId) {
		this.instId = instId;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getIsoCompanyCode() {
		return isoCompanyCode;
	}

	public void setIsoCompanyCode(String isoCompanyCode) {
		this.isoCompanyCode = isoCompanyCode;
	}

	public String getIsoCountryCode() {
		return isoCountryCode;
	}

	public void setIsoCountryCode(String isoCountryCode) {
		this.isoCountryCode = isoCountryCode;
	}

	public CustProfileStatus getCustProfileStatus() {
		return custProfileStatus;
	}

	public void setCustProfileStatus(CustProfileStatus custProfileStatus) {
		this.custProfileStatus = custProfileStatus;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatusDesc() {
		return statusDesc;
	}

	public void setStatusDesc(String statusDesc) {
		this.statusDesc = statusDesc;
	}

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getNationalityId() {
		return nationalityId;
	}

	public void setNationalityId(String nationalityId) {
		this.nationalityId = nationalityId;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public String getAccountBelongsTo() {
		return accountBelongsTo;
	}

	public void setAccountBelongsTo(String accountBelongsTo) {
		this.accountBelongsTo = accountBelongsTo;
	}

	public int getNoOfDebitCards() {
		return noOfDebitCards;
	}

	public void setNoOfDebitCards(int noOfDebitCards) {
		this.noOfDebitCards = noOfDebitCards;
	}

	public Set<DebitCardInfoBean> getDebitCardInfoBeans() {
		return debitCardInfoBeans;
	}

	public void setDebitCardInfoBeans(Set<DebitCardInfoBean> debitCardInfoBeans) {
		this.debitCardInfoBeans = debitCardInfoBeans;
	}
}
