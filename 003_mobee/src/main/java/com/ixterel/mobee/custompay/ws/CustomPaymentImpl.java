/*
 * Accepts a custom payment request, checks its client id and passkey against fixed values, rejects
 * a repeat of a transaction already stored, and stores a new one with its process flag cleared.
 * Every outcome comes back as a response carrying the request id and a CustomPaymentStatus, never
 * as a fault. validateRequest runs first; checkDuplicateTransaction and saveRequestInMobee then
 * run together under a lock on this instance, so another call on the same instance cannot slip
 * between the check and the insert.
 */
package com.ixterel.mobee.custompay.ws;

import com.ixterel.mobee.common.utils.DateUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.persist.entity.MobeeCustomPayments;

import javax.jws.WebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@WebService(serviceName = "CustomPayment", portName = "CustomPayment", targetNamespace = "http://vendor.example/custompayments", wsdlLocation = "custompayments.wsdl", endpointInterface = "com.ixterel.mobee.custompay.ws.CustomPayment")

public class CustomPaymentImpl implements CustomPayment {
	/**
	 * These are the expected credentials that validateRequest compares the request against.
	 */
	private String clientId = "CLIENT_ID_PLACEHOLDER";
	private String passkey = "PASSKEY_PLACEHOLDER";

	private static Logger _log = LoggerFactory.getLogger(CustomPaymentImpl.class);

	@Override
	public CustomPayResponse customPayTransaction(CustomePayRequest request) {
		_log.info("Executing operation customPayTransaction");
		System.out.println(request);
		CustomPayResponse response = new CustomPayResponse();
		// This flag is set only after validation passes, so the MobeeException handler can tell a
		// credential failure (FAILED) from a duplicate (DUPLICATE).
		boolean validated = false;
		try {
			/*
			 * build valid response and return
			 */
			validateRequest(request);// Throwing MobeeException 
			validated = true;
			synchronized(this){
				checkDuplicateTransaction(request);// Throwing Mobee Exception
				saveRequestInMobee(request);// Committing Request
			}
			response.setRequestId(request.getRequestId());
			response.setStatus(com.ixterel.mobee.custompay.ws.CustomPaymentStatus.SUCCESS);
		} 
		catch(MobeeException me){
			response.setRequestId(request.getRequestId());
			response.setStatus(validated ? com.ixterel.mobee.custompay.ws.CustomPaymentStatus.DUPLICATE
					: com.ixterel.mobee.custompay.ws.CustomPaymentStatus.FAILED);
		}
		catch (Exception ex) {
			// Any other error, such as one raised while persisting, is reported as FAILED even
			// after validation has passed.
			ex.printStackTrace();
			_log.info("CustomPayments Transaction Failed ");
			response.setRequestId(request.getRequestId());
			response.setStatus(com.ixterel.mobee.custompay.ws.CustomPaymentStatus.FAILED);
		}
		return response;
	}

	private void validateRequest(CustomePayRequest request) throws MobeeException{
		// Both values must be present and match exactly; a missing one gives "Authentication
		// failed" and a mismatch gives "Invalid credentials", and both end as FAILED.
		if (request.getClientId() != null && request.getPasskey() != null) {
			if ((request.getClientId().equals(clientId)) && (request.getPasskey().equals(passkey))) {
				_log.info("authenticating client is successful");
			} else {
				throw new MobeeException(CustomPaymentStatus.FAILED.name(), "Invalid credentials");
			}

		} else {
			throw new MobeeException(CustomPaymentStatus.FAILED.name(), "Authentication failed");
		}

	}

	private void saveRequestInMobee(CustomePayRequest request) {
		MobeeCustomPayments customPayInstance = new MobeeCustomPayments();
		// The customer id, account number and request id go into detail fields 1 to 3, and the
		// record starts unprocessed with status code 1000.
		customPayInstance.setPaymentDetail1(request.getCustId());
		customPayInstance.setPaymentDetail2(request.getCustAccountNo());
		customPayInstance.setProcess(false);
		customPayInstance.setCreatedOn(DateUtils.getDate());
		customPayInstance.setPaymentDetail3(request.getRequestId());
		customPayInstance.setCreatedBy(request.getClientId());
		customPayInstance.setStatusCode("1000");
		customPayInstance.setStatucDesc("Transaction Recieved");
		AppBeanFactory.getMobeeCustomPaymentsHome().persist(customPayInstance);
	}

	private void checkDuplicateTransaction(CustomePayRequest request)throws MobeeException{
		_log.info(" checking for transaction already recieved by mobee "+ request.getCustAccountNo()+"/"+
				request.getCustId()+"/"+request.getRequestId());
		// The lookup receives the customer id, account number and request id, and a true result is
		// raised as DUPLICATE.
		if(AppConfigDbUtils.isCustomPayTrDuplicate(request.getCustId(), request.getCustAccountNo(), request.getRequestId())
				){
			throw new MobeeException(CustomPaymentStatus.DUPLICATE.name(), " Transaction Already Recieved - "+ request.getCustId());
			
		}

	}
}
