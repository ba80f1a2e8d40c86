/*
 * Validates buying airtime from an account for a mobile number other than the customer's own. The
 * request supplies the source account, amount, mobile and operator id, and the mobile is
 * normalized. The telco, source account and transfer limit are then checked in that order, after
 * which every field goes to the transaction log. The appBean field carries state between steps, so
 * setAppBean and setLog must run first.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoAirtimeBean;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobileUtils;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class AirtimeAnotherPhoneHandler extends AbstractVasHandler {

	private ApplicationBean appBean;
	private Logger logger;

	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		appBean = validateTelco(appBean);
		appBean = validateFromAccount(appBean);
		// The beneficiary mobile becomes the alert mobile. This happens after fetchMappedParams
		// has normalized it and before the limit check.
		appBean.setAlertMobile(appBean.getDoAirtime().getBenfiMobile());
		appBean = validateTransferLimit(appBean);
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
		// Request parameter one holds the operator name, read from the DoAirtimeBean at logging
		// time.
		appBean.getMobeeTrLog().setReqParam1(appBean.getDoAirtime().getOperatorName());
		appBean = updateMobeeTrLog(appBean);
	}

	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
		try {
			appBean.setFromActNo((String) paramMap.get(VasParamConstants.Airtime.AT_OTHER_FAL.getAirtimelValue()));
			appBean.setAmount((String) paramMap.get(VasParamConstants.Airtime.AT_OTHER_DENL.getAirtimelValue()));
			// Long.valueOf throws NumberFormatException when the operator entry is missing or not
			// numeric. The catch below handles only MobeeException.
			appBean.setDoAirtime(new DoAirtimeBean((String) paramMap.get(VasParamConstants.Airtime.AT_OTHER_MOBILE.getAirtimelValue()), Long
					.valueOf((String) paramMap.get(VasParamConstants.Airtime.AT_OTHER_OPL.getAirtimelValue()))));
			appBean.getDoAirtime().setBenfiMobile(MobileUtils.getValidMobile(appBean.getInstId(), appBean.getDoAirtime().getBenfiMobile()));
			// The mobile logged here has already been normalized.
			logger.info("From/Operator/Amount/BenfiMobile " + appBean.getFromActNo() + "/" + appBean.getDoAirtime().getTelcoId() + "/"
					+ appBean.getAmount() + "/" + appBean.getDoAirtime().getBenfiMobile());

		} catch (MobeeException me) {
			throw new TransactionException(me.getStatusCode(), me.getMessage(), appBean);
		}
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
