/*
 * Accepts only a non-blank string equal, ignoring case and its surrounding whitespace, to one
 * entry of a fixed list.
 */
package com.ixterel.mobee.channel.util.data.constraint;

import com.ixterel.mobee.common.utils.MobeeStringUtils;

import java.util.List;

/**
 * This ensures that the value set is a part of string given a set
 * 
 */
public class TextFromSetOnlyConstraint extends Constraint {

	private List<String> listOfValues;

	public TextFromSetOnlyConstraint(List<String> listOfValues, String failureMessage) {
		super(failureMessage);
		this.listOfValues = listOfValues;
	}

	@Override
	public boolean isValid(Object value) {

		if ( !(value instanceof String)) {
			return false;
		}
		
		if ( MobeeStringUtils.isBlank((String)value )) 
			return false; 
		
		// Entries are lowercased but not trimmed: value " YES " becomes "yes" and matches "Yes",
		// yet never matches " yes".
		String tempString = ((String) value).toLowerCase().trim();
		for (String listValue: this.listOfValues) {
			listValue = listValue.toLowerCase();
			if ( listValue.equals(tempString)) {
				return true;
			}
		}
		
		return false;		
	}
}
