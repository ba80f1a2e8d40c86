/*
 * Builds application-wide selection lists from cached configuration in AppConfigManager, and for
 * sub-billers from a per-institution lookup, storing them in the caller's map. Lists that vary by
 * institution are keyed by a data source name, an underscore and the institution id, so a name N
 * for institution 5 becomes "N_5". Lists shared by all institutions use the bare name. Each append
 * method changes and returns the same map, so the methods can be chained in any order. Static
 * values are parsed from delimited id and display pairs by splitAndGetDataSourceElements.
 */
package com.ixterel.mobee.utils;

import com.ixterel.mobee.channel.util.data.DataSourceElement;
import com.ixterel.mobee.common.utils.MobeeStringUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigManager;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.persist.entity.MobeeLanguage;
import com.ixterel.mobee.persist.entity.MobeeSubBillerAggrt;
import com.ixterel.mobee.persist.entity.MobeeTelco;
import com.ixterel.mobee.persist.entity.MobeeUssdGw;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GlobalDataSourceUtils {
	private static Logger _log = LoggerFactory.getLogger(GlobalDataSourceUtils.class);
	
	/**
	 * Creates one element per configured gateway, with the gateway name as id and that gateway's
	 * template as display, and stores the list under the USSD gateway templates name.
	 */
	public static Map<String, List<DataSourceElement>> appendUssdGwDetails(Map<String, List<DataSourceElement>> dataSourceList){
		_log.info("Global Ussd Configuration Loading");
		Map<String, MobeeUssdGw>configUssdGw = AppConfigManager.getConfigUssdGw();
		Set<String> gatewaySet = configUssdGw.keySet();
		List<DataSourceElement> ussdGwElementlist = new ArrayList<DataSourceElement>();
		List<DataSourceElement> ussdGwLogoutList = new ArrayList<DataSourceElement>();
		for (String gatewayName : gatewaySet) {
				ussdGwLogoutList.add(new DataSourceElement(gatewayName, configUssdGw.get(gatewayName).getTemplate()));
		}
		dataSourceList.put(VasParamConstants.DataSourceList.USSDGWTEMPLATES.getDataSourceName(), ussdGwLogoutList);
		return dataSourceList;
	}
	
	/**
	 * This method appends Languages as Data Source to the Given data source list
	 */
	public static Map<String, List<DataSourceElement>> appendLanguages(Map<String, List<DataSourceElement>> dataSourceList){
		_log.info("Global Languages Loading..");
		Map<Long, Map<String, MobeeLanguage>>configLangMap = AppConfigManager.getConfigLangMap();
		Set<Long> instIdSet = configLangMap.keySet();
		// Each institution gets its own list. The id is the language's numeric id as a string and
		// the display is its name; the language-name keys of the inner map only drive the
		// iteration.
		for (Long instId : instIdSet) {
			List<DataSourceElement> langList = new ArrayList<DataSourceElement>();
			Map<String, MobeeLanguage> langMap = configLangMap.get(instId);
			
			Set<String> langSet = langMap.keySet();
			for (String language : langSet) {
				MobeeLanguage langInstance = langMap.get(language);
				langList.add(new DataSourceElement(String.valueOf(langInstance.getId()), langInstance.getName()));
			}

			dataSourceList.put(VasParamConstants.DataSourceList.LANGUAGE.getDataSourceName()+"_"+instId, langList);
		}
		return dataSourceList;
	}
	
	
	/**
	 * This method will add the configured static datasources per institution
	 */
	public static Map<String, List<DataSourceElement>> appendStaticGlobalDatasources(Map<String, List<DataSourceElement>> dataSourceList){
		// Every static data source configured for an institution becomes its own entry, keyed by
		// the source name plus "_" plus the institution id, with its value string parsed into
		// elements.
		Map<Long, Map<String, String>> staticParams = AppConfigManager.getConfigStaticVasParamValuesByInst();
		Set<Long> instList = staticParams.keySet();
		for (Long instId : instList) {
			Map<String, String> datasourceNameMap = staticParams.get(instId);
			Set<String> dataSourceSet = datasourceNameMap.keySet();
			for (String datasourceName : dataSourceSet) {
				dataSourceList.put(datasourceName+"_"+instId, splitAndGetDataSourceElements(datasourceNameMap.get(datasourceName)));
			}
		}
		return dataSourceList;
	}
	
	
	/**
	 * Splits the value string into pieces with splitAndTrim on "//|", then splits each piece on
	 * "//:", taking part 0 as id and part 1 as display. A piece yielding fewer than two parts
	 * throws inside the try; that piece is logged and skipped while the rest are kept. Parts after
	 * the second are ignored.
	 */
	private static List<DataSourceElement> splitAndGetDataSourceElements(String datasourceValues){
		String[] keyValues = MobeeStringUtils.splitAndTrim(datasourceValues, "//|");
		for(int i=0;i<keyValues.length;i++){
		_log.debug("KEY VALUE:["+i+"] is:"+keyValues[i]);
		}
		List<DataSourceElement> staticDataSourceElements = new ArrayList<DataSourceElement>();
		for (String keyValue : keyValues) {
			try {
				String[] values = MobeeStringUtils.splitAndTrim(keyValue, "//:");
				staticDataSourceElements.add(new DataSourceElement(values[0], values[1]));
			} catch (Exception e) {
				_log.info(" Data Source Values not defined properly for: "+keyValue);
			}
		}
		return staticDataSourceElements;
	}
	
	/**
	 * Manual check: passes "Phone:Phone|SMS:SMS" through the parser and logs the id and display of
	 * each element produced.
	 */
	public static void main(String[] args) {
		String dataSourceString = "Phone:Phone|SMS:SMS";
		List<DataSourceElement> elements = splitAndGetDataSourceElements(dataSourceString);
		Iterator<DataSourceElement> ite = elements.iterator();
		while(ite.hasNext()){
			DataSourceElement one = ite.next();
			_log.info("ID:"+one.getId());
			_log.info("VALUE:"+one.getDisplayName());
		}
	}
	
	/**
	 * This method will add ACCOUNT/MOBILE constnats to datasources
	 */
	public static Map<String, List<DataSourceElement>> appendAcctOrMobile(Map<String, List<DataSourceElement>> dataSourceList){
		// Adds one element per AcctOrMobile enum constant, in declaration order, using the
		// constant's value as both id and display.
		_log.info("Global Account Or MobileNubmer Constants Loading..");
		List<DataSourceElement> acctOrMobile = new ArrayList<DataSourceElement>();
		
		for(Constants.AcctOrMobile type:Constants.AcctOrMobile.values()){
			acctOrMobile.add(new DataSourceElement(type.getValue(),type.getValue()));
		}
		dataSourceList.put(VasParamConstants.DataSourceList.ACCT_OR_MOBILE.getDataSourceName(), acctOrMobile);
		return dataSourceList;
	}
	
	
	public static Map<String, List<DataSourceElement>> appendTelcos(Map<String, List<DataSourceElement>> dataSourceList){
		_log.info("Global telcos leaves.. Loading..");
		Map<Long,Map<Long,MobeeTelco>>configTelcoByInstMap = AppConfigManager.getConfigTelcoByInstMap();
		Set<Long> instIdSet = configTelcoByInstMap.keySet();
		// An institution with a null or empty telco map gets no key at all. An institution whose
		// telcos are all filtered out still gets an empty list.
		for (Long instId : instIdSet) {
			Map<Long,MobeeTelco> telcoMap = configTelcoByInstMap.get(instId);
			if(telcoMap != null && !telcoMap.isEmpty()){
				List<DataSourceElement> telcosList = new ArrayList<DataSourceElement>();
				Set<Long> telcoSet = telcoMap.keySet();
				for (Long telcoId : telcoSet) {
					MobeeTelco telco=telcoMap.get(telcoId);
					// only pinless operators are offered
					if(!telco.isPinless())
						continue;	
					// The id is the telco id as a string and the display is the provider name.
					telcosList.add(new DataSourceElement(String.valueOf(telco.getId()), telco.getProviderName()));
				}
				dataSourceList.put(VasParamConstants.DataSourceList.OPERATOR_TELCO_LIST.getDataSourceName()+"_"+instId, telcosList);
			}
		}
		return dataSourceList;
	}
	
	/**
	 * Runs one sub-biller lookup per configured institution id. Each sub-biller yields an element
	 * with the biller code as a string for id and the biller name for display. Institutions with
	 * no sub-billers get no key.
	 */
	public static Map<String, List<DataSourceElement>> appendPivotAccessSubBillers(Map<String, List<DataSourceElement>> dataSourceList){
		_log.info("Pivot Access sub-billers leaves.. Loading..");
		Set<Long> instIdSet = AppConfigManager.getConfigInstitutionByIdMap().keySet();
		for (Long instId : instIdSet) {
			Collection<MobeeSubBillerAggrt> subBillers = AppBeanFactory.getMobeeGenericHome().findAllPivotAccessSubBillersByInst(instId);
			if(subBillers != null && !subBillers.isEmpty()){
				List<DataSourceElement> subBillersList = new ArrayList<DataSourceElement>();
				for (MobeeSubBillerAggrt mobeeSubBillerAggrt : subBillers) {
					subBillersList.add(new DataSourceElement(String.valueOf(mobeeSubBillerAggrt.getBillerCode()), mobeeSubBillerAggrt.getBillerName()));
				}
				dataSourceList.put(VasParamConstants.DataSourceList.PIVOT_SUBBILLERS_LIST.getDataSourceName()+"_"+instId, subBillersList);
			}
		}
		return dataSourceList;
	}
	/**
	 * Iterates institutions from the popular-biller map, keeping each map's insertion order.
	 * Elements use the biller name key as id and the mapped value as display. The all-biller list
	 * is stored only for institutions that also have popular billers, so an institution present
	 * only in the all-biller map gets no entry. Any exception is logged and printed, and the map
	 * returns holding whatever was added before the failure.
	 */
	public static Map<String, List<DataSourceElement>> appendTpBillers(Map<String, List<DataSourceElement>> dataSourceList){
		try{
		_log.info("******* MobeeTpBillers******");
		LinkedHashMap<Long, LinkedHashMap<String, String>> allBillerMapByInst = AppConfigManager.getAllBillersByNameByInstMap();
		LinkedHashMap<Long, LinkedHashMap<String, String>> popularBillerMapByInst = AppConfigManager.getPopulorBillersByNameByInstMap();
		Set<Long> instIdSet = popularBillerMapByInst.keySet();
		for (Long instId : instIdSet) {
			LinkedHashMap<String, String> popupBillerMap = popularBillerMapByInst.get(instId);
			LinkedHashMap<String, String> allBillerMap = allBillerMapByInst.get(instId);
			if(popupBillerMap != null && !popupBillerMap.isEmpty()){
				List<DataSourceElement> popularBillerList = new ArrayList<DataSourceElement>();
				Set<String> billerNameList = popupBillerMap.keySet();
				for (String billerName : billerNameList) {
					popularBillerList.add(new DataSourceElement(billerName, popupBillerMap.get(billerName)));
				}
				dataSourceList.put(VasParamConstants.DataSourceList.TP_POPULAR_BILLER_LIST.getDataSourceName()+"_"+instId, popularBillerList);
				
				if(allBillerMap != null && !allBillerMap.isEmpty()){
					List<DataSourceElement> allBillerList = new ArrayList<DataSourceElement>();
					Set<String> allBillerNameList = allBillerMap.keySet();
					for (String billerName : allBillerNameList) {
						allBillerList.add(new DataSourceElement(billerName, allBillerMap.get(billerName)));
					}
					dataSourceList.put(VasParamConstants.DataSourceList.TP_ALL_BILLER_LIST.getDataSourceName()+"_"+instId, allBillerList);
					_log.info(popularBillerList.size()+"Popular Billers Loaded "+popularBillerList);
					_log.info(allBillerList.size()+"All Bilelr Loaded :"+allBillerList);
				}
			}
		}
		}catch(Exception e){
			_log.info("Exception occured");
			e.printStackTrace();
		}
		
		return dataSourceList;
	}

}
