/*
 * Validates an agent cash deposit to a customer account or mobile number. fetchMappedParams maps
 * the destination, its type, the amount, the alert mobile and the beneficiary language.
 * validateRequest then checks the cash-in target, the transfer limit and the agent's deposit limit
 * in that order. Last, it copies the agency and agent details and the deposit details into the
 * MobeeTrLog. setAppBean and setLog must be called before validateRequest.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoMobeeAgency;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobileUtils;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class TraderMakePaymentHandler extends AbstractVasHandler {

	private Logger logger;
	private ApplicationBean appBean;

	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		// Every check returns a bean that replaces the field, and the log entry is built only once
		// all three limits have passed.
		this.appBean = this.validateReqParams(appBean);
		this.fetchMappedParams(this.getParamMap(appBean));
		this.appBean = this.validateCashInToMobile(this.appBean);
		this.appBean = this.validateTransferLimit(this.appBean);
		this.appBean = this.validateAgentCashDepositLimit(this.appBean);
		logRequestParameters();
		return this.appBean;
	}

	@Override
	public void logRequestParameters() {
		// The bean must already carry a DoMobeeAgency holding a DoMobeeAgent, and a
		// GenericServiceBean, or these reads throw NullPointerException.
		DoMobeeAgency doAgency = this.appBean.getDoMobeeAgency();
		
		this.appBean.getMobeeTrLog().setAgentId(this.appBean.getGenericServiceBean().getCustomerId());
		this.appBean.getMobeeTrLog().setAgencyId(doAgency.getAgencyId());
		this.appBean.getMobeeTrLog().setAgentTradingAcct(doAgency.getTradingAcct());
		this.appBean.getMobeeTrLog().setSourceAcct(this.appBean.getFromActNo());
		this.appBean.getMobeeTrLog().setTargetAcct(this.appBean.getToAcctNo());
		this.appBean.getMobeeTrLog().setTransactionAmount(this.appBean.getAmount());
		// alertMobile gets the normalised cash-deposit alert number. custMobileno and benfiMobile
		// get getAlertMobile(), a separate field that this handler does not set.
		this.appBean.getMobeeTrLog().setAlertMobile(this.appBean.getCashDepositAlertMobile());
		this.appBean.getMobeeTrLog().setCustMobileno(this.appBean.getAlertMobile());
		this.appBean.getMobeeTrLog().setBenfiMobile(this.appBean.getAlertMobile());
		this.appBean.getMobeeTrLog().setAgentMobileNumber(doAgency.getDoMobeeAgent().getPrefMobile());
		this.appBean.getMobeeTrLog().setCurrencyCode(this.appBean.getInstDefaultCurrency());
		// reqParam1 holds the destination account or mobile, reqParam2 its type, and reqParam3 the
		// beneficiary language.
		this.appBean.getMobeeTrLog().setReqParam1(this.appBean.getToAcctNo());
		this.appBean.getMobeeTrLog().setReqParam2(this.appBean.getAcctOrMobile());
		this.appBean.getMobeeTrLog().setReqParam3(this.appBean.getBenfiLang());
		
		this.appBean = this.updateMobeeTrLog(this.appBean);
	}


	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException{

		try{
			// toAcctNo holds either an account or a mobile number, as the request supplied it. The
			// type field that follows says which one, and benfiMobileOrAcct repeats the same
			// value.
			this.appBean.setToAcctNo((String) paramMap.get(VasParamConstants.Agency.Deposit.AGCY_CASH_DEPOSIT_ACCT_OR_MOBILE.getValue()));
			this.appBean.setAcctOrMobile((String)paramMap.get(VasParamConstants.Agency.Deposit.AGCY_CASH_DEPOSIT_ACCT_OR_MOBILE_TYPE.getValue()));
			this.appBean.setAmount((String)paramMap.get(VasParamConstants.Agency.Deposit.AGCY_CASH_DEPOSIT_AMOUNT.getValue()));
			// Only the alert mobile is normalised for the institution. A MobeeException from that
			// call is rethrown as a TransactionException that keeps its status code and carries
			// the bean.
			this.appBean.setCashDepositAlertMobile(MobileUtils.getValidMobile(this.appBean.getInstId(), (String)paramMap.get(VasParamConstants.Agency.Deposit.AGCY_CASH_DEPOSIT_ALERT_MOBILE.getValue())));
			this.appBean.setBenfiLang((String)paramMap.get(VasParamConstants.Agency.Deposit.AGCY_CASH_DEPOSIT_BENFI_CUST_LANG.getValue()));
			this.appBean.setBenfiMobileOrAcct(this.appBean.getToAcctNo());
			this.logger.info("Account/Benfi/Amount/Language "+this.appBean.getToAcctNo()+"/"+this.appBean.getAlertMobile()+"/"+this.appBean.getAmount()+"/"+this.appBean.getBenfiLang());
		} catch (MobeeException me) {
			throw new TransactionException(me.getStatusCode(), me.getMessage(), this.appBean);
		}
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
