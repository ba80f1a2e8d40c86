/*
 * Integration tests for payment services. Each test runs services through the channel's process,
 * confirm, validate or populate calls and checks the results in three ways: the savings balance
 * via the balance service, the last request recorded by the imported top-up and bill-pay classes,
 * and rows counted in the database. The run, confirm and populate helpers assert only that an
 * answer came back. Each test asserts success or refusal itself, so refused payments go through
 * the same helpers. After a refusal the balance is polled until the reversal has been posted,
 * instead of being read once.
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
import java.math.BigInteger;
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
import com.ixterel.mobee.channel.util.beans.GenericServiceBean;
import com.ixterel.mobee.channel.util.beans.ParamValidationBean;
import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.channel.util.data.DoMobeeCustomer;
import com.ixterel.mobee.channel.util.data.DoMobeeVasParam;
import com.ixterel.mobee.stubs.PinlessTopUpStandIn;
import com.ixterel.mobee.stubs.PivotBillPayStandIn;
import com.ixterel.mobee.stubs.SelcomStandIn;
import com.ixterel.mobee.topup.bean.Status;

/**
 * Airtime, bill payment, third-party billers and mobile money (seed-09-payments.sql) through the channel port,
 * against the CBS stand-in's ledger and the payment stand-ins (PaymentStandIns): Jane pays from her savings
 * account 1100000001; each test compares her balance before and after.
 */
public class PaymentServicesTest {

	private static final String SAVINGS = "1100000001";
	/**
	 * Captures digits, commas and dots after the prefix; balance() strips the commas before
	 * parsing.
	 */
	private static final Pattern AVAILABLE = Pattern.compile("available balance KES ([0-9,.]+)");

	@Test
	public void airtimeIsToppedUpAndAFailedTopUpIsReversed() throws Exception {
		DoMobeeCustomer jane = customer(JANE);
		BigDecimal before = balance(jane, SAVINGS);

		ServiceConfirmationInfoBean confirm = confirm(jane, 29, "AT_OWN_FAL=" + SAVINGS, "AT_OWN_DENL=100");
		assertEquals("Buy 100 Safaricom airtime for your number 254711000001?", confirm.getConfirmationMessage());
		GenericServiceBean own = run(jane, 29, "AT_OWN_FAL=" + SAVINGS, "AT_OWN_DENL=100");
		assertTrue(text(own), succeeded(own));
		// lastTopUp reads the end of the recorded list, so it reflects the most recent top-up
		// request the core sent.
		PinlessTopUpStandIn.TopUp topUp = lastTopUp();
		assertEquals("254711000001", topUp.msisdn);
		assertEquals(BigInteger.valueOf(100), topUp.value);
		assertEquals(Status.SUCCESS, topUp.status);
		assertTrue(text(own), text(own).contains("Top-up ref: " + topUp.transactionRefNo));

		// The local number 0722111222 is sent to the top-up service in international form,
		// 254722111222.
		GenericServiceBean other = run(jane, 27, "AT_OTHER_FAL=" + SAVINGS, "AT_OTHER_OPL=1", "AT_OTHER_MOBILE=0722111222",
				"AT_OTHER_DENL=50");
		assertTrue(text(other), succeeded(other));
		assertEquals("254722111222", lastTopUp().msisdn);
		assertEquals(Status.SUCCESS, lastTopUp().status);
		// 100 + 50 = 150 spent. assertEquals on BigDecimal compares scale too, and both sides have
		// scale 2, because balance() sets it and the literal has two decimals.
		assertEquals(before.subtract(new BigDecimal("150.00")), balance(jane, SAVINGS));

		// an Airtel number bought as Safaricom airtime: the top-up service refuses it, the debit is reversed
		GenericServiceBean refused = run(jane, 27, "AT_OTHER_FAL=" + SAVINGS, "AT_OTHER_OPL=1", "AT_OTHER_MOBILE=0733111222",
				"AT_OTHER_DENL=50");
		assertFalse(text(refused), succeeded(refused));
		assertTrue(text(refused), text(refused).contains("will be reversed"));
		// The refused number still reached the top-up service, which recorded the request as
		// FAILED.
		assertEquals("254733111222", lastTopUp().msisdn);
		assertEquals(Status.FAILED, lastTopUp().status);
		// The 50 debited for the refused top-up must come back, so the settled balance equals the
		// balance after the two successful top-ups.
		assertEquals(before.subtract(new BigDecimal("150.00")), balanceOnceSettled(jane, before.subtract(new BigDecimal("150.00"))));
	}

	@Test
	public void billsAreValidatedAndPaidThroughNssfPivotAndSelcom() throws Exception {
		DoMobeeCustomer jane = customer(JANE);
		BigDecimal before = balance(jane, SAVINGS);

		// The confirmation already carries the member's name as the biller resolved it.
		ServiceConfirmationInfoBean nssf = confirm(jane, 34, "NSSF_FAL=" + SAVINGS, "NSSF_BILL_REFNO=NS1234567", "NSSF_AMOUNT=200");
		assertEquals("Pay NSSF 200 for member NS1234567 (JANE WANJIKU) from Savings?", nssf.getConfirmationMessage());
		// An unknown member number is refused at confirmation, before any payment is attempted.
		ServiceConfirmationInfoBean unknown = confirm(jane, 34, "NSSF_FAL=" + SAVINGS, "NSSF_BILL_REFNO=NS0000000", "NSSF_AMOUNT=200");
		assertFalse(succeeded(unknown));
		GenericServiceBean nssfPaid = run(jane, 34, "NSSF_FAL=" + SAVINGS, "NSSF_BILL_REFNO=NS1234567", "NSSF_AMOUNT=200");
		assertTrue(text(nssfPaid), succeeded(nssfPaid));
		assertTrue(text(nssfPaid), text(nssfPaid).contains("paid to NSSF for account NS1234567"));

		GenericServiceBean pivot = run(jane, 35, "PIVOT_ACCESS_FROM_ACCT_NU=" + SAVINGS, "PIVOT_ACCESS_BP_BILLER_CODE=KPLCPRE",
				"PIVOT_ACCESS_UTLTY_REF=37123456789", "PIVOT_ACCESS_BP_AMOUNT=500");
		assertTrue(text(pivot), succeeded(pivot));
		PivotBillPayStandIn.Payment payment = last(PivotBillPayStandIn.payments());
		// The recorded payment shows the meter reference and the consumer name the biller
		// resolved; receipt and voucher are echoed in the result text.
		assertEquals("37123456789", payment.consumerRef);
		assertEquals("JANE WANJIKU", payment.consumerName);
		assertTrue(text(pivot), text(pivot).contains("Receipt " + payment.receiptRef + ", voucher " + payment.voucher));

		GenericServiceBean luku = run(jane, 37, "SEL_FROM_ACCT_NU=" + SAVINGS, "SEL_CUST_BP_BILLER_CODE=LUKU",
				"SEL_CUST_UTLTY_REF=43012345678", "SEL_CUST_BP_AMOUNT=1000");
		assertTrue(text(luku), succeeded(luku));
		SelcomStandIn.Payment selcom = last(SelcomStandIn.payments());
		assertEquals("43012345678", selcom.utilityref);
		// For 1,000 the recorded token comes back with 40.0 units.
		assertTrue(text(luku), text(luku).contains("Token " + selcom.token + ", 40.0 units"));
		// 200 + 500 + 1,000 = 1,700 spent across the three billers.
		assertEquals(before.subtract(new BigDecimal("1700.00")), balance(jane, SAVINGS));

		// a meter Selcom does not know: refused after the debit, which is reversed
		GenericServiceBean badMeter = run(jane, 37, "SEL_FROM_ACCT_NU=" + SAVINGS, "SEL_CUST_BP_BILLER_CODE=LUKU",
				"SEL_CUST_UTLTY_REF=43099999999", "SEL_CUST_BP_AMOUNT=1000");
		assertFalse(text(badMeter), succeeded(badMeter));
		assertEquals(before.subtract(new BigDecimal("1700.00")),
				balanceOnceSettled(jane, before.subtract(new BigDecimal("1700.00"))));
	}

	@Test
	public void ugandaBillIsValidatedThenConfirmed() throws Exception {
		DoMobeeCustomer jane = customer(JANE);
		// The map from params() is modified below with putAll.
		Map<String, Object> bill = params(38, "UG_FROM_ACCT_NUM=" + SAVINGS, "UG_SUB_BILLER_NAME=umeme",
				"UG_CUST_UTLTY_REF=2001234567", "UG_BP_AREA=KAMPALA");
		ParamValidationBean validation = RunningCore.channel().doParamValidationFromCore(38L, bill, jane);
		assertTrue(validation.getStatusDesc(), succeeded(validation));
		// The validation's parameters are merged in, so the confirmation shows the 1500.0 the
		// biller returned even though no amount was entered.
		bill.putAll(validation.getParamMap());
		assertEquals("Pay 1500.0 to umeme for 2001234567 from Savings?",
				RunningCore.channel().getServiceConfirmationMessageFromCore(38L, bill, jane).getConfirmationMessage());
		ParamValidationBean unknown = RunningCore.channel().doParamValidationFromCore(38L, params(38,
				"UG_FROM_ACCT_NUM=" + SAVINGS, "UG_SUB_BILLER_NAME=umeme", "UG_CUST_UTLTY_REF=2009999999", "UG_BP_AREA=KAMPALA"), jane);
		assertTrue(unknown.getStatusDesc(), unknown.getStatusDesc().contains("the bill could not be found at the biller"));
	}

	@Test
	public void myBillersAreListedAddedPaidAndDeleted() throws Exception {
		DoMobeeCustomer jane = customer(JANE);
		BigDecimal before = balance(jane, SAVINGS);

		GenericServiceBean listed = populate(jane, 44);
		assertTrue(String.valueOf(listed.getStatusDesc()), succeeded(listed));
		// The populate answer's MYBILLERS source already lists a saved biller before anything is
		// added.
		assertTrue(myBillers(listed), myBillers(listed).contains("HomePower"));

		// Adding a biller validates the account with the biller at confirmation, so an unknown
		// account fails before it is saved.
		ServiceConfirmationInfoBean add = confirm(jane, 39, "TP_BI_CODE=NCWSC", "TP_BI_REF_ID=NCW100200", "TP_BI_ALIAS=OfficeWater");
		assertTrue(add.getConfirmationMessage(), succeeded(add));
		assertEquals("Save Nairobi Water account NCW100200 as OfficeWater?", add.getConfirmationMessage());
		assertFalse("an account the biller does not know",
				succeeded(confirm(jane, 39, "TP_BI_CODE=NCWSC", "TP_BI_REF_ID=NCW999999", "TP_BI_ALIAS=Nowhere")));
		GenericServiceBean added = run(jane, 39, "TP_BI_CODE=NCWSC", "TP_BI_REF_ID=NCW100200", "TP_BI_ALIAS=OfficeWater");
		assertTrue(text(added), succeeded(added));
		// Saving the same alias a second time is refused.
		assertFalse("the alias is taken", succeeded(run(jane, 39, "TP_BI_CODE=NCWSC", "TP_BI_REF_ID=NCW100200",
				"TP_BI_ALIAS=OfficeWater")));

		// Populates again, so the customer object's MYBILLERS includes the new alias; payments by
		// alias run with this object.
		DoMobeeCustomer withBillers = populate(jane, 44).getDoMobeeCustomer();
		assertTrue(myBillers(withBillers), myBillers(withBillers).contains("OfficeWater"));
		GenericServiceBean paid = run(withBillers, 44, "TP_BI_FAL=" + SAVINGS, "TP_BI_ALIAS=OfficeWater", "TP_BI_AMOUNT=300");
		assertTrue(text(paid), succeeded(paid));
		assertTrue(text(paid), text(paid).contains("paid to Nairobi Water for account NCW100200"));
		assertEquals(before.subtract(new BigDecimal("300.00")), balance(jane, SAVINGS));
		String notSaved = "Dear Jane Wanjiku, that biller is not one of your saved billers.";
		// Validation and processing return the same not-saved message for an unknown alias.
		assertEquals(notSaved, RunningCore.channel().doParamValidationFromCore(44L, params(44, "TP_BI_FAL=" + SAVINGS,
				"TP_BI_ALIAS=Nowhere", "TP_BI_AMOUNT=300"), withBillers).getStatusDesc());
		GenericServiceBean unsaved = run(withBillers, 44, "TP_BI_FAL=" + SAVINGS, "TP_BI_ALIAS=Nowhere", "TP_BI_AMOUNT=300");
		assertTrue(text(unsaved), text(unsaved).contains(notSaved));
		// Service 32 reports an unknown alias with its own shorter status text.
		assertEquals("Invalid alias", confirm(jane, 32, "BP_RB_FAL=" + SAVINGS, "BP_RB_BILL_ALIAS=Nowhere",
				"BP_RB_AMOUNT=100").getStatusDesc());

		// Deletion runs with a freshly populated customer whose list contains the alias.
		DoMobeeCustomer toDelete = populate(jane, 41).getDoMobeeCustomer();
		GenericServiceBean deleted = run(toDelete, 41, "TP_BI_ALIAS=OfficeWater");
		assertTrue(text(deleted), succeeded(deleted));
		GenericServiceBean after = populate(jane, 44);
		assertFalse(myBillers(after), myBillers(after).contains("OfficeWater"));
	}

	@Test
	public void mobileMoneyTransfersDebitTheLedgerAndLeaveTheirRows() throws Exception {
		DoMobeeCustomer jane = customer(JANE);
		BigDecimal before = balance(jane, SAVINGS);

		GenericServiceBean mpesa = run(jane, 118, "FT_EVALUE_FAL=" + SAVINGS, "FT_EVALUE_MOBILE=0722000444", "FT_EVALUE_AMOUNT=250");
		assertTrue(text(mpesa), succeeded(mpesa));
		// The transfer leaves a row in MOBEE_ROBOT_TR with the beneficiary in international form,
		// the amount as text and status 0.
		assertEquals(1, rows("select count(*) from MOBEE_ROBOT_TR where M_BENEFICIARY = '254722000444' and M_AMOUNT = '250'"
				+ " and M_EXT_SYSTEM = 'MPESA' and M_STATUS = 0"));

		GenericServiceBean airtel = run(jane, 115, "FT_EVALUE_FAL=" + SAVINGS, "FT_EVALUE_MOBILE=0733000555", "FT_EVALUE_AMOUNT=150");
		assertTrue(text(airtel), succeeded(airtel));
		assertTrue(text(airtel), text(airtel).contains("to mobile money 254733000555"));
		// Service 115 logs its transfer in MOBEE_MTS_TR_LOG with final status SENT_TO_MPESA.
		assertEquals(1, rows("select count(*) from MOBEE_MTS_TR_LOG where BENFI_MOBILE = '254733000555'"
				+ " and TRANSACTION_AMOUNT = '150' and SERVICE_ID = 115 and FINAL_STATUS = 'SENT_TO_MPESA'"));
		// 250 + 150 = 400 spent across the two transfers.
		assertEquals(before.subtract(new BigDecimal("400.00")), balance(jane, SAVINGS));
	}

	@Test
	public void taxIsPaidWithTheDetailsThatItsTokenValidationHandsOn() throws Exception {
		DoMobeeCustomer jane = customer(JANE);
		BigDecimal before = balance(jane, SAVINGS);
		ParamValidationBean token = RunningCore.channel().doParamValidationFromCore(36L,
				params(36, "TAX_FAL=" + SAVINGS, "TOKEN=RRA20240001"), jane);
		assertTrue(token.getStatusDesc(), succeeded(token));
		assertEquals("Tax token RRA20240001 of JANE WANJIKU (TIN 100200300): KES 12,500 due to Rwanda Revenue Authority."
				+ " Pay all or part of it from Savings?", token.getValidationMessage());

		// a partial payment: the hidden details the validation filled, then the amount entered after the decision
		Map<String, Object> params = token.getParamMap();
		params.putAll(params(36, "OPTIONAL_AMOUNT=2000"));
		// A partial payment of 2,000 against the 12,500 due is accepted.
		assertEquals("Pay 2,000 tax for token RRA20240001 (JANE WANJIKU) from Savings?", RunningCore.channel()
				.getServiceConfirmationMessageFromCore(36L, params, jane).getConfirmationMessage());
		GenericServiceBean paid = RunningCore.channel().processServiceRequest(36L, params, txnId(), jane);
		assertTrue(text(paid), text(paid).contains("KES 2,000 tax of JANE WANJIKU (TIN 100200300) paid to Rwanda Revenue"
				+ " Authority for token RRA20240001 from Savings."));
		assertEquals(before.subtract(new BigDecimal("2000.00")), balance(jane, SAVINGS));

		ParamValidationBean unknown = RunningCore.channel().doParamValidationFromCore(36L,
				params(36, "TAX_FAL=" + SAVINGS, "TOKEN=RRA20249999"), jane);
		assertEquals("Dear Jane Wanjiku, tax token RRA20249999 was not found or has nothing to pay.", unknown.getStatusDesc());
	}

	private static DoMobeeCustomer customer(String custId) throws Exception {
		// Unlike the login in LoanChamaAgencyServicesTest, only a non-null customer is asserted
		// here, not the login status.
		DoMobeeCustomer customer = login(custId, PIN).getDoMobeeCustomer();
		assertNotNull("login of " + custId, customer);
		return customer;
	}

	/** the available balance of the balance enquiry (service 1) */
	private static BigDecimal balance(DoMobeeCustomer customer, String account) throws Exception {
		GenericServiceBean answer = run(customer, 1, "BA_FAL=" + account);
		assertTrue(text(answer), succeeded(answer));
		Matcher matcher = AVAILABLE.matcher(text(answer));
		assertTrue(text(answer), matcher.find());
		// setScale(2) gives every balance two decimals, so assertEquals against literals such as
		// "150.00" compares equal values at equal scale.
		return new BigDecimal(matcher.group(1).replace(",", "")).setScale(2);
	}

	/** the balance once the core's reversal (sent on its own thread) has been posted, up to 20 s */
	private static BigDecimal balanceOnceSettled(DoMobeeCustomer customer, BigDecimal expected) throws Exception {
		BigDecimal balance = balance(customer, SAVINGS);
		// Uses equals, so expected must have scale 2 like balance() results. After the first read
		// it polls up to 40 more times, 500 ms apart, and returns the last balance even if it
		// never matched, leaving the mismatch for the caller's assertion.
		for (int i = 0; i < 40 && !expected.equals(balance); i++) {
			Thread.sleep(500);
			balance = balance(customer, SAVINGS);
		}
		return balance;
	}

	private static GenericServiceBean run(DoMobeeCustomer customer, long serviceId, String... nameValues) throws Exception {
		// Success is not asserted, so a test can check a refused request with the same helper.
		GenericServiceBean answer = RunningCore.channel().processServiceRequest(serviceId, params(serviceId, nameValues),
				txnId(), customer);
		assertNotNull("answer of service " + serviceId, answer);
		return answer;
	}

	private static ServiceConfirmationInfoBean confirm(DoMobeeCustomer customer, long serviceId, String... nameValues)
			throws Exception {
		ServiceConfirmationInfoBean answer = RunningCore.channel().getServiceConfirmationMessageFromCore(serviceId,
				params(serviceId, nameValues), customer);
		assertNotNull("confirmation of service " + serviceId, answer);
		return answer;
	}

	/** what a channel does before it shows the service: the populate request, which lists the customer's billers */
	private static GenericServiceBean populate(DoMobeeCustomer customer, long serviceId) throws Exception {
		GenericServiceBean answer = RunningCore.channel().populateServiceDetails(serviceId, txnId(), customer);
		assertNotNull("populate of service " + serviceId, answer);
		return answer;
	}


	private static String myBillers(GenericServiceBean populated) {
		return myBillers(populated.getDoMobeeCustomer());
	}

	private static String myBillers(DoMobeeCustomer customer) {
		// The string form of the MYBILLERS data source ("null" if it is absent); tests search this
		// text for an alias.
		return String.valueOf(customer.getDataSourceList().get("MYBILLERS"));
	}

	private static PinlessTopUpStandIn.TopUp lastTopUp() {
		return last(PinlessTopUpStandIn.topUps());
	}

	private static <T> T last(List<T> list) {
		// Asserts that something was recorded before taking the last element.
		assertFalse("nothing recorded", list.isEmpty());
		return list.get(list.size() - 1);
	}

	private static String text(GenericServiceBean answer) {
		return String.valueOf(answer.getResultSet());
	}

	private static int rows(String countQuery) throws Exception {
		// Takes a complete query with its values written inline (no parameters) and returns the
		// first column of its first row.
		try (Connection db = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/" + RunningCore.DATABASE, "root", "");
				PreparedStatement query = db.prepareStatement(countQuery); ResultSet rows = query.executeQuery()) {
			rows.next();
			return rows.getInt(1);
		}
	}
}
