/*
 * Serves one SOAP operation that either renames or deletes a PC customer record, which it finds by
 * card number and mobile number. pcCustAct logs the request with the card number masked. It then
 * runs validateRequest, which checks credentials, mandatory fields and the mobile-number pattern.
 * After that it calls handlePcCustRequest while holding this handler's monitor. UPDATE replaces
 * the first name only while it still equals the CUSTOMER placeholder. DELETE copies the customer
 * into a deleted-record entity, then removes its cards and finally the customer. Any exception
 * from validation or handling is turned into a single INVALID_REQ_DETAILS response.
 */
package com.ixterel.mobee.pccust.ws.service;

import com.ixterel.mobee.common.utils.DateUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.RegexConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.ext.ws.customer.CustRegRespCode;
import com.ixterel.mobee.persist.entity.MobeePc;
import com.ixterel.mobee.persist.entity.MobeePcCustomer;
import com.ixterel.mobee.persist.entity.MobeePcDeleted;
import com.ixterel.mobee.utils.MobeeCoreUtils;

import javax.jws.WebMethod;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The BARE parameter style makes the PcCustRequest the entire SOAP body, with no wrapper element
 * around it.
 */
@WebService(serviceName = "PcCustActService")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public class PcCustRegHandler
{

	/**
	 * Writes to a shared logger named SOAP_LOG rather than to a per-class logger.
	 */
	private static Logger _log = LoggerFactory.getLogger("SOAP_LOG");

	@WebMethod
	@WebResult(name = "pcCustResponse", targetNamespace = "http://pccust.activation.mobee.ixterel.com/", partName = "paybillSearchResp")
	public PcCustResponse pcCustAct(PcCustRequest custRequest)
	{
		_log.info("PcCustomer Activation Req :" + MobeeCoreUtils.maskCardNumber(custRequest.getCardNumber()) + "/" + custRequest.getClientId());
		PcCustResponse response = new PcCustResponse();
		try
		{
			validateRequest(custRequest);
			// Validation runs outside the lock, while lookups and writes for concurrent calls on
			// this same instance run one at a time.
			synchronized (this)
			{
				// On success, the handler's own response, which echoes requestId and mobileNumber,
				// replaces the empty one created above.
				response = handlePcCustRequest(custRequest);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Every failure ends here with the same code and text: bad credentials, missing
			// fields, an unknown service or a persistence error. The specific code carried by the
			// MobeeException is dropped, and requestId and mobileNumber stay unset.
			response.setResponseCode(ResponseStatus.INVALID_REQ_DETAILS);
			response.setResponseDesc("Invalid Card Details");
		}
		return response;
	}

	/**
	 * Returns a filled response for handled outcomes, including the not-found and already-updated
	 * cases, and throws MobeeException for anything else.
	 */
	private PcCustResponse handlePcCustRequest(PcCustRequest custRequest) throws MobeeException
	{
		PcCustResponse response = new PcCustResponse();
		response.setMobileNumber(custRequest.getMobileNumber());
		response.setRequestId(custRequest.getRequestId());
		try
		{
			// The lookup runs before the service switch, so both branches work on the same record.
			MobeePcCustomer pcCustomer = AppBeanFactory.getMobeePcCustomerGenericHome().getMobeePcCustomerByCardAndMobile(custRequest.getCardNumber(),
					custRequest.getMobileNumber());
			// A null service fails both equals checks and falls into the invalid-service branch.
			if (Servcie.UPDATE.equals(custRequest.getService()))
			{
				if (pcCustomer == null)
				{
					response.setResponseCode(ResponseStatus.INVALID_REQ_DETAILS);
					response.setResponseDesc("Record Not Found with Details");
					return response;
				}
				// only customers still carrying the placeholder name get updated
				if (!Constants.EndUserType.CUSTOMER.name().equalsIgnoreCase(pcCustomer.getFirstName()))
				{
					// For example, a stored first name of "customer" matches case-insensitively
					// and goes on to the update, while any real name gets FAILED here.
					response.setResponseCode(ResponseStatus.FAILED);
					response.setResponseDesc("Customer details are up to date");
					return response;
				}
				// A null custName leaves the record unchanged but still reports SUCCESS, because
				// merge runs only when a name is supplied.
				if (custRequest.getCustName() != null)
				{
					pcCustomer.setFirstName(custRequest.getCustName());
					AppBeanFactory.getMobeePcCustomerHome().merge(pcCustomer);
				}
				
				response.setResponseCode(ResponseStatus.SUCCESS);
				response.setResponseDesc("SuccessFully Updated");
				_log.info("SuccessFully Updated :" + MobeeCoreUtils.maskCardNumber(custRequest.getCardNumber()));

			}
			else if (Servcie.DELETE.equals(custRequest.getService()))
			{
				_log.info("Moving customer date to MobeePcDeleted");
				// The deleted-record row is persisted before any removal, so the card number,
				// preferred mobile, national id and requesting client stay on record. cardName
				// also receives the card number.
				MobeePcDeleted pcDeleted = new MobeePcDeleted();
				pcDeleted.setCardName(pcCustomer.getCardNo());
				pcDeleted.setCardNumber(pcCustomer.getCardNo());
				pcDeleted.setCardType("PC");
				pcDeleted.setDeletedBy(custRequest.getClientId());
				pcDeleted.setDeletedOn(DateUtils.getDate());
				pcDeleted.setNatId(custRequest.getNationalId());
				pcDeleted.setPrefMobile(pcCustomer.getPrefMobile());
				pcDeleted.setReason("Deleted By Client");		
				AppBeanFactory.getMobeePcDeletedHome().persist(pcDeleted);
				
				_log.info("Deleting customer date to MobeePc");
				// Each linked card is removed by its id before the customer row itself is removed.
				for(MobeePc mobeepc:pcCustomer.getMobeePcCards())
				{
					AppBeanFactory.getMobeePcCustomerGenericHome().removePcCard(mobeepc.getId());
				}
				AppBeanFactory.getMobeePcCustomerGenericHome().removePcCust(pcCustomer.getId());
				response.setResponseCode(ResponseStatus.SUCCESS);
				response.setResponseDesc("SuccessFully Deleted");
				_log.info("Successfully Deleted Customer");
			}
			else
			{
				_log.info("No Service Found With :" + custRequest.getService());
				throw new MobeeException("Invalid Service");
			}

		}
		catch (Exception e)
		{
			// Any error in either branch, including the invalid-service exception, is replaced by
			// a MobeeException with the message "Failed".
			e.printStackTrace();
			throw new MobeeException("Failed");
		}

		return response;

	}

	/**
	 * Checks run in a fixed order, and the first failure throws: credentials, then non-null card
	 * and mobile numbers, then a non-null, non-empty transaction reference, then the mobile-number
	 * pattern. cardNumber is only checked for null, so an empty string passes here.
	 */
	private void validateRequest(PcCustRequest custRequest) throws MobeeException
	{
		authenticateClient(custRequest);
		if (custRequest.getCardNumber() == null || custRequest.getMobileNumber() == null)
		{
			throw new MobeeException(CustRegRespCode.INVALID_DETAILS.name(), "cardNumber and mobile are Mandatory");
		}
			if(custRequest.getTransactionRefNum() == null || custRequest.getTransactionRefNum().isEmpty())
			{
				throw new MobeeException(ResponseStatus.INVALID_REQ_DETAILS.name(), "Transaction Ref Number is Mandatory");
			}
		validateInputDetailsWithRegex(custRequest);
		_log.info("validating custRequest is completed successfully");
	}

	/**
	 * Both values must be present and must match the expected literals exactly; the comparison is
	 * case-sensitive.
	 */
	private void authenticateClient(PcCustRequest custRequest) throws MobeeException
	{
		if (custRequest.getClientId() == null || custRequest.getPasskey() == null)
		{
			throw new MobeeException(ResponseStatus.INVALID_CLIENT.name(), "Authentication failed");
		}
		if (!custRequest.getClientId().equals("<CLIENT_ID>") || !custRequest.getPasskey().equals("<PASSKEY>"))
		{
			throw new MobeeException(ResponseStatus.INVALID_CLIENT.name(), "Invalid credentials");
		}
		_log.info("authenticating client is successful");
	}

	/**
	 * Only the mobile number is pattern-checked, and the return value of isValid is not used. A
	 * MobeeException from it is re-thrown with INVALID_REQ_DETAILS as its code and the original
	 * message.
	 */
	private void validateInputDetailsWithRegex(PcCustRequest custRequest) throws MobeeException
	{

		try
		{
			RegexConstants.isValid(custRequest.getMobileNumber(), RegexConstants.PHONENUMBER);
		}
		
		catch (MobeeException me)
		{
			me.printStackTrace();
			throw new MobeeException(ResponseStatus.INVALID_REQ_DETAILS.name(), me.getMessage());
		}

	}

}
