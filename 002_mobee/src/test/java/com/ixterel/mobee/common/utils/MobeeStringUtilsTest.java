/*
 * Checks that splitAndTrim splits caret-separated text the same way whether the separator is given
 * raw or regex-escaped.
 */
package com.ixterel.mobee.common.utils;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/** Field 48 of CBS answers is split with splitAndTrim, with "^" and with "\\^". */
public class MobeeStringUtilsTest {

	@Test
	public void field48SplitsOnCaretKeepingEmptyFields() {
		// substring(2) drops the leading "03", and each piece is then trimmed of the spaces around
		// the carets.
		String ministatement = "03 01/05 ATM 1,000.00- ^ 02/05 SALARY 50,000.00+^03/05 PAY 20.00-";
		assertArrayEquals(new String[] { "01/05 ATM 1,000.00-", "02/05 SALARY 50,000.00+", "03/05 PAY 20.00-" },
				MobeeStringUtils.splitAndTrim(ministatement.substring(2), "^"));

		String profile = "254711000001^1100000001^KES^KE^KE0010001^Jane Wanjiku^^^SAV^10^Active^0";
		String[] fields = MobeeStringUtils.splitAndTrim(profile, "\\^");
		// "^" and "\\^" give the same fields, and the two empty fields between "^^^" are kept as
		// "" instead of being dropped.
		assertArrayEquals(fields, MobeeStringUtils.splitAndTrim(profile, "^"));
		assertArrayEquals(new String[] { "254711000001", "1100000001", "KES", "KE", "KE0010001", "Jane Wanjiku", "", "",
				"SAV", "10", "Active", "0" }, fields);
	}
}
