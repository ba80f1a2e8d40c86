/*
 * Carries a decision prompt for one service. It holds the service id, the customer, a free-form
 * parameter map, the message text, the options offered, optional VAS parameters and whether an end
 * page is shown. toString prepends the inherited envelope text to the service id and the
 * customer's id, name and institution id.
 */
package com.ixterel.mobee.channel.util.beans;

import com.ixterel.mobee.channel.util.data.DoMobeeCustomer;
import com.ixterel.mobee.channel.util.data.DoMobeeVasParam;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DecisionInfoBean extends AbstractIOBean implements Serializable {


	private static final long serialVersionUID = 8406436522745101946L;
	private Long serviceId;
	private DoMobeeCustomer doMobeeCustomer; 
	private Map<String,Object> paramMap;
	private String decisionMessage;
	/**
	 * The list holds DecisionOption objects, each a name with an optional key, rather than Options
	 * constants.
	 */
	private List<DecisionOption> options;
	/**
	 * Primitive, so it is false unless set.
	 */
	private boolean displayEndPage;
	private List<DoMobeeVasParam> optionalParamList;


	public enum Options {
		DECISION_YES("DECISION_YES"),
		DECISION_NO("DECISION_NO"),
		DECISION_CANCEL("DECISION_CANCEL");
		private final String options;
		Options(String options){
			this.options = options;
		}
	}

	public List<DecisionOption> getOptions() {
		return options;
	}

	public void setOptions(List<DecisionOption> options) {
		this.options = options;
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
	public String getDecisionMessage() {
		return decisionMessage;
	}
	public void setDecisionMessage(String decisionMessage) {
		this.decisionMessage = decisionMessage;
	}
	
	/**
	 * Requires doMobeeCustomer to be set: it is dereferenced without a check, so a null customer
	 * throws NullPointerException. The service id is appended with no separator, so for service 12
	 * and customer C1/NAME/3 the tail reads "serviceId : 12Customer : C1/NAME/3".
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(toAbstractString());
		buffer.append("serviceId : "+serviceId);
		buffer.append("Customer : ").append(this.doMobeeCustomer.getCustId())
				.append("/").append(this.doMobeeCustomer.getCustName())
				.append("/").append(this.doMobeeCustomer.getInstId());
		return buffer.toString();
	}

	public boolean isDisplayEndPage() {
		return displayEndPage;
	}

	public void setDisplayEndPage(boolean displayEndPage) {
		this.displayEndPage = displayEndPage;
	}

	public List<DoMobeeVasParam> getOptionalParamList() {
		return optionalParamList;
	}

	public void setOptionalParamList(List<DoMobeeVasParam> optionalParamList) {
		this.optionalParamList = optionalParamList;
	}
	


}
