/*
 * Formats and pads values for ISO 8583 messages built with jPOS. Amounts are scaled by a decimal
 * factor and zero-padded to fixed widths, or unscaled and grouped in US style for display.
 * Transaction ids are trimmed to six-digit trace numbers. A shared Random supplies digit strings
 * when no usable number can be derived, and a shared time format prefixes customer reference ids.
 */
package com.ixterel.mobee.utils;

import com.ixterel.mobee.common.utils.MobeeStringUtils;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOUtil;

public class MobeeISOUtils {
	static Random random = new Random();
	/**
	 * Shared by all callers, so getCustomerReferenceId locks it, since SimpleDateFormat keeps
	 * mutable state; hh yields a 12-hour clock.
	 */
	static SimpleDateFormat currTimeFormat = new SimpleDateFormat("hhmmss",Locale.US);

	/**
	 * Keeps the last six digits of the id and left-pads shorter ones with zeros: 123 gives 000123
	 * and 12345678 gives 345678. A result of 000000, as from 1000000, is replaced by six random
	 * digits.
	 */
	public static String getFinacleStanNo(Long transactionId) throws ISOException {
		String tranId = String.valueOf(transactionId);
        int tranIdLength = tranId.length();
		if(tranIdLength>0){
			if(tranIdLength<6){
				tranId = ISOUtil.zeropad(tranId,6);
			}else{
				tranId = tranId.substring(tranIdLength-6,tranIdLength);
			}
		}else {
			tranId= generate(6);
		}
		if(tranId.equals("000000")){
			tranId= generate(6);
		}
		
		return tranId;
	}

	/**
	 * Parses with BigDecimal and prints with US grouping, e.g. 1234567.5 gives 1,234,567.5; null
	 * or empty gives Not Available, and unparseable input is returned unchanged. NumberFormat
	 * keeps at most three fraction digits by default, so 1.23456 gives 1.235.
	 */
	public static String formatAmount(String reqAmount) {
		try{
			if(reqAmount==null || reqAmount.isEmpty()){
				return "Not Available";
			}

			BigDecimal amount = new BigDecimal(reqAmount);
			double doubleAmount = amount.doubleValue();
			NumberFormat currency = NumberFormat.getInstance(Locale.US);
			return currency.format(doubleAmount);
		}catch(Exception e){
			return reqAmount;
		}

	}
	
	/**
	 * Uses the last four digits of the institution id, zero-padded: 7 gives MI0007 and 123456
	 * gives MI3456.
	 */
	public static String getMobeeKey(Long instId) throws ISOException{
		String inst = String.valueOf(instId);
		if(inst.length()>4)
			inst = inst.substring(inst.length()-4,inst.length());
		return "MI"+ISOUtil.zeropad(inst,4);
	}
	
	/**
	 * Divides by the scale before formatting, e.g. 150000 with decimal 100 gives 1,500;
	 * formatIsoAmountPaddingDecimals multiplies instead.
	 */
	public static String formatIsoAmount(String inAmount, int decimal) {
		try{
			if(inAmount==null || inAmount.isEmpty()){
				return "Not Available";
			}

			BigDecimal amount = new BigDecimal(inAmount);
			NumberFormat currency = NumberFormat.getInstance(Locale.US);
			return currency.format(amount.doubleValue()/decimal);
		}catch(Exception e){
			return inAmount;
		}

	}
	
	/**
	 * Parses US-grouped text back into a plain double string, e.g. 1,000,000 gives 1000000.0; when
	 * parsing fails, the input is returned with its commas removed.
	 */
	public static String formatAmountUnpaddingLocle(String amount) {
		try{
			NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);  
			java.lang.Number parse = numberFormat.parse(amount);  
			return String.valueOf(parse.doubleValue());   
		} catch (Exception e){
			e.printStackTrace();
		}
		return MobeeStringUtils.replace(amount,",","");
	}
	
	public static String formatIsoAmountPaddingDecimals(String inAmount, int decimal) {
		try{
			if(inAmount==null || inAmount.isEmpty()){
				return "Not Available";
			}

			BigDecimal amount = new BigDecimal(inAmount);
			NumberFormat currency = NumberFormat.getInstance(Locale.US);
			return currency.format(amount.doubleValue()*decimal);
		}catch(Exception e){
			return inAmount;
		}

	}
	public static void main(String[] args){
		String response = "646C00000000680300D000000-4319700";
		String ledgerBalance = response.substring(4, 18);
		String availableBalance = response.substring(19,response.length());

		System.out.println("ledgerBalance ::: "+ledgerBalance);

		ledgerBalance = ISOUtil.unPadLeft(availableBalance, '0');
		System.out.println("ledgerBalance 111::: "+ledgerBalance);
		System.out.println("ledgerBalance 222::: "+MobeeISOUtils.formatAmountUnpaddingLocle("1,000,000"));
	}

	/**
	 * Scales the amount up and rounds it to a whole number before zero-padding: 12.345 with
	 * decimal 100 gives 1234.5, rounded to 1235, then 000000001235 at width 12. A null amount
	 * becomes zeros; only an ISOException from padding is caught, returning the input, while a
	 * non-numeric amount raises NumberFormatException.
	 */
	private static String getISO4Field(String amount, int length, int decimal) {

		String finalAmount = null;
		try {
			if(amount==null)
			amount="0";
			
			double myAmount = Double.valueOf(amount)*decimal;
			long longValue = Math.round(myAmount);
			finalAmount = ISOUtil.zeropad(String.valueOf(longValue), length);
		} catch (ISOException e) {
			e.printStackTrace();
			return amount;
		}
		return finalAmount;
	}
	
	public static String getISO4AmountField(String amount, int decimal) {
		return getISO4Field(amount,12,decimal);
	}
	
	public static String getUnpaddedISO4AmountField(String amount, int decimal) {
		return getUnpaddedISO4Field(amount,decimal);
	}
	
	private static String getUnpaddedISO4Field(String amount, int decimal) {

		try {
			if(amount==null)
			amount="0";
			
			// Reverses the scaling of the padded field: 1235 with decimal 100 gives 12.35, and any
			// failure returns the input.
			double myAmount = Double.valueOf(amount)/decimal;
			return String.valueOf(myAmount);
		} catch (Exception e) {
			e.printStackTrace();
			return amount;
		}		
	}
	
	public static String getISOCommissionAmount(String amount, int decimal) {
		return getISO4Field(amount,8,decimal);
	}

	public static String getCustomerReferenceId(String channelRefId) {
		// Prefixes the current 12-hour time as hhmmss, so at 14:05:09 with reference ABC the id is
		// 020509ABC.
		synchronized (currTimeFormat) {
			return currTimeFormat.format(new Date())+channelRefId;
		}
	}

	public static String generate(int size){
		String ret = "";
		for (int i = 0; i < size; i++) {
			// Adds 48, the code of the character 0, to a value in 0..9, giving one decimal digit
			// per position.
			ret += (char) ((random.nextInt(10)) + 48);
		}
		return ret;
	}
	
}
