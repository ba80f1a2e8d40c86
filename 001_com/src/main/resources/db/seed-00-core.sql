-- Seed data of the Mobee core database: what the core server loads at start
-- (AppConfigDataLoader) and what user info, login, menus/app config and the account
-- balance service read. Load after schema.sql:
--   setup.sh beside this file does it
--
-- Conventions (the rows of the other seed files follow them):
-- * Institution 1 = KCB Kenya (Constants.KCB_KENYA, ResponseMessageCreator_1).
-- * End users: 1 CUSTOMER, 2 AGENCY, 3 PCCUSTOMER. Languages: 1 English, 2 Swahili.
--   Service packs: 1 NORMAL (customers), 2 Basic Agency (agents).
-- * Channels (all on comm port 4902): 1 USSD, 2 APP, 3 SMS, 4 STK, 5 WS (customer end user),
--   6 AGENCY (agent end user); STK is also an agent channel, as its only process handler
--   (stkAgentChannelProcessHandler) authenticates agents.
-- * MOBEE_STATUS_CODE.ID = 1000 + the numeric status code ('00' -> 1000, '51' -> 1051,
--   '115' -> 1115, '99999' -> 100999).
-- * MOBEE_VAS.ID = the service's number in the catalogue of MOBEE_VAS rows (1 = AccountBalance).
--   Rows belonging to service N use ids N*100 + k:
--     MOBEE_VAS_PARAM.ID = N*100 + SORT_ORDER (k = 1..89; channels send parameter values
--       keyed by this id), MOBEE_VAS_STATUS_TPT.ID = N*100 + k,
--     menu leaves MOBEE_SP_VIEW.ID = N*100 + 90 + k (one per menu tree),
--     MOBEE_LABEL.ID = N*100 (service form name), = the parameter id (its label),
--       = the menu item id (its display name),
--     service templates: template number N*100 + k.
--   Ids 1..99 are core rows (menu roots and categories, core templates, core labels).
-- * MOBEE_TEMPLATE.ID = template number * 10 + LANGUAGE_ID, and
--   MOBEE_LABEL_TEMPLATE.ID = LABEL_ID * 10 + LANGUAGE_ID (every text in English and Swahili).
-- * Template texts name their parameters ${name} with the TemplateParams values
--   (customername, fromaccount, shortacctname, openingbalance, ...).


-- ---------------------------------------------------------------------------------------
-- Institution, end users, customer group
-- ---------------------------------------------------------------------------------------
-- INST_CODE is the company code the CBS knows the institution by (ISO field 32, and field 5 of its profile answer).
INSERT INTO MOBEE_INSTITUTION (ID, INST_CODE, INST_NAME, BRAND_NAME, INST_STATUS, ALLOW_REGISTRATIONS, ALLOW_TP_BILLERS, LICENSE_KEY) VALUES
(1, 'KE0010001', 'KCB Bank Kenya', 'KCB Mobile Banking', 1, 1, 0, NULL);

-- ENDUSER_CODE is compared with Constants.EndUserType names.
INSERT INTO MOBEE_ENDUSER (ID, ENDUSER_CODE, INST_ID) VALUES
(1, 'CUSTOMER', 1),
(2, 'AGENCY', 1),
(3, 'PCCUSTOMER', 1);

INSERT INTO MOBEE_CUST_GROUP (ID, INSTITUTION_ID) VALUES
(1, 1);

-- ---------------------------------------------------------------------------------------
-- Languages, country, currency, institution defaults
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LANGUAGE (ID, LANG_CODE, NAME, INSTITUTION_ID) VALUES
(1, 'en', 'English', 1),
(2, 'sw', 'Kiswahili', 1);

-- Kenya. COUNTRY_CODE is the dialling code the code prefixes to local mobile numbers,
-- ISO_CODE the ISO 3166 numeric code sent in ISO 8583 field 19, MOBNU_PATTERN a full
-- mobile number (the part from the first backslash matches a local number).
INSERT INTO MOBEE_COUNTRY (ID, NAME, COUNTRY_CODE, ISO_CODE, MOBNU_PATTERN, INSTITUTION_ID) VALUES
(1, 'Kenya', '254', '404', '254\\d{9}', 1);

-- CURRENCY_CODE goes in ISO 8583 field 49 and the messages, ISO_CODE is ISO 4217 numeric.
INSERT INTO MOBEE_CURRENCY (ID, CURRENCY_CODE, CURRENCY_NAME, ISO_CODE, INSTITUTION_ID) VALUES
(1, 'KES', 'Kenya Shilling', '404', 1);

INSERT INTO MOBEE_INST_DEFAULTS (ID, INSTITUTION_ID, LANGUAGE_ID, CURRENCY_ID, COUNTRY_ID) VALUES
(1, 1, 1, 1, 1);

-- ---------------------------------------------------------------------------------------
-- Institution variables (MobeeVariableUtils; a missing variable takes the reader's default)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_VARIABLE (ID, VARIABLE_TYPE, INSTITUTION_ID, VAS_ID, VAR_NAME, VAR_VALUE) VALUES
-- amounts carry 2 decimals (ISO field 4 holds minor units)
(1, 'INSTITUTION_VARIABLES', 1, NULL, 'AMOUNT_DECIMAL', '2'),
-- wait for a CBS answer (ms), reversal retries
(2, 'INSTITUTION_VARIABLES', 1, NULL, 'CBS_CONNECTION_TIME_OUT', '10000'),
(3, 'INSTITUTION_VARIABLES', 1, NULL, 'CBS_REVERSAL_RETRY_COUNT', '3'),
-- PIN expiry in days (after a PIN change; for first-time PINs) and PIN reset retries
(4, 'INSTITUTION_VARIABLES', 1, NULL, 'CUSTOMER_PASSWORD_EXPIRE', '90'),
(5, 'INSTITUTION_VARIABLES', 1, NULL, 'CUSTOMER_FIRST_TIME_LOGIN_PASSWORD_EXPIRY', '30'),
(6, 'INSTITUTION_VARIABLES', 1, NULL, 'AGENT_PASSWORD_EXPIRE', '90'),
(7, 'INSTITUTION_VARIABLES', 1, NULL, 'AGENT_FIRST_TIME_LOGIN_PASSWORD_EXPIRY', '30'),
(8, 'INSTITUTION_VARIABLES', 1, NULL, 'CUSTOMER_PIN_RESET_RETRY', '3'),
-- account numbers are 10 digits; service packs given to new customers and agents
(9, 'INSTITUTION_VARIABLES', 1, NULL, 'ACCOUNT_NUMBER_LENGTH', '10'),
(10, 'INSTITUTION_VARIABLES', 1, NULL, 'DEFAULT_SERVICE_PACK', 'NORMAL'),
(11, 'INSTITUTION_VARIABLES', 1, NULL, 'DEALER_DEFAULT_SPACK', 'Basic Agency'),
(12, 'INSTITUTION_VARIABLES', 1, NULL, 'DEALER_TRADER_DEFAULT_SPACK', 'Basic Agency'),
(13, 'INSTITUTION_VARIABLES', 1, NULL, 'TRADER_DEFAULT_SPACK', 'Basic Agency'),
(14, 'INSTITUTION_VARIABLES', 1, NULL, 'FARMER_DEFAULT_SPACK', 'Basic Agency'),
-- the KRA/NSSF validation socket is the NSSF stand-in on this host (default 172.16.4.75)
(15, 'INSTITUTION_VARIABLES', 1, NULL, 'KRA_VALIDATION_IP', '127.0.0.1'),
(16, 'INSTITUTION_VARIABLES', 1, NULL, 'KRA_VALIDATION_PORT', '20200');

-- ---------------------------------------------------------------------------------------
-- Channels. Every active channel listens on COMM_PORT 4902 (the core channel port).
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_CHANNEL_TYPE (ID, CHANNEL_NAME) VALUES
(1, 'USSD'),
(2, 'APP'),
(3, 'SMS'),
(4, 'STK'),
(5, 'WS'),
(6, 'AGENCY');

INSERT INTO MOBEE_CHANNEL (ID, CHANNEL_NAME, CHANNEL_DESCRIPTION, CHANNEL_TYPE_ID, ENDUSER_ID, COMM_PORT, CHANNEL_URL, CHANNEL_ACTIVE, AUTH_MOBILE, AUTH_SEC_KEY, RICH_CHANNEL) VALUES
(1, 'USSD', 'USSD gateway channel for customers', 1, 1, 4902, NULL, 1, 0, 0, 0),
(2, 'APP', 'Mobile application channel for customers', 2, 1, 4902, NULL, 1, 0, 0, 0),
(3, 'SMS', 'SMS channel for customers', 3, 1, 4902, NULL, 1, 0, 0, 0),
(4, 'STK', 'SIM toolkit channel for agents', 4, 2, 4902, NULL, 1, 0, 0, 0),
(5, 'WS', 'Web service channel for customers', 5, 1, 4902, NULL, 1, 0, 0, 0),
(6, 'AGENCY', 'Agency banking channel for agents', 6, 2, 4902, NULL, 1, 0, 0, 0);

INSERT INTO MOBEE_CHANNEL_INSTITUTION (CHANNEL_ID, INSTITUTION_ID) VALUES
(1, 1), (2, 1), (3, 1), (4, 1), (5, 1), (6, 1);

-- Spring bean ids of the process handlers of the STK and WS channels, by channel and end user.
INSERT INTO MOBEE_CHANNEL_HANDLERS (ID, CHANNEL_ID, END_USER_ID, HANDLER_NAME) VALUES
(1, 4, 2, 'stkAgentChannelProcessHandler'),
(2, 5, 1, 'wsCustChannelProcessHandler');

-- ---------------------------------------------------------------------------------------
-- Service packs
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_SERVICE_PACK (ID, SERVICEPACK_NAME, INSTITUTION_ID) VALUES
(1, 'NORMAL', 1),
(2, 'Basic Agency', 1);

-- ---------------------------------------------------------------------------------------
-- Telco (Constants.DefaultValues.TELCO = "1"), its prefixes and its USSD gateway
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_TELCO (ID, PROVIDER_NAME, PINLESS, TELCO_ACCT_NUMBER, VIEW_ORDER, INSTITUTION_ID) VALUES
(1, 'Safaricom', 1, '1900000001', 1, 1);

INSERT INTO MOBEE_TELCO_PREFIX (ID, TELCO_PREFIX, TELCO_ID) VALUES
(1, '25470', 1),
(2, '25471', 1),
(3, '25472', 1),
(4, '25479', 1);

-- The USSD gateway named in user info requests (a registered gateway of an institution
-- that allows registrations lets unknown numbers register).
INSERT INTO MOBEE_USSD_GW (ID, GATEWAY_NAME, OP_NAME, OP_COUNTRY, TELCO_ID, INSTITUTION_ID, STATUS, COMM_TYPE, PROTOCOL, GATEWAY_MODE,
	MSISDN_PARAM, SESSION_ID_PARAM, USSD_STRING_PARAM, SHORD_CODE_PARAM, TRANS_ID_PARAM, TRANS_TIME_PARAM, IM_SIM_PARAM,
	SESSION_START_CODE, SESSION_CONTINUE_CODE, SESSION_END_CODE, INCLUDES_SHORT_CODE, SUPPORT_TWO_WAY, CREATED_BY, CREATED_ON) VALUES
(1, 'SAFARICOM', 'Safaricom', 'KE', 1, 1, 'ACTIVATED', 'HTTP', 'HTTP', 'PULL',
	'msisdn', 'sessionId', 'ussdString', 'serviceCode', 'transId', 'transTime', 'imsi',
	'BEG', 'CON', 'END', 0, 1, 'MOBEE', '2024-01-01 08:00:00');

-- ---------------------------------------------------------------------------------------
-- Core message templates (Constants.TemplateCodes) read by user info, login, PIN change
-- and PIN reset; id = template number * 10 + language id.
-- Templates read without parameters (login failures) name none; those read through
-- getUssdResponseMsg may use ${customername}.
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_TEMPLATE (ID, INSTITUTION_ID, LANGUAGE_ID, TEMPLATE_CODE, TPL_MSG) VALUES
(11, 1, 1, 'USSD_WELCOME_MSG', 'Welcome to KCB Mobile Banking. Please visit your nearest KCB branch or agent to register for this service.'),
(12, 1, 2, 'USSD_WELCOME_MSG', 'Karibu KCB Mobile Banking. Tafadhali tembelea tawi au wakala wa KCB aliye karibu nawe ili ujisajili kwa huduma hii.'),
(21, 1, 1, 'USSD_VALID_CUSTOMER', 'Welcome ${customername} to KCB Mobile Banking. Please enter your PIN.'),
(22, 1, 2, 'USSD_VALID_CUSTOMER', 'Karibu ${customername} kwenye KCB Mobile Banking. Tafadhali weka PIN yako.'),
(31, 1, 1, 'USSD_CUST_INFO_REG', 'Dear ${custname}, confirm the registration of mobile number ${mobileNumber} with ID number ${natId} for KCB Mobile Banking.'),
(32, 1, 2, 'USSD_CUST_INFO_REG', 'Mpendwa ${custname}, thibitisha usajili wa nambari ya simu ${mobileNumber} yenye kitambulisho ${natId} kwa KCB Mobile Banking.'),
(41, 1, 1, 'CUSTOMER_BLOCKED', 'Your KCB Mobile Banking service is blocked. Please visit your nearest KCB branch.'),
(42, 1, 2, 'CUSTOMER_BLOCKED', 'Huduma yako ya KCB Mobile Banking imezuiwa. Tafadhali tembelea tawi la KCB lililo karibu nawe.'),
(51, 1, 1, 'FIRST_TIME_EXPIRED', 'Your first-time PIN has expired. Please visit your nearest KCB branch to get a new PIN.'),
(52, 1, 2, 'FIRST_TIME_EXPIRED', 'PIN yako ya kwanza imeisha muda wake. Tafadhali tembelea tawi la KCB lililo karibu nawe upate PIN mpya.'),
(61, 1, 1, 'CUSTOMER_SUSPENDED', 'Dear ${customername}, your KCB Mobile Banking service is suspended. Please contact your branch.'),
(62, 1, 2, 'CUSTOMER_SUSPENDED', 'Mpendwa ${customername}, huduma yako ya KCB Mobile Banking imesimamishwa. Tafadhali wasiliana na tawi lako.'),
(71, 1, 1, 'CUSTOMER_SIM_SWAPPED', 'Dear ${customername}, a SIM change was detected on your line. For your security KCB Mobile Banking is blocked; please visit your branch.'),
(72, 1, 2, 'CUSTOMER_SIM_SWAPPED', 'Mpendwa ${customername}, mabadiliko ya SIM yamegunduliwa kwenye laini yako. Kwa usalama wako KCB Mobile Banking imezuiwa; tafadhali tembelea tawi lako.'),
(81, 1, 1, 'INVALID_PASSWD_ATTEMPTS', 'You have entered a wrong PIN 3 times. Your KCB Mobile Banking service is blocked; please visit your nearest branch.'),
(82, 1, 2, 'INVALID_PASSWD_ATTEMPTS', 'Umeweka PIN isiyo sahihi mara 3. Huduma yako ya KCB Mobile Banking imezuiwa; tafadhali tembelea tawi lililo karibu nawe.'),
(91, 1, 1, 'PASSWD_NOT_MATCHED', 'Wrong PIN. Please try again.'),
(92, 1, 2, 'PASSWD_NOT_MATCHED', 'PIN si sahihi. Tafadhali jaribu tena.'),
(101, 1, 1, 'FORCE_TM_STATUS_CHANGE', 'Please accept the KCB Mobile Banking terms and conditions to continue.'),
(102, 1, 2, 'FORCE_TM_STATUS_CHANGE', 'Tafadhali kubali sheria na masharti ya KCB Mobile Banking ili kuendelea.'),
(111, 1, 1, 'MASS_PIN_RESET_TNC_MSG', 'Your PIN has been reset. By continuing you accept the KCB Mobile Banking terms and conditions.'),
(112, 1, 2, 'MASS_PIN_RESET_TNC_MSG', 'PIN yako imebadilishwa. Kwa kuendelea unakubali sheria na masharti ya KCB Mobile Banking.'),
(121, 1, 1, 'FORCE_PASSWORD_CHANGE', 'Please change your PIN to continue.'),
(122, 1, 2, 'FORCE_PASSWORD_CHANGE', 'Tafadhali badilisha PIN yako ili kuendelea.'),
(131, 1, 1, 'FIRST_TIME_LOGIN', 'Welcome to KCB Mobile Banking. Please change your first-time PIN.'),
(132, 1, 2, 'FIRST_TIME_LOGIN', 'Karibu KCB Mobile Banking. Tafadhali badilisha PIN yako ya kwanza.'),
(141, 1, 1, 'PASSWORD_EXPIRED', 'Your PIN has expired. Please change your PIN.'),
(142, 1, 2, 'PASSWORD_EXPIRED', 'PIN yako imeisha muda wake. Tafadhali badilisha PIN yako.'),
(151, 1, 1, 'ALERT_TO_INTRODUCER', 'Dear ${tocustomername}, ${customername} (${custMobile}) has joined KCB Mobile Banking and named you as the introducer. Thank you.'),
(152, 1, 2, 'ALERT_TO_INTRODUCER', 'Mpendwa ${tocustomername}, ${customername} (${custMobile}) amejiunga na KCB Mobile Banking na amekutaja kama mtambulishaji. Asante.'),
(161, 1, 1, 'AGENT_BLOCKED', 'Your KCB agent account is blocked. Please contact KCB agency banking.'),
(162, 1, 2, 'AGENT_BLOCKED', 'Akaunti yako ya wakala wa KCB imezuiwa. Tafadhali wasiliana na KCB agency banking.'),
(171, 1, 1, 'SUSPENDED_FOR_TIME', 'Dear ${customername}, your PIN was reset recently. The service will be available after the waiting period; please try again later.'),
(172, 1, 2, 'SUSPENDED_FOR_TIME', 'Mpendwa ${customername}, PIN yako ilibadilishwa hivi karibuni. Huduma itapatikana baada ya muda wa kusubiri; tafadhali jaribu tena baadaye.'),
(181, 1, 1, 'MASS_PIN_CUST_CHANGE_SUCCESS', 'Dear ${customername}, your PIN was reset recently. You can change it after the waiting period.'),
(182, 1, 2, 'MASS_PIN_CUST_CHANGE_SUCCESS', 'Mpendwa ${customername}, PIN yako ilibadilishwa hivi karibuni. Utaweza kuibadilisha baada ya muda wa kusubiri.'),
(191, 1, 1, 'CUSTOMER_MIGRATED', 'Dear ${customername}, your KCB Mobile Banking profile has been migrated. Please contact your branch for your new details.'),
(192, 1, 2, 'CUSTOMER_MIGRATED', 'Mpendwa ${customername}, wasifu wako wa KCB Mobile Banking umehamishwa. Tafadhali wasiliana na tawi lako kwa maelezo mapya.'),
(201, 1, 1, 'PIN_RESET_SUCCESS', 'Your PIN has been reset. You will receive your new PIN by SMS.'),
(202, 1, 2, 'PIN_RESET_SUCCESS', 'PIN yako imebadilishwa. Utapokea PIN mpya kwa SMS.'),
(211, 1, 1, 'PIN_RESET_SUSPENDED', 'Your PIN reset failed too many times. Please visit your nearest KCB branch.'),
(212, 1, 2, 'PIN_RESET_SUSPENDED', 'Kubadilisha PIN kumeshindikana mara nyingi. Tafadhali tembelea tawi la KCB lililo karibu nawe.'),
(221, 1, 1, 'PIN_RESET_FAILED', 'PIN reset failed. Please check your card details and try again.'),
(222, 1, 2, 'PIN_RESET_FAILED', 'Kubadilisha PIN kumeshindikana. Tafadhali hakiki maelezo ya kadi yako na ujaribu tena.'),
-- generic service replies, mapped to services' failure codes in MOBEE_VAS_STATUS_TPT
(301, 1, 1, 'SERVICE_FAILED', 'Dear ${customername}, your request could not be completed. Please try again later. Ref: ${customerreference}'),
(302, 1, 2, 'SERVICE_FAILED', 'Mpendwa ${customername}, ombi lako halikukamilika. Tafadhali jaribu tena baadaye. Kumb: ${customerreference}'),
(311, 1, 1, 'SERVICE_TIMEOUT', 'Dear ${customername}, your request timed out. Please check your balance before trying again. Ref: ${customerreference}'),
(312, 1, 2, 'SERVICE_TIMEOUT', 'Mpendwa ${customername}, muda wa ombi lako umeisha. Tafadhali angalia salio lako kabla ya kujaribu tena. Kumb: ${customerreference}'),
(321, 1, 1, 'SERVICE_INVALID_ACCOUNT', 'Dear ${customername}, account ${fromaccount} cannot be used for this service. Ref: ${customerreference}'),
(322, 1, 2, 'SERVICE_INVALID_ACCOUNT', 'Mpendwa ${customername}, akaunti ${fromaccount} haiwezi kutumika kwa huduma hii. Kumb: ${customerreference}');

-- ---------------------------------------------------------------------------------------
-- Status codes: every code of constants/StatusCodes (ID = 1000 + code). Their
-- descriptions are the status texts of the responses.
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_STATUS_CODE (ID, STATUS_CODE, STATUS_DESC) VALUES
(1000, '00', 'Success'),
(1001, '01', 'Request failed'),
(1002, '02', 'Validation failed'),
(1005, '05', 'Account already exists'),
(1006, '06', 'Error'),
(1009, '09', 'Request in progress'),
(1010, '10', 'Mobile banking registration failed'),
(1012, '12', 'Record not found'),
(1013, '13', 'Invalid account reference'),
(1014, '14', 'Invalid card number'),
(1030, '30', 'Format error'),
(1032, '32', 'Account exists and is not a Mobee Plus account'),
(1051, '51', 'Insufficient funds'),
(1052, '52', 'Invalid account'),
(1053, '53', 'No savings account'),
(1054, '54', 'Expired'),
(1056, '56', 'Identity verification (IPRS) failed'),
(1057, '57', 'Transaction not permitted'),
(1061, '61', 'Exceeds withdrawal limit'),
(1068, '68', 'Response received too late'),
(1080, '80', 'Cheque already stopped'),
(1081, '81', 'Cheque already presented'),
(1091, '91', 'Registration failed'),
(1092, '92', 'Routing error'),
(1094, '94', 'Duplicate transaction'),
(1096, '96', 'System malfunction'),
(1098, '98', 'Exceeds cash limit'),
(1101, '101', 'Unsuccessful'),
(1102, '102', 'Failed'),
(1103, '103', 'Invalid institution'),
(1104, '104', 'Invalid channel'),
(1105, '105', 'Invalid end user'),
(1106, '106', 'Invalid service'),
(1107, '107', 'Invalid authentication parameters'),
(1108, '108', 'Too many invalid PIN attempts'),
(1109, '109', 'Invalid account number'),
(1110, '110', 'Invalid account or mobile number'),
(1111, '111', 'Invalid telco'),
(1112, '112', 'Invalid input details'),
(1113, '113', 'Invalid PIN'),
(1114, '114', 'Customer does not exist'),
(1115, '115', 'Request timed out'),
(1116, '116', 'Channel not enabled'),
(1117, '117', 'PIN does not match'),
(1118, '118', 'To account is not active'),
(1119, '119', 'Customer blocked'),
(1120, '120', 'First time login, please change your PIN'),
(1121, '121', 'PIN expired'),
(1122, '122', 'Biller code does not exist'),
(1123, '123', 'Invalid language'),
(1124, '124', 'Invalid mobile number'),
(1125, '125', 'New PIN matches an old PIN'),
(1126, '126', 'Account number does not belong to the customer'),
(1127, '127', 'Invalid operator name'),
(1128, '128', 'From and to accounts are the same'),
(1129, '129', 'Invalid beneficiary'),
(1130, '130', 'Required parameters missing'),
(1131, '131', 'Maximum number of beneficiaries reached'),
(1132, '132', 'Beneficiary alias already exists'),
(1133, '133', 'Invalid branch code'),
(1134, '134', 'Agent blocked'),
(1135, '135', 'Amount below the minimum transfer limit'),
(1136, '136', 'Transfer limit exceeded'),
(1137, '137', 'Airtime top-up successful'),
(1138, '138', 'Airtime top-up failed'),
(1139, '139', 'Service class does not exist'),
(1140, '140', 'Invalid confirmation message'),
(1141, '141', 'Invalid alias'),
(1142, '142', 'Beneficiary customer does not exist'),
(1143, '143', 'Alert to the receiving customer'),
(1144, '144', 'Already registered'),
(1145, '145', 'Invite friend welcome'),
(1146, '146', 'M-Pesa call failed'),
(1147, '147', 'Invalid bank branch code'),
(1148, '148', 'Airtime top-up not enabled for this operator'),
(1149, '149', 'Invalid agent code'),
(1150, '150', 'Agent inactive'),
(1151, '151', 'Invalid cash reference'),
(1152, '152', 'Cash reference expired'),
(1153, '153', 'Cash reference is being processed'),
(1154, '154', 'Invalid debit card'),
(1155, '155', 'Debit card inactive'),
(1156, '156', 'No data'),
(1157, '157', 'Withdrawal limit exceeded'),
(1158, '158', 'Deposit limit exceeded'),
(1159, '159', 'Agent daily limit exceeded'),
(1160, '160', 'No result for the search'),
(1161, '161', 'Invalid data source'),
(1162, '162', 'No credit card data'),
(1163, '163', 'Invalid linked account'),
(1164, '164', 'First time login PIN expired'),
(1165, '165', 'Airtime top-up in process'),
(1166, '166', 'Please change your PIN'),
(1167, '167', 'No M-Pesa global account configured'),
(1168, '168', 'M-Pesa beneficiary alert'),
(1169, '169', 'Customer cash withdrawal at agent alert'),
(1170, '170', 'Non-customer cash withdrawal at agent alert'),
(1171, '171', 'Sender alert of non-customer cash withdrawal at agent'),
(1172, '172', 'M-Pesa reversal alert'),
(1173, '173', 'Bill validation failed'),
(1174, '174', 'Daily transfer limit exceeded'),
(1175, '175', 'My Mobee ID'),
(1176, '176', 'Sent to M-Pesa'),
(1177, '177', 'Invalid amount'),
(1178, '178', 'Already paid'),
(1179, '179', 'Invalid M-Pesa process type'),
(1185, '185', 'Invalid account reference'),
(1201, '201', 'Reversal alert'),
(1202, '202', 'Invalid sub biller code'),
(1203, '203', 'Selcom transaction successful'),
(1204, '204', 'Selcom transaction failed'),
(1205, '205', 'Selcom transaction failed: insufficient funds'),
(1206, '206', 'Reference number empty'),
(1207, '207', 'Customer notification'),
(1208, '208', 'Orange send money successful'),
(1209, '209', 'Please accept the terms and conditions'),
(1210, '210', 'Beneficiary alert'),
(1211, '211', 'Token validation failed'),
(1212, '212', 'Invalid token'),
(1213, '213', 'Failed to map the account'),
(1214, '214', 'Invalid linked account alias name'),
(1215, '215', 'No inbox message email id configured'),
(1216, '216', 'No inbox message email subject configured'),
(1217, '217', 'Account already mapped'),
(1218, '218', 'Not registered for loans'),
(1219, '219', 'Loan service URL not configured'),
(1220, '220', 'Already registered for loans'),
(1221, '221', 'Loan registration in process'),
(1222, '222', 'Invalid date'),
(1223, '223', 'Invalid loan database parameters'),
(1224, '224', 'Invalid loan amount'),
(1225, '225', 'Decision confirmation'),
(1226, '226', 'Alert to sender'),
(1227, '227', 'Success from M-Pesa'),
(1228, '228', 'Alert to biller'),
(1229, '229', 'Service daily transfer limit exceeded'),
(1230, '230', 'Account opening successful (staff alert)'),
(1231, '231', 'Account opening failed (staff alert)'),
(1232, '232', 'Mobile banking registration failed (staff alert)'),
(1233, '233', 'Customer migrated'),
(1234, '234', 'SIM swapped'),
(1235, '235', 'Transaction in progress'),
(1236, '236', 'Already invited'),
(1237, '237', 'No bill presentment'),
(1238, '238', 'Invalid ATM network'),
(1239, '239', 'Invalid ATM terminal'),
(1240, '240', 'Terms and conditions not accepted'),
(1241, '241', 'Not registered for chama'),
(1242, '242', 'Not authorised for this operation'),
(1243, '243', 'Invalid chama'),
(1244, '244', 'Chama inactive'),
(1245, '245', 'Chama not mapped'),
(1246, '246', 'No pending chama requests'),
(1247, '247', 'Chama transactions locked'),
(1248, '248', 'Customer not mapped to the chama'),
(1249, '249', 'Request rejected'),
(1250, '250', 'Chama official alert'),
(1251, '251', 'Chama member alert'),
(1252, '252', 'Chama alert to the initiating official'),
(1253, '253', 'Chama member alert on rejection'),
(1254, '254', 'Overdue amount'),
(1255, '255', 'Chama member alert on failure'),
(1256, '256', 'Super member success alert'),
(1257, '257', 'Chama official alert on rejection'),
(1265, '265', 'Transaction not found'),
(1270, '270', 'Card system error'),
(1271, '271', 'Loyalty system timeout'),
(1272, '272', 'Loyalty transaction failed'),
(1273, '273', 'Loyalty transaction timeout'),
(2409, '1409', 'Send money alert to a non-registered customer'),
(3000, '2000', 'Customer registration'),
(3001, '2001', 'Customer PIN reset'),
(3002, '2002', 'Prepaid card customer registration'),
(100999, '99999', 'Unknown status code');

-- ---------------------------------------------------------------------------------------
-- Service 1: account balance (MOBEE_VAS row 1). The from-account parameter
-- (id 101) is VasParamConstants.Inquiries.BA_FAL, a List over the customer's ACCOUNTS data
-- source; the reply is built by ResponseMessageCreator_1.getBalanceResponse.
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES
(100),   -- form name of service 1
(101);   -- label of its parameter 101
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(1001, 100, 1, 'Balance Enquiry'),
(1002, 100, 2, 'Salio'),
(1011, 101, 1, 'Select account'),
(1012, 101, 2, 'Chagua akaunti');

INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID,
	SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER,
	CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(1, 1, 1, 'Balance Enquiry', 'BALANCE_ENQUIRY', 'BI', 'Balance Enquiry', 100,
	'Check the balance of your account', 'Balance enquiry is not available at the moment. Please try again later.',
	'com.ixterel.mobee.vas.handler.rw.AccountBalanceHandler', 'com.ixterel.mobee.vas.processor.rw.AccountBalanceProcessor', NULL, NULL, NULL,
	0, NULL, 0, 0, 1, 0, NULL, NULL, NULL);

INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME,
	COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ,
	DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(101, 1, 'BA_FAL', 'Select account', 101, 'Account to enquire', 'The account whose balance is shown', 'List', 'java.lang.String',
	'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, NULL, 'Please select an account');

-- Reply templates of service 1 (template number 101) and its status -> template map
-- (STATUS_CODE_ID = 1000 + code).
INSERT INTO MOBEE_TEMPLATE (ID, INSTITUTION_ID, LANGUAGE_ID, TEMPLATE_CODE, TPL_MSG) VALUES
(1011, 1, 1, 'BALANCE_ENQUIRY_SUCCESS', 'Dear ${customername}, account ${fromaccount} (${shortacctname}): available balance ${acctcurrency} ${openingbalance}, actual balance ${acctcurrency} ${closingbalance}. Ref: ${customerreference}'),
(1012, 1, 2, 'BALANCE_ENQUIRY_SUCCESS', 'Mpendwa ${customername}, akaunti ${fromaccount} (${shortacctname}): salio linalopatikana ${acctcurrency} ${openingbalance}, salio halisi ${acctcurrency} ${closingbalance}. Kumb: ${customerreference}');

INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(101, 1, 1, 1000, 'BALANCE_ENQUIRY_SUCCESS'),   -- 00 SUCCESS
(102, 1, 1, 1052, 'SERVICE_INVALID_ACCOUNT'),   -- 52 NO_CHECK_ACCOUNT
(103, 1, 1, 1126, 'SERVICE_INVALID_ACCOUNT'),   -- 126 CUSTOMER_ACCT_NO_NOT_EXIST
(104, 1, 1, 1115, 'SERVICE_TIMEOUT'),           -- 115 REQUEST_TIME_OUT
(105, 1, 1, 1096, 'SERVICE_FAILED'),            -- 96 SYS_MAL_FUNCTION
(106, 1, 1, 1101, 'SERVICE_FAILED'),            -- 101 UNSUCCESSFUL
(107, 1, 1, 1102, 'SERVICE_FAILED'),            -- 102 FAILED
(108, 1, 1, 100999, 'SERVICE_FAILED');          -- 99999 UNKNOWN_STATUS_CODE

-- ---------------------------------------------------------------------------------------
-- Menus. One tree per service pack, shown on every channel of its end user:
--   1 Main Menu (customers, service pack 1)      50 Agent Menu (agents, service pack 2)
--     2 My Account                                  51 Agency Services
--       191 Balance Enquiry    -> service 1              9891 Float Balance    -> service 98
--       491 Mini Statement     -> service 4              10091 Cash Deposit    -> service 100
--     3 Funds Transfer                                   10191 Cash Withdrawal -> service 101
--       991 Own Account Transfer   -> service 9
--       891 Other Account Transfer -> service 8
-- A leaf whose service row does not exist yet becomes usable once a seed file adds it.
-- Each item's display name and screen title is the label with the item's id.
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES
(1), (2), (3), (191), (491), (891), (991),
(50), (51), (9891), (10091), (10191);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(11, 1, 1, 'Main Menu'),
(12, 1, 2, 'Menyu Kuu'),
(21, 2, 1, 'My Account'),
(22, 2, 2, 'Akaunti Yangu'),
(31, 3, 1, 'Funds Transfer'),
(32, 3, 2, 'Kutuma Pesa'),
(1911, 191, 1, 'Balance Enquiry'),
(1912, 191, 2, 'Salio'),
(4911, 491, 1, 'Mini Statement'),
(4912, 491, 2, 'Taarifa Fupi'),
(8911, 891, 1, 'Other Account Transfer'),
(8912, 891, 2, 'Tuma kwa Akaunti Nyingine'),
(9911, 991, 1, 'Own Account Transfer'),
(9912, 991, 2, 'Tuma kwa Akaunti Yangu'),
(501, 50, 1, 'Agent Menu'),
(502, 50, 2, 'Menyu ya Wakala'),
(511, 51, 1, 'Agency Services'),
(512, 51, 2, 'Huduma za Wakala'),
(98911, 9891, 1, 'Float Balance'),
(98912, 9891, 2, 'Salio la Float'),
(100911, 10091, 1, 'Cash Deposit'),
(100912, 10091, 2, 'Kuweka Pesa'),
(101911, 10191, 1, 'Cash Withdrawal'),
(101912, 10191, 2, 'Kutoa Pesa');

-- Roots first (SUPER_VIEW, SERVICEPACK_ID), then children (SP_VIEW_ID = parent).
INSERT INTO MOBEE_SP_VIEW (ID, SP_VIEW_ID, SUPER_VIEW, SERVICEPACK_ID, DISPLAY_NAME, LONG_NAME, SCREEN_TITLE, SOFT_KEY, IMAGE_NAME, SORT_ORDER, LOGIN_REQUIRED, VAS_ID, DISPLAY_NAME_MOBEE_LABEL_ID, SCREEN_TITLE_MOBEE_LABEL_ID) VALUES
(1, NULL, 1, 1, 'Main Menu', 'KCB Mobile Banking', 'Main Menu', NULL, NULL, 0, 1, NULL, 1, 1),
(2, 1, 0, 1, 'My Account', 'My Account', 'My Account', '1', NULL, 1, 1, NULL, 2, 2),
(3, 1, 0, 1, 'Funds Transfer', 'Funds Transfer', 'Funds Transfer', '2', NULL, 2, 1, NULL, 3, 3),
(191, 2, 0, 1, 'Balance Enquiry', 'Balance Enquiry', 'Balance Enquiry', '1', NULL, 1, 1, 1, 191, 191),
(491, 2, 0, 1, 'Mini Statement', 'Mini Statement', 'Mini Statement', '2', NULL, 2, 1, 4, 491, 491),
(991, 3, 0, 1, 'Own Account Transfer', 'Transfer to my own account', 'Own Account Transfer', '1', NULL, 1, 1, 9, 991, 991),
(891, 3, 0, 1, 'Other Account Transfer', 'Transfer to another KCB account', 'Other Account Transfer', '2', NULL, 2, 1, 8, 891, 891),
(50, NULL, 1, 2, 'Agent Menu', 'KCB Agency Banking', 'Agent Menu', NULL, NULL, 0, 1, NULL, 50, 50),
(51, 50, 0, 2, 'Agency Services', 'Agency Services', 'Agency Services', '1', NULL, 1, 1, NULL, 51, 51),
(9891, 51, 0, 2, 'Float Balance', 'Float account balance', 'Float Balance', '1', NULL, 1, 1, 98, 9891, 9891),
(10091, 51, 0, 2, 'Cash Deposit', 'Cash deposit for a customer', 'Cash Deposit', '2', NULL, 2, 1, 100, 10091, 10091),
(10191, 51, 0, 2, 'Cash Withdrawal', 'Cash withdrawal for a customer', 'Cash Withdrawal', '3', NULL, 3, 1, 101, 10191, 10191);

-- Menu root of each channel (ID = channel id): customer channels get tree 1, agent channels tree 50.
INSERT INTO MOBEE_SP_CHANNEL_VIEW (ID, CHANNEL_ID, INSTITUTION_ID, SERVICE_PACK_ID, SP_VIEW_ID) VALUES
(1, 1, 1, 1, 1),
(2, 2, 1, 1, 1),
(3, 3, 1, 1, 1),
(4, 4, 1, 2, 50),
(5, 5, 1, 1, 1),
(6, 6, 1, 2, 50);

-- ---------------------------------------------------------------------------------------
-- Customers (custId = mobile number; PIN 1234). PIN = SecurityEngineImpl.generateMobeeHash(
-- custId, pin): upper-case hex SHA-256 of custId + pin. PIN_CHANGED_ON NULL: no expiry
-- until the first PIN change.
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_CUST_PROFILE (ID, NAT_ID, EMAIL_ID, NOTIFY_MODE, REGSTD_SOL_ID, TNC_STATUS, RESET_RETRY, ID_SUBMITTED, ID_VERIFIED, CAPTRD_ACRTLY,
	CREATED_BY, CREATED_ON, RECEIVED_BY, RECEIVED_ON, VERIFIED_BY, VERIFIED_ON) VALUES
(1, '12345678', 'jane.wanjiku@example.com', 'SMS', '001', 1, 0, 'Y', 'Y', 'Y', 'MOBEE', '2024-01-01 08:00:00', 'MOBEE', '2024-01-01 08:00:00', 'MOBEE', '2024-01-01 08:00:00'),
(2, '23456789', 'john.otieno@example.com', 'SMS', '001', 1, 0, 'Y', 'Y', 'Y', 'MOBEE', '2024-01-01 08:00:00', 'MOBEE', '2024-01-01 08:00:00', 'MOBEE', '2024-01-01 08:00:00'),
(3, '34567890', 'peter.kamau@example.com', 'SMS', '001', 1, 0, 'Y', 'Y', 'Y', 'MOBEE', '2024-01-01 08:00:00', 'MOBEE', '2024-01-01 08:00:00', 'MOBEE', '2024-01-01 08:00:00');

INSERT INTO MOBEE_CUSTOMER (ID, CUST_ID, PREF_MOBILE, FIRST_NAME, ACCOUNT_NO, BASIC_NUM, COUNTRY_CODE, COUNTRY_CODE_ALTER, ALTER_MOBILE,
	ISO_COUNTRY_CODE, ISO_COMPANY_CODE, TELCO_ID, TELCO_ID_ALTER, PIN, PIN_CHANGED_ON, STATUS, RETRY_COUNT,
	INT_ACTV, TM_STATUS, FORCE_CHANGE_PIN, MASS_PIN_RESET, FORE_MOST_CUST, BLOCKED, SEC_KEY, SEC_KEY_STATUS,
	ONLN, STK, TEXT, VOCAL, DWNLD, LOAN_REG_STATUS, IMSIM_NUMBER,
	INSTITUTION_ID, SERVICE_PACK_ID, LANGUAGE_ID, CUST_GROUP_ID, PROFILE_ID, PIN_LOG_ID) VALUES
(1, '254711000001', '254711000001', 'Jane Wanjiku', '1100000001', 'C00000001', '254', '254', NULL,
	'404', '01', 1, NULL, 'ECBB509E2B64CB7C7C01D2950BE4A2109FD7FD1827ACE72C62528344CE1B739E', NULL, 'ACTIVATED', 0,
	1, 1, 0, 0, 0, 0, NULL, 0,
	1, 1, 1, 0, 1, 0, NULL,
	1, 1, 1, 1, 1, NULL),
(2, '254711000002', '254711000002', 'John Otieno', '1100000003', 'C00000002', '254', '254', NULL,
	'404', '01', 1, NULL, '8D16C4CDBBB88BA96ACA834EC559748E039C94EDBD8C096AD7602BAD31462CC3', NULL, 'ACTIVATED', 0,
	1, 1, 0, 0, 0, 0, NULL, 0,
	1, 1, 1, 0, 1, 0, NULL,
	1, 1, 1, 1, 2, NULL),
(3, '254711000003', '254711000003', 'Peter Kamau', '1100000004', 'C00000003', '254', '254', NULL,
	'404', '01', 1, NULL, 'BF9429B36619410433DF52F1FF78A6F235EBB7070A7A5D358691BFD839239318', NULL, 'ACTIVATED', 0,
	1, 1, 0, 0, 0, 0, NULL, 0,
	1, 1, 1, 0, 1, 0, NULL,
	1, 1, 1, 1, 3, NULL);

-- Their accounts (balances live in the CBS stand-in's ledger: 1100000001 KES 50,000.00,
-- 1100000002 KES 10,000.00, 1100000003 KES 5,000.00, 1100000004 KES 20,000.00). SHORT_NAME is what the menus list.
INSERT INTO MOBEE_ACCOUNTS (ID, CUSTOMER_ID, FOR_ACID, ACCT_NAME, SHORT_NAME, ACCT_TYPE, CRNCY_CODE, SOL_ID, ACCT_PRIMARY, ACCT_FLG, ACCT_BELONGS_TO, OPER_MODE, CREATED_BY, CREATED_ON) VALUES
(1, 1, '1100000001', 'JANE WANJIKU', 'Savings', 'SBA', 'KES', '001', 1, 'ACTIVATED', NULL, NULL, 'MOBEE', '2024-01-01 08:00:00'),
(2, 1, '1100000002', 'JANE WANJIKU', 'Current', 'CAA', 'KES', '001', 0, 'ACTIVATED', NULL, NULL, 'MOBEE', '2024-01-01 08:00:00'),
(3, 2, '1100000003', 'JOHN OTIENO', 'Savings', 'SBA', 'KES', '001', 1, 'ACTIVATED', NULL, NULL, 'MOBEE', '2024-01-01 08:00:00'),
(4, 3, '1100000004', 'PETER KAMAU', 'Savings', 'SBA', 'KES', '001', 1, 'ACTIVATED', NULL, NULL, 'MOBEE', '2024-01-01 08:00:00');

-- ---------------------------------------------------------------------------------------
-- Agent AG0001 (mobile 254711000009, PIN 1234: hash of 'AG0001' + '1234') of agency 1,
-- with one float account that is both its trading and its commission account (CANDT), as
-- the agency registration (MobeeAgencyRegHandler) sets agents up: the float balance shows the commission.
-- The agency's trading code is the agent's code: a customer types one code, which the withdrawal's
-- confirmation (agency code), its run (agent id) and the agent's pay-out (101) all match.
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_AGCY_PROFILE (ID, BS_NAME, TRADING_NAME, BS_STATUS, BS_ADDR1, PH_ADDR1, CITY, PROVINCE, COUNTRY, ZIP_CODE, DOMC_SOL_ID, OPER_SOL_ID, BLOCKED, CREATED_BY, CREATED_ON) VALUES
(1, 'Mary General Stores', 'Mary General Stores', 'ACTIVATED', 'Moi Avenue', 'Moi Avenue', 'Nairobi', 'Nairobi', 'Kenya', '00100', '001', '001', 0, 'MOBEE', '2024-01-01 08:00:00');

INSERT INTO MOBEE_AGENCY (ID, TRD_CODE, FIRST_NAME, TYPE, STATUS, BASIC_NUM, NAT_ID, REG_SOL_ID, ISO_COUNTRY_CODE, ISO_COMPANY_CODE, ACTIVATED_ON,
	AGCY_PROFILE_ID, INSTITUTION_ID, SERVICE_PACK_ID) VALUES
(1, 'AG0001', 'Mary General Stores', 'AGENT', 'ACTIVATED', 'A00000001', '34567890', '001', '404', '01', '2024-01-01 08:00:00',
	1, 1, 2);

INSERT INTO MOBEE_AGCY_ACCOUNTS (ID, AGENCY_ID, FOR_ACID, ACCT_NAME, SHORT_NAME, ACCT_TYPE, ACCT_CORPORATE, CRNCY_CODE, SOL_ID, ACCT_FLG, OPER_MODE, CREATED_BY, CREATED_ON) VALUES
(1, 1, '1100000009', 'MARY GENERAL STORES FLOAT', 'Float', 'CANDT', 'CANDT', 'KES', '001', 'ACTIVATED', NULL, 'MOBEE', '2024-01-01 08:00:00');

INSERT INTO MOBEE_AGENT (ID, AGENT_ID, PREF_MOBILE, FIRST_NAME, NAT_ID, EMAIL_ID, COUNTRY_CODE, TELCO_ID, NOTIFY_MODE, AGENT_LOCATION,
	PIN, PIN_CHANGED_ON, STATUS, FAILED_ATMT, BLOCKED, FIRST_LOGIN, FORCE_CHANGE_PIN, SEC_KEY, SEC_KEY_STATUS,
	DAILY_TR_LIMIT, DAILY_DEPOSIT_LIMIT, DAILY_WITHDRAWAL_LIMIT, CREATED_BY, CREATED_ON,
	AGENCY_ID, AGCY_ACCOUNTS_ID, AGCY_COMM_ACCT_ID, AGENCY_BRANCH_ID, LANGUAGE_ID, PIN_LOG_ID) VALUES
(1, 'AG0001', '254711000009', 'Mary Agent', '34567890', 'agent@email.com', '254', 1, 'SMS', 'Nairobi',
	'30039FC8698A016A3CE08B2A8BFFBA60DB4D1A4D18669C2869C304ACE62E1813', NULL, 'ACTIVATED', 0, 0, 0, 0, NULL, 0,
	'500000', '200000', '200000', 'MOBEE', '2024-01-01 08:00:00',
	1, 1, 1, NULL, 1, NULL);
