/*
 * Declares the SOAP contract for accepting a custom payment request, which CustomPaymentImpl
 * implements.
 */
package com.ixterel.mobee.custompay.ws;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(targetNamespace = "http://vendor.example/custompayments", name = "CustomPayment")
@XmlSeeAlso({
    ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface CustomPayment {


    /**
     * 
     * @param request
     * @return
     *     returns CustomPayResponse
     */
    @WebMethod
	@WebResult(name = "customPayResponse", targetNamespace = "http://vendor.example/custompayrequest", partName = "response")
    public CustomPayResponse customPayTransaction(
        @WebParam(partName = "request", name = "customePayRequest", targetNamespace = "http://vendor.example/custompayrequest")
        CustomePayRequest request);

}
