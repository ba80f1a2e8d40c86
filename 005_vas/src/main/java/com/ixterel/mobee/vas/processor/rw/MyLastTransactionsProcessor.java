/*
 * Lists a customer's most recent transactions as one block of templated text. processRequest
 * refreshes fees and loyalty on the bean and fetches at most the institution's configured number
 * of transaction-log rows for this customer. getResultSet then renders each row with the
 * institution's success template for this service and language.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.ResultSet;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.common.utils.DateUtils;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.TemplateParams;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeTrLog;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.MobeeVariableUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

public class MyLastTransactionsProcessor extends AbstractVasProcessor {


	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;
	
	
	@Override
	public ApplicationBean processRequest() throws TransactionException 
	{
		try 
		{
			//--------------------------Get Fees, Loyality for the Service-------------------------
			appBean = getCommissionAndLoyality(appBean);

			// The row limit is looked up per institution, and the rows are rendered in the order
			// this call returns them.
			List<MobeeTrLog> myTrHistory = AppBeanFactory.getMobeeCustomerGenericHome().getLastTransactions(
							appBean.getInstId(), appBean.getGenericServiceBean().getCustomerId(), 
							MobeeVariableUtils.getCustomerMaxTransactionListSize(appBean.getInstId()));
			
			
			// Only a null list is reported as EMPTY_DATA with a FAILED status. An empty list takes
			// the success branch and yields an empty result string, because getResultSet then
			// appends nothing.
			if(myTrHistory == null)
			{
				appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.FAILED);
				appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.EMPTY_DATA));
				appBean.getGenericServiceBean().setResultSet( new StringTypeResultSet(
						responseMsg.getGenericRespMsg(StatusCodes.EMPTY_DATA, appBean)));
			}
			else
			{
				appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
				appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
				appBean.getGenericServiceBean().setResultSet(getResultSet(myTrHistory));
			}
			
		}catch(Exception e) {
			e.printStackTrace();
			// Every exception, including a TransactionException, is rethrown as FAILED with the
			// UNSUCCESSFUL failure text.
			throw new TransactionException(StatusCodes.FAILED.getCode(), responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
		}
		
		finally{
			logAfterResponse();

		}
		
		return appBean;
	}
	
	
	/**
	 * Builds one placeholder map per log row, then renders every map with the same template and
	 * ends each rendered record with a newline, so two rows give two lines.
	 */
	private ResultSet getResultSet(List<MobeeTrLog> myTrHistory) throws MobeeException 
	{
		List<Map<String, String>> formatterMapList = new ArrayList<Map<String, String>>();

		for(MobeeTrLog trLog : myTrHistory){
			Map<String, String> tempParam = new HashMap<String, String> ();
			// Nullable text fields fall back to "N/A". The date, service name and channel name are
			// used without that fallback.
			tempParam.put(TemplateParams.FROM_ACT_NUMBER.getValue(), trLog.getSourceAcct() == null ? "N/A" : trLog.getSourceAcct());
			tempParam.put(TemplateParams.TO_ACT_NUMBER.getValue(), trLog.getTargetAcct() == null ? "N/A" : trLog.getTargetAcct());
			tempParam.put(TemplateParams.CURRENCY.getValue(), trLog.getCurrencyCode() == null ? "N/A" : trLog.getCurrencyCode());
			tempParam.put(TemplateParams.AMOUNT.getValue(), trLog.getTransactionAmount() == null ? "N/A" : trLog.getTransactionAmount());
			tempParam.put(TemplateParams.BENFI_MOBILE.getValue(), trLog.getBenfiMobile() == null ? "N/A" : trLog.getBenfiMobile());
			tempParam.put(TemplateParams.TRANSACTION_DATE.getValue(), DateUtils.getUtilDateAsString(trLog.getRequestedOn(), DateUtils.DatePatterns.DDMMYYYY_SLASH));
			tempParam.put(TemplateParams.SERVICE_NAME.getValue(), 
					MobeeMapUtils.getVasFormName(trLog.getServiceId(), trLog.getInstId()));
			tempParam.put(TemplateParams.TRANSACTION_REF.getValue(), trLog.getTransactionRefId() == null ? "N/A" : trLog.getTransactionRefId());
			tempParam.put(TemplateParams.CHANNEL.getValue(), MobeeMapUtils.getChannelName(trLog.getChannelId()));
			tempParam.put(TemplateParams.FINAL_STATUS.getValue(), trLog.getFinalStatus() == null ? "N/A" : trLog.getFinalStatus());
			
			
			formatterMapList.add(tempParam);
		}
		
		// Fetched once per call, keyed by the SUCCESS code, service id, language and institution,
		// and shared by all records.
		String template = MobeeMapUtils.getTemplate(StatusCodes.SUCCESS.getCode(), 
				appBean.getGenericServiceBean().getServiceId(), appBean.getLangId(), appBean.getInstId());
		StringBuffer buffer = new StringBuffer();
		for(Map<String, String> record : formatterMapList){
			buffer.append(TemplateUtils.createMessage(template, record)).append("\n");
		}
		return new StringTypeResultSet(buffer.toString());
	}


	@Override
	public void setApplicationBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	@Override
	public void setLog(Logger logger) {
		this.logger = logger;
	}

	@Override
	public void setResponseMessageCreator(ResponseMessage responseMsg) {
		this.responseMsg = responseMsg;
	}



	private void logAfterResponse() {

	}
	
}
