/*
 * Validates an airtime purchase for a beneficiary mobile and prepares the bean for it.
 * validateRequest uses the non-customer request checks and reads the account, denomination,
 * beneficiary mobile and operator from the map. It then validates the telco, directs alerts to the
 * beneficiary and checks the amount against limits before updating the log. The overridden
 * validateTransferLimit replaces the base limit rule with non-customer VAS limits looked up per
 * service and institution.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoAirtimeBean;
import com.ixterel.mobee.common.utils.MessageUtils;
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

public class NonCustAirtimeHandler extends AbstractVasHandler {
	private ApplicationBean appBean;
	private Logger logger;

	public ApplicationBean validateRequest() throws TransactionException {
		appBean = this.validateReqParamsNonCustomer(appBean);
		fetchMappedParams(getParamMap(appBean));
		appBean = this.validateTelco(appBean);
		// Alerts are sent to the beneficiary mobile, which fetchMappedParams has already passed
		// through MobileUtils.getValidMobile.
		appBean.setAlertMobile(appBean.getDoAirtime().getBenfiMobile());
		appBean = this.validateTransferLimit(appBean);
		logRequestParameters();
		return appBean;
	}

	@Override
	public ApplicationBean validateTransferLimit(ApplicationBean appBean)
			throws TransactionException {
		// The amount and both limits are parsed as doubles, so a null or non-numeric value makes
		// Double.valueOf throw before any comparison. Example: if MessageUtils reports 50 as below
		// a minimum of 100, MIN_TRANSFER_LIMIT is thrown; with a minimum of 10 and a maximum of
		// 40, the second test fails with TRANSFER_LIMT_EXCEED.
		if (MessageUtils.isLessThanMin(Double.valueOf(appBean.getAmount()),
				Double.valueOf(MobeeVariableUtils.getNonCustVasMinLimit(appBean
								.getGenericServiceBean().getServiceId(),appBean.getInstId())))) {
			throw new TransactionException(StatusCodes.MIN_TRANSFER_LIMIT
					.getCode(), MobeeCoreUtils.getTransactionFailMsg(
					StatusCodes.MIN_TRANSFER_LIMIT, appBean), appBean);
		} else if (MessageUtils.isMoreThanMax(Double.valueOf(appBean
				.getAmount()), Double.valueOf(MobeeVariableUtils.getNonCustVasMaxLimit(
						appBean.getGenericServiceBean().getServiceId(),
						appBean.getInstId())))) {
			throw new TransactionException(StatusCodes.TRANSFER_LIMT_EXCEED
					.getCode(), MobeeCoreUtils.getTransactionFailMsg(
					StatusCodes.TRANSFER_LIMT_EXCEED, appBean), appBean);
		} else
			return appBean;

	}

	public void logRequestParameters() {
		appBean.getMobeeTrLog().setCustAccountNumber(appBean.getFromActNo());
		appBean.getMobeeTrLog().setSourceAcct(appBean.getFromActNo());
		appBean.getMobeeTrLog().setTargetAcct(appBean.getToAcctNo());
		appBean.getMobeeTrLog().setTransactionAmount(appBean.getAmount());
		appBean.getMobeeTrLog().setCurrencyCode(appBean.getInstDefaultCurrency());
		appBean.getMobeeTrLog().setBenfiMobile(appBean.getDoAirtime().getBenfiMobile());
		appBean.getMobeeTrLog().setTelcoId(appBean.getDoAirtime().getTelcoId());
		appBean.getMobeeTrLog().setReqParam1(appBean.getDoAirtime().getOperatorName());
		// Log Vas Transaction
		appBean = this.updateMobeeTrLog(appBean);
	}

	public void fetchMappedParams(Map<String, Object> paramMap)
			throws TransactionException {
		try {
			appBean.setFromActNo((String) paramMap.get(VasParamConstants.Airtime.AT_OTHER_FAL.getAirtimelValue()));
			appBean.setAmount((String) paramMap.get(VasParamConstants.Airtime.AT_OTHER_DENL.getAirtimelValue()));
			// Long.valueOf turns the operator parameter into the telco id; a missing or
			// non-numeric value throws NumberFormatException, which the MobeeException handler
			// below does not catch.
			appBean.setDoAirtime(new DoAirtimeBean((String) paramMap.get(VasParamConstants.Airtime.AT_OTHER_MOBILE.getAirtimelValue()),Long.valueOf((String) paramMap.get(VasParamConstants.Airtime.AT_OTHER_OPL.getAirtimelValue()))));

			// we need to validate the phone
			appBean.getDoAirtime().setBenfiMobile(MobileUtils.getValidMobile(appBean.getInstId(),appBean.getDoAirtime().getBenfiMobile()));
			logger.info("From/Operator/Amount/BenfiMobile " + appBean.getFromActNo() + "/" + appBean.getDoAirtime().getTelcoId() + "/" + appBean.getAmount() + "/" + appBean.getDoAirtime().getBenfiMobile());
		} catch (MobeeException me) {
			// A mobile validation failure is rethrown as a TransactionException that keeps the
			// original status code and message.
			throw new TransactionException(me.getStatusCode(), me.getMessage(),
					appBean);
		}
	}

	public void setLog(Logger logger) {
		this.logger = logger;

	}

	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

}
