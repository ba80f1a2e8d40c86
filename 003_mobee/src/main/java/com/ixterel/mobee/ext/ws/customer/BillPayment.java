/*
 * JAXB value holder for one bill payment entry, marshalled as the XML type billPayment. It holds
 * two account numbers and a short name as plain text elements.
 */
package com.ixterel.mobee.ext.ws.customer;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "billPayment", propOrder = {
    "billerAccountNumber",
    "utilityAccountNumber",
    "shortName"
})
public class BillPayment {

    // Marking the fields required affects only the mapping. The setters store whatever they are
    // given, and the propOrder fixes the element order as biller, then utility, then short name.
    @XmlElement(required = true)
    protected String billerAccountNumber;
    @XmlElement(required = true)
    protected String utilityAccountNumber;
    @XmlElement(required = true)
    protected String shortName;

    public String getBillerAccountNumber() {
        return billerAccountNumber;
    }

    public void setBillerAccountNumber(String value) {
        this.billerAccountNumber = value;
    }

    public String getUtilityAccountNumber() {
        return utilityAccountNumber;
    }

    public void setUtilityAccountNumber(String value) {
        this.utilityAccountNumber = value;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String value) {
        this.shortName = value;
    }

}
