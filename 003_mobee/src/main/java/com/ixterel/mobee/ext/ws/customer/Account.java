/*
 * JAXB value holder for one account in a registration request, marshalled as the XML type named
 * account. All six text fields are read and written directly by JAXB, and the setters store any
 * value as given, including null, with no checks.
 */
package com.ixterel.mobee.ext.ws.customer;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB bypasses the getters and setters, so logic added to them would not run
 * while marshalling or unmarshalling. The propOrder sets the order of the child elements on the
 * wire.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "account", propOrder = {
    "acctNumber",
    "acctType",
    "shortName",
    "crncyCode",
    "branch",
    "productCode"
})
public class Account {

    // Required only marks the element as mandatory in the mapping and schema; nothing here rejects
    // null.
    @XmlElement(required = true)
    protected String acctNumber;
    @XmlElement(required = true)
    protected String acctType;
    @XmlElement(required = true)
    protected String shortName;
    @XmlElement(required = true)
    protected String crncyCode;
    @XmlElement(required = true)
    protected String branch;
    @XmlElement(required = true)
    protected String productCode;

    public String getAcctNumber() {
        return acctNumber;
    }

    public void setAcctNumber(String value) {
        this.acctNumber = value;
    }

    public String getAcctType() {
        return acctType;
    }

    public void setAcctType(String value) {
        this.acctType = value;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String value) {
        this.shortName = value;
    }

    public String getCrncyCode() {
        return crncyCode;
    }

    public void setCrncyCode(String value) {
        this.crncyCode = value;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String value) {
        this.branch = value;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String value) {
        this.productCode = value;
    }

}
