/*
 * Validates an agent's cash deposit into a customer account or mobile and writes the request to
 * the transaction log. validateRequest runs the base parameter checks first. It then reads the
 * target, target type, amount, alert mobile and beneficiary language from the parameter map. Next
 * come the cash-in-to-mobile check, the transfer limit and the agent's cash deposit limit, and
 * logging is last. Each step replaces the shared appBean field with the bean it returns, so
 * setAppBean and setLog must be called beforehand.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoMobeeAgency;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobileUtils;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

/**
 * 
 * AgencyCashDepositHandler will perform following processes
 * 
 * - Validate all request paramaters
 * - Validate Cash in to Mobile account with limits
 * - Validate agency transfer limit 
 * - Validate agency daily cash deposit limit
 * - Log request parameters
 * 
 **/
public class AgencyCashDepositHandler extends AbstractVasHandler {

    private Logger logger;

    private ApplicationBean appBean;

    @Override
    public ApplicationBean validateRequest() throws TransactionException {

        appBean = this.validateReqParams(appBean);

        fetchMappedParams(this.getParamMap(appBean));

        // The deposit check runs only after fetchMappedParams has put the target and amount on the
        // bean.
        appBean = this.validateCashInToMobile(appBean);

        appBean = this.validateTransferLimit(appBean);

        // Uses the cash deposit limit rather than the daily transaction limit the bill payment
        // handlers check.
        appBean = this.validateAgentCashDepositLimit(appBean);

        logRequestParameters();

        return appBean;
    }

    public void logRequestParameters() {
        DoMobeeAgency doAgency = appBean.getDoMobeeAgency();

        appBean.getMobeeTrLog().setAgentId(appBean.getGenericServiceBean().getCustomerId());
        appBean.getMobeeTrLog().setAgencyId(doAgency.getAgencyId());
        // The agent trading account comes from the agency record, while the source account is the
        // from-account.
        appBean.getMobeeTrLog().setAgentTradingAcct(doAgency.getTradingAcct());
        appBean.getMobeeTrLog().setSourceAcct(appBean.getFromActNo());
        appBean.getMobeeTrLog().setTargetAcct(appBean.getToAcctNo());
        appBean.getMobeeTrLog().setTransactionAmount(appBean.getAmount());
        // The alert field takes the mobile validated in fetchMappedParams, while the customer and
        // beneficiary fields take getAlertMobile, which fetchMappedParams does not set.
        appBean.getMobeeTrLog().setAlertMobile(appBean.getCashDepositAlertMobile());
        appBean.getMobeeTrLog().setCustMobileno(appBean.getAlertMobile());
        appBean.getMobeeTrLog().setBenfiMobile(appBean.getAlertMobile());
        appBean.getMobeeTrLog().setAgentMobileNumber(doAgency.getDoMobeeAgent().getPrefMobile());
        appBean.getMobeeTrLog().setCurrencyCode(appBean.getInstDefaultCurrency());
        
        /* reqParam1 - target account, reqParam2 - account type,
         * reqParam3 - beneficiary language
         * */
        appBean.getMobeeTrLog().setReqParam1(appBean.getToAcctNo());
        // reqParam2 stores whether the target is an account or a mobile, as read from the request.
        appBean.getMobeeTrLog().setReqParam2(appBean.getAcctOrMobile());
        appBean.getMobeeTrLog().setReqParam3(appBean.getBenfiLang());

        // The bean returned by updateMobeeTrLog replaces appBean.
        appBean = this.updateMobeeTrLog(appBean);
    }

    @Override
    public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {

        try {

            // The same request value becomes the target account whether it holds an account or a
            // mobile; the type value read next tells the two apart.
            appBean.setToAcctNo((String) paramMap.get(VasParamConstants.Agency.Deposit.AGCY_CASH_DEPOSIT_ACCT_OR_MOBILE.getValue()));
            appBean.setAcctOrMobile((String) paramMap.get(VasParamConstants.Agency.Deposit.AGCY_CASH_DEPOSIT_ACCT_OR_MOBILE_TYPE.getValue()));
            appBean.setAmount((String) paramMap.get(VasParamConstants.Agency.Deposit.AGCY_CASH_DEPOSIT_AMOUNT.getValue()));
            // Only the alert mobile passes through getValidMobile; a MobeeException from it
            // becomes the TransactionException thrown below.
            appBean.setCashDepositAlertMobile(MobileUtils.getValidMobile(appBean.getInstId(), (String) paramMap.get(VasParamConstants.Agency.Deposit.AGCY_CASH_DEPOSIT_ALERT_MOBILE.getValue())));
            appBean.setBenfiLang((String) paramMap.get(VasParamConstants.Agency.Deposit.AGCY_CASH_DEPOSIT_BENFI_CUST_LANG.getValue()));
            // The beneficiary is the target value itself, not the alert mobile.
            appBean.setBenfiMobileOrAcct(appBean.getToAcctNo());
            logger.info("Account/Benfi/Amount/Language " + appBean.getToAcctNo() + "/" + appBean.getAlertMobile() + "/" + appBean.getAmount() + "/" + appBean.getBenfiLang());

        }
        catch (MobeeException me) {
            throw new TransactionException(me.getStatusCode(), me.getMessage(), appBean);
        }
    }

    public void setAppBean(ApplicationBean appBean) {
        this.appBean = appBean;

    }

    public void setLog(Logger logger) {
        this.logger = logger;

    }

}
