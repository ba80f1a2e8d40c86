/*
 * Runs a third-party bill payment service in two phases: parameter validation, then final
 * confirmation. validateParam stores the submitted parameters in a shared map and looks up the
 * biller by code. It then sends ISO 8583 0200 requests through the CBS connector on the biller mux
 * to fetch the account holder name (field 48) and, for presentment billers, the outstanding amount
 * (field 4). Presentment billers end on a decision page offering total, partial or cancel; other
 * billers, and presentment billers that report RECORD_MISSING, go straight to asking for an
 * amount. validateConfirmation merges the chosen amount into a confirmation template, preferring a
 * partial amount when one was entered.
 */
package com.ixterel.mobee.vas.confirmation.rw;

import com.ixterel.mobee.beans.MobeeTpBillers;
import com.ixterel.mobee.channel.util.beans.DecisionInfoBean;
import com.ixterel.mobee.channel.util.beans.DecisionInfoBean.Options;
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

/**
 * Uses the inherited paramValidationBean during validation and confirmBean, set through
 * setServiceConfirmationBean, during confirmation.
 */
public class EBillPaymentConfirm extends AbstractVasConfirmation {

	/**
	 * Set through setLog; both phases log at once, so it must be set before either runs.
	 */
	Logger logger;

	/**
	 * Input and output of the confirmation phase: process reads the parameters from it and writes
	 * the finished confirmation message back into it.
	 */
	ServiceConfirmationInfoBean confirmBean;

	/**
	 * Parameter map of the current phase, assigned by setParamMap. The ISO helpers read the biller
	 * reference from it and write the presented amount and the biller-side name back into it, and
	 * validateParam reads those entries through the same map object.
	 */
	private Map<String, Object> paramMap;

	/**
	 * Runs process for its effect on confirmBean and returns that same bean.
	 */
	@Override
	public ServiceConfirmationInfoBean validateConfirmation()
			throws VasConfirmationException, MobeeException {
		logger.info("*********EBillPaymentConfirm*******");
		
		process();
		return confirmBean;
	}

	@Override
	public void process() throws VasConfirmationException, MobeeException {

		// This local map shadows the field; setParamMap just below makes both refer to the same
		// map.
		Map<String, Object> paramMap = getParamMap(confirmBean);
		logger.info("Param Map " + paramMap);
		setParamMap(paramMap);
		String fromAcctNo = (String) paramMap
				.get(Biller.TP_BI_FAL.getValue());
		String billerCode = (String) paramMap
				.get(Biller.TP_BI_CODE.getValue());
		String billerRefId = (String) paramMap
				.get(Biller.TP_BI_REF_ID.getValue());
		// The returned id map is not used in this phase.
		getParamIDMap(confirmBean);
		String amount = null;
		// A partial amount, when present, is used exactly as given. Otherwise the full bill amount
		// is reformatted by formatAmountUnpaddingLocle before it goes into the template.
		if(paramMap.get(Biller.TP_BI_PARTIAL_AMOUNT.getValue()) != null)
		{
			logger.info("Partial Amount");
			amount  = (String) paramMap.get(Biller.TP_BI_PARTIAL_AMOUNT.getValue());
		}
		else{
			amount = MobeeISOUtils.formatAmountUnpaddingLocle((String) paramMap.get(Biller.TP_BI_AMOUNT.getValue()));
		}
		logger.info("from Account " + fromAcctNo + "/" + amount + "/"
				+ billerCode);
		createConfirmMsg(fromAcctNo, amount, billerCode, billerRefId);
	}

	/**
	 * Fills the service's confirmation template with placeholders keyed by the Biller parameter
	 * names, so the template must use those same keys.
	 */
	private void createConfirmMsg(String fromAcctNo, String amount,
			String billerCode, String billerRefId) throws MobeeException {

		Map<String, String> tempParam = new HashMap<String, String>();
		tempParam.put(Biller.TP_BI_FAL.getValue(), fromAcctNo);
		tempParam.put(Biller.TP_BI_AMOUNT.getValue(),
				amount);
		tempParam.put(Biller.TP_BI_CODE.getValue(),
				billerCode);
		tempParam.put(Biller.TP_BI_REF_ID.getValue(),
				billerRefId);
		confirmBean.setConfirmationMessage(TemplateUtils
				.createConfirmationTemplateMessage(getConfirmMsg(confirmBean),
						tempParam));

	}

	@Override
	public void setServiceConfirmationBean(ServiceConfirmationInfoBean confirmBean) {
		this.confirmBean = confirmBean;
	}

	@Override
	public void setLog(Logger logger) {
		this.logger = logger;
	}

	/**
	 * Sends a bill presentment request for the biller reference and returns the outstanding amount
	 * from field 4, formatted with the institution's decimal places. The same formatted value is
	 * stored in paramMap under TP_BI_AMOUNT. paramMap must already be set, because field 103 is
	 * read from it.
	 */
	public String PopulateCustomerBillerInfo(DoMobeeCustTpBiller custbiller,MobeeTpBillers tpBiller) throws MobeeException {
		try {

			Date today = AppConfigDbUtils.getCurrentDate();
			ISOMsg reqMsg = new ISOMsg();

			// Uses the same processing code 150000 and GMT+03 timestamps in fields 7, 12 and 13 as
			// validateBiller; field 37 gets a fresh random 12-digit number on each request.
			reqMsg.setMTI("0200");
			reqMsg.set(2, paramValidationBean.getDoMobeeCustomer().getMobileNumber());
			reqMsg.set(3, "150000");
			reqMsg.set(7, ISODate.getDateTime(today,
					TimeZone.getTimeZone("GMT+03")));
			reqMsg.set(12,
					ISODate.getTime(today, TimeZone.getTimeZone("GMT+03")));
			reqMsg.set(13,
					ISODate.getDate(today, TimeZone.getTimeZone("GMT+03")));
			MobeeCustomer custInstance = AppConfigDbUtils
					.getCustDetailsByCustIdInstId(paramValidationBean.getDoMobeeCustomer().getCustId(),
							paramValidationBean.getDoMobeeCustomer().getInstId());
			reqMsg.set(19, custInstance.getIsoCountryCode());
			reqMsg.set(32, custInstance.getIsoCompanyCode());
			reqMsg.set(37, MobeeStringUtils.getRandom12DigitsNum());
			// Field 33 carries the biller name here, while validateBiller sends the biller code in
			// the same field.
			reqMsg.set(33, tpBiller.getBillerName());
			reqMsg.set(56, custInstance.getPrefMobile());
			reqMsg.set(103,(String) paramMap.get(Biller.TP_BI_REF_ID.getValue()));
			reqMsg.set(113, "MOBI");

			ISOMsg responseMsg = AppBeanFactory.getCBSConnetor().processRequest(
					reqMsg, Constants.TP_BILLER_MUX_ID);
			

			// No reply from the connector is reported as FAILED.
			if (responseMsg == null) {
				throw new MobeeException(StatusCodes.FAILED.getCode(),
						createResponseMsg(StatusCodes.FAILED, (paramValidationBean.getDoMobeeCustomer().getCustName())));
			}
			// Success is judged on the code mapped for the institution, but the RECORD_MISSING and
			// INVALID_ACCOUNT_REF checks below compare the raw field 39 value; any other failure
			// is thrown with its mapped code.
			if (responseMsg.getValue(39) == null || !StatusCodes.SUCCESS.getCode().equals(MobeeMapUtils.getMobeeCodeByCbsCode(paramValidationBean.getDoMobeeCustomer().getInstId(),responseMsg.getValue(39).toString()))) {
				// validateParam catches RECORD_MISSING and switches to the non-presentment flow
				// instead of failing.
				if(responseMsg.getValue(39) != null && StatusCodes.RECORD_MISSING.getCode().equals(responseMsg.getValue(39).toString())){
					throw new MobeeException(StatusCodes.RECORD_MISSING.getCode(),
							createResponseMsg(StatusCodes.RECORD_MISSING, (paramValidationBean.getDoMobeeCustomer().getCustName())));
				}
				if(responseMsg.getValue(39) != null && StatusCodes.INVALID_ACCOUNT_REF.getCode().equals(responseMsg.getValue(39).toString())){
					throw new MobeeException(StatusCodes.INVALID_ACCOUNT_REF.getCode(),
							createResponseMsg(StatusCodes.INVALID_ACCOUNT_REF, (paramValidationBean.getDoMobeeCustomer().getCustName())));
				}
				else
				{
				String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(confirmBean.getDoMobeeCustomer()
						.getInstId(), responseMsg.getValue(39).toString());
				throw new MobeeException(mobeeCode,createResponseMsg(StatusCodes.getEnum(mobeeCode), (confirmBean.getDoMobeeCustomer().getCustName())));
				}
			}
			else{
				logger.info("Presentment Success" + tpBiller.toString());
				paramMap.put(Biller.TP_BI_AMOUNT.getValue(), MobeeISOUtils.formatIsoAmount((String) responseMsg.getValue(4),MobeeMapUtils.getDecimal(paramValidationBean.getDoMobeeCustomer().getInstId())));
				return MobeeISOUtils.formatIsoAmount((String) responseMsg.getValue(4),MobeeMapUtils.getDecimal(paramValidationBean.getDoMobeeCustomer().getInstId()));
				
			}
			
	} catch (MobeeException me) {
		// Rethrown unchanged so the specific status survives; the handler below turns any other
		// exception into UNSUCCESSFUL.
		throw me;
	}catch (Exception e) {
		e.printStackTrace();
		throw new MobeeException(StatusCodes.UNSUCCESSFUL.getCode(),
				createResponseMsg(StatusCodes.UNSUCCESSFUL, (paramValidationBean.getDoMobeeCustomer().getCustName())));
	}
	}

	/**
	 * Builds a customer-facing message for the given status from the institution's template for
	 * this service and language, filling only the customer-name placeholder.
	 */
	private String createResponseMsg(StatusCodes statusCodes,
			String custName) throws MobeeException {

		Map<String, String> tempParam = new HashMap<String, String>();
		tempParam.put(TemplateParams.CUST_NAME.getValue(), custName);
		return TemplateUtils.createMessage(
				MobeeMapUtils
						.getResponseMessage(
								paramValidationBean.getDoMobeeCustomer().getInstId()).getTemplate(
								statusCodes.getCode(),
								paramValidationBean.getServiceId(),
								paramValidationBean.getDoMobeeCustomer().getLangId(),
								paramValidationBean.getDoMobeeCustomer().getInstId()), tempParam);
	}

	/**
	 * Entry point of the validation phase: it resolves the biller, optionally verifies the account
	 * holder name, and picks the presentment or non-presentment path. Presentment failures other
	 * than RECORD_MISSING propagate to the caller.
	 */
	@Override
	public ParamValidationBean validateParam() throws ParamValidationException, MobeeException {
		
		try {
			Map<String, Object> paramMap = getValidateParamMap(paramValidationBean);
			// Must come before validateBiller and PopulateCustomerBillerInfo, which read the
			// biller reference from the field and write into it.
			setParamMap(paramMap);
			logger.info("Param validation map" + paramMap);
		
		String billerCode = (String) paramMap.get(Biller.TP_BI_CODE.getValue());
		String billerRefId = (String) paramMap.get(Biller.TP_BI_REF_ID.getValue());
		
		logger.info(billerCode + "Alias Name for Biller : "+ billerRefId);
		
		MobeeTpBillers mobeeTpBiller = MobeeMapUtils.getMobeeTpBillerByCodeByInst(paramValidationBean.getDoMobeeCustomer().getInstId(), billerCode);
		// An unknown biller code for this institution stops validation with BILLER_CODE_NOT_EXIST.
		if(mobeeTpBiller == null){
			throw new MobeeException(StatusCodes.BILLER_CODE_NOT_EXIST.getCode(),createResponseMsg(StatusCodes.BILLER_CODE_NOT_EXIST, (paramValidationBean.getDoMobeeCustomer().getCustName())));
		}
		Map<String, Object> paramIDMap = getParamIDMap(paramValidationBean);
		List<Long> optionalParamList = new ArrayList<Long>();
		String billerCustName = null;
		// Name-validation billers use the name the biller returns; for others the mobile
		// customer's own name becomes the relationship name shown later in the decision message.
		if(mobeeTpBiller.isNameValidationBill()){
	    	billerCustName = validateBiller(billerCode);
	    }
		else{
			logger.info("Name validation not Required");
			billerCustName = paramValidationBean.getDoMobeeCustomer().getCustName();
		}
		DoMobeeCustTpBiller custTpBiller = populateCustTpBillerDetails(billerRefId, billerCode, billerCustName, mobeeTpBiller.getBillerCode());
		// Non-presentment billers have no bill to fetch, so the customer is asked for the amount
		// directly.
		if(!(mobeeTpBiller.isPresentBill())){
			logger.info("Validation Not required" + mobeeTpBiller.isPresentBill());
			return fetchInfoNonPresentBiller( paramIDMap, paramMap, custTpBiller, billerRefId);
		
	    }
		else
		{
			try{
			logger.info(String.valueOf(paramIDMap.get(Biller.TP_BI_AMOUNT.getValue())) + "Param ID MAP &&&&&&&&&&&&&&&&&&&" + paramIDMap);
			String amount = PopulateCustomerBillerInfo(custTpBiller,mobeeTpBiller);
			return fetchInfoPresentBiller(paramIDMap, paramMap, custTpBiller, mobeeTpBiller, amount,billerRefId);
			}
		catch(MobeeException e){
			// A biller reporting no pending bill is handled like a non-presentment biller, so the
			// customer can enter an amount instead of getting an error.
			if(StatusCodes.RECORD_MISSING.getCode().equals(e.getStatusCode())){
				logger.info("No Pending bill to Pay");
				return fetchInfoNonPresentBiller( paramIDMap, paramMap, custTpBiller, billerRefId);
			}else{
				throw e;
			}

				
			}
		}
		}
		catch (MobeeException me) {
			throw me;
		}
		
	}

	/**
	 * Builds the relationship record that the two fetchInfo methods attach to the customer;
	 * remarks are set to the biller code.
	 */
	private DoMobeeCustTpBiller populateCustTpBillerDetails(String billerRefId,
			String billerCode, String billerCustName, String billerName) {

		DoMobeeCustTpBiller custTpBiller = new DoMobeeCustTpBiller();
		custTpBiller.setBillerCode(billerCode);
		custTpBiller.setBillerRefId(billerRefId);
		custTpBiller.setBillingCustomerName(billerCustName);
		custTpBiller.setBillerName(billerName);
		custTpBiller.setRemarks(billerCode);
		return custTpBiller;
	}

	/**
	 * Sends a name-validation request and returns the account holder name from response field 48.
	 * The name is also stored in paramMap under TP_BI_CUST_NAME, from where fetchInfoPresentBiller
	 * copies it. Here success means the raw field 39 equals the SUCCESS code, not the mapped code.
	 */
	private String validateBiller(String billerCode) throws MobeeException 
	{
		try {

			Date today = AppConfigDbUtils.getCurrentDate();
			ISOMsg reqMsg = new ISOMsg();

			reqMsg.setMTI("0200");
			reqMsg.set(2, paramValidationBean.getDoMobeeCustomer().getMobileNumber());
			reqMsg.set(3, "150000");
			reqMsg.set(7, ISODate.getDateTime(today,
					TimeZone.getTimeZone("GMT+03")));
			reqMsg.set(12,
					ISODate.getTime(today, TimeZone.getTimeZone("GMT+03")));
			reqMsg.set(13,
					ISODate.getDate(today, TimeZone.getTimeZone("GMT+03")));
			MobeeCustomer custInstance = AppConfigDbUtils
					.getCustDetailsByCustIdInstId(paramValidationBean.getDoMobeeCustomer().getCustId(),
							paramValidationBean.getDoMobeeCustomer().getInstId());
			reqMsg.set(19, custInstance.getIsoCountryCode());
			reqMsg.set(32, custInstance.getIsoCompanyCode());
			reqMsg.set(37, MobeeStringUtils.getRandom12DigitsNum());
			reqMsg.set(33, billerCode);
			reqMsg.set(56, custInstance.getPrefMobile());
			reqMsg.set(103,(String)paramMap.get(Biller.TP_BI_REF_ID.name()));
			reqMsg.set(113, "MOBI");

			ISOMsg responseMsg = AppBeanFactory.getCBSConnetor().processRequest(
					reqMsg, Constants.TP_BILLER_MUX_ID);
			

			// No reply raises a ParamValidationException carrying FAILED.
			if (responseMsg == null) {
				throw new ParamValidationException(StatusCodes.FAILED,
						createResponseMsg(StatusCodes.FAILED, (paramValidationBean.getDoMobeeCustomer().getCustName())));
			}
			logger.info("Validation Response:-" + MobeeMapUtils.getMobeeCodeByCbsCode(paramValidationBean.getDoMobeeCustomer().getInstId(), responseMsg.getValue(39).toString()));
			if (responseMsg.getValue(39) == null || !StatusCodes.SUCCESS.getCode().equals(responseMsg.getValue(39).toString())){
				// INVALID_ACCOUNT_REF gets its own message; every other code is mapped for the
				// institution and thrown with that status.
				if(StatusCodes.INVALID_ACCOUNT_REF.getCode().equals(responseMsg.getValue(39).toString())){
					throw new MobeeException(StatusCodes.INVALID_ACCOUNT_REF.getCode(),
							createResponseMsg(StatusCodes.INVALID_ACCOUNT_REF, (paramValidationBean.getDoMobeeCustomer().getCustName())));
				}
				String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(paramValidationBean.getDoMobeeCustomer().getInstId(),responseMsg.getValue(39).toString());
				logger.info("Response code : " + mobeeCode);
					throw new MobeeException(StatusCodes.getEnum(mobeeCode).getCode(),
							createResponseMsg(StatusCodes.getEnum(mobeeCode), (paramValidationBean.getDoMobeeCustomer().getCustName())));
			}
			else{
				logger.info("validation Success" + billerCode);
				paramMap.put(Biller.TP_BI_CUST_NAME.getValue(),
						(String) responseMsg.getValue(48));
				return (String) responseMsg.getValue(48);
			}
			
	} 

	catch (MobeeException pe) {
	pe.printStackTrace();
	throw pe;
}catch (Exception e) {
		// Any exception that is not a MobeeException becomes BILL_VALIDATION_FAILED with fixed
		// text instead of a templated message.
		e.printStackTrace();
		throw new MobeeException(StatusCodes.BILL_VALIDATION_FAILED.getCode(),
				"Invalid Details");
	}
	}
	
	/**
	 * Copies only the from-account value into the bean's parameter map, keyed by the string form
	 * of that parameter's id. String.valueOf turns a missing id into the key "null".
	 */
	private void populateVasParamsForNonPresent(Map<String, Object> paramIDMap,
			Map<String, Object> valueMap) throws MobeeException {
		try {
			paramValidationBean
					.getParamMap()
					.put(String.valueOf(paramIDMap.get(Biller.TP_BI_FAL
							.getValue())),
							valueMap.get(Biller.TP_BI_FAL.getValue()));
		} catch (Exception e) {
			e.printStackTrace();
			throw new MobeeException(StatusCodes.UNSUCCESSFUL.getCode(),
					createResponseMsg(StatusCodes.UNSUCCESSFUL, paramIDMap));
		}
	}
	
	/**
	 * Variant used on the non-presentment path: fills the alias placeholder from the given map's
	 * TP_BI_AMOUNT entry and the customer-name placeholder from the bean.
	 */
	private String createResponseMsg(StatusCodes statusCodes,
			Map<String, Object> paramMap) throws MobeeException {

		Map<String, String> tempParam = new HashMap<String, String>();
		tempParam.put(Biller.TP_BI_ALIAS.getValue(),
				(String) paramMap.get(Biller.TP_BI_AMOUNT.getValue())); 
		tempParam.put(TemplateParams.CUST_NAME.getValue(), paramValidationBean.getDoMobeeCustomer().getCustName());
		return TemplateUtils.createMessage(
				MobeeMapUtils
						.getResponseMessage(
								paramValidationBean.getDoMobeeCustomer().getInstId()).getTemplate(
								statusCodes.getCode(),
								paramValidationBean.getServiceId(),
								paramValidationBean.getDoMobeeCustomer().getLangId(),
								paramValidationBean.getDoMobeeCustomer().getInstId()), tempParam);
	
	}
	
	/**
	 * Renders the DECISION_CONFIRM_MESSAGE template shown before the total or partial choice. The
	 * account currency and short name are looked up for the debit account and set next to the
	 * biller name, presented amount, biller reference and relationship name.
	 */
	private String getDecisionMessage(String fromAcctNo,
			MobeeTpBillers tpBiller, DoMobeeCustTpBiller custBiller,
			String amount) throws MobeeException {

		Map<String, String> tempParam = new HashMap<String, String>();
		tempParam.put(TemplateParams.ACCT_CURRENCY.getValue(), AppConfigDbUtils.getAccountCurrency(paramValidationBean.getDoMobeeCustomer().getInstId(), fromAcctNo, paramValidationBean.getDoMobeeCustomer().getCustId()));
		tempParam.put(TemplateParams.BILL_BILLER_NAME.getValue(), tpBiller.getBillerName());
		tempParam.put(TemplateParams.ALIAS_NAME.getValue(), AppConfigDbUtils.getAccountShortName(paramValidationBean.getDoMobeeCustomer().getInstId(), fromAcctNo, paramValidationBean.getDoMobeeCustomer().getCustId()));
		tempParam.put(TemplateParams.AMOUNT.getValue(), amount);
		tempParam.put(TemplateParams.BILL_RELATIONSHIP_ID.getValue(), custBiller.getBillerRefId());
		tempParam.put(TemplateParams.BILL_RELATIONSHIP_NAME.getValue(), custBiller.getBillingCustomerName());
		String message = TemplateUtils.createMessage(
				MobeeMapUtils
						.getResponseMessage(
								paramValidationBean.getDoMobeeCustomer().getInstId()).getTemplate(StatusCodes.DECISION_CONFIRM_MESSAGE.getCode(),
								paramValidationBean.getServiceId(),
								paramValidationBean.getDoMobeeCustomer().getLangId(),
								paramValidationBean.getDoMobeeCustomer().getInstId()), tempParam);
		return message;
	}
	
	/**
	 * Stores the reference itself, so the ISO helpers and validateParam work on the caller's map.
	 */
	public void setParamMap(Map<String, Object> paramMap) {
		this.paramMap = paramMap;
	}
	
	private void validatePartialAmount(Map<RAHiddenParam, String> taxDetailsMap)throws MobeeException {
		int amount = Integer.valueOf(taxDetailsMap.get(Biller.TP_BI_AMOUNT.getValue()));
		String partialAmount = taxDetailsMap.get(Biller.TP_BI_PARTIAL_AMOUNT.getValue());
		if(amount != 0 && partialAmount == null){
			throw new MobeeException("The bill reference is fully paid");
		}else if(amount != 0 && partialAmount != null){
			if(amount <= Integer.valueOf(partialAmount)){
				throw new MobeeException("Partial Amount Should be less than Bill Amount");
			}
		}else{
			throw new MobeeException();
		}
	}

	/**
	 * Offers three options in fixed order: DECISION_YES pays the presented total, DECISION_NO pays
	 * a partial amount, and DECISION_CANCEL returns to the main menu.
	 */
	private DecisionInfoBean getDecisionInfoBean(String decisionMessage,Map<String, Object> map) {
		DecisionInfoBean decisionBean = new DecisionInfoBean();

		decisionBean.setDecisionMessage(decisionMessage);
		decisionBean.setParamMap(map);
		decisionBean.setServiceId(paramValidationBean.getServiceId());
		decisionBean.setReferenceId(paramValidationBean.getReferenceId());
		decisionBean.setDoMobeeCustomer(paramValidationBean
				.getDoMobeeCustomer());
		List<DecisionOption> list = new ArrayList<DecisionOption>();
		list.add(new DecisionOption(Options.DECISION_YES.name(),"Pay Total Amount"));
		list.add(new DecisionOption(Options.DECISION_NO.name(),"Pay Partial Amount"));
		list.add(new DecisionOption(Options.DECISION_CANCEL.name(),"MainMenu"));
		decisionBean.setOptions(list);

		return decisionBean;
	}
	
	/**
	 * Narrows the service's configured parameters to those whose id appears in idList, keeping
	 * configuration order. A parameter is added once per matching id, so a repeated id adds it
	 * twice. For example, an idList holding only the partial-amount id, checked against five
	 * configured parameters, gives a one-element list. The result is set on the bean, and that
	 * same bean is returned.
	 */
	private ParamValidationBean insertDoParamListToBean(List<Long> idList) {
		List<DoMobeeVasParam> vasParamlist = MobeeMapUtils.getVasParamList(
				paramValidationBean.getDoMobeeCustomer().getInstId(),
				paramValidationBean.getServiceId());
		logger.info("VasParamList " + vasParamlist);
		List<DoMobeeVasParam> optioanlParamList = new ArrayList<DoMobeeVasParam>();

		for (DoMobeeVasParam param : vasParamlist) {
			for (Long idVal : idList) {
				if (idVal == param.getParamId()) {
					logger.info("Optional Param Val " + param.getParamName());
					optioanlParamList.add(param);
				}
			}
		}

		paramValidationBean.setOptionalParamList(optioanlParamList);
		return paramValidationBean;
	}
	
	/**
	 * Presentment path: writes the from-account, biller code, reference, biller-side name and
	 * presented amount into the bean's parameter map under their string parameter ids. It then
	 * turns on the decision page and offers the partial-amount parameter as optional input.
	 */
	private ParamValidationBean fetchInfoPresentBiller(
			Map<String, Object> paramIDMap, Map<String, Object> paramMap,
			DoMobeeCustTpBiller custTpBiller, MobeeTpBillers mobeeTpBiller,
			String amount, String billerRefId) throws MobeeException {
		List<Long> optionalParamList = new ArrayList<Long>();

		String fromAcctNo = (String) paramMap
				.get(Biller.TP_BI_FAL.getValue());
		String message = getDecisionMessage(fromAcctNo, mobeeTpBiller,
				custTpBiller, amount);

		paramValidationBean
				.getParamMap()
				.put(String.valueOf(paramIDMap.get(Biller.TP_BI_FAL
						.getValue())),
						paramMap.get(Biller.TP_BI_FAL.getValue()));
		paramValidationBean
				.getParamMap()
				.put(String.valueOf(paramIDMap.get(Biller.TP_BI_CODE
						.getValue())),
						paramMap.get(Biller.TP_BI_CODE.getValue()));
		paramValidationBean
		.getParamMap()
		.put(String.valueOf(paramIDMap.get(Biller.TP_BI_REF_ID
				.getValue())),
				paramMap.get(Biller.TP_BI_REF_ID.getValue()));
		paramValidationBean
				.getParamMap()
				.put(String.valueOf(paramIDMap.get(Biller.TP_BI_CUST_NAME
						.getValue())),
						paramMap.get(Biller.TP_BI_CUST_NAME.getValue()));
		// The presented, already formatted amount replaces any value already stored under the
		// amount parameter id.
		paramValidationBean
				.getParamMap()
				.put(String.valueOf(paramIDMap.get(Biller.TP_BI_AMOUNT
						.getValue())), amount);
		paramValidationBean.setDecisionInfoBean(getDecisionInfoBean(message,
				paramValidationBean.getParamMap()));

		// Replaces the customer's biller relationships with a single entry keyed by the biller
		// reference.
		Map<String, DoMobeeCustTpBiller> custTpBillerMap = new HashMap<String, DoMobeeCustTpBiller>();
		custTpBillerMap.put(billerRefId, custTpBiller);
		paramValidationBean.getDoMobeeCustomer().setCustTpBillers(
				custTpBillerMap);
		paramValidationBean.setDecisionPageRequired(true);
		paramValidationBean.setValidationMessage(message);
		// Only the partial-amount parameter is offered as optional input; the list is copied onto
		// the decision bean too, so both carry it.
		optionalParamList.add((Long) paramIDMap
				.get(Biller.TP_BI_PARTIAL_AMOUNT.getValue()));

		paramValidationBean = insertDoParamListToBean(optionalParamList);
		paramValidationBean.getDecisionInfoBean().setOptionalParamList(
				paramValidationBean.getOptionalParamList());

		logger.info("Optional params :"
				+ paramValidationBean.getOptionalParamList());
		return paramValidationBean;
	}
	
	/**
	 * Non-presentment path, also used when presentment finds no pending bill. There is no decision
	 * page and only the from-account is copied; the amount parameter is returned as the optional
	 * input.
	 */
	private ParamValidationBean fetchInfoNonPresentBiller(
			Map<String, Object> paramIDMap, Map<String, Object> paramMap,
			DoMobeeCustTpBiller custTpBiller, String billerRefId) throws MobeeException {
		logger.info("param fetchInfoNonPresentBiller " + paramMap);
		List<Long> optionalParamList = new ArrayList<Long>();
		paramValidationBean.setDecisionPageRequired(false);
		populateVasParamsForNonPresent(paramIDMap, paramMap);
	    Map<String, DoMobeeCustTpBiller> custTpBillerMap = new HashMap<String, DoMobeeCustTpBiller>();
	    custTpBillerMap.put(billerRefId, custTpBiller);
		paramValidationBean.getDoMobeeCustomer().setCustTpBillers(custTpBillerMap);
		setParamValidationBean(paramValidationBean);

		optionalParamList.add((Long) paramIDMap.get(Biller.TP_BI_AMOUNT
				.getValue()));
        logger.info("Updated ParamValidation : " + paramValidationBean.getParamMap());
		return insertDoParamListToBean(optionalParamList);

	}
	
}
