/*
 * Describes a file input param. It adds three things to the common param fields: a display mode
 * that chooses between a stored file and a camera capture, a default value string, and a default
 * file object.
 */
package com.ixterel.mobee.channel.util.data;

import com.ixterel.mobee.channel.util.data.constraint.Constraint;

import java.util.List;

/**
 * Business Object implementation for the File type VAS parameter
 *
 */
public class FileTypeVasParam extends DoMobeeVasParam {
	
	//parameter constants
	private static final long serialVersionUID = -4230741019027839348L;
	private FileFieldDisplayType fileFieldDisplayType;
	private String defaultValue;
	/**
	 * Typed as Object and not transient, so serializing this param needs the held object to be
	 * serializable.
	 */
	private Object defaultFile;
	
	
	public enum FileFieldDisplayType {
		//The user should only be allowed to choose a pre-stored File.
		STORED,
		//The User should be able to capture a picture from the camera
		CAPTURED
	}
	
	
	
	/**
	 * fileFieldDisplayType is not a constructor argument and stays null until
	 * setFileFieldDisplayType is called; defaultValue is stored separately from the inherited
	 * defaultParamValue.
	 */
	public FileTypeVasParam(Long paramId, String paramName, String paramLabel,
			String description,String paramInfo, List<Constraint> constraints, 
			String defaultParamValue,String defaultValue, Object defaultFile, 
			Long paramLabelLabelId, Long errorTemplateLabelId,
			boolean coreValidationReq, boolean optionalParam) {
		super(paramId, paramName, paramLabel, description,paramInfo, constraints, 
				defaultParamValue, paramLabelLabelId, errorTemplateLabelId, 
				coreValidationReq, optionalParam);
		this.defaultValue = defaultValue;
		this.defaultFile = defaultFile;
	}
	
	public FileFieldDisplayType getFileFieldDisplayType() {
		return fileFieldDisplayType;
	}
	public void setFileFieldDisplayType(FileFieldDisplayType fileFieldDisplayType) {
		this.fileFieldDisplayType = fileFieldDisplayType;
	}
	
	public String getDefaultValue() {
		return defaultValue;
	}
	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}
	public Object getDefaultFile() {
		return defaultFile;
	}
	public void setDefaultFile(Object defaultFile) {
		this.defaultFile = defaultFile;
	}
	
	public String toString() {
        StringBuffer sb = new StringBuffer();
        // The output is the base prefix, then defaultValue, and it ends with a trailing "|"; the
        // display mode and the default file are not printed.
        sb.append(super.toString()).append("|");
        sb.append(defaultValue).append("|");
        
        return sb.toString();
    }

}
