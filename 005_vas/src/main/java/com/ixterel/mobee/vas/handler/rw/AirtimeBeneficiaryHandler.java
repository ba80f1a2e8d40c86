/*
 * Validates an airtime purchase for a saved beneficiary chosen by alias. The request supplies only
 * the source account, alias and amount. validateRequest checks the source account, then the alias
 * against stored airtime beneficiaries, then the transfer limit. It then copies the beneficiary
 * mobile to the alert mobile before logging. setAppBean and setLog must be called first.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

/**
 * @see AbstractVasHandler
 */

public class AirtimeBeneficiaryHandler extends AbstractVasHandler {

	private ApplicationBean appBean;
	private Logger logger;

	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		appBean = validateFromAccount(appBean);
		appBean = validateAliasName(appBean, Constants.BenfiConstants.AIRTIME);
		appBean = validateTransferLimit(appBean);
		// fetchMappedParams here creates no DoAirtimeBean, so the mobile read on this line is
		// whatever the bean holds after the earlier calls. This line must therefore stay after
		// validateAliasName.
		appBean.setAlertMobile(appBean.getDoAirtime().getBenfiMobile());
		logRequestParameters();
		return appBean;
	}

	@Override
	public void logRequestParameters() {
		appBean.getMobeeTrLog().setCustAccountNumber(appBean.getFromActNo());
		appBean.getMobeeTrLog().setSourceAcct(appBean.getFromActNo());
		appBean.getMobeeTrLog().setTargetAcct(appBean.getToAcctNo());
		appBean.getMobeeTrLog().setTransactionAmount(appBean.getAmount());
		appBean.getMobeeTrLog().setCurrencyCode(appBean.getInstDefaultCurrency());
		appBean.getMobeeTrLog().setBenfiMobile(appBean.getDoAirtime().getBenfiMobile());
		appBean.getMobeeTrLog().setTelcoId(appBean.getDoAirtime().getTelcoId());
		// The alias, not a mobile, is stored as request parameter one.
		appBean.getMobeeTrLog().setReqParam1(appBean.getAliasName());
		appBean = updateMobeeTrLog(appBean);
	}

	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
		appBean.setFromActNo((String) paramMap.get(VasParamConstants.Airtime.AT_BENFI_FAL.getAirtimelValue()));
		appBean.setAliasName((String) paramMap.get(VasParamConstants.Airtime.AT_BENFI_BL.getAirtimelValue()));
		appBean.setAmount((String) paramMap.get(VasParamConstants.Airtime.AT_BENFI_AMOUNT.getAirtimelValue()));
		logger.info("From/AliasName/Amount " + appBean.getFromActNo() + "/" + appBean.getAliasName() + "/" + appBean.getAmount());
	}

	@Override
	public void setLog(Logger logger) {
		this.logger = logger;
	}

	@Override
	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}
}
