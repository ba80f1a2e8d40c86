/*
 * Prepares a payment to a biller the customer has saved, found by alias. validateRequest runs
 * fixed steps in order: base parameter checks, reading account, amount and alias from the
 * parameter map, building a DoBillPayment from the saved biller record, checking the source
 * account, and writing that account to the transaction log. setAppBean and setLog must be called
 * first, because every step reads the shared appBean and logger fields.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoBillPayment;
import com.ixterel.mobee.channel.util.data.DoMobeeCustTpBiller;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.VasParamConstants.Biller;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobeeISOUtils;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class PayMyBillerHandler extends AbstractVasHandler {

	private Logger logger;
	private ApplicationBean appBean;
	
	public ApplicationBean validateRequest() throws TransactionException {
		logger.info("Appbean : "+appBean.getGenericServiceBean().getParamMap());
		// The bean is reassigned from each base-class call, so later steps work on the instance it
		// returns.
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		// Must follow fetchMappedParams, which sets the alias this lookup needs.
		poupUpBillerInfo();
		logger.info(" &&&&&&&&&&&&& From Account Number " + appBean.getFromActNo());
		appBean = validateFromAccount(appBean);
		logRequestParameters();
		return appBean;
	}
	private void poupUpBillerInfo() throws TransactionException {
		DoMobeeCustTpBiller custTp = getSavedTpBiller(appBean, appBean.getAliasName());
		logger.info(appBean.getAmount() + "custTp :" + custTp.getBillerCode()+"/"+ custTp.getBillerName()+"/"+custTp.getBillingCustomerName());
		//BiiRelationship ,Remarks and Billing Cust Name to be passed here
		DoBillPayment billPayment = new DoBillPayment(custTp.getBillerCode());
		billPayment.setBillerCode(custTp.getBillerCode());
		billPayment.setBillRelationShipId(custTp.getBillerRefId());
		billPayment.setBillerName(custTp.getBillerName());
		// Falls back to the customer's own name when the saved record has no billing customer
		// name.
		billPayment.setBillRelationShipName(custTp.getBillingCustomerName()!=null?custTp.getBillingCustomerName():appBean.getCustName());
		// Concatenation binds before the conditional, so with no saved remarks the text is the
		// customer name, a space and the biller code; name N and code B7 give "N B7".
		billPayment.setRemarks(custTp.getRemarks()!=null?custTp.getRemarks():appBean.getCustName() + " " + custTp.getBillerCode());
		appBean.setDoBillPayment(billPayment);
	}

	public void logRequestParameters() {
		appBean.getMobeeTrLog().setCustAccountNumber(appBean.getFromActNo());
		appBean = updateMobeeTrLog(appBean);
	}

	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
		appBean.setFromActNo((String)paramMap.get(Biller.TP_BI_FAL.getValue()));
		// A partial amount, when present, overrides the full amount and is used unformatted; only
		// the full amount goes through formatAmountUnpaddingLocle.
		if(paramMap.get(Biller.TP_BI_PARTIAL_AMOUNT.getValue())!=null){
			logger.info("AMount  null");
			appBean.setAmount((String)paramMap.get(Biller.TP_BI_PARTIAL_AMOUNT.getValue()));
		}else
			appBean.setAmount(MobeeISOUtils.formatAmountUnpaddingLocle((String)paramMap.get(Biller.TP_BI_AMOUNT.getValue())));
		
		appBean.setAliasName((String)paramMap.get(Biller.TP_BI_ALIAS.getValue()));
		appBean.setMuxId(Constants.TP_BILLER_MUX_ID);
		logger.info(" &&&&&&&&&&&&& From Account Number " + appBean.getAmount());
	}

	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	public void setLog(Logger log) {
		logger = log;
		
	}

}
