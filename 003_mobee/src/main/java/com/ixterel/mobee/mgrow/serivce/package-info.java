/**
 * Binds every type in this package to one XML namespace for its element names.
 */
@XmlSchema(namespace = "http://mobeegrow.mobee.ixterel.com/")
package com.ixterel.mobee.mgrow.serivce;

import javax.xml.bind.annotation.XmlSchema;
