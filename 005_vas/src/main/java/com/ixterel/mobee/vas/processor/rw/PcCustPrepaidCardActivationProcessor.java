/*
 * Activates a prepaid card for a customer through an ISO 8583 request and then records the card
 * locally. processRequest builds the request, sends it through the base class mux, and maps
 * response field 39 to an internal code. On success, validateCard requires customer data in
 * response field 46 before the card is persisted as a new linked record and its alias is added to
 * the customer's data source list. The request and the new record both take the national id from
 * the customer's first existing card, so at least one card must already be linked.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.CoreBankingBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.channel.util.data.DataSourceElement;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeePc;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;

public class PcCustPrepaidCardActivationProcessor extends AbstractVasProcessor {

	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;
	ISOMsg respMsg;

	@Override
	public ApplicationBean processRequest() throws TransactionException {
		logger.info("************** PcCustPrepaidCardActivationProcessor ***************");
		try
		{
			//1.Get commission and loyalty
			appBean= getCommissionAndLoyality(appBean);
			
			// 2.Create ISOMsg
			appBean.setCbBean(new CoreBankingBean(createISOMsg()));
			
			// 3.send ISOMsg to CBS
			respMsg = (ISOMsg) (this.processISORequestWithMux(appBean).getCbBean().getResponse());
			
			// A missing response counts as a timeout, and reversal is marked as allowed.
			if(respMsg==null)
			{
				appBean.getCbBean().setReversalAllowed(true);
				throw new TransactionException(StatusCodes.REQUEST_TIME_OUT.getCode(),responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(),appBean),appBean);
			}
			
			// Without field 39 nothing can be mapped, so the call fails as unsuccessful.
			if(respMsg.getValue(39)==null)
			{
				logger.error("No response code from cbs : 39 field value is not sent");
				throw new TransactionException(StatusCodes.UNSUCCESSFUL.getCode(),responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(),appBean),appBean);
			}
			
			//4.Get mobee response code from CBS code response.
			String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(appBean.getInstId(),respMsg.getValue(39).toString());
		
			// A non-success mapped code is thrown with its own fail message.
			if(!StatusCodes.SUCCESS.getCode().equals(mobeeCode))
			{
				throw new TransactionException(mobeeCode, responseMsg.getTransactionFailMsg(mobeeCode,appBean),appBean);
			}
						
			// validateCard either returns true or throws, so this branch runs whenever the call
			// gets here.
			if(validateCard((String) respMsg.getValue(46))){
				
				//5. LInk Card Details with Customer Profile
				this.linkCreditCardToCustomerProfile();
				
				//6. Update Customer Card Details in Datasource
				this.updateDateSourceWithNewCard();
				
				// Success text comes from getAddCreditCardResp, the same builder the deactivation
				// flow uses.
				appBean.getGenericServiceBean().setResultSet(new StringTypeResultSet(responseMsg.getAddCreditCardResp(StatusCodes.SUCCESS,appBean)));
				appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
				appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
			}

			
		}
		catch(TransactionException tr)
		{
			// Passed through so the generic catch does not overwrite its code.
			throw tr;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// Unexpected errors, such as an empty card list in get(0), end here with the FAILED
			// code.
			throw new TransactionException(StatusCodes.FAILED.getCode(),responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(),appBean),appBean);
		}
		return appBean;
	}
	
	/**
	 * Reads the customer's data source map, takes or creates the PREPAIDCARD_DETAILS list, appends
	 * one element built from the alias, and writes the map back. There is no duplicate check, so
	 * activating the same alias twice gives two entries.
	 */
	private void updateDateSourceWithNewCard(){
		Map<String,List<DataSourceElement>> dataSourceList=new HashMap<String,List<DataSourceElement>>();
		dataSourceList=appBean.getGenericServiceBean().getDoMobeeCustomer().getDataSourceList();
		
		List<DataSourceElement> cardElementList=dataSourceList.get(VasParamConstants.DataSourceList.PREPAIDCARD_DETAILS.getDataSourceName());
		if(cardElementList==null){
			cardElementList=new ArrayList<DataSourceElement>();
		}
		cardElementList.add(new DataSourceElement(appBean.getAliasName(), appBean.getAliasName() ));
		dataSourceList.put(VasParamConstants.DataSourceList.PREPAIDCARD_DETAILS.getDataSourceName(), cardElementList);
		appBean.getGenericServiceBean().getDoMobeeCustomer().setDataSourceList(dataSourceList);	
	}
	
	
	/**
	 * Builds a new card record marked activated and not primary, bound to the current customer,
	 * with fixed owner, currency and branch values, and persists it through the MobeePc home.
	 */
	private void linkCreditCardToCustomerProfile(){
		MobeePc linkInstance=new MobeePc();
		linkInstance.setCardBelongsTo("BANK");
		linkInstance.setAcctFlg(Constants.Global.ACTIVATED.getValue());
		linkInstance.setCardName(appBean.getCustName());
		linkInstance.setForCardid(appBean.getReqParam1());
		linkInstance.setShortName(appBean.getAliasName());
		linkInstance.setCardType(Constants.OtherAccounts.PREPAIDCARD.name());		
		linkInstance.setCreatedBy(Constants.Global.APPLICATION_NAME.getValue());
		linkInstance.setCreatedOn(AppConfigDbUtils.getCurrentDate());
		linkInstance.setCardPrimary(false);
		linkInstance.setCrncyCode("KES");
		linkInstance.setSolId("000");
		linkInstance.setMobeePcCustomer(appBean.getMobeePcCustomer());
		
		// Copied into a list so get(0) can be used on the card collection; "first" follows that
		// collection's iteration order, and an empty collection throws.
		List<MobeePc> listCards = new ArrayList<MobeePc>(appBean.getMobeePcCustomer().getMobeePcCards());
		linkInstance.setNatId(listCards.get(0).getNatId());
		
		AppBeanFactory.getMobeePcHome().persist(linkInstance);
		
	}
	
	/**
	 * A null or empty value rejects the activation as unsuccessful; otherwise it is stored as the
	 * target customer name.
	 */
	private boolean validateCard(String customerData) throws TransactionException{
		if(customerData==null||customerData.isEmpty()||customerData==null)
		{
			throw new TransactionException(StatusCodes.UNSUCCESSFUL.getCode(),responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(),appBean),appBean);
		}
		appBean.setToCustomerName(customerData);
		return true;
	}

	/**
	 * Starts from the generic template, removes fields 4, 11, 32 and 40, and puts the card number
	 * from reqParam1 in field 2. Field 46 is national id and mobile joined by "^", so id N1 and
	 * mobile M1 give "N1^M1".
	 */
	private ISOMsg createISOMsg() throws ISOException, MobeeException {

		ISOMsg isoMsg=getGenericISO(appBean);

		isoMsg.set(2,appBean.getReqParam1());
		isoMsg.set(3, "740000");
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
	 * Must be called before processRequest, which reads this bean throughout.
	 */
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
	 * Copies response field 44 into the transaction log's external reference; ISOException is
	 * printed and ignored.
	 */
	private void logAfterResponse(){ 
		try {
			appBean.getMobeeTrLog().setExternalSysRefId((String)respMsg.getValue(44));
		} catch (ISOException e) {
			e.printStackTrace();
		}
	}

}
