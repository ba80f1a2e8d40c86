/*
 * Validates a transfer to an account at another bank. validateRequest checks the parameters and
 * copies the beneficiary name, branch code, source and target accounts, amount, description and
 * beneficiary mobile from the map onto appBean. It then checks the source account, lets the
 * external database manager validate the branch code and checks the transfer limit. Finally it
 * records the result in the transaction log. Each check returns the bean and the field is
 * reassigned, so later steps see what earlier ones changed.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoBankInfoBean;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class FundsAnotherBankTransferHandler extends AbstractVasHandler {
    private ApplicationBean appBean;
    private Logger logger;

    public ApplicationBean validateRequest() throws TransactionException {
        appBean=validateReqParams(appBean);
        fetchMappedParams(getParamMap(appBean));
        appBean=validateFromAccount(appBean);
        // Branch validation runs after fetchMappedParams, which is where the DoBankInfoBean
        // holding the branch code is created.
        appBean=AppBeanFactory.getExternalDatabaseManager().validateBranchCode(appBean);
        appBean=validateTransferLimit(appBean);
        logRequestParameters();
        return appBean;
    }

    @Override
    public void logRequestParameters() {
        appBean.getMobeeTrLog().setCustAccountNumber(appBean.getFromActNo());
        appBean.getMobeeTrLog().setSourceAcct(appBean.getFromActNo());
        appBean.getMobeeTrLog().setTargetAcct(appBean.getToAcctNo());
        appBean.getMobeeTrLog().setTransactionAmount(appBean.getAmount());
        appBean.getMobeeTrLog().setCurrencyCode(appBean.getInstDefaultCurrency());
        // The branch code is read back through getDoMobeeBankCodes after validateBranchCode has
        // returned the bean, so the logged value is whatever the bean holds after validation.
        appBean.getMobeeTrLog().setReqParam1(appBean.getDoMobeeBankCodes().getBranchCode());
        appBean.getMobeeTrLog().setReqParam2(appBean.getToCustomerName());
        appBean.getMobeeTrLog().setReqParam3(appBean.getPaymentDesc());
        appBean = updateMobeeTrLog(appBean);
    }

    @Override
    public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
        appBean.setToCustomerName((String)paramMap.get(VasParamConstants.Transactions.FT_TP_BENFI_NAME.getTransactionValue()));
        // The branch code is wrapped in a new DoBankInfoBean, and both the log line below and
        // logRequestParameters read it back through getDoMobeeBankCodes.
        appBean.setDoMobeeBankCodes(new DoBankInfoBean((String)paramMap.get(VasParamConstants.Transactions.FT_TP_BRANCH_CODE.getTransactionValue())));
        appBean.setFromActNo((String)paramMap.get(VasParamConstants.Transactions.FT_TP_FAL.getTransactionValue()));
        appBean.setToAcctNo((String)paramMap.get(VasParamConstants.Transactions.FT_TP_TAT.getTransactionValue()));
        appBean.setAmount((String)paramMap.get(VasParamConstants.Transactions.FT_TP_AMOUNT.getTransactionValue()));
        appBean.setPaymentDesc((String)paramMap.get(VasParamConstants.Transactions.FT_TP_DESCRIPTION.getTransactionValue()));
        logger.info("From/toAcct/Amount/branchCode/benfiName "+appBean.getFromActNo()+"/"+appBean.getToAcctNo()+"/"+appBean.getAmount()+"/"+appBean.getDoMobeeBankCodes().getBranchCode()+"/"+appBean.getToCustomerName());
        // The beneficiary mobile from the request becomes the alert mobile directly, whereas the
        // beneficiary transfer handler looks it up from the target account.
        appBean.setAlertMobile((String)paramMap.get(VasParamConstants.Transactions.FT_TP_BENFI_MOBILE.getTransactionValue()));
    }

    public void setLog(Logger logger){
        this.logger=logger;
    }

    public void setAppBean(ApplicationBean appBean) {
        this.appBean = appBean;
    }
}
