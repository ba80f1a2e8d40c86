/*
 * Works through a batch of manual reversal records. It asks the generic home for reversible
 * records, passing a retry limit of 3 and a fetch cap of 100. For each record it finds the
 * transaction log by reference id and rebuilds the stored core-banking ISO request from that log's
 * XML dump. It then asks the CBS reversal component to reverse it. Each record is marked success,
 * fail or suspense, has its retry count raised by one and is merged back one at a time.
 */
package com.ixterel.mobee.scheduler;

import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.common.utils.XmlUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.TemplateParams;
import com.ixterel.mobee.persist.entity.MobeeCustomer;
import com.ixterel.mobee.persist.entity.MobeeManualReversalTr;
import com.ixterel.mobee.persist.entity.MobeeTrLog;
import com.ixterel.mobee.utils.MobeeCoreUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ManualReversalTrHandler {

    private static final Logger _log = LoggerFactory.getLogger(ManualReversalTrHandler.class);
    /**
     * Passed with the fetch cap to the reversible-records query; this class never compares it
     * against a record's retry count itself.
     */
    private static final Long REVERSAL_RETRY_COUNT = 3L;
    private static final Integer MAX_FETCH_TRANSACTIONS = 100;

    /**
     * Scheduler entry point; any exception from the batch is printed and swallowed here, so the
     * caller never sees a failed run.
     */
    public void manulReversal() {
        try {
            _log.info("#####  Started Manual Reversal task  #####");
            validateAndProcessTransactions();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rethrows after logging, so one unexpected failure (for example in a merge) ends the loop and
     * leaves the remaining records of this batch untouched, while records already merged stay
     * saved.
     */
    private void validateAndProcessTransactions() throws Exception {
        try {
            List<MobeeManualReversalTr> transactionList = getMobeeRevesableTransactionList();
            _log.info("Manual Reversal Scheduler Transaction List : " + transactionList.size());
            // Nothing to reverse; returns without touching the database.
            if (transactionList.size() == 0) {
                return;
            }
            for (MobeeManualReversalTr mobeeRevTr : transactionList) {

                MobeeTrLog trLog = AppBeanFactory.getMobeeGenericHome().findByTrRefId(
                        mobeeRevTr.getTransactionRefId());
                // MobeeTrLog can be null; such entries are put in suspense
                boolean isReversed = false;
                // A reversal needs the original request, so it is tried only when the log exists
                // and its CBS request dump is non-empty; otherwise the record goes to suspense
                // without any reversal call.
                if (trLog != null && trLog.getCbsRequestDump() != null && !trLog.getCbsRequestDump().isEmpty()) {
                    try {
                        _log.info("Mobee Manual Reversal Transaction Id : " + trLog.getTransactionRefId());
                        // The dump is XML deserialised back into an ISOMsg; if it holds some other
                        // type the cast throws and the catch below marks the record REV_FAIL.
                        ISOMsg isoMsg = (ISOMsg) XmlUtils.objectFromXml(trLog.getCbsRequestDump());
                        isReversed = AppBeanFactory.getCBSReversal().handleReversal(trLog, isoMsg, trLog.getInstId(),
                                trLog.getServiceId());
                        if (isReversed) {
                            mobeeRevTr.setTrStatus(Constants.ReversalStatus.REV_SUCCESS.getValue());
                            // reversedOn is stamped only on success, so failed and suspense
                            // records keep their earlier value.
                            mobeeRevTr.setReversedOn(AppConfigDbUtils.getCurrentDate());
                        } else {
                            mobeeRevTr.setTrStatus(Constants.ReversalStatus.REV_FAIL.getValue());
                        }
                        _log.info("Reversal Request response for " + mobeeRevTr.getTransactionRefId() + " is:" + (isReversed ? "Success" : "Failed"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        _log.debug("FAILED MPESA REVERSAL FOR M_TR_ID::" + trLog.getTransactionRefId());
                        mobeeRevTr.setTrStatus(Constants.ReversalStatus.REV_FAIL.getValue());
                    }
                } else {
                    mobeeRevTr.setTrStatus(Constants.ReversalStatus.REV_SUSPENSE.getValue());
                }
                // A null count counts as 0, so a first attempt stores 1 and a record at 2 becomes
                // 3; this runs for success, fail and suspense alike.
                mobeeRevTr.setRevRetryCount((mobeeRevTr.getRevRetryCount() == null ? 0L : mobeeRevTr.getRevRetryCount()) + 1L);
                mobeeRevTr.setRevStatus(isReversed);
                // Merged per record, so each outcome is saved before the next record is handled.
                AppBeanFactory.getMobeeManualReversalTrHome().merge(mobeeRevTr);

            }
        } catch (Exception e) {
            _log.info(e.getMessage());
            throw e;
        }
    }

    @SuppressWarnings("unused")
	private void sendManualReversalAlert(MobeeTrLog trLog, MobeeManualReversalTr mobeeRevTr) {
        try {
            _log.info("Sending reversal alert::" + "instId:" + trLog.getInstId() + "\n" + "serviceId:" + trLog.getServiceId() + "\n" + "mobileNumber:" + trLog.getCustMobileno() + "\n"
                    + "trRef:" + trLog.getTransactionRefId() + "\n" + "alertMessage:" + trLog.getInstId() + "\n");

            MobeeCustomer customer = AppBeanFactory.getMobeeCustomerGenericHome().getMobeeCustomerAndLanguageByMobileInstId(trLog.getCustMobileno(), trLog.getInstId());
            Long languageId = customer.getMobeeLanguage().getId();
            String template = MobeeCoreUtils.getTemplateMsgByTplCode(trLog.getInstId(),
                    Constants.TemplateCodes.MANUAL_REV_SUCCES_ALERT_TO_CUSTOMER.getTplCode());
            _log.info("mpesa reversal template is::" + template);
            Map<String, String> tempParam = new HashMap<String, String>();
            tempParam.put(TemplateParams.CUST_NAME.getValue(), customer.getFirstName());
            tempParam.put(TemplateParams.AMOUNT.getValue(), trLog.getTransactionAmount());
            tempParam.put(TemplateParams.CURRENCY.getValue(), trLog.getCurrencyCode());
            tempParam.put(TemplateParams.CUST_TRANSACTION_REF.getValue(), trLog.getTransactionRefId());
            String reversalAlertMessage = TemplateUtils.createMessage(template, tempParam);
            _log.debug("Sending reversal alert message as SMS -- " + reversalAlertMessage);
            AppBeanFactory.getSmsHandler().sendMessage(trLog.getCustMobileno(), reversalAlertMessage, trLog.getTransactionRefId(), Constants.VasAlert.MANUAL_REV.getValue(), languageId,
                    trLog.getInstId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The unchecked cast relies on the home returning MobeeManualReversalTr entries; a wrong
     * element type would only fail later inside the loop.
     */
    private List<MobeeManualReversalTr> getMobeeRevesableTransactionList() throws Exception {
        return (List<MobeeManualReversalTr>) AppBeanFactory.getMobeeGenericHome().getReversableTransactionsList(REVERSAL_RETRY_COUNT, MAX_FETCH_TRANSACTIONS);
    }
}
