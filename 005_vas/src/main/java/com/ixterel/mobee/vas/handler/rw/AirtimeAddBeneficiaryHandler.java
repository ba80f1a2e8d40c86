/*
 * Validates a request to save an airtime beneficiary under an alias. validateRequest maps the
 * alias, mobile and operator id from the request, normalizes the mobile and checks the telco. It
 * then checks the customer's stored airtime beneficiaries before logging the alias, mobile and
 * telco. The alias, mobile and telco fields filled into the bean feed both the beneficiary check
 * and the log. setAppBean and setLog must be called before validateRequest.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoAirtimeBean;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeBeneficiary;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobileUtils;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Collection;
import java.util.Map;

import org.slf4j.Logger;

/**
 * Validates add airtime beneficiary Request
 */

public class AirtimeAddBeneficiaryHandler extends AbstractVasHandler {

	private ApplicationBean appBean;
	private Logger logger;

	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		appBean = validateTelco(appBean);
		validateATAliasName();
		logRequestParameters();
		return appBean;
	}

	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
		try {
			appBean.setAliasName((String) paramMap.get(VasParamConstants.Airtime.AT_ADDBENFI_ALIAS.getAirtimelValue()));
			// Long.valueOf throws NumberFormatException for a missing or non-numeric operator
			// entry. The catch below handles only MobeeException, so that exception is not wrapped
			// into a TransactionException.
			appBean.setDoAirtime(new DoAirtimeBean((String) paramMap.get(VasParamConstants.Airtime.AT_ADBENFI_MOBILE.getAirtimelValue()), Long
					.valueOf((String) paramMap.get(VasParamConstants.Airtime.AT_ADBENFI_OPL.getAirtimelValue()))));
			appBean.getDoAirtime().setBenfiMobile(MobileUtils.getValidMobile(appBean.getInstId(), appBean.getDoAirtime().getBenfiMobile()));
			logger.info("From/Operator/aliasName " + appBean.getDoAirtime().getBenfiMobile() + "/" + appBean.getDoAirtime().getTelcoId() + "/"
					+ appBean.getAliasName());
		} catch (MobeeException me) {
			throw new TransactionException(me.getStatusCode(), me.getMessage(), appBean);
		}
	}

	/**
	 * This runs after fetchMappedParams because it compares against the alias read there. A null
	 * or empty beneficiary list passes. A list of exactly six fails with BENFI_ALIAS_CROSSSES_MAX
	 * before any name is compared.
	 */
	private void validateATAliasName() throws TransactionException {
		Collection<MobeeBeneficiary> airtimeAlias = AppConfigDbUtils.getBeneficiaries(appBean.getMobeeCustomer().getId(),
				Constants.BenfiConstants.AIRTIME);
		if (airtimeAlias != null && !airtimeAlias.isEmpty()) {
			// a customer may keep at most six airtime beneficiaries
			if (airtimeAlias.size() == 6) {
				throw new TransactionException(StatusCodes.BENFI_ALIAS_CROSSSES_MAX.getCode(), MobeeCoreUtils.getTransactionFailMsg(
						StatusCodes.BENFI_ALIAS_CROSSSES_MAX, appBean), appBean);
			}
			for (MobeeBeneficiary custAlias : airtimeAlias) {
				// The comparison ignores case, so an alias "Mom" clashes with a stored "MOM".
				// Before throwing, the stored amount and beneficiary id are copied into appBean,
				// and the failure message is then built from that bean.
				if (custAlias.getShortName().equalsIgnoreCase(appBean.getAliasName())) {
					appBean.setAmount(custAlias.getFvAmount());
					appBean.setAlertMobile(custAlias.getBenAcid());
					throw new TransactionException(StatusCodes.BENFI_ALIAS_ALREADY_EXIST.getCode(), MobeeCoreUtils.getTransactionFailMsg(
							StatusCodes.BENFI_ALIAS_ALREADY_EXIST, appBean), appBean);
				}
			}
		}
	}

	@Override
	public void logRequestParameters() {
		appBean.getMobeeTrLog().setReqParam1(appBean.getDoAirtime().getBenfiMobile());
		appBean.getMobeeTrLog().setReqParam2(appBean.getAliasName());
		appBean.getMobeeTrLog().setTelcoId(appBean.getDoAirtime().getTelcoId());
		appBean = updateMobeeTrLog(appBean);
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
