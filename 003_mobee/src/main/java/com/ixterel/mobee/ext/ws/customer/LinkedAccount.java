/*
 * JAXB value holder for one linked account, marshalled as the XML type linkedAccount. It holds
 * account number, type, short name, account name and an optional card type.
 */
package com.ixterel.mobee.ext.ws.customer;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The element here is named accountNumber, whereas Account uses acctNumber. The two types are not
 * interchangeable on the wire.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "linkedAccount", propOrder = {
    "accountNumber",
    "acctType",
    "shortName",
    "acctName",
    "cardType"
})
public class LinkedAccount {

    @XmlElement(required = true)
    protected String accountNumber;
    @XmlElement(required = true)
    protected String acctType;
    @XmlElement(required = true)
    protected String shortName;
    @XmlElement(required = true)
    protected String acctName;
    // cardType is the only field in this type not marked required. It may be left null and is then
    // simply omitted.
    protected String cardType;

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String value) {
        this.accountNumber = value;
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

    public String getAcctName() {
        return acctName;
    }

    public void setAcctName(String value) {
        this.acctName = value;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String value) {
        this.cardType = value;
    }

}
