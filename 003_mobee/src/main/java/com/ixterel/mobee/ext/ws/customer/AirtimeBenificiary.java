/*
 * JAXB value holder for one airtime beneficiary, marshalled as the XML type airtimeBenificiary. It
 * holds three text elements in the propOrder sequence.
 */
package com.ixterel.mobee.ext.ws.customer;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "airtimeBenificiary", propOrder = {
    "telco",
    "mobileNumber",
    "shortName"
})
public class AirtimeBenificiary {

    // Every field is mapped by field access and marked required. The setters still accept null
    // without complaint.
    @XmlElement(required = true)
    protected String telco;
    @XmlElement(required = true)
    protected String mobileNumber;
    @XmlElement(required = true)
    protected String shortName;

    public String getTelco() {
        return telco;
    }

    public void setTelco(String value) {
        this.telco = value;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String value) {
        this.mobileNumber = value;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String value) {
        this.shortName = value;
    }

}
