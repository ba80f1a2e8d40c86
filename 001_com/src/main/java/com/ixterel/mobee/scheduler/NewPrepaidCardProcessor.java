/*
 * Sends an ISO 8583 0200 request for a prepaid card to core banking and then registers a
 * prepaid-card customer locally, whatever the response. processRequest reads the national id and
 * card number from the offline log on the injected bean and builds the request with createISOMsg.
 * processISORequest stores a dump of the request and sends it. The response decides only the
 * status codes and the customer name, and each branch, including the exception handler, ends in
 * getNewAccountInfo. That call persists the customer, a hashed four-character PIN and one primary
 * card, and texts the plain PIN. setLog and setPcOfflineAppBean must both be called before
 * processRequest, because both fields are used without null checks.
 */
package com.ixterel.mobee.scheduler;

import com.ixterel.mobee.beans.CoreBankingBean;
import com.ixterel.mobee.beans.PcOfflineApplicationBean;
import com.ixterel.mobee.common.utils.DateUtils;
import com.ixterel.mobee.common.utils.MobeeStringUtils;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.common.utils.XmlUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.TemplateParams;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeCustGroup;
import com.ixterel.mobee.persist.entity.MobeeCustomer;
import com.ixterel.mobee.persist.entity.MobeeLinkedAccounts;
import com.ixterel.mobee.persist.entity.MobeeOfflinePcTrLog;
import com.ixterel.mobee.persist.entity.MobeePc;
import com.ixterel.mobee.persist.entity.MobeePcCustomer;
import com.ixterel.mobee.persist.entity.MobeeServicePack;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobeeISOUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.MobeeVariableUtils;
import com.ixterel.mobee.utils.MobileUtils;
import com.ixterel.security.AlgorithmTypes;
import com.ixterel.security.MobeeSecurityException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.jpos.iso.ISODate;
import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;

public class NewPrepaidCardProcessor {
    /**
     * Used without a null check, so setLog must be called before any processing.
     */
    Logger _log;

    /**
     * Shared state for one request: processRequest and every registration helper read it, and
     * processRequest replaces it with the bean returned by getNewAccountInfo.
     */
    PcOfflineApplicationBean pcOfflineAppBean;

    /**
     * Passed as the timeout argument to the core banking connector in processISORequest.
     */
    private Long CBS_TIMEOUT = 20000l;

    /**
     * Customer name used when no name comes back from core banking: on timeout, on a non-success
     * code, when field 39 is missing and on exceptions.
     */
    private String CUST_NAME = "Customer";

    /**
     * Holds the last response; null is read as a core banking timeout.
     */
    ISOMsg respMsg;

    public NewPrepaidCardProcessor() {
    	
    }
    
    public void setPcOfflineAppBean(PcOfflineApplicationBean pcOfflineAppBean) {
        this.pcOfflineAppBean = pcOfflineAppBean;
    }

    /**
     * Request parameter 1 is the national id and parameter 2 is the card number. The request goes
     * out in field 46 as "nationalId^mobile", so id "A1" and mobile "0711" give "A1^0711". Each
     * outcome disables reversal and then registers the customer. A non-success outcome stores the
     * in-progress code, and a registration failure overwrites the codes with FAILED.
     */
    public PcOfflineApplicationBean processRequest() throws TransactionException {
        try {
            String natId = pcOfflineAppBean.getMobeeOfflinePcTrLog().getReqParam1();
            String pcNumber = pcOfflineAppBean.getMobeeOfflinePcTrLog().getReqParam2();

            // Must be set before createISOMsg runs on the next statement, because field 46 of the
            // request is read from it.
            pcOfflineAppBean.setFormatedCbsString(natId + "^" + pcOfflineAppBean.getMobileNumber());
            pcOfflineAppBean.setCardNumber(pcNumber);

            // CoreBankingBean initialization
            pcOfflineAppBean.setCbBean(new CoreBankingBean(createISOMsg()));

            // 0. Timeout from CBS
            // 1. Successful response
            // 2. No response code from CBS

            _log.info(pcOfflineAppBean.getReferenceId() + " ISO:start: TIME:"
                    + DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss:SSS"));
            // Blocks in the connector for at most the timeout. A null response is handled below as
            // a timeout.
            respMsg = (ISOMsg) processISORequest(pcOfflineAppBean).getCbBean().getResponse();
            _log.info(pcOfflineAppBean.getReferenceId() + " ISO:end: TIME:"
                    + DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss:SSS"));

            if (respMsg == null) {
                // scenario 0
                _log.info("Timeout from CBS" + pcNumber);
                pcOfflineAppBean.setCbsStatusCode(StatusCodes.INPROGESS_TRANSACTION.getCode());
                pcOfflineAppBean.getCbBean().setReversalAllowed(false);
                pcOfflineAppBean.setCbsStatusCode(StatusCodes.INPROGESS_TRANSACTION.getCode());
                pcOfflineAppBean = getNewAccountInfo(pcOfflineAppBean, CUST_NAME);

            } else if (respMsg.getValue(39) != null) {
                // scenario 1
                String cbsStatusCode = respMsg.getValue(39).toString();
                pcOfflineAppBean.setCbsStatusCode(cbsStatusCode);
                // Translates the core banking response code into the internal code for this
                // institution. Only the mapped value decides success, not the raw code.
                String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(pcOfflineAppBean.getInstId(), cbsStatusCode);
                pcOfflineAppBean.setMobeeCode(mobeeCode);
                if (StatusCodes.SUCCESS.getCode().equals(mobeeCode)) {
                    pcOfflineAppBean.setCbsStatusCode(cbsStatusCode);
                    pcOfflineAppBean.getCbBean().setReversalAllowed(false);
                    pcOfflineAppBean.setCbsStatusCode(cbsStatusCode);
                    // On success, field 46 of the response becomes the customer name. If it is
                    // absent, the name is null and persistCardCustomer falls back to the national
                    // id.
                    pcOfflineAppBean = getNewAccountInfo(pcOfflineAppBean, (String) respMsg.getValue(46));
                } else {
                    // scenario 0  No reversal for failed transaction
                    pcOfflineAppBean.setCbsStatusCode(StatusCodes.INPROGESS_TRANSACTION.getCode());
                    pcOfflineAppBean.getCbBean().setReversalAllowed(false);
                    pcOfflineAppBean.setCbsStatusCode(StatusCodes.INPROGESS_TRANSACTION.getCode());
                    pcOfflineAppBean = getNewAccountInfo(pcOfflineAppBean, CUST_NAME);
                }
            } else {
                // scenario 2
                pcOfflineAppBean.setCbsStatusCode(StatusCodes.INPROGESS_TRANSACTION.getCode());
                pcOfflineAppBean.getCbBean().setReversalAllowed(false);
                pcOfflineAppBean.setCbsStatusCode(StatusCodes.INPROGESS_TRANSACTION.getCode());
                _log.error("ERROR::New Account Process for Mobile :" + pcOfflineAppBean.getMobileNumber()
                        + " No response code from cbs : 39 field value is not sent");
                pcOfflineAppBean = getNewAccountInfo(pcOfflineAppBean, CUST_NAME);
            }
        } catch (Exception e) {
            // Catches any failure from building, sending or reading the request, and still
            // registers the customer as in progress.
            e.printStackTrace();
            // scenario 0
            pcOfflineAppBean.setCbsStatusCode(StatusCodes.INPROGESS_TRANSACTION.getCode());
            pcOfflineAppBean.getCbBean().setReversalAllowed(false);
            pcOfflineAppBean.setCbsStatusCode(StatusCodes.INPROGESS_TRANSACTION.getCode());
            pcOfflineAppBean = getNewAccountInfo(pcOfflineAppBean, CUST_NAME);

        } finally {
            // Runs on every path; its body is empty.
            logAfterResponse();
        }
        return pcOfflineAppBean;

    }

    /**
     * Converts a date from dd-MM-yyyy to ddMMyy, so "05-03-1990" becomes "050390". If parsing
     * fails, getParsedDate returns null, formatting null throws, and the input is returned
     * unchanged.
     */
    private static String formatForISO(String dob) {

        Date date = getParsedDate(dob);

        try {
            SimpleDateFormat newFormat = new SimpleDateFormat("ddMMyy");
            return newFormat.format(date);

        } catch (Exception pe) {
            System.out.println("Parse exception invalid date");
            return dob;
        }

    }

    /**
     * Stores the name on the bean and then registers. addCardInMobee works on the field, not on
     * this parameter, which every caller passes as that same field. The bean passed in is
     * returned.
     */
    private PcOfflineApplicationBean getNewAccountInfo(PcOfflineApplicationBean offlineAppBean, String custName) {

        offlineAppBean.setCardNumber(offlineAppBean.getCardNumber());
        offlineAppBean.setCustomerName(custName);
        addCardInMobee();

        return offlineAppBean;
    }

    /**
     * Registration errors are not rethrown. They overwrite both the internal and the core banking
     * status codes with FAILED, replacing any success or in-progress code set earlier.
     */
    private void addCardInMobee() {
        try {

            createPcCustomer();
        } catch (MobeeException e) {
            e.printStackTrace();
            _log.error("Prepaid card registration failed for " + pcOfflineAppBean.getMobileNumber() + ",Message:-"
                    + e.getMessage());
            pcOfflineAppBean.setMobeeCode(StatusCodes.FAILED.getCode());
            pcOfflineAppBean.setCbsStatusCode(StatusCodes.FAILED.getCode());
        }

    }

    private void createPcCustomer() throws MobeeException {
        // Locks on this processor instance, so concurrent registrations through the same object
        // run one at a time.
        synchronized (this) {
            persistCardCustomer();
        }
    }

    /**
     * Builds and saves a prepaid-card customer from the bean. Any failure, including a missing
     * generated id or a missing service pack, is rethrown as a MobeeException named ERROR.
     */
    private void persistCardCustomer() throws MobeeException {

        try {
            MobeePcCustomer customer = new MobeePcCustomer();
            customer.setCardNo(pcOfflineAppBean.getCardNumber());
            customer.setBlocked(false);
            customer.setCountryCode(MobeeMapUtils.getCountryCode(pcOfflineAppBean.getInstId()));
            customer.setCountryCodeAlter(customer.getCountryCode());
            Long mobeeId = AppConfigDbUtils.getPCMobeeId();
            if (mobeeId == null) {
                throw new MobeeException(StatusCodes.ERROR.name(), "Unable to generate the mobeeId,Please try again");
            }
            customer.setCustId(mobeeId.toString());
            // Falls back to request parameter 1, the national id, when no customer name was set.
            customer.setFirstName(pcOfflineAppBean.getCustomerName() == null
                    ? pcOfflineAppBean.getMobeeOfflinePcTrLog().getReqParam1() : pcOfflineAppBean.getCustomerName());
            customer.setForceChangePin(false);
            customer.setForeMostCust(true);
            customer.setIsoCompanyCode(MobeeMapUtils.getIsoCompanyCode(pcOfflineAppBean.getInstId()));
            customer.setIsoCountryCode("");
            customer.setPrefMobile(
                    MobileUtils.getValidMobile(pcOfflineAppBean.getInstId(),
                            pcOfflineAppBean.getMobileNumber()));
            customer.setAlterMobile(customer.getPrefMobile());
            customer.setRetryCount(0);
            customer.setStatus(Constants.Global.ACTIVATED.getValue());
            customer.setStk(false);
            customer.setTelcoId(new Long(2));
            customer.setTelcoIdAlter(customer.getTelcoId());
            // Replaces the institution country code set earlier. The alternate code keeps the
            // institution value copied before this line.
            customer.setCountryCode("KES");
            customer.setRegisterdOn(AppConfigDbUtils.getCurrentDate());
            customer.setResetBy("MOBEE");
            customer.setMobeeInstitution(MobeeMapUtils.getMobeeInstitution(pcOfflineAppBean.getInstId().longValue()));
            customer.setMobeeCustGroup(getDefaultCustGroup(pcOfflineAppBean.getInstId().longValue()));
            customer.setMobeeLanguage(MobeeMapUtils.getMobeeDefaultLang(pcOfflineAppBean.getInstId().longValue()));
            customer.setMobeeServicePack(getDefaultServicePack(pcOfflineAppBean.getInstId().longValue()));
            // getMobeeCards reads the first name and card number from the customer, so this must
            // stay after both are set.
            customer.setMobeePcCards(getMobeeCards(customer, pcOfflineAppBean.getInstId()));

            _log.info("Saving customer Details:Customer Name/Mobile number/Nationality: " + customer.getFirstName()
                    + "/" + customer.getPrefMobile() + "/");
            // Sets the PIN and sends the SMS before the save, so the customer can receive a PIN
            // even if the persist below then fails.
            customer = generateCustPassword(customer);
            AppBeanFactory.getMobeePcCustomerHome().persist(customer);
        } catch (Exception e) {
            _log.info("Exception while registering customer " + pcOfflineAppBean.getMobileNumber() + ",Message:-"
                    + e.getMessage());
            e.printStackTrace();
            throw new MobeeException(StatusCodes.ERROR.name(), e.getMessage());
        }
    }

    /**
     * Generates a four-character plain PIN and stores only its hash, which is derived from the
     * customer id and the plain PIN. The plain value is texted to the customer. Failures are
     * rethrown as an Exception with no message.
     */
    private MobeePcCustomer generateCustPassword(MobeePcCustomer customer) throws Exception {
        try {
            String plainPasswd = MobeeISOUtils.generate(4);
            AppBeanFactory.getSecurityEngine()
                    .encrypt(plainPasswd, AlgorithmTypes.DES);
            String custPin = MobeeCoreUtils.getMobeeHash(customer.getCustId(), plainPasswd);
            customer.setPin(custPin);
            customer.setSecKeyStatus(false);
            // Notification errors are swallowed inside notifyCustomer, so an SMS failure does not
            // stop registration.
            notifyCustomer(customer, plainPasswd);
            return customer;
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception();
        }

    }

    /**
     * Attaches the card as a non-primary card to an existing prepaid-card customer found by mobile
     * number and institution, then sends a mapping alert. A missing customer causes a null
     * dereference inside the try, which is rethrown as a FAILED MobeeException.
     */
    private void addCardToMobeePcCustomer() throws MobeeException {
        MobeePcCustomer pcCustomer = AppBeanFactory.getMobeePcCustomerGenericHome()
                .getMobeePcCustomerByMobileInstId(pcOfflineAppBean.getMobileNumber(),
                        pcOfflineAppBean.getInstId());
        try {
            MobeePc mobeePc = new MobeePc();
            mobeePc.setAcctFlg(Constants.Global.ACTIVATED.getValue());
            mobeePc.setCardName(pcCustomer.getFirstName());
            mobeePc.setCardPrimary(false);
            mobeePc.setCardBelongsTo("KCB");
            mobeePc.setCardType(Constants.OtherAccounts.PREPAIDCARD.name());
            mobeePc.setCreatedBy(Constants.Global.APPLICATION_NAME.getValue());
            mobeePc.setForCardid(pcOfflineAppBean.getCardNumber());
            mobeePc.setShortName(pcOfflineAppBean.getCardAliasName());
            mobeePc.setSolId("000");
            mobeePc.setCreatedOn(AppConfigDbUtils.getCurrentDate());
            mobeePc.setCrncyCode("KES");
            mobeePc.setMobeePcCustomer(pcCustomer);
            mobeePc.setNatId(pcOfflineAppBean.getMobeeOfflinePcTrLog().getReqParam1());

            AppBeanFactory.getMobeePcHome().persist(mobeePc);
            String defaultMessage = "Dear ${newAppCustName}, your Prepaid card ${newAppAccountNumber} Mapped to your MobeePC Profile.Please access *522*2# to enjoy prepaid card services.";
            sendAlert(pcOfflineAppBean, pcCustomer.getFirstName(), defaultMessage, Constants.TemplateCodes.MOBEE_CUST_MAP_ALERT.getTplCode());

            _log.info("Mapped account successfully to profile : " + pcOfflineAppBean.getMobileNumber());
        } catch (Exception e) {
            e.printStackTrace();
            _log.error("Linkd Account Mapping failed " + e.getMessage());
            throw new MobeeException(StatusCodes.FAILED.getCode(), "Account Mapping failed");
        }
    }

    /**
     * Links the card as an account of an existing customer found by mobile number and institution,
     * then sends a mapping alert. Nothing is caught here, so lookup or persist failures reach the
     * caller.
     */
    private void addCardToMobeeCustomer() {
        MobeeCustomer customer = AppBeanFactory.getMobeeCustomerGenericHome()
                .getMobeeCustomerByMobileInstId(pcOfflineAppBean.getMobileNumber(),
                        pcOfflineAppBean.getInstId());

        MobeeLinkedAccounts linkInstance = new MobeeLinkedAccounts();

        linkInstance.setAccountNumber(pcOfflineAppBean.getCardNumber());
        linkInstance.setAcctType(Constants.OtherAccounts.PREPAIDCARD.getValue());
        linkInstance.setCreatedBy("MOBEE");
        linkInstance.setCreatedOn(DateUtils.getDate());
        linkInstance.setCardExpiration("");
        linkInstance.setMobeeCustomer(customer);
        // Requires a card number of at least 16 characters. "1234567812345678" gives "**5678", and
        // a shorter number throws StringIndexOutOfBoundsException.
        linkInstance.setShortName("**" + pcOfflineAppBean.getCardNumber().substring(12, 16));
        linkInstance.setAcctName(customer.getFirstName());
        linkInstance.setStatus(Constants.Global.ACTIVATED.getValue());

        AppBeanFactory.getMobeeLinkedAccountsHome().persist(linkInstance);
        String defaultMessage = "Dear ${newAppCustName}, your Prepaid card ${newAppAccountNumber} Mapped to your Mobee Profile.Please access *522# to enjoy prepaid card services.";
        // The boolean result of sendAlert is ignored, so an alert failure does not undo the link.
        sendAlert(pcOfflineAppBean, customer.getFirstName(), defaultMessage, Constants.TemplateCodes.MOBEE_CUST_MAP_ALERT.getTplCode());
    }

    /**
     * True exactly when a prepaid-card customer exists for this mobile number and institution.
     */
    private boolean checkMobileNumberInPcCust() {
        MobeePcCustomer pcCustomer = AppBeanFactory.getMobeePcCustomerGenericHome()
                .getMobeePcCustomerByMobileInstId(pcOfflineAppBean.getMobileNumber(),
                        pcOfflineAppBean.getInstId());
        if (pcCustomer != null) {
            return true;
        }
        return false;
    }

    /**
     * Same check as the prepaid-card version, against the customer table.
     */
    private boolean checkMobileNumberInCust() {
        MobeeCustomer customer = AppBeanFactory.getMobeeCustomerGenericHome()
                .getMobeeCustomerByMobileInstId(pcOfflineAppBean.getMobileNumber(),
                        pcOfflineAppBean.getInstId());
        if (customer != null) {
            return true;
        }
        return false;
    }

    /**
     * Returns the second caret-separated token, but only when the text has at least six tokens.
     * Blank input returns null. String.split drops trailing empty tokens, so trailing carets do
     * not count toward the six.
     */
    private String parseAndGetAccountNumber(String msg) {

        if (MobeeStringUtils.isBlank(msg)) {
            return null;
        }

        String[] tokens = msg.split("\\^");

        if (tokens != null && tokens.length > 5) {
            return tokens[1];
        }

        return null;
    }

    /**
     * Runs parseAndGetAccountNumber on a sample reply of eight tokens and prints "Result
     * is::1138076074".
     */
    public static void main(String[] args) {
        String resp = "1913025^1138076074^^KES^KE0010001^3045^6008^Sample Tr Ac";
        NewPrepaidCardProcessor ob = new NewPrepaidCardProcessor();
        String result = ob.parseAndGetAccountNumber(resp);

        System.out.println("Result is::" + result);
    }

    /**
     * Builds a 0200 request with the card number in field 2 and currency in field 49. Fields 7, 12
     * and 13 come from jPOS ISODate in GMT+03 as MMddHHmmss, HHmmss and MMdd. Field 37 carries the
     * transaction reference and field 46 the formatted national id and mobile string, so both must
     * be set on the bean first.
     */
    private ISOMsg createISOMsg() throws MobeeException, ISOException {
        ISOMsg reqMsg = new ISOMsg();
        Date today = AppConfigDbUtils.getCurrentDate();

        reqMsg.setMTI("0200");
        reqMsg.set(2, pcOfflineAppBean.getCardNumber());
        reqMsg.set(3, "740000");

        reqMsg.set(7, ISODate.getDateTime(today, TimeZone.getTimeZone("GMT+03")));
        reqMsg.set(12, ISODate.getTime(today, TimeZone.getTimeZone("GMT+03")));
        reqMsg.set(13, ISODate.getDate(today, TimeZone.getTimeZone("GMT+03")));
        reqMsg.set(19, "404");
        reqMsg.set(37, pcOfflineAppBean.getTransactionRefId());
        reqMsg.set(46, pcOfflineAppBean.getFormatedCbsString());
        reqMsg.set(49, "KES");
        reqMsg.set(124, "MOBI");

        return reqMsg;
    }

    public void setLog(Logger logger) {
        _log = logger;
    }

    private void logAfterResponse() {
    }

    /**
     * This parameter shadows the field. The request dump is saved before sending, so it is
     * recorded even when no response comes back.
     */
    public PcOfflineApplicationBean processISORequest(PcOfflineApplicationBean pcOfflineAppBean) {
        ISOMsg reqISOMsg = (ISOMsg) pcOfflineAppBean.getCbBean().getRequest();
        logIsoMsg(reqISOMsg, pcOfflineAppBean.getMobeeOfflinePcTrLog());
        // Stores the connector result, possibly null, as the response that processRequest
        // inspects.
        pcOfflineAppBean.getCbBean().setResponse(
                AppBeanFactory.getCBSConnetor().processRequest(reqISOMsg,
                        Long.valueOf(Constants.CREDITCARD_MUX_ID.longValue()), CBS_TIMEOUT));
        return pcOfflineAppBean;
    }

    /**
     * Serialises the request to XML and merges it into the offline log row. Errors are only
     * printed, so a logging failure never blocks the request.
     */
    public static void logIsoMsg(ISOMsg isoMsg, MobeeOfflinePcTrLog pcOfflineTrLog) {
        try {
            pcOfflineTrLog.setCbsRequestDump(XmlUtils.xmlFromObject(isoMsg));
            AppBeanFactory.getMobeeOfflinePcTrLogHome().merge(pcOfflineTrLog);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses strictly because leniency is off, so "31-02-2020" is rejected instead of rolling over
     * into March. Unparseable or null input returns null.
     */
    public static Date getParsedDate(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        sdf.setLenient(false);
        try {
            Date date = sdf.parse(dateString);
            return date;
        } catch (Exception pe) {
            System.out.println("Parse exception invalid date");
            return null;
        }

    }

    private MobeeCustGroup getDefaultCustGroup(Long instId) {
        return AppConfigDbUtils.getDefaultCustGroup(instId);
    }

    /**
     * Looks up the service pack configured as the prepaid-card default for the institution. A
     * missing pack aborts registration through the MobeeException.
     */
    private MobeeServicePack getDefaultServicePack(Long instId)
            throws MobeeException {
        MobeeServicePack sPack = AppConfigDbUtils.getMobeeSPackBySpackName(
                instId, MobeeVariableUtils.getPcCustDefaultSPackID(instId));
        if (sPack == null) {
            throw new MobeeException(StatusCodes.ERROR.name(),
                    "No ServicePack mapped to requested institution");
        }
        return sPack;
    }

    /**
     * Returns a set holding one primary card built from the customer's card number and name. It is
     * linked back to the customer and dated from the configured current date.
     */
    private Set<MobeePc> getMobeeCards(MobeePcCustomer customer, Long instId)
            throws MobeeException {
        Set<MobeePc> acctSet = new HashSet<MobeePc>();
        MobeePc mAcct = new MobeePc();
        mAcct.setCardBelongsTo("BANK");
        mAcct.setAcctFlg(Constants.Global.ACTIVATED.getValue());
        mAcct.setCardName(customer.getFirstName());
        mAcct.setForCardid(customer.getCardNo());
        mAcct.setShortName(pcOfflineAppBean.getCardAliasName());
        mAcct.setCardType(Constants.OtherAccounts.PREPAIDCARD.name());
        mAcct.setCreatedBy(Constants.Global.APPLICATION_NAME.getValue());
        mAcct.setCreatedOn(AppConfigDbUtils.getCurrentDate());
        mAcct.setCardPrimary(true);
        mAcct.setCrncyCode("KES");
        mAcct.setSolId("000");
        mAcct.setMobeePcCustomer(customer);
        mAcct.setNatId(pcOfflineAppBean.getMobeeOfflinePcTrLog().getReqParam1());
        acctSet.add(mAcct);
        return acctSet;
    }

    /**
     * Catches every exception, including a null language or institution on the customer, and only
     * logs it.
     */
    private void notifyCustomer(MobeePcCustomer customer, String plainPasswd) {
        try {
            smsNotificaton(customer.getPrefMobile(), customer.getFirstName(),
                    customer.getCustId(), plainPasswd, null, customer.getMobeeLanguage()
                    .getId(), customer.getMobeeInstitution().getId());
        } catch (Exception e) {
            _log.info(customer.getPrefMobile() + " falied to notify the customer ,message:"
                    + e.getMessage());
            _log.info(customer.getPrefMobile() + " message:"
                    + e.getLocalizedMessage());
            e.printStackTrace();
        }

    }

    /**
     * Fills the institution's registration SMS template with the name, customer id and PIN. If no
     * template code is found or the lookup throws, it uses the default text instead. The message
     * is DES-encrypted before it is handed to the SMS handler, whose return value is passed back.
     * Encryption and send errors propagate to notifyCustomer.
     */
    private Long smsNotificaton(String mobileNumber, String firstName, String custId, String password, String secretKey, Long langId, Long instId)
            throws MobeeSecurityException, Exception {
        String smsMessage = null;
        try {
            String tplCode = MobeeMapUtils.getAdminTemplateCode(StatusCodes.PC_CUSTOMER_REGISTRATION.getCode(),
                    MobeeMapUtils.getAdminVasIdByVasCode(instId, Constants.AdminVas.CUSTOMER_MANAGEMENT.getName()), langId, instId);
            HashMap<String, String> params = new HashMap<String, String>();
            if (tplCode != null) {
                String templateMessage = MobeeMapUtils.getMobeeAdminTemplate(
                        tplCode, Constants.Channels.SMS.getName());
                params.put(VasParamConstants.GlobalParams.CUSTOMER.getValue(),
                        firstName);
                params.put(VasParamConstants.GlobalParams.CUSTOMERID.getValue(),
                        custId);
                params.put(VasParamConstants.GlobalParams.MPIN.getValue(),
                        password);
                smsMessage = TemplateUtils.createMessage(templateMessage,
                        params);
            }

        } catch (MobeeException me) {
            _log.info("Unable to send SMS notification:-" + me.getMessage());
            me.printStackTrace();
        } catch (Exception e) {
            _log.info("Exception while getting template message,"
                    + e.getMessage());
            e.printStackTrace();
        }
        smsMessage = smsMessage != null ? smsMessage
                : getDefaultSMSMessage(firstName, custId, password, secretKey);

        return AppBeanFactory.getSmsHandler().sendMessage(mobileNumber,AppBeanFactory.getSecurityEngine().encrypt(smsMessage, AlgorithmTypes.DES),instId);
    }

    /**
     * The default text carries the plain PIN. The other parameters are not used.
     */
    private String getDefaultSMSMessage(String firstName, String custId,
                                        String password, String secretKey) throws MobeeException {
        String message = "Welcome to Sample Bank Prepaid Card service. Your secret PIN is " + password
                + ".Activate NOW, dial *522*2#.  Queries: call 0700000001, 0700000002.";
        return message;
    }

    /**
     * Sends an unencrypted alert with the language fixed to 1. The institution template is used
     * when the lookup succeeds and returns non-empty text, otherwise the given default. The
     * default's ${newAppCustName} and ${newAppAccountNumber} placeholders are filled with the name
     * and card number. Returns false on any exception and true otherwise.
     */
    private boolean sendAlert(PcOfflineApplicationBean pcOfflineBean, String custName, String defaultMessage, String templateCode) {
        try {
            Long languageId = 1l;

            String template = null;
            try {
                template = MobeeCoreUtils.getTemplateMsgByTplCode(pcOfflineBean.getInstId(), templateCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (MobeeStringUtils.isEmpty(template)) {
                template = defaultMessage;
            }
            Map<String, String> tempParam = new HashMap<String, String>();

            tempParam.put(TemplateParams.NEW_APP_CUST_NAME.getValue(), custName);
            tempParam.put(TemplateParams.NEW_APP_ACCOUNT_NUMBER.getValue(),
                    pcOfflineBean.getCardNumber());
            String alertMessage = TemplateUtils.createMessage(template, tempParam);

            AppBeanFactory.getSmsHandler().sendMessage(pcOfflineBean.getMobileNumber(), alertMessage, pcOfflineBean.getTransactionRefId(),
                    Constants.VasAlert.PC_REG.getValue(), languageId, pcOfflineBean.getInstId());
        } catch (Exception e) {
            return false;
        }

        return true;
    }
}
