/*
 * Pays a bill through an aggregator. processBillerAggrtCommission runs first, then an ISO 8583
 * request with processing code 810000 and the bill, commission and account fields is sent through
 * the inherited processISORequest. Field 39 of the reply is mapped to an internal status code, and
 * only a mapped SUCCESS lets the bean pass to the Selcom processor and the loyalty step. The
 * respMsg field is shared with logAfterResponse, which runs in finally on every path to record
 * field 44 and the reference number. The setters must be called before processRequest.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.CoreBankingBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobeeISOUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;

public class SelcomServiceProcessor extends AbstractVasProcessor {
    ApplicationBean appBean;
    ResponseMessage responseMsg;
    Logger logger;
    /**
     * Holds the core-banking reply for logAfterResponse; it stays null when a failure happens
     * before a reply arrives.
     */
    ISOMsg respMsg;

    @Override
    public ApplicationBean processRequest() throws TransactionException {
        logger.info("**************SelcomServiceProcessor***************");
        try {
            appBean = processBillerAggrtCommission(appBean);
            appBean.setCbBean(new CoreBankingBean(createISOMsg()));
            respMsg = (ISOMsg) processISORequest(appBean).getCbBean().getResponse();
            // A null reply is treated as a timeout: the bean is flagged reversal-allowed and a
            // REQUEST_TIME_OUT exception is thrown. A reply lacking field 39 throws UNSUCCESSFUL
            // without setting that flag.
            if (respMsg == null) {
                appBean.getCbBean().setReversalAllowed(true);
                throw new TransactionException(StatusCodes.REQUEST_TIME_OUT.getCode(), responseMsg
                        .getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
            } else if (respMsg.getValue(39) == null) {
                logger.error("No response code from cbs : 39 field value is not sent");
                throw new TransactionException(StatusCodes.UNSUCCESSFUL.getCode(), responseMsg
                        .getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
            } else {
                // The raw field 39 code is translated per institution. Any mapped code other than
                // SUCCESS becomes both the exception code and the failure-message key.
                String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(appBean.getInstId(), respMsg.getValue(39).toString());
                if (!StatusCodes.SUCCESS.getCode().equals(mobeeCode)) {
                    throw new TransactionException(mobeeCode, responseMsg.getTransactionFailMsg(mobeeCode, appBean), appBean);
                }
            }
            // The reversal flag is also set on success, before the downstream Selcom step that
            // could still fail.
            appBean.getCbBean().setReversalAllowed(true);
            appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
            appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
            // The bean returned by the Selcom processor replaces appBean, so sendLoyalty and the
            // caller see its changes.
            appBean = AppBeanFactory.getMobeeSelcomProcessor().process(appBean);
            sendLoyalty(appBean, appBean.getMobeeCustomer().getPrefMobile());
            
        }  catch (TransactionException tr) {
        	throw tr;
        }catch (Exception e) {
            e.printStackTrace();
            throw new TransactionException(StatusCodes.FAILED.getCode(), responseMsg.getTransactionFailMsg(
                    StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
        } finally {
            logAfterResponse();
        }
        return appBean;
    }

    /**
     * Sends an SMS to the customer's preferred mobile, tagged with the transaction reference, the
     * bill-payment alert type, the language and the institution. Failures are logged and
     * swallowed, not thrown.
     */
    private void sendAlert(String alertMsg) {
        try {
            AppBeanFactory.getSmsHandler().sendMessage(appBean.getMobeeCustomer().getPrefMobile(), alertMsg,
                    appBean.getCustTransactionRef(), Constants.VasAlert.BILL_PAYMENT.getValue(), appBean.getLangId(),
                    appBean.getInstId());
        } catch (Exception e) {
            logger.info("Unable to send SMS notification:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Skips sending when there is no preferred mobile. The alert mobile is set on the bean first
     * because this sendMessage overload takes the whole bean.
     */
    private void sendAdvice(String tempMsg) {
        try {
            if (appBean.getMobeeCustomer().getPrefMobile() != null) {
                appBean.setAlertMobile(appBean.getMobeeCustomer().getPrefMobile());
                AppBeanFactory.getSmsHandler().sendMessage(tempMsg, appBean, Constants.VasAlert.BILL_PAYMENT.getValue());

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Starts from the inherited generic ISO message and adds the bill fields. Fields 28 and 30 are
     * formatted using the institution's decimal-place setting. The debit account in 102 is
     * trimmed; the credit account in 103 is sent as stored.
     */
    private ISOMsg createISOMsg() throws ISOException, MobeeException {
        org.jpos.iso.ISOMsg isoMsg = getGenericISO(appBean);
        isoMsg.set(3, "810000"); // Bill Payment

        String billRelationId = appBean.getDoBillPayment().getBillRelationShipId();
        isoMsg.set(46, billRelationId); // bill Realtion ID
        isoMsg.set(47, "Mobee BILLPAY");
        isoMsg.set(48, appBean.getDoBillPayment().getBillerName()); // Biller Name
        isoMsg.set(61, appBean.getDoBillPayment().getMobeeBillerAggrt().getBillerExtId()); // Bill Aggregator ID
        isoMsg.set(102, appBean.getFromActNo().trim()); // debit account
        isoMsg.set(103, appBean.getDoBillPayment().getBillerActNo()); // Credit Account
        isoMsg.set(28, MobeeISOUtils.getISOCommissionAmount(appBean.getCommissionAmount(), MobeeMapUtils.getDecimal(appBean
                .getInstId()))); // Commission Amount
        isoMsg.set(30, MobeeISOUtils.getISOCommissionAmount(appBean.getDoBillPayment().getBillerCommission(), MobeeMapUtils
                .getDecimal(appBean.getInstId()))); // Bill Aggrtr Comm Amt
        return isoMsg;
    }

    public void setApplicationBean(ApplicationBean appBean) {
        this.appBean = appBean;
    }

    public void setLog(Logger logger) {
        this.logger = logger;
    }

    public void setResponseMessageCreator(ResponseMessage responseMsg) {
        this.responseMsg = responseMsg;
    }

    /**
     * If respMsg is null, the first line throws and the exception is caught here, so the reference
     * number in the second line is not recorded either.
     */
    private void logAfterResponse() {
        try {
            appBean.getMobeeTrLog().setExternalSysRefId((String) respMsg.getValue(44));
            appBean.getMobeeTrLog().setExternalSysRefId1(appBean.getReferenceNo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
