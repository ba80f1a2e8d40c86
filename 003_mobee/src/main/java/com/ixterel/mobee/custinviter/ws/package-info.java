/**
 * Puts every bound element of this package in the request namespace.
 */
@XmlSchema(namespace = "http://vendor.example/mobeeInviterDataRequest")
package com.ixterel.mobee.custinviter.ws;

import javax.xml.bind.annotation.XmlSchema;
