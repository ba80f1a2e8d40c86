/*
 * Prepares an M-Pesa transfer to a beneficiary mobile supplied in the request. validateRequest
 * checks the base parameters, reads the source account, amount and mobile from the parameter map,
 * and validates the source account and the transfer limit. It then takes the institution's
 * configured M-Pesa account as the target and writes source, target, amount, default currency and
 * mobile to the transaction log. setAppBean and setLog must be called first, and a MobeeException
 * from the configuration or mobile lookups is rethrown as TransactionException carrying the bean.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoAirtimeBean;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobeeVariableUtils;
import com.ixterel.mobee.utils.MobileUtils;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class MpesaFundsTransferDualHandler extends AbstractVasHandler {

	private ApplicationBean appBean;
	private Logger logger;

	public MpesaFundsTransferDualHandler() {
		super();
	}

	public ApplicationBean validateRequest() throws TransactionException {
		appBean = this.validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		appBean = this.validateFromAccount(appBean);
		appBean = this.validateTransferLimit(appBean);
		// This runs after the validations, so toAcctNo is still unset while they run. It must come
		// before logRequestParameters, which copies toAcctNo to the log's target account.
		setMpesaGlobalAccount();
		logRequestParameters();
		return appBean;
	}

	private void setMpesaGlobalAccount() throws TransactionException {
		try {
			String mpesaAccount = MobeeVariableUtils.getMpesaGlobalAccount(this.appBean.getInstId(),
					appBean.getGenericServiceBean().getServiceId());
			this.appBean.setToAcctNo(mpesaAccount);
		} catch (MobeeException me) {
			throw new TransactionException(me.getStatusCode(), me.getMessage(), appBean);
		}
	}

	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
		try {
			this.appBean.setFromActNo((String) paramMap.get(VasParamConstants.Transactions.FT_EVALUE_FAL.getTransactionValue()));
			this.appBean.setAmount((String) paramMap.get(VasParamConstants.Transactions.FT_EVALUE_AMOUNT.getTransactionValue()));
			// add mobile number in doairtime bean
			this.appBean.setDoAirtime(new DoAirtimeBean((String) paramMap.get(VasParamConstants.Transactions.FT_EVALUE_MOBILE.getTransactionValue())));
			logger.info("From/E-Value/Amount " + appBean.getFromActNo() + "/" + appBean.getDoAirtime().getBenfiMobile()
			+ "/" + appBean.getAmount());
			// format benificiary mobile
			this.appBean.getDoAirtime().setBenfiMobile(MobileUtils.getValidMobile(this.appBean.getInstId(),
					this.appBean.getDoAirtime().getBenfiMobile()));
			this.appBean.setBenfiMobileOrAcct(this.appBean.getDoAirtime().getBenfiMobile());
		} catch (MobeeException me) {
			throw new TransactionException(me.getStatusCode(), me.getMessage(), appBean);
		}
	}

	@Override
	public void logRequestParameters() {
		appBean.getMobeeTrLog().setCustAccountNumber(appBean.getFromActNo());
		appBean.getMobeeTrLog().setSourceAcct(appBean.getFromActNo());
		appBean.getMobeeTrLog().setTargetAcct(appBean.getToAcctNo());
		appBean.getMobeeTrLog().setTransactionAmount(appBean.getAmount());
		appBean.getMobeeTrLog().setCurrencyCode(appBean.getInstDefaultCurrency());
		appBean.getMobeeTrLog().setBenfiMobile(appBean.getDoAirtime().getBenfiMobile());
		appBean = updateMobeeTrLog(appBean);

	}

	/**
	 * @param appBean the appBean to set
	 */
	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	public void setLog(Logger log) {
		this.logger = log;
	}
}
