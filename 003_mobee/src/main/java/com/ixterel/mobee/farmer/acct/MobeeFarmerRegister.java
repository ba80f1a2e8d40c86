/*
 * Declares the SOAP contract for farmer account registration: one operation whose whole message
 * body is the FarmerAcctOpeningReq element, answered with FarmerAcctOpeningResp.
 */
package com.ixterel.mobee.farmer.acct;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(targetNamespace = "http://farmer.bank.example/", name = "MobeeFarmerRegister")
@XmlSeeAlso({
    // Listing ObjectFactory makes JAXB aware of the element declarations used for the request and
    // response bodies.
    ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface MobeeFarmerRegister {


    /**
     * 
     * @param parameters
     * @return
     *     returns FarmerAcctRegResponse
     */
    @WebMethod(operationName = "MobeeFarmerRegistration")
    @WebResult(name = "FarmerAcctOpeningResp", targetNamespace = "http://farmer.bank.example/", partName = "parameters")
    public FarmerAcctRegResponse mobeeFarmerRegistration(
        @WebParam(name = "FarmerAcctOpeningReq", targetNamespace = "http://farmer.bank.example/", partName = "parameters")
        FarmerAcctRegRequest parameters);

}
