/*
 * Abstract base extended by the text, list, file and hidden param classes: it carries the fields
 * every VAS input field has, such as name, label, help text, default value, constraints, label and
 * error template ids, and the optional and core-validation flags. There is no no-argument
 * constructor, so each subclass must pass all eleven common values through the single constructor
 * and then add its own settings. toString builds the shared pipe-separated prefix that the
 * subclass toString methods extend.
 */
package com.ixterel.mobee.channel.util.data;

import com.ixterel.mobee.channel.util.data.constraint.Constraint;

import java.io.Serializable;
import java.util.List;

/**
 * Abstract base class for different param types
 *
 */
public abstract class DoMobeeVasParam implements Serializable {
		
	//constants
	private static final long serialVersionUID = -565246530228136392L;
	
	private Long paramId;
	private String description;
	private String paramName;
	private String paramLabel;
	private String paramInfo;
	/**
	 * Stored by reference and may be null; no constraint is checked in this class, and callers
	 * read the list through getConstraints.
	 */
	private List<Constraint> constraints;
	private String defaultParamValue;
	private Long paramLabelLabelId;
	private Long errorTemplateLabelId;
	private boolean optionalParam;
	private boolean coreValidationRequired;
	
	/**
	 * The argument order differs from the field order: paramName comes before paramLabel and
	 * description, and coreValidationReq fills coreValidationRequired. Every subclass call must
	 * keep this order.
	 */
	public DoMobeeVasParam(Long paramId,String paramName, String paramLabel,
			String description,String paramInfo, List<Constraint> constraints, 
			String defaultParamValue, Long paramLabelLabelId, Long errorTemplateLabelId, 
			boolean coreValidationReq, boolean optionalParam) {
		super();
		this.paramId = paramId;
		this.description = description;
		this.paramName = paramName;
		this.paramLabel = paramLabel;
		this.constraints = constraints;
		this.paramInfo = paramInfo;
		this.defaultParamValue = defaultParamValue;
		this.paramLabelLabelId = paramLabelLabelId;
		this.errorTemplateLabelId = errorTemplateLabelId;
		this.coreValidationRequired = coreValidationReq;
		this.optionalParam = optionalParam;
	}
	
	public Long getParamId() {
		return paramId;
	}
	public void setParamId(Long paramId) {
		this.paramId = paramId;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getParamName() {
		return paramName;
	}
	public void setParamName(String paramName) {
		this.paramName = paramName;
	}
	public String getParamLabel() {
		return paramLabel;
	}
	public void setParamLabel(String paramLable) {
		this.paramLabel = paramLable;
	}
	
	public List<Constraint> getConstraints() {
		return constraints;
	}

	public void setConstraints(List<Constraint> constraints) {
		this.constraints = constraints;
	}
	
	public String getParamInfo() {
		return paramInfo;
	}

	public void setParamInfo(String paramInfo) {
		this.paramInfo = paramInfo;
	}
	
	public String getDefaultParamValue() {
		return defaultParamValue;
	}

	public void setDefaultParamValue(String defaultParamValue) {
		this.defaultParamValue = defaultParamValue;
	}
	
	public Long getParamLabelLabelId() {
		return paramLabelLabelId;
	}
	public void setParamLabelLabelId(Long paramLabelLabelId) {
		this.paramLabelLabelId = paramLabelLabelId;
	}
	
	public Long getErrorTemplateLabelId() {
		return errorTemplateLabelId;
	}
	public void setErrorTemplateLabelId(Long errorTemplateLabelId) {
		this.errorTemplateLabelId = errorTemplateLabelId;
	}
	public boolean isOptionalParam() {
		return optionalParam;
	}

	public void setOptionalParam(boolean optionalParam) {
		this.optionalParam = optionalParam;
	}
	
	public boolean isCoreValidationRequired() {
		return coreValidationRequired;
	}

	public void setCoreValidationRequired(boolean coreValidationRequired) {
		this.coreValidationRequired = coreValidationRequired;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
        // Builds paramId|description|paramName|paramLabel with no trailing separator, so
        // subclasses add "|" before their own fields. For example, id 5, description "d", name "n"
        // and label "L" give "5|d|n|L". paramInfo, the default value and the flags are left out.
        StringBuffer sb = new StringBuffer();
        sb.append(paramId).append("|");
        sb.append(description).append("|");
        sb.append(paramName).append("|");
        sb.append(paramLabel);
        return sb.toString();
    }
	
}
