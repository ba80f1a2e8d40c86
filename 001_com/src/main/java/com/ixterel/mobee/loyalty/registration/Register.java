/*
 * Declares a JAX-WS service contract with one operation, loyaltyRegistration, which sends client
 * credentials, a reference id, mobile number, timestamp, service name and a list of Param as
 * wrapped elements and returns one Response.
 */
package com.ixterel.mobee.loyalty.registration;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Loyalty registration API (RegisterApi), called through a CXF proxy by
 * MobeeLoyaltyProcessor.
 */
@WebService(targetNamespace = Register.NAMESPACE, name = "Register")
public interface Register {

	String NAMESPACE = "http://registration.loyalty.mobee.ixterel.com/";

	@WebMethod(operationName = "loyaltyRegistration")
	@RequestWrapper(localName = "loyaltyRegistration", targetNamespace = NAMESPACE)
	@ResponseWrapper(localName = "loyaltyRegistrationResponse", targetNamespace = NAMESPACE)
	@WebResult(name = "response")
	Response loyaltyRegistration(
			@WebParam(name = "clientUserName") String clientUserName,
			@WebParam(name = "clientPassword") String clientPassword,
			@WebParam(name = "uniqueRefID") String uniqueRefID,
			@WebParam(name = "mobileNumber") String mobileNumber,
			@WebParam(name = "timeStamp") String timeStamp,
			@WebParam(name = "serviceName") String serviceName,
			@WebParam(name = "serviceParams") List<Param> serviceParams);
}
