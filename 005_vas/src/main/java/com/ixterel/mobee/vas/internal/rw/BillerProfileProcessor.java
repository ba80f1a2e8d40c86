/*
 * Looks up a biller's profile through the CBS connector over ISO 8583 and fills the request bean
 * with the reply. setInputObject must supply the BillerProfileBean first. process then validates
 * it and builds a 0200 message carrying the biller's account number in field 48. It sends that
 * message for the bean's institution and parses the '^'-separated field 48 of a successful reply
 * back into the same bean, which it returns. Any failure other than a MobeeException is turned
 * into an UNSUCCESSFUL MobeeException.
 */
package com.ixterel.mobee.vas.internal.rw;

import com.ixterel.mobee.app.transport.admin.BillerProfileBean;
import com.ixterel.mobee.common.utils.MobeeStringUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.utils.ValidationUtils;
import com.ixterel.mobee.vas.AbstractVasInternal;

import java.util.Date;
import java.util.TimeZone;

import org.jpos.iso.ISODate;
import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BillerProfileProcessor extends AbstractVasInternal{

	private static Logger _log = LoggerFactory.getLogger(BillerProfileProcessor.class);
	/**
	 * Shared by every step: it holds the request on entry and is filled in place from the reply,
	 * so process returns the same object it was given.
	 */
	BillerProfileBean billerProfileBean;


	@Override
	public Object process() throws MobeeException {
		_log.info("Biller Profile Processor..");

		try {
			validateRequest();
			
			getBillerInfoUsingISO();
			
		}catch (MobeeException me) {
			throw me;

		} catch (Exception e) {
			e.printStackTrace();
			throw new MobeeException(StatusCodes.UNSUCCESSFUL.getCode(),"Transaction Unsuccessful");
		} 
		return billerProfileBean;

	}

	

	private void getBillerInfoUsingISO() throws ISOException,MobeeException {

		ISOMsg isoMsg = createISOMsg();
		// The reply is judged on field 39. Only the SUCCESS code leads to parsing field 48; a null
		// reply or any other code throws UNSUCCESSFUL.
		ISOMsg respMsg = AppBeanFactory.getCBSConnetor().processRequest(isoMsg, billerProfileBean.getInstId());
		if (respMsg != null) {
			if (StatusCodes.SUCCESS.getCode().equals(respMsg.getValue(39).toString())) {
				String billerInfo = (String) respMsg.getValue(48);
				updateBillerInfo(billerInfo);
				return;

			} else
				throw new MobeeException(StatusCodes.UNSUCCESSFUL.getCode(),"Transaction unsuccessful");

		}
		throw new MobeeException(StatusCodes.UNSUCCESSFUL.getCode(),"Transaction unsuccessful");

	}





	private void updateBillerInfo(String billerInfo) throws MobeeException {
		String[] tokens = MobeeStringUtils.splitAndTrim(billerInfo, "\\^");
		// At least 11 tokens are needed because index 10 holds the status. Tokens 0 and 6 to 9 are
		// not read here.
		if ( tokens==null || tokens.length < 11 ){
			throw new MobeeException(StatusCodes.UNSUCCESSFUL.getCode(),"Invalid Biller Info sent by CBS" + billerInfo);
		}

		billerProfileBean.setBillerName(tokens[5]);
		billerProfileBean.setIsoCountryCode(tokens[3]);
		billerProfileBean.setIsoCompanyCode(tokens[4]);
		billerProfileBean.setCurrencyCode(tokens[2]);
		billerProfileBean.setAccountNo(tokens[1]);
		
		// The match ignores case, so "ACTIVE" or "active" activates; any other text, including
		// empty, deactivates.
		if (tokens[10] !=null && tokens[10].equalsIgnoreCase("Active")) {
			billerProfileBean.setStatus(Constants.Global.ACTIVATED.getValue());
		}else {
			billerProfileBean.setStatus(Constants.Global.DEACTIVATED.getValue());
		}

		// Validation runs after the bean has been filled, so a rejected reply leaves the bean's
		// fields overwritten when the exception is thrown.
		boolean validity = billerProfileBean.validateAll();
		if (!validity) {
			throw new MobeeException(StatusCodes.UNSUCCESSFUL.getCode(),"Invalid Biller Info sent by CBS" + billerInfo);
		}

	}
	
	private ISOMsg createISOMsg() throws ISOException{
		
		Date today = AppConfigDbUtils.getCurrentDate();
		ISOMsg reqMsg = new ISOMsg();
		reqMsg.setMTI("0200");
		reqMsg.set(2, "6278519999011712"); 
		reqMsg.set(3, "390000");

		// Fields 7, 12 and 13 come from the same date rendered in the fixed GMT+03 zone, so they
		// agree with each other whatever the server's zone.
		reqMsg.set(7, ISODate.getDateTime(today, TimeZone.getTimeZone("GMT+03")));
		reqMsg.set(12, ISODate.getTime(today, TimeZone.getTimeZone("GMT+03")));
		reqMsg.set(13, ISODate.getDate(today, TimeZone.getTimeZone("GMT+03")));

		
		// The reference number is zero-padded on the left to 12 characters; for example, "4521"
		// becomes "000000004521".
		reqMsg.set(37, MobeeStringUtils.leftPad(billerProfileBean.getReferenceNo(), 12, "0")); 
		reqMsg.set(40, "MBL");
	
		// Field 48 carries the account number in the request and the profile string in the reply.
		reqMsg.set(48,billerProfileBean.getAccountNo());
		
		
		return reqMsg;
		
		
	}
	
	



	/**
	 * 
	 * @throws MobeeException
	 */
	private void validateRequest() throws MobeeException {
		if (!ValidationUtils.isValidBillerProfileReq(billerProfileBean)) {
			throw new MobeeException(StatusCodes.INVALID_INPUT_DETAILS.getCode(),"Invalid Input details for Customer Profile Request");
		}


	}


	@Override
	public void setInputObject(Object inputObject) {

		// Any other type fails here with ClassCastException. This must run before process, which
		// reads the field at every step.
		billerProfileBean = (BillerProfileBean) inputObject;
	}


}
