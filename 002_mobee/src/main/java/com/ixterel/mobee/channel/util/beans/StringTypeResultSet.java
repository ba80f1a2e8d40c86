/*
 * Wraps one string that is set at construction and can be replaced through setResponse; toString
 * returns it unchanged, so printing the result shows the text itself.
 */
package com.ixterel.mobee.channel.util.beans;

/**
 * A service result that is one text.
 */
public class StringTypeResultSet implements ResultSet {

	private static final long serialVersionUID = 1503893420766470347L;
	private String response;

	public StringTypeResultSet(String response) {
		this.response = response;
	}

	public String getResponse() {
		return response;
	}

	public void setResponse(String response) {
		this.response = response;
	}

	@Override
	public String toString() {
		return response;
	}
}
