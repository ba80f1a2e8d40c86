/*
 * Declares the ATM withdrawals SOAP endpoint contract: one operation, atmWithdrawalsTransaction,
 * that takes an AtmWithdrawRequest and returns an AtmWithdrawResponse. With BARE parameter style
 * the request element is the whole message body rather than being wrapped, and XmlSeeAlso
 * registers ObjectFactory with JAXB.
 */
package com.ixterel.mobee.ws.atmwd.service;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(targetNamespace = "http://ws-vendor.example/atmwithdrawals", name = "AtmWithdrawals")
@XmlSeeAlso({ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface AtmWithdrawals {

    /**
     * 
     * @param request
     * @return
     *     returns com.ixterel.mobee.ws.atmwd.service.AtmWithdrawResponse
     */
    @WebMethod
    @WebResult(name = "atmWithdrawResponse", targetNamespace = "http://ws-vendor.example/atmwithdrawrequest", partName = "response")
    public AtmWithdrawResponse atmWithdrawalsTransaction(
        @WebParam(partName = "request", name = "atmWithdrawRequest", targetNamespace = "http://ws-vendor.example/atmwithdrawrequest")
        AtmWithdrawRequest request
    );
}
