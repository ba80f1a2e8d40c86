package com.ixterel.mobee.common.utils;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.SQLException;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.WordUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Amount, name and text helpers used while building responses and checking limits.
 */
public class MessageUtils {

	private static final Logger _log = LoggerFactory.getLogger(MessageUtils.class);

	/** Exact decimal sum of two amounts. */
	public static BigDecimal add(Double first, Double second) {
		// Each double goes through its decimal text, so 0.1 and 0.2 add to exactly 0.3 rather than
		// 0.30000000000000004. A null amount becomes the text "null", and BigDecimal throws
		// NumberFormatException on it.
		return new BigDecimal(String.valueOf(first)).add(new BigDecimal(String.valueOf(second)));
	}

	/** True while amount does not exceed limit (amount &lt;= limit). */
	public static boolean isWithinLimit(double amount, double limit) {
		return Double.compare(amount, limit) <= 0;
	}

	/**
	 * Strictly below: an amount equal to the minimum is not refused. A null argument throws
	 * NullPointerException on unboxing.
	 */
	public static boolean isLessThanMin(Double amount, Double minLimit) {
		return Double.compare(amount, minLimit) < 0;
	}

	/**
	 * Strictly above: an amount equal to the maximum passes.
	 */
	public static boolean isMoreThanMax(Double amount, Double maxLimit) {
		return Double.compare(amount, maxLimit) > 0;
	}

	/** True when the text is made of digits only (account numbers, codes). */
	public static boolean isInteger(String str) {
		// In commons-lang StringUtils.isNumeric("") is true, hence the emptiness check. Signs,
		// spaces and decimal points make the text fail.
		return StringUtils.isNotEmpty(str) && StringUtils.isNumeric(str);
	}

	/** A person's name as shown in messages: trimmed, single spaced, each word capitalised. */
	public static String getFormattedName(String name) {
		if (StringUtils.isBlank(name))
			return "";
		// Splitting on whitespace drops runs of blanks, so "  jOHN   doe " becomes "John Doe".
		// capitalizeFully also lowercases the rest of each word.
		String[] words = StringUtils.split(name.trim());
		return WordUtils.capitalizeFully(StringUtils.join(words, ' '));
	}

	/** The whole text of a CLOB, null when there is none or it cannot be read. */
	public static String convertClobToString(Clob clob) {
		if (clob == null)
			return null;
		StringBuilder sb = new StringBuilder();
		Reader reader = null;
		try {
			reader = clob.getCharacterStream();
			char[] buffer = new char[4096];
			int read;
			while ((read = reader.read(buffer)) != -1) {
				sb.append(buffer, 0, read);
			}
			return sb.toString();
		} catch (SQLException e) {
			_log.error("Could not read clob: " + e.getMessage());
			return null;
		} catch (IOException e) {
			_log.error("Could not read clob: " + e.getMessage());
			return null;
		} finally {
			// Runs on every path, including the early returns, so the reader is always closed once
			// opened.
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					_log.debug("Could not close clob reader: " + e.getMessage());
				}
			}
		}
	}
}
