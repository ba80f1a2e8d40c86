/*
 * Validates a full statement request by checking the request parameters, copying the account,
 * period and delivery mode from the parameter map onto the shared ApplicationBean, checking the
 * source account and then writing those values into the bean's transaction log. setAppBean and
 * setLog must both be called before validateRequest.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class FullstatementHandler extends AbstractVasHandler {
    private ApplicationBean appBean;
    private Logger logger;

    public ApplicationBean validateRequest() throws TransactionException {
        // Each inherited check returns the bean, and the field is reassigned so that later steps
        // use the returned instance.
        appBean = validateReqParams(appBean);
        fetchMappedParams(getParamMap(appBean));
        appBean = validateFromAccount(appBean);
        logRequestParameters();
        return appBean;
    }

    @Override
    public void logRequestParameters() {
        appBean.getMobeeTrLog().setCustAccountNumber(appBean.getFromActNo());
        appBean.getMobeeTrLog().setReqParam1(appBean.getDeliveryMode());
        appBean.getMobeeTrLog().setReqParam2(appBean.getFullStmtPeriod());
        appBean = updateMobeeTrLog(appBean);
    }

    @Override
    public void fetchMappedParams(Map<String,Object> paramMap) throws TransactionException {
        appBean.setFromActNo((String) paramMap.get(VasParamConstants.Requests.FS_FAL.getReqValue()));
        // The period is the from value and the to value joined by one space, so "A" and "B" become
        // "A B". String concatenation turns a missing value into the text null.
        appBean.setFullStmtPeriod((String)paramMap.get(VasParamConstants.Requests.FS_FROM_PERIOD.getReqValue())+" "+(String)paramMap.get(VasParamConstants.Requests.FS_TO_PERIOD.getReqValue()));
        appBean.setDeliveryMode((String) paramMap.get(VasParamConstants.Requests.FS_MOD.getReqValue()));
        logger.info("AccountNumber/NoOfMonths/DeliveryMode" + appBean.getFromActNo() +"/"+ appBean.getFullStmtPeriod() +"/"+ appBean.getDeliveryMode());
    }

    public void setLog(Logger logger){
        this.logger=logger;
    }

    public void setAppBean(ApplicationBean appBean) {
        this.appBean = appBean;
    }
}
