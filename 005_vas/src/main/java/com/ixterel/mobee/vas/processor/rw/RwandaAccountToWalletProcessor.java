/*
 * Moves funds from a customer's account to a mobile wallet through the core banking system and
 * notifies both parties by SMS. processRequest builds an ISO 8583 request from the airtime details
 * (beneficiary mobile and operator), sends it and maps the reply's field 39 to an internal code.
 * On SUCCESS it sets the result, texts the customer, alerts the beneficiary and sends loyalty.
 * Each failure path texts the customer before throwing. The alert helpers swallow their own
 * errors, so a failed SMS does not change the transaction outcome.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.CoreBankingBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigManager;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;

public class RwandaAccountToWalletProcessor extends AbstractVasProcessor {
    ApplicationBean appBean;
    ResponseMessage responseMsg;
    Logger logger;
    ISOMsg respMsg;

    public ApplicationBean processRequest() throws TransactionException {
        try {
            logger.info("*************** RwandaAccountToWalletProcessor ****************");
            appBean = getCommissionAndLoyality(appBean);
            appBean.setCbBean(new CoreBankingBean(createISOMsg()));
            respMsg = (ISOMsg) (processISORequest(appBean).getCbBean().getResponse());

            if (respMsg == null) {
                // Unlike the other processors, both the timeout and success paths set reversal to
                // false.
                appBean.getCbBean().setReversalAllowed(false);
                sendAlertToCust(responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean));
                // This exception is also caught by the TransactionException handler below, which
                // sends another alert using the exception's message.
                throw new TransactionException(StatusCodes.REQUEST_TIME_OUT.getCode(), responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
            }

            //:::::Checking the response code from CBS:::::
            if (respMsg.getValue(39) == null) {
                logger.error("No response code from cbs : 39 field value is not sent");
                throw new TransactionException(StatusCodes.UNSUCCESSFUL.getCode(), responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);

            } else {

                //Looks up Response code table
                String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(appBean.getInstId(), respMsg.getValue(39).toString());

                if (StatusCodes.SUCCESS.getCode().equals(mobeeCode)) {
                    appBean.getCbBean().setReversalAllowed(false);
                    appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
                    // The text from getUgandaAcctToWalletResp is used both as the result set and
                    // as the customer SMS.
                    String responseMessage = responseMsg.getUgandaAcctToWalletResp(StatusCodes.SUCCESS, appBean);
                    appBean.getGenericServiceBean().setResultSet(new StringTypeResultSet(responseMessage));
                    // The alert mobile must point to the customer before this send.
                    // sendAlertToBenfi then switches it to the beneficiary, which leaves appBean's
                    // alert mobile on the beneficiary afterwards.
                    appBean.setAlertMobile(appBean.getCustMobile());
                    AppBeanFactory.getSmsHandler().sendMessage(responseMessage, appBean, Constants.VasAlert.FUNDS_TRANSFER.getValue());
                    // The status description here comes from the config status map, not from
                    // MobeeMapUtils.
                    appBean.getGenericServiceBean().setStatusDesc((String) AppConfigManager.getConfigStatusCodeMap().get(StatusCodes.SUCCESS));
                    sendAlertToBenfi();
                    // Loyalty is sent to the customer's preferred mobile, not to the alert mobile.
                    sendLoyalty(appBean, appBean.getMobeeCustomer().getPrefMobile());

                } else {
                    throw new TransactionException(mobeeCode, responseMsg.getTransactionFailMsg(mobeeCode, appBean), appBean);
                }
            }
        } catch (TransactionException tr) {
            // Every TransactionException, including those thrown above, triggers a customer alert
            // with its message before it is rethrown.
            sendAlertToCust(tr.getMessage());
            throw tr;
        } catch (Exception e) {
            e.printStackTrace();
            sendAlertToCust(responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean));
            throw new TransactionException(StatusCodes.FAILED.getCode(), responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
        } finally {
            logAfterResponse();
        }

        return appBean;
    }


    private ISOMsg createISOMsg() throws MobeeException, ISOException {
        ISOMsg isoMsg = getGenericISO(appBean);

        //To Mobile
        isoMsg.set(2, appBean.getDoAirtime().getBenfiMobile());
        //Processing code
        isoMsg.set(3, "450000");
        isoMsg.unset(11);
        isoMsg.set(18, "2");
        isoMsg.set(33, "24");
        // The operator name is uppercased for field 40 and for the MTN check below. A null
        // operator throws, and processRequest reports that as FAILED.
        isoMsg.set(40, appBean.getDoAirtime().getOperatorName().toUpperCase());
        isoMsg.set(41, "mobiUser");
        isoMsg.set(42, "TQinsXa2IBBi0=");
        // Field 48 is "52" for MTN and "53" for any other operator, e.g. an operator named "mtn"
        // also gets "52" because of the uppercasing.
        if ("MTN".equals(appBean.getDoAirtime().getOperatorName().toUpperCase())) {
            isoMsg.set(48, "52");
        } else {
            isoMsg.set(48, "53");
        }
        isoMsg.set(56, appBean.getCustName());
        isoMsg.set(102, appBean.getFromActNo().trim());
        // The beneficiary mobile is sent in both field 2 and field 103.
        isoMsg.set(103, appBean.getDoAirtime().getBenfiMobile());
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

    private void sendAlertToBenfi() {
        try {
            // Exceptions are logged and dropped so that a beneficiary SMS failure cannot turn a
            // successful transfer into a failure.
            String benfiMsg = responseMsg.getAirtimeResp(StatusCodes.BENFI_ALERT, appBean);
            appBean.setAlertMobile(appBean.getDoAirtime().getBenfiMobile());
            AppBeanFactory.getSmsHandler().sendMessage(benfiMsg, appBean, Constants.VasAlert.AIR_BENFI.getValue());
        } catch (Exception e) {
            e.printStackTrace();
            logger.error("Failed to send Biller Alert");
        }

    }

    private void sendAlertToCust(String message) {
        try {
            // Resets the alert mobile to the customer on each call, whatever it was set to before.
            appBean.setAlertMobile(appBean.getCustMobile());
            AppBeanFactory.getSmsHandler().sendMessage(message, appBean, Constants.VasAlert.FUNDS_TRANSFER.getValue());
        } catch (Exception e) {
            e.printStackTrace();
            logger.error("Failed to send Biller Alert");
        }
    }

    private void logAfterResponse() {
        try {
            // Stores reply field 44 and the pinless reference number. The catch also absorbs a
            // null respMsg on early failures.
            appBean.getMobeeTrLog().setExternalSysRefId((String) respMsg.getValue(44));
            appBean.getMobeeTrLog().setExternalSysRefId1(appBean.getDoAirtime().getPinlessRefNo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
