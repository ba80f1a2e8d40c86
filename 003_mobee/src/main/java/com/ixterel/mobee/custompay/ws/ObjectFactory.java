package com.ixterel.mobee.custompay.ws;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * CustomPayment's XmlSeeAlso lists this registry, which is how the JAXB context learns the request
 * and response classes.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.ixterel.mobee.custompay.ws
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link CustomePayRequest }
     * 
     */
    public CustomePayRequest createCustomePayRequest() {
        return new CustomePayRequest();
    }

    /**
     * Create an instance of {@link CustomPayResponse }
     * 
     */
    public CustomPayResponse createCustomPayResponse() {
        return new CustomPayResponse();
    }

}
