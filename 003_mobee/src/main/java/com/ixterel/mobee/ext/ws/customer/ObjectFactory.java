/*
 * Registry that JAXB consults to learn the package's classes when a context is built from the
 * package name.
 */
package com.ixterel.mobee.ext.ws.customer;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Each factory method returns a fresh instance with all fields null. For CustRegRequest, the lists
 * stay null until their getters are first called.
 */
@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public ThirdPartyBenificiary createThirdPartyBenificiary() {
        return new ThirdPartyBenificiary();
    }

    public AirtimeBenificiary createAirtimeBenificiary() {
        return new AirtimeBenificiary();
    }

    public Account createAccount() {
        return new Account();
    }

    public CustRegResponse createCustRegResponse() {
        return new CustRegResponse();
    }

    public CustRegRequest createCustRegRequest() {
        return new CustRegRequest();
    }

    public BillPayment createBillPayment() {
        return new BillPayment();
    }

    public LinkedAccount createLinkedAccount() {
        return new LinkedAccount();
    }

}
