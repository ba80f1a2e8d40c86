/*
 * Carries a PIN-reset request for one customer: ids, the card's last four digits and an ATM PIN.
 * The outcome is recorded as a ServiceStatus alongside the inherited envelope. It adds no
 * behaviour beyond accessors and keeps Object's toString.
 */
package com.ixterel.mobee.channel.util.beans;

import java.io.Serializable;

public class CustPinResetBean extends AbstractIOBean implements Serializable {

	private static final long serialVersionUID = 8876090411188664086L;

	private String customerId;
	private Long instId;
	private String transactionId;
	private String requestId;
	private Service service;
	private String cardLast4digits;
	private String atmPin;
	private ServiceStatus serviceStatus;

	/**
	 * PIN_RESET is the only constant, so this field holds either that value or null.
	 */
	public static enum Service {
		PIN_RESET
	};

	/**
	 * A finer outcome than the inherited StatusCode: besides success and plain failure it
	 * separates validation failure from blocked and suspended states.
	 */
	public static enum ServiceStatus {
		SUCCESS, VALIDATION_FAILED, FAILED, BLOCKED, SUSPENDED
	};

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public Long getInstId() {
		return instId;
	}

	public void setInstId(Long instId) {
		this.instId = instId;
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

	public ServiceStatus getServiceStatus() {
		return serviceStatus;
	}

	public void setServiceStatus(ServiceStatus serviceStatus) {
		this.serviceStatus = serviceStatus;
	}

	public Service getService() {
		return service;
	}

	public void setService(Service service) {
		this.service = service;
	}

	public String getCardLast4digits() {
		return cardLast4digits;
	}

	public void setCardLast4digits(String cardLast4digits) {
		this.cardLast4digits = cardLast4digits;
	}

	public String getAtmPin() {
		return atmPin;
	}

	public void setAtmPin(String atmPin) {
		this.atmPin = atmPin;
	}

}
