/*
 * Describes the user behind a request: customer and institution ids, user name, welcome message
 * text, transaction and request ids, a SIM number, a UserStatusCode and an AllowRegisterCustBean.
 * Values are set and read through plain accessors with no checks. toString reports only some of
 * them.
 */
package com.ixterel.mobee.channel.util.beans;

import java.io.Serializable;

public class UserInfoBean extends AbstractIOBean implements Serializable {

	private String customerId;
	private Long instId;
	private String transactionId;
	private String requestId;

	private static final long serialVersionUID = 594517061966986673L;
	private String userName;
	private String displayUserWelcomeMessage;
	/**
	 * Registration companion data, held as given and not included in toString.
	 */
	private AllowRegisterCustBean allowRegBean;

	/**
	 * Status values a user can carry. The bean holds one at a time in userStatusCode, which stays
	 * null until set.
	 */
	public static enum UserStatusCode {
		ACTIVE, NOT_REGISTERED, ALLOW_REGISTER, BLOCKED, CUSTOMER_MIGRATED, 
		SIM_SWAPPED, SUSPENDED,COMFIRM_CUST_TO_REG
	}
	private UserStatusCode userStatusCode;

	private String imSimNumber;

	public String getCustomerId() {
		return this.customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}


	public Long getInstId() {
		return this.instId;
	}

	public void setInstId(Long instId) {
		this.instId = instId;
	}

	public String getUserName() {
		return this.userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public UserStatusCode getUserStatusCode() {
		return this.userStatusCode;
	}

	public void setUserStatusCode(UserStatusCode userStatusCode) {
		this.userStatusCode = userStatusCode;
	}

	public String getDisplayUserWelcomeMessage() {
		return this.displayUserWelcomeMessage;
	}

	public void setDisplayUserWelcomeMessage(String displayUserWelcomeMessage) {
		this.displayUserWelcomeMessage = displayUserWelcomeMessage;
	}


	@Override
	public String toString() {
		// Writes one line each for customerId, userName and displayUserWelcomeMessage after the
		// inherited summary, then a dashed rule. instId, transactionId, requestId, imSimNumber,
		// userStatusCode and allowRegBean are not printed. A null field prints as the word null,
		// for example "userName null".
		StringBuffer buffer = new StringBuffer();
		buffer.append(toAbstractString()).append("\n");
		buffer.append("customerId " + this.customerId).append("\n");
		buffer.append("userName " + this.userName).append("\n");
		buffer.append("displayUserWelcomeMessage " + this.displayUserWelcomeMessage).append("\n");
		buffer.append("--------------------------").append("\n");
		return buffer.toString();
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public String getRequestId() {
		return requestId;
	}

	public String getImSimNumber() {
		return imSimNumber;
	}

	public void setImSimNumber(String imSimNumber) {
		this.imSimNumber = imSimNumber;
	}
	
	public AllowRegisterCustBean getAllowRegBean() {
		return allowRegBean;
	}

	public void setAllowRegBean(AllowRegisterCustBean allowRegBean) {
		this.allowRegBean = allowRegBean;
	}
	

}
