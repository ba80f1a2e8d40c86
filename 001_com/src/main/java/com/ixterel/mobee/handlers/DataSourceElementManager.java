/*
 * Builds string-keyed lists of DataSourceElement by passing a new HashMap through a fixed series
 * of utility calls, each of which takes the map and returns the map for the next call.
 * getAppDataSourceList collects app-wide lists such as USSD gateways, languages, telcos and
 * billers. The customer variants collect accounts, beneficiaries, other accounts and predefined
 * limits, or cards for the Pc variant, and the getUpdated methods wrap the result in a
 * DoMobeeCustomer.
 */
package com.ixterel.mobee.handlers;

import com.ixterel.mobee.channel.util.data.DataSourceElement;
import com.ixterel.mobee.channel.util.data.DoMobeeCustomer;
import com.ixterel.mobee.utils.CustomerDataSourceUtils;
import com.ixterel.mobee.utils.GlobalDataSourceUtils;
import com.ixterel.mobee.utils.PcCustomerDataSourceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataSourceElementManager {
	private static Logger _log = LoggerFactory.getLogger(DataSourceElementManager.class);

	public static Map<String, List<DataSourceElement>> getAppDataSourceList() {
		_log.debug("getting application datasource list");
		Map<String, List<DataSourceElement>> dataSourceList = new HashMap<String, List<DataSourceElement>>();

		// Each helper's return value replaces the map, so later helpers see the entries added by
		// earlier ones.
		dataSourceList = GlobalDataSourceUtils.appendUssdGwDetails(dataSourceList);

		dataSourceList = GlobalDataSourceUtils.appendLanguages(dataSourceList);

		dataSourceList = GlobalDataSourceUtils.appendStaticGlobalDatasources(dataSourceList);

		dataSourceList = GlobalDataSourceUtils.appendTelcos(dataSourceList);

		dataSourceList = GlobalDataSourceUtils.appendPivotAccessSubBillers(dataSourceList);
		
		dataSourceList = GlobalDataSourceUtils.appendAcctOrMobile(dataSourceList);
		
		dataSourceList = GlobalDataSourceUtils.appendTpBillers(dataSourceList);

		return dataSourceList;
	}

	public static Map<String, List<DataSourceElement>> getCustomerDataSourceList(Long custSeqId, String basicNum, String mobileNumber,
			Long instId, String accountNum) {
		System.currentTimeMillis();
		Map<String, List<DataSourceElement>> dataSourceList = new HashMap<String, List<DataSourceElement>>();
		dataSourceList = CustomerDataSourceUtils.getCustomerAccounts(dataSourceList, custSeqId);
		dataSourceList = CustomerDataSourceUtils.getCustomerBeneficiaries(dataSourceList, custSeqId);
		dataSourceList = CustomerDataSourceUtils.getCustomerOtherAccounts(dataSourceList, custSeqId);
		dataSourceList = CustomerDataSourceUtils.getCustomerPredefinedLimits(dataSourceList, basicNum, mobileNumber, instId, accountNum);
		return dataSourceList;
	}

	public static Map<String, List<DataSourceElement>> getPcCustomerDataSourceList(Long custSeqId) {
		System.currentTimeMillis();
		Map<String, List<DataSourceElement>> dataSourceList = new HashMap<String, List<DataSourceElement>>();
		dataSourceList = PcCustomerDataSourceUtils.getPcCustomerCards(dataSourceList, custSeqId);
		return dataSourceList;
	}

	public static DoMobeeCustomer getUpdatedCustomerInfo(Long custSeqId, String mobileNumber, String custId, Long instId, String firstName,
			Long sPackId, Long langId, String acctPrimary, String basicNum) {
		// The arguments are reordered: basicNum comes before mobileNumber, and acctPrimary fills
		// the accountNum parameter used for predefined limits.
		Map<String, List<DataSourceElement>> dataSourceList = getCustomerDataSourceList(custSeqId, basicNum, mobileNumber, instId,
				acctPrimary);
		DoMobeeCustomer customer = new DoMobeeCustomer(custId, mobileNumber, instId, dataSourceList, firstName, sPackId, langId, acctPrimary);
		return customer;
	}

	public static DoMobeeCustomer getUpdatedPcCustomerInfo(Long custSeqId, String mobileNumber, String custId, Long instId, String firstName,
			Long sPackId, Long langId, String acctPrimary) {
		// The Pc variant loads only card lists and takes no basic number, so predefined limits and
		// accounts are absent from its map.
		Map<String, List<DataSourceElement>> dataSourceList = getPcCustomerDataSourceList(custSeqId);
		DoMobeeCustomer customer = new DoMobeeCustomer(custId, mobileNumber, instId, dataSourceList, firstName, sPackId, langId, acctPrimary);
		return customer;
	}

}
