/*
 * Describes a text input param. It adds three things to the common param fields: a display mode
 * (plain text, password or non-editable), the allowed data (any or numeric) and a default value.
 * The constructor takes these three between constraints and defaultParamValue, and toString
 * appends them after the base prefix.
 */
package com.ixterel.mobee.channel.util.data;

import com.ixterel.mobee.channel.util.data.constraint.Constraint;

import java.util.List;

/**
 * Business Object implementation for Text type VAS PARAM
 *
 */
public class TextTypeVasParam extends DoMobeeVasParam {
	
	//Private data members
	private static final long serialVersionUID = 7734747540270022461L;
	private TextFieldDisplayType textFieldDisplayType;
	private TextFieldDataType textFieldDataType;
	/**
	 * Kept separate from the inherited defaultParamValue; the constructor fills the two from
	 * different arguments.
	 */
	private String defaultValue;
	
	
	
	public TextTypeVasParam(Long paramId, String paramName, String paramLabel,
			String description,String paramInfo, List<Constraint> constraints,
			String defaultValue,TextFieldDisplayType textFieldDisplayType,
			TextFieldDataType textFieldDataType,String defaultParamValue,Long paramLabelLabelId,
			Long errorTemplateLabelId, boolean coreValidationReq, boolean optionalParam) {
		
		// The class-specific arguments are left out of the super call, which receives the common
		// values in base order.
		super(paramId, paramName, paramLabel, description,paramInfo,constraints,
				defaultParamValue,paramLabelLabelId,errorTemplateLabelId,
				coreValidationReq,optionalParam);
		this.defaultValue = defaultValue;
		this.textFieldDisplayType = textFieldDisplayType;
		this.textFieldDataType = textFieldDataType;
	}

	
	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}
	
	
	public TextFieldDisplayType getTextFieldDisplayType() {
		return textFieldDisplayType;
	}
	public void setTextFieldDisplayType(TextFieldDisplayType textFieldDisplayType) {
		this.textFieldDisplayType = textFieldDisplayType;
	}
	public TextFieldDataType getTextFieldDataType() {
		return textFieldDataType;
	}
	public void setTextFieldDataType(TextFieldDataType textFieldDataType) {
		this.textFieldDataType = textFieldDataType;
	}

	public enum TextFieldDisplayType {
		//text will be entered as usual text
		PLAIN_TEXT,
		//display mode will be password mode
		PASSWORD,
		//field is not editable
		NON_EDITABLE
	}
	
	public enum TextFieldDataType {
		//Any type of char is allowed in the text field.
		ANY,
		//Only Numeric data is allowed.
		NUMERIC
	}
	public String toString() {
        StringBuffer sb = new StringBuffer();
        // For base prefix "5|d|n|L", PASSWORD, NUMERIC and default "0" the result is
        // "5|d|n|L|PASSWORD|NUMERIC|0|", ending with a trailing "|"; null values print as "null".
        sb.append(super.toString()).append("|");
        sb.append(textFieldDisplayType).append("|");
        sb.append(textFieldDataType).append("|");
        sb.append(defaultValue).append("|");
        return sb.toString();
    }

}
