/*
 * Holds the body of an inviter-data lookup request as bound by JAXB: a client id, passkey and
 * institution, plus four customer identifiers (customer id, mobile number, account number and
 * national id). The web-service runtime fills it from the incoming SOAP message, and
 * GetInviterDataServiceImpl passes it whole to the handler that answers it. JAXB reads and writes
 * the fields directly, and each property has a plain getter and setter that does no checking.
 */
package com.ixterel.mobee.custinviter.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access, JAXB bypasses the accessors; propOrder fixes the order in which the eight
 * elements are expected and written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "requestId",
    "clientId",
    "passkey",
    "institution",
    "customerId",
    "mobileNumber",
    "accountNumber",
    "nationalId"
})
@XmlRootElement(name = "getInviterDataRequest")
public class GetInviterDataRequest {

    // required marks each element as mandatory in the generated schema, but unmarshalling without
    // schema validation still leaves a missing element as null.
    @XmlElement(required = true)
    protected String requestId;
    @XmlElement(required = true)
    protected String clientId;
    @XmlElement(required = true)
    protected String passkey;
    @XmlElement(required = true)
    protected String institution;
    @XmlElement(required = true)
    protected String customerId;
    @XmlElement(required = true)
    protected String mobileNumber;
    @XmlElement(required = true)
    protected String accountNumber;
    @XmlElement(required = true)
    protected String nationalId;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String value) {
        this.requestId = value;
    }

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

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String value) {
        this.mobileNumber = value;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String value) {
        this.accountNumber = value;
    }

    public String getNationalId() {
        return nationalId;
    }

    public void setNationalId(String value) {
        this.nationalId = value;
    }
}
