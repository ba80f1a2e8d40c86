/*
 * Integration tests that drive a running core through the channel's ServiceHandler and
 * DataManager, then check user status, language-aware menus and services, PIN retry blocking and
 * PIN changes. RunningCore.channel() makes the channel fetch its configuration into DataManager's
 * static state, which later lookups read. The core's state outlives each test: a blocked customer
 * stays blocked and a changed PIN stays changed. For that reason each test acts on its own
 * customers.
 */
package com.ixterel.mobee.it;

import static com.ixterel.mobee.it.RunningCore.JANE;
import static com.ixterel.mobee.it.RunningCore.JOHN;
import static com.ixterel.mobee.it.RunningCore.PETER;
import static com.ixterel.mobee.it.RunningCore.PIN;
import static com.ixterel.mobee.it.RunningCore.login;
import static com.ixterel.mobee.it.RunningCore.succeeded;
import static com.ixterel.mobee.it.RunningCore.txnId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.ixterel.mobee.channel.util.ChannelUtilFactory;
import com.ixterel.mobee.channel.util.DataManager;
import com.ixterel.mobee.channel.util.MenuHandler;
import com.ixterel.mobee.channel.util.ServiceHandler;
import com.ixterel.mobee.channel.util.beans.LoginBean;
import com.ixterel.mobee.channel.util.beans.UserInfoBean;
import com.ixterel.mobee.channel.util.data.DoMobeeChMenu;
import com.ixterel.mobee.channel.util.data.DoMobeeCustomer;
import com.ixterel.mobee.channel.util.data.DoMobeeVas;

/** The core starts on MariaDB; a channel fetches its configuration, and customers log in through the channel port. */
public class ChannelLoginTest {

	@Test
	public void channelGetsItsConfigAndUserInfo() throws Exception {
		ServiceHandler channel = RunningCore.channel();
		// DataManager holds the configuration statically, so this checks what the last channel()
		// call loaded, and the channel id there must be USSD.
		assertEquals(RunningCore.USSD, DataManager.getAppConfigBean().getDoMobeeChannel().getId());
		assertFalse(DataManager.getAppConfigBean().getDoMobeeChMenuMap().get("1_1").isEmpty());

		UserInfoBean jane = channel.getUserInfo(JANE, txnId());
		assertEquals(UserInfoBean.UserStatusCode.ACTIVE, jane.getUserStatusCode());
		// A number with no customer record comes back as a NOT_REGISTERED status, not as an
		// exception.
		assertEquals(UserInfoBean.UserStatusCode.NOT_REGISTERED, channel.getUserInfo("254799999999", txnId()).getUserStatusCode());

		// a Swahili customer's menus and services are shown in Swahili, and the channel's configuration stays as loaded
		DoMobeeCustomer brian = login("254711000812", PIN).getDoMobeeCustomer();
		MenuHandler menus = ChannelUtilFactory.getMenuHandler();
		DoMobeeChMenu loans = null;
		// The parent menu of the customer's service pack gives the top-level menus in the
		// customer's language. The loop keeps the last menu with the translated name, so if none
		// matches, loans stays null and the next line throws.
		for (DoMobeeChMenu menu : menus.getMenu(String.valueOf(DataManager.getParentMenuId(brian.getsPackId())), brian)) {
			loans = "Mikopo".equals(menu.getDisplayName()) ? menu : loans;
		}
		// The same menu id looked up through DataManager for the same customer still carries the
		// English name that getMenu translated.
		assertEquals("Loans", DataManager.getMenuByMenuId(String.valueOf(loans.getMenuId()), brian).getDisplayName());
		assertEquals("Salio", menus.getVasByServiceIdLanguageAware(1L, brian.getLangId()).getVasName());
		assertEquals("Chagua akaunti", menus.getVasParamsByServiceIdLanguageAware(1L, brian.getLangId()).get(0).getParamLabel());
		// The lookups without a language id must still give the English texts, so the translated
		// copies above must not have replaced the loaded ones.
		assertEquals("Balance Enquiry", menus.getVasByServiceId(1L).getVasName());
		assertEquals("Select account", menus.getVasParamsByServiceId(1L).get(0).getParamLabel());
		DoMobeeVas withdraw = null;
		// Scans the menu tree of the customer's institution, pack and language for the menu bound
		// to VAS 24, keeping the last match.
		for (DoMobeeChMenu menu : DataManager.getTreeMenu(brian.getInstId(), brian.getsPackId(), brian.getLangId())) {
			withdraw = Long.valueOf(24).equals(menu.getVasId()) ? menu.getDoMobeeVas() : withdraw;
		}
		assertEquals("Toa Pesa kwa Wakala", withdraw.getVasName());
		assertTrue(withdraw.getServiceConfirmationInfo().getServiceConfirmationTemplate().startsWith("Toa KES"));
	}

	@Test
	public void wrongPinIsRefusedAndBlocksAfterTheAllowedRetries() throws Exception {
		// Three wrong PINs in a row: the first reports INVALID_PASSWORD, the second's result is
		// not checked, and the third already reports USER_BLOCKED.
		LoginBean wrong = login(JOHN, "0000");
		assertFalse(succeeded(wrong));
		assertEquals(LoginBean.FailureCode.INVALID_PASSWORD, wrong.getFailureCode());
		assertEquals("Wrong PIN. Please try again.", wrong.getFailureMessage());
		login(JOHN, "0000");
		assertEquals(LoginBean.FailureCode.USER_BLOCKED, login(JOHN, "0000").getFailureCode());
		// Once blocked, the correct PIN is refused too, so JOHN stays blocked for the rest of this
		// core's run.
		assertEquals(LoginBean.FailureCode.USER_BLOCKED, login(JOHN, PIN).getFailureCode());
	}

	@Test
	public void changedPinTakesEffectOnTheNextLogin() throws Exception {
		LoginBean peter = login(PETER, PIN);
		assertTrue(succeeded(peter));
		assertEquals(PETER, peter.getDoMobeeCustomer().getCustId());
		// changePassword needs the customer record from a successful login, plus the old and the
		// new PIN.
		assertTrue(succeeded(RunningCore.channel().changePassword(PETER, peter.getDoMobeeCustomer(), PIN, "4321")));
		assertFalse(succeeded(login(PETER, PIN)));
		LoginBean withNewPin = login(PETER, "4321");
		assertTrue(succeeded(withNewPin));
		assertFalse("a PIN of the history is refused",
				succeeded(RunningCore.channel().changePassword(PETER, withNewPin.getDoMobeeCustomer(), "4321", PIN)));
	}
}
