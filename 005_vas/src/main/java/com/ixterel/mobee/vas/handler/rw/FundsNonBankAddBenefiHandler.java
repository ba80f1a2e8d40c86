/*
 * Validates adding a beneficiary who is identified only by a mobile number, kept under the
 * FUNDS_NONBANK group instead of FUNDS. validateRequest checks the parameters, copies the mobile
 * and alias from the map and validates the mobile for the institution. It then rejects the request
 * if the customer already has six such beneficiaries or one with the same mobile or alias, and
 * finally logs the mobile and alias. setAppBean and setLog must be called first.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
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

public class FundsNonBankAddBenefiHandler extends AbstractVasHandler {
	private ApplicationBean appBean;
	private Logger logger;

	public ApplicationBean validateRequest() throws TransactionException {
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		validateFTAliasName();
		logRequestParameters();
		return appBean;
	}

	public void logRequestParameters() {
		appBean.getMobeeTrLog().setReqParam2(appBean.getAcctOrMobile());
		appBean.getMobeeTrLog().setReqParam3(appBean.getAliasName());
		appBean = updateMobeeTrLog(appBean);
	}

	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
		appBean.setAcctOrMobile((String) paramMap.get(VasParamConstants.Transactions.FT_NONBANK_BENFI_MOBILE.getTransactionValue()));
		appBean.setAliasName((String) paramMap.get(VasParamConstants.Transactions.FT_NONBANK_BENFI_ALIAS_NAME.getTransactionValue()));
		logger.info("Mobile/Alias " + appBean.getAcctOrMobile() + "/" + appBean.getAliasName());
		// The mobile is stored in benfiMobileOrAcct as sent, in the same field the bank
		// add-beneficiary handler uses for its target.
		appBean.setBenfiMobileOrAcct(appBean.getAcctOrMobile());
	}

	private void validateFTAliasName() throws TransactionException {
			try {
				withMobileNumber();
			} catch (MobeeException me) {
				// A MobeeException from mobile validation is rethrown as a TransactionException
				// with its status code and message.
				throw new TransactionException(me.getStatusCode(), me.getMessage(), appBean);
			}
		// No account lookup happens here, so the duplicate check below compares the stored
		// beneficiary ids with acctOrMobile exactly as copied from the map.
		Collection<MobeeBeneficiary> ftNonCustAlias = AppConfigDbUtils.getBeneficiaries(appBean.getMobeeCustomer().getId(), Constants.BenfiConstants.FUNDS_NONBANK);
		if (null != ftNonCustAlias && !ftNonCustAlias.isEmpty()) {
			// To check transfer alias less than 6
			if (ftNonCustAlias.size() == 6) {
				throw new TransactionException(StatusCodes.BENFI_ALIAS_CROSSSES_MAX.getCode(),
						MobeeCoreUtils.getTransactionFailMsg(StatusCodes.BENFI_ALIAS_CROSSSES_MAX, appBean), appBean);
			}
			for (MobeeBeneficiary custAlias : ftNonCustAlias) {
				// The mobile must match exactly, while the alias matches ignoring case. Unlike the
				// bank handler, the bean is not updated with the stored entry before throwing.
				if (custAlias.getBenAcid().equals(appBean.getAcctOrMobile()) || custAlias.getShortName().equalsIgnoreCase(appBean.getAliasName())) {
					
					throw new TransactionException(StatusCodes.BENFI_ALIAS_ALREADY_EXIST.getCode(), MobeeCoreUtils.getTransactionFailMsg(StatusCodes.BENFI_ALIAS_ALREADY_EXIST, appBean),
							appBean);
				}
			}
		}
	}

	private void withMobileNumber() throws MobeeException, TransactionException {
		MobileUtils.getValidMobile(appBean.getInstId(), appBean.getAcctOrMobile());
	}

	public void setLog(Logger logger) {
		this.logger = logger;
	}

	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}
}
