/*
 * Declares a JAX-WS SOAP contract with one operation, topUp. Under the BARE parameter style, the
 * request and response beans are the message body elements topUpRequest and topUpResponse, both
 * qualified by NAMESPACE.
 */
package com.ixterel.mobee.topup;

import com.ixterel.mobee.topup.bean.TopUpRequest;
import com.ixterel.mobee.topup.bean.TopUpResponse;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * Pinless top-up service of the mobeewebext server, called through a CXF proxy
 * by MobeePinlessProcessor.
 */
@WebService(targetNamespace = OnlineTopUp.NAMESPACE, name = "OnlineTopUp")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface OnlineTopUp {

	/**
	 * The beans' XmlType annotations reuse this value, so the contract and the beans share one
	 * namespace.
	 */
	String NAMESPACE = "http://topup.mobee.ixterel.com/";

	@WebMethod(operationName = "topUp")
	@WebResult(name = "topUpResponse", targetNamespace = NAMESPACE, partName = "response")
	TopUpResponse topUp(
			@WebParam(name = "topUpRequest", targetNamespace = NAMESPACE, partName = "request")
			TopUpRequest request);
}
