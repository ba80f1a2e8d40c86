/*
 * Declares the SOAP contract for the inviter-data lookup, which GetInviterDataServiceImpl
 * implements.
 */
package com.ixterel.mobee.custinviter.ws;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(targetNamespace = "http://vendor.example/mobeeInviterDataService", name = "GetInviterDataService")
@XmlSeeAlso({ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface GetInviterDataService {


    // The operation is exposed as CustInviterWsdl, and its request and response elements sit in
    // the request namespace, not the service namespace.
    @WebMethod(operationName = "CustInviterWsdl")
    @WebResult(name = "getInviterDataResponse", 
    	targetNamespace = "http://vendor.example/mobeeInviterDataRequest", 
    	partName = "response")
    public GetInviterDataResponse custInviterWsdl(
        @WebParam(partName = "request", 
        	name = "getInviterDataRequest", 
        	targetNamespace = "http://vendor.example/mobeeInviterDataRequest")
        GetInviterDataRequest request
    );
}
