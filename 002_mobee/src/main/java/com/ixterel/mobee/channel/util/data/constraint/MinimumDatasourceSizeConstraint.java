package com.ixterel.mobee.channel.util.data.constraint;

/**
 * Ensures that for a particular datasource there exists a minimum entry
 * 
 */
public class MinimumDatasourceSizeConstraint extends Constraint {

	private int minimum;

	public MinimumDatasourceSizeConstraint(int minimum, String failureMessage) {
		super(failureMessage);
		this.minimum = minimum;
	}

	/**
	 * 
	 * @return the minimum value
	 */
	public int getMinimum() {
		return this.minimum;
	}

	/**
	 * Set the minimum value
	 * 
	 * @param minimum
	 */
	public void setMinimum(int minimum) {
		this.minimum = minimum;
	}

	@Override
	public boolean isValid(Object value) {
		// The size arrives as a decimal string. With a minimum of 2, "3" passes, while non-strings
		// and text parseInt rejects, such as "3.0" or " 3", fail.
		if (!(value instanceof String))
			return false;

		int valueSize;
		try {
			valueSize = Integer.parseInt((String) value);
		} catch (Exception e) {
			return false;
		}

		return (valueSize >= this.minimum);
	}
}
