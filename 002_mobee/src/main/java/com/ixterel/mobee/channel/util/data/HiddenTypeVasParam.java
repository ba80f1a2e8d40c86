package com.ixterel.mobee.channel.util.data;

import com.ixterel.mobee.channel.util.data.constraint.Constraint;

import java.util.List;

/**
 * Business Object implementation for Hidden VAS Param
 *
 */
public class HiddenTypeVasParam extends DoMobeeVasParam {

	// configurable parameters
	private HiddenFieldDisplayType hiddenFieldDisplayType = HiddenFieldDisplayType.HIDDEN;
	/**
	 * The display type starts as HIDDEN, its only constant, and the data type as ANY. The
	 * constructor sets neither, so every instance begins with these values.
	 */
	private HiddenFieldDataType hiddenFieldDataType = HiddenFieldDataType.ANY;
	
	
	//constants
	private static final long serialVersionUID = 2362040686687799381L;
	
	public enum HiddenFieldDisplayType {
		//field is not displayed
		HIDDEN,
	}
	
	public enum HiddenFieldDataType {
		//Any type of char is allowed in the field.
		ANY,
		//Only Numeric data is allowed.
		NUMERIC
	}
	
	// constructor without default value
	public HiddenTypeVasParam(Long paramId, String paramName, String paramLabel,
			String description,String paramInfo, List<Constraint> constraints, 
			String defaultParamValue, Long paramLabelLabelId,
			Long errorTemplateLabelId, boolean coreValidationReq, boolean optionalParam)
	{
		// Does the call to super class constructors
		super(paramId, paramName, paramLabel, description, paramInfo, constraints,
				defaultParamValue, paramLabelLabelId, errorTemplateLabelId, 
				coreValidationReq, optionalParam);
	}
}
