/*
 * Runs account services through RunningCore's channel against a running core and its banking
 * ledger. Balances are read back with the balance enquiry, and some rows are checked directly in
 * the core's MariaDB database. Each test logs customers in with the shared PIN and reads their
 * balances before moving money. Most amounts are then asserted as differences from those first
 * readings. Every request gets a fresh transaction id, and some are preceded by a confirmation or
 * parameter-validation call to the core. The timed-out transfer is followed by polling the
 * transaction log until its reversal flag is set.
 */
package com.ixterel.mobee.it;

import static com.ixterel.mobee.it.RunningCore.params;
import static com.ixterel.mobee.it.RunningCore.JANE;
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
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import com.ixterel.mobee.channel.util.ChannelUtilFactory;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.GenericServiceBean;
import com.ixterel.mobee.channel.util.beans.ParamValidationBean;
import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.channel.util.data.DataSourceElement;
import com.ixterel.mobee.channel.util.data.DoMobeeCustomer;
import com.ixterel.mobee.channel.util.data.DoMobeeVasParam;

/**
 * Account enquiries, funds transfers and beneficiaries (seed-08-accounts.sql) through the channel port, against
 * the CBS stand-in's ledger: Mercy Achieng's accounts 1100000801/1100000802, Brian Ouma's 1100000812 (held
 * "Offline" by the stand-in: transfers to it are answered after the core's timeout), Jane's 1100000002.
 */
public class AccountServicesTest {

	/**
	 * Customer ids used to log in. SAVINGS and CURRENT are MERCY's accounts, and JANE_CURRENT is
	 * JANE's account.
	 */
	private static final String MERCY = "254711000801";
	private static final String BRIAN = "254711000812";
	private static final String SAVINGS = "1100000801";
	private static final String CURRENT = "1100000802";
	private static final String JANE_CURRENT = "1100000002";
	/**
	 * These patterns capture a figure or a reference from the result text. Figures may contain
	 * thousands commas, which amount strips.
	 */
	private static final Pattern AVAILABLE = Pattern.compile("available balance KES ([0-9,.]+)");
	private static final Pattern REF = Pattern.compile("Ref: ([0-9]+)");

	@Test
	public void enquiriesShowTheLedgersFigures() throws Exception {
		DoMobeeCustomer brian = customer(BRIAN);
		// BRIAN's offline account still answers enquiries, in the customer's Swahili template,
		// with a fixed KES 1,000.
		GenericServiceBean balance = run(brian, 1, "BA_FAL=1100000812");
		assertTrue(text(balance), succeeded(balance));
		assertTrue("Swahili, the figure of cbs-ledger.csv: " + text(balance),
				text(balance).contains("salio linalopatikana KES 1,000, salio halisi KES 1,000"));

		DoMobeeCustomer mercy = customer(MERCY);
		// The mini statement's available balance must equal the balance just read through service
		// 1.
		BigDecimal available = balance(mercy, SAVINGS);
		GenericServiceBean mini = run(mercy, 4, "MS_FAL=" + SAVINGS, "MS_RDL=SCREEN");
		assertTrue(text(mini), succeeded(mini));
		assertEquals(available, amount(find(Pattern.compile("Available balance: ([0-9,.]+)"), text(mini))));

		GenericServiceBean forex = run(mercy, 2, "FOREX_FAL=" + SAVINGS, "FOREX_CURRENCY=USD");
		assertTrue(text(forex), succeeded(forex));
		assertTrue(text(forex), text(forex).contains("KCB buys at KES 127.80, sells at KES 131.20, mid rate KES 129.50"));
		// A currency with no rate fails with an explanatory text.
		GenericServiceBean noRate = run(mercy, 2, "FOREX_FAL=" + SAVINGS, "FOREX_CURRENCY=JPY");
		assertFalse(succeeded(noRate));
		assertTrue(text(noRate), text(noRate).contains("no exchange rate is available"));

		GenericServiceBean statement = run(mercy, 3, "FA_FAL=" + SAVINGS, "FS_FROM_PERIOD=01/11/2026",
				"FS_TO_PERIOD=30/11/2026", "FS_MOD=EMAIL");
		assertTrue(text(statement), text(statement).contains("statement of account 1100000801 (Savings) has been requested"));
		// Service 5 is sent with no parameters and only has to succeed.
		assertTrue(succeeded(run(mercy, 5)));
	}

	@Test
	public void transfersMoveTheLedgerAndAreRefusedOverTheBalance() throws Exception {
		DoMobeeCustomer mercy = customer(MERCY);
		// Both balances are read first, so every later check is a difference. The own transfer
		// takes 1500 from savings and adds 1500 to current.
		BigDecimal savings = balance(mercy, SAVINGS);
		BigDecimal current = balance(mercy, CURRENT);

		GenericServiceBean own = run(mercy, 9, "FT_OWN_FAL=" + SAVINGS, "FT_OWN_TAL=" + CURRENT, "FT_OWN_AMOUNT=1500");
		assertTrue(text(own), succeeded(own));
		assertTrue(text(own), text(own).startsWith("Dear Mercy Achieng, KES 1,500 has been moved from Savings (1100000801) to Current (1100000802)"));
		assertEquals(savings.subtract(new BigDecimal("1500")), balance(mercy, SAVINGS));
		assertEquals(current.add(new BigDecimal("1500")), balance(mercy, CURRENT));

		DoMobeeCustomer jane = customer(JANE);
		BigDecimal janes = balance(jane, JANE_CURRENT);
		Map<String, Object> toJane = params(8, "FT_BANK_FAL=" + SAVINGS, "FT_BANK_ACCT_OR_MOBILE_TYPE=ACCT_NO",
				"FT_BANK_TAT=" + JANE_CURRENT, "FT_BANK_AMOUNT=250");
		// The confirmation is requested with the same parameter map as the transfer, and it names
		// the holder of the target account.
		ServiceConfirmationInfoBean confirm = RunningCore.channel().getServiceConfirmationMessageFromCore(8L, toJane, mercy);
		assertEquals("Send 250 from Savings (1100000801) to Jane Wanjiku?", confirm.getConfirmationMessage());
		GenericServiceBean other = RunningCore.channel().processServiceRequest(8L, toJane, txnId(), mercy);
		assertTrue(text(other), succeeded(other));
		assertTrue(text(other), text(other).contains("KES 250 has been sent from Savings to Jane Wanjiku, account 1100000002"));
		// The changes add up: 1500 from the own transfer plus 250 here leaves savings 1750 below
		// its starting figure.
		assertEquals(savings.subtract(new BigDecimal("1750")), balance(mercy, SAVINGS));
		assertEquals(janes.add(new BigDecimal("250")), balance(jane, JANE_CURRENT));

		// The amount 5000000 exceeds the current account's balance. After the refusal, both
		// balances stay where the two earlier transfers left them, +1500 and -1750.
		GenericServiceBean tooMuch = run(mercy, 9, "FT_OWN_FAL=" + CURRENT, "FT_OWN_TAL=" + SAVINGS, "FT_OWN_AMOUNT=5000000");
		assertFalse(succeeded(tooMuch));
		assertEquals("Insufficient funds", tooMuch.getStatusDesc());
		assertTrue(text(tooMuch), text(tooMuch).contains("not enough for this transfer. Nothing has been debited"));
		assertEquals(current.add(new BigDecimal("1500")), balance(mercy, CURRENT));
		assertEquals(savings.subtract(new BigDecimal("1750")), balance(mercy, SAVINGS));
	}

	@Test
	public void beneficiaryIsAddedUsedAndDeleted() throws Exception {
		DoMobeeCustomer mercy = customer(MERCY);
		DoMobeeCustomer jane = customer(JANE);
		// Service 18 adds a beneficiary by account number under an alias. The confirmation shows
		// the alias and the account holder's name.
		Map<String, Object> add = params(18, "FT_ADDBENFI_ACCT_OR_MOBILE_TYPE=ACCT_NO", "FT_ADBNFI_ACT_MOBILE=" + JANE_CURRENT,
				"FT_ADBNFI_ALIAS=JaneW");
		assertEquals("Add JaneW: Jane Wanjiku to your beneficiaries?",
				RunningCore.channel().getServiceConfirmationMessageFromCore(18L, add, mercy).getConfirmationMessage());
		GenericServiceBean added = RunningCore.channel().processServiceRequest(18L, add, txnId(), mercy);
		assertTrue(text(added), succeeded(added));
		// The answer's customer carries the FTALIAS list, which must now hold the alias. The
		// database must hold exactly one matching row.
		assertTrue(aliases(added).contains("JaneW"));
		assertEquals(1, beneficiaries("JaneW", JANE_CURRENT));
		// Repeating the same add request is refused.
		assertFalse("added once", succeeded(RunningCore.channel().processServiceRequest(18L, add, txnId(), mercy)));

		BigDecimal savings = balance(mercy, SAVINGS);
		BigDecimal janes = balance(jane, JANE_CURRENT);
		// Service 7 pays by alias: 120 leaves savings and reaches the account stored under that
		// alias.
		GenericServiceBean paid = run(mercy, 7, "FT_BENFI_FAL=" + SAVINGS, "FT_BENFI_ALIAS=JaneW", "FT_BENFI_AMOUNT=120");
		assertTrue(text(paid), succeeded(paid));
		assertTrue(text(paid), text(paid).contains("to your beneficiary JaneW (account 1100000002)"));
		assertEquals(savings.subtract(new BigDecimal("120")), balance(mercy, SAVINGS));
		assertEquals(janes.add(new BigDecimal("120")), balance(jane, JANE_CURRENT));

		GenericServiceBean deleted = run(mercy, 19, "FT_DELBENFI_ALIAS=JaneW");
		assertTrue(text(deleted), succeeded(deleted));
		assertFalse(aliases(deleted).contains("JaneW"));
		assertEquals(0, beneficiaries("JaneW", JANE_CURRENT));
		// After the delete, paying the alias is refused as an invalid beneficiary, and savings
		// stays 120 below its reading before the payment.
		GenericServiceBean gone = run(mercy, 7, "FT_BENFI_FAL=" + SAVINGS, "FT_BENFI_ALIAS=JaneW", "FT_BENFI_AMOUNT=120");
		assertEquals("Invalid beneficiary", gone.getStatusDesc());
		assertEquals(savings.subtract(new BigDecimal("120")), balance(mercy, SAVINGS));
	}

	@Test
	public void failureAfterTheDebitIsReversed() throws Exception {
		DoMobeeCustomer mercy = customer(MERCY);
		BigDecimal savings = balance(mercy, SAVINGS);

		// the stand-in posts the transfer to Brian's offline account but answers after the core's timeout
		GenericServiceBean lost = run(mercy, 8, "FT_BANK_FAL=" + SAVINGS, "FT_BANK_ACCT_OR_MOBILE_TYPE=ACCT_NO",
				"FT_BANK_TAT=1100000812", "FT_BANK_AMOUNT=300");
		// The core stops waiting and reports FAILED with "Request timed out", telling the customer
		// that any debit will be reversed.
		assertEquals(AbstractIOBean.StatusCode.FAILED, lost.getStatusCode());
		assertEquals("Request timed out", lost.getStatusDesc());
		assertTrue(text(lost), text(lost).contains("Any amount debited from account 1100000801 will be reversed"));

		// The reference in the failure text identifies the MOBEE_TR_LOG row. The reversal lands
		// later, so the flag is polled every 500 ms for up to 30 seconds.
		String ref = find(REF, text(lost));
		long end = System.currentTimeMillis() + 30000;
		// reversed returns null while the row or its flag is missing, and Boolean.TRUE.equals
		// treats that null as not yet reversed.
		while (!Boolean.TRUE.equals(reversed(ref)) && System.currentTimeMillis() < end) {
			Thread.sleep(500);
		}
		assertEquals("MOBEE_TR_LOG.REV_STATUS of " + ref, Boolean.TRUE, reversed(ref));
		// After the reversal, savings is back at its starting figure, and the mini statement lists
		// both the 300.00 debit and its reversing credit.
		assertEquals(savings, balance(mercy, SAVINGS));
		GenericServiceBean mini = run(mercy, 4, "MS_FAL=" + SAVINGS, "MS_RDL=SCREEN");
		assertTrue(text(mini), text(mini).contains("REV FUNDS TRANSFER 300.00 C"));
		assertTrue(text(mini), text(mini).contains("FUNDS TRANSFER 300.00 D"));

		// BRIAN's balance is still KES 1,000, the figure the enquiry test reads, so the lost
		// transfer left no credit there.
		GenericServiceBean brians = run(customer(BRIAN), 1, "BA_FAL=1100000812");
		assertTrue(text(brians), text(brians).contains("salio linalopatikana KES 1,000,"));
	}

	@Test
	public void pesaLinkAndWesternUnionMoveTheLedger() throws Exception {
		DoMobeeCustomer mercy = customer(MERCY);
		BigDecimal savings = balance(mercy, SAVINGS);

		// Service 12 sends to a mobile number, and the confirmation shows the name registered for
		// that number.
		Map<String, Object> toPhone = params(12, "KBA_BANK_FAL=" + SAVINGS, "KBA_BENFI_MOBILE=0722123456", "KBA_AMOUNT=150");
		assertEquals("Send 150 by PesaLink from account 1100000801 to Samuel Kiprono (0722123456)?",
				RunningCore.channel().getServiceConfirmationMessageFromCore(12L, toPhone, mercy).getConfirmationMessage());
		GenericServiceBean pesaLink = RunningCore.channel().processServiceRequest(12L, toPhone, txnId(), mercy);
		assertTrue(text(pesaLink), succeeded(pesaLink));
		assertEquals(savings.subtract(new BigDecimal("150")), balance(mercy, SAVINGS));
		// An unregistered number gets a not-found text. The savings check below (150 plus 300)
		// shows nothing was debited for it.
		GenericServiceBean unknown = run(mercy, 12, "KBA_BANK_FAL=" + SAVINGS, "KBA_BENFI_MOBILE=0799000000", "KBA_AMOUNT=150");
		assertTrue(text(unknown), text(unknown).contains("PesaLink could not find"));

		// to an account: the core first lists the banks matching the search, the confirmation names the one chosen
		ParamValidationBean banks = RunningCore.channel().doParamValidationFromCore(10L, params(10, "KBA_BANKS=E"), mercy);
		assertEquals("[68=Equity Bank Kenya]",
				String.valueOf(banks.getDoMobeeCustomer().getDataSourceList().get("KBA_SELECTED_BANKS_LIST")));
		Map<String, Object> toAccount = params(10, "KBA_BANK_FAL=" + SAVINGS, "KBA_BANKS=E", "KBA_TO_BANK_CODE=68",
				"KBA_BENFI_ACCT=0180291234567", "KBA_AMOUNT=300");
		assertEquals("Send 300 by PesaLink from account 1100000801 to account 0180291234567 at Equity Bank Kenya?",
				RunningCore.channel().getServiceConfirmationMessageFromCore(10L, toAccount, banks.getDoMobeeCustomer())
						.getConfirmationMessage());
		// The transfer itself is sent with the logged-in customer. Together with the earlier 150,
		// savings ends 450 below its start.
		assertTrue(succeeded(RunningCore.channel().processServiceRequest(10L, toAccount, txnId(), mercy)));
		assertEquals(savings.subtract(new BigDecimal("450")), balance(mercy, SAVINGS));

		// The same MTCN parameters are sent twice: the first request pays out and the second finds
		// no record.
		String[] mtcn = { "MTCN_FAL=" + SAVINGS, "MTCN_VALUE=5120734418", "MTCN_AMOUNT=7500", "MTCN_ORGN_COUNTRY=GB",
				"MTCN_TC_OPTION=true" };
		GenericServiceBean received = run(mercy, 13, mtcn);
		assertTrue(text(received), succeeded(received));
		assertTrue(text(received), text(received).contains("Western Union transfer 5120734418 of KES 7500 has been paid into your account Savings"));
		// The 7500 payout less the 450 sent earlier leaves savings 7050 above its starting figure.
		assertEquals(savings.add(new BigDecimal("7050")), balance(mercy, SAVINGS));
		GenericServiceBean twice = run(mercy, 13, mtcn);
		// Claiming the same MTCN again gives "Record not found", and the balance does not change.
		assertEquals("Record not found", twice.getStatusDesc());
		assertEquals(savings.add(new BigDecimal("7050")), balance(mercy, SAVINGS));
	}

	/**
	 * Logs in with the shared PIN and fails the test if no customer comes back.
	 */
	private static DoMobeeCustomer customer(String custId) throws Exception {
		DoMobeeCustomer customer = login(custId, PIN).getDoMobeeCustomer();
		assertNotNull("login of " + custId, customer);
		return customer;
	}

	/** the available balance of the balance enquiry (service 1) */
	private static BigDecimal balance(DoMobeeCustomer customer, String account) throws Exception {
		// An unsuccessful enquiry fails the test here, so a balance is never parsed from an error
		// text.
		GenericServiceBean answer = run(customer, 1, "BA_FAL=" + account);
		assertTrue(text(answer), succeeded(answer));
		return amount(find(AVAILABLE, text(answer)));
	}

	/**
	 * RunningCore.params builds the parameter map for this service id from the "NAME=value"
	 * strings. A null answer fails the test.
	 */
	private static GenericServiceBean run(DoMobeeCustomer customer, long serviceId, String... nameValues) throws Exception {
		GenericServiceBean answer = RunningCore.channel().processServiceRequest(serviceId, params(serviceId, nameValues),
				txnId(), customer);
		assertNotNull("answer of service " + serviceId, answer);
		return answer;
	}


	private static String aliases(GenericServiceBean answer) {
		// String.valueOf gives "null" when the list is missing, so the contains checks fail
		// instead of throwing.
		List<DataSourceElement> aliases = answer.getDoMobeeCustomer().getDataSourceList().get("FTALIAS");
		return String.valueOf(aliases);
	}

	private static String text(GenericServiceBean answer) {
		// The result set as text. It reads "null" when absent, so text checks fail with a readable
		// message.
		return String.valueOf(answer.getResultSet());
	}

	private static String find(Pattern pattern, String text) {
		Matcher matcher = pattern.matcher(text);
		// A missing match fails the test, and the message shows both the pattern and the whole
		// text.
		assertTrue(pattern + " in " + text, matcher.find());
		return matcher.group(1);
	}

	private static BigDecimal amount(String figure) {
		// Commas are removed and the scale is set to 2, so "1,500" becomes 1500.00. This scale
		// matches savings.subtract(new BigDecimal("1500")), so equals compares them correctly.
		return new BigDecimal(figure.replace(",", "")).setScale(2);
	}

	private static Connection database() throws Exception {
		// Connects straight to the core's database, named by RunningCore.DATABASE, on MariaDB port
		// 3306.
		return DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/" + RunningCore.DATABASE, "root", "");
	}

	private static int beneficiaries(String alias, String account) throws Exception {
		// Counts FUNDS beneficiaries with this alias and account, joining through the customer's
		// internal ID. The customer is always MERCY, whatever the caller passes.
		try (Connection db = database(); PreparedStatement query = db.prepareStatement(
				"select count(*) from MOBEE_BENEFICIARY b join MOBEE_CUSTOMER c on c.ID = b.CUST_ID"
						+ " where c.CUST_ID = ? and b.SHORT_NAME = ? and b.BEN_ACID = ? and b.BENFI_TYPE = 'FUNDS'")) {
			query.setString(1, MERCY);
			query.setString(2, alias);
			query.setString(3, account);
			try (ResultSet rows = query.executeQuery()) {
				// count(*) always returns one row, so the result of next() is not checked.
				rows.next();
				return rows.getInt(1);
			}
		}
	}

	private static Boolean reversed(String ref) throws Exception {
		try (Connection db = database();
				PreparedStatement query = db.prepareStatement("select REV_STATUS from MOBEE_TR_LOG where TRANSACTION_REF_ID = ?")) {
			query.setString(1, ref);
			try (ResultSet rows = query.executeQuery()) {
				// Returns null while the transaction row does not exist yet.
				if (!rows.next()) {
					return null;
				}
				boolean reversed = rows.getBoolean(1);
				// wasNull separates an SQL NULL, which getBoolean reads as false, from a real
				// false. The poll loop treats both null cases as not yet reversed.
				return rows.wasNull() ? null : reversed;
			}
		}
	}
}
