/*
 * Checks that ResponseMessageCreator_1 turns a balance field into formatted ledger and available
 * balances for the sender and the receiver.
 */
package com.ixterel.mobee.vas;

import static org.junit.Assert.assertEquals;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.config.AppConfigManager;

import org.junit.BeforeClass;
import org.junit.Test;

/** Field 54 (and 63): CCC + C|D + 14-digit ledger + C|D + available, in minor units. */
public class ResponseMessageCreator_1Test {

	/**
	 * 404, C, 00000005000025 (5000025 minor units, 50,000.25), C, 00000004990000 (4990000,
	 * 49,900).
	 */
	private static final String FIELD_54 = "404C00000005000025C00000004990000";

	private final ResponseMessageCreator_1 creator = new ResponseMessageCreator_1();

	@BeforeClass
	public static void kesTwoDecimals() {
		// Divisor 100 for institution 1, reached through the bean's institution id.
		AppConfigManager.getConfigInstDecimalMap().put(1L, 100);
	}

	@Test
	public void balanceFieldGivesLedgerAndAvailable() {
		ApplicationBean appBean = new ApplicationBean();
		appBean.setInstId(1L);

		creator.getBalanceInfo(appBean, FIELD_54);
		assertEquals("50,000.25", appBean.getClosingBalance()); // ledger
		assertEquals("49,900", appBean.getOpeningBalance()); // available

		// 1000000 / 100 is 10,000 and 999999 / 100 is 9,999.99.
		creator.getReceiverBalanceInfo(appBean, "404C00000001000000C00000000999999");
		assertEquals("10,000", appBean.getBenfiClosingBalance());
		assertEquals("9,999.99", appBean.getBenfiOpeningBalance());
	}
}
