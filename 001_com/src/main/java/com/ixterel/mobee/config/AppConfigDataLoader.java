/*
 * Fills the shared in-memory maps held by AppConfigManager with reference data read through the
 * homes that AppBeanFactory supplies. Most loaders fetch a map from AppConfigManager, add entries
 * keyed by code, id or a composite string such as instId_langId_templateCode, and pass the map
 * back through the matching setter. loadInstitutions is the entry point for a full load: it stores
 * the active institutions, then loadInstitutionData runs the per-institution loaders for each one,
 * followed by loaders that span all institutions. Several loaders read maps that earlier loaders
 * filled, so the calling order matters. Nothing here removes entries from a fetched map; a reload
 * adds new keys and replaces existing ones.
 */
package com.ixterel.mobee.config;

import com.ixterel.mobee.beans.MobeeDataSource;
import com.ixterel.mobee.channel.util.data.DoMobeeLabelTemplate;
import com.ixterel.mobee.channel.util.data.DoMobeeTpClients;
import com.ixterel.mobee.channel.util.data.DoMobeeVasParam;
import com.ixterel.mobee.common.utils.MobeeStringUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.persist.entity.MobeeAdminTemplate;
import com.ixterel.mobee.persist.entity.MobeeAdminVas;
import com.ixterel.mobee.persist.entity.MobeeAdminvasStatusTpt;
import com.ixterel.mobee.persist.entity.MobeeBiller;
import com.ixterel.mobee.persist.entity.MobeeBillerAggrt;
import com.ixterel.mobee.persist.entity.MobeeChannel;
import com.ixterel.mobee.persist.entity.MobeeChannelHandlers;
import com.ixterel.mobee.persist.entity.MobeeCountry;
import com.ixterel.mobee.persist.entity.MobeeCurrency;
import com.ixterel.mobee.persist.entity.MobeeEnduser;
import com.ixterel.mobee.persist.entity.MobeeInstConfig;
import com.ixterel.mobee.persist.entity.MobeeInstDefaults;
import com.ixterel.mobee.persist.entity.MobeeInstitution;
import com.ixterel.mobee.persist.entity.MobeeLabel;
import com.ixterel.mobee.persist.entity.MobeeLabelTemplate;
import com.ixterel.mobee.persist.entity.MobeeLanguage;
import com.ixterel.mobee.persist.entity.MobeeStatusCode;
import com.ixterel.mobee.persist.entity.MobeeSubBillerAggrt;
import com.ixterel.mobee.persist.entity.MobeeTelco;
import com.ixterel.mobee.persist.entity.MobeeTemplate;
import com.ixterel.mobee.persist.entity.MobeeTpClientInfo;
import com.ixterel.mobee.persist.entity.MobeeUssdGw;
import com.ixterel.mobee.persist.entity.MobeeVariable;
import com.ixterel.mobee.persist.entity.MobeeVas;
import com.ixterel.mobee.persist.entity.MobeeVasInfo;
import com.ixterel.mobee.persist.entity.MobeeVasParam;
import com.ixterel.mobee.persist.entity.MobeeVasStatusTpt;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.MobeeVariableUtils;
import com.ixterel.mobee.utils.ServiceUtils;
import com.ixterel.mobee.vas.ResponseMessage;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loads static reference data into the in-memory configuration maps of
 * AppConfigManager. Whole or partial reloads are possible through the public
 * load methods.
 */
public class AppConfigDataLoader {
	private static Logger _log = LoggerFactory.getLogger(AppConfigDataLoader.class);

	/**
	 * Maps each status code to its description and, in a second map, to its database id, so a
	 * lookup by code can return either one. A null or empty result adds nothing, but both maps are
	 * still passed back to AppConfigManager.
	 */
	public void loadStatusCodes() {
		Map<String, String> statusCodeMap = AppConfigManager.getConfigStatusCodeMap();
		Map<String, Long> statusCodeByIdMap = AppConfigManager.getConfigStatusCodeWithIdMap();
		Collection<MobeeStatusCode> items = AppBeanFactory.getMobeeStatusCodeHome().findAll();

		if (items != null && !items.isEmpty()) {
			for (MobeeStatusCode one : items) {
				statusCodeMap.put(one.getStatusCode(), one.getStatusDesc());
				statusCodeByIdMap.put(one.getStatusCode(), one.getId());
			}
		}

		AppConfigManager.setConfigStatusCodeMap(statusCodeMap);
		AppConfigManager.setConfigStatusCodeWithIdMap(statusCodeByIdMap);
	}

	/**
	 * Keeps each active institution that passes isLicenseKeyOK under both its institution code and
	 * its id. It then calls loadInstitutionData, which walks the by-id map, so that map has to be
	 * filled before the call.
	 */
	public void loadInstitutions() {
		Map<String, MobeeInstitution> institutionMap = AppConfigManager.getConfigInstitutionMap();
		Map<Long, MobeeInstitution> institutionByIdMap = AppConfigManager.getConfigInstitutionByIdMap();
		Collection<MobeeInstitution> items = AppBeanFactory.getMobeeGenericHome().findActiveInstitutions();
		if (items != null && !items.isEmpty()) {
			for (MobeeInstitution one : items) {
				if (isLicenseKeyOK(one.getInstCode(), one.getInstName(), one.isInstStatus(), one.getLicenseKey())) {
					institutionMap.put(one.getInstCode(), one);
					institutionByIdMap.put(one.getId(), one);
				}
			}
		}

		AppConfigManager.setConfigInstitutionMap(institutionMap);
		AppConfigManager.setConfigInstitutionByIdMap(institutionByIdMap);

		// Now load institution specific data in memory objects
		loadInstitutionData();
	}

	private boolean isLicenseKeyOK(String instCode, String instName, boolean instStatus, String licenseKey) {
		return true;
	}

	/**
	 * Refreshes one institution in the by-id map only. The by-code map and the institution's
	 * dependent data, such as VAS, templates and telcos, are not reloaded here.
	 */
	public void loadInstitution(Long instId) {
		Map<Long, MobeeInstitution> institutionMap = AppConfigManager.getConfigInstitutionByIdMap();
		MobeeInstitution institution = AppBeanFactory.getMobeeGenericHome().findInstitution(instId);
		institutionMap.put(instId, institution);
		AppConfigManager.setConfigInstitutionByIdMap(institutionMap);
	}

	/**
	 * Assumes active institutions are already loaded in the memory.
	 */
	private void loadInstitutionData() {
		Map<Long, MobeeInstitution> configInstitutionMap = AppConfigManager.getConfigInstitutionByIdMap();
		Set<Long> instList = configInstitutionMap.keySet();
		// The order inside this loop matters. loadEndUserTypes has to run before loadVas, which
		// sorts paid VAS by end-user type. It also has to run before loadStkCodeMap and
		// loadWsVasCodeMap, which walk the end-user map. loadInstConfig builds the institution's
		// data sources as it finishes.
		for (Long instId : instList) {
			loadInstConfig(instId);
			loadInstVariables(instId);
			loadVasVariables(instId);
			loadTemplates(instId);
			loadEndUserTypes(instId);
			loadVas(instId);
			loadAdminVas(instId);
			loadVasInfo(instId);
			loadTelcos(instId);

			loadBillers(instId);
			loadBillerAggrts(instId);
			loadLanguages(instId);
			loadResponseMsgCreators(instId);
			loadCountries(instId);
			loadCurrencies(instId);
			loadStkCodeMap(instId);
			loadWsVasCodeMap(instId);
		}
		// These loaders run once, after the loop, because they span all institutions. loadChannels
		// has to precede loadChannelHandlers, which walks the channel map. loadTelcoPrefixesByInst
		// reads the telco maps that loadTelcos filled for every institution.
		loadChannels();
		loadChannelHandlers();
		loadTelcoPrefixesByInst();
		loadUssdGw();
		loadVasTemplateStatus();
		loadAdminVasTemplateStatus();
		loadGlobalVariables();
		loadAdminTemplates();
		loadLabelTemplates();
		loadInstDefaults();
		loadTpClientInfo();
	}

	/**
	 * Keys each handler by channel id and end-user id joined with an underscore; for example,
	 * channel 3 and end user 7 give "3_7". It walks the channel map, so it finds only channels
	 * that loadChannels has already stored.
	 */
	private void loadChannelHandlers() {
		Map<String, MobeeChannelHandlers> configChannelProcessHandlerMap = AppConfigManager
				.getConfigChannelProcessHandlersByChannel();
		Map<Long, MobeeChannel> configChannelMap = AppConfigManager.getConfigChannelMap();

		Set<Long> channelList = configChannelMap.keySet();
		for (Long channelId : channelList) {
			Collection<MobeeChannelHandlers> channelHandlers = AppBeanFactory.getMobeeGenericHome()
					.getChannelProcessHandlersByChannel(channelId);
			for (MobeeChannelHandlers handler : channelHandlers) {
				configChannelProcessHandlerMap.put(channelId + "_" + handler.getEndUserId(), handler);
			}
		}
		AppConfigManager.setConfigChannelProcessHandlersByChannel(configChannelProcessHandlerMap);
	}

	/**
	 * Stores every end user of the institution by id in one map. A second map gets only those
	 * users whose code equals the AGENCY or CUSTOMER enum name; users with any other code get no
	 * type entry, so loadVas never lists their VAS as transactional. Both maps collect users
	 * across all institutions.
	 */
	public void loadEndUserTypes(Long instId) {
		Map<Long, Constants.EndUserType> endUserConfigMap = AppConfigManager.getConfigEndUserMap();
		Map<Long, MobeeEnduser> configMobeeEndUserMap = AppConfigManager.getConfigMobeeEndUserMap();
		Collection<MobeeEnduser> items = AppBeanFactory.getMobeeCustomerGenericHome().findAllMobeeEndUser(instId);
		if (items != null && !items.isEmpty()) {
			for (MobeeEnduser endUser : items) {
				configMobeeEndUserMap.put(endUser.getId(), endUser);
				if (Constants.EndUserType.AGENCY.name().equals(endUser.getEnduserCode())) {
					endUserConfigMap.put(endUser.getId(), Constants.EndUserType.AGENCY);
				} else if (Constants.EndUserType.CUSTOMER.name().equals(endUser.getEnduserCode())) {
					endUserConfigMap.put(endUser.getId(), Constants.EndUserType.CUSTOMER);
				}
			}
		}
		AppConfigManager.setConfigEndUserMap(endUserConfigMap);
		AppConfigManager.setConfigMobeeEndUserMap(configMobeeEndUserMap);
	}

	/**
	 * Keys global variables by variable name alone, so a later row with the same name replaces an
	 * earlier one.
	 */
	public void loadGlobalVariables() {
		Map<String, MobeeVariable> configVariableMap = AppConfigManager.getConfigGlobalVariableMap();
		Collection<MobeeVariable> items = AppBeanFactory.getMobeeGenericHome()
				.findMobeeVariable(Constants.VariableType.GLOBAL_VARIABLES.getVarType());

		for (MobeeVariable variable : items) {
			configVariableMap.put(variable.getVarName(), variable);
		}
		AppConfigManager.setConfigGlobalVariableMap(configVariableMap);
	}

	/**
	 * Rebuilds the ISO-code lookup from all currencies on every call, so a full load repeats it
	 * once per institution. The per-institution list is written only when the query returns at
	 * least one currency.
	 */
	private void loadCurrencies(Long instId) {
		Map<String, MobeeCurrency> currencyMapByIsoCode = AppConfigManager.getAllCurrencyMapByIsoCode();
		List<MobeeCurrency> all = AppBeanFactory.getMobeeGenericHome().getAllCurrencies();
		for (MobeeCurrency currency : all) {
			currencyMapByIsoCode.put(currency.getIsoCode(), currency);
		}
		Map<Long, List<MobeeCurrency>> configCurrencyMap = AppConfigManager.getConfigCurrencyMap();
		List<MobeeCurrency> items = AppBeanFactory.getMobeeGenericHome().findAllCurrencies(instId);
		if (items != null && !items.isEmpty()) {
			configCurrencyMap.put(instId, items);
		}

		AppConfigManager.setConfigCurrencyMap(configCurrencyMap);
	}

	/**
	 * Follows the same rule as the currency list: an institution with no countries gets no entry
	 * written here.
	 */
	private void loadCountries(Long instId) {
		Map<Long, List<MobeeCountry>> configCountryMap = AppConfigManager.getConfigCountryMap();
		List<MobeeCountry> items = AppBeanFactory.getMobeeGenericHome().findAllCountries(instId);
		if (items != null && !items.isEmpty()) {
			configCountryMap.put(instId, items);
		}
		AppConfigManager.setConfigCountryMap(configCountryMap);
	}

	/**
	 * Builds a map from institution to end user to service code to VAS. The end-user map it walks
	 * holds the end users of every institution loaded so far, so this institution gets an inner
	 * map, possibly empty, for each of them.
	 */
	private void loadStkCodeMap(Long instId) {
		Map<Long, Map<Long, Map<String, MobeeVas>>> configVasBySTKCodeByInstMap = AppConfigManager
				.getConfigVasBySTKCodeByInstMap();
		Map<Long, MobeeEnduser> endUserMap = AppConfigManager.getConfigMobeeEndUserMap();

		Collection<Long> endUserList = endUserMap.keySet();
		Map<Long, Map<String, MobeeVas>> vasByEndUserMap = new HashMap<Long, Map<String, MobeeVas>>();
		for (Long endUserId : endUserList) {
			Collection<MobeeVas> vasList = AppBeanFactory.getMobeeGenericHome().findVasByEndUserByInst(instId,
					endUserId);
			Map<String, MobeeVas> vasByCodeMap = new HashMap<String, MobeeVas>();
			for (MobeeVas vas : vasList) {
				if (vas.getMessageFormat() !=null)
				{
					// The service code is the first element of the list that MobeeStringUtils
					// returns for the trimmed message format, split on the asterisk pattern. VAS
					// rows without a message format are left out, and two VAS with the same
					// leading code keep the later one.
					List<String> messageFormat = MobeeStringUtils.getStringArrayList(vas.getMessageFormat().trim(),
							"\\*");
					String serviceCodeString = messageFormat.get(0);
					vasByCodeMap.put(serviceCodeString, vas);
				}
			}
			_log.debug("STK:: instId/endUser size::" + endUserId + vasByCodeMap.size());
			vasByEndUserMap.put(endUserId, vasByCodeMap);
		}
		configVasBySTKCodeByInstMap.put(instId, vasByEndUserMap);
	}

	/**
	 * Has the same shape as loadStkCodeMap, but the key is the web-service code decrypted by
	 * SecurityEngine, and the outer map is passed back through its setter.
	 */
	private void loadWsVasCodeMap(Long instId) {
		Map<Long, Map<Long, Map<String, MobeeVas>>> configVasByWsCodeByInstMap = AppConfigManager
				.getConfigVasByWsCodeByInstMap();
		Map<Long, MobeeEnduser> endUserMap = AppConfigManager.getConfigMobeeEndUserMap();

		Collection<Long> endUserList = endUserMap.keySet();
		Map<Long, Map<String, MobeeVas>> vasByEndUserMap = new HashMap<Long, Map<String, MobeeVas>>();
		for (Long endUserId : endUserList) {
			Collection<MobeeVas> vasList = AppBeanFactory.getMobeeGenericHome().findVasByEndUserByInst(instId,
					endUserId);
			Map<String, MobeeVas> vasByCodeMap = new HashMap<String, MobeeVas>();
			for (MobeeVas vas : vasList) {
				// A VAS with a null or empty code is skipped without a log entry. If decryption
				// fails, the failure is logged with the VAS name and only that VAS is skipped, so
				// one bad row does not stop the rest.
				try {
					String code = vas.getVasWsCode()!=null && !vas.getVasWsCode().isEmpty() ? AppBeanFactory.getSecurityEngine().decrypt(vas.getVasWsCode()) :null;
					if(code!=null)
						vasByCodeMap.put(code,vas);

				} catch (Exception e) {
					_log.error("Vas ws not configured :" + vas.getVasName());
				}
			}
			_log.debug("WS:: instId/endUser size::" + endUserId + vasByCodeMap.size());
			vasByEndUserMap.put(endUserId, vasByCodeMap);
		}
		configVasByWsCodeByInstMap.put(instId, vasByEndUserMap);
		AppConfigManager.setConfigVasByWsCodeByInstMap(configVasByWsCodeByInstMap);
	}

	/**
	 * Creates an instance of a per-institution class whose name is a fixed class name with the
	 * institution id appended; for example, institution 4 loads ResponseMessageCreator_4 in the
	 * com.ixterel.mobee.vas package. Any failure, such as a missing class or no usable no-argument
	 * constructor, is logged, and the institution then has no creator entry.
	 */
	private void loadResponseMsgCreators(Long instId) {
		Map<Long, ResponseMessage> respMsgCreatorMap = AppConfigManager.getConfigRespMsgCreatorMap();

		Class<ResponseMessage> respMsg;
		try {
			respMsg = (Class<ResponseMessage>) (Class.forName("com.ixterel.mobee.vas.ResponseMessageCreator_" + instId));
			respMsgCreatorMap.put(instId, respMsg.newInstance());
		} catch (Exception e) {
			_log.error("No response creator is available for institution...." + instId);
		}
	}

	/**
	 * Turns the per-institution telco maps into two prefix views: prefixes per telco id, and one
	 * flat list per institution. For example, telco 1 with prefixes [a, b] and telco 2 with [c]
	 * give {1:[a,b], 2:[c]} and the flat list [a, b, c], in the telco map's insertion order.
	 */
	public void loadTelcoPrefixesByInst() {
		Map<Long, Map<Long, List<String>>> configTelcoPrefixListByInstMap = AppConfigManager
				.getConfigTelcoPrefixByInstMap();
		Map<Long, Map<Long, MobeeTelco>> configTelcoMapByInst = AppConfigManager.getConfigTelcoByInstMap();
		Map<Long, List<String>> configTelcoPrefix = AppConfigManager.getConfigTelcoPrefixMap();

		Set<Long> instSet = configTelcoMapByInst.keySet();
		for (Long instId : instSet) {
			Map<Long, MobeeTelco> telcoMap = configTelcoMapByInst.get(instId);
			Set<Long> telcoIdSet = telcoMap.keySet();
			Map<Long, List<String>> prefixByTelco = new HashMap<Long, List<String>>();
			List<String> telcoPrefix = new ArrayList<String>();
			for (Long telcoId : telcoIdSet) {
				List<String> prefixs = loadTelcoPrefixesList(telcoId);
				prefixByTelco.put(telcoId, prefixs);
				telcoPrefix.addAll(prefixs);
			}
			configTelcoPrefix.put(instId, telcoPrefix);
			configTelcoPrefixListByInstMap.put(instId, prefixByTelco);
		}

		AppConfigManager.setConfigTelcoPrefixByInstMap(configTelcoPrefixListByInstMap);
		AppConfigManager.setConfigTelcoPrefixMap(configTelcoPrefix);
	}

	/**
	 * Returns an empty list instead of null, so callers can add and iterate without a null check.
	 */
	public List<String> loadTelcoPrefixesList(Long telcoId) {
		List<String> telcoPrefixList = AppBeanFactory.getMobeeGenericHome().mobeeTelcoPrefixListByTelcoId(telcoId);
		return telcoPrefixList == null ? new ArrayList<String>() : telcoPrefixList;
	}

	/**
	 * A LinkedHashMap keeps the telcos in the order the query returns them, which also sets the
	 * order of the flat prefix list built later. The institution's previous telco map is replaced
	 * as a whole.
	 */
	public void loadTelcos(Long instId) {
		Map<Long, Map<Long, MobeeTelco>> configTelcByInstMap = AppConfigManager.getConfigTelcoByInstMap();
		Collection<MobeeTelco> items = AppBeanFactory.getMobeeGenericHome().findAllMobeeTelcos(instId);

		Map<Long, MobeeTelco> telcoMap = new LinkedHashMap<Long, MobeeTelco>();
		for (MobeeTelco telco : items) {
			telcoMap.put(telco.getId(), telco);
		}

		configTelcByInstMap.put(instId, telcoMap);
		AppConfigManager.setConfigTelcoByInstMap(configTelcByInstMap);
	}

	/**
	 * Builds two fresh per-institution maps, one keyed by getBillerShotAccount and one keyed by
	 * id, and replaces the institution's previous maps. Two billers that share a short account
	 * keep the later one.
	 */
	public void loadBillers(Long instId) {
		Map<Long, Map<String, MobeeBiller>> configBillerShotAccountMapByInst = AppConfigManager
				.getConfigBillerAcctByInstMap();
		Map<Long, Map<Long, MobeeBiller>> configBillerMapInst = AppConfigManager.getConfigBillerByInstMap();
		Collection<MobeeBiller> items = AppBeanFactory.getMobeeGenericHome().findAllMobeeBillers(instId);

		Map<String, MobeeBiller> configBillerAcctMap = new HashMap<String, MobeeBiller>();
		Map<Long, MobeeBiller> configBillerByIdMap = new HashMap<Long, MobeeBiller>();
		for (MobeeBiller biller : items) {
			configBillerAcctMap.put(biller.getBillerShotAccount(), biller);
			configBillerByIdMap.put(biller.getId(), biller);

		}

		configBillerShotAccountMapByInst.put(instId, configBillerAcctMap);
		configBillerMapInst.put(instId, configBillerByIdMap);
		AppConfigManager.setConfigBillerByInstMap(configBillerMapInst);
		AppConfigManager.setConfigBillerAcctByInstMap(configBillerShotAccountMapByInst);
	}

	/**
	 * Works like loadBillers and adds a sub-biller map per aggregator id. That map is recreated
	 * empty for each aggregator before its sub-billers are added, so sub-billers that were removed
	 * do not survive a reload of their aggregator.
	 */
	public void loadBillerAggrts(Long instId) {

		Map<Long, Map<String, MobeeBillerAggrt>> configBillerShotAccountMapByInst = AppConfigManager
				.getConfigBillerAggrtAcctByInstMap();
		Map<Long, Map<Long, MobeeBillerAggrt>> configBillerMapInst = AppConfigManager.getConfigBillerAggrtByInstMap();
		Map<Long, Map<String, MobeeSubBillerAggrt>> configSubBillersByAggrt = AppConfigManager
				.getConfigSubBillersByAggrt();
		Collection<MobeeBillerAggrt> items = AppBeanFactory.getMobeeGenericHome()
				.findAllMobeeBillerAggrts(instId);

		Map<String, MobeeBillerAggrt> configBillerAcctMap = new HashMap<String, MobeeBillerAggrt>();
		Map<Long, MobeeBillerAggrt> configBillerByIdMap = new HashMap<Long, MobeeBillerAggrt>();
		for (MobeeBillerAggrt biller : items) {
			configBillerAcctMap.put(biller.getBillerShotAccount(), biller);
			configBillerByIdMap.put(biller.getId(), biller);
			configSubBillersByAggrt.put(biller.getId(), new HashMap<String, MobeeSubBillerAggrt>());
			for (MobeeSubBillerAggrt subBiller : biller.getMobeeSubBillerAggrts()) {
				_log.debug("Sub Biller Code:-" + subBiller.getBillerCode());
				// Sub-biller codes are stored in lowercase, so a lookup has to lowercase the code
				// too; for example, a code "ABC" is found under "abc".
				configSubBillersByAggrt.get(biller.getId()).put(subBiller.getBillerCode().toLowerCase(), subBiller);
			}
		}

		configBillerShotAccountMapByInst.put(instId, configBillerAcctMap);
		configBillerMapInst.put(instId, configBillerByIdMap);
		AppConfigManager.setConfigBillerAggrtByInstMap(configBillerMapInst);
		AppConfigManager.setConfigBillerAggrtAcctByInstMap(configBillerShotAccountMapByInst);
	}

	/**
	 * Copies the institution's VAS info rows into a new list that replaces the previous list for
	 * that institution.
	 */
	private void loadVasInfo(Long instId) {
		Map<Long, List<MobeeVasInfo>> configVasMap = AppConfigManager.getConfigVasInfoMap();

		Collection<MobeeVasInfo> configVasInfoMap = AppBeanFactory.getMobeeGenericHome()
				.finAllMobeeVasInfoByInstId(instId);

		List<MobeeVasInfo> vasList = new ArrayList<MobeeVasInfo>();
		for (MobeeVasInfo vasInfo : configVasInfoMap) {
			vasList.add(vasInfo);
		}
		configVasMap.put(instId, vasList);

	}

	/**
	 * Keys gateways by gateway name and by id; a null or empty result adds nothing.
	 */
	private void loadUssdGw() {
		Collection<MobeeUssdGw> items = AppBeanFactory.getMobeeGenericHome().findAllUssdGw();
		Map<String, MobeeUssdGw> configUssdGw = AppConfigManager.getConfigUssdGw();
		Map<Long, MobeeUssdGw> configUssdGwMapById = AppConfigManager.getConfigUssdGwById();
		if (items != null && !items.isEmpty()) {
			for (MobeeUssdGw ussdgw : items) {
				configUssdGw.put(ussdgw.getGatewayName(), ussdgw);
				configUssdGwMapById.put(ussdgw.getId(), ussdgw);
			}
		}
		AppConfigManager.setConfigUssdGw(configUssdGw);
		AppConfigManager.setConfigUssdGwById(configUssdGwMapById);

	}

	/**
	 * Loads all VAS of an institution and derives several views from them: VAS id to institution
	 * id, VAS by id, parameters per VAS, parameter id per parameter name, and lists of paid VAS
	 * ids split by end-user type. It depends on loadEndUserTypes having run, and
	 * loadVasParamListMap reads its stored VAS map afterwards.
	 */
	public void loadVas(Long instId) {
		Map<Long, Map<Long, MobeeVas>> configVasMap = AppConfigManager.getConfigVasByInstMap();
		Map<Long, Long> vasIdInstIdMap = AppConfigManager.getConfigVasIdInstIdMap();
		Map<Long, Map<Long, List<MobeeVasParam>>> vasParamMapByInst = AppConfigManager
				.getConfigVasParamMapByVasIdByInst();
		Map<Long, Map<Constants.EndUserType, List<Long>>> tranVasMapByInst = AppConfigManager.getConfigTransactionalServiceMap();

		Map<Constants.EndUserType, List<Long>> tranVasMap = new HashMap<Constants.EndUserType, List<Long>>();
		Map<Long, MobeeVas> vasMap = new HashMap<Long, MobeeVas>();
		Map<Long, List<MobeeVasParam>> vasParamMap = new HashMap<Long, List<MobeeVasParam>>();

		Collection<MobeeVas> collection = AppBeanFactory.getMobeeGenericHome().findVasByInst(instId);
		List<Long> custTransactionalVasList = new ArrayList<Long>();
		List<Long> agencyTransactionalVasList = new ArrayList<Long>();
		Map<String, Long> vasIdByWsCode = new HashMap<String, Long>();
		Map<String, Long> vasIdBySTKCode = new HashMap<String, Long>();
		Map<Long,Map<String, Long>> vasParamIDByParamCode = AppConfigManager.getVasParamIDByParamCode();
		for (MobeeVas vas : collection) {
			vasIdInstIdMap.put(vas.getId(), instId);
			vasMap.put(vas.getId(), vas);
			// Only paid VAS whose end user has a known type are listed. The type map holds only
			// AGENCY or CUSTOMER, so every match that is not AGENCY is a customer VAS.
			if (vas.isVasPaid()
					&& AppConfigManager.getConfigEndUserMap().containsKey(vas.getMobeeEnduser().getId())) {
				if (AppConfigManager.getConfigEndUserMap().get(vas.getMobeeEnduser().getId())
						.equals(Constants.EndUserType.AGENCY)) {
					agencyTransactionalVasList.add(vas.getId());
				} else {
					custTransactionalVasList.add(vas.getId());
				}
			}
			List<MobeeVasParam> vasParamList = loadVasParamByVasIdByInst(vas.getId());
			vasParamMap.put(vas.getId(), vasParamList);
			// Each VAS gets a fresh name-to-id map, so parameters that were removed disappear on
			// reload. Duplicate parameter names keep the later id.
			vasParamIDByParamCode.put(vas.getId(), new HashMap<String, Long>());
			for(MobeeVasParam param:vasParamList){
				vasParamIDByParamCode.get(vas.getId()).put(param.getParamName(), param.getId());
			}
		}
		configVasMap.put(instId, vasMap);

		tranVasMap.put(Constants.EndUserType.AGENCY, agencyTransactionalVasList);
		tranVasMap.put(Constants.EndUserType.CUSTOMER, custTransactionalVasList);
		tranVasMapByInst.put(instId, tranVasMap);
		vasParamMapByInst.put(instId, vasParamMap);

		AppConfigManager.setConfigVasByInstMap(configVasMap);
		AppConfigManager.setConfigVasParamMapByVasIdByInst(vasParamMapByInst);
		AppConfigManager.setConfigTransactionalServiceMap(tranVasMapByInst);

		// Runs after setConfigVasByInstMap because loadVasParamListMap reads this institution's
		// VAS map back from AppConfigManager.
		loadVasParamListMap(instId);

		AppConfigManager.setVasParamIDByParamCode(vasParamIDByParamCode);
	}

	/**
	 * Keys admin VAS by code within the institution and replaces the institution's previous map.
	 */
	public void loadAdminVas(Long instId) {
		Map<Long, Map<String, MobeeAdminVas>> configAdminVasMap = AppConfigManager.getConfigAdminVasByInstMap();
		Map<String, MobeeAdminVas> vasMap = new HashMap<String, MobeeAdminVas>();
		Collection<MobeeAdminVas> items = AppBeanFactory.getMobeeGenericHome().findAdminVasByInst(instId);
		for (MobeeAdminVas vas : items) {
			vasMap.put(vas.getCode(), vas);
		}
		configAdminVasMap.put(instId, vasMap);
		AppConfigManager.setConfigAdminVasByInstMap(configAdminVasMap);
	}

	/**
	 * Copies the parameters into a new list, or returns an empty list when the query returns null,
	 * so loadVas can iterate without a null check.
	 */
	private List<MobeeVasParam> loadVasParamByVasIdByInst(Long vasId) {
		Collection<MobeeVasParam> params = AppBeanFactory.getMobeeGenericHome().findVasParamByVasId(vasId);
		return params != null ? new ArrayList<MobeeVasParam>(params) : new ArrayList<MobeeVasParam>();
	}

	/**
	 * For each VAS of the institution, fetches its parameters through MobeeMapUtils and converts
	 * them with ServiceUtils into DoMobeeVasParam objects, using the VAS handler. It then loads
	 * the static parameter values.
	 */
	private void loadVasParamListMap(Long instId) {
		Map<Long, Map<Long, MobeeVas>> vasMapByInst = AppConfigManager.getConfigVasByInstMap();
		Map<Long, Map<Long, List<DoMobeeVasParam>>> configVasParamListByInst = AppConfigManager
				.getConfigVasParamListMapByVasId();
		Map<Long, List<DoMobeeVasParam>> vasParamListMap = new HashMap<Long, List<DoMobeeVasParam>>();
		Map<Long, MobeeVas> vasMap = vasMapByInst.get(instId);
		Set<Long> vasIdList = vasMap.keySet();
		for (Long vasId : vasIdList) {
			vasParamListMap.put(
					vasId,
					ServiceUtils.getVasParamList(
							MobeeMapUtils.getMobeeVasParamList(instId, vasId), (vasMap.get(vasId)).getVasHandler()));
		}
		configVasParamListByInst.put(instId, vasParamListMap);
		AppConfigManager.setConfigVasParamListMapByVasId(configVasParamListByInst);
		loadStaticParamValueList(instId);
	}

	/**
	 * Maps each static parameter's collection name to its default value for the institution. Two
	 * parameters with the same collection name keep the later value.
	 */
	private void loadStaticParamValueList(Long instId) {
		Collection<MobeeVasParam> params = AppBeanFactory.getMobeeGenericHome().findStaticParamValues(instId);
		Map<Long, Map<String, String>> staticParam = AppConfigManager.getConfigStaticVasParamValuesByInst();
		Map<String, String> dataSourceAndValues = new HashMap<String, String>();
		for (MobeeVasParam vasParam : params) {
			dataSourceAndValues.put(vasParam.getCollectionName(), vasParam.getDefaultValue());
		}
		staticParam.put(instId, dataSourceAndValues);
		AppConfigManager.setConfigStaticVasParamValuesByInst(staticParam);
	}

	/**
	 * For each active channel, stores the channel, its end user and the ids of the institutions
	 * linked to it. loadChannelHandlers later walks the channel map built here.
	 */
	public void loadChannels() {
		Map<Long, MobeeChannel> configChannelMap = AppConfigManager.getConfigChannelMap();
		Map<Long, List<Long>> configChannelInstMap = AppConfigManager.getConfigChannelInstMap();
		Collection<MobeeChannel> channels = AppBeanFactory.getMobeeGenericHome().findActiveChannels();
		for (MobeeChannel channel : channels) {
			configChannelMap.put(channel.getId(), channel);
			loadEndUserByChannel(channel.getId());
			List<Long> instIds = new ArrayList<Long>();
			Collection<MobeeInstitution> mobeeInsts = AppBeanFactory.getMobeeGenericHome()
					.getMobeeInstitutionsByChannel(channel.getId());
			for (MobeeInstitution inst : mobeeInsts) {
				instIds.add(inst.getId());
			}
			configChannelInstMap.put(channel.getId(), instIds);
		}
		AppConfigManager.setConfigChannelMap(configChannelMap);
		AppConfigManager.setConfigChannelInstMap(configChannelInstMap);
	}

	/**
	 * A channel without an end user gets no entry.
	 */
	private void loadEndUserByChannel(Long chId) {
		Map<Long, MobeeEnduser> configEndUserByChMap = AppConfigManager.getConfigEndUserByChannelMap();
		MobeeEnduser endUser = AppBeanFactory.getMobeeGenericHome().findEndUserByChannel(chId);
		if (endUser != null) {
			configEndUserByChMap.put(chId, endUser);
		}
		AppConfigManager.setConfigEndUserByChannelMap(configEndUserByChMap);

	}

	/**
	 * Stores the institution's variables by name, then records the institution's decimal count
	 * from MobeeVariableUtils.getCountryDecimal. That call happens after the variables have been
	 * passed back to AppConfigManager.
	 */
	public void loadInstVariables(Long instId) {
		Map<Long, Map<String, MobeeVariable>> configInstVariableMap = AppConfigManager.getConfigInstVariableMap();
		Map<String, MobeeVariable> configVarByInst = new HashMap<String, MobeeVariable>();
		Collection<MobeeVariable> items = AppBeanFactory.getMobeeGenericHome().findMobeeVariable(instId,
				Constants.VariableType.INSTITUTION_VARIABLES.getVarType());

		for (MobeeVariable variable : items) {
			configVarByInst.put(variable.getVarName(), variable);
		}

		configInstVariableMap.put(instId, configVarByInst);
		AppConfigManager.setConfigInstVariableMap(configInstVariableMap);

		Map<Long, Integer> configInstDecimalMap = AppConfigManager.getConfigInstDecimalMap();
		configInstDecimalMap.put(instId, MobeeVariableUtils.getCountryDecimal(instId));
		AppConfigManager.setConfigInstDecimalMap(configInstDecimalMap);
	}

	/**
	 * Keys service variables by VAS id and variable name; for example, VAS 12 and variable X give
	 * "12_X". Variables with the same name therefore stay separate for each VAS.
	 */
	public void loadVasVariables(Long instId) {
		Map<Long, Map<String, MobeeVariable>> configVasVariableMap = AppConfigManager.getConfigVasVariableMap();
		Map<String, MobeeVariable> configVarByInst = new HashMap<String, MobeeVariable>();
		Collection<MobeeVariable> items = AppBeanFactory.getMobeeGenericHome().findMobeeVariable(instId,
				Constants.VariableType.SERVICE_VARIABLES.getVarType());

		for (MobeeVariable variable : items) {
			configVarByInst.put(variable.getMobeeVas().getId() + "_" + variable.getVarName(), variable);
		}

		configVasVariableMap.put(instId, configVarByInst);
		AppConfigManager.setConfigVasVariableMap(configVasVariableMap);
	}

	/**
	 * Keeps only rows whose config key equals one of the seven InstConfigKey values checked below,
	 * each stored under that key. Other keys are dropped, and a repeated key keeps the later row.
	 * The map is stored before loadDataSource, which reads it back to build one data source per
	 * kept key.
	 */
	public void loadInstConfig(Long instId) {
		Map<Long, Map<String, MobeeInstConfig>> configInstConfigByInstMap = AppConfigManager
				.getConfigInstConfigByInstMap();
		HashMap<String, MobeeInstConfig> instConfigMap = new HashMap<String, MobeeInstConfig>();
		Collection<MobeeInstConfig> instCofigList = AppBeanFactory.getMobeeGenericHome().findInstitutionConfig(instId);
		for (MobeeInstConfig instConfig : instCofigList) {
			if (Constants.InstConfigKey.CUSTOMER.getConfigKey().equals(instConfig.getConfigKey())) {
				instConfigMap.put(Constants.InstConfigKey.CUSTOMER.getConfigKey(), instConfig);
			} else if (Constants.InstConfigKey.LOANS.getConfigKey().equals(instConfig.getConfigKey())) {
				instConfigMap.put(Constants.InstConfigKey.LOANS.getConfigKey(), instConfig);
			} else if (Constants.InstConfigKey.CUSTODIAL.getConfigKey().equals(instConfig.getConfigKey())) {
				instConfigMap.put(Constants.InstConfigKey.CUSTODIAL.getConfigKey(), instConfig);
			} else if (Constants.InstConfigKey.CREDITCARD.getConfigKey().equals(instConfig.getConfigKey())) {
				instConfigMap.put(Constants.InstConfigKey.CREDITCARD.getConfigKey(), instConfig);
			} else if (Constants.InstConfigKey.INSURANCE.getConfigKey().equals(instConfig.getConfigKey())) {
				instConfigMap.put(Constants.InstConfigKey.INSURANCE.getConfigKey(), instConfig);
			} else if (Constants.InstConfigKey.USER.getConfigKey().equals(instConfig.getConfigKey())) {
				instConfigMap.put(Constants.InstConfigKey.USER.getConfigKey(), instConfig);	
			} else if (Constants.InstConfigKey.SELF.getConfigKey().equals(instConfig.getConfigKey())) {
				instConfigMap.put(Constants.InstConfigKey.SELF.getConfigKey(), instConfig);
			}
		}

		configInstConfigByInstMap.put(instId, instConfigMap);
		AppConfigManager.setConfigInstConfigByInstMap(configInstConfigByInstMap);

		loadDataSource(instId);
	}

	// Template specific methods

	public void loadTemplates(Long instId) {
		// Keys each template text by institution id, language id and template code; for example,
		// institution 5, language 2 and code C give "5_2_C". A null or empty result returns before
		// the setter and adds nothing.
		Map<String, String> configTemplateMap = AppConfigManager.getConfigTptMsgByInstLangTptCodeMap();
		Collection<MobeeTemplate> items = AppBeanFactory.getMobeeGenericHome().findAllMobeeTemplatesByInst(instId);
		if (items == null || items.isEmpty())
			return;

		for (MobeeTemplate temp : items) {
			configTemplateMap.put(
					instId + "_" + temp.getMobeeLanguage().getId() + "_" + temp.getTemplateCode(),
					temp.getTplMsg());
			_log.debug(
					instId + "_" + temp.getMobeeLanguage().getId() + "_" + temp.getTemplateCode() + "="
							+ temp.getTplMsg());
		}

		AppConfigManager.setConfigTptMsgByInstLangTptCodeMap(configTemplateMap);
	}

	/**
	 * Loads all languages of an institution, by language code and by id.
	 */
	private void loadLanguages(Long instId) {
		Map<Long, Map<String, MobeeLanguage>> configLangMapByInst = AppConfigManager.getConfigLangMap();
		Map<Long, Map<Long, MobeeLanguage>> configLangMapByInstById = AppConfigManager.getConfigLangByIdByInstMap();

		Collection<MobeeLanguage> items = AppBeanFactory.getMobeeGenericHome().findAllMobeeLangByInst(instId);
		// Returning early when there are no languages leaves any previous language maps for the
		// institution in place. Otherwise both maps are replaced.
		if (items == null || items.isEmpty())
			return;
		Map<String, MobeeLanguage> langMap = new HashMap<String, MobeeLanguage>();
		Map<Long, MobeeLanguage> langMapById = new HashMap<Long, MobeeLanguage>();

		for (MobeeLanguage lang : items) {
			langMap.put(lang.getLangCode(), lang);
			langMapById.put(lang.getId(), lang);
		}

		configLangMapByInst.put(instId, langMap);
		configLangMapByInstById.put(instId, langMapById);
		AppConfigManager.setConfigLangMap(configLangMapByInst);
		AppConfigManager.setConfigLangByIdByInstMap(configLangMapByInstById);
	}

	/**
	 * Reads the default language, currency and country for each loaded institution. An institution
	 * without a defaults row gets no entries.
	 */
	private void loadInstDefaults() {
		_log.debug("loading inst defaults.................");
		Map<Long, MobeeLanguage> langMap = AppConfigManager.getConfigDefaultLanguageByInstMap();
		Map<Long, MobeeCurrency> currencyMap = AppConfigManager.getConfigDefaultCurrencyByInstMap();
		Map<Long, MobeeCountry> countryMap = AppConfigManager.getConfigDefaultCountryByInstMap();
		Map<Long, MobeeInstitution> configInstitutionMap = AppConfigManager.getConfigInstitutionByIdMap();
		Set<Long> instList = configInstitutionMap.keySet();
		for (Long instId : instList) {
			MobeeInstDefaults mobeeInstDefaults = AppBeanFactory.getMobeeGenericHome().getMobeeInstDefaultsByInst(
					instId);
			if (mobeeInstDefaults != null) {
				langMap.put(instId, mobeeInstDefaults.getMobeeLanguage());
				currencyMap.put(instId, mobeeInstDefaults.getMobeeCurrency());
				countryMap.put(instId, mobeeInstDefaults.getMobeeCountry());
			}
		}
		AppConfigManager.setConfigDefaultLanguageByInstMap(langMap);
		AppConfigManager.setConfigDefaultCurrencyByInstMap(currencyMap);
		AppConfigManager.setConfigDefaultCountryByInstMap(countryMap);
	}

	/* Loads vas_status_tpt */
	private void loadVasTemplateStatus() {
		// Maps a key of the form "instId_vasId_statusId", for example "3_12_40", to the template
		// code for that VAS and status.
		Map<String, String> configVasStatusTpt = AppConfigManager.getConfigVasStatusTptMap();
		Map<Long, MobeeInstitution> configInstitutionMap = AppConfigManager.getConfigInstitutionByIdMap();
		Set<Long> instList = configInstitutionMap.keySet();
		for (Long instId : instList) {
			Collection<MobeeVasStatusTpt> items = AppBeanFactory.getMobeeGenericHome().findAllMobeeVasStatusTptByInst(
					instId);
			for (MobeeVasStatusTpt vasStatus : items) {
				configVasStatusTpt.put(instId.toString().trim() + "_" + vasStatus.getMobeeVas().getId().toString().trim()
						+ "_" + vasStatus.getMobeeStatusCode().getId().toString().trim(), vasStatus.getTemplateCode());
			}
		}

		AppConfigManager.setConfigVasStatusTptMap(configVasStatusTpt);
	}

	/**
	 * Uses the same key layout as the VAS status map, but with the admin VAS id in the middle.
	 */
	private void loadAdminVasTemplateStatus() {
		Map<String, String> configAdminVasStatusTpt = AppConfigManager.getConfigAdminVasStatusTptMap();
		Map<Long, MobeeInstitution> configInstitutionMap = AppConfigManager.getConfigInstitutionByIdMap();
		Set<Long> instList = configInstitutionMap.keySet();
		for (Long instId : instList) {
			Collection<MobeeAdminvasStatusTpt> items = AppBeanFactory.getMobeeGenericHome()
					.findAllMobeeAdminVasStatusTptByInst(instId);
			for (MobeeAdminvasStatusTpt vasStatus : items) {
				configAdminVasStatusTpt.put(instId.toString() + "_" + vasStatus.getMobeeAdminVas().getId().toString()
						+ "_" + vasStatus.getMobeeStatusCode().getId().toString(), vasStatus.getTemplateCode());
			}
		}
		AppConfigManager.setConfigAdminVasStatusTptMap(configAdminVasStatusTpt);
	}

	/**
	 * Keys admin template text by template code and delivery mode, joined with an underscore.
	 */
	private void loadAdminTemplates() {
		Map<String, String> configTplMap = AppConfigManager.getConfigAdminTplMap();
		Collection<MobeeAdminTemplate> items = AppBeanFactory.getMobeeGenericHome().findAllMobeeAdminTpl();
		for (MobeeAdminTemplate admTpl : items) {
			try {
				// JDBC large-object positions start at 1, so reading from position 1 for the full
				// length copies the whole text. If the read fails, the stack trace is printed and
				// only that template is skipped.
				configTplMap.put(admTpl.getTemplateCode() + "_" + admTpl.getTplDeliveryMode(),
						admTpl.getTplMsg().getSubString(1, (int)admTpl.getTplMsg().length()));
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		AppConfigManager.setConfigAdminTplMap(configTplMap);
	}

	/**
	 * Maps each label id to its templates, keyed by language id.
	 */
	public void loadLabelTemplates() {
		Collection<MobeeLabel> lables = AppBeanFactory.getMobeeGenericHome().findAllMobeeLabels();
		Map<Long, Map<Long, DoMobeeLabelTemplate>> configTplMap = AppConfigManager.getConfigLabelTemplateMap();

		for (MobeeLabel mobeeLabel : lables) {
			configTplMap.put(mobeeLabel.getId(), getDoMobeeLabelTemplates(mobeeLabel.getMobeeLabelTemplates()));
		}
		AppConfigManager.setConfigLabelTemplateMap(configTplMap);

		Map<Long, Map<Long, DoMobeeLabelTemplate>> data = AppConfigManager.getConfigLabelTemplateMap();
		Set<Map.Entry<Long, Map<Long, DoMobeeLabelTemplate>>> entries = data.entrySet();
		for (Map.Entry<Long, Map<Long, DoMobeeLabelTemplate>> entry : entries) {
			Long key = entry.getKey();
			Map<Long, DoMobeeLabelTemplate> insideMap = entry.getValue();
			Set<Map.Entry<Long, DoMobeeLabelTemplate>> insideEntries = insideMap.entrySet();
			for (Map.Entry<Long, DoMobeeLabelTemplate> insideEntry : insideEntries) {
				DoMobeeLabelTemplate template = insideEntry.getValue();
			}

		}

	}

	/**
	 * Converts the entity templates into DoMobeeLabelTemplate objects keyed by language id. Two
	 * templates of one label in the same language keep the later one.
	 */
	private Map<Long, DoMobeeLabelTemplate> getDoMobeeLabelTemplates(Set<MobeeLabelTemplate> mobeeLabelTemplates) {
		Map<Long, DoMobeeLabelTemplate> doMobeeLabelTemplates = new HashMap<Long, DoMobeeLabelTemplate>();
		for (MobeeLabelTemplate one : mobeeLabelTemplates) {
			DoMobeeLabelTemplate doMobeeLabelTpl = new DoMobeeLabelTemplate();
			doMobeeLabelTpl.setId(one.getId());
			doMobeeLabelTpl.setMessage(one.getMessage());
			doMobeeLabelTpl.setLanguageId(one.getMobeeLanguage().getId());
			doMobeeLabelTemplates.put(one.getMobeeLanguage().getId(), doMobeeLabelTpl);
		}
		return doMobeeLabelTemplates;
	}

	/**
	 * Builds a data source for each config row that loadInstConfig stored and keys it by
	 * institution id and config key; for example, institution 7 and key K give "7_K".
	 * loadInstConfig has to store the institution's map first.
	 */
	private static void loadDataSource(Long instId) {
		Map<String, MobeeDataSource> configDataSourceMap = AppConfigManager.getConfigDataSource();
		Map<Long, Map<String, MobeeInstConfig>> instConfigMap = AppConfigManager.getConfigInstConfigByInstMap();
		Map<String, MobeeInstConfig> configMap = instConfigMap.get(instId);
		Set<String> dbTypeSet = configMap.keySet();
		for (String dbType : dbTypeSet) {
			MobeeInstConfig child = configMap.get(dbType);
			MobeeDataSource mobeeDataSource = getMobeeDataSource(child);
			if(mobeeDataSource==null){
				continue;
			}
			configDataSourceMap.put(String.valueOf(instId) + "_" + dbType, mobeeDataSource);
		}
		AppConfigManager.setConfigDataSource(configDataSourceMap);
	}

	/**
	 * Copies the driver, URL, user name and password from the config row. The pool limits are
	 * fixed here and are not taken from the row.
	 */
	private static MobeeDataSource getMobeeDataSource(MobeeInstConfig child) {
		MobeeDataSource mobeeDataSource = new MobeeDataSource();
		mobeeDataSource.setDbName(child.getConfigKey());
		mobeeDataSource.setDbDescription(child.getConfigName());
		mobeeDataSource.setDriverClassName(child.getDbDriver());
		mobeeDataSource.setMaxActive(120);
		mobeeDataSource.setMaxIdle(2);
		mobeeDataSource.setPassword(child.getDbPassword());
		mobeeDataSource.setUsername(child.getDbUsername());
		mobeeDataSource.setUrl(child.getDbUrl());
		return mobeeDataSource;
	}

	/**
	 * Load Third Party Client Info Details from db.
	 */
	private void loadTpClientInfo() {

		// Builds one DoMobeeTpClients per stored client, keyed by client id, with the password,
		// allowed IP list and service list decrypted by SecurityEngine. A repeated client id keeps
		// the later client.
		Map<String, DoMobeeTpClients> allWsTpInfo = null;
		try {
			allWsTpInfo = AppConfigManager.getAllTpWsClientInfoById();
			Collection<MobeeTpClientInfo> items = AppBeanFactory.getMobeeGenericHome().getAllTpWsClientsInfo();
			if (items == null || items.isEmpty())
				return;
			for (MobeeTpClientInfo temp : items) {
				DoMobeeTpClients clients = new DoMobeeTpClients();
				clients.setClientName(temp.getClientName());
				clients.setClientPasswd(AppBeanFactory.getSecurityEngine().decrypt(temp.getClientPasswd()));
				clients.setClientId(temp.getClientId());
				clients.setInstId(temp.getInstId());
				clients.setId(temp.getId());
				String ipList = AppBeanFactory.getSecurityEngine().decrypt(temp.getClientIp());
				List<String> list = new ArrayList<String>();
				// Splits the decrypted IP and service strings on a literal caret; for example,
				// "a^b" gives [a, b]. String.split drops trailing empty entries.
				Collections.addAll(list, ipList.split("\\" + "^"));
				clients.setClientRemoteAddr(list);
				String serviceString = AppBeanFactory.getSecurityEngine().decrypt(temp.getServiceName());
				List<String> serviceList = new ArrayList<String>();
				Collections.addAll(serviceList, serviceString.split("\\" + "^"));
				clients.setServices(serviceList);
				allWsTpInfo.put(temp.getClientId(), clients);
				_log.info("All Mobee Tp "+ clients.toString());
			}
			AppConfigManager.setAllTpWsClientInfoById(allWsTpInfo);
		} catch (Exception e) {
			e.printStackTrace();
			_log.info("Error Loading on ThirdPartyClient Info :");
		}
	}
}
