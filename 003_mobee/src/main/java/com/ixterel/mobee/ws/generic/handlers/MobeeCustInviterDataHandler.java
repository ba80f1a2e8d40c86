/*
 * Answers a web-service request for who invited a customer, identified by mobile number and
 * institution. getInviterDataByAcctByMobile checks the client id and passkey against fixed values
 * and checks field lengths, then fetchData looks up the introducer recorded on the customer's
 * profile. When there is no introducer, or it cannot be found, firstIntroducerResponse searches
 * for a first inviter among customers and then agents. Every response goes through createResponse,
 * which echoes the request id along with a response code. Lookup failures become ERROR responses,
 * while validation failures make the public method return null.
 */
package com.ixterel.mobee.ws.generic.handlers;

import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.custinviter.ws.GetInviterDataRequest;
import com.ixterel.mobee.custinviter.ws.GetInviterDataResponse;
import com.ixterel.mobee.custinviter.ws.InviteCustRespCode;
import com.ixterel.mobee.persist.entity.MobeeAgent;
import com.ixterel.mobee.persist.entity.MobeeCustomer;
import com.ixterel.mobee.ws.generic.Exceptions.InvalidWsRequestException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MobeeCustInviterDataHandler {

    private static Logger _log = LoggerFactory.getLogger(MobeeCustInviterDataHandler.class);

    /**
     * Fixed credentials; validateSource requires the request's clientId and passkey to equal these
     * exactly.
     */
    private String clientId = "CLIENT_ID_PLACEHOLDER";
    private String passKey = "PASSKEY_PLACEHOLDER";


    public MobeeCustInviterDataHandler() {
    }

    /**
     * Validation runs before fetchData, so rejected requests never reach the lookups. Any
     * exception thrown here, including InvalidWsRequestException, is printed, and the caller gets
     * null instead of a response.
     */
    public GetInviterDataResponse getInviterDataByAcctByMobile(GetInviterDataRequest request) {
        try {
            _log.info("Recieved Request : "+request.getRequestId()+"/"+request.getMobileNumber());
            validateSource(request);
            validateRequest(request);
            return fetchData(request);
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Treats the customer's introducer mobile as another customer in the same institution. A
     * non-numeric institution makes Long.valueOf throw, and the catch turns that into an ERROR
     * response.
     */
    private GetInviterDataResponse fetchData(GetInviterDataRequest request){
        try {

            MobeeCustomer mobeeCustomer = AppBeanFactory.getMobeeCustomerGenericHome().getMobeeCustomerByMobileInstId(request.getMobileNumber(),
                    Long.valueOf(request.getInstitution()));
            // A missing customer or a missing introducer falls back to the first-invite search
            // instead of failing.
            if(mobeeCustomer != null && mobeeCustomer.getMobeeCustProfile().getIntroducerMobileNo() != null){
                MobeeCustomer mobeeInviter = AppBeanFactory.getMobeeCustomerGenericHome().getMobeeCustomerByMobileInstId(mobeeCustomer.getMobeeCustProfile().getIntroducerMobileNo(),
                        Long.valueOf(request.getInstitution()));
                if(mobeeInviter != null) {
                    _log.info("Inviter Mobile Number/Name:"+mobeeInviter.getPrefMobile()+"/"+mobeeInviter.getFirstName());
                    // The description reads SUCCESS-Introducer, marking a match through the
                    // profile's introducer.
                    return createResponse(request.getRequestId(), mobeeInviter.getPrefMobile(),
                            mobeeInviter.getAccountNo(),
                            InviteCustRespCode.SUCCESS,InviteCustRespCode.SUCCESS.name()+"-Introducer");
                } else {
                    _log.info("Customer Data Fetch First Introdcuer :");
                    return firstIntroducerResponse(request);
                }
            }else {
                return firstIntroducerResponse(request);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return createResponse(request.getRequestId(), null, null,
                    InviteCustRespCode.ERROR, InviteCustRespCode.ERROR.name());
        }
    }

    /**
     * Searches by invitee mobile in customers first and then in agents, so a customer match wins
     * when both exist. An agent's account comes from its agency account's getForAcid value.
     */
    private GetInviterDataResponse firstIntroducerResponse(GetInviterDataRequest request){
        try {

            _log.info("firstIntroducerResponse");
            MobeeCustomer custDetails = AppBeanFactory.getMobeeCustomerGenericHome()
                    .findFirstInviterByInviteeMobile(request.getMobileNumber(), Long.valueOf(request.getInstitution()));
            if(custDetails != null){
                _log.info("Find in Customer Table");
                return createResponse(request.getRequestId(), custDetails.getPrefMobile(),
                        custDetails.getAccountNo(), InviteCustRespCode.SUCCESS,InviteCustRespCode.SUCCESS.name()+"-First Invite");
            } else {
                _log.info("Not Found");
                MobeeAgent mobeeAgent = AppBeanFactory.getMobeeAgentGenericHome().findFirstInviterByInviteeMobile(request.getMobileNumber(),
                        Long.valueOf(request.getInstitution()));
                if (mobeeAgent != null) {
                    return createResponse(request.getRequestId(), mobeeAgent.getPrefMobile(),
                            mobeeAgent.getMobeeAgcyAccounts().getForAcid(), InviteCustRespCode.SUCCESS, InviteCustRespCode.SUCCESS.name() + "-First Invite");
                }
            }
            // Reached only when neither the customer nor the agent search matched.
            return createResponse(request.getRequestId(), null, null, InviteCustRespCode.INVITER_DATA_NOT_FOUND,
                    InviteCustRespCode.INVITER_DATA_NOT_FOUND.name()+"-First Invite");

        } catch (Exception e) {
            e.printStackTrace();
            return createResponse(request.getRequestId(), null, null,
                    InviteCustRespCode.ERROR, InviteCustRespCode.ERROR.name());
        }
    }

    /**
     * Both values must be non-empty and match the fixed fields. Either failure gives the same
     * message, so the caller cannot tell which value was wrong.
     */
    private void validateSource (GetInviterDataRequest request) throws InvalidWsRequestException {
        if(request.getClientId() == null || request.getClientId().isEmpty() || !clientId.equals(request.getClientId()) )
            throw new InvalidWsRequestException("Invalid Client/PassKey");
        if(request.getPasskey() == null || request.getPasskey().isEmpty() || !passKey.equals(request.getPasskey()))
            throw new InvalidWsRequestException("Invalid Client/PassKey");

    }

    /**
     * A null field skips its check, and only short values fail. For example, a 9-character account
     * number or an 11-character mobile number is rejected, while a 12-character mobile number
     * passes.
     */
    private void validateRequest(GetInviterDataRequest request) throws InvalidWsRequestException{
        if(request.getAccountNumber() != null &&
                request.getAccountNumber().length() < 10)
            throw new InvalidWsRequestException("Invalid Account Numbers");

        if(request.getMobileNumber() != null &&
                request.getMobileNumber().length() <12)
            throw new InvalidWsRequestException("Invalid Mobile Numbers");
    }

    /**
     * A null mobile or account leaves that response field unset. The request id is echoed so the
     * caller can match the reply to its request.
     */
    private GetInviterDataResponse createResponse(String reqId,
                                                  String inviterMobile,
                                                  String inviterAcct,
                                                  InviteCustRespCode code,
                                                  String statusDesc) {
        _log.info("inviterMobile :"+inviterMobile+"/"+"inviterAcct:"+inviterAcct);
        GetInviterDataResponse reponse = new GetInviterDataResponse();
        if(inviterMobile != null) reponse.setInviterMobileNumber(inviterMobile);
        if(inviterAcct != null) reponse.setInviterAccount(inviterAcct);
        reponse.setRequestId(reqId);
        reponse.setResponseCode(code);
        reponse.setResponseDesc(statusDesc);
        return reponse;
    }
}
