package com.ixterel.mobee.channel.util.data.constraint;

import java.io.Serializable;

/**
 * The super class for all the subsequent constraints used
 * 
 */
public abstract class Constraint implements Serializable {

	/**
	 * The text returned on failure; any "<value>" placeholder in it is filled in with the checked
	 * value.
	 */
	private String failureMessage;
	
	/**
	 * 
	 * @param failureMessage
	 * A pointer to the failure message to display
	 */
	public Constraint(String failureMessage) {
		this.failureMessage = failureMessage;
	}

	/**
	 * 
	 * @param value
	 *            The value to check for the IsValid. The validity would be
	 *            checked by the derived classes of constraint
	 * @return true if the value is valid otherwise false
	 */
	public abstract boolean isValid(Object value);

	/**
	 * 
	 * @param value
	 *            We used it to compute the failure message to show. For the
	 *            failure messages which have <value> it would be substituted
	 *            with the 'value'
	 * @return the failure message with <value> substituted
	 */
	public String getFailureMessage(Object value) {
		System.out.println("Failure Message is...." + value);
		
		// Every occurrence is replaced, and a null value becomes the text "null". For example,
		// "Got <value>" with 5 gives "Got 5".
		return this.failureMessage.replace("<value>", String.valueOf(value));
	}	
}
