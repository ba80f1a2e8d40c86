/*
 * Builds three constraint types directly, each from an operator, a bound or a set, and a message,
 * and checks isValid and the failure text on typical inputs.
 */
package com.ixterel.mobee.channel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import com.ixterel.mobee.channel.util.data.constraint.ComparisonOperator;
import com.ixterel.mobee.channel.util.data.constraint.TextFromSetOnlyConstraint;
import com.ixterel.mobee.channel.util.data.constraint.TextLengthConstraint;
import com.ixterel.mobee.channel.util.data.constraint.ValueConstraint;

/** The parameter constraints a channel checks before it sends a value to the core. */
public class ConstraintTest {

	@Test
	public void textLengthComparesTheLength() {
		// The <value> in the message is replaced by the tested input, so "123" gives "PIN 123 must
		// have 4 digits".
		TextLengthConstraint pin = new TextLengthConstraint(ComparisonOperator.EQUAL, 4, "PIN <value> must have 4 digits");
		assertTrue(pin.isValid("1234"));
		assertFalse(pin.isValid("123"));
		// Only text is measured: the Integer 1234 fails even though it has four digits.
		assertFalse(pin.isValid(Integer.valueOf(1234)));
		assertEquals("PIN 123 must have 4 digits", pin.getFailureMessage("123"));
		// LESS_THAN_EQUAL 4 accepts the two-character "12".
		assertTrue(new TextLengthConstraint(ComparisonOperator.LESS_THAN_EQUAL, 4, "").isValid("12"));
	}

	@Test
	public void valueComparesTheNumberAndRefusesBlankOrText() {
		ValueConstraint minimum = new ValueConstraint(ComparisonOperator.GREATER_THAN_EQUAL, 50, "At least 50");
		assertTrue(minimum.isValid("50"));
		assertFalse(minimum.isValid("49"));
		// Blank input and non-numeric input both fail instead of throwing.
		assertFalse(minimum.isValid("  "));
		assertFalse(minimum.isValid("fifty"));
	}

	@Test
	public void textFromSetIgnoresCaseAndSurroundingSpace() {
		TextFromSetOnlyConstraint yesNo = new TextFromSetOnlyConstraint(Arrays.asList("Yes", "No"), "Answer yes or no");
		// " yes " matches "Yes" after trimming and ignoring case. Empty text matches nothing in
		// the set.
		assertTrue(yesNo.isValid(" yes "));
		assertFalse(yesNo.isValid("maybe"));
		assertFalse(yesNo.isValid(""));
	}
}
