/**
 * Places this package's bound elements in the custompayrequest namespace.
 */
@XmlSchema(namespace = "http://vendor.example/custompayrequest")
package com.ixterel.mobee.custompay.ws;

import javax.xml.bind.annotation.XmlSchema;
