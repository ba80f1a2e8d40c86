/*
 * Stand-in for the CompassPlus FIMI types (TranzWare FIMI schema fimi_types.xsd, JAXB package
 * com.compassplus.schemas.two._1_0.fimi_types), which no public registry serves.
 * Only the members that Mobee's FIMI client (com.ixterel.mobee.fimi.service) and its callers use.
 */
@XmlSchema(namespace = "http://schemas.compassplus.com/two/1.0/fimi_types.xsd", elementFormDefault = XmlNsForm.QUALIFIED)
package com.compassplus.schemas.two._1_0.fimi_types;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
