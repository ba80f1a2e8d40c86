/*
 * Carries the answer to an inviter-data lookup as bound by JAXB: a request id, an
 * InviteCustRespCode outcome with a text description, and two optional inviter fields for account
 * and mobile number. The handler called from GetInviterDataServiceImpl builds it, and JAXB
 * marshals it into the getInviterDataResponse element with its children in propOrder sequence.
 */
package com.ixterel.mobee.custinviter.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "requestId",
    "responseCode",
    "responseDesc",
    "inviterAccount",
    "inviterMobileNumber"
})
@XmlRootElement(name = "getInviterDataResponse")
public class GetInviterDataResponse {

    @XmlElement(required = true)
    protected String requestId;
    @XmlElement(required = true)
    protected InviteCustRespCode responseCode;
    @XmlElement(required = true)
    protected String responseDesc;
    // These two fields have no required flag, so they may stay null, and JAXB leaves a null
    // element out of the output.
    protected String inviterAccount;
    protected String inviterMobileNumber;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String value) {
        this.requestId = value;
    }

    public InviteCustRespCode getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(InviteCustRespCode value) {
        this.responseCode = value;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public void setResponseDesc(String value) {
        this.responseDesc = value;
    }

    public String getInviterAccount() {
        return inviterAccount;
    }

    public void setInviterAccount(String value) {
        this.inviterAccount = value;
    }

    public String getInviterMobileNumber() {
        return inviterMobileNumber;
    }

    public void setInviterMobileNumber(String value) {
        this.inviterMobileNumber = value;
    }
}
