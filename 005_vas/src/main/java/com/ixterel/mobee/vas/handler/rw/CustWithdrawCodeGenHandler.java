/*
 * Validates a request for a cardless cash withdrawal code drawn on the customer's own account.
 * validateRequest reads the source account and amount and builds a DoMobeeCash addressed to the
 * customer's own preferred mobile and first name. It then validates the source account, refuses
 * the request if a cardless ATM cash record already exists for the customer's mobile, checks the
 * transfer limit and writes the transaction log. Because the pending-code check sits between the
 * account check and the limit check, an invalid account is reported before a pending code.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoMobeeCash;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeCash;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobileUtils;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

/**
 *  Handler Class for Cardless Withdrawal Code Gen
 */
public class CustWithdrawCodeGenHandler extends AbstractVasHandler {

	private ApplicationBean appBean;
	private Logger logger;

	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		appBean = validateReqParams(appBean);

		fetchMappedParams(getParamMap(appBean));

		appBean = validateFromAccount(appBean);
        validateOpenCodes();

		appBean = validateTransferLimit(appBean);

		logRequestParameters();

		return appBean;

	}

    /**
     * Looks up a MobeeCash record for the customer's mobile with the CUSTOMER_ATM cash-out type;
     * any non-null result rejects the request with CASH_REFERENCE_IN_PROCESSING before the
     * transfer limit is checked.
     */
    private void validateOpenCodes() throws TransactionException {

        /* Validate no pending cardless cash transaction */
        MobeeCash mobeeCash = AppBeanFactory.getMobeeGenericHome().getECashByMobileNumber(
                appBean.getCustMobile(), Constants.CashOutType.CUSTOMER_ATM.name());
        if (mobeeCash != null) {
            throw new TransactionException(StatusCodes.CASH_REFERENCE_IN_PROCESSING.getCode(),
                    MobeeCoreUtils.getTransactionFailMsg(StatusCodes.CASH_REFERENCE_IN_PROCESSING, appBean), appBean);
        }
    }


    @Override
	public void logRequestParameters() {

		appBean.getMobeeTrLog().setCustAccountNumber(appBean.getFromActNo());
		appBean.getMobeeTrLog().setSourceAcct(appBean.getFromActNo());
		appBean.getMobeeTrLog().setTargetAcct(appBean.getToAcctNo());
		appBean.getMobeeTrLog().setTransactionAmount(appBean.getAmount());
		appBean.getMobeeTrLog().setCurrencyCode(appBean.getInstDefaultCurrency());
		// The beneficiary mobile and name come from the DoMobeeCash built in fetchMappedParams, so
		// logging must run after it.
		appBean.getMobeeTrLog().setBenfiMobile(appBean.getDoMobeeCash().geteCashMobile());
		appBean.getMobeeTrLog().setReqParam1(appBean.getDoMobeeCash().getReceiverName());
		appBean = updateMobeeTrLog(appBean);

	}

	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {

		try {

            appBean.setFromActNo((String) paramMap.get(VasParamConstants.Transactions.ATM_WD_FAL.getTransactionValue()));
            appBean.setAmount((String) paramMap.get(VasParamConstants.Transactions.ATM_AMOUNT.getTransactionValue()));
            DoMobeeCash doMobeeCash = new DoMobeeCash();
            // The beneficiary is the requesting customer. The preferred mobile goes through
            // MobileUtils.getValidMobile for the institution, and a MobeeException raised there is
            // rethrown below as a TransactionException with the same status code and message.
            doMobeeCash.seteCashMobile(MobileUtils.getValidMobile(appBean.getInstId(), appBean.getMobeeCustomer().getPrefMobile()));

            doMobeeCash.setReceiverName(appBean.getMobeeCustomer().getFirstName());
            appBean.setDoMobeeCash(doMobeeCash);
            appBean.setToCustomerName(doMobeeCash.getReceiverName());

		} catch (MobeeException me) {
			throw new TransactionException(me.getStatusCode(), me.getMessage(), appBean);

		}
        logger.info("From "+appBean.getFromActNo() + "Amount :"+appBean.getAmount());
	}

	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	public void setLog(Logger logger) {
		this.logger = logger;
	}

}
