/*
 * Runs a two-step tax bill payment for one fixed biller code. validateParam sends the customer's
 * token to the core banking connector as an ISO 8583 0200 request and parses the returned amount
 * and declaration details. It stores them as parameters keyed by parameter id and builds a
 * decision page offering pay total, pay partial or cancel. validateConfirmation later reads the
 * submitted parameters back and renders the confirmation text. The two steps read separate beans
 * injected through the setters, so setLog and the matching bean setter must run before either
 * entry point.
 */
package com.ixterel.mobee.vas.confirmation.rw;

import com.ixterel.mobee.channel.util.beans.DecisionInfoBean;
import com.ixterel.mobee.channel.util.beans.DecisionOption;
import com.ixterel.mobee.channel.util.beans.ParamValidationBean;
import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.channel.util.data.DoMobeeVasParam;
import com.ixterel.mobee.common.utils.MobeeStringUtils;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.TemplateParams;
import com.ixterel.mobee.constants.VasParamConstants.RAHiddenParam;
import com.ixterel.mobee.constants.VasParamConstants.RAParam;
import com.ixterel.mobee.constants.VasParamConstants.Transactions;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.ParamValidationException;
import com.ixterel.mobee.exception.VasConfirmationException;
import com.ixterel.mobee.persist.entity.MobeeBiller;
import com.ixterel.mobee.persist.entity.MobeeCustomer;
import com.ixterel.mobee.utils.MobeeISOUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasConfirmation;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.jpos.iso.ISODate;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;

public class RABillPayConfirm extends AbstractVasConfirmation {

    /**
     * Injected through setLog; every path logs, so it must be set before validateParam or
     * validateConfirmation runs.
     */
    Logger logger;
    /**
     * Input and output of the confirmation step: process reads its parameters and writes the
     * confirmation message back into it.
     */
    ServiceConfirmationInfoBean confirmBean;
    /**
     * Input and output of the validation step; validateParam fills its parameter map, reference
     * id, decision bean and optional parameter list.
     */
    ParamValidationBean paramValidationBean;

    /**
     * Code used to look up this institution's biller record, whose name is shown in both the
     * decision and confirmation messages.
     */
    private static final String RA_BILLER_CODE = "2244";

    /**
     * The confirmation text is written into confirmBean by process, so the same bean that was
     * injected is returned.
     */
    public ServiceConfirmationInfoBean validateConfirmation() throws VasConfirmationException, MobeeException {
        process();
        return confirmBean;
    }

    public void process() throws VasConfirmationException, MobeeException {
        // The confirmation step makes no host call; all figures shown come from the parameters
        // submitted after the decision page.
        Map<String, Object> paramMap = getParamMap(confirmBean);
        String fromAcctNo = (String) paramMap.get(RAParam.TAX_FAL.getValue());
        String tokenNumber = (String) paramMap.get(RAParam.TOKEN.getValue());
        MobeeBiller mobeeBiller = MobeeMapUtils.getMobeeBillerByInst(confirmBean.getDoMobeeCustomer().getInstId(), RA_BILLER_CODE);
        // The whole parameter map is passed on so the confirmation can read currency, TIN, payer
        // name and amount by parameter name.
        createKRAConfirmMsg(fromAcctNo, tokenNumber, mobeeBiller.getBillerName(), paramMap);
    }

    /**
     * Copies the eleven host-returned details into the bean's parameter map, keyed by the string
     * form of each parameter's id, so they travel with the request as hidden values.
     */
    private void populateHiddenParamDetails(Map<String, Object> paramIDMap, Map<RAHiddenParam, String> taxDetailsMap) throws MobeeException {
        try {
            paramValidationBean.getParamMap().put(String.valueOf(paramIDMap.get(RAHiddenParam.AMOUNT.getValue())), taxDetailsMap.get(RAHiddenParam.AMOUNT));
            paramValidationBean.getParamMap().put(String.valueOf(paramIDMap.get(RAHiddenParam.ORIGIN_NU.getValue())), taxDetailsMap.get(RAHiddenParam.ORIGIN_NU));
            paramValidationBean.getParamMap().put(String.valueOf(paramIDMap.get(RAHiddenParam.TYPE_NUMBER.getValue())), taxDetailsMap.get(RAHiddenParam.TYPE_NUMBER));
            paramValidationBean.getParamMap().put(String.valueOf(paramIDMap.get(RAHiddenParam.DECLARATION_UNIQUE_ID.getValue())), taxDetailsMap.get(RAHiddenParam.DECLARATION_UNIQUE_ID));
            paramValidationBean.getParamMap().put(String.valueOf(paramIDMap.get(RAHiddenParam.TIN.getValue())), taxDetailsMap.get(RAHiddenParam.TIN));
            paramValidationBean.getParamMap().put(String.valueOf(paramIDMap.get(RAHiddenParam.CURRENCY.getValue())), taxDetailsMap.get(RAHiddenParam.CURRENCY));
            paramValidationBean.getParamMap().put(String.valueOf(paramIDMap.get(RAHiddenParam.PAYER_NAME.getValue())), taxDetailsMap.get(RAHiddenParam.PAYER_NAME));
            paramValidationBean.getParamMap().put(String.valueOf(paramIDMap.get(RAHiddenParam.TYPE_DESC.getValue())), taxDetailsMap.get(RAHiddenParam.TYPE_DESC));
            paramValidationBean.getParamMap().put(String.valueOf(paramIDMap.get(RAHiddenParam.CENTER_DESC.getValue())), taxDetailsMap.get(RAHiddenParam.CENTER_DESC));
            paramValidationBean.getParamMap().put(String.valueOf(paramIDMap.get(RAHiddenParam.ASSESSMENT_NUMBER.getValue())), taxDetailsMap.get(RAHiddenParam.ASSESSMENT_NUMBER));
            paramValidationBean.getParamMap().put(String.valueOf(paramIDMap.get(RAHiddenParam.CENTER_NUMBER.getValue())), taxDetailsMap.get(RAHiddenParam.CENTER_NUMBER));

        } catch (Exception e) {
            // Any failure while copying is reported to the customer as a token validation failure,
            // using the localized template for that status.
            throw new MobeeException(StatusCodes.TOKEN_VALIDATION_FAILED.getCode(), createResponseMsg(StatusCodes.TOKEN_VALIDATION_FAILED, paramIDMap));
        }
    }

    /**
     * Validates a token against the core banking system and returns its details as a map from
     * hidden parameter to text; on success it never returns null, since every failure path throws.
     */
    private Map<RAHiddenParam, String> executeIsoMsg(String tokenNumber, Map<String, Object> paramMap) throws MobeeException {
        Map<RAHiddenParam, String> taxDetailsMap = null;
        try {
            Date today = AppConfigDbUtils.getCurrentDate();
            ISOMsg reqMsg = new ISOMsg();
            // Request type 0200 with processing code 160000; fields 2, 18, 33, 40, 41, 42 and 48
            // carry fixed values for this request.
            reqMsg.setMTI("0200");
            reqMsg.set(2, "6278519999011712");
            reqMsg.set(3, "160000");
            // Transmission time, local time and local date are all taken from the same configured
            // current date, rendered in the GMT+03 zone.
            reqMsg.set(7, ISODate.getDateTime(today, TimeZone.getTimeZone("GMT+03")));
            reqMsg.set(12, ISODate.getTime(today, TimeZone.getTimeZone("GMT+03")));
            reqMsg.set(13, ISODate.getDate(today, TimeZone.getTimeZone("GMT+03")));
            MobeeCustomer custInstance = AppConfigDbUtils.getCustDetailsByCustIdInstId(paramValidationBean.getDoMobeeCustomer().getCustId(), paramValidationBean.getDoMobeeCustomer().getInstId());
            reqMsg.set(18, "2");
            reqMsg.set(32, custInstance.getIsoCompanyCode());
            reqMsg.set(33, "20");
            // A fresh 12-digit reference is stored on the bean first so the same value goes in
            // field 37 and later onto the decision bean.
            paramValidationBean.setReferenceId(MobeeStringUtils.getRandom12DigitsNum());
            reqMsg.set(36, tokenNumber);
            reqMsg.set(37, paramValidationBean.getReferenceId());//Comes from Util class
            reqMsg.set(40, "RRA");
            reqMsg.set(41, "mobiUser");
            reqMsg.set(42, "TQinsXa2IBBi0=");
            reqMsg.set(48, "45");
            // Sent for the customer's institution; a null reply means no response and is treated
            // as unsuccessful.
            ISOMsg responseMsg = AppBeanFactory.getCBSConnetor().processRequest(reqMsg, paramValidationBean.getDoMobeeCustomer().getInstId());

            if (responseMsg == null) {
                throw new MobeeException(StatusCodes.UNSUCCESSFUL.getCode(), createResponseMsg(StatusCodes.UNSUCCESSFUL, paramMap));
            }
            logger.info("Validation Response:-" + MobeeMapUtils.getMobeeCodeByCbsCode(paramValidationBean.getDoMobeeCustomer().getInstId(), responseMsg.getValue(39).toString()));
            // Field 39 is the host response code; it is mapped to the internal code for this
            // institution and only SUCCESS lets processing continue, otherwise the token is
            // treated as invalid.
            if (responseMsg.getValue(39) == null || !StatusCodes.SUCCESS.getCode().equals(MobeeMapUtils.getMobeeCodeByCbsCode(paramValidationBean.getDoMobeeCustomer().getInstId(), responseMsg.getValue(39).toString()))) {
                throw new MobeeException(StatusCodes.INVALID_TOKEN.getCode(), createResponseMsg(StatusCodes.INVALID_TOKEN, paramMap));
            }

            taxDetailsMap = new HashMap<>(16);
            // The amount comes from field 4, unpadded using the decimal count configured for the
            // customer's institution.
            taxDetailsMap.put(RAHiddenParam.AMOUNT, MobeeISOUtils.getUnpaddedISO4AmountField((String) responseMsg.getValue(4), MobeeMapUtils.getDecimal(custInstance.getMobeeInstitution().getId())));
            // the declaration's details: "NAME:value" pairs separated by '|' in field 48
            for (String detail : ((String) responseMsg.getValue(48)).split("\\|")) {
                // Each detail is split at its first colon, so values may contain colons; for
                // example "TIN:123|CURRENCY:X" yields TIN to "123" and CURRENCY to "X". A name
                // that is not an RAHiddenParam constant makes valueOf throw, and an entry named
                // AMOUNT here would replace the field 4 value.
                taxDetailsMap.put(RAHiddenParam.valueOf(detail.substring(0, detail.indexOf(':'))), detail.substring(detail.indexOf(':') + 1));
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Failures caught here, including parsing errors in field 4 or 48, reach the customer
            // as a token validation failure.
            throw new MobeeException(StatusCodes.TOKEN_VALIDATION_FAILED.getCode(), createResponseMsg(StatusCodes.TOKEN_VALIDATION_FAILED, paramMap));
        }
        return taxDetailsMap;
    }

    /**
     * Builds the localized text for a status code by looking up the template for this service,
     * language and institution and filling in the token and the customer's name.
     */
    private String createResponseMsg(StatusCodes statusCodes, Map<String, Object> paramMap) throws MobeeException {
        Map<String, String> tempParam = new HashMap<>();
        tempParam.put(RAParam.TOKEN.getValue(), (String) paramMap.get(RAParam.TOKEN.getValue()));
        tempParam.put(TemplateParams.CUST_NAME.getValue(), paramValidationBean.getDoMobeeCustomer().getCustName());
        return TemplateUtils.createMessage(MobeeMapUtils.getResponseMessage(paramValidationBean.getDoMobeeCustomer().getInstId())
                .getTemplate(statusCodes.getCode(), paramValidationBean.getServiceId(), paramValidationBean.getDoMobeeCustomer()
                        .getLangId(), paramValidationBean.getDoMobeeCustomer().getInstId()), tempParam);
    }

    /**
     * Renders the confirmation from the submitted parameters, which are keyed by parameter name; a
     * missing currency, TIN or payer name entry causes a NullPointerException on toString.
     */
    private void createKRAConfirmMsg(String fromAcctNo, String tokenNumber, String billerName, Map<String, Object> taxDetailsMap) throws MobeeException {
        logger.info("KRA MAP : " + taxDetailsMap.toString());
        Map<String, String> tempParam = new HashMap<>();
        tempParam.put(TemplateParams.ACCT_CURRENCY.getValue(), AppConfigDbUtils.getAccountCurrency(confirmBean.getDoMobeeCustomer().getInstId(), fromAcctNo, confirmBean.getDoMobeeCustomer().getCustId()));
        tempParam.put(TemplateParams.CURRENCY.getValue(), taxDetailsMap.get(RAHiddenParam.CURRENCY.getValue()).toString());
        tempParam.put(TemplateParams.BILL_BILLER_NAME.getValue(), billerName);
        tempParam.put(RAParam.TAX_FAL.getValue(), fromAcctNo);
        tempParam.put(Transactions.FROM_ACCT_SHORTNAME.getTransactionValue(), AppConfigDbUtils.getAccountShortName(confirmBean.getDoMobeeCustomer().getInstId(), fromAcctNo, confirmBean.getDoMobeeCustomer().getCustId()));
        // A partial amount entered by the customer takes precedence; for example, with an optional
        // amount of 500 and a full amount of 1200, 500 is shown, and with no optional amount 1200
        // is shown.
        Object amount = taxDetailsMap.get(RAParam.OPTINAL_AMOUNT.getValue()) != null ? taxDetailsMap.get(RAParam.OPTINAL_AMOUNT.getValue()) : taxDetailsMap.get(RAHiddenParam.AMOUNT.getValue());
        tempParam.put(RAHiddenParam.AMOUNT.getValue(), MobeeISOUtils.formatAmount(amount.toString()));
        tempParam.put(RAHiddenParam.TIN.getValue(), taxDetailsMap.get(RAHiddenParam.TIN.getValue()).toString());
        tempParam.put(RAHiddenParam.PAYER_NAME.getValue(), taxDetailsMap.get(RAHiddenParam.PAYER_NAME.getValue()).toString());
        tempParam.put(RAParam.TOKEN.getValue(), tokenNumber);
        logger.info("Create Confirmation Message :" + TemplateUtils.createConfirmationTemplateMessage(getConfirmMsg(confirmBean), tempParam));
        confirmBean.setConfirmationMessage(TemplateUtils.createConfirmationTemplateMessage(getConfirmMsg(confirmBean), tempParam));
    }

    /**
     * First step: token lookup, hidden parameter filling, decision message and optional parameter
     * list, in that order, because the later steps read what the earlier ones store.
     */
    public ParamValidationBean validateParam() throws ParamValidationException, MobeeException {
        try {
            Map<String, Object> paramMap = this.getValidateParamMap(paramValidationBean);
            String fromAcctNo = (String) paramMap.get(RAParam.TAX_FAL.getValue());
            String tokenNumber = (String) paramMap.get(RAParam.TOKEN.getValue());

            MobeeBiller mobeeBiller = MobeeMapUtils.getMobeeBillerByInst(paramValidationBean.getDoMobeeCustomer().getInstId(), RA_BILLER_CODE);
            // The reference id is set on the bean inside this call, before getDecisionInfoBean
            // copies it.
            Map<RAHiddenParam, String> taxDetailsMap = executeIsoMsg(tokenNumber, paramMap);
            if (taxDetailsMap == null) {
                throw new MobeeException(StatusCodes.TOKEN_VALIDATION_FAILED.getCode(), createResponseMsg(StatusCodes.TOKEN_VALIDATION_FAILED, paramMap));
            }
            // Maps each parameter name to its configured id; both populate methods and the
            // optional list use these ids as keys.
            Map<String, Object> paramIDMap = getParamIDMap(paramValidationBean);
            logger.info("ParamIDMAP : " + paramIDMap);

      /* Adding Hidden Param Details to Bean */
            populateHiddenParamDetails(paramIDMap, taxDetailsMap);

      /* Adding Optional Params Details to Bean */
            populateOptionalParams(paramIDMap, taxDetailsMap);

            logger.info("Loaded Params :" + paramValidationBean.getParamMap());

            // Built from the host values directly rather than from the parameter map, so the page
            // shows the full amount returned by the host.
            String message = getDecisionMessage(fromAcctNo, tokenNumber, mobeeBiller.getBillerName(), taxDetailsMap);
            paramValidationBean.setDecisionInfoBean(getDecisionInfoBean(message, paramValidationBean.getParamMap()));
            // Requests the decision page so the customer chooses between the full and a partial
            // amount before confirming.
            paramValidationBean.setDecisionPageRequired(true);
            paramValidationBean.setValidationMessage(message);
            List<Long> optionalParamList = new ArrayList<>();
            // Only the optional amount parameter is offered for input after the decision.
            optionalParamList.add((Long) paramIDMap.get(RAParam.OPTINAL_AMOUNT.getValue()));
            // The helper updates the injected bean and returns that same instance, so this
            // assignment leaves the field pointing at the same object.
            paramValidationBean = insertDoParamListToBean(optionalParamList);
        } catch (MobeeException me) {
            // Exceptions are passed on unchanged, keeping the status code and localized message
            // set where they were raised.
            throw me;
        }
        return paramValidationBean;
    }

    /**
     * Stores the optional amount under its parameter id; failures are reported as UNSUCCESSFUL
     * rather than as a token failure.
     */
    private void populateOptionalParams(Map<String, Object> paramIDMap, Map<RAHiddenParam, String> taxDetailsMap) throws MobeeException {
        try {
            paramValidationBean.getParamMap().put(String.valueOf(paramIDMap.get(RAParam.OPTINAL_AMOUNT.getValue())), taxDetailsMap.get(RAParam.OPTINAL_AMOUNT));
        } catch (Exception e) {
            throw new MobeeException(StatusCodes.UNSUCCESSFUL.getCode(), createResponseMsg(StatusCodes.UNSUCCESSFUL, paramIDMap));
        }
    }

    private void validateTaxAmount(Map<RAHiddenParam, String> taxDetailsMap) throws MobeeException {
        int amount = Integer.valueOf(taxDetailsMap.get(RAHiddenParam.AMOUNT.getValue()));
        String partialAmount = taxDetailsMap.get(RAParam.OPTINAL_AMOUNT.getValue());
        if (amount != 0 && partialAmount == null) {
            throw new MobeeException("The Tax due  of this e-tax reference is fully paid");
        } else {
            if (amount != 0 && partialAmount != null) {
                if (amount > Integer.valueOf(partialAmount)) {
                    return;
                } else {
                    throw new MobeeException("Partial Amount Should be less than Tax Full Amount");
                }
            } else {
                throw new MobeeException();
            }
        }
    }

    /**
     * Fills the decision template with account currency and short name looked up for the debit
     * account, plus biller name, token and the host's amount, currency, TIN and payer name.
     */
    private String getDecisionMessage(String fromAcctNo, String tokenNumber, String billerName, Map<RAHiddenParam, String> taxDetailsMap) throws MobeeException {
        Map<String, String> tempParam = new HashMap<>();
        tempParam.put(TemplateParams.ACCT_CURRENCY.getValue(), AppConfigDbUtils.getAccountCurrency(paramValidationBean.getDoMobeeCustomer().getInstId(), fromAcctNo, paramValidationBean.getDoMobeeCustomer().getCustId()));
        tempParam.put(TemplateParams.CURRENCY.getValue(), taxDetailsMap.get(RAHiddenParam.CURRENCY));
        tempParam.put(TemplateParams.BILL_BILLER_NAME.getValue(), billerName);
        tempParam.put(RAParam.TAX_FAL.getValue(), fromAcctNo);
        tempParam.put(Transactions.FROM_ACCT_SHORTNAME.getTransactionValue(), AppConfigDbUtils.getAccountShortName(paramValidationBean.getDoMobeeCustomer().getInstId(), fromAcctNo, paramValidationBean.getDoMobeeCustomer().getCustId()));
        // Formats the raw amount string from the host, which getUnpaddedISO4AmountField already
        // unpadded.
        tempParam.put(RAHiddenParam.AMOUNT.getValue(), MobeeISOUtils.formatAmount(taxDetailsMap.get(RAHiddenParam.AMOUNT)));
        tempParam.put(RAHiddenParam.TIN.getValue(), taxDetailsMap.get(RAHiddenParam.TIN));
        tempParam.put(RAHiddenParam.PAYER_NAME.getValue(), taxDetailsMap.get(RAHiddenParam.PAYER_NAME));
        tempParam.put(RAParam.TOKEN.getValue(), tokenNumber);

        // Uses the DECISION_CONFIRM_MESSAGE template for this service, language and institution.
        String message = TemplateUtils.createMessage(MobeeMapUtils.getResponseMessage(paramValidationBean.getDoMobeeCustomer().getInstId())
                .getTemplate(StatusCodes.DECISION_CONFIRM_MESSAGE.getCode(), paramValidationBean.getServiceId(), paramValidationBean.getDoMobeeCustomer().getLangId(), paramValidationBean.getDoMobeeCustomer().getInstId()), tempParam);
        logger.info("Decision Message :" + message);
        return message;
    }


    /**
     * Wraps the decision text with the parameter map, service, reference id and customer so the
     * decision page can resume the payment.
     */
    private DecisionInfoBean getDecisionInfoBean(String decisionMessage, Map<String, Object> map) {
        DecisionInfoBean decisionBean = new DecisionInfoBean();
        decisionBean.setDecisionMessage(decisionMessage);
        decisionBean.setParamMap(map);
        decisionBean.setServiceId(paramValidationBean.getServiceId());
        decisionBean.setReferenceId(paramValidationBean.getReferenceId());
        decisionBean.setDoMobeeCustomer(paramValidationBean.getDoMobeeCustomer());
        List<DecisionOption> list = new ArrayList<>();
        // The options are fixed: DECISION_YES means pay the total, DECISION_NO means pay a partial
        // amount, DECISION_CANCEL returns to the main menu.
        list.add(new DecisionOption(DecisionInfoBean.Options.DECISION_YES.name(), "Pay Total Amount"));
        list.add(new DecisionOption(DecisionInfoBean.Options.DECISION_NO.name(), "Pay Partial Amount"));
        list.add(new DecisionOption(DecisionInfoBean.Options.DECISION_CANCEL.name(), "MainMenu"));
        decisionBean.setOptions(list);
        return decisionBean;
    }

    /**
     * Picks, from the service's configured parameters, those whose ids appear in idList, keeping
     * the service's configured order; an id listed twice adds its parameter twice.
     */
    private ParamValidationBean insertDoParamListToBean(List<Long> idList) {
        List<DoMobeeVasParam> vasParamlist = MobeeMapUtils.getVasParamList(paramValidationBean.getDoMobeeCustomer().getInstId(), paramValidationBean.getServiceId());
        logger.info("VasParamList " + vasParamlist);
        List<DoMobeeVasParam> optioanlParamList = new ArrayList<>();
        for (DoMobeeVasParam param : vasParamlist) {
            for (Long idVal : idList) {
                // Compared against each requested id in turn, so a parameter matches once per
                // equal entry in idList.
                if (idVal == param.getParamId()) {
                    logger.info("Optional Param Val " + param.getParamName());
                    optioanlParamList.add(param);
                }
            }
        }
        paramValidationBean.setOptionalParamList(optioanlParamList);
        return paramValidationBean;
    }


    /**
     * Must be called before validateConfirmation, which reads this bean.
     */
    public void setServiceConfirmationBean(ServiceConfirmationInfoBean confirmBean) {
        this.confirmBean = confirmBean;
    }

    /**
     * Must be called before either entry point, since every path logs.
     */
    public void setLog(Logger logger) {
        this.logger = logger;
    }

    /**
     * Must be called before validateParam, which reads and updates this bean throughout.
     */
    @Override
    public void setParamValidationBean(ParamValidationBean paramValidationBean) {
        this.paramValidationBean = paramValidationBean;
    }
}
