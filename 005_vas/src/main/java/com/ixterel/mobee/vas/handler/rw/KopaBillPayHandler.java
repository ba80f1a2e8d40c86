/*
 * Validates a bill payment to a biller the customer has already saved, filling the shared
 * ApplicationBean as it goes. validateRequest reads the request parameters into the bean, looks up
 * the saved biller by the relationship id taken from those parameters, and copies the biller's
 * name and remarks into the payment. It then checks the debit account and records it on the
 * transaction log. setAppBean and setLog must be called first, because every other method reads
 * those fields.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoBillPayment;
import com.ixterel.mobee.channel.util.data.DoMobeeCustTpBiller;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobeeISOUtils;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class KopaBillPayHandler  extends AbstractVasHandler{
	
	private Logger logger;
	private ApplicationBean appBean;
	
	/**
	 * The steps run in a fixed order: poupUpBillerInfo needs the DoBillPayment that
	 * fetchMappedParams creates, and validateFromAccount needs the from account set there.
	 */
	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		logger.info("Appbean : " +appBean.getGenericServiceBean().getParamMap());
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		poupUpBillerInfo();
		logger.info(" &&&&&&&&&&&&& From Account Number " + appBean.getFromActNo());
		appBean = validateFromAccount(appBean);

		logRequestParameters();
		return appBean;
	}

	private void poupUpBillerInfo() throws TransactionException {
		
		logger.info("Populate Biller Info : " + appBean.getDoBillPayment().getBillRelationShipId());
		logger.info("Cust Tp Billers Map " + appBean.getGenericServiceBean().getDoMobeeCustomer().getCustTpBillers());
		DoMobeeCustTpBiller custTp = getSavedTpBiller(appBean, appBean.getDoBillPayment().getBillRelationShipId());
		logger.info(appBean.getAliasName() + "custTp :" + custTp.getBillerCode() + "/" + custTp.getBillerName() + "/" + custTp.getBillingCustomerName());
		DoBillPayment billPayment = appBean.getDoBillPayment();
		billPayment.setBillerName(custTp.getBillerName());
		// When the saved biller has no remarks, they are built from the customer name and biller
		// code, for example "Jane Doe KOPA01".
		billPayment.setRemarks(custTp.getRemarks() != null ? custTp.getRemarks() : (appBean.getCustName() + " " + custTp.getBillerCode()));
		appBean.setDoBillPayment(billPayment);
		
	}

	@Override
	public void logRequestParameters() {
		appBean.getMobeeTrLog().setCustAccountNumber(appBean.getFromActNo());
		appBean =  updateMobeeTrLog(appBean);
	}

	@Override
	public void fetchMappedParams(Map<String, Object> paramMap)
			throws TransactionException {
		appBean.setFromActNo((String) paramMap.get(VasParamConstants.Biller.TP_BI_FAL.getValue()));
		// A partial amount, when sent, is stored exactly as given; only the full amount goes
		// through formatAmountUnpaddingLocle.
		if (paramMap.get(VasParamConstants.Biller.TP_BI_PARTIAL_AMOUNT.getValue()) != null )
		  {
			appBean.setAmount((String) paramMap.get(VasParamConstants.Biller.TP_BI_PARTIAL_AMOUNT.getValue()));
		}else
		{
			appBean.setAmount(MobeeISOUtils.formatAmountUnpaddingLocle((String) paramMap.get(VasParamConstants.Biller.TP_BI_AMOUNT.getValue())));
		}
		// The reference id is kept as the bill relationship id, which poupUpBillerInfo then uses
		// to find the customer's saved biller.
		appBean.setDoBillPayment(new DoBillPayment((String) paramMap.get(VasParamConstants.Biller.TP_BI_CODE.getValue()),(String) paramMap.get(VasParamConstants.Biller.TP_BI_REF_ID.getValue())));
		logger.info("From/billerCode/billAliasName/Amount " + appBean.getFromActNo() + "/" + appBean.getDoBillPayment().getBillerCode() + "/" + appBean.getDoBillPayment().getBillRelationShipId() +"/" +  appBean.getAmount());
		appBean.setMuxId(Constants.TP_BILLER_MUX_ID);
		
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
