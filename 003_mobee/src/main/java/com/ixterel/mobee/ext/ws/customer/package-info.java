/**
 * Sets the default XML namespace for every mapped type in this package.
 */
@XmlSchema(namespace = "http://customer.ws.example/")
package com.ixterel.mobee.ext.ws.customer;

import javax.xml.bind.annotation.XmlSchema;
