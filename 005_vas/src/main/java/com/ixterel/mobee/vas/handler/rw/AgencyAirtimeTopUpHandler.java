/*
 * Validates an agency airtime top-up to any mobile. Amount, beneficiary mobile and operator id are
 * read from the mapped parameters, and the mobile is normalised for the institution. Inherited
 * validators check the telco, the transfer limit and the agent's daily limit before agency,
 * account, amount and beneficiary details go to the transaction log. setAppBean and setLog must be
 * called before validateRequest.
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

public class AgencyAirtimeTopUpHandler extends AbstractVasHandler {

	private Logger logger;

	private ApplicationBean appBean;

	public ApplicationBean validateRequest() throws TransactionException {
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		appBean = validateTelco(appBean);
		appBean = validateTransferLimit(appBean);
		appBean = validateAgentTodayTransactionLimit(appBean);
		logRequestParameters();
		return appBean;
	}

	@Override
	public void logRequestParameters() {
		appBean.getMobeeTrLog().setAgencyId(appBean.getDoMobeeAgency().getAgencyId());
		appBean.getMobeeTrLog().setAgentId(appBean.getGenericServiceBean().getCustomerId());
		appBean.getMobeeTrLog().setAgentMobileNumber(appBean.getDoMobeeAgency().getDoMobeeAgent().getPrefMobile());
		appBean.getMobeeTrLog().setAgentTradingAcct(appBean.getFromActNo());
		appBean.getMobeeTrLog().setSourceAcct(appBean.getFromActNo());
		appBean.getMobeeTrLog().setTargetAcct(appBean.getToAcctNo());
		appBean.getMobeeTrLog().setTransactionAmount(appBean.getAmount());
		appBean.getMobeeTrLog().setCurrencyCode(appBean.getInstDefaultCurrency());

		// DoAirtime is set only in fetchMappedParams, so logRequestParameters must not run before
		// it.
		appBean.getMobeeTrLog().setTelcoId(appBean.getDoAirtime().getTelcoId());
		appBean.getMobeeTrLog().setBenfiMobile(appBean.getDoAirtime().getBenfiMobile());
		appBean.getMobeeTrLog().setCustMobileno(appBean.getDoAirtime().getBenfiMobile());

		appBean.getMobeeTrLog().setReqParam1(appBean.getDoMobeeAgency().getAgencyCode());
		appBean = updateMobeeTrLog(appBean);
	}

	@Override
	public void fetchMappedParams(Map<String, Object> paramMap)
			throws TransactionException {
	try 
	{
		appBean.setAmount((String) paramMap
				.get(VasParamConstants.Agency.Airtime.AGCY_AT_AMOUNT.getValue()));
		// The operator parameter is parsed with Long.valueOf, so "15" becomes 15L. A missing or
		// non-numeric value throws NumberFormatException, which is not caught here because only
		// MobeeException is converted.
		appBean.setDoAirtime(new DoAirtimeBean((String) paramMap
				.get(VasParamConstants.Agency.Airtime.AGCY_AT_BENFI_MOBILE.getValue())
				, Long.valueOf((String) paramMap
				.get(VasParamConstants.Agency.Airtime.AGCY_AT_OPERATOR.getValue()))));
        // The normalised value replaces the raw mobile and is also copied to benfiMobileOrAcct, so
        // both fields carry the same normalised number.
        appBean.getDoAirtime().setBenfiMobile(MobileUtils.getValidMobile(appBean.getInstId(), appBean.getDoAirtime().getBenfiMobile()));
        appBean.setBenfiMobileOrAcct(appBean.getDoAirtime().getBenfiMobile());
		logger.info("From/Operator/Amount/Mobile "
				+ appBean.getFromActNo() + "/"
				+ appBean.getDoAirtime().getOperatorName() + "/"
				+ appBean.getAmount() + "/"
				+ appBean.getDoAirtime().getBenfiMobile());
	} catch(MobeeException me) {
	    // Keeps the MobeeException's status code and message and attaches the current bean.
	    throw new TransactionException(me.getStatusCode(), me.getMessage(), appBean);
	  }
	}

	@Override
	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	@Override
	public void setLog(Logger log) {
		this.logger = log;
	}
}
