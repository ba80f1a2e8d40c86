/*
 * Runs a two-phase bill payment for one fixed biller aggregate. In the validation phase,
 * validateParam sends an ISO 8583 0200 request carrying the bill reference, sub-biller and area.
 * The reply's field 48 gives the amount due and the customer name, which are written back into the
 * request's parameter map. It then checks the sub-biller against configuration and builds a
 * decision page offering full payment, partial payment or a return to the main menu. In the
 * confirmation phase, process builds the confirmation text from either the partial amount the
 * customer entered or the amount the biller returned.
 */
package com.ixterel.mobee.vas.confirmation.rw;

import com.ixterel.mobee.channel.util.beans.DecisionInfoBean;
import com.ixterel.mobee.channel.util.beans.DecisionOption;
import com.ixterel.mobee.channel.util.beans.ParamValidationBean;
import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.channel.util.data.DoMobeeVasParam;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.config.AppConfigManager;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.TemplateParams;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.ParamValidationException;
import com.ixterel.mobee.exception.VasConfirmationException;
import com.ixterel.mobee.persist.entity.MobeeBillerAggrt;
import com.ixterel.mobee.persist.entity.MobeeCustomer;
import com.ixterel.mobee.persist.entity.MobeeSubBillerAggrt;
import com.ixterel.mobee.utils.MobeeISOUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasConfirmation;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

import org.apache.commons.lang.StringUtils;
import org.jpos.iso.ISODate;
import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;

public class UgandaBillPayServiceConfirm extends AbstractVasConfirmation {

	Logger logger;
	/**
	 * Must be supplied through setServiceConfirmationBean before validateConfirmation or process
	 * runs, since both read and fill it.
	 */
	ServiceConfirmationInfoBean confirmBean;
	private Map<String, Object> paramMap;

	/**
	 * Biller code used to find this institution's biller aggregate, whose id keys the sub-biller
	 * configuration checked in validateParam.
	 */
	private static String UGANDA_BILLER_CODE = "12131415";

	@Override
	public ServiceConfirmationInfoBean validateConfirmation()
			throws VasConfirmationException, MobeeException {
		
		// process sets the confirmation message on confirmBean, so the returned bean already
		// carries it.
		process();
		return confirmBean;
		
	}
	
	@Override
	public void process() throws VasConfirmationException, MobeeException {
		
		Map<String,Object> paramMap = getParamMap(confirmBean);
	
		String amount=null;
		// A partial amount entered from the decision page takes priority and is used as is.
		// Otherwise the full bill amount is reformatted through formatAmountUnpaddingLocle.
		if(paramMap.get(VasParamConstants.Transactions.UG_OPTIONAL_AMOUNT.getTransactionValue())!=null){
			logger.info("Partial Amount");
			amount=(String)paramMap.get(VasParamConstants.Transactions.UG_OPTIONAL_AMOUNT.getTransactionValue());
		}else{
			amount=MobeeISOUtils.formatAmountUnpaddingLocle((String)paramMap.get(VasParamConstants.Transactions.UG_CUST_BP_AMOUNT.getTransactionValue()));
		}
		
		createUgandaBillConfirmMsg(paramMap,amount);
		logger.info("Confirm Map :"+confirmBean.getParamMap());
	}
	
	@Override
	public ParamValidationBean validateParam() throws ParamValidationException,MobeeException {

		// Only when the biller's reply has been accepted, the sub-biller found and the decision
		// page built does the method return; any failure along the way is thrown as a
		// MobeeException carrying a localized message.
		Map<String, Object> paramMap = getValidateParamMap(paramValidationBean);
			
			setParamMap(paramMap);
			
			List<Long> optionalParamList = new ArrayList<Long>();
			Map<String,Object> paramIDMap =getParamIDMap(paramValidationBean);
			
			String fromAcctNo = (String) paramMap.get(VasParamConstants.Transactions.UG_FROM_ACCT_NUM
					.getTransactionValue());

			String amount=null;
			String billRefId = (String) paramMap.get(
					VasParamConstants.Transactions.UG_CUST_UTLTY_REF.getTransactionValue());

			// Lowercased because the sub-biller configuration lookup below and the confirmation
			// template both use the lowercase code.
			String subBillerCode = ((String) paramMap
					.get(VasParamConstants.Transactions.UG_SUB_BILLER_NAME.getTransactionValue())).toLowerCase();
			String areaName = (String) paramMap
					.get(VasParamConstants.Transactions.UG_BP_AREA.getTransactionValue());
			MobeeBillerAggrt mobeeBillerAggrt = MobeeMapUtils
					.getMobeeBillerAggrtByInst(
							paramValidationBean.getDoMobeeCustomer().getInstId(),
							UGANDA_BILLER_CODE);
			Map<String,String> detials=null;
			
				// Besides returning the amount and name, this call sets a new reference id on
				// paramValidationBean, which getDecisionInfoBean copies later, so it must run
				// first.
				detials=executeIsoMsg(billRefId, subBillerCode,
						paramValidationBean.getDoMobeeCustomer().getMobileNumber(),
						areaName);
				logger.info("Details : "+detials);
			if(detials==null){
				
				throw new MobeeException(createResponseMsg(StatusCodes.BILL_VALIDATION_FAILED));
			}
			// The biller's amount and customer name are stored in the request's parameter map
			// under their parameter ids as strings, so the values shown on the decision page come
			// from the biller rather than from the customer.
			Long vasParamId = getVasParamIdByVasNameAndInst(paramValidationBean
					.getDoMobeeCustomer().getInstId(), paramValidationBean.getServiceId(),
					VasParamConstants.Transactions.UG_CUST_BP_AMOUNT.getTransactionValue());
			amount=detials.get(VasParamConstants.Transactions.UG_CUST_BP_AMOUNT.getTransactionValue());
			paramValidationBean.getParamMap().put(String.valueOf(vasParamId),
					amount);
			
			Long bpNameID = getVasParamIdByVasNameAndInst(paramValidationBean
					.getDoMobeeCustomer().getInstId(), paramValidationBean.getServiceId(),
					VasParamConstants.Transactions.UG_CUST_BP_NAME.getTransactionValue());
			paramValidationBean.getParamMap().put(String.valueOf(bpNameID),
					 detials.get(VasParamConstants.Transactions.UG_CUST_BP_NAME.getTransactionValue()));

			Map<Long, Map<String, MobeeSubBillerAggrt>> configSubBillerAggrt = AppConfigManager
					.getConfigSubBillersByAggrt();

			// Two-level check: the aggregate must have configured sub-billers, and the lowercased
			// code must be one of them; getDecisionMessage relies on this to read the biller name
			// without a null entry.
			if (!configSubBillerAggrt.containsKey(mobeeBillerAggrt.getId())) {
				
				throw new MobeeException(createResponseMsg(StatusCodes.INVALID_SUB_BILLER_CODE));
			} 
				logger.info("SubBillerCode/biller ID:"+subBillerCode+"/"+mobeeBillerAggrt.getId());
				if (!configSubBillerAggrt.get(mobeeBillerAggrt.getId()).containsKey(subBillerCode)){
					
					
					throw new MobeeException(createResponseMsg(StatusCodes.INVALID_SUB_BILLER_CODE));
			
				}
			
			
			

			// Marks the partial-amount parameter as optional; insertDoParamListToBean turns this
			// id into the full parameter object.
			optionalParamList.add((Long) paramIDMap.get(VasParamConstants.Transactions.UG_OPTIONAL_AMOUNT
					.getTransactionValue()));
			

			String message = getDecisionMessage(subBillerCode,
					fromAcctNo, amount, billRefId,configSubBillerAggrt.get(mobeeBillerAggrt.getId())
							.get(subBillerCode).getBillerName());

			paramValidationBean
					.setDecisionInfoBean(getDecisionInfoBean(message,
							paramValidationBean.getParamMap()));
			paramValidationBean.setDecisionPageRequired(true);
			paramValidationBean.setValidationMessage(message);

			// Returns the same bean, now holding the optional parameter list.
			paramValidationBean = insertDoParamListToBean(optionalParamList);

		logger.info("params :"+paramValidationBean.getOptionalParamList());


		return paramValidationBean;
	}
	
	/**
	 * Fills the template with the account currency and short name, the biller name, the formatted
	 * amount and the bill reference. A negative amount, such as "-1500", has its minus sign
	 * removed after formatting and selects the OVERDUE_AMOUNT template. Any other amount uses
	 * DECISION_CONFIRM_MESSAGE.
	 */
	private String getDecisionMessage(String subBillerCode,String fromAcctNo, String amount,
			String billRefId,String billerName) throws MobeeException {
		
	    Map<String, String> tempParam = new HashMap<String, String>();
		tempParam.put(TemplateParams.ACCT_CURRENCY.getValue(), AppConfigDbUtils
				.getAccountCurrency(paramValidationBean.getDoMobeeCustomer().getInstId(),
						fromAcctNo,paramValidationBean.getDoMobeeCustomer().getCustId()));
		tempParam.put(TemplateParams.BILL_BILLER_NAME.getValue(), billerName);
		tempParam.put(VasParamConstants.Transactions.FROM_ACCT_SHORTNAME
				.getTransactionValue(), AppConfigDbUtils
				.getAccountShortName(paramValidationBean.getDoMobeeCustomer()
						.getInstId(), fromAcctNo,paramValidationBean.getDoMobeeCustomer().getCustId()));
		tempParam.put(VasParamConstants.Transactions.UG_CUST_BP_AMOUNT
				.getTransactionValue(),MobeeISOUtils.formatAmount(amount));
		
		tempParam.put(VasParamConstants.Transactions.UG_CUST_UTLTY_REF
				.getTransactionValue(),billRefId);
		String message = null;
		
		if(amount!=null && amount.startsWith("-")){
			tempParam.put(VasParamConstants.Transactions.UG_CUST_BP_AMOUNT.getTransactionValue(),
					 MobeeISOUtils.formatAmount(amount).replace("-", ""));
			message = TemplateUtils.createMessage(MobeeMapUtils.getResponseMessage(paramValidationBean.getDoMobeeCustomer().getInstId())
	        .getTemplate(StatusCodes.OVERDUE_AMOUNT.getCode(), paramValidationBean.getServiceId(),
	        paramValidationBean.getDoMobeeCustomer().getLangId(),paramValidationBean.getDoMobeeCustomer().getInstId()), tempParam);
			
		}else{
		
		 message = TemplateUtils.createMessage(MobeeMapUtils.getResponseMessage(paramValidationBean.getDoMobeeCustomer().getInstId())
		        .getTemplate(StatusCodes.DECISION_CONFIRM_MESSAGE.getCode(), paramValidationBean.getServiceId(),
		        paramValidationBean.getDoMobeeCustomer().getLangId(),paramValidationBean.getDoMobeeCustomer().getInstId()), tempParam);
		}
		logger.info("Decision Message :"+message);

		return message;

	}

	/**
	 * Option order matters to the channel: DECISION_YES pays the full amount, DECISION_NO asks for
	 * a partial amount (the optional parameter), and DECISION_CANCEL returns to the main menu.
	 */
	private DecisionInfoBean getDecisionInfoBean(String decisionmessage,
			Map<String, Object> map) {
		DecisionInfoBean decisionBean = new DecisionInfoBean();
		decisionBean.setDecisionMessage(decisionmessage);

		decisionBean.setParamMap(map);
		decisionBean.setServiceId(paramValidationBean.getServiceId());
		decisionBean.setReferenceId(paramValidationBean.getReferenceId());
		decisionBean.setDoMobeeCustomer(paramValidationBean.getDoMobeeCustomer());

		List<DecisionOption> list = new ArrayList<DecisionOption>();
		list.add(new DecisionOption(DecisionInfoBean.Options.DECISION_YES
				.name(), "Pay Total Amount"));

		list.add(new DecisionOption(DecisionInfoBean.Options.DECISION_NO
				.name(), "Pay Partial Amount"));

		list.add(new DecisionOption(DecisionInfoBean.Options.DECISION_CANCEL
				.name(), "MainMenu"));

		decisionBean.setOptions(list);

		return decisionBean;
	}

	public void setParamMap(Map<String, Object> paramMap) {
		this.paramMap = paramMap;
	}

	/**
	 * Builds and sends the bill validation request through the CBS connector on the Uganda biller
	 * mux. Field 3 is "900000". Fields 7, 12 and 13 give the current date and time in GMT+03.
	 * Field 11 is a 6-digit random trace and field 19 is the customer's ISO country code. Field 37
	 * is a fresh 12-digit reference. Fields 46–48 carry the bill reference, sub-biller code and
	 * area.
	 */
	private Map<String,String> executeIsoMsg(String billRefId,
			String subBillerCode, String customerMobile, String areaName) throws MobeeException {
		Date today = AppConfigDbUtils.getCurrentDate();

		ISOMsg reqMsg = new ISOMsg();
		try {
			  Map<String,String> billerDetailsMap=null;
			reqMsg.setMTI("0200");
			reqMsg.set(2, customerMobile);
			reqMsg.set(3, "900000");
			reqMsg.set(7, ISODate.getDateTime(today,
					TimeZone.getTimeZone("GMT+03")));
			reqMsg.set(11, getRandomDigits(6));
			reqMsg.set(12, ISODate.getTime(today,
					TimeZone.getTimeZone("GMT+03")));
			reqMsg.set(13, ISODate.getDate(today,
					TimeZone.getTimeZone("GMT+03")));

			MobeeCustomer custInstance = AppConfigDbUtils
					.getCustDetailsByCustIdInstId(paramValidationBean
							.getDoMobeeCustomer().getCustId(),
							paramValidationBean.getDoMobeeCustomer().getInstId());
			reqMsg.set(19, custInstance.getIsoCountryCode());

			paramValidationBean.setReferenceId(getRandomDigits(12));
			reqMsg.set(37, paramValidationBean.getReferenceId());

			reqMsg.set(46, billRefId);
			reqMsg.set(47, subBillerCode);
			reqMsg.set(48, areaName);

			ISOMsg responseMsg = AppBeanFactory.getCBSConnetor().processRequest(
					reqMsg, Constants.UGANDA_BILLER_MUX_ID);
			// No reply is treated as a general failure.
			if(responseMsg==null){
	        	  throw new MobeeException(createResponseMsg(StatusCodes.UNSUCCESSFUL));
	          }
			logger.info("Validation Response:-"+MobeeMapUtils.getMobeeCodeByCbsCode(paramValidationBean
					.getDoMobeeCustomer().getInstId(),responseMsg.getValue(39).toString()));
			// The raw response code in field 39 is mapped to a Mobee code. Anything other than
			// SUCCESS, or a reply with no field 48, is reported as INVALID_TOKEN.
			if(responseMsg.getValue(39)==null || !StatusCodes.SUCCESS
					.getCode().equals(MobeeMapUtils.getMobeeCodeByCbsCode(paramValidationBean
						.getDoMobeeCustomer().getInstId(),responseMsg.getValue(39).toString())) || responseMsg.getValue(48)==null){
				
				throw new MobeeException(createResponseMsg(StatusCodes.INVALID_TOKEN));
				
			}

			logger.info("Response From ISO Validation "+responseMsg.getValue(48));
			// Field 48 is comma-separated. The amount is the third element with its first 8
			// characters dropped, and the name is the first element with its first 13 characters
			// dropped. Too few elements or a short element throws, and the catch below reports it
			// as UNSUCCESSFUL.
			String[] details = getBillerDetails(responseMsg.getValue(48));
			 billerDetailsMap=new HashMap<String,String>(16);
			 billerDetailsMap.put(VasParamConstants.Transactions.UG_CUST_BP_AMOUNT
						.getTransactionValue(),details[2].substring(8));
			 billerDetailsMap.put(VasParamConstants.Transactions.UG_CUST_BP_NAME
						.getTransactionValue(),details[0].substring(13));
			 
			 return billerDetailsMap;
		} catch (ISOException e) {
			e.printStackTrace();
			throw new MobeeException(createResponseMsg(StatusCodes.UNSUCCESSFUL));
		}catch(MobeeException me){
			throw me;
		}catch(Exception e){
			e.printStackTrace();
			throw new MobeeException(createResponseMsg(StatusCodes.UNSUCCESSFUL));
		}
	}

	/**
	 * Commons Lang split treats adjacent commas as one separator and drops empty tokens, so an
	 * empty field in the reply shifts the positions read by executeIsoMsg.
	 */
	private String[] getBillerDetails(Object outPut) {
		logger.info("Biller Details "+(String)outPut);
		return StringUtils.split((String) outPut, ",");
	}

	/**
	 * Template values come from the confirmation parameter map: the account number and its short
	 * name, the amount chosen in process, the bill reference, the area and the lowercased
	 * sub-biller code. These are applied to the service's confirmation template, and the result is
	 * stored on confirmBean.
	 */
	private void createUgandaBillConfirmMsg(Map<String, Object> paramMap,String amount) throws MobeeException {

		Map<String, String> tempParam = new HashMap<String, String>();
		tempParam.put(VasParamConstants.Transactions.UG_FROM_ACCT_NUM
				.getTransactionValue(),(String)paramMap.get(VasParamConstants.Transactions.UG_FROM_ACCT_NUM
						.getTransactionValue()));
		tempParam.put(VasParamConstants.Transactions.FROM_ACCT_SHORTNAME
				.getTransactionValue(), AppConfigDbUtils
				.getAccountShortName(confirmBean.getDoMobeeCustomer()
						.getInstId(), (String)paramMap.get(VasParamConstants.Transactions.UG_FROM_ACCT_NUM
								.getTransactionValue()),confirmBean.getDoMobeeCustomer().getCustId()));
		tempParam.put(VasParamConstants.Transactions.UG_CUST_BP_AMOUNT
				.getTransactionValue(),amount);
		
		tempParam.put(VasParamConstants.Transactions.UG_CUST_UTLTY_REF
				.getTransactionValue(),(String)paramMap.get(VasParamConstants.Transactions.UG_CUST_UTLTY_REF
						.getTransactionValue()));

		tempParam.put(VasParamConstants.Transactions.UG_BP_AREA
				.getTransactionValue(),(String)paramMap.get(VasParamConstants.Transactions.UG_BP_AREA
						.getTransactionValue()));
		tempParam.put(VasParamConstants.Transactions.UG_SUB_BILLER_NAME
				.getTransactionValue(),((String)paramMap.get(VasParamConstants.Transactions.UG_SUB_BILLER_NAME
						.getTransactionValue())).toLowerCase());
		confirmBean.setConfirmationMessage(TemplateUtils
				.createConfirmationTemplateMessage(getConfirmMsg(confirmBean),
						tempParam));

	}

	public void setServiceConfirmationBean(ServiceConfirmationInfoBean confirmBean) {
		this.confirmBean = confirmBean;

	}

	/**
	 * The logger is used throughout the class without a null check, so it must be set before any
	 * other method runs.
	 */
	public void setLog(Logger logger) {
		this.logger = logger;
	}


	/**
	 * Scales a random float in [0,1) by 10^digits and rounds it, so the value lies between 0 and
	 * 10^digits. With digits 6 and 0.4821, for example, this gives 482100. The number is not
	 * zero-padded.
	 */
	private String getRandomDigits(int digits) {
		Random random = new Random();

		return String.valueOf((Math.round((random.nextFloat() * Math.pow(10.0, digits)))));
	}

	/**
	 * Matches the parameter name case-insensitively within the service's parameter list for the
	 * institution.
	 */
	private Long getVasParamIdByVasNameAndInst(Long instId,
			Long vasId, String paramName) {
		List<DoMobeeVasParam> vasParamMap = MobeeMapUtils
				.getVasParamList(instId, vasId);

		for (DoMobeeVasParam vasParam : vasParamMap) {

			if (paramName.equalsIgnoreCase(vasParam.getParamName())) {

				return vasParam.getParamId();
			}
		}

		logger.info("VasParamId Not Found");

		return vasId;
	}

	/**
	 * Builds the localized text for a status code, filling in the customer's name. It reads
	 * paramValidationBean, so it belongs to the validation phase.
	 */
	private String createResponseMsg(StatusCodes statusCodes)
			throws MobeeException {
		Map<String, String> tempParam = new HashMap<String, String>();
		tempParam.put(TemplateParams.CUST_NAME.getValue(), paramValidationBean
				.getDoMobeeCustomer().getCustName());

		return TemplateUtils.createMessage(MobeeMapUtils.getResponseMessage(
				paramValidationBean.getDoMobeeCustomer().getInstId()).getTemplate(
				statusCodes.getCode(), paramValidationBean.getServiceId(),
				paramValidationBean.getDoMobeeCustomer().getLangId(),paramValidationBean.getDoMobeeCustomer().getInstId()), tempParam);

	}

	
	/**
	 * Walks the service's parameters in their configured order and keeps those whose id appears in
	 * idList, then stores them on the bean as its optional parameter list.
	 */
	private ParamValidationBean insertDoParamListToBean(List<Long> idList) {

		List<DoMobeeVasParam> vasParamlist = MobeeMapUtils.getVasParamList(
				paramValidationBean.getDoMobeeCustomer().getInstId(),
				paramValidationBean.getServiceId());

		
		logger.info("VasParamList "+vasParamlist);
		
		List<DoMobeeVasParam> optioanlParamList = new ArrayList<DoMobeeVasParam>();
		for (DoMobeeVasParam param : vasParamlist) {


			for (Long idVal : idList) {
				if (idVal == param.getParamId()) {
					logger.info("Optional Param Val "+param.getParamName());
					optioanlParamList.add(param);
				}

			}

		}

		paramValidationBean.setOptionalParamList(optioanlParamList);
		
		return paramValidationBean;
	}

}
