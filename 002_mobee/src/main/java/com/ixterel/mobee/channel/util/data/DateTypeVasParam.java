/*
 * Adds a Date default to a parameter. The constructor hands every other argument to
 * DoMobeeVasParam in the same order and keeps only the Date here, where the getter and setter read
 * and replace it.
 */
package com.ixterel.mobee.channel.util.data;

import com.ixterel.mobee.channel.util.data.constraint.Constraint;

import java.util.Date;
import java.util.List;

public class DateTypeVasParam extends DoMobeeVasParam{

	private Date defaultDate;


	public DateTypeVasParam(Long paramId, String paramName, String paramLabel,
			String description, String paramInfo, List<Constraint> constraints,
			Date defaultDate, String defaultParamValue, Long paramLabelLabelId,
			Long errorTemplateLabelId, boolean coreValidationReq,boolean optionalParam) {
		super(paramId,paramName,paramLabel,description,paramInfo,constraints,defaultParamValue,
				paramLabelLabelId,errorTemplateLabelId,coreValidationReq,optionalParam);
		// This is stored apart from defaultParamValue, and nothing here keeps the two in step.
		this.defaultDate = defaultDate;
	}

	/**
	 * @return the defaultDate
	 */
	public Date getDefaultDate() {
		return defaultDate;
	}

	/**
	 * @param defaultDate the defaultDate to set
	 */
	public void setDefaultDate(Date defaultDate) {
		this.defaultDate = defaultDate;
	}


}
