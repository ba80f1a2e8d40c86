/*
 * Reverses expired robot transactions. It fetches robot records from the robot DAO using status
 * "6" and a retry limit of 3, then loads each linked transaction log by numeric id. It rebuilds
 * the ISO request from the log's XML dump and passes it to the CBS reversal component. Each
 * attempted record has its retry count raised and its reversal status saved. A successful reversal
 * is followed by an SMS alert built from the institution's response-message template. Records
 * without a usable log are only logged and left unchanged.
 */
package com.ixterel.mobee.scheduler;

import com.ixterel.mobee.beans.MobeeRobotTr;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.common.utils.XmlUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.TemplateParams;
import com.ixterel.mobee.persist.entity.MobeeCustomer;
import com.ixterel.mobee.persist.entity.MobeeTrLog;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.ResponseMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MpesaReversalHandler  {

	private static final Logger _log = LoggerFactory.getLogger(MpesaReversalHandler.class);
	private static final int REVERSAL_RETRY_COUNT =3;
	/**
	 * Status value handed to the expired-list query together with the retry limit.
	 */
	private static final String EXPIRED_STATUS = "6";
	
	/**
	 * reverseExpired catches its own exceptions, so this outer catch only guards the start-up log
	 * call.
	 */
	public void mpesaReversal() {
		try {
			_log.info("#####  Started Mpesa reversal task  #####");
			reverseExpired();	
			} catch (Exception e) {
			e.printStackTrace();
		}
	}
    
	
	
	
	private void reverseExpired() {
		
		_log.info("**** // ROBOT Reversal Scheduler // ******* ");
		try{
			List<MobeeRobotTr> expiredList = getRobotExpiredList();
			_log.info("**** // Expired Robot List Size // ******* =  "+expiredList.size());

			for( MobeeRobotTr mobeeRobotTr :expiredList){
				// Normalised to 0 so the increment below starts from a number even for fresh
				// records.
				if(mobeeRobotTr.getRetryCount()==null){
					mobeeRobotTr.setRetryCount(new Long(0));
				}
					boolean isReversed = false;
						// The robot record's M_TR_ID is parsed with Long.valueOf; a non-numeric id
						// throws and the outer catch ends the whole batch.
						MobeeTrLog trLog = AppBeanFactory.getMobeeTrLogHome().findById(Long.valueOf(mobeeRobotTr.getMTrId()));
						// Without a log and its request dump nothing can be rebuilt, so such
						// records are skipped and their retry count is not increased.
						if(trLog !=null && trLog.getCbsRequestDump() !=null && !trLog.getCbsRequestDump().isEmpty()){
							_log.debug("core MOBEE_TR_LOG Id from MOBEE_ROBOT_TR::"+mobeeRobotTr.getMTrId());
						try {
							
							ISOMsg isoMsg = (ISOMsg) XmlUtils.objectFromXml(trLog.getCbsRequestDump());
							isReversed = AppBeanFactory.getCBSReversal().handleReversal(trLog, isoMsg, trLog.getInstId(),trLog.getServiceId());
							_log.debug("Reversal Request response for " + mobeeRobotTr.getMTrId()+" is:"+(isReversed?"Success":"Failed"));
						} catch (Exception e) {
							e.printStackTrace();
							_log.debug("FAILED MPESA REVERSAL FOR M_TR_ID::"+ trLog.getTransactionRefId());
						}
						
						
							// Adds one attempt, for example 0 becomes 1 and 2 becomes 3.
							mobeeRobotTr.setRetryCount((mobeeRobotTr.getRetryCount() == null ? 0 : mobeeRobotTr.getRetryCount())+1L);
							mobeeRobotTr.setReversalStatus(isReversed);
							// Saved before the alert, so a failure while alerting cannot undo the
							// stored reversal result.
							updateMobeeRobotTr(mobeeRobotTr);
					if(isReversed){
						sendMpesaReversalAlert(trLog, mobeeRobotTr) ;
					}
						}
						else{
							_log.debug("Can't reverse.. TransactionRefId::"+mobeeRobotTr.getMTrId());
						}
							
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	
	
	
	
	
	/**
	 * Fetches the customer for language and first name, then loads the MPESA reversal template for
	 * the log's service, that language and the institution. Amount and currency come from the
	 * robot record, while the reference comes from the log. Any error is printed, so a reversal is
	 * never reported as failed because its SMS could not be sent.
	 */
	private void sendMpesaReversalAlert(MobeeTrLog trLog, MobeeRobotTr mobeeRobotTr) {
		try {
			_log.debug("Sending reversal alert::" + "instId:" + trLog.getInstId()
					+ "\n" + "serviceId:" + trLog.getServiceId() + "\n"
					+ "mobileNumber:" + trLog.getCustMobileno() + "\n"
					+ "trRef:" + trLog.getTransactionRefId() + "\n"
					+ "alertMessage:" + trLog.getInstId()
					+ "\n");

			MobeeCustomer customer = AppBeanFactory
					.getMobeeCustomerGenericHome()
					.getMobeeCustomerAndLanguageByMobileInstId(
							trLog.getCustMobileno(), trLog.getInstId());
			Long languageId = customer.getMobeeLanguage().getId();
			
			ResponseMessage messageOb = MobeeMapUtils.getResponseMessage(trLog.getInstId());
			String template = messageOb.getTemplate(
					StatusCodes.MPESA_REVERSAL_ALERT.getCode(),
					trLog.getServiceId(), languageId, trLog.getInstId());

			_log.debug("mpesa reversal template is::" + template);
			Map<String, String> tempParam = new HashMap<String, String>();
			tempParam.put(TemplateParams.CUST_NAME.getValue(),
					customer.getFirstName());
			tempParam.put(TemplateParams.AMOUNT.getValue(),
					mobeeRobotTr.getMAmount());
			tempParam.put(TemplateParams.CURRENCY.getValue(),
					mobeeRobotTr.getMCurrency());
			tempParam.put(TemplateParams.CUST_TRANSACTION_REF.getValue(),
					trLog.getTransactionRefId());
			String reversalAlertMessage = TemplateUtils.createMessage(template,
					tempParam);

			_log.debug("Sending reversal alert message as SMS -- "
					+ reversalAlertMessage);
			AppBeanFactory.getSmsHandler().sendMessage(trLog.getCustMobileno(),
					reversalAlertMessage, trLog.getTransactionRefId() ,Constants.VasAlert.MPESA_REVERSAL.getValue(),languageId,trLog.getInstId() );

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void updateMobeeRobotTr(MobeeRobotTr mobeeRobotTr) {
		AppBeanFactory.getMobeeRobotTrDao().update(mobeeRobotTr);
	}

	private List<MobeeRobotTr> getRobotExpiredList() {
		// The DAO applies the status and retry filters; this method only supplies them.
		return AppBeanFactory.getMobeeRobotTrDao().getExpiredList(EXPIRED_STATUS, REVERSAL_RETRY_COUNT);
	}
}
