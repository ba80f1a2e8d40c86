/*
 * Serves the inviter-data SOAP operation by building a fresh handler for each call and returning
 * whatever response that handler produces.
 */
package com.ixterel.mobee.custinviter.ws;

import com.ixterel.mobee.ws.generic.handlers.MobeeCustInviterDataHandler;

import javax.jws.WebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@WebService(
		serviceName = "GetInviterDataService",
		portName = "GetInviterDataService", 
		targetNamespace = "http://vendor.example/mobeeInviterDataService",
		wsdlLocation = "mobeeInviterData.wsdl", 
		endpointInterface = "com.ixterel.mobee.custinviter.ws.GetInviterDataService")

public class GetInviterDataServiceImpl implements GetInviterDataService {

	private final static Logger _log = LoggerFactory.getLogger(GetInviterDataServiceImpl.class);

    @Override
    public GetInviterDataResponse custInviterWsdl(GetInviterDataRequest request) {
        _log.info("Executing operation custInviterWsdl");
        GetInviterDataResponse _return = null;
        try {
        	// No handler state carries over between calls, because each call creates its own
        	// handler.
        	MobeeCustInviterDataHandler handler = new MobeeCustInviterDataHandler();
            _return = handler.getInviterDataByAcctByMobile(request);
         
        } catch (Exception ex) {
        	// Any failure from the handler is printed and rethrown unchecked, so the caller gets
        	// an error from the web-service runtime instead of a response object.
        	ex.printStackTrace();
            throw new RuntimeException(ex);
        }
        return _return;
    }

}
