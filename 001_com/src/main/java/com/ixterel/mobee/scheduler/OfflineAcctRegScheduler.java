/*
 * Registers offline-captured farmer and dealer account records in a batch. startRegistration loads
 * the pending records and passes each one to initiatRegistration. initiatRegistration branches on
 * the record's account type id into one of four paths: DSR handling, new-customer registration
 * through the customer-registration handler, linking the account to an existing customer profile,
 * or dealer registration. Each branch sets a status string on the record, sends SMS alerts through
 * sendAlert (to the record's mobile) and sometimes sendAlertToIntro, and then merges the record
 * back so the outcome is stored. Both alert helpers fall back to a default text when the template
 * lookup yields nothing, and they catch their own errors, so a failed SMS never changes a
 * registration result.
 */
package com.ixterel.mobee.scheduler;

import com.ixterel.mobee.common.utils.MobeeStringUtils;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.TemplateParams;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.ext.ws.customer.Account;
import com.ixterel.mobee.ext.ws.customer.CustRegRequest;
import com.ixterel.mobee.ext.ws.customer.CustRegRespCode;
import com.ixterel.mobee.ext.ws.customer.CustRegResponse;
import com.ixterel.mobee.persist.entity.MobeeAccounts;
import com.ixterel.mobee.persist.entity.MobeeCustomer;
import com.ixterel.mobee.persist.entity.MobeeOfflineAccounts;
import com.ixterel.mobee.persist.entity.MobeeServicePack;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobeeVariableUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OfflineAcctRegScheduler {

    private static Logger _log = LoggerFactory.getLogger(OfflineAcctRegScheduler.class);

    public OfflineAcctRegScheduler() {}

    /**
     * Processes the batch one record at a time, in the order the collection yields them. Nothing
     * is committed here; each record is merged inside initiatRegistration once its branch
     * finishes.
     */
    public void startRegistration() {
        _log.info("****Starting OfflineAcctRegScheduler ****");
        Collection<MobeeOfflineAccounts> offlineAcctList = AppBeanFactory.getMobeeGenericHome().getOfflineAcctsToRegister();
        _log.info("***OfflineAcctRegScheduler***" + offlineAcctList.size());
        for (MobeeOfflineAccounts accountData : offlineAcctList) {
            _log.info("Record initiated :" + accountData.getMobileNumber() + "/" + accountData.getAccountNumber() + "/" + accountData.getAcctTypeId());
            initiatRegistration(accountData);
        }
    }

    /**
     * Builds an SMS from the institution's template, or from defaultMessage if there is none, and
     * sends it under a fixed language id of 1. introMobile only decides whether anything is sent;
     * the destination passed to the SMS handler is read from accounts.getIntroNumber(). Every
     * exception is caught and printed, so callers can invoke this on failure paths without a
     * second error escaping.
     */
    private void sendAlertToIntro(MobeeOfflineAccounts accounts, String templateCode, String defaultMessage, String introMobile) {

        try {
            if (introMobile != null && !introMobile.isEmpty()) {
                Long languageId = 1L;

                String template = null;
                // A failed template lookup leaves template null, so the empty check below switches
                // to defaultMessage instead of aborting the alert.
                try {
                    template = MobeeCoreUtils.getTemplateMsgByTplCode(accounts.getInstId(), templateCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (MobeeStringUtils.isEmpty(template)) {
                    template = defaultMessage;
                }
                // The introducer message can reference the transaction ref and the customer's
                // mobile as well as name and account number; sendAlert fills only the latter two.
                Map<String, String> tempParam = new HashMap<String, String>();
                tempParam.put(TemplateParams.NEW_APP_CUST_NAME.getValue(), accounts.getAcctName());
                tempParam.put(TemplateParams.NEW_APP_ACCOUNT_NUMBER.getValue(), accounts.getAccountNumber());
                tempParam.put(TemplateParams.TRANSACTION_REF.getValue(), accounts.getTransactionRefId());
                tempParam.put(TemplateParams.CUST_MOBILE.getValue(), accounts.getMobileNumber());

                String alertMessage = TemplateUtils.createMessage(template, tempParam);
                _log.info("Sending NEW ACCOUNT alert message to Intro SMS -- " + alertMessage);
                AppBeanFactory.getSmsHandler().sendMessage(accounts.getIntroNumber(), alertMessage, accounts.getTransactionRefId(),
                        Constants.VasAlert.MOBI_PLUS.getValue(), languageId, accounts.getInstId());
            } else {
                _log.info("Introducer Mobile not found");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Dispatch compares the constant's type id against the record's value, so a null or
     * unrecognised type id matches no branch and the record is neither updated nor merged. Every
     * matched branch ends by stamping the updater and date and merging, whether it succeeded or
     * failed.
     */
    private void initiatRegistration(MobeeOfflineAccounts accountData) {
        if (Constants.AgroAcctTypeId.FARMER_DSR.getTypeId().equals(accountData.getAcctTypeId())) {
            _log.info("DSLR Request :" + accountData.getMobileNumber());
            try {
                // processDsrRequest returns the same instance it was given. If it throws,
                // accountData still refers to the original record, so the catch below can update
                // and alert on it.
                accountData = processDsrRequest(accountData);
            }catch (MobeeException e) {
                // processDsrRequest wraps every failure it propagates, so the code stored here is
                // FAILED. New-customer failures inside it are handled there and never reach this
                // catch.
                accountData.setStatus(e.getStatusCode());
                sendAlert(accountData, Constants.TemplateCodes.MOBEE_FARMER_FAILED.getTplCode(), "Dear Customer, Your Farmer Acct Open request Failed. Please contact ExampleBank");
                sendAlertToIntro(accountData, Constants.TemplateCodes.MOBEE_FARMER_INTRO_FAILED.getTplCode(), "Dear Customer, Your request is failed for Mobile Number:"
                        + accountData.getMobileNumber() + " , Transaction Ref Id:" + accountData.getTransactionRefId(), accountData.getIntroNumber());
                accountData.setStatus(e.getStatusCode());
                
            }
            // This merge runs after both success and failure, so the stored status always reflects
            // the branch outcome.
            accountData.setUpdatedBy(Constants.Global.APPLICATION_NAME.getValue());
            accountData.setUpdatedOn(AppConfigDbUtils.getCurrentDate());
            AppBeanFactory.getMobeeOfflineAccountsHome().merge(accountData);
        } else if (Constants.AgroAcctTypeId.FARMER_NEW_CUSTOMER.getTypeId().equals(accountData.getAcctTypeId())) {
            _log.info("Farmer New Request :" + accountData.getMobileNumber());
            try {
                // Status and the regMobee flag are set only after registration returns without
                // throwing. On failure, registerCustomerInMobee always raises
                // MOBI_PLUS_MOBI_REGISTRATION_FAILURE, which the catch copies into the record.
                registerCustomerInMobee(accountData);
                if(accountData.getIntroNumber()!=null && !accountData.getIntroNumber().isEmpty())
                   sendAlertToIntro(accountData,Constants.TemplateCodes.MOBEE_FARMER_INTRO_SUCCESS.getTplCode(),"Dear Customer, Your request has been processed and Account Number:"+
                           accountData.getAccountNumber()+",Mobile Number:"+accountData.getMobileNumber()+" , Transaction Ref Id:"+accountData.getTransactionRefId(),accountData.getIntroNumber());
                accountData.setStatus("MOBEE_REG_SUCCESS");
                accountData.setRegMobee(true);
                sendAlert(accountData, Constants.TemplateCodes.MOBEE_FARMER_SUCCESS.getTplCode(), "Dear Customer, Your request has been processed and you will get PIN to your Mobile.");
              
            } catch (MobeeException e) {
                accountData.setStatus(e.getStatusCode());
                sendAlert(accountData, Constants.TemplateCodes.MOBEE_FARMER_FAILED.getTplCode(), "Dear Customer, Your Farmer Acct Open request Failed. Please contact ExampleBank");
            }
            accountData.setUpdatedBy(Constants.Global.APPLICATION_NAME.getValue());
            accountData.setUpdatedOn(AppConfigDbUtils.getCurrentDate());
            AppBeanFactory.getMobeeOfflineAccountsHome().merge(accountData);
        } else if (Constants.AgroAcctTypeId.FARMER_EXISTING_CUSTOMER.getTypeId().equals(accountData.getAcctTypeId())) {
            _log.info("Former Exiting account:" + accountData.getMobileNumber());
            try {
                // mapAccountToCustomerProfile reports every failure, including an
                // already-registered account, as FAILED_TO_MAP_ACCT, and that code becomes the
                // stored status.
                mapAccountToCustomerProfile(accountData);
                accountData.setStatus("MOBEE_REG_SUCCESS");
                accountData.setRegMobee(true);
                sendAlert(accountData, Constants.TemplateCodes.MOBEE_CUST_FARMER_MAP_SUCCESS.getTplCode(),
                        "Dear Customer, Your request has been processed and your farmer account mapped to your mobi profile.");

            } catch (MobeeException e) {
                accountData.setStatus(e.getStatusCode());
                sendAlert(accountData, Constants.TemplateCodes.MOBEE_CUST_FARMER_MAP_FAILED.getTplCode(), "Dear Customer, Your Farmer Acct Open request Failed. Please contact ExampleBank");
            }
            accountData.setUpdatedBy(Constants.Global.APPLICATION_NAME.getValue());
            accountData.setUpdatedOn(AppConfigDbUtils.getCurrentDate());
            AppBeanFactory.getMobeeOfflineAccountsHome().merge(accountData);
        } else if (Constants.AgroAcctTypeId.DEALER_DSR.getTypeId().equals(accountData.getAcctTypeId())) {
            _log.info("Dealer Exiting account:" + accountData.getMobileNumber());
            try {
                // This catch takes any Exception rather than only MobeeException, and stores the
                // literal status FAILED instead of an exception code.
                registerAgentInMobee(accountData);
                accountData.setStatus("MOBEE_REG_SUCCESS");
                accountData.setRegMobee(true);
                sendAlert(accountData, Constants.TemplateCodes.MOBEE_DEALER_FARMER_MAP_SUCCESS.getTplCode(),
                        "Dear Customer, Your request has been processed and your farmer account mapped to your mobi profile.");

            } catch (Exception e) {
                accountData.setStatus("FAILED");
                sendAlert(accountData, Constants.TemplateCodes.MOBEE_DEALER_FARMER_MAP_FAILED.getTplCode(), "Dear Customer, Your Farmer Acct Open request Failed. Please contact ExampleBank");
            }
            accountData.setUpdatedBy(Constants.Global.APPLICATION_NAME.getValue());
            accountData.setUpdatedOn(AppConfigDbUtils.getCurrentDate());
            AppBeanFactory.getMobeeOfflineAccountsHome().merge(accountData);
        }
    }

    /**
     * Looks up the customer by mobile number and institution, then takes one of three routes. If
     * the customer already holds this account number, only the service pack is switched. If the
     * customer exists and the customer id matches its basic number, the account is added to the
     * profile. If there is no customer, the customer is registered as new. The outer catch turns
     * any escaping exception into FAILED, including CUSTID-MIS-MATCH and FAILED_TO_CHANGE_SPACK,
     * so callers only ever see that one code.
     */
    private MobeeOfflineAccounts processDsrRequest(MobeeOfflineAccounts accountData) throws MobeeException {
        try {

            MobeeCustomer custInstance = AppBeanFactory.getMobeeCustomerGenericHome().getMobeeCustomerByMobileInstId(accountData.getMobileNumber(), accountData.getInstId());

            if (custInstance != null) {
                _log.info("Customer Already Registerd with MobileNumber : " + custInstance.getPrefMobile());
                MobeeAccounts mbenkiAccts = null;
                // The loop checks every account without breaking, so if two match, the last one
                // wins. A null account number on the record throws here and ends up as FAILED.
                for (MobeeAccounts account : custInstance.getMobeeAccountses()) {
                    _log.info("Accounts:" + account);
                    if (accountData.getAccountNumber().equals(account.getForAcid())) {
                        mbenkiAccts = account;
                    }
                }
                if (mbenkiAccts != null) {
                    _log.info("Mbenki account exist");
                    changeCustomerServicePack(custInstance, mbenkiAccts, accountData);
                } else {
                    _log.info("MbenkiAcct Not Exist");
                    // map profile to new account number
                    if (accountData.getCustId().equals(custInstance.getBasicNum())) {
                        MapAcctNumberToProfileAndSpack(custInstance, accountData);
                        _log.info("Customer Id Matched-- map account number to customer Profile" + custInstance.getPrefMobile());
                    } else {
                        _log.info("Customer Id Not Matched-- Failed" + custInstance.getPrefMobile());
                        throw new MobeeException("CUSTID-MIS-MATCH", "CUSTID-MIS-MATCH");
                    }
                }

            } else {
                // user registration
                _log.info("Registering as a new customer:" + accountData.getMobileNumber());
                // This inner catch absorbs new-customer failures, so the method returns normally
                // with status MOBI_PLUS_MOBI_REGISTRATION_FAILURE. The caller's catch does not
                // run; the caller merges this status as it stands.
                try {
                    registerCustomerInMobee(accountData);
                    accountData.setStatus("MOBEE_REG_SUCCESS");
                    accountData.setRegMobee(true);
                    sendAlert(accountData, Constants.TemplateCodes.MOBEE_FARMER_SUCCESS.getTplCode(), "Dear Customer, Your request has been processed and you will get PIN to your Mobile.");
                    sendAlertToIntro(accountData, Constants.TemplateCodes.MOBEE_FARMER_INTRO_SUCCESS.getTplCode(), "Dear Customer, Your request has been processed and Account Number:"
                            + accountData.getAccountNumber() + ",Mobile Number:" + accountData.getMobileNumber() + " , Transaction Ref Id:" + accountData.getTransactionRefId(),
                            accountData.getIntroNumber());
                } catch (Exception e) {
                    e.printStackTrace();
                    accountData.setStatus(StatusCodes.MOBI_PLUS_MOBI_REGISTRATION_FAILURE.name());
                    // failed alter to both
                    sendAlert(accountData, Constants.TemplateCodes.MOBEE_FARMER_CUST_FALIED.getTplCode(), "Dear Customer, Your Farmer Acct Open request Failed. Please contact ExampleBank");
                    sendAlertToIntro(accountData, Constants.TemplateCodes.MOBEE_FARMER_INTRO_FAILED.getTplCode(), "Dear Customer, Your request is failed for Mobile Number:"
                            + accountData.getMobileNumber() + " , Transaction Ref Id:" + accountData.getTransactionRefId(), accountData.getIntroNumber());

                }
            }

        } catch (Exception e) {
            throw new MobeeException(StatusCodes.FAILED.name(), StatusCodes.FAILED.name());
        }
        return accountData;
    }

    /**
     * Adds the incoming account to an existing profile as a non-primary bank account, with the
     * flag copied from the customer's status and the short name "Farmer". It then alerts the
     * customer and introducer and switches the customer to the institution's default farmer
     * service pack. Although it declares MobeeException, it catches everything, stores
     * FAILED-TO-CREATE-ACCT and returns normally. It merges the record itself, and
     * processDsrRequest's caller merges it a second time.
     */
    private void MapAcctNumberToProfileAndSpack(MobeeCustomer custInstance, MobeeOfflineAccounts accountData) throws MobeeException {
        try {
            MobeeAccounts mobeeAccounts = new MobeeAccounts();
            mobeeAccounts.setAcctBelongsTo("BANK");
            mobeeAccounts.setAcctFlg(custInstance.getStatus());
            mobeeAccounts.setAcctName(accountData.getAcctName());
            mobeeAccounts.setAcctPrimary(false);
            mobeeAccounts.setAcctType(accountData.getAcctType());
            mobeeAccounts.setCreatedBy(Constants.Global.APPLICATION_NAME.getValue());
            mobeeAccounts.setForAcid(accountData.getAccountNumber());
            mobeeAccounts.setShortName("Farmer");
            mobeeAccounts.setOperMode(accountData.getOperMode());
            mobeeAccounts.setSolId(accountData.getSolId());
            mobeeAccounts.setCreatedOn(AppConfigDbUtils.getCurrentDate());
            mobeeAccounts.setCrncyCode(accountData.getCurrencyCode());
            mobeeAccounts.setMobeeCustomer(custInstance);
            AppBeanFactory.getMobeeAccountsHome().persist(mobeeAccounts);
            _log.info("Mapped account successfully to profile : " + accountData.getMobileNumber());
            // SUCCESS is set before the alerts and then replaced by MOBEE_REG_SUCCESS a few lines
            // later, so the latter is the status that survives a full success.
            accountData.setStatus(StatusCodes.SUCCESS.name());
            sendAlert(accountData, Constants.TemplateCodes.MGROW_MAP_ACCT_CUST_SUCCESS.getTplCode(),
                    "Dear Customer, Your request has been processed and your farmer account mapped to your mobi profile.");
            sendAlertToIntro(accountData, Constants.TemplateCodes.MGROW_MAP_ACCT_DSR_SUCCESS.getTplCode(),
                    "Dear Customer, Your request has been processed and your farmer account mapped to your mobi profile.", accountData.getIntroNumber());
            accountData.setStatus("MOBEE_REG_SUCCESS");
            accountData.setRegMobee(true);
            // The account row is already persisted and the success alerts already sent when this
            // step runs. An exception from the pack lookup or the customer merge still goes to the
            // catch below, which sends failure alerts and sets FAILED-TO-CREATE-ACCT.
            MobeeServicePack sPack = AppConfigDbUtils.getMobeeSPackBySpackName(accountData.getInstId(), MobeeVariableUtils.getFarmerDefualtSpackName(accountData.getInstId()));
            custInstance.setMobeeServicePack(sPack);
            AppBeanFactory.getMobeeCustomerHome().merge(custInstance);
            _log.info("Changing service pack " + sPack.getServicepackName() + "==" + custInstance.getPrefMobile());

        }catch (Exception e) {
            sendAlert(accountData, Constants.TemplateCodes.MGROW_MAP_ACCT_DSR_FAILED.getTplCode(), "Dear Customer, Your Farmer Account Open request is failed.");
            sendAlertToIntro(accountData, Constants.TemplateCodes.MOBEE_FARMER_INTRO_FAILED.getTplCode(),"Dear Customer, Your request to open farmer account failed .", accountData.getIntroNumber());
            accountData.setStatus("FAILED-TO-CREATE-ACCT");
        }
        accountData.setUpdatedBy(Constants.Global.APPLICATION_NAME.getValue());
        accountData.setUpdatedOn(AppConfigDbUtils.getCurrentDate());
        AppBeanFactory.getMobeeOfflineAccountsHome().merge(accountData);
      

    }

    /**
     * Used when the customer already holds the account. It sets the customer's service pack to the
     * institution's default farmer pack, merges the customer and marks the record SUCCESS with
     * regMobee true. Both alerts go to the customer's own mobile, using two different template
     * codes.
     */
    private void changeCustomerServicePack(MobeeCustomer custInstance, MobeeAccounts mbenkiAccts, MobeeOfflineAccounts accountData) throws MobeeException {
        try {
            MobeeServicePack sPack = AppConfigDbUtils.getMobeeSPackBySpackName(accountData.getInstId(), MobeeVariableUtils.getFarmerDefualtSpackName(accountData.getInstId()));
            custInstance.setMobeeServicePack(sPack);
            AppBeanFactory.getMobeeCustomerHome().merge(custInstance);
            accountData.setStatus(StatusCodes.SUCCESS.name());
            accountData.setRegMobee(true);
            sendAlert(accountData, Constants.TemplateCodes.MGROW_SPACK_CHANGE_CUST_SUCCESS.getTplCode(),
                    "Dear Customer, Your request has been processed and your farmer account mapped to your mobi profile.");
            sendAlert(accountData, Constants.TemplateCodes.MGROW_SPACK_CHANGE_SUCCESS.getTplCode(),
                    "Dear Customer, Your request has been processed and your farmer account mapped to your mobi profile.");

        } catch (Exception e) {
            // Any failure becomes FAILED_TO_CHANGE_SPACK, which processDsrRequest then rewrites to
            // FAILED.
            throw new MobeeException("FAILED_TO_CHANGE_SPACK", "Falied to Map Service Pack");
        }

    }

    private void registerAgentInMobee(MobeeOfflineAccounts accountData) {
    }

    /**
     * Loads the customer by mobile and institution and persists a new non-primary account row
     * linked to that customer. If the customer's own account number equals the incoming one, the
     * record counts as already registered and mapping fails. A missing customer fails with a
     * NullPointerException on that comparison, so every failure, whether thrown here or caught
     * below, leaves as FAILED_TO_MAP_ACCT.
     */
    private void mapAccountToCustomerProfile(MobeeOfflineAccounts accountData) throws MobeeException {
        try {
            MobeeCustomer customerInstance = AppBeanFactory.getMobeeCustomerGenericHome().getMobeeCustomerByMobileInstId(accountData.getMobileNumber(), accountData.getInstId());
            // The MobeeException thrown in this check is caught by the method's own catch and
            // rethrown with the same code, so it is also printed and logged as an error.
            if (customerInstance.getAccountNo().equals(accountData.getAccountNumber())) {
                _log.info("Customer already registered in Mobee " + accountData.getMobileNumber());
                throw new MobeeException(StatusCodes.FAILED_TO_MAP_ACCT.name(), "Account Mapping failed");
            }
            _log.info("Customer Name :" + customerInstance.getAccountNo() + "/" + customerInstance.getMobeeCustProfile());
            MobeeAccounts mobeeAccounts = new MobeeAccounts();
            mobeeAccounts.setAcctBelongsTo("BANK");
            mobeeAccounts.setAcctFlg(customerInstance.getStatus());
            mobeeAccounts.setAcctName(accountData.getAcctName());
            mobeeAccounts.setAcctPrimary(false);
            mobeeAccounts.setAcctType(accountData.getAcctType());
            mobeeAccounts.setCreatedBy(Constants.Global.APPLICATION_NAME.getValue());
            mobeeAccounts.setForAcid(accountData.getAccountNumber());
            mobeeAccounts.setShortName("Farmer");
            mobeeAccounts.setOperMode(accountData.getOperMode());
            mobeeAccounts.setSolId(accountData.getSolId());
            mobeeAccounts.setCreatedOn(AppConfigDbUtils.getCurrentDate());
            mobeeAccounts.setCrncyCode(accountData.getCurrencyCode());
            mobeeAccounts.setMobeeCustomer(customerInstance);
            AppBeanFactory.getMobeeAccountsHome().persist(mobeeAccounts);
            _log.info("Mapped account successfully to profile : " + accountData.getMobileNumber());

        } catch (Exception e) {
            e.printStackTrace();
            _log.error("Linkd Account Mapping failed " + e.getMessage());
            throw new MobeeException(StatusCodes.FAILED_TO_MAP_ACCT.name(), "Account Mapping failed");
        }
    }

    /**
     * Sends the alert to the record's own mobile number with a fixed language id of 1, using the
     * template for templateCode, or defaultMessage when the lookup fails or returns empty. Only
     * the customer name and account number are available as parameters. Returns true once the SMS
     * handler call returns, or false if anything throws. Callers in this class ignore the result.
     */
    private boolean sendAlert(MobeeOfflineAccounts accounts, String templateCode, String defaultMessage) {

        try {
            Long languageId = 1L;

            String template = null;
            try {
                template = MobeeCoreUtils.getTemplateMsgByTplCode(accounts.getInstId(), templateCode);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (MobeeStringUtils.isEmpty(template)) {
                template = defaultMessage;
            }
            Map<String, String> tempParam = new HashMap<String, String>();
            tempParam.put(TemplateParams.NEW_APP_CUST_NAME.getValue(), accounts.getAcctName());
            tempParam.put(TemplateParams.NEW_APP_ACCOUNT_NUMBER.getValue(), accounts.getAccountNumber());

            String alertMessage = TemplateUtils.createMessage(template, tempParam);
            _log.info("Sending NEW ACCOUNT alert message as SMS -- " + alertMessage);
            AppBeanFactory.getSmsHandler().sendMessage(accounts.getMobileNumber(), alertMessage, accounts.getTransactionRefId(),
                    Constants.VasAlert.MOBI_PLUS.getValue(), languageId, accounts.getInstId());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Builds a registration request from the offline record with a single account entry. Note that
     * the account's product code is taken from the record's oper mode and its branch from the sol
     * id. The request is sent through the customer-registration handler. The catch rewraps
     * everything, so a thrown error, a null response and a non-success response code all reach the
     * caller as MOBI_PLUS_MOBI_REGISTRATION_FAILURE.
     */
    private void registerCustomerInMobee(MobeeOfflineAccounts accountData) throws MobeeException {
        try {
            _log.info("Registerinf customer :" + accountData.getAccountNumber());
            if (accountData == null) {
                throw new MobeeException(StatusCodes.INVALID_ACCT_NO.name(), "Invalid Account Number");
            }
            CustRegRequest request = new CustRegRequest();
            request.setClientId("CLIENT_ID_PLACEHOLDER");
            request.setPasskey("PASSKEY_PLACEHOLDER");
            request.setCustomerId(accountData.getCustId());
            request.setFirstName(accountData.getAcctName());
            request.setNationalId(accountData.getNationalId());
            request.setInstitution(String.valueOf(accountData.getInstId()));
            request.setPrefMobile(accountData.getMobileNumber());
            request.setTelco(accountData.getTelcoId());
            request.setIsoCountryCode(accountData.getCountryCode());
            request.setEmailId("email@address.com");
            request.setNotifyType(Constants.Channels.SMS.getName());

            Account account = new Account();
            account.setAcctNumber(accountData.getAccountNumber());
            account.setAcctType(accountData.getAcctType());
            account.setBranch(accountData.getSolId());
            account.setCrncyCode(accountData.getCurrencyCode());
            account.setProductCode(accountData.getOperMode());
            account.setShortName("mGrow");
            request.getAccounts().add(account);
           
            CustRegResponse response = AppBeanFactory.getCustomerRegHandler().registerCustomer(request);
            // Success requires both a non-null response and a response code equal to
            // CustRegRespCode.SUCCESS. Either check failing throws, and the catch below rethrows
            // the error with the same status code.
            if (response == null || !CustRegRespCode.SUCCESS.equals(response.getResponseCode())) {
                throw new MobeeException(StatusCodes.MOBI_PLUS_MOBI_REGISTRATION_FAILURE.name(), "Invalid Account Number");
            }

        } catch (Exception e) {
            e.printStackTrace();
            throw new MobeeException(StatusCodes.MOBI_PLUS_MOBI_REGISTRATION_FAILURE.name(), "Invalid Account Number");
        }

    }

}
