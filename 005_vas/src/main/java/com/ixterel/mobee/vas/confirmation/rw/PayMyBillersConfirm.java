/*
 * Validates and confirms a payment to one of the customer's saved third-party billers, in two
 * phases. validateParam resolves the saved biller from the entered alias. For billers that present
 * a bill, it fetches the amount with an ISO 8583 0200 request and builds a full-or-partial
 * decision page. Otherwise, or when the host answers RECORD_MISSING, the amount is asked for as an
 * optional parameter. process then builds the confirmation text. The paramMap field is shared:
 * each phase stores its map there, and the bill inquiry writes the fetched amount into it.
 */
package com.ixterel.mobee.vas.confirmation.rw;

import com.ixterel.mobee.beans.MobeeTpBillers;
import com.ixterel.mobee.channel.util.beans.DecisionInfoBean;
import com.ixterel.mobee.channel.util.beans.DecisionOption;
import com.ixterel.mobee.channel.util.beans.ParamValidationBean;
import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.channel.util.data.DoMobeeCustTpBiller;
import com.ixterel.mobee.channel.util.data.DoMobeeVasParam;
import com.ixterel.mobee.common.utils.MobeeStringUtils;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.TemplateParams;
import com.ixterel.mobee.constants.VasParamConstants.Biller;
import com.ixterel.mobee.constants.VasParamConstants.RAHiddenParam;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.ParamValidationException;
import com.ixterel.mobee.exception.VasConfirmationException;
import com.ixterel.mobee.persist.entity.MobeeCustomer;
import com.ixterel.mobee.utils.MobeeISOUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasConfirmation;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.jpos.iso.ISODate;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;

public class PayMyBillersConfirm extends AbstractVasConfirmation {

	/**
	 * Injected through setLog and used for logging in both phases, so it must be set before
	 * validateParam or validateConfirmation runs.
	 */
	Logger logger;
	
	/**
	 * Set through setServiceConfirmationBean. process reads its parameters and writes the
	 * confirmation message into it, and validateConfirmation returns this same object.
	 */
	ServiceConfirmationInfoBean confirmBean;

	/**
	 * The parameter map of the current phase, replaced through setParamMap by validateParam and
	 * process. PopulateCustomerBillerInfo writes the fetched bill amount into it under the
	 * TP_BI_AMOUNT key.
	 */
	private Map<String, Object> paramMap;
	
	/**
	 * Runs process, which fills the confirmation message on confirmBean, then hands back that same
	 * bean.
	 */
	@Override
	public ServiceConfirmationInfoBean validateConfirmation()
			throws VasConfirmationException, MobeeException {
		logger.info("*********PayMyBillersConfirm*******");
		process();

		return confirmBean;
	}

	@Override
	public void process() throws VasConfirmationException,
			MobeeException {
		// This local map shadows the field, so setParamMap is needed to make the field refer to
		// the same map.
		Map<String,Object> paramMap = getParamMap(confirmBean);
		logger.info("Param Map "+paramMap);
		setParamMap(paramMap);
		
		String fromAcctNo = (String) paramMap.get(Biller.TP_BI_FAL.getValue());
		String alaisName = (String) paramMap.get(Biller.TP_BI_ALIAS.getValue());
		getParamIDMap(confirmBean);
		String amount =  null;
		// A partial amount, when entered, is used as given. Otherwise the full amount is passed
		// through formatAmountUnpaddingLocle before it reaches the template.
		if(paramMap.get(Biller.TP_BI_PARTIAL_AMOUNT.getValue())!=null){
			amount =  (String) paramMap.get(Biller.TP_BI_PARTIAL_AMOUNT.getValue());	
		}else{
			amount =  MobeeISOUtils.formatAmountUnpaddingLocle((String) paramMap.get(Biller.TP_BI_AMOUNT.getValue()));
		}
		
		logger.info("from Account "+fromAcctNo+"/"+amount+"/"+alaisName);
		createConfirmMsg(fromAcctNo, amount, alaisName);
	}
	
	

	/**
	 * Fills the service's confirmation template with the from-account, amount and alias under the
	 * same Biller keys the parameters use, and stores the text on confirmBean.
	 */
	private void createConfirmMsg(String fromAcctNo, String amount,
			String aliasName) throws MobeeException {
		Map<String, String> tempParam = new HashMap<String, String>();
		tempParam.put(Biller.TP_BI_FAL.getValue(), fromAcctNo);
		tempParam.put(Biller.TP_BI_AMOUNT.getValue(), amount);
		tempParam.put(Biller.TP_BI_ALIAS.getValue(), aliasName);
		confirmBean.setConfirmationMessage(TemplateUtils.createConfirmationTemplateMessage(getConfirmMsg(confirmBean), tempParam));
	}

	@Override
	public void setServiceConfirmationBean(
			ServiceConfirmationInfoBean confirmBean) {
		this.confirmBean = confirmBean;
	}


	@Override
	public void setLog(Logger logger) {
		this.logger = logger;
	} 
	/**
	 * Asks the biller host for the outstanding bill of a saved biller. The result is the host
	 * amount from field 4, formatted with the institution's decimal count. It is both returned and
	 * written into the paramMap field, so setParamMap must have run first. Every failure surfaces
	 * as a MobeeException carrying a status code.
	 */
	public String PopulateCustomerBillerInfo(DoMobeeCustTpBiller custbiller,
			MobeeTpBillers tpBiller) throws MobeeException {
		
     	try {
     		Date today = AppConfigDbUtils.getCurrentDate();
			ISOMsg reqMsg = new ISOMsg();
			// A 0200 request with processing code 150000, keyed to the customer's mobile number in
			// field 2 and the biller reference in field 103.
			reqMsg.setMTI("0200");
			reqMsg.set(2, paramValidationBean.getDoMobeeCustomer().getMobileNumber());
			reqMsg.set(3, "150000");
			// Fields 7, 12 and 13 all come from the same database-supplied current date, rendered
			// in the fixed GMT+03 zone rather than the server's zone.
			reqMsg.set(7, ISODate.getDateTime(today, TimeZone.getTimeZone("GMT+03")));
			reqMsg.set(12, ISODate.getTime(today, TimeZone.getTimeZone("GMT+03")));
			reqMsg.set(13, ISODate.getDate(today, TimeZone.getTimeZone("GMT+03")));
			// Country and company codes for fields 19 and 32, and the preferred mobile for field
			// 56, come from the customer record loaded by customer and institution id.
			MobeeCustomer custInstance = AppConfigDbUtils.getCustDetailsByCustIdInstId(paramValidationBean.getDoMobeeCustomer().getCustId(), paramValidationBean.getDoMobeeCustomer().getInstId());
			reqMsg.set(19,custInstance.getIsoCountryCode());
			reqMsg.set(32,custInstance.getIsoCompanyCode());
			// Each call draws a new random 12-digit value for field 37.
			reqMsg.set(37, MobeeStringUtils.getRandom12DigitsNum());
			reqMsg.set(33, tpBiller.getBillerName());
			reqMsg.set(56,custInstance.getPrefMobile());
			reqMsg.set(103, custbiller.getBillerRefId());
			reqMsg.set(113, "MOBI");//Channel Code
			// Sent through the connector on the third-party biller mux. A null response is
			// reported as FAILED.
			ISOMsg responseMsg = AppBeanFactory.getCBSConnetor().processRequest(reqMsg,Constants.TP_BILLER_MUX_ID);
			if(responseMsg == null){
        		throw new MobeeException(StatusCodes.FAILED.getCode(), createResponseMsg(StatusCodes.FAILED, paramValidationBean.getDoMobeeCustomer().getCustName()));
        	}else if(responseMsg.getValue(39)!=null && StatusCodes.SUCCESS.getCode().equals(responseMsg.getValue(39).toString())){
        		logger.info("validation Success"+tpBiller.toString());
        		// A field 39 equal to the SUCCESS code means a bill was found and field 4 holds
        		// its amount.
        		paramMap.put(Biller.TP_BI_AMOUNT.getValue(),MobeeISOUtils.formatIsoAmount((String)responseMsg.getValue(4),MobeeMapUtils.getDecimal(paramValidationBean.getDoMobeeCustomer().getInstId())));
        		return MobeeISOUtils.formatIsoAmount((String)responseMsg.getValue(4),MobeeMapUtils.getDecimal(paramValidationBean.getDoMobeeCustomer().getInstId()));
        	}else {
        		// RECORD_MISSING and INVALID_ACCOUNT_REF keep their own status codes.
        		// validateParam recovers from RECORD_MISSING by switching to the non-present flow.
        		if(responseMsg.getValue(39)!=null && StatusCodes.RECORD_MISSING.getCode().equals(responseMsg.getValue(39).toString())){
            		throw new MobeeException(StatusCodes.RECORD_MISSING.getCode(), createResponseMsg(StatusCodes.RECORD_MISSING, paramValidationBean.getDoMobeeCustomer().getCustName()));
            	}
        		else if(responseMsg.getValue(39)!=null && StatusCodes.INVALID_ACCOUNT_REF.getCode().equals(responseMsg.getValue(39).toString())){
            		throw new MobeeException(StatusCodes.INVALID_ACCOUNT_REF.getCode(), createResponseMsg(StatusCodes.INVALID_ACCOUNT_REF, paramValidationBean.getDoMobeeCustomer().getCustName()));
            	}
	    		// Any other response code is translated through the institution's host-to-internal
	    		// code mapping. If field 39 is absent, this toString call throws and the generic
	    		// catch reports UNSUCCESSFUL.
	    		String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(
	    				confirmBean.getDoMobeeCustomer().getInstId(), responseMsg
	    						.getValue(39).toString());
	    		throw new MobeeException(mobeeCode,
	    				createResponseMsg(StatusCodes.getEnum(mobeeCode),
	    						confirmBean.getDoMobeeCustomer().getCustName()));

			} 
     	}catch(MobeeException me){
     		// Rethrown unchanged so the specific status codes above are not replaced by
     		// UNSUCCESSFUL in the handler below.
     		throw me;
     	}catch (Exception e) {
			e.printStackTrace();
    		// Any other exception, such as a connector or formatting error, ends as UNSUCCESSFUL
    		// with the customer-name template.
    		throw new MobeeException(StatusCodes.UNSUCCESSFUL.getCode(), createResponseMsg(StatusCodes.UNSUCCESSFUL, paramValidationBean.getDoMobeeCustomer().getCustName()));
		}
}
	/**
	 * Builds response text from the institution's template for this status code, service and
	 * customer language. It fills only the customer name, taken from confirmBean.
	 */
	private String createResponseMsg(StatusCodes statusCodes)
			throws MobeeException {
		Map<String, String> tempParam = new HashMap<String, String>();
		tempParam.put(TemplateParams.CUST_NAME.getValue(), confirmBean.getDoMobeeCustomer().getCustName());
		return TemplateUtils.createMessage(MobeeMapUtils.getResponseMessage(paramValidationBean.getDoMobeeCustomer().getInstId()).getTemplate(statusCodes.getCode(), paramValidationBean.getServiceId(), paramValidationBean.getDoMobeeCustomer().getLangId(), paramValidationBean.getDoMobeeCustomer().getInstId()), tempParam);
	}
	
	
	@Override
	public ParamValidationBean validateParam() throws ParamValidationException,
			MobeeException {
		
		try {
			// Stored before the bill inquiry because PopulateCustomerBillerInfo writes the fetched
			// amount into the stored map.
			Map<String,Object> paramMap = getValidateParamMap(paramValidationBean);
			setParamMap(paramMap);
			
			String aliasName =  (String) paramMap.get(Biller.TP_BI_ALIAS.getValue());
			// Saved billers are keyed by alias, so an alias the customer never saved yields
			// INVALID_INPUT_DETAILS.
			DoMobeeCustTpBiller custTpBiller = paramValidationBean.getDoMobeeCustomer().getCustTpBillers().get(aliasName);
			if (custTpBiller == null) {
				throw new MobeeException(StatusCodes.INVALID_INPUT_DETAILS.getCode(), createResponseMsg(
						StatusCodes.INVALID_INPUT_DETAILS, paramValidationBean.getDoMobeeCustomer().getCustName()));
			}
			logger.info(custTpBiller.getBillerCode()+ "Alias Name for Biller : "+ aliasName);
			
			// The biller definition is looked up by institution and biller code; without one the
			// payment cannot proceed.
			MobeeTpBillers mobeeTpBiller = MobeeMapUtils.getMobeeTpBillerByCodeByInst(paramValidationBean.getDoMobeeCustomer().getInstId(), custTpBiller.getBillerCode());
			if (mobeeTpBiller == null) {
				throw new MobeeException(
						StatusCodes.BILLER_CODE_NOT_EXIST.getCode(),
						createResponseMsg(StatusCodes.BILLER_CODE_NOT_EXIST));
			}
			Map<String, Object> paramIDMap = getParamIDMap(paramValidationBean);
			// Billers that do not present a bill skip the host inquiry and the decision page.
			if(!(mobeeTpBiller.isPresentBill())){
				logger.info("Validation Not required"+ mobeeTpBiller.isPresentBill());
				return fetchInfoNonPresentBiller(paramIDMap, paramMap, aliasName, custTpBiller);
			}else{
				try{
					logger.info(paramIDMap.get(Biller.TP_BI_AMOUNT.getValue())+ "Param ID MAP &&&&&&&&&&&&&&&&&&&"+ paramIDMap);
					// The inquiry must run first because its returned amount feeds the decision
					// message and the amount parameter.
					String amount = PopulateCustomerBillerInfo(custTpBiller, mobeeTpBiller);
					return fetchInfoPresentBiller(paramIDMap, paramMap, aliasName,custTpBiller,mobeeTpBiller,amount);
				}catch(MobeeException e){
					// Only RECORD_MISSING is recovered here: a presenting biller with nothing
					// outstanding is then paid like a non-present biller. Every other status
					// propagates.
					if(StatusCodes.RECORD_MISSING.getCode().equals(e.getStatusCode())){
						logger.info("No Pending bill to Pay");
						return fetchInfoNonPresentBiller(paramIDMap, paramMap, aliasName, custTpBiller);
					}
					throw e;
				}
				
			}
		}catch (MobeeException me){
			throw me;
		}
	}

	/**
	 * Prepares the decision page for a fetched bill. It copies account, alias and host amount into
	 * the bean's param map and attaches a decision bean with the message. It then offers the
	 * partial amount parameter as optional.
	 */
	private ParamValidationBean fetchInfoPresentBiller(
			Map<String, Object> paramIDMap, Map<String, Object> paramMap,
			String aliasName, DoMobeeCustTpBiller custTpBiller,
			MobeeTpBillers mobeeTpBiller,String amount) throws MobeeException {
		List<Long> optionalParamList = new ArrayList<Long>();
		String fromAcctNo = (String) paramMap.get(Biller.TP_BI_FAL.getValue());
		String message = getDecisionMessage(fromAcctNo, mobeeTpBiller, custTpBiller, amount);
		// The bean's param map is keyed by param id as a string. For example, a FAL param id of
		// 101 stores the entered account under "101", and a missing id becomes the key "null".
		paramValidationBean.getParamMap().put(String.valueOf(paramIDMap.get(Biller.TP_BI_FAL.getValue())),paramMap.get(Biller.TP_BI_FAL.getValue()));
		paramValidationBean.getParamMap().put(String.valueOf(paramIDMap.get(Biller.TP_BI_ALIAS.getValue())),paramMap.get(Biller.TP_BI_ALIAS.getValue()));
		// The amount stored is the host amount, not anything the customer typed.
		paramValidationBean.getParamMap().put(String.valueOf(paramIDMap.get(Biller.TP_BI_AMOUNT.getValue())),amount);
		paramValidationBean.setDecisionInfoBean(getDecisionInfoBean(message, paramValidationBean.getParamMap()));
		paramValidationBean.setDecisionPageRequired(true);
		paramValidationBean.setValidationMessage(message);
		optionalParamList.add((Long)paramIDMap.get(Biller.TP_BI_PARTIAL_AMOUNT.getValue()));
		// insertDoParamListToBean returns the same bean it modifies, so this reassignment leaves
		// paramValidationBean pointing at the same object.
		paramValidationBean= insertDoParamListToBean(optionalParamList);
		// Must follow both setDecisionInfoBean and insertDoParamListToBean, since it copies the
		// just-resolved optional list into the decision bean.
		paramValidationBean.getDecisionInfoBean().setOptionalParamList(paramValidationBean.getOptionalParamList());
		return paramValidationBean;
	
	}

	/**
	 * Used when no bill was fetched. It turns off the decision page, copies account and alias into
	 * the param map, and makes the amount parameter optional for the customer to fill.
	 */
	private ParamValidationBean fetchInfoNonPresentBiller(
			Map<String, Object> paramIDMap, Map<String, Object> paramMap,
			String aliasName, DoMobeeCustTpBiller custTpBiller) throws MobeeException {
		List<Long> optionalParamList = new ArrayList<Long>();
		paramValidationBean.setDecisionPageRequired(false);
		populateVasParamsForNonPresent(paramIDMap, paramMap);
		// Overwrites the saved biller's billing name and remarks with the customer's name and the
		// alias, then puts the entry back under the same alias key.
		custTpBiller.setBillingCustomerName(paramValidationBean.getDoMobeeCustomer().getCustName());
		custTpBiller.setRemarks(aliasName);
		paramValidationBean.getDoMobeeCustomer().getCustTpBillers().put(aliasName,custTpBiller);
		optionalParamList.add((Long)paramIDMap.get(Biller.TP_BI_AMOUNT.getValue()));
		logger.info("Updated ParamValidation : "+paramValidationBean.getParamMap());
		return insertDoParamListToBean(optionalParamList);
			
	}

	/**
	 * Copies the from-account and alias values into the bean's param map, keyed by their param ids
	 * as strings. Any exception becomes UNSUCCESSFUL.
	 */
	private void populateVasParamsForNonPresent(
			Map<String, Object> paramIDMap, Map<String, Object> valueMap)
			throws MobeeException {
		try {
			paramValidationBean.getParamMap().put(String.valueOf(paramIDMap.get(Biller.TP_BI_FAL.getValue())),valueMap.get(Biller.TP_BI_FAL.getValue()));
			paramValidationBean.getParamMap().put(String.valueOf(paramIDMap.get(Biller.TP_BI_ALIAS.getValue())),valueMap.get(Biller.TP_BI_ALIAS.getValue()));	
					
		} catch (Exception e) {
			e.printStackTrace();
			throw new MobeeException(StatusCodes.UNSUCCESSFUL.getCode(), createResponseMsg(StatusCodes.UNSUCCESSFUL, paramIDMap));
		}
	}

	

	/**
	 * Same template lookup as the other overloads, filling the customer name from
	 * paramValidationBean plus one entry taken from the given map.
	 */
	private String createResponseMsg(StatusCodes statusCodes, Map<String, Object> paramMap)
			throws MobeeException {
		Map<String, String> tempParam = new HashMap<String, String>();
		tempParam.put(Biller.TP_BI_ALIAS.getValue(), (String)paramMap.get(Biller.TP_BI_AMOUNT.getValue()));
		tempParam.put(TemplateParams.CUST_NAME.getValue(), paramValidationBean.getDoMobeeCustomer().getCustName());
		return TemplateUtils.createMessage(MobeeMapUtils.getResponseMessage(paramValidationBean.getDoMobeeCustomer().getInstId()).getTemplate(statusCodes.getCode(), paramValidationBean.getServiceId(), paramValidationBean.getDoMobeeCustomer().getLangId(), paramValidationBean.getDoMobeeCustomer().getInstId()), tempParam);
	}
	
	
	/**
	 * Builds the decision text from the DECISION_CONFIRM_MESSAGE template. The account currency
	 * and short name are looked up by institution, account and customer. Biller name, amount,
	 * biller reference id and billing customer name are added alongside.
	 */
	private String getDecisionMessage(String fromAcctNo, MobeeTpBillers tpBiller, DoMobeeCustTpBiller custBiller,String amount)
			throws MobeeException {
		Map<String, String> tempParam = new HashMap<String, String>();
		tempParam.put(TemplateParams.ACCT_CURRENCY.getValue(), AppConfigDbUtils.getAccountCurrency(paramValidationBean.getDoMobeeCustomer().getInstId(),fromAcctNo,paramValidationBean.getDoMobeeCustomer().getCustId()));
		tempParam.put(TemplateParams.BILL_BILLER_NAME.getValue(), tpBiller.getBillerName());
		// The ALIAS_NAME placeholder receives the from-account's short name, not the biller alias.
		tempParam.put(TemplateParams.ALIAS_NAME.getValue(), AppConfigDbUtils.getAccountShortName(paramValidationBean.getDoMobeeCustomer().getInstId(), fromAcctNo,paramValidationBean.getDoMobeeCustomer().getCustId()));
		tempParam.put(TemplateParams.AMOUNT.getValue(), amount);
		tempParam.put(TemplateParams.BILL_RELATIONSHIP_ID.getValue(), custBiller.getBillerRefId());
		tempParam.put(TemplateParams.BILL_RELATIONSHIP_NAME.getValue(), custBiller.getBillingCustomerName());
		String message = TemplateUtils.createMessage(MobeeMapUtils.getResponseMessage(paramValidationBean.getDoMobeeCustomer().getInstId()).getTemplate(StatusCodes.DECISION_CONFIRM_MESSAGE.getCode(), paramValidationBean.getServiceId(), paramValidationBean.getDoMobeeCustomer().getLangId(), paramValidationBean.getDoMobeeCustomer().getInstId()), tempParam);	
		return message;
	}

	
	/**
	 * Replaces the shared map. PopulateCustomerBillerInfo writes into whichever map was set last.
	 */
	public void setParamMap(Map<String, Object> paramMap) {
		this.paramMap = paramMap;
	}

	
	private void validatePartialAmount(Map<RAHiddenParam, String> taxDetailsMap) throws MobeeException {
		
		
		int amount = Integer.valueOf(taxDetailsMap.get(Biller.TP_BI_AMOUNT.getValue()));
		String partialAmount = (String) taxDetailsMap.get(Biller.TP_BI_PARTIAL_AMOUNT.getValue());
		
	if(amount != 0 && partialAmount == null){
		
		throw new MobeeException("The bill reference is fully paid");	
		
	}else if(amount != 0 && partialAmount!=null){
		
		if(amount>Integer.valueOf(partialAmount)){
			
			
		}else{
			
			throw new MobeeException("Partial Amount Should be less than Bill Amount");	
			
		}
		
	}else{
		
		throw new MobeeException();
		
	}
		
	
}
	
	/**
	 * Wraps the message, param map, service, reference and customer in a decision bean. It offers
	 * three fixed options in order: YES labelled as paying the total, NO as paying a partial
	 * amount, CANCEL as returning to the main menu.
	 */
	private DecisionInfoBean getDecisionInfoBean(String decisionMessage, Map<String, Object> map) {
		DecisionInfoBean decisionBean = new DecisionInfoBean();
		decisionBean.setDecisionMessage(decisionMessage);
		decisionBean.setParamMap(map);
		decisionBean.setServiceId(paramValidationBean.getServiceId());
		decisionBean.setReferenceId(paramValidationBean.getReferenceId());
		decisionBean.setDoMobeeCustomer(paramValidationBean.getDoMobeeCustomer());
		List<DecisionOption> list = new ArrayList<DecisionOption>();
		list.add(new DecisionOption(DecisionInfoBean.Options.DECISION_YES.name(),"Pay Total Amount"));
		list.add(new DecisionOption(DecisionInfoBean.Options.DECISION_NO.name(),"Pay Partial Amount"));
		list.add(new DecisionOption(DecisionInfoBean.Options.DECISION_CANCEL.name(),"MainMenu"));
		decisionBean.setOptions(list);
		return decisionBean;
	}
	
	/**
	 * Resolves the given param ids against the institution's param definitions for this service.
	 * It keeps the order of the service list, not of the ids, and stores the result as the bean's
	 * optional list.
	 */
	private ParamValidationBean insertDoParamListToBean(List<Long> idList) {
		 List<DoMobeeVasParam> vasParamlist = MobeeMapUtils.getVasParamList(paramValidationBean.getDoMobeeCustomer().getInstId(), paramValidationBean.getServiceId());
		 logger.info("VasParamList "+ vasParamlist);
		 List<DoMobeeVasParam> optioanlParamList =new ArrayList<DoMobeeVasParam>();
		 for(DoMobeeVasParam param :vasParamlist){
			 for(Long idVal :idList){
				 if(idVal == param.getParamId()){
					 logger.info("Optional Param Val "+ param.getParamName());
					 optioanlParamList.add(param);
				 }
			 }
		 }
		 paramValidationBean.setOptionalParamList(optioanlParamList);
		 return paramValidationBean;
	}
	
	/**
	 * Status template filled only with the given customer name. It serves the lookup and host
	 * failures in validateParam and PopulateCustomerBillerInfo.
	 */
	private String createResponseMsg(StatusCodes statusCodes,
			String custName) throws MobeeException {
		Map<String, String> tempParam = new HashMap<String, String>();
		tempParam.put(TemplateParams.CUST_NAME.getValue(), custName);
		return TemplateUtils.createMessage(MobeeMapUtils.getResponseMessage(paramValidationBean.getDoMobeeCustomer().getInstId()).getTemplate(statusCodes.getCode(), paramValidationBean.getServiceId(), paramValidationBean.getDoMobeeCustomer().getLangId(), paramValidationBean.getDoMobeeCustomer().getInstId()), tempParam);
	}
	
}
