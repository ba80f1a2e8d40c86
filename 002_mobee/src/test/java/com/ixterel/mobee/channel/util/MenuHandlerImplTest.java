/*
 * Builds an AppConfigBean by hand before each test and installs it through the static
 * DataManager.setAppConfigBean, where MenuHandlerImpl reads it as the cached configuration. The
 * customer belongs to INST, has package SPACK and language SWAHILI, and owns a one-entry ACCOUNTS
 * data source. The tests walk menus by parent id and resolve data sources at three levels: the
 * customer's own, then the institution's, then the global one. They also check when a service with
 * a single list parameter runs inline and when it may start at all.
 */
package com.ixterel.mobee.channel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import com.ixterel.mobee.channel.util.beans.AppConfigBean;
import com.ixterel.mobee.channel.util.data.DataSourceElement;
import com.ixterel.mobee.channel.util.data.DoMobeeChMenu;
import com.ixterel.mobee.channel.util.data.DoMobeeCustomer;
import com.ixterel.mobee.channel.util.data.DoMobeeLabelTemplate;
import com.ixterel.mobee.channel.util.data.DoMobeeVas;
import com.ixterel.mobee.channel.util.data.DoMobeeVasParam;
import com.ixterel.mobee.channel.util.data.ListTypeVasParam;
import com.ixterel.mobee.channel.util.data.constraint.Constraint;
import com.ixterel.mobee.channel.util.data.constraint.MinimumDatasourceSizeConstraint;

/** The menu walk and service-parameter rules a channel runs on the cached app configuration. */
public class MenuHandlerImplTest {

	/**
	 * These ids tie the customer to the config keys. INST and SPACK form the menu key "1_2", INST
	 * suffixes the institution data source "BILLERS_1", and SWAHILI selects label texts.
	 */
	private static final Long INST = 1L;
	private static final Long SPACK = 2L;
	private static final Long ENGLISH = 1L;
	private static final Long SWAHILI = 2L;

	private final MenuHandler menuHandler = new MenuHandlerImpl();
	private DoMobeeCustomer customer;

	@Before
	public void loadConfig() {
		AppConfigBean config = new AppConfigBean();

		Map<String, List<DataSourceElement>> dataSources = new HashMap<String, List<DataSourceElement>>();
		// BILLERS exists both globally and as BILLERS_1, so the test can see the institution's
		// list win. TELCOS exists only globally.
		dataSources.put("BILLERS", Arrays.asList(new DataSourceElement("KPLC", "Power"), new DataSourceElement("NWC", "Water")));
		dataSources.put("BILLERS_" + INST, Arrays.asList(new DataSourceElement("KPLC", "Kenya Power")));
		dataSources.put("TELCOS", Arrays.asList(new DataSourceElement("SAF", "Safaricom"), new DataSourceElement("AIR", "Airtel")));
		config.setDataSourceList(dataSources);

		Map<Long, DoMobeeVas> services = new HashMap<Long, DoMobeeVas>();
		// Services 10 and 12 both list ACCOUNTS, which has one entry for this customer, but they
		// need at least 1 and 2 entries. Service 11 lists TELCOS, which has two entries.
		services.put(10L, service(10L, listParam(1L, "ACCOUNTS", 1)));
		services.put(11L, service(11L, listParam(2L, "TELCOS", 1)));
		services.put(12L, service(12L, listParam(3L, "ACCOUNTS", 2)));
		config.setDoMobeeVasMap(services);

		Map<Long, Map<Long, DoMobeeLabelTemplate>> labels = new HashMap<Long, Map<Long, DoMobeeLabelTemplate>>();
		// Label 100 has only a Swahili text, and that text replaces the display name of the menu
		// that points at it.
		labels.put(100L, Collections.singletonMap(SWAHILI, label("Salio")));
		config.setLabelTemplateMap(labels);

		Map<String, List<DoMobeeChMenu>> menus = new HashMap<String, List<DoMobeeChMenu>>();
		// Menus 3 and 5 hang under parent 0 with sort orders 2 and 1. Menu 4 is the only child of
		// menu 3.
		menus.put(INST + "_" + SPACK, new ArrayList<DoMobeeChMenu>(Arrays.asList(
				menu(3L, 0L, 2, "Transfers", null), menu(4L, 3L, 1, "Own account", null), menu(5L, 0L, 1, "Balance", 100L))));
		config.setDoMobeeChMenuMap(menus);
		// The configuration is static, so each @Before replaces whatever the previous test
		// installed.
		DataManager.setAppConfigBean(config);

		Map<String, List<DataSourceElement>> own = new HashMap<String, List<DataSourceElement>>();
		own.put("ACCOUNTS", Arrays.asList(new DataSourceElement("0100200300", "Savings")));
		// The customer carries INST, SPACK and SWAHILI, which pick the menu list and the label
		// language, together with its own ACCOUNTS list.
		customer = new DoMobeeCustomer("C1", "254700000001", INST, own, "Jane", SPACK, SWAHILI, "0100200300");
	}

	@Test
	public void menuListsTheChildrenInSortOrderInTheCustomersLanguage() {
		// Root menus use parent "0". Menu 5 (sort 1) comes before menu 3 (sort 2), and menu 5
		// shows its Swahili label "Salio" instead of "Balance".
		List<DoMobeeChMenu> top = menuHandler.getMenu("0", customer);
		assertEquals(2, top.size());
		assertEquals("Salio", top.get(0).getDisplayName());
		assertEquals("Transfers", top.get(1).getDisplayName());
		// Menu ids are passed as strings. The only child of "3" is menu 4.
		assertEquals(Long.valueOf(4L), menuHandler.getMenu("3", customer).get(0).getMenuId());
		assertEquals("Own account", menuHandler.getMenuByMenuId("4", customer).getDisplayName());
	}

	@Test
	public void dataSourceIsTheCustomersThenTheInstitutionsThenTheGlobalOne() {
		// ACCOUNTS comes from the customer's own lists. BILLERS resolves to the one-entry
		// BILLERS_1 ahead of the global list. TELCOS falls back to the two global entries.
		assertEquals("Savings", menuHandler.getDataSource("ACCOUNTS", customer).get(0).getDisplayName());
		assertEquals("Kenya Power", menuHandler.getDataSource("BILLERS", customer).get(0).getDisplayName());
		assertEquals(2, menuHandler.getDataSource("TELCOS", customer).size());
		try {
			// A name found at no level raises IllegalArgumentException instead of returning null
			// or an empty list.
			menuHandler.getDataSource("CARDS", customer);
			fail("unknown data source");
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void aServiceWithOneSingleChoiceListRunsInline() {
		// Service 10's only list has exactly one entry for this customer, so it runs inline. Its
		// parameter map has the key "1" (the parameter id as text) and that entry's code as the
		// value.
		assertTrue(menuHandler.isInlineService(10L, customer));
		assertEquals(Collections.singletonMap("1", (Object) "0100200300"),
				menuHandler.getServiceParamForInlineService(10L, customer));
		// Service 11's list has two entries, so it needs a choice and is not inline.
		assertFalse(menuHandler.isInlineService(11L, customer));
		try {
			// Asking for the inline parameters of a service that is not inline throws
			// IllegalArgumentException.
			menuHandler.getServiceParamForInlineService(11L, customer);
			fail("not inline");
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void aServiceNeedsTheMinimumNumberOfListEntriesToStart() {
		// Service 10 needs 1 ACCOUNTS entry and the customer has 1. Service 12 needs 2, so it
		// cannot start.
		assertTrue(menuHandler.isServiceParamValidForStartingService(10L, customer));
		assertFalse(menuHandler.isServiceParamValidForStartingService(12L, customer));
	}

	/**
	 * Wraps one parameter in a service with the given id. All other DoMobeeVas fields keep their
	 * defaults.
	 */
	private static DoMobeeVas service(Long id, DoMobeeVasParam param) {
		DoMobeeVas vas = new DoMobeeVas();
		vas.setId(id);
		vas.setParamList(Collections.singletonList(param));
		return vas;
	}

	/**
	 * Builds a list parameter named "P" plus its id over the given data source, with the first
	 * SelectionType value and a minimum-size constraint of the given number. The null and false
	 * arguments fill fields the tests never read.
	 */
	private static ListTypeVasParam listParam(Long id, String dataSource, int minimum) {
		return new ListTypeVasParam(id, "P" + id, "Pick", null, null, new ArrayList<Constraint>(), dataSource,
				ListTypeVasParam.SelectionType.values()[0],
				new MinimumDatasourceSizeConstraint(minimum, "Needs <value> entries"), null, null, null, false, false);
	}

	/**
	 * A menu with a null label id keeps its own display name, as "Transfers" does.
	 */
	private static DoMobeeChMenu menu(Long id, Long parent, int sort, String name, Long nameLabel) {
		DoMobeeChMenu menu = new DoMobeeChMenu();
		menu.setMenuId(id);
		menu.setParentId(parent);
		menu.setSortOrder(sort);
		menu.setDisplayName(name);
		menu.setDisplayNameId(nameLabel);
		return menu;
	}

	private static DoMobeeLabelTemplate label(String message) {
		DoMobeeLabelTemplate label = new DoMobeeLabelTemplate();
		label.setMessage(message);
		return label;
	}
}
