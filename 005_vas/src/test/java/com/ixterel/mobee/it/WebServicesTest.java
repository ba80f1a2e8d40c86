/*
 * Drives the core's SOAP services end to end and checks what they leave behind. Each test builds a
 * request body from escaped elements; call wraps it in a SOAP 1.1 envelope, POSTs it to the
 * address resolved by address, and parses the reply namespace-aware so value can pick fields out
 * of it. The effects are then read straight from the database through query, or, for money,
 * through the channel's balance enquiry. Several tests send the same request twice and expect the
 * second call to be refused, so the order of calls inside a test matters.
 */
package com.ixterel.mobee.it;

import static com.ixterel.mobee.it.RunningCore.PIN;
import static com.ixterel.mobee.it.RunningCore.login;
import static com.ixterel.mobee.it.RunningCore.succeeded;
import static com.ixterel.mobee.it.RunningCore.txnId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import com.ixterel.mobee.channel.util.beans.GenericServiceBean;
import com.ixterel.mobee.channel.util.beans.LoginBean;
import com.ixterel.mobee.channel.util.data.DoMobeeCustomer;
import com.ixterel.security.algorithm.SecurityEngineImpl;

/**
 * The SOAP web services of 003_mobee, which the core publishes under ws.address (mobee.properties), called as an
 * outside client calls them: a hand-written SOAP 1.1 envelope POSTed over HTTP, the answer read from the returned XML.
 * The data they check and look up is in seed-13-webservices.sql (third-party clients, Ruth the invitee, Samuel's ATM
 * code, the prepaid-card customers) and cbs-ledger.csv (the accounts, the mGrow dealer's profile).
 */
public class WebServicesTest {

	private static final String GRACE = "254711000133";
	private static final String SAMUEL = "254711000132";
	private static final String SAMUEL_ACCOUNT = "1100000132";
	/**
	 * Captures the amount with its thousands separators and decimal point; for "available balance
	 * KES 12,500.00" the group is "12,500.00", and balance removes the commas before building the
	 * BigDecimal.
	 */
	private static final Pattern AVAILABLE = Pattern.compile("available balance KES ([0-9,.]+)");

	@Test
	public void customerRegisteredByCustRegServiceLogsIn() throws Exception {
		// One request string serves three calls: the registration, the repeat, and rewritten
		// variants built with replace on the mobile, customer id and account substrings, so those
		// values must not occur anywhere else in the body.
		String request = "<c:registerCustomer xmlns:c=\"http://customer.ws.ext.mobee.ixterel.com/\">"
				+ element("clientId", "CLIENT_ID_PLACEHOLDER") + element("passkey", "PASSKEY_PLACEHOLDER")
				+ element("institution", "1") + element("customerId", "71000133") + element("firstName", "Grace Wairimu")
				+ element("prefMobile", GRACE) + element("notifyType", "SMS") + element("emailId", "grace.wairimu@example.com")
				+ element("nationalId", "28811303") + element("isoCountryCode", "404") + element("telco", "1")
				+ "<accounts>" + element("acctNumber", "1100000133") + element("acctType", "SBA") + element("shortName", "Savings")
				+ element("crncyCode", "KES") + element("branch", "001") + element("productCode", "6001") + "</accounts>"
				+ "</c:registerCustomer>";
		Document answer = call("CustRegService", request);
		assertEquals(value(answer, "responseDesc"), "SUCCESS", value(answer, "responseCode"));
		// The identical second call must be refused, so this test passes only when the first call
		// registered the mobile fresh.
		assertEquals("ALREADY-REGISTERED", value(call("CustRegService", request), "responseCode"));
		// Besides dropping notifyType, the variant moves to a new mobile, customer id and account,
		// so the missing notify type is the only reason left for OTHER-ERROR.
		Document unnotified = call("CustRegService", request.replace(element("notifyType", "SMS"), "")
				.replace(GRACE, "254711000139").replace("71000133", "71000139").replace("1100000133", "1100000139"));
		assertEquals("no PIN can be sent without a notify type", "OTHER-ERROR", value(unnotified, "responseCode"));
		// an account of a monitored product (1049) keeps her under transaction monitoring, a farmer account after it too
		String farmerAfterMonitored = request.replace(GRACE, "254711000142").replace("71000133", "71000142")
				.replace("1100000133", "1100000142").replace("6001", "1049").replace("</accounts>", "</accounts><accounts>"
						+ element("acctNumber", "1100000143") + element("acctType", "FARMER") + element("shortName", "Farm")
						+ element("crncyCode", "KES") + element("branch", "001") + element("productCode", "6001") + "</accounts>");
		// This body swaps the product code to 1049 and appends a second, farmer-type accounts
		// block after the first one.
		assertEquals("SUCCESS", value(call("CustRegService", farmerAfterMonitored), "responseCode"));
		// Adding 0 makes the database return the column's numeric value, so it compares as the
		// text "0".
		assertEquals("0", query("select TM_STATUS + 0 from MOBEE_CUSTOMER where PREF_MOBILE = ?", "254711000142"));

		// the PIN comes by SMS (stored encrypted in the SMS outbox), with the customer id the core gave her
		String custId = query("select CUST_ID from MOBEE_CUSTOMER where PREF_MOBILE = ?", GRACE);
		// The outbox keeps message text encrypted; ordering by descending ID and taking one row
		// picks the newest message even if the mobile has older ones.
		String sms = new SecurityEngineImpl().decrypt(
				query("select MESSAGE_TEXT from MOBEE_PUSH_SMS where MOBILE_NUMBER = ? order by ID desc limit 1", GRACE));
		Matcher welcome = Pattern.compile("Your customer ID is (\\d+) and your PIN is (\\d{4})").matcher(sms);
		assertTrue(sms, welcome.find());
		assertEquals(custId, welcome.group(1));

		// the PIN of the SMS is accepted as a first-time PIN: she changes it, then logs in with her own
		String smsPin = welcome.group(2);
		// The new PIN must differ from the SMS PIN, or the last assertion could not tell them
		// apart; if the SMS PIN happens to be 4826, 7391 is used instead.
		String newPin = "4826".equals(smsPin) ? "7391" : "4826";
		LoginBean first = login(custId, smsPin);
		// The login is refused with FORCE_PASSWORD_CHANGE yet still carries the customer object,
		// which changePassword below needs.
		assertEquals(first.getFailureMessage(), LoginBean.FailureCode.FORCE_PASSWORD_CHANGE, first.getFailureCode());
		DoMobeeCustomer grace = first.getDoMobeeCustomer();
		assertNotNull(grace);
		assertEquals("Grace Wairimu", grace.getCustName());
		assertEquals("1100000133", grace.getAcctPrimary());
		assertTrue(succeeded(RunningCore.channel().changePassword(custId, grace, smsPin, newPin)));
		LoginBean again = login(custId, newPin);
		assertTrue("login with her new PIN", succeeded(again));
		assertEquals(GRACE, again.getDoMobeeCustomer().getMobileNumber());
		// Once the PIN is changed, the SMS PIN has to stop working.
		assertFalse(succeeded(login(custId, smsPin)));
	}

	@Test
	public void customPaymentIsStoredAndItsDuplicateRefused() throws Exception {
		// The requestId becomes PAYMENT_DETAIL3 of the stored payment, which is the column both
		// count queries filter on.
		String request = "<cp:customePayRequest xmlns:cp=\"http://vendor.example/custompayrequest\">"
				+ element("requestId", "CP1300000001") + element("clientId", "CLIENT_ID_PLACEHOLDER")
				+ element("passkey", "PASSKEY_PLACEHOLDER") + element("custId", RunningCore.JANE)
				+ element("custAccountNo", "1100000001") + "</cp:customePayRequest>";
		Document answer = call("CustomPayment", request);
		assertEquals("SUCCESS", value(answer, "status"));
		assertEquals("CP1300000001", value(answer, "requestId"));
		// The row must be stored with PROCESS 0 and STATUS_CODE 1000, and the count of 1 proves
		// exactly one such row.
		assertEquals("1", query("select count(*) from MOBEE_CUSTOM_PAYMENTS where PAYMENT_DETAIL1 = ? and PAYMENT_DETAIL2 = ?"
				+ " and PAYMENT_DETAIL3 = ? and PROCESS = 0 and STATUS_CODE = '1000'", RunningCore.JANE, "1100000001", "CP1300000001"));

		assertEquals("DUPLICATE", value(call("CustomPayment", request), "status"));
		// A second count without the status filters shows the duplicate call added no row at all.
		assertEquals("1", query("select count(*) from MOBEE_CUSTOM_PAYMENTS where PAYMENT_DETAIL3 = ?", "CP1300000001"));
	}

	@Test
	public void inviterOfACustomerIsFound() throws Exception {
		// The customer id and mobile number carry the same value here.
		Document answer = call("GetInviterDataService", "<r:getInviterDataRequest xmlns:r=\"http://vendor.example/mobeeInviterDataRequest\">"
				+ element("requestId", "INV130000001") + element("clientId", "CLIENT_ID_PLACEHOLDER")
				+ element("passkey", "PASSKEY_PLACEHOLDER") + element("institution", "1") + element("customerId", "254711000131")
				+ element("mobileNumber", "254711000131") + element("accountNumber", "1100000131") + element("nationalId", "28811301")
				+ "</r:getInviterDataRequest>");
		assertEquals("SUCCESS", value(answer, "responseCode"));
		assertEquals("Ruth was introduced by Jane", RunningCore.JANE, value(answer, "inviterMobileNumber"));
		assertEquals("1100000001", value(answer, "inviterAccount"));
		assertEquals("INV130000001", value(answer, "requestId"));
	}

	@Test
	public void farmerApplicationIsStaged() throws Exception {
		// The password is the "%s" slot so String.format can fill one template with a wrong and
		// then the right password; any other literal percent sign in the body would break format.
		// The timestamp is taken once, so both calls send the same one.
		String request = "<f:FarmerAcctOpeningReq xmlns:f=\"http://farmer.bank.example/\">" + element("clientUserName", "FARMERAPI")
				+ element("clientPassword", "%s") + element("uniqueRefID", "FRM130000001") + element("mobileNumber", "254711000136")
				+ element("timeStamp", timestamp()) + element("nationalId", "28811306") + element("firstName", "Joseph")
				+ element("lastName", "Otieno") + element("dob", "01_01_1980") + "</f:FarmerAcctOpeningReq>";
		Document refused = call("MobeeFarmerCustRegApi", String.format(request, "not-the-password"));
		assertEquals("INVALID_DETAILS", value(refused, "status"));
		// The refused call must not leave a staged row behind.
		assertNull(query("select ID from MOBEE_OFFLINE_CUST_INFO where TRANSACTION_REF_ID = ?", "FRM130000001"));

		Document answer = call("MobeeFarmerCustRegApi", String.format(request, "Farmer#2024"));
		assertEquals(value(answer, "statusDesc"), "SUCCESS", value(answer, "status"));
		assertEquals("FRM130000001", value(answer, "requestRefId"));
		// concat_ws skips NULL columns instead of returning NULL, so a missing value would shift
		// the fields and fail the comparison.
		assertEquals("FARMER|Joseph Otieno|28811306|254711000136|STAGING|1|404", query("select concat_ws('|', ACCT_TYPE, CUSTOMER_NAME,"
				+ " NATIONAL_ID, MOBILE_NUMBER, STATUS, INST_ID, COUNTRY_CODE) from MOBEE_OFFLINE_CUST_INFO where TRANSACTION_REF_ID = ?",
				"FRM130000001"));
		String sms = query("select MESSAGE_TEXT from MOBEE_PUSH_SMS where MOBILE_NUMBER = ? order by ID desc limit 1", "254711000136");
		assertTrue(sms, sms.startsWith("Dear Joseph Otieno, we have received your request for a KCB farmer account (ID 28811306)"));
		assertTrue(sms, sms.endsWith("Request ID FRM130000001"));
	}

	@Test
	public void mGrowDealerIsRegisteredFromTheCbsProfile() throws Exception {
		// The same registration is sent again further down, where it must fail because the dealer
		// now exists.
		String registration = "<g:RegistrationRequest xmlns:g=\"http://mobeegrow.mobee.ixterel.com/\">" + element("clientId", "MGROWAPI")
				+ element("passkey", "Mgrow#2024") + element("requestId", "MGR130000001") + element("timestamp", timestamp())
				+ element("accountNumber", "1100000134") + element("mobileNumber", "254711000134") + element("userName", "Daniel Kiprop")
				+ element("custId", "71000134") + element("userType", "DEALER") + "</g:RegistrationRequest>";
		Document answer = call("MGrowRegService", registration);
		assertEquals(value(answer, "responseDesc"), "SUCCESS", value(answer, "responseCode"));
		// The dealer code from the answer links the database check, the SMS, the update and the
		// sub-trader call.
		String dealerCode = value(answer, "dealerCode");
		assertNotNull(dealerCode);
		// name, national id and customer number come from the CBS stand-in's profile of account 1100000134
		assertEquals("254711000134|Daniel Kiprop Agrovet|28811304|AGRO_DEALER|71000134|1100000134|ACTIVATED",
				query("select concat_ws('|', a.PREF_MOBILE, a.FIRST_NAME, a.NAT_ID, g.TYPE, g.BASIC_NUM, c.FOR_ACID, a.STATUS)"
						+ " from MOBEE_AGENT a join MOBEE_AGENCY g on g.ID = a.AGENCY_ID join MOBEE_AGCY_ACCOUNTS c on c.ID = a.AGCY_ACCOUNTS_ID"
						+ " where a.AGENT_ID = ?", dealerCode));
		String sms = new SecurityEngineImpl().decrypt(
				query("select MESSAGE_TEXT from MOBEE_PUSH_SMS where MOBILE_NUMBER = ? order by ID desc limit 1", "254711000134"));
		assertTrue(sms, sms.contains("Your dealer code is " + dealerCode + " and your PIN is "));
		// The repeated registration of the same account and mobile must fail.
		assertEquals("FAILED", value(call("MGrowRegService", registration), "responseCode"));

		Document update = call("MGrowRegService", "<g:UpdateRequest xmlns:g=\"http://mobeegrow.mobee.ixterel.com/\">"
				+ element("clientId", "MGROWAPI") + element("passkey", "Mgrow#2024") + element("requestId", "MGR130000002")
				+ element("timestamp", timestamp()) + element("mobileNumber", "254711000134") + element("dealerCode", dealerCode)
				+ element("userName", "Daniel Kiprop Agrovet") + element("updateField", "CHANGE_NAME") + "</g:UpdateRequest>");
		assertEquals("SUCCESS", value(update, "responseCode"));
		assertEquals("MGR130000002", value(update, "requestId"));

		Document trader = call("MGrowRegService", "<g:AddSubTraderRequest xmlns:g=\"http://mobeegrow.mobee.ixterel.com/\">"
				+ element("clientId", "MGROWAPI") + element("passkey", "Mgrow#2024") + element("requestId", "MGR130000003")
				+ element("timestamp", timestamp()) + element("accountNumber", "1100000134") + element("mobileNumber", "254711000135")
				+ element("userName", "Peter Mutua") + element("custId", "71000134") + element("natId", "28811305")
				+ element("userType", "TRADER") + "</g:AddSubTraderRequest>");
		assertEquals(value(trader, "responseDesc"), "SUCCESS", value(trader, "responseCode"));
		// If the trader row is not found, its query returns null and the comparison with the
		// dealer's agency fails.
		assertEquals("the trader works for the dealer's agency",
				query("select AGENCY_ID from MOBEE_AGENT where AGENT_ID = ?", dealerCode),
				query("select AGENCY_ID from MOBEE_AGENT where AGENT_ID = ? and PREF_MOBILE = ? and FIRST_NAME = ?",
						value(trader, "dealerCode"), "254711000135", "Peter Mutua"));
	}

	@Test
	public void prepaidCardCustomerIsUpdatedAndDeleted() throws Exception {
		// The same UPDATE is sent twice; the second call must fail.
		String update = pcCustRequest("5196010000001301", "254711000137", "Alice Chebet", "UPDATE");
		Document answer = call("PcCustActService", update);
		assertEquals("SUCCESS", value(answer, "responseCode"));
		assertEquals("Alice Chebet", query("select FIRST_NAME from MOBEE_PC_CUSTOMER where CARD_NO = ?", "5196010000001301"));
		Document again = call("PcCustActService", update);
		assertEquals("only a customer still named CUSTOMER is renamed", "FAILED", value(again, "responseCode"));

		// A null name leaves out the custName element, since element cannot take null.
		Document deleted = call("PcCustActService", pcCustRequest("5196010000001302", "254711000138", null, "DELETE"));
		assertEquals("SUCCESS", value(deleted, "responseCode"));
		assertNull(query("select ID from MOBEE_PC_CUSTOMER where CARD_NO = ?", "5196010000001302"));
		assertNull(query("select ID from MOBEE_PC where FOR_CARDID = ?", "5196010000001302"));
		// element escapes the angle brackets of "<CLIENT_ID>", so it travels as text, and the
		// service stores it back as that literal.
		assertEquals("254711000138|<CLIENT_ID>", query("select concat_ws('|', PREF_MOBILE, DELETED_BY) from MOBEE_PC_DELETED"
				+ " where CARD_NUMBER = ?", "5196010000001302"));
	}

	@Test
	public void atmCodeIsValidatedThenReversedInTheLedger() throws Exception {
		// The balance before the withdrawal is the reference for both the debit check and the
		// reversal check.
		DoMobeeCustomer samuel = login(SAMUEL, PIN).getDoMobeeCustomer();
		assertNotNull(samuel);
		BigDecimal before = balance(samuel);

		// VALIDATE and REVERSAL share request id 130000000001; the ledger check at the end finds
		// the reversed transaction by that id in CHANNEL_REF_ID.
		Document paid = call("AtmWithdrawals", atmRequest("130000000001", "VALIDATE"));
		assertEquals(value(paid, "statusDesc"), "SUCCESS", value(paid, "status"));
		assertTrue(value(paid, "statusDesc"), value(paid, "statusDesc").startsWith("Dear Samuel Mwangi, KES 2,000 has been withdrawn"));
		// BigDecimal.equals also compares scale; balance returns scale 2, and subtracting
		// "2000.00" keeps scale 2, so the values match.
		assertEquals("debited by the code's KES 2,000", before.subtract(new BigDecimal("2000.00")), balance(samuel));
		assertEquals("CLOSED", query("select STATUS from MOBEE_CASH where CASH_REF = ?", "48213576"));
		// A new request id with the same withdrawal code, so the refusal can only come from the
		// code already being used.
		assertEquals("a used code", "UNSUCCESSFUL", value(call("AtmWithdrawals", atmRequest("130000000002", "VALIDATE")), "status"));

		Document reversed = call("AtmWithdrawals", atmRequest("130000000001", "REVERSAL"));
		assertEquals(value(reversed, "statusDesc"), "SUCCESS", value(reversed, "status"));
		// After the reversal the balance must equal the one read before the withdrawal.
		assertEquals("the reversal gave the money back", before, balance(samuel));
		assertEquals("1", query("select count(*) from MOBEE_TR_LOG where CHANNEL_REF_ID = ? and SERVICE_ID = 22 and REV_STATUS = 1",
				"130000000001"));
	}

	private static String pcCustRequest(String card, String mobile, String name, String service) {
		// Request and transaction references come from the card's tail: for 5196010000001301,
		// substring(8) gives "00001301" (requestId "PC00001301") and substring(7) gives
		// "000001301" (transactionRefNum "PCT000001301"). The card must have at least 8
		// characters.
		return "<p:pcCustAct xmlns:p=\"http://service.ws.pccust.mobee.ixterel.com/\">" + element("clientId", "<CLIENT_ID>")
				+ element("passkey", "<PASSKEY>") + element("requestId", "PC" + card.substring(8)) + element("timestamp", timestamp())
				+ element("cardNumber", card) + element("transactionRefNum", "PCT" + card.substring(7)) + element("nationalId", "28811307")
				+ element("mobileNumber", mobile) + (name == null ? "" : element("custName", name)) + element("service", service)
				+ "</p:pcCustAct>";
	}

	private static String atmRequest(String requestId, String type) {
		// Every request targets withdrawal code 48213576; the fields sit inside an unqualified
		// arg0 wrapper, and timestamp and requestedOn both carry the current time.
		return "<a:validateAuthCode xmlns:a=\"http://service.atmwd.ws.mobee.ixterel.com/\"><arg0>" + element("requestId", requestId)
				+ element("clientId", "ATM_USER_PLACEHOLDER") + element("passkey", "ATM_PASSWORD_PLACEHOLDER")
				+ element("timestamp", timestamp()) + element("requestedOn", timestamp()) + element("withdrawalCode", "48213576")
				+ element("senderMobile", SAMUEL) + element("requestType", type) + element("serviceType", "CUSTOMERS")
				+ element("terminalId", "KCBATM0131") + element("networkId", "KCBATMNET") + "</arg0></a:validateAuthCode>";
	}

	/** the available balance of Samuel's account, by the balance enquiry (service 1) through the channel port */
	private static BigDecimal balance(DoMobeeCustomer customer) throws Exception {
		Map<String, Object> params = new HashMap<String, Object>();
		// Key "101" carries the account the enquiry is run for.
		params.put("101", SAMUEL_ACCOUNT);
		GenericServiceBean answer = RunningCore.channel().processServiceRequest(1L, params, txnId(), customer);
		String text = String.valueOf(answer.getResultSet());
		assertTrue(text, succeeded(answer));
		Matcher available = AVAILABLE.matcher(text);
		assertTrue(text, available.find());
		// setScale(2) without a rounding mode normalises "12500" to 12500.00, but it throws
		// ArithmeticException if the text has more than two decimals.
		return new BigDecimal(available.group(1).replace(",", "")).setScale(2);
	}

	/** POSTs a SOAP 1.1 envelope with this body to the service and parses the answer */
	private static Document call(String service, String body) throws Exception {
		// The class has no class-level setup, so each call first makes sure the core is started.
		RunningCore.channel();
		HttpURLConnection http = (HttpURLConnection) new URL(address() + "/" + service).openConnection();
		http.setRequestMethod("POST");
		http.setDoOutput(true);
		http.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
		// SOAP 1.1 expects the SOAPAction header to be present; an empty quoted value is sent.
		http.setRequestProperty("SOAPAction", "\"\"");
		String envelope = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>" + body
				+ "</soapenv:Body></soapenv:Envelope>";
		try (OutputStream out = http.getOutputStream()) {
			out.write(envelope.getBytes(StandardCharsets.UTF_8));
		}
		int status = http.getResponseCode();
		byte[] reply;
		// For a non-200 reply the error stream is read, so that the fault body ends up in the
		// assertion message below.
		try (InputStream in = status == 200 ? http.getInputStream() : http.getErrorStream()) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			in.transferTo(bytes);
			reply = bytes.toByteArray();
		}
		// The status is asserted only after the body has been read, so a failure shows what the
		// service answered.
		assertEquals(service + " answered " + new String(reply, StandardCharsets.UTF_8), 200, status);
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// value searches with getElementsByTagNameNS, which finds nothing unless the parser is
		// namespace-aware.
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(reply));
	}

	/** the text of the answer's first element of this name, in any namespace */
	private static String value(Document answer, String name) {
		NodeList nodes = answer.getElementsByTagNameNS("*", name);
		// Returns the first match in document order, and null when the name is absent, which lets
		// callers assert that a field is missing.
		return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent();
	}

	private static String element(String name, String value) {
		// The ampersand is escaped first so that the entities added for < and > are not escaped a
		// second time; a null value throws.
		return "<" + name + ">" + value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</" + name + ">";
	}

	/** the services' address: ws.address of the core's settings */
	private static String address() throws Exception {
		Properties settings = new Properties();
		try (InputStream in = WebServicesTest.class.getClassLoader().getResourceAsStream("mobee.properties")) {
			settings.load(in);
		}
		// A ws.address system property overrides the value in mobee.properties.
		return System.getProperty("ws.address", settings.getProperty("ws.address"));
	}

	/** now, as the partners send it (WsChannelUtils: dd_MM_yyyy_HH_mm_ss, today) */
	private static String timestamp() {
		// Uses underscores between every part and a four-digit year, day first, in the JVM's
		// default time zone.
		return new SimpleDateFormat("dd_MM_yyyy_HH_mm_ss").format(new Date());
	}

	/** the first column of the first row, or null */
	private static String query(String sql, String... args) throws Exception {
		// Binds every argument as a string and returns only the first column of the first row,
		// ignoring any further rows; a null result is how the tests assert that a row is absent.
		try (Connection db = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/" + RunningCore.DATABASE, "root", "");
				PreparedStatement query = db.prepareStatement(sql)) {
			for (int i = 0; i < args.length; i++) {
				query.setString(i + 1, args[i]);
			}
			try (ResultSet rows = query.executeQuery()) {
				return rows.next() ? rows.getString(1) : null;
			}
		}
	}
}
