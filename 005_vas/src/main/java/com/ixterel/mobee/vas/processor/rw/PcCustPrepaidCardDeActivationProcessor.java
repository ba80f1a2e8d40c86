/*
 * Deactivates a customer's linked prepaid card. It sends an ISO 8583 request, maps response field
 * 39 to an internal code, and on success flags the matching local card record as deactivated. The
 * customer data in the generic service bean is then rebuilt. The card is matched by comparing each
 * linked card's short name with that of the linked account already on the application bean. The
 * setters must be called before processRequest.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.CoreBankingBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.handlers.DataSourceElementManager;
import com.ixterel.mobee.persist.entity.MobeePc;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import java.util.ArrayList;
import java.util.List;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;

public class PcCustPrepaidCardDeActivationProcessor extends AbstractVasProcessor {

	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;
	ISOMsg respMsg;

	@Override
	public ApplicationBean processRequest() throws TransactionException {
		logger.info("************** PrepaidCardDeActivationProcessor ***************");
		try
		{
			//1.Get commission and loyalty
			appBean= getCommissionAndLoyality(appBean);
			
			// 2.Create ISOMsg
			appBean.setCbBean(new CoreBankingBean(createISOMsg()));
			
			// 3.send ISOMsg to CBS
			respMsg = (ISOMsg) (this.processISORequestWithMux(appBean).getCbBean().getResponse());
			
			// A missing response is treated as a timeout, with reversal marked as allowed.
			if(respMsg==null)
			{
				appBean.getCbBean().setReversalAllowed(true);
				throw new TransactionException(StatusCodes.REQUEST_TIME_OUT.getCode(),responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(),appBean),appBean);
			}

			// Field 39 is required for mapping; its absence fails the call as unsuccessful.
			if(respMsg.getValue(39)==null)
			{
				logger.error("No response code from cbs : 39 field value is not sent");
				throw new TransactionException(StatusCodes.UNSUCCESSFUL.getCode(),responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(),appBean),appBean);
			}
			
			//4.Get mobee response code from CBS code response.
			String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(appBean.getInstId(),respMsg.getValue(39).toString());
		
			if(!StatusCodes.SUCCESS.getCode().equals(mobeeCode))
			{
				throw new TransactionException(mobeeCode, responseMsg.getTransactionFailMsg(mobeeCode,appBean),appBean);
			}
			
			// If no card matches, no exception is thrown and the bean is returned without a
			// success result or status being set here.
			if(this.linkCreditCardToCustomerProfile()){
			
				this.updateDateSourceWithNewCard();
				
				appBean.getGenericServiceBean().setResultSet(new StringTypeResultSet(responseMsg.getAddCreditCardResp(StatusCodes.SUCCESS,appBean)));
				appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
				appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
			}
			
		}
		catch(TransactionException tr)
		{
			// Kept as is so the FAILED wrapping below does not hide its code.
			throw tr;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// Unexpected exceptions become FAILED with an UNSUCCESSFUL message text.
			throw new TransactionException(StatusCodes.FAILED.getCode(),responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(),appBean),appBean);
		}
		return appBean;
	}
	
	/**
	 * Replaces the customer info with data built by DataSourceElementManager from the customer
	 * ids, mobile, institution, first name, pack, language and primary account. It runs only after
	 * a card has been merged as deactivated.
	 */
	private void updateDateSourceWithNewCard(){

		appBean.getGenericServiceBean().setDoMobeeCustomer((DataSourceElementManager.getUpdatedPcCustomerInfo(appBean.getMobeePcCustomer().getId(), appBean.getCustMobile(), appBean.getMobeePcCustomer().getCustId(),
					appBean.getInstId(), appBean.getMobeePcCustomer().getFirstName(), appBean.getGenericServiceBean().getsPackId(), appBean.getGenericServiceBean().getDoMobeeCustomer().getLangId(), 
					appBean.getGenericServiceBean().getDoMobeeCustomer().getAcctPrimary())));
	}
	
	
	/**
	 * Walks the customer's cards and changes only the first one whose short name equals the linked
	 * account's short name. It merges that change and returns true; it returns false when none
	 * match.
	 */
	private boolean linkCreditCardToCustomerProfile(){
		List<MobeePc> linkedCardList = new ArrayList<MobeePc>(appBean.getMobeePcCustomer().getMobeePcCards());
		
		for (MobeePc mobeePc : linkedCardList) {
			if(mobeePc.getShortName().equals(appBean.getDoLinkedAccounts().getShortName())){
				mobeePc.setAcctFlg(Constants.Global.DEACTIVATED.getValue());
				AppBeanFactory.getMobeePcHome().merge(mobeePc);
				return true;
			}
		}
		
		return false;
	}

	/**
	 * Uses the linked account number in field 2 and removes fields 4, 11, 32 and 40 from the
	 * template. Field 46 is built as national id "^" mobile from the first card, which requires at
	 * least one linked card.
	 */
	private ISOMsg createISOMsg() throws ISOException, MobeeException {

		ISOMsg isoMsg=getGenericISO(appBean);

		isoMsg.set(2,appBean.getDoLinkedAccounts().getAccountNumber());
		isoMsg.set(3, "730000");
		isoMsg.unset(4);
		isoMsg.unset(11);
		isoMsg.unset(32);
		isoMsg.unset(40);
		List<MobeePc> listPc = new ArrayList<MobeePc>(appBean.getMobeePcCustomer().getMobeePcCards());
		isoMsg.set(46, listPc.get(0).getNatId()+"^"+appBean.getCustMobile());
		isoMsg.set(124, "MOBI");
		
		return isoMsg;
	}	
	

	/**
	 * Must be set before processRequest, as every step reads this bean.
	 */
	@Override
	public void setApplicationBean(ApplicationBean appBean) {
		this.appBean=appBean;
	}

	@Override
	public void setLog(Logger logger) {
		this.logger=logger;		
	}
	public void setResponseMessageCreator(ResponseMessage responseMsg){
		this.responseMsg=responseMsg;
	}

	/**
	 * Stores response field 44 as the external reference id on the transaction log; ISOException
	 * is printed and not rethrown.
	 */
	private void logAfterResponse(){ 
		try {
			appBean.getMobeeTrLog().setExternalSysRefId((String)respMsg.getValue(44));
		} catch (ISOException e) {
			e.printStackTrace();
		}
	}

}
