/*
 * Registers prepaid cards offline in two stages that share only the persisted MobeeOfflinePcTrLog
 * records. processRequest checks an incoming request, rejects one whose mobile number or card
 * already has a record in process, and otherwise persists a new record with a transaction
 * reference and a retry count of zero, then sends an acknowledgement SMS. processPcOffline later
 * fetches pending records and runs each through NewPrepaidCardProcessor on its own thread. It maps
 * the returned core-banking status code to a process status, a final status and an SMS alert, then
 * merges the record back in a finally block.
 */
package com.ixterel.mobee.scheduler;

import com.ixterel.mobee.beans.PcOfflineApplicationBean;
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
import com.ixterel.mobee.persist.entity.MobeeOfflinePcTrLog;
import com.ixterel.mobee.persist.entity.MobeeOfflineTrLog;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobeeISOUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jpos.iso.ISOException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PCOfflineServiceProcessHandler {

	private static final Logger _log = LoggerFactory.getLogger(PCOfflineServiceProcessHandler.class);

	/**
	 * Scheduler entry point that catches and prints any exception, so the caller never sees a
	 * failure from the batch run.
	 */
	public void processPcOffline() {
		try {
			_log.info("#####  Started PC Offline Service Task  #####");

			process();

		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs one batch: fetches pending records, hands each to its own executor and returns without
	 * waiting for any of them to finish.
	 */
	private void process() {
		_log.info("**** // Offline getting records to process // ******* ");
		try {
			// The batch size of 20, the retry bound of 3 and the fixed service id are only passed
			// to the home query, which decides which records come back.
			int noOfRecords = 20;
			int retryCount = 3;
			Long serviceId = 6666L;
			Collection<MobeeOfflinePcTrLog> recordsToProcess = AppBeanFactory.getMobeeGenericHome().getPcOfflineRecordsToProcess(serviceId, noOfRecords, retryCount);
			_log.info("**** // PC Offline number of records to process // ******* "+recordsToProcess.size());
			for(final MobeeOfflinePcTrLog offlineTrLog: recordsToProcess) {
				// A new single-thread pool per record lets records run concurrently; shutdown at
				// the end of the loop body lets the submitted task finish but accepts no further
				// tasks.
				ExecutorService execService = Executors.newFixedThreadPool(1);
				execService.execute(new Runnable() {
					@Override
					public void run() {

						PcOfflineApplicationBean offlineAppBean = new PcOfflineApplicationBean();
						// Populate the application bean from the offline log entry
						if(offlineTrLog.getReqParam2() == null) {
							offlineTrLog.setReqParam2("");
						}
						offlineAppBean.setMobeeOfflinePcTrLog(offlineTrLog);
						offlineAppBean.setMobileNumber(offlineTrLog.getMobileNumber());
						offlineAppBean.setInstId(offlineTrLog.getInstId());
						offlineAppBean.setIsoCompanyCode("KE0010001");
						offlineAppBean.setTransactionRefId(offlineTrLog.getTransactionRefId());
						offlineAppBean.setCardNumber(offlineTrLog.getReqParam2());
						// ReqParam6 is where processNewPcRegRequest stored the alias name.
						offlineAppBean.setCardAliasName(offlineTrLog.getReqParam6());

						NewPrepaidCardProcessor processor = new NewPrepaidCardProcessor();
						processor.setPcOfflineAppBean(offlineAppBean);
						processor.setLog(LoggerFactory.getLogger(NewPrepaidCardProcessor.class));
						Long retry = offlineTrLog.getProcessRetryCount();
                        // A record with no stored retry count is treated as never tried, so its
                        // first attempt counts as 1.
                        if(retry == null) { retry = 0L; }
						String msg = null;
						try {
							// The count is raised before any work, so the failure branches below
							// that compare retry with 3 act on the third attempt. For example, a
							// stored count of 2 becomes 3, so an IPRS failure then sends its alert
							// and sets UNSUCCESSFUL.
							retry = retry+1L;
                            //Validating card number existence in prepaid card customers
                            validateCardDetails(offlineAppBean);
							offlineTrLog.setProcessRetryCount(retry);
							// The bean returned here replaces the local one, and its cbsStatusCode
							// selects one branch below. A null code passes the first two checks,
							// which call equals on the constant, then throws NullPointerException
							// at the third and lands in the generic Exception handler.
							offlineAppBean = processor.processRequest();
							// On success the record is closed and stores the raw response, the
							// card number as account number and the processor's mobee code as
							// final status.
							if(StatusCodes.SUCCESS.getCode().equals(offlineAppBean.getCbsStatusCode())) {
								offlineTrLog.setCbsResponseDump(offlineAppBean.getCbBean().getResponse().toString());
								offlineTrLog.setProcessStatus(true);
								offlineTrLog.setAccountNumber(offlineAppBean.getCardNumber());
								offlineTrLog.setCbsStatusCode(offlineAppBean.getCbsStatusCode());
								offlineTrLog.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
								offlineTrLog.setFinalStatus(offlineAppBean.getMobeeCode());
								// The inline text is used only when sendAlert finds no template
								// for the given code.
								String defaultMsg = "Dear ${newAppCustName}, your prepaid card no. is ${newAppAccountNumber} activated successfully. ";
								boolean alertSent = sendAlert(offlineTrLog, offlineAppBean, defaultMsg, Constants.TemplateCodes.NEW_PC_CUST_SUCCESS_ALERT.getTplCode());	
								// smsStatus is written only when the send succeeded, so a failed
								// send leaves the record's earlier value in place.
								if(alertSent) {
									offlineTrLog.setSmsStatus(alertSent);
								}

							}
							else if(StatusCodes.INPROGESS_TRANSACTION.getCode().equals(offlineAppBean.getCbsStatusCode())) {
								offlineTrLog.setProcessStatus(true);
								offlineTrLog.setAccountNumber(offlineAppBean.getCardNumber());
								offlineTrLog.setCbsStatusCode(offlineAppBean.getCbsStatusCode());
								offlineTrLog.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.INPROGESS_TRANSACTION));
								offlineTrLog.setFinalStatus(offlineAppBean.getMobeeCode());
								String defaultMsg = "Dear ${newAppCustName}, your prepaid card no. is ${newAppAccountNumber} activated successfully. ";
								boolean alertSent = sendAlert(offlineTrLog, offlineAppBean, defaultMsg, Constants.TemplateCodes.NEW_PC_CUST_SUCCESS_ALERT.getTplCode());	
								if(alertSent) {
									offlineTrLog.setSmsStatus(alertSent);
								}
							}
							else if(offlineAppBean.getCbsStatusCode().equals(StatusCodes.MOBI_PLUS_GENERAL_FAILURE.getCode())) {
								offlineTrLog.setProcessStatus(false);
								offlineTrLog.setCbsStatusCode(offlineAppBean.getCbsStatusCode());
								msg="Dear ${newAppCustName}, your PrepaidCard Registration is Failed. Please try again later.";
								if(retry >= 3L) {
									offlineTrLog.setProcessStatus(true);
									boolean alertSent = sendAlert(offlineTrLog, offlineAppBean, msg, Constants.TemplateCodes.MOBI_PC_CUST_GENERAL_FAILURE_ALERT.getTplCode());	
									offlineTrLog.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.UNSUCCESSFUL));
									offlineTrLog.setFinalStatus(StatusCodes.UNSUCCESSFUL.getCode());
									if(alertSent) {
										offlineTrLog.setSmsStatus(alertSent);
									}
								}
							}
							else if(offlineAppBean.getCbsStatusCode().equals(StatusCodes.MOBI_PLUS_VALIDATION_FAILURE.getCode())) {
								offlineTrLog.setProcessStatus(true);
								offlineTrLog.setCbsStatusCode(offlineAppBean.getCbsStatusCode());
								msg="Dear ${newAppCustName},  your prepaid card Registration is failed. Please provide correct details and try again.";
								boolean alertSent = sendAlert(offlineTrLog, offlineAppBean, msg, Constants.TemplateCodes.MOBI_PC_CUST_VALIDATION_FAILURE_ALERT.getTplCode());	
								if(alertSent) {
									offlineTrLog.setSmsStatus(alertSent);
								}
								offlineTrLog.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.UNSUCCESSFUL));
								offlineTrLog.setFinalStatus(StatusCodes.UNSUCCESSFUL.getCode());
							}
							else if(offlineAppBean.getCbsStatusCode().equals(StatusCodes.MOBI_PLUS_IPRS_FAILURE.getCode())) {
								offlineTrLog.setProcessStatus(false);
								offlineTrLog.setCbsStatusCode(offlineAppBean.getCbsStatusCode());
								msg="Dear ${newAppCustName},  your prepaid card Registration is failed. Please try again later.";
								if(retry >= 3L) {
									offlineTrLog.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.UNSUCCESSFUL));
									offlineTrLog.setFinalStatus(StatusCodes.UNSUCCESSFUL.getCode());
									offlineTrLog.setProcessStatus(false);
									boolean alertSent = sendAlert(offlineTrLog, offlineAppBean, msg, Constants.TemplateCodes.MOBI_PC_CUST_IPRS_FAILURE_ALERT.getTplCode());	
									if(alertSent) {
										offlineTrLog.setSmsStatus(alertSent);
									}
								}
							}
							else if(offlineAppBean.getCbsStatusCode().equals(StatusCodes.INVALID_CARD_NUMBER.getCode())) {
								offlineTrLog.setProcessStatus(true);
								offlineTrLog.setCbsStatusCode(offlineAppBean.getCbsStatusCode());
								msg="Dear ${newAppCustName},  your prepaid card Registration is failed. Please provide correct details and try again.";
								boolean alertSent = sendAlert(offlineTrLog, offlineAppBean, msg, Constants.TemplateCodes.PC_CARD_INVALID.getTplCode());	
								if(alertSent) {
									offlineTrLog.setSmsStatus(alertSent);
								}
								offlineTrLog.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.INVALID_CARD_NUMBER));
								offlineTrLog.setFinalStatus(StatusCodes.UNSUCCESSFUL.getCode());
							}
							else {
								offlineTrLog.setProcessStatus(false);
								offlineTrLog.setCbsStatusCode(offlineAppBean.getCbsStatusCode());
								msg="Dear ${newAppCustName}, your Prepaid card Registration is Failed. Please try again later.";
								if(retry >= 3) {
									offlineTrLog.setProcessStatus(false);
									boolean alertSent = sendAlert(offlineTrLog, offlineAppBean, msg, Constants.TemplateCodes.MOBI_PC_CUST_TOTAL_FAILURE_ALERT.getTplCode());	
									if(alertSent) {
										offlineTrLog.setSmsStatus(alertSent);
									}
									offlineTrLog.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.UNSUCCESSFUL));
									offlineTrLog.setFinalStatus(StatusCodes.UNSUCCESSFUL.getCode());
								}
							}
						}catch(MobeeException me) {
							me.printStackTrace();	
                            offlineTrLog.setProcessStatus(true);
                            // If the exception came from validateCardDetails, the processor has
                            // not run yet, so this is the status code of the freshly populated
                            // bean.
                            offlineTrLog.setCbsStatusCode(offlineAppBean.getCbsStatusCode());
						    msg="Dear ${newAppCustName}, your Prepaid card Already Mapped.";
							boolean alertSent = sendAlert(offlineTrLog, offlineAppBean, msg, Constants.TemplateCodes.PC_CARD_ALREADY_MAPPED.getTplCode());	
							if(alertSent) {
								offlineTrLog.setSmsStatus(alertSent);
							}
							offlineTrLog.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.UNSUCCESSFUL));
							offlineTrLog.setFinalStatus(StatusCodes.UNSUCCESSFUL.getCode());
						}
						
						catch(Exception te) {
							te.printStackTrace();
							offlineTrLog.setProcessRetryCount(retry);
                            offlineTrLog.setProcessStatus(false);
                            offlineTrLog.setCbsStatusCode(offlineAppBean.getCbsStatusCode());
						    msg="Dear ${newAppCustName}, your Prepaid card Registration is Failed. Please try again later.";
							if(retry >= 3) {
								boolean alertSent = sendAlert(offlineTrLog, offlineAppBean, msg, Constants.TemplateCodes.MOBI_PLUS_CBS_TIMOUT_ALERT.getTplCode());	
								if(alertSent) {
									offlineTrLog.setSmsStatus(alertSent);
								}					
								offlineTrLog.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.UNSUCCESSFUL));
								offlineTrLog.setFinalStatus(StatusCodes.UNSUCCESSFUL.getCode());
							}
						}
						finally {
							_log.info("Final Update of Process Status"+offlineTrLog.isProcessStatus()+"/"+offlineTrLog.getCbsStatusCode());
							// Merging in finally persists the outcome of every path, including
							// both exception handlers.
							AppBeanFactory.getMobeeOfflinePcTrLogHome().merge(offlineTrLog);	
						}
					}

				});
				execService.shutdown();			
			}

		}catch(Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Throws MobeeException when the card number is already mapped. Any other failure of the
	 * lookup is rethrown as RuntimeException, so the caller handles it as a retryable error rather
	 * than as already mapped.
	 */
	private void validateCardDetails(PcOfflineApplicationBean offlineAppBean) throws MobeeException {
		try {
			if(AppBeanFactory.getMobeePcCustomerGenericHome().validateCardExistence(offlineAppBean.getCardNumber())) {
				_log.info("Card is already mapped to mobee prepaid customer :"+offlineAppBean.getMobileNumber());
				throw new MobeeException();
				}
			}catch(MobeeException me) {
				throw me;
			}catch(Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			}
	}

	/**
	 * Builds and sends one SMS for a processed record. It looks up the template for the record's
	 * institution and code, falls back to the given default when the lookup throws or returns
	 * empty, and fills the name and card-number placeholders. It returns true only if the SMS
	 * handler call did not throw.
	 */
	private boolean sendAlert(MobeeOfflinePcTrLog offlineTrLog, PcOfflineApplicationBean offlineAppBean, String defaultMessage, String templateCode) {
		try {
			Long languageId = 1L;
			String template = null;
			try {
				// A template lookup failure is only printed, so the default message still goes
				// out.
				template = MobeeCoreUtils.getTemplateMsgByTplCode(offlineTrLog.getInstId(), templateCode);
			}catch(Exception e){
				e.printStackTrace();
			}
			if(MobeeStringUtils.isEmpty(template)) {
				template = defaultMessage;
			}

			Map<String,String> tempParam = new HashMap<>();
			// A missing customer name is rendered as "Customer", so the greeting never shows a
			// null.
			tempParam.put(TemplateParams.NEW_APP_CUST_NAME.getValue(), offlineAppBean.getCustomerName() == null ? "Customer" : offlineAppBean.getCustomerName());	
			tempParam.put(TemplateParams.NEW_APP_ACCOUNT_NUMBER.getValue(), offlineAppBean.getCardNumber());

			String alertMessage = TemplateUtils.createMessage(template, tempParam);
			_log.info("Sending NEW ACCOUNT alert message as SMS");

			// The language id is fixed at 1 for every alert.
			AppBeanFactory.getSmsHandler().sendMessage(offlineAppBean.getMobileNumber(), alertMessage, offlineTrLog.getTransactionRefId(),
					Constants.VasAlert.MOBI_PLUS.getValue(), languageId, offlineTrLog.getInstId());
			return true;
		}catch(Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Processes an incoming offline request as a new prepaid card
	 * registration, failing when no service id is given.
	 * 
	 * @param offlineServiceBean
	 * @return
	 */
	public OfflineServiceBean processRequest(OfflineServiceBean offlineServiceBean) {
		// A request without a service id is rejected before anything is persisted. Every other
		// request goes to the prepaid-card registration path.
		if(offlineServiceBean.getServiceId() == null) {
			offlineServiceBean.setStatusCode(AbstractIOBean.StatusCode.FAILED);
			offlineServiceBean.setStatusDesc(" Error in processing Request. Invalid Service Details ");
			return offlineServiceBean;
		}

		return processNewPcRegRequest(offlineServiceBean);
	}

	/**
	 * Builds a MobeeOfflineTrLog for a new-account request that needs nationalId, firstName,
	 * lastName and dob in the parameter map. It persists the log, derives a transaction reference
	 * from its generated id, and returns SUCCESS with a template or default message.
	 */
	private OfflineServiceBean processNewAccountRequest(OfflineServiceBean offlineServiceBean) {
		try {
			MobeeOfflineTrLog offlineTrLog = new MobeeOfflineTrLog();
			String gatewayId = offlineServiceBean.getGatewayId();
			Map<String,Object> paramMap = offlineServiceBean.getParamMap();
			String mobileNumber = offlineServiceBean.getMobileNumber();
			// Casting the map values to String throws ClassCastException if a caller put another
			// type there; only ExecutionException is caught below, so that exception reaches the
			// caller.
			String nationalId = (String)paramMap.get("nationalId");
			String firstName = (String)paramMap.get("firstName");
			String lastName = (String)paramMap.get("lastName");
			String dob = (String)paramMap.get("dob");
			String pcNumber = (String)paramMap.get("pCNumber");
			String aliasName = (String)paramMap.get("aliasName");

			offlineTrLog.setChannelId(offlineServiceBean.getChannelId());
			offlineTrLog.setServiceId(Long.valueOf(offlineServiceBean.getServiceId()));
			offlineTrLog.setMobileNumber(mobileNumber);
			offlineTrLog.setRequestedOn(AppConfigDbUtils.getCurrentDate());

			if(MobeeStringUtils.isEmpty(nationalId) || MobeeStringUtils.isEmpty(firstName) || MobeeStringUtils.isEmpty(lastName) || MobeeStringUtils.isEmpty(dob)) {
				offlineServiceBean.setStatusCode(AbstractIOBean.StatusCode.FAILED);
				offlineServiceBean.setStatusDesc(" Error in processing Request. Invalid Details ");
				return offlineServiceBean;
			}

			// Persisted before the reference is built, because the reference is derived from the
			// generated id.
			AppBeanFactory.getMobeeOfflineTrLogHome().persist(offlineTrLog);

			String custTrId = null;
			try {
				String channelRefId = MobeeISOUtils.getFinacleStanNo(offlineTrLog.getId());
				custTrId = MobeeISOUtils.getCustomerReferenceId(channelRefId);

			} catch (ISOException e1) {
				e1.printStackTrace();
			}
			// When the ISO helpers throw ISOException, the current time in milliseconds becomes
			// the reference instead.
			if(custTrId == null) {
				custTrId = String.valueOf(System.currentTimeMillis());
			}
			offlineTrLog.setTransactionRefId(custTrId);
			offlineTrLog.setInstId(Constants.KCB_KENYA);
			offlineTrLog.setRequestedHostDetail(gatewayId);

			//set request param
			offlineTrLog.setReqParam1(firstName);
			offlineTrLog.setReqParam2(lastName);
			offlineTrLog.setReqParam3(nationalId);
			offlineTrLog.setReqParam4(dob);
			offlineTrLog.setReqParam5(pcNumber);
			offlineTrLog.setReqParam6(aliasName);
			offlineTrLog.setProcessRetryCount(0L);

			Date respondedOn = AppConfigDbUtils.getCurrentDate();
			offlineTrLog.setResponseOn(respondedOn);
			offlineServiceBean.setRespondedTime(respondedOn);
			offlineServiceBean.setStatusCode(AbstractIOBean.StatusCode.SUCCESS);

			String successMessage = null;
			try {
				successMessage  = MobeeCoreUtils.getTemplateMsgByTplCode(offlineTrLog.getInstId(), Constants.TemplateCodes.USSD_NEW_APPL_SUCCESS.getTplCode());
			}catch(MobeeException e) {
				e.printStackTrace();
				successMessage = "Thank you for activating prepaidcard and registering for Acme Mobi Prepaidcard Services. You will receive your secret Mobile Banking PIN shortly.";
			}
			offlineTrLog.setResponseMsg(successMessage);
			AppBeanFactory.getMobeeOfflineTrLogHome().merge(offlineTrLog);	
			offlineServiceBean.setStatusDesc(successMessage);

		}catch(ExecutionException e) {
			e.printStackTrace();
			offlineServiceBean.setStatusCode(AbstractIOBean.StatusCode.FAILED);
			offlineServiceBean.setStatusDesc("There was an Error processing your Request. Please try again later.");
		}
		return offlineServiceBean;
	}
	
	/**
	 * Registers a prepaid-card request that needs nationalId, pCNumber and aliasName. It rejects
	 * duplicates still in process, persists a new pending record, sets a transaction reference,
	 * returns SUCCESS with a message, and sends an acknowledgement SMS.
	 */
	private OfflineServiceBean processNewPcRegRequest(OfflineServiceBean offlineServiceBean) {
		try {
			MobeeOfflinePcTrLog offlinePcTrLog = new MobeeOfflinePcTrLog();
			String gatewayId = offlineServiceBean.getGatewayId();
			Map<String,Object> paramMap = offlineServiceBean.getParamMap();
			String mobileNumber = offlineServiceBean.getMobileNumber();
			String nationalId = (String)paramMap.get("nationalId");
			String pcNumber = (String)paramMap.get("pCNumber");
			String aliasName = (String)paramMap.get("aliasName");

			offlinePcTrLog.setChannelId(offlineServiceBean.getChannelId());
			offlinePcTrLog.setServiceId(Long.valueOf(offlineServiceBean.getServiceId()));
			offlinePcTrLog.setMobileNumber(mobileNumber);
			offlinePcTrLog.setRequestedOn(AppConfigDbUtils.getCurrentDate());

			if(MobeeStringUtils.isEmpty(nationalId) || MobeeStringUtils.isEmpty(pcNumber) || MobeeStringUtils.isEmpty(aliasName) ) {
				offlineServiceBean.setStatusCode(AbstractIOBean.StatusCode.FAILED);
				offlineServiceBean.setStatusDesc(" Error in processing Request. Invalid Details ");
				return offlineServiceBean;
			}
			
			//Validate Request
			offlinePcTrLog.setReqParam2(pcNumber);
			// For a duplicate, only the status description is set before returning; no new record
			// is persisted and the status code is left as the bean already had it.
			if(validateDuplicateRequest(offlinePcTrLog)) {
				String duplicateReqMsg = null;
				try {
					duplicateReqMsg  = MobeeCoreUtils.getTemplateMsgByTplCode(offlinePcTrLog.getInstId(), Constants.TemplateCodes.PC_CARD_DUP_APPL_REQUEST.getTplCode());
					offlineServiceBean.setStatusDesc(duplicateReqMsg);
					return offlineServiceBean;
				}catch(Exception e) {
					duplicateReqMsg = "Dear customer, you have already requested for this service.Please wait while we process you request.";
					offlineServiceBean.setStatusDesc(duplicateReqMsg);
					return offlineServiceBean;
				}
			}
			
			// Persisting first gives the record the id from which the reference is derived.
			AppBeanFactory.getMobeeOfflinePcTrLogHome().persist(offlinePcTrLog);

			String custTrId = null;
			try {
				// Only ISOException is caught around the reference derivation; in that case
				// custTrId stays null and the timestamp fallback below applies.
				String channelRefId = MobeeISOUtils.getFinacleStanNo(offlinePcTrLog.getId());
				System.out.println("Channel Ref ID:"+channelRefId);
				custTrId = MobeeISOUtils.getCustomerReferenceId(channelRefId);
				System.out.println("Transaction ID::"+custTrId);

			} catch (ISOException e1) {
				e1.printStackTrace();
			}
			if(custTrId == null) {
				custTrId = String.valueOf(System.currentTimeMillis());
			}
			offlinePcTrLog.setTransactionRefId(custTrId);
			offlinePcTrLog.setInstId(Constants.KCB_KENYA);
			offlinePcTrLog.setRequestedHostDetail(gatewayId);

			//set request param
			offlinePcTrLog.setReqParam1(nationalId);
			offlinePcTrLog.setReqParam2(pcNumber);
			offlinePcTrLog.setReqParam6(aliasName);
			// Starting at zero means the first batch attempt raises the count to 1.
			offlinePcTrLog.setProcessRetryCount(0L);

			Date respondedOn = AppConfigDbUtils.getCurrentDate();
			offlinePcTrLog.setResponseOn(respondedOn);
			offlineServiceBean.setRespondedTime(respondedOn);
			// SUCCESS is set before the message lookup, so a failed lookup still yields a
			// successful response carrying the inline text.
			offlineServiceBean.setStatusCode(AbstractIOBean.StatusCode.SUCCESS);

			String successMessage = null;
			try {
				successMessage  = MobeeCoreUtils.getTemplateMsgByTplCode(offlinePcTrLog.getInstId(), Constants.TemplateCodes.PC_CUST_USSD_NEW_APPL_SUCCESS.getTplCode());
			}catch(MobeeException e) {
				e.printStackTrace();
				successMessage = "Thank you for activating prepaidcard and registering for Acme Mobi Prepaidcard Services. You will receive your secret Mobile Banking PIN shortly.";
			}
			offlinePcTrLog.setResponseMsg(successMessage);
			
			AppBeanFactory.getMobeeOfflinePcTrLogHome().merge(offlinePcTrLog);	
			offlineServiceBean.setStatusDesc(successMessage);
			// Sends the acknowledgement SMS after the merge. Its boolean result is ignored, so a
			// failed send does not change the response.
			sendAlertOnRecieve(offlinePcTrLog, pcNumber, mobileNumber, successMessage, Constants.TemplateCodes.PC_APPL_SUCCESS_ALERT.getTplCode());

		}catch(ExecutionException e) {
			e.printStackTrace();
			offlineServiceBean.setStatusCode(AbstractIOBean.StatusCode.FAILED);
			offlineServiceBean.setStatusDesc("There was an Error processing your Request. Please try again later.");
		}
		return offlineServiceBean;
	}

	/**
	 * Returns true when an in-process record exists for the same service, matched by mobile number
	 * or by card number. The mobile match is used when both exist. The matched record's
	 * custRetryCount is raised by one, with null counted as 0, and the current date is appended to
	 * triedOn after a hyphen. Any exception returns false, so the request is then treated as new.
	 */
	private boolean validateDuplicateRequest(MobeeOfflinePcTrLog offlinePcTrLog) throws ExecutionException {
		try {
			MobeeOfflinePcTrLog offlineTr = AppBeanFactory.getMobeeGenericHome().getPcOfflineInProcessTrByMobile(offlinePcTrLog.getMobileNumber(), offlinePcTrLog.getServiceId());
			MobeeOfflinePcTrLog offlineTrByCard = AppBeanFactory.getMobeeGenericHome().getPcOfflineInProcessTrByCard(offlinePcTrLog.getReqParam2(), offlinePcTrLog.getServiceId());
			if(offlineTr != null || offlineTrByCard != null) {
				if(offlineTr == null) { offlineTr = offlineTrByCard; }
				//Request Already in Process--Update the entry.
				offlineTr.setCustRetryCount((offlineTr.getCustRetryCount() == null ? 0: offlineTr.getCustRetryCount())+1);
				// Plain string concatenation means a null triedOn becomes the text "null" followed
				// by the hyphen and the date.
				offlineTr.setTriedOn(offlineTr.getTriedOn()+"-"+AppConfigDbUtils.getCurrentDate());
				AppBeanFactory.getMobeeOfflinePcTrLogHome().merge(offlineTr);	
				return true;
			}
			return false;
		}catch(Exception e) {
			return false;
		}
	}

	/**
	 * Sends the receipt SMS for a newly registered request. It uses the template for the code or
	 * falls back to the given default, and fills one parameter keyed by the PC_APPL_SUCCESS_ALERT
	 * template code with the card number. It returns false if anything throws.
	 */
	private boolean sendAlertOnRecieve(MobeeOfflinePcTrLog offlineTrLog, String cardNumber, String mobileNumber, String defaultMessage, String templateCode) {
		try {
			Long languageId = 1L;
			String template = null;
			try {
				template = MobeeCoreUtils.getTemplateMsgByTplCode(offlineTrLog.getInstId(), templateCode);
			}catch(Exception e){
				e.printStackTrace();
			}
			if(MobeeStringUtils.isEmpty(template)) {
				template = defaultMessage;
			}

			Map<String,String> tempParam = new HashMap<>();
			// This map holds only the entry keyed by the template code, so it fills a placeholder
			// only if the template uses that key.
			tempParam.put(Constants.TemplateCodes.PC_APPL_SUCCESS_ALERT.getTplCode(), cardNumber);

			String alertMessage = TemplateUtils.createMessage(template, tempParam);
			_log.info("Sending NEW ACCOUNT alert message as SMS");

			AppBeanFactory.getSmsHandler().sendMessage(mobileNumber, alertMessage, offlineTrLog.getTransactionRefId(),
					Constants.VasAlert.MOBI_PLUS.getValue(), languageId, offlineTrLog.getInstId());
			return true;
		}catch(Exception e) {
			e.printStackTrace();
			return false;
		}
	}

}
