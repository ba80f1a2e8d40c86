/*
 * Reply to a registration request, pairing an outcome code with descriptive text.
 */
package com.ixterel.mobee.ext.ws.customer;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * There is no root element annotation, so marshalling this on its own needs a JAXBElement wrapper
 * or an enclosing element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustRegResponse", propOrder = {
    "responseCode",
    "responseDesc"
})
public class CustRegResponse {

    // The enum is marshalled as its XmlEnumValue text, so ALREADY_REGISTERED is written as
    // ALREADY-REGISTERED.
    @XmlElement(required = true)
    protected CustRegRespCode responseCode;
    @XmlElement(required = true)
    protected String responseDesc;

    public CustRegRespCode getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(CustRegRespCode value) {
        this.responseCode = value;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public void setResponseDesc(String value) {
        this.responseDesc = value;
    }
}
