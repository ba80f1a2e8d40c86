package com.ixterel.mobee.channel.util.data.constraint;

import com.ixterel.mobee.common.utils.MobeeStringUtils;

/**
 * Check whether the value passed conforms to the constraints laid. Format
 * conversions checking is laid in the datatypes constraints
 * 
 */
public class ValueConstraint extends Constraint {

	private ComparisonOperator comparisonOperator;
	/**
	 * The operand the parsed input is compared against. For example, GREATER_THAN with 18 accepts
	 * "19" but not "18".
	 */
	private int value;

	public ValueConstraint(ComparisonOperator comparisonOperator, int value, String failureMessage) {
		
		super(failureMessage);
		
		this.comparisonOperator = comparisonOperator;
		this.value = value;
	}

	@Override
	public boolean isValid(Object value) {
		if (!(value instanceof String))
			return false;

		// Check if we strip off all white spaces if the string is null or not
		if ( MobeeStringUtils.isBlank((String)value))
			return false;

		// Blank and non-numeric strings fail before any comparison. parseInt accepts a sign but no
		// spaces, decimals or values outside the int range, so "+5" parses, while " 5", "5.0" and
		// "3000000000" fail.
		int valueToCheck;
		try {
			valueToCheck = Integer.parseInt((String) value);
		} catch (Exception e) {
			return false;
		}		

		// Check the value
		if ((comparisonOperator == ComparisonOperator.EQUAL)
				&& (valueToCheck == this.value)) {
			return true;

		} else if ((comparisonOperator == ComparisonOperator.GREATER_THAN)
				&& (valueToCheck > this.value)) {
			return true;

		} else if ((comparisonOperator == ComparisonOperator.LESS_THAN)
				&& (valueToCheck < this.value)) {
			return true;

		} else if ((comparisonOperator == ComparisonOperator.GREATER_THAN_EQUAL)
				&& (valueToCheck >= this.value)) {
			return true;

		} else if ((comparisonOperator == ComparisonOperator.LESS_THAN_EQUAL)
				&& (valueToCheck <= this.value)) {
			return true;

		} else if ((comparisonOperator == ComparisonOperator.NOT_EQUAL)
				&& (valueToCheck != this.value)) {
			return true;

		} else
			return false;

	}
}
