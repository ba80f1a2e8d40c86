/*
 * Checks a string's character count against a fixed number using the chosen comparison operator;
 * any non-string value fails.
 */
package com.ixterel.mobee.channel.util.data.constraint;

/**
 * Maintains the constraints on the length of the text. It takes
 * ComparisonOperator as well as a Value
 * 
 */
public class TextLengthConstraint extends Constraint {

	private ComparisonOperator comparisonOperator;
	private int value;

	public TextLengthConstraint(ComparisonOperator comparisonOperator, int value, String failureMessage) {

		super(failureMessage);		
		this.comparisonOperator = comparisonOperator;
		this.value = value;
	}

	@Override
	public boolean isValid(Object value) {
		if (!(value instanceof String))
			return false;

		// Check the length
		int length = ((String) value).length();

		// Each branch needs both its operator and its comparison to hold, so a failed comparison
		// falls through the other branches to false, and a null operator also yields false.
		// Example: with GREATER_THAN_EQUAL and 5, "hello" (length 5) passes and "hi" (length 2)
		// fails.
		if ((comparisonOperator == ComparisonOperator.EQUAL)
				&& (length == this.value)) {
			return true;

		} else if ((comparisonOperator == ComparisonOperator.GREATER_THAN)
				&& (length > this.value)) {
			return true;

		} else if ((comparisonOperator == ComparisonOperator.LESS_THAN)
				&& (length < this.value)) {
			return true;

		} else if ((comparisonOperator == ComparisonOperator.GREATER_THAN_EQUAL)
				&& (length >= this.value)) {
			return true;

		} else if ((comparisonOperator == ComparisonOperator.LESS_THAN_EQUAL)
				&& (length <= this.value)) {
			return true;

		} else if ((comparisonOperator == ComparisonOperator.NOT_EQUAL)
				&& (length != this.value)) {
			return true;

		} else
			return false;

	}
}
