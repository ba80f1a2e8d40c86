/*
 * Validates an agent's mini statement request and records the agent and agency in the transaction
 * log, reading no request parameters of its own.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoMobeeAgency;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

/**
 * 
 * AgencyMinistatementHandler will do following preprocess processes
 * - Validate all request paramaters
 * - Log Request Parameters
 * 
 **/
public class AgencyMinistatementHandler extends AbstractVasHandler {

    private Logger logger;
    private ApplicationBean appBean;

    @Override
    public ApplicationBean validateRequest() throws TransactionException {

        // Only the base checks run before logging, with no fetchMappedParams call.
        appBean = this.validateReqParams(appBean);

        logRequestParameters();

        return appBean;
    }

    public void logRequestParameters() {
        DoMobeeAgency doAgency = appBean.getDoMobeeAgency();
        // Only agent and agency fields are logged; no customer account, amount or mobile is
        // recorded.
        appBean.getMobeeTrLog().setAgentId(appBean.getGenericServiceBean().getCustomerId());
        appBean.getMobeeTrLog().setAgencyId(doAgency.getAgencyId());
        appBean.getMobeeTrLog().setAgentTradingAcct(doAgency.getTradingAcct());
        appBean.getMobeeTrLog().setAgentMobileNumber(doAgency.getDoMobeeAgent().getPrefMobile());

        appBean = this.updateMobeeTrLog(appBean);
    }

    /**
     * Does nothing here, and validateRequest in this class never calls it.
     */
    @Override
    public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {

    }

    public void setAppBean(ApplicationBean appBean) {
        this.appBean = appBean;

    }

    public void setLog(Logger logger) {
        this.logger = logger;

    }

}
