package com.ixterel.mobee.channel.util.data;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so paramList and serviceConfirmationInfo must hold Serializable objects when this
 * is written. The list is stored as given, not copied, and changes made through getParamList show
 * up here.
 */
public class DoMobeeChVas implements Serializable{

	private static final long serialVersionUID = 5275802771200845452L;
	private Long id;
	private String vasName;
	private String vasCode;
	private ServiceConfirmationInfo serviceConfirmationInfo;
	private Long confirmTemplateId;
	private Long formNameLabelId;
	/**
	 * @return the formNameLabelId
	 */
	public Long getFormNameLabelId() {
		return formNameLabelId;
	}

	private Long inactiveLabelId;
	
	
	private String serviceInfo;
	private List<DoMobeeVasParam> paramList;
	/**
	 * Neither constructor sets this, so it starts false until setStatus is called.
	 */
	private boolean status;

	/**
	 * @return the status
	 */
	public boolean isStatus() {
		return status;
	}
	/**
	 * @param status the status to set
	 */
	public void setStatus(boolean status) {
		this.status = status;
	}
	/**
	 * Leaves every reference field null and status false. toString still works because it checks
	 * paramList for null.
	 */
	public DoMobeeChVas(){

	}

	public DoMobeeChVas(Long id,String vasName,
			String vasCode,ServiceConfirmationInfo serviceConfirmationBean,
			List<DoMobeeVasParam> paramList,String serviceInfo,Long confirmTemplateId
			,Long formNameLabelId
			,Long inactiveLabelId){
		this.id = id;
		this.vasName = vasName;
		this.vasCode = vasCode;
		this.serviceConfirmationInfo = serviceConfirmationBean;
		this.paramList = paramList;
		this.serviceInfo = serviceInfo;
		this.confirmTemplateId = confirmTemplateId;
		// Assigns through the setter, so a subclass that overrides setFormNameLabelId changes what
		// this constructor does.
		this.setFormNameLabelId(formNameLabelId);
		this.inactiveLabelId = inactiveLabelId;
	}


	/**
	 * @return the id
	 */
	public Long getId() {
		return id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(Long id) {
		this.id = id;
	}
	/**
	 * @return the vasName
	 */
	public String getVasName() {
		return vasName;
	}
	/**
	 * @param vasName the vasName to set
	 */
	public void setVasName(String vasName) {
		this.vasName = vasName;
	}


	public String getVasCode() {
		return vasCode;
	}
	/**
	 * @param vasCode the vasCode to set
	 */
	public void setVasCode(String vasCode) {
		this.vasCode = vasCode;
	}
	/**
	 * @return the serviceConfirmationInfo
	 */
	public ServiceConfirmationInfo getServiceConfirmationInfo() {
		return serviceConfirmationInfo;
	}
	/**
	 * @param serviceConfirmationBean the serviceConfirmationInfo to set
	 */
	public void setServiceConfirmationInfo(ServiceConfirmationInfo serviceConfirmationBean) {
		this.serviceConfirmationInfo = serviceConfirmationBean;
	}
	/**
	 * @return the paramList
	 */
	public List<DoMobeeVasParam> getParamList() {
		return paramList;
	}
	/**
	 * @param paramList the paramList to set
	 */
	public void setParamList(List<DoMobeeVasParam> paramList) {
		this.paramList = paramList;
	}

	/**
	 * @return the serviceInfo
	 */
	public String getServiceInfo() {
		return serviceInfo;
	}
	/**
	 * @param serviceInfo the serviceInfo to set
	 */
	public void setServiceInfo(String serviceInfo) {
		this.serviceInfo = serviceInfo;
	}
	/**
	 * @return the confirmTemplateId
	 */
	public Long getConfirmTemplateId() {
		return confirmTemplateId;
	}
	/**
	 * @param confirmTemplateId the confirmTemplateId to set
	 */
	public void setConfirmTemplateId(Long confirmTemplateId) {
		this.confirmTemplateId = confirmTemplateId;
	}
	/**
	 * Output is id, name and code, followed by a header line and one line per parameter. Only
	 * TextTypeVasParam and ListTypeVasParam entries print a prefix and their own toString. Any
	 * other subtype, or a null element, adds only the line break.
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(id).append("|");
		sb.append(vasName).append("|");
		sb.append(vasCode).append("|");
		sb.append("\n").append("<------VasParam List----->").append("\n");
		// With a null list, only the header is printed, with no parameter lines.
		if(paramList!=null)
		for (DoMobeeVasParam abstractParam : paramList){
			if(abstractParam instanceof TextTypeVasParam) {
				TextTypeVasParam textVasPram = (TextTypeVasParam)abstractParam;
				sb.append("TextTypeVasParam : " + textVasPram.toString());
			}else if(abstractParam instanceof ListTypeVasParam){
				ListTypeVasParam listVasParam = (ListTypeVasParam)abstractParam;
				sb.append("ListTypeVasParam : " + listVasParam.toString());
			}
			sb.append("\n");
		}
		return sb.toString();
	}
	/**
	 * @param formNameLabelId the formNameLabelId to set
	 */
	public void setFormNameLabelId(Long formNameLabelId) {
		this.formNameLabelId = formNameLabelId;
	}
	/**
	 * @return the inactiveLabelId
	 */
	public Long getInactiveLabelId() {
		return inactiveLabelId;
	}
	/**
	 * @param inactiveLabelId the inactiveLabelId to set
	 */
	public void setInactiveLabelId(Long inactiveLabelId) {
		this.inactiveLabelId = inactiveLabelId;
	}



}
