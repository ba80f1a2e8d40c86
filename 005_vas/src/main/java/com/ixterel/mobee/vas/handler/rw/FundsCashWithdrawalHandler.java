/*
 * Validates a cash withdrawal through an agent. It checks the parameters and copies the source
 * account, agent code and amount from the map, then validates the agent code, the source account
 * and the transfer limit in that order. The transaction log then receives the source account, the
 * agent's accounts and mobile, and the amount.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class FundsCashWithdrawalHandler extends AbstractVasHandler {
    private ApplicationBean appBean;
    private Logger logger;

    public ApplicationBean validateRequest() throws TransactionException {
        appBean = validateReqParams(appBean);
        fetchMappedParams(getParamMap(appBean));
        // fetchMappedParams sets neither getDoMobeeAgency nor toAcctNo, yet logRequestParameters
        // reads both. They therefore come from the bean as returned by these checks.
        appBean=validateAgentCode(appBean);
        appBean = validateFromAccount(appBean);
        appBean = validateTransferLimit(appBean);
        logRequestParameters();
        return appBean;
    }

    public void logRequestParameters() {
        appBean.getMobeeTrLog().setCustAccountNumber(appBean.getFromActNo());
        appBean.getMobeeTrLog().setSourceAcct(appBean.getFromActNo());
        // The same target account is logged both as the target and as the agent trading account.
        appBean.getMobeeTrLog().setTargetAcct(appBean.getToAcctNo());
        appBean.getMobeeTrLog().setAgencyId(appBean.getDoMobeeAgency().getAgencyId());
        appBean.getMobeeTrLog().setAgentTradingAcct(appBean.getToAcctNo());
        appBean.getMobeeTrLog().setAgentCommAccount(appBean.getDoMobeeAgency().getCommisionAcct());
        appBean.getMobeeTrLog().setTransactionAmount(appBean.getAmount());
        appBean.getMobeeTrLog().setCurrencyCode(appBean.getInstDefaultCurrency());
        appBean.getMobeeTrLog().setAgentId(appBean.getAgentCode());
        // This chain throws NullPointerException if the agency or its agent is absent, so it
        // depends on validateAgentCode having filled them in.
        appBean.getMobeeTrLog().setAgentMobileNumber(appBean.getDoMobeeAgency().getDoMobeeAgent().getPrefMobile());
        appBean.getMobeeTrLog().setReqParam1(appBean.getAgentCode());
        appBean = updateMobeeTrLog(appBean);
    }

    public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
        appBean.setFromActNo((String)paramMap.get(VasParamConstants.Customer.CashWithdrawal.CASHWITHDRAW_FROM_ACCT.getValue()));
        appBean.setAgentCode((String)paramMap.get(VasParamConstants.Customer.CashWithdrawal.CASHWITHDRAW_AGENT_CODE.getValue()));
        appBean.setAmount((String)paramMap.get(VasParamConstants.Customer.CashWithdrawal.CASHWITHDRAW_AMOUNT.getValue()));
        logger.info("From/toAcct/Amount "+appBean.getFromActNo()+"/"+appBean.getAgentCode()+"/"+appBean.getAmount());
    }

    public void setLog(Logger logger) {
        this.logger = logger;
    }

    public void setAppBean(ApplicationBean appBean) {
        this.appBean = appBean;
    }
}
