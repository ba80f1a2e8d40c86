/*
 * Validates an agent's payment of a bill to one fixed biller and records it in the transaction
 * log. validateRequest runs the base parameter checks and reads the amount, bill reference and
 * customer mobile. It sets the biller code to the fixed constant, then loads that biller for the
 * institution to fill in the biller account, id, name and target account. It checks the transfer
 * limit and the agent's daily limit before logging. Each step replaces the shared appBean field,
 * so setAppBean and setLog must be called first, and no relationship check is made.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoBillPayment;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeBiller;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.MobileUtils;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class AgencyNSSFBillPayHandler extends AbstractVasHandler {

    private ApplicationBean appBean;
    private Logger logger;

    /**
     * The biller code is fixed rather than read from the request; validateRequest writes it onto
     * the DoBillPayment once fetchMappedParams has created it.
     */
    private static String NSSF_BILLER_CODE = "111222";

    @Override
    public ApplicationBean validateRequest() throws TransactionException {

        appBean = this.validateReqParams(appBean);
        fetchMappedParams(this.getParamMap(appBean));

        // Must follow fetchMappedParams, which replaces the DoBillPayment, and come before the
        // biller lookup, which reads this code.
        appBean.getDoBillPayment().setBillerCode(NSSF_BILLER_CODE);
        appBean = getNSSFBillerDetails(appBean);

        appBean = this.validateTransferLimit(appBean);

        appBean = this.validateAgentTodayTransactionLimit(appBean);

        logRequestParameters();

        return appBean;
    }

    /**
     * The parameter shadows the field; validateRequest passes the field in and stores the result
     * back into it.
     */
    private ApplicationBean getNSSFBillerDetails(ApplicationBean appBean) throws TransactionException {
        try {
            // Looks up the biller by institution and code; a MobeeException here is printed and
            // rethrown with only its status code.
            MobeeBiller biller = MobeeMapUtils.getMobeeBillerByInst(appBean.getInstId(), appBean.getDoBillPayment().getBillerCode());
            appBean.getDoBillPayment().setMobeeBiller(biller);

            // The biller's actual account serves both as the bill's biller account and as the
            // transaction's target account.
            appBean.getDoBillPayment().setBillerActNo(biller.getBillerActualAccount());
            appBean.getDoBillPayment().setBillerId(String.valueOf(biller.getId()));
            appBean.getDoBillPayment().setBillerName(biller.getBillerName());

            appBean.setToAcctNo(biller.getBillerActualAccount());
        }
        catch (MobeeException me) {
            me.printStackTrace();
            throw new TransactionException(me.getStatusCode(), appBean);
        }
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
        // reqParam1 holds the fixed biller code and reqParam2 the bill reference.
        appBean.getMobeeTrLog().setReqParam1(doBillPayment.getBillerCode());
        appBean.getMobeeTrLog().setReqParam2(doBillPayment.getBillRelationShipId());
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
            // Parameters are keyed by transaction values rather than the agency parameter names
            // the other handlers use.
            appBean.setAmount((String) paramMap.get(VasParamConstants.Transactions.AGENCY_NSSF_AMOUNT.getTransactionValue()));
            // The DoBillPayment is built from the bill reference alone; validateRequest fills in
            // the biller code afterwards.
            appBean.setDoBillPayment(new DoBillPayment((String) paramMap.get(VasParamConstants.Transactions.AGENCY_NSSF_BILL_REFNO.getTransactionValue())));
            appBean.setAlertMobile(MobileUtils.getValidMobile(appBean.getInstId(), (String) paramMap.get(VasParamConstants.Transactions.AGENCY_NSSF_CUST_MOBILE.getTransactionValue())));
            appBean.setBenfiMobileOrAcct(appBean.getAlertMobile());
            logger.info("billRefId/Amount/AlertMobile " + "/" + appBean.getDoBillPayment().getBillRelationShipId() + "/" + appBean.getAmount() + "/" + appBean.getAlertMobile());

        }
        catch (MobeeException e) {
            e.printStackTrace();
            // Rethrown with the status code and bean but without the original message.
            throw new TransactionException(e.getStatusCode(), appBean);
        }

    }

    public void setLog(Logger logger) {
        this.logger = logger;
    }

    public void setAppBean(ApplicationBean appBean) {
        this.appBean = appBean;
    }

}
