/*
 * Drives a running core through the channel port with service ids and NAME=value parameters. It
 * then checks three things: the answer text, balances parsed from balance-enquiry answers, and
 * rows read directly from the MariaDB database the core uses. The helpers at the end log in and
 * assert success (customer), run a service and assert a non-null answer (run), pull figures out
 * with regexes (find, amount), and read one value with SQL (value). The tests share one seeded
 * database and change it. So every money check reads the balance before and after an operation
 * instead of assuming a seeded figure, and currentPin copes with a PIN another test may have
 * changed.
 */
package com.ixterel.mobee.it;

import static com.ixterel.mobee.it.RunningCore.params;
import static com.ixterel.mobee.it.RunningCore.PIN;
import static com.ixterel.mobee.it.RunningCore.login;
import static com.ixterel.mobee.it.RunningCore.succeeded;
import static com.ixterel.mobee.it.RunningCore.txnId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import com.ixterel.mobee.channel.util.DataManager;
import com.ixterel.mobee.channel.util.beans.GenericServiceBean;
import com.ixterel.mobee.channel.util.beans.LoginBean;
import com.ixterel.mobee.channel.util.data.DoMobeeCustomer;
import com.ixterel.mobee.scheduler.OfflineServiceProcessHandler;

/**
 * Cards, prepaid-card customers, cheques, cardless cash, locations, settings, invites, loyalty and account
 * opening (seed-10-cards.sql) through the channel port, against the CBS stand-in (its card system, CbsCards)
 * and the loyalty stand-in: Mercy Chebet's accounts 1100001001/1100001002 and cards, Kevin Mutua (whose
 * language and PIN change), and the prepaid-card customer Faith Achieng on channel 10.
 */
public class CardAndProfileServicesTest {

	private static final String MERCY = "254711001001";
	private static final String KEVIN = "254711001002";
	private static final String FAITH = "254711001003";
	private static final String SAVINGS = "1100001001";
	private static final String CURRENT = "1100001002";
	/**
	 * The channel the prepaid-card customer logs in on. DataManager's channel id is global, so the
	 * test that switches to it restores USSD in a finally block.
	 */
	private static final Long PREPAID_CHANNEL = 10L;
	/**
	 * Captures the figure after "available balance KES": for example "12,345.50", which amount()
	 * turns into 12345.50.
	 */
	private static final Pattern AVAILABLE = Pattern.compile("available balance KES ([0-9,.]+)");
	private static final Pattern CARD_AVAILABLE = Pattern.compile("available KES ([0-9,.]+)");
	/**
	 * Captures the running total of redeemed points. Only its change across one redemption is
	 * asserted, never its absolute value.
	 */
	private static final Pattern REDEEMED = Pattern.compile("and redeemed ([0-9]+)");

	@Test
	public void creditAndPrepaidCardsMoveMoneyAndAreLinkedAndUnlinked() throws Exception {
		DoMobeeCustomer mercy = customer(MERCY, PIN);

		// Asks the core only for the confirmation text of service 47, with the card number and
		// alias substituted, before the link is actually run.
		assertEquals("Link card 5410101000001006 to your profile as Visa?", RunningCore.channel()
				.getServiceConfirmationMessageFromCore(47L, params(47, "CARD_NUM=5410101000001006", "CARD_EXPIRY=2912",
						"CARD_ALIAS=Visa"), mercy).getConfirmationMessage());
		GenericServiceBean added = run(mercy, 47, "CARD_NUM=5410101000001006", "CARD_EXPIRY=2912", "CARD_ALIAS=Visa");
		assertTrue(text(added), succeeded(added));
		// The link is verified in the database; linkedCardStatus reads the newest row for that
		// card number.
		assertEquals("ACTIVATED", linkedCardStatus("5410101000001006"));

		// The card and current-account figures are taken before the withdrawal, so the checks hold
		// whatever earlier runs left behind.
		BigDecimal card = cardBalance(mercy, 48, "CARD_ISHORT_NAME=Gold Card");
		BigDecimal current = balance(mercy, CURRENT);
		GenericServiceBean cash = run(mercy, 50, "CARD_WFAL=" + CURRENT, "CARD_WSHORT_NAME=Gold Card", "CARD_WAMOUNT=2000");
		assertTrue(text(cash), succeeded(cash));
		// Withdrawing 2000 from the card into the current account lowers the card figure by 2000
		// and raises the account by 2000.
		assertEquals(card.subtract(new BigDecimal("2000")), cardBalance(mercy, 48, "CARD_ISHORT_NAME=Gold Card"));
		assertEquals(current.add(new BigDecimal("2000")), balance(mercy, CURRENT));
		GenericServiceBean paid = run(mercy, 55, "CREDIT_CARD_SHORT_NAME=Gold Card", "CREDIT_CARD_FROM_ACCT=" + CURRENT,
				"CREDIT_CARD_AMOUNT=500", "CREDIT_CARD_PAY_DESC=June");
		assertTrue(text(paid), succeeded(paid));
		// Paying 500 back to the card leaves it 2000 - 500 = 1500 below where it started.
		assertEquals("the payment reaches the card", card.subtract(new BigDecimal("1500")),
				cardBalance(mercy, 48, "CARD_ISHORT_NAME=Gold Card"));
		GenericServiceBean statement = run(mercy, 49, "CARD_ASSHORT_NAME=Gold Card");
		assertTrue(text(statement), text(statement).contains("CASH ****1001 TO 1100001002 2,000.00-"));

		// a prepaid card: activated (and linked), loaded, its statement shown, deactivated
		GenericServiceBean activated = run(mercy, 57, "PCARD_ACT_NUM=5210101000001003", "PCARD_ACT_ALIAS=Shopping");
		assertTrue(text(activated), succeeded(activated));
		assertEquals("ACTIVATED", linkedCardStatus("5210101000001003"));
		BigDecimal savings = balance(mercy, SAVINGS);
		GenericServiceBean loaded = run(mercy, 51, "CARD_LFAL=" + SAVINGS, "CARD_LSHORT_NAME=Shopping", "CARD_LAMOUNT=1500");
		assertTrue(text(loaded), succeeded(loaded));
		// Loading 1500 onto the prepaid card debits savings by exactly 1500, so no charge is
		// expected on a load.
		assertEquals(savings.subtract(new BigDecimal("1500")), balance(mercy, SAVINGS));
		GenericServiceBean mini = run(mercy, 52, "CARD_MSSHORT_NAME=Shopping");
		assertTrue(text(mini), text(mini).contains("LOAD ****1003 FROM 1100001001 1,500.00+"));
		assertTrue(text(mini), text(mini).contains("Available balance KES 1,500.00"));
		GenericServiceBean deactivated = run(mercy, 58, "PCARD_DEACT_NAME=Shopping");
		assertTrue(text(deactivated), succeeded(deactivated));
		assertEquals("DEACTIVATED", linkedCardStatus("5210101000001003"));
		// A load on the deactivated card must fail, and savings must stay where the successful
		// load left them, 1500 below the start.
		assertFalse("the card system refuses loads on a deactivated card",
				succeeded(run(mercy, 51, "CARD_LFAL=" + SAVINGS, "CARD_LSHORT_NAME=Shopping", "CARD_LAMOUNT=100")));
		assertEquals(savings.subtract(new BigDecimal("1500")), balance(mercy, SAVINGS));

		GenericServiceBean stopped = run(mercy, 59, "STOP_CARD_NO=1002");
		assertTrue(text(stopped), succeeded(stopped));
		// Stopping card 1002 a second time must fail, which shows the first stop took effect.
		assertFalse("a stopped debit card is not active any more", succeeded(run(mercy, 59, "STOP_CARD_NO=1002")));

		assertFalse("the card system's Oracle database is not here",
				succeeded(run(mercy, 54, "CREDIT_CARD_SHORT_NAME=Gold Card", "MS_RDL=Phone")));
	}

	@Test
	public void prepaidCardCustomerActivatesAndDeactivatesACardAndCustomersLoadTheirs() throws Exception {
		// The channel id lives in DataManager as global state. It is switched for this customer's
		// login and reset to USSD in the finally block, so a failed assertion cannot leave later
		// tests on the prepaid channel.
		DataManager.setChannelId(PREPAID_CHANNEL);
		try {
			LoginBean faithLogin = login(FAITH, PIN);
			assertTrue(faithLogin.getFailureMessage(), succeeded(faithLogin));
			DoMobeeCustomer faith = faithLogin.getDoMobeeCustomer();
			GenericServiceBean balance = run(faith, 63, "CARD_ISHORT_NAME=My Card");
			// The customer's seeded card shows 3,000 available.
			assertTrue(text(balance), text(balance).contains("available KES 3,000"));
			GenericServiceBean activated = run(faith, 66, "PCCUST_CARD_NUM=5210101000001005", "PCCUST_ACT_ALIAS=Spare");
			assertTrue(text(activated), succeeded(activated));
			assertEquals("ACTIVATED", prepaidCardStatus("Spare"));
			GenericServiceBean statement = run(faith, 65, "CARD_MSSHORT_NAME=Spare");
			// A card that was just activated shows 0.00 available in its statement.
			assertTrue(text(statement), text(statement).contains("Available balance KES 0.00"));
			GenericServiceBean deactivated = run(faith, 67, "PCCUST_DEACT_NAME=Spare");
			assertTrue(text(deactivated), succeeded(deactivated));
			assertEquals("DEACTIVATED", prepaidCardStatus("Spare"));
		} finally {
			DataManager.setChannelId(RunningCore.USSD);
		}

		DoMobeeCustomer mercy = customer(MERCY, PIN);
		// The card figure is read before and after, so loading 700 must raise it by exactly 700.
		BigDecimal card = cardBalance(mercy, 60, "CARD_ISHORT_NAME=Travel Card");
		GenericServiceBean loaded = run(mercy, 61, "CARD_LFAL=" + SAVINGS, "CARD_LSHORT_NAME=Travel Card", "CARD_LAMOUNT=700");
		assertTrue(text(loaded), succeeded(loaded));
		assertEquals(card.add(new BigDecimal("700")), cardBalance(mercy, 60, "CARD_ISHORT_NAME=Travel Card"));
		GenericServiceBean mini = run(mercy, 62, "CARD_MSSHORT_NAME=Travel Card");
		assertTrue(text(mini), text(mini).contains("LOAD ****1002 FROM 1100001001 700.00+"));
	}

	@Test
	public void chequeBookAndStopChequeAndBankersCheque() throws Exception {
		DoMobeeCustomer mercy = customer(MERCY, PIN);
		GenericServiceBean book = run(mercy, 69, "CB_FAL=" + CURRENT, "CB_NOL=25");
		assertTrue(text(book), succeeded(book));
		GenericServiceBean stop = run(mercy, 70, "CHQ_FAL=" + CURRENT, "CHQ_RANGE=100003-100004", "CHQ_STOP_REASON=LOST");
		assertTrue(text(stop), succeeded(stop));
		// Cheque 100004 is inside the range 100003-100004 stopped just above, so stopping it again
		// on its own must fail.
		assertFalse("already stopped", succeeded(run(mercy, 70, "CHQ_FAL=" + CURRENT, "CHQ_RANGE=100004", "CHQ_STOP_REASON=LOST")));
		// A number outside any issued cheque book fails, and the answer states the reason.
		GenericServiceBean unknown = run(mercy, 70, "CHQ_FAL=" + CURRENT, "CHQ_RANGE=200001", "CHQ_STOP_REASON=LOST");
		assertFalse(succeeded(unknown));
		assertTrue(text(unknown), text(unknown).contains("no cheque with that number was issued"));

		BigDecimal current = balance(mercy, CURRENT);
		GenericServiceBean cheque = run(mercy, 68, "BCR_FAL=" + CURRENT, "BCR_PAYEE=Nairobi Hospital", "BCR_AMOUNT=2500");
		assertTrue(text(cheque), succeeded(cheque));
		// The banker's cheque debits exactly its 2500 from the current account.
		assertEquals(current.subtract(new BigDecimal("2500")), balance(mercy, CURRENT));
	}

	@Test
	public void cardlessCodeIsGeneratedAndUsedAndMoneyIsSentToNonCustomers() throws Exception {
		DoMobeeCustomer mercy = customer(MERCY, PIN);
		BigDecimal savings = balance(mercy, SAVINGS);
		GenericServiceBean code = run(mercy, 23, "ATM_WD_FAL=" + SAVINGS, "ATM_AMOUNT=1000");
		assertTrue(text(code), succeeded(code));
		// The withdrawal code is read from the sender's newest OPEN cash row of type CUSTOMER_ATM
		// and must then appear in the answer text.
		String cashRef = openCashRef(MERCY, "CUSTOMER_ATM");
		assertTrue(text(code), text(code).contains("your cardless withdrawal code is " + cashRef));
		assertEquals("generating the code moves nothing", savings, balance(mercy, SAVINGS));

		// Service 22 redeems the code. Only now does savings fall by 1000, and the cash row turns
		// CLOSED.
		GenericServiceBean withdrawn = run(mercy, 22, "ATM_AUTH_CODE=" + cashRef, "ATM_CUST_MOBILE=" + MERCY,
				"ATM_NETWORK_ID=KCBATMNET", "ATM_TERMINAL_ID=KCBATM0131");
		assertTrue(text(withdrawn), succeeded(withdrawn));
		assertEquals(savings.subtract(new BigDecimal("1000")), balance(mercy, SAVINGS));
		assertEquals("CLOSED", cashStatus(cashRef));
		assertFalse("a code is used once", succeeded(run(mercy, 22, "ATM_AUTH_CODE=" + cashRef, "ATM_CUST_MOBILE=" + MERCY,
				"ATM_NETWORK_ID=KCBATMNET", "ATM_TERMINAL_ID=KCBATM0131")));
		// The refused second use leaves savings unchanged, still 1000 below the start.
		assertEquals(savings.subtract(new BigDecimal("1000")), balance(mercy, SAVINGS));

		GenericServiceBean sent = run(mercy, 26, "NONBANK_FROM_ACCT=" + SAVINGS, "NONBANK_MOBILE_NO=0722001002",
				"NONBANK_CUST_NAME=Paul Otieno", "NONBANK_AMOUNT=600");
		assertTrue(text(sent), succeeded(sent));
		assertTrue(text(sent), text(sent).contains("sent to Paul Otieno (254722001002)"));
		// The 600 sent plus the 50 charge is 1650 below the starting savings. The answer shows the
		// local mobile 0722001002 in its 254722001002 form.
		assertEquals("KES 600 and the KES 50 charge", savings.subtract(new BigDecimal("1650")), balance(mercy, SAVINGS));
		assertEquals("OPEN", cashStatus(openCashRef(MERCY, "NONCUSTOMER")));

		// Sends to a saved beneficiary by its alias, and the answer shows the mobile stored for
		// that alias.
		GenericServiceBean toMama = run(mercy, 25, "FT_NONBANK_BENFI_FAL=" + SAVINGS, "FT_NONBANK_BENFI_ALIAS=Mama",
				"FT_NONBANK_BENFI_AMOUNT=400");
		assertTrue(text(toMama), succeeded(toMama));
		assertTrue(text(toMama), text(toMama).contains("sent to Mama (254722001001)"));
	}

	@Test
	public void atmsBranchesAndAgentsAreFoundByTag() throws Exception {
		DoMobeeCustomer mercy = customer(MERCY, PIN);
		// Locations are searched by tag. "westlands" must list one ATM and must not list another,
		// and a town with no ATMs gets the exact "No ... found near" sentence.
		GenericServiceBean atms = run(mercy, 122, "ATM_SEARCH_CODE=westlands");
		assertTrue(text(atms), text(atms).contains("KCB ATM Sarit Centre"));
		assertFalse(text(atms), text(atms).contains("Kencom"));
		GenericServiceBean branches = run(mercy, 124, "BR_SEARCH_CODE=Mombasa");
		assertTrue(text(branches), text(branches).contains("KCB Nkrumah Road Branch"));
		GenericServiceBean agents = run(mercy, 123, "AGENT_SEARCH_CODE=nyali");
		assertTrue(text(agents), text(agents).contains("Nyali Pharmacy"));
		assertEquals("No KCB ATMs found near Kisumu.", text(run(mercy, 122, "ATM_SEARCH_CODE=Kisumu")));
	}

	@Test
	public void languageAlertsAndPinChangeShowOnTheNextLogin() throws Exception {
		DoMobeeCustomer kevin = customer(KEVIN, PIN);
		// The login answer carries the customer's language id, which is 1 before the change.
		assertEquals(Long.valueOf(1), kevin.getLangId());
		assertTrue(succeeded(run(kevin, 126, "ENABLE_ALERT_FAL=1100001003", "ENABLE_ALERT_TYPE=BOTH",
				"ENABLE_ALERT_MIN_AMOUNT=500")));
		assertTrue(succeeded(run(kevin, 125, "DISABLE_ALERT_FAL=1100001003", "DISABLE_ALERT_TYPE=BOTH")));
		assertFalse("stopped alerts can't be stopped again",
				succeeded(run(kevin, 125, "DISABLE_ALERT_FAL=1100001003", "DISABLE_ALERT_TYPE=BOTH")));

		GenericServiceBean language = run(kevin, 132, "PREF_LANG=2");
		assertTrue(text(language), succeeded(language));
		// A fresh login reloads the profile, which is where the new language shows up.
		kevin = customer(KEVIN, PIN);
		assertEquals("the next login is in Swahili", Long.valueOf(2), kevin.getLangId());

		// Changes the PIN to 5678. The answer already comes in language 2, and afterwards the old
		// PIN must fail to log in.
		GenericServiceBean pin = run(kevin, 130, "CPIN_CURRENTPIN=" + PIN, "CPIN_NEWPIN=5678", "CPIN_RENEWPIN=5678");
		assertTrue(text(pin), succeeded(pin));
		assertTrue(text(pin), text(pin).startsWith("Mpendwa Kevin Mutua, PIN yako imebadilishwa"));
		assertFalse(succeeded(login(KEVIN, PIN)));
		kevin = customer(KEVIN, "5678");
		// The language goes back to 1 for later runs. The PIN stays 5678, which is why currentPin
		// tries both PINs.
		assertTrue(succeeded(run(kevin, 132, "PREF_LANG=1")));
		assertEquals(Long.valueOf(1), customer(KEVIN, "5678").getLangId());

		DoMobeeCustomer mercy = customer(MERCY, PIN);
		GenericServiceBean linked = run(mercy, 127, "LINK_ACCT_NUM=1100001004", "LINK_ACCT_ALIAS=Mobee Plus");
		assertTrue(text(linked), succeeded(linked));
		// A fresh login lists the linked account in the ACCOUNTS data source as number=alias.
		assertTrue(String.valueOf(customer(MERCY, PIN).getDataSourceList().get("ACCOUNTS")).contains("1100001004=Mobee Plus"));
		assertTrue(succeeded(run(mercy, 128)));
		// Service 128 stores a key in SEC_KEY; only that a value exists is checked.
		assertNotNull("the access key hash", value("select SEC_KEY from MOBEE_CUSTOMER where CUST_ID = ?", MERCY));
		assertTrue(succeeded(run(mercy, 129, "MOBEE_INBOX_MSG=Please call me back")));
		assertEquals("Please call me back", value("select INBOX_MESSAGE from MOBEE_INBOX_MSG where CUST_ID = ?", MERCY));
		assertTrue(text(run(mercy, 131, "MOBEEID_DELIVERY_MODE=SMS")).contains("ID is " + MERCY));
	}

	@Test
	public void buddyIsInvitedOnce() throws Exception {
		DoMobeeCustomer mercy = customer(MERCY, PIN);
		GenericServiceBean invited = run(mercy, 134, "INFR_NAME=Ann Wambui", "INFR_MOBILE=0722001003");
		assertTrue(text(invited), succeeded(invited));
		assertEquals("Ann Wambui", value("select GUEST_NAME from MOBEE_INVITE where GUEST_MOBILE = ?", "254722001003"));
		// Inviting the same mobile twice fails, and so does inviting a mobile that already belongs
		// to a customer.
		assertFalse(succeeded(run(mercy, 134, "INFR_NAME=Ann Wambui", "INFR_MOBILE=0722001003")));
		assertFalse("Kevin is a customer already", succeeded(run(mercy, 134, "INFR_NAME=Kevin", "INFR_MOBILE=" + KEVIN)));
	}

	@Test
	public void loyaltyPointsAreShownAndRedeemed() throws Exception {
		DoMobeeCustomer mercy = customer(MERCY, PIN);
		GenericServiceBean points = run(mercy, 112);
		assertTrue(text(points), succeeded(points));
		assertTrue(text(points), text(points).contains("you have earned 5000 loyalty points"));
		// The redeemed total is read first, so the test works even if earlier runs already
		// redeemed points.
		long redeemed = Long.parseLong(find(REDEEMED, text(points)));
		GenericServiceBean airtime = run(mercy, 113, "AT_OTHER_OPL=1", "AT_OTHER_MOBILE=0711001001", "AT_OTHER_DENL=100");
		assertTrue(text(airtime), succeeded(airtime));
		// Airtime worth 100 adds 1000 to the redeemed total.
		assertEquals("KES 100 of airtime is 1000 points", redeemed + 1000,
				Long.parseLong(find(REDEEMED, text(run(mercy, 112)))));
		GenericServiceBean notListed = run(mercy, 113, "AT_OTHER_OPL=1", "AT_OTHER_MOBILE=0711001001", "AT_OTHER_DENL=75");
		// 75 has no points value, so the status description must be exactly "Invalid amount".
		assertEquals("KES 75 has no points value", "Invalid amount", notListed.getStatusDesc());

		// currentPin keeps this test working whether or not the PIN-change test ran first.
		DoMobeeCustomer kevin = customer(KEVIN, currentPin(KEVIN));
		GenericServiceBean enrolled = run(kevin, 111, "TERMS_AND_CONDITIONS=true");
		assertTrue(text(enrolled), text(enrolled).contains("welcome to the KCB loyalty programme"));
		// Enrolling a second time answers "already a member", and declining the terms fails.
		assertTrue(text(run(kevin, 111, "TERMS_AND_CONDITIONS=true")).contains("already a member"));
		assertFalse(succeeded(run(kevin, 111, "TERMS_AND_CONDITIONS=false")));
	}

	@Test
	public void savedBillerIsPaidWithPoints() throws Exception {
		// Jane (branch 001) saved Kenya Power account 2233445566 as HomePower; the list carries the alias
		GenericServiceBean populated = RunningCore.channel().populateServiceDetails(114L, txnId(),
				customer(RunningCore.JANE, PIN));
		assertTrue(populated.getStatusDesc(), succeeded(populated));
		// The customer returned by populateServiceDetails is used for the payment, so service 114
		// runs with the details populated for it.
		GenericServiceBean paid = run(populated.getDoMobeeCustomer(), 114, "TP_BI_FAL=1100000001", "TP_BI_REF_ID=HomePower",
				"TP_BI_AMOUNT=1000");
		assertTrue(text(paid), succeeded(paid));
		assertTrue(text(paid), text(paid).contains("your points paid KES 100 to Kenya Power Postpaid"));
	}

	@Test
	public void accountIsOpened() throws Exception {
		DoMobeeCustomer mercy = customer(MERCY, PIN);
		GenericServiceBean request = run(mercy, 136, "MBC_NAME=Lucy Chebet", "MBC_MOBILE=254722001005", "MBC_NAT_ID=30101005",
				"MBC_YOB=12/05/1990");
		assertTrue(text(request), succeeded(request));
		assertTrue(text(request), text(request).contains("open an account for Lucy Chebet (254722001005, ID 30101005)"));
		// Service 137 accepts the terms of the account request.
		assertTrue(succeeded(run(mercy, 137, "TERMS_AND_CONDITIONS=true")));

		// the offline scheduler sends the request to the CBS (960000), which opens the account
		new OfflineServiceProcessHandler().processOffline();
		// processOffline hands the request on, and the account number appears later. So the test
		// polls the offline log every 500 ms for up to 30 seconds, and a null after that fails the
		// assertion below.
		String account = null;
		long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(30);
		while (account == null && System.currentTimeMillis() < end) {
			Thread.sleep(500);
			account = value("select ACCOUNT_NUMBER from MOBEE_OFFLINE_TR_LOG where SERVICE_ID = 136 and MOBILE_NUMBER = ?",
					"254722001005");
		}
		assertNotNull("the account opened for Lucy", account);
		// The new account number must share the 110000 prefix of the seeded accounts.
		assertTrue(account, account.startsWith("110000"));

		GenericServiceBean pesalink = run(mercy, 135, "KBA_BANK_FAL=" + SAVINGS);
		assertTrue(text(pesalink), succeeded(pesalink));
	}

	/**
	 * Fails the test with the core's failure message when the login is refused, so callers always
	 * get a logged-in customer.
	 */
	private static DoMobeeCustomer customer(String custId, String pin) throws Exception {
		LoginBean login = login(custId, pin);
		assertTrue("login of " + custId + ": " + login.getFailureMessage(), succeeded(login));
		return login.getDoMobeeCustomer();
	}

	/** Kevin's PIN: 5678 once the settings test changed it */
	private static String currentPin(String custId) throws Exception {
		// Tries the seeded PIN first and falls back to 5678, the PIN the language-and-PIN test
		// sets.
		return succeeded(login(custId, PIN)) ? PIN : "5678";
	}

	/** the available balance of the balance enquiry (service 1) */
	private static BigDecimal balance(DoMobeeCustomer customer, String account) throws Exception {
		// The balance enquiry is service 1. Its available figure is parsed from the answer text,
		// so a change to that text breaks every balance check.
		GenericServiceBean answer = run(customer, 1, "BA_FAL=" + account);
		assertTrue(text(answer), succeeded(answer));
		return amount(find(AVAILABLE, text(answer)));
	}

	private static BigDecimal cardBalance(DoMobeeCustomer customer, long serviceId, String card) throws Exception {
		GenericServiceBean answer = run(customer, serviceId, card);
		assertTrue(text(answer), succeeded(answer));
		return amount(find(CARD_AVAILABLE, text(answer)));
	}

	private static GenericServiceBean run(DoMobeeCustomer customer, long serviceId, String... nameValues) throws Exception {
		// Every service goes through processServiceRequest with txnId(). A null answer fails right
		// here with the service id, instead of as a NullPointerException further on.
		GenericServiceBean answer = RunningCore.channel().processServiceRequest(serviceId, params(serviceId, nameValues),
				txnId(), customer);
		assertNotNull("answer of service " + serviceId, answer);
		return answer;
	}


	private static String text(GenericServiceBean answer) {
		// String.valueOf gives "null" for a missing result set rather than throwing, so the text
		// can still go into assertion messages.
		return String.valueOf(answer.getResultSet());
	}

	private static String find(Pattern pattern, String text) {
		Matcher matcher = pattern.matcher(text);
		// Searches anywhere in the text. A miss fails with both the pattern and the text, and a
		// hit returns group 1, the captured figure.
		assertTrue(pattern + " in " + text, matcher.find());
		return matcher.group(1);
	}

	private static BigDecimal amount(String figure) {
		// Commas are dropped and the scale set to 2, so "3,000" becomes 3000.00. Without the fixed
		// scale, assertEquals on BigDecimal would tell 3000 and 3000.00 apart. A figure with more
		// than two decimals throws, since no rounding mode is given.
		return new BigDecimal(figure.replace(",", "")).setScale(2);
	}

	private static String linkedCardStatus(String card) throws Exception {
		// One card number can have several rows; ordering by ID descending and taking the first
		// row gives the newest status.
		return value("select STATUS from MOBEE_LINKED_ACCOUNTS where ACCOUNT_NUMBER = ? order by ID desc", card);
	}

	private static String prepaidCardStatus(String alias) throws Exception {
		return value("select ACCT_FLG from MOBEE_PC where SHORT_NAME = ?", alias);
	}

	private static String openCashRef(String sender, String entityType) throws Exception {
		// Returns the sender's newest OPEN cash reference of the given entity type.
		return value("select CASH_REF from MOBEE_CASH where SENDER_MOBILE = ? and ENTITY_TYPE = '" + entityType
				+ "' and STATUS = 'OPEN' order by ID desc", sender);
	}

	private static String cashStatus(String cashRef) throws Exception {
		return value("select STATUS from MOBEE_CASH where CASH_REF = ?", cashRef);
	}

	/** the first column of the first row, or null */
	private static String value(String sql, String parameter) throws Exception {
		// Each call opens its own connection to the database the core uses, so it reads what the
		// core has written by then.
		try (Connection db = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/" + RunningCore.DATABASE, "root", "");
				PreparedStatement query = db.prepareStatement(sql)) {
			query.setString(1, parameter);
			try (ResultSet rows = query.executeQuery()) {
				return rows.next() ? rows.getString(1) : null;
			}
		}
	}
}
