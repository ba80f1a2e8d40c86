package com.ixterel.mobee.farmer.acct;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FarmerAcctRegRequest complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="FarmerAcctRegRequest">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="clientUserName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="clientPassword" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="uniqueRefID" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="mobileNumber" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="timeStamp" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="nationalId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="firstName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="lastName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="dob" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="externalIp" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FarmerAcctRegRequest", propOrder = {
    "clientUserName",
    "clientPassword",
    "uniqueRefID",
    "mobileNumber",
    "timeStamp",
    "nationalId",
    "firstName",
    "lastName",
    "dob",
    "externalIp"
})
public class FarmerAcctRegRequest {

    // Field access binds these fields directly to XML, so renaming a field changes its element
    // name. Every field must also appear in propOrder, or JAXB rejects the class. The six fields
    // marked required are mandatory in the schema. JAXB does not enforce this when reading a
    // message unless schema validation is on, so these fields can still be null here.
    @XmlElement(required = true)
    protected String clientUserName;
    // Checked together with clientUserName and the caller's remote address. That check resolves
    // the institution id used for the rest of the request.
    @XmlElement(required = true)
    protected String clientPassword;
    // Echoed back as requestRefId in every response. It is stored as the transaction reference of
    // the saved customer record.
    @XmlElement(required = true)
    protected String uniqueRefID;
    // Also the key for the in-progress check: a second request for the same number is refused
    // while an earlier one is still open.
    @XmlElement(required = true)
    protected String mobileNumber;
    // Kept as a plain string. Its format is not checked by this class, only by the endpoint's
    // basic validation.
    @XmlElement(required = true)
    protected String timeStamp;
    @XmlElement(required = true)
    protected String nationalId;
    // Optional elements (minOccurs 0). When one is absent from the message, its field stays null.
    protected String firstName;
    protected String lastName;
    protected String dob;
    // Bound like the other optional fields, but the registration endpoint never reads it. The
    // caller address it uses comes from the HTTP request instead.
    protected String externalIp;

    /**
     * Gets the value of the clientUserName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClientUserName() {
        return clientUserName;
    }

    /**
     * Sets the value of the clientUserName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClientUserName(String value) {
        this.clientUserName = value;
    }

    /**
     * Gets the value of the clientPassword property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClientPassword() {
        return clientPassword;
    }

    /**
     * Sets the value of the clientPassword property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClientPassword(String value) {
        this.clientPassword = value;
    }

    /**
     * Gets the value of the uniqueRefID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUniqueRefID() {
        return uniqueRefID;
    }

    /**
     * Sets the value of the uniqueRefID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUniqueRefID(String value) {
        this.uniqueRefID = value;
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
     * Gets the value of the timeStamp property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTimeStamp() {
        return timeStamp;
    }

    /**
     * Sets the value of the timeStamp property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTimeStamp(String value) {
        this.timeStamp = value;
    }

    /**
     * Gets the value of the nationalId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNationalId() {
        return nationalId;
    }

    /**
     * Sets the value of the nationalId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNationalId(String value) {
        this.nationalId = value;
    }

    /**
     * Gets the value of the firstName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * Sets the value of the firstName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFirstName(String value) {
        this.firstName = value;
    }

    /**
     * Gets the value of the lastName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * Sets the value of the lastName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLastName(String value) {
        this.lastName = value;
    }

    /**
     * Gets the value of the dob property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDob() {
        return dob;
    }

    /**
     * Sets the value of the dob property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDob(String value) {
        this.dob = value;
    }

    /**
     * Gets the value of the externalIp property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExternalIp() {
        return externalIp;
    }

    /**
     * Sets the value of the externalIp property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExternalIp(String value) {
        this.externalIp = value;
    }

}
