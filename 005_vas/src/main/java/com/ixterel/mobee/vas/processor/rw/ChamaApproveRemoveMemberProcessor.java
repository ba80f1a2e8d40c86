/*
 * Handles a chama official's vote on a pending request to remove a member. The caller must inject
 * the application bean, logger and response-message builder through the setters before
 * processRequest runs. A vote that is not an approval records REJECTED for the voter's office,
 * texts every official who had already approved, closes the request as REJECTED and throws. An
 * approval records APPROVED. Only when the chairman, treasurer and secretary decisions all read
 * APPROVED is the member's chama mapping deleted, the request closed as SUCCESS, and SMS alerts
 * sent to the member, the initiating official and the super members. Each step overwrites the
 * request record and the alert fields on the application bean, which all steps share.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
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
import com.ixterel.mobee.persist.entity.MobeeServicePack;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.MobeeVariableUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import java.util.List;

import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;

/**
 * Holds per-request state in fields filled by the setters, and processRequest reads all of them.
 */
public class ChamaApproveRemoveMemberProcessor extends AbstractVasProcessor {
    ApplicationBean appBean;
    ResponseMessage responseMsg;
    Logger _log;
    ISOMsg respMsg;

    @Override
    public ApplicationBean processRequest() throws TransactionException {
        _log.info("***ChamaApproveRemoveMemberProcessor****" + appBean.getBenfiMobileOrAcct());
        try {
            // Any value other than the approve action in request parameter 2, compared
            // case-insensitively, counts as a rejection, including null or an unknown value.
            if (!Constants.ChamaAction.APPROVE.getAction().equalsIgnoreCase(appBean.getReqParam2())) {
                // The request is reloaded from the store before this vote is written, so the alert
                // step sees only approvals that other officials saved earlier.
                MobeeChamaTrRequests trRequests = AppBeanFactory.getMobeeChamaGenericHome().getChamaTransactionRequestById(appBean.getDoMobeeChama().getMobeeChamaTr().getTrRefNumber(), appBean.getDoMobeeChama().getChamaId(), appBean.getInstId());
                alertToApprovedOfficalsOnRejection(trRequests);
                // The voter's own REJECTED decision is written first and the overall status after
                // it. The thrown exception carries REQ_REJECTED to the caller, and the
                // TransactionException catch below closes the request as REJECTED again.
                updateChamaPendingReq(Constants.ChamaReqStatus.REJECTED);
                closeChamaPendingReq(Constants.ChamaReqStatus.REJECTED);
                throw new TransactionException(StatusCodes.REQ_REJECTED.getCode(), responseMsg.getTransactionFailMsg(StatusCodes.REQ_REJECTED.getCode(), appBean), appBean);
            }
            // The approval is merged before the reload below, so the record read back already
            // includes this vote when the three decisions are checked.
            updateChamaPendingReq(Constants.ChamaReqStatus.APPROVED);
            MobeeChamaTrRequests trRequests = AppBeanFactory.getMobeeChamaGenericHome().getChamaTransactionRequestById(appBean.getDoMobeeChama().getMobeeChamaTr().getTrRefNumber(), appBean.getDoMobeeChama().getChamaId(), appBean.getInstId());
            // All three offices must have approved. For example, if the chairman and treasurer are
            // APPROVED but the secretary decision is unset, the test fails and the else branch
            // reports success for the vote alone while the request stays open.
            if (trRequests != null && Constants.ChamaReqStatus.APPROVED.getStatus().equals(trRequests.getChairmanDecision())
                    && Constants.ChamaReqStatus.APPROVED.getStatus().equals(trRequests.getTreasurerDecision())
                    && Constants.ChamaReqStatus.APPROVED.getStatus().equals(trRequests.getSecretaryDecision())
                    ) {
                // The member is removed before the response is built and before the SUCCESS close.
                // A failed removal therefore throws into the generic catch, which closes the
                // request as REJECTED instead.
                removeChamaMember();

                appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
                appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
                appBean.getGenericServiceBean().setResultSet(new StringTypeResultSet(responseMsg.getChamaServiceResp(StatusCodes.SUCCESS, appBean)));
                closeChamaPendingReq(Constants.ChamaReqStatus.SUCCESS);

                // Alerts run after the request is closed and each one logs and swallows its own
                // errors, so a failed SMS never undoes the removal. Order matters:
                // alertToInitiateOfficial replaces the bean's beneficiary number with the member's
                // mobile, and the later super-member alerts see that value.
                alertToCustomer(trRequests);
                alertToInitiateOfficial(trRequests);
                alertToSuperMembers(trRequests);

            } else {
                appBean.getGenericServiceBean().setResultSet(new StringTypeResultSet(responseMsg.getChamaServiceResp(StatusCodes.SUCCESS, appBean)));
                appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
                appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
            }
        } catch (TransactionException tr) {
            closeChamaPendingReq(Constants.ChamaReqStatus.REJECTED);
            throw tr;
        } catch (Exception e) {
            closeChamaPendingReq(Constants.ChamaReqStatus.REJECTED);
            e.printStackTrace();
            throw new TransactionException(StatusCodes.FAILED.getCode(), responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
        } finally {
            logAfterResponse();
        }
        return appBean;
    }

    private void changeCustomerServicePack(MobeeCustomer customerInstance) {
        try {
            String chamaSpack = MobeeVariableUtils.getChangeChamaServicePack(appBean.getInstId(), appBean.getGenericServiceBean().getServiceId());
            MobeeServicePack sPack = AppConfigDbUtils.getMobeeSPackBySpackName(appBean.getInstId(), chamaSpack);
            if (sPack != null && !sPack.equals(customerInstance.getMobeeServicePack())) {
                customerInstance.setMobeeServicePack(sPack);
                AppBeanFactory.getMobeeCustomerHome().merge(customerInstance);
                _log.info("Service Pack Changed successfully");
            } else {
                _log.info("Invalid Serive Pack / Customer is aleady in Chama ServicePack:" + chamaSpack);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends a rejection notice to each office whose decision is already APPROVED, finding the
     * office holder by chama id and designation. For example, if only the chairman had approved,
     * exactly one SMS goes out. Each message is built from alert fields set on the shared bean
     * just before sending. An exception stops the remaining alerts but is only logged.
     */
    private void alertToApprovedOfficalsOnRejection(MobeeChamaTrRequests trRequests) {
        try {
            if (trRequests != null) {
                if (Constants.ChamaReqStatus.APPROVED.getStatus().equals(trRequests.getChairmanDecision())) {
                    MobeeCustomer chairman = AppBeanFactory.getMobeeChamaGenericHome().getChamaOffByChamaIdAndDegination(appBean.getDoMobeeChama().getMobeeChama().getId(), Constants.ChamaDesignations.Chairman.name());
                    appBean.setToCustomerName(trRequests.getCustName());
                    appBean.setAlertMobile(chairman.getPrefMobile());
                    appBean.setAlertCustName(chairman.getFirstName());
                    String benfiMsg = responseMsg.getChamaOfficialAlertsResponse(StatusCodes.CHAMA_OFFICIAL_ALERT_ON_REJ, appBean);
                    AppBeanFactory.getSmsHandler().sendMessage(benfiMsg, appBean, Constants.VasAlert.CHAMA_ALERT.getValue());
                }
                if (Constants.ChamaReqStatus.APPROVED.getStatus().equals(trRequests.getTreasurerDecision())) {
                    MobeeCustomer treasurer = AppBeanFactory.getMobeeChamaGenericHome().getChamaOffByChamaIdAndDegination(appBean.getDoMobeeChama().getMobeeChama().getId(), Constants.ChamaDesignations.Treasurer.name());
                    appBean.setToCustomerName(trRequests.getCustName());
                    appBean.setAlertMobile(treasurer.getPrefMobile());
                    appBean.setAlertCustName(treasurer.getFirstName());
                    String benfiMsg = responseMsg.getChamaOfficialAlertsResponse(StatusCodes.CHAMA_OFFICIAL_ALERT_ON_REJ, appBean);
                    AppBeanFactory.getSmsHandler().sendMessage(benfiMsg, appBean, Constants.VasAlert.CHAMA_ALERT.getValue());
                }
                if (Constants.ChamaReqStatus.APPROVED.getStatus().equals(trRequests.getSecretaryDecision())) {
                    MobeeCustomer secretary = AppBeanFactory.getMobeeChamaGenericHome().getChamaOffByChamaIdAndDegination(appBean.getDoMobeeChama().getMobeeChama().getId(), Constants.ChamaDesignations.Secretary.name());
                    appBean.setToCustomerName(trRequests.getCustName());
                    appBean.setAlertMobile(secretary.getPrefMobile());
                    appBean.setAlertCustName(secretary.getFirstName());
                    String benfiMsg = responseMsg.getChamaOfficialAlertsResponse(StatusCodes.CHAMA_OFFICIAL_ALERT_ON_REJ, appBean);
                    AppBeanFactory.getSmsHandler().sendMessage(benfiMsg, appBean, Constants.VasAlert.CHAMA_ALERT.getValue());
                }
            } else {
                _log.info("Chama Request Not Found");
            }
        } catch (Exception e) {
            e.printStackTrace();
            _log.error("Error on Sending alert to approved customers");
        }
    }

    /**
     * Finds the member by beneficiary mobile and institution, then finds the member's mapping to
     * this chama, and deletes that mapping row. The catch wraps everything, so the not-found
     * TransactionExceptions thrown here reach the caller as a MobeeException with
     * FAILED_TO_MAP_ACCT. processRequest's generic catch then turns that into a FAILED response.
     */
    @SuppressWarnings("ConstantConditions")
    private void removeChamaMember() throws TransactionException, MobeeException {
        try {
            MobeeCustomer custInstance = AppBeanFactory.getMobeeCustomerGenericHome().getMobeeCustomerByMobileInstId(appBean.getBenfiMobileOrAcct(), appBean.getInstId());
            if (custInstance == null) {
                throw new TransactionException(StatusCodes.CUSTOMER_DOES_NOT_EXIST.getCode(), responseMsg.getTransactionFailMsg(StatusCodes.CUSTOMER_DOES_NOT_EXIST.getCode(), appBean), appBean);
            }
            MobeeChamaCustomer chamaCust = AppBeanFactory.getMobeeChamaGenericHome().fetchChamaCustByChamaIdAndCustId(appBean.getDoMobeeChama().getChamaId(), custInstance.getId());
            if (chamaCust == null) {
                throw new TransactionException(StatusCodes.CUST_NOT_MAPPED_TO_CHAMA.getCode(), responseMsg.getTransactionFailMsg(StatusCodes.CUST_NOT_MAPPED_TO_CHAMA.getCode(), appBean), appBean);
            }
            AppBeanFactory.getMobeeChamaGenericHome().removeChamaCustomerById(chamaCust.getId());
            _log.info("Chama remove Customer From Chama " + appBean.getCustMobile());
        } catch (Exception e) {
            e.printStackTrace();
            _log.error("Linkd Account Mapping failed " + e.getMessage());
            throw new MobeeException(StatusCodes.FAILED_TO_MAP_ACCT.getCode(), "Failed to remove Customer from Chama");
        }
    }

    /**
     * Writes reqStatus into the decision column that matches the acting official's designation in
     * this chama. It then stamps the updater, time, final reference and official id, and merges
     * the record. If the caller holds none of the three offices, only these audit fields change,
     * so that vote never counts toward the three approvals.
     */
    private void updateChamaPendingReq(Constants.ChamaReqStatus reqStatus) {
        MobeeChamaTrRequests trRequests = appBean.getDoMobeeChama().getMobeeChamaTr();
        MobeeChamaCustomer chamaCustomer=AppConfigDbUtils.getChamaCustByChamaIdAndCustId(appBean.getDoMobeeChama().getChamaId(), appBean.getMobeeCustomer().getId());
        if (Constants.ChamaDesignations.Chairman.name().equals(chamaCustomer.getDesignation())) {
            trRequests.setChairmanDecision(reqStatus.getStatus());
        } else if (Constants.ChamaDesignations.Treasurer.name().equals(chamaCustomer.getDesignation())) {
            trRequests.setTreasurerDecision(reqStatus.getStatus());
        } else if (Constants.ChamaDesignations.Secretary.name().equals(chamaCustomer.getDesignation())) {
            trRequests.setSecretaryDecision(reqStatus.getStatus());
        }
        trRequests.setUpdatedBy(appBean.getCustName());
        trRequests.setUpdatedOn(AppConfigDbUtils.getCurrentDate());
        trRequests.setFinalTransRefId(appBean.getCustTransactionRef());
        trRequests.setUpdatedOfficial(String.valueOf(appBean.getMobeeCustomer().getCustId()));
        AppBeanFactory.getMobeeChamaTrRequestsHome().merge(trRequests);

    }

    /**
     * Stamps the same audit fields and sets the overall request status only for REJECTED, FAILED
     * or SUCCESS. Any other status, such as APPROVED, merges the audit data but leaves the request
     * status unchanged.
     */
    private void closeChamaPendingReq(Constants.ChamaReqStatus reqStatus) {
        MobeeChamaTrRequests trRequests = appBean.getDoMobeeChama().getMobeeChamaTr();
        trRequests.setUpdatedBy(appBean.getCustName());
        trRequests.setUpdatedOn(AppConfigDbUtils.getCurrentDate());
        trRequests.setFinalTransRefId(appBean.getCustTransactionRef());
        trRequests.setUpdatedOfficial(String.valueOf(appBean.getMobeeCustomer().getCustId()));
        if (Constants.ChamaReqStatus.REJECTED.getStatus().equals(reqStatus.getStatus()) || Constants.ChamaReqStatus.FAILED.getStatus().equals(reqStatus.getStatus()) || Constants.ChamaReqStatus.SUCCESS.getStatus().equals(reqStatus.getStatus())) {
            trRequests.setTrStatus(reqStatus.getStatus());
        }
        AppBeanFactory.getMobeeChamaTrRequestsHome().merge(trRequests);

    }

    //Chama Alert to cust
    private void alertToCustomer(MobeeChamaTrRequests trRequests) {
        // Sends the removed member the CHAMA_CUST_ALERT message at the mobile stored on the
        // request. Failures are logged and ignored.
        try {
            appBean.setAlertMobile(trRequests.getCustMobileNum());
            appBean.setAlertCustName(trRequests.getCustName());
            String benfiMsg = responseMsg.getChamaOfficialAlertsResponse(StatusCodes.CHAMA_CUST_ALERT, appBean);
            AppBeanFactory.getSmsHandler().sendMessage(benfiMsg, appBean, Constants.VasAlert.CHAMA_ALERT.getValue());
        } catch (Exception e) {
            e.printStackTrace();
            _log.error("Failed to send Chama Cust Alert");
        }
    }

    //Chama Alert to all super member
    private void alertToSuperMembers(MobeeChamaTrRequests trRequests) {
        // Texts every super member of the chama, naming the removed member as the subject. An
        // empty list sends nothing. An exception part-way through leaves the later members
        // unalerted.
        try {
            List<MobeeCustomer> superMembers = AppBeanFactory.getMobeeChamaGenericHome().getSuperMembers(appBean.getDoMobeeChama().getMobeeChama().getId(), trRequests.getInstId());
            for (MobeeCustomer customer : superMembers) {
                appBean.setAlertMobile(customer.getPrefMobile());
                appBean.setAlertCustName(customer.getFirstName());
                appBean.setToCustomerName(trRequests.getCustName());
                String benfiMsg = responseMsg.getChamaOfficialAlertsResponse(StatusCodes.SUPER_MEMBER_SUCCES_ALERT, appBean);
                AppBeanFactory.getSmsHandler().sendMessage(benfiMsg, appBean, Constants.VasAlert.CHAMA_ALERT.getValue());
            }

        } catch (Exception e) {
            e.printStackTrace();
            _log.error("Failed to send Chama Cust Alert");
        }
    }

    //Chama Alert to initiateOfficial
    private void alertToInitiateOfficial(MobeeChamaTrRequests trRequests) {
        // Addresses the initiating official and names the member in the message. It overwrites the
        // bean's beneficiary number with the member's mobile from the request before building the
        // message, and that value stays on the bean afterwards.
        try {
            appBean.setAlertMobile(trRequests.getInitiatedOfficialMobile());
            appBean.setToCustomerName(trRequests.getInitiatedBy());
            appBean.setAlertCustName(trRequests.getCustName());
            appBean.setBenfiMobileOrAcct(trRequests.getCustMobileNum());
            String benfiMsg = responseMsg.getChamaOfficialAlertsResponse(StatusCodes.CHAMA_ALERT_INITIATE_OFFICIAL, appBean);
            AppBeanFactory.getSmsHandler().sendMessage(benfiMsg, appBean, Constants.VasAlert.CHAMA_ALERT.getValue());
        } catch (Exception e) {
            e.printStackTrace();
            _log.error("Failed to send Chama Cust Alert");
        }
    }

    /**
     * processRequest dereferences the bean, logger and message builder, so all three setters must
     * run before it.
     */
    public void setApplicationBean(ApplicationBean appBean) {
        this.appBean = appBean;
    }

    @Override
    public void setLog(Logger logger) {
        this._log = logger;

    }


    public void setResponseMessageCreator(ResponseMessage responseMsg) {
        this.responseMsg = responseMsg;
    }

    private void logAfterResponse() {
        try {
            if(respMsg != null) {
                appBean.getMobeeTrLog().setExternalSysRefId((String)respMsg.getValue(44));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
