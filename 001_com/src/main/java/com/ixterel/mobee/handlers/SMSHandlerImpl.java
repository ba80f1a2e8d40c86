/*
 * Stores outgoing SMS and email messages by filling in MobeePushSms or MobeePushEmail entities and
 * persisting them through the homes that AppBeanFactory supplies. Every message is saved with
 * status 0 and priority 9. The ApplicationBean overloads look up the language, the validity and
 * the retry count for the institution, and they catch and log any failure. The explicit-argument
 * overloads use a fixed validity of 86400000 and zero retries, let exceptions propagate and return
 * the id of the persisted entity.
 */
package com.ixterel.mobee.handlers;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.persist.entity.MobeePushEmail;
import com.ixterel.mobee.persist.entity.MobeePushSms;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.MobeeVariableUtils;

import org.hibernate.engine.jdbc.NonContextualLobCreator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SMSHandlerImpl implements SMSHandler{
	
	/**
	 * One static logger is shared by all instances. It records both successes and failures, and it
	 * includes the mobile number or email address.
	 */
	private static Logger _log = LoggerFactory.getLogger(SMSHandlerImpl.class);
	
	@Override
	public void sendMessage(String messageText,ApplicationBean appBean,String department) {
		try {
			 
			MobeePushSms mobeePushSms = new MobeePushSms();
			mobeePushSms.setDepartment(department);
			mobeePushSms.setInstId(appBean.getInstId());
			// The language id is turned into a String and resolved to a language name for the
			// bean's institution.
			mobeePushSms.setLanguage(MobeeMapUtils.getLanguageNameById(String.valueOf(appBean.getLangId()),appBean.getInstId()));
			mobeePushSms.setMobileNumber(appBean.getAlertMobile());
			mobeePushSms.setMessageText(messageText);
			mobeePushSms.setMessageArrievedDate(AppConfigDbUtils.getCurrentDate());
			mobeePushSms.setMessagePriority(9);
			mobeePushSms.setMessageStatus(0);
			// Validity and retry count are institution settings here, unlike the explicit-argument
			// overloads, which use fixed values.
			mobeePushSms.setMessageValidityPeriod(MobeeVariableUtils.getSmsMsgValidity(appBean.getInstId()));
			mobeePushSms.setRetryCount(MobeeVariableUtils.getSmsRetryCount(appBean.getInstId()));
			// The reference is copied only when present, so a null reference leaves the entity's
			// own value untouched.
			if(appBean.getCustTransactionRef()!=null){
				mobeePushSms.setCtrNo(appBean.getCustTransactionRef());
			}
			smsPersist(mobeePushSms);
			_log.info("SMS Processed Successfully "+appBean.getAlertMobile()); 
			
		} catch (Exception e) {
			// The unsent message text is written to the error log, and the stack trace goes to
			// standard error rather than through the logger.
			_log.error("Unable to log sms message "+messageText+" for mobile "+appBean.getAlertMobile());
			e.printStackTrace();
		}
	}

	@Override
	public Long sendMessage(String mobileNumber, String message,
			String trReference, String dept, Long languageId, Long instId) throws Exception {
		
		// Every argument is logged before the entity is built.
		_log.info("SMS alert request with mobile:ref:dept:lang:inst = "+mobileNumber+":"+trReference+":"+dept+":"+languageId+":"+instId);
		
		MobeePushSms mobeePushSms = new MobeePushSms();
		mobeePushSms.setDepartment(dept);
		mobeePushSms.setInstId(instId);
		// The language comes from languageId and instId, the same way the ApplicationBean overload
		// resolves it.
		mobeePushSms.setLanguage(MobeeMapUtils.getLanguageNameById(String.valueOf(languageId),instId));
		mobeePushSms.setMobileNumber(mobileNumber);
		mobeePushSms.setMessageText(message);
		// Unlike the ApplicationBean overloads, trReference is set even when it is null.
		mobeePushSms.setCtrNo(trReference);
		mobeePushSms.setMessageArrievedDate(AppConfigDbUtils.getCurrentDate());
		mobeePushSms.setMessagePriority(9);
		mobeePushSms.setMessageStatus(0);
		mobeePushSms.setMessageValidityPeriod(86400000L);
		mobeePushSms.setRetryCount(0);

		// A failed persist throws to the caller, and the success line below is then not logged.
		AppBeanFactory.getMobeePushSmsHome().persist(mobeePushSms);
		_log.info("SMS Processed Successfully "+mobileNumber + " PushRef:"+mobeePushSms.getId()); 
		
		// The id is read only after persist, so the caller gets whatever the persist step left on
		// the entity.
		return mobeePushSms.getId();
		
	}
	
	@Override
	public Long sendMessage(String mobileNumber, String message,Long instId) throws Exception {

		
		// Always marks the message secured, uses "EN" and the application name as department, and
		// sets no reference number.
		MobeePushSms mobeePushSms = new MobeePushSms();
		mobeePushSms.setMobileNumber(mobileNumber);
		mobeePushSms.setMessageText(message);
		mobeePushSms.setInstId(instId);
		mobeePushSms.setDepartment(Constants.Global.APPLICATION_NAME.getValue());
		mobeePushSms.setMessageArrievedDate(AppConfigDbUtils.getCurrentDate());
		mobeePushSms.setMessageStatus(0);
		mobeePushSms.setLanguage("EN");
		mobeePushSms.setMessagePriority(9);
		mobeePushSms.setMessageValidityPeriod(86400000L);
		mobeePushSms.setRetryCount(0);
		mobeePushSms.setSecuredMessage(true);
		AppBeanFactory.getMobeePushSmsHome().persist(mobeePushSms);
		_log.info("SMS Processed Successfully "+mobileNumber); 

		return mobeePushSms.getId();
		
	}
	
	// used this method for getting mode of send for secured SMS such as password, pin etc..
	@Override
	public Long sendMessage(String mobileNumber, String message,Long instId,boolean secMsg) throws Exception {

		
		// Identical to the three-argument overload except that the secured flag comes from secMsg.
		// Passing true gives the same entity.
		MobeePushSms mobeePushSms = new MobeePushSms();
		mobeePushSms.setMobileNumber(mobileNumber);
		mobeePushSms.setMessageText(message);
		mobeePushSms.setInstId(instId);
		mobeePushSms.setDepartment(Constants.Global.APPLICATION_NAME.getValue());
		mobeePushSms.setMessageArrievedDate(AppConfigDbUtils.getCurrentDate());
		mobeePushSms.setMessageStatus(0);
		mobeePushSms.setLanguage("EN");
		mobeePushSms.setMessagePriority(9);
		mobeePushSms.setMessageValidityPeriod(86400000L);
		mobeePushSms.setRetryCount(0);
		mobeePushSms.setSecuredMessage(secMsg);
		AppBeanFactory.getMobeePushSmsHome().persist(mobeePushSms);
		_log.info("SMS Processed Successfully "+mobileNumber); 

		return mobeePushSms.getId();
		
	}
	
	@Override
	public Long sendEMail(String emailAddress, String emailSubject, String messge,
			String fileAttachment,Long instId) throws Exception {

		
		// Queues an email flagged secured, with module "Admin", language "EN" and the application
		// name as department.
		MobeePushEmail mobeePushEmail = new MobeePushEmail();
		mobeePushEmail.setLanguage("EN");
		mobeePushEmail.setMessageArrivedDate(AppConfigDbUtils.getCurrentDate());
		mobeePushEmail.setMessageStatus(0);
		mobeePushEmail.setMessagePriority(9);
		// The body text is wrapped in a Clob through Hibernate's NonContextualLobCreator, which
		// creates the LOB without a JDBC connection.
		mobeePushEmail.setMessageBody(NonContextualLobCreator.INSTANCE.createClob(messge));
		mobeePushEmail.setMessageSubject(emailSubject);
		mobeePushEmail.setMailTo(emailAddress);
		mobeePushEmail.setMessageValidityPeriod(86400000L);
		mobeePushEmail.setInstId(instId);
		mobeePushEmail.setDepartment(Constants.Global.APPLICATION_NAME.getValue());
		mobeePushEmail.setModule("Admin");
		
		mobeePushEmail.setSecuredMessage(true);
		
		AppBeanFactory.getMobeePushEmailHome().persist(mobeePushEmail);
		_log.info("EMail Processed Successfully "+emailAddress); 

		return mobeePushEmail.getId();
	}
	
	 
	
	@Override
	public void sendSecureMessage(String messageText,ApplicationBean appBean,String department) {
		try {
			 
			// Differs from the first sendMessage in two ways: it targets the customer mobile
			// rather than the alert mobile, and it sets the secured flag.
			MobeePushSms mobeePushSms = new MobeePushSms();
			mobeePushSms.setDepartment(department);
			mobeePushSms.setInstId(appBean.getInstId());
			mobeePushSms.setLanguage(MobeeMapUtils.getLanguageNameById(String.valueOf(appBean.getLangId()),appBean.getInstId()));
			mobeePushSms.setMobileNumber(appBean.getCustMobile());
			mobeePushSms.setMessageText(messageText);
			mobeePushSms.setMessageArrievedDate(AppConfigDbUtils.getCurrentDate());
			mobeePushSms.setMessagePriority(9);
			mobeePushSms.setMessageStatus(0);
			// Validity and retry count are looked up for the bean's institution, as in the
			// non-secure ApplicationBean variant.
			mobeePushSms.setMessageValidityPeriod(MobeeVariableUtils.getSmsMsgValidity(appBean.getInstId()));
			mobeePushSms.setSecuredMessage(true);
			mobeePushSms.setRetryCount(MobeeVariableUtils.getSmsRetryCount(appBean.getInstId()));
			if(appBean.getCustTransactionRef()!=null){
				mobeePushSms.setCtrNo(appBean.getCustTransactionRef());
			}
			smsPersist(mobeePushSms);
			_log.info("SMS Processed Successfully "+appBean.getCustMobile()); 
			
		} catch (Exception e) {
			// the message text of a secure sms is not logged
			_log.error("Unable to log secure sms message for mobile "+appBean.getCustMobile());
			e.printStackTrace();
		}		
	}

	/**
	 * Both ApplicationBean overloads store their entity through this method. Exceptions from
	 * persist reach their catch blocks.
	 */
	private void smsPersist(MobeePushSms mobeePushSms) {
		
		AppBeanFactory.getMobeePushSmsHome().persist(mobeePushSms);
	}
	
	@Override
	public Long sendEMail(String emailAddress, String emailSubject, String messge,
			String fileAttachment,Long instId, boolean isSecureMail, String module) throws Exception {

		
		// Same as the five-argument email overload, except that the caller supplies the secured
		// flag and the module instead of true and "Admin".
		MobeePushEmail mobeePushEmail = new MobeePushEmail();
		mobeePushEmail.setLanguage("EN");
		mobeePushEmail.setMessageArrivedDate(AppConfigDbUtils.getCurrentDate());
		mobeePushEmail.setMessageStatus(0);
		mobeePushEmail.setMessagePriority(9);
		mobeePushEmail.setMessageBody(NonContextualLobCreator.INSTANCE.createClob(messge));
		mobeePushEmail.setMessageSubject(emailSubject);
		mobeePushEmail.setMailTo(emailAddress);
		mobeePushEmail.setMessageValidityPeriod(86400000L);
		mobeePushEmail.setInstId(instId);
		mobeePushEmail.setDepartment(Constants.Global.APPLICATION_NAME.getValue());
		mobeePushEmail.setModule(module);
		
		mobeePushEmail.setSecuredMessage(isSecureMail);
		
		AppBeanFactory.getMobeePushEmailHome().persist(mobeePushEmail);
		_log.info("EMail Processed Successfully "+emailAddress); 

		return mobeePushEmail.getId();
	}
	
}
