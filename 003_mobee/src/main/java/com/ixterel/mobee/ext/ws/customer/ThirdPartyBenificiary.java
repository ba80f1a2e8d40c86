/*
 * JAXB value holder for a third-party beneficiary, marshalled as the XML type
 * thirdPartyBenificiary. It holds an account number and a short name.
 */
package com.ixterel.mobee.ext.ws.customer;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access and propOrder put the account number before the short name. The required markings
 * do not stop the setters from storing null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "thirdPartyBenificiary", propOrder = {
    "accountNumber",
    "shortName"
})
public class ThirdPartyBenificiary {

    @XmlElement(required = true)
    protected String accountNumber;
    @XmlElement(required = true)
    protected String shortName;

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String value) {
        this.accountNumber = value;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String value) {
        this.shortName = value;
    }

}
