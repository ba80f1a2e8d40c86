package com.ixterel.mobee.mgrow.serivce;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request body for the add-sub-trader operation. With FIELD access, JAXB reads and writes the
 * fields directly, so the getters and setters are for application code only. Each entry in
 * propOrder must name a field exactly. Renaming a field changes its XML element name and the order
 * on the wire.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addSubTraderReq", propOrder = {"clientId", "passkey", "requestId", "timestamp", "accountNumber", "mobileNumber", "userName", "custId", "natId","userType"})
public class AddSubTraderReq {

    // required=true shapes the generated schema but does not by itself reject a missing element
    // when unmarshalling, so any of these fields may arrive null.
    @XmlElement(required = true)
    protected String clientId;
    // Checked together with clientId and the caller's remote address to resolve the institution id
    // used for every lookup that follows.
    @XmlElement(required = true)
    protected String passkey;
    // Echoed back unchanged in the response so the caller can match replies to requests.
    @XmlElement(required = true)
    protected String requestId;
    // Passed to WsChannelUtils.validateBasicParams together with requestId and mobileNumber before
    // any lookup is made.
    @XmlElement(required = true)
    protected String timestamp;
    // Identifies the existing agent, together with the institution id. If no agent matches, the
    // reply is INVALID_REQ_DETAILS with "Trader Deatils Not Found".
    @XmlElement(required = true)
    protected String accountNumber;
    @XmlElement(required = true)
    protected String mobileNumber;
    // Copied onto the new sub-trader as its account name.
    @XmlElement(required = true)
    protected String userName;
    @XmlElement(required = true)
    protected String custId;
    // Present only in this request, not in RegistrationReq. It is copied onto the new sub-trader
    // bean.
    @XmlElement(required = true)
    protected String natId;
    // The service accepts only TRADER here. DEALER or a null value yields FAILED with "Invalid
    // UserType".
    @XmlElement(required = true)
    protected UserType userType;

    /**
     * Gets the value of the clientId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClientId() {
        return clientId;
    }

    /**
     * Sets the value of the clientId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClientId(String value) {
        this.clientId = value;
    }

    /**
     * Gets the value of the passkey property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPasskey() {
        return passkey;
    }

    /**
     * Sets the value of the passkey property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPasskey(String value) {
        this.passkey = value;
    }

    /**
     * Gets the value of the requestId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRequestId() {
        return requestId;
    }

    /**
     * Sets the value of the requestId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRequestId(String value) {
        this.requestId = value;
    }

    /**
     * Gets the value of the timestamp property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Sets the value of the timestamp property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTimestamp(String value) {
        this.timestamp = value;
    }

    /**
     * Gets the value of the accountNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * Sets the value of the accountNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAccountNumber(String value) {
        this.accountNumber = value;
    }

    /**
     * Gets the value of the mobileNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMobileNumber() {
        return mobileNumber;
    }

    /**
     * Sets the value of the mobileNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMobileNumber(String value) {
        this.mobileNumber = value;
    }

    /**
     * Gets the value of the userName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUserName() {
        return userName;
    }

    /**
     * Sets the value of the userName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUserName(String value) {
        this.userName = value;
    }

    /**
     * Gets the value of the custId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCustId() {
        return custId;
    }

    /**
     * Sets the value of the custId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCustId(String value) {
        this.custId = value;
    }

    /**
     * Gets the value of the natId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNatId() {
        return natId;
    }

    /**
     * Sets the value of the natId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNatId(String value) {
        this.natId = value;
    }

    /**
     * Gets the value of the userType property.
     * 
     * @return
     *     possible object is
     *     {@link UserType }
     *     
     */
    public UserType getUserType() {
        return userType;
    }

    /**
     * Sets the value of the userType property.
     * 
     * @param value
     *     allowed object is
     *     {@link UserType }
     *     
     */
    public void setUserType(UserType value) {
        this.userType = value;
    }

}
