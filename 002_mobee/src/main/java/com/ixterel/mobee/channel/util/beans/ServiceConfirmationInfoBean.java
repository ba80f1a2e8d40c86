/*
 * Carries what a service confirmation step needs on top of AbstractIOBean's fields: the service
 * id, the customer record, the parameter map and the confirmation message text. It holds data
 * only. toString prints the inherited summary, the service id, and the customer's id, name and
 * institution id.
 */
package com.ixterel.mobee.channel.util.beans;

import com.ixterel.mobee.channel.util.data.DoMobeeCustomer;

import java.io.Serializable;
import java.util.Map;

public class ServiceConfirmationInfoBean  extends  AbstractIOBean 
		implements Serializable{

	

	private static final long serialVersionUID = 8406436522745101946L;
	private Long serviceId;
	private DoMobeeCustomer doMobeeCustomer;
	private Map<String, Object> paramMap;
	private String confirmationMessage;

	
	public Long getServiceId() {
		return serviceId;
	}


	public void setServiceId(Long serviceId) {
		this.serviceId = serviceId;
	}


	public String getConfirmationMessage() {
		return confirmationMessage;
	}


	public void setConfirmationMessage(String confirmationMessage) {
		this.confirmationMessage = confirmationMessage;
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
		// Dereferences doMobeeCustomer directly, so it must be set before toString is called, or a
		// NullPointerException is thrown. paramMap and confirmationMessage are left out of the
		// output.
		buffer.append("Customer : ").append(this.doMobeeCustomer.getCustId()).append("/").append(this.doMobeeCustomer.getCustName()).append("/").append(this.doMobeeCustomer.getInstId());
		
		return buffer.toString();
	}


	
}
