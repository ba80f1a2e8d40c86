/*
 * Fills a caller-supplied map of named selection lists for one customer. Each static method reads
 * that customer's records through AppConfigDbUtils, or through the loan request handler, and turns
 * each record into a DataSourceElement of id and display text. It stores the lists under fixed
 * data source names and returns the same map it was given. The methods share no state and need no
 * call order, but a put replaces any list already stored under the same key. Lists are stored even
 * when empty, so a customer with no records still gets the key with an empty list.
 */
package com.ixterel.mobee.utils;

import com.ixterel.mobee.channel.util.data.DataSourceElement;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.persist.entity.MobeeAccounts;
import com.ixterel.mobee.persist.entity.MobeeBeneficiary;
import com.ixterel.mobee.persist.entity.MobeeLinkedAccounts;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomerDataSourceUtils {
	
	private static Logger _log = LoggerFactory.getLogger(CustomerDataSourceUtils.class);
	
	/**
	 * Builds the account list in the iteration order of the returned collection: each element
	 * takes the account's getForAcid value as id and its short name as display. The given map is
	 * changed in place and also returned, so the caller can chain this with the other methods.
	 */
	public static Map<String, List<DataSourceElement>> getCustomerAccounts(Map<String, List<DataSourceElement>> dataSourceList, Long custSeqId){
		//Accounts
		_log.debug("Customer Account Loading");
		Collection<MobeeAccounts> accounts = AppConfigDbUtils.getCustomerAccountsBySeqId(custSeqId);
		List<DataSourceElement> accountsElementList = new ArrayList<DataSourceElement>();
		// A null or empty lookup result skips the loop, but the empty list is still stored below,
		// so the key is always present after this call.
		if(accounts!=null && !accounts.isEmpty()){
			for(Iterator<MobeeAccounts>iterator = accounts.iterator();iterator.hasNext();){
				MobeeAccounts account = iterator.next();
				accountsElementList.add(new DataSourceElement(account.getForAcid(), account.getShortName()));
			}
		}
		dataSourceList.put(VasParamConstants.DataSourceList.ACCOUNT_DETAILS.getDataSourceName(), accountsElementList);
		return dataSourceList;
	}
	/**
	 * Sorts the customer's beneficiaries into bill, airtime, funds transfer and non-bank transfer
	 * lists by comparing the beneficiary type with each constant. Short name serves as both id and
	 * display. A beneficiary whose type matches none of the four constants is dropped.
	 */
	public static Map<String, List<DataSourceElement>> getCustomerBeneficiaries(Map<String, List<DataSourceElement>> dataSourceList, Long custSeqId){
		//Beneficiaries
		List<DataSourceElement> billElementList = new ArrayList<DataSourceElement>();
		List<DataSourceElement> ftElementList = new ArrayList<DataSourceElement>();
		List<DataSourceElement> nonBankElementList = new ArrayList<DataSourceElement>();
		List<DataSourceElement> atElementList = new ArrayList<DataSourceElement>();
		Collection<MobeeBeneficiary> beneficiaries = AppConfigDbUtils.getBeneficiaries(custSeqId);		
		if(beneficiaries!=null && !beneficiaries.isEmpty()){
			for(Iterator<MobeeBeneficiary>iterator = beneficiaries.iterator();iterator.hasNext();){
				MobeeBeneficiary benfi = iterator.next();
			// These are independent if tests rather than an else-if chain, so every constant is
			// checked against every beneficiary.
			if(Constants.BenfiConstants.BILL.getBenfi().equals(benfi.getBenfiType())){
				billElementList.add(new DataSourceElement(benfi.getShortName(), benfi.getShortName()));
			}
			if(Constants.BenfiConstants.AIRTIME.getBenfi().equals(benfi.getBenfiType())){
				atElementList.add(new DataSourceElement(benfi.getShortName(), benfi.getShortName()));
			}
			if(Constants.BenfiConstants.FUNDS.getBenfi().equals(benfi.getBenfiType())){
				ftElementList.add(new DataSourceElement(benfi.getShortName(), benfi.getShortName()));
			}
			if(Constants.BenfiConstants.FUNDS_NONBANK.getBenfi().equals(benfi.getBenfiType())){
				nonBankElementList.add(new DataSourceElement(benfi.getShortName(), benfi.getShortName()));
			}
			}
		}
		// All four lists are stored whether or not anything matched, each under its own fixed data
		// source name.
		dataSourceList.put(VasParamConstants.DataSourceList.BILL_DETAILS.getDataSourceName(), billElementList);
		dataSourceList.put(VasParamConstants.DataSourceList.FT_ALIAS_DETAILS.getDataSourceName(), ftElementList);
		dataSourceList.put(VasParamConstants.DataSourceList.FT_NONBANK_ALIAS.getDataSourceName(), nonBankElementList);
		dataSourceList.put(VasParamConstants.DataSourceList.AIRTIME_ALIAS_DETAILS.getDataSourceName(), atElementList);
		return dataSourceList;
	}
	
	/**
	 * Sorts linked accounts by account type, compared case-insensitively, using the short name as
	 * both id and display. Loans, insurance and custodial accounts go to one list each, and cards
	 * also go to combined lists. For example, a prepaid or debit card appears in its own list, the
	 * all-cards list and the loadable-cards list, while a credit card appears only in the credit
	 * card list and the all-cards list. Types matching no constant are skipped.
	 */
	public static Map<String, List<DataSourceElement>> getCustomerOtherAccounts(Map<String, List<DataSourceElement>> dataSourceList, Long custSeqId){
		//Linked accounts
		List<DataSourceElement> creditcardElementList = new ArrayList<DataSourceElement>();
		List<DataSourceElement> loanActsElementList = new ArrayList<DataSourceElement>();
		List<DataSourceElement> insuranceElementList = new ArrayList<DataSourceElement>();
		List<DataSourceElement> custodialElementList = new ArrayList<DataSourceElement>();
		List<DataSourceElement> prepaidcardElementList = new ArrayList<DataSourceElement>();
		List<DataSourceElement> debitElementList = new ArrayList<DataSourceElement>();
		
		List<DataSourceElement> allCardsElementList = new ArrayList<DataSourceElement>();
		List<DataSourceElement> loadableCardsElementList = new ArrayList<DataSourceElement>();
		
		Collection<MobeeLinkedAccounts> otherAccounts = AppConfigDbUtils.getOtherAccounts(custSeqId);		
		if(otherAccounts!=null && !otherAccounts.isEmpty()){
			for(Iterator<MobeeLinkedAccounts>iterator = otherAccounts.iterator();iterator.hasNext();){
				MobeeLinkedAccounts account = iterator.next();
			if(Constants.OtherAccounts.LOAN.getValue().equalsIgnoreCase(account.getAcctType())){
				loanActsElementList.add(new DataSourceElement(account.getShortName(), account.getShortName()));
				continue;
			}
			else if(Constants.OtherAccounts.CREDITCARD.getValue().equalsIgnoreCase(account.getAcctType())){
				creditcardElementList.add(new DataSourceElement(account.getShortName(), account.getShortName()));
				allCardsElementList.add(new DataSourceElement(account.getShortName(), account.getShortName()));
				continue;
			}
			else if(Constants.OtherAccounts.INSURANCE.getValue().equalsIgnoreCase(account.getAcctType())){
				insuranceElementList.add(new DataSourceElement(account.getShortName(), account.getShortName()));
				continue;
			}
			else if(Constants.OtherAccounts.CUSTODIAL.getValue().equalsIgnoreCase(account.getAcctType())){
				custodialElementList.add(new DataSourceElement(account.getShortName(), account.getShortName()));
				continue;
			}
			else if(Constants.OtherAccounts.PREPAIDCARD.getValue().equalsIgnoreCase(account.getAcctType())){
				prepaidcardElementList.add(new DataSourceElement(account.getShortName(), account.getShortName()));
				allCardsElementList.add(new DataSourceElement(account.getShortName(), account.getShortName()));
				loadableCardsElementList.add(new DataSourceElement(account.getShortName(), account.getShortName()));
				continue;
			}
			else if(Constants.OtherAccounts.DEBITCARDS.getValue().equalsIgnoreCase(account.getAcctType())){
				debitElementList.add(new DataSourceElement(account.getShortName(), account.getShortName()));
				allCardsElementList.add(new DataSourceElement(account.getShortName(), account.getShortName()));
				loadableCardsElementList.add(new DataSourceElement(account.getShortName(), account.getShortName()));
				continue;
			}
			}
		}
		// Seven lists are stored under fixed names, empty ones included, so consumers find every
		// listed key after this call.
		dataSourceList.put(VasParamConstants.DataSourceList.LOAN_ACCT_DETAILS.getDataSourceName(), loanActsElementList);
		dataSourceList.put(VasParamConstants.DataSourceList.CREDITCARD_DETAILS.getDataSourceName(), creditcardElementList);
		dataSourceList.put(VasParamConstants.DataSourceList.INSURANCE_DETAILS.getDataSourceName(), insuranceElementList);
		dataSourceList.put(VasParamConstants.DataSourceList.CDS_ACT_DETAILS.getDataSourceName(), custodialElementList);
		dataSourceList.put(VasParamConstants.DataSourceList.PREPAIDCARD_DETAILS.getDataSourceName(), prepaidcardElementList);
		dataSourceList.put(VasParamConstants.DataSourceList.ALLCARDS_DETAILS.getDataSourceName(), allCardsElementList);
		dataSourceList.put(VasParamConstants.DataSourceList.LOADCARDS_DETAILS.getDataSourceName(), loadableCardsElementList);
		return dataSourceList;
	}
	
	
	/**
	 * Loads the predefined limits keyed by basicNum and adds one element per entry, with the limit
	 * name as id and its value as display, in the map's key order. It then queries the loan
	 * handler with instId, mobileNum and accountNum for a repayment message. Any exception thrown
	 * by either lookup propagates to the caller.
	 */
	public static Map<String, List<DataSourceElement>> getCustomerPredefinedLimits(Map<String, List<DataSourceElement>> dataSourceList, String basicNum, String mobileNum, Long instId, String accountNum){
		_log.info("Customer Account Loading"+basicNum);
		Map<String, String> limits = AppConfigDbUtils.getCustomerPreDefinedLimitsBySeqId(basicNum);
		List<DataSourceElement> limitsElementList = new ArrayList<DataSourceElement>();
		if(limits!=null && !limits.isEmpty()){
			Set<String> limitNames = limits.keySet();
			for (String limitName : limitNames) {
				limitsElementList.add(new DataSourceElement(limitName, limits.get(limitName)));
			}
		}
		// Exactly one loan repayment element is always appended after the limits. With a non-null
		// response it takes the response's value under the same param key, which may be null if
		// that key is absent. With a null response the display is an empty string, so the element
		// is present either way.
		Map<String, String> loanRepayMessage = AppBeanFactory.getMobeeLoanRequestHandler().processRequest(instId, mobileNum , accountNum );
		if(loanRepayMessage!=null){
			limitsElementList.add(new DataSourceElement(Constants.PreDefinedLimitParams.LOAN_REPAY_MSG.getParam(), loanRepayMessage.get(Constants.PreDefinedLimitParams.LOAN_REPAY_MSG.getParam())));
		}
		else{
			_log.info("Null Response from Loan System");
			limitsElementList.add(new DataSourceElement(Constants.PreDefinedLimitParams.LOAN_REPAY_MSG.getParam(), ""));
		}
		
		dataSourceList.put(VasParamConstants.DataSourceList.PREDEFINED_LIMITS.getDataSourceName(), limitsElementList);
		_log.info("------"+dataSourceList);
		return dataSourceList;
	}

}
