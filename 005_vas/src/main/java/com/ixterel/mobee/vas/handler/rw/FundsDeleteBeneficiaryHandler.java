/*
 * Validates deleting a funds beneficiary. After the parameter checks, it reads the alias from the
 * map, passes it with the FUNDS group to validateAliasNameExists, and writes the alias to the
 * transaction log.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class FundsDeleteBeneficiaryHandler extends AbstractVasHandler {
    private ApplicationBean appBean;
    private Logger logger;

    /**
     * This must be called before validateRequest, because every step reads and reassigns this
     * field.
     */
    public void setAppBean(ApplicationBean appBean){
        this.appBean=appBean;
    }

    public ApplicationBean validateRequest() throws TransactionException {
        appBean=validateReqParams(appBean);
        fetchMappedParams(getParamMap(appBean));
        validateAliasNameExists(appBean,Constants.BenfiConstants.FUNDS);
        logRequestParameters();
        return appBean;
    }

    @Override
    public void logRequestParameters() {
        appBean.getMobeeTrLog().setReqParam1(appBean.getAliasName());
        appBean=updateMobeeTrLog(appBean);
    }

    @Override
    public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
        // The alias is the only value taken from the request, and fetchMappedParams needs setLog
        // to have run first.
        appBean.setAliasName((String)paramMap.get(VasParamConstants.Transactions.FT_DELBENFI_ALIAS.getTransactionValue()));
        logger.info("AliasName "+appBean.getAliasName());

    }

    public void setLog(Logger logger){
        this.logger=logger;
    }
}
