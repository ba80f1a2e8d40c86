package com.ixterel.mobee.billpay;

import com.ixterel.mobee.billpay.bean.BillPayRequest;
import com.ixterel.mobee.billpay.bean.BillPayResponse;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * Online bill payment service (Pivot Access) of the mobeewebext server, called
 * through a CXF proxy by MobeePivotProcessor.
 */
@WebService(targetNamespace = OnlineBillPay.NAMESPACE, name = "OnlineBillPay")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface OnlineBillPay {

	String NAMESPACE = "http://billpay.mobee.ixterel.com/";

	@WebMethod(operationName = "billPay")
	@WebResult(name = "billPayResponse", targetNamespace = NAMESPACE, partName = "response")
	BillPayResponse billPay(
			@WebParam(name = "billPayRequest", targetNamespace = NAMESPACE, partName = "request")
			BillPayRequest request);
}
