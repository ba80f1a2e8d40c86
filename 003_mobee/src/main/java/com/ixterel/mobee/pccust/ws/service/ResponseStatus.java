/*
 * Status values of the XML type responseStatus. JAXB maps each value to its constant's name.
 */
package com.ixterel.mobee.pccust.ws.service;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for responseStatus.
 * 
 */
@XmlType(name = "responseStatus")
@XmlEnum
public enum ResponseStatus
{

	SUCCESS, FAILED, INVALID_REQ_DETAILS, INVALID_CLIENT;

}
