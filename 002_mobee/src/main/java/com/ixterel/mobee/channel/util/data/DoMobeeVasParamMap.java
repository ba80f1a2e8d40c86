/*
 * Links one VAS id to one param id and records whether the param is required, its sort order and
 * its step. It is a plain serializable record built with the constructor or the setters, and
 * getVasParamMapString renders it as pipe-separated text.
 */
package com.ixterel.mobee.channel.util.data;

import java.io.Serializable;

/**
 * Domain object mapping a VAS to one of its params.
 *
 */
public class DoMobeeVasParamMap implements Serializable{
	
	//constant
	private static final long serialVersionUID = -4882669170198269072L;
	private Long vasId;
	/**
	 * These fields use boxed types, so any of them can be null, and the string form then shows
	 * "null".
	 */
	private Boolean required;
	private Integer sortOrder;
	private Long paramId;	
	private Integer step;
	
	public DoMobeeVasParamMap() {
		super();
	}
	
	public DoMobeeVasParamMap(Long vasId, Long paramId, Boolean required,Integer sortOrder,Integer step) {
		super();
		this.vasId = vasId;
		this.required = required;
		this.sortOrder = sortOrder;
		this.paramId = paramId;
		this.step = step;
	}

	public Long getVasId() {
		return vasId;
	}
	public void setVasId(Long vasId) {
		this.vasId = vasId;
	}
	public Boolean getRequired() {
		return required;
	}
	public void setRequired(Boolean required) {
		this.required = required;
	}
	public Integer getSortOrder() {
		return sortOrder;
	}
	public void setSortOrder(Integer sortOrder) {
		this.sortOrder = sortOrder;
	}
	public Long getParamId() {
		return paramId;
	}
	public void setParamId(Long paramId) {
		this.paramId = paramId;
	}
	
	public Integer getStep() {
		return step;
	}
	public void setStep(Integer step) {
		this.step = step;
	}
	
	/**
	 * The order is vasId|required|sortOrder|paramId|step, which differs from the constructor's
	 * argument order. For example, vas 7, param 15, required true, sortOrder 2 and step 1 give
	 * "7|true|2|15|1".
	 */
	public String getVasParamMapString() {
		StringBuffer sb = new StringBuffer();
	    sb.append(vasId).append("|");
	    sb.append(required).append("|");
	    sb.append(sortOrder).append("|");
	    sb.append(paramId).append("|");
	    sb.append(step);
		return sb.toString();
	}
}
