/*
 * JAXB enum for the request's msisdnType element; PREPAID is its only constant.
 */
package com.ixterel.mobee.topup.bean;

import com.ixterel.mobee.topup.OnlineTopUp;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "msisdnType", namespace = OnlineTopUp.NAMESPACE)
@XmlEnum
public enum MsisdnType {

	PREPAID
}
