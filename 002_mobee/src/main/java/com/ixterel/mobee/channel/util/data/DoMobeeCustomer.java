package com.ixterel.mobee.channel.util.data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Neither constructor sets custTpBillers, so it stays null until setCustTpBillers is called. Maps
 * are stored as given, not copied.
 */
public class DoMobeeCustomer implements Serializable{

	private static final long serialVersionUID = 8831651338671910292L;
	private String custId;
	private Long instId;
	private String custName;
	/**
	 * Keyed by data source name. The getter returns this same map, so changes made by callers are
	 * visible here and in getDoMobeeCustomerString.
	 */
	private Map<String,List<DataSourceElement>> dataSourceList;
	private Long sPackId;
	private String mobileNumber;
	private Long langId;
	private String acctPrimary;
	private Map<String,DoMobeeCustTpBiller> custTpBillers;

	/**
	 * @return the langId
	 */
	public Long getLangId() {
		return langId;
	}

	/**
	 * @param langId the langId to set
	 */
	public void setLangId(Long langId) {
		this.langId = langId;
	}

	/**
	 * @return the mobileNumber
	 */
	public String getMobileNumber() {
		return mobileNumber;
	}

	/**
	 * @param mobileNumber the mobileNumber to set
	 */
	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	/**
	 * @return the sPackId
	 */
	public Long getsPackId() {
		return sPackId;
	}

	/**
	 * @param sPackId the sPackId to set
	 */
	public void setsPackId(Long sPackId) {
		this.sPackId = sPackId;
	}

	/**
	 * Leaves mobileNumber, sPackId, langId, acctPrimary and custTpBillers null. Use the longer
	 * constructor when those are known.
	 */
	public DoMobeeCustomer(String custId,Long instId,Map<String,List<DataSourceElement>> dataSourceList,
			String custName){
		  this.custId = custId;
		  this.instId = instId;
		  this.custName = custName;
		  this.dataSourceList = dataSourceList;
	}

	/**
	 * @return the custId
	 */
	public String getCustId() {
		return custId;
	}

	public DoMobeeCustomer(String custId, String mobileNumber,Long instId,
			Map<String, List<DataSourceElement>> dataSourceList,
			String custName,Long sPackId,Long langId, String acctPrimary) {
		super();
		this.custId = custId;
		this.mobileNumber = mobileNumber;
		this.instId = instId;
		this.custName = custName;
		this.dataSourceList = dataSourceList;
		this.sPackId = sPackId;
		this.langId = langId;
		this.acctPrimary = acctPrimary;
	}

	/**
	 * @param custId the custId to set
	 */
	public void setCustId(String custId) {
		this.custId = custId;
	}

	/**
	 * @return the instId
	 */
	public Long getInstId() {
		return instId;
	}

	/**
	 * @param instId the instId to set
	 */
	public void setInstId(Long instId) {
		this.instId = instId;
	}

	/**
	 * @return the dataSourceList
	 */
	public Map<String,List<DataSourceElement>> getDataSourceList() {
		return dataSourceList;
	}

	/**
	 * @param dataSourceList the dataSourceList to set
	 */
	public void setDataSourceList(Map<String,List<DataSourceElement>> dataSourceList) {
		this.dataSourceList = dataSourceList;
	}

	/**
	 * @return the custName
	 */
	public String getCustName() {
		return custName;
	}

	/**
	 * @param custName the custName to set
	 */
	public void setCustName(String custName) {
		this.custName = custName;
	}

	/**
	 * Prints custId, instId, custName and sPackId, then each data source's elements between two
	 * identical marker lines. Sources appear in the map's own iteration order. For example,
	 * "C1|3|Test|null|" followed by "<-------accounts-------> " lines. mobileNumber, langId,
	 * acctPrimary and custTpBillers are not printed.
	 */
	public String getDoMobeeCustomerString(){
		 StringBuffer sb = new StringBuffer();
			sb.append(custId).append("|");
			sb.append(instId).append("|");
			sb.append(custName).append("|");
			sb.append(sPackId).append("|").append("\n");
			// A null map prints only the header line.
			if(dataSourceList != null)
			for (String dataSourceName : dataSourceList.keySet()){
					sb.append("<-------").append(dataSourceName).append("-------> ").append("\n");
					// A key mapped to a null list makes this loop throw NullPointerException. An
					// empty list prints just the two marker lines.
					for(DataSourceElement dsElemet: dataSourceList.get(dataSourceName)){
						sb.append(dsElemet.toString());
						sb.append("\n");
					}
					sb.append("<-------").append(dataSourceName).append("-------> ").append("\n");
			}
			return sb.toString();
	}

	public String getAcctPrimary() {
		return acctPrimary;
	}

	public void setAcctPrimary(String acctPrimary) {
		this.acctPrimary = acctPrimary;
	}

	/**
	 * @return the custTpBillers
	 */
	public Map<String, DoMobeeCustTpBiller> getCustTpBillers() {
		return custTpBillers;
	}

	/**
	 * @param custTpBillers the custTpBillers to set
	 */
	public void setCustTpBillers(Map<String, DoMobeeCustTpBiller> custTpBillers) {
		this.custTpBillers = custTpBillers;
	}
}
