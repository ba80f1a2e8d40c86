/*
 * Pays a bill or tax through the core banking system. It builds an ISO 8583 request from the bill
 * payment details, sends it with processISORequest and maps the reply's field 39 to an internal
 * status. On SUCCESS the tax payment response text becomes the result set, and any other outcome
 * is thrown as a TransactionException. The finally block runs logAfterResponse on every exit path,
 * so the reply's reference fields are recorded in the transaction log even on failure.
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

public class RABillPayProcessor extends AbstractVasProcessor {
    ApplicationBean appBean;
    ResponseMessage responseMsg;
    Logger logger;
    ISOMsg respMsg;

    public ApplicationBean processRequest() throws TransactionException {
        logger.info("**************RABillPayProcessor***************");

        try {
            appBean = getCommissionAndLoyality(appBean);

            appBean.setCbBean(new CoreBankingBean(createISOMsg()));
            // The reply is read back from the CoreBankingBean that was set on the previous line.
            respMsg = (ISOMsg) (processISORequest(appBean).getCbBean().getResponse());

            if (respMsg == null) {
                // Both the timeout path and the success path set the request as reversible.
                appBean.getCbBean().setReversalAllowed(true);
                throw new TransactionException(StatusCodes.REQUEST_TIME_OUT.getCode(), responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
            }

            //:::::Checking the response code from CBS:::::
            if (respMsg.getValue(39) == null) {
                // With no field 39 there is nothing to map, so the failure is reported as
                // UNSUCCESSFUL.
                logger.error("No response code from cbs : 39 field value is not sent");
                throw new TransactionException(StatusCodes.UNSUCCESSFUL.getCode(), responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);

            } else {

                //Looks up Response code table
                String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(appBean.getInstId(), respMsg.getValue(39).toString());

                if (StatusCodes.SUCCESS.getCode().equals(mobeeCode)) {
                    appBean.getCbBean().setReversalAllowed(true);
                    // The same response text built here is both the result set and the basis of
                    // the SUCCESS status.
                    String tempMsg = responseMsg.getTaxPaymentResp(StatusCodes.SUCCESS, appBean);
                    appBean.getGenericServiceBean().setResultSet(new StringTypeResultSet(tempMsg));
                    appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
                    appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));

                } else {
                    // Any non-success mapped code is passed through as the failure code, so the
                    // core's reason reaches the caller.
                    throw new TransactionException(mobeeCode, responseMsg.getTransactionFailMsg(mobeeCode, appBean), appBean);
                }
            }
        } catch (TransactionException tr) {
            throw tr;
        } catch (Exception e) {
            // Covers errors such as an ISOException or a null from getFromActNo during building.
            // They are reported as FAILED with the UNSUCCESSFUL message.
            e.printStackTrace();
            throw new TransactionException(StatusCodes.FAILED.getCode(), responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
        } finally {
            // Runs after both success and failure, so it must tolerate a null respMsg.
            logAfterResponse();
        }

        return appBean;
    }

    private ISOMsg createISOMsg() throws ISOException, MobeeException {
        ISOMsg isoMsg = getGenericISO(appBean);

        // Field 2 carries the customer's mobile, and field 36 carries the bill relationship ID
        // from the payment details.
        isoMsg.set(3, "170000");
        isoMsg.set(2, appBean.getCustMobile());
        appBean.getDoBillPayment().getTaxDetailsBean();
        isoMsg.set(18, "2");
        isoMsg.unset(11);
        isoMsg.unset(19);
        isoMsg.set(23, "5");
        isoMsg.set(33, "20");
        isoMsg.set(36, appBean.getDoBillPayment().getBillRelationShipId());
        isoMsg.set(40, "RRA");
        isoMsg.set(41, "mobiUser");
        isoMsg.set(42, "TQinsXa2IBBi0=");
        isoMsg.set(48, "65");
        isoMsg.set(55, appBean.getCustName());
        isoMsg.set(56, appBean.getAcctBranchCode());
        isoMsg.set(57, "FT");
        // The source account is trimmed. A null account here throws, and processRequest reports
        // that as FAILED.
        isoMsg.set(102, appBean.getFromActNo().trim());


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


    private void logAfterResponse() {
        try {
            // Reply fields 48 and 58 fill the two external reference IDs. Catching Exception also
            // covers a null respMsg when the request never got a reply.
            appBean.getMobeeTrLog().setExternalSysRefId((String) respMsg.getValue(48));
            appBean.getMobeeTrLog().setExternalSysRefId1((String) respMsg.getValue(58));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
