/*
 * Declares the SOAP contract for three operations (registration, detail update and sub-trader
 * addition), all in one namespace. Each operation takes one request document and returns one
 * response document. With the BARE parameter style, the request object is the whole message body,
 * not wrapped in an operation element. So the element names given here, such as
 * RegistrationRequest or UpdateResponse, must match the ones ObjectFactory declares.
 */
package com.ixterel.mobee.mgrow.serivce;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * This namespace is repeated in every WebResult and WebParam below and in ObjectFactory. Changing
 * one copy without the others breaks the mapping between message elements and classes.
 */
@WebService(targetNamespace = "http://mobeegrow.mobee.ixterel.com/", name = "MGrowRegService")
@XmlSeeAlso({
    // Adds ObjectFactory to the JAXB context so its root element declarations are known when
    // messages are bound.
    ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface MGrowRegService {


    /**
     * 
     * @param mobeeGrowUpdateReq
     * @return
     *     returns com.ixterel.mobee.mgrow.serivce.UpdateResp
     */
    @WebMethod
    @WebResult(name = "UpdateResponse", targetNamespace = "http://mobeegrow.mobee.ixterel.com/", partName = "mobeeGrowUpdateResp")
    public UpdateResp mobeeGrowUpdateService(
        @WebParam(partName = "mobeeGrowUpdateReq", name = "UpdateRequest", targetNamespace = "http://mobeegrow.mobee.ixterel.com/")
        UpdateReq mobeeGrowUpdateReq);

    /**
     * 
     * @param mobeeGrowRegReq
     * @return
     *     returns com.ixterel.mobee.mgrow.serivce.RegistrationResp
     */
    @WebMethod
    @WebResult(name = "RegistrationResponse", targetNamespace = "http://mobeegrow.mobee.ixterel.com/", partName = "mobeeGrowRegResp")
    public RegistrationResp mobeeGrowRegService(
        @WebParam(partName = "mobeeGrowRegReq", name = "RegistrationRequest", targetNamespace = "http://mobeegrow.mobee.ixterel.com/")
        RegistrationReq mobeeGrowRegReq);

    /**
     *
     * @param mGrowAddSubTraderReq
     * @return
     *     returns com.ixterel.mobee.mgrow.serivce.AddSubTraderResp
     */
    @WebMethod
    @WebResult(name = "AddSubTraderResponse", targetNamespace = "http://mobeegrow.mobee.ixterel.com/", partName = "mGrowAddSubTraderResp")
    public AddSubTraderResp mGrowAddSubTraderService(
            @WebParam(partName = "mGrowAddSubTraderReq", name = "AddSubTraderRequest", targetNamespace = "http://mobeegrow.mobee.ixterel.com/")
            AddSubTraderReq mGrowAddSubTraderReq);

}
