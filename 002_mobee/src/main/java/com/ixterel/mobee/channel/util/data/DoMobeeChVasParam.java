package com.ixterel.mobee.channel.util.data;

import com.ixterel.mobee.channel.util.data.constraint.Constraint;

import java.io.Serializable;
import java.util.List;

/**
 * Takes the same nine arguments, in the same order, as the parent constructor called from
 * DateTypeVasParam, but without the two boolean flags. There is no no-arg constructor, so every
 * instance needs all nine values up front.
 */
public class DoMobeeChVasParam implements Serializable{

	private static final long serialVersionUID = -565246530228136392L;
	private Long paramId;
	private String description;
	private String paramName;
	private String paramLabel;
	private Long paramLabelLabelId;
	private Long errorTemplateLabelId;
	private String paramInfo;
	private String defaultParamValue;
	/**
	 * Held by reference as given. The getter returns this same list, so edits by a caller change
	 * this parameter's constraints.
	 */
	private List<Constraint> constraints;

	/**
	 * The argument order differs from the field order: description comes fourth, after paramLabel.
	 * Because paramName, paramLabel and description are all String, swapping them compiles without
	 * error.
	 */
	public DoMobeeChVasParam(Long paramId,String paramName,
			String paramLabel,String description,String paramInfo,
			List<Constraint> constraints,String defaultParamValue,
			Long paramLabelLabelId,Long errorTemplateLabelId) {
		this.paramId = paramId;
		this.description = description;
		this.paramName = paramName;
		this.paramLabel = paramLabel;
		this.constraints = constraints;
		this.paramInfo = paramInfo;
		this.defaultParamValue = defaultParamValue;
		this.paramLabelLabelId = paramLabelLabelId;
		this.errorTemplateLabelId = errorTemplateLabelId;
	}

	/**
	 * @return the paramId
	 */
	public Long getParamId() {
		return paramId;
	}
	/**
	 * @param paramId the paramId to set
	 */
	public void setParamId(Long paramId) {
		this.paramId = paramId;
	}
	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}
	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * @return the paramName
	 */
	public String getParamName() {
		return paramName;
	}
	/**
	 * @param paramName the paramName to set
	 */
	public void setParamName(String paramName) {
		this.paramName = paramName;
	}
	/**
	 * @return the paramLabel
	 */
	public String getParamLabel() {
		return paramLabel;
	}
	/**
	 * @param paramLabel the paramLabel to set
	 */
	public void setParamLabel(String paramLabel) {
		this.paramLabel = paramLabel;
	}
	/**
	 * @return the constraints
	 */
	public List<Constraint> getConstraints() {
		return constraints;
	}
	/**
	 * @param constraints the constraints to set
	 */
	public void setConstraints(List<Constraint> constraints) {
		this.constraints = constraints;
	}
	/**
	 * @return the paramInfo
	 */
	public String getParamInfo() {
		return paramInfo;
	}
	/**
	 * @param paramInfo the paramInfo to set
	 */
	public void setParamInfo(String paramInfo) {
		this.paramInfo = paramInfo;
	}
	/**
	 * @return the defaultParamValue
	 */
	public String getDefaultParamValue() {
		return defaultParamValue;
	}
	/**
	 * @param defaultParamValue the defaultParamValue to set
	 */
	public void setDefaultParamValue(String defaultParamValue) {
		this.defaultParamValue = defaultParamValue;
	}

	/**
	 * @return the paramLabelLabelId
	 */
	public Long getParamLabelLabelId() {
		return paramLabelLabelId;
	}

	/**
	 * @param paramLabelLabelId the paramLabelLabelId to set
	 */
	public void setParamLabelLabelId(Long paramLabelLabelId) {
		this.paramLabelLabelId = paramLabelLabelId;
	}

	/**
	 * @return the errorTemplateLabelId
	 */
	public Long getErrorTemplateLabelId() {
		return errorTemplateLabelId;
	}

	/**
	 * @param errorTemplateLabelId the errorTemplateLabelId to set
	 */
	public void setErrorTemplateLabelId(Long errorTemplateLabelId) {
		this.errorTemplateLabelId = errorTemplateLabelId;
	}

	/**
	 * Prints only id, description, name and label. Constraints, default value and label ids are
	 * left out, and nulls print as "null". For example, 7, "Amount to pay", "amount", "Amount"
	 * gives "7|Amount to pay|amount|Amount".
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(paramId).append("|");
		sb.append(description).append("|");
		sb.append(paramName).append("|");
		sb.append(paramLabel);
		return sb.toString();
	}



}
