package com.ixterel.mobee.exception;

import com.ixterel.mobee.beans.ApplicationBean;

/**
 * Raised by VAS handlers and processors when a transaction fails. It carries
 * the Mobee status code, the message to send back to the channel and the
 * {@link ApplicationBean} of the failed transaction (used for the response
 * and for reversals).
 */
public class TransactionException extends MobeeException {

	private static final long serialVersionUID = -6012893702514395231L;

	public TransactionException(String statusCode, String message) {
		super(statusCode, message);
	}

	public TransactionException(String statusCode, ApplicationBean appBean) {
		super(statusCode, null, appBean);
	}

	public TransactionException(String statusCode, String message, ApplicationBean appBean) {
		super(statusCode, message, appBean);
	}

	public ApplicationBean getAppBean() {
		return (ApplicationBean) getObject();
	}
}
