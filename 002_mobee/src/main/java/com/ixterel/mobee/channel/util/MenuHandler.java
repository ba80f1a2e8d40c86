/*
 * Declares the menu and service lookups a channel uses to build screens, decide whether a service
 * can run straight away, and produce error and info text for a customer. Implementations take a
 * service id or menu id, often with the customer whose institution, sPack and language select the
 * data.
 */
package com.ixterel.mobee.channel.util;

import com.ixterel.mobee.channel.util.data.DataSourceElement;
import com.ixterel.mobee.channel.util.data.DoMobeeChMenu;
import com.ixterel.mobee.channel.util.data.DoMobeeCustomer;
import com.ixterel.mobee.channel.util.data.DoMobeeVas;
import com.ixterel.mobee.channel.util.data.DoMobeeVasParam;

import java.util.List;
import java.util.Map;

public interface MenuHandler {
	/**
	 * Name of the customer data source whose elements supply values for menu info messages.
	 */
	public static final String CUST_PREDEFINED_LIMTS = "PREDEFINED_LIMITS";

	public List<DoMobeeChMenu> getMenu(String parentMenuId, DoMobeeCustomer doMobeeCustomer);

	public List<DoMobeeVasParam> getVasParamsByServiceId(Long serviceId);

	public List<DoMobeeVasParam> getVasParamsByServiceIdLanguageAware(
			Long serviceId, Long languageId);

	public DoMobeeVas getVasByServiceId(Long serviceId);

	public DoMobeeVas getVasByServiceIdLanguageAware(Long serviceId,
			Long languageId);

	public DoMobeeChMenu getMenuByMenuId(String menuId, DoMobeeCustomer doMobeeCustomer);

	public List<DataSourceElement> getDataSource(String dataSourceName, DoMobeeCustomer doMobeeCustomer);

	/**
	 * True when a service can run without asking the customer for input.
	 */
	public boolean isInlineService(Long serviceId, DoMobeeCustomer doMobeeCustomer);

	public Map<String, Object> getServiceParamForInlineService(Long serviceId, DoMobeeCustomer doMobeeCustomer);

	/**
	 * Checks that each list parameter's data source meets its minimum size before the service is
	 * started.
	 */
	public boolean isServiceParamValidForStartingService(Long serviceId, DoMobeeCustomer doMobeeCustomer);

	public String getErrorMessageSinceInvalidForStartingService(
			Long serviceId, DoMobeeCustomer doMobeeCustomer);

	public List<DoMobeeChMenu> getTreeMenu(DoMobeeCustomer doMobeeCustomer);

	public boolean isServiceActive(Long serviceId);

	public String getErrorMessageForInActiveService(Long serviceId, DoMobeeCustomer doMobeeCustomer);

	public boolean isPopulateInfoService(Long serviceId);

	public String getMenuInfoMessage(String message, DoMobeeCustomer doMobeeCustomer);
}
