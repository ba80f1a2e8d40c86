/*
 * Builds customer-facing response messages from templates in three lookups: the status code maps
 * to a status id, then institution, service and status id map to a template code, and finally
 * institution, language and code map to the message text. TemplateUtils then fills that text from
 * a parameter map. getGenericTempParam supplies the common parameters, and the account and chama
 * name helpers read names from configuration data for the bean's institution.
 */
package com.ixterel.mobee.vas;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.common.utils.MessageUtils;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.TemplateParams;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.utils.MobeeMapUtils;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AbstractResponseMessage {

    private static final Logger _log = LoggerFactory
            .getLogger(AbstractResponseMessage.class);

    /**
     * Fills five common placeholders from the application bean: transaction reference, formatted
     * customer name, institution default currency, customer account currency and source account
     * number.
     */
    public Map<String, String> getGenericTempParam(ApplicationBean appBean) {

        _log.debug(
                "ABSTRACT RESPONSE MESSAGE CREATOR:: replacing template params::"
                        + TemplateParams.CUST_TRANSACTION_REF.getValue() + "/"
                        + TemplateParams.CUST_NAME.getValue() + "/"
                        + TemplateParams.CURRENCY.getValue() + "/"
                        + TemplateParams.FROM_ACT_NUMBER.getValue());

        Map<String, String> tempParam = new HashMap<String, String>();

        tempParam.put(TemplateParams.CUST_TRANSACTION_REF.getValue(),
                appBean.getCustTransactionRef());
        tempParam.put(TemplateParams.CUST_NAME.getValue(),
                MessageUtils.getFormattedName(appBean.getCustName()));
        tempParam.put(TemplateParams.CURRENCY.getValue(),
                appBean.getInstDefaultCurrency());
        tempParam.put(TemplateParams.ACCT_CURRENCY.getValue(),
                appBean.getCustActCurrency());
        tempParam.put(TemplateParams.FROM_ACT_NUMBER.getValue(),
                appBean.getFromActNo());

        return tempParam;

    }

    /**
     * Returns the short name of the bean's source account for its institution and customer; the
     * overload below takes an explicit account number instead.
     */
    public String getFromAcctShortName(ApplicationBean appBean) {
        return AppConfigDbUtils.getAccountShortName(appBean.getInstId(), appBean.getFromActNo(),appBean.getGenericServiceBean().getCustomerId());
    }

    public String getFromAcctShortName(ApplicationBean appBean, String accountNumber) {
        return AppConfigDbUtils.getAccountShortName(appBean.getInstId(), accountNumber,appBean.getGenericServiceBean().getCustomerId());
    }

    public String getFromChamaName(ApplicationBean appBean) {
        return AppConfigDbUtils.getChamaNameByChamaIdInstId(appBean.getInstId(), appBean.getDoMobeeChama().getChamaId());
    }

    /**
     * Uses the bean's service, language and institution; the WithLang variant differs only by
     * taking the language id as a parameter.
     */
    public String getTemplateAndReplaceParams(String statusCode, ApplicationBean appBean, Map<String, String> tempParam) throws MobeeException {

        String template = getTemplate(statusCode, appBean.getGenericServiceBean().getServiceId(), appBean.getLangId(), appBean.getInstId());

        return TemplateUtils.createMessage(template, tempParam);
    }

    public String getTemplateAndReplaceParamsWithLang(String statusCode, ApplicationBean appBean, Map<String, String> tempParam,Long langId) throws MobeeException {

        String template = getTemplate(statusCode, appBean.getGenericServiceBean().getServiceId(), langId, appBean.getInstId());

        return TemplateUtils.createMessage(template, tempParam);
    }

    /**
     * MobeeExceptions from the lookups pass through unchanged, while any other exception becomes a
     * MobeeException naming the service, status and institution.
     */
    public String getTemplate(String statusCode, Long serviceId, Long langId, Long instId) throws MobeeException {
        try {
            Long statusId = MobeeMapUtils.getMobeeStatusCodeId(statusCode);
            String tempCode = MobeeMapUtils.getTemplateCode(instId, serviceId, statusId);

            _log.info(instId + "/" + serviceId + "/" + statusId + "/" + statusCode + "/" + langId + "/" + tempCode);

            return getTemplateMsg(instId, tempCode, langId);
        } catch (MobeeException me) {
            throw me;
        } catch (Exception e) {
            throw new MobeeException("Template is not mapped for service id " + serviceId + " for status " + statusCode + " for inst " + instId);
        }
    }

    public String getTemplateMsg(Long instId, String tempCode, Long langId) throws MobeeException {
        // The key joins institution, language and template code with underscores; for example,
        // instId 5, langId 1 and code "X" give "5_1_X".
        String finalTempCode = instId + "_" + langId + "_" + tempCode;

        _log.info("FINAL TEMPLATE CODE::" + finalTempCode);

        String tempMsg = MobeeMapUtils.getTplMsg(finalTempCode);

        // A missing template for that key is an error rather than an empty message.
        if (tempMsg == null)
            throw new MobeeException("Template message is not availabe for tempCode " + tempCode + " for inst " + instId + " language " + langId);

        return tempMsg;
    }

}
