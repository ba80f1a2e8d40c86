package com.ixterel.mobee.farmer.acct;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.ixterel.mobee.farmer.acct package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Must match the element names and namespace in MobeeFarmerRegister's WebParam and WebResult,
     * or messages will not bind.
     */
    private final static QName _FarmerAcctOpeningResp_QNAME = new QName("http://farmer.bank.example/", "FarmerAcctOpeningResp");
    private final static QName _FarmerAcctOpeningReq_QNAME = new QName("http://farmer.bank.example/", "FarmerAcctOpeningReq");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.ixterel.mobee.farmer.acct
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link FarmerAcctRegResponse }
     * 
     */
    public FarmerAcctRegResponse createFarmerAcctRegResponse() {
        // Used by JAXB to create the type classes when reading a message.
        return new FarmerAcctRegResponse();
    }

    /**
     * Create an instance of {@link FarmerAcctRegRequest }
     * 
     */
    public FarmerAcctRegRequest createFarmerAcctRegRequest() {
        return new FarmerAcctRegRequest();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FarmerAcctRegResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://farmer.bank.example/", name = "FarmerAcctOpeningResp")
    public JAXBElement<FarmerAcctRegResponse> createFarmerAcctOpeningResp(FarmerAcctRegResponse value) {
        // A null scope makes this a global element, which is what the BARE root element needs.
        return new JAXBElement<FarmerAcctRegResponse>(_FarmerAcctOpeningResp_QNAME, FarmerAcctRegResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FarmerAcctRegRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://farmer.bank.example/", name = "FarmerAcctOpeningReq")
    public JAXBElement<FarmerAcctRegRequest> createFarmerAcctOpeningReq(FarmerAcctRegRequest value) {
        return new JAXBElement<FarmerAcctRegRequest>(_FarmerAcctOpeningReq_QNAME, FarmerAcctRegRequest.class, null, value);
    }

}
