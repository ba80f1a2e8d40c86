package com.ixterel.mobee.common.utils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

/**
 * String helpers shared by the channel library and the core.
 */
public class MobeeStringUtils {

	private static final SecureRandom RANDOM = new SecureRandom();

	public static boolean isEmpty(String str) {
		return StringUtils.isEmpty(str);
	}

	public static boolean isBlank(String str) {
		return StringUtils.isBlank(str);
	}

	/**
	 * Splits on any of the given separator characters (like commons-lang
	 * StringUtils.split, so "^", "\\^" and "//|" all split on the one char
	 * that matters) keeping empty fields in place, and trims every token.
	 */
	public static String[] splitAndTrim(String str, String separatorChars) {
		if (str == null)
			return null;
		String[] tokens = StringUtils.splitPreserveAllTokens(str, separatorChars);
		for (int i = 0; i < tokens.length; i++) {
			tokens[i] = tokens[i].trim();
		}
		return tokens;
	}

	/**
	 * Splits by a regular expression (e.g. "\\*") into a list of trimmed strings.
	 */
	public static List<String> getStringArrayList(String str, String regex) {
		List<String> list = new ArrayList<String>();
		if (str == null)
			return list;
		for (String token : str.split(regex)) {
			list.add(token.trim());
		}
		return list;
	}

	/**
	 * Same as {@link #getStringArrayList(String, String)} typed for maps of objects.
	 */
	public static List<Object> getObjectArrayList(String str, String regex) {
		return new ArrayList<Object>(getStringArrayList(str, regex));
	}

	/**
	 * The last n characters of str, or str itself when shorter.
	 */
	public static String getLastnCharacters(String str, int n) {
		if (str == null || str.length() <= n)
			return str;
		return str.substring(str.length() - n);
	}

	/**
	 * A random 12 digit number, as used for ISO 8583 retrieval reference numbers (field 37).
	 */
	public static String getRandom12DigitsNum() {
		StringBuilder sb = new StringBuilder(12);
		sb.append(1 + RANDOM.nextInt(9));
		for (int i = 1; i < 12; i++) {
			sb.append(RANDOM.nextInt(10));
		}
		return sb.toString();
	}

	public static boolean isValidByRegex(String regex, String value) {
		if (regex == null || value == null)
			return false;
		return Pattern.matches(regex, value);
	}

	public static String leftPad(String str, int size, String padStr) {
		return StringUtils.leftPad(str, size, padStr);
	}

	/**
	 * Replaces the first noOfChars characters of str with maskChar.
	 */
	public static String mask(String str, int noOfChars, char maskChar) {
		if (str == null)
			return null;
		int count = Math.min(noOfChars, str.length());
		return StringUtils.repeat(String.valueOf(maskChar), count) + str.substring(count);
	}

	public static String replace(String text, String searchString, String replacement) {
		return StringUtils.replace(text, searchString, replacement);
	}

	/**
	 * Escapes the XML special characters (&amp; &lt; &gt; &quot; &apos;) so the
	 * text can travel inside XML built by the core and shown by the channels.
	 */
	public static String replaceSpecialChar(String str) {
		if (str == null)
			return null;
		StringBuilder sb = new StringBuilder(str.length());
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			switch (c) {
			case '&':
				sb.append("&amp;");
				break;
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			case '\'':
				sb.append("&apos;");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
