package com.ixterel.mobee.handlers;

import com.ixterel.mobee.beans.ApplicationBean;

/**
 * <H1>SMSHandler<H1>
 * <p>
 *	This interface have the methods to send sms and email message to the customer.
 *</p>
 *
 *
 */

public interface SMSHandler {
	
	/**
	 * This method used to send sms message to the user with message text for particular institution with department 
	 * details.
	 * 
	 * @param message
	 * @param appBean
	 * @param department
	 */
	public void sendMessage(String message,ApplicationBean appBean,String department);
	 
	 
	/**
	 * This method used to send sms message to the user with message text for particular institution without department details.
	 * 
	 * @param mobileNumber
	 * @param message
	 * @param instId
	 * @return  return sms persistance id
	 * @throws Exception
	 */
	public Long sendMessage(String mobileNumber, String message,Long instId) throws Exception;
	
	
	/**
	 * This method is used to send mail to user.
	 * 
	 * @param emailAddress
	 * @param emailSubject
	 * @param messge
	 * @param fileAttachment
	 * @param instId
	 * @return Long
	 * @throws Exception
	 */
	public Long sendEMail(String emailAddress,String emailSubject,String messge,String fileAttachment,Long instId)throws Exception;
	
	
	/**
	 * This method used to send sms message to the user with message text for particular institution with department 
	 * details.
	 * 
	 * @param mobileNumber
	 * @param message
	 * @param trReference
	 * @param dept
	 * @param languageId
	 * @param instId
	 * @return Long
	 * @throws Exception
	 */
	public Long sendMessage(String mobileNumber, String message, String trReference, String dept, Long languageId, Long instId) throws Exception;
	
	
	/**
	 * This method is used to send mail to user.
	 * 
	 * @param emailAddress
	 * @param emailSubject
	 * @param messge
	 * @param fileAttachment
	 * @param instId
	 * @param isSecureMail
	 * @param module Application module source raised the request
	 * @return Long
	 * @throws Exception
	 */
	public Long sendEMail(String emailAddress,String emailSubject,String messge,String fileAttachment,Long instId, boolean isSecureMail, String module)throws Exception;
	
	
	/**
	 * This method is used for getting mode of send for secured SMS such as password, pin etc..
	 * 
	 * @param mobileNumber
	 * @param message
	 * @param instId
	 * @param secMsg
	 * @return Long
	 * @throws Exception
	 */
	
	public Long sendMessage(String mobileNumber, String message,Long instId, boolean secMsg) throws Exception;
	
	/**
	 * This method is used to send secure sms to customer with message text for particular institution with department  
	 * details. 
	 * 
	 * @param message
	 * @param appBean
	 * @param department
	 */
	public void sendSecureMessage(String message,ApplicationBean appBean,String department);
}
