package com.ixterel.mobee.channel.util.data;

import java.io.Serializable;

/**
 * One entry of a data source list: the value sent back to the core and the text shown to the user.
 */
public class DataSourceElement implements Serializable {

	private static final long serialVersionUID = -3410583622717404325L;
	private String id;
	private String displayName;

	public DataSourceElement(String id, String displayName) {
		this.id = id;
		this.displayName = displayName;
	}

	public String getId() {
		return id;
	}

	public String getDisplayName() {
		return displayName;
	}

	@Override
	public String toString() {
		return id + "=" + displayName;
	}
}
