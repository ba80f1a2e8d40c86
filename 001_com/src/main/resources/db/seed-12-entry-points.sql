-- Seed data of the core's other entry points: the STK and WS channels, offline and
-- temp service requests, access code verification, acceptance of the terms, allowing a staged
-- registration, the customer's self PIN reset through the FIMI card system, and the admin port.
-- Loaded after seed-00-core.sql (and the services' families) by setup.sh.
--
-- Ids: rows of this file use 1201.. (customers, profiles, accounts, client, staged registration),
-- variables 120001.., template numbers 120001.. (MOBEE_TEMPLATE.ID = number * 10 + language id).
-- Customers (custId = mobile number, PIN 1234, CBS stand-in ledger accounts in cbs-ledger.csv):
--   254711001201 Grace Akinyi  1100001201  self PIN reset: FIMI card ending 1201, card PIN 4321 (fimi-cards.csv)
--   254711001202 Brian Mwangi  1100001202  access code 5678 (not yet used)
--   254711001203 Esther Njeri  1100001203  has not accepted the terms and conditions yet
--   254711001205 Lucy Achieng  1100001205  web service (WS) channel customer
-- A registration staged by a partner (MOBEE_OFFLINE_CUST_INFO, status STAGING) waits for mobile
-- 254711001204 to allow it (AllowRegisterCustBean).


-- ---------------------------------------------------------------------------------------
-- FIMI card system (MobeeVariableUtils.getFimi*): the FIMI stand-in's address, its clerk, and
-- the PIN verification key the card PVVs are computed with. Password and key are encrypted with
-- SecurityEngineImpl (default key): Fimi-Clerk-Pass1, 0123456789ABCDEFFEDCBA9876543210.
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_VARIABLE (ID, VARIABLE_TYPE, INSTITUTION_ID, VAS_ID, VAR_NAME, VAR_VALUE) VALUES
(120001, 'INSTITUTION_VARIABLES', 1, NULL, 'FIMI_CONN_URL', 'http://127.0.0.1:9090/fimi'),
(120002, 'INSTITUTION_VARIABLES', 1, NULL, 'FIMI_CONN_TIMEOUT', '10000'),
(120003, 'INSTITUTION_VARIABLES', 1, NULL, 'FIMI_CLERK_NAME', 'MOBEE'),
(120004, 'INSTITUTION_VARIABLES', 1, NULL, 'FIMI_CLERK_PASSWD', 'ZTktxX7cMgumgafVFOPODbDh2HDFrGc7'),
(120005, 'INSTITUTION_VARIABLES', 1, NULL, 'FIMI_CLERK_TMK', 'ABF/NEgrBZiDFRZO0eT99tId3kYvp5G7L46o9RGqcqiw4dhwxaxnOw==');

-- ---------------------------------------------------------------------------------------
-- STK channel (4, agents): a service is chosen by the first '*' token of its MESSAGE_FORMAT;
-- the other tokens name, in order, what the agent's message carries: PIN, then parameters
-- (by MOBEE_VAS_PARAM.PARAM_NAME). Agency services (seed-11): "BAL*<pin>" float balance (98),
-- "MST*<pin>" agent mini statement (102), "DEP*<pin>*<ACCT_NO|PHONE>*<account or mobile>*<amount>*
-- <alert mobile>*<alert language id>" cash deposit for a customer (100).
-- WS channel (5, customers): a service is chosen by its VAS_WS_CODE (encrypted with
-- SecurityEngineImpl): BALANCE_ENQUIRY (service 1), MINI_STATEMENT (service 4), PAY_BILLER_WS (43),
-- POPULATE_BILLER_WS (46) and NON_MOBEE_AIRTIME (30, run for a mobile without a Mobee profile).
-- The rows belong to the services' families; only these entry-point columns are set here.
-- ---------------------------------------------------------------------------------------
UPDATE MOBEE_VAS SET MESSAGE_FORMAT = 'BAL*PIN' WHERE ID = 98;
UPDATE MOBEE_VAS SET MESSAGE_FORMAT = 'MST*PIN' WHERE ID = 102;
UPDATE MOBEE_VAS SET MESSAGE_FORMAT = 'DEP*PIN*AGCY_CASH_DEPOSIT_ACCT_OR_MOBILE_TYPE*AGCY_CASH_DEPOSIT_ACCT_OR_MOBILE*AGCY_CASH_DEPOSIT_AMOUNT*AGCY_CASH_DEPOSIT_ALERT_MOBILE*AGCY_CASH_DEPOSIT_BENFI_CUST_LANG' WHERE ID = 100;
UPDATE MOBEE_VAS SET VAS_WS_CODE = 'ZJ6bNQY2tNxH0vvPV8lBJg==' WHERE ID = 1;
UPDATE MOBEE_VAS SET VAS_WS_CODE = 'zjSWFrsi8FgZ0BfQVwFGnA==' WHERE ID = 4;
UPDATE MOBEE_VAS SET VAS_WS_CODE = 'SNsBqkiALZpROLXy2u0NTg==' WHERE ID = 43;
UPDATE MOBEE_VAS SET VAS_WS_CODE = 'OSKS1ijA/slYMgiGQ4VRhYahdZXhP+VM' WHERE ID = 46;
UPDATE MOBEE_VAS SET VAS_WS_CODE = 'qU9Pb2EmSpl+oudvAdpwT4w0lSDEU4IY' WHERE ID = 30;

-- The third-party client of the WS channel (WSCustChannelProcessHandler looks up
-- WsCommonBean.clientId): password Ws-Client-Pass1, address 127.0.0.1, services
-- BALANCE_ENQUIRY^MINI_STATEMENT^PAY_BILLER_WS^POPULATE_BILLER_WS^NON_MOBEE_AIRTIME, each encrypted as
-- AppConfigDataLoader.loadTpClientInfo decrypts them.
INSERT INTO MOBEE_TP_CLIENT_INFO (ID, CLIENT_ID, CLIENT_NAME, CLIENT_PASSWD, CLIENT_IP, SERVICE_NAME, CLIENT_STATUS, INST_ID) VALUES
(1201, 'WSCLIENT', 'Internet banking web service client', 'CMULyyAqWIhnNPFwJehUnw==', 'YjfkfyIXs0zTLou9fzTS2Q==',
	'ZJ6bNQY2tNw0X/NBu7yGZc40lha7IvBYn1tXO93BYvduA82hznUKgpitojTDI/5n6zUJlOLBEEFErg08u3NClqlPT29hJkqZfqLnbwHacE+MNJUgxFOCGA==', 1, 1);

-- ---------------------------------------------------------------------------------------
-- Customers of these entry points (PIN 1234: PIN = upper-case hex SHA-256 of custId + PIN;
-- Brian's SEC_KEY is the same hash of his access code 5678).
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_CUST_PROFILE (ID, NAT_ID, EMAIL_ID, NOTIFY_MODE, REGSTD_SOL_ID, TNC_STATUS, RESET_RETRY, ID_SUBMITTED, ID_VERIFIED, CAPTRD_ACRTLY,
	CREATED_BY, CREATED_ON, RECEIVED_BY, RECEIVED_ON, VERIFIED_BY, VERIFIED_ON) VALUES
(1201, '41200001', 'grace.akinyi@example.com', 'SMS', '001', 1, 0, 'Y', 'Y', 'Y', 'MOBEE', '2024-01-01 08:00:00', 'MOBEE', '2024-01-01 08:00:00', 'MOBEE', '2024-01-01 08:00:00'),
(1202, '41200002', 'brian.mwangi@example.com', 'SMS', '001', 1, 0, 'Y', 'Y', 'Y', 'MOBEE', '2024-01-01 08:00:00', 'MOBEE', '2024-01-01 08:00:00', 'MOBEE', '2024-01-01 08:00:00'),
(1203, '41200003', 'esther.njeri@example.com', 'SMS', '002', 0, 0, 'Y', 'Y', 'Y', 'MOBEE', '2024-01-01 08:00:00', 'MOBEE', '2024-01-01 08:00:00', 'MOBEE', '2024-01-01 08:00:00'),
(1205, '41200005', 'lucy.achieng@example.com', 'SMS', '002', 1, 0, 'Y', 'Y', 'Y', 'MOBEE', '2024-01-01 08:00:00', 'MOBEE', '2024-01-01 08:00:00', 'MOBEE', '2024-01-01 08:00:00');

INSERT INTO MOBEE_CUSTOMER (ID, CUST_ID, PREF_MOBILE, FIRST_NAME, ACCOUNT_NO, BASIC_NUM, COUNTRY_CODE, COUNTRY_CODE_ALTER, ALTER_MOBILE,
	ISO_COUNTRY_CODE, ISO_COMPANY_CODE, TELCO_ID, TELCO_ID_ALTER, PIN, PIN_CHANGED_ON, STATUS, RETRY_COUNT,
	INT_ACTV, TM_STATUS, FORCE_CHANGE_PIN, MASS_PIN_RESET, FORE_MOST_CUST, BLOCKED, SEC_KEY, SEC_KEY_STATUS,
	ONLN, STK, TEXT, VOCAL, DWNLD, LOAN_REG_STATUS, IMSIM_NUMBER,
	INSTITUTION_ID, SERVICE_PACK_ID, LANGUAGE_ID, CUST_GROUP_ID, PROFILE_ID, PIN_LOG_ID) VALUES
(1201, '254711001201', '254711001201', 'Grace Akinyi', '1100001201', 'C00001201', '254', '254', NULL,
	'404', '01', 1, NULL, '6FBC266E567D7D8183326947AF0734799773003CEA6C3FB72E502C76EFBD500C', NULL, 'ACTIVATED', 0,
	1, 1, 0, 0, 0, 0, NULL, 0,
	1, 1, 1, 0, 1, 0, NULL,
	1, 1, 1, 1, 1201, NULL),
(1202, '254711001202', '254711001202', 'Brian Mwangi', '1100001202', 'C00001202', '254', '254', NULL,
	'404', '01', 1, NULL, 'F6A2144D7B7B7F65B7176FB68671DF34C6EEFCD39119C5A4AF53B0F1D56207CD', NULL, 'ACTIVATED', 0,
	1, 1, 0, 0, 0, 0, 'DEC2A6F9A00160F47A6353B217B33B3FAE1A6CF10863D6DE47434793BF9EBAFA', 0,
	1, 1, 1, 0, 1, 0, NULL,
	1, 1, 1, 1, 1202, NULL),
(1203, '254711001203', '254711001203', 'Esther Njeri', '1100001203', 'C00001203', '254', '254', NULL,
	'404', '01', 1, NULL, 'C93570223D70B6A9F8C1A5EC9DC43F3BEB51D11131A476CD07C32824BDC43B17', NULL, 'ACTIVATED', 0,
	1, 0, 0, 0, 0, 0, NULL, 0,
	1, 1, 1, 0, 1, 0, NULL,
	1, 1, 2, 1, 1203, NULL),
(1205, '254711001205', '254711001205', 'Lucy Achieng', '1100001205', 'C00001205', '254', '254', NULL,
	'404', '01', 1, NULL, 'BF45158C1D1778B5ECD7307C76B974A43527A6C723CF41E83EA2422F38A22959', NULL, 'ACTIVATED', 0,
	1, 1, 0, 0, 0, 0, NULL, 0,
	1, 1, 1, 0, 1, 0, NULL,
	1, 1, 1, 1, 1205, NULL);

INSERT INTO MOBEE_ACCOUNTS (ID, CUSTOMER_ID, FOR_ACID, ACCT_NAME, SHORT_NAME, ACCT_TYPE, CRNCY_CODE, SOL_ID, ACCT_PRIMARY, ACCT_FLG, ACCT_BELONGS_TO, OPER_MODE, CREATED_BY, CREATED_ON) VALUES
(1201, 1201, '1100001201', 'GRACE AKINYI', 'Savings', 'SBA', 'KES', '001', 1, 'ACTIVATED', NULL, NULL, 'MOBEE', '2024-01-01 08:00:00'),
(1202, 1202, '1100001202', 'BRIAN MWANGI', 'Savings', 'SBA', 'KES', '001', 1, 'ACTIVATED', NULL, NULL, 'MOBEE', '2024-01-01 08:00:00'),
(1203, 1203, '1100001203', 'ESTHER NJERI', 'Savings', 'SBA', 'KES', '002', 1, 'ACTIVATED', NULL, NULL, 'MOBEE', '2024-01-01 08:00:00'),
(1205, 1205, '1100001205', 'LUCY ACHIENG', 'Savings', 'SBA', 'KES', '002', 1, 'ACTIVATED', NULL, NULL, 'MOBEE', '2024-01-01 08:00:00');

-- A farmer registration staged by a partner for mobile 254711001204, waiting to be allowed
-- (OfflineCustInfoProcessor: the 960000 request goes to the CBS on the mGrow MUX 123).
INSERT INTO MOBEE_OFFLINE_CUST_INFO (ID, ACCT_TYPE, COUNTRY_CODE, CREATED_BY, CREATED_ON, CUSTOMER_NAME, INST_ID, MOBILE_NUMBER, NATIONAL_ID, STATUS, TRANSACTION_REF_ID) VALUES
(1201, 'FARMER', '404', 'MOBEE', '2024-01-01 08:00:00', 'Samuel Kiprop', 1, '254711001204', '41200004', 'STAGING', '120100001204');

-- ---------------------------------------------------------------------------------------
-- Templates read by the offline service requests and the allowed registration
-- (Constants.TemplateCodes; ${transRefId}: the request's reference, ${customerreference}: the
-- registration's reference).
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_TEMPLATE (ID, INSTITUTION_ID, LANGUAGE_ID, TEMPLATE_CODE, TPL_MSG) VALUES
(1200011, 1, 1, 'USSD_NEW_APPL_SUCCESS', 'Thank you for opening a KCB M-Benki account and registering for KCB Mobile Banking. You will receive your account number and your secret Mobile Banking PIN shortly.'),
(1200012, 1, 2, 'USSD_NEW_APPL_SUCCESS', 'Asante kwa kufungua akaunti ya KCB M-Benki na kujisajili kwa KCB Mobile Banking. Utapokea nambari ya akaunti yako na PIN yako ya siri hivi karibuni.'),
(1200021, 1, 1, 'USSD_EXISTING_APPL_SUCCESS', 'Thank you for your interest in KCB Mobile Banking. You will receive a confirmation call and your secret Mobile Banking PIN shortly.'),
(1200022, 1, 2, 'USSD_EXISTING_APPL_SUCCESS', 'Asante kwa kupenda KCB Mobile Banking. Utapokea simu ya uthibitisho na PIN yako ya siri hivi karibuni.'),
(1200031, 1, 1, 'USSD_SELF_REG_RECIEVE_SUCCESS', 'Thank you for registering for KCB Mobile Banking. You will receive your Mobile Banking PIN shortly. Ref: ${transRefId}'),
(1200032, 1, 2, 'USSD_SELF_REG_RECIEVE_SUCCESS', 'Asante kwa kujisajili kwa KCB Mobile Banking. Utapokea PIN yako hivi karibuni. Kumb: ${transRefId}'),
(1200041, 1, 1, 'SELF_REG_ACCT_INPROGRESS', 'A registration of this account is already in progress. Please wait for our SMS.'),
(1200042, 1, 2, 'SELF_REG_ACCT_INPROGRESS', 'Usajili wa akaunti hii tayari unaendelea. Tafadhali subiri SMS yetu.'),
(1200051, 1, 1, 'SELF_REG_ACCT_ALREADY_REG', 'This account is already registered for KCB Mobile Banking.'),
(1200052, 1, 2, 'SELF_REG_ACCT_ALREADY_REG', 'Akaunti hii tayari imesajiliwa kwa KCB Mobile Banking.'),
(1200061, 1, 1, 'SELF_REG_CUST_MAX_EXCEED', 'You have reached the number of registration requests allowed for today. Please try again tomorrow.'),
(1200062, 1, 2, 'SELF_REG_CUST_MAX_EXCEED', 'Umefikia idadi ya maombi ya usajili yanayoruhusiwa leo. Tafadhali jaribu tena kesho.'),
(1200071, 1, 1, 'FARMER_CUST_APPROVED_SUCCESS', 'Your KCB farmer account request has been sent for opening. You will receive your account details by SMS. Ref: ${customerreference}'),
(1200072, 1, 2, 'FARMER_CUST_APPROVED_SUCCESS', 'Ombi lako la akaunti ya mkulima wa KCB limetumwa kufunguliwa. Utapokea maelezo ya akaunti yako kwa SMS. Kumb: ${customerreference}');

-- ---------------------------------------------------------------------------------------
-- The SMS with the new PIN of a self PIN reset (CustPinResetHandler.smsNotificaton): the admin
-- service CUSTOMER_MANAGEMENT maps status 2001 (CUST_PIN_RESET, MOBEE_STATUS_CODE 3001) to an
-- admin template (type admin, delivered by SMS; ${customername}, ${custid}, ${mpin}).
-- The admin services are shared by the families that send admin-template messages: same ids.
-- ---------------------------------------------------------------------------------------
INSERT IGNORE INTO MOBEE_ADMIN_VAS (ID, CODE, INSTITUTION_ID) VALUES
(1, 'CUSTOMER_MANAGEMENT', 1),
(2, 'DEALER_MANAGEMENT', 1);

INSERT INTO MOBEE_ADMIN_TEMPLATE (ID, TEMPLATE_CODE, TPL_DELIVERY_MODE, TPL_MSG, TPL_STATUS, TPL_TYPE) VALUES
(1201, 'CUST_PIN_RESET_SMS', 'SMS', 'Dear ${customername}, your KCB Mobile Banking PIN for ${custid} has been reset. Your new PIN is ${mpin}. Please change it when you next log in.', 1, 'admin');

INSERT INTO MOBEE_ADMINVAS_STATUS_TPT (ID, TEMPLATE_CODE, ADMIN_VAS_ID, INSTITUTION_ID, STATUS_CODE_ID) VALUES
(1201, 'CUST_PIN_RESET_SMS', 1, 1, 3001);
