package com.ixterel.mobee.topup.bean;

import com.ixterel.mobee.topup.OnlineTopUp;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Top-up outcome: SUCCESS (done), INPROCESS (accepted, still with the telco),
 * FAILED (refused).
 */
@XmlType(name = "status", namespace = OnlineTopUp.NAMESPACE)
@XmlEnum
public enum Status {

	SUCCESS, INPROCESS, FAILED
}
