/*
 * Validates buying airtime for the customer's own preferred mobile. Only the source account and
 * amount come from the request. The mobile and telco id are taken from the customer record. The
 * telco, source account and transfer limit are then checked before logging. setAppBean and setLog
 * must be called first.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoAirtimeBean;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class AirtimeOwnPhoneHandler extends AbstractVasHandler {

	private ApplicationBean appBean;
	private Logger logger;

	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		appBean = validateTelco(appBean);
		appBean = validateFromAccount(appBean);
		// The alert mobile is the customer's preferred mobile, because fetchMappedParams built the
		// DoAirtimeBean from it. It is set before the limit check.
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
		// This reads straight from the customer record, the same preferred mobile that
		// fetchMappedParams used to build the DoAirtimeBean.
		appBean.getMobeeTrLog().setBenfiMobile(appBean.getMobeeCustomer().getPrefMobile());
		appBean.getMobeeTrLog().setTelcoId(appBean.getDoAirtime().getTelcoId());
		appBean = updateMobeeTrLog(appBean);
	}

	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
		appBean.setFromActNo((String) paramMap.get(VasParamConstants.Airtime.AT_OWN_FAL.getAirtimelValue()));
		appBean.setAmount((String) paramMap.get(VasParamConstants.Airtime.AT_OWN_DENL.getAirtimelValue()));
		// No mobile normalization is applied here, unlike the other-phone flow.
		appBean.setDoAirtime(new DoAirtimeBean(appBean.getMobeeCustomer().getPrefMobile(), appBean.getMobeeCustomer().getTelcoId()));
		logger.info("From/TelcoId/Amount " + appBean.getFromActNo() + "/" + appBean.getMobeeCustomer().getTelcoId() + "/" + appBean.getAmount());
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
