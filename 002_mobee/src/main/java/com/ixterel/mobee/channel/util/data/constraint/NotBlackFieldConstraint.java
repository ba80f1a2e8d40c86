package com.ixterel.mobee.channel.util.data.constraint;

import com.ixterel.mobee.common.utils.MobeeStringUtils;

/**
 * Check for a text value should never be empty
 * 
 */
public class NotBlackFieldConstraint extends Constraint {

	public NotBlackFieldConstraint(String failureMessage) {
		super(failureMessage);
	}

	@Override
	public boolean isValid(Object value) {
		// Non-strings, null included, fail; MobeeStringUtils.isBlank decides what counts as blank.
		if (!(value instanceof String))
			return false;
		
		// Check if we strip off all white spaces if the string is null or not
		if ( MobeeStringUtils.isBlank((String)value) )
			return false;
		
		return true;
	}


}
