/*
 * Keeps channel-wide settings and one AppConfigBean in static fields, then answers lookups against
 * that bean: data sources, menus, services and their parameters, sPack parent menus, logout text,
 * tree menus and third-party clients. Labels are localized in two steps: a label id selects a map
 * of language id to template, and the template's message replaces the default text. The methods
 * that localize first deep-copy the configured object with SerializationUtils.clone, so the shared
 * configuration keeps its default text. Most lookups throw IllegalArgumentException when nothing
 * matches. setAppConfigBean must run before any lookup, because every lookup reads the bean.
 */
package com.ixterel.mobee.channel.util;

import com.ixterel.mobee.channel.util.beans.AppConfigBean;
import com.ixterel.mobee.channel.util.data.DataSourceElement;
import com.ixterel.mobee.channel.util.data.DateTypeVasParam;
import com.ixterel.mobee.channel.util.data.DoMobeeChMenu;
import com.ixterel.mobee.channel.util.data.DoMobeeCustomer;
import com.ixterel.mobee.channel.util.data.DoMobeeLabelTemplate;
import com.ixterel.mobee.channel.util.data.DoMobeeTpClients;
import com.ixterel.mobee.channel.util.data.DoMobeeVas;
import com.ixterel.mobee.channel.util.data.DoMobeeVasParam;
import com.ixterel.mobee.channel.util.data.ListTypeVasParam;
import com.ixterel.mobee.channel.util.data.TextTypeVasParam;
import com.ixterel.mobee.channel.util.data.constraint.Constraint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.SerializationUtils;

public class DataManager {
	/**
	 * These settings are static, so one value is shared by every caller in the JVM and the most
	 * recent setter call wins.
	 */
	private static Long channelId;
	private static Long agencyChannelId;
	private static String interfaceType;
	private static boolean isStartUp;
	private static boolean isMenuDriven;
	private static boolean isLogoutEnabled;
	private static boolean allowNewRegistraion;

	/**
	 * Every lookup below reads this bean, so it must be set before any of them is called.
	 */
	private static AppConfigBean appConfigBean;

	

	public static void setAppConfigBean(AppConfigBean appConfigBean) {
		DataManager.appConfigBean = appConfigBean;
	}

	public static AppConfigBean getAppConfigBean() {
		return appConfigBean;
	}

	public static boolean isLogoutEnabled() {
		return isLogoutEnabled;
	}

	public static void setLogoutEnabled(boolean isLogoutEnabled) {
		DataManager.isLogoutEnabled = isLogoutEnabled;
	}

	public static void setChannelId(Long channelId) {
		DataManager.channelId = channelId;
	}

	public static Long getAgencyChannelId() {
		return agencyChannelId;
	}

	public static void setAgencyChannelId(Long agencyChannelId) {
		DataManager.agencyChannelId = agencyChannelId;
	}

	public static String getInterfaceType() {
		return interfaceType;
	}

	public static void setInterfaceType(String interfaceType) {
		DataManager.interfaceType = interfaceType;
	}

	public static boolean isMenuDriven() {
		return isMenuDriven;
	}

	public static void setMenuDriven(boolean isMenuDriven) {
		DataManager.isMenuDriven = isMenuDriven;
	}

	public static boolean isAllowNewRegistraion() {
		return allowNewRegistraion;
	}

	public static void setAllowNewRegistraion(boolean allowNewRegistraion) {
		DataManager.allowNewRegistraion = allowNewRegistraion;
	}

	public static Long getChannelId() {
		return channelId;
	}

	/*
	 * getDataSource() provides the data source list which
	 * exists for the specified customer in this order:
	 *                       - the customer's own data source list
	 *                       - the data source configured for the customer's instId
	 *                       - the globally configured data source
	 */

	public static List<DataSourceElement> getDataSource(String dataSourceName,
			DoMobeeCustomer doMobeeCustomer) {

		// Worked example: for the name "ACCTS" and instId 7, the lookup tries the customer's
		// "ACCTS", then the config's "ACCTS_7", then the config's "ACCTS", and returns the first
		// non-null list.
		if (doMobeeCustomer.getDataSourceList().get(dataSourceName) != null) {
			return doMobeeCustomer.getDataSourceList().get(dataSourceName);
		}

		if (appConfigBean.getDataSourceList().get(
				dataSourceName + "_" + doMobeeCustomer.getInstId()) != null) {
			return appConfigBean.getDataSourceList().get(
					dataSourceName + "_" + doMobeeCustomer.getInstId());
		}

		if (appConfigBean.getDataSourceList().get(dataSourceName) != null) {
			return appConfigBean.getDataSourceList().get(dataSourceName);
		}

		// Reached only when all three tiers give null; an empty list is non-null, so it is
		// returned rather than rejected.
		throw new IllegalArgumentException("No DatSource Found for dataSourceName: "
						+ dataSourceName);

	}
	
	/*
	 * getDataSource() provides the data source list which
	 * exists in the application configuration
	 */
	public static List<DataSourceElement> getDataSource(String dataSourceName) {
		

		// Unlike the customer-aware overload, this one tries no instId-specific key and no
		// customer list.
		if (appConfigBean.getDataSourceList().get(dataSourceName) != null) {
			return appConfigBean.getDataSourceList().get(dataSourceName);
		}

		throw new IllegalArgumentException("No DatSource Found for dataSourceName: " + dataSourceName);

	}

	/*
	 * This method will provide The SubMenus for a ParentMenuId based on the
	 * spackId or instId based on Customer details
	 */


	public static List<DoMobeeChMenu> getMobeeChMenuList(String parentMenuId,
			DoMobeeCustomer doMobeeCustomer) {
		List<DoMobeeChMenu> menuList;
		// Menus are keyed per institution and sPack: instId 7 with sPackId 3 gives the key "7_3",
		// and without an sPack the bare instId value is the key.
		if (doMobeeCustomer.getsPackId() != null) {
			menuList = appConfigBean.getDoMobeeChMenuMap().get(doMobeeCustomer
					.getInstId()
					+ "_" + doMobeeCustomer.getsPackId());
		} else {
			menuList = appConfigBean.getDoMobeeChMenuMap().get(
					doMobeeCustomer.getInstId());
		}

		List<DoMobeeChMenu> list = new ArrayList<DoMobeeChMenu>();
		for (DoMobeeChMenu menu : menuList) {
			// The comparison uses the parent id's text, trimmed and ignoring case, so a
			// parentMenuId of " 12 " matches a parent id of 12.
			if (menu.getParentId().toString().trim().equalsIgnoreCase(
					parentMenuId.trim())) {
				// Cloning before the labels are overwritten keeps the shared configured menu
				// unchanged for customers of other languages.
				menu = (DoMobeeChMenu) SerializationUtils.clone(menu);
				if (menu.getDisplayNameId() != null) {
					Map<Long, DoMobeeLabelTemplate> labels = getAppConfigBean()
							.getLabelTemplateMap().get(menu.getDisplayNameId());

					// When the customer's language has no template, the configured display name
					// stays.
					if (labels.containsKey(doMobeeCustomer.getLangId())) {
						DoMobeeLabelTemplate template = labels
								.get(doMobeeCustomer.getLangId());
						menu.setDisplayName(template.getMessage());
					}

				}

				if (menu.getScreenTitleId() != null) {
					Map<Long, DoMobeeLabelTemplate> labels = getAppConfigBean()
							.getLabelTemplateMap().get(menu.getScreenTitleId());

					if (labels.containsKey(doMobeeCustomer.getLangId())) {
						DoMobeeLabelTemplate template = labels
								.get(doMobeeCustomer.getLangId());
						menu.setScreenTitle(template.getMessage());
					}

				}

				list.add(menu);
			}
		}
		// Children are returned in ascending sortOrder: orders 3, 1, 2 come back as 1, 2, 3.
		Collections.sort(list, new Comparator<DoMobeeChMenu>() {

			public int compare(DoMobeeChMenu o1, DoMobeeChMenu o2) {

				return o1.getSortOrder().intValue() - o2.getSortOrder().intValue();
			}
		});

		return list;
	}

	/*
	 * This method will provide The menu detail based MenuId
	 */

	public static DoMobeeChMenu getMenuByMenuId(String menuId,
			DoMobeeCustomer doMobeeCustomer) {
		List<DoMobeeChMenu> menuList;

		// Uses the same instId/sPack key rule as getMobeeChMenuList.
		if (doMobeeCustomer.getsPackId() != null) {
			menuList = appConfigBean.getDoMobeeChMenuMap().get(doMobeeCustomer
					.getInstId()
					+ "_" + doMobeeCustomer.getsPackId());
		} else {
			menuList = appConfigBean.getDoMobeeChMenuMap().get(
					doMobeeCustomer.getInstId());
		}
		for (DoMobeeChMenu menu : menuList) {
			// menuId must parse as a long, or Long.parseLong throws NumberFormatException. Unlike
			// getMobeeChMenuList, this returns the configured menu itself, not a clone, so
			// changing it affects every later caller.
			if (menu.getMenuId().longValue() == Long.parseLong(menuId)) {
				return menu;
			}
		}

		throw new IllegalArgumentException("No Menu exist for menuId:"
				+ menuId);
	}

	/*
	 * This method will provide The service parameter details based on
	 * ServiceId
	 */

	public static List<DoMobeeVasParam> getServiceParams(Long serviceId) {
		// An unknown id throws through getServiceByServiceId. The returned list belongs to the
		// configured service and is not a copy.
		DoMobeeVas doMobeeVas = getServiceByServiceId(serviceId);
		return doMobeeVas.getParamList();

	}

	/*
	 * This method will provide the service and service parameter details based
	 * on the language
	 */

	public static List<DoMobeeVasParam> getServiceParamsLanguageAware(
			Long serviceId, Long languageId) {
		// The parameter labels come from a clone, so callers can use them without touching the
		// configured service.
		DoMobeeVas doMobeeVas = getServiceByServiceIdLanguageAware(serviceId,
				languageId);
		return doMobeeVas.getParamList();

	}

	/*
	 * This method will provide the service details based on the serviceId
	 */

	public static DoMobeeVas getServiceByServiceId(Long serviceId) {
		// A null service map is treated like a missing id and gives the same exception.
		if (appConfigBean.getDoMobeeVasMap() != null
				&& appConfigBean.getDoMobeeVasMap().containsKey(serviceId)) {
			return appConfigBean.getDoMobeeVasMap().get(serviceId);
		}
		throw new IllegalArgumentException("No Service exist for serviceId:"
				+ serviceId + "<-");
	}

	/*
	 * This method will provide the validation failed message which is based on
	 * the language
	 */

	public static String getValidationFailedMessage(
			DoMobeeVasParam abstractVasParam, String value, Long languageId) {

		if (abstractVasParam instanceof TextTypeVasParam) {
			TextTypeVasParam textTypeVasParam = (TextTypeVasParam) abstractVasParam;
			// Constraints are checked in list order, and only the first one that rejects the value
			// produces a message.
			for (Constraint constraint : textTypeVasParam.getConstraints()) {

				if (!constraint.isValid(value)) {
					// A template for the given language, found through the parameter's error
					// label, overrides the constraint's own failure message; without one, the
					// constraint's message is used.
					if (abstractVasParam.getErrorTemplateLabelId() != null) {
						Map<Long, DoMobeeLabelTemplate> labels = getAppConfigBean()
								.getLabelTemplateMap().get(
									abstractVasParam.getErrorTemplateLabelId());

						if (labels.containsKey(languageId)) {
							DoMobeeLabelTemplate template = labels.get(languageId);
							return template.getMessage();
						}

					}

					return constraint.getFailureMessage(value);
				}
			}
		} else if (abstractVasParam instanceof ListTypeVasParam) {
			// List and date parameters get fixed English text, and the value is not examined.
			return "Please enter correct option";
		} else if (abstractVasParam instanceof DateTypeVasParam) {
			return "Please enter valid date in format(dd/mm/yyyy) eg 31/12/2009";

		}

		// Returned when every text constraint accepts the value, or when the parameter is none of
		// the three checked types.
		return "";
	}

	/*
	 * This method will provide the service detail based on the service Id which
	 * is language aware
	 */

	public static DoMobeeVas getServiceByServiceIdLanguageAware(Long serviceId,
			Long languageId) {
		// The copy is deep because it goes through serialization, so setting the localized form
		// name and parameter labels leaves the configured service and its parameters untouched.
		DoMobeeVas doMobeeVas = (DoMobeeVas) SerializationUtils.clone(getServiceByServiceId(serviceId));
		if (doMobeeVas.getFormNameLabelId() != null) {
			Map<Long, DoMobeeLabelTemplate> labels = getAppConfigBean()
					.getLabelTemplateMap().get(doMobeeVas.getFormNameLabelId());
			if (labels.containsKey(languageId)) {
				DoMobeeLabelTemplate template = labels.get(languageId);
				doMobeeVas.setVasName(template.getMessage());
			}

		}

		List<DoMobeeVasParam> paramList = doMobeeVas.getParamList();
		List<DoMobeeVasParam> resultList = new ArrayList<DoMobeeVasParam>();
		// A null or empty parameter list is kept as it is on the clone.
		if (paramList != null && paramList.size() > 0) {
			for (DoMobeeVasParam param : paramList) {
				if (param.getParamLabelLabelId() != null) {
					Map<Long, DoMobeeLabelTemplate> labels = getAppConfigBean()
							.getLabelTemplateMap().get(param.getParamLabelLabelId());
					if (labels.containsKey(languageId)) {
						DoMobeeLabelTemplate template = labels.get(languageId);
						param.setParamLabel(template.getMessage());
					}

				}
				resultList.add(param);
			}
			// The rebuilt list keeps the original parameter order and holds the cloned, relabelled
			// parameters.
			doMobeeVas.setParamList(resultList);
		}

		return doMobeeVas;

	}

	/*
	 * This method will provide the parent menu id configured for the
	 * given sPackId
	 */

	public static Long getParentMenuId(Long sPackId) {
		// A null sPackId takes the same exception path as an sPackId with no entry.
		if (sPackId != null
				&& appConfigBean.getsPackParentMenuMap().containsKey(
						sPackId)) {
			return appConfigBean.getsPackParentMenuMap().get(sPackId);
		}
		throw new IllegalArgumentException("No spack id  exist for :" + sPackId + "<-");
	}

	/*
	 * This method will check whether the given menuId is the parent menu id
	 * of the given sPackId
	 */

	public static boolean isParentMenuId(String menuId, Long sPackId) {
		// The match is on text, so menuId "12" matches a parent id of 12 but " 12" does not; an
		// unknown sPackId throws rather than returning false.
		return menuId.equals(String.valueOf(getParentMenuId(sPackId)));
	}

	public static boolean isStartUp() {
		return isStartUp;
	}

	public static void setStartUp(boolean isStartUp) {
		DataManager.isStartUp = isStartUp;
	}

	/*
	 * This method will find the message which is configured for logout based on
	 * the gateway Name
	 */

	public static String createLogoutScreen(String gatewayName) {
		String logoutMsg = null;
		// Logout texts per gateway are read from the "USSDGWTEMPLATES" data source, matched on
		// element id; the first match wins.
		List<DataSourceElement> dataSourceList = appConfigBean
				.getDataSourceList().get("USSDGWTEMPLATES");
		for (DataSourceElement element : dataSourceList) {
			if (element.getId().equals(gatewayName)) {
				logoutMsg = element.getDisplayName();
				break;
			}
		}

		// The default text is used when no element matches the gateway name, or when the matching
		// element has no display name.
		return logoutMsg == null ? "You have been logged out. Thank you for using Service"
				: logoutMsg;
	}

	/*
	 * This method will return the menu data which is saved instId, sPackId and langId wise
	 */

	public static List<DoMobeeChMenu> getTreeMenu(Long instId, Long sPackId,
			Long langId) {
		// String concatenation turns a null part into "null", so instId 7 with no sPack and langId
		// 1 gives the key "7_null_1".
		String key = instId + "_" + sPackId + "_" + langId;
		if (appConfigBean.getDoMobeeChMenuTreeMap()
				.containsKey(key)) {
			return appConfigBean.getDoMobeeChMenuTreeMap()
					.get(key);
		}
		throw new IllegalArgumentException("No TreeMenu Found for key: "
				+ key);
	}

	/**
	 * Unlike the other lookups, this makes no missing-entry check and returns whatever the client
	 * map's get gives for the id.
	 */
	public static DoMobeeTpClients getTpClientsByCliendId(String clientId) {
		return appConfigBean.getMobeeTpClients().get(clientId);
	}

}
