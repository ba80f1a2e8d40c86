/*
 * Confirms a loan request against the customer's predefined loan limit and builds the confirmation
 * text. process pulls amount, from-account, terms and product out of the request parameters. It
 * checks the amount against the MOBI_GROW_LIMIT entry in the customer's PREDEFINED_LIMITS data
 * source, and fills the confirmation template only if that check passes. A rejected amount
 * surfaces as a MobeeException whose message is rendered from the institution's response template.
 * Both setServiceConfirmationBean and setLog must be called first, since process reads confirmBean
 * and writes to logger.
 */
package com.ixterel.mobee.vas.confirmation.rw;

import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.channel.util.data.DataSourceElement;
import com.ixterel.mobee.channel.util.data.DoMobeeCustomer;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.TemplateParams;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.VasConfirmationException;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasConfirmation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

public class MobeeGrowBookLoanConfirm extends AbstractVasConfirmation{

	Logger logger; 
	ServiceConfirmationInfoBean confirmBean;
	
	public ServiceConfirmationInfoBean validateConfirmation() throws VasConfirmationException, MobeeException {
		process();
		return confirmBean;
	}

	public void process() throws VasConfirmationException, MobeeException {
		Map<String,Object> paramMap=getParamMap(confirmBean);
		String amount =(String)paramMap.get(VasParamConstants.LoanParams.LOAN_AMOUNT.getValue());
		String fromAcct =(String)paramMap.get(VasParamConstants.LoanParams.LOAN_FAL.getValue());
		String terms =(String)paramMap.get(VasParamConstants.LoanParams.LOAN_TERMS.getValue());
		String product =(String)paramMap.get(VasParamConstants.LoanParams.LOAN_PRODUCT.getValue());
		// Validation runs before the message is built, so a rejected amount leaves confirmBean
		// without a new confirmation message.
		laonAmountValidatation(amount,confirmBean.getDoMobeeCustomer());
		createConfirmMsg(fromAcct,amount,terms,product);
		logger.info("Confirmation params :"+amount+"/"+fromAcct+"/"+terms+"/"+product);
	}

	/**
	 * Parses the requested amount as a double and accepts it when it is at most the approved
	 * limit. With a limit of 5000, "5000" passes, while "5000.01" is rejected with "5000.0" quoted
	 * as the limit. With no limit entry the limit stays 0.0, so any positive amount is rejected.
	 */
	private void laonAmountValidatation(String amount,DoMobeeCustomer doMobeeCustomer) throws VasConfirmationException, MobeeException {
		try{
			double approvedAmount=0.0;

			approvedAmount=getPredefinedLimit(doMobeeCustomer, approvedAmount);
			logger.info("Requeste Amount/Approved "+Double.valueOf(amount)+"/"+approvedAmount);
			if(Double.valueOf(amount)<=approvedAmount){
				return;
			}else{
				throw new MobeeException(StatusCodes.INVALID_AMOUNT.getCode(),createResponseMsg(StatusCodes.INVALID_AMOUNT,confirmBean.getServiceId() ,confirmBean.getDoMobeeCustomer(),String.valueOf(approvedAmount),amount));
			}
		}catch (MobeeException me) {
			throw me;
		}catch (Exception e) {
			e.printStackTrace();
			throw new MobeeException(StatusCodes.INVALID_AMOUNT.getCode(),createResponseMsg(StatusCodes.INVALID_AMOUNT,confirmBean.getServiceId() ,confirmBean.getDoMobeeCustomer(),"0",amount));
		}
	}
	

	
	
	/**
	 * Renders the message for the given status code from the institution's response templates in
	 * the customer's language, substituting the customer name, the limit and the requested amount.
	 */
	private String createResponseMsg(StatusCodes statusCodes, Long serviceId,DoMobeeCustomer doMobeeCustomer,String predAmount,String amount) throws MobeeException {
		Map<String,String> tempParam = new HashMap<String,String>();
		tempParam.put(TemplateParams.CUST_NAME.getValue(),doMobeeCustomer.getCustName());
		tempParam.put(TemplateParams.LOAN_AMOUNT.getValue(), predAmount);
		tempParam.put(TemplateParams.AMOUNT.getValue(), amount);
		return TemplateUtils.createMessage(MobeeMapUtils.getResponseMessage(confirmBean.getDoMobeeCustomer().getInstId()).getTemplate(statusCodes.getCode(),serviceId ,doMobeeCustomer.getLangId(), doMobeeCustomer.getInstId()),tempParam);
	}
	
	private Map<String, String> getCustParamsForTemplate() {
		Map<String,String> templateParam = new HashMap<String,String>();
		templateParam.put("customername", this.confirmBean.getDoMobeeCustomer().getCustName());
		return templateParam;
	}
	
	private void createConfirmMsg(String fromAcct,String amount,String terms,String product) throws MobeeException {
		Map<String,String> tempParam = new HashMap<String,String>();
		tempParam.put(VasParamConstants.LoanParams.LOAN_AMOUNT.getValue(),amount);
		tempParam.put(VasParamConstants.LoanParams.LOAN_FAL.getValue(),fromAcct);
		tempParam.put(VasParamConstants.LoanParams.LOAN_TERMS.getValue(),terms);
		tempParam.put(VasParamConstants.LoanParams.LOAN_PRODUCT.getValue(),product);
		confirmBean.setConfirmationMessage(TemplateUtils.createConfirmationTemplateMessage(getConfirmMsg(confirmBean),tempParam));
	}
	
	/**
	 * Scans the PREDEFINED_LIMITS list for entries whose id matches MOBI_GROW_LIMIT and parses the
	 * display name as the limit. The loop does not stop early, so if several entries match, the
	 * last one wins. When the data source is absent or the list is empty, the passed-in default is
	 * returned.
	 */
	private double getPredefinedLimit(DoMobeeCustomer doMobeeCustomer,
			double approvedAmount) {
		if(doMobeeCustomer.getDataSourceList().get(VasParamConstants.DataSourceList.PREDEFINED_LIMITS.getDataSourceName())!=null){
			List<DataSourceElement> listData = (List) doMobeeCustomer.getDataSourceList().get(VasParamConstants.DataSourceList.PREDEFINED_LIMITS.getDataSourceName());
			if(listData!=null&&!listData.isEmpty()){
				for(DataSourceElement source:listData){
					if(source.getId().equals(Constants.PreDefinedLimitParams.MOBI_GROW_LIMIT.getParam()))
					approvedAmount=Double.valueOf(source.getDisplayName());
				}
			}
		}
		return approvedAmount;
	}
	
	public void setServiceConfirmationBean(ServiceConfirmationInfoBean confirmBean) {
		this.confirmBean=confirmBean;
		
	}

	public void setLog(Logger logger) {
		this.logger=logger;
	}

}
