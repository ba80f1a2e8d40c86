/*
 * Integration tests that drive the running core through the channel library's populate, validate,
 * confirm and process calls, then check the effects in three places. Balances are read back
 * through the balance service, or by an ISO 8583 0200 request sent straight to the ledger server.
 * Rows are counted in the MariaDB schema, and notifications are read over HTTP. Each actor logs in
 * through customer(), which binds the session to whatever channel DataManager holds at that
 * moment. Agent work switches DataManager's static channel id to the agency channel and restores
 * it in a finally block, so a failed assertion does not leave later tests on the wrong channel.
 * The helpers run() and amount() assert success and parse "KES" figures out of result text, so a
 * change in service wording breaks several tests at once.
 */
package com.ixterel.mobee.it;

import static com.ixterel.mobee.it.RunningCore.params;
import static com.ixterel.mobee.it.RunningCore.PIN;
import static com.ixterel.mobee.it.RunningCore.succeeded;
import static com.ixterel.mobee.it.RunningCore.txnId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jpos.iso.ISOMsg;
import org.jpos.iso.channel.NACChannel;
import org.jpos.iso.packager.GenericPackager;
import org.junit.Test;

import com.ixterel.mobee.channel.util.DataManager;
import com.ixterel.mobee.channel.util.ServiceHandler;
import com.ixterel.mobee.channel.util.beans.GenericServiceBean;
import com.ixterel.mobee.channel.util.beans.LoginBean;
import com.ixterel.mobee.channel.util.beans.ParamValidationBean;
import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.channel.util.data.DataSourceElement;
import com.ixterel.mobee.channel.util.data.DoMobeeCustomer;

/**
 * Loans, salary advance, chama groups, agency banking and the agri value chain, through
 * the channel library: customers on the USSD channel, agents on the agency channel 6. Money is checked
 * in the CBS stand-in's ledger by balance requests, the loan registration, chama membership and
 * agent commission in the databases, the Cellulant notification in what its stand-in recorded.
 */
public class LoanChamaAgencyServicesTest {

	private static final String GRACE = "254711001101"; // loan limits; chama chairman
	private static final String SAMUEL = "254711001102"; // chama treasurer
	private static final String ANN = "254711001103"; // chama secretary
	private static final String DAVID = "254711001104"; // no loan limit; joins the chama
	private static final String JOSEPH = "254711001105"; // farmer
	/**
	 * Agents and dealers log in through the same customer() helper as customers, by code instead
	 * of mobile number.
	 */
	private static final String AGENT = "AG0001";
	private static final String DEALER = "200001";
	/**
	 * Set on DataManager around agency work; the customer channel id itself comes from
	 * RunningCore.USSD.
	 */
	private static final Long AGENCY_CHANNEL = 6L;

	@Test
	public void loanIsRegisteredRequestedPaidAndShownSalaryAdvanceRequestedAndRepaidAndKopaPaysABill() throws Exception {
		// The customer with no loan limit is refused at populate time for service 80, before any
		// loan parameters are taken.
		DoMobeeCustomer david = customer(DAVID);
		GenericServiceBean refused = RunningCore.channel().populateServiceDetails(80L, txnId(), david);
		assertFalse("no limit, no loan", succeeded(refused));
		assertTrue(refused.getStatusDesc(), refused.getStatusDesc().contains("do not qualify"));

		DoMobeeCustomer grace = customer(GRACE);
		// The registration confirmation is asked with an empty parameter map, so registering
		// (service 79) needs no input from the customer.
		ServiceConfirmationInfoBean registration = RunningCore.channel().getServiceConfirmationMessageFromCore(79L,
				new HashMap<String, Object>(), grace);
		assertTrue(succeeded(registration));
		assertEquals("Register for KCB mobile loans with your primary account?", registration.getConfirmationMessage());
		assertTrue(run(grace, 79).contains("you are now registered for KCB mobile loans"));
		assertEquals(1, count("select count(*) from MOBEE_CUSTOMER where CUST_ID=? and LOAN_REG_STATUS=1", GRACE));
		assertEquals(1, count("select count(*) from mobee_loans.Mobee_LOAN_CUSTOMER where MOBILE_NUMBER=?", GRACE));

		// Logs in again, so the customer object is built after the registration was recorded and
		// service 80 now populates successfully.
		grace = customer(GRACE);
		assertTrue(succeeded(RunningCore.channel().populateServiceDetails(80L, txnId(), grace)));
		BigDecimal before = balance(grace, "1100001101");
		// A loan of 5,000 over two terms, which must be repaid as 5,375.00, i.e. 5,000 × 1.075.
		String loan = run(grace, 80, "LOAN_FAL=1100001101", "LOAN_AMOUNT=5000", "LOAN_TERMS=2");
		assertTrue(loan, loan.contains("Mobi loan of KES 5,000.00 has been credited to account 1100001101. Repay KES 5,375.00"));
		assertMoney(before.add(new BigDecimal("5000.00")), balance(grace, "1100001101"));

		// Paying 2,000 of the 5,375 owed leaves 3,375 outstanding; the account stands at before +
		// 5,000 − 2,000 = before + 3,000.
		String paid = run(grace, 78, "LOAN_FAL=1100001101", "LOAN_AMOUNT=2000");
		assertTrue(paid, paid.contains("Outstanding balance KES 3,375.00"));
		assertMoney(before.add(new BigDecimal("3000.00")), balance(grace, "1100001101"));
		// The status shows a limit of 20,000 minus 3,375 outstanding, which gives 16,625
		// available.
		String status = run(grace, 82);
		assertTrue(status, status.contains("Mobi loan: KES 3,375.00 outstanding")
				&& status.contains("limit is KES 20,000.00, available KES 16,625.00"));

		assertTrue(succeeded(RunningCore.channel().populateServiceDetails(85L, txnId(), grace)));
		// A salary advance of 3,000 for one term; repaying 3,150 below clears it, so its fee is
		// 150.
		String advance = run(grace, 85, "LOAN_FAL=1100001101", "LOAN_AMOUNT=3000", "LOAN_TERMS=1");
		assertTrue(advance, advance.contains("salary advance of KES 3,000.00 has been credited"));
		String repaid = run(grace, 84, "LOAN_FAL=1100001101", "LOAN_AMOUNT=3150");
		assertTrue(repaid, repaid.contains("for your salary advance") && repaid.contains("Outstanding balance KES 0.00"));
		// Net effect on the account: +5,000 − 2,000 + 3,000 − 3,150 = +2,850.
		assertMoney(before.add(new BigDecimal("2850.00")), balance(grace, "1100001101"));
		assertEquals(1, count("select count(*) from mobee_loans.LOAN where MOBILE_NUMBER=? and PRODUCT='SALARY'"
				+ " and STATUS='PAID'", GRACE));

		// Kopa: the core validates the bill (the biller presents KES 3,500 due) before the loan pays it
		GenericServiceBean kopaPopulated = RunningCore.channel().populateServiceDetails(72L, txnId(), grace);
		// The bill is validated first. Processing then takes the parameter map and customer that
		// this validation returned, and the 500 typed is replaced by the 3,500 the biller
		// presents, as the result text shows.
		ParamValidationBean bill = RunningCore.channel().doParamValidationFromCore(72L, params(72, "TP_BI_FAL=1100001101",
				"TP_BI_CODE=KPLCPOST", "TP_BI_REF_ID=2233445566", "TP_BI_AMOUNT=500"), kopaPopulated.getDoMobeeCustomer());
		assertTrue(bill.getValidationMessage(), succeeded(bill));
		GenericServiceBean kopa = RunningCore.channel().processServiceRequest(72L, bill.getParamMap(), txnId(),
				bill.getDoMobeeCustomer());
		assertTrue(kopa.getStatusDesc(), succeeded(kopa));
		assertTrue(String.valueOf(kopa.getResultSet()), String.valueOf(kopa.getResultSet())
				.contains("bill 2233445566 of KES 3500.0 has been paid with a Kopa bill loan"));
		// a validating biller presents no bill: the amount entered is paid, the bill name stays unfilled
		ParamValidationBean water = RunningCore.channel().doParamValidationFromCore(72L, params(72, "TP_BI_FAL=1100001101",
				"TP_BI_CODE=NCWSC", "TP_BI_REF_ID=NCW100300", "TP_BI_AMOUNT=800"), kopaPopulated.getDoMobeeCustomer());
		assertTrue(water.getValidationMessage(), succeeded(water));
		// run() builds fresh parameters but passes the customer returned by this validation. The
		// payment goes through because this reference was validated just before, unlike NCW100200
		// below.
		assertTrue(run(water.getDoMobeeCustomer(), 72, "TP_BI_FAL=1100001101", "TP_BI_CODE=NCWSC", "TP_BI_REF_ID=NCW100300",
				"TP_BI_AMOUNT=800").contains("your NCWSC bill NCW100300 of KES 800.0 has been paid with a Kopa bill loan"));
		// a bill that the core has not validated is refused
		GenericServiceBean unvalidated = RunningCore.channel().processServiceRequest(72L, params(72, "TP_BI_FAL=1100001101",
				"TP_BI_CODE=NCWSC", "TP_BI_REF_ID=NCW100200", "TP_BI_AMOUNT=800"), txnId(), water.getDoMobeeCustomer());
		// Only the result text of the refusal is checked; its status is not asserted.
		assertTrue(String.valueOf(unvalidated.getResultSet()), String.valueOf(unvalidated.getResultSet())
				.contains("the loan system did not accept the details"));
	}

	/**
	 * Adding a member needs approvals from other chama officials; the contribution is then checked
	 * in the chama's balance and statement.
	 */
	@Test
	public void memberIsAddedAndApprovedThenPaysTheChamaWhichShowsInItsBalanceAndStatement() throws Exception {
		DoMobeeCustomer grace = customer(GRACE);
		assertTrue(succeeded(RunningCore.channel().populateServiceDetails(88L, txnId(), grace)));
		ServiceConfirmationInfoBean confirm = RunningCore.channel().getServiceConfirmationMessageFromCore(88L,
				params(88, "CHAMA_ID=CH1101", "CHAMA_CUST_MOBILE=" + DAVID), grace);
		assertEquals("Add David Ochieng (254711001104) to Umoja Women Group?", confirm.getConfirmationMessage());
		// reference() pulls the "Ref: n" number out of the result; that number identifies the
		// pending add request the officials decide on.
		String request = reference(run(grace, 88, "CHAMA_ID=CH1101", "CHAMA_CUST_MOBILE=" + DAVID));

		DoMobeeCustomer samuel = customer(SAMUEL);
		// Validating service 90 as another official fills that customer's
		// CHAMA_ADD_PENDING_APPROVALS data source, keyed by request reference.
		ParamValidationBean pending = RunningCore.channel().doParamValidationFromCore(90L, params(90, "CHAMA_ID=CH1101"),
				samuel);
		assertTrue(succeeded(pending));
		assertTrue(names(pending.getDoMobeeCustomer(), "CHAMA_ADD_PENDING_APPROVALS").containsKey(request));
		run(samuel, 90, "CHAMA_ID=CH1101", "CHAMA_PENDING_RQ=" + request, "CHAMA_DEC=APPROVE");
		// After this approval the member still has no row in MOBEE_CHAMA_CUSTOMER; the membership
		// is only activated by the next official's approval.
		assertEquals("two officials of three have approved", 0,
				count("select count(*) from MOBEE_CHAMA_CUSTOMER where MOBEE_CUSTOMER=1104"));
		run(customer(ANN), 90, "CHAMA_ID=CH1101", "CHAMA_PENDING_RQ=" + request, "CHAMA_DEC=APPROVE");
		assertEquals(1, count("select count(*) from MOBEE_CHAMA_CUSTOMER where MOBEE_CUSTOMER=1104 and MOBEE_CHAMA=1101"
				+ " and STATUS='ACTIVATED' and DESIGNATION=?", "Member"));
		// The add request itself is marked SUCCESS once the membership is active.
		assertEquals(1, count("select count(*) from MOBEE_CHAMA_TR_REQUESTS where TR_REF_NUMBER=? and TR_STATUS='SUCCESS'",
				request));

		// The chama's balance is read through service 87 by the chairman before the contribution,
		// so the check below is relative.
		BigDecimal chamaBefore = amount(run(grace, 87, "CHAMA_ID=CH1101"), "available balance KES ");
		DoMobeeCustomer david = customer(DAVID);
		assertTrue(succeeded(RunningCore.channel().populateServiceDetails(94L, txnId(), david)));
		// The new member sends 1,500 from his savings account; the chama's available balance must
		// rise by exactly that amount.
		String paid = run(david, 94, "CHAMA_ID=CH1101", "CHAM_FAL=1100001104", "CHAMA_AMOUNT=1500");
		assertTrue(paid, paid.contains("KES 1,500 has been sent from Savings to Umoja Women Group"));
		String balance = run(grace, 87, "CHAMA_ID=CH1101");
		assertMoney(chamaBefore.add(new BigDecimal("1500")), amount(balance, "available balance KES "));
		// The statement is shown on screen, where the contribution appears as the credit line
		// "1,500.00 C".
		String statement = run(david, 92, "CHAMA_ID=CH1101", "CHAMA_MS_RDL=SCREEN");
		assertTrue(statement, statement.contains("1,500.00 C"));
	}

	@Test
	public void agentDepositsPaysOutAWithdrawalCodeSellsAirtimeAndTakesABillAndEarnsCommission() throws Exception {
		// Logged in before the channel switch, so this customer session stays on the channel
		// DataManager held at the start.
		DoMobeeCustomer david = customer(DAVID);
		Long channel = DataManager.getChannelId();
		DataManager.setChannelId(AGENCY_CHANNEL);
		try {
			DoMobeeCustomer agent = customer(AGENT);
			// The highest transaction log id before any agent work. agentCommission and charge sum
			// only rows above it, so rows from earlier tests are excluded; coalesce gives 0 on an
			// empty log.
			long logBefore = count("select coalesce(max(ID), 0) from MOBEE_TR_LOG");
			// Service 98 gives the agent's float balance; the customer's balance is read directly
			// from the ledger, because that customer is not logged in on this channel.
			BigDecimal floatBefore = amount(run(agent, 98), "available balance KES ");
			BigDecimal davidBefore = cbsBalance("1100001104");

			ServiceConfirmationInfoBean confirm = RunningCore.channel().getServiceConfirmationMessageFromCore(100L,
					params(100, "AGCY_CASH_DEPOSIT_ACCT_OR_MOBILE_TYPE=ACCT_NO", "AGCY_CASH_DEPOSIT_ACCT_OR_MOBILE=1100001104",
							"AGCY_CASH_DEPOSIT_AMOUNT=2000", "AGCY_CASH_DEPOSIT_ALERT_MOBILE=" + DAVID), agent);
			// The agency confirmation resolves the account number to its holder's name.
			assertTrue(confirm.getConfirmationMessage(), confirm.getConfirmationMessage().contains("(David Ochieng)"));
			String deposit = run(agent, 100, "AGCY_CASH_DEPOSIT_ACCT_OR_MOBILE_TYPE=ACCT_NO",
					"AGCY_CASH_DEPOSIT_ACCT_OR_MOBILE=1100001104", "AGCY_CASH_DEPOSIT_AMOUNT=2000",
					"AGCY_CASH_DEPOSIT_ALERT_MOBILE=" + DAVID);
			assertTrue(deposit, deposit.contains("KES 2,000 has been deposited to account 1100001104"));

			// the customer sets KES 1,000 aside at the agent (his account pays the agent's float) and gets a code,
			// which the agent then pays out, once
			DataManager.setChannelId(RunningCore.USSD);
			assertEquals("Withdraw KES 1000 from Savings (1100001104) at agent Mary General Stores (AG0001)?", RunningCore
					.channel().getServiceConfirmationMessageFromCore(24L, params(24, "CASHWITHDRAW_FROM_ACCT=1100001104",
							"CASHWITHDRAW_AGENT_CODE=" + AGENT, "CASHWITHDRAW_AMOUNT=1000"), david).getConfirmationMessage());
			String withdrawal = run(david, 24, "CASHWITHDRAW_FROM_ACCT=1100001104", "CASHWITHDRAW_AGENT_CODE=" + AGENT,
					"CASHWITHDRAW_AMOUNT=1000");
			DataManager.setChannelId(AGENCY_CHANNEL);
			// The code is taken from the customer's result text; the agent needs both the code and
			// the sender's mobile to pay out.
			Matcher code = Pattern.compile("withdrawal code ([0-9]+)").matcher(withdrawal);
			assertTrue(withdrawal, code.find());
			String[] payOut = { "AGCY_WITHDRAW_MONEY_AUTH_CODE=" + code.group(1), "AGCY_WITHDRAW_MONEY_SENDER_MOBILE=" + DAVID };
			assertTrue(run(agent, 101, payOut).contains("pay KES 1,000 cash to David Ochieng (254711001104)"));
			// Repeating the pay-out with the same parameters must fail, because a code pays out
			// once.
			GenericServiceBean again = RunningCore.channel().processServiceRequest(101L, params(101, payOut), txnId(), agent);
			assertFalse("a code is paid out once", succeeded(again));

			String airtime = run(agent, 97, "AGCY_AT_OPERATOR=1", "AGCY_AT_BENFI_MOBILE=" + DAVID, "AGCY_AT_AMOUNT=100");
			assertTrue(airtime, airtime.contains("airtime of KES 100 has been sent to 254711001104"));
			String bill = run(agent, 99, "AGCY_BP_BILLER_CODE=NCWSC", "AGCY_BP_BILL_REF_NO=ACC123", "AGCY_BP_AMOUNT=500",
					"AGCY_BP_CUST_MOBILE=" + DAVID);
			assertTrue(bill, bill.contains("KES 500 has been paid to Nairobi Water for account ACC123"));

			// commission: 25 a deposit, 5 an airtime sale, 20 a bill, and what the withdrawal earned
			BigDecimal commission = agentCommission(logBefore, 100).add(agentCommission(logBefore, 97))
					.add(agentCommission(logBefore, 99)).add(agentCommission(logBefore, 24));
			// Deposit 25 + airtime 5 + bill 20 = 50, plus whatever service 24 recorded. The
			// withdrawal's share is read back from the log, not fixed.
			assertMoney(new BigDecimal("50.00").add(agentCommission(logBefore, 24)), commission);
			// the float is also the commission account: -2,000 deposit +1,000 withdrawal -100 airtime -500 bill -30 bill fee
			assertMoney(floatBefore.subtract(new BigDecimal("1630")).add(commission),
					amount(run(agent, 98), "available balance KES "));
			// The customer gains 2,000 from the deposit and loses 1,000 from the withdrawal
			// (+1,000), less the fee recorded for service 24.
			assertMoney(davidBefore.add(new BigDecimal("1000.00")).subtract(charge(logBefore, 24)), cbsBalance("1100001104"));
			String statement = run(agent, 102);
			// The statement lines are "TYPE, <tab>amount"; the withdrawal appears twice, once as
			// the customer's withdrawal and once as the agent's pay-out.
			for (String line : new String[] { "BILLPAY, \t500", "AIRTIME, \t100", "CUST_WITHDRAW_AGENT, \t1000",
					"WITHDRAWAL, \t1000", "CASH_DEPOSIT, \t2000" }) {
				assertTrue(statement, statement.contains(line));
			}
		} finally {
			DataManager.setChannelId(channel);
		}
	}

	@Test
	public void agentConfirmsAndPaysOutCashSentToANonCustomer() throws Exception {
		// The money is sent on the channel held at the start, by a logged-in customer to an
		// unregistered mobile; the agent side then runs inside asAgent.
		String sent = run(customer(DAVID), 26, "NONBANK_FROM_ACCT=1100001104", "NONBANK_MOBILE_NO=0722001002",
				"NONBANK_CUST_NAME=Paul Otieno", "NONBANK_AMOUNT=600");
		Matcher code = Pattern.compile("Withdrawal code ([0-9]+)").matcher(sent);
		assertTrue(sent, code.find());
		asAgent(agent -> {
			String[] payOut = { "AGCY_NONBANK_CASHOUT_CASHREFNO=" + code.group(1), "AGCY_NONBANK_CASHOUT_SENDER_MOBILE=" + DAVID };
			ServiceConfirmationInfoBean confirm = RunningCore.channel().getServiceConfirmationMessageFromCore(104L,
					params(104, payOut), agent);
			// The recipient's local number 0722001002 comes back in international form,
			// 254722001002.
			assertEquals("Pay KES 600 to Paul Otieno (254722001002) sent by David Ochieng?", confirm.getConfirmationMessage());
			assertTrue(run(agent, 104, payOut).contains("pay KES 600 cash to Paul Otieno (254722001002)"));
		});
	}

	@Test
	public void moneySentWithTheSendersLocalMobileIsPaidOutWithIt() throws Exception {
		asAgent(agent -> {
			// The agent enters both parties for a walk-in sender; the pay-out below uses the
			// sender's local number exactly as it was entered.
			String sent = run(agent, 105, "MTMT_SENDER_NAME=Alice Wairimu", "MTMT_SENDR_MOBILE_NUMBER=0722333444",
					"MTMT_AMOUNT=1000", "MTMT_REC_MOBILE_NUMBER=0733444555", "MTMT_REC_NAME=Bob Njoroge",
					"MTMT_NATIONAL_ID=12345678");
			// Case-insensitive, because only the digits after "code" matter and the word's casing
			// in the message is not pinned.
			Matcher code = Pattern.compile("(?i)code ([0-9]+)").matcher(sent);
			assertTrue(sent, code.find());
			String paid = run(agent, 106, "MTMW_CASHOUT_CASHREFNO=" + code.group(1), "MTMW_SENDER_MOBILE=0722333444");
			assertTrue(paid, paid.contains(code.group(1)));
		});
	}

	@Test
	public void secondFarmerApplicationForTheSameMobileIsRefusedWhileTheFirstIsInProgress() throws Exception {
		asAgent(agent -> {
			String[] application = { "MBC_MOBILE=254711001150", "MBC_NAT_ID=41100150", "MBC_TELCO=1" };
			// The first application goes through via run(); the same mobile is then submitted
			// again while it is still pending.
			run(agent, 108, application);
			GenericServiceBean again = RunningCore.channel().processServiceRequest(108L, params(108, application), txnId(), agent);
			assertFalse("one application at a time", succeeded(again));
			assertTrue(String.valueOf(again.getResultSet()), String.valueOf(again.getResultSet()).contains("already being processed"));
		});
	}

	@Test
	public void farmerPaysAnAgroDealerWhoSeesThePaymentAndCellulantIsNotified() throws Exception {
		DoMobeeCustomer joseph = customer(JOSEPH);
		// Validating the dealer code fills the farmer's MOBEE_AGROW_FARMER_PRODUCTS data source
		// with the products that dealer sells.
		ParamValidationBean dealer = RunningCore.channel().doParamValidationFromCore(109L, params(109, "DEALER_CODE=" + DEALER),
				joseph);
		assertTrue(succeeded(dealer));
		assertTrue(names(dealer.getDoMobeeCustomer(), "MOBEE_AGROW_FARMER_PRODUCTS").containsKey("Maize seed"));
		// The dealer's settlement account is read directly from the ledger, before and after, to
		// check the 1,200 credit.
		BigDecimal dealerBefore = cbsBalance("1100001130");
		String paid = run(joseph, 109, "AGROW_FAL=1100001105", "DEALER_CODE=" + DEALER, "AGROW_PRODUCT=Maize seed", "AMOUNT=1200");
		assertTrue(paid, paid.contains("KES 1200 has been paid from Savings to agro dealer Kilimo Agrovet (200001)"));
		assertMoney(dealerBefore.add(new BigDecimal("1200.00")), cbsBalance("1100001130"));

		String reference = reference(paid);
		String notified = "";
		// Polls up to 50 times, 200 ms apart (about 10 s), until the notification endpoint's
		// record contains this payment's reference. The notification may arrive after the service
		// has answered.
		for (int i = 0; i < 50 && !notified.contains("transId=" + reference); i++) {
			Thread.sleep(200);
			notified = get("http://127.0.0.1:9090/cellulant/postpayment");
		}
		assertTrue(notified, notified.contains("payerMSISDN=" + JOSEPH + " destAccount=1100001130 destMSISDN=254711001130"
				+ " amount=1200 serviceID=107 transId=" + reference));

		Long channel = DataManager.getChannelId();
		DataManager.setChannelId(AGENCY_CHANNEL);
		try {
			// The dealer logs in on the agency channel, and service 107 lists his payments
			// filtered by the farmer's mobile.
			String found = run(customer(DEALER), 107, "CUST_MOBILE_NO=" + JOSEPH);
			assertTrue(found, found.contains("AGRO, \t1200, \t254711001105"));
		} finally {
			DataManager.setChannelId(channel);
		}
	}

	// ---------------------------------------------------------------------------------------------

	private interface AgentWork {
		/**
		 * Body of asAgent's work. It throws Exception, so lambdas can call run() and assertions
		 * directly.
		 */
		void run(DoMobeeCustomer agent) throws Exception;
	}

	/** logs the agent in on the agency channel and does the work there */
	private static void asAgent(AgentWork work) throws Exception {
		Long channel = DataManager.getChannelId();
		DataManager.setChannelId(AGENCY_CHANNEL);
		try {
			// The agent logs in after the switch, so its session belongs to the agency channel.
			work.run(customer(AGENT));
		} finally {
			DataManager.setChannelId(channel);
		}
	}

	/** logs in (on the channel DataManager names) and returns the customer or agent */
	private static DoMobeeCustomer customer(String id) throws Exception {
		LoginBean login = RunningCore.login(id, PIN);
		assertTrue(id + " logs in", succeeded(login));
		return login.getDoMobeeCustomer();
	}

	/** runs the service with its parameters given by name, expects SUCCESS and returns the result text */
	private static String run(DoMobeeCustomer who, long serviceId, String... nameValues) throws Exception {
		GenericServiceBean result = RunningCore.channel().processServiceRequest(serviceId, params(serviceId, nameValues),
				txnId(), who);
		assertNotNull("service " + serviceId + " answered", result);
		assertTrue("service " + serviceId + ": " + result.getStatusDesc() + " " + result.getResultSet(), succeeded(result));
		// String.valueOf turns a null result set into the text "null" instead of throwing.
		return String.valueOf(result.getResultSet());
	}


	/** a customer's account balance through the balance service (1) */
	private static BigDecimal balance(DoMobeeCustomer who, String account) throws Exception {
		return amount(run(who, 1, "BA_FAL=" + account), "available balance KES ");
	}

	private static void assertMoney(BigDecimal expected, BigDecimal actual) {
		// compareTo ignores scale, so 5000 and 5000.00 count as equal, which BigDecimal.equals
		// would not accept.
		assertTrue("expected " + expected + " but was " + actual, expected.compareTo(actual) == 0);
	}

	private static BigDecimal amount(String text, String before) {
		// Matches the number right after the prefix, with optional thousands commas and decimals.
		// With prefix "available balance KES ", the text "…KES 16,625.00" gives 16625.00. Only the
		// first match is used.
		Matcher m = Pattern.compile(Pattern.quote(before) + "([0-9,]+(\\.[0-9]+)?)").matcher(text);
		assertTrue(text, m.find());
		return new BigDecimal(m.group(1).replace(",", ""));
	}

	private static String reference(String text) {
		// The first case-insensitive "ref: " followed by digits; it asserts that one is present.
		Matcher m = Pattern.compile("(?i)ref: ([0-9]+)").matcher(text);
		assertTrue(text, m.find());
		return m.group(1);
	}

	private static Map<String, String> names(DoMobeeCustomer who, String dataSource) {
		// Maps each element's id to its display name from the customer's named data source,
		// asserting that the source exists; a duplicate id keeps the last name.
		Map<String, String> names = new HashMap<String, String>();
		List<DataSourceElement> elements = who.getDataSourceList().get(dataSource);
		assertNotNull(dataSource, elements);
		for (DataSourceElement element : elements) {
			names.put(element.getId(), element.getDisplayName());
		}
		return names;
	}

	/** the balance of a ledger account, asked of the CBS stand-in as the core asks (310000) */
	private static BigDecimal cbsBalance(String account) throws Exception {
		// Each call opens its own connection with the packager definition from the classpath and
		// closes it in finally.
		NACChannel cbs = new NACChannel("127.0.0.1", 10001, new GenericPackager("jar:packager/mobee-iso87.xml"), null);
		cbs.connect();
		try {
			ISOMsg request = new ISOMsg();
			request.setMTI("0200");
			request.set(3, "310000");
			request.set(4, "000000000000");
			request.set(11, "000001");
			// nanoTime modulo 10^12 keeps the retrieval reference to at most 12 digits and varies
			// it between calls; the trace number stays fixed.
			request.set(37, String.valueOf(System.nanoTime() % 1000000000000L));
			request.set(102, account);
			cbs.send(request);
			ISOMsg response = cbs.receive();
			// Response code "00" is required; anything else fails the test before field 54 is
			// read.
			assertEquals("00", response.getString(39));
			String field54 = response.getString(54);
			// Field 54 is read by position: character 18 is the sign and everything from 19 on is
			// in minor units. After a 'C', the digits 000000150000 give 1500.00; after a 'D' they
			// give −1500.00.
			BigDecimal available = new BigDecimal(field54.substring(19)).movePointLeft(2);
			return field54.charAt(18) == 'D' ? available.negate() : available;
		} finally {
			cbs.disconnect();
		}
	}

	/** the agent commission the core recorded for a service's transactions since a log id */
	private static BigDecimal agentCommission(long sinceLogId, long serviceId) throws Exception {
		return sum("select AGENT_COMMISSION from MOBEE_TR_LOG where ID>? and SERVICE_ID=? and AGENT_COMMISSION is not null",
				sinceLogId, serviceId);
	}

	/** the fee (total commission) the core recorded for a service's transactions since a log id */
	private static BigDecimal charge(long sinceLogId, long serviceId) throws Exception {
		return sum("select TOTAL_COMMISSION from MOBEE_TR_LOG where ID>? and SERVICE_ID=? and TOTAL_COMMISSION is not null",
				sinceLogId, serviceId);
	}

	private static BigDecimal sum(String sql, long sinceLogId, long serviceId) throws Exception {
		try (Connection db = db()) {
			PreparedStatement select = db.prepareStatement(sql);
			select.setLong(1, sinceLogId);
			select.setLong(2, serviceId);
			ResultSet rows = select.executeQuery();
			// Each row's value is read as text into BigDecimal, which avoids binary rounding; with
			// no rows the result is 0.00.
			BigDecimal sum = BigDecimal.ZERO.setScale(2);
			while (rows.next()) {
				sum = sum.add(new BigDecimal(rows.getString(1)));
			}
			return sum.setScale(2);
		}
	}

	/**
	 * Binds each value as a string in order. It expects one row and returns its first column as a
	 * long, which also serves the max(ID) query.
	 */
	private static long count(String sql, String... values) throws Exception {
		try (Connection db = db()) {
			PreparedStatement select = db.prepareStatement(sql);
			for (int i = 0; i < values.length; i++) {
				select.setString(i + 1, values[i]);
			}
			ResultSet row = select.executeQuery();
			assertTrue(sql, row.next());
			return row.getLong(1);
		}
	}

	private static Connection db() throws Exception {
		// RunningCore.channel() is called first and its result discarded, so whatever it sets up
		// is done before the database is opened.
		RunningCore.channel();
		return DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/" + RunningCore.DATABASE, "root", "");
	}

	private static String get(String address) throws Exception {
		HttpURLConnection http = (HttpURLConnection) new URL(address).openConnection();
		// Reads the whole response body and decodes it as UTF-8; the loop stops when read returns
		// no bytes.
		try (InputStream in = http.getInputStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			return new String(out.toByteArray(), StandardCharsets.UTF_8);
		} finally {
			http.disconnect();
		}
	}
}
