/*
 * Takes account-opening requests from a channel, stores each one as a MobeeOfflineTrLog row, and
 * later works through stored rows in a scheduled pass that opens the accounts through a processor
 * and texts the outcome. processRequest routes an incoming OfflineServiceBean by service id to one
 * of two intake methods or to another handler. Each intake method persists the row, assigns a
 * transaction reference and answers at once. processOffline fetches a batch of stored rows and
 * hands each one to the Kenya, farmer or Rwanda runner. Each runner works on its own single-thread
 * executor, so the loop does not wait. The runners share one pattern: raise the retry count, call
 * the processor, map its status code to a final or retryable state, send SMS through sendAlert
 * where it applies, and merge the row in a finally block.
 */
package com.ixterel.mobee.scheduler;

import com.ixterel.mobee.beans.OfflineApplicationBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.OfflineServiceBean;
import com.ixterel.mobee.common.utils.MobeeStringUtils;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.TemplateParams;
import com.ixterel.mobee.exception.ExecutionException;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.persist.entity.MobeeCustomer;
import com.ixterel.mobee.persist.entity.MobeeOfflineTrLog;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobeeISOUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.ResponseMessage;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jpos.iso.ISOException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * Handler to do Offline Cbs processing and send alert SMS to customer
 * 
 */

public class OfflineServiceProcessHandler {

	private static final Logger _log = LoggerFactory.getLogger(OfflineServiceProcessHandler.class);
		
	/**
	 * The string "9999" is used twice. processRequest compares incoming service ids to it to
	 * choose processExistingAccountRequest, and process parses it to a Long as the service id
	 * passed to the batch query. It is an instance field, so each handler instance holds its own
	 * value.
	 */
	private String KCB_NON_MOBEE_CUSTOMER="9999";
	
	
	
	/**
	 * Entry point for the scheduled pass. Any exception that escapes process is printed here and
	 * does not reach the caller, so one failed run does not stop the next invocation.
	 */
	public void processOffline()
	{
		try
		{
			_log.info("#####  Started Offline Service Task  #####");
			process();
		}catch(Exception e)
		{e.printStackTrace();}
	}

	
	/**
	 * Pulls one batch of stored records and dispatches each of them. The query receives a limit of
	 * 20, a retry count of 3, the parsed service id and the FARMER and MBEKI operation names, and
	 * the query itself decides how to filter on them. Each dispatch only submits a task and
	 * returns, so this method finishes before the records are processed, and each record gets its
	 * own thread.
	 */
	private void process()
	{
		try
		{
			int noOfRecords=20;
			int retryCount=3;
			
			Long serviceId=Long.valueOf(KCB_NON_MOBEE_CUSTOMER);
			
			Collection<MobeeOfflineTrLog> recordsToProcess=AppBeanFactory.getMobeeGenericHome().getOfflineRecordsToProcess(serviceId,noOfRecords,retryCount,OfflineServiceBean.Action.FARMER.name(),OfflineServiceBean.Action.MBEKI.name());
			_log.info("**** // Offline number of records to process // ******* "+recordsToProcess.size());
			// A record with a null instId skips the Rwanda check and is handled as a Kenya record.
			for(MobeeOfflineTrLog offlineTrLog:recordsToProcess)
			{
				// Records of institutions other than Kenya go to the Rwanda processor
				if(offlineTrLog.getInstId()!=null && Constants.KCB_KENYA != offlineTrLog.getInstId().longValue()){
					processRwandaRequest(offlineTrLog);
				}else{
					// Only an operation name of exactly FARMER goes to processFarmerRequest. Any
					// other name, including MBEKI or null, goes to processKenyaRequest, and the
					// constant-first equals keeps a null name from throwing.
					if(OfflineServiceBean.Action.FARMER.name().equals(offlineTrLog.getOperName())){
					processFarmerRequest(offlineTrLog);
					}else{
						processKenyaRequest(offlineTrLog);
					}
				}
			}
		
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
	
	/**
	 * Opens one new account for a stored record on a fresh single-thread executor and returns at
	 * once. The task builds an OfflineApplicationBean from the record and calls
	 * NewAccountProcessor.processRequest. It then sorts the outcome by CBS status code into
	 * terminal (processStatus true) or retryable (processStatus false), texts the customer through
	 * sendAlert, and always merges the record back. Retryable failures become final, with an
	 * alert, only once the stored retry count reaches 3.
	 */
	private void processKenyaRequest(final MobeeOfflineTrLog offlineTrLog){
		
		// A new pool is created for each record. The shutdown at the end lets the queued task run
		// to completion and then frees the thread, without blocking this method.
		ExecutorService execService=Executors.newFixedThreadPool(1);
		execService.execute(new Runnable() {
			
			public void run() {
				
				OfflineApplicationBean offlineAppBean=new OfflineApplicationBean();
				
				// An empty last name stops sendAlert's name concatenation from inserting the text
				// "null". The record itself is changed, so the final merge also writes the empty
				// string back.
				if(offlineTrLog.getReqParam2()==null){
					offlineTrLog.setReqParam2("");
				}
				
				offlineAppBean.setMobeeOfflineTrLog(offlineTrLog);
				offlineAppBean.setMobileNumber(offlineTrLog.getMobileNumber());
				offlineAppBean.setInstId(offlineTrLog.getInstId());
				offlineAppBean.setOperationName(offlineTrLog.getOperName());
				
				
				
				// Institution lookup failures are only printed. Processing then continues with no
				// ISO company code or default currency on the bean.
				try {
					offlineAppBean.setIsoCompanyCode(MobeeMapUtils.getMobeeInstitution(offlineTrLog.getInstId()).getInstCode());
					offlineAppBean.setInstDefaultCurrency(MobeeMapUtils.getInstDefaultISOCurrency(offlineAppBean.getInstId()));
				} catch (MobeeException e1) {
					e1.printStackTrace();
				}
				// The requester type defaults to "2" when the record has none.
				// processNewAccountRequest stores Constants.MbenkiRequestType.CUSTOMER in this
				// column.
				offlineAppBean.setRequestedBy(offlineTrLog.getReqParam6()==null?"2":offlineTrLog.getReqParam6());
				
				
				NewAccountProcessor processor=new NewAccountProcessor();
				processor.setOfflineAppBean(offlineAppBean);
				processor.setLog(LoggerFactory.getLogger(NewAccountProcessor.class));
				
				// Number of earlier attempts stored on the record; null is read as zero.
				Long retry=offlineTrLog.getProcessRetryCount();
				if(null==retry)
					retry=0L;
				try{
							// The count is raised and stored before the processor runs, so an
							// attempt that throws still counts once the finally block merges the
							// record. For example, a record stored with 2 becomes 3 here, and any
							// retryable failure on this attempt is then made final.
							retry=retry+1;
							offlineTrLog.setProcessRetryCount(retry);
							// The returned bean replaces the local one. If this call throws,
							// offlineAppBean still points to the bean built above, and the catch
							// block reads that bean.
							offlineAppBean=processor.processRequest();
							
							 // Success is judged by the Mobee code, while every other branch
							 // compares the CBS status code. A null CBS status code on a
							 // non-success result throws at the first equals and ends up in the
							 // catch block.
							 if(StatusCodes.SUCCESS.getCode().equals(offlineAppBean.getMobeeCode()))
							 {	 
								// If the bean carries no CBS bean or no response, this line
								// throws. The record is then handled by the catch block as a
								// failed attempt, even though the processor reported success.
								offlineTrLog.setCbsResponseDump(offlineAppBean.getCbBean().getResponse().toString());
								offlineTrLog.setProcessStatus(true);
								offlineTrLog.setAccountNumber(offlineAppBean.getAccountNumber());	
								offlineTrLog.setCbsStatusCode(offlineAppBean.getCbsStatusCode());
								offlineTrLog.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
								offlineTrLog.setFinalStatus(offlineAppBean.getMobeeCode());
								
								// This text is used only when no template is configured for
								// NEW_APPL_SUCCESS_ALERT. sendAlert supplies the applicant name
								// and account number as template parameters.
								String defaultMsg="Dear ${newAppCustName}, your MOBI+ account no. is ${newAppAccountNumber}. To activate the account, kindly deposit money via Sample Bank Mtaani or MPesa Pay Bill 100100. Queries: call 0700000001, 0700000002.";
								boolean alertSent = sendAlert(offlineTrLog,offlineAppBean,defaultMsg,Constants.TemplateCodes.NEW_APPL_SUCCESS_ALERT.getTplCode());
								// smsStatus is only ever set to true here. A failed send leaves
								// whatever value the record already had.
								if(alertSent){
									offlineTrLog.setSmsStatus(alertSent);
								} 
								
							 }else if(offlineAppBean.getCbsStatusCode().equals(StatusCodes.MOBI_PLUS_GENERAL_FAILURE.getCode())){
								 // General failure is retryable. The record stays unprocessed
								 // until the third attempt; then it is closed as UNSUCCESSFUL and
								 // the customer is told to try later.
								 offlineTrLog.setProcessStatus(false);
								 offlineTrLog.setCbsStatusCode(offlineAppBean.getCbsStatusCode());
								 String msg="Dear ${newAppCustName}, your MOBI+ account Registration is Failed. Please try again later.";
								 
									 // For example, at counts 1 and 2 nothing is sent and
									 // processStatus stays false. At 3 or more the alert goes out
									 // and processStatus turns true.
									 if(retry>=3){
										 offlineTrLog.setProcessStatus(true);
										 boolean alertSent = sendAlert(offlineTrLog,offlineAppBean,msg,Constants.TemplateCodes.MOBI_PLUS_GENERAL_FAILURE_ALERT.getTplCode());
										 offlineTrLog.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.UNSUCCESSFUL));
										 offlineTrLog.setFinalStatus(StatusCodes.UNSUCCESSFUL.getCode());
										 if(alertSent){
												offlineTrLog.setSmsStatus(alertSent);
											} 
									 }
							 }else if(offlineAppBean.getCbsStatusCode().equals(StatusCodes.MOBI_PLUS_VALIDATION_FAILURE.getCode())){
								 // Validation failure is terminal on the first attempt. The record
								 // is closed and the customer is asked to correct the details.
								 offlineTrLog.setProcessStatus(true);
								 offlineTrLog.setCbsStatusCode(offlineAppBean.getCbsStatusCode());
								 String msg="Dear ${newAppCustName}, your MOBI+ account Registration is Failed. Please provide correct details and try again.";
								 boolean alertSent = sendAlert(offlineTrLog,offlineAppBean,msg,Constants.TemplateCodes.MOBI_PLUS_VALIDATION_FAILURE_ALERT.getTplCode());
								 if(alertSent){
										offlineTrLog.setSmsStatus(alertSent);
									} 
								 offlineTrLog.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.UNSUCCESSFUL));
								 offlineTrLog.setFinalStatus(StatusCodes.UNSUCCESSFUL.getCode());
							 }else if(offlineAppBean.getCbsStatusCode().equals(StatusCodes.MOBI_PLUS_ACCOUNT_EXISTS.getCode())){
							 		// An existing account is terminal at once. The final status is
							 		// UNSUCCESSFUL and the SMS points the customer to a branch.
							 		offlineTrLog.setProcessStatus(true);
							 		offlineTrLog.setCbsStatusCode(offlineAppBean.getCbsStatusCode());
							 		String msg="Dear ${newAppCustName}, your MOBI+ account already exist. Please contact your nearest branch to get Sample Bank Mobi credentials.";
							 		boolean alertSent = sendAlert(offlineTrLog,offlineAppBean,msg,Constants.TemplateCodes.MOBI_PLUS_ACCOUNT_EXISTS_ALERT.getTplCode());
							 		if(alertSent){
										offlineTrLog.setSmsStatus(alertSent);
									} 
							 		offlineTrLog.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.UNSUCCESSFUL));
							 		offlineTrLog.setFinalStatus(StatusCodes.UNSUCCESSFUL.getCode());
							 }else if(offlineAppBean.getCbsStatusCode().equals(StatusCodes.MOBI_PLUS_MOBI_REGISTRATION_FAILURE.getCode())){
								 // Registration failure still carries an account number, which is
								 // stored and put into the alert. The default text is the same as
								 // the success text, but the final status is UNSUCCESSFUL.
								 offlineTrLog.setProcessStatus(true);
								 offlineTrLog.setCbsStatusCode(offlineAppBean.getCbsStatusCode());
							 	offlineTrLog.setAccountNumber(offlineAppBean.getAccountNumber());
							 	String msg="Dear ${newAppCustName}, your MOBI+ account no. is ${newAppAccountNumber}. To activate the account, kindly deposit money via Sample Bank Mtaani or MPesa Pay Bill 100100. Queries: call 0700000001, 0700000002.";
							 	boolean alertSent = sendAlert(offlineTrLog,offlineAppBean,msg,Constants.TemplateCodes.MOBI_PLUS_MOBI_REGISTRATION_FAILURE_ALERT.getTplCode());
							 	if(alertSent){
									offlineTrLog.setSmsStatus(alertSent);
								}
							 	offlineTrLog.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.UNSUCCESSFUL));
							 	offlineTrLog.setFinalStatus(StatusCodes.UNSUCCESSFUL.getCode());
							 }
							 else if(offlineAppBean.getCbsStatusCode().equals(StatusCodes.MOBI_PLUS_NON_MOBI_PLUS_ACCOUNT_EXIST.getCode())){
								 // Terminal at once when the processor reports that the customer
								 // holds a different kind of account. The SMS points them to a
								 // branch.
								 offlineTrLog.setProcessStatus(true);
								 offlineTrLog.setCbsStatusCode(offlineAppBean.getCbsStatusCode());
								 String msg="Dear ${newAppCustName}, it seems you already have an account with Sample Bank. Please contact your nearest branch to register with Sample Bank Mobi.";
								 boolean alertSent = sendAlert(offlineTrLog,offlineAppBean,msg,Constants.TemplateCodes.MOBI_PLUS_NON_MOBI_PLUS_ACCOUNT_EXIST_ALERT.getTplCode()); 
								 if(alertSent){
									offlineTrLog.setSmsStatus(alertSent);
								}
								 offlineTrLog.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.UNSUCCESSFUL));
								 offlineTrLog.setFinalStatus(StatusCodes.UNSUCCESSFUL.getCode());
							 }
							 else if(offlineAppBean.getCbsStatusCode().equals(StatusCodes.MOBI_PLUS_IPRS_FAILURE.getCode())){
								 // IPRS failure is retried. From the third attempt the final
								 // status and alert are set, but processStatus stays false, unlike
								 // the general-failure branch, which sets it true at that point.
								 offlineTrLog.setProcessStatus(false);
								 offlineTrLog.setCbsStatusCode(offlineAppBean.getCbsStatusCode());
								 String msg="Dear ${newAppCustName}, your MOBI+ account Registration is Failed. Please try again later.";
								 if(retry>=3){
									 offlineTrLog.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.UNSUCCESSFUL));
									 offlineTrLog.setFinalStatus(StatusCodes.UNSUCCESSFUL.getCode());
									 offlineTrLog.setProcessStatus(false);
									 boolean alertSent = sendAlert(offlineTrLog,offlineAppBean,msg,Constants.TemplateCodes.MOBI_PLUS_IPRS_FAILURE_ALERT.getTplCode());
									 if(alertSent){
										offlineTrLog.setSmsStatus(alertSent);
									}
								 }
							 }
							 else if(offlineAppBean.getCbsStatusCode().equals(StatusCodes.MOBI_PLUS_TOTAL_FAILURE.getCode())){
								 // Total failure is retried until the third attempt and then
								 // closed as UNSUCCESSFUL with the TOTAL_FAILURE template.
								 // processStatus stays false throughout.
								 offlineTrLog.setProcessStatus(false);
								 offlineTrLog.setCbsStatusCode(offlineAppBean.getCbsStatusCode());
								 String msg="Dear ${newAppCustName}, your MOBI+ account Registration is Failed. Please try again later.";
								 if(retry>=3){
									 offlineTrLog.setProcessStatus(false);
									 boolean alertSent = sendAlert(offlineTrLog,offlineAppBean,msg,Constants.TemplateCodes.MOBI_PLUS_TOTAL_FAILURE_ALERT.getTplCode());
									 if(alertSent){
										offlineTrLog.setSmsStatus(alertSent);
									}
									 offlineTrLog.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.UNSUCCESSFUL));
									 offlineTrLog.setFinalStatus(StatusCodes.UNSUCCESSFUL.getCode());
								 }
							 }
							 else{
								 // Any status code not matched above is handled like total failure
								 // and reuses its template.
								 offlineTrLog.setProcessStatus(false);
								 offlineTrLog.setCbsStatusCode(offlineAppBean.getCbsStatusCode());
								 String msg="Dear ${newAppCustName}, your MOBI+ account Registration is Failed. Please try again later.";
								 if(retry>=3){
									 offlineTrLog.setProcessStatus(false);
									 boolean alertSent = sendAlert(offlineTrLog,offlineAppBean,msg,Constants.TemplateCodes.MOBI_PLUS_TOTAL_FAILURE_ALERT.getTplCode());
									 if(alertSent){
											offlineTrLog.setSmsStatus(alertSent);
										}
									 offlineTrLog.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.UNSUCCESSFUL));
									 offlineTrLog.setFinalStatus(StatusCodes.UNSUCCESSFUL.getCode());
								 }
							 }
							 
							 
					} catch (Exception te) {
						// Reached when the processor or any branch above throws. The retry count,
						// already raised, decides whether this attempt is final. At 3 or more the
						// CBS timeout template is sent and the record is marked UNSUCCESSFUL;
						// below 3 the record is only marked unprocessed.
						te.printStackTrace();
						offlineTrLog.setProcessStatus(false);
						offlineTrLog.setCbsStatusCode(offlineAppBean.getCbsStatusCode());
						String msg="Dear ${newAppCustName}, your MOBI+ account Registration is Failed. Please try again later.";
						 if(retry>=3){ 
							 boolean alertSent = sendAlert(offlineTrLog,offlineAppBean,msg,Constants.TemplateCodes.MOBI_PLUS_CBS_TIMOUT_ALERT.getTplCode());
								 if(alertSent){
										offlineTrLog.setSmsStatus(alertSent);
									}
								 offlineTrLog.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.UNSUCCESSFUL));
								 offlineTrLog.setFinalStatus(StatusCodes.UNSUCCESSFUL.getCode());
						 }
					}finally{
						// Runs on every path, so the retry count, statuses and SMS flag set above
						// are always persisted. An exception from merge itself ends the task with
						// no further handling.
						AppBeanFactory.getMobeeOfflineTrLogHome().merge(offlineTrLog);
					}
			
			}
		});
	
		execService.shutdown();
	}
	
	/**
	 * Texts the person whose number is in custMobileno about the applicant's outcome. The customer
	 * row for that number and institution supplies the recipient's language and first name. The
	 * staff template depends on the record's CBS status code: one for SUCCESS, one for
	 * MOBI_PLUS_MOBI_REGISTRATION_FAILURE, and a general failed template for anything else. Any
	 * failure in the lookup, template selection or send is printed and kept inside this method.
	 */
	private void sendAlertToIntroducer(MobeeOfflineTrLog offlineTrLog,String templateCode){
		
		try{
			String template=null;
			MobeeCustomer customer=AppBeanFactory.getMobeeCustomerGenericHome().getMobeeCustomerAndLanguageByMobileInstId(offlineTrLog.getCustMobileno(), offlineTrLog.getInstId());
			Long languageId=customer.getMobeeLanguage().getId();
			
			ResponseMessage messageOb=MobeeMapUtils.getResponseMessage(offlineTrLog.getInstId());
		
			if(offlineTrLog.getCbsStatusCode().equals(StatusCodes.SUCCESS.getCode())){
				
				template=messageOb.getTemplate(StatusCodes.MBENKI_SUCCESS_ALERT_STAFF.getCode(),offlineTrLog.getServiceId(),languageId,offlineTrLog.getInstId());
				
			}else if(offlineTrLog.getCbsStatusCode().equals(StatusCodes.MOBI_PLUS_MOBI_REGISTRATION_FAILURE.getCode())){
				
				template=messageOb.getTemplate(StatusCodes.MBENKI_MOBI_REG_FAILED_ALERT_STAFF.getCode(),offlineTrLog.getServiceId(),languageId,offlineTrLog.getInstId());
			}
			else{
				
				template=messageOb.getTemplate(StatusCodes.MBENKI_FAILED_ALERT_STAFF.getCode(),offlineTrLog.getServiceId(),languageId,offlineTrLog.getInstId());
			}
			
			Map<String,String> tempParam = new HashMap<String,String>();		
			// CUST_NAME is the recipient's own first name. TO_CUSTOMER_NAME and TO_ACT_NUMBER
			// describe the applicant: the first name from reqParam1 and the applicant's mobile
			// number.
			tempParam.put(TemplateParams.CUST_NAME.getValue(),customer.getFirstName());
			tempParam.put(TemplateParams.TO_CUSTOMER_NAME.getValue(),offlineTrLog.getReqParam1());
			tempParam.put(TemplateParams.TO_ACT_NUMBER.getValue(), offlineTrLog.getMobileNumber());
			tempParam.put(TemplateParams.CUST_TRANSACTION_REF.getValue(), offlineTrLog.getTransactionRefId());
			
			String mBenkiAlertMessage=TemplateUtils.createMessage(template,tempParam);
			
			
			// Sent to custMobileno, not to the applicant's number, in the recipient's stored
			// language.
			AppBeanFactory.getSmsHandler().sendMessage(offlineTrLog.getCustMobileno(), mBenkiAlertMessage, offlineTrLog.getTransactionRefId(), Constants.VasAlert.MOBI_PLUS.getValue(), languageId, offlineTrLog.getInstId());
			
			
		}catch(Exception e)
		{
			e.printStackTrace();
		}	
	
	}
	
	/**
	 * Sends the applicant an SMS and reports whether the send call returned without throwing. The
	 * text comes from the institution's template for templateCode, or from defaultMessage when the
	 * lookup fails or gives an empty result, with the applicant name and account number filled in.
	 * When reqParam5 holds true, sendAlertToIntroducer runs first; its failures stay inside it and
	 * never change this result.
	 */
	private boolean sendAlert(MobeeOfflineTrLog offlineTrLog,OfflineApplicationBean offlineAppBean,String defaultMessage,String templateCode)
	{
		try
		{
			// Boolean.valueOf is true only for "true" in any letter case. processNewAccountRequest
			// stores "FALSE", so requests taken in there skip this step.
			if(offlineTrLog.getReqParam5()!=null && Boolean.valueOf(offlineTrLog.getReqParam5())){
				sendAlertToIntroducer(offlineTrLog,templateCode);
			}
			
			String template=null;
			// The language id is fixed at 1 for the applicant message. sendAlertToIntroducer uses
			// the customer's stored language instead.
			Long languageId=1L;
			
			try
			{
				// A lookup failure is printed and treated like a missing template.
				template=MobeeCoreUtils.getTemplateMsgByTplCode(offlineTrLog.getInstId(), templateCode);
			}catch(Exception e)
			{	e.printStackTrace();
				
			}
			if(MobeeStringUtils.isEmpty(template))
				template=defaultMessage;
			
			Map<String,String> tempParam=new HashMap<String, String>();
			// For example, reqParam1 "FIRST" and reqParam2 "LAST" give "FIRST LAST", while an
			// empty reqParam2 gives "FIRST " with a trailing space. The runners replace a null
			// reqParam2 with "" before calling this.
			tempParam.put(TemplateParams.NEW_APP_CUST_NAME.getValue(), offlineTrLog.getReqParam1()+" "+offlineTrLog.getReqParam2());
			// On failure paths the bean may carry no account number. Among the default texts, only
			// the success and registration-failure texts contain the account-number placeholder,
			// and both of those branches store the number first.
			tempParam.put(TemplateParams.NEW_APP_ACCOUNT_NUMBER.getValue(), offlineAppBean.getAccountNumber());
			
			String alertMessage=TemplateUtils.createMessage(template,tempParam);
			_log.info("Sending NEW ACCOUNT alert message as SMS -- "+alertMessage);
			
			// Sent to the bean's mobile number, which the runners copied from the record.
			AppBeanFactory.getSmsHandler().sendMessage(offlineAppBean.getMobileNumber(), alertMessage, offlineTrLog.getTransactionRefId(), Constants.VasAlert.MOBI_PLUS.getValue(), languageId, offlineTrLog.getInstId());
			// true only means sendMessage returned. Any exception from building the template or
			// sending gives false.
			return true;
		}catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}
	
	
	/**
	 * To process offline Request
	 */
	public OfflineServiceBean processRequest(OfflineServiceBean offlineServiceBean)
	{
		// A missing service id is rejected with FAILED before any routing or persistence.
		if (offlineServiceBean.getServiceId()==null)
		{
			offlineServiceBean.setStatusCode(AbstractIOBean.StatusCode.FAILED);
			offlineServiceBean.setStatusDesc(" Error in processing Request. Invalid Service Details ");
			return offlineServiceBean;
		}
		// Routing uses exact string matches. The field's "9999" selects the existing-account
		// intake, and every id other than that and "6666" falls through to
		// processNewAccountRequest.
		if (KCB_NON_MOBEE_CUSTOMER.equals(offlineServiceBean.getServiceId()))
			return processExistingAccountRequest(offlineServiceBean);
		// Service 6666 is delegated to the PC handler
		if ("6666".equals(offlineServiceBean.getServiceId())){
			PCOfflineServiceProcessHandler handler=new PCOfflineServiceProcessHandler();
			return handler.processRequest(offlineServiceBean);
		   }
		// A non-numeric service id that reaches here throws NumberFormatException from
		// Long.valueOf inside processNewAccountRequest, which catches only ExecutionException.
		return processNewAccountRequest(offlineServiceBean);
	}
	
	/**
	 * Same flow as processKenyaRequest, but it calls NewAccountProcessor.processFarmerRequest and
	 * uses the farmer templates. Success stores no account number and sends no SMS. Validation
	 * failure and an existing account are terminal at once. Every other status, including general
	 * failure, is retried until the third attempt and then closed as UNSUCCESSFUL with the farmer
	 * total-failure alert.
	 */
	private void processFarmerRequest(final MobeeOfflineTrLog offlineTrLog){
		
		ExecutorService execService=Executors.newFixedThreadPool(1);
		execService.execute(new Runnable() {
			
			public void run() {
				
				OfflineApplicationBean offlineAppBean=new OfflineApplicationBean();
				
				// As in the Kenya runner, this keeps the text "null" out of the name that
				// sendAlert builds.
				if(offlineTrLog.getReqParam2()==null){
					offlineTrLog.setReqParam2("");
				}
				
				offlineAppBean.setMobeeOfflineTrLog(offlineTrLog);
				offlineAppBean.setMobileNumber(offlineTrLog.getMobileNumber());
				offlineAppBean.setInstId(offlineTrLog.getInstId());
				offlineAppBean.setOperationName(offlineTrLog.getOperName());
				
				
				
				try {
					offlineAppBean.setIsoCompanyCode(MobeeMapUtils.getMobeeInstitution(offlineTrLog.getInstId()).getInstCode());
					offlineAppBean.setInstDefaultCurrency(MobeeMapUtils.getInstDefaultISOCurrency(offlineAppBean.getInstId()));
				} catch (MobeeException e1) {
					e1.printStackTrace();
				}
				offlineAppBean.setRequestedBy(offlineTrLog.getReqParam6()==null?"2":offlineTrLog.getReqParam6());
				
				
				NewAccountProcessor processor=new NewAccountProcessor();
				processor.setOfflineAppBean(offlineAppBean);
				processor.setLog(LoggerFactory.getLogger(NewAccountProcessor.class));
				
				Long retry=offlineTrLog.getProcessRetryCount();
				if(null==retry)
					retry=0L;
				try{
							// Raised before the call so that an attempt which throws still counts.
							// At 3, the retryable branches and the catch block become final.
							retry=retry+1;
							offlineTrLog.setProcessRetryCount(retry);
							offlineAppBean=processor.processFarmerRequest();
							
							 // A null CBS status code on a non-success result throws at the next
							 // equals and is handled by the catch block.
							 if(StatusCodes.SUCCESS.getCode().equals(offlineAppBean.getMobeeCode()))
							 {	 
								offlineTrLog.setCbsResponseDump(offlineAppBean.getCbBean().getResponse().toString());
								offlineTrLog.setProcessStatus(true);
								offlineTrLog.setCbsStatusCode(offlineAppBean.getCbsStatusCode());
								offlineTrLog.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
								offlineTrLog.setFinalStatus(offlineAppBean.getMobeeCode());
						     }else if(offlineAppBean.getCbsStatusCode().equals(StatusCodes.MOBI_PLUS_VALIDATION_FAILURE.getCode())){
								 offlineTrLog.setProcessStatus(true);
								 offlineTrLog.setCbsStatusCode(offlineAppBean.getCbsStatusCode());
								 String msg="Dear Customer,Please provide correct details and try again.";
								 boolean alertSent = sendAlert(offlineTrLog,offlineAppBean,msg,Constants.TemplateCodes.FARMER_ACCOUNT_VALIDATION_FAILURE_ALERT.getTplCode());
								 if(alertSent){
										offlineTrLog.setSmsStatus(alertSent);
									} 
								 offlineTrLog.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.UNSUCCESSFUL));
								 offlineTrLog.setFinalStatus(StatusCodes.UNSUCCESSFUL.getCode());
							 }else if(offlineAppBean.getCbsStatusCode().equals(StatusCodes.MOBI_PLUS_ACCOUNT_EXISTS.getCode())){
							 		offlineTrLog.setProcessStatus(true);
							 		offlineTrLog.setCbsStatusCode(offlineAppBean.getCbsStatusCode());
							 		String msg="Dear Customer, Your Farmer account already exist. Please contact your nearest branch to get Sample Bank Mobi credentials.";
							 		boolean alertSent = sendAlert(offlineTrLog,offlineAppBean,msg,Constants.TemplateCodes.MOBI_FARMER_ACCOUNT_EXISTS_ALERT.getTplCode());
							 		if(alertSent){
										offlineTrLog.setSmsStatus(alertSent);
									} 
							 		offlineTrLog.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.UNSUCCESSFUL));
							 		offlineTrLog.setFinalStatus(StatusCodes.UNSUCCESSFUL.getCode());
							 }
							 else if(offlineAppBean.getCbsStatusCode().equals(StatusCodes.MOBI_PLUS_TOTAL_FAILURE.getCode())){
								 offlineTrLog.setProcessStatus(false);
								 offlineTrLog.setCbsStatusCode(offlineAppBean.getCbsStatusCode());
								 String msg="Dear Customer, your Farmer account Registration is Failed. Please try again later.";
								 if(retry>=3){
									 offlineTrLog.setProcessStatus(false);
									 boolean alertSent = sendAlert(offlineTrLog,offlineAppBean,msg,Constants.TemplateCodes.MOBI_FARMER_TOTAL_FAILURE_ALERT.getTplCode());
									 if(alertSent){
										offlineTrLog.setSmsStatus(alertSent);
									}
									 offlineTrLog.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.UNSUCCESSFUL));
									 offlineTrLog.setFinalStatus(StatusCodes.UNSUCCESSFUL.getCode());
								 }
							 }
							 else{
								 // Unmatched codes, including general failure, share the
								 // total-failure template here.
								 offlineTrLog.setProcessStatus(false);
								 offlineTrLog.setCbsStatusCode(offlineAppBean.getCbsStatusCode());
								 String msg="Dear Customer, your farmer account Registration is Failed. Please try again later.";
								 if(retry>=3){
									 offlineTrLog.setProcessStatus(false);
									 boolean alertSent = sendAlert(offlineTrLog,offlineAppBean,msg,Constants.TemplateCodes.MOBI_FARMER_TOTAL_FAILURE_ALERT.getTplCode());
									 if(alertSent){
											offlineTrLog.setSmsStatus(alertSent);
										}
									 offlineTrLog.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.UNSUCCESSFUL));
									 offlineTrLog.setFinalStatus(StatusCodes.UNSUCCESSFUL.getCode());
								 }
							 }
							 
							 
					} catch (Exception te) {
						// From the third attempt, a thrown failure sends the farmer CBS timeout
						// template and closes the record. Earlier attempts only mark the record
						// unprocessed.
						te.printStackTrace();
						offlineTrLog.setProcessStatus(false);
						offlineTrLog.setCbsStatusCode(offlineAppBean.getCbsStatusCode());
						String msg="Dear Customer, your Farmer account Registration is Failed. Please try again later.";
						 if(retry>=3){ 
							 boolean alertSent = sendAlert(offlineTrLog,offlineAppBean,msg,Constants.TemplateCodes.MOBI_FARMER_CBS_TIMOUT_ALERT.getTplCode());
								 if(alertSent){
										offlineTrLog.setSmsStatus(alertSent);
									}
								 offlineTrLog.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.UNSUCCESSFUL));
								 offlineTrLog.setFinalStatus(StatusCodes.UNSUCCESSFUL.getCode());
						 }
					}finally{
						// Persists the record on every path, including the raised retry count.
						AppBeanFactory.getMobeeOfflineTrLogHome().merge(offlineTrLog);
					}
			
			}
		});
	
		execService.shutdown();
	}
	
	
	
	
	
	/**
	 * Intake for a new-account request. It checks the four applicant fields, stores a log row
	 * carrying them, assigns a transaction reference and answers with a success message. No
	 * account is opened here. The reqParam columns written here are the ones the runners read:
	 * reqParam1 and reqParam2 for the name, reqParam5 for the introducer flag, reqParam6 for the
	 * requester type. SUCCESS on the returned bean means the request was accepted and stored.
	 */
	private OfflineServiceBean processNewAccountRequest(OfflineServiceBean offlineServiceBean)
	{
		try
		{ 
			MobeeOfflineTrLog offlineTrLog=new MobeeOfflineTrLog();
			String gatewayId = offlineServiceBean.getGatewayId();
			Map<String,Object> paramMap = offlineServiceBean.getParamMap();
			String mobileNumber = offlineServiceBean.getMobileNumber();	
    		// Each value is cast to String, so a non-String entry throws ClassCastException, which
    		// the ExecutionException handler does not catch.
    		String nationalId = (String) paramMap.get("nationalId");
    		String firstName = (String) paramMap.get("firstName");
    		String lastName = (String) paramMap.get("lastName");
    		String dob = (String) paramMap.get("dob");
    		
    		offlineTrLog.setChannelId(offlineServiceBean.getChannelId());
    		offlineTrLog.setServiceId(Long.valueOf(offlineServiceBean.getServiceId()));
    		offlineTrLog.setMobileNumber(mobileNumber);
    		offlineTrLog.setRequestedOn(AppConfigDbUtils.getCurrentDate());
    		
    		// The check runs after the record fields are filled but before persist, so a rejected
    		// request leaves no stored row.
    		if(MobeeStringUtils.isEmpty(nationalId) || MobeeStringUtils.isEmpty(firstName) || MobeeStringUtils.isEmpty(lastName) || MobeeStringUtils.isEmpty(dob))
    		{
    			offlineServiceBean.setStatusCode(AbstractIOBean.StatusCode.FAILED);
    			offlineServiceBean.setStatusDesc(" Error in processing Request. Invalid Details ");
    			return offlineServiceBean;
    		}
    		
    		// Persisting first lets the generated id seed the STAN and the customer reference id
    		// below.
    		AppBeanFactory.getMobeeOfflineTrLogHome().persist(offlineTrLog);//Persisting to get ID
    		
    		String custTrId=null;
			try {
				// If either ISO step throws ISOException, custTrId stays null and the fallback
				// below uses the current time in milliseconds as the reference.
				String channelRefId=MobeeISOUtils.getFinacleStanNo(offlineTrLog.getId());
				custTrId=MobeeISOUtils.getCustomerReferenceId(channelRefId);
			} catch (ISOException e1) {
				e1.printStackTrace();
			}
			
			if(custTrId==null){
				custTrId=String.valueOf(System.currentTimeMillis());
			}
    		
			offlineTrLog.setTransactionRefId(custTrId);
			// The institution is looked up from the gateway id. new Long throws
			// NumberFormatException for a null or non-numeric gateway id, and by then the row is
			// already persisted.
			offlineTrLog.setInstId(MobeeMapUtils.getMobeeInstIdByGatewayId(new Long(offlineServiceBean.getGatewayId())));
    		offlineTrLog.setRequestedHostDetail(gatewayId);
    		offlineTrLog.setReqParam1(firstName);
    		offlineTrLog.setReqParam2(lastName);
    		offlineTrLog.setReqParam3(nationalId);
    		offlineTrLog.setReqParam4(dob);
    		// Stored as "FALSE", so sendAlert never texts an introducer for requests taken in
    		// here.
    		offlineTrLog.setReqParam5("FALSE");
    		// The runners copy this value into the bean as the requester type.
    		offlineTrLog.setReqParam6(Constants.MbenkiRequestType.CUSTOMER.getType());
    		// Starts at zero; each runner attempt adds one before calling the processor.
    		offlineTrLog.setProcessRetryCount(0L);
    		
    		Date respondedOn=AppConfigDbUtils.getCurrentDate();
    		offlineTrLog.setResponseOn(respondedOn);
    		offlineServiceBean.setRespondedTime(respondedOn);
    		offlineServiceBean.setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
    		
    		String successMessage;
    		try {
				// A configured USSD_NEW_APPL_SUCCESS template is used first; a MobeeException
				// falls back to the fixed text.
				successMessage=MobeeCoreUtils.getTemplateMsgByTplCode(offlineTrLog.getInstId(), Constants.TemplateCodes.USSD_NEW_APPL_SUCCESS.getTplCode());
			} catch (MobeeException e) {
				e.printStackTrace();
				successMessage="Thank you for opening a Sample Bank MOBI+ account and registering for Sample Bank Mobi. You will receive your account number and your secret Mobile Banking PIN shortly.";
			}
    		offlineTrLog.setResponseMsg(successMessage);
    		
    		// Second write, which updates the persisted row with the reference id, applicant data
    		// and response message.
    		AppBeanFactory.getMobeeOfflineTrLogHome().merge(offlineTrLog);
    		offlineServiceBean.setStatusDesc(successMessage);
		}catch(ExecutionException e)
		{
			// Only ExecutionException is turned into a FAILED response, and the row may already be
			// persisted by then.
			e.printStackTrace();
			offlineServiceBean.setStatusCode(AbstractIOBean.StatusCode.FAILED);
    		offlineServiceBean.setStatusDesc("There was an Error processing your Request. Please try again later.");	
		}
		return offlineServiceBean;
		
	}
	
/**
 * Runs one stored record through NewAccountRwandaProcessor on its own single-thread executor.
 * Retry counting and the final merge work as in the Kenya runner, but no SMS is sent. Validation
 * failure, an existing account, registration failure and a non-Mobi account close at once. IPRS
 * failure, total failure, unmatched codes and thrown exceptions become UNSUCCESSFUL from the third
 * attempt.
 */
private void processRwandaRequest(final MobeeOfflineTrLog offlineTrLog){
		
		ExecutorService execService=Executors.newFixedThreadPool(1);
		execService.execute(new Runnable() {
			
			public void run() {
				
				OfflineApplicationBean offlineAppBean=new OfflineApplicationBean();
				
				if(offlineTrLog.getReqParam2()==null){
					offlineTrLog.setReqParam2("");
				}
				
				offlineAppBean.setMobeeOfflineTrLog(offlineTrLog);
				offlineAppBean.setMobileNumber(offlineTrLog.getMobileNumber());
				offlineAppBean.setInstId(offlineTrLog.getInstId());
				offlineAppBean.setOperationName(offlineTrLog.getOperName());
				
				try {
					offlineAppBean.setIsoCompanyCode(MobeeMapUtils.getMobeeInstitution(offlineTrLog.getInstId()).getInstCode());
					offlineAppBean.setInstDefaultCurrency(MobeeMapUtils.getInstDefaultISOCurrency(offlineAppBean.getInstId()));
				} catch (MobeeException e1) {
					e1.printStackTrace();
				}
				// Only this runner passes the stored transaction reference to the processor.
				offlineAppBean.setTransactionRefId(offlineTrLog.getTransactionRefId());
				offlineAppBean.setRequestedBy(offlineTrLog.getReqParam6()==null?"2":offlineTrLog.getReqParam6());
				
				
				
				NewAccountRwandaProcessor processor=new NewAccountRwandaProcessor();
				processor.setOfflineAppBean(offlineAppBean);
				processor.setLog(LoggerFactory.getLogger(NewAccountProcessor.class));
				
				Long retry=offlineTrLog.getProcessRetryCount();
				if(null==retry)
					retry=0L;
				try{
							// Raised and stored before the call, so the finally merge records the
							// attempt even when the processor throws.
							retry=retry+1;
							offlineTrLog.setProcessRetryCount(retry);
							offlineAppBean=processor.processRequest();
							
							 if(StatusCodes.SUCCESS.getCode().equals(offlineAppBean.getMobeeCode()))
							 {	 
								offlineTrLog.setCbsResponseDump(offlineAppBean.getCbBean().getResponse().toString());
								offlineTrLog.setProcessStatus(true);
								offlineTrLog.setAccountNumber(offlineAppBean.getAccountNumber());	
								offlineTrLog.setCbsStatusCode(offlineAppBean.getCbsStatusCode());
								offlineTrLog.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
								offlineTrLog.setFinalStatus(offlineAppBean.getMobeeCode());
								
							 }else if(offlineAppBean.getCbsStatusCode().equals(StatusCodes.MOBI_PLUS_GENERAL_FAILURE.getCode())){
								 // General failure has no attempt limit here. processStatus stays
								 // false and no final status is written at any count.
								 offlineTrLog.setProcessStatus(false);
								 offlineTrLog.setCbsStatusCode(offlineAppBean.getCbsStatusCode());
							 }else if(offlineAppBean.getCbsStatusCode().equals(StatusCodes.MOBI_PLUS_VALIDATION_FAILURE.getCode())){
								 offlineTrLog.setProcessStatus(true);
								 offlineTrLog.setCbsStatusCode(offlineAppBean.getCbsStatusCode());
								 offlineTrLog.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.UNSUCCESSFUL));
								 offlineTrLog.setFinalStatus(StatusCodes.UNSUCCESSFUL.getCode());
							 }else if(offlineAppBean.getCbsStatusCode().equals(StatusCodes.MOBI_PLUS_ACCOUNT_EXISTS.getCode())){
							 		offlineTrLog.setProcessStatus(true);
							 		offlineTrLog.setCbsStatusCode(offlineAppBean.getCbsStatusCode());
							 		offlineTrLog.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.UNSUCCESSFUL));
							 		offlineTrLog.setFinalStatus(StatusCodes.UNSUCCESSFUL.getCode());
							 }else if(offlineAppBean.getCbsStatusCode().equals(StatusCodes.MOBI_PLUS_MOBI_REGISTRATION_FAILURE.getCode())){
								 offlineTrLog.setProcessStatus(true);
								 offlineTrLog.setCbsStatusCode(offlineAppBean.getCbsStatusCode());
							 	// Registration failure still stores the account number the
							 	// processor returned.
							 	offlineTrLog.setAccountNumber(offlineAppBean.getAccountNumber());
							 	offlineTrLog.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.UNSUCCESSFUL));
							 	offlineTrLog.setFinalStatus(StatusCodes.UNSUCCESSFUL.getCode());
							 }
							 else if(offlineAppBean.getCbsStatusCode().equals(StatusCodes.MOBI_PLUS_NON_MOBI_PLUS_ACCOUNT_EXIST.getCode())){
								 offlineTrLog.setProcessStatus(true);
								 offlineTrLog.setCbsStatusCode(offlineAppBean.getCbsStatusCode());
								 offlineTrLog.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.UNSUCCESSFUL));
								 offlineTrLog.setFinalStatus(StatusCodes.UNSUCCESSFUL.getCode());
							 }
							 else if(offlineAppBean.getCbsStatusCode().equals(StatusCodes.MOBI_PLUS_IPRS_FAILURE.getCode())){
								 offlineTrLog.setProcessStatus(false);
								 offlineTrLog.setCbsStatusCode(offlineAppBean.getCbsStatusCode());
								 if(retry>=3){
									 offlineTrLog.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.UNSUCCESSFUL));
									 offlineTrLog.setFinalStatus(StatusCodes.UNSUCCESSFUL.getCode());
									 offlineTrLog.setProcessStatus(false);
								 }
							 }
							 else if(offlineAppBean.getCbsStatusCode().equals(StatusCodes.MOBI_PLUS_TOTAL_FAILURE.getCode())){
								 offlineTrLog.setProcessStatus(false);
								 offlineTrLog.setCbsStatusCode(offlineAppBean.getCbsStatusCode());
								 if(retry>=3){
									 offlineTrLog.setProcessStatus(false);
									 offlineTrLog.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.UNSUCCESSFUL));
									 offlineTrLog.setFinalStatus(StatusCodes.UNSUCCESSFUL.getCode());
								 }
							 }
							 else{
								 offlineTrLog.setProcessStatus(false);
								 offlineTrLog.setCbsStatusCode(offlineAppBean.getCbsStatusCode());
								 if(retry>=3){
									 offlineTrLog.setProcessStatus(false);
									 offlineTrLog.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.UNSUCCESSFUL));
									 offlineTrLog.setFinalStatus(StatusCodes.UNSUCCESSFUL.getCode());
								 }
							 }
							 
							 
					} catch (Exception te) {
						te.printStackTrace();
						offlineTrLog.setProcessStatus(false);
						offlineTrLog.setCbsStatusCode(offlineAppBean.getCbsStatusCode());
						 // From the third attempt, a thrown failure closes the record as
						 // UNSUCCESSFUL; no message is sent.
						 if(retry>=3){ 
								 offlineTrLog.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.UNSUCCESSFUL));
								 offlineTrLog.setFinalStatus(StatusCodes.UNSUCCESSFUL.getCode());
						 }
					}finally{
						// Persists the record and its raised retry count on every path.
						AppBeanFactory.getMobeeOfflineTrLogHome().merge(offlineTrLog);
					}
			
			}
		});
	
		execService.shutdown();
	}

/**
 * Intake for registering an existing account. It requires branch and accountNo, stores a log row
 * with instId fixed to Constants.KCB_KENYA, assigns a transaction reference and answers with a
 * success message. The branch goes to reqParam5 and the account number to reqParam6, the same
 * columns the runners read as the introducer flag and the requester type.
 */
private OfflineServiceBean processExistingAccountRequest(OfflineServiceBean offlineServiceBean)
{
	try
	{
		MobeeOfflineTrLog offlineTrLog=new MobeeOfflineTrLog();
		String gatewayId = offlineServiceBean.getGatewayId();
		Map<String,Object> paramMap = offlineServiceBean.getParamMap();
		String mobileNumber = offlineServiceBean.getMobileNumber();	
		// Both values are cast to String, so a non-String entry throws ClassCastException past the
		// ExecutionException handler.
		String branch = (String) paramMap.get("branch");
		String accountNumber = (String) paramMap.get("accountNo");
		
		offlineTrLog.setChannelId(offlineServiceBean.getChannelId());
		offlineTrLog.setServiceId(Long.valueOf(offlineServiceBean.getServiceId()));
		offlineTrLog.setMobileNumber(mobileNumber);
		offlineTrLog.setRequestedOn(AppConfigDbUtils.getCurrentDate());
		
		// The check runs before persist, so a rejected request leaves no stored row.
		if(MobeeStringUtils.isEmpty(branch) || MobeeStringUtils.isEmpty(accountNumber))
		{
			offlineServiceBean.setStatusCode(AbstractIOBean.StatusCode.FAILED);
			offlineServiceBean.setStatusDesc(" Error in processing Request. Invalid Details ");
			return offlineServiceBean;
		}
		
		// The generated id seeds the STAN and the customer reference id below.
		AppBeanFactory.getMobeeOfflineTrLogHome().persist(offlineTrLog);//Persisting to get ID
		String custTrId=null;
		try {
			String channelRefId=MobeeISOUtils.getFinacleStanNo(offlineTrLog.getId());
			System.out.println("Channel Ref ID:"+channelRefId);
			custTrId=MobeeISOUtils.getCustomerReferenceId(channelRefId);
			System.out.println("Transaction ID::"+custTrId);
		} catch (ISOException e1) {
			e1.printStackTrace();
		}
		
		// When the ISO steps fail, the current time in milliseconds becomes the reference.
		if(custTrId==null){
			custTrId=String.valueOf(System.currentTimeMillis());
		}
		
		offlineTrLog.setTransactionRefId(custTrId);
		// The institution is fixed rather than looked up from the gateway id, so a bad gateway id
		// does not fail here as it does in processNewAccountRequest.
		offlineTrLog.setInstId(Constants.KCB_KENYA);
		offlineTrLog.setRequestedHostDetail(gatewayId);
		offlineTrLog.setReqParam5(branch);
		offlineTrLog.setReqParam6(accountNumber);
		offlineTrLog.setProcessRetryCount(0L);
		
		Date respondedOn=AppConfigDbUtils.getCurrentDate();
		offlineTrLog.setResponseOn(respondedOn);
		offlineServiceBean.setRespondedTime(respondedOn);
		offlineServiceBean.setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
		
		//Adding Successful Message to display
		
		String successMessage;
		try {
			// A configured USSD_EXISTING_APPL_SUCCESS template is used first; a MobeeException
			// falls back to the fixed text.
			successMessage=MobeeCoreUtils.getTemplateMsgByTplCode(offlineTrLog.getInstId(), Constants.TemplateCodes.USSD_EXISTING_APPL_SUCCESS.getTplCode());
		} catch (MobeeException e) {
			
			e.printStackTrace();
			successMessage="Thank you for your interest in registering for Sample Bank Mobi. You will receive a confirmation call and your secret Mobile Banking PIN shortly.";
		}
		
		offlineTrLog.setResponseMsg(successMessage);
		
		// Second write, which updates the persisted row with the reference id, branch, account
		// number and response message.
		AppBeanFactory.getMobeeOfflineTrLogHome().merge(offlineTrLog);
		offlineServiceBean.setStatusDesc(successMessage);
	}catch(ExecutionException e)
	{
		// Only ExecutionException is turned into a FAILED response, and the row may already be
		// persisted by then.
		e.printStackTrace();
		offlineServiceBean.setStatusCode(AbstractIOBean.StatusCode.FAILED);
		offlineServiceBean.setStatusDesc("There was an Error processing your Request. Please try again later.");	
	}
	return offlineServiceBean;
	
}
}
