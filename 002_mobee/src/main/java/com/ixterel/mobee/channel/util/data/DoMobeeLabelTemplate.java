/*
 * Holds a message text with a Long id and a Long language id; both ids are boxed, so an unset one
 * reads as null rather than 0.
 */
package com.ixterel.mobee.channel.util.data;

import java.io.Serializable;

public class DoMobeeLabelTemplate implements Serializable {

	private static final long serialVersionUID = 2237765393391484101L;
	private Long id;
	private String message;
	private Long languageId;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Long getLanguageId() {
		return languageId;
	}

	public void setLanguageId(Long languageId) {
		this.languageId = languageId;
	}
}
