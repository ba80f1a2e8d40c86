package com.ixterel.mobee.channel.util.beans;

import java.util.List;

/**
 * A service result that is a table: a header row, the data rows, and the table as one text.
 */
public class GridTypeResultSet implements ResultSet {

	private static final long serialVersionUID = -5008406425447829735L;
	private List<String> header;
	private List<List<String>> data;
	private String dataString;

	public List<String> getHeader() {
		return header;
	}

	public void setHeader(List<String> header) {
		this.header = header;
	}

	public List<List<String>> getData() {
		return data;
	}

	public void setData(List<List<String>> data) {
		this.data = data;
	}

	public String getDataString() {
		return dataString;
	}

	public void setDataString(String dataString) {
		this.dataString = dataString;
	}

	@Override
	public String toString() {
		return dataString;
	}
}
