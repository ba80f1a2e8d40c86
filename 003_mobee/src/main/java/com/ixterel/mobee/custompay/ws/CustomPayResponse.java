package com.ixterel.mobee.custompay.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "requestId",
    "status"
})
@XmlRootElement(name = "customPayResponse")
public class CustomPayResponse {

    // This echoes the incoming requestId on every outcome, including FAILED and DUPLICATE.
    @XmlElement(required = true)
    protected String requestId;
    // Statuses are written as the enum constant names: SUCCESS, FAILED or DUPLICATE.
    @XmlElement(required = true)
    protected CustomPaymentStatus status;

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
     * Gets the value of the status property.
     * 
     * @return
     *     possible object is
     *     {@link CustomPaymentStatus }
     *     
     */
    public CustomPaymentStatus getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     * 
     * @param value
     *     allowed object is
     *     {@link CustomPaymentStatus }
     *     
     */
    public void setStatus(CustomPaymentStatus value) {
        this.status = value;
    }

}
