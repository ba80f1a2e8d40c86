/*
 * Handles a PIN change request: validateRequest checks the base request parameters, reads the
 * current PIN, the new PIN and the repeated new PIN from the parameter map, and rejects the
 * request when the two new PINs differ. It then checks the current PIN against the one stored for
 * the caller's end-user type. The transaction log is updated only after both checks pass, and
 * setAppBean and setLog must be called first.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeEnduser;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class MpinChangeHandler extends AbstractVasHandler {

	private ApplicationBean appBean;
	private Logger logger;

	public MpinChangeHandler() {
		super();
	}

	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		appBean = this.validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		validateOldPin();
		logRequestParameters();
		return appBean;
	}

	@Override
	public void logRequestParameters() {
		appBean = updateMobeeTrLog(appBean);

	}

	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
		appBean.setOldPin((String) paramMap.get(VasParamConstants.General.CPIN_CURRENTPIN.getGeneralValue()));
		// The first new PIN stays local, and only the repeated one is stored as newPin. A missing
		// CPIN_NEWPIN entry leaves newPin null, so the comparison below throws
		// NullPointerException.
		String newPin = (String) paramMap.get(VasParamConstants.General.CPIN_NEWPIN.getGeneralValue());
		appBean.setNewPin((String) paramMap.get(VasParamConstants.General.CPIN_RENEWPIN.getGeneralValue()));
		// The comparison ignores case, so "ab12" and "AB12" count as matching.
		if (!newPin.equalsIgnoreCase(appBean.getNewPin())) {
			logger.error("newpin and confirmpin are not matching");
			throw new TransactionException(StatusCodes.UNSUCCESSFUL.getCode(), "Both new and renew pins should be same",appBean);
		}
	}

	@Override
	public void setLog(Logger log) {
		this.logger = log;
	}

	@Override
	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	private void validateOldPin() throws TransactionException {
		MobeeEnduser endUser = MobeeMapUtils.getMobeeEndUser(appBean.getGenericServiceBean().getChannelId());
		String dbPin = null;
		// The end-user code of the channel picks which AppConfigDbUtils lookup supplies the stored
		// PIN: agency, customer, merchant or PC customer. Any other code leaves dbPin null.
		if (Constants.EndUserType.AGENCY.name().equalsIgnoreCase(endUser.getEnduserCode())) {
			dbPin = AppConfigDbUtils.getAgentDbPin(appBean.getGenericServiceBean().getCustomerId(),appBean.getInstId());
		} else if (Constants.EndUserType.CUSTOMER.name().equalsIgnoreCase(endUser.getEnduserCode())) {
			dbPin = AppConfigDbUtils.getCustomerPin(appBean.getGenericServiceBean().getCustomerId(),appBean.getInstId());
		} else if (Constants.EndUserType.MERCHANT.name().equalsIgnoreCase(endUser.getEnduserCode())) {
			dbPin = AppConfigDbUtils.getTellerDbPin(appBean.getGenericServiceBean().getCustomerId(),appBean.getInstId());
		} else if (Constants.EndUserType.PCCUSTOMER.name().equalsIgnoreCase(endUser.getEnduserCode())) {
			dbPin = AppConfigDbUtils.getPcCustDbPin(appBean.getGenericServiceBean().getCustomerId(),appBean.getInstId());
		}

		// A null dbPin, whether from an unmatched end-user type or a lookup that returns null, is
		// rejected as INVALID_PASSWORD before isValidPin is called.
		if (dbPin == null || !MobeeCoreUtils.isValidPin(appBean.getOldPin(), dbPin,appBean.getGenericServiceBean().getCustomerId())) {
			throw new TransactionException(StatusCodes.INVALID_PASSWORD.getCode(), "Invalid Old Pin ",appBean);
		}
	}

}
