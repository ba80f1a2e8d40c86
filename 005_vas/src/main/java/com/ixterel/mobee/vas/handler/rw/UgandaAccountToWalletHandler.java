/*
 * Checks a transfer from a customer account to a mobile wallet, and records it. The source
 * account, amount, beneficiary mobile and operator id are read from the request parameters.
 * validateRequest validates the parameters, maps them, checks the source account and the transfer
 * limit, and then updates the transaction log. During mapping, the mobile is normalised for the
 * institution and copied into BenfiMobileOrAcct, and the Uganda biller mux id is set. Only a
 * MobeeException is converted into a TransactionException. appBean and logger must be injected
 * first.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoAirtimeBean;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobileUtils;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class UgandaAccountToWalletHandler extends AbstractVasHandler {
	
	private ApplicationBean appBean;
	
	private Logger logger;

	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		appBean = validateFromAccount(appBean);
		appBean = validateTransferLimit(appBean);
		logRequestParameters();
		return appBean;
		
	}

	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {

		try{
			
			appBean.setFromActNo((String) paramMap.get(VasParamConstants.Transactions.ACCT_TO_WALL_FAL.getTransactionValue()));
			appBean.setAmount((String) paramMap.get(VasParamConstants.Transactions.ACCT_TO_WALL_AMOUNT.getTransactionValue()));
			// The operator parameter is parsed with Long.valueOf. A missing or non-numeric value
			// throws NumberFormatException, which the MobeeException catch does not handle, so it
			// propagates unwrapped.
			appBean.setDoAirtime(new DoAirtimeBean(
					(String) paramMap.get(VasParamConstants.Transactions.ACCT_TO_WALL_MOBILE.getTransactionValue()),
					Long.valueOf((String) paramMap.get(VasParamConstants.Transactions.ACCT_TO_WALL_OPL.getTransactionValue()))));
			// The mobile is logged as received, before normalisation.
			logger.info("From/E-Value/Amount " + appBean.getFromActNo() + "/"
					+ appBean.getDoAirtime().getBenfiMobile() + "/" + appBean.getAmount());
			
			// The normalised number replaces the raw one. A MobeeException from getValidMobile
			// goes to the catch, and BenfiMobileOrAcct and the mux id are then left unset.
			appBean.getDoAirtime().setBenfiMobile(
					MobileUtils.getValidMobile(appBean.getInstId(),
							appBean.getDoAirtime().getBenfiMobile()));
			// Copying after normalisation keeps BenfiMobileOrAcct equal to the DoAirtime mobile.
			appBean.setBenfiMobileOrAcct(appBean.getDoAirtime().getBenfiMobile());
			appBean.setMuxId(Constants.UGANDA_BILLER_MUX_ID);
		
		}catch(MobeeException me){
			// The wrapped exception keeps the status code and message, and attaches the partly
			// filled bean.
			throw new TransactionException(me.getStatusCode(), me.getMessage(), appBean);
		}
		
	}

	@Override
	public void logRequestParameters() {
		appBean.getMobeeTrLog().setCustAccountNumber(appBean.getFromActNo());
		appBean.getMobeeTrLog().setSourceAcct(appBean.getFromActNo());
		// This class never sets ToAcctNo, so the target logged is whatever value the bean already
		// carried.
		appBean.getMobeeTrLog().setTargetAcct(appBean.getToAcctNo());
		appBean.getMobeeTrLog().setTransactionAmount(appBean.getAmount());
		appBean.getMobeeTrLog().setCurrencyCode(appBean.getInstDefaultCurrency());
		// The beneficiary mobile is stored both as ReqParam1 and as BenfiMobile.
		appBean.getMobeeTrLog().setReqParam1(appBean.getDoAirtime().getBenfiMobile());
		appBean.getMobeeTrLog().setBenfiMobile(appBean.getDoAirtime().getBenfiMobile());
		appBean = updateMobeeTrLog(appBean);
		
	}

	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	public void setLog(Logger logger) {
		this.logger = logger;
	}
}
