/*
 * Retries reversal of records held as failed reversals, loaded through the DAO filtered by
 * reversal status 0, retry limit 3 and process description APPROVED. For each record the job finds
 * its transaction log by getCtrNo and rebuilds the ISO message from the stored CBS request dump.
 * It then asks the CBS reversal handler to reverse it, saves the outcome with a retry count raised
 * by one, and on success sends an SMS alert to the customer or agent. Exceptions are printed
 * rather than thrown, so a run never fails to its caller.
 */
package com.ixterel.mobee.scheduler;

import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.common.utils.XmlUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigManager;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.TemplateParams;
import com.ixterel.mobee.persist.dao.MobeeFailRevHome;
import com.ixterel.mobee.persist.entity.MobeeAgent;
import com.ixterel.mobee.persist.entity.MobeeCustomer;
import com.ixterel.mobee.persist.entity.MobeeFailRev;
import com.ixterel.mobee.persist.entity.MobeeTrLog;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.ResponseMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FailedReversalHandler {
	private static final Logger _log = LoggerFactory
			.getLogger(FailedReversalHandler.class);
	private static final int REVERSAL_RETRY_COUNT = 3; // Three attempts for
														// Reversal
	private static final int REVERSAL_STATUS = 0; // yet to reversal
	private static final String PROCESS_DESC = "APPROVED"; // approved txn

	public void transactionReversal() {
		try {
			_log.info("##############  Started Failed Reversal  task  ###########");
			reverseExpired();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void reverseExpired() {

		_log.debug("**** // Failed Reversal  Scheduler // ******* ");
		// get list of records in failed reversal transaction.
		try {
			List<MobeeFailRev> reversalList = getReversalTransactionsList();

			_log.debug("**** // Failed transaction List Size // ******* =  "
					+ reversalList.size());
			// An exception outside the inner try, such as from the log lookup, lands in the outer
			// catch and ends the loop, leaving the remaining records unprocessed in this run.
			for (MobeeFailRev mobeeFailedrev : reversalList) {
				// A missing retry count counts as zero so the increment below cannot unbox null.
				if (mobeeFailedrev.getReversalRetryCount() == null)
					mobeeFailedrev.setReversalRetryCount(new Long(0));
				boolean isReversed = false;
				_log.info("core Transaction ref nu :"+mobeeFailedrev.getCtrNo());
				MobeeTrLog trLog =  AppBeanFactory.getMobeeFailRevDao().getTransactionByRefNu(mobeeFailedrev.getCtrNo());
				
				// Without a stored CBS request nothing is attempted and the record is not saved,
				// so its retry count and status stay as they were.
				if (trLog.getCbsRequestDump() != null
						&& !trLog.getCbsRequestDump().isEmpty()) {
					try {
						ISOMsg isoMsg = (ISOMsg) XmlUtils
								.objectFromXml(trLog.getCbsRequestDump());
						isReversed = AppBeanFactory.getCBSReversal()
								.handleApprovedReversalRequest(trLog,
										isoMsg, trLog.getInstId(),
										trLog.getServiceId());
						_log.info("Reversal Status  :"+(isReversed?"SUCCESS":"FAILED"));
					} catch (Exception e) {
						e.printStackTrace();
						_log.error("FAILED  REVERSAL FOR M_TR_ID::"
								+ trLog.getTransactionRefId());
					}
					// Every attempt raises the count, success or failure; a record at 2 is saved
					// as 3 with status false after a failed try.
					mobeeFailedrev.setReversalRetryCount(mobeeFailedrev.getReversalRetryCount() + 1);
					mobeeFailedrev.setReversalStatus(isReversed);
					updateFailedTransaction(mobeeFailedrev);
					// The alert is sent only after the record has been saved.
					if(isReversed){
						// send a reversal alert
						sendReversalAlert(trLog, mobeeFailedrev);
					}
				} else {
					_log.error("Can't reverse.. TransactionRefId::"+ mobeeFailedrev.getCtrNo());
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void sendReversalAlert(MobeeTrLog trLog, MobeeFailRev mobeeFailedrev) {
		try{
		_log.debug("Sending reversal alert::instId:" + trLog.getInstId()
				+ "\n" + "serviceId:" + trLog.getServiceId()
				+ "\n" + "mobileNumber:" + trLog.getCustMobileno()
				+ "\n" + "trRef:" + trLog.getTransactionRefId()
				+ "\n" + "alertMessage:" + trLog.getInstId()+"\n");
		
		String customerName = null;
		Long languageId = null;
		String mobileNumber = null;
		
		// need to differentiate customer and agent based on the end user
		if(Constants.EndUserType.CUSTOMER.name().equalsIgnoreCase(trLog.getEndUser())){
			MobeeCustomer customer = AppBeanFactory.getMobeeCustomerGenericHome().getMobeeCustomerAndLanguageByMobileInstId(trLog.getCustMobileno(),trLog.getInstId());
			if(customer!= null){
				languageId = customer.getMobeeLanguage().getId();
				customerName = customer.getFirstName();
				mobileNumber = trLog.getCustMobileno(); // go with original mobile number
			}
		} else if(Constants.EndUserType.AGENCY.name().equalsIgnoreCase(trLog.getEndUser())){
			MobeeAgent agent = AppBeanFactory.getMobeeAgentGenericHome().getMobeeAgentByAgentCode(trLog.getAgentId(),trLog.getInstId());
			if(agent!=null){
				languageId = agent.getMobeeLanguage().getId();
				customerName = agent.getFirstName();
				mobileNumber = trLog.getAgentMobileNumber(); // go with original agent number
			}
		}
		else{
			return;
		}
		
		// Also reached when the customer or agent lookup found nobody, since the number is then
		// still null.
		if(mobileNumber == null || mobileNumber.isEmpty()){
			_log.debug("Unable to send reversal alert,as mobile number is not active");
			return;
		}
		
		ResponseMessage messageOb = MobeeMapUtils.getResponseMessage(trLog.getInstId());
		// The template is chosen by the REVERSAL_ALERT code together with service, language and
		// institution.
		String template = messageOb.getTemplate(StatusCodes.REVERSAL_ALERT.getCode(), trLog.getServiceId(), languageId, trLog.getInstId());
		_log.debug("Failed reversal template is::"+template);
		Map<String, String> tempParam = new HashMap<String, String>();
		tempParam.put(TemplateParams.CUST_NAME.getValue(), customerName);
		tempParam.put(TemplateParams.AMOUNT.getValue(), (trLog.getTransactionAmount()));
		tempParam.put(TemplateParams.CURRENCY.getValue(), (trLog.getCurrencyCode()));
		tempParam.put(TemplateParams.CUST_TRANSACTION_REF.getValue(), trLog.getTransactionRefId());
		
		String reversalAlertMessage = TemplateUtils.createMessage(template, tempParam);
		_log.debug("Sending transaction reversal alert message as SMS -- " + reversalAlertMessage);
		
		AppBeanFactory.getSmsHandler().sendMessage(mobileNumber,reversalAlertMessage,trLog.getTransactionRefId(), //TODO : need to send event message
				Constants.VasAlert.FAILED_REVERSAL.getValue(), (languageId), trLog.getInstId());
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	private void updateFailedTransaction(MobeeFailRev failedRev) {
		_log.info("Final Reversal Status:- "+failedRev.isReversalStatus());
		// The DAO is fetched from AppConfigManager by the bean name mobeeFailRevHome rather than
		// through AppBeanFactory.
		MobeeFailRevHome mobeeFailedRevHome = (MobeeFailRevHome) (AppConfigManager.getBean("mobeeFailRevHome"));
		mobeeFailedRevHome.merge(failedRev);
	}

	private List<MobeeFailRev> getReversalTransactionsList() {
		return AppBeanFactory
				.getMobeeFailRevDao()
				.getFailedList(REVERSAL_STATUS, REVERSAL_RETRY_COUNT,PROCESS_DESC);
	}
}
