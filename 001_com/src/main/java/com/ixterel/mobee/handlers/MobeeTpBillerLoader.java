/*
 * Builds per-institution third-party biller caches in AppConfigManager from ISO 8583 requests at
 * startup, then writes them to the biller table. init runs the steps in a fixed order. For each
 * institution that allows third-party billers, it fetches the code-to-name lists of all billers
 * and of popular billers. It then queries each listed biller for its type and parameter fields,
 * and finally upserts the result into the biller table. The three AppConfigManager maps keyed by
 * institution id are the shared state, and each step reads what the earlier steps stored. When an
 * institution ends up with neither biller info nor popular billers, its stored rows are read back
 * into the maps instead.
 */
package com.ixterel.mobee.handlers;

import com.ixterel.mobee.beans.MobeeTpBillers;
import com.ixterel.mobee.common.utils.MobeeStringUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.config.AppConfigManager;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.persist.entity.MobeeInstitution;
import com.ixterel.mobee.persist.entity.MobeeTpBillerData;
import com.ixterel.mobee.utils.MobeeMapUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.apache.commons.lang.StringUtils;
import org.jpos.iso.ISODate;
import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MobeeTpBillerLoader {
	private static Logger _log = LoggerFactory.getLogger(MobeeTpBillerLoader.class);

	public MobeeTpBillerLoader() {
	}

	/**
	 * Catches only MobeeException, but each loader catches and logs its own exceptions. A failed
	 * request therefore leaves an institution's map entry absent or unchanged rather than stopping
	 * startup.
	 */
	public void init() {

		try {
			_log.info("MobeeTpLoader Init Method");
			Map<String, MobeeInstitution> institutionMap = AppConfigManager
					.getConfigInstitutionMap();
			for (MobeeInstitution mobeeInst : institutionMap.values()) {
				if (mobeeInst.isAllowTpBillers()) {
					// load all and popular billers
					loadThirdPartyBillers(mobeeInst);
				}
			}
			// load all biller information
			loadBillerInfo();
			_log.info("All Billers "
					+ AppConfigManager.getAllBillersByNameByInstMap());
			_log.info("Popular Billers "
					+ AppConfigManager.getPopulorBillersByNameByInstMap());
			_log.info("billInfoByBillerByInst:"
					+ AppConfigManager.getBillerInfoByNameByInstMap());
			// Must run after loadBillerInfo, because it chooses per institution between writing
			// the fetched billers and restoring them from the database according to the biller
			// info map.
			loadDataToDb(institutionMap);
		} catch (MobeeException me) {
			me.printStackTrace();
		}
	}

	/**
	 * Upserts the fetched billers of each institution that allows them. Rows are matched on
	 * institution id and biller code; existing rows are merged and unknown ones are persisted. Any
	 * exception ends the whole pass, including for institutions not yet reached.
	 */
	private void loadDataToDb(Map<String, MobeeInstitution> institutionMap) {
		try {
			for (MobeeInstitution mobeeInst : institutionMap.values()) {

				if (mobeeInst.isAllowTpBillers()) {
					LinkedHashMap<String, MobeeTpBillers> tpBillerMap = AppConfigManager
							.getBillerInfoByNameByInstMap().get(
									mobeeInst.getId());
					LinkedHashMap<String, String> populatBillerInfo = AppConfigManager
							.getPopulorBillersByNameByInstMap().get(
									mobeeInst.getId());
					// With no fetched biller info, two cases follow. If the popular map is also
					// null or empty, the institution's stored rows are loaded into all three maps.
					// If popular billers were fetched but no info, nothing is written or reloaded
					// for that institution.
					if (tpBillerMap == null || tpBillerMap.isEmpty()) {
						if (populatBillerInfo == null
								|| populatBillerInfo.isEmpty()) {
							loadTpAllBillersByInstFromDatabase(mobeeInst
									.getId());
							continue;
						}
						continue;
					}

					// The institution's stored billers are first passed to
					// inActiveAllTpBillerByInstCode, and each biller in the fresh list is then
					// written with status true. Only billers returned by this run end up
					// re-activated.
					AppBeanFactory.getMobeeGenericHome()
							.inActiveAllTpBillerByInstCode(mobeeInst.getId());
					_log.info("tpBillersMap :" + tpBillerMap.size());
					// Display order is the list position, which follows the map's insertion order,
					// itself the order of codes in the all-billers response. The third biller gets
					// display order 2.
					List<MobeeTpBillers> listOfBiller = new ArrayList<MobeeTpBillers>(
							tpBillerMap.values());
					MobeeTpBillerData dbValue;
					for (int i = 0; i < listOfBiller.size(); i++) {
						MobeeTpBillers tpBillers = listOfBiller.get(i);
						dbValue = AppBeanFactory.getMobeeGenericHome()
								.getBillerDataByInst(mobeeInst.getId(),
										tpBillers.getBillerCode());
						if (dbValue != null) {
							_log.info("****Updating Biller Data :"
									+ dbValue.getBillerCode());
							dbValue.setBillerName(tpBillers.getBillerName());
							dbValue.setNameValidationBill(tpBillers
									.isNameValidationBill());
							dbValue.setNotificationBill(tpBillers
									.isNotificationBill());
							dbValue.setPresentBill(tpBillers.isPresentBill());
							dbValue.setDisplayOrder((long) i);
							dbValue.setStatus(true);
							dbValue.setUpdatedOn(AppConfigDbUtils
									.getCurrentDate());
							dbValue.setUpdatedBy("MOBEE");
							// Parameters are stored as the map's toString form. For example,
							// fields A and B holding x and y are stored as {A=x, B=y}.
							dbValue.setBillerParams(tpBillers.getParamMap()
									.toString());
							// The popular flag is true when the biller code is a key of the
							// institution's popular map. When that map is null or empty, the flag
							// on an existing row is left as it was.
							if (populatBillerInfo == null
									|| populatBillerInfo.isEmpty()) {
								_log.info("Not a popular Biller"
										+ tpBillers.getBillerCode());
							} else {
								dbValue.setPopularBiller(populatBillerInfo
										.containsKey(tpBillers.getBillerCode()));
							}
							AppBeanFactory.getMobeeTpBillerDataHome().merge(
									dbValue);
						} else {
							_log.info("&&&Creating new Biller Data :"
									+ tpBillers.getBillerCode());
							// A new row gets the same biller fields plus creation details. Its
							// popular flag is set only under the same rule as for updates.
							MobeeTpBillerData dataInstance = new MobeeTpBillerData();
							dataInstance.setBillerCode(tpBillers
									.getBillerCode());
							dataInstance
									.setBillerName(tpBillers.getBillerName());
							dataInstance.setCreatedBy("MOBEE");
							dataInstance.setCreatedOn(AppConfigDbUtils
									.getCurrentDate());
							dataInstance.setInstId(mobeeInst.getId());
							dataInstance.setDisplayOrder((long) i);
							dataInstance.setNameValidationBill(tpBillers
									.isNameValidationBill());
							dataInstance.setNotificationBill(tpBillers
									.isNotificationBill());
							dataInstance.setPresentBill(tpBillers
									.isPresentBill());
							if (populatBillerInfo == null
									|| populatBillerInfo.isEmpty()) {
								_log.info("Not a popular Biller"
										+ tpBillers.getBillerCode());
							} else {
								dataInstance.setPopularBiller(populatBillerInfo
										.containsKey(tpBillers.getBillerCode()));
							}
							dataInstance.setStatus(true);
							AppBeanFactory.getMobeeTpBillerDataHome().persist(
									dataInstance);
						}
					}
				} else {
					_log.error("Billers not configured for Inst:"
							+ mobeeInst.getId());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds the three maps for one institution from rows returned by
	 * getTpBillersByInstAndStatus, keeping query order. The popular map here is keyed by biller
	 * name with the code as value, while the all-billers map is keyed by code with the name as
	 * value.
	 */
	private void loadTpAllBillersByInstFromDatabase(Long instId) {
		try {
			Collection<MobeeTpBillerData> dbBillerList = AppBeanFactory
					.getMobeeGenericHome().getTpBillersByInstAndStatus(instId);
			LinkedHashMap<Long, LinkedHashMap<String, String>> allBillersByInst = AppConfigManager
					.getAllBillersByNameByInstMap();
			LinkedHashMap<Long, LinkedHashMap<String, MobeeTpBillers>> billInfoByBillerByInst = AppConfigManager
					.getBillerInfoByNameByInstMap();
			LinkedHashMap<String, MobeeTpBillers> tpBillerByBiller = new LinkedHashMap<String, MobeeTpBillers>();
			LinkedHashMap<String, String> allBillersByCode = new LinkedHashMap<String, String>();
			LinkedHashMap<Long, LinkedHashMap<String, String>> popularBillerInstInfoMap = AppConfigManager
					.getPopulorBillersByNameByInstMap();
			LinkedHashMap<String, String> popularBillMap = new LinkedHashMap<String, String>();
			MobeeTpBillers tpBillerInstance;
			for (MobeeTpBillerData mobeeDbBiller : dbBillerList) {
				if (mobeeDbBiller.isPopularBiller()) {
					popularBillMap.put(mobeeDbBiller.getBillerName(),
							mobeeDbBiller.getBillerCode());
				}
				tpBillerInstance = new MobeeTpBillers();
				tpBillerInstance.setBillerCode(mobeeDbBiller.getBillerCode());
				tpBillerInstance.setBillerName(mobeeDbBiller.getBillerName());
				tpBillerInstance.setNameValidationBill(mobeeDbBiller
						.isNameValidationBill());
				tpBillerInstance.setNotificationBill(mobeeDbBiller
						.isNotificationBill());
				tpBillerInstance.setPresentBill(mobeeDbBiller.isPresentBill());
				tpBillerByBiller.put(mobeeDbBiller.getBillerCode(),
						tpBillerInstance);
				allBillersByCode.put(mobeeDbBiller.getBillerCode(),
						mobeeDbBiller.getBillerName());
			}
			// The three puts replace this institution's entries. They come after the loop, so an
			// exception while reading rows leaves the maps as they were.
			popularBillerInstInfoMap.put(instId, popularBillMap);
			allBillersByInst.put(instId, allBillersByCode);
			billInfoByBillerByInst.put(instId, tpBillerByBiller);
		} catch (Exception e) {
			e.printStackTrace();
			_log.info("Error on loading TP Biller from Database");
		}
		_log.info("All Billers "
				+ AppConfigManager.getAllBillersByNameByInstMap());
		_log.info("Popular Billers "
				+ AppConfigManager.getPopulorBillersByNameByInstMap());
		_log.info("billInfoByBillerByInst:"
				+ AppConfigManager.getBillerInfoByNameByInstMap());
	}

	/**
	 * The two requests are independent; a failure in one is logged and does not stop the other.
	 */
	private void loadThirdPartyBillers(MobeeInstitution institution) {
		loadAllBillers(institution);
		loadPopularBillers(institution);
	}

	/**
	 * For each institution in the all-billers map, sends one request per biller code in turn and
	 * builds a code-to-MobeeTpBillers map. A single exception ends the loop for all remaining
	 * institutions, but entries already stored stay.
	 */
	private void loadBillerInfo() throws MobeeException {
		try {
			LinkedHashMap<Long, LinkedHashMap<String, String>> allBillers = AppConfigManager
					.getAllBillersByNameByInstMap();

			LinkedHashMap<Long, LinkedHashMap<String, MobeeTpBillers>> billInfoByBillerByInst = AppConfigManager
					.getBillerInfoByNameByInstMap();
			Set<Long> instituions = allBillers.keySet();

			for (Long inst : instituions) {
				LinkedHashMap<String, MobeeTpBillers> tpBillerByBiller = new LinkedHashMap<String, MobeeTpBillers>();
				MobeeInstitution institution = MobeeMapUtils
						.getMobeeInstitution(inst);
				LinkedHashMap<String, String> billerByName = allBillers
						.get(inst);

				for (String billeCode : billerByName.keySet()) {
					ISOMsg reqMsg = createISOMessageTogetBiller(institution,
							billeCode);
					ISOMsg responseMsg = AppBeanFactory.getCBSConnetor()
							.processRequest(reqMsg,
									Constants.TP_BILLER_MUX_ID);

					// Success needs field 39 equal to the success code, with the constant on the
					// left so a missing field counts as failure, plus fields 47 and 55 present. A
					// biller that fails is only logged and left out of the map.
					if (responseMsg != null
							&& StatusCodes.SUCCESS.getCode().equals(
									responseMsg.getValue(39))
							&& responseMsg.getValue(47) != null
							&& responseMsg.getValue(55) != null) {
						// Field 55 tokens become keys and field 47 tokens become values, paired by
						// position. For example, 55 = "A^B" and 47 = "x^y" give {A=x, B=y}.
						// StringUtils.split drops empty tokens, so positions count only non-empty
						// ones.
						String[] billerParams = StringUtils.split(
								(String) responseMsg.getValue(47), "^");
						String[] billerIsofields = StringUtils.split(
								(String) responseMsg.getValue(55), "^");
						LinkedHashMap<String, String> paramMap = new LinkedHashMap<String, String>();
						for (int i = 0; i < billerIsofields.length; i++) {
							paramMap.put(billerIsofields[i],
									billerParams[i]);
						}
						MobeeTpBillers biller = new MobeeTpBillers();
						// Field 44 sets exactly one flag. A match on VALIDATION, ignoring case,
						// marks name validation and a match on PRESENTMENT marks presentment.
						// Anything else, including a missing field 44 (equalsIgnoreCase(null) is
						// false), marks notification.
						if (Constants.TpBillerType.VALIDATION.getType()
								.equalsIgnoreCase((String) responseMsg.getValue(44))) {
							biller.setNameValidationBill(true);
							_log.info(billeCode
									+ " Bill Presentment Enabled ");
						} else if (Constants.TpBillerType.PRESENTMENT.getType()
								.equalsIgnoreCase((String) responseMsg.getValue(44))) {
							biller.setPresentBill(true);
							_log.info(billeCode + " Bill Presentment "
									+ billerByName.get(billeCode));
						} else {
							biller.setNotificationBill(true);
						}
						biller.setParamMap(paramMap);
						biller.setBillerName(billerByName.get(billeCode));
						biller.setBillerCode(billeCode);
						tpBillerByBiller.put(billeCode, biller);
					} else {
						_log.info("&&&&&FALIED TO LOAD TP BILLERS &&&&&& "
								+ billeCode);
						if (responseMsg != null) {
							_log.info("47" + responseMsg.getValue(47));
							_log.info("55" + responseMsg.getValue(55));
							_log.info("39" + responseMsg.getValue(39));
						}
					}
				}
				// The institution's map is stored and pushed back after each institution, so
				// earlier institutions keep their info if a later one throws.
				billInfoByBillerByInst.put(inst, tpBillerByBiller);
				AppConfigManager
						.setBillerInfoByNameByInstMap(billInfoByBillerByInst);
			}
		} catch (Exception e) {
			e.printStackTrace();
			_log.info("Biller failed to get Info ");
		}

	}

	/**
	 * Sends the request with processing code "110000" and, on a success code in field 39, stores
	 * the field 48/55 code-to-name map under the institution id. That replaces any earlier entry.
	 */
	private void loadPopularBillers(MobeeInstitution institution) {
		try {
			ISOMsg reqMsg = createISOMessage(institution, "110000");
			ISOMsg responseMsg = AppBeanFactory.getCBSConnetor()
					.processRequest(reqMsg, Constants.TP_BILLER_MUX_ID);

			if ((responseMsg != null && responseMsg.getValue(39).equals(
					StatusCodes.SUCCESS.getCode()))) {
				LinkedHashMap<Long, LinkedHashMap<String, String>> popularBillerInfoMap = AppConfigManager
						.getPopulorBillersByNameByInstMap();
				LinkedHashMap<String, String> allBillers = getBillerInfoMap(
						(String) responseMsg.getValue(48),
						(String) responseMsg.getValue(55));
				popularBillerInfoMap.put(institution.getId(), allBillers);
				AppConfigManager
						.setPopulorBillersByNameByInstMap(popularBillerInfoMap);
				_log.info("MobeeTpPopularBiller :" + popularBillerInfoMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
			_log.info("Failed to load PopularBillers :"
					+ institution.getInstName());
		}
	}

	/**
	 * Same flow as loadPopularBillers, with processing code "130000", into the all-billers map. An
	 * institution whose request fails gets no entry and is therefore skipped by loadBillerInfo.
	 */
	private void loadAllBillers(MobeeInstitution institution) {
		try {
			ISOMsg reqMsg = createISOMessage(institution, "130000");
			ISOMsg responseMsg = AppBeanFactory.getCBSConnetor()
					.processRequest(reqMsg, Constants.TP_BILLER_MUX_ID);

			if ((responseMsg != null && responseMsg.getValue(39).equals(
					StatusCodes.SUCCESS.getCode()))) {
				LinkedHashMap<Long, LinkedHashMap<String, String>> allBillerInfoMap = AppConfigManager
						.getAllBillersByNameByInstMap();
				LinkedHashMap<String, String> allBillers = getBillerInfoMap(
						(String) responseMsg.getValue(48),
						(String) responseMsg.getValue(55));
				allBillerInfoMap.put(institution.getId(), allBillers);
				AppConfigManager.setAllBillersByNameByInstMap(allBillerInfoMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
			_log.info("Failed to load AllBillers :" + institution.getInstName());
		}
	}

	/**
	 * Builds an MTI 0200 request carrying the given processing code in field 3. Fields 7, 12 and
	 * 13 are formatted from one Date in GMT+03, so they agree with each other. Field 37 gets a
	 * fresh random 12-digit number on every call.
	 */
	private ISOMsg createISOMessage(MobeeInstitution institution,
			String requestCode) throws ISOException {
		Date today = AppConfigDbUtils.getCurrentDate();
		ISOMsg reqMsg = new ISOMsg();
		reqMsg.setMTI("0200");
		reqMsg.set(2, "6278519999011712");
		reqMsg.set(3, requestCode);
		reqMsg.set(7, ISODate.getDateTime(today, TimeZone.getTimeZone("GMT+03")));
		reqMsg.set(12, ISODate.getTime(today, TimeZone.getTimeZone("GMT+03")));
		reqMsg.set(13, ISODate.getDate(today, TimeZone.getTimeZone("GMT+03")));
		reqMsg.set(19, "404");
		reqMsg.set(32, institution.getInstCode());
		reqMsg.set(37, MobeeStringUtils.getRandom12DigitsNum());
		reqMsg.set(113, "MOBI");
		return reqMsg;
	}

	/**
	 * Same layout as createISOMessage, but with a fixed processing code and the biller code in
	 * field 33, asking about one biller.
	 */
	private ISOMsg createISOMessageTogetBiller(MobeeInstitution institution,
			String billerCode) throws ISOException {
		Date today = AppConfigDbUtils.getCurrentDate();
		ISOMsg reqMsg = new ISOMsg();
		reqMsg.setMTI("0200");
		reqMsg.set(2, "254700000000");
		reqMsg.set(3, "100000");
		reqMsg.set(7, ISODate.getDateTime(today, TimeZone.getTimeZone("GMT+03")));
		reqMsg.set(12, ISODate.getTime(today, TimeZone.getTimeZone("GMT+03")));
		reqMsg.set(13, ISODate.getDate(today, TimeZone.getTimeZone("GMT+03")));
		reqMsg.set(19, "404");
		reqMsg.set(32, institution.getInstCode());
		reqMsg.set(33, billerCode);
		reqMsg.set(37, MobeeStringUtils.getRandom12DigitsNum());
		reqMsg.set(113, "MOBI");
		return reqMsg;
	}

	/**
	 * Keys come from the first argument (field 48) and values from the second (field 55), paired
	 * by position. splitPreserveAllTokens keeps empty tokens, so "C1^^C3" with "W^X^Y" gives
	 * {C1=W, ""=X, C3=Y}. A repeated code keeps its first position with the last name.
	 */
	private LinkedHashMap<String, String> getBillerInfoMap(String billerCode,
			String billerName) {
		_log.info(billerCode + "/" + billerName);
		LinkedHashMap<String, String> allBillerMap = new LinkedHashMap<String, String>();
		String[] billerCodes = StringUtils.splitPreserveAllTokens(billerCode, "^");
		String[] billerNames = StringUtils.splitPreserveAllTokens(billerName, "^");
		for (int i = 0; i < billerCodes.length; i++) {
			allBillerMap.put(billerCodes[i], billerNames[i]);
		}
		return allBillerMap;
	}
}
