/*
 * Validates a transfer to a saved funds beneficiary chosen by alias. The request carries only the
 * source account, alias and amount. After the source account check, validateAliasName runs against
 * the FUNDS beneficiaries, the transfer limit is checked, the alert mobile is looked up from the
 * target account, and the values are written to the transaction log.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class FundsBeneficiaryTransferHandler extends AbstractVasHandler {
    private ApplicationBean appBean;
    private Logger logger;

    public ApplicationBean validateRequest() throws TransactionException {
        appBean = validateReqParams(appBean);
        fetchMappedParams(getParamMap(appBean));
        appBean = validateFromAccount(appBean);
        appBean = validateAliasName(appBean, Constants.BenfiConstants.FUNDS);
        appBean = validateTransferLimit(appBean);
        // fetchMappedParams never sets toAcctNo, and trim() throws NullPointerException on null.
        // This line therefore relies on the bean returned by validateAliasName carrying the target
        // account.
        appBean.setAlertMobile(AppConfigDbUtils.getMobileNoByAcctNo(appBean.getToAcctNo().trim(), appBean.getInstId()));
        logRequestParameters();
        return appBean;
    }

    public void logRequestParameters() {
        appBean.getMobeeTrLog().setCustAccountNumber(appBean.getFromActNo());
        appBean.getMobeeTrLog().setSourceAcct(appBean.getFromActNo());
        appBean.getMobeeTrLog().setTargetAcct(appBean.getToAcctNo());
        appBean.getMobeeTrLog().setTransactionAmount(appBean.getAmount());
        appBean.getMobeeTrLog().setCurrencyCode(appBean.getInstDefaultCurrency());
        // Only the alias goes into the first free parameter, since the target account and amount
        // already have their own log columns.
        appBean.getMobeeTrLog().setReqParam1(appBean.getAliasName());
        appBean = updateMobeeTrLog(appBean);
    }
    
    public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
    	appBean.setFromActNo((String)paramMap.get(VasParamConstants.Transactions.FT_BENFI_FAL.getTransactionValue()));
        appBean.setAliasName((String)paramMap.get(VasParamConstants.Transactions.FT_BENFI_ALIAS.getTransactionValue()));
        appBean.setAmount((String)paramMap.get(VasParamConstants.Transactions.FT_BENFI_AMOUNT.getTransactionValue()));
        logger.info("From/AliasName/Amount "+appBean.getFromActNo()+"/"+appBean.getAliasName()+"/"+appBean.getAmount());
    }

    public void setLog(Logger logger) {
        this.logger = logger;
    }

    public void setAppBean(ApplicationBean appBean) {
        this.appBean = appBean;
    }
}
