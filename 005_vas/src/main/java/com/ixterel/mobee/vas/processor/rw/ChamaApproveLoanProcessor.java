/*
 * Records one chama official's approve or reject decision on a pending loan transaction request.
 * Once the chairman, treasurer and secretary have all approved, it posts the transaction to core
 * banking as a jPOS ISO 8583 message. processRequest drives the flow: it writes the caller's
 * decision with updateChamaPendingReq and re-reads the request. It then either reports success
 * while approvals are pending, or builds the message with createISOMsg and acts on reply field 39.
 * closeChamaPendingReq sets the request's final status, and the alert helpers send SMS messages.
 * Every method shares the injected appBean, responseMsg and logger, so the three setters must run
 * before processRequest.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.CoreBankingBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeChamaCustomer;
import com.ixterel.mobee.persist.entity.MobeeChamaTrRequests;
import com.ixterel.mobee.persist.entity.MobeeCustomer;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import java.util.List;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;

/**
 * State lives in mutable fields rather than parameters, so the private helpers read and write the
 * same appBean and respMsg that processRequest uses.
 */
public class ChamaApproveLoanProcessor extends AbstractVasProcessor {

    /**
     * The alert helpers overwrite the alert mobile, alert name and recipient names on this bean
     * before each SMS, so the last alert sent decides what those fields hold afterwards.
     */
    ApplicationBean appBean;
    ResponseMessage responseMsg;
    Logger _log;
    /**
     * Stays unset until the core banking exchange runs; logAfterResponse reads it to record field
     * 44.
     */
    ISOMsg respMsg;


    /**
     * Returns appBean with a SUCCESS status both when approvals are still pending and when the
     * posting succeeds. Every other outcome throws TransactionException after the stored request
     * has been closed as FAILED.
     */
    public ApplicationBean processRequest() throws TransactionException {

        _log.info("****ChamaApproveLoanProcessor*******");

        MobeeChamaTrRequests trRequests;

        try {

            // Commission and loyalty are computed first and replace appBean, so every later step
            // works on the returned bean.
            appBean = getCommissionAndLoyality(appBean);

             //check the chama Action: anything other than approve rejects the request
            if (!Constants.ChamaAction.APPROVE.getAction().equalsIgnoreCase(appBean.getReqParam2())) {
                // Any action other than APPROVE, compared case-insensitively, counts as a
                // rejection. REJECTED is written into the decision column for the caller's
                // designation before the request itself is closed.
                updateChamaPendingReq(Constants.ChamaReqStatus.REJECTED);

                // Closes the request with trStatus FAILED. The exception thrown below is caught at
                // the TransactionException handler, which closes and merges the same request as
                // FAILED once more before rethrowing.
                closeChamaPendingReq(Constants.ChamaReqStatus.FAILED,appBean.getDoMobeeChama()
                        .getMobeeChamaTr());

                // Reloads the request from storage so the rejection alerts see the decisions
                // already recorded by the other officials.
                trRequests = AppBeanFactory.getMobeeChamaGenericHome().
                        getChamaTransactionRequestById(appBean.getDoMobeeChama()
                        .getMobeeChamaTr().getTrRefNumber(),
                                appBean.getDoMobeeChama()
                                        .getChamaId(), appBean.getInstId());

                alertToCustomer(trRequests,StatusCodes.CHAMA_CUST_ALERT_REJECT);

                // Only officials whose stored decision is APPROVED are told about the rejection.
                alertToApprovedOfficalsOnRejection(trRequests);

                throw new TransactionException(StatusCodes.REQ_REJECTED.getCode(),
                        responseMsg.getTransactionFailMsg(StatusCodes.
                                REQ_REJECTED.getCode(), appBean), appBean);
            } else {
                // Approval writes APPROVED only into the column matching the caller's designation;
                // the other two decisions are left as they were.
                updateChamaPendingReq(Constants.ChamaReqStatus.APPROVED);

            }

            // Re-read after the merge so the check below sees all three decisions as persisted,
            // including votes cast earlier by other officials.
            trRequests = AppBeanFactory.getMobeeChamaGenericHome().
                    getChamaTransactionRequestById(appBean.getDoMobeeChama()
                    .getMobeeChamaTr().getTrRefNumber(), appBean.getDoMobeeChama()
                    .getChamaId(), appBean.getInstId());

            // Posting happens only when all three decisions equal APPROVED. For example, if the
            // chairman and treasurer have approved but the secretary has not voted, the else
            // branch runs and nothing is sent to core banking.
            if( trRequests!=null && Constants.ChamaReqStatus.APPROVED.getStatus()
                    .equals(trRequests.getChairmanDecision()) && Constants.ChamaReqStatus.APPROVED
                    .getStatus().equals(trRequests.getTreasurerDecision()) && Constants.
                    ChamaReqStatus.APPROVED.getStatus().equals(trRequests.getSecretaryDecision())){

                _log.info("****All Approvals done by officials*******");
                // processISORequest sends this message and stores the reply on the
                // CoreBankingBean, from which getResponse reads it back.
                appBean.setCbBean(new CoreBankingBean(createISOMsg()));

                respMsg = (ISOMsg) processISORequest(appBean).getCbBean()
                        .getResponse();

                // A missing reply is reported with the REQUEST_TIME_OUT code but the UNSUCCESSFUL
                // message text. Reversal is flagged as allowed because the outcome at core banking
                // is unknown.
                if (respMsg == null) {
                    appBean.getCbBean().setReversalAllowed(true);
                    // This sets the caller's decision column to FAILED, not trStatus. trStatus
                    // becomes FAILED when the catch block closes the request.
                    updateChamaPendingReq(Constants.ChamaReqStatus.FAILED);

                    alertToCustomer(trRequests, StatusCodes.CHAMA_CUST_ALERT_ON_FAILED);

                    throw new TransactionException(StatusCodes.REQUEST_TIME_OUT
                            .getCode(), responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL
                            .getCode(), appBean), appBean);

                } else if (respMsg.getValue(39) != null) {
                    // Field 39 holds the core banking response code, which is mapped per
                    // institution to the internal status code compared below.
                    String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode
                            (appBean.getInstId()
                            ,respMsg.getValue(39).toString());

                    if (StatusCodes.SUCCESS.getCode().equals(mobeeCode)) {
                        // Reversal is flagged as allowed on success as well, so a later reversal
                        // of the posting remains possible.
                        appBean.getCbBean().setReversalAllowed(true);
                        appBean.getGenericServiceBean()
                                .setResultSet(new StringTypeResultSet(responseMsg.getChamaServiceResp(StatusCodes
                                        .SUCCESS, appBean)));
                        appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.
                                StatusCode.SUCCESS);
                        appBean.getGenericServiceBean().
                                setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));

                        // Closes the reloaded request as SUCCESS.
                        closeChamaPendingReq(Constants.ChamaReqStatus.SUCCESS,trRequests);

                        // Loyalty goes to the preferred mobile of the customer on appBean, which
                        // is the official making this request.
                        sendLoyalty(appBean, appBean.getMobeeCustomer()
                                .getPrefMobile());

                        // Each alert helper catches its own exceptions, so a failed SMS cannot
                        // turn the completed posting into an error.
                        alertToCustomer(trRequests,StatusCodes.CHAMA_CUST_ALERT);
                        alertToInitiateOfficial(trRequests);
                        alertToSuperMembers(trRequests);



                    } else {

                        // The mapped internal code becomes the exception code, so the caller sees
                        // the core banking reason rather than a generic failure.
                        alertToCustomer(trRequests, StatusCodes.CHAMA_CUST_ALERT_ON_FAILED);
                        closeChamaPendingReq(Constants.ChamaReqStatus.FAILED,trRequests);
                        throw new TransactionException(mobeeCode, responseMsg
                               .getTransactionFailMsg(mobeeCode, appBean), appBean);
                    }
                } else  {
                    // A reply without field 39 is treated as unsuccessful. The customer is told
                    // and the request is closed before throwing.
                    alertToCustomer(trRequests, StatusCodes.CHAMA_CUST_ALERT_ON_FAILED);
                    closeChamaPendingReq(Constants.ChamaReqStatus.FAILED,trRequests);
                    _log.error("No response code from cbs : 39 field value is not sent");
                    throw new TransactionException(StatusCodes.UNSUCCESSFUL.getCode(), responseMsg
                            .getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean),
                                 appBean);

                }
            }else {
                // The decisions are logged in the order treasurer, secretary, chairman.
                _log.info("Still Officals approval Pending:"+trRequests.getTreasurerDecision()+"/"+trRequests.getSecretaryDecision()+"/"+trRequests.getChairmanDecision());
                // A recorded vote with approvals still outstanding is a successful outcome for the
                // caller, answered with the same chama service response as a completed posting.
                appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.
                        StatusCode.SUCCESS);
                appBean.getGenericServiceBean().
                        setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));

                appBean.getGenericServiceBean()
                        .setResultSet(new StringTypeResultSet(responseMsg.getChamaServiceResp(StatusCodes
                                .SUCCESS, appBean)));
            }

        } catch (TransactionException tr) {
            // Closes the request held on appBean rather than the reloaded copy, then rethrows the
            // original exception unchanged.
            closeChamaPendingReq(Constants.ChamaReqStatus.FAILED,appBean.getDoMobeeChama().getMobeeChamaTr());
            throw tr;
        }catch (Exception e) {
            // Any other exception, such as a NullPointerException from a missing lookup, is mapped
            // to the FAILED code with the UNSUCCESSFUL message text.
            e.printStackTrace();
            closeChamaPendingReq(Constants.ChamaReqStatus.FAILED,appBean.getDoMobeeChama().getMobeeChamaTr());
            throw new TransactionException(StatusCodes.FAILED.getCode(), responseMsg
                    .getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
        } finally {

            // Runs on every exit path, including thrown exceptions, so the external reference is
            // recorded whenever a reply exists.
            logAfterResponse();
        }

        return appBean;

    }

    /**
     * Starts from the generic message built for appBean and adds the fixed processing code and
     * both account numbers. A null account number makes trim throw NullPointerException, which
     * processRequest's general catch turns into a FAILED result.
     */
    private ISOMsg createISOMsg() throws MobeeException, ISOException {

        ISOMsg isoMsg = getGenericISO(appBean);

        isoMsg.set(3, "400000");
        isoMsg.set(102, appBean.getFromActNo().trim());
        isoMsg.set(103, appBean.getToAcctNo().trim());

        return isoMsg;
    }

    /**
     * Looks up the caller's membership in this chama to choose which decision column to set. A
     * designation other than the three officer roles changes no decision, but the audit fields are
     * still updated and merged. A failed membership lookup that returns null would throw here.
     */
    private void updateChamaPendingReq(Constants.
                                               ChamaReqStatus reqStatus) {

        MobeeChamaTrRequests trRequests = appBean
                .getDoMobeeChama()
                .getMobeeChamaTr();

        MobeeChamaCustomer chamaCustomer = AppConfigDbUtils
                                                       .getChamaCustByChamaIdAndCustId(appBean
                                                                .getDoMobeeChama().
                                                                getChamaId(),appBean
                        .getMobeeCustomer().getId());

        if (Constants.ChamaDesignations.Chairman.name().equals(chamaCustomer
                .getDesignation())) {
            trRequests.setChairmanDecision(reqStatus.getStatus());
        } else if (Constants.ChamaDesignations.Treasurer.name().equals(chamaCustomer
                .getDesignation())) {
            trRequests.setTreasurerDecision(reqStatus.getStatus());
        } else if (Constants.ChamaDesignations.Secretary.name().equals(chamaCustomer
                .getDesignation())) {
            trRequests.setSecretaryDecision(reqStatus.getStatus());
        }

        // These audit fields record who last acted and the final transaction reference;
        // closeChamaPendingReq sets the same four.
        trRequests.setUpdatedBy(appBean.getCustName());
        trRequests.setUpdatedOn(AppConfigDbUtils.getCurrentDate());
        trRequests.setFinalTransRefId(appBean.getCustTransactionRef());
        trRequests.setUpdatedOfficial(String.valueOf(appBean.getMobeeCustomer().getCustId()));
        // Merging persists the change immediately, so the re-read in processRequest sees this
        // decision.
        AppBeanFactory.getMobeeChamaTrRequestsHome().merge(trRequests);
    }

    /**
     * Sends the request's customer an SMS whose text is chosen by statusCode. Failures are only
     * logged, so alerts never change the transaction result.
     */
    private void alertToCustomer(MobeeChamaTrRequests trRequests,StatusCodes
            statusCode){
        try{

           _log.info("Sending alert to :" + trRequests.getCustMobileNum());
            appBean.setAlertMobile(trRequests.getCustMobileNum());
            appBean.setAlertCustName(trRequests.getCustName());
            String benfiMsg = responseMsg.getChamaOfficialAlertsResponse(statusCode
                    , appBean);
            AppBeanFactory.getSmsHandler().sendMessage(benfiMsg, appBean, Constants.
                    VasAlert.CHAMA_ALERT.getValue());

        }catch (Exception e){
            e.printStackTrace();
           _log.error("Failed to send Chama Cust Alert");
        }
    }

    /**
     * Sends each super member of the chama a success alert naming the request's customer. An
     * exception partway through stops the remaining messages and is only logged.
     */
    private void alertToSuperMembers(MobeeChamaTrRequests trRequests){
        try{

            List<MobeeCustomer> superMembers = AppBeanFactory.getMobeeChamaGenericHome()
                    .getSuperMembers(appBean.getDoMobeeChama().getMobeeChama().getId(),
                            trRequests.getInstId());

            // An empty member list sends nothing.
            for(MobeeCustomer customer : superMembers){
                appBean.setAlertMobile(customer.getPrefMobile());
                appBean.setAlertCustName(customer.getFirstName());
                appBean.setToCustomerName(trRequests.getCustName());
                String benfiMsg = responseMsg.getChamaOfficialAlertsResponse(StatusCodes.
                        SUPER_MEMBER_SUCCES_ALERT
                        , appBean);
                AppBeanFactory.getSmsHandler().sendMessage(benfiMsg, appBean, Constants.
                        VasAlert.CHAMA_ALERT.getValue());
            }

        }catch (Exception e){
            e.printStackTrace();
           _log.error("Failed to send Chama Cust Alert");
        }
    }

    /**
     * Each of the three officials who had approved gets a rejection alert. A null request is only
     * logged, and a failed official lookup throws inside the try, which skips the remaining
     * officials' alerts.
     */
    private void alertToApprovedOfficalsOnRejection(MobeeChamaTrRequests trRequests){

        // Logs the chama id before the try, so a missing chama object here fails outside this
        // method's catch.
        _log.info("****"+appBean.getDoMobeeChama().getMobeeChama().getId());

        try{

            if(trRequests!=null){
                if (Constants.ChamaReqStatus.APPROVED
                        .getStatus().equals(trRequests.getChairmanDecision())){
                    _log.info("Chairman*****");
                    MobeeCustomer chairman = AppBeanFactory.getMobeeChamaGenericHome()
                            .getChamaOffByChamaIdAndDegination(appBean.getDoMobeeChama()
                                    .getMobeeChama().getId(),Constants.ChamaDesignations.
                                    Chairman.name());

                    _log.info("Sending alert to Chairman :" + chairman.getFirstName());
                    appBean.setAlertMobile(chairman.getPrefMobile());
                    appBean.setAlertCustName(chairman.getFirstName());
                    appBean.setToCustomerName(trRequests.getCustName());
                    String benfiMsg = responseMsg.getChamaOfficialAlertsResponse(StatusCodes.
                            CHAMA_OFFICIAL_ALERT_ON_REJ
                            , appBean);
                    AppBeanFactory.getSmsHandler().sendMessage(benfiMsg, appBean, Constants.
                            VasAlert.CHAMA_ALERT.getValue());

                }
                if(Constants.ChamaReqStatus.APPROVED
                        .getStatus().equals(trRequests.getTreasurerDecision())){
                    _log.info("getTreasurerDecision*****");
                    MobeeCustomer treasurer = AppBeanFactory.getMobeeChamaGenericHome()
                            .getChamaOffByChamaIdAndDegination(appBean.getDoMobeeChama()
                                    .getMobeeChama().getId(),Constants.ChamaDesignations.
                                    Treasurer.name());

                    _log.info("Sending alert to treasurer :" + treasurer.getFirstName());
                    appBean.setToCustomerName(trRequests.getCustName());
                    appBean.setAlertMobile(treasurer.getPrefMobile());
                    appBean.setAlertCustName(treasurer.getFirstName());
                    String benfiMsg = responseMsg.getChamaOfficialAlertsResponse(StatusCodes.
                            CHAMA_OFFICIAL_ALERT_ON_REJ
                            , appBean);
                    AppBeanFactory.getSmsHandler().sendMessage(benfiMsg, appBean, Constants.
                            VasAlert.CHAMA_ALERT.getValue());

                }
                if(Constants.ChamaReqStatus.APPROVED
                        .getStatus().equals(trRequests.getSecretaryDecision())) {
                    MobeeCustomer secretary = AppBeanFactory.getMobeeChamaGenericHome()
                            .getChamaOffByChamaIdAndDegination(appBean.getDoMobeeChama()
                                    .getMobeeChama().getId(), Constants.ChamaDesignations.
                                    Secretary.name());

                    _log.info("Sending alert to secretary :" + secretary.getFirstName());
                    appBean.setToCustomerName(trRequests.getCustName());
                    appBean.setAlertMobile(secretary.getPrefMobile());
                    appBean.setAlertCustName(secretary.getFirstName());
                    String benfiMsg = responseMsg.getChamaOfficialAlertsResponse(StatusCodes.
                            CHAMA_OFFICIAL_ALERT_ON_REJ
                            , appBean);
                    AppBeanFactory.getSmsHandler().sendMessage(benfiMsg, appBean, Constants.
                            VasAlert.CHAMA_ALERT.getValue());

                }
            }else{
                _log.info("Chama Request Not Found");
            }

        }catch (Exception e){
            e.printStackTrace();
            _log.error("Error on Sending alert to approved customers");
        }

    }

    /**
     * Tells the official who initiated the request that it completed. The customer's mobile goes
     * into the beneficiary field, which the alert template can use.
     */
    private void alertToInitiateOfficial(MobeeChamaTrRequests trRequests){
        try{

            appBean.setAlertMobile(trRequests.getInitiatedOfficialMobile());
            appBean.setToCustomerName(trRequests.getInitiatedBy());
            appBean.setAlertCustName(trRequests.getCustName());
            appBean.setBenfiMobileOrAcct(trRequests.getCustMobileNum());
            String benfiMsg = responseMsg.getChamaOfficialAlertsResponse(StatusCodes.
                    CHAMA_ALERT_INITIATE_OFFICIAL
                    , appBean);
            AppBeanFactory.getSmsHandler().sendMessage(benfiMsg, appBean, Constants.
                    VasAlert.CHAMA_ALERT.getValue());

        }catch (Exception e){
            e.printStackTrace();
            _log.error("Failed to send Chama Cust Alert");
        }
    }

    /**
     * Always updates and merges the audit fields. trStatus changes only for REJECTED, FAILED or
     * SUCCESS, so a status such as APPROVED leaves the request's status as it was.
     */
    private void closeChamaPendingReq(Constants.
                                              ChamaReqStatus reqStatus,MobeeChamaTrRequests trRequests) {

        trRequests.setUpdatedBy(appBean.getCustName());
        trRequests.setUpdatedOn(AppConfigDbUtils.getCurrentDate());
        trRequests.setFinalTransRefId(appBean.getCustTransactionRef());
        trRequests.setUpdatedOfficial(String.valueOf(appBean.getMobeeCustomer().getCustId()));

        if(Constants.ChamaReqStatus.REJECTED
                .getStatus().equals(reqStatus.getStatus()) ||
                Constants.ChamaReqStatus.FAILED.getStatus().equals(reqStatus.getStatus()) || Constants.
                ChamaReqStatus.SUCCESS.getStatus().equals(reqStatus.getStatus())) {
            trRequests.setTrStatus(reqStatus.getStatus());
        }

        AppBeanFactory.getMobeeChamaTrRequestsHome().merge(trRequests);
    }

    /**
     * Must be called before processRequest, since every helper dereferences appBean.
     */
    @Override
    public void setApplicationBean(ApplicationBean appBean) {
        this.appBean = appBean;
    }

    /**
     * Must be set before processRequest, which logs on its first line.
     */
    @Override
    public void setLog(Logger logger) {
        this._log = logger;
    }

    /**
     * Builds every SMS text and failure message, so it must be set before any alert or exception
     * is produced.
     */
    @Override
    public void setResponseMessageCreator(ResponseMessage resMsgCreator) {
        this.responseMsg = resMsgCreator;
    }

    /**
     * Called from the finally block. It catches everything so that a logging failure never hides
     * the result or exception of processRequest.
     */
    private void logAfterResponse() {
        try {
            if (respMsg != null){
                // Field 44 of the reply is cast to String and stored as the external system
                // reference on the transaction log.
                appBean.getMobeeTrLog().setExternalSysRefId((String) respMsg.getValue(44));

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

}
