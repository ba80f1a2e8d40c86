/**
 * Binds every type in this package to the namespace used by ObjectFactory's QNames.
 */
@XmlSchema(namespace = "http://pccust.activation.mobee.ixterel.com/")
package com.ixterel.mobee.pccust.ws.service;

import javax.xml.bind.annotation.XmlSchema;
