/*
 * Checks both fillers in TemplateUtils: ${name} placeholders, which keep names that have no value,
 * and <name> parameters, which turn a null value into empty text.
 */
package com.ixterel.mobee.common.utils;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class TemplateUtilsTest {

	@Test
	public void messageTemplateReplacesKnownNamesAndKeepsTheRest() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("customername", "Jane Wanjiku");
		// The value holds "$" and "\", which appendReplacement would otherwise treat specially.
		// The expected text shows they come through as written, and the unknown ${ledgerbalance}
		// and the *522*2# stay unchanged.
		params.put("availablebalance", "$1,000 \\ 50");
		assertEquals("Dear Jane Wanjiku, balance $1,000 \\ 50. ${ledgerbalance} Dial *522*2#",
				TemplateUtils.createMessage(
						"Dear ${customername}, balance ${availablebalance}. ${ledgerbalance} Dial *522*2#", params));
		// A null template is returned as null.
		assertEquals(null, TemplateUtils.createMessage(null, params));
	}

	@Test
	public void confirmationTemplateReplacesAngleBracketParams() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("FT_ADBNFI_ALIAS", "Mum");
		params.put("FT_AMOUNT", 1500);
		// The null value becomes empty text, so <FT_NARRATION> vanishes and leaves "? ". The
		// Integer 1500 is written by String.valueOf.
		params.put("FT_NARRATION", null);
		assertEquals("Send 1500 to Mum? ",
				TemplateUtils.createConfirmationTemplateMessage("Send <FT_AMOUNT> to <FT_ADBNFI_ALIAS>? <FT_NARRATION>",
						params));
	}
}
