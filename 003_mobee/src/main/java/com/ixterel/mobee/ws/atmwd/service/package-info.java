/**
 * Sets the default XML namespace for this package's JAXB-mapped types and elements.
 */
@XmlSchema(namespace = "http://ws-vendor.example/atmwithdrawrequest")
package com.ixterel.mobee.ws.atmwd.service;

import javax.xml.bind.annotation.XmlSchema;
