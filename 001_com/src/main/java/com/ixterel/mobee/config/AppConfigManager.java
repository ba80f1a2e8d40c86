/*
 * Holds application-wide configuration as static state. It keeps a Properties object whose lookups
 * fall back to the JVM system properties, a Spring ApplicationContext for bean lookup, and a large
 * set of static lookup maps, mostly keyed by Long ids or String codes. Other code reads and
 * replaces these maps through public static getters and setters. init asks the data loader from
 * AppBeanFactory to load status codes and then institutions, while getBean needs setAppContext to
 * have run first. Each map getter hands back the live map rather than a copy, and nothing in this
 * class is synchronized.
 */
package com.ixterel.mobee.config;

import com.ixterel.mobee.beans.MobeeDataSource;
import com.ixterel.mobee.beans.MobeeTpBillers;
import com.ixterel.mobee.channel.util.data.DoMobeeLabelTemplate;
import com.ixterel.mobee.channel.util.data.DoMobeeTpClients;
import com.ixterel.mobee.channel.util.data.DoMobeeVasParam;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.persist.entity.MobeeAdminVas;
import com.ixterel.mobee.persist.entity.MobeeBiller;
import com.ixterel.mobee.persist.entity.MobeeBillerAggrt;
import com.ixterel.mobee.persist.entity.MobeeChannel;
import com.ixterel.mobee.persist.entity.MobeeChannelHandlers;
import com.ixterel.mobee.persist.entity.MobeeCountry;
import com.ixterel.mobee.persist.entity.MobeeCurrency;
import com.ixterel.mobee.persist.entity.MobeeEnduser;
import com.ixterel.mobee.persist.entity.MobeeInstConfig;
import com.ixterel.mobee.persist.entity.MobeeInstitution;
import com.ixterel.mobee.persist.entity.MobeeLanguage;
import com.ixterel.mobee.persist.entity.MobeeSubBillerAggrt;
import com.ixterel.mobee.persist.entity.MobeeTelco;
import com.ixterel.mobee.persist.entity.MobeeUssdGw;
import com.ixterel.mobee.persist.entity.MobeeVariable;
import com.ixterel.mobee.persist.entity.MobeeVas;
import com.ixterel.mobee.persist.entity.MobeeVasInfo;
import com.ixterel.mobee.persist.entity.MobeeVasParam;
import com.ixterel.mobee.vas.ResponseMessage;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;

/**
 * All state-carrying members are static, so every instance shares them; init is the only instance
 * member.
 */
public class AppConfigManager {
	/**
	 * Logger used by init to record the start of loading.
	 */
	private static Logger _log = LoggerFactory.getLogger(AppConfigManager.class);
	/**
	 * Created once when the class loads, with the JVM system properties as its defaults list. A
	 * lookup checks this object's own entries first and then falls back to System.getProperties().
	 * As long as that system object is not replaced, a System.setProperty call made later is still
	 * seen here. Those fallback values do not count toward size().
	 */
	private static Properties _properties = new Properties(System.getProperties());
	/**
	 * Spring context used by getBean; it stays null until setAppContext assigns it. Being
	 * protected, it can also be assigned directly by subclasses and by classes in this package.
	 */
	protected static ApplicationContext appContext;

	/**
	 * Delegates the lookup by name to the stored Spring context, so it throws NullPointerException
	 * if called before setAppContext. The caller must cast the returned Object, and Spring raises
	 * its own exception when no bean has that name.
	 */
	public static Object getBean(String beanName) {
		return appContext.getBean(beanName);
	}

	/**
	 * Runs the two loader steps in a fixed order, status codes first and then institutions. Each
	 * step fetches the loader from AppBeanFactory afresh rather than holding on to it. Nothing
	 * here catches exceptions, so a runtime exception from the first step stops the second from
	 * running.
	 */
	public void init() {
		_log.info("Initializing AppConfig data");
		AppBeanFactory.getAppConfigDataLoader().loadStatusCodes();
		AppBeanFactory.getAppConfigDataLoader().loadInstitutions();
	}

	/**
	 * These plain HashMaps are package-private, so classes in the same package can reach them
	 * without the accessors. String keys match by exact equals, so case and spacing must be the
	 * same on write and on read.
	 */
	static Map<String, String> configStatusCodeMap = new HashMap<String, String>();

	/**
	 * Keyed by a String like configStatusCodeMap but mapping to a Long instead. Nothing in this
	 * class keeps the key sets of the two maps in step.
	 */
	static Map<String, Long> configStatusCodeWithIdMap = new HashMap<String, Long>();

	/**
	 * Institutions are held in two views, this String-keyed one and the Long-keyed one below. Each
	 * view is replaced independently by its own setter, so swapping one does not update the other.
	 */
	static Map<String, MobeeInstitution> configInstitutionMap = new HashMap<String, MobeeInstitution>();

	static Map<Long, MobeeInstitution> configInstitutionByIdMap = new HashMap<Long, MobeeInstitution>();

	/**
	 * Two-level map: the outer Long key selects an inner map from String to MobeeInstConfig. A
	 * missing outer key returns null, so a caller must check that before reading the inner map.
	 */
	static Map<Long, Map<String, MobeeInstConfig>> configInstConfigByInstMap = new HashMap<Long, Map<String, MobeeInstConfig>>();

	static Map<String, MobeeDataSource> configDataSource = new HashMap<String, MobeeDataSource>();

	/**
	 * Variables live in three separate maps: two keyed first by a Long and then by a String, and
	 * one flat String-keyed map. This class does no fallback from one to another, so any layered
	 * lookup order is decided by callers.
	 */
	static Map<Long, Map<String, MobeeVariable>> configInstVariableMap = new HashMap<Long, Map<String, MobeeVariable>>();
	
	static Map<Long, Map<String, MobeeVariable>> configVasVariableMap = new HashMap<Long, Map<String, MobeeVariable>>();

	static Map<String, MobeeVariable> configGlobalVariableMap = new HashMap<String, MobeeVariable>();

	static Map<Long, MobeeChannel> configChannelMap = new HashMap<Long, MobeeChannel>();
	
	/**
	 * Each Long key maps to a list of Long ids. The list is stored as given, so its order and any
	 * duplicates are whatever the filler put in.
	 */
	static Map<Long, List<Long>> configChannelInstMap = new HashMap<Long, List<Long>>();

	static Map<Long, MobeeEnduser> configEndUserByChannelMap = new HashMap<Long, MobeeEnduser>();

	static Map<Long, Map<Long, MobeeVas>> configVasByInstMap = new HashMap<Long, Map<Long, MobeeVas>>();
	
	static Map<Long, Long> configVasIdInstIdMap = new HashMap<Long, Long>();
	
	static Map<Long, Map<String, MobeeAdminVas>> configAdminVasByInstMap = new HashMap<Long, Map<String, MobeeAdminVas>>();

	static Map<Long, List<Long>> configTransactionalVasMap = new HashMap<Long, List<Long>>();

	static Map<String, MobeeUssdGw> configUssdGw = new HashMap<String, MobeeUssdGw>();

	static Map<Long, MobeeUssdGw> configUssdGwById = new HashMap<Long, MobeeUssdGw>();

	/**
	 * This map and the next share the same two-level Long shape. One holds lists of
	 * DoMobeeVasParam and the other lists of MobeeVasParam entities, and they are set separately.
	 */
	static Map<Long, Map<Long, List<DoMobeeVasParam>>> configVasParamListMapByVasId = new HashMap<Long, Map<Long, List<DoMobeeVasParam>>>();

	static Map<Long, Map<Long, List<MobeeVasParam>>> configVasParamMapByVasIdByInst = new HashMap<Long, Map<Long, List<MobeeVasParam>>>();

	static Map<Long, Map<String, String>> configStaticVasParamValuesByInst = new HashMap<Long, Map<String, String>>();

	static Map<String, String> configVasStatusTptMap = new HashMap<String, String>();

	static Map<String, String> configAdminVasStatusTptMap = new HashMap<String, String>();

	static Map<Long, Map<String, MobeeLanguage>> configLangMap = new HashMap<Long, Map<String, MobeeLanguage>>();

	static Map<Long, MobeeLanguage> configDefaultLanguageByInstMap = new HashMap<Long, MobeeLanguage>();
	
	static Map<Long, MobeeCurrency> configDefaultCurrencyByInstMap = new HashMap<Long, MobeeCurrency>();

	static Map<Long, MobeeCountry> configDefaultCountryByInstMap = new HashMap<Long, MobeeCountry>();

	/**
	 * Flat map under a single String key. A composite key must be built the same way on write and
	 * on read, because only exact String equality gives a hit.
	 */
	static Map<String, String> configTptMsgByInstLangTptCodeMap = new HashMap<String, String>();

	static Map<Long, List<MobeeVasInfo>> configVasInfoMap = new HashMap<Long, List<MobeeVasInfo>>();

	static Map<Long, Map<Long, MobeeTelco>> configTelcoByInstMap = new HashMap<Long, Map<Long, MobeeTelco>>();

	/**
	 * Prefixes are stored as plain lists of String. The map does no prefix matching itself: a
	 * lookup returns the whole list, and the caller scans it.
	 */
	static Map<Long, Map<Long, List<String>>> configTelcoPrefixByInstMap = new HashMap<Long, Map<Long, List<String>>>();

	static Map<Long, List<String>> configTelcoPrefixMap = new HashMap<Long, List<String>>();

	/**
	 * Billers and aggregators each have two nested maps, one with inner String keys and one with
	 * inner Long keys. Each map is replaced independently through its own setter.
	 */
	static Map<Long, Map<String, MobeeBiller>> configBillerAcctByInstMap = new HashMap<Long, Map<String, MobeeBiller>>();
	
	static Map<Long,Map<String, MobeeBillerAggrt>> configBillerAggrtAcctByInstMap = new HashMap<Long, Map<String,MobeeBillerAggrt>>();

	static Map<Long, Map<Long, MobeeBiller>> configBillerByInstMap = new HashMap<Long, Map<Long, MobeeBiller>>();
	
	static Map<Long,Map<Long, MobeeBillerAggrt>> configBillerAggrtByInstMap = new HashMap<Long,  Map<Long, MobeeBillerAggrt>>();
	
	static Map<Long, Map<String, MobeeSubBillerAggrt>> configSubBillersByAggrt = new HashMap<Long,  Map<String, MobeeSubBillerAggrt>>();

	static Map<Long, Map<Long, MobeeLanguage>> configLangByIdByInstMap = new HashMap<Long, Map<Long, MobeeLanguage>>();

	static Map<Long, ResponseMessage> configRespMsgCreatorMap = new HashMap<Long, ResponseMessage>();

	static Map<Long, Integer> configInstDecimalMap = new HashMap<Long, Integer>();

	static Map<Long, List<MobeeCountry>> configCountryMap = new HashMap<Long, List<MobeeCountry>>();

	static Map<Long, List<MobeeCurrency>> configCurrencyMap = new HashMap<Long, List<MobeeCurrency>>();
	
	/**
	 * Flat String-keyed map that sits beside the Long-keyed currency list map above. A lookup here
	 * reaches one entity directly, with no list to scan.
	 */
	static Map<String, MobeeCurrency> allCurrencyMapByIsoCode = new HashMap<String, MobeeCurrency>();
	
	static Map<String, String> configAdminTplMap = new HashMap<String, String>();

	static Map<Long, Map<Long, DoMobeeLabelTemplate>> configLabelTemplateMap = new HashMap<Long, Map<Long, DoMobeeLabelTemplate>>();

	/**
	 * The inner map is keyed by the Constants.EndUserType enum. It is a plain HashMap rather than
	 * an EnumMap, so a null key is accepted.
	 */
	static Map<Long, Map<Constants.EndUserType, List<Long>>> configTransactionalServiceMap = new HashMap<Long, Map<Constants.EndUserType, List<Long>>>();

	static Map<Long, Constants.EndUserType> configEndUserMap = new HashMap<Long, Constants.EndUserType>();

	/**
	 * Private field, so outside code reaches it only through its getter and setter.
	 */
	static private Map<Long, MobeeEnduser> configMobeeEndUserMap = new HashMap<Long, MobeeEnduser>();

	/**
	 * Four levels deep: a Long, then a String, then a String, leading to a List<String>. The inner
	 * levels are typed HashMap rather than Map, so any replacement passed to the setter must use
	 * HashMap at those levels.
	 */
	static private Map<Long, HashMap<String, HashMap<String, List<String>>>> stkParamListByCodeMap = new HashMap<Long, HashMap<String, HashMap<String, List<String>>>>();

	static Map<String, MobeeChannelHandlers> configChannelProcessHandlersByChannel = new HashMap<String, MobeeChannelHandlers>();
	
	/**
	 * This map and the next have the same three-level shape: Long, then Long, then a String code,
	 * ending at MobeeVas. Both are private, and each is filled and replaced separately.
	 */
	private static Map<Long, Map<Long, Map<String, MobeeVas>>> configVasBySTKCodeByInstMap = new HashMap<Long, Map<Long, Map<String, MobeeVas>>>();

	private static Map<Long, Map<Long, Map<String, MobeeVas>>> configVasByWsCodeByInstMap = new HashMap<Long, Map<Long, Map<String, MobeeVas>>>();
	
	/**
	 * LinkedHashMap at both levels keeps insertion order, so iteration yields entries in the order
	 * they were put in; a plain HashMap would not guarantee that. The accessors are typed
	 * LinkedHashMap too, so a replacement must keep this order-preserving type.
	 */
	static LinkedHashMap<Long,LinkedHashMap<String,String>> populorBillersByNameByInstMap = new LinkedHashMap<>();
	
	static LinkedHashMap<Long,LinkedHashMap<String,String>> allBillersByNameByInstMap = new LinkedHashMap<>();
	
	static LinkedHashMap<Long,LinkedHashMap<String,MobeeTpBillers>> billerInfoByNameByInstMap = new LinkedHashMap<>();
	
	/**
	 * Client records under a String key; lookups use exact equals on that key.
	 */
	static Map<String, DoMobeeTpClients> allTpWsClientInfoById = new HashMap<String, DoMobeeTpClients>(); 
	
	/**
	 * Private two-level map from a Long key, then a String code, to a Long id. A missing key at
	 * either level yields null, and unboxing that null to long throws NullPointerException.
	 */
	private static Map<Long, Map<String, Long>> vasParamIDByParamCode = new HashMap<Long, Map<String, Long>>();
	
	/**
	 * Returns the live map, not a copy, so puts and removes made by the caller change what every
	 * other reader sees.
	 */
	public static Map<String, MobeeChannelHandlers> getConfigChannelProcessHandlersByChannel() {
		return configChannelProcessHandlersByChannel;
	}

	/**
	 * Replaces the whole map reference. Code that fetched the old map earlier keeps it and does
	 * not see the new contents. A null argument is stored as is, and later lookups on the getter's
	 * result would then throw NullPointerException.
	 */
	public static void setConfigChannelProcessHandlersByChannel(Map<String, MobeeChannelHandlers> configChannelProcessHandlersByChannel) {
		AppConfigManager.configChannelProcessHandlersByChannel = configChannelProcessHandlersByChannel;
	}

	public static Map<Long, MobeeEnduser> getConfigMobeeEndUserMap() {
		return configMobeeEndUserMap;
	}

	public static void setConfigMobeeEndUserMap(Map<Long, MobeeEnduser> configMobeeEndUserMap) {
		AppConfigManager.configMobeeEndUserMap = configMobeeEndUserMap;
	}

	/**
	 * Returns the live three-level map; a caller must null-check each level it descends, since any
	 * missing key yields null.
	 */
	public static Map<Long, Map<Long, Map<String, MobeeVas>>> getConfigVasBySTKCodeByInstMap() {
		return configVasBySTKCodeByInstMap;
	}

	public static void setConfigVasBySTKCodeByInstMap(Map<Long, Map<Long, Map<String, MobeeVas>>> configVasBySTKCodeByInstMap) {
		AppConfigManager.configVasBySTKCodeByInstMap = configVasBySTKCodeByInstMap;
	}

	/**
	 * Same live-reference rule as the other getters: changes made through this map are shared.
	 */
	public static Map<String, MobeeCurrency> getAllCurrencyMapByIsoCode() {
		return allCurrencyMapByIsoCode;
	}

	public static void setAllCurrencyMapByIsoCode(Map<String, MobeeCurrency> allCurrencyMapByIsoCode) {
		AppConfigManager.allCurrencyMapByIsoCode = allCurrencyMapByIsoCode;
	}

	public static Map<Long, List<MobeeCurrency>> getConfigCurrencyMap() {
		return configCurrencyMap;
	}

	public static void setConfigCurrencyMap(Map<Long, List<MobeeCurrency>> configCurrencyMap) {
		AppConfigManager.configCurrencyMap = configCurrencyMap;
	}

	public static Map<Long, List<MobeeCountry>> getConfigCountryMap() {
		return configCountryMap;
	}

	public static void setConfigCountryMap(Map<Long, List<MobeeCountry>> configCountryMap) {
		AppConfigManager.configCountryMap = configCountryMap;
	}

	public static Map<Long, MobeeEnduser> getConfigEndUserByChannelMap() {
		return configEndUserByChannelMap;
	}

	public static void setConfigEndUserByChannelMap(Map<Long, MobeeEnduser> configEndUserByChannelMap) {
		AppConfigManager.configEndUserByChannelMap = configEndUserByChannelMap;
	}

	/**
	 * Values are boxed Integers. Reading a missing key into an int throws NullPointerException on
	 * unboxing, so callers need a null check or a default.
	 */
	public static Map<Long, Integer> getConfigInstDecimalMap() {
		return configInstDecimalMap;
	}

	public static void setConfigInstDecimalMap(Map<Long, Integer> configInstDecimalMap) {
		AppConfigManager.configInstDecimalMap = configInstDecimalMap;
	}

	public static Map<Long, ResponseMessage> getConfigRespMsgCreatorMap() {
		return configRespMsgCreatorMap;
	}

	public static void setConfigRespMsgCreatorMap(Map<Long, ResponseMessage> configRespMsgCreatorMap) {
		AppConfigManager.configRespMsgCreatorMap = configRespMsgCreatorMap;
	}

	public static Map<Long, Map<Long, MobeeLanguage>> getConfigLangByIdByInstMap() {
		return configLangByIdByInstMap;
	}

	public static void setConfigLangByIdByInstMap(Map<Long, Map<Long, MobeeLanguage>> configLangByIdByInstMap) {
		AppConfigManager.configLangByIdByInstMap = configLangByIdByInstMap;
	}

	public static Map<Long, Map<String, MobeeLanguage>> getConfigLangMap() {
		return configLangMap;
	}

	public static void setConfigLangMap(Map<Long, Map<String, MobeeLanguage>> configLangMap) {
		AppConfigManager.configLangMap = configLangMap;
	}

	public static Map<Long, Map<Long, MobeeBiller>> getConfigBillerByInstMap() {
		return configBillerByInstMap;
	}

	public static void setConfigBillerByInstMap(Map<Long, Map<Long, MobeeBiller>> configBillerByInstMap) {
		AppConfigManager.configBillerByInstMap = configBillerByInstMap;
	}

	public static Map<Long, Map<String, MobeeBiller>> getConfigBillerAcctByInstMap() {
		return configBillerAcctByInstMap;
	}

	public static void setConfigBillerAcctByInstMap(Map<Long, Map<String, MobeeBiller>> configBillerAcctByInstMap) {
		AppConfigManager.configBillerAcctByInstMap = configBillerAcctByInstMap;
	}

	public static Map<Long, List<String>> getConfigTelcoPrefixMap() {
		return configTelcoPrefixMap;
	}

	public static void setConfigTelcoPrefixMap(Map<Long, List<String>> configTelcoPrefixMap) {
		AppConfigManager.configTelcoPrefixMap = configTelcoPrefixMap;
	}

	public static Map<Long, Map<Long, List<String>>> getConfigTelcoPrefixByInstMap() {
		return configTelcoPrefixByInstMap;
	}

	public static void setConfigTelcoPrefixByInstMap(Map<Long, Map<Long, List<String>>> configTelcoPrefixByInstMap) {
		AppConfigManager.configTelcoPrefixByInstMap = configTelcoPrefixByInstMap;
	}

	public static Map<Long, Map<Long, MobeeTelco>> getConfigTelcoByInstMap() {
		return configTelcoByInstMap;
	}

	public static void setConfigTelcoByInstMap(Map<Long, Map<Long, MobeeTelco>> configTelcoByInstMap) {
		AppConfigManager.configTelcoByInstMap = configTelcoByInstMap;
	}

	public static Map<Long, List<MobeeVasInfo>> getConfigVasInfoMap() {
		return configVasInfoMap;
	}

	public static void setConfigVasInfoMap(Map<Long, List<MobeeVasInfo>> configVasInfoMap) {
		AppConfigManager.configVasInfoMap = configVasInfoMap;
	}

	/**
	 * This getter applies no key format; whoever fills the map decides how its String keys are
	 * built.
	 */
	public static Map<String, String> getConfigTptMsgByInstLangTptCodeMap() {
		return configTptMsgByInstLangTptCodeMap;
	}

	public static void setConfigTptMsgByInstLangTptCodeMap(Map<String, String> configTptMsgByInstLangTptCodeMap) {
		AppConfigManager.configTptMsgByInstLangTptCodeMap = configTptMsgByInstLangTptCodeMap;
	}

	public static Map<String, String> getConfigVasStatusTptMap() {
		return configVasStatusTptMap;
	}

	public static void setConfigVasStatusTptMap(Map<String, String> configVasStatusTptMap) {
		AppConfigManager.configVasStatusTptMap = configVasStatusTptMap;
	}

	public static Map<String, MobeeVariable> getConfigGlobalVariableMap() {
		return configGlobalVariableMap;
	}

	public static void setConfigGlobalVariableMap(Map<String, MobeeVariable> configGlobalVariableMap) {
		AppConfigManager.configGlobalVariableMap = configGlobalVariableMap;
	}

	public static Map<Long, Map<Long, List<MobeeVasParam>>> getConfigVasParamMapByVasIdByInst() {
		return configVasParamMapByVasIdByInst;
	}

	public static void setConfigVasParamMapByVasIdByInst(Map<Long, Map<Long, List<MobeeVasParam>>> configVasParamMapByVasIdByInst) {
		AppConfigManager.configVasParamMapByVasIdByInst = configVasParamMapByVasIdByInst;
	}

	public static Map<Long, Map<Long, MobeeVas>> getConfigVasByInstMap() {
		return configVasByInstMap;
	}

	public static void setConfigVasByInstMap(Map<Long, Map<Long, MobeeVas>> configVasByInstMap) {
		AppConfigManager.configVasByInstMap = configVasByInstMap;
	}

	/**
	 * A missing key yields null, and unboxing it to long throws NullPointerException.
	 */
	public static Map<Long, Long> getConfigVasIdInstIdMap() {
		return configVasIdInstIdMap;
	}

	public static void setConfigVasIdInstIdMap(Map<Long, Long> configVasIdInstIdMap) {
		AppConfigManager.configVasIdInstIdMap = configVasIdInstIdMap;
	}

	public static Map<Long, List<Long>> getConfigTransactionalVasMap() {
		return configTransactionalVasMap;
	}

	public static void setConfigTransactionalVasMap(Map<Long, List<Long>> configTransactionalVasMap) {
		AppConfigManager.configTransactionalVasMap = configTransactionalVasMap;
	}

	public static Map<String, MobeeUssdGw> getConfigUssdGw() {
		return configUssdGw;
	}

	public static void setConfigUssdGw(Map<String, MobeeUssdGw> configUssdGw) {
		AppConfigManager.configUssdGw = configUssdGw;
	}

	public static Map<Long, MobeeChannel> getConfigChannelMap() {
		return configChannelMap;
	}

	public static void setConfigChannelMap(Map<Long, MobeeChannel> configChannelMap) {
		AppConfigManager.configChannelMap = configChannelMap;
	}

	public static Map<Long, Map<String, MobeeVariable>> getConfigInstVariableMap() {
		return configInstVariableMap;
	}

	public static void setConfigInstVariableMap(Map<Long, Map<String, MobeeVariable>> configInstVariableMap) {
		AppConfigManager.configInstVariableMap = configInstVariableMap;
	}

	/**
	 * Long-keyed institution view. Replacing it here leaves the String-keyed view from
	 * getConfigInstitutionMap unchanged.
	 */
	public static Map<Long, MobeeInstitution> getConfigInstitutionByIdMap() {
		return configInstitutionByIdMap;
	}

	public static void setConfigInstitutionByIdMap(Map<Long, MobeeInstitution> configInstitutionByIdMap) {
		AppConfigManager.configInstitutionByIdMap = configInstitutionByIdMap;
	}

	public static Map<String, MobeeDataSource> getConfigDataSource() {
		return configDataSource;
	}

	public static void setConfigDataSource(Map<String, MobeeDataSource> configDataSource) {
		AppConfigManager.configDataSource = configDataSource;
	}

	public static Map<Long, Map<String, MobeeInstConfig>> getConfigInstConfigByInstMap() {
		return configInstConfigByInstMap;
	}

	public static void setConfigInstConfigByInstMap(Map<Long, Map<String, MobeeInstConfig>> configInstConfigByInstMap) {
		AppConfigManager.configInstConfigByInstMap = configInstConfigByInstMap;
	}

	public static Map<String, String> getConfigStatusCodeMap() {
		return configStatusCodeMap;
	}

	public static void setConfigStatusCodeMap(Map<String, String> configStatusCodeMap) {
		AppConfigManager.configStatusCodeMap = configStatusCodeMap;
	}

	public static Map<String, Long> getConfigStatusCodeWithIdMap() {
		return configStatusCodeWithIdMap;
	}

	public static void setConfigStatusCodeWithIdMap(Map<String, Long> configStatusCodeWithIdMap) {
		AppConfigManager.configStatusCodeWithIdMap = configStatusCodeWithIdMap;
	}

	public static Map<Long, Map<Long, List<DoMobeeVasParam>>> getConfigVasParamListMapByVasId() {
		return configVasParamListMapByVasId;
	}

	public static void setConfigVasParamListMapByVasId(Map<Long, Map<Long, List<DoMobeeVasParam>>> configVasParamListMapByVasId) {
		AppConfigManager.configVasParamListMapByVasId = configVasParamListMapByVasId;
	}

	public static Map<Long, Map<String, String>> getConfigStaticVasParamValuesByInst() {
		return configStaticVasParamValuesByInst;
	}

	public static void setConfigStaticVasParamValuesByInst(Map<Long, Map<String, String>> configStaticVasParamValuesByInst) {
		AppConfigManager.configStaticVasParamValuesByInst = configStaticVasParamValuesByInst;
	}

	public static Map<String, MobeeInstitution> getConfigInstitutionMap() {
		return configInstitutionMap;
	}

	public static void setConfigInstitutionMap(Map<String, MobeeInstitution> configInstitutionMap) {
		AppConfigManager.configInstitutionMap = configInstitutionMap;
	}

	/**
	 * Checks through getProperty, so a key present only in the JVM system properties counts as
	 * present. A key whose value is blank also counts, because only null means absent.
	 */
	public static boolean contains(String name) {
		return (_properties.getProperty(name) != null);
	}

	/**
	 * Counts only this object's own entries, not the system-property defaults. For example, size()
	 * can return 0 while contains("java.version") returns true.
	 */
	public static int size() {
		return _properties.size();
	}

	/**
	 * Returns the raw value with no trimming, unlike the boolean-flag overload below. It returns
	 * null when the key is absent both here and in the system properties.
	 */
	public static String getProperty(String name) {
		return _properties.getProperty(name);
	}

	/**
	 * Returns def only when both this object and its system-property defaults lack the key. A
	 * present blank value is returned as is and is not replaced by def.
	 */
	public static String getProperty(String name, String def) {
		return _properties.getProperty(name, def);
	}

	public static Map<String, String> getConfigAdminTplMap() {
		return configAdminTplMap;
	}

	public static void setConfigAdminTplMap(Map<String, String> configAdminTplMap) {
		AppConfigManager.configAdminTplMap = configAdminTplMap;
	}

	public static Map<Long, Map<Long, DoMobeeLabelTemplate>> getConfigLabelTemplateMap() {
		return configLabelTemplateMap;
	}

	public static void setConfigLabelTemplateMap(Map<Long, Map<Long, DoMobeeLabelTemplate>> configLabelTemplateMap) {
		AppConfigManager.configLabelTemplateMap = configLabelTemplateMap;
	}

	public static Map<Long, Constants.EndUserType> getConfigEndUserMap() {
		return configEndUserMap;
	}

	public static void setConfigEndUserMap(Map<Long, Constants.EndUserType> configEndUserMap) {
		AppConfigManager.configEndUserMap = configEndUserMap;
	}

	public static Map<Long, Map<String, MobeeVariable>> getConfigVasVariableMap() {
		return configVasVariableMap;
	}

	public static void setConfigVasVariableMap(Map<Long, Map<String, MobeeVariable>> configVasVariableMap) {
		AppConfigManager.configVasVariableMap = configVasVariableMap;
	}

	/**
	 * Returns the trimmed property value; throws if it is mandatory and missing.
	 */
	public static String getProperty(String name, boolean mandatory) throws MobeeException {
		// The presence check uses the untrimmed value, so a value made only of spaces passes as
		// present and the method then returns an empty string.
		if (mandatory && !contains(name)) {
			// The key is appended with no separator; for name db.url the message is
			// configuration.parameter-missingdb.url.
			throw new MobeeException("configuration.parameter-missing" + name);
		}

		String value = _properties.getProperty(name);
		// Trimming happens only here on return. The stored value is unchanged, and a non-mandatory
		// absent key gives null.
		return value == null ? null : value.trim();
	}

	public static boolean getPropertyAsBoolean(String name) {
		String value = getProperty(name);

		// An absent key, including one missing from the system properties, reads as false rather
		// than throwing.
		if (value == null) {
			return false;
		} else {
			// Only true, y, yes and on in any letter case, or exactly 1, give true. The value is
			// not trimmed, so " yes" and "1 " give false, as do 0, no and any other text.
			return (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("y") || value.equalsIgnoreCase("yes") || value.equalsIgnoreCase("on")
					|| value.equals("1"));
		}
	}

	/**
	 * Builds an empty Properties whose defaults list is this shared object itself, not a copy.
	 * Reads on the result see later changes made here. Puts on the result stay local and shadow
	 * shared values, and its own size() is 0.
	 */
	public static Properties getAll() {
		return new Properties(_properties);
	}

	/**
	 * Must run before the first getBean call. Replacing the context later redirects every lookup
	 * that follows.
	 */
	public static void setAppContext(ApplicationContext appContext) {
		AppConfigManager.appContext = appContext;
	}
	
	/**
	 * Live two-level map with a String inner key; edits made through it are seen by all readers.
	 */
	public static Map<Long, Map<String, MobeeAdminVas>> getConfigAdminVasByInstMap() {
		return configAdminVasByInstMap;
	}
	
	public static void setConfigAdminVasByInstMap(Map<Long, Map<String, MobeeAdminVas>> configAdminVasByInstMap) {
		AppConfigManager.configAdminVasByInstMap = configAdminVasByInstMap;
	}
	
	public static Map<String, String> getConfigAdminVasStatusTptMap() {
		return configAdminVasStatusTptMap;
	}

	public static void setConfigAdminVasStatusTptMap(Map<String, String> configAdminVasStatusTptMap) {
		AppConfigManager.configAdminVasStatusTptMap = configAdminVasStatusTptMap;
	}

	/**
	 * Returns the live map whose inner level is keyed by Constants.EndUserType; a missing outer or
	 * inner key yields null.
	 */
	public static Map<Long, Map<Constants.EndUserType, List<Long>>> getConfigTransactionalServiceMap() {
		return configTransactionalServiceMap;
	}

	public static void setConfigTransactionalServiceMap(Map<Long, Map<Constants.EndUserType, List<Long>>> configTransactionalServiceMap) {
		AppConfigManager.configTransactionalServiceMap = configTransactionalServiceMap;
	}

	public static Map<Long, MobeeLanguage> getConfigDefaultLanguageByInstMap() {
		return configDefaultLanguageByInstMap;
	}

	public static void setConfigDefaultLanguageByInstMap(Map<Long, MobeeLanguage> configDefaultLanguageByInstMap) {
		AppConfigManager.configDefaultLanguageByInstMap = configDefaultLanguageByInstMap;
	}
	
	public static Map<Long, MobeeCurrency> getConfigDefaultCurrencyByInstMap() {
		return configDefaultCurrencyByInstMap;
	}

	public static void setConfigDefaultCurrencyByInstMap(Map<Long, MobeeCurrency> configDefaultCurrencyByInstMap) {
		AppConfigManager.configDefaultCurrencyByInstMap = configDefaultCurrencyByInstMap;
	}

	public static Map<Long, MobeeCountry> getConfigDefaultCountryByInstMap() {
		return configDefaultCountryByInstMap;
	}

	public static void setConfigDefaultCountryByInstMap(Map<Long, MobeeCountry> configDefaultCountryByInstMap) {
		AppConfigManager.configDefaultCountryByInstMap = configDefaultCountryByInstMap;
	}

	public static Map<Long, List<Long>> getConfigChannelInstMap() {
		return configChannelInstMap;
	}

	public static void setConfigChannelInstMap(Map<Long, List<Long>> configChannelInstMap) {
		AppConfigManager.configChannelInstMap = configChannelInstMap;
	}

	/**
	 * Accessor for the private code-to-id map. A missing outer Long key gives null before the
	 * inner String lookup can run.
	 */
	public static Map<Long, Map<String, Long>> getVasParamIDByParamCode() {
		return vasParamIDByParamCode;
	}

	public static void setVasParamIDByParamCode(Map<Long, Map<String, Long>> vasParamIDByParamCode) {
		AppConfigManager.vasParamIDByParamCode = vasParamIDByParamCode;
	}

	/**
	 * Returns the live four-level map; its inner levels are typed HashMap, so callers can use
	 * HashMap-specific methods on them.
	 */
	public static Map<Long, HashMap<String, HashMap<String, List<String>>>> getStkParamListByCodeMap() {
		return stkParamListByCodeMap;
	}

	/**
	 * Accepts only maps whose inner levels are HashMap, matching the field's declared type.
	 */
	public static void setStkParamListByCodeMap(Map<Long, HashMap<String, HashMap<String, List<String>>>> stkParamListByCodeMap) {
		AppConfigManager.stkParamListByCodeMap = stkParamListByCodeMap;
	}

	public static Map<Long, Map<String, MobeeBillerAggrt>> getConfigBillerAggrtAcctByInstMap() {
		return configBillerAggrtAcctByInstMap;
	}

	public static void setConfigBillerAggrtAcctByInstMap(Map<Long, Map<String, MobeeBillerAggrt>> configBillerAggrtAcctByInstMap) {
		AppConfigManager.configBillerAggrtAcctByInstMap = configBillerAggrtAcctByInstMap;
	}

	public static Map<Long, Map<Long, MobeeBillerAggrt>> getConfigBillerAggrtByInstMap() {
		return configBillerAggrtByInstMap;
	}

	public static void setConfigBillerAggrtByInstMap(Map<Long, Map<Long, MobeeBillerAggrt>> configBillerAggrtByInstMap) {
		AppConfigManager.configBillerAggrtByInstMap = configBillerAggrtByInstMap;
	}

	public static Map<Long, Map<String, MobeeSubBillerAggrt>> getConfigSubBillersByAggrt() {
		return configSubBillersByAggrt;
	}

	public static void setConfigSubBillersByAggrt(Map<Long, Map<String, MobeeSubBillerAggrt>> configSubBillersByAggrt) {
		AppConfigManager.configSubBillersByAggrt = configSubBillersByAggrt;
	}

	public static Map<Long, Map<Long, Map<String, MobeeVas>>> getConfigVasByWsCodeByInstMap() {
		return configVasByWsCodeByInstMap;
	}

	public static void setConfigVasByWsCodeByInstMap(Map<Long, Map<Long, Map<String, MobeeVas>>> configVasByWsCodeByInstMap) {
		AppConfigManager.configVasByWsCodeByInstMap = configVasByWsCodeByInstMap;
	}

	public static Map<Long, MobeeUssdGw> getConfigUssdGwById() {
		return configUssdGwById;
	}

	public static void setConfigUssdGwById(Map<Long, MobeeUssdGw> configUssdGwById) {
		AppConfigManager.configUssdGwById = configUssdGwById;
	}

	/**
	 * Iteration over the returned map follows insertion order at both levels, because the stored
	 * object is a LinkedHashMap.
	 */
	public static LinkedHashMap<Long, LinkedHashMap<String, String>> getPopulorBillersByNameByInstMap() {
		return populorBillersByNameByInstMap;
	}

	public static void setPopulorBillersByNameByInstMap(
			LinkedHashMap<Long, LinkedHashMap<String, String>> populorBillersByNameByInstMap) {
		AppConfigManager.populorBillersByNameByInstMap = populorBillersByNameByInstMap;
	}

	public static LinkedHashMap<Long, LinkedHashMap<String, String>> getAllBillersByNameByInstMap() {
		return allBillersByNameByInstMap;
	}

	/**
	 * Requires a LinkedHashMap, so a replacement keeps the insertion-ordered iteration that
	 * readers of the getter rely on.
	 */
	public static void setAllBillersByNameByInstMap(LinkedHashMap<Long, LinkedHashMap<String, String>> allBillersByNameByInstMap) {
		AppConfigManager.allBillersByNameByInstMap = allBillersByNameByInstMap;
	}
	
	/**
	 * Same ordered, live-reference behaviour as the two biller-name maps above, with
	 * MobeeTpBillers values instead of Strings.
	 */
	public static LinkedHashMap<Long, LinkedHashMap<String, MobeeTpBillers>> getBillerInfoByNameByInstMap() {
		return billerInfoByNameByInstMap;
	}

	public static void setBillerInfoByNameByInstMap(
			LinkedHashMap<Long, LinkedHashMap<String, MobeeTpBillers>> billerInfoByNameByInstMap) {
		AppConfigManager.billerInfoByNameByInstMap = billerInfoByNameByInstMap;
	}

	/**
	 * Returns the live String-keyed client map; a missing id yields null.
	 */
	public static Map<String, DoMobeeTpClients> getAllTpWsClientInfoById() {
		return allTpWsClientInfoById;
	}	

	public static void setAllTpWsClientInfoById(Map<String, DoMobeeTpClients> allTpWsClientInfoById) {
		AppConfigManager.allTpWsClientInfoById = allTpWsClientInfoById;
	}
	
}
