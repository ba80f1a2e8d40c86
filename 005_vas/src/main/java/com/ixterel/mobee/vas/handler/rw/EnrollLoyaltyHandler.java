/*
 * Validates loyalty enrolment by requiring that the customer has accepted the terms and
 * conditions. fetchMappedParams parses the TERMS_AND_CONDITIONS parameter into the bean's
 * registered flag. validateTermsCondtions rejects the request with TC_NOT_ACCPTED when that flag
 * is false. Only after that check passes is the transaction log updated with the source account.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

/**
 * Handler Class For Enroll Loyalty
 */
public class EnrollLoyaltyHandler extends AbstractVasHandler {

    private Logger logger;
    private ApplicationBean appBean;

    @Override
    public ApplicationBean validateRequest() throws TransactionException {

        appBean = validateReqParams(appBean);

        fetchMappedParams(getParamMap(appBean));

        logger.info(" &&&&&&&&&&&&& From Account Number " + appBean.isRegistered());
        validateTermsCondtions();
        logRequestParameters();
        return appBean;
    }


    private void validateTermsCondtions() throws TransactionException {
        if (!appBean.isRegistered()) {
            throw new TransactionException(StatusCodes.TC_NOT_ACCPTED.getCode(),
                    MobeeCoreUtils.getTransactionFailMsg(StatusCodes.TC_NOT_ACCPTED, appBean), appBean);
        }
    }


    public void logRequestParameters() {
        appBean.getMobeeTrLog().setCustAccountNumber(appBean.getFromActNo());
        appBean = updateMobeeTrLog(appBean);
    }


    @Override
    public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {

        // Boolean.valueOf returns true only for "true", ignoring case, so a missing parameter,
        // "yes" or "1" all count as not accepted. The trim applies to the key name, not the value,
        // so " true" with a leading space is also false.
        appBean.setRegistered(Boolean.valueOf((String) paramMap.get(
                VasParamConstants.Transactions.TERMS_AND_CONDITIONS.getTransactionValue().trim())));

    }

    public void setAppBean(ApplicationBean appBean) {
        this.appBean = appBean;
    }

    public void setLog(Logger logger) {
        this.logger = logger;
    }
}
