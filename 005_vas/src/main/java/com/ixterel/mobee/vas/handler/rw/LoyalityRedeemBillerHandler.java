/*
 * Turns a loyalty-point redemption request into a third-party bill payment. validateRequest runs a
 * fixed sequence: inherited parameter validation, then reading the request map into the shared
 * appBean, then replacing the bill details with the customer's saved biller. It then converts the
 * points to a rounded amount, picks a branch account as the debit account and writes the
 * transaction log. Every step reads and overwrites fields of the single appBean field, so
 * setAppBean and setLog have to be called before validateRequest, which uses both at once.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoBillPayment;
import com.ixterel.mobee.channel.util.data.DoMobeeCustTpBiller;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeAccounts;
import com.ixterel.mobee.persist.entity.MobeeBranchCodes;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobeeISOUtils;
import com.ixterel.mobee.utils.MobeeVariableUtils;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class LoyalityRedeemBillerHandler extends AbstractVasHandler {

	private Logger logger ;
	private ApplicationBean appBean ;

	public LoyalityRedeemBillerHandler() {
		super();		
	}
	
	public ApplicationBean validateRequest() throws TransactionException {
		this.logger.info("Appbean : "+ appBean.getGenericServiceBean().getParamMap());
		appBean= validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		// Must follow fetchMappedParams, which creates the DoBillPayment this step reads the
		// relationship id from and fills in.
		poupUpBillerInfo();
		logger.info(" &&&&&&&&&&&&& From Account Number "+appBean.getFromActNo());
		
		// The from account read from the request is replaced here by the branch account, so the
		// log written next records the branch account.
		populateAmountAndDebitAccount();
		logRequestParameters();
		return appBean;		
	}
	
	private void populateAmountAndDebitAccount() throws TransactionException{
		// Amount is points divided by the configured point value, for example 250 points at a
		// point value of 10 gives 25.0.
		Double calculatedAmount=Double.valueOf(appBean.getLoyalityPoints())*(1.0/Double.valueOf(
				MobeeVariableUtils.getLoyaltyPointValue(appBean.
						getGenericServiceBean().getServiceId(), 
						appBean.getInstId())));
		// Rounded to a whole number, so 25.6 is stored as "26".
		appBean.setAmount(String.valueOf(Math.round(calculatedAmount)));
		MobeeAccounts mobeeAcct= AppConfigDbUtils.getMobeeAccountByFromAcct(appBean.getMobeeCustomer().getAccountNo(), appBean.getMobeeCustomer().getId());
		appBean.setAcctBranchCode(mobeeAcct.getSolId());
		// Points are truncated toward zero, for example "250.75" becomes "250", after the amount
		// has already been computed from the untruncated value.
		appBean.setLoyalityPoints(String.valueOf(Integer.valueOf(Double.valueOf(appBean.getLoyalityPoints()).intValue())));
			// The branch is the sol id of the customer's own account; with no branch row the
			// request fails with INVALID_BANK_BRNACH_CODE.
			MobeeBranchCodes codes=AppConfigDbUtils.getMobeeBranchAcctByBranchCode(appBean.getAcctBranchCode(), appBean.getInstId());
			if(codes!=null){
				appBean.setFromActNo(codes.getAccountNumber());
			}
			else{
				throw new TransactionException(StatusCodes.INVALID_BANK_BRNACH_CODE.getCode(), MobeeCoreUtils.getTransactionFailMsg(StatusCodes.INVALID_BANK_BRNACH_CODE,appBean),appBean );
			}
	}
	
	private void poupUpBillerInfo() throws TransactionException {
		this.logger.info("Populate Biller Info : "+appBean.getDoBillPayment().getBillRelationShipId());
		this.logger.info("Cust Tp Billers Map "+appBean.getGenericServiceBean().getDoMobeeCustomer().getCustTpBillers());
		
		// The saved biller is looked up by the relationship id sent in the request, and its fields
		// are used at once.
		DoMobeeCustTpBiller custTp = getSavedTpBiller(appBean, appBean.getDoBillPayment().getBillRelationShipId());
		this.logger.info(appBean.getAliasName() + "custTp :"+custTp.getBillerCode() + "/" + custTp.getBillerName() +"/"+ custTp.getBillingCustomerName() );
		DoBillPayment billPayment= appBean.getDoBillPayment();
		billPayment.setBillerCode(custTp.getBillerCode());
		// The relationship id from the request is overwritten with the saved biller's reference
		// id.
		billPayment.setBillRelationShipId(custTp.getBillerRefId());
		billPayment.setBillerName(custTp.getBillerName());	
		// With no saved remarks, the customer name and biller code are used instead.
		billPayment.setRemarks(custTp.getRemarks() != null ? custTp.getRemarks() : appBean.getCustName() +" "+ custTp.getBillerCode());
		appBean.setDoBillPayment(billPayment);
	}
	
	public void logRequestParameters() {
		appBean.getMobeeTrLog().setCustAccountNumber(appBean.getFromActNo());
		appBean= updateMobeeTrLog(appBean);
	}

	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {

		appBean.setFromActNo(((String)paramMap.get(VasParamConstants.Biller.TP_BI_FAL.getValue())));
        // A partial amount is taken as sent; otherwise the full bill amount is reformatted. Either
        // way, it is stored as the loyalty points.
        if( paramMap.get(VasParamConstants.Biller.TP_BI_PARTIAL_AMOUNT.getValue()) != null)
            appBean.setLoyalityPoints(((String)paramMap.get(VasParamConstants.Biller.TP_BI_PARTIAL_AMOUNT.getValue())));
        else
            appBean.setLoyalityPoints(MobeeISOUtils.formatAmountUnpaddingLocle
                    ((String)paramMap.get(VasParamConstants.Biller.TP_BI_AMOUNT.getValue())));
        appBean.setDoBillPayment(new DoBillPayment(((String)paramMap.get(VasParamConstants.
                Biller.TP_BI_CODE.getValue())),((String)paramMap.get(VasParamConstants.Biller.TP_BI_REF_ID.getValue()))));
        // The amount logged here is whatever appBean held before populateAmountAndDebitAccount
        // sets it.
        logger.info("From/billerCode/billAliasName/Amount " +appBean.getFromActNo()+"/"+ appBean.getDoBillPayment().getBillerCode() +"/"
                + appBean.getDoBillPayment().getBillRelationShipId()+"/"+ appBean.getAmount());
        appBean.setMuxId(Constants.TP_BILLER_MUX_ID);
	}

	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
		
	}
	public void setLog(Logger logger) {
		this.logger = logger;
	}
	
}
