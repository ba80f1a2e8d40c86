/*
 * Answers read-only lookups over configuration maps held by AppConfigManager and
 * StatusCodeMapperFactory, keyed mostly by institution id and then by service, biller, telco,
 * language, channel or variable name. Callers pass ids or codes in and get entities, codes or
 * template text back; none of the methods puts into those shared maps, and getUssdGatewayMap
 * builds a new map of converted copies. A missing key is handled in one of three ways depending on
 * the method: a MobeeException carrying a status code, a null or empty result, or a
 * caller-supplied default with a warning. Message templates resolve in two steps, status code to
 * template code by a composite underscore key, then template code plus language to text. Two
 * methods pass straight through to AppConfigDbUtils.
 */
package com.ixterel.mobee.utils;

import com.ixterel.mobee.beans.MobeeDataSource;
import com.ixterel.mobee.beans.MobeeTpBillers;
import com.ixterel.mobee.beans.StatusCodeMapper;
import com.ixterel.mobee.channel.util.data.DoMobeeLabelTemplate;
import com.ixterel.mobee.channel.util.data.DoMobeeUssdGw;
import com.ixterel.mobee.channel.util.data.DoMobeeVasParam;
import com.ixterel.mobee.common.utils.MobeeStringUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.config.AppConfigManager;
import com.ixterel.mobee.config.StatusCodeMapperFactory;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.persist.entity.MobeeAdminVas;
import com.ixterel.mobee.persist.entity.MobeeBiller;
import com.ixterel.mobee.persist.entity.MobeeBillerAggrt;
import com.ixterel.mobee.persist.entity.MobeeChannel;
import com.ixterel.mobee.persist.entity.MobeeCountry;
import com.ixterel.mobee.persist.entity.MobeeCurrency;
import com.ixterel.mobee.persist.entity.MobeeEnduser;
import com.ixterel.mobee.persist.entity.MobeeInstitution;
import com.ixterel.mobee.persist.entity.MobeeLanguage;
import com.ixterel.mobee.persist.entity.MobeeTelco;
import com.ixterel.mobee.persist.entity.MobeeUssdGw;
import com.ixterel.mobee.persist.entity.MobeeVariable;
import com.ixterel.mobee.persist.entity.MobeeVas;
import com.ixterel.mobee.persist.entity.MobeeVasParam;
import com.ixterel.mobee.vas.ResponseMessage;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * All members are static and the class holds no state beyond its logger, so each result reflects
 * whatever the config maps contain at the moment of the call.
 */
public class MobeeMapUtils {

	private static Logger _log = LoggerFactory.getLogger(MobeeMapUtils.class);

	/**
	 * Returns null when the inst has no entry. Several methods below call get on this result or on
	 * the same map directly, so an unknown inst makes them throw NullPointerException instead of a
	 * MobeeException.
	 */
	public static Map<Long, MobeeVas> getMobeeVasByInstId(Long instId) {
		Map<Long, Map<Long, MobeeVas>> vasMap = AppConfigManager.getConfigVasByInstMap();
		return vasMap.get(instId);
	}

	/**
	 * Unlike most lookups here, a missing inst or vas yields a new empty list rather than null, so
	 * callers can iterate without a check. On a hit the list stored in config is returned itself.
	 */
	public static List<MobeeVasParam> getMobeeVasParamList(Long instId, Long vasId) {
		Map<Long, Map<Long, List<MobeeVasParam>>> vasParamByVasIdByInst = AppConfigManager.getConfigVasParamMapByVasIdByInst();
		if (!vasParamByVasIdByInst.containsKey(instId) || !vasParamByVasIdByInst.get(instId).containsKey(vasId))
			return new ArrayList<MobeeVasParam>();
		return vasParamByVasIdByInst.get(instId).get(vasId);
	}

	public static List<MobeeCountry> getMobeeCountry(Long instId) {
		Map<Long, List<MobeeCountry>> countryMap = AppConfigManager.getConfigCountryMap();
		return countryMap.get(instId);
	}

	/**
	 * Uses the first country in the inst's list, ignoring any others on a multi-country inst. An
	 * unknown inst gives a null list and so a NullPointerException; an empty list gives
	 * IndexOutOfBoundsException.
	 */
	public static String getISOCountryCode(Long instId) {
		return getMobeeCountry(instId).get(0).getIsoCode();
	}

	public static String getCountryCode(Long instId) {
		return getMobeeCountry(instId).get(0).getCountryCode();
	}

	public static String getCountryName(Long instId) {
		return getMobeeCountry(instId).get(0).getName();
	}

	public static List<MobeeCurrency> getMobeeCurrency(Long instId) {
		Map<Long, List<MobeeCurrency>> currencyMap = AppConfigManager.getConfigCurrencyMap();
		return currencyMap.get(instId);
	}

	public static String getCurrencyName(Long instId) {
		return getMobeeCurrency(instId).get(0).getCurrencyName();
	}

	/**
	 * The stored Integer is auto-unboxed, so an inst with no decimal entry throws
	 * NullPointerException rather than returning 0.
	 */
	public static int getDecimal(Long instId) {
		Map<Long, Integer> configInstDecimalMap = AppConfigManager.getConfigInstDecimalMap();
		return configInstDecimalMap.get(instId);
	}

	/**
	 * A missing inst is logged as an error but not thrown; the call falls back to the default
	 * creator from AppBeanFactory.
	 */
	public static ResponseMessage getResponseMessage(Long instId) throws MobeeException {
		Map<Long, ResponseMessage> respMap = AppConfigManager.getConfigRespMsgCreatorMap();
		if (!respMap.containsKey(instId)) {
			_log.error("No Response Processor available for Inst " + instId);
			return AppBeanFactory.getDefaultResponseMessageCreator();
		}
		return respMap.get(instId);
	}

	/**
	 * True only for two or more configured countries; exactly one gives false.
	 */
	public static boolean isMultiCountryInstitution(Long instId) {
		if (getMobeeCountry(instId).size() > 1)
			return true;
		return false;
	}

	/**
	 * Boolean form of the check in getMobeeBillerByInst: an unknown inst or unknown short account
	 * both give false without an exception.
	 */
	public static boolean isBillerShortAcctExist(Long instId, String billerShortAcct) {

		Map<Long, Map<String, MobeeBiller>> configBillerAcctByInst = AppConfigManager.getConfigBillerAcctByInstMap();

		if (!configBillerAcctByInst.containsKey(instId))
			return false;

		Map<String, MobeeBiller> configBillerMap = configBillerAcctByInst.get(instId);

		if (!configBillerMap.containsKey(billerShortAcct))
			return false;
		return true;

	}

	/**
	 * Two-level lookup by inst, then biller short account. The status code tells the misses apart:
	 * INVALID_INSTITUTION when the inst has no biller map, BILLER_CODE_NOT_EXIST when the inst
	 * exists but the account does not.
	 */
	public static MobeeBiller getMobeeBillerByInst(Long instId, String billerShortAcct) throws MobeeException {

		Map<Long, Map<String, MobeeBiller>> configBillerAcctByInst = AppConfigManager.getConfigBillerAcctByInstMap();

		if (!configBillerAcctByInst.containsKey(instId)) {
			throw new MobeeException(StatusCodes.INVALID_INSTITUTION.getCode(), "No billers exist for inst");
		}
		Map<String, MobeeBiller> configBiller = configBillerAcctByInst.get(instId);

		if (!configBiller.containsKey(billerShortAcct)) {
			throw new MobeeException(StatusCodes.BILLER_CODE_NOT_EXIST.getCode(), "Biller code does not exist");
		}

		return configBiller.get(billerShortAcct);
	}

	/**
	 * Same shape and status codes as getMobeeBillerByInst, over the aggregator map keyed by
	 * aggregator code.
	 */
	public static MobeeBillerAggrt getMobeeBillerAggrtByInst(Long instId, String aggrtCode) throws MobeeException {

		Map<Long, Map<String, MobeeBillerAggrt>> billerAggrtByCodeByInst = AppConfigManager.getConfigBillerAggrtAcctByInstMap();

		if (!billerAggrtByCodeByInst.containsKey(instId)) {
			throw new MobeeException(StatusCodes.INVALID_INSTITUTION.getCode(), "No billers Aggrt exist for inst");
		}
		Map<String, MobeeBillerAggrt> billerAggrtByCode = billerAggrtByCodeByInst.get(instId);

		if (!billerAggrtByCode.containsKey(aggrtCode)) {
			throw new MobeeException(StatusCodes.BILLER_CODE_NOT_EXIST.getCode(), "Biller Aggrt code does not exist");
		}

		return billerAggrtByCode.get(aggrtCode);
	}

	/**
	 * Unlike the short-account lookup, a missing inst here is reported as BILLER_CODE_NOT_EXIST,
	 * not INVALID_INSTITUTION.
	 */
	public static Map<Long, MobeeBiller> getBillerMapByInst(Long instId) throws MobeeException {
		Map<Long, Map<Long, MobeeBiller>> configBillerByInst = AppConfigManager.getConfigBillerByInstMap();
		if (!configBillerByInst.containsKey(instId)) {
			throw new MobeeException(StatusCodes.BILLER_CODE_NOT_EXIST.getCode(), "Biller code does not exist");
		}
		return configBillerByInst.get(instId);

	}

	/**
	 * The inst check comes from getBillerMapByInst, so both an unknown inst and an unknown biller
	 * id raise BILLER_CODE_NOT_EXIST.
	 */
	public static MobeeBiller getMobeeBiller(Long instId, Long billerId) throws MobeeException {

		Map<Long, MobeeBiller> configBiller = getBillerMapByInst(instId);

		if (!configBiller.containsKey(billerId)) {
			throw new MobeeException(StatusCodes.BILLER_CODE_NOT_EXIST.getCode(), "Biller code does not exist");
		}

		return configBiller.get(billerId);
	}

	/**
	 * Same checks as getMobeeBiller, returning the biller's actual account instead of the entity.
	 */
	public static String getBillerToAcctNo(Long instId, Long billerId) throws MobeeException {

		Map<Long, MobeeBiller> configBillerMap = getBillerMapByInst(instId);

		if (!configBillerMap.containsKey(billerId)) {
			throw new MobeeException(StatusCodes.BILLER_CODE_NOT_EXIST.getCode(), "Biller code does not exist");
		}

		return configBillerMap.get(billerId).getBillerActualAccount();
	}

	/**
	 * With one country the result is that country's regex match alone. With several, the number is
	 * valid if any country's pattern accepts it, tried in list order and stopping at the first
	 * match; an empty list skips the loop and gives false.
	 */
	public static boolean isValidMobile(Long instId, String reqMobile) {
		List<MobeeCountry> countries = getMobeeCountry(instId);
		if (countries.size() == 1)
			return MobeeStringUtils.isValidByRegex(countries.get(0).getMobnuPattern(), reqMobile);
		for (MobeeCountry country : countries) {
			if (MobeeStringUtils.isValidByRegex(country.getMobnuPattern(), reqMobile))
				return true;
		}
		return false;
	}

	/**
	 * Null for an unknown status code; getTemplate and getAdminTemplateCode pass that null on into
	 * their key building.
	 */
	public static Long getMobeeStatusCodeId(String statusCode) {
		Map<String, Long> statusMap = AppConfigManager.getConfigStatusCodeWithIdMap();
		return statusMap.get(statusCode);
	}

	/**
	 * Starts from the vas's own confirmation template and replaces it with the label message only
	 * when the vas has a confirmation label and the label map holds both that label id and the
	 * language id. Otherwise the vas template is kept, which may itself be null. An unknown inst
	 * or vas throws NullPointerException.
	 */
	public static String getConfirmationTpt(Long instId, Long vasId, Long languageId) {
		MobeeVas vas = getMobeeVasByInstId(instId).get(vasId);
		String templateMsg = vas.getConfirmationTemplate();
		if (vas.getConfirmationMobeeLabel() != null) {
			Map<Long, Map<Long, DoMobeeLabelTemplate>> labelMap = AppConfigManager.getConfigLabelTemplateMap();
			if (labelMap.containsKey(vas.getConfirmationMobeeLabel().getId())
					&& labelMap.get(vas.getConfirmationMobeeLabel().getId()).containsKey(languageId))
				templateMsg = labelMap.get(vas.getConfirmationMobeeLabel().getId()).get(languageId).getMessage();
		}
		return templateMsg;
	}

	/**
	 * INVALID_INSTITUTION when the inst has no telco map, INVALID_TELCO when the telco id is
	 * absent from it.
	 */
	public static MobeeTelco getMobeeTelco(Long instId, Long telcoId) throws MobeeException {
		Map<Long, Map<Long, MobeeTelco>> configTelcoMap = AppConfigManager.getConfigTelcoByInstMap();
		if (!configTelcoMap.containsKey(instId))
			throw new MobeeException(StatusCodes.INVALID_INSTITUTION.getCode(), "Invalid institution..");

		Map<Long, MobeeTelco> telcoMap = configTelcoMap.get(instId);

		if (!telcoMap.containsKey(telcoId))
			throw new MobeeException(StatusCodes.INVALID_TELCO.getCode(), "Invalid telco/Telco is inactive");

		return telcoMap.get(telcoId);
	}

	public static String getTelcoName(Long instId, Long telcoId) throws MobeeException {
		return getMobeeTelco(instId, telcoId).getProviderName();
	}

	/**
	 * Expects the full composite key built in getTemplateMsg; an absent key gives null.
	 */
	public static String getTplMsg(String key) {
		Map<String, String> templateMsgByKey = AppConfigManager.getConfigTptMsgByInstLangTptCodeMap();
		if (!templateMsgByKey.containsKey(key))
			return null;

		return templateMsgByKey.get(key);
	}

	/**
	 * Both misses throw a MobeeException with no status code. The null test on the inner map
	 * covers an inst key present with a null value.
	 */
	public static Long getAdminVasIdByVasCode(Long instId, String vasCode) throws MobeeException {

		Map<Long, Map<String, MobeeAdminVas>> adminVasMap = AppConfigManager.getConfigAdminVasByInstMap();
		if (!adminVasMap.containsKey(instId))
			throw new MobeeException("No Admin templates available for inst " + instId);

		Map<String, MobeeAdminVas> vasCodeMap = adminVasMap.get(instId);

		if (vasCodeMap == null || !vasCodeMap.containsKey(vasCode)) {
			throw new MobeeException("No Admin template code mapped " + vasCode);
		}

		return vasCodeMap.get(vasCode).getId();
	}

	/**
	 * Any exception inside, such as the NullPointerException from an unknown status code whose id
	 * is null, is rethrown as a MobeeException naming service, status and inst. A well-formed key
	 * that is simply absent returns null without throwing. langId is only logged.
	 */
	public static String getAdminTemplateCode(String statusCode, Long serviceId, Long langId, Long instId) throws MobeeException {
		try {
			Long statusId = getMobeeStatusCodeId(statusCode);

			String adminTempCode = getAdminTemplateCode(instId, serviceId, statusId);
			_log.debug(instId + "/" + serviceId + "/" + statusId + "/" + statusCode + "/" + langId + "/" + adminTempCode);

			return adminTempCode;
		} catch (Exception e) {
			throw new MobeeException(
					"Template is not mapped for service id " + serviceId + " for status " + statusCode + " for inst "
							+ instId);
		}

	}

	/**
	 * The key joins template code and delivery mode with an underscore, e.g. code ABC and mode SMS
	 * look up ABC_SMS; null when not configured.
	 */
	public static String getMobeeAdminTemplate(String tplCode, String tplDelMode) {
		String key = tplCode + "_" + tplDelMode;

		Map<String, String> configMap = AppConfigManager.getConfigAdminTplMap();
		if (!configMap.containsKey(key))
			return null;

		return configMap.get(key);
	}

	/**
	 * The key joins inst, service and status ids with underscores, e.g. 1, 20 and 5 give 1_20_5.
	 * Any null argument throws NullPointerException from toString; an absent key returns null.
	 */
	public static String getTemplateCode(Long instId, Long serviceId, Long statusId) {
		Map<String, String> configVasStatusTptMap = AppConfigManager.getConfigVasStatusTptMap();

		String key = instId.toString() + "_" + serviceId.toString() + "_" + statusId.toString();

		_log.debug("Searching the configVasStatusTptMap with key: " + key);

		if (!configVasStatusTptMap.containsKey(key)) {
			return null;
		}
		return configVasStatusTptMap.get(key);
	}

	/**
	 * Same key scheme as getTemplateCode but over the admin map; reached through the public
	 * overload, which first turns the status code into its id.
	 */
	private static String getAdminTemplateCode(Long instId, Long serviceId, Long statusId) {
		Map<String, String> configAdminVasStatusTptMap = AppConfigManager.getConfigAdminVasStatusTptMap();

		String key = instId.toString() + "_" + serviceId.toString() + "_" + statusId.toString();

		_log.debug("Searching the configAdminVasStatusTptMap with key: " + key);

		if (!configAdminVasStatusTptMap.containsKey(key)) {
			return null;
		}
		return configAdminVasStatusTptMap.get(key);
	}

	public static MobeeChannel getMobeeChannel(Long channelId) {
		Map<Long, MobeeChannel> channelMap = AppConfigManager.getConfigChannelMap();
		return channelMap.get(channelId);
	}

	/**
	 * Keyed by channel id, not by end-user id; null when the channel has none.
	 */
	public static MobeeEnduser getMobeeEndUser(Long channelId) {
		Map<Long, MobeeEnduser> configEndUserMap = AppConfigManager.getConfigEndUserByChannelMap();
		return configEndUserMap.get(channelId);
	}

	/**
	 * This method and the next two chain straight through the vas map with no checks, so an
	 * unknown inst or vas throws NullPointerException.
	 */
	public static String getVasProductCode(Long instId, Long vasId) {
		return AppConfigManager.getConfigVasByInstMap().get(instId).get(vasId).getProductCode();
	}

	public static boolean isVasPaid(Long instId, Long vasId) {
		return AppConfigManager.getConfigVasByInstMap().get(instId).get(vasId).isVasPaid();
	}

	public static String getGlobalMaxLimitPerDay(Long vasId, Long instId) {
		return AppConfigManager.getConfigVasByInstMap().get(instId).get(vasId).getMaxLimit();
	}

	/**
	 * Unchecked: an unknown inst throws NullPointerException, whereas getIsoCompanyCode reads the
	 * same field through the checked getMobeeInstitution.
	 */
	public static String getInstCode(Long instId) {
		return AppConfigManager.getConfigInstitutionByIdMap().get(instId).getInstCode();
	}

	public static boolean isValidChannel(Long channelId) {
		Map<Long, MobeeChannel> channelMap = AppConfigManager.getConfigChannelMap();
		if (channelMap.containsKey(channelId))
			return true;
		return false;
	}

	/**
	 * Null, not an empty list, when the channel has no entry.
	 */
	public static List<Long> getChannelInstIds(Long channelId) {
		Map<Long, List<Long>> channelInstMap = AppConfigManager.getConfigChannelInstMap();
		if (channelInstMap.containsKey(channelId))
			return channelInstMap.get(channelId);
		return null;
	}

	public static String getStatusDesc(String statusCode) {
		Map<String, String> statusCodeMap = AppConfigManager.getConfigStatusCodeMap();
		return statusCodeMap.get(statusCode);
	}

	/**
	 * Looks up by the enum's code string, giving the same result as the String overload for that
	 * code.
	 */
	public static String getStatusDesc(StatusCodes statusCode) {
		Map<String, String> statusCodeMap = AppConfigManager.getConfigStatusCodeMap();
		return statusCodeMap.get(statusCode.getCode());
	}

	/**
	 * Reads the DoMobeeVasParam list map, distinct from the entity map used by
	 * getMobeeVasParamList, and has no guards for a missing inst.
	 */
	public static List<DoMobeeVasParam> getVasParamList(Long instId, Long vasId) {
		return AppConfigManager.getConfigVasParamListMapByVasId().get(instId).get(vasId);
	}

	/**
	 * Takes service id first and inst id second; null for an unknown service, NullPointerException
	 * for an unknown inst.
	 */
	public static MobeeVas getMobeeVas(Long serviceId, Long instId) {

		Map<Long, MobeeVas> configVasHandlerMap = getMobeeVasByInstId(instId);

		return configVasHandlerMap.get(serviceId);

	}

	/**
	 * Returns the configured value only when the inst's variable map exists and holds the name;
	 * otherwise logs a warning and returns defaultValue. A stored variable whose value is null
	 * comes back as null, not as the default.
	 */
	public static String getInstVariable(Long instId, String variableName, String defaultValue) {
		Map<String, MobeeVariable> variableMap = getInstVariableMap(instId);
		if (variableMap != null && variableMap.containsKey(variableName))
			return variableMap.get(variableName).getVarValue();
		else
			_log.warn("using default value as no institution variables available for institution " + instId + " variable:"
					+ variableName + " defaultValue:" + defaultValue);
		return defaultValue;
	}

	/**
	 * Service variables sit in the inst's map under vas id and variable name joined by an
	 * underscore, e.g. vas 20 and name LIMIT look up 20_LIMIT.
	 */
	public static String getVasVariable(Long instId, Long vasId, String variableName, String defaultValue) {
		Map<String, MobeeVariable> variableMap = getVasVariableMap(instId);
		if (variableMap != null && variableMap.containsKey(vasId + "_" + variableName))
			return variableMap.get(vasId + "_" + variableName).getVarValue();
		else
			_log.warn("using default value as no service variables available for institution "
					+ instId + " vasId:" + vasId + " variable:" + variableName + " defaultValue:"
					+ defaultValue);
		return defaultValue;
	}

	/**
	 * Finds the owning inst from the vas id first, then uses the same key as getVasVariable. A vas
	 * with no inst and a missing variable both fall back to defaultValue, each with its own
	 * warning.
	 */
	public static String getVasVariableByVasId(Long vasId, String variableName, String defaultValue) {
		Map<Long, Long> vasIdInstIdMap = AppConfigManager.getConfigVasIdInstIdMap();
		if (vasIdInstIdMap.containsKey(vasId)) {
			Long instId = vasIdInstIdMap.get(vasId);
			Map<String, MobeeVariable> variableMap = getVasVariableMap(instId);
			if (variableMap != null && variableMap.containsKey(vasId + "_" + variableName))
				return variableMap.get(vasId + "_" + variableName).getVarValue();
			else
				_log.warn("using default value as no service variables available for institution "
						+ instId + " vasId:" + vasId + " variable:" + variableName + " defaultValue:"
						+ defaultValue);
			return defaultValue;
		} else
			_log.warn("using default value as institution not available for  vasId:"
					+ vasId + " variable:" + variableName + " defaultValue:" + defaultValue);
		return defaultValue;
	}

	/**
	 * Null when the config map itself is null or lacks the inst; the callers treat null as having
	 * no variables.
	 */
	private static Map<String, MobeeVariable> getVasVariableMap(Long instId) {
		Map<Long, Map<String, MobeeVariable>> configVariableMap = AppConfigManager.getConfigVasVariableMap();
		if (configVariableMap != null && configVariableMap.containsKey(instId))
			return configVariableMap.get(instId);
		return null;
	}

	private static Map<String, MobeeVariable> getInstVariableMap(Long instId) {
		Map<Long, Map<String, MobeeVariable>> configVariableMap = AppConfigManager.getConfigInstVariableMap();
		if (configVariableMap != null && configVariableMap.containsKey(instId))
			return configVariableMap.get(instId);
		return null;
	}

	/**
	 * Global variables are not scoped by inst, so the name is the key as given.
	 */
	public static String getGlobalVariable(String variableName, String defaultValue) {
		Map<String, MobeeVariable> variableMap = AppConfigManager.getConfigGlobalVariableMap();
		if (variableMap != null && variableMap.containsKey(variableName))
			return variableMap.get(variableName).getVarValue();
		else
			_log.warn("using default variablename.." + defaultValue);
		return defaultValue;
	}

	/**
	 * Null for an unknown inst, unlike getMobeeTelco, which throws.
	 */
	public static Map<Long, MobeeTelco> getMobeeTelcoByInst(Long instId) {
		return AppConfigManager.getConfigTelcoByInstMap().get(instId);
	}

	/**
	 * benfiLang is parsed with Long.valueOf, so a non-numeric string throws NumberFormatException
	 * before any lookup, not a MobeeException. Unknown inst gives INVALID_INSTITUTION from
	 * getMobeeLangByInst; unknown language gives INVALID_LANGUAGE.
	 */
	public static MobeeLanguage getMobeeLanguage(Long instId, String benfiLang) throws MobeeException {
		Map<Long, MobeeLanguage> langMap = getMobeeLangByInst(instId);
		if (!langMap.containsKey(Long.valueOf(benfiLang)))
			throw new MobeeException(StatusCodes.INVALID_LANGUAGE.getCode(), "Invalid language");
		return langMap.get(Long.valueOf(benfiLang));
	}

	public static Map<Long, MobeeLanguage> getMobeeLangByInst(Long instId) throws MobeeException {
		Map<Long, Map<Long, MobeeLanguage>> langInstMap = AppConfigManager.getConfigLangByIdByInstMap();
		if (!langInstMap.containsKey(instId))
			throw new MobeeException(StatusCodes.INVALID_INSTITUTION.getCode(), "Invalid institution..");
		return langInstMap.get(instId);
	}

	/**
	 * Reads a separate default-language map; no entry throws INVALID_LANGUAGE rather than picking
	 * any language.
	 */
	public static Long getInstDefaultLang(Long instId) throws MobeeException {
		Map<Long, MobeeLanguage> langMap = AppConfigManager.getConfigDefaultLanguageByInstMap();
		if (langMap.containsKey(instId))
			return langMap.get(instId).getId();
		throw new MobeeException(StatusCodes.INVALID_LANGUAGE.getCode(), "No language available..");
	}

	/**
	 * Returns the currency code; getInstDefaultISOCurrency reads the ISO code from the same entry.
	 * Both give null for an unknown inst.
	 */
	public static String getInstDefaultCurrency(Long instId) {
		Map<Long, MobeeCurrency> currencyMap = AppConfigManager.getConfigDefaultCurrencyByInstMap();
		if (currencyMap.containsKey(instId))
			return currencyMap.get(instId).getCurrencyCode();
		else
			return null;
	}

	public static String getInstDefaultISOCurrency(Long instId) {
		Map<Long, MobeeCurrency> currencyMap = AppConfigManager.getConfigDefaultCurrencyByInstMap();
		if (currencyMap.containsKey(instId))
			return currencyMap.get(instId).getIsoCode();
		else
			return null;
	}

	/**
	 * Argument order is language then inst, reversed from getMobeeLanguage, which it calls.
	 */
	public static String getLanguageNameById(String langId, Long instId) throws MobeeException {
		return getMobeeLanguage(instId, langId).getName();
	}

	/**
	 * Calls getStatusCodeMapper twice, once to test and once to read. Any code with no mapper,
	 * whether the inst or the code is unknown, becomes UNKNOWN_STATUS_CODE with an error log.
	 */
	public static String getMobeeCodeByCbsCode(Long instId, String cbsCode) {

		if (getStatusCodeMapper(instId, cbsCode) != null)
			return getStatusCodeMapper(instId, cbsCode).getMobeeCode();
		else {
			_log.error("Unknown Status Code Recieved : " + cbsCode);
			_log.error("returning default status code 99999");
			return StatusCodes.UNKNOWN_STATUS_CODE.getCode();
		}
	}

	/**
	 * The core-banking code is trimmed first, so " 00 " and "00" reach the same entry; a null
	 * cbsCode throws NullPointerException. Null is returned both when the inst has no mapping and
	 * when the code is absent, the second case reaching the final get after only an info log.
	 */
	public static StatusCodeMapper getStatusCodeMapper(Long instId, String cbsCode) {

		cbsCode = cbsCode.trim();

		Map<Long, Map<String, StatusCodeMapper>> cbsMobeeMapperByInst = StatusCodeMapperFactory.getCbsMobeeStatusCodeMapping();

		if (!cbsMobeeMapperByInst.containsKey(instId)) {
			// if this is the case need to handle with default mapper..
			// check for default mapping by 0 inst id TODO
			_log.info("Need to handle with default mapper.. 0-statusCodes.xml..TODO");
			return null;
		}

		Map<String, StatusCodeMapper> cbsMobeeMapper = cbsMobeeMapperByInst.get(instId);

		if (!cbsMobeeMapper.containsKey(cbsCode)) {
			// if this is the case need to fetch from default mapping
			// else unsuccessfull ..TODO..
			_log.info("Need to fetch from 0-statusCodes.xml..else unsuccessfull ..TODO");
		}
		return cbsMobeeMapper.get(cbsCode);
	}

	/**
	 * Unguarded like getVasProductCode: an unknown inst or service throws NullPointerException;
	 * getVasFormName below behaves the same.
	 */
	public static String getVasName(Long serviceId, Long instId) {
		Map<Long, Map<Long, MobeeVas>> configVasMap = AppConfigManager.getConfigVasByInstMap();
		Map<Long, MobeeVas> vasMap = configVasMap.get(instId);

		return vasMap.get(serviceId).getVasName();

	}

	public static String getVasFormName(Long serviceId, Long instId) {
		Map<Long, Map<Long, MobeeVas>> configVasMap = AppConfigManager.getConfigVasByInstMap();
		Map<Long, MobeeVas> vasMap = configVasMap.get(instId);

		return vasMap.get(serviceId).getFormName();

	}

	public static String getIsoCompanyCode(Long instId) throws MobeeException {

		return getMobeeInstitution(instId).getInstCode();

	}

	public static MobeeInstitution getMobeeInstitution(Long instId) throws MobeeException {

		Map<Long, MobeeInstitution> configInstMap = AppConfigManager.getConfigInstitutionByIdMap();
		if (!configInstMap.containsKey(instId)) {
			throw new MobeeException(StatusCodes.INVALID_INSTITUTION.getCode(), "Invalid institution.");
		}

		return configInstMap.get(instId);
	}

	/**
	 * Combines two maps: the default language id from the default-language map, then that id in
	 * the inst's language map. Either inst miss throws; a default id missing from the inst's
	 * language map gives null.
	 */
	public static MobeeLanguage getMobeeDefaultLang(Long instId) throws MobeeException {
		Map<Long, MobeeLanguage> langInstMap = getMobeeLangByInst(instId);
		return langInstMap.get(getInstDefaultLang(instId));
	}

	/**
	 * An unknown inst throws an unchecked RuntimeException, not MobeeException. An inst with no
	 * CUSTOMER entry gives an empty list.
	 */
	public static List<Long> getCustomerTransactionalServices(Long instId) {
		Map<Long, Map<Constants.EndUserType, List<Long>>> transactionalServicesByInst = AppConfigManager.getConfigTransactionalServiceMap();
		if (!transactionalServicesByInst.containsKey(instId))
			throw new RuntimeException("Invalid institution.");

		Map<Constants.EndUserType, List<Long>> configEndUser = transactionalServicesByInst.get(instId);
		if (!configEndUser.containsKey(Constants.EndUserType.CUSTOMER)) {
			return new ArrayList<Long>();
		}
		_log.debug("CUSTOMER TRANSACTIONAL SERVICE LIST SIZE: " + configEndUser.get(Constants.EndUserType.CUSTOMER).size());

		return configEndUser.get(Constants.EndUserType.CUSTOMER);
	}

	/**
	 * Returns the inst's AGENCY list, or null when that entry is absent; an unknown inst throws
	 * RuntimeException as above.
	 */
	public static List<Long> getAgentTransactionalServices(Long instId) {
		Map<Long, Map<Constants.EndUserType, List<Long>>> tranVasMapByInst = AppConfigManager.getConfigTransactionalServiceMap();
		if (!tranVasMapByInst.containsKey(instId))
			throw new RuntimeException("Invalid institution.");

		Map<Constants.EndUserType, List<Long>> tranVasMap = tranVasMapByInst.get(instId);
		if (!tranVasMap.containsKey(instId)) {
			new ArrayList<Long>();
		}
		return tranVasMap.get(Constants.EndUserType.AGENCY);
	}

	/**
	 * The key joins inst id and the config key with an underscore; String.valueOf turns a null
	 * inst id into the text null rather than throwing.
	 */
	public static MobeeDataSource getMobeeDataSource(Long instId, Constants.InstConfigKey configKey) throws MobeeException {
		Map<String, MobeeDataSource> instDataSourceConfig = AppConfigManager.getConfigDataSource();
		String key = String.valueOf(instId) + "_" + configKey.getConfigKey();

		if (!instDataSourceConfig.containsKey(key)) {
			_log.error(key + " datasource is not configured ");
			throw new MobeeException(StatusCodes.INVALID_DATASOURCE.getCode(),"No Datasource configured for key " + key);
		}

		return instDataSourceConfig.get(key);
	}

	/**
	 * A channel with no entry throws NullPointerException; use isValidChannel first.
	 */
	public static String getChannelName(Long channelId) {
		return getMobeeChannel(channelId).getChannelName();
	}

	/**
	 * Resolves status code to id, then inst, service and status id to template code, then template
	 * code and language to text. An absent template code passes on as null and becomes the text
	 * null inside the message key. A MobeeException from getTemplateMsg is rethrown unchanged so
	 * its text survives; any other exception is wrapped with service, status and inst.
	 */
	public static String getTemplate(String statusCode, Long serviceId, Long langId, Long instId) throws MobeeException {

		try {
			Long statusId = getMobeeStatusCodeId(statusCode);

			String tempCode = getTemplateCode(instId, serviceId, statusId);
			_log.debug(instId + "/" + serviceId + "/" + statusId + "/" + statusCode + "/" + langId + "/" + tempCode);

			return getTemplateMsg(instId, tempCode, langId);

		} catch (MobeeException me) {
			throw me;
		} catch (Exception e) {
			throw new MobeeException("Template is not mapped for service id " + serviceId + " for status " + statusCode + " for inst " + instId);
		}

	}

	/**
	 * Key order here is inst, language, template code, e.g. inst 1, language 2 and code WELCOME
	 * give 1_2_WELCOME. A missing message raises a MobeeException with no status code.
	 */
	public static String getTemplateMsg(Long instId, String tempCode, Long langId) throws MobeeException {

		String finalTempCode = instId + "_" + langId + "_" + tempCode;

		_log.debug("FINAL TEMPLATE CODE::" + finalTempCode);

		String tempMsg = getTplMsg(finalTempCode);

		_log.debug("template Message:" + tempMsg);

		if (tempMsg == null) {
			throw new MobeeException("Template message is not availabe for tempCode " + tempCode + " for inst " + instId);
		}

		return tempMsg;
	}

	/**
	 * A vas missing for the inst gives a NullPointerException here; a vas with no counter service
	 * gives a MobeeException.
	 */
	public static Long getCounterServiceId(Long serviceId, Long instId) throws MobeeException {

		_log.debug("getting counter service for:serviceId:" + serviceId + " instId:" + instId);
		MobeeVas vas = getMobeeVas(serviceId, instId);

		if (vas.getCounterServiceId() == null) {
			throw new MobeeException("No counter service mapped for requested service.");
		}
		_log.debug("returning counter service Id :" + vas.getCounterServiceId());

		return vas.getCounterServiceId();
	}

	/**
	 * Three-level lookup by inst, end-user id and STK code. Each level is checked for null and
	 * empty, so any miss returns null rather than throwing.
	 */
	public static MobeeVas getMobeeVasBySTKCode(Long instId, Long endUserId, String vasCode) {
		_log.info("instID/endUserId/vasCode::" + instId + "/" + endUserId + "/" + vasCode);
		Map<Long, Map<Long, Map<String, MobeeVas>>> configVasBySTKCodeByInstMap = AppConfigManager.getConfigVasBySTKCodeByInstMap();

		if (null != configVasBySTKCodeByInstMap && configVasBySTKCodeByInstMap.size() > 0) {
			Map<Long, Map<String, MobeeVas>> vasMapByEndUser = configVasBySTKCodeByInstMap.get(instId);
			if (null != vasMapByEndUser && vasMapByEndUser.size() > 0) {

				Map<String, MobeeVas> vasMap = vasMapByEndUser.get(endUserId);
				_log.info("map size for::" + instId + "/" + endUserId + "/" + " is::" + (null != vasMap ? vasMap.size() : 0));
				_log.info("vasMap::::::" + vasMap);
				if (null != vasMap && vasMap.size() > 0 && vasMap.containsKey(vasCode)) {
					return vasMap.get(vasCode);
				}
			}
		}

		return null;
	}

	/**
	 * Builds a new map keyed by gateway name holding a converted copy of each configured gateway;
	 * a null config map gives an empty map.
	 */
	public static Map<String, DoMobeeUssdGw> getUssdGatewayMap() {
		Map<String, MobeeUssdGw> configUssdGw = AppConfigManager.getConfigUssdGw();
		Map<String, DoMobeeUssdGw> doMobeeUssdGwMap = new HashMap<>();
		if (configUssdGw != null)

			for (String gatewayName : configUssdGw.keySet()) {
				doMobeeUssdGwMap.put(gatewayName, getDoMobeeUssdGw(configUssdGw.get(gatewayName)));
			}
		return doMobeeUssdGwMap;
	}

	/**
	 * BeanUtils.copyProperties takes the destination first and copies same-named properties from
	 * the entity; the inst id is then set as a string from the gateway's institution. If the copy
	 * throws, the stack trace is printed and the object is returned as far as it was filled,
	 * without the inst id, since that setter comes after the copy in the same try.
	 */
	private static DoMobeeUssdGw getDoMobeeUssdGw(MobeeUssdGw mobeeUssdGw) {
		DoMobeeUssdGw doMobeeUssdGw = new DoMobeeUssdGw();

		try {

			BeanUtils.copyProperties(doMobeeUssdGw, mobeeUssdGw);
			doMobeeUssdGw.setInstId(String.valueOf(mobeeUssdGw.getMobeeInstitution().getId()));

		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return doMobeeUssdGw;
	}

	/**
	 * Normalises only for a single-country inst; multi-country insts get the input back unchanged.
	 * A match on the full pattern returns the number as entered. Otherwise the match is retried
	 * against the pattern from its first backslash onward, and on that match the country code is
	 * prefixed. Within this branch, size() - 1 is index 0.
	 */
	public static String fetchFormatMobileNumer(Long instId, String reqMobile) {
		_log.info("mobile number entered by customer " + reqMobile);
		List<MobeeCountry> countries = getMobeeCountry(instId);
		if (countries.size() == 1) {
			if (MobeeStringUtils.isValidByRegex(countries.get(countries.size() - 1).getMobnuPattern(), reqMobile))
				return reqMobile;
			else if (MobeeStringUtils.isValidByRegex(
					countries.get(countries.size() - 1).getMobnuPattern().substring(countries.get(countries.size() - 1)
							.getMobnuPattern().indexOf('\\')),
					reqMobile))
				return countries.get(0).getCountryCode() + reqMobile;
		}
		return reqMobile;
	}

	/**
	 * Same null-safe three-level lookup as getMobeeVasBySTKCode, over the map keyed by web-service
	 * code.
	 */
	public static MobeeVas getMobeeVasByVasWsCode(Long instId, Long endUserId, String vasCode) {
		_log.info("instID/endUserId/product Code::" + instId + "/" + endUserId + "/" + vasCode);
		Map<Long, Map<Long, Map<String, MobeeVas>>> vasByWsCodeByEndUserByInst = AppConfigManager.getConfigVasByWsCodeByInstMap();

		if (null != vasByWsCodeByEndUserByInst && vasByWsCodeByEndUserByInst.size() > 0 ) {

			Map<Long, Map<String, MobeeVas>> vasMapByEndUser = vasByWsCodeByEndUserByInst.get(instId);
			
			if (null != vasMapByEndUser && vasMapByEndUser.size() > 0) {

				Map<String, MobeeVas> vasMap = vasMapByEndUser.get(endUserId);
				_log.info("map size for::" + instId + "/" + endUserId + "/" + " is::" + (null != vasMap ? vasMap.size() : 0) + "-"+ vasCode);

				if (null != vasMap && vasMap.size() > 0 && vasMap.containsKey(vasCode)) {
					return vasMap.get(vasCode);
				}

			}
		}

		return null;
	}

	/**
	 * An unknown gateway id gives 1 rather than null or an exception.
	 */
	public static Long getMobeeInstIdByGatewayId(Long gatewayId) {
		Map<Long, MobeeUssdGw> ussdGateway = AppConfigManager.getConfigUssdGwById();

		if (ussdGateway.containsKey(gatewayId))
			return ussdGateway.get(gatewayId).getMobeeInstitution().getId();
		else
			return 1l;
	}

	/**
	 * Null for an unknown gateway id.
	 */
	public static MobeeTelco getMobeeTelcoByGatewayId(Long gatewayId) {
		Map<Long, MobeeUssdGw> ussdGateway = AppConfigManager.getConfigUssdGwById();

		if (ussdGateway.containsKey(gatewayId))
			return ussdGateway.get(gatewayId).getMobeeTelco();
		else
			return null;
	}
	
	/**
	 * The inst map is read without a null check, so an unknown inst throws NullPointerException;
	 * an unknown biller code gives null.
	 */
	public static MobeeTpBillers getMobeeTpBillerByCodeByInst(Long instId, String billerCode) {

		LinkedHashMap<Long, LinkedHashMap<String, MobeeTpBillers>> tpBillerByCodeByInst = AppConfigManager
				.getBillerInfoByNameByInstMap();

		LinkedHashMap<String, MobeeTpBillers> tpBillerCodeMap = tpBillerByCodeByInst.get(instId);
		if (tpBillerCodeMap.containsKey(billerCode))
			return tpBillerCodeMap.get(billerCode);
		else
			return null;
	}

	/**
	 * Returns the String mapped to billerCode in the inst's map from getAllBillersByNameByInstMap,
	 * with the same null behaviour as the method above.
	 */
	public static String getMobeeTpBillerCodeByNameByInst(Long instId, String billerCode) {

		LinkedHashMap<Long, LinkedHashMap<String, String>> tpBillerByCodeByInst = AppConfigManager
				.getAllBillersByNameByInstMap();

		LinkedHashMap<String, String> tpBillerCodeMap = tpBillerByCodeByInst.get(instId);
		if (tpBillerCodeMap.containsKey(billerCode))
			return tpBillerCodeMap.get(billerCode);
		else
			return null;
	}

	/**
	 * Passes straight through to AppConfigDbUtils with no lookup or check of its own.
	 */
	public static boolean checkChamaRequestInProcessByAction(String chamaId, String custId, Constants.ChamaAction action) {

		return AppConfigDbUtils.isChamaRequestActiveByChamaActionAndCustId(chamaId, custId, action);
	}

	/**
	 * Also passes straight through to AppConfigDbUtils, returning its answer unchanged.
	 */
	public static boolean checkCardExist(String cardNumber) {

		return AppConfigDbUtils.isCardMappedToCust(cardNumber);
	}
}
