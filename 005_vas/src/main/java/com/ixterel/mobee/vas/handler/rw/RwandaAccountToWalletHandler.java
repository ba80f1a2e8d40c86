/*
 * Validates a request to move money from a customer account to a mobile wallet, then records it in
 * the transaction log. validateRequest runs the base-class parameter check and maps the request
 * fields into the shared ApplicationBean through fetchMappedParams. It then checks the source
 * account and the transfer limit, and copies the result into the bean's MobeeTrLog. setAppBean and
 * setLog must be called before validateRequest, because every step reads the appBean field and
 * fetchMappedParams writes to the logger.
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

public class RwandaAccountToWalletHandler extends AbstractVasHandler {

	private ApplicationBean appBean;
	private Logger logger;
	
	/**
	 * Each base-class check returns a bean that replaces the field, so later steps see its
	 * changes. The log entry is built only after every check has returned without throwing.
	 */
	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		this.appBean = this.validateReqParams(this.appBean);
		this.fetchMappedParams(this.getParamMap(this.appBean));
		this.appBean = this.validateFromAccount(this.appBean);
		this.appBean = this.validateTransferLimit(this.appBean);
		logRequestParameters();
		return this.appBean;
	}
	
	
	/**
	 * The beneficiary number is normalised for the institution by MobileUtils.getValidMobile
	 * before it is stored in a new DoAirtimeBean with the operator field. A MobeeException from
	 * that call is rethrown as a TransactionException that keeps its status code and carries the
	 * bean.
	 */
	@Override
	public void fetchMappedParams(Map<String, Object> reqParamMap) throws TransactionException {
		try {
			this.appBean.setFromActNo((String) reqParamMap.get(VasParamConstants.Transactions.ACCT_TO_WALL_FAL.getTransactionValue()));
			this.appBean.setAmount((String)reqParamMap.get(VasParamConstants.Transactions.ACCT_TO_WALL_AMOUNT.getTransactionValue()));
			this.appBean.setDoAirtime(new DoAirtimeBean(MobileUtils.getValidMobile(this.appBean.getInstId(), 
					(String)reqParamMap.get(VasParamConstants.Transactions.ACCT_TO_WALL_MOBILE.getTransactionValue())),
					(String)reqParamMap.get(VasParamConstants.Transactions.ACCT_TO_WALL_OPL.getTransactionValue())));
			this.logger.info("From/E-Value/Amount "+this.appBean.getFromActNo()+"/"+this.appBean.getDoAirtime().getBenfiMobile()+"/"+this.appBean.getAmount());

			this.appBean.getDoAirtime().setBenfiMobile(this.appBean.getDoAirtime().getBenfiMobile()); 
			this.appBean.setBenfiMobileOrAcct(this.appBean.getDoAirtime().getBenfiMobile());
		} catch (MobeeException me) {
			throw new TransactionException(me.getStatusCode(),me.getMessage(), this.appBean);
		}
	}

	/**
	 * reqParam1 and benfiMobile both get the normalised wallet number, and reqParam2 gets the
	 * operator name. targetAcct takes whatever toAcctNo the bean already holds, because this
	 * handler never sets it.
	 */
	@Override
	public void logRequestParameters() {
		
		this.appBean.getMobeeTrLog().setCustAccountNumber(this.appBean.getFromActNo());
		this.appBean.getMobeeTrLog().setSourceAcct(this.appBean.getFromActNo());
		this.appBean.getMobeeTrLog().setTargetAcct(this.appBean.getToAcctNo());
		this.appBean.getMobeeTrLog().setTransactionAmount(this.appBean.getAmount());
		this.appBean.getMobeeTrLog().setCurrencyCode(this.appBean.getInstDefaultCurrency());
		this.appBean.getMobeeTrLog().setReqParam1(this.appBean.getDoAirtime().getBenfiMobile());
		this.appBean.getMobeeTrLog().setReqParam2(this.appBean.getDoAirtime().getOperatorName());
		this.appBean.getMobeeTrLog().setBenfiMobile(this.appBean.getDoAirtime().getBenfiMobile());
		
		this.appBean = this.updateMobeeTrLog(this.appBean);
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
