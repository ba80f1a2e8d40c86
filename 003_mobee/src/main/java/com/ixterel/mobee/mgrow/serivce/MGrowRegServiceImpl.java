/*
 * Implements the three SOAP operations. Registration and sub-trader addition follow the same
 * sequence. First they copy the request id and mobile number into the response. Then they take the
 * caller's address from the servlet request, check the basic fields and the client credentials
 * (which also yield an institution id), and look up the account. Finally they hand a filled
 * AgencyRegBean to the registration handler and translate its status into a wire StatusCode.
 * Failures are reported in the response rather than thrown, except in the update operation.
 */
package com.ixterel.mobee.mgrow.serivce;

import com.ixterel.mobee.app.transport.admin.CustomerProfileBean;
import com.ixterel.mobee.beans.AgencyRegBean;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.persist.entity.MobeeAgent;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.WsChannelUtils;

import javax.annotation.Resource;
import javax.jws.WebService;
import javax.servlet.http.HttpServletRequest;
import javax.xml.ws.WebServiceContext;
import javax.xml.ws.handler.MessageContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@WebService(serviceName = "MGrowRegServicePorts", portName = "mobeeGrowRegService", targetNamespace = "http://mobeegrow.mobee.ixterel.com/", wsdlLocation = "mobeeGrow.wsdl", endpointInterface = "com.ixterel.mobee.mgrow.serivce.MGrowRegService")
public class MGrowRegServiceImpl implements MGrowRegService {
	private static final Logger _log = LoggerFactory.getLogger(MGrowRegServiceImpl.class);

	/**
	 * Injected by the container; getMessageContext gives the context of the call currently being
	 * served, which is how the servlet request is reached.
	 */
	@Resource
	WebServiceContext context;
	/**
	 * Passed to validateRequestSource by both the registration and the sub-trader operation, so
	 * both are checked as the same service.
	 */
	private String SERVICE_NAME = "AGROW-REG";

	@Override
	public RegistrationResp mobeeGrowRegService(RegistrationReq mobeeGrowRegReq) {

		RegistrationResp response = new RegistrationResp();
		try {
			// The ids are echoed first so that responses built in the catch blocks still carry
			// them.
			response.setRequestId(mobeeGrowRegReq.getRequestId());
			response.setMobileNumber(mobeeGrowRegReq.getMobileNumber());

			MessageContext messageContext = context.getMessageContext();
			// The servlet request is needed for its remote address, which is logged and also
			// passed to the source check below.
			HttpServletRequest httprequest = (HttpServletRequest) messageContext
					.get(MessageContext.SERVLET_REQUEST);

			_log.info("Client: " + httprequest.getRemoteHost() + " ("
					+ httprequest.getRemoteAddr() + ").");
			WsChannelUtils.validateBasicParams(mobeeGrowRegReq.getRequestId(),
					null, mobeeGrowRegReq.getMobileNumber(),
					mobeeGrowRegReq.getTimestamp());

			// Returns the institution id that drives the profile lookup and is stored on the bean.
			// Any exception from this check or from validateBasicParams lands in the catch blocks
			// and yields INVALID_REQ_DETAILS with the exception's message.
			Long instId = WsChannelUtils.validateRequestSource(
					mobeeGrowRegReq.getClientId(), mobeeGrowRegReq.getPasskey(),
					httprequest.getRemoteAddr(), SERVICE_NAME);

			// A null bean means the profile was not found or its lookup threw, since that helper
			// swallows exceptions.
			AgencyRegBean agencyBean = validateAndCreateAgencyBean(
					mobeeGrowRegReq, instId);
			if (agencyBean != null) {
				agencyBean = AppBeanFactory.getMobeeAgencyRegHandler().register(
						agencyBean);
				// Compares against the internal StatusCodes constant, not the wire StatusCode
				// enum. The agent id assigned by the handler is returned to the caller as the
				// dealer code.
				if (StatusCodes.SUCCESS.equals(agencyBean.getStatusCode())) {
					response.setDealerCode(agencyBean.getAgentId());
					response.setResponseCode(StatusCode.SUCCESS);
					response.setResponseDesc(agencyBean.getStatusDesc());
				} else {
					response.setResponseCode(StatusCode.FAILED);
					response.setResponseDesc(agencyBean.getStatusDesc());
				}
			} else {
				response.setResponseCode(StatusCode.ACCOUNT_NOT_FOUND);
				// The code sent is ACCOUNT_NOT_FOUND, while the description is the constant's
				// name() text, "INVALID_REQ_DETAILS" with underscores, not the hyphenated wire
				// value.
				response.setResponseDesc(StatusCode.INVALID_REQ_DETAILS
						.name());
			}
		} catch (MobeeException me) {
			me.printStackTrace();
			response.setResponseCode(StatusCode.INVALID_REQ_DETAILS);
			response.setResponseDesc(me.getMessage());
		} catch (Exception ex) {
			ex.printStackTrace();
			response.setRequestId(mobeeGrowRegReq.getRequestId());
			response.setMobileNumber(mobeeGrowRegReq.getMobileNumber());
			response.setResponseCode(StatusCode.INVALID_REQ_DETAILS);
			response.setResponseDesc(ex.getMessage());
		}

		return response;
	}

	/**
	 * Builds the registration bean from the external customer profile of the request's account. It
	 * returns null when no profile exists or when any step throws.
	 */
	private AgencyRegBean validateAndCreateAgencyBean(
			RegistrationReq request, Long instId) {
		try {
			CustomerProfileBean profile = AppBeanFactory
					.getExternalDatabaseManager().getCustomerProfile(
							request.getAccountNumber(), instId,
							MobeeMapUtils.getInstCode(instId), false);

			if (profile != null) {

				AgencyRegBean bean = new AgencyRegBean();
				bean.setAcctName(profile.getFullName());
				bean.setBasicNum(profile.getCustId());
				bean.setNatId(profile.getNationalityId());
				bean.setCrncyCode(profile.getCurrencyCode());
				bean.setInstId(instId);
				bean.setMobileNumber(request.getMobileNumber());
				bean.setCommAcctNumber(request.getAccountNumber());
				// The same request account number is used as both the commission and the trading
				// account.
				bean.setTrdAcctNum(request.getAccountNumber());
				bean.setRequestId(request.getRequestId());
				bean.setSolId(profile.getProductCode());
				// Only DEALER and TRADER are mapped. Any other value, including null, leaves the
				// bean's user type unset, and registration still proceeds.
				if (UserType.DEALER.equals(request.getUserType())) {
					bean.setUserType(Constants.AgencyType.AGRO_DEALER
							.getAgencyType());
				} else if (UserType.TRADER.equals(request.getUserType())) {
					bean.setUserType(Constants.AgencyType.AGRO_TRADER
							.getAgencyType());
				}

				return bean;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Does no lookup or validation. It echoes the request id and mobile number and always reports
	 * SUCCESS with a fixed description.
	 */
	@Override
	public UpdateResp mobeeGrowUpdateService(UpdateReq mobeeGrowUpdateReq) {

		UpdateResp response = new UpdateResp();
		_log.info("Executing operation mobeeGrowUpdateService");
		try {
			response.setRequestId(mobeeGrowUpdateReq.getRequestId());
			response.setMobileNumber(mobeeGrowUpdateReq.getMobileNumber());
			response.setResponseCode(StatusCode.SUCCESS);
			response.setResponseDesc("Dealer Details Updated Succesfully");

			return response;
		} catch (Exception ex) {
			ex.printStackTrace();
			// Only plain setters run inside the try, so this wraps whatever they throw. Unlike the
			// other operations, this one propagates the failure instead of encoding it in the
			// response.
			throw new RuntimeException(ex);
		}

	}

	/**
	 * Adds a sub-trader under an existing agent. The agent is found by account number and
	 * institution id, and only the TRADER user type is accepted.
	 */
	@Override
	public AddSubTraderResp mGrowAddSubTraderService(AddSubTraderReq addSubTraderRequest) {

		_log.info("Executing operation mGrowAddSubTraderService");

		AddSubTraderResp response = new AddSubTraderResp();
		try {
			response.setRequestId(addSubTraderRequest.getRequestId());
			response.setMobileNumber(addSubTraderRequest.getMobileNumber());

			MessageContext messageContext = context.getMessageContext();
			HttpServletRequest httprequest = (HttpServletRequest) messageContext
					.get(MessageContext.SERVLET_REQUEST);

			_log.info("Client: " + httprequest.getRemoteHost() + " ("
					+ httprequest.getRemoteAddr() + ").");
			WsChannelUtils.validateBasicParams(addSubTraderRequest.getRequestId(),
					null, addSubTraderRequest.getMobileNumber(),
					addSubTraderRequest.getTimestamp());

			Long instId = WsChannelUtils.validateRequestSource(
					addSubTraderRequest.getClientId(), addSubTraderRequest.getPasskey(),
					httprequest.getRemoteAddr(), SERVICE_NAME);

			// If no agent is found for this account and institution, the request is answered with
			// INVALID_REQ_DETAILS and "Trader Deatils Not Found".
			MobeeAgent agentInstance = AppBeanFactory.getMobeeAgentGenericHome().getMobeeAgentByAcctNumberAndInstId(addSubTraderRequest.getAccountNumber(), instId);
			AgencyRegBean agencyBean = null;
			if(agentInstance !=null) {
				// A DEALER or null user type ends with FAILED and "Invalid UserType".
				if(UserType.TRADER.equals(addSubTraderRequest.getUserType())) {
					agencyBean = new AgencyRegBean();
					agencyBean.setInstId(instId);
					agencyBean.setMobileNumber(addSubTraderRequest.getMobileNumber());
					agencyBean.setRequestId(addSubTraderRequest.getRequestId());
					agencyBean.setUserType(Constants.AgencyType.AGRO_TRADER.getAgencyType());
					agencyBean.setAcctName(addSubTraderRequest.getUserName());
					agencyBean.setNatId(addSubTraderRequest.getNatId());
					// The handler returns the bean whose status code and description decide the
					// response. On success, its agent id becomes the dealer code.
					agencyBean = AppBeanFactory.getMobeeAgencyRegHandler().registerSubTrader(agencyBean, agentInstance);
					if (StatusCodes.SUCCESS.equals(agencyBean.getStatusCode())) {
						response.setDealerCode(agencyBean.getAgentId());
						response.setResponseCode(StatusCode.SUCCESS);
						response.setResponseDesc(agencyBean.getStatusDesc());
					} else {
						response.setResponseCode(StatusCode.FAILED);
						response.setResponseDesc(agencyBean.getStatusDesc());
					}

				}else {
					response.setResponseCode(StatusCode.FAILED);
					response.setResponseDesc("Invalid UserType");
				}
			}else {
				response.setRequestId(addSubTraderRequest.getRequestId());
				response.setMobileNumber(addSubTraderRequest.getMobileNumber());
				response.setResponseCode(StatusCode.INVALID_REQ_DETAILS);
				response.setResponseDesc("Trader Deatils Not Found");
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			response.setRequestId(addSubTraderRequest.getRequestId());
			response.setMobileNumber(addSubTraderRequest.getMobileNumber());
			response.setResponseCode(StatusCode.INVALID_REQ_DETAILS);
			response.setResponseDesc(ex.getMessage());
		}

		return response;
	}

}
