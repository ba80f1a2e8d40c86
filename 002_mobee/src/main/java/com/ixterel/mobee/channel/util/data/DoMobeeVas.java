/*
 * Holds one VAS definition: its id, name, code, info text, label and template ids, a confirmation
 * setting, and the ordered list of DoMobeeVasParam objects that describe its input fields. An
 * instance is built either with the nine-argument constructor or with the empty constructor and
 * then the setters. status and popVasInfo are set only through their setters. toString prints a
 * header line, then one line per param, using the param's own toString for text and list params.
 */
package com.ixterel.mobee.channel.util.data;

import java.io.Serializable;
import java.util.List;

/**
 * Domain object for MobeeVas
 */
public class DoMobeeVas implements Serializable {
	
	//constant
	private static final long serialVersionUID = 5275802771200845452L;
	private Long id;
	private String vasName;
	private String vasCode;
	private String serviceInfo;	
	private ServiceConfirmationInfo serviceConfirmationInfo;
	/**
	 * The constructor and setter store the caller's list reference, so later changes to that list
	 * show up here; it may be null, which toString allows.
	 */
	private List<DoMobeeVasParam> paramList;
	private Long confirmTemplateId;
	private Long formNameLabelId;
	private Long inactiveLabelId;
	/**
	 * Neither constructor sets this, so it stays false until setStatus is called; popVasInfo
	 * behaves the same way.
	 */
	private boolean status;	
	
	private boolean popVasInfo;
	
	/**
	 * Returns the VAS status information.
	 */
	public boolean isStatus() {
		return status;
	}
	
	/**
	 * Set the VAS status information.
	 * @param status
	 */
	public void setStatus(boolean status) {
		this.status = status;
	}
	
	public DoMobeeVas() {
		super();
	}
	
	/**
	 * Assigns every field except status and popVasInfo; formNameLabelId goes through its setter,
	 * which only assigns, so the result is the same as a direct field write.
	 */
	public DoMobeeVas(Long id, String vasName, String vasCode,ServiceConfirmationInfo serviceConfirmationBean,List<DoMobeeVasParam> paramList,String serviceInfo, 
			Long confirmTemplateId,Long formNameLabelId,Long inactiveLabelId) {
		super();
		this.id = id;
		this.vasName = vasName;
		this.vasCode = vasCode;
		this.serviceConfirmationInfo = serviceConfirmationBean;
		this.paramList = paramList;	
		this.serviceInfo = serviceInfo;	
		this.confirmTemplateId = confirmTemplateId;
		this.setFormNameLabelId(formNameLabelId);
		this.inactiveLabelId = inactiveLabelId;
	}

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getVasName() {
		return vasName;
	}
	public void setVasName(String vasName) {
		this.vasName = vasName;
	}
	public String getVasCode() {
		return vasCode;
	}
	public void setVasCode(String vasCode) {
		this.vasCode = vasCode;
	}		
	public ServiceConfirmationInfo getServiceConfirmationInfo() {
		return serviceConfirmationInfo;
	}

	public void setServiceConfirmationInfo(ServiceConfirmationInfo serviceConfirmationBean) {
		this.serviceConfirmationInfo = serviceConfirmationBean;
	}
	public List<DoMobeeVasParam> getParamList() {
		return paramList;
	}
	public void setParamList(List<DoMobeeVasParam> paramList) {
		this.paramList = paramList;
	}
	public String getServiceInfo() {
		return serviceInfo;
	}
	public void setServiceInfo(String serviceInfo) {
		this.serviceInfo = serviceInfo;
	}
	public Long getConfirmTemplateId() {
		return confirmTemplateId;
	}
	public void setConfirmTemplateId(Long confirmTemplateId) {
		this.confirmTemplateId = confirmTemplateId;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
        // For id 3, name "A" and code "X1" the header is "3|A|X1|", then a newline, the param list
        // banner and another newline; null fields print as "null".
        StringBuffer sb = new StringBuffer();
        sb.append(id).append("|");
        sb.append(vasName).append("|");
        sb.append(vasCode).append("|");
        sb.append("\n").append("<------VasParam List----->").append("\n");
        // A null list gives only the header and banner, with no param lines.
        if(paramList!=null){
        	for (DoMobeeVasParam abstractParam : paramList) {
        		// Only text and list params print their content; a file, hidden or any other param
        		// type still adds the newline below, so it shows as an empty line.
        		if(abstractParam instanceof TextTypeVasParam){
        			TextTypeVasParam textVasPram = (TextTypeVasParam)abstractParam;
        			sb.append("TextTypeVasParam : "+textVasPram.toString());
        		}else if(abstractParam instanceof ListTypeVasParam){
        			ListTypeVasParam listVasParam = (ListTypeVasParam)abstractParam;
        			sb.append("ListTypeVasParam : "+listVasParam.toString());
        		}	
        		sb.append("\n");
        	}
        }
        return sb.toString();
    }
	public void setFormNameLabelId(Long formNameLabelId) {
		this.formNameLabelId = formNameLabelId;
	}

	public Long getFormNameLabelId() {
		return formNameLabelId;
	}

	public Long getInactiveLabelId() {
		return inactiveLabelId;
	}

	public void setInactiveLabelId(Long inactiveLabelId) {
		this.inactiveLabelId = inactiveLabelId;
	}
	
	
	/**
	 * Returns whether the VAS  information need to be shown in the form of pop-up or not. 
	 */
	public boolean isPopVasInfo() {
		return popVasInfo;
	}
	/**
	 * Sets whether the VAS  information need to be shown in the form of pop-up or not. 
	 * @param popVasInfo
	 */
	public void setPopVasInfo(boolean popVasInfo) {
		this.popVasInfo = popVasInfo;
	}
}
