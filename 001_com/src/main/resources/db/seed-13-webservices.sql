-- Seed data of what the SOAP web services of 003_mobee check and look up
-- (published by the core under ws.address of mobee.properties, http://127.0.0.1:9080/mobee/...).
-- Loaded after seed-00-core.sql by setup.sh. Ids: rows of this file 1301.., variables 130001.., template
-- numbers 130001.. (MOBEE_TEMPLATE.ID = number * 10 + language id); service 22 by seed-00's convention.
--
-- * MOBEE_TP_CLIENT_INFO: the third-party clients of the services that check their caller against
--   the database (WsChannelUtils.validateRequestSource, AtmWithdrawalServiceImpl.validateInputParams):
--   client id, password, allowed caller addresses and services, the last three encrypted with
--   SecurityEngineImpl (default key) as AppConfigDataLoader.loadTpClientInfo decrypts them;
--   several addresses or services are separated by '^'. The callers are on this machine (127.0.0.1).
--     FARMERAPI / Farmer#2024 -> FARMER-ACCT (MobeeFarmerRegister)
--     MGROWAPI / Mgrow#2024   -> AGROW-REG (MGrowRegService)
--     ATM_USER_PLACEHOLDER / ATM_PASSWORD_PLACEHOLDER -> ATM_WDL (AtmWithdrawals; the same pair is
--       compared with AtmWithdrawalUtils.validateCredentials' literals)
--   CustRegService, CustomPayment, GetInviterDataService and PcCustActService compare the caller's
--   credentials with literals of their code (CLIENT_ID_PLACEHOLDER / PASSKEY_PLACEHOLDER, and
--   <CLIENT_ID> / <PASSKEY> for PcCustActService).
-- * Customers (custId = mobile number, PIN 1234; accounts in the CBS stand-in's cbs-ledger.csv):
--     Ruth Achieng 254711000131 (account 1100000131), introduced by Jane Wanjiku 254711000001:
--       the inviter GetInviterDataService finds;
--     Samuel Mwangi 254711000132 (account 1100000132, KES 20,000.00): the ATM cash-out customer.
-- * The prepaid-card customer PcCustActService updates: card 5196010000001301, mobile 254711000137,
--   still carrying the placeholder name CUSTOMER.
-- * The prepaid-card customer PcCustActService deletes: card 5196010000001302, mobile 254711000138.
-- * Ledger accounts without a Mobee row: 1100000133 (Grace Wairimu, registered through
--   CustRegService), 1100000134 (Daniel Kiprop Agrovet, the mGrow dealer whose profile
--   MGrowRegService reads from the CBS), 1900000013 (ATM network settlement GL).
-- * The messages the services send: the customer and dealer registration SMS (admin templates of
--   status 2000 CUSTOMER_REGISTRATION, MOBEE_STATUS_CODE 3000, for the admin services
--   CUSTOMER_MANAGEMENT and DEALER_MANAGEMENT) and the farmer request acknowledgement
--   (template BULK_CUST_REQ_RECIEVE, template number 130001).
-- * ATM cash-out (AtmWithdrawals -> service 22 CashWithdrawalFromAtm, handler
--   CashWithdrawalFromAtmHandler = AtmWithdrawalUtils.ATM_WITHDRAWAL_HANDLER): ATM network
--   KCBATMNET (settlement account 1900000013, terminal ids checked: terminal KCBATM0131), the
--   service variable ATM_CHANNEL_ID (the channel the ATM switch's requests are served on: 5, the
--   WS channel of customers) and Samuel's open ATM withdrawal code 48213576 for KES 2,000.00
--   (MOBEE_CASH, as service 23 CustWithdrawCodeGen leaves it; requested when the seed is loaded,
--   valid for service 23's CASH_REFERENCE_EXPIRY minutes).

-- ---------------------------------------------------------------------------------------
-- Third-party clients of the web services
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_TP_CLIENT_INFO (ID, CLIENT_ID, CLIENT_NAME, CLIENT_PASSWD, CLIENT_IP, SERVICE_NAME, CLIENT_STATUS, INST_ID) VALUES
-- password Farmer#2024, address 127.0.0.1, service FARMER-ACCT
(1301, 'FARMERAPI', 'Farmer account opening partner', '+mH4mvTxHHmHvznuqCduWw==', 'YjfkfyIXs0zTLou9fzTS2Q==', 'Uw+2IJklVEe58i/l7DhwIw==', 1, 1),
-- password Mgrow#2024, address 127.0.0.1, service AGROW-REG
(1302, 'MGROWAPI', 'mGrow dealer registration partner', '7mh0KpxYlZzeyfRlr+/9rg==', 'YjfkfyIXs0zTLou9fzTS2Q==', 'K2UEyyVVUFo8vzc4/f7hZA==', 1, 1),
-- password ATM_PASSWORD_PLACEHOLDER, address 127.0.0.1, service ATM_WDL
(1303, 'ATM_USER_PLACEHOLDER', 'ATM network switch', 'dwOU/n9sFthF1I6TCIqBPJgcWdtjHRBdsOHYcMWsZzs=', 'YjfkfyIXs0zTLou9fzTS2Q==', '01URIRx+N9A=', 1, 1);

-- ---------------------------------------------------------------------------------------
-- Customers: Ruth (the invitee whose inviter is looked up) and Samuel (ATM cash-out)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_CUST_PROFILE (ID, NAT_ID, EMAIL_ID, NOTIFY_MODE, REGSTD_SOL_ID, TNC_STATUS, RESET_RETRY, ID_SUBMITTED, ID_VERIFIED, CAPTRD_ACRTLY,
	INTRODUCER_MOBILE_NO, CREATED_BY, CREATED_ON, RECEIVED_BY, RECEIVED_ON, VERIFIED_BY, VERIFIED_ON) VALUES
(1301, '28811301', 'ruth.achieng@example.com', 'SMS', '001', 1, 0, 'Y', 'Y', 'Y',
	'254711000001', 'MOBEE', '2024-01-01 08:00:00', 'MOBEE', '2024-01-01 08:00:00', 'MOBEE', '2024-01-01 08:00:00'),
(1302, '28811302', 'samuel.mwangi@example.com', 'SMS', '001', 1, 0, 'Y', 'Y', 'Y',
	NULL, 'MOBEE', '2024-01-01 08:00:00', 'MOBEE', '2024-01-01 08:00:00', 'MOBEE', '2024-01-01 08:00:00');

-- PIN = upper-case hex SHA-256 of custId + '1234'
INSERT INTO MOBEE_CUSTOMER (ID, CUST_ID, PREF_MOBILE, FIRST_NAME, ACCOUNT_NO, BASIC_NUM, COUNTRY_CODE, COUNTRY_CODE_ALTER, ALTER_MOBILE,
	ISO_COUNTRY_CODE, ISO_COMPANY_CODE, TELCO_ID, TELCO_ID_ALTER, PIN, PIN_CHANGED_ON, STATUS, RETRY_COUNT,
	INT_ACTV, TM_STATUS, FORCE_CHANGE_PIN, MASS_PIN_RESET, FORE_MOST_CUST, BLOCKED, SEC_KEY, SEC_KEY_STATUS,
	ONLN, STK, TEXT, VOCAL, DWNLD, LOAN_REG_STATUS, IMSIM_NUMBER,
	INSTITUTION_ID, SERVICE_PACK_ID, LANGUAGE_ID, CUST_GROUP_ID, PROFILE_ID, PIN_LOG_ID) VALUES
(1301, '254711000131', '254711000131', 'Ruth Achieng', '1100000131', 'C00001301', '254', '254', NULL,
	'404', '01', 1, NULL, '3DC3CEC869699EA3055BF405E603981ADA495BEE05ED6C27D788745735D77C5B', NULL, 'ACTIVATED', 0,
	1, 1, 0, 0, 0, 0, NULL, 0,
	1, 1, 1, 0, 1, 0, NULL,
	1, 1, 1, 1, 1301, NULL),
(1302, '254711000132', '254711000132', 'Samuel Mwangi', '1100000132', 'C00001302', '254', '254', NULL,
	'404', '01', 1, NULL, '706EC4FAA847282C3B9FF92D0472776197C0997F338C04159FFB9C6DF21DBCFE', NULL, 'ACTIVATED', 0,
	1, 1, 0, 0, 0, 0, NULL, 0,
	1, 1, 1, 0, 1, 0, NULL,
	1, 1, 1, 1, 1302, NULL);

INSERT INTO MOBEE_ACCOUNTS (ID, CUSTOMER_ID, FOR_ACID, ACCT_NAME, SHORT_NAME, ACCT_TYPE, CRNCY_CODE, SOL_ID, ACCT_PRIMARY, ACCT_FLG, ACCT_BELONGS_TO, OPER_MODE, CREATED_BY, CREATED_ON) VALUES
(1301, 1301, '1100000131', 'RUTH ACHIENG', 'Savings', 'SBA', 'KES', '001', 1, 'ACTIVATED', NULL, NULL, 'MOBEE', '2024-01-01 08:00:00'),
(1302, 1302, '1100000132', 'SAMUEL MWANGI', 'Savings', 'SBA', 'KES', '001', 1, 'ACTIVATED', NULL, NULL, 'MOBEE', '2024-01-01 08:00:00');

-- ---------------------------------------------------------------------------------------
-- Prepaid-card customer (PcCustRegHandler UPDATE renames customers still named CUSTOMER)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_PC_CUSTOMER (ID, CUST_ID, CARD_NO, PREF_MOBILE, FIRST_NAME, COUNTRY_CODE, COUNTRY_CODE_ALTER, ISO_COUNTRY_CODE, ISO_COMPANY_CODE,
	TELCO_ID, STATUS, RETRY_COUNT, BLOCKED, FORCE_CHANGE_PIN, FORE_MOST_CUST, SEC_KEY_STATUS, STK, TM_STATUS, REGISTERD_ON,
	INSTITUTION_ID, SERVICE_PACK_ID, LANGUAGE_ID, CUST_GROUP_ID) VALUES
(1301, '100301', '5196010000001301', '254711000137', 'CUSTOMER', '254', '254', '404', '01',
	1, 'ACTIVATED', 0, 0, 0, 0, 0, 0, 1, '2024-01-01 08:00:00',
	1, 1, 1, 1);

INSERT INTO MOBEE_PC (ID, PC_CUSTOMER_ID, FOR_CARDID, CARD_NAME, SHORT_NAME, CARD_TYPE, CARD_PRIMARY, CARD_BELONGS_TO, CRNCY_CODE, SOL_ID, ACCT_FLG, CREATED_BY, CREATED_ON) VALUES
(1301, 1301, '5196010000001301', 'PREPAID CARD', 'Prepaid', 'PC', 1, 'BANK', 'KES', '001', 'ACTIVATED', 'MOBEE', '2024-01-01 08:00:00');

INSERT INTO MOBEE_PC_CUSTOMER (ID, CUST_ID, CARD_NO, PREF_MOBILE, FIRST_NAME, COUNTRY_CODE, COUNTRY_CODE_ALTER, ISO_COUNTRY_CODE, ISO_COMPANY_CODE,
	TELCO_ID, STATUS, RETRY_COUNT, BLOCKED, FORCE_CHANGE_PIN, FORE_MOST_CUST, SEC_KEY_STATUS, STK, TM_STATUS, REGISTERD_ON,
	INSTITUTION_ID, SERVICE_PACK_ID, LANGUAGE_ID, CUST_GROUP_ID) VALUES
(1302, '100302', '5196010000001302', '254711000138', 'Hassan Omar', '254', '254', '404', '01',
	1, 'ACTIVATED', 0, 0, 0, 0, 0, 0, 1, '2024-01-01 08:00:00',
	1, 1, 1, 1);

INSERT INTO MOBEE_PC (ID, PC_CUSTOMER_ID, FOR_CARDID, CARD_NAME, SHORT_NAME, CARD_TYPE, CARD_PRIMARY, CARD_BELONGS_TO, CRNCY_CODE, SOL_ID, ACCT_FLG, CREATED_BY, CREATED_ON) VALUES
(1302, 1302, '5196010000001302', 'PREPAID CARD', 'Prepaid', 'PC', 1, 'BANK', 'KES', '001', 'ACTIVATED', 'MOBEE', '2024-01-01 08:00:00');

-- ---------------------------------------------------------------------------------------
-- Registration SMS of customers (CustomerRegistrationHandler: ${customer}, ${custid}, ${mpin};
-- the e-mail copy carries the encrypted PIN) and of mGrow dealers and traders
-- (MobeeAgencyRegHandler: ${agentname}, ${agentid}, ${mpin}). The admin services are shared by
-- the families that send admin-template messages: same ids.
-- ---------------------------------------------------------------------------------------
INSERT IGNORE INTO MOBEE_ADMIN_VAS (ID, CODE, INSTITUTION_ID) VALUES
(1, 'CUSTOMER_MANAGEMENT', 1),
(2, 'DEALER_MANAGEMENT', 1);

INSERT INTO MOBEE_ADMIN_TEMPLATE (ID, TEMPLATE_CODE, TPL_DELIVERY_MODE, TPL_MSG, TPL_STATUS, TPL_TYPE) VALUES
(1301, 'CUST_REGISTRATION', 'SMS', 'Dear ${customer}, welcome to KCB Mobile Banking. Your customer ID is ${custid} and your PIN is ${mpin}. Dial *522# to log in and change your PIN.', 1, 'admin'),
(1302, 'CUST_REGISTRATION', 'EMAIL', '<p>Dear ${customer},</p><p>Thank you for registering with KCB Mobile Banking.</p><p>Your customer ID is ${custid}. Your PIN and secret key follow in encrypted form: ${mpin} ${secretKey}</p>', 1, 'admin'),
(1303, 'DEALER_REGISTRATION', 'SMS', 'Dear ${agentname}, welcome to KCB mGrow. Your dealer code is ${agentid} and your PIN is ${mpin}. Dial *522*1# to log in and change your PIN.', 1, 'admin');

INSERT INTO MOBEE_ADMINVAS_STATUS_TPT (ID, TEMPLATE_CODE, ADMIN_VAS_ID, INSTITUTION_ID, STATUS_CODE_ID) VALUES
(1301, 'CUST_REGISTRATION', 1, 1, 3000),
(1302, 'DEALER_REGISTRATION', 2, 1, 3000);

-- Acknowledgement of a farmer account request (MobeeFarmerRegisterImpl.alertToCustomer):
-- ${customername}, ${identityproof}, ${customerreference} (the partner's unique reference).
INSERT INTO MOBEE_TEMPLATE (ID, INSTITUTION_ID, LANGUAGE_ID, TEMPLATE_CODE, TPL_MSG) VALUES
(1300011, 1, 1, 'BULK_CUST_REQ_RECIEVE', 'Dear ${customername}, we have received your request for a KCB farmer account (ID ${identityproof}). Dial *522# to confirm it and open your account. Request ID ${customerreference}'),
(1300012, 1, 2, 'BULK_CUST_REQ_RECIEVE', 'Mpendwa ${customername}, tumepokea ombi lako la akaunti ya mkulima ya KCB (kitambulisho ${identityproof}). Piga *522# kulithibitisha na kufungua akaunti yako. Nambari ya ombi ${customerreference}');

-- ---------------------------------------------------------------------------------------
-- ATM cash-out: the ATM network and terminal (their settlement account is credited) and
-- Samuel's open withdrawal code (the channel the service runs on: after service 22 below).
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_ATM_NETWORKS (ID, NETWORK_ID, ACCOUNT_NUMBER, TID_VALIDATION_REQ) VALUES
(1301, 'KCBATMNET', '1900000013', 1);

INSERT INTO MOBEE_ATM_TERMINALS (ID, TERMINAL_ID, ACCOUNT_NUMBER) VALUES
(1301, 'KCBATM0131', '1900000013');

INSERT INTO MOBEE_CASH (ID, CASH_REF, AMOUNT, AVAILABLE_BALANCE, CURRENCY, CUSTOMER_ID, CUSTOMER_NAME, FROM_ACCT_NO, SENDER_MOBILE,
	RECEIVER_MOBILE, INST_ID, SERVICE_ID, SOURCE, ENTITY_TYPE, STATUS, RETRY_COUNT, CTR_NO, REQUESTED_ON) VALUES
(1301, '48213576', '2000', '2000', 'KES', '254711000132', 'Samuel Mwangi', '1100000132', '254711000132',
	'254711000132', 1, 23, 'CUSTOMER', 'CUSTOMER_ATM', 'OPEN', 0, '130000000001', NOW());

-- ---------------------------------------------------------------------------------------
-- Service 22: cash withdrawal from an ATM with a withdrawal code (MOBEE_VAS row 22),
-- the service AtmWithdrawals runs (found by its handler class). Registered here; seed-10-cards.sql
-- adds its menu entry and the code expiry of service 23 (CASH_REFERENCE_EXPIRY, minutes) that it
-- also reads. AtmWithdrawalUtils.getServiceParams sends its values in this order: code, customer
-- mobile, ATM network, terminal, reference (optional).
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES
(2200), (2201), (2202), (2203), (2204), (2205);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(22001, 2200, 1, 'ATM Cash Withdrawal'),
(22002, 2200, 2, 'Kutoa Pesa ATM'),
(22011, 2201, 1, 'Withdrawal code'),
(22012, 2201, 2, 'Nambari ya kutoa pesa'),
(22021, 2202, 1, 'Mobile number'),
(22022, 2202, 2, 'Nambari ya simu'),
(22031, 2203, 1, 'ATM network'),
(22032, 2203, 2, 'Mtandao wa ATM'),
(22041, 2204, 1, 'ATM terminal'),
(22042, 2204, 2, 'Mashine ya ATM'),
(22051, 2205, 1, 'Reference'),
(22052, 2205, 2, 'Kumbukumbu');

INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID,
	SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER,
	CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(22, 1, 1, 'ATM Cash Withdrawal', 'CASH_WITHDRAWAL_ATM', 'AW', 'ATM Cash Withdrawal', 2200,
	'Withdraw cash at a KCB ATM with a withdrawal code', 'ATM cash withdrawal is not available at the moment. Please try again later.',
	'com.ixterel.mobee.vas.handler.rw.CashWithdrawalFromAtmHandler', 'com.ixterel.mobee.vas.processor.rw.CashWithdrawalFromAtmProcessor', NULL, NULL, NULL,
	0, NULL, 0, 0, 1, 1, NULL, NULL, NULL);

INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME,
	COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ,
	DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(2201, 22, 'ATM_AUTH_CODE', 'Withdrawal code', 2201, 'Withdrawal code', 'The code the customer generated', 'Text', 'java.lang.String',
	NULL, 0, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, 'PASSWORD', NULL, 'Please enter the withdrawal code'),
(2202, 22, 'ATM_CUST_MOBILE', 'Mobile number', 2202, 'Mobile number', 'The mobile number of the customer', 'Text', 'java.lang.String',
	NULL, 0, 2, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please enter the mobile number'),
(2203, 22, 'ATM_NETWORK_ID', 'ATM network', 2203, 'ATM network', 'The ATM network', 'Text', 'java.lang.String',
	NULL, 0, 3, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please enter the ATM network'),
(2204, 22, 'ATM_TERMINAL_ID', 'ATM terminal', 2204, 'ATM terminal', 'The ATM terminal', 'Text', 'java.lang.String',
	NULL, 0, 4, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please enter the ATM terminal'),
(2205, 22, 'ATM_REQ_ID', 'Reference', 2205, 'Reference', 'The ATM switch reference', 'Text', 'java.lang.String',
	NULL, 0, 5, '1', 0, 1, 0, 0, 0, NULL, NULL, NULL, NULL, NULL);

-- Replies (template number 2201): ${customername}, ${amount}, ${acctcurrency}, ${fromaccount}, ${customerreference}.
INSERT INTO MOBEE_TEMPLATE (ID, INSTITUTION_ID, LANGUAGE_ID, TEMPLATE_CODE, TPL_MSG) VALUES
(22011, 1, 1, 'ATM_CASH_WITHDRAWAL_SUCCESS', 'Dear ${customername}, KES ${amount} has been withdrawn at a KCB ATM from account ${fromaccount}. Ref: ${customerreference}'),
(22012, 1, 2, 'ATM_CASH_WITHDRAWAL_SUCCESS', 'Mpendwa ${customername}, KES ${amount} zimetolewa kwenye ATM ya KCB kutoka akaunti ${fromaccount}. Kumb: ${customerreference}');

INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(2201, 1, 22, 1000, 'ATM_CASH_WITHDRAWAL_SUCCESS'),   -- 00 SUCCESS
(2202, 1, 22, 1051, 'SERVICE_FAILED'),                -- 51 insufficient funds
(2203, 1, 22, 1052, 'SERVICE_INVALID_ACCOUNT'),       -- 52 invalid account
(2204, 1, 22, 1115, 'SERVICE_TIMEOUT'),               -- 115 REQUEST_TIME_OUT
(2205, 1, 22, 1096, 'SERVICE_FAILED'),                -- 96 SYS_MAL_FUNCTION
(2206, 1, 22, 1101, 'SERVICE_FAILED'),                -- 101 UNSUCCESSFUL
(2207, 1, 22, 1102, 'SERVICE_FAILED'),                -- 102 FAILED
(2208, 1, 22, 1112, 'SERVICE_FAILED'),                -- 112 INVALID_INPUT_DETAILS
(2209, 1, 22, 1151, 'SERVICE_FAILED'),                -- 151 INVALID_CASH_REFERENCE
(2210, 1, 22, 1152, 'SERVICE_FAILED'),                -- 152 CASH_REFERENCE_EXPIRED
(2211, 1, 22, 1238, 'SERVICE_FAILED'),                -- 238 INVALID_ATM_NETWORK
(2212, 1, 22, 1239, 'SERVICE_FAILED'),                -- 239 INVALID_ATM_TERMINAL
(2213, 1, 22, 100999, 'SERVICE_FAILED');              -- 99999 UNKNOWN_STATUS_CODE

-- The channel AtmWithdrawals runs service 22 on for the ATM switch (AtmWithdrawalUtils): the WS
-- channel of customers.
INSERT INTO MOBEE_VARIABLE (ID, VARIABLE_TYPE, INSTITUTION_ID, VAS_ID, VAR_NAME, VAR_VALUE) VALUES
(130001, 'SERVICE_VARIABLES', 1, 22, 'ATM_CHANNEL_ID', '5');
