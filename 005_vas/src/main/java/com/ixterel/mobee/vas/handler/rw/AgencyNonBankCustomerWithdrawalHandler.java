/*
 * Validates an agent's cash-out to a non-bank customer against a cash reference and records it in
 * the transaction log. validateRequest runs the base parameter checks and reads the cash reference
 * and sender mobile. It locks the cash reference, rejects it if expired, and copies the amount and
 * receiver mobile from the cash record. It then checks the transfer limit and the agent's cash
 * withdrawal limit before logging. Each step replaces the shared appBean field, so setAppBean and
 * setLog must be called first.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoMobeeCash;
import com.ixterel.mobee.beans.TransactionStatus;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobeeVariableUtils;
import com.ixterel.mobee.utils.MobileUtils;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

/**
 * Agency Non Bank customer Withdrawal, will perform following preprocess
 * processes as a part of enquiry.
 * 
 * - Validate all request parameters
 * - Get Cash Reference No details
 * - Validate account holder details, account and across account details
 * - Validate customer transfer Limit
 * - Validate agency Daily Cash Withdrawal limit
 * - Log request Parameters
 * 
 **/
public class AgencyNonBankCustomerWithdrawalHandler extends AbstractVasHandler {

    private Logger logger;

    private ApplicationBean appBean;

    @Override
    public ApplicationBean validateRequest() throws TransactionException {

        appBean = this.validateReqParams(appBean);

        fetchMappedParams(this.getParamMap(appBean));
        
        // Also sets the amount and the beneficiary, so it must run before the limit checks.
        validateCashReference();

        appBean = this.validateTransferLimit(appBean);

        appBean = this.validateAgentCashWithdrawalLimit(appBean);

        logRequestParameters();

        return appBean;
    }

    private void validateCashReference() throws TransactionException {
        // Locks through lockECashRef, not the lockCashWithdrawal call the agency cash withdrawal
        // uses; the lock comes before the expiry test, so the expired branch releases it itself.
        appBean = AppBeanFactory.getECashManager().lockECashRef(appBean);
        /* Check for Cash Reference expired */
        if(MobeeCoreUtils.isCashReferenceExpired(appBean.getDoMobeeCash().getMobeeCash(), appBean.getDoMobeeCash().getMobeeCash().getServiceId(), appBean.getInstId())) {
            // Releases the record with EXPIRED status before throwing CASH_REFERENCE_EXPIRED, so
            // on that path the amount and beneficiary stay unset.
            AppBeanFactory.getECashManager().unLockMobeeCash(appBean.getDoMobeeCash().getMobeeCash(),Constants.Global.EXPIRED.getValue());
            throw new TransactionException(StatusCodes.CASH_REFERENCE_EXPIRED.getCode(), MobeeCoreUtils.getTransactionFailMsg(StatusCodes.CASH_REFERENCE_EXPIRED, appBean), appBean);
        }
        // The amount and the beneficiary come from the stored record; the beneficiary is the
        // record's receiver mobile, not a request value.
        appBean.setAmount(appBean.getDoMobeeCash().getMobeeCash().getAmount());
        appBean.setBenfiMobileOrAcct(appBean.getDoMobeeCash().getMobeeCash().getReceiverMobile());
        logger.info("appBean.getBenfiMobileOrAcct()::"+appBean.getBenfiMobileOrAcct());
        // Set only after the expiry check has passed.
        appBean.setUnlockOnFailure(TransactionStatus.UnLockOnFailure.Cash);
    }

    public void logRequestParameters() {

        // reqParam1 holds the cash reference and reqParam2 the sender mobile.
        appBean.getMobeeTrLog().setReqParam1(appBean.getDoMobeeCash().getCashRefNo());
        appBean.getMobeeTrLog().setReqParam2(appBean.getDoMobeeCash().getSenderMobile());
        appBean.getMobeeTrLog().setAgencyId(appBean.getDoMobeeAgency().getAgencyId());
        appBean.getMobeeTrLog().setAgentId(appBean.getGenericServiceBean().getCustomerId());
        appBean.getMobeeTrLog().setAgentMobileNumber(appBean.getDoMobeeAgency().getDoMobeeAgent().getPrefMobile());
        appBean.getMobeeTrLog().setAgentTradingAcct(appBean.getDoMobeeAgency().getTradingAcct());
        // The source is a global non-bank transfer account chosen by service id and institution,
        // and the target is the agency's trading account.
        appBean.getMobeeTrLog().setSourceAcct(MobeeVariableUtils.getNonBankTransferGlobalAcct(appBean.getGenericServiceBean().getServiceId(), appBean.getInstId()));
        appBean.getMobeeTrLog().setTargetAcct(appBean.getDoMobeeAgency().getTradingAcct());
        // The customer mobile logged is the sender mobile, not the receiver.
        appBean.getMobeeTrLog().setCustMobileno(appBean.getDoMobeeCash().getSenderMobile());
        appBean.getMobeeTrLog().setCurrencyCode(appBean.getInstDefaultCurrency());

        // The bean returned by updateMobeeTrLog replaces appBean.
        appBean = this.updateMobeeTrLog(appBean);

    }

    @Override
    public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {

        try {
            // The cash reference value is cast to String, so a value of another type throws
            // ClassCastException.
            appBean.setDoMobeeCash(new DoMobeeCash(((String) paramMap.get(VasParamConstants.Agency.NonBankCashout.AGCY_NONBANK_CASHOUT_CASHREFNO.getValue()))));

            // The sender mobile passes through getValidMobile; a MobeeException becomes a
            // TransactionException carrying its status code, its message and the bean.
            appBean.getDoMobeeCash().setSenderMobile(
                            MobileUtils.getValidMobile(appBean.getInstId(), ((String) paramMap.get(VasParamConstants.Agency.NonBankCashout.AGCY_NONBANK_CASHOUT_SENDER_MOBILE.getValue()))));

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
