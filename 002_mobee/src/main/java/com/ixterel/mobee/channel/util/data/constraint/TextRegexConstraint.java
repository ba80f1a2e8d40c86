package com.ixterel.mobee.channel.util.data.constraint;

import org.apache.log4j.Logger;

/**
 * Check the regex constraint on the given object to check if text values are
 * valid
 * 
 */
public class TextRegexConstraint extends Constraint {

	protected static Logger _log = Logger.getLogger(TextRegexConstraint.class.getName());

	private String regex;

	public TextRegexConstraint(String regex, String failureMessage) {
		
		super(failureMessage);
		this.regex = regex;
	}

	@Override
	public boolean isValid(Object value) {

		if ( !(value instanceof String) ) 
			return false;

		// String.matches needs the whole value to match, so "ab" fails the pattern "a". An invalid
		// pattern throws PatternSyntaxException here, not in the constructor.
		boolean regexMatched = ((String) value).matches(this.regex);
		return regexMatched;
	}
}
