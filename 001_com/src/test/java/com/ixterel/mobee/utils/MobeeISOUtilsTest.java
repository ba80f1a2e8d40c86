/*
 * Checks the conversions in MobeeISOUtils: the STAN, the Mobee key, amounts between decimal
 * strings and zero-padded minor units, and display formatting.
 */
package com.ixterel.mobee.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.jpos.iso.ISOException;
import org.junit.Test;

public class MobeeISOUtilsTest {

	private static final int KES = 100; // 10 ^ AMOUNT_DECIMAL

	@Test
	public void stanIsTheLastSixDigitsOfTheTransactionId() throws ISOException {
		assertEquals("000042", MobeeISOUtils.getFinacleStanNo(42L));
		// 123456789 keeps its last six digits, 456789.
		assertEquals("456789", MobeeISOUtils.getFinacleStanNo(123456789L));
		// 7000000 ends in six zeros, yet the STAN must still be six digits and not 000000.
		String stan = MobeeISOUtils.getFinacleStanNo(7000000L);
		assertTrue(stan.matches("\\d{6}"));
		assertNotEquals("000000", stan);
	}

	@Test
	public void mobeeKeyIsMiAndFourDigitInstitution() throws ISOException {
		assertEquals("MI0001", MobeeISOUtils.getMobeeKey(1L));
		// Only the last four digits of 12345 are kept.
		assertEquals("MI2345", MobeeISOUtils.getMobeeKey(12345L));
	}

	@Test
	public void amountsGoToMinorUnitsAndBack() {
		// 50000 times 100 is 5000000, padded to twelve digits.
		assertEquals("000005000000", MobeeISOUtils.getISO4AmountField("50000", KES));
		assertEquals("000000050050", MobeeISOUtils.getISO4AmountField("500.50", KES));
		assertEquals("000000001999", MobeeISOUtils.getISO4AmountField("19.99", KES));
		assertEquals("000000000000", MobeeISOUtils.getISO4AmountField(null, KES));
		// The commission field is eight digits: 30 times 100 is 3000.
		assertEquals("00003000", MobeeISOUtils.getISOCommissionAmount("30", KES));
		// 50050 divided by 100 is 500.5, with the trailing zero dropped.
		assertEquals("500.5", MobeeISOUtils.getUnpaddedISO4AmountField("000000050050", KES));
	}

	@Test
	public void displayAmounts() {
		assertEquals("50,000.25", MobeeISOUtils.formatIsoAmount("00000005000025", KES));
		assertEquals("1,250", MobeeISOUtils.formatAmount("1250.00"));
		assertEquals("Not Available", MobeeISOUtils.formatAmount(null));
		assertEquals("Not Available", MobeeISOUtils.formatIsoAmount("", KES));
		// A value that is not a number comes back unchanged.
		assertEquals("abc", MobeeISOUtils.formatAmount("abc"));
		assertEquals("1000000.0", MobeeISOUtils.formatAmountUnpaddingLocle("1,000,000"));
	}
}
