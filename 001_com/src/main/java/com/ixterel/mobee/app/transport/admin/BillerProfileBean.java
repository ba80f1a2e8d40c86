package com.ixterel.mobee.app.transport.admin;

import java.io.Serializable;

/**
 * Biller profile of an account, fetched from the core banking system
 * (ISO 0200/390000). Sent by the admin console on the admin port; accountNo
 * and a 12 character referenceNo are the input.
 */
public class BillerProfileBean implements Serializable {

	private static final long serialVersionUID = 3853076281914032291L;

	public enum BillProfileStatus {
		SUCCESS, INVALIDACCOUNT, FAILED;
	}

	private String accountNo;
	private Long instId;
	private String referenceNo;
	private BillProfileStatus billProfileStatus;
	/** Constants.Global ACTIVATED/DEACTIVATED value */
	private String status;
	private String statusDesc;
	private String billerName;
	private String currencyCode;
	private String isoCountryCode;
	private String isoCompanyCode;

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

	public BillProfileStatus getBillProfileStatus() {
		return billProfileStatus;
	}

	public void setBillProfileStatus(BillProfileStatus billProfileStatus) {
		this.billProfileStatus = billProfileStatus;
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

	public String getBillerName() {
		return billerName;
	}

	public void setBillerName(String billerName) {
		this.billerName = billerName;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getIsoCountryCode() {
		return isoCountryCode;
	}

	public void setIsoCountryCode(String isoCountryCode) {
		this.isoCountryCode = isoCountryCode;
	}

	public String getIsoCompanyCode() {
		return isoCompanyCode;
	}

	public void setIsoCompanyCode(String isoCompanyCode) {
		this.isoCompanyCode = isoCompanyCode;
	}

	/**
	 * @return whether every biller detail filled from the core banking system's
	 *         answer (account, name, currency, country, company, status) is present
	 */
	public boolean validateAll() {
		return isPresent(accountNo) && isPresent(billerName) && isPresent(currencyCode) && isPresent(isoCountryCode)
				&& isPresent(isoCompanyCode) && isPresent(status);
	}

	private static boolean isPresent(String value) {
		return value != null && !value.trim().isEmpty();
	}
}
