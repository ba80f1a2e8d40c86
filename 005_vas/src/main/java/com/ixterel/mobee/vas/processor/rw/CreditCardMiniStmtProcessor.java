/*
 * Produces a credit card mini statement from the external database manager rather than an ISO
 * message. The returned rows are formatted into one text, which becomes the result set. When the
 * delivery mode is SMS, the same text is also sent to the customer's preferred mobile. A
 * MobeeException from the lookup is converted into a TransactionException that keeps its code and
 * message. The success status is set whenever no exception occurs, including when no records
 * exist.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoCreditCardResp;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.ServiceUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import java.util.List;

import org.slf4j.Logger;

public class CreditCardMiniStmtProcessor extends AbstractVasProcessor {

    ApplicationBean appBean;
    ResponseMessage responseMsg;
    Logger logger;


    @Override
    public ApplicationBean processRequest() throws TransactionException {
        try {
            appBean = getCommissionAndLoyality(appBean);
            appBean.getGenericServiceBean().setResultSet(
                    new StringTypeResultSet(getCreditCardMiniStmt()));
            // The comparison ignores case; the SMS carries the string form of the result set just
            // stored, so the screen and the SMS match.
            if (appBean.getDeliveryMode().equalsIgnoreCase(Constants.SenderMode.SMS.getValue())) {
                appBean.setAlertMobile(appBean.getMobeeCustomer().getPrefMobile());
                AppBeanFactory.getSmsHandler().sendMessage(appBean.getGenericServiceBean().getResultSet().toString(),
                        appBean, Constants.VasAlert.MINISTATEMENT.getValue());
            }
            appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
            appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
        } catch (TransactionException tr) {

            throw tr;
        }
        return appBean;
    }

    private String getCreditCardMiniStmt() throws TransactionException {
        try {
            List<DoCreditCardResp> cardRespList = AppBeanFactory.getExternalDatabaseManager().getCreditCardMiniStmt(appBean);
            // Null and empty lists are treated alike: the text "No records available" is returned
            // as a normal, successful statement.
            if (cardRespList == null || cardRespList.isEmpty()) {
                return "No records available";
            } else {
                return formatMiniStmt(cardRespList);
            }

        } catch (MobeeException me) {
            // Keeps the status code and message, and uses the bean carried by the exception when
            // present, otherwise this processor's appBean.
            throw new TransactionException(me.getStatusCode(), me.getMessage(),
                    me.getObject() != null ? (ApplicationBean) me.getObject() : appBean);
        }
    }

    /**
     * Builds a header "Card statement for: <shortName>" followed by a newline and the labels
     * "Date, Amount, At ". Each row then adds a newline, the date, two spaces, the amount, a
     * space, the currency, a space, the merchant name and a closing "|". For example, one row
     * yields a header, the label line, then "<date>  <amount> <currency> <merchant>|".
     */
    private String formatMiniStmt(List<DoCreditCardResp> cardRespList) {
        StringBuffer buffer = new StringBuffer();

        String isoCode;

        buffer.append("Card statement for: " + appBean.getDoLinkedAccounts().getShortName())
                .append("\n");

        buffer.append("Date, ").
                append("Amount, ").
                append("At ");

        for (DoCreditCardResp resp : cardRespList) {

            buffer.append("\n").
                    append(resp.getTranDate());
            buffer.append("  ");
            buffer.append(resp.getTranAmount());
            buffer.append(" ");

            isoCode = resp.getCurrencyCode();

            // The row's ISO currency code is turned into the currency text shown, and whatever
            // that lookup returns is appended as is.
            String currency = ServiceUtils.getCurrencyByIsoCode(isoCode);

            buffer.append(currency);
            buffer.append(" ");
            buffer.append(resp.getMerchantName());
            buffer.append("|");
        }

        return buffer.toString();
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
