/*
 * Queries a credit card balance from core banking over ISO 8583. The request is built on the
 * generic template with the linked card account as fields 2, 102 and a truncated field 42, the
 * target account in 103, and fixed terminal and merchant values. The response passes the same null
 * and field-39 checks as the other core-banking processors. Only after those checks succeed is the
 * balance extracted into appBean and formatted with the funds-transfer-with-balance template.
 * Loyalty is then sent. logAfterResponse has no body, so the finally block records nothing for
 * this service.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.CoreBankingBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;

public class CreditCardBalanceProcessor extends AbstractVasProcessor {

    ApplicationBean appBean;
    ResponseMessage responseMsg;
    Logger logger;
    ISOMsg respMsg;

    @Override
    public ApplicationBean processRequest() throws TransactionException {
        logger.info("**************CreditCardBalanceProcessor***************");
        try {
            appBean = getCommissionAndLoyality(appBean);
            appBean.setCbBean(
                    new CoreBankingBean(createISOMsg()));
            respMsg = (ISOMsg) processISORequest(appBean).getCbBean().getResponse();
            // A null response means the host call produced nothing; reversal is marked allowed and
            // REQUEST_TIME_OUT is raised.
            if (respMsg == null) {
                appBean.getCbBean().setReversalAllowed(true);
                throw new TransactionException(StatusCodes.REQUEST_TIME_OUT.getCode(), responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
            } else {
                if (respMsg.getValue(39) == null) {
                    logger.error("No response code from cbs : 39 field value is not sent");
                    throw new TransactionException(StatusCodes.UNSUCCESSFUL.getCode(), responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
                }
            }
            // Institution-specific mapping of the host code; anything but SUCCESS is thrown with
            // the mapped code.
            String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(appBean.getInstId(), respMsg.getValue(39).toString());
            if (!StatusCodes.SUCCESS.getCode().equals(mobeeCode)) {
                throw new TransactionException(mobeeCode, responseMsg.getTransactionFailMsg(mobeeCode, appBean),
                        appBean);
            }

            // Must run after the success check and before the result set is built, so the
            // balance-carrying response is formatted from a bean that already holds the extracted
            // balance.
            getBalanceAfterTransaction(respMsg,appBean, responseMsg);
            appBean.getCbBean().setReversalAllowed(true);
            appBean.getGenericServiceBean().setResultSet(
                    new StringTypeResultSet(responseMsg.getFundsTransferRespWithBalance(StatusCodes.SUCCESS, appBean)));
            appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
            appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
            sendLoyalty(appBean, appBean.getMobeeCustomer().getPrefMobile());
        } catch (TransactionException tr) {
            throw tr;
        } catch (Exception e) {
            e.printStackTrace();
            throw new TransactionException(StatusCodes.FAILED.getCode(), responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
        } finally {
            logAfterResponse();
        }
        return appBean;
    }

    private ISOMsg createISOMsg() throws ISOException, MobeeException {
        ISOMsg isoMsg = getGenericISO(appBean);
        isoMsg.set(2, appBean.getDoLinkedAccounts().getAccountNumber());
        isoMsg.set(3, "750090");
        // Fields 14, 18, 41 and 43 are fixed literals, with 41 and 43 space-padded to fixed
        // widths: for example, field 41 is "4130" plus four spaces, eight characters in all.
        isoMsg.set(14, "0319");
        isoMsg.set(18, "5999");
        isoMsg.set(41, "4130    ");
        // Takes the first 15 characters of the card account, so a 16-digit number loses its last
        // digit; an account shorter than 15 throws StringIndexOutOfBoundsException, which
        // processRequest reports as FAILED.
        isoMsg.set(42, appBean.getDoLinkedAccounts().getAccountNumber().substring(0, 15));
        isoMsg.set(43, "ABCTEST^NAIROBI^KE                      ");
        isoMsg.set(102, appBean.getDoLinkedAccounts().getAccountNumber());
        // The target account is trimmed; a null value throws and becomes FAILED.
        isoMsg.set(103, appBean.getToAcctNo().trim());
        isoMsg.set(124, "MOBEE");

        return isoMsg;

    }


    @Override
    public void setApplicationBean(ApplicationBean appBean) {

        this.appBean = appBean;

    }

    @Override
    public void setLog(Logger logger) {
        this.logger = logger;

    }

    @Override
    public void setResponseMessageCreator(ResponseMessage responseMsg) {
        this.responseMsg = responseMsg;

    }

    private void logAfterResponse() {


    }
}
