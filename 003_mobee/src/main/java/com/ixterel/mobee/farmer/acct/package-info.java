/**
 * Sets the default XML namespace for this package's JAXB bindings.
 */
@XmlSchema(namespace = "http://farmer.bank.example/")
package com.ixterel.mobee.farmer.acct;

import javax.xml.bind.annotation.XmlSchema;
