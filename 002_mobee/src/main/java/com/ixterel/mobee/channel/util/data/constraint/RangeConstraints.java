package com.ixterel.mobee.channel.util.data.constraint;

/**
 * This checks whether the value passed lies in the range of lower bound to
 * upper bound
 * 
 */
public class RangeConstraints extends Constraint {

	private int lowerBound;
	private int upperBound;

	public RangeConstraints(int lowerBound, int upperBound, String failureMessage) {

		super(failureMessage);		
		this.lowerBound = lowerBound;
		this.upperBound = upperBound;
	}

	@Override
	public boolean isValid(Object value) {
		if (!(value instanceof String))
			return false;

		int valueToCheck;
		try {
			valueToCheck = Integer.parseInt((String) value);
		} catch (Exception e) {
			return false;
		}

		// Both bounds are inclusive: with 1 and 10, "1" and "10" pass and "11" fails. If
		// lowerBound exceeds upperBound, nothing passes.
		return (valueToCheck >= this.lowerBound && valueToCheck <= this.upperBound);
	}
}
