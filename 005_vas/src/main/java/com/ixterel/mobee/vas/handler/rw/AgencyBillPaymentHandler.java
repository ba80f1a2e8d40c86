/*
 * Validates an agent's bill payment request and records it in the transaction log. validateRequest
 * runs a fixed chain of steps. First come the base parameter checks. Then it reads the biller
 * code, bill reference, amount and customer mobile from the request's parameter map. It looks up
 * the biller, runs an optional relationship check, and checks the transfer limit and the agent's
 * daily limit. Last, it updates the log. Every step reads and replaces the shared appBean field,
 * so setAppBean and setLog must be called first.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoBillPayment;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobileUtils;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

/**
 * 
 * AgencyBillPaymentHandler will do following preprocess of processes
 * - Validate all request paramaters
 * - Validate Bill reference of customer
 * - Validate customer transfer limit
 * - Validate agent today limits 
 * - Log request parameters
 * 
 **/
public class AgencyBillPaymentHandler extends AbstractVasHandler {

    /**
     * Set through setLog; fetchMappedParams writes to it directly, so it must be set before
     * validateRequest runs.
     */
    private Logger logger;

    private ApplicationBean appBean;

    @Override
    public ApplicationBean validateRequest() throws TransactionException {

        // The base checks run before the parameter map is read, and their result replaces appBean
        // so every later step works on the bean they returned.
        appBean = this.validateReqParams(appBean);

        // fetchMappedParams builds a new DoBillPayment, so it must come before every step that
        // reads getDoBillPayment().
        fetchMappedParams(this.getParamMap(appBean));

        appBean = this.populateBillerDetails(appBean);

        // The relationship check on the bill reference runs only when the biller attached to the
        // DoBillPayment reports that validation is required; for other billers the reference goes
        // on unchecked.
        if (appBean.getDoBillPayment().getMobeeBiller().isValidationRequired())
            appBean = this.validaRelationshipId(appBean);

        appBean = this.validateTransferLimit(appBean);

        appBean = this.validateAgentTodayTransactionLimit(appBean);

        // Logging comes last, so a TransactionException from any earlier check skips the log
        // update.
        logRequestParameters();

        return appBean;
    }

    public void logRequestParameters() {
        DoBillPayment doBillPayment = appBean.getDoBillPayment();
        appBean.getMobeeTrLog().setAgentId(appBean.getGenericServiceBean().getCustomerId());
        appBean.getMobeeTrLog().setAgencyId(appBean.getDoMobeeAgency().getAgencyId());
        appBean.getMobeeTrLog().setAgentMobileNumber(appBean.getDoMobeeAgency().getDoMobeeAgent().getPrefMobile());
        // Both the agent trading account and the source account are taken from the from-account.
        appBean.getMobeeTrLog().setAgentTradingAcct(appBean.getFromActNo());
        appBean.getMobeeTrLog().setSourceAcct(appBean.getFromActNo());
        appBean.getMobeeTrLog().setTargetAcct(appBean.getToAcctNo());
        appBean.getMobeeTrLog().setTransactionAmount(appBean.getAmount());
        // reqParam1 holds the biller code and reqParam2 the bill reference.
        appBean.getMobeeTrLog().setReqParam1(doBillPayment.getBillerCode());
        appBean.getMobeeTrLog().setReqParam2(doBillPayment.getBillRelationShipId());
        // The one validated customer mobile fills the alert, beneficiary and customer mobile
        // fields alike.
        appBean.getMobeeTrLog().setAlertMobile(appBean.getAlertMobile());
        appBean.getMobeeTrLog().setBenfiMobile(appBean.getAlertMobile());
        appBean.getMobeeTrLog().setCustMobileno(appBean.getAlertMobile());
        appBean.getMobeeTrLog().setCurrencyCode(appBean.getInstDefaultCurrency());

        // The bean returned by updateMobeeTrLog replaces appBean.
        appBean = this.updateMobeeTrLog(appBean);
    }

    @Override
    public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {

        try {
            // Map values are cast to String, so a value of another type throws ClassCastException
            // rather than a TransactionException.
            appBean.setDoBillPayment(new DoBillPayment((String) paramMap.get(VasParamConstants.Agency.BillPay.AGCY_BP_BILLER_CODE.getValue()), (String) paramMap.get(VasParamConstants.Agency.BillPay.AGCY_BP_BILL_REF_NO
                            .getValue())));

            appBean.setAmount((String) paramMap.get(VasParamConstants.Agency.BillPay.AGCY_BP_AMOUNT.getValue()));
            // getValidMobile checks the mobile against the institution from getInstId; the result
            // is then reused as the beneficiary.
            appBean.setAlertMobile(MobileUtils.getValidMobile(appBean.getInstId(), (String) paramMap.get(VasParamConstants.Agency.BillPay.AGCY_BP_CUST_MOBILE.getValue())));
            appBean.setBenfiMobileOrAcct(appBean.getAlertMobile());
            logger.info("BillerCode/billRefId/Amount/AlertMobile " + appBean.getDoBillPayment().getBillerCode() + "/" + appBean.getDoBillPayment().getBillRelationShipId() + "/" + appBean.getAmount()
                            + "/" + appBean.getAlertMobile());

        }
        catch (MobeeException me) {
            // A MobeeException from this block is rethrown as a TransactionException that keeps
            // its status code and message and carries the bean.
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
