package com.ixterel.mobee.loyalty.registration;

import java.util.ArrayList;
import java.util.List;

/**
 * Holder of the loyalty call's arguments: client credentials, the request's
 * unique reference, the customer's mobile and the service parameters.
 */
public class LoyaltyRegistration {

	private String clientUserName;
	private String clientPassword;
	private String uniqueRefID;
	private String mobileNumber;
	private List<Param> serviceParams;

	public String getClientUserName() {
		return clientUserName;
	}

	public void setClientUserName(String clientUserName) {
		this.clientUserName = clientUserName;
	}

	public String getClientPassword() {
		return clientPassword;
	}

	public void setClientPassword(String clientPassword) {
		this.clientPassword = clientPassword;
	}

	public String getUniqueRefID() {
		return uniqueRefID;
	}

	public void setUniqueRefID(String uniqueRefID) {
		this.uniqueRefID = uniqueRefID;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	/**
	 * The live list of service parameters: callers add to it.
	 */
	public List<Param> getServiceParams() {
		if (serviceParams == null) {
			serviceParams = new ArrayList<Param>();
		}
		return serviceParams;
	}
}
