/*
 * Validates a transfer of account funds to an Airtel money mobile number. validateRequest checks
 * the request and maps the source account, amount and beneficiary mobile into the shared appBean.
 * It then validates the source account and the transfer limit. Next it sets the target account to
 * the institution's Airtel global account, and finally it writes all of these fields to the
 * transaction log. setAppBean and setLog must be called before validateRequest.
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

public class AirtelMoneyTransferHandler extends AbstractVasHandler {

	private ApplicationBean appBean;
	private Logger logger;

	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		appBean = validateFromAccount(appBean);
		appBean = validateTransferLimit(appBean);
		// This runs after the account and limit checks and before logRequestParameters, so the
		// target account recorded in the log is the global account.
		setAirtelGlobalAccount();
		logRequestParameters();
		return appBean;
	}

	private void setAirtelGlobalAccount() throws TransactionException {
		try {
			// The account is looked up by institution id and service id. A MobeeException here
			// becomes a TransactionException with the same status code and message.
			String mpesaAccount = MobeeVariableUtils.getAirtelGlobalAccount(appBean.getInstId(), appBean.getGenericServiceBean().getServiceId());
			appBean.setToAcctNo(mpesaAccount);
		} catch (MobeeException me) {
			throw new TransactionException(me.getStatusCode(), me.getMessage(), appBean);
		}
	}

	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
		try {
			appBean.setFromActNo((String) paramMap.get(VasParamConstants.Transactions.FT_EVALUE_FAL.getTransactionValue()));
			appBean.setAmount((String) paramMap.get(VasParamConstants.Transactions.FT_EVALUE_AMOUNT.getTransactionValue()));
			appBean.setDoAirtime(new DoAirtimeBean((String) paramMap.get(VasParamConstants.Transactions.FT_EVALUE_MOBILE.getTransactionValue())));
			// This logs the mobile as it was received, before the next line normalizes it.
			logger.info("From/E-Value/Amount " + appBean.getFromActNo() + "/" + appBean.getDoAirtime().getBenfiMobile() + "/" + appBean.getAmount());
			appBean.getDoAirtime().setBenfiMobile(MobileUtils.getValidMobile(appBean.getInstId(), appBean.getDoAirtime().getBenfiMobile()));
			// The normalized mobile is also copied into the generic beneficiary field of the bean.
			appBean.setBenfiMobileOrAcct(appBean.getDoAirtime().getBenfiMobile());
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

	@Override
	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	@Override
	public void setLog(Logger logger) {
		this.logger = logger;
	}
}
