/*
 * Carries one generic service call. It holds the service, customer and institution ids,
 * transaction and request ids, the requesting host and its detail, a free-form parameter map, the
 * customer record, an sPackId and a ResultSet for the outcome. toString gives the inherited
 * envelope text followed by the customer and transaction ids.
 */
package com.ixterel.mobee.channel.util.beans;

import com.ixterel.mobee.channel.util.data.DoMobeeCustomer;

import java.io.Serializable;
import java.util.Map;

public class GenericServiceBean extends AbstractIOBean implements Serializable {

	private static final long serialVersionUID = 4581601191117463457L;
	private Long serviceId;
	private String customerId;
	private Long instId;
	private String transactionId;
	private String requestId;
	private String requestedHost;	
	private String requestedHostDetail;	
	/**
	 * Values are untyped Objects, so a reader must cast each one to whatever type its producer
	 * stored.
	 */
	private Map<String,Object> paramMap;
	/**
	 * ResultSet is not imported, so it resolves to a type in this package, not java.sql.ResultSet.
	 */
	private ResultSet resultSet;
	private DoMobeeCustomer doMobeeCustomer; 
	private Long sPackId;

	public String getRequestedHost() {
		return requestedHost;
	}

	public void setRequestedHost(String requestedHost) {
		this.requestedHost = requestedHost;
	}

	public String getRequestedHostDetail() {
		return requestedHostDetail;
	}

	public void setRequestedHostDetail(String requestedHostDetail) {
		this.requestedHostDetail = requestedHostDetail;
	}

	public Long getInstId() {
		return instId;
	}

	public void setInstId(Long instId) {
		this.instId = instId;
	}

	public Long getsPackId() {
		return sPackId;
	}

	public void setsPackId(Long sPackId) {
		this.sPackId = sPackId;
	}

	public Long getServiceId() {
		return serviceId;
	}

	public void setServiceId(Long serviceId) {
		this.serviceId = serviceId;
	}

	public String getCustomerId() {
		return customerId;
	}

	/**
	 * The setter is named setCustId while the getter is getCustomerId; both use the customerId
	 * field.
	 */
	public void setCustId(String custId) {
		this.customerId = custId;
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

	public DoMobeeCustomer getDoMobeeCustomer() {
		return doMobeeCustomer;
	}

	public void setDoMobeeCustomer(DoMobeeCustomer doMobeeCustomer) {
		this.doMobeeCustomer = doMobeeCustomer;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public String getRequestId() {
		return requestId;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}
	
	/**
	 * Each value ends with a pipe. For example: the envelope text, a blank line, then "Customer id
	 * : C1|TransactionId : T9|". Unset ids print as "null".
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(toAbstractString()).append("\n");
		sb.append("Customer id : ").append(customerId).append("|");
		sb.append("TransactionId : ").append(transactionId).append("|");
		return sb.toString();
	}
}
