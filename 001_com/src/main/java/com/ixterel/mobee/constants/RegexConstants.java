/*
 * Holds one validation pattern per kind of input and checks a string against it, raising
 * MobeeException on a mismatch.
 */
package com.ixterel.mobee.constants;

import com.ixterel.mobee.exception.MobeeException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This enum contains the common regex constants for 
 * various api parameters.
 */
public  enum RegexConstants {
	
	CUSTOMERID("([0-9]{6,10})"),
	EMAIL("^[\\w\\-]([\\.\\w])+[\\w]+@([\\w\\-]+\\.)+[A-Z]{2,4}$"),
	/**
	 * The lookbehind rejects only the all-zero number: "000000000000" fails, any other twelve
	 * digits pass.
	 */
	PHONENUMBER("([0-9]{12})(?<!000000000000)"),
	/**
	 * The lookbehind checks the last ten digits, so any number ending in ten zeros fails, e.g.
	 * "1230000000000".
	 */
	ACCOUNTNUMBER("([0-9]{10,})(?<!0000000000)"),
	ACCT_SHORTNAME("([a-zA-Z0-9]{4,8})"),
	BENFI_SHORTNAME("([a-zA-Z0-9]{4,8})"),
	BILL_UTILITY_NO("([a-zA-Z0-9//]{1,})"),
	BENFI_ACCOUNTS("([0-9]{1,})");
	
	
	public String regex;
	
	
	RegexConstants(String regex) {
		this.regex = regex;
	}
	
	public String getRegex() {
		return regex;
	}
	
	
	
	/**
	 * Requires the whole input to match, ignoring case (so EMAIL's [A-Z] accepts lowercase);
	 * returns true or throws, never false, and a null input throws from matcher().
	 */
	public static boolean isValid(String input,RegexConstants regex) throws MobeeException {
        Pattern pattern = Pattern.compile(regex.getRegex(), Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(input);
        final boolean regexMatched = matcher.matches();
        if (!regexMatched) {
            throw new MobeeException("invalid data "+input);
        }
        return regexMatched;
    }

}
