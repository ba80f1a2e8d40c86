/*
 * Checks a salary advance request against the customer's predefined salary-advance limit and, if
 * it passes, builds the confirmation text. validateParam rejects customers whose limit is zero and
 * otherwise offers the loan account, amount and terms parameters to the channel as optional
 * inputs. validateConfirmation runs process, which reads those three values back from confirmBean,
 * rejects an amount above the limit with a templated error, and sets the confirmation message on
 * the same bean. confirmBean and logger are set only through setServiceConfirmationBean and
 * setLog, so both need to be called before validateConfirmation; the validateParam path also works
 * on the inherited paramValidationBean.
 */
package com.ixterel.mobee.vas.confirmation.rw;

import com.ixterel.mobee.channel.util.beans.ParamValidationBean;
import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.channel.util.data.DataSourceElement;
import com.ixterel.mobee.channel.util.data.DoMobeeCustomer;
import com.ixterel.mobee.channel.util.data.DoMobeeVasParam;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.TemplateParams;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.ParamValidationException;
import com.ixterel.mobee.exception.VasConfirmationException;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasConfirmation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

public class SalaryAdvanceReqConfirm extends AbstractVasConfirmation {
	
	Logger logger;
	/**
	 * Shared by process, the validation and the message builders; it is both the input holding the
	 * submitted parameters and the output that receives the confirmation message.
	 */
	ServiceConfirmationInfoBean confirmBean;
	
	@Override
	public ServiceConfirmationInfoBean validateConfirmation()
			throws VasConfirmationException, MobeeException {
		// process writes the message into confirmBean, so the bean returned here is the same
		// object with its message filled in.
		process();

		return confirmBean;
	}
	
	
	@Override
	public void process() throws VasConfirmationException, MobeeException {
		Map<String, Object> paramMap = getParamMap(confirmBean);
			
		// Each value is a cast from the parameter map and is null when the parameter was not
		// submitted.
		String amount = (String) paramMap.get(VasParamConstants.LoanParams.LOAN_AMOUNT.getValue());
		String fromAcct = (String) paramMap.get(VasParamConstants.LoanParams.LOAN_FAL.getValue());
		String terms = (String) paramMap.get(VasParamConstants.LoanParams.LOAN_TERMS.getValue());
		
        // Validation comes before message creation, so a rejected amount throws before any
        // confirmation message is set.
        laonAmountValidatation(amount, confirmBean.getDoMobeeCustomer());

		createConfirmMsg(fromAcct,amount,terms);
	}

	private void laonAmountValidatation(String amount, DoMobeeCustomer doMobeeCustomer) throws VasConfirmationException, MobeeException {
		try{
			// Starting from 0 means a customer with no salary-advance limit entry gets a limit of
			// 0, so any positive amount fails the check below.
			double approvedAmount = 0d;
			approvedAmount = getPredefinedLimit(doMobeeCustomer, approvedAmount);
			logger.info("Requeste Amount/Approved "+Double.valueOf(amount)+"/"+approvedAmount);
			// Equality passes: amount "400" against a limit of 400.0 is allowed, while "500"
			// against 400.0 throws INVALID_AMOUNT with the limit and requested amount in the
			// message. Written as a negation, it also rejects a NaN amount.
			if(!(Double.valueOf(amount) <= approvedAmount)){
				throw new MobeeException(StatusCodes.INVALID_AMOUNT.getCode(),
						createResponseMsg(StatusCodes.INVALID_AMOUNT,confirmBean.getServiceId(), confirmBean.getDoMobeeCustomer(),String.valueOf(approvedAmount),amount));	
			}
		}
		catch(MobeeException e){
			// Rethrown unchanged so the templated INVALID_AMOUNT message built above is not
			// replaced by the generic handler below.
			throw e;
		}
		catch(Exception e){
			// Reached when the amount is null or not numeric, or the stored limit cannot be
			// parsed; the customer still gets INVALID_AMOUNT, but with "0" shown as the limit.
			e.printStackTrace();
			throw new MobeeException(StatusCodes.INVALID_AMOUNT.getCode(),
					createResponseMsg(StatusCodes.INVALID_AMOUNT,confirmBean.getServiceId(), confirmBean.getDoMobeeCustomer(),"0",amount));
		}
		
	}


	/**
	 * Builds customer-facing error text: the template is picked by status code, service id, the
	 * customer's language and institution, then the customer name, limit and requested amount are
	 * substituted into it.
	 */
	private String createResponseMsg(StatusCodes statusCodes, Long serviceId,
			DoMobeeCustomer doMobeeCustomer, String predAmount,String amount) throws MobeeException {
		Map<String, String> tempParam = new HashMap<String, String>();
		tempParam.put(TemplateParams.CUST_NAME.getValue(), doMobeeCustomer.getCustName());
		tempParam.put(TemplateParams.LOAN_AMOUNT.getValue(), predAmount);
		tempParam.put(TemplateParams.AMOUNT.getValue(), amount);
		return TemplateUtils.createMessage(MobeeMapUtils.getResponseMessage(confirmBean.getDoMobeeCustomer().getInstId())
				.getTemplate(statusCodes.getCode(), serviceId, doMobeeCustomer.getLangId(), doMobeeCustomer.getInstId()), tempParam);
	}


	@Override
	public ParamValidationBean validateParam() throws ParamValidationException, MobeeException {
		try{
		// A limit of exactly 0 (no matching entry, or an entry whose value is 0) stops the flow
		// with MIN_TRANSFER_LIMIT, showing "0" as the limit and passing no amount.
		if((getPredefinedLimit(paramValidationBean.getDoMobeeCustomer(), 0d) == 0))
		{			
			throw new MobeeException(StatusCodes.MIN_TRANSFER_LIMIT.getCode(),createResponseMsg(StatusCodes.MIN_TRANSFER_LIMIT,paramValidationBean.getServiceId(), paramValidationBean.getDoMobeeCustomer(),"0",null));
		}
		else
		{
			return (sendParamsToChannel());
		}
		
		
		}
		catch(MobeeException me)
		{
			throw me;
		}
		catch(Exception e)
		{
			// Any other failure, such as a non-numeric stored limit, is reported as a
			// MobeeException with no specific code or message.
			throw new MobeeException();
		}
	}

	/**
	 * Collects the parameter ids for loan account, amount and terms, and turns off the decision
	 * page before attaching the matching parameter definitions as optional parameters.
	 */
	private ParamValidationBean sendParamsToChannel() {
		logger.info("Customer is having more than ");
		List<Long> optionalParamList = new ArrayList<Long>();
		Map<String, Object> paramIDMap = getParamIDMap(paramValidationBean);
		paramValidationBean.setDecisionPageRequired(false);
		optionalParamList.add(((Long)paramIDMap.get(VasParamConstants.LoanParams.LOAN_FAL.getValue())));
		optionalParamList.add(((Long)paramIDMap.get(VasParamConstants.LoanParams.LOAN_AMOUNT.getValue())));
		optionalParamList.add(((Long)paramIDMap.get(VasParamConstants.LoanParams.LOAN_TERMS.getValue())));
		// Reassigns the inherited field to the bean the helper updated and returned, which is the
		// same object.
		paramValidationBean = insertDoParamListToBean(optionalParamList);
		return paramValidationBean;
	}
	
	/**
	 * All template params related to Customer are parsed and returned
	 */
	private Map<String, String> getCustParamsForTemplate() {
		Map<String, String> templateParam = new HashMap<String, String>();
		templateParam.put("customername", confirmBean.getDoMobeeCustomer().getCustName());
		return templateParam;
	}
	

	
	/**
	 * Determines which confirmation message is to be sent to the customer
	 * @param amount 
	 * @throws MobeeException 
	 */
	
	private void createConfirmMsg(String fromAcct, String amount, String terms) throws MobeeException{
		Map<String,String> tempParam = new HashMap<String,String>();
		tempParam.put(VasParamConstants.LoanParams.LOAN_AMOUNT.getValue(),amount);
		tempParam.put(VasParamConstants.LoanParams.LOAN_FAL.getValue(),fromAcct);
		tempParam.put(VasParamConstants.LoanParams.LOAN_TERMS.getValue(),terms);
		confirmBean.setConfirmationMessage(TemplateUtils.createConfirmationTemplateMessage(getConfirmMsg(confirmBean),tempParam));
	}
	
	/**
	 * Scans the customer's PREDEFINED_LIMITS data source for entries whose id equals the
	 * salary-advance limit id and parses the display name as the limit. With several matches the
	 * last one wins; with no source, an empty list or no match, the passed-in default comes back
	 * unchanged. Example: entries (other, "100") and (salary-advance, "250000") give 250000.0. A
	 * non-numeric display name throws NumberFormatException.
	 */
	private double getPredefinedLimit(DoMobeeCustomer doMobeeCustomer, double approvedAmount) {
		if(doMobeeCustomer.getDataSourceList().get(VasParamConstants.DataSourceList.PREDEFINED_LIMITS.getDataSourceName()) != null){
			List<DataSourceElement> listData  =  (List) doMobeeCustomer.getDataSourceList().get(VasParamConstants.DataSourceList.PREDEFINED_LIMITS.getDataSourceName());
			if(listData != null && !listData.isEmpty()){
				for (DataSourceElement source : listData) {
					if(source.getId().equals(Constants.PreDefinedLimitParams.SAL_ADV_LIMIT.getParam()))
						approvedAmount = Double.valueOf(source.getDisplayName());
				}
			}
		}
		return approvedAmount;
	}

	public void setServiceConfirmationBean(ServiceConfirmationInfoBean confirmBean){
		this.confirmBean = confirmBean;
	}
	
	/**
	 * Set the Logger of the calling class
	 */
	public void setLog(Logger log){
		this.logger=log;
	}
	
	/**
	 * Using the param name list of the doParam lookup the param list of the paramValidationBean and 
	 * insert the object to the paramValidationBean.
	 * @param idList
	 */
	private ParamValidationBean insertDoParamListToBean(List<Long> idList) {
		// Matches every configured parameter for this institution and service against idList.
		// Matches are kept in the order of the configured list, not of idList, and a param is
		// added once per matching id.
		List<DoMobeeVasParam> vasParamlist = MobeeMapUtils.getVasParamList(paramValidationBean.getDoMobeeCustomer().getInstId(),
				paramValidationBean.getServiceId());
		logger.info("VasParamList "+vasParamlist);
		List<DoMobeeVasParam> optioanlParamList = new ArrayList<DoMobeeVasParam>();
		for(DoMobeeVasParam param : vasParamlist){
			for(Long idVal : idList){
				if(idVal==param.getParamId()){
					logger.info("Optional Param Val "+param.getParamName());
					optioanlParamList.add(param);
				}
			}
		}
		// Replaces any optional parameter list already on the bean.
		paramValidationBean.setOptionalParamList(optioanlParamList);
		return paramValidationBean;
	}
}
