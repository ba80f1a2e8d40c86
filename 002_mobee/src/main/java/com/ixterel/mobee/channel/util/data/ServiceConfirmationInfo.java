/*
 * Pairs a confirmation template string with the isFetchFromCore flag, and is held by DoMobeeVas.
 * The constructor sets both values, and the setters can change them later.
 */
package com.ixterel.mobee.channel.util.data;

import java.io.Serializable;

/**
 * Domain Object implementation for Service confirmation 
 *
 */
public class ServiceConfirmationInfo implements Serializable {
	private static final long serialVersionUID = 7538491871734633886L;
	private boolean isFetchFromCore;
    /**
     * This field is public, so code can read and write it directly without the accessors.
     */
    public String serviceConfirmationTemplate;
    
    
	public ServiceConfirmationInfo(boolean isFetchFromCore, String serviceConfirmationTemplate) {
		super();
		this.serviceConfirmationTemplate = serviceConfirmationTemplate;
		this.isFetchFromCore = isFetchFromCore;
	}
	
	public String getServiceConfirmationTemplate() {
		return serviceConfirmationTemplate;
	}
	public void setServiceConfirmationTemplate(String serviceConfirmationTemplate) {
		this.serviceConfirmationTemplate = serviceConfirmationTemplate;
	}
	public boolean isFetchFromCore() {
		return isFetchFromCore;
	}
	public void setFetchFromCore(boolean isFetchFromCore) {
		this.isFetchFromCore = isFetchFromCore;
	}
}
