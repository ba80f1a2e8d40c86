/*
 * Exercises the core's entry points other than the USSD login path and checks both the returned
 * beans and the rows they leave in MariaDB, which are read back over plain JDBC. Channel requests
 * go through the ServiceHandler from RunningCore.channel(). ws() switches DataManager's static
 * channel id for the duration of one call. The SMS test loads its own configuration and then puts
 * the channel's AppConfigBean back. Admin requests travel over a socket as Netty-serialized
 * objects. The tests leave balances, access-code status and staged registrations changed, and the
 * admin test restores the template it edits.
 */
package com.ixterel.mobee.it;

import static com.ixterel.mobee.it.RunningCore.JANE;
import static com.ixterel.mobee.it.RunningCore.PIN;
import static com.ixterel.mobee.it.RunningCore.USSD;
import static com.ixterel.mobee.it.RunningCore.login;
import static com.ixterel.mobee.it.RunningCore.succeeded;
import static com.ixterel.mobee.it.RunningCore.txnId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.net.Socket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jboss.netty.handler.codec.serialization.ObjectDecoderInputStream;
import org.jboss.netty.handler.codec.serialization.ObjectEncoderOutputStream;
import org.junit.Test;

import com.ixterel.mobee.app.transport.admin.AdminControlBean;
import com.ixterel.mobee.app.transport.admin.BillerProfileBean;
import com.ixterel.mobee.app.transport.admin.CoreAdminConstants;
import com.ixterel.mobee.app.transport.admin.CustomerProfileBean;
import com.ixterel.mobee.app.transport.admin.DoActionControlBean;
import com.ixterel.mobee.channel.util.DataManager;
import com.ixterel.mobee.channel.util.ServiceHandler;
import com.ixterel.mobee.channel.util.WsChannelRequests;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.AcceptTermsBean;
import com.ixterel.mobee.channel.util.beans.AccessBean;
import com.ixterel.mobee.channel.util.beans.AllowRegisterCustBean;
import com.ixterel.mobee.channel.util.beans.AppConfigBean;
import com.ixterel.mobee.channel.util.beans.CommonBean;
import com.ixterel.mobee.channel.util.beans.CustPinResetBean;
import com.ixterel.mobee.channel.util.beans.GenericServiceBean;
import com.ixterel.mobee.channel.util.beans.LoginBean;
import com.ixterel.mobee.channel.util.beans.OfflineServiceBean;
import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.channel.util.beans.TempServiceBean;
import com.ixterel.mobee.channel.util.beans.WsCommonBean;
import com.ixterel.mobee.sms.api.Sms2CoreConnectorFactory;
import com.ixterel.mobee.sms.api.Sms2CoreServiceHandler;
import com.ixterel.mobee.sms.api.Sms2CoreServiceHandlerImpl;
import com.ixterel.mobee.sms.api.SystemConfigurationLoader;
import com.ixterel.mobee.sms.api.bean.EntityDataBean;
import com.ixterel.mobee.sms.api.bean.PullMessageBean;
import com.ixterel.mobee.sms.api.utils.SmsApiConstants;
import com.ixterel.security.algorithm.SecurityEngineImpl;

/**
 * The core's other entry points, each sent the way its caller sends it: SIM toolkit and web service
 * channel requests, offline and temp service requests, access code verification, acceptance of the
 * terms, an allowed registration, the self PIN reset through the FIMI stand-in, the SMS API, and the
 * admin port. The customers are those of seed-12-entry-points.sql.
 */
public class EntryPointsTest {

	/**
	 * Channel id passed with STK messages, and matched as CHANNEL_ID 4 in the transaction log.
	 */
	private static final Long STK = 4L;
	/**
	 * Channel id that ws() puts into DataManager while a WS request runs.
	 */
	private static final Long WS = 5L;
	/**
	 * Mobile numbers that the queries below also use as CUST_ID values.
	 */
	private static final String AGENT_MOBILE = "254711000009";
	private static final String GRACE = "254711001201";
	private static final String BRIAN = "254711001202";
	private static final String ESTHER = "254711001203";
	private static final String LUCY = "254711001205";
	/**
	 * Port of the core's admin listener, which admin() connects to. The SMS API uses a different
	 * core port, set to 4902 in its parameters.
	 */
	private static final int ADMIN_PORT = 4903;

	@Test
	public void stkMessageRunsTheServiceOfItsCode() throws Exception {
		ServiceHandler channel = RunningCore.channel();

		// The STK message has the form service code, "*", PIN. An unknown code gets an answer but
		// no responded time.
		CommonBean unknown = channel.processStkServiceRequest(txnId(), AGENT_MOBILE, "XYZ*" + PIN, STK);
		assertEquals("STK:: Service code is not configured", unknown.getResponseMessage());
		assertNull("a refused STK request is not stamped as processed", unknown.getRespondedTime());

		// "BAL" with the agent's PIN is answered with the agent's float account.
		CommonBean balance = channel.processStkServiceRequest(txnId(), AGENT_MOBILE, "BAL*" + PIN, STK);
		assertNotNull(balance.getRespondedTime());
		assertTrue(balance.getResponseMessage(), balance.getResponseMessage().contains("float account 1100000009"));
		// Exactly one log row must exist, so no other test may run service 98 over STK for this
		// agent.
		assertEquals(1, count("select count(*) from MOBEE_TR_LOG where CHANNEL_ID = 4 and SERVICE_ID = 98 and CUST_ID = 'AG0001'"));
	}

	@Test
	public void wsClientEnquiresAuthenticatesAndTransacts() throws Exception {
		RunningCore.channel();
		// An unknown client id fails before any PIN or account is looked at.
		WsCommonBean unknownClient = ws("NOCLIENT", WsChannelRequests.WsRequestType.ENQUIRY, null, null, null);
		assertFalse(succeeded(unknownClient));
		assertEquals("Client Does not Exist", unknownClient.getStatusDesc());

		WsCommonBean enquiry = ws("WSCLIENT", WsChannelRequests.WsRequestType.ENQUIRY, null, null, null);
		assertTrue(succeeded(enquiry));
		assertEquals(1, enquiry.getWsAcctBeanList().size());
		// The enquiry lists only the one account 1100001205 that LUCY holds.
		assertEquals("1100001205", enquiry.getWsAcctBeanList().get(0).getAccountNumber());

		assertEquals("SUCCESS", ws("WSCLIENT", WsChannelRequests.WsRequestType.AUTHENTICATION, PIN, null, null).getStatus());
		// An authentication request without a PIN fails with INVALID_AUTH_PARAMS instead of a PIN
		// mismatch.
		WsCommonBean noPin = ws("WSCLIENT", WsChannelRequests.WsRequestType.AUTHENTICATION, null, null, null);
		assertFalse(succeeded(noPin));
		assertEquals("INVALID_AUTH_PARAMS", noPin.getStatusDesc());

		Map<String, String> params = new HashMap<String, String>();
		// WS transaction parameters are keyed by the names the WS code expects; here the key holds
		// the account to enquire.
		params.put("BA_FAL", "1100001205");
		WsCommonBean balance = ws("WSCLIENT", WsChannelRequests.WsRequestType.TRANSACTION, null, "BALANCE_ENQUIRY", params);
		assertTrue(balance.getStatusDesc(), succeeded(balance));
		assertTrue(balance.getResponseMessage(), balance.getResponseMessage().startsWith("Dear Lucy Achieng, account 1100001205"));
		// The balance quoted in the WS reply must equal the one that service 1 reports over the
		// channel for the same account.
		assertAmount(availableBalance(balance.getResponseMessage()), balance(LUCY, "1100001205"));
	}

	@Test
	public void wsClientPaysABiller() throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("TP_BI_FAL", "1100001205");
		params.put("TP_BI_CODE", "NCWSC");
		params.put("TP_BI_REF_ID", "NCW100300");
		params.put("TP_BI_AMOUNT", "300");
		// Pays 300 from LUCY's account to the biller code with the given reference. The reply
		// formats the amount as "300.0".
		WsCommonBean paid = ws("WSCLIENT", WsChannelRequests.WsRequestType.TRANSACTION, null, "PAY_BILLER_WS", params);
		assertTrue(paid.getStatusDesc(), succeeded(paid));
		assertTrue(paid.getResponseMessage(), paid.getResponseMessage()
				.startsWith("Dear Lucy Achieng, KES 300.0 paid to Nairobi Water for account NCW100300 from Savings."));
	}

	@Test
	public void offlineRequestsAreRecordedForProcessing() throws Exception {
		ServiceHandler channel = RunningCore.channel();
		Map<String, Object> details = new HashMap<String, Object>();
		details.put("nationalId", "41200006");
		// With only the national id, the MBEKI request is refused as invalid details.
		OfflineServiceBean incomplete = channel.processOfflineServiceRequest("254711001206", "1", "136",
				OfflineServiceBean.Action.MBEKI, details);
		assertFalse(succeeded(incomplete));
		assertEquals(" Error in processing Request. Invalid Details ", incomplete.getStatusDesc());

		details.put("firstName", "Peter");
		details.put("lastName", "Otieno");
		details.put("dob", "01/01/1990");
		// With the names and date of birth added, the request succeeds and logs one row: first
		// name in REQ_PARAM1, national id in REQ_PARAM3 and the action name in OPER_NAME.
		OfflineServiceBean newAccount = channel.processOfflineServiceRequest("254711001206", "1", "136",
				OfflineServiceBean.Action.MBEKI, details);
		assertTrue(succeeded(newAccount));
		assertTrue(newAccount.getStatusDesc(), newAccount.getStatusDesc().startsWith("Thank you for opening a KCB M-Benki account"));
		assertEquals(1, count("select count(*) from MOBEE_OFFLINE_TR_LOG where MOBILE_NUMBER = '254711001206' and SERVICE_ID = 136"
				+ " and REQ_PARAM1 = 'Peter' and REQ_PARAM3 = '41200006' and OPER_NAME = 'MBEKI'"));

		Map<String, Object> existing = new HashMap<String, Object>();
		existing.put("branch", "001");
		existing.put("accountNo", "1100001207");
		// Branch and account number under service "9999" form the existing-account variant, whose
		// account number lands in REQ_PARAM6.
		OfflineServiceBean existingAccount = channel.processOfflineServiceRequest("254711001207", "1", "9999",
				OfflineServiceBean.Action.MBEKI, existing);
		assertTrue(succeeded(existingAccount));
		assertEquals(1, count("select count(*) from MOBEE_OFFLINE_TR_LOG where MOBILE_NUMBER = '254711001207' and REQ_PARAM6 = '1100001207'"));

		assertFalse("an agent's number is not registered again as a dealer", succeeded(channel.processOfflineServiceRequest(
				AGENT_MOBILE, "1", "136", OfflineServiceBean.Action.DEALER, details)));
		// The dealer request reuses the details map, which by now holds the national id, the names
		// and the date of birth.
		OfflineServiceBean dealer = channel.processOfflineServiceRequest("254711001210", "1", "136",
				OfflineServiceBean.Action.DEALER, details);
		assertTrue(dealer.getStatusDesc(), succeeded(dealer));
	}

	@Test
	public void selfRegistrationGetsANumberedReferenceAndASecondRequestIsRefused() throws Exception {
		ServiceHandler channel = RunningCore.channel();
		Map<String, Object> card = new HashMap<String, Object>();
		card.put("accountNumber", "1100001208");
		card.put("pin", "4321");
		card.put("cardNum", "1208");
		// SELF_REG under service 138 carries account number, PIN and card number. Success ends the
		// status text with "Ref: " and digits.
		OfflineServiceBean request = channel.processOfflineServiceRequest("254711001208", "1", "138",
				OfflineServiceBean.Action.SELF_REG, card);
		assertTrue(request.getStatusDesc(), succeeded(request));
		assertTrue(request.getStatusDesc(), request.getStatusDesc().matches(".*Ref: [0-9]+"));
		// The identical request is refused while the first registration is pending.
		OfflineServiceBean again = channel.processOfflineServiceRequest("254711001208", "1", "138",
				OfflineServiceBean.Action.SELF_REG, card);
		assertFalse(succeeded(again));
		assertEquals("A registration of this account is already in progress. Please wait for our SMS.", again.getStatusDesc());
	}

	@Test
	public void tempServiceRequestIsRecorded() throws Exception {
		ServiceHandler channel = RunningCore.channel();
		// A mobile number that cannot be normalised fails the request.
		TempServiceBean badMobile = channel.processTempService(TempServiceBean.TempService.OB_ACCT_MBENKI, txnId(),
				"41200008", "1100001208", 1L, "07x1");
		assertFalse(succeeded(badMobile));

		// "+254 711001208" is stored as "254711001208", without the plus and the space.
		TempServiceBean request = channel.processTempService(TempServiceBean.TempService.OB_ACCT_MBENKI, txnId(),
				"41200008", "1100001208", 1L, "+254 711001208");
		assertTrue(request.getStatusDesc(), succeeded(request));
		assertEquals("254711001208", request.getMobileNumber());
		// The generated transaction id is 12 characters long, and the MOBEE_TEMP_OB row is found
		// by it.
		assertEquals(12, request.getTransactionId().length());
		assertEquals(1, count("select count(*) from MOBEE_TEMP_OB where MOBILE_NUMBER = '254711001208' and NATIONAL_ID = '41200008'"
				+ " and TRANSACTION_REF_ID = '" + request.getTransactionId() + "'"));
	}

	@Test
	public void accessCodeIsVerifiedOnce() throws Exception {
		ServiceHandler channel = RunningCore.channel();
		// A wrong code fails with code FAILED and a message that ends in a space.
		AccessBean wrong = channel.verifyAccessCode("0000", BRIAN, txnId());
		assertFalse(succeeded(wrong));
		assertEquals(AccessBean.AccessFailureCode.FAILED, wrong.getFailureCode());
		assertEquals("Access failed. Please check the credentials. ", wrong.getFailureMessage());
		// a customer who was given no access code: the error while checking it is answered as a failure
		assertEquals(AbstractIOBean.StatusCode.FAILED, channel.verifyAccessCode("0000", GRACE, txnId()).getStatusCode());

		// The right code succeeds and sets SEC_KEY_STATUS to 1 on the customer row.
		assertTrue(succeeded(channel.verifyAccessCode("5678", BRIAN, txnId())));
		assertEquals(1, count("select count(*) from MOBEE_CUSTOMER where CUST_ID = '" + BRIAN + "' and SEC_KEY_STATUS = 1"));

		// Reusing the same code is refused as expired, so a code verifies only once.
		AccessBean again = channel.verifyAccessCode("5678", BRIAN, txnId());
		assertFalse(succeeded(again));
		assertEquals("Failed: Access Code expired. Please contact the branch. ", again.getFailureMessage());
	}

	@Test
	public void acceptedTermsLetTheCustomerIn() throws Exception {
		ServiceHandler channel = RunningCore.channel();
		// The refused login still returns the customer record, which acceptTerms needs.
		LoginBean before = login(ESTHER, PIN);
		assertFalse(succeeded(before));
		assertEquals(LoginBean.FailureCode.FORCE_TM_STATUS_CHANGE, before.getFailureCode());

		// JANE is passed as the introducer: acceptance sets TM_STATUS to 1, stores her mobile on
		// the profile and queues an SMS to her.
		AcceptTermsBean terms = channel.acceptTerms(ESTHER, before.getDoMobeeCustomer(), true, JANE);
		assertTrue(succeeded(terms));
		assertEquals(AcceptTermsBean.AcceptTermsCode.SUCCESS, terms.getAcceptTermsCode());
		assertEquals(1, count("select count(*) from MOBEE_CUSTOMER c join MOBEE_CUST_PROFILE p on p.ID = c.PROFILE_ID"
				+ " where c.CUST_ID = '" + ESTHER + "' and c.TM_STATUS = 1 and p.INTRODUCER_MOBILE_NO = '" + JANE + "'"));
		assertEquals(1, count("select count(*) from MOBEE_PUSH_SMS where MOBILE_NUMBER = '" + JANE + "'"
				+ " and MESSAGE_TEXT like 'Dear Jane Wanjiku, Esther Njeri (" + ESTHER + ") has joined%'"));

		assertTrue(succeeded(login(ESTHER, PIN)));
	}

	@Test
	public void allowedRegistrationIsSentForAccountOpening() throws Exception {
		ServiceHandler channel = RunningCore.channel();
		// Terms not accepted: the request fails and no offline account row is written for the
		// mobile.
		AllowRegisterCustBean declined = allowRegistration("254711001204");
		declined.setTermsAcceptance(false);
		assertFalse(succeeded(channel.processAllowRegCustInfo(declined)));
		assertEquals(0, count("select count(*) from MOBEE_OFFLINE_ACCOUNTS where MOBILE_NUMBER = '254711001204'"));

		// The reply echoes the reference id that allowRegistration sets. Success marks the
		// customer info SENT and the account REQUEST-SENT.
		AllowRegisterCustBean allowed = channel.processAllowRegCustInfo(allowRegistration("254711001204"));
		assertTrue(allowed.getStatusDesc(), succeeded(allowed));
		assertTrue(allowed.getStatusDesc(), allowed.getStatusDesc().endsWith("Ref: 120100001204"));
		assertEquals(1, count("select count(*) from MOBEE_OFFLINE_CUST_INFO where MOBILE_NUMBER = '254711001204' and STATUS = 'SENT'"));
		assertEquals(1, count("select count(*) from MOBEE_OFFLINE_ACCOUNTS where MOBILE_NUMBER = '254711001204'"
				+ " and NATIONAL_ID = '41200004' and STATUS = 'REQUEST-SENT'"));

		assertFalse("nothing is staged for it any more", succeeded(channel.processAllowRegCustInfo(allowRegistration("254711001204"))));
	}

	@Test
	public void pinIsResetWithTheDebitCard() throws Exception {
		ServiceHandler channel = RunningCore.channel();
		// The institution id for the reset is taken from the customer's user info.
		Long instId = channel.getUserInfo(GRACE, txnId()).getInstId();
		// A card check that fails leaves RESET_RETRY on profile 1201 at 1, which a later success
		// sets back to 0.
		CustPinResetBean wrongCard = channel.custPinResetRequest(GRACE, txnId(), instId, CustPinResetBean.Service.PIN_RESET,
				"0000", "4321");
		assertEquals(CustPinResetBean.ServiceStatus.VALIDATION_FAILED, wrongCard.getServiceStatus());
		assertEquals("PIN reset failed. Please check your card details and try again.", wrongCard.getStatusDesc());
		assertEquals(1, count("select RESET_RETRY from MOBEE_CUST_PROFILE where ID = 1201"));

		CustPinResetBean reset = channel.custPinResetRequest(GRACE, txnId(), instId, CustPinResetBean.Service.PIN_RESET,
				"1201", "4321");
		assertEquals(CustPinResetBean.ServiceStatus.SUCCESS, reset.getServiceStatus());
		assertEquals("Your PIN has been reset. You will receive your new PIN by SMS.", reset.getStatusDesc());

		// The new PIN is sent as a secured SMS, stored encrypted, so it is decrypted with
		// SecurityEngineImpl before it is read.
		String sms = new SecurityEngineImpl().decrypt(string("select MESSAGE_TEXT from MOBEE_PUSH_SMS where MOBILE_NUMBER = '"
				+ GRACE + "' and SECURED_MESSAGE = 1"));
		// Captures the four digits, e.g. "Your new PIN is 4821." gives "4821".
		Matcher pin = Pattern.compile("Your new PIN is (\\d{4})\\.").matcher(sms);
		assertTrue(sms, pin.find());
		// The PIN column holds generateMobeeHash of customer id and PIN, so the SMS PIN must hash
		// to it.
		assertEquals(new SecurityEngineImpl().generateMobeeHash(GRACE, pin.group(1)),
				string("select PIN from MOBEE_CUSTOMER where CUST_ID = '" + GRACE + "'"));
		assertEquals(0, count("select RESET_RETRY from MOBEE_CUST_PROFILE where ID = 1201"));
		// The generated PIN logs in but demands a change, with FORCE_PASSWORD_CHANGE.
		assertEquals(LoginBean.FailureCode.FORCE_PASSWORD_CHANGE, login(GRACE, pin.group(1)).getFailureCode());
	}

	@Test
	public void smsApplicationLogsInConfirmsAndRunsAService() throws Exception {
		RunningCore.channel();
		// The loader and loadApplicationMap replace DataManager's static configuration with the
		// SMS channel's (id 3). The channel's bean is saved here and restored in finally, or later
		// tests would run as channel 3.
		AppConfigBean channelConfig = DataManager.getAppConfigBean();
		try {
			Map<String, String> appParamMap = new HashMap<String, String>();
			appParamMap.put("core.host", "127.0.0.1");
			appParamMap.put("core.port", "4902");
			appParamMap.put("fetch.core", "true");
			appParamMap.put("sms.channel", "3");
			appParamMap.put("sms.node", "1");
			appParamMap.put("sms.pull.enabled", "true");
			appParamMap.put("stk.channel", "4");
			appParamMap.put("stk.node", "1");
			appParamMap.put("stk.pull.enabled", "false");
			appParamMap.put("use.assign.gateway", "false");
			appParamMap.put("alert.poll.interval", "30000");
			SystemConfigurationLoader loader = new SystemConfigurationLoader();
			loader.setAppParamMap(appParamMap);
			loader.setExtAuthMap(new HashMap<String, String>());
			// init runs only after both maps are set, since it reads them.
			loader.init();
			Sms2CoreServiceHandler sms = new Sms2CoreServiceHandlerImpl();
			sms.loadApplicationMap(SmsApiConstants.Channel.SMS);
			assertEquals(Long.valueOf(3), DataManager.getAppConfigBean().getDoMobeeChannel().getId());

			BigDecimal before = balance(LUCY, "1100001205");
			PullMessageBean message = new PullMessageBean();
			message.setMsisdn(LUCY);
			message.setcPin(PIN);
			message.setInstId(1L);
			message.setChannel(SmsApiConstants.Channel.SMS);
			message.setChannelId(SystemConfigurationLoader.getSms_channelId());
			message.setChannelRefId(txnId());
			// Authenticates by msisdn and PIN. The returned customer record is put on the message
			// because confirmation and processing need it.
			LoginBean login = sms.authenticate(message);
			assertTrue(succeeded(login));
			message.setDoMobeeCustomer(login.getDoMobeeCustomer());

			// Service 8 takes the source account, the destination type ACCT_NO, the destination
			// account and the amount, as the confirmation text shows.
			message.setServiceId(8L);
			Map<String, Object> transfer = new HashMap<String, Object>();
			transfer.put("801", "1100001205");
			transfer.put("802", "ACCT_NO");
			transfer.put("803", "1100001202");
			transfer.put("804", "100");
			ServiceConfirmationInfoBean confirmation = sms.confirmationFromCore(message, transfer);
			assertTrue(confirmation.getStatusDesc(), succeeded(confirmation));
			assertEquals("Send 100 from Savings (1100001205) to Brian Mwangi?", confirmation.getConfirmationMessage());

			// A fresh channel reference is used for the real request, separate from the
			// confirmation's.
			message.setChannelRefId(txnId());
			GenericServiceBean sent = sms.processServiceRequest(message, transfer);
			assertTrue(sent.getStatusDesc(), succeeded(sent));
			// The balance must drop by exactly 100, e.g. 5000.00 before gives 4900.00 after.
			assertAmount(before.subtract(new BigDecimal("100")), balance(LUCY, "1100001205"));

			EntityDataBean entities = new EntityDataBean();
			entities.setChannelId(SystemConfigurationLoader.getSms_channelId());
			entities.setReferenceId(txnId());
			entities.setEntityList(Arrays.asList(EntityDataBean.Entity.VAS, EntityDataBean.Entity.STATUSCODE));
			// Asks the core for its VAS and status-code entities for this channel; the answer
			// succeeds with an empty map.
			entities = Sms2CoreConnectorFactory.getInstance().getEntityData(entities);
			assertTrue(succeeded(entities));
			assertTrue(entities.getEntityDataMap().isEmpty());
		} finally {
			DataManager.setAppConfigBean(channelConfig);
		}
	}

	@Test
	public void adminPortReloadsConfigurationAndLooksUpProfiles() throws Exception {
		ServiceHandler channel = RunningCore.channel();
		// Every Reload value must succeed, with the text "+OK <reload> details updated
		// Successfully".
		for (CoreAdminConstants.Reload reload : CoreAdminConstants.Reload.values()) {
			AdminControlBean answer = (AdminControlBean) admin(reloadRequest(reload));
			assertEquals(reload + ": " + answer.getStatusDescription(), AdminControlBean.StatusCode.SUCCESSFUL, answer.getStatusCode());
			assertEquals("+OK " + reload + " details updated Successfully", answer.getStatusDescription());
		}

		String template = "select TPL_MSG from MOBEE_TEMPLATE where ID = 1200021";
		// Template 1200021 is the reply text of the existing-account MBEKI request, as the
		// assertions below show.
		String original = string(template);
		Map<String, Object> existing = new HashMap<String, Object>();
		existing.put("branch", "001");
		existing.put("accountNo", "1100001209");
		try {
			// The edited text is not seen until MobeeTemplates is reloaded, so the first request
			// still returns the old one.
			update("update MOBEE_TEMPLATE set TPL_MSG = 'Karibu! We will call you to complete your registration.' where ID = 1200021");
			assertEquals(original, channel.processOfflineServiceRequest("254711001209", "1", "9999", OfflineServiceBean.Action.MBEKI,
					existing).getStatusDesc());
			assertEquals(AdminControlBean.StatusCode.SUCCESSFUL,
					((AdminControlBean) admin(reloadRequest(CoreAdminConstants.Reload.MobeeTemplates))).getStatusCode());
			assertEquals("Karibu! We will call you to complete your registration.", channel.processOfflineServiceRequest(
					"254711001209", "1", "9999", OfflineServiceBean.Action.MBEKI, existing).getStatusDesc());
		} finally {
			// Doubling single quotes keeps the restored text a valid SQL literal. The reload then
			// lets later requests see it again.
			update("update MOBEE_TEMPLATE set TPL_MSG = '" + original.replace("'", "''") + "' where ID = 1200021");
			admin(reloadRequest(CoreAdminConstants.Reload.MobeeTemplates));
		}

		// Looks up a customer profile by account number, with a fresh reference each time.
		CustomerProfileBean profile = (CustomerProfileBean) admin(profileRequest("1100001201"));
		assertEquals(profile.getStatusDesc(), CustomerProfileBean.CustProfileStatus.SUCCESS, profile.getCustProfileStatus());
		assertEquals("Grace Akinyi", profile.getFullName());
		assertEquals(GRACE, profile.getCustId());
		assertEquals("KES", profile.getCurrencyCode());
		assertEquals(1, profile.getNoOfDebitCards());
		// An unknown account gives INVALIDACCOUNT and the text "Profile doesn't exist".
		CustomerProfileBean unknown = (CustomerProfileBean) admin(profileRequest("1100001299"));
		assertEquals(CustomerProfileBean.CustProfileStatus.INVALIDACCOUNT, unknown.getCustProfileStatus());
		assertEquals("Profile doesn't exist", unknown.getStatusDesc());

		// The biller profile is looked up by the biller's account number.
		BillerProfileBean biller = new BillerProfileBean();
		biller.setInstId(1L);
		biller.setAccountNo("1100001290");
		biller.setReferenceNo(reference());
		biller = (BillerProfileBean) admin(biller);
		assertEquals(biller.getStatusDesc(), BillerProfileBean.BillProfileStatus.SUCCESS, biller.getBillProfileStatus());
		assertEquals("Mombasa Water Supply Company", biller.getBillerName());
		assertEquals("KES", biller.getCurrencyCode());
	}

	/** a WS channel request of a third-party client for Lucy, on the WS channel */
	private static WsCommonBean ws(String clientId, WsChannelRequests.WsRequestType type, String pin, String wsCode,
			Map<String, String> params) throws Exception {
		// DataManager's channel id is static and shared with the other tests. It is set to WS only
		// for this call and put back in finally, even if the request throws.
		ServiceHandler channel = RunningCore.channel();
		Long channelId = DataManager.getChannelId();
		DataManager.setChannelId(WS);
		try {
			// Missing parameters are sent as an empty map rather than null. LUCY is always the
			// customer.
			return channel.processWsServiceRequest(txnId(), LUCY, wsCode, pin, params == null ? new HashMap<String, String>() : params,
					txnId(), type, null, clientId);
		} finally {
			DataManager.setChannelId(channelId);
		}
	}

	/** what a channel sends when the customer allows his staged registration */
	private static AllowRegisterCustBean allowRegistration(String mobile) {
		AllowRegisterCustBean allow = new AllowRegisterCustBean();
		allow.setChannelId(USSD);
		allow.setRequestedTime(Calendar.getInstance().getTime());
		// The reference and national id are fixed, so the same staged record is targeted whatever
		// mobile is passed.
		allow.setReferenceId("120100001204");
		allow.setMobileNumber(mobile);
		allow.setInstId(1L);
		allow.setNatId("41200004");
		allow.setTermsAcceptance(true);
		return allow;
	}

	/** the available balance of a customer's account, from the balance service (service 1) */
	private static BigDecimal balance(String customerId, String account) throws Exception {
		// Each call logs in again with PIN and fails the test if that login is refused.
		LoginBean login = login(customerId, PIN);
		assertTrue(succeeded(login));
		Map<String, Object> params = new HashMap<String, Object>();
		// Service 1 takes the account under parameter "101". The balance is parsed from the result
		// set's toString.
		params.put("101", account);
		GenericServiceBean answer = RunningCore.channel().processServiceRequest(1L, params, txnId(), login.getDoMobeeCustomer());
		assertTrue(answer.getStatusDesc(), succeeded(answer));
		return availableBalance(answer.getResultSet().toString());
	}

	private static BigDecimal availableBalance(String text) {
		// Reads e.g. "available balance KES 12,345.67" as 12345.67. The commas are removed because
		// BigDecimal rejects them.
		Matcher amount = Pattern.compile("available balance KES ([0-9,]+(\\.[0-9]+)?)").matcher(text);
		assertTrue(text, amount.find());
		return new BigDecimal(amount.group(1).replace(",", ""));
	}

	private static void assertAmount(BigDecimal expected, BigDecimal actual) {
		// compareTo ignores scale, so 100 and 100.00 count as equal, unlike equals.
		assertTrue("expected " + expected + " but was " + actual, expected.compareTo(actual) == 0);
	}

	private static AdminControlBean reloadRequest(CoreAdminConstants.Reload reload) {
		DoActionControlBean action = new DoActionControlBean();
		action.setAction(DoActionControlBean.Action.RELOAD);
		action.setReload(reload);
		AdminControlBean request = new AdminControlBean();
		request.setDoActionControlBean(action);
		request.setInstId(1L);
		return request;
	}

	private static CustomerProfileBean profileRequest(String account) {
		CustomerProfileBean request = new CustomerProfileBean();
		request.setInstId(1L);
		request.setAccountNo(account);
		request.setReferenceNo(reference());
		return request;
	}

	private static String reference() {
		// The last 12 digits of System.nanoTime() give a reference that differs between calls,
		// e.g. "987654321012345" gives "654321012345".
		String nanos = String.valueOf(System.nanoTime());
		return nanos.substring(nanos.length() - 12);
	}

	/** one request to the admin port, as the admin console sends it (Netty object serialization) */
	private static Object admin(Object request) throws Exception {
		// One new connection per request, closed after the single reply.
		Socket socket = new Socket("127.0.0.1", ADMIN_PORT);
		try {
			// A 60-second read timeout keeps a silent admin port from hanging the test.
			socket.setSoTimeout(60000);
			ObjectEncoderOutputStream out = new ObjectEncoderOutputStream(socket.getOutputStream());
			out.writeObject(request);
			out.flush();
			// Decodes exactly one reply object, resolving its classes through the test's class
			// loader.
			return new ObjectDecoderInputStream(socket.getInputStream(), EntryPointsTest.class.getClassLoader()).readObject();
		} finally {
			socket.close();
		}
	}

	private static Connection db() throws Exception {
		// Opens a new connection to RunningCore.DATABASE on the local MariaDB for every query.
		return DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/" + RunningCore.DATABASE, "root", "");
	}

	private static int count(String sql) throws Exception {
		// Parses the first column of the first row, so it works for count(*) and for single
		// numeric columns such as RESET_RETRY.
		return Integer.parseInt(string(sql));
	}

	private static String string(String sql) throws Exception {
		Connection db = db();
		try {
			PreparedStatement query = db.prepareStatement(sql);
			ResultSet rows = query.executeQuery();
			// Fails the test when the query returns no row. Only the first column of the first row
			// is read.
			assertTrue("no row: " + sql, rows.next());
			return rows.getString(1);
		} finally {
			db.close();
		}
	}

	private static void update(String sql) throws Exception {
		Connection db = db();
		try {
			// Runs the caller's statement text as it is, without bound parameters.
			db.prepareStatement(sql).executeUpdate();
		} finally {
			db.close();
		}
	}
}
