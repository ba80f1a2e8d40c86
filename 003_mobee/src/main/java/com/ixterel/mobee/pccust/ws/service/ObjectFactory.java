package com.ixterel.mobee.pccust.ws.service;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.ixterel.mobee.pccust.ws.service package.
 * 
 */
@XmlRegistry
public class ObjectFactory
{

	private final static QName _PcCustResponse_QNAME = new QName("http://pccust.activation.mobee.ixterel.com/", "pcCustResponse");
	private final static QName _PcCustRequest_QNAME = new QName("http://pccust.activation.mobee.ixterel.com/", "pcCustRequest");

	public ObjectFactory()
	{
	}

	/**
	 * Create a new instance of the generated class.
	 */
	public PcCustRequest createPcCustRequest()
	{
		return new PcCustRequest();
	}

	/**
	 * Create a new instance of the generated class.
	 */
	public PcCustResponse createPcCustResponse()
	{
		return new PcCustResponse();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link PcCustResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://pccust.activation.mobee.ixterel.com/", name = "pcCustResponse")
	public JAXBElement<PcCustResponse> createPcCustResponse(PcCustResponse value)
	{
		// A null scope declares a global element, so it may be the document root.
		return new JAXBElement<PcCustResponse>(_PcCustResponse_QNAME, PcCustResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link PcCustRequest }{@code >}
	 */
	@XmlElementDecl(namespace = "http://pccust.activation.mobee.ixterel.com/", name = "pcCustRequest")
	public JAXBElement<PcCustRequest> createPcCustRequest(PcCustRequest value)
	{
		return new JAXBElement<PcCustRequest>(_PcCustRequest_QNAME, PcCustRequest.class, null, value);
	}

}
