/*
 * Immutable option pair made of a display name and an optional key; the one-argument constructor
 * leaves the key null.
 */
package com.ixterel.mobee.channel.util.beans;

import java.io.Serializable;

public class DecisionOption implements Serializable {

	private String name;
	private String key;
	
	public DecisionOption(String name,String key){
		this.name = name;
		this.key = key;
	}
	
	public DecisionOption(String name){
		this(name,null);
	}

	public String getName() {
		return name;
	}

	public String getKey() {
		return key;
	}
}
