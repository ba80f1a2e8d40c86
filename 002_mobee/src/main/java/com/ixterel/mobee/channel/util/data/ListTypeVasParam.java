/*
 * Describes a selection param whose options come from a named data source. selectionType chooses
 * between multiple selection, a single-choice list and radio buttons. A minimum data source size
 * constraint is kept apart from the general constraints list. The constructor sets all three extra
 * values together with the common ones, and toString appends the source name and the selection
 * type.
 */
package com.ixterel.mobee.channel.util.data;

import com.ixterel.mobee.channel.util.data.constraint.Constraint;
import com.ixterel.mobee.channel.util.data.constraint.MinimumDatasourceSizeConstraint;

import java.util.List;

/**
 * Business Object implementation for VAS PARAM with Single or Multiple selection list
 *
 */
public class ListTypeVasParam extends DoMobeeVasParam {
	
	private static final long serialVersionUID = -5077336702198634245L;
	private String dataSourceName;
	private SelectionType selectionType;
	/**
	 * Held apart from the inherited constraints list and may be null; nothing in this class reads
	 * or checks it.
	 */
	private MinimumDatasourceSizeConstraint minimumDatasourceSizeConstraint;
	
	// constructor
	public ListTypeVasParam(Long paramId, String paramName, String paramLabel,
			String description,String paramInfo, List<Constraint> constraints, String dataSourceName, 
			SelectionType selectionType,MinimumDatasourceSizeConstraint minimumDatasourceSizeConstraint,
			String defaultParamValue,Long paramLabelLabelId,Long errorTemplateLabelId,
			boolean coreValidationReq, boolean optionalParam) {
		// The extra arguments sit between constraints and defaultParamValue in the signature, but
		// super receives only the common values, in base order.
		super(paramId, paramName, paramLabel, description,paramInfo, constraints,
				defaultParamValue, paramLabelLabelId,errorTemplateLabelId,
				coreValidationReq, optionalParam);
		
		this.dataSourceName = dataSourceName;
		this.selectionType = selectionType;
		this.minimumDatasourceSizeConstraint = minimumDatasourceSizeConstraint;
	}
	
	public String getDataSourceName() {
		return dataSourceName;
	}
	public void setDataSourceName(String dataSourceName) {
		this.dataSourceName = dataSourceName;
	}
	public SelectionType getSelectionType() {
		return selectionType;
	}
	public void setSelectionType(SelectionType selectionType) {
		this.selectionType = selectionType;
	}
	public MinimumDatasourceSizeConstraint getMinimumDatasourceSizeConstraint() {
		return minimumDatasourceSizeConstraint;
	}
	public void setMinimumDatasourceSizeConstraint(MinimumDatasourceSizeConstraint minimumDatasourceSizeConstraint) {
		this.minimumDatasourceSizeConstraint = minimumDatasourceSizeConstraint;
	}
	
	public enum SelectionType {
		
		/**
		 * user can select multiple entries from the list
		 */
		MULTIPLE,
		/**
		 * user can only select one entries from the list
		 */
		SINGLE_LIST,
		/**
		 * user can only select one entries from the list using radio button
		 */
		SINGLE_RADIO_BUTTON
	}
	
	public String toString() {
        StringBuffer sb = new StringBuffer();
        // For base prefix "5|d|n|L", source "S" and SINGLE_LIST the result is
        // "5|d|n|L|S|SINGLE_LIST", with no trailing separator; the size constraint is not printed.
        sb.append(super.toString()).append("|");
        sb.append(dataSourceName).append("|");
        sb.append(selectionType);
        return sb.toString();
    }

}
