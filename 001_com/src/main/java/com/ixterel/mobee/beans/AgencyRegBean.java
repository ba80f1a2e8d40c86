/*
 * Holds an agent registration request and its outcome as plain fields with no logic. The request
 * fields and the outcome fields (agentId, statusCode, statusDesc) live on the same object, and
 * nothing here checks or derives any of them.
 */
package com.ixterel.mobee.beans;

import com.ixterel.mobee.constants.StatusCodes;

import java.io.Serializable;

/**
 * Agent (agro dealer / trader) registration request handled by
 * MobeeAgencyRegHandler, with its outcome.
 */
public class AgencyRegBean implements Serializable {

	/**
	 * Serialization compares this value with the reading class, so it must change only together
	 * with the class on every side that exchanges this bean.
	 */
	private static final long serialVersionUID = -5195937463517404162L;

	/**
	 * Kept as given; nothing here checks it for presence or uniqueness.
	 */
	private String requestId;
	/**
	 * Null until set; assigning getInstId() to a primitive long on an unset bean throws
	 * NullPointerException.
	 */
	private Long instId;
	private String mobileNumber;
	private String acctName;
	private String basicNum;
	private String natId;
	/**
	 * The currency code and account numbers are Strings taken as given, with no format or length
	 * check here.
	 */
	private String crncyCode;
	private String commAcctNumber;
	private String trdAcctNum;
	private String solId;
	/** agency type (Constants.AgencyType) */
	private String userType;
	/** id of the agent created */
	private String agentId;
	/**
	 * Null until set, so a freshly built bean carries no outcome, and code reading it must handle
	 * null.
	 */
	private StatusCodes statusCode;
	private String statusDesc;

	public String getRequestId() {
		return requestId;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public Long getInstId() {
		return instId;
	}

	public void setInstId(Long instId) {
		this.instId = instId;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public String getAcctName() {
		return acctName;
	}

	public void setAcctName(String acctName) {
		this.acctName = acctName;
	}

	public String getBasicNum() {
		return basicNum;
	}

	public void setBasicNum(String basicNum) {
		this.basicNum = basicNum;
	}

	public String getNatId() {
		return natId;
	}

	public void setNatId(String natId) {
		this.natId = natId;
	}

	public String getCrncyCode() {
		return crncyCode;
	}

	public void setCrncyCode(String crncyCode) {
		this.crncyCode = crncyCode;
	}

	public String getCommAcctNumber() {
		return commAcctNumber;
	}

	public void setCommAcctNumber(String commAcctNumber) {
		this.commAcctNumber = commAcctNumber;
	}

	public String getTrdAcctNum() {
		return trdAcctNum;
	}

	public void setTrdAcctNum(String trdAcctNum) {
		this.trdAcctNum = trdAcctNum;
	}

	public String getSolId() {
		return solId;
	}

	public void setSolId(String solId) {
		this.solId = solId;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public String getAgentId() {
		return agentId;
	}

	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}

	public StatusCodes getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(StatusCodes statusCode) {
		this.statusCode = statusCode;
	}

	public String getStatusDesc() {
		return statusDesc;
	}

	public void setStatusDesc(String statusDesc) {
		this.statusDesc = statusDesc;
	}
}
