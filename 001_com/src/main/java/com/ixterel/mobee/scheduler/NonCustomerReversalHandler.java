/*
 * Declares a reversal handler whose only method has an empty body.
 */
package com.ixterel.mobee.scheduler;

public class NonCustomerReversalHandler {

	public void nonCustReversal() {

	}
}
