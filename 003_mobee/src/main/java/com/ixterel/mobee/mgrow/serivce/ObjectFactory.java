/*
 * Registers with JAXB how the six message elements of this namespace map to their classes. The
 * plain create methods return empty beans for the unmarshaller to fill. The XmlElementDecl methods
 * give each class a root element name, since these types carry only XmlType and no XmlRootElement.
 * The names declared here are the same ones MGrowRegService uses in its WebParam and WebResult
 * annotations. Adding an operation therefore means adding both a bean factory and an element
 * declaration.
 */
package com.ixterel.mobee.mgrow.serivce;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * Each QName pairs the shared namespace with one element name. The create methods below attach
     * it to the values they wrap, so the serialized tag comes from here.
     */
    private final static QName _UpdateResponse_QNAME = new QName("http://mobeegrow.mobee.ixterel.com/", "UpdateResponse");
    private final static QName _RegistrationResponse_QNAME = new QName("http://mobeegrow.mobee.ixterel.com/", "RegistrationResponse");
    private final static QName _AddSubTraderResponse_QNAME = new QName("http://mobeegrow.mobee.ixterel.com/", "AddSubTraderResponse");
    private final static QName _AddSubTraderRequest_QNAME = new QName("http://mobeegrow.mobee.ixterel.com/", "AddSubTraderRequest");
    private final static QName _UpdateRequest_QNAME = new QName("http://mobeegrow.mobee.ixterel.com/", "UpdateRequest");
    private final static QName _RegistrationRequest_QNAME = new QName("http://mobeegrow.mobee.ixterel.com/", "RegistrationRequest");

    /**
     * Returns a fresh, all-null instance. JAXB calls these while unmarshalling, and the fields
     * stay null until the XML fills them.
     */
    public RegistrationReq createRegistrationReq() {
        return new RegistrationReq();
    }

    public UpdateReq createUpdateReq() {
        return new UpdateReq();
    }

    public AddSubTraderReq createAddSubTraderReq() {
        return new AddSubTraderReq();
    }

    public AddSubTraderResp createAddSubTraderResp() {
        return new AddSubTraderResp();
    }

    public RegistrationResp createRegistrationResp() {
        return new RegistrationResp();
    }

    public UpdateResp createUpdateResp() {
        return new UpdateResp();
    }

    /**
     * The declared namespace and name must equal the QName used inside the method, or marshalling
     * and unmarshalling disagree on the tag.
     */
    @XmlElementDecl(namespace = "http://mobeegrow.mobee.ixterel.com/", name = "UpdateResponse")
    public JAXBElement<UpdateResp> createUpdateResponse(UpdateResp value) {
        // The null scope makes this a global element, usable as a message body anywhere rather
        // than only inside a particular parent type.
        return new JAXBElement<UpdateResp>(_UpdateResponse_QNAME, UpdateResp.class, null, value);
    }

    @XmlElementDecl(namespace = "http://mobeegrow.mobee.ixterel.com/", name = "RegistrationResponse")
    public JAXBElement<RegistrationResp> createRegistrationResponse(RegistrationResp value) {
        return new JAXBElement<RegistrationResp>(_RegistrationResponse_QNAME, RegistrationResp.class, null, value);
    }

    @XmlElementDecl(namespace = "http://mobeegrow.mobee.ixterel.com/", name = "AddSubTraderResponse")
    public JAXBElement<AddSubTraderResp> createAddSubTraderResponse(AddSubTraderResp value) {
        return new JAXBElement<AddSubTraderResp>(_AddSubTraderResponse_QNAME, AddSubTraderResp.class, null, value);
    }

    @XmlElementDecl(namespace = "http://mobeegrow.mobee.ixterel.com/", name = "AddSubTraderRequest")
    public JAXBElement<AddSubTraderReq> createAddSubTraderRequest(AddSubTraderReq value) {
        return new JAXBElement<AddSubTraderReq>(_AddSubTraderRequest_QNAME, AddSubTraderReq.class, null, value);
    }

    @XmlElementDecl(namespace = "http://mobeegrow.mobee.ixterel.com/", name = "UpdateRequest")
    public JAXBElement<UpdateReq> createUpdateRequest(UpdateReq value) {
        return new JAXBElement<UpdateReq>(_UpdateRequest_QNAME, UpdateReq.class, null, value);
    }

    @XmlElementDecl(namespace = "http://mobeegrow.mobee.ixterel.com/", name = "RegistrationRequest")
    public JAXBElement<RegistrationReq> createRegistrationRequest(RegistrationReq value) {
        return new JAXBElement<RegistrationReq>(_RegistrationRequest_QNAME, RegistrationReq.class, null, value);
    }

}
