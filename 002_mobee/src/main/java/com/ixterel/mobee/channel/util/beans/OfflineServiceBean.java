/*
 * Carries an offline service request on top of the fields AbstractIOBean supplies: a mobile
 * number, gateway and service ids, a free-form parameter map, an Action tag and a result slot.
 * Callers fill it through setters. toString renders the inherited summary followed by these
 * fields.
 */
package com.ixterel.mobee.channel.util.beans;

import java.io.Serializable;
import java.util.Map;

public class OfflineServiceBean extends AbstractIOBean implements Serializable {
		
	private static final long serialVersionUID = 5395765109076811873L;
	private String mobileNumber;
	private String serviceId;
	private Map<String, Object> paramMap;
	/**
	 * Typed as this package's own ResultSet marker interface, not java.sql.ResultSet.
	 */
	private ResultSet resultSet;
	private String gatewayId;
	
	private Action action;
	
	public static enum Action {
		MBEKI, SELF_REG, FARMER, DEALER 
		
	}
	
	

	public Action getAction() {
		return action;
	}

	public void setAction(Action action) {
		this.action = action;
	}

	public String getGatewayId() {
		return gatewayId;
	}

	public void setGatewayId(String gatewayId) {
		this.gatewayId = gatewayId;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public Map<String, Object> getParamMap() {
		return paramMap;
	}

	public void setParamMap(Map<String, Object> paramMap) {
		this.paramMap = paramMap;
	}

	public ResultSet getResultSet() {
		return resultSet;
	}

	public void setResultSet(ResultSet resultSet) {
		this.resultSet = resultSet;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(toAbstractString()).append("\n");
		sb.append(" OFFLINE Mobile Number: ").append(this.mobileNumber).append("|");
		sb.append("  GatewayId: ").append(this.gatewayId).append("|");
		sb.append("  serviceId: ").append(this.serviceId).append("|");
		// A null or empty map skips the loop. Otherwise each entry becomes one line, in the map's
		// own iteration order. For example, {amt=5} adds "param Id : amt Value : 5" and a newline
		// directly after the serviceId segment's bar.
		if(this.paramMap!=null && !paramMap.isEmpty()) {
			for(String paramId:this.paramMap.keySet() ) {
				sb.append("param Id : "+paramId + " Value : " + this.paramMap.get(paramId));
				sb.append("\n");
			}
		}
		return sb.toString();
	}
	
}
