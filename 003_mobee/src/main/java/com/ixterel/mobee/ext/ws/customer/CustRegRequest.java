/*
 * Root XML element for a customer registration request. It carries caller credentials, the
 * customer's identity and contact details, and five lists of nested entries (Account,
 * LinkedAccount, BillPayment, AirtimeBenificiary, ThirdPartyBenificiary). The scalar fields have
 * plain getters and setters. The lists have no setters: each getter creates its list on first use
 * and returns the live list, so callers fill a request by adding to what the getter returns.
 * Because JAXB uses field access, unmarshalling fills the fields directly without going through
 * these getters.
 */
package com.ixterel.mobee.ext.ws.customer;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An empty type name makes this an anonymous XML type, so it appears only through the
 * CustRegRequest root element. The propOrder fixes the wire order of all sixteen children.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "clientId",
    "passkey",
    "institution",
    "customerId",
    "firstName",
    "prefMobile",
    "notifyType",
    "emailId",
    "nationalId",
    "isoCountryCode",
    "telco",
    "accounts",
    "linkedAccounts",
    "billPayments",
    "airtimeBenificiarys",
    "thirdPartyBenificiarys"
})
@XmlRootElement(name = "CustRegRequest")
public class CustRegRequest {

    // The credential and identity strings are marked required only in the mapping. The setters
    // take null freely.
    @XmlElement(required = true)
    protected String clientId;
    @XmlElement(required = true)
    protected String passkey;
    @XmlElement(required = true)
    protected String institution;
    @XmlElement(required = true)
    protected String customerId;
    @XmlElement(required = true)
    protected String firstName;
    @XmlElement(required = true)
    protected String prefMobile;
    @XmlElement(required = true)
    protected String notifyType;
    @XmlElement(required = true)
    protected String emailId;
    @XmlElement(required = true)
    protected String nationalId;
    @XmlElement(required = true)
    protected String isoCountryCode;
    @XmlElement(required = true)
    protected String telco;
    // Of the five lists, only accounts is marked required. Each item in a list is written as one
    // repeated element named after the field, with no wrapper: two accounts give two sibling
    // accounts elements.
    @XmlElement(required = true)
    protected List<Account> accounts;
    // These four lists have no annotation, so they are optional and default to elements named
    // after their fields.
    protected List<LinkedAccount> linkedAccounts;
    protected List<BillPayment> billPayments;
    protected List<AirtimeBenificiary> airtimeBenificiarys;
    protected List<ThirdPartyBenificiary> thirdPartyBenificiarys;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String value) {
        this.clientId = value;
    }

    public String getPasskey() {
        return passkey;
    }

    public void setPasskey(String value) {
        this.passkey = value;
    }

    public String getInstitution() {
        return institution;
    }

    public void setInstitution(String value) {
        this.institution = value;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String value) {
        this.customerId = value;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String value) {
        this.firstName = value;
    }

    public String getPrefMobile() {
        return prefMobile;
    }

    public void setPrefMobile(String value) {
        this.prefMobile = value;
    }

    public String getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(String value) {
        this.notifyType = value;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String value) {
        this.emailId = value;
    }

    public String getNationalId() {
        return nationalId;
    }

    public void setNationalId(String value) {
        this.nationalId = value;
    }

    public String getIsoCountryCode() {
        return isoCountryCode;
    }

    public void setIsoCountryCode(String value) {
        this.isoCountryCode = value;
    }

    public String getTelco() {
        return telco;
    }

    public void setTelco(String value) {
        this.telco = value;
    }

    // Lazy creation means this never returns null. Even a read-only call leaves an empty list in
    // the field. Changes to the returned list go straight into the request, since no copy is made.
    public List<Account> getAccounts() {
        if (accounts == null) {
            accounts = new ArrayList<Account>();
        }
        return this.accounts;
    }

    // Same lazy pattern as getAccounts, applied to the optional linked accounts.
    public List<LinkedAccount> getLinkedAccounts() {
        if (linkedAccounts == null) {
            linkedAccounts = new ArrayList<LinkedAccount>();
        }
        return this.linkedAccounts;
    }

    public List<BillPayment> getBillPayments() {
        if (billPayments == null) {
            billPayments = new ArrayList<BillPayment>();
        }
        return this.billPayments;
    }

    public List<AirtimeBenificiary> getAirtimeBenificiarys() {
        if (airtimeBenificiarys == null) {
            airtimeBenificiarys = new ArrayList<AirtimeBenificiary>();
        }
        return this.airtimeBenificiarys;
    }

    // Same lazy pattern. An empty list marshals to no elements, just as a null field would.
    public List<ThirdPartyBenificiary> getThirdPartyBenificiarys() {
        if (thirdPartyBenificiarys == null) {
            thirdPartyBenificiarys = new ArrayList<ThirdPartyBenificiary>();
        }
        return this.thirdPartyBenificiarys;
    }

}
