/*
 * Checks how MobileUtils validates mobile numbers and accounts against one country registered for
 * institution 1, and how it formats relationship ids.
 */
package com.ixterel.mobee.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ixterel.mobee.config.AppConfigManager;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.persist.entity.MobeeCountry;

import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

public class MobileUtilsTest {

	private static final Long INST = 1L;

	/**
	 * Runs once before the tests and puts Kenya into the static country map of AppConfigManager,
	 * which the institution-aware checks below depend on.
	 */
	@BeforeClass
	public static void kenya() {
		MobeeCountry kenya = new MobeeCountry();
		kenya.setCountryCode("254");
		kenya.setIsoCode("404");
		kenya.setName("Kenya");
		// After normalisation a full number must be 254 followed by exactly nine digits.
		kenya.setMobnuPattern("254\\d{9}");
		AppConfigManager.getConfigCountryMap().put(INST, Collections.singletonList(kenya));
	}

	@Test
	public void validateStripsSpacesPlusAndTrunkZeros() throws MobeeException {
		assertEquals("254711000001", MobileUtils.validate(" +254 711 000 001 "));
		// The international prefix 00 is removed like a leading plus.
		assertEquals("254711000001", MobileUtils.validate("00254711000001"));
		// A single leading zero is dropped, but validate adds no country code; getValidMobile does
		// that.
		assertEquals("711000001", MobileUtils.validate("0711000001"));
		assertInvalidMobile(null);
		assertInvalidMobile("");
	}

	@Test
	public void localNumberGetsCountryCodeAndForeignNumberIsRefused() throws MobeeException {
		// "0711 000 001" loses its spaces and trunk zero, giving 711000001, and then gets 254 in
		// front.
		assertEquals("254711000001", MobileUtils.getValidMobile(INST, "0711 000 001"));
		assertEquals("254711000001", MobileUtils.getValidMobile(INST, "+254711000001"));
		try {
			// +255 does not fit the 254 pattern, so the call must fail with INVALID_MOBILE_NUMBER.
			MobileUtils.getValidMobile(INST, "+255711000001");
			fail("a number outside the institution's pattern passed");
		} catch (MobeeException e) {
			assertEquals(StatusCodes.INVALID_MOBILE_NUMBER.getCode(), e.getStatusCode());
		}
	}

	@Test
	public void accountOrMobileFollowsTheFlag() throws MobeeException {
		String acct = Constants.AcctOrMobile.ACCT_NO.getValue();
		String phone = Constants.AcctOrMobile.PHONE.getValue();
		// With the account flag the value is only trimmed; with the phone flag it goes through the
		// mobile rules.
		assertEquals("1100000003", MobileUtils.getValidAcctOrMobile(INST, " 1100000003 ", acct));
		assertEquals("254711000002", MobileUtils.getValidAcctOrMobile(INST, "0711000002", phone));
		try {
			MobileUtils.getValidAcctOrMobile(INST, "11000A0003", acct);
			fail("a non numeric account passed");
		} catch (MobeeException e) {
			assertEquals(StatusCodes.INVALID_ACCT_NO.getCode(), e.getStatusCode());
		}
	}

	@Test
	public void relationshipIdOrdersPartsAndPadsTheSecond() {
		// With both flags true the longer part comes first and the other is zero padded to seven
		// digits: 678 becomes 0000678, whichever order it arrives in.
		assertEquals("12345-0000678", MobileUtils.formatRelaitonShipId("12345-678", true, true));
		assertEquals("12345-0000678", MobileUtils.formatRelaitonShipId("678-12345", true, true));
		// With the second flag false the shorter part comes first and 12345 is padded to 0012345.
		assertEquals("678-0012345", MobileUtils.formatRelaitonShipId("12345-678", true, false));
		// An id without a hyphen comes back as given.
		assertEquals("1234567", MobileUtils.formatRelaitonShipId("1234567", true, false));
	}

	private static void assertInvalidMobile(String mobile) {
		try {
			MobileUtils.validate(mobile);
			fail("accepted " + mobile);
		} catch (MobeeException e) {
			assertEquals(StatusCodes.INVALID_MOBILE_NUMBER.getCode(), e.getStatusCode());
		}
	}
}
