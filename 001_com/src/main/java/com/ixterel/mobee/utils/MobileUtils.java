/*
 * Normalises mobile numbers and account identifiers, looks up payee names and reformats hyphenated
 * relationship ids. The mobile path runs from getValidAcctOrMobile through getValidMobile to
 * validate, which trims the number and strips spaces, a leading plus and leading zeros.
 * getValidMobile then hands the result to MobeeMapUtils for per-institution formatting and
 * checking. All methods are static and share no state.
 */
package com.ixterel.mobee.utils;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.BillValidationBean;
import com.ixterel.mobee.common.utils.MessageUtils;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.handlers.BillPaymentValidationHandler;

import java.util.StringTokenizer;

import org.jpos.iso.ISOUtil;

public class MobileUtils {
	
/**
 * The payee is looked up through validateBillRefNum with pin and appBean. A null bean, a null
 * name, the literal text "null" or a blank name ends in a MobeeException that carries no status
 * code.
 */
public static String getPayeeExtName(String acctNum,String pin,ApplicationBean appBean)throws MobeeException{
		
		BillValidationBean bean= new BillPaymentValidationHandler().validateBillRefNum(pin,appBean);
		if(bean!=null && bean.getPayeeName()!=null &&  !bean.getPayeeName().equals("null") && !bean.getPayeeName().trim().isEmpty()){
			return bean.getPayeeName();
		}else if(bean!=null && bean.getPayeeName()!=null && !bean.getPayeeName().trim().isEmpty() && !bean.getPayeeName().equals("null")){
			throw new MobeeException();
		}else{
			throw new MobeeException();
		}
		
	}
	
	/**
	 * The number is normalised with validate, formatted per institution and then rejected if that
	 * institution's check fails; a MobeeException from any step is printed and rethrown with the
	 * same code and message.
	 */
	public static String getValidMobile(Long instId,String mobileNum) throws MobeeException{
		try {
			mobileNum = validate(mobileNum);
			mobileNum = MobeeMapUtils.fetchFormatMobileNumer(instId,mobileNum);
			if(!MobeeMapUtils.isValidMobile(instId,mobileNum))
				throw new MobeeException(StatusCodes.INVALID_MOBILE_NUMBER.getCode(), "Invalid Mobile "+mobileNum);		
		} catch (MobeeException me) {
			me.printStackTrace();
			throw new MobeeException(me.getStatusCode(), me.getMessage());
		}
		return mobileNum;
	}
	
	public static String getValidAcctOrMobile(Long instId,String accOrMobile, String acctOrMobileFlgStr) throws MobeeException {
		accOrMobile = accOrMobile.trim();
		// Any flag other than the account value, including null, takes the mobile path.
		if(Constants.AcctOrMobile.ACCT_NO.getValue().equals(acctOrMobileFlgStr)) {
			if(MessageUtils.isInteger(accOrMobile) )
				return accOrMobile;
			else 
				throw new MobeeException(StatusCodes.INVALID_ACCT_NO.getCode(), "Invalid Account Number" +accOrMobile);	
			
		}else
			return getValidMobile(instId,accOrMobile);
	}
	

	/**
	 * Null or empty input is rejected before trimming, so an all-blank string passes this check
	 * and comes back empty. The steps run in order: "+ 0 12" loses its spaces to become "+012",
	 * then the plus to become "012", then one zero to give "12".
	 */
	public static String validate(String tempMobile) throws MobeeException {
		
		String tempMobileNum =  null;
		
		if (tempMobile == null || tempMobile.isEmpty() )
			throw new MobeeException(StatusCodes.INVALID_MOBILE_NUMBER.getCode(), "invalid mobile number." + tempMobile);
		
		tempMobileNum = tempMobile.trim();
		
		tempMobileNum = MobileUtils.removeSpaceIfExists(tempMobileNum);
		
		tempMobileNum = MobileUtils.removePlusIfExists(tempMobileNum);	
		
		tempMobileNum = MobileUtils.removeZerosIfExists(tempMobileNum);
		
		return tempMobileNum;
		
	}
	
	private static String removePlusIfExists(String tempMobile) {
		
		if(tempMobile.startsWith("+")){
			return tempMobile.substring(1);
		}else{
			return tempMobile;
		}
	}
	
	/**
	 * Only one of the two prefixes is removed, so "000" becomes "0".
	 */
	private static String removeZerosIfExists(String tempMobile) {
		
		if(tempMobile.startsWith("00")){
			return  tempMobile.substring(2);  // drop a leading "00"
		}else if(tempMobile.startsWith("0")){
			return  tempMobile.substring(1);  // drop a single leading "0"
		}
		
		return tempMobile;
	}
	
	private static String removeSpaceIfExists(
			
			String mobile) {

		// Every space-separated token is concatenated, removing all spaces: "12 34 5" becomes
		// "12345". Tabs and other whitespace remain.
		StringTokenizer st = new StringTokenizer(mobile, " ", false);
		String t = "";
		while (st.hasMoreElements())
			t += st.nextElement();

		return t;
	}
	
	
	/**
	 * Only the first two hyphen-separated parts are used; an id with no hyphen, or one that splits
	 * into a single part such as "AB-", is returned unchanged. With bigFirst the longer part
	 * leads, and a tie puts the second part first; without it the shorter part leads, and a tie
	 * keeps the original order. Example: "AB-12345" with zeropad true and bigFirst false gives
	 * "AB" first and pads "12345" to "AB-0012345".
	 */
	public static String formatRelaitonShipId(
			
			String relationshipId, boolean zeropad, boolean bigFirst) {
		
		try {
			
		
		
			if( !relationshipId.contains("-")  )
				return relationshipId;
			
			String[] splited = relationshipId.split("-");
	
			if ( splited == null || splited.length <=1  ) {
				return relationshipId;
			}
			
			String firstPart = "";
			String secondPart = "";
			
			firstPart =  splited[0].toString();
			secondPart =  splited[1].toString();
			
			if( splited[0].toString().length() > splited[1].toString().length()  ) {
				
				if( bigFirst ) {
					firstPart = splited[0];
					secondPart = splited[1];
				} else {
					firstPart = splited[1];
					secondPart = splited[0];
				}
				
			} else {
				if( bigFirst ) {
					firstPart = splited[1];
					secondPart = splited[0];
				} else {
					firstPart = splited[0];
					secondPart = splited[1];
				}				
			} 
			
			StringBuffer finalRelationshipId = new StringBuffer();
			
			finalRelationshipId.append(firstPart).append("-");

			if( zeropad) {
				finalRelationshipId.append(ISOUtil.zeropad(secondPart, 7));
			} else {
				finalRelationshipId.append(secondPart);
			}
			
			return finalRelationshipId.toString();
		
		
		} catch( Exception e) {
			e.printStackTrace();
		}
		
		return relationshipId;
	}
	
	
	/**
	 * Both values are passed unchanged to AppConfigDbUtils.isCustomerRegisteredOnLoan.
	 */
	public static boolean validateLoanRegistration(String mobileNumber, String relationshipId) {
		return  AppConfigDbUtils.isCustomerRegisteredOnLoan(mobileNumber, relationshipId);
	}
	
}
