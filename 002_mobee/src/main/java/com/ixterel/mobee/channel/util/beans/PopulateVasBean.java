/*
 * Wraps a single GenericServiceBean alongside the inherited AbstractIOBean fields, so it travels
 * as one serializable object. It adds no logic beyond its accessor pair.
 */
package com.ixterel.mobee.channel.util.beans;

import java.io.Serializable;

public class PopulateVasBean extends AbstractIOBean implements Serializable{
	private static final long serialVersionUID = -7021295756355647270L;
	private GenericServiceBean genericServiceBean;

	public GenericServiceBean getGenericServiceBean() {
		return genericServiceBean;
	}

	public void setGenericServiceBean(GenericServiceBean genericServiceBean) {
		this.genericServiceBean = genericServiceBean;
	}
	
	

}
