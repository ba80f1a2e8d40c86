package com.ixterel.mobee.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.jpos.iso.ISODate;
import org.jpos.iso.ISOMsg;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ixterel.mobee.common.utils.XmlUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigManager;
import com.ixterel.mobee.scheduler.CustomerBasicReversalHandler;
import com.ixterel.mobee.scheduler.FailedReversalHandler;
import com.ixterel.mobee.scheduler.ManualReversalTrHandler;
import com.ixterel.mobee.scheduler.MobeeQuickPaySchedular;
import com.ixterel.mobee.scheduler.MpesaReversalHandler;
import com.ixterel.mobee.scheduler.OfflineAcctRegScheduler;
import com.ixterel.mobee.scheduler.OfflineSelfRegHandler;
import com.ixterel.mobee.scheduler.OfflineServiceProcessHandler;
import com.ixterel.mobee.scheduler.PCOfflineServiceProcessHandler;
import com.ixterel.mobee.scheduler.TempAccountSchedular;
import com.ixterel.mobee.stubs.SelcomStandIn;
import com.ixterel.security.algorithm.SecurityEngineImpl;

/**
 * The schedulers of the running core (schedulers.xml), each given the row it works off, written here
 * as the channels, the core's failed reversals and the outside systems write them, and then run through
 * its Spring bean instead of waiting for its timer. The customers and people are those of
 * seed-14-schedulers.sql; money moves on the CBS stand-in's ledger, which is read back with balance
 * requests (310000) through the core's CBS connector.
 */
public class SchedulersTest {

	private static final Long KCB = 1L;
	private static final String ROSE = "254711001401";
	private static final String ROSE_ACCOUNT = "1100001401";
	private static final String SUSPENSE = "1900000001";
	private static final String MPESA_SETTLEMENT = "1900000911";
	private static final long WAIT_MS = TimeUnit.SECONDS.toMillis(60);

	/** retrieval references (ISO field 37) of the transactions made here: 12 digits, unique per run */
	private static final AtomicLong REFERENCES = new AtomicLong(System.currentTimeMillis() % 10000000000L);

	@BeforeClass
	public static void startCore() throws Exception {
		RunningCore.channel();
	}

	@Test
	public void failedReversalIsSentAgainMarkedAndAlerted() throws Exception {
		long before = balance(ROSE_ACCOUNT);
		String ref = reference();
		ISOMsg debit = debit(ref, ROSE_ACCOUNT, SUSPENSE, 150000);
		assertEquals(before - 150000, balance(ROSE_ACCOUNT));
		trLog(ref, debit, 8L, "1500.00");
		// the reversal the core could not send (CBSReversalImpl.dumpIsoMsg), approved for another try
		long failedRev = insert("insert into MOBEE_FAIL_REV (CREATED_ON, CTR_NO, INST_ID, MESSAGE_DUMP, PROCESS_STATUS,"
				+ " PROCESS_STATUS_DESC, REQUEST_TYPE, REVERSAL_RETRY_COUNT, REVERSAL_STATUS, SOURCE, STATUS)"
				+ " values (now(), ?, 1, ?, 0, 'APPROVED', 'EXTERNAL', 0, 0, '8', 'DUMP')", ref, XmlUtils.xmlFromObject(debit));

		bean("failedReversalHandler", FailedReversalHandler.class).transactionReversal();

		assertEquals(before, balance(ROSE_ACCOUNT));
		assertEquals("1|1", row("select concat(REVERSAL_STATUS + 0, '|', REVERSAL_RETRY_COUNT) from MOBEE_FAIL_REV where ID = " + failedRev));
		assertEquals("1", row("select REV_STATUS + 0 from MOBEE_TR_LOG where TRANSACTION_REF_ID = '" + ref + "'"));
		assertEquals("Dear Rose Wambui, KES 1500.00 of transaction " + ref + " has been reversed to your account.",
				sms(ROSE, ref));
	}

	@Test
	public void manualReversalIsSentAndMarked() throws Exception {
		long before = balance(ROSE_ACCOUNT);
		String ref = reference();
		ISOMsg debit = debit(ref, ROSE_ACCOUNT, SUSPENSE, 70000);
		trLog(ref, debit, 9L, "700.00");
		// a reversal asked for by the bank's staff
		long manual = insert("insert into MOBEE_MANUAL_REVERSAL_TR (REV_RETRY_COUNT, REV_STATUS, TR_STATUS, TRANSACTION_REF_ID)"
				+ " values (0, 0, 'NEW_REV', ?)", ref);

		bean("manualReversalTrHandler", ManualReversalTrHandler.class).manulReversal();

		assertEquals(before, balance(ROSE_ACCOUNT));
		assertEquals("REV_SUCCESS|1|1", row("select concat(TR_STATUS, '|', REV_STATUS + 0, '|', REV_RETRY_COUNT)"
				+ " from MOBEE_MANUAL_REVERSAL_TR where ID = " + manual + " and REVERSED_ON is not null"));
		assertEquals("1", row("select REV_STATUS + 0 from MOBEE_TR_LOG where TRANSACTION_REF_ID = '" + ref + "'"));
	}

	@Test
	public void expiredCashCodeIsExpiredAndReversed() throws Exception {
		long before = balance(ROSE_ACCOUNT);
		String ref = reference();
		// a cardless withdrawal code (service 23): the amount waits in the suspense account until it is
		// withdrawn; this one was asked for two hours ago, its code stays valid 30 minutes (CASH_REFERENCE_EXPIRY)
		ISOMsg debit = debit(ref, ROSE_ACCOUNT, SUSPENSE, 200000);
		long trLog = trLog(ref, debit, 23L, "2000.00");
		long cash = insert("insert into MOBEE_CASH (AMOUNT, CASH_REF, CTR_NO, CURRENCY, CUSTOMER_ID, CUSTOMER_NAME, FROM_ACCT_NO,"
				+ " INST_ID, ISO_REQUEST, REQUESTED_ON, SENDER_MOBILE, SERVICE_ID, START_TR_ID, STATUS, ENTITY_TYPE)"
				+ " values ('2000.00', '4417', ?, 'KES', ?, 'Rose Wambui', ?, 1, ?, now() - interval 2 hour, ?, 23, ?, 'OPEN', 'CUSTOMER')",
				ref, ROSE, ROSE_ACCOUNT, XmlUtils.xmlFromObject(debit), ROSE, trLog);

		bean("customerBasicReversalHandler", CustomerBasicReversalHandler.class).custReversal();

		assertEquals("EXPIRED|REV_SUCCESS|1", row("select concat(STATUS, '|', REVERSAL_STATUS, '|', REVERSAL_RETRY_COUNT)"
				+ " from MOBEE_CASH where ID = " + cash + " and REF_EXP_DATE is not null"));
		assertEquals(before, balance(ROSE_ACCOUNT));
		assertEquals("1", row("select REV_STATUS + 0 from MOBEE_TR_LOG where ID = " + trLog));
	}

	@Test
	public void mpesaTransferTheRobotGaveUpOnIsReversedAndAlerted() throws Exception {
		long before = balance(ROSE_ACCOUNT);
		String ref = reference();
		// Send to M-Pesa (service 118): the debit went to the M-Pesa settlement account, the robot
		// (MOBEE_ROBOT_TR) could not pay the wallet and set status 6
		ISOMsg debit = debit(ref, ROSE_ACCOUNT, MPESA_SETTLEMENT, 50000);
		long trLog = trLog(ref, debit, 118L, "500.00");
		insert("insert into MOBEE_ROBOT_TR (ID, M_TR_ID, CREATED_ID, M_TR_ENTRY_DATE, M_AMOUNT, M_CURRENCY, M_BENEFICIARY,"
				+ " M_EXT_SYSTEM, M_STATUS, M_STATUS_DESC, RETRY_COUNT, REVERSAL_STATUS)"
				+ " values (next value for MOBEE_ROBOT_TR_SEQ, ?, ?, now(), '500.00', 'KES', '254722001401', 'MPESA', 6, 'Wallet not reached', 0, 0)",
				String.valueOf(trLog), ROSE);
		long robot = Long.parseLong(row("select ID from MOBEE_ROBOT_TR where M_TR_ID = '" + trLog + "'"));

		bean("mpesaReversalHandler", MpesaReversalHandler.class).mpesaReversal();

		assertEquals(before, balance(ROSE_ACCOUNT));
		assertEquals("1|1", row("select concat(REVERSAL_STATUS + 0, '|', RETRY_COUNT) from MOBEE_ROBOT_TR where ID = " + robot));
		assertEquals("Dear Rose Wambui, your transfer of KES 500.00 to M-Pesa could not be completed and has been reversed"
				+ " to your account. Ref: " + ref, sms(ROSE, ref));
	}

	@Test
	public void quickPaymentIsPaidThroughSelcom() throws Exception {
		String transid = reference();
		// a quick payment whose funds transfer succeeded (status 000), waiting for Selcom (service 37): airtime
		long quickPay = insert("insert into MOBEE_QUICK_PAY (AMOUNT, FT_REF_NUM, INST_ID, PROCESS_STATUS, RECIEVER_MOBILE_NUM,"
				+ " STATUS, TR_UTILITY_CODE, VAS_ID) values ('100', ?, 1, 0, ?, '000', 'TOP', 37)", "FT" + transid, ROSE);

		bean("mobeeQuickPaySchedular", MobeeQuickPaySchedular.class).process();

		assertEquals("000|1|Transaction Successful|MOBEE", row("select concat(STATUS, '|', PROCESS_STATUS + 0, '|', STATUS_DESC, '|',"
				+ " UPDATED_BY) from MOBEE_QUICK_PAY where ID = " + quickPay + " and UPDATED_ON is not null"));
		// Selcom took the payment: airtime for the receiver, under the quick payment's reference
		SelcomStandIn.Payment paid = null;
		for (SelcomStandIn.Payment payment : SelcomStandIn.payments()) {
			if (transid.equals(payment.transid)) {
				paid = payment;
			}
		}
		assertNotNull("Selcom payment " + transid, paid);
		assertEquals("TOP 0711001401 100", paid.utilitycode + " " + paid.utilityref + " " + paid.amount.toPlainString());
	}

	@Test
	public void offlineFarmerAccountIsRegisteredOnMobee() throws Exception {
		String ref = reference();
		// a farmer account the bank opened (MOBEE_OFFLINE_ACCOUNTS, status ACCOUNT_CREATED), type 3: a new customer
		long account = insert("insert into MOBEE_OFFLINE_ACCOUNTS (ACCOUNT_NUMBER, ACCT_CREATED, ACCT_NAME, ACCT_TYPE, ACCT_TYPE_ID,"
				+ " COUNTRY_CODE, CREATED_BY, CREATED_ON, CURRENCY_CODE, CUST_ID, FARMER_ACCT, INST_ID, MOBILE_NUMBER, NATIONAL_ID,"
				+ " OPER_MODE, REG_MOBEE, SOL_ID, STATUS, TELCO_ID, TRANSACTION_REF_ID)"
				+ " values ('1100001402', 1, 'Moses Kibet', 'SBA', 3, '404', 'MOBEE', now(), 'KES', '71001402', 1, 1, '254711001402',"
				+ " '41400002', '6008', 0, '003', 'ACCOUNT_CREATED', '1', ?)", ref);

		bean("offlineAcctRegScheduler", OfflineAcctRegScheduler.class).startRegistration();

		assertEquals("MOBEE_REG_SUCCESS|1", row("select concat(STATUS, '|', REG_MOBEE + 0) from MOBEE_OFFLINE_ACCOUNTS where ID = "
				+ account + " and UPDATED_ON is not null"));
		assertEquals("Moses Kibet|1100001402", row("select concat(c.FIRST_NAME, '|', a.FOR_ACID) from MOBEE_CUSTOMER c"
				+ " join MOBEE_ACCOUNTS a on a.CUSTOMER_ID = c.ID where c.PREF_MOBILE = '254711001402' and c.BASIC_NUM = '71001402'"));
		assertEquals("Dear Moses Kibet, your KCB farmer account 1100001402 is now on KCB Mobile Banking. You will receive your"
				+ " Mobile Banking PIN shortly.", sms("254711001402", ref));
	}

	@Test
	public void selfRegistrationIsCheckedWithFimiAndRegistered() throws Exception {
		String ref = reference();
		long request = selfRegistration("1100001403", "254711001403", "1403", ref);

		assertEquals("1|00|4761731403071403|1", waitFor("select concat(PROCESS_STATUS + 0, '|', STATUS_CODE, '|', REQ_PARAM4, '|',"
				+ " SMS_STATUS + 0) from MOBEE_OFFLINE_TR_LOG where ID = " + request + " and PROCESS_STATUS = 1"));
		assertEquals("Agnes Chelimo|1100001403|404", row("select concat(c.FIRST_NAME, '|', a.FOR_ACID, '|', c.ISO_COUNTRY_CODE) from MOBEE_CUSTOMER c"
				+ " join MOBEE_ACCOUNTS a on a.CUSTOMER_ID = c.ID where c.PREF_MOBILE = '254711001403' and c.BASIC_NUM = '71001403'"));
		assertEquals("Dear customer, your KCB Mobile Banking registration for account 1100001403 is successful. You will receive your"
				+ " Mobile Banking PIN shortly.", sms("254711001403", ref));
	}

	@Test
	public void selfRegistrationOfAnAccountFimiDoesNotKnowEndsWithItsFailureSms() throws Exception {
		String ref = reference();
		long request = selfRegistration("1100001498", "254711001498", "1498", ref);

		assertEquals("154|1", waitFor("select concat(FINAL_STATUS, '|', SMS_STATUS + 0) from MOBEE_OFFLINE_TR_LOG where ID = "
				+ request + " and PROCESS_STATUS = 1"));
		assertEquals("Dear customer, your KCB Mobile Banking registration for account 1100001498 failed: the account or card"
				+ " details are not valid. Please try again.", sms("254711001498", ref));
	}

	@Test
	public void offlineMbenkiRequestOpensAnAccount() throws Exception {
		String ref = reference();
		// as the offline M-Benki request (a new account) writes it: first and last name, national id, date of birth
		long request = insert("insert into MOBEE_OFFLINE_TR_LOG (CHANNEL_ID, INST_ID, MOBILE_NUMBER, OPER_NAME, PROCESS_RETRY_COUNT,"
				+ " PROCESS_STATUS, REQ_PARAM1, REQ_PARAM2, REQ_PARAM3, REQ_PARAM4, REQ_PARAM5, REQ_PARAM6, REQUESTED_ON, SERVICE_ID,"
				+ " SMS_STATUS, TRANSACTION_REF_ID) values (1, 1, '254711001404', 'MBEKI', 0, 0, 'Daniel', 'Otieno', '41400004',"
				+ " '15-06-1992', 'FALSE', '2', now(), 136, 0, ?)", ref);

		bean("offlineServiceProcessHandler", OfflineServiceProcessHandler.class).processOffline();

		String state = waitFor("select concat(PROCESS_STATUS + 0, '|', CBS_STATUS_CODE, '|', FINAL_STATUS, '|', SMS_STATUS + 0, '|',"
				+ " ACCOUNT_NUMBER) from MOBEE_OFFLINE_TR_LOG where ID = " + request + " and PROCESS_STATUS = 1");
		assertTrue(state, state.matches("1\\|00\\|00\\|1\\|11000\\d{5}"));
		String account = state.substring(state.lastIndexOf('|') + 1);
		assertEquals(0, balance(account));
		assertEquals("Dear Daniel Otieno, your KCB M-Benki account no. is " + account + ". To activate it, deposit money at a"
				+ " KCB agent or through M-Pesa Pay Bill 522522.", sms("254711001404", ref));
	}

	@Test
	public void prepaidCardApplicationActivatesTheCardAndRegistersItsHolder() throws Exception {
		String ref = reference();
		// as the offline prepaid-card request (service 6666) writes it: national id, card, the card's short name
		long request = insert("insert into MOBEE_OFFLINE_PC_TR_LOG (CHANNEL_ID, INST_ID, MOBILE_NUMBER, PROCESS_RETRY_COUNT,"
				+ " PROCESS_STATUS, REQ_PARAM1, REQ_PARAM2, REQ_PARAM6, REQUESTED_ON, SERVICE_ID, SMS_STATUS, TRANSACTION_REF_ID)"
				+ " values (1, 1, '254711001405', 0, 0, '41400005', '5210101000001401', 'MyCard', now(), 6666, 0, ?)", ref);

		bean("pcOfflineServiceProcessHandler", PCOfflineServiceProcessHandler.class).processPcOffline();

		assertEquals("1|00|5210101000001401|1", waitFor("select concat(PROCESS_STATUS + 0, '|', CBS_STATUS_CODE, '|', ACCOUNT_NUMBER,"
				+ " '|', SMS_STATUS + 0) from MOBEE_OFFLINE_PC_TR_LOG where ID = " + request + " and PROCESS_STATUS = 1"));
		// the holder, as the card system names her, is a prepaid-card customer with the card, and got her PIN
		assertEquals("LYDIA AUMA|MyCard", row("select concat(upper(c.FIRST_NAME), '|', p.SHORT_NAME) from MOBEE_PC_CUSTOMER c"
				+ " join MOBEE_PC p on p.PC_CUSTOMER_ID = c.ID where c.PREF_MOBILE = '254711001405' and p.FOR_CARDID = '5210101000001401'"));
		assertEquals("1", row("select count(*) from MOBEE_PUSH_SMS where MOBILE_NUMBER = '254711001405' and SECURED_MESSAGE = 1"));
		assertEquals("Dear customer, your KCB prepaid card 5210101000001401 is activated and registered for KCB Prepaid Card"
				+ " Mobile Banking. You will receive your PIN shortly.", sms("254711001405", ref));
	}

	@Test
	public void tempAccountIsCheckedWithIprsAndOpened() throws Exception {
		String ref = reference();
		// as the temp service request (OB_ACCT_MBENKI) writes it
		long temp = insert("insert into MOBEE_TEMP_OB (INST_ID, IPRS_CHECK, MOBILE_NUMBER, NATIONAL_ID, PROCESS_STATUS, RETRY_COUNT,"
				+ " TRANSACTION_REF_ID) values (1, 0, '254711001406', '41400006', 0, 0, ?)", ref);

		bean("tempAccountSchedular", TempAccountSchedular.class).process();

		String state = row("select concat(IPRS_CHECK + 0, '|', PROCESS_STATUS + 0, '|', STATUS_CODE, '|', CUST_NAME, '|', GENDER, '|',"
				+ " DOB, '|', ACCT_NUMBER) from MOBEE_TEMP_OB where ID = " + temp);
		assertTrue(state, state.matches("1\\|1\\|000\\|LILIAN NYAMBURA\\|F\\|05/09/1994 12:00:00 AM\\|11000\\d{5}"));
		String account = state.substring(state.lastIndexOf('|') + 1);
		assertEquals(0, balance(account));
		assertEquals("Your KCB account " + account + " is open. Deposit money at a KCB agent or through M-Pesa Pay Bill 522522 to"
				+ " start using it. Ref: " + ref, row("select MESSAGE_TEXT from MOBEE_PUSH_SMS where MOBILE_NUMBER = '254711001406'"));
	}

	/** the scheduler bean of the running core */
	private static <T> T bean(String name, Class<T> type) {
		return type.cast(AppConfigManager.getBean(name));
	}

	private static String reference() {
		return String.format("%012d", REFERENCES.incrementAndGet() % 1000000000000L);
	}

	/**
	 * Debits from and credits to on the CBS stand-in as the core's transfers do (0200, 400000, amount in
	 * minor units); returns the request, which the core keeps as the transaction's CBS request dump.
	 */
	private static ISOMsg debit(String ref, String from, String to, long minor) throws Exception {
		ISOMsg request = request(ref, "400000");
		request.set(4, String.format("%012d", minor));
		request.set(46, "SCHEDULERS TEST");
		request.set(102, from);
		request.set(103, to);
		ISOMsg sent = (ISOMsg) request.clone();
		ISOMsg response = AppBeanFactory.getCBSConnetor().processRequest(sent, KCB);
		assertNotNull("the CBS answers " + ref, response);
		assertEquals("00", response.getString(39));
		return request;
	}

	/** the available balance of an account on the CBS stand-in, in minor units */
	private static long balance(String account) throws Exception {
		ISOMsg request = request(reference(), "310000");
		request.set(102, account);
		ISOMsg response = AppBeanFactory.getCBSConnetor().processRequest(request, KCB);
		assertNotNull(response);
		assertEquals("00", response.getString(39));
		String field54 = response.getString(54);
		long available = Long.parseLong(field54.substring(field54.length() - 14));
		return field54.charAt(field54.length() - 15) == 'D' ? -available : available;
	}

	private static ISOMsg request(String ref, String processingCode) throws Exception {
		Date now = new Date();
		ISOMsg request = new ISOMsg();
		request.setMTI("0200");
		request.set(2, "6278519999011712");
		request.set(3, processingCode);
		request.set(7, ISODate.getDateTime(now, TimeZone.getTimeZone("GMT+03")));
		request.set(11, "MI0001");
		request.set(12, ISODate.getTime(now, TimeZone.getTimeZone("GMT+03")));
		request.set(13, ISODate.getDate(now, TimeZone.getTimeZone("GMT+03")));
		request.set(19, "404");
		request.set(32, "KE0010001");
		request.set(37, ref);
		request.set(40, "MBL");
		request.set(49, "KES");
		return request;
	}

	/** the core's log of Rose's transaction (MOBEE_TR_LOG), with its CBS request dump */
	private static long trLog(String ref, ISOMsg request, Long serviceId, String amount) throws Exception {
		return insert("insert into MOBEE_TR_LOG (CBS_REQUEST_DUMP, CHANNEL_ID, CURRENCY_CODE, CUST_ACCOUNT_NUMBER, CUST_ID, CUST_MOBILENO,"
				+ " END_USER, FINAL_STATUS, INST_ID, REQ_ON, RESPONSE_ON, REV_STATUS, SERVICE_ID, SOURCE_ACCT, STATUS_CODE, TARGET_ACCT,"
				+ " TRANSACTION_AMOUNT, TRANSACTION_REF_ID) values (?, 1, 'KES', ?, ?, ?, 'CUSTOMER', '00', 1, now(), now(), 0, ?, ?, '00', ?, ?, ?)",
				XmlUtils.xmlFromObject(request), ROSE_ACCOUNT, ROSE, ROSE, serviceId, ROSE_ACCOUNT, request.getString(103), amount, ref);
	}

	/**
	 * A self-registration as the offline request writes it: account, card PIN 4321 (encrypted), institution
	 * code, the card's last four digits; runs the self-registration scheduler and returns the request's id.
	 */
	private static long selfRegistration(String account, String mobile, String cardLast4, String ref) throws Exception {
		long request = insert("insert into MOBEE_OFFLINE_TR_LOG (ACCOUNT_NUMBER, CHANNEL_ID, INST_ID, MOBILE_NUMBER, OPER_NAME,"
				+ " PROCESS_RETRY_COUNT, PROCESS_STATUS, REQ_PARAM1, REQ_PARAM2, REQ_PARAM3, REQ_PARAM4, REQ_PARAM5, REQUESTED_ON,"
				+ " SMS_STATUS, TELCO_ID, TELCO_NAME, TRANSACTION_REF_ID)"
				+ " values (?, 1, 1, ?, 'SELF_REG', 0, 0, ?, ?, 'KE0010001', ?, '254', now(), 0, 1, 'Safaricom', ?)",
				account, mobile, account, new SecurityEngineImpl().encrypt("4321"), cardLast4, ref);
		bean("offlineSelfRegHandler", OfflineSelfRegHandler.class).processOffline();
		return request;
	}

	/** the text of the SMS sent to a mobile for a transaction reference */
	private static String sms(String mobile, String ref) throws Exception {
		return row("select MESSAGE_TEXT from MOBEE_PUSH_SMS where MOBILE_NUMBER = '" + mobile + "' and CTR_NO = '" + ref + "'");
	}

	/** the single value of a query that finds one row, null for none */
	private static String row(String sql) throws Exception {
		try (Connection db = database(); Statement query = db.createStatement(); ResultSet rows = query.executeQuery(sql)) {
			if (!rows.next()) {
				return null;
			}
			String value = rows.getString(1);
			assertTrue("one row only: " + sql, !rows.next());
			return value;
		}
	}

	/** the scheduler works the record off on a thread of its own: the row once it is there */
	private static String waitFor(String sql) throws Exception {
		long end = System.currentTimeMillis() + WAIT_MS;
		String value;
		while ((value = row(sql)) == null && System.currentTimeMillis() < end) {
			Thread.sleep(250);
		}
		assertNotNull("no row for " + sql, value);
		return value;
	}

	/** inserts a row, returning its generated id */
	private static long insert(String sql, Object... values) throws Exception {
		try (Connection db = database();
				PreparedStatement insert = db.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
			for (int i = 0; i < values.length; i++) {
				insert.setObject(i + 1, values[i]);
			}
			assertEquals(1, insert.executeUpdate());
			try (ResultSet keys = insert.getGeneratedKeys()) {
				return keys.next() ? keys.getLong(1) : -1;
			}
		}
	}

	private static Connection database() throws Exception {
		return DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/" + RunningCore.DATABASE, "root", "");
	}
}
