/*
 * Turns an incoming delimited message for a VAS into request parameters. populateParamMap splits
 * the VAS's message format into parameter names and the received message into values, then pairs
 * them by position. getParamIdRequestMap re-keys that result from parameter names to parameter
 * ids, using the per-VAS name-to-id lookup held by AppConfigManager. Callers pass the output of
 * the first method into the second.
 */
package com.ixterel.mobee.utils;

import com.ixterel.mobee.common.utils.MobeeStringUtils;
import com.ixterel.mobee.config.AppConfigManager;
import com.ixterel.mobee.persist.entity.MobeeVas;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class STKUtils {

	public static Map<String, Object> populateParamMap(MobeeVas vas, String receivedMsg) {

		System.out.println("VAS ID in POpulateParamMap::" + vas.getId());
		String format = vas.getMessageFormat();
		// Both strings are split with the same separator argument, so the i-th name lines up with
		// the i-th value. For example, names [acct, amt] and values [123, 50] give {acct=123,
		// amt=50}.
		List<String> paramNameList = MobeeStringUtils.getStringArrayList(format, "\\*");
		List<Object> reqParamList = MobeeStringUtils.getObjectArrayList(receivedMsg, "\\*");

		System.out.println("STK:: paramNameList:" + paramNameList);
		System.out.println("STK:: reqParamList:" + reqParamList);
		// mapping of param-name with req-param values
		return combineListsIntoOrderedMap(paramNameList, reqParamList);

	}

	private static Map<String, Object> combineListsIntoOrderedMap(List<String> keys, List<Object> values) {
		// A message with more or fewer fields than the format is rejected with
		// IllegalArgumentException rather than truncated. If the format repeats a name, the later
		// value overwrites the earlier one but keeps the first position.
		if (keys.size() != values.size())
			throw new IllegalArgumentException("Cannot combine lists with dissimilar sizes");
		Map<String, Object> map = new LinkedHashMap<String, Object>();// ordered
		for (int i = 0; i < keys.size(); i++) {
			map.put(keys.get(i), values.get(i));
		}
		return map;
	}

	public static Map<String, Object> getParamIdRequestMap(MobeeVas vas, Map<String, Object> paramNameRequestMap) {
		Map<String, Object> paramIdRequestMap = new HashMap<String, Object>();
		// getting param code to param id mapping of the VAS
		Map<String, Long> vasParamCodeIdMap = AppConfigManager.getVasParamIDByParamCode().get(vas.getId());

		for (String name : paramNameRequestMap.keySet()) {
			// If the VAS has no entry in the lookup, the result is an empty map. Names that have
			// no id are dropped without notice. Ids are stored as strings so they match the
			// String.valueOf(paramId) lookup in ValidationUtils.isValidParamMap.
			if (vasParamCodeIdMap != null && vasParamCodeIdMap.containsKey(name)) {
				System.out.println("paramname::" + name + " paramId::" + vasParamCodeIdMap.get(name) + " value:"
						+ paramNameRequestMap.get(name));
				paramIdRequestMap.put(String.valueOf(vasParamCodeIdMap.get(name)), paramNameRequestMap.get(name));
			}
		}
		return paramIdRequestMap;
	}

}
