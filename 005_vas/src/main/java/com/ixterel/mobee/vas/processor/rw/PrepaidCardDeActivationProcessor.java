/*
 * Deactivates a customer's linked prepaid card at the core banking system, then marks the matching
 * linked account as deactivated in the customer profile. processRequest builds an ISO 8583 message
 * from the shared ApplicationBean, sends it through the mux and maps the reply's field 39 to an
 * internal status code. On SUCCESS or INVALID_CARD_NUMBER it updates the profile and the customer
 * data held in the generic service bean. The three setters must be called before processRequest,
 * because it reads appBean, logger and responseMsg without null checks.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.CoreBankingBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.handlers.DataSourceElementManager;
import com.ixterel.mobee.persist.entity.MobeeLinkedAccounts;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import java.util.ArrayList;
import java.util.List;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;

public class PrepaidCardDeActivationProcessor extends AbstractVasProcessor {
    ApplicationBean appBean;
    ResponseMessage responseMsg;
    Logger logger;
    /**
     * Holds the core's reply to the most recent processRequest call and is read by
     * logAfterResponse.
     */
    ISOMsg respMsg;

    public ApplicationBean processRequest() throws TransactionException {
        logger.info("************** PrepaidCardDeActivationProcessor ***************");

        try {
            // Commission and loyalty run first, and the bean they return replaces appBean for
            // every later step.
            appBean = getCommissionAndLoyality(appBean);

            // The built request travels inside a new CoreBankingBean, and the reply is read back
            // from the same bean on the next line.
            appBean.setCbBean(new CoreBankingBean(createISOMsg()));
            respMsg = (ISOMsg) (processISORequestWithMux(appBean).getCbBean().getResponse());

            if (respMsg == null) {
                // When no reply arrives, the request is flagged as reversible before the timeout
                // is raised with REQUEST_TIME_OUT.
                appBean.getCbBean().setReversalAllowed(true);
                throw new TransactionException(StatusCodes.REQUEST_TIME_OUT.getCode(), responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
            }

            //:::::Checking the response code from CBS:::::
            if (respMsg.getValue(39) == null) {
                logger.info("No response code from cbs : 39 field value is not sent");
                // A reply with no field 39 cannot be mapped, so it fails as UNSUCCESSFUL rather
                // than as a timeout.
                throw new TransactionException(StatusCodes.UNSUCCESSFUL.getCode(), responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);

            } else {

                //Looks up Response code table
                String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(appBean.getInstId(), respMsg.getValue(39).toString());

                // An invalid card number at the core still lets the card be removed from the profile
                if (!StatusCodes.SUCCESS.getCode().equals(mobeeCode) && !StatusCodes.INVALID_CARD_NUMBER.getCode().equals(mobeeCode)) {
                    // Every other mapped code is passed through as the failure code, so the caller
                    // sees the core's reason. If the lookup returns null, the equals checks are
                    // false and null becomes the code.
                    throw new TransactionException(mobeeCode, responseMsg.getTransactionFailMsg(mobeeCode, appBean), appBean);
                } else {
                    //remove from profile
                    if (removeCardFromCustomerProfile()) {
                        // The customer data is rebuilt only after a linked account was matched and
                        // persisted. With no match, the method just logs and returns appBean
                        // without setting a status here.
                        updateDateSourceWithNewCard();
                        appBean.getGenericServiceBean().setResultSet(new StringTypeResultSet(responseMsg.getAddCreditCardResp(StatusCodes.SUCCESS, appBean)));
                        appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
                        appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
                    } else
                        logger.info("Card Not Found in Customer dataSource");
                }
            }
        } catch (TransactionException tr) {
            // Rethrown as is, so the specific codes chosen above are not replaced by the generic
            // FAILED below.
            throw tr;
        } catch (Exception e) {
            // Other exceptions, such as an ISOException while building the message or a failure in
            // the merge, all surface as FAILED.
            throw new TransactionException(StatusCodes.FAILED.getCode(), responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
        }

        return appBean;
    }

    private void updateDateSourceWithNewCard() {
        // The customer record is rebuilt from the current bean values, carrying over the language
        // and primary account from the existing DoMobeeCustomer so that those settings are kept.
        appBean.getGenericServiceBean().setDoMobeeCustomer(
                DataSourceElementManager.getUpdatedCustomerInfo(
                        appBean.getMobeeCustomer().getId(),
                        appBean.getCustMobile(),
                        appBean.getMobeeCustomer().getCustId(),
                        appBean.getInstId(),
                        appBean.getMobeeCustomer().getFirstName(),
                        appBean.getGenericServiceBean().getsPackId(),
                        appBean.getGenericServiceBean().getDoMobeeCustomer().getLangId(),
                        appBean.getGenericServiceBean().getDoMobeeCustomer().getAcctPrimary(),
                        appBean.getMobeeCustomer().getBasicNum())
        );
    }

    private boolean removeCardFromCustomerProfile() {
        // The loop runs over a copy of the linked-accounts collection.
        List<MobeeLinkedAccounts> linkedAcctList = new ArrayList<>(appBean.getMobeeCustomer().getMobeeLinkedAccountses());
        for (MobeeLinkedAccounts mobeeLinkedAccounts : linkedAcctList) {
            logger.info("====" + mobeeLinkedAccounts.getShortName() + "....." + appBean.getDoLinkedAccounts().getShortName());
            // Accounts are matched by short name only. The first match wins and any later
            // duplicates are left active.
            if (mobeeLinkedAccounts.getShortName().equals(appBean.getDoLinkedAccounts().getShortName())) {
                mobeeLinkedAccounts.setStatus(Constants.Global.DEACTIVATED.getValue());
                // The status change is persisted through merge before returning true. A failure
                // here propagates to processRequest and becomes FAILED.
                AppBeanFactory.getMobeeLinkedAccountsHome().merge(mobeeLinkedAccounts);
                return true;
            }
        }
        return false;


    }

    private ISOMsg createISOMsg() throws ISOException, MobeeException {

        ISOMsg isoMsg = getGenericISO(appBean);

        // Field 2 carries the card's account number, and field 3 gives the processing code for
        // this operation.
        isoMsg.set(2, appBean.getDoLinkedAccounts().getAccountNumber());
        isoMsg.set(3, "730000");
        // These fields come from the generic template but are removed for this request.
        isoMsg.unset(4);
        isoMsg.unset(11);
        isoMsg.unset(32);
        isoMsg.unset(40);
        // National ID and mobile are joined with a caret, e.g. natId "A1" and mobile "250700" give
        // "A1^250700".
        isoMsg.set(46, appBean.getMobeeCustomer().getMobeeCustProfile().getNatId()
                + "^" + appBean.getCustMobile());
        isoMsg.set(124, "MOBI");

        return isoMsg;
    }

    /**
     * Injects the shared transaction bean that processRequest reads and replaces.
     */
    public void setApplicationBean(ApplicationBean appBean) {
        this.appBean = appBean;
    }

    public void setLog(Logger logger) {
        this.logger = logger;
    }

    public void setResponseMessageCreator(ResponseMessage responseMsg) {
        this.responseMsg = responseMsg;
    }

    private void logAfterResponse() {
        try {
            // Copies reply field 44 into the transaction log as the external reference. An
            // ISOException is printed and otherwise ignored.
            appBean.getMobeeTrLog().setExternalSysRefId((String) respMsg.getValue(44));
        } catch (ISOException e) {
            e.printStackTrace();
        }
    }

}
