/*
 * Tells JAXB how to create the request and response objects of the inviter-data service.
 */
package com.ixterel.mobee.custinviter.ws;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

	public GetInviterDataRequest createGetInviterDataRequest() {
		return new GetInviterDataRequest();
	}

	public GetInviterDataResponse createGetInviterDataResponse() {
		return new GetInviterDataResponse();
	}
}
