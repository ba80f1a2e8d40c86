/*
 * Abstract base for ISTKHandler implementations that adds no behaviour of its own.
 */
package com.ixterel.mobee.vas;

public abstract class AbstractSTKHandler implements ISTKHandler {

	public AbstractSTKHandler() {
		super();
	}

}
