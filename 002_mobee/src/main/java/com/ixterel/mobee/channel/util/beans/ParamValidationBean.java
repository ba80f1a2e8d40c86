/*
 * Holds the input and outcome of validating service parameters for a customer. The service id,
 * customer record and parameter map go in. A validation message, a decision-page flag with its
 * DecisionInfoBean, and a list of optional parameters come back. The class only stores these
 * through getters and setters. toString joins the inherited summary with the service id and the
 * customer's id, name and institution id.
 */
package com.ixterel.mobee.channel.util.beans;

import com.ixterel.mobee.channel.util.data.DoMobeeCustomer;
import com.ixterel.mobee.channel.util.data.DoMobeeVasParam;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ParamValidationBean extends  AbstractIOBean implements Serializable{

	private static final long serialVersionUID = 8406436522745101946L;
	private Long serviceId;
	private DoMobeeCustomer doMobeeCustomer;
	private Map<String, Object> paramMap;
	private String validationMessage;
	/**
	 * A primitive boolean, so it reads false until set to true.
	 */
	private boolean decisionPageRequired;
	private DecisionInfoBean decisionInfoBean;
	private List<DoMobeeVasParam> optionalParamList;

	public String getValidationMessage() {
		return validationMessage;
	}

	public void setValidationMessage(String validationMessage) {
		this.validationMessage = validationMessage;
	}

	public boolean isDecisionPageRequired() {
		return decisionPageRequired;
	}

	public void setDecisionPageRequired(boolean decisionPageRequired) {
		this.decisionPageRequired = decisionPageRequired;
	}

	public DecisionInfoBean getDecisionInfoBean() {
		return decisionInfoBean;
	}

	public void setDecisionInfoBean(DecisionInfoBean decisionInfoBean) {
		this.decisionInfoBean = decisionInfoBean;
	}

	public Long getServiceId() {
		return serviceId;
	}

	public void setServiceId(Long serviceId) {
		this.serviceId = serviceId;
	}

	public DoMobeeCustomer getDoMobeeCustomer() {
		return doMobeeCustomer;
	}

	public void setDoMobeeCustomer(DoMobeeCustomer doMobeeCustomer) {
		this.doMobeeCustomer = doMobeeCustomer;
	}

	public Map<String, Object> getParamMap() {
		return paramMap;
	}

	public void setParamMap(Map<String, Object> paramMap) {
		this.paramMap = paramMap;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(toAbstractString());
		buffer.append("serviceId : "+this.serviceId );
		// Reads doMobeeCustomer without a null check, so the customer must be set before toString
		// runs, or a NullPointerException is thrown. The three values are joined by slashes: ids 7
		// and 2 with name X give 7/X/2.
		buffer.append("Customer : ").append(this.doMobeeCustomer.getCustId()).append("/").append(this.doMobeeCustomer.getCustName()).append("/").append(this.doMobeeCustomer.getInstId());
		return buffer.toString();
	}

	public List<DoMobeeVasParam> getOptionalParamList() {
		return optionalParamList;
	}

	public void setOptionalParamList(List<DoMobeeVasParam> optionalParamList) {
		this.optionalParamList = optionalParamList;
	}
	

}
