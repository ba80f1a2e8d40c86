package com.ixterel.mobee.channel.util.data.constraint;

/**
 * This exists an enum of all the different kinds of comparison operators that
 * can be used to define constraints for certain data
 * 
 */
public enum ComparisonOperator {
	/**
	 * TextLengthConstraint and ValueConstraint each test these six by name, so a new operator
	 * added here makes their isValid return false until a branch for it exists.
	 */
	EQUAL, GREATER_THAN, LESS_THAN, LESS_THAN_EQUAL, GREATER_THAN_EQUAL, NOT_EQUAL
}
