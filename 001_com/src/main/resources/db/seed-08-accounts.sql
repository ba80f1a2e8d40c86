-- Seed of the services of the catalogue sections "Account enquiry & statements" (2-5),
-- "Funds transfer" (6-13) and "Beneficiary management" (14-21) of the MOBEE_VAS rows
-- (service 1, account balance, is in seed-00-core.sql), the data they read, and a customer of
-- their own for the tests. Loaded after seed-00-core.sql by setup.sh; ids follow its header:
-- * service N: MOBEE_VAS.ID = N; MOBEE_VAS_PARAM.ID = N*100 + SORT_ORDER (its label has the same
--   id); MOBEE_LABEL N*100 = form name, N*100 + 98 = confirmation text (MOBEE_VAS.CONFIRMATION_TEMPLATE
--   is its English text, with the <PARAM_NAME> placeholders the confirmation classes fill);
--   templates number N*100 + k (MOBEE_TEMPLATE.ID = number*10 + language); MOBEE_VAS_STATUS_TPT.ID =
--   N*100 + k; menu leaf and its label N*100 + 91; other rows of service N: N*100 + k.
-- * Status -> template: every code a service's handler, processor or the CBS stand-in can answer;
--   the generic texts SERVICE_FAILED, SERVICE_TIMEOUT and SERVICE_INVALID_ACCOUNT are core ones.
-- * Money-moving services (6-13) are VAS_PAID: on a failure after the debit (a CBS timeout)
--   TransactionExceptionHandler sends the 0420 reversal (CBSReversalImpl).
-- * The CBS stand-in (stubs/standins) knows the accounts below (cbs-ledger.csv), the KITS
--   recipients (kits-directory.csv) and the Western Union transfers waiting (wu-transfers.csv).


-- ---------------------------------------------------------------------------------------
-- Service 2: Forex Rates (ForexHandler)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES
(200),
(201),
(202);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(2001, 200, 1, 'Forex Rates'),
(2002, 200, 2, 'Viwango vya Fedha za Kigeni'),
(2011, 201, 1, 'Select account'),
(2012, 201, 2, 'Chagua akaunti'),
(2021, 202, 1, 'Select currency'),
(2022, 202, 2, 'Chagua sarafu');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID,
	SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER,
	CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(2, 1, 1, 'Forex Rates', 'FOREX_RATES', 'FX', 'Forex Rates', 200,
	'Check the bank''s buying and selling rates of a currency', 'Forex Rates is not available at the moment. Please try again later.',
	'com.ixterel.mobee.vas.handler.rw.ForexHandler', 'com.ixterel.mobee.vas.processor.rw.ForexProcessor', NULL, NULL, NULL,
	0, NULL, NULL, 0, 0, 1, 0, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME,
	COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ,
	DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(201, 2, 'FOREX_FAL', 'Select account', 201, 'Account to use', 'Select account', 'List', 'java.lang.String',
	'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, NULL, 'Please select an account'),
(202, 2, 'FOREX_CURRENCY', 'Select currency', 202, 'Currency whose rates are shown', 'Select currency', 'List', 'java.lang.String',
	'FXRATES', 1, 2, '1', 1, 0, 0, 1, 0,
	'USD:US Dollar|EUR:Euro|GBP:Pound Sterling|UGX:Uganda Shilling|TZS:Tanzania Shilling', NULL, NULL, NULL, 'Please make a selection');
INSERT INTO MOBEE_TEMPLATE (ID, INSTITUTION_ID, LANGUAGE_ID, TEMPLATE_CODE, TPL_MSG) VALUES
(2011, 1, 1, 'FOREX_RATES_SUCCESS', 'Dear ${customername}, ${forexcurrency} exchange rates: KCB buys at ${currency} ${forexbuy}, sells at ${currency} ${forexsell}, mid rate ${currency} ${forexmidrate}. Ref: ${customerreference}'),
(2012, 1, 2, 'FOREX_RATES_SUCCESS', 'Mpendwa ${customername}, viwango vya ${forexcurrency}: KCB inanunua kwa ${currency} ${forexbuy}, inauza kwa ${currency} ${forexsell}, kiwango cha kati ${currency} ${forexmidrate}. Kumb: ${customerreference}'),
(2021, 1, 1, 'FOREX_RATE_NOT_FOUND', 'Dear ${customername}, no exchange rate is available for the currency you chose. Ref: ${customerreference}'),
(2022, 1, 2, 'FOREX_RATE_NOT_FOUND', 'Mpendwa ${customername}, hakuna kiwango cha kubadilisha fedha kwa sarafu uliyochagua. Kumb: ${customerreference}');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(201, 1, 2, 1000, 'FOREX_RATES_SUCCESS'),   -- 00 SUCCESS
(202, 1, 2, 1012, 'FOREX_RATE_NOT_FOUND'),   -- 12 no rate for the currency
(203, 1, 2, 1052, 'SERVICE_INVALID_ACCOUNT'),   -- 52 NO_CHECK_ACCOUNT
(204, 1, 2, 1126, 'SERVICE_INVALID_ACCOUNT'),   -- 126 CUSTOMER_ACCT_NO_NOT_EXIST
(205, 1, 2, 1115, 'SERVICE_TIMEOUT'),   -- 115 REQUEST_TIME_OUT
(206, 1, 2, 1030, 'SERVICE_FAILED'),   -- 30 FORMAT_ERROR
(207, 1, 2, 1096, 'SERVICE_FAILED'),   -- 96 SYS_MAL_FUNCTION
(208, 1, 2, 1101, 'SERVICE_FAILED'),   -- 101 UNSUCCESSFUL
(209, 1, 2, 1102, 'SERVICE_FAILED'),   -- 102 FAILED
(210, 1, 2, 100999, 'SERVICE_FAILED');   -- 99999 UNKNOWN_STATUS_CODE

-- ---------------------------------------------------------------------------------------
-- Service 3: Full Statement (FullstatementHandler)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES
(300),
(301),
(302),
(303),
(304);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(3001, 300, 1, 'Full Statement'),
(3002, 300, 2, 'Taarifa Kamili'),
(3011, 301, 1, 'Select account'),
(3012, 301, 2, 'Chagua akaunti'),
(3021, 302, 1, 'From date (dd/mm/yyyy)'),
(3022, 302, 2, 'Kuanzia tarehe (dd/mm/yyyy)'),
(3031, 303, 1, 'To date (dd/mm/yyyy)'),
(3032, 303, 2, 'Hadi tarehe (dd/mm/yyyy)'),
(3041, 304, 1, 'How should we send it?'),
(3042, 304, 2, 'Tukutumie vipi?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID,
	SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER,
	CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(3, 1, 1, 'Full Statement', 'FULL_STATEMENT', 'FS', 'Full Statement', 300,
	'Ask for the statement of an account for a period', 'Full Statement is not available at the moment. Please try again later.',
	'com.ixterel.mobee.vas.handler.rw.FullstatementHandler', 'com.ixterel.mobee.vas.processor.rw.FullstatementProcessor', NULL, NULL, NULL,
	0, NULL, NULL, 0, 0, 1, 0, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME,
	COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ,
	DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(301, 3, 'FA_FAL', 'Select account', 301, 'Account to use', 'Select account', 'List', 'java.lang.String',
	'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, NULL, 'Please select an account'),
(302, 3, 'FS_FROM_PERIOD', 'From date (dd/mm/yyyy)', 302, 'First day of the statement', 'From date (dd/mm/yyyy)', 'Text', 'java.lang.String',
	NULL, 0, 2, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, '^[0-9]{2}/[0-9]{2}/[0-9]{4}$', 'Please enter a date as dd/mm/yyyy'),
(303, 3, 'FS_TO_PERIOD', 'To date (dd/mm/yyyy)', 303, 'Last day of the statement', 'To date (dd/mm/yyyy)', 'Text', 'java.lang.String',
	NULL, 0, 3, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, '^[0-9]{2}/[0-9]{2}/[0-9]{4}$', 'Please enter a date as dd/mm/yyyy'),
(304, 3, 'FS_MOD', 'How should we send it?', 304, 'Delivery of the statement', 'How should we send it?', 'List', 'java.lang.String',
	'FULLSTMTDELIVERYMODE', 1, 4, '1', 1, 0, 0, 1, 0,
	'EMAIL:E-mail|BRANCH:Collect at my branch', NULL, NULL, NULL, 'Please make a selection');
INSERT INTO MOBEE_TEMPLATE (ID, INSTITUTION_ID, LANGUAGE_ID, TEMPLATE_CODE, TPL_MSG) VALUES
(3011, 1, 1, 'FULL_STATEMENT_SUCCESS', 'Dear ${customername}, the statement of account ${fromaccount} (${shortacctname}) has been requested and will be sent to you. Ref: ${customerreference}'),
(3012, 1, 2, 'FULL_STATEMENT_SUCCESS', 'Mpendwa ${customername}, taarifa ya akaunti ${fromaccount} (${shortacctname}) imeombwa na utatumiwa. Kumb: ${customerreference}');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(301, 1, 3, 1000, 'FULL_STATEMENT_SUCCESS'),   -- 00 SUCCESS
(302, 1, 3, 1052, 'SERVICE_INVALID_ACCOUNT'),   -- 52 NO_CHECK_ACCOUNT
(303, 1, 3, 1126, 'SERVICE_INVALID_ACCOUNT'),   -- 126 CUSTOMER_ACCT_NO_NOT_EXIST
(304, 1, 3, 1115, 'SERVICE_TIMEOUT'),   -- 115 REQUEST_TIME_OUT
(305, 1, 3, 1030, 'SERVICE_FAILED'),   -- 30 FORMAT_ERROR
(306, 1, 3, 1096, 'SERVICE_FAILED'),   -- 96 SYS_MAL_FUNCTION
(307, 1, 3, 1101, 'SERVICE_FAILED'),   -- 101 UNSUCCESSFUL
(308, 1, 3, 1102, 'SERVICE_FAILED'),   -- 102 FAILED
(309, 1, 3, 100999, 'SERVICE_FAILED');   -- 99999 UNKNOWN_STATUS_CODE

-- ---------------------------------------------------------------------------------------
-- Service 4: Mini Statement (MinistatementHandler)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES
(400),
(401),
(402);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(4001, 400, 1, 'Mini Statement'),
(4002, 400, 2, 'Taarifa Fupi'),
(4011, 401, 1, 'Select account'),
(4012, 401, 2, 'Chagua akaunti'),
(4021, 402, 1, 'Show it or send it by SMS?'),
(4022, 402, 2, 'Ionyeshe au itumwe kwa SMS?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID,
	SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER,
	CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(4, 1, 1, 'Mini Statement', 'MINI_STATEMENT', 'MS', 'Mini Statement', 400,
	'See the last transactions of an account', 'Mini Statement is not available at the moment. Please try again later.',
	'com.ixterel.mobee.vas.handler.rw.MinistatementHandler', 'com.ixterel.mobee.vas.processor.rw.MinistatementProcessor', NULL, NULL, NULL,
	0, NULL, NULL, 0, 0, 1, 0, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME,
	COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ,
	DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(401, 4, 'MS_FAL', 'Select account', 401, 'Account to use', 'Select account', 'List', 'java.lang.String',
	'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, NULL, 'Please select an account'),
(402, 4, 'MS_RDL', 'Show it or send it by SMS?', 402, 'Delivery of the statement', 'Show it or send it by SMS?', 'List', 'java.lang.String',
	'RESPSENDERLIST', 1, 2, '1', 1, 0, 0, 1, 0,
	'Phone:Phone|SMS:SMS', NULL, NULL, NULL, 'Please make a selection');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(401, 1, 4, 1052, 'SERVICE_INVALID_ACCOUNT'),   -- 52 NO_CHECK_ACCOUNT
(402, 1, 4, 1126, 'SERVICE_INVALID_ACCOUNT'),   -- 126 CUSTOMER_ACCT_NO_NOT_EXIST
(403, 1, 4, 1115, 'SERVICE_TIMEOUT'),   -- 115 REQUEST_TIME_OUT
(404, 1, 4, 1030, 'SERVICE_FAILED'),   -- 30 FORMAT_ERROR
(405, 1, 4, 1096, 'SERVICE_FAILED'),   -- 96 SYS_MAL_FUNCTION
(406, 1, 4, 1101, 'SERVICE_FAILED'),   -- 101 UNSUCCESSFUL
(407, 1, 4, 1102, 'SERVICE_FAILED'),   -- 102 FAILED
(408, 1, 4, 100999, 'SERVICE_FAILED');   -- 99999 UNKNOWN_STATUS_CODE

-- ---------------------------------------------------------------------------------------
-- Service 5: My Last Transactions (MyLastTransactionsHandler)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES
(500);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(5001, 500, 1, 'My Last Transactions'),
(5002, 500, 2, 'Miamala Yangu ya Mwisho');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID,
	SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER,
	CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(5, 1, 1, 'My Last Transactions', 'MY_LAST_TRANSACTIONS', 'LT', 'My Last Transactions', 500,
	'See your last mobile banking transactions', 'My Last Transactions is not available at the moment. Please try again later.',
	'com.ixterel.mobee.vas.handler.rw.MyLastTransactionsHandler', 'com.ixterel.mobee.vas.processor.rw.MyLastTransactionsProcessor', NULL, NULL, NULL,
	0, NULL, NULL, 0, 0, 1, 0, NULL, NULL, NULL);
INSERT INTO MOBEE_TEMPLATE (ID, INSTITUTION_ID, LANGUAGE_ID, TEMPLATE_CODE, TPL_MSG) VALUES
(5011, 1, 1, 'MY_LAST_TRANSACTION', '${transactiondate} ${servicename}: ${currency} ${amount} from ${fromaccount} to ${toaccount}, ${finalstatus} (${channel}). Ref: ${transactionref}'),
(5012, 1, 2, 'MY_LAST_TRANSACTION', '${transactiondate} ${servicename}: ${currency} ${amount} kutoka ${fromaccount} kwenda ${toaccount}, ${finalstatus} (${channel}). Kumb: ${transactionref}'),
(5021, 1, 1, 'MY_LAST_TRANSACTIONS_NONE', 'Dear ${customername}, you have no mobile banking transactions yet.'),
(5022, 1, 2, 'MY_LAST_TRANSACTIONS_NONE', 'Mpendwa ${customername}, bado huna miamala ya benki kwa simu.');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(501, 1, 5, 1000, 'MY_LAST_TRANSACTION'),   -- 00 SUCCESS: one line per transaction
(502, 1, 5, 1156, 'MY_LAST_TRANSACTIONS_NONE'),   -- 156 EMPTY_DATA
(503, 1, 5, 1101, 'SERVICE_FAILED'),   -- 101 UNSUCCESSFUL
(504, 1, 5, 1102, 'SERVICE_FAILED');   -- 102 FAILED

-- ---------------------------------------------------------------------------------------
-- Service 6: Other Bank Transfer (FundsAnotherBankTransferHandler, FundsAnotherBankTransferConfirm)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES
(600),
(601),
(602),
(603),
(604),
(605),
(606),
(607),
(698);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(6001, 600, 1, 'Other Bank Transfer'),
(6002, 600, 2, 'Tuma kwa Benki Nyingine'),
(6011, 601, 1, 'From account'),
(6012, 601, 2, 'Kutoka akaunti'),
(6021, 602, 1, 'Bank branch code'),
(6022, 602, 2, 'Nambari ya tawi la benki'),
(6031, 603, 1, 'Beneficiary account number'),
(6032, 603, 2, 'Nambari ya akaunti ya mpokeaji'),
(6041, 604, 1, 'Beneficiary name'),
(6042, 604, 2, 'Jina la mpokeaji'),
(6051, 605, 1, 'Enter amount'),
(6052, 605, 2, 'Weka kiasi'),
(6061, 606, 1, 'Payment description'),
(6062, 606, 2, 'Maelezo ya malipo'),
(6071, 607, 1, 'Beneficiary mobile number (for an SMS)'),
(6072, 607, 2, 'Nambari ya simu ya mpokeaji (kwa SMS)'),
(6981, 698, 1, 'Send <FT_TP_AMOUNT> from <FROM_ACCT_SHORTNAME> (<FT_TP_FAL>) to <FT_TP_BENFINAME>, account <FT_TP_TAT> at <FT_TP_BRANCH_CODE>?'),
(6982, 698, 2, 'Tuma <FT_TP_AMOUNT> kutoka <FROM_ACCT_SHORTNAME> (<FT_TP_FAL>) kwa <FT_TP_BENFINAME>, akaunti <FT_TP_TAT> katika <FT_TP_BRANCH_CODE>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID,
	SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER,
	CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(6, 1, 1, 'Other Bank Transfer', 'OTHER_BANK_TRANSFER', 'EFT', 'Other Bank Transfer', 600,
	'Send money to an account at another bank (EFT)', 'Other Bank Transfer is not available at the moment. Please try again later.',
	'com.ixterel.mobee.vas.handler.rw.FundsAnotherBankTransferHandler', 'com.ixterel.mobee.vas.processor.rw.FundsAnotherBankTransferProcessor', 'com.ixterel.mobee.vas.confirmation.rw.FundsAnotherBankTransferConfirm', NULL, NULL,
	1, 'Send <FT_TP_AMOUNT> from <FROM_ACCT_SHORTNAME> (<FT_TP_FAL>) to <FT_TP_BENFINAME>, account <FT_TP_TAT> at <FT_TP_BRANCH_CODE>?', 698, 1, 0, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME,
	COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ,
	DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(601, 6, 'FT_TP_FAL', 'From account', 601, 'Account to use', 'From account', 'List', 'java.lang.String',
	'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, NULL, 'Please select an account'),
(602, 6, 'FT_TP_BRANCH_CODE', 'Bank branch code', 602, 'Bank and branch of the beneficiary (MOBEE_BANK_CODES)', 'Bank branch code', 'Text', 'java.lang.String',
	NULL, 0, 2, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, NULL, 'Please enter a value'),
(603, 6, 'FT_TP_TAT', 'Beneficiary account number', 603, 'Account at the other bank', 'Beneficiary account number', 'Text', 'java.lang.String',
	NULL, 0, 3, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, NULL, 'Please enter a value'),
(604, 6, 'FT_TP_BENFINAME', 'Beneficiary name', 604, 'Name of the account holder', 'Beneficiary name', 'Text', 'java.lang.String',
	NULL, 0, 4, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, NULL, 'Please enter a value'),
(605, 6, 'FT_TP_AMOUNT', 'Enter amount', 605, 'Amount to send', 'Enter amount', 'Text', 'java.lang.Double',
	NULL, 0, 5, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, '^[0-9]+(\\.[0-9]{1,2})?$', 'Please enter a valid amount'),
(606, 6, 'FT_TP_DESCRIPTION', 'Payment description', 606, 'What the payment is for', 'Payment description', 'Text', 'java.lang.String',
	NULL, 0, 6, '1', 0, 1, 0, 0, 0,
	NULL, NULL, NULL, NULL, 'Please enter a value'),
(607, 6, 'FT_TP_BENFI_MOBILE', 'Beneficiary mobile number (for an SMS)', 607, 'Mobile number told of the transfer', 'Beneficiary mobile number (for an SMS)', 'Text', 'java.lang.String',
	NULL, 0, 7, '1', 0, 1, 0, 0, 0,
	NULL, NULL, NULL, NULL, 'Please enter a value');
INSERT INTO MOBEE_TEMPLATE (ID, INSTITUTION_ID, LANGUAGE_ID, TEMPLATE_CODE, TPL_MSG) VALUES
(6011, 1, 1, 'OTHER_BANK_TRANSFER_SUCCESS', 'Dear ${customername}, ${acctcurrency} ${amount} has been sent from ${shortacctname} to ${tocustomername}, account ${toaccount} at ${anotherbank} ${anotherbranch}. Ref: ${customerreference}'),
(6012, 1, 2, 'OTHER_BANK_TRANSFER_SUCCESS', 'Mpendwa ${customername}, ${acctcurrency} ${amount} imetumwa kutoka ${shortacctname} kwa ${tocustomername}, akaunti ${toaccount} katika ${anotherbank} ${anotherbranch}. Kumb: ${customerreference}'),
(6021, 1, 1, 'OTHER_BANK_TRANSFER_BENFI_ALERT', 'Dear ${tocustomername}, ${customername} has sent ${currency} ${amount} from KCB to your account ${toaccount}. Ref: ${customerreference}'),
(6022, 1, 2, 'OTHER_BANK_TRANSFER_BENFI_ALERT', 'Mpendwa ${tocustomername}, ${customername} amekutumia ${currency} ${amount} kutoka KCB kwenye akaunti yako ${toaccount}. Kumb: ${customerreference}');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(601, 1, 6, 1000, 'OTHER_BANK_TRANSFER_SUCCESS'),   -- 00 SUCCESS
(602, 1, 6, 1210, 'OTHER_BANK_TRANSFER_BENFI_ALERT'),   -- 210 BENFI_ALERT (SMS to the beneficiary)
(603, 1, 6, 1051, 'FT_INSUFFICIENT_FUNDS'),   -- 51 INSUFFICIENT_FUNDS
(604, 1, 6, 1052, 'SERVICE_INVALID_ACCOUNT'),   -- 52 NO_CHECK_ACCOUNT
(605, 1, 6, 1126, 'SERVICE_INVALID_ACCOUNT'),   -- 126 CUSTOMER_ACCT_NO_NOT_EXIST
(606, 1, 6, 1118, 'FT_TO_ACCOUNT_INVALID'),   -- 118 TO_ACCOUNT_NOT_ACTIVE
(607, 1, 6, 1124, 'FT_TO_ACCOUNT_INVALID'),   -- 124 INVALID_MOBILE_NUMBER
(608, 1, 6, 1128, 'FT_SAME_ACCOUNT'),   -- 128 FROM_TO_ACCTS_SAME
(609, 1, 6, 1057, 'FT_FAILED'),   -- 57 TRANSACTION_NOT_PERMITTED
(610, 1, 6, 1094, 'FT_FAILED'),   -- 94 DUPLICATE_TRANSACTION
(611, 1, 6, 1030, 'FT_FAILED'),   -- 30 FORMAT_ERROR
(612, 1, 6, 1115, 'FT_FAILED'),   -- 115 REQUEST_TIME_OUT
(613, 1, 6, 1096, 'FT_FAILED'),   -- 96 SYS_MAL_FUNCTION
(614, 1, 6, 1101, 'FT_FAILED'),   -- 101 UNSUCCESSFUL
(615, 1, 6, 1102, 'FT_FAILED'),   -- 102 FAILED
(616, 1, 6, 100999, 'FT_FAILED');   -- 99999 UNKNOWN_STATUS_CODE

-- ---------------------------------------------------------------------------------------
-- Service 7: Beneficiary Transfer (FundsBeneficiaryTransferHandler)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES
(700),
(701),
(702),
(703),
(798);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(7001, 700, 1, 'Beneficiary Transfer'),
(7002, 700, 2, 'Tuma kwa Mnufaika'),
(7011, 701, 1, 'From account'),
(7012, 701, 2, 'Kutoka akaunti'),
(7021, 702, 1, 'Select beneficiary'),
(7022, 702, 2, 'Chagua mnufaika'),
(7031, 703, 1, 'Enter amount'),
(7032, 703, 2, 'Weka kiasi'),
(7981, 798, 1, 'Send <FT_BENFI_AMOUNT> from account <FT_BENFI_FAL> to your beneficiary <FT_BENFI_ALIAS>?'),
(7982, 798, 2, 'Tuma <FT_BENFI_AMOUNT> kutoka akaunti <FT_BENFI_FAL> kwa mnufaika wako <FT_BENFI_ALIAS>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID,
	SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER,
	CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(7, 1, 1, 'Beneficiary Transfer', 'BENEFICIARY_TRANSFER', 'FT', 'Beneficiary Transfer', 700,
	'Send money to one of your saved beneficiaries', 'Beneficiary Transfer is not available at the moment. Please try again later.',
	'com.ixterel.mobee.vas.handler.rw.FundsBeneficiaryTransferHandler', 'com.ixterel.mobee.vas.processor.rw.FundsBeneficiaryTransferProcessor', NULL, NULL, NULL,
	1, 'Send <FT_BENFI_AMOUNT> from account <FT_BENFI_FAL> to your beneficiary <FT_BENFI_ALIAS>?', 798, 0, 0, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME,
	COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ,
	DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(701, 7, 'FT_BENFI_FAL', 'From account', 701, 'Account to use', 'From account', 'List', 'java.lang.String',
	'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, NULL, 'Please select an account'),
(702, 7, 'FT_BENFI_ALIAS', 'Select beneficiary', 702, 'A saved funds transfer beneficiary', 'Select beneficiary', 'List', 'java.lang.String',
	'FTALIAS', 1, 2, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, NULL, 'You have no beneficiaries yet'),
(703, 7, 'FT_BENFI_AMOUNT', 'Enter amount', 703, 'Amount to send', 'Enter amount', 'Text', 'java.lang.Double',
	NULL, 0, 3, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, '^[0-9]+(\\.[0-9]{1,2})?$', 'Please enter a valid amount');
INSERT INTO MOBEE_TEMPLATE (ID, INSTITUTION_ID, LANGUAGE_ID, TEMPLATE_CODE, TPL_MSG) VALUES
(7011, 1, 1, 'BENFI_TRANSFER_SUCCESS', 'Dear ${customername}, ${currency} ${amount} has been sent from ${shortacctname} to your beneficiary ${aliasname} (account ${toaccount}). Ref: ${customerreference}'),
(7012, 1, 2, 'BENFI_TRANSFER_SUCCESS', 'Mpendwa ${customername}, ${currency} ${amount} imetumwa kutoka ${shortacctname} kwa mnufaika wako ${aliasname} (akaunti ${toaccount}). Kumb: ${customerreference}'),
(7021, 1, 1, 'BENFI_TRANSFER_TO_CUSTOMER', 'Dear customer, ${customername} is sending you ${currency} ${amount} to your KCB account ${toaccount}. Ref: ${customerreference}'),
(7022, 1, 2, 'BENFI_TRANSFER_TO_CUSTOMER', 'Mpendwa mteja, ${customername} anakutumia ${currency} ${amount} kwenye akaunti yako ya KCB ${toaccount}. Kumb: ${customerreference}'),
(7031, 1, 1, 'BENFI_TRANSFER_BENFI_ALERT', 'Dear customer, ${currency} ${amount} from ${customername} has been credited to your KCB account ${toaccount}. Ref: ${customerreference}'),
(7032, 1, 2, 'BENFI_TRANSFER_BENFI_ALERT', 'Mpendwa mteja, ${currency} ${amount} kutoka kwa ${customername} zimewekwa kwenye akaunti yako ya KCB ${toaccount}. Kumb: ${customerreference}');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(701, 1, 7, 1000, 'BENFI_TRANSFER_SUCCESS'),   -- 00 SUCCESS
(702, 1, 7, 1143, 'BENFI_TRANSFER_TO_CUSTOMER'),   -- 143 ALERT_TO_TOCUSTOMER (SMS)
(703, 1, 7, 1210, 'BENFI_TRANSFER_BENFI_ALERT'),   -- 210 BENFI_ALERT (SMS)
(704, 1, 7, 1051, 'FT_INSUFFICIENT_FUNDS'),   -- 51 INSUFFICIENT_FUNDS
(705, 1, 7, 1052, 'SERVICE_INVALID_ACCOUNT'),   -- 52 NO_CHECK_ACCOUNT
(706, 1, 7, 1126, 'SERVICE_INVALID_ACCOUNT'),   -- 126 CUSTOMER_ACCT_NO_NOT_EXIST
(707, 1, 7, 1118, 'FT_TO_ACCOUNT_INVALID'),   -- 118 TO_ACCOUNT_NOT_ACTIVE
(708, 1, 7, 1124, 'FT_TO_ACCOUNT_INVALID'),   -- 124 INVALID_MOBILE_NUMBER
(709, 1, 7, 1128, 'FT_SAME_ACCOUNT'),   -- 128 FROM_TO_ACCTS_SAME
(710, 1, 7, 1057, 'FT_FAILED'),   -- 57 TRANSACTION_NOT_PERMITTED
(711, 1, 7, 1094, 'FT_FAILED'),   -- 94 DUPLICATE_TRANSACTION
(712, 1, 7, 1030, 'FT_FAILED'),   -- 30 FORMAT_ERROR
(713, 1, 7, 1115, 'FT_FAILED'),   -- 115 REQUEST_TIME_OUT
(714, 1, 7, 1096, 'FT_FAILED'),   -- 96 SYS_MAL_FUNCTION
(715, 1, 7, 1101, 'FT_FAILED'),   -- 101 UNSUCCESSFUL
(716, 1, 7, 1102, 'FT_FAILED'),   -- 102 FAILED
(717, 1, 7, 100999, 'FT_FAILED');   -- 99999 UNKNOWN_STATUS_CODE

-- ---------------------------------------------------------------------------------------
-- Service 8: Other Account Transfer (FundsOtherAccountTransferHandler, FundsOtherAccountTransferConfirm)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES
(800),
(801),
(802),
(803),
(804),
(898);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(8001, 800, 1, 'Other Account Transfer'),
(8002, 800, 2, 'Tuma kwa Akaunti Nyingine'),
(8011, 801, 1, 'From account'),
(8012, 801, 2, 'Kutoka akaunti'),
(8021, 802, 1, 'Send to an account or a mobile number?'),
(8022, 802, 2, 'Tuma kwa akaunti au nambari ya simu?'),
(8031, 803, 1, 'Account or mobile number'),
(8032, 803, 2, 'Nambari ya akaunti au simu'),
(8041, 804, 1, 'Enter amount'),
(8042, 804, 2, 'Weka kiasi'),
(8981, 898, 1, 'Send <FT_BANK_AMOUNT> from <FROM_ACCT_SHORTNAME> (<FT_BANK_FAL>) to <FT_BANK_TAT>?'),
(8982, 898, 2, 'Tuma <FT_BANK_AMOUNT> kutoka <FROM_ACCT_SHORTNAME> (<FT_BANK_FAL>) kwa <FT_BANK_TAT>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID,
	SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER,
	CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(8, 1, 1, 'Other Account Transfer', 'OTHER_ACCOUNT_TRANSFER', 'FT', 'Other Account Transfer', 800,
	'Send money to another KCB account or mobile banking customer', 'Other Account Transfer is not available at the moment. Please try again later.',
	'com.ixterel.mobee.vas.handler.rw.FundsOtherAccountTransferHandler', 'com.ixterel.mobee.vas.processor.rw.FundsOtherAccountTransferProcessor', 'com.ixterel.mobee.vas.confirmation.rw.FundsOtherAccountTransferConfirm', NULL, NULL,
	1, 'Send <FT_BANK_AMOUNT> from <FROM_ACCT_SHORTNAME> (<FT_BANK_FAL>) to <FT_BANK_TAT>?', 898, 1, 0, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME,
	COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ,
	DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(801, 8, 'FT_BANK_FAL', 'From account', 801, 'Account to use', 'From account', 'List', 'java.lang.String',
	'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, NULL, 'Please select an account'),
(802, 8, 'FT_BANK_ACCT_OR_MOBILE_TYPE', 'Send to an account or a mobile number?', 802, 'ACCT_NO or PHONE', 'Send to an account or a mobile number?', 'List', 'java.lang.String',
	'ACCTMOBILELIST', 1, 2, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, NULL, 'Please make a selection'),
(803, 8, 'FT_BANK_TAT', 'Account or mobile number', 803, 'The KCB account or the mobile number of a mobile banking customer', 'Account or mobile number', 'Text', 'java.lang.String',
	NULL, 0, 3, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, NULL, 'Please enter a value'),
(804, 8, 'FT_BANK_AMOUNT', 'Enter amount', 804, 'Amount to send', 'Enter amount', 'Text', 'java.lang.Double',
	NULL, 0, 4, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, '^[0-9]+(\\.[0-9]{1,2})?$', 'Please enter a valid amount');
INSERT INTO MOBEE_TEMPLATE (ID, INSTITUTION_ID, LANGUAGE_ID, TEMPLATE_CODE, TPL_MSG) VALUES
(8011, 1, 1, 'OTHER_ACCOUNT_TRANSFER_SUCCESS', 'Dear ${customername}, ${acctcurrency} ${amount} has been sent from ${shortacctname} to ${tocustomername}, account ${toaccount}. Available balance: ${acctcurrency} ${openingbalance}. Ref: ${customerreference}'),
(8012, 1, 2, 'OTHER_ACCOUNT_TRANSFER_SUCCESS', 'Mpendwa ${customername}, ${acctcurrency} ${amount} imetumwa kutoka ${shortacctname} kwa ${tocustomername}, akaunti ${toaccount}. Salio linalopatikana: ${acctcurrency} ${openingbalance}. Kumb: ${customerreference}'),
(8021, 1, 1, 'OTHER_ACCOUNT_TRANSFER_BENFI_ALERT', 'Dear ${tocustomername}, ${customername} has sent ${currency} ${amount} to your account ${toaccount}. Available balance: ${currency} ${benfiopeningbalance}. Ref: ${customerreference}'),
(8022, 1, 2, 'OTHER_ACCOUNT_TRANSFER_BENFI_ALERT', 'Mpendwa ${tocustomername}, ${customername} amekutumia ${currency} ${amount} kwenye akaunti yako ${toaccount}. Salio linalopatikana: ${currency} ${benfiopeningbalance}. Kumb: ${customerreference}');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(801, 1, 8, 1000, 'OTHER_ACCOUNT_TRANSFER_SUCCESS'),   -- 00 SUCCESS
(802, 1, 8, 1210, 'OTHER_ACCOUNT_TRANSFER_BENFI_ALERT'),   -- 210 BENFI_ALERT (SMS to the receiver)
(803, 1, 8, 1051, 'FT_INSUFFICIENT_FUNDS'),   -- 51 INSUFFICIENT_FUNDS
(804, 1, 8, 1052, 'SERVICE_INVALID_ACCOUNT'),   -- 52 NO_CHECK_ACCOUNT
(805, 1, 8, 1126, 'SERVICE_INVALID_ACCOUNT'),   -- 126 CUSTOMER_ACCT_NO_NOT_EXIST
(806, 1, 8, 1118, 'FT_TO_ACCOUNT_INVALID'),   -- 118 TO_ACCOUNT_NOT_ACTIVE
(807, 1, 8, 1124, 'FT_TO_ACCOUNT_INVALID'),   -- 124 INVALID_MOBILE_NUMBER
(808, 1, 8, 1128, 'FT_SAME_ACCOUNT'),   -- 128 FROM_TO_ACCTS_SAME
(809, 1, 8, 1057, 'FT_FAILED'),   -- 57 TRANSACTION_NOT_PERMITTED
(810, 1, 8, 1094, 'FT_FAILED'),   -- 94 DUPLICATE_TRANSACTION
(811, 1, 8, 1030, 'FT_FAILED'),   -- 30 FORMAT_ERROR
(812, 1, 8, 1115, 'FT_FAILED'),   -- 115 REQUEST_TIME_OUT
(813, 1, 8, 1096, 'FT_FAILED'),   -- 96 SYS_MAL_FUNCTION
(814, 1, 8, 1101, 'FT_FAILED'),   -- 101 UNSUCCESSFUL
(815, 1, 8, 1102, 'FT_FAILED'),   -- 102 FAILED
(816, 1, 8, 100999, 'FT_FAILED');   -- 99999 UNKNOWN_STATUS_CODE

-- ---------------------------------------------------------------------------------------
-- Service 9: Own Account Transfer (FundsOwnAccountTransferHandler)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES
(900),
(901),
(902),
(903),
(998);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(9001, 900, 1, 'Own Account Transfer'),
(9002, 900, 2, 'Tuma kwa Akaunti Yangu'),
(9011, 901, 1, 'From account'),
(9012, 901, 2, 'Kutoka akaunti'),
(9021, 902, 1, 'To account'),
(9022, 902, 2, 'Kwenda akaunti'),
(9031, 903, 1, 'Enter amount'),
(9032, 903, 2, 'Weka kiasi'),
(9981, 998, 1, 'Move <FT_OWN_AMOUNT> from account <FT_OWN_FAL> to account <FT_OWN_TAL>?'),
(9982, 998, 2, 'Hamisha <FT_OWN_AMOUNT> kutoka akaunti <FT_OWN_FAL> kwenda akaunti <FT_OWN_TAL>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID,
	SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER,
	CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(9, 1, 1, 'Own Account Transfer', 'OWN_ACCOUNT_TRANSFER', 'FT', 'Own Account Transfer', 900,
	'Move money between your own accounts', 'Own Account Transfer is not available at the moment. Please try again later.',
	'com.ixterel.mobee.vas.handler.rw.FundsOwnAccountTransferHandler', 'com.ixterel.mobee.vas.processor.rw.FundsOwnAccountTransferProcessor', NULL, NULL, NULL,
	1, 'Move <FT_OWN_AMOUNT> from account <FT_OWN_FAL> to account <FT_OWN_TAL>?', 998, 0, 0, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME,
	COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ,
	DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(901, 9, 'FT_OWN_FAL', 'From account', 901, 'Account to use', 'From account', 'List', 'java.lang.String',
	'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, NULL, 'Please select an account'),
(902, 9, 'FT_OWN_TAL', 'To account', 902, 'Account to credit', 'To account', 'List', 'java.lang.String',
	'ACCOUNTS', 1, 2, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, NULL, 'Please select an account'),
(903, 9, 'FT_OWN_AMOUNT', 'Enter amount', 903, 'Amount to send', 'Enter amount', 'Text', 'java.lang.Double',
	NULL, 0, 3, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, '^[0-9]+(\\.[0-9]{1,2})?$', 'Please enter a valid amount');
INSERT INTO MOBEE_TEMPLATE (ID, INSTITUTION_ID, LANGUAGE_ID, TEMPLATE_CODE, TPL_MSG) VALUES
(9011, 1, 1, 'OWN_TRANSFER_SUCCESS', 'Dear ${customername}, ${acctcurrency} ${amount} has been moved from ${fromaccountalias} (${fromaccount}) to ${toaccountalias} (${toaccount}). Available balance of ${fromaccountalias}: ${acctcurrency} ${openingbalance}. Ref: ${customerreference}'),
(9012, 1, 2, 'OWN_TRANSFER_SUCCESS', 'Mpendwa ${customername}, ${acctcurrency} ${amount} imehamishwa kutoka ${fromaccountalias} (${fromaccount}) kwenda ${toaccountalias} (${toaccount}). Salio linalopatikana la ${fromaccountalias}: ${acctcurrency} ${openingbalance}. Kumb: ${customerreference}'),
(9021, 1, 1, 'FT_INSUFFICIENT_FUNDS', 'Dear ${customername}, the available balance of account ${fromaccount} is not enough for this transfer. Nothing has been debited. Ref: ${customerreference}'),
(9022, 1, 2, 'FT_INSUFFICIENT_FUNDS', 'Mpendwa ${customername}, salio linalopatikana kwenye akaunti ${fromaccount} halitoshi kwa uhamisho huu. Hakuna kilichotolewa. Kumb: ${customerreference}'),
(9031, 1, 1, 'FT_FAILED', 'Dear ${customername}, your transfer could not be completed. Any amount debited from account ${fromaccount} will be reversed. Ref: ${customerreference}'),
(9032, 1, 2, 'FT_FAILED', 'Mpendwa ${customername}, uhamisho wako haukukamilika. Kiasi chochote kilichotolewa kwenye akaunti ${fromaccount} kitarudishwa. Kumb: ${customerreference}'),
(9041, 1, 1, 'FT_TO_ACCOUNT_INVALID', 'Dear ${customername}, the account or mobile number you are sending to cannot receive this transfer. Ref: ${customerreference}'),
(9042, 1, 2, 'FT_TO_ACCOUNT_INVALID', 'Mpendwa ${customername}, akaunti au nambari ya simu unayotuma haiwezi kupokea uhamisho huu. Kumb: ${customerreference}'),
(9051, 1, 1, 'FT_SAME_ACCOUNT', 'Dear ${customername}, you cannot send money to the account you are sending from. Ref: ${customerreference}'),
(9052, 1, 2, 'FT_SAME_ACCOUNT', 'Mpendwa ${customername}, huwezi kutuma pesa kwa akaunti unayotuma kutoka. Kumb: ${customerreference}');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(901, 1, 9, 1000, 'OWN_TRANSFER_SUCCESS'),   -- 00 SUCCESS
(902, 1, 9, 1051, 'FT_INSUFFICIENT_FUNDS'),   -- 51 INSUFFICIENT_FUNDS
(903, 1, 9, 1052, 'SERVICE_INVALID_ACCOUNT'),   -- 52 NO_CHECK_ACCOUNT
(904, 1, 9, 1126, 'SERVICE_INVALID_ACCOUNT'),   -- 126 CUSTOMER_ACCT_NO_NOT_EXIST
(905, 1, 9, 1118, 'FT_TO_ACCOUNT_INVALID'),   -- 118 TO_ACCOUNT_NOT_ACTIVE
(906, 1, 9, 1124, 'FT_TO_ACCOUNT_INVALID'),   -- 124 INVALID_MOBILE_NUMBER
(907, 1, 9, 1128, 'FT_SAME_ACCOUNT'),   -- 128 FROM_TO_ACCTS_SAME
(908, 1, 9, 1057, 'FT_FAILED'),   -- 57 TRANSACTION_NOT_PERMITTED
(909, 1, 9, 1094, 'FT_FAILED'),   -- 94 DUPLICATE_TRANSACTION
(910, 1, 9, 1030, 'FT_FAILED'),   -- 30 FORMAT_ERROR
(911, 1, 9, 1115, 'FT_FAILED'),   -- 115 REQUEST_TIME_OUT
(912, 1, 9, 1096, 'FT_FAILED'),   -- 96 SYS_MAL_FUNCTION
(913, 1, 9, 1101, 'FT_FAILED'),   -- 101 UNSUCCESSFUL
(914, 1, 9, 1102, 'FT_FAILED'),   -- 102 FAILED
(915, 1, 9, 100999, 'FT_FAILED');   -- 99999 UNKNOWN_STATUS_CODE

-- ---------------------------------------------------------------------------------------
-- Service 10: PesaLink to Account (KbaA2ATransferHandler, KbaA2ATransferConfirm)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES
(1000),
(1001),
(1002),
(1003),
(1004),
(1005),
(1098);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(10001, 1000, 1, 'PesaLink to Account'),
(10002, 1000, 2, 'PesaLink kwa Akaunti'),
(10011, 1001, 1, 'From account'),
(10012, 1001, 2, 'Kutoka akaunti'),
(10021, 1002, 1, 'Bank name starts with (e.g. E, or A-F)'),
(10022, 1002, 2, 'Jina la benki linaanza na (mfano E, au A-F)'),
(10031, 1003, 1, 'Select bank'),
(10032, 1003, 2, 'Chagua benki'),
(10041, 1004, 1, 'Beneficiary account number'),
(10042, 1004, 2, 'Nambari ya akaunti ya mpokeaji'),
(10051, 1005, 1, 'Enter amount'),
(10052, 1005, 2, 'Weka kiasi'),
(10981, 1098, 1, 'Send <KBA_AMOUNT> by PesaLink from account <KBA_BANK_FAL> to account <KBA_BENFI_ACCT> at <BANK_NAME>?'),
(10982, 1098, 2, 'Tuma <KBA_AMOUNT> kwa PesaLink kutoka akaunti <KBA_BANK_FAL> kwa akaunti <KBA_BENFI_ACCT> katika <BANK_NAME>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID,
	SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER,
	CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(10, 1, 1, 'PesaLink to Account', 'PESALINK_ACCOUNT', 'KITS', 'PesaLink to Account', 1000,
	'Send money by PesaLink to an account at another bank', 'PesaLink to Account is not available at the moment. Please try again later.',
	'com.ixterel.mobee.vas.handler.rw.KbaA2ATransferHandler', 'com.ixterel.mobee.vas.processor.rw.KbaA2ATransferProcessor', 'com.ixterel.mobee.vas.confirmation.rw.KbaA2ATransferConfirm', NULL, NULL,
	1, 'Send <KBA_AMOUNT> by PesaLink from account <KBA_BANK_FAL> to account <KBA_BENFI_ACCT> at <BANK_NAME>?', 1098, 1, 0, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME,
	COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ,
	DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(1001, 10, 'KBA_BANK_FAL', 'From account', 1001, 'Account to use', 'From account', 'List', 'java.lang.String',
	'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, NULL, 'Please select an account'),
(1002, 10, 'KBA_BANKS', 'Bank name starts with (e.g. E, or A-F)', 1002, 'Search of the PesaLink banks (MOBEE_KBA_LIST); the core answers with the matching banks', 'Bank name starts with (e.g. E, or A-F)', 'Text', 'java.lang.String',
	NULL, 0, 2, '1', 1, 0, 0, 0, 1,
	NULL, NULL, NULL, NULL, 'Please enter a value'),
(1003, 10, 'KBA_TO_BANK_CODE', 'Select bank', 1003, 'Bank of the beneficiary, from the search', 'Select bank', 'List', 'java.lang.String',
	'KBA_SELECTED_BANKS_LIST', 1, 3, '1', 0, 1, 0, 0, 0,
	NULL, NULL, NULL, NULL, 'Please make a selection'),
(1004, 10, 'KBA_BENFI_ACCT', 'Beneficiary account number', 1004, 'Account at the other bank', 'Beneficiary account number', 'Text', 'java.lang.String',
	NULL, 0, 4, '1', 0, 1, 0, 0, 0,
	NULL, NULL, NULL, NULL, 'Please enter a value'),
(1005, 10, 'KBA_AMOUNT', 'Enter amount', 1005, 'Amount to send', 'Enter amount', 'Text', 'java.lang.Double',
	NULL, 0, 5, '1', 0, 1, 0, 0, 0,
	NULL, NULL, NULL, '^[0-9]+(\\.[0-9]{1,2})?$', 'Please enter a valid amount');
INSERT INTO MOBEE_TEMPLATE (ID, INSTITUTION_ID, LANGUAGE_ID, TEMPLATE_CODE, TPL_MSG) VALUES
(10011, 1, 1, 'PESALINK_ACCOUNT_SUCCESS', 'Dear ${customername}, ${currency} ${amount} has been sent by PesaLink from ${shortacctname} to account ${toaccount}. Ref: ${customerreference}'),
(10012, 1, 2, 'PESALINK_ACCOUNT_SUCCESS', 'Mpendwa ${customername}, ${currency} ${amount} imetumwa kwa PesaLink kutoka ${shortacctname} kwa akaunti ${toaccount}. Kumb: ${customerreference}'),
(10021, 1, 1, 'PESALINK_RECIPIENT_NOT_FOUND', 'Dear ${customername}, PesaLink could not find the account, card or phone number you are sending to. Nothing has been debited. Ref: ${customerreference}'),
(10022, 1, 2, 'PESALINK_RECIPIENT_NOT_FOUND', 'Mpendwa ${customername}, PesaLink haikupata akaunti, kadi au nambari ya simu unayotuma. Hakuna kilichotolewa. Kumb: ${customerreference}'),
(10031, 1, 1, 'PESALINK_NO_BANK', 'Dear ${customername}, no PesaLink bank matches your search. Please try again.'),
(10032, 1, 2, 'PESALINK_NO_BANK', 'Mpendwa ${customername}, hakuna benki ya PesaLink inayolingana na utafutaji wako. Tafadhali jaribu tena.');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(1001, 1, 10, 1000, 'PESALINK_ACCOUNT_SUCCESS'),   -- 00 SUCCESS
(1002, 1, 10, 1030, 'FT_FAILED'),   -- 30 FORMAT_ERROR
(1003, 1, 10, 1051, 'FT_INSUFFICIENT_FUNDS'),   -- 51 INSUFFICIENT_FUNDS
(1004, 1, 10, 1052, 'PESALINK_RECIPIENT_NOT_FOUND'),   -- 52 recipient unknown to KITS
(1005, 1, 10, 1057, 'FT_FAILED'),   -- 57 TRANSACTION_NOT_PERMITTED
(1006, 1, 10, 1094, 'FT_FAILED'),   -- 94 DUPLICATE_TRANSACTION
(1007, 1, 10, 1096, 'FT_FAILED'),   -- 96 SYS_MAL_FUNCTION
(1008, 1, 10, 1101, 'FT_FAILED'),   -- 101 UNSUCCESSFUL
(1009, 1, 10, 1102, 'PESALINK_NO_BANK'),   -- 102 FAILED: no bank matches KBA_BANKS
(1010, 1, 10, 1115, 'FT_FAILED'),   -- 115 REQUEST_TIME_OUT
(1011, 1, 10, 1118, 'FT_TO_ACCOUNT_INVALID'),   -- 118 TO_ACCOUNT_NOT_ACTIVE
(1012, 1, 10, 1124, 'FT_TO_ACCOUNT_INVALID'),   -- 124 INVALID_MOBILE_NUMBER
(1013, 1, 10, 1126, 'SERVICE_INVALID_ACCOUNT'),   -- 126 CUSTOMER_ACCT_NO_NOT_EXIST
(1014, 1, 10, 1128, 'FT_SAME_ACCOUNT'),   -- 128 FROM_TO_ACCTS_SAME
(1015, 1, 10, 100999, 'FT_FAILED');   -- 99999 UNKNOWN_STATUS_CODE

-- ---------------------------------------------------------------------------------------
-- Service 11: PesaLink to Card (KbaA2CTransferHandler)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES
(1100),
(1101),
(1102),
(1103),
(1198);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(11001, 1100, 1, 'PesaLink to Card'),
(11002, 1100, 2, 'PesaLink kwa Kadi'),
(11011, 1101, 1, 'From account'),
(11012, 1101, 2, 'Kutoka akaunti'),
(11021, 1102, 1, 'Card number'),
(11022, 1102, 2, 'Nambari ya kadi'),
(11031, 1103, 1, 'Enter amount'),
(11032, 1103, 2, 'Weka kiasi'),
(11981, 1198, 1, 'Send <KBA_AMOUNT> by PesaLink from account <KBA_BANK_FAL> to card <KBA_BENFI_ACCT>?'),
(11982, 1198, 2, 'Tuma <KBA_AMOUNT> kwa PesaLink kutoka akaunti <KBA_BANK_FAL> kwa kadi <KBA_BENFI_ACCT>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID,
	SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER,
	CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(11, 1, 1, 'PesaLink to Card', 'PESALINK_CARD', 'KITS', 'PesaLink to Card', 1100,
	'Send money by PesaLink to a card of another bank', 'PesaLink to Card is not available at the moment. Please try again later.',
	'com.ixterel.mobee.vas.handler.rw.KbaA2CTransferHandler', 'com.ixterel.mobee.vas.processor.rw.KbaA2CTransferProcessor', NULL, NULL, NULL,
	1, 'Send <KBA_AMOUNT> by PesaLink from account <KBA_BANK_FAL> to card <KBA_BENFI_ACCT>?', 1198, 0, 0, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME,
	COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ,
	DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(1101, 11, 'KBA_BANK_FAL', 'From account', 1101, 'Account to use', 'From account', 'List', 'java.lang.String',
	'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, NULL, 'Please select an account'),
(1102, 11, 'KBA_BENFI_ACCT', 'Card number', 1102, 'Card at the other bank', 'Card number', 'Text', 'java.lang.String',
	NULL, 0, 2, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, '^[0-9]{16}$', 'Please enter the 16 digits of the card'),
(1103, 11, 'KBA_AMOUNT', 'Enter amount', 1103, 'Amount to send', 'Enter amount', 'Text', 'java.lang.Double',
	NULL, 0, 3, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, '^[0-9]+(\\.[0-9]{1,2})?$', 'Please enter a valid amount');
INSERT INTO MOBEE_TEMPLATE (ID, INSTITUTION_ID, LANGUAGE_ID, TEMPLATE_CODE, TPL_MSG) VALUES
(11011, 1, 1, 'PESALINK_CARD_SUCCESS', 'Dear ${customername}, ${currency} ${amount} has been sent by PesaLink from ${shortacctname} to card ${toaccount}. Ref: ${customerreference}'),
(11012, 1, 2, 'PESALINK_CARD_SUCCESS', 'Mpendwa ${customername}, ${currency} ${amount} imetumwa kwa PesaLink kutoka ${shortacctname} kwa kadi ${toaccount}. Kumb: ${customerreference}');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(1101, 1, 11, 1000, 'PESALINK_CARD_SUCCESS'),   -- 00 SUCCESS
(1102, 1, 11, 1030, 'FT_FAILED'),   -- 30 FORMAT_ERROR
(1103, 1, 11, 1051, 'FT_INSUFFICIENT_FUNDS'),   -- 51 INSUFFICIENT_FUNDS
(1104, 1, 11, 1052, 'PESALINK_RECIPIENT_NOT_FOUND'),   -- 52 recipient unknown to KITS
(1105, 1, 11, 1057, 'FT_FAILED'),   -- 57 TRANSACTION_NOT_PERMITTED
(1106, 1, 11, 1094, 'FT_FAILED'),   -- 94 DUPLICATE_TRANSACTION
(1107, 1, 11, 1096, 'FT_FAILED'),   -- 96 SYS_MAL_FUNCTION
(1108, 1, 11, 1101, 'FT_FAILED'),   -- 101 UNSUCCESSFUL
(1109, 1, 11, 1102, 'FT_FAILED'),   -- 102 FAILED
(1110, 1, 11, 1115, 'FT_FAILED'),   -- 115 REQUEST_TIME_OUT
(1111, 1, 11, 1118, 'FT_TO_ACCOUNT_INVALID'),   -- 118 TO_ACCOUNT_NOT_ACTIVE
(1112, 1, 11, 1124, 'FT_TO_ACCOUNT_INVALID'),   -- 124 INVALID_MOBILE_NUMBER
(1113, 1, 11, 1126, 'SERVICE_INVALID_ACCOUNT'),   -- 126 CUSTOMER_ACCT_NO_NOT_EXIST
(1114, 1, 11, 1128, 'FT_SAME_ACCOUNT'),   -- 128 FROM_TO_ACCTS_SAME
(1115, 1, 11, 100999, 'FT_FAILED');   -- 99999 UNKNOWN_STATUS_CODE

-- ---------------------------------------------------------------------------------------
-- Service 12: PesaLink to Phone (KbaA2PTransferHandler, KbaA2PTransferConfirm)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES
(1200),
(1201),
(1202),
(1203),
(1298);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(12001, 1200, 1, 'PesaLink to Phone'),
(12002, 1200, 2, 'PesaLink kwa Simu'),
(12011, 1201, 1, 'From account'),
(12012, 1201, 2, 'Kutoka akaunti'),
(12021, 1202, 1, 'Mobile number'),
(12022, 1202, 2, 'Nambari ya simu'),
(12031, 1203, 1, 'Enter amount'),
(12032, 1203, 2, 'Weka kiasi'),
(12981, 1298, 1, 'Send <KBA_AMOUNT> by PesaLink from account <KBA_BANK_FAL> to <tocustomername> (<KBA_BENFI_MOBILE>)?'),
(12982, 1298, 2, 'Tuma <KBA_AMOUNT> kwa PesaLink kutoka akaunti <KBA_BANK_FAL> kwa <tocustomername> (<KBA_BENFI_MOBILE>)?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID,
	SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER,
	CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(12, 1, 1, 'PesaLink to Phone', 'PESALINK_PHONE', 'KITS', 'PesaLink to Phone', 1200,
	'Send money by PesaLink to the phone number of a customer of another bank', 'PesaLink to Phone is not available at the moment. Please try again later.',
	'com.ixterel.mobee.vas.handler.rw.KbaA2PTransferHandler', 'com.ixterel.mobee.vas.processor.rw.KbaA2PTransferProcessor', 'com.ixterel.mobee.vas.confirmation.rw.KbaA2PTransferConfirm', NULL, NULL,
	1, 'Send <KBA_AMOUNT> by PesaLink from account <KBA_BANK_FAL> to <tocustomername> (<KBA_BENFI_MOBILE>)?', 1298, 1, 0, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME,
	COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ,
	DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(1201, 12, 'KBA_BANK_FAL', 'From account', 1201, 'Account to use', 'From account', 'List', 'java.lang.String',
	'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, NULL, 'Please select an account'),
(1202, 12, 'KBA_BENFI_MOBILE', 'Mobile number', 1202, 'Phone number registered with PesaLink', 'Mobile number', 'Text', 'java.lang.String',
	NULL, 0, 2, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, NULL, 'Please enter a value'),
(1203, 12, 'KBA_AMOUNT', 'Enter amount', 1203, 'Amount to send', 'Enter amount', 'Text', 'java.lang.Double',
	NULL, 0, 3, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, '^[0-9]+(\\.[0-9]{1,2})?$', 'Please enter a valid amount');
INSERT INTO MOBEE_TEMPLATE (ID, INSTITUTION_ID, LANGUAGE_ID, TEMPLATE_CODE, TPL_MSG) VALUES
(12011, 1, 1, 'PESALINK_PHONE_SUCCESS', 'Dear ${customername}, ${currency} ${amount} has been sent by PesaLink from ${shortacctname} to ${toaccount}. Ref: ${customerreference}'),
(12012, 1, 2, 'PESALINK_PHONE_SUCCESS', 'Mpendwa ${customername}, ${currency} ${amount} imetumwa kwa PesaLink kutoka ${shortacctname} kwa ${toaccount}. Kumb: ${customerreference}'),
(12021, 1, 1, 'PESALINK_PHONE_FAILED', 'Your PesaLink transfer could not be completed. Please check the phone number; any amount debited will be reversed.'),
(12022, 1, 2, 'PESALINK_PHONE_FAILED', 'Uhamisho wako wa PesaLink haukukamilika. Tafadhali hakiki nambari ya simu; kiasi chochote kilichotolewa kitarudishwa.');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(1201, 1, 12, 1000, 'PESALINK_PHONE_SUCCESS'),   -- 00 SUCCESS
(1202, 1, 12, 1030, 'FT_FAILED'),   -- 30 FORMAT_ERROR
(1203, 1, 12, 1051, 'FT_INSUFFICIENT_FUNDS'),   -- 51 INSUFFICIENT_FUNDS
(1204, 1, 12, 1052, 'PESALINK_RECIPIENT_NOT_FOUND'),   -- 52 recipient unknown to KITS
(1205, 1, 12, 1057, 'FT_FAILED'),   -- 57 TRANSACTION_NOT_PERMITTED
(1206, 1, 12, 1094, 'FT_FAILED'),   -- 94 DUPLICATE_TRANSACTION
(1207, 1, 12, 1096, 'FT_FAILED'),   -- 96 SYS_MAL_FUNCTION
(1208, 1, 12, 1101, 'PESALINK_PHONE_FAILED'),   -- 101 UNSUCCESSFUL (also the failed lookup)
(1209, 1, 12, 1102, 'FT_FAILED'),   -- 102 FAILED
(1210, 1, 12, 1115, 'FT_FAILED'),   -- 115 REQUEST_TIME_OUT
(1211, 1, 12, 1118, 'FT_TO_ACCOUNT_INVALID'),   -- 118 TO_ACCOUNT_NOT_ACTIVE
(1212, 1, 12, 1124, 'FT_TO_ACCOUNT_INVALID'),   -- 124 INVALID_MOBILE_NUMBER
(1213, 1, 12, 1126, 'SERVICE_INVALID_ACCOUNT'),   -- 126 CUSTOMER_ACCT_NO_NOT_EXIST
(1214, 1, 12, 1128, 'FT_SAME_ACCOUNT'),   -- 128 FROM_TO_ACCTS_SAME
(1215, 1, 12, 100999, 'FT_FAILED');   -- 99999 UNKNOWN_STATUS_CODE

-- ---------------------------------------------------------------------------------------
-- Service 13: Western Union Receive (MtcnRecieverTransferHandler, MtcnReceiverConfirm)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES
(1300),
(1301),
(1302),
(1303),
(1304),
(1305),
(1398);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(13001, 1300, 1, 'Western Union Receive'),
(13002, 1300, 2, 'Pokea Western Union'),
(13011, 1301, 1, 'Account to receive into'),
(13012, 1301, 2, 'Akaunti ya kupokea'),
(13021, 1302, 1, 'MTCN (10 digits)'),
(13022, 1302, 2, 'MTCN (tarakimu 10)'),
(13031, 1303, 1, 'Expected amount'),
(13032, 1303, 2, 'Kiasi kinachotarajiwa'),
(13041, 1304, 1, 'Country it was sent from (e.g. US)'),
(13042, 1304, 2, 'Nchi kilikotumwa (mfano US)'),
(13051, 1305, 1, 'Western Union terms and conditions'),
(13052, 1305, 2, 'Sheria na masharti ya Western Union'),
(13981, 1398, 1, 'Receive Western Union transfer <MTCN_VALUE> of <MTCN_AMOUNT> from <MTCN_ORGN_COUNTRY> into account <MTCN_FAL>?'),
(13982, 1398, 2, 'Pokea uhamisho wa Western Union <MTCN_VALUE> wa <MTCN_AMOUNT> kutoka <MTCN_ORGN_COUNTRY> kwenye akaunti <MTCN_FAL>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID,
	SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER,
	CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(13, 1, 1, 'Western Union Receive', 'WESTERN_UNION_RECEIVE', 'WU', 'Western Union Receive', 1300,
	'Receive a Western Union money transfer into your account', 'Western Union Receive is not available at the moment. Please try again later.',
	'com.ixterel.mobee.vas.handler.rw.MtcnRecieverTransferHandler', 'com.ixterel.mobee.vas.processor.rw.MtcnRecieverTransferProcessor', 'com.ixterel.mobee.vas.confirmation.rw.MtcnReceiverConfirm', NULL, NULL,
	1, 'Receive Western Union transfer <MTCN_VALUE> of <MTCN_AMOUNT> from <MTCN_ORGN_COUNTRY> into account <MTCN_FAL>?', 1398, 1, 0, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME,
	COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ,
	DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(1301, 13, 'MTCN_FAL', 'Account to receive into', 1301, 'Account credited', 'Account to receive into', 'List', 'java.lang.String',
	'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, NULL, 'Please select an account'),
(1302, 13, 'MTCN_VALUE', 'MTCN (10 digits)', 1302, 'Money transfer control number', 'MTCN (10 digits)', 'Text', 'java.lang.String',
	NULL, 0, 2, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, '^[0-9]{10}$', 'Please enter the 10 digits of the MTCN'),
(1303, 13, 'MTCN_AMOUNT', 'Expected amount', 1303, 'Amount to send', 'Expected amount', 'Text', 'java.lang.Double',
	NULL, 0, 3, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, '^[0-9]+(\\.[0-9]{1,2})?$', 'Please enter a valid amount'),
(1304, 13, 'MTCN_ORGN_COUNTRY', 'Country it was sent from (e.g. US)', 1304, 'ISO 3166 code of the sender''s country', 'Country it was sent from (e.g. US)', 'Text', 'java.lang.String',
	NULL, 0, 4, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, NULL, 'Please enter a value'),
(1305, 13, 'MTCN_TC_OPTION', 'Western Union terms and conditions', 1305, 'true to accept', 'Western Union terms and conditions', 'List', 'java.lang.String',
	'MTCNTERMS', 1, 5, '1', 1, 0, 0, 1, 0,
	'true:I accept|false:I do not accept', NULL, NULL, NULL, 'Please make a selection');
INSERT INTO MOBEE_TEMPLATE (ID, INSTITUTION_ID, LANGUAGE_ID, TEMPLATE_CODE, TPL_MSG) VALUES
(13011, 1, 1, 'MTCN_RECEIVE_SUCCESS', 'Dear ${customername}, Western Union transfer ${mtcnrefnum} of ${acctcurrency} ${amount} has been paid into your account ${shortacctname}. Ref: ${customerreference}'),
(13012, 1, 2, 'MTCN_RECEIVE_SUCCESS', 'Mpendwa ${customername}, uhamisho wa Western Union ${mtcnrefnum} wa ${acctcurrency} ${amount} umewekwa kwenye akaunti yako ${shortacctname}. Kumb: ${customerreference}'),
(13021, 1, 1, 'MTCN_NOT_FOUND', 'Dear ${customername}, no Western Union transfer waiting for you matches this MTCN and country. Ref: ${customerreference}'),
(13022, 1, 2, 'MTCN_NOT_FOUND', 'Mpendwa ${customername}, hakuna uhamisho wa Western Union unaokusubiri unaolingana na MTCN na nchi hii. Kumb: ${customerreference}'),
(13031, 1, 1, 'MTCN_AMOUNT_MISMATCH', 'Dear ${customername}, the amount you entered does not match the Western Union transfer. Ref: ${customerreference}'),
(13032, 1, 2, 'MTCN_AMOUNT_MISMATCH', 'Mpendwa ${customername}, kiasi ulichoweka hakilingani na uhamisho wa Western Union. Kumb: ${customerreference}'),
(13041, 1, 1, 'MTCN_TERMS_NOT_ACCEPTED', 'Please accept the Western Union terms and conditions to receive your money.'),
(13042, 1, 2, 'MTCN_TERMS_NOT_ACCEPTED', 'Tafadhali kubali sheria na masharti ya Western Union ili kupokea pesa zako.');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(1301, 1, 13, 1000, 'MTCN_RECEIVE_SUCCESS'),   -- 00 SUCCESS
(1302, 1, 13, 1012, 'MTCN_NOT_FOUND'),   -- 12 no such transfer waiting
(1303, 1, 13, 1013, 'MTCN_AMOUNT_MISMATCH'),   -- 13 amount does not match
(1304, 1, 13, 1030, 'SERVICE_FAILED'),   -- 30 FORMAT_ERROR
(1305, 1, 13, 1052, 'SERVICE_INVALID_ACCOUNT'),   -- 52 NO_CHECK_ACCOUNT
(1306, 1, 13, 1096, 'SERVICE_FAILED'),   -- 96 SYS_MAL_FUNCTION
(1307, 1, 13, 1101, 'SERVICE_FAILED'),   -- 101 UNSUCCESSFUL
(1308, 1, 13, 1102, 'SERVICE_FAILED'),   -- 102 FAILED
(1309, 1, 13, 1115, 'SERVICE_TIMEOUT'),   -- 115 REQUEST_TIME_OUT
(1310, 1, 13, 1126, 'SERVICE_INVALID_ACCOUNT'),   -- 126 CUSTOMER_ACCT_NO_NOT_EXIST
(1311, 1, 13, 1240, 'MTCN_TERMS_NOT_ACCEPTED'),   -- 240 TC_NOT_ACCPTED
(1312, 1, 13, 100999, 'SERVICE_FAILED');   -- 99999 UNKNOWN_STATUS_CODE

-- ---------------------------------------------------------------------------------------
-- Service 14: Add Airtime Beneficiary (AirtimeAddBeneficiaryHandler, AirtimeAddBeneficiaryConfirm)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES
(1400),
(1401),
(1402),
(1403),
(1404),
(1498);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(14001, 1400, 1, 'Add Airtime Beneficiary'),
(14002, 1400, 2, 'Ongeza Mnufaika wa Muda wa Maongezi'),
(14011, 1401, 1, 'Beneficiary name'),
(14012, 1401, 2, 'Jina la mnufaika'),
(14021, 1402, 1, 'Mobile number'),
(14022, 1402, 2, 'Nambari ya simu'),
(14031, 1403, 1, 'Select network'),
(14032, 1403, 2, 'Chagua mtandao'),
(14041, 1404, 1, 'Usual top-up amount'),
(14042, 1404, 2, 'Kiasi cha kawaida'),
(14981, 1498, 1, 'Add <AT_ADDBENFI_ALIAS>: <AT_ADBENFI_MOBILE> (<AT_ADBENFI_OPL>) to your airtime beneficiaries?'),
(14982, 1498, 2, 'Ongeza <AT_ADDBENFI_ALIAS>: <AT_ADBENFI_MOBILE> (<AT_ADBENFI_OPL>) kwa wanufaika wako wa muda wa maongezi?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID,
	SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER,
	CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(14, 1, 1, 'Add Airtime Beneficiary', 'ADD_AIRTIME_BENEFICIARY', 'BEN', 'Add Airtime Beneficiary', 1400,
	'Save a phone number you buy airtime for', 'Add Airtime Beneficiary is not available at the moment. Please try again later.',
	'com.ixterel.mobee.vas.handler.rw.AirtimeAddBeneficiaryHandler', 'com.ixterel.mobee.vas.processor.rw.AirtimeAddBeneficiaryProcessor', 'com.ixterel.mobee.vas.confirmation.rw.AirtimeAddBeneficiaryConfirm', NULL, NULL,
	1, 'Add <AT_ADDBENFI_ALIAS>: <AT_ADBENFI_MOBILE> (<AT_ADBENFI_OPL>) to your airtime beneficiaries?', 1498, 1, 0, 1, 0, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME,
	COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ,
	DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(1401, 14, 'AT_ADDBENFI_ALIAS', 'Beneficiary name', 1401, 'Name you give the beneficiary', 'Beneficiary name', 'Text', 'java.lang.String',
	NULL, 0, 1, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, NULL, 'Please enter a value'),
(1402, 14, 'AT_ADBENFI_MOBILE', 'Mobile number', 1402, 'Phone number to top up', 'Mobile number', 'Text', 'java.lang.String',
	NULL, 0, 2, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, NULL, 'Please enter a value'),
(1403, 14, 'AT_ADBENFI_OPL', 'Select network', 1403, 'Mobile operator (MOBEE_TELCO)', 'Select network', 'List', 'java.lang.String',
	'TELCOS', 1, 3, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, NULL, 'Please make a selection'),
(1404, 14, 'AT_ADBENFI_DENL', 'Usual top-up amount', 1404, 'Shown in the confirmation', 'Usual top-up amount', 'Text', 'java.lang.Double',
	NULL, 0, 4, '1', 0, 1, 0, 0, 0,
	NULL, NULL, NULL, NULL, 'Please enter a value');
INSERT INTO MOBEE_TEMPLATE (ID, INSTITUTION_ID, LANGUAGE_ID, TEMPLATE_CODE, TPL_MSG) VALUES
(14011, 1, 1, 'AIRTIME_BENFI_ADDED', 'Dear ${customername}, ${aliasname} (${benfimobile}, ${operatorname}) has been added to your airtime beneficiaries. Ref: ${customerreference}'),
(14012, 1, 2, 'AIRTIME_BENFI_ADDED', 'Mpendwa ${customername}, ${aliasname} (${benfimobile}, ${operatorname}) ameongezwa kwa wanufaika wako wa muda wa maongezi. Kumb: ${customerreference}');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(1401, 1, 14, 1000, 'AIRTIME_BENFI_ADDED'),   -- 00 SUCCESS
(1402, 1, 14, 1131, 'BENFI_LIMIT_REACHED'),   -- 131 BENFI_ALIAS_CROSSSES_MAX
(1403, 1, 14, 1132, 'BENFI_ALREADY_EXISTS'),   -- 132 BENFI_ALIAS_ALREADY_EXIST
(1404, 1, 14, 1101, 'SERVICE_FAILED'),   -- 101 UNSUCCESSFUL
(1405, 1, 14, 1102, 'SERVICE_FAILED'),   -- 102 FAILED
(1406, 1, 14, 100999, 'SERVICE_FAILED');   -- 99999 UNKNOWN_STATUS_CODE

-- ---------------------------------------------------------------------------------------
-- Service 15: Delete Airtime Beneficiary (AirtimeDeleteBeneficiaryHandler)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES
(1500),
(1501),
(1598);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(15001, 1500, 1, 'Delete Airtime Beneficiary'),
(15002, 1500, 2, 'Futa Mnufaika wa Muda wa Maongezi'),
(15011, 1501, 1, 'Select beneficiary'),
(15012, 1501, 2, 'Chagua mnufaika'),
(15981, 1598, 1, 'Remove <AT_DEL_ALIAS> from your airtime beneficiaries?'),
(15982, 1598, 2, 'Ondoa <AT_DEL_ALIAS> kwenye wanufaika wako wa muda wa maongezi?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID,
	SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER,
	CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(15, 1, 1, 'Delete Airtime Beneficiary', 'DELETE_AIRTIME_BENEFICIARY', 'BEN', 'Delete Airtime Beneficiary', 1500,
	'Remove a saved airtime beneficiary', 'Delete Airtime Beneficiary is not available at the moment. Please try again later.',
	'com.ixterel.mobee.vas.handler.rw.AirtimeDeleteBeneficiaryHandler', 'com.ixterel.mobee.vas.processor.rw.AirtimeDeleteBeneficiaryProcessor', NULL, NULL, NULL,
	1, 'Remove <AT_DEL_ALIAS> from your airtime beneficiaries?', 1598, 0, 0, 1, 0, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME,
	COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ,
	DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(1501, 15, 'AT_DEL_ALIAS', 'Select beneficiary', 1501, 'A saved airtime beneficiary', 'Select beneficiary', 'List', 'java.lang.String',
	'ATALIAS', 1, 1, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, NULL, 'You have no airtime beneficiaries');
INSERT INTO MOBEE_TEMPLATE (ID, INSTITUTION_ID, LANGUAGE_ID, TEMPLATE_CODE, TPL_MSG) VALUES
(15011, 1, 1, 'AIRTIME_BENFI_DELETED', 'Dear ${customername}, ${aliasname} has been removed from your airtime beneficiaries. Ref: ${customerreference}'),
(15012, 1, 2, 'AIRTIME_BENFI_DELETED', 'Mpendwa ${customername}, ${aliasname} ameondolewa kwenye wanufaika wako wa muda wa maongezi. Kumb: ${customerreference}');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(1501, 1, 15, 1000, 'AIRTIME_BENFI_DELETED'),   -- 00 SUCCESS
(1502, 1, 15, 1101, 'SERVICE_FAILED'),   -- 101 UNSUCCESSFUL
(1503, 1, 15, 1102, 'SERVICE_FAILED'),   -- 102 FAILED
(1504, 1, 15, 100999, 'SERVICE_FAILED');   -- 99999 UNKNOWN_STATUS_CODE

-- ---------------------------------------------------------------------------------------
-- Service 16: Add Bill Beneficiary (BillPayAddBeneficiaryHandler, BillPayAddBeneficiaryConfirm)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES
(1600),
(1601),
(1602),
(1603),
(1698);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(16001, 1600, 1, 'Add Bill Beneficiary'),
(16002, 1600, 2, 'Ongeza Mnufaika wa Bili'),
(16011, 1601, 1, 'Select biller'),
(16012, 1601, 2, 'Chagua mtoa huduma'),
(16021, 1602, 1, 'Your account number with the biller'),
(16022, 1602, 2, 'Nambari yako ya akaunti kwa mtoa huduma'),
(16031, 1603, 1, 'Beneficiary name'),
(16032, 1603, 2, 'Jina la mnufaika'),
(16981, 1698, 1, 'Add <BP_ADBIL_ALIAS>: <BP_ADBIL_BILLER_CODE> account <BP_ADBIL_BIL_REFNO> to your bill beneficiaries?'),
(16982, 1698, 2, 'Ongeza <BP_ADBIL_ALIAS>: <BP_ADBIL_BILLER_CODE> akaunti <BP_ADBIL_BIL_REFNO> kwa wanufaika wako wa bili?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID,
	SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER,
	CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(16, 1, 1, 'Add Bill Beneficiary', 'ADD_BILL_BENEFICIARY', 'BEN', 'Add Bill Beneficiary', 1600,
	'Save a bill you pay often', 'Add Bill Beneficiary is not available at the moment. Please try again later.',
	'com.ixterel.mobee.vas.handler.rw.BillPayAddBeneficiaryHandler', 'com.ixterel.mobee.vas.processor.rw.BillPayAddBeneficiaryProcessor', 'com.ixterel.mobee.vas.confirmation.rw.BillPayAddBeneficiaryConfirm', NULL, NULL,
	1, 'Add <BP_ADBIL_ALIAS>: <BP_ADBIL_BILLER_CODE> account <BP_ADBIL_BIL_REFNO> to your bill beneficiaries?', 1698, 1, 0, 1, 0, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME,
	COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ,
	DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(1601, 16, 'BP_ADBIL_BILLER_CODE', 'Select biller', 1601, 'Biller (MOBEE_BILLER.BILLER_SHOT_ACCOUNT), from the list of the bill payment services (seed-09)', 'Select biller', 'List', 'java.lang.String',
	'BANK_BILLERS', 1, 1, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, NULL, 'Please make a selection'),
(1602, 16, 'BP_ADBIL_BIL_REFNO', 'Your account number with the biller', 1602, 'Reference of the bill', 'Your account number with the biller', 'Text', 'java.lang.String',
	NULL, 0, 2, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, NULL, 'Please enter a value'),
(1603, 16, 'BP_ADBIL_ALIAS', 'Beneficiary name', 1603, 'Name you give the bill', 'Beneficiary name', 'Text', 'java.lang.String',
	NULL, 0, 3, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, NULL, 'Please enter a value');
INSERT INTO MOBEE_TEMPLATE (ID, INSTITUTION_ID, LANGUAGE_ID, TEMPLATE_CODE, TPL_MSG) VALUES
(16011, 1, 1, 'BILL_BENFI_ADDED', 'Dear ${customername}, ${aliasname} (${billername} account ${billrelationshipid}) has been added to your bill beneficiaries. Ref: ${customerreference}'),
(16012, 1, 2, 'BILL_BENFI_ADDED', 'Mpendwa ${customername}, ${aliasname} (${billername} akaunti ${billrelationshipid}) ameongezwa kwa wanufaika wako wa bili. Kumb: ${customerreference}');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(1601, 1, 16, 1000, 'BILL_BENFI_ADDED'),   -- 00 SUCCESS
(1602, 1, 16, 1131, 'BENFI_LIMIT_REACHED'),   -- 131 BENFI_ALIAS_CROSSSES_MAX
(1603, 1, 16, 1132, 'BENFI_ALREADY_EXISTS'),   -- 132 BENFI_ALIAS_ALREADY_EXIST
(1604, 1, 16, 1101, 'SERVICE_FAILED'),   -- 101 UNSUCCESSFUL
(1605, 1, 16, 1102, 'SERVICE_FAILED'),   -- 102 FAILED
(1606, 1, 16, 100999, 'SERVICE_FAILED');   -- 99999 UNKNOWN_STATUS_CODE

-- ---------------------------------------------------------------------------------------
-- Service 17: Delete Bill Beneficiary (BillPayDeleteBeneficiaryHandler)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES
(1700),
(1701),
(1798);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(17001, 1700, 1, 'Delete Bill Beneficiary'),
(17002, 1700, 2, 'Futa Mnufaika wa Bili'),
(17011, 1701, 1, 'Select bill'),
(17012, 1701, 2, 'Chagua bili'),
(17981, 1798, 1, 'Remove <BP_DEL_BILL> from your bill beneficiaries?'),
(17982, 1798, 2, 'Ondoa <BP_DEL_BILL> kwenye wanufaika wako wa bili?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID,
	SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER,
	CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(17, 1, 1, 'Delete Bill Beneficiary', 'DELETE_BILL_BENEFICIARY', 'BEN', 'Delete Bill Beneficiary', 1700,
	'Remove a saved bill', 'Delete Bill Beneficiary is not available at the moment. Please try again later.',
	'com.ixterel.mobee.vas.handler.rw.BillPayDeleteBeneficiaryHandler', 'com.ixterel.mobee.vas.processor.rw.BillPayDeleteBeneficiaryProcessor', NULL, NULL, NULL,
	1, 'Remove <BP_DEL_BILL> from your bill beneficiaries?', 1798, 0, 0, 1, 0, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME,
	COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ,
	DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(1701, 17, 'BP_DEL_BILL', 'Select bill', 1701, 'A saved bill beneficiary', 'Select bill', 'List', 'java.lang.String',
	'BILLS', 1, 1, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, NULL, 'You have no bill beneficiaries');
INSERT INTO MOBEE_TEMPLATE (ID, INSTITUTION_ID, LANGUAGE_ID, TEMPLATE_CODE, TPL_MSG) VALUES
(17011, 1, 1, 'BILL_BENFI_DELETED', 'Dear ${customername}, ${aliasname} has been removed from your bill beneficiaries. Ref: ${customerreference}'),
(17012, 1, 2, 'BILL_BENFI_DELETED', 'Mpendwa ${customername}, ${aliasname} ameondolewa kwenye wanufaika wako wa bili. Kumb: ${customerreference}');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(1701, 1, 17, 1000, 'BILL_BENFI_DELETED'),   -- 00 SUCCESS
(1702, 1, 17, 1101, 'SERVICE_FAILED'),   -- 101 UNSUCCESSFUL
(1703, 1, 17, 1102, 'SERVICE_FAILED'),   -- 102 FAILED
(1704, 1, 17, 100999, 'SERVICE_FAILED');   -- 99999 UNKNOWN_STATUS_CODE

-- ---------------------------------------------------------------------------------------
-- Service 18: Add Beneficiary (FundsAddBeneficiaryHandler, FundsAddBeneficiaryConfirm)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES
(1800),
(1801),
(1802),
(1803),
(1898);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(18001, 1800, 1, 'Add Beneficiary'),
(18002, 1800, 2, 'Ongeza Mnufaika'),
(18011, 1801, 1, 'Account or mobile number?'),
(18012, 1801, 2, 'Akaunti au nambari ya simu?'),
(18021, 1802, 1, 'Account or mobile number'),
(18022, 1802, 2, 'Nambari ya akaunti au simu'),
(18031, 1803, 1, 'Beneficiary name'),
(18032, 1803, 2, 'Jina la mnufaika'),
(18981, 1898, 1, 'Add <FT_ADBNFI_ALIAS>: <FT_ADBNFI_ACT_MOBILE> to your beneficiaries?'),
(18982, 1898, 2, 'Ongeza <FT_ADBNFI_ALIAS>: <FT_ADBNFI_ACT_MOBILE> kwa wanufaika wako?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID,
	SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER,
	CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(18, 1, 1, 'Add Beneficiary', 'ADD_FUNDS_BENEFICIARY', 'BEN', 'Add Beneficiary', 1800,
	'Save a KCB account or mobile banking customer you send money to', 'Add Beneficiary is not available at the moment. Please try again later.',
	'com.ixterel.mobee.vas.handler.rw.FundsAddBeneficiaryHandler', 'com.ixterel.mobee.vas.processor.rw.FundsAddBeneficiaryProcessor', 'com.ixterel.mobee.vas.confirmation.rw.FundsAddBeneficiaryConfirm', NULL, NULL,
	1, 'Add <FT_ADBNFI_ALIAS>: <FT_ADBNFI_ACT_MOBILE> to your beneficiaries?', 1898, 1, 0, 1, 0, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME,
	COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ,
	DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(1801, 18, 'FT_ADDBENFI_ACCT_OR_MOBILE_TYPE', 'Account or mobile number?', 1801, 'ACCT_NO or PHONE', 'Account or mobile number?', 'List', 'java.lang.String',
	'ACCTMOBILELIST', 1, 1, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, NULL, 'Please make a selection'),
(1802, 18, 'FT_ADBNFI_ACT_MOBILE', 'Account or mobile number', 1802, 'The beneficiary''s KCB account, or the mobile number of a mobile banking customer', 'Account or mobile number', 'Text', 'java.lang.String',
	NULL, 0, 2, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, NULL, 'Please enter a value'),
(1803, 18, 'FT_ADBNFI_ALIAS', 'Beneficiary name', 1803, 'Name you give the beneficiary', 'Beneficiary name', 'Text', 'java.lang.String',
	NULL, 0, 3, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, NULL, 'Please enter a value');
INSERT INTO MOBEE_TEMPLATE (ID, INSTITUTION_ID, LANGUAGE_ID, TEMPLATE_CODE, TPL_MSG) VALUES
(18011, 1, 1, 'FUNDS_BENFI_ADDED', 'Dear ${customername}, ${aliasname} (${mobileORaccount}) has been added to your beneficiaries. Ref: ${customerreference}'),
(18012, 1, 2, 'FUNDS_BENFI_ADDED', 'Mpendwa ${customername}, ${aliasname} (${mobileORaccount}) ameongezwa kwa wanufaika wako. Kumb: ${customerreference}'),
(18021, 1, 1, 'BENFI_LIMIT_REACHED', 'Dear ${customername}, you already have the most beneficiaries of this kind. Please delete one first. Ref: ${customerreference}'),
(18022, 1, 2, 'BENFI_LIMIT_REACHED', 'Mpendwa ${customername}, tayari una idadi kubwa zaidi ya wanufaika wa aina hii. Tafadhali futa mmoja kwanza. Kumb: ${customerreference}'),
(18031, 1, 1, 'BENFI_ALREADY_EXISTS', 'Dear ${customername}, you already have the beneficiary ${aliasname} with this name or number. Ref: ${customerreference}'),
(18032, 1, 2, 'BENFI_ALREADY_EXISTS', 'Mpendwa ${customername}, tayari una mnufaika ${aliasname} mwenye jina au nambari hii. Kumb: ${customerreference}');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(1801, 1, 18, 1000, 'FUNDS_BENFI_ADDED'),   -- 00 SUCCESS
(1802, 1, 18, 1131, 'BENFI_LIMIT_REACHED'),   -- 131 BENFI_ALIAS_CROSSSES_MAX
(1803, 1, 18, 1132, 'BENFI_ALREADY_EXISTS'),   -- 132 BENFI_ALIAS_ALREADY_EXIST
(1804, 1, 18, 1101, 'SERVICE_FAILED'),   -- 101 UNSUCCESSFUL
(1805, 1, 18, 1102, 'SERVICE_FAILED'),   -- 102 FAILED
(1806, 1, 18, 100999, 'SERVICE_FAILED');   -- 99999 UNKNOWN_STATUS_CODE

-- ---------------------------------------------------------------------------------------
-- Service 19: Delete Beneficiary (FundsDeleteBeneficiaryHandler)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES
(1900),
(1901),
(1998);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(19001, 1900, 1, 'Delete Beneficiary'),
(19002, 1900, 2, 'Futa Mnufaika'),
(19011, 1901, 1, 'Select beneficiary'),
(19012, 1901, 2, 'Chagua mnufaika'),
(19981, 1998, 1, 'Remove <FT_DELBENFI_ALIAS> from your beneficiaries?'),
(19982, 1998, 2, 'Ondoa <FT_DELBENFI_ALIAS> kwenye wanufaika wako?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID,
	SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER,
	CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(19, 1, 1, 'Delete Beneficiary', 'DELETE_FUNDS_BENEFICIARY', 'BEN', 'Delete Beneficiary', 1900,
	'Remove a saved funds transfer beneficiary', 'Delete Beneficiary is not available at the moment. Please try again later.',
	'com.ixterel.mobee.vas.handler.rw.FundsDeleteBeneficiaryHandler', 'com.ixterel.mobee.vas.processor.rw.FundsDeleteBeneficiaryProcessor', NULL, NULL, NULL,
	1, 'Remove <FT_DELBENFI_ALIAS> from your beneficiaries?', 1998, 0, 0, 1, 0, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME,
	COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ,
	DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(1901, 19, 'FT_DELBENFI_ALIAS', 'Select beneficiary', 1901, 'A saved funds transfer beneficiary', 'Select beneficiary', 'List', 'java.lang.String',
	'FTALIAS', 1, 1, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, NULL, 'You have no beneficiaries yet');
INSERT INTO MOBEE_TEMPLATE (ID, INSTITUTION_ID, LANGUAGE_ID, TEMPLATE_CODE, TPL_MSG) VALUES
(19011, 1, 1, 'FUNDS_BENFI_DELETED', 'Dear ${customername}, ${aliasname} has been removed from your beneficiaries. Ref: ${customerreference}'),
(19012, 1, 2, 'FUNDS_BENFI_DELETED', 'Mpendwa ${customername}, ${aliasname} ameondolewa kwenye wanufaika wako. Kumb: ${customerreference}');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(1901, 1, 19, 1000, 'FUNDS_BENFI_DELETED'),   -- 00 SUCCESS
(1902, 1, 19, 1101, 'SERVICE_FAILED'),   -- 101 UNSUCCESSFUL
(1903, 1, 19, 1102, 'SERVICE_FAILED'),   -- 102 FAILED
(1904, 1, 19, 100999, 'SERVICE_FAILED');   -- 99999 UNKNOWN_STATUS_CODE

-- ---------------------------------------------------------------------------------------
-- Service 20: Add Non-Bank Beneficiary (FundsNonBankAddBenefiHandler, FundsNonBankAddBeneficiaryConfirm)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES
(2000),
(2001),
(2002),
(2098);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(20001, 2000, 1, 'Add Non-Bank Beneficiary'),
(20002, 2000, 2, 'Ongeza Mnufaika Asiye na Akaunti'),
(20011, 2001, 1, 'Mobile number'),
(20012, 2001, 2, 'Nambari ya simu'),
(20021, 2002, 1, 'Beneficiary name'),
(20022, 2002, 2, 'Jina la mnufaika'),
(20981, 2098, 1, 'Add <FT_NONBANK_BENFI_ALIAS_NAME>: <FT_NONBANK_BENFI_MOBILE> to your non-bank beneficiaries?'),
(20982, 2098, 2, 'Ongeza <FT_NONBANK_BENFI_ALIAS_NAME>: <FT_NONBANK_BENFI_MOBILE> kwa wanufaika wako wasio na akaunti?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID,
	SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER,
	CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(20, 1, 1, 'Add Non-Bank Beneficiary', 'ADD_NONBANK_BENEFICIARY', 'BEN', 'Add Non-Bank Beneficiary', 2000,
	'Save the mobile number of someone without a KCB account you send cash to', 'Add Non-Bank Beneficiary is not available at the moment. Please try again later.',
	'com.ixterel.mobee.vas.handler.rw.FundsNonBankAddBenefiHandler', 'com.ixterel.mobee.vas.processor.rw.FundsNonBankAddBenefiProcessor', 'com.ixterel.mobee.vas.confirmation.rw.FundsNonBankAddBeneficiaryConfirm', NULL, NULL,
	1, 'Add <FT_NONBANK_BENFI_ALIAS_NAME>: <FT_NONBANK_BENFI_MOBILE> to your non-bank beneficiaries?', 2098, 1, 0, 1, 0, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME,
	COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ,
	DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(2001, 20, 'FT_NONBANK_BENFI_MOBILE', 'Mobile number', 2001, 'Phone number of the beneficiary', 'Mobile number', 'Text', 'java.lang.String',
	NULL, 0, 1, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, NULL, 'Please enter a value'),
(2002, 20, 'FT_NONBANK_BENFI_ALIAS_NAME', 'Beneficiary name', 2002, 'Name you give the beneficiary', 'Beneficiary name', 'Text', 'java.lang.String',
	NULL, 0, 2, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, NULL, 'Please enter a value');
INSERT INTO MOBEE_TEMPLATE (ID, INSTITUTION_ID, LANGUAGE_ID, TEMPLATE_CODE, TPL_MSG) VALUES
(20011, 1, 1, 'NONBANK_BENFI_ADDED', 'Dear ${customername}, ${aliasname} (${mobileORaccount}) has been added to your non-bank beneficiaries. Ref: ${customerreference}'),
(20012, 1, 2, 'NONBANK_BENFI_ADDED', 'Mpendwa ${customername}, ${aliasname} (${mobileORaccount}) ameongezwa kwa wanufaika wako wasio na akaunti. Kumb: ${customerreference}');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(2001, 1, 20, 1000, 'NONBANK_BENFI_ADDED'),   -- 00 SUCCESS
(2002, 1, 20, 1124, 'SERVICE_FAILED'),   -- 124 INVALID_MOBILE_NUMBER
(2003, 1, 20, 1131, 'BENFI_LIMIT_REACHED'),   -- 131 BENFI_ALIAS_CROSSSES_MAX
(2004, 1, 20, 1132, 'BENFI_ALREADY_EXISTS'),   -- 132 BENFI_ALIAS_ALREADY_EXIST
(2005, 1, 20, 1101, 'SERVICE_FAILED'),   -- 101 UNSUCCESSFUL
(2006, 1, 20, 1102, 'SERVICE_FAILED'),   -- 102 FAILED
(2007, 1, 20, 100999, 'SERVICE_FAILED');   -- 99999 UNKNOWN_STATUS_CODE

-- ---------------------------------------------------------------------------------------
-- Service 21: Delete Non-Bank Beneficiary (FundsNonBankDeleteBenefiHandler)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES
(2100),
(2101),
(2198);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(21001, 2100, 1, 'Delete Non-Bank Beneficiary'),
(21002, 2100, 2, 'Futa Mnufaika Asiye na Akaunti'),
(21011, 2101, 1, 'Select beneficiary'),
(21012, 2101, 2, 'Chagua mnufaika'),
(21981, 2198, 1, 'Remove <FT_NONBANK_DEL_BENFI_ALIAS> from your non-bank beneficiaries?'),
(21982, 2198, 2, 'Ondoa <FT_NONBANK_DEL_BENFI_ALIAS> kwenye wanufaika wako wasio na akaunti?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID,
	SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER,
	CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(21, 1, 1, 'Delete Non-Bank Beneficiary', 'DELETE_NONBANK_BENEFICIARY', 'BEN', 'Delete Non-Bank Beneficiary', 2100,
	'Remove a saved non-bank beneficiary', 'Delete Non-Bank Beneficiary is not available at the moment. Please try again later.',
	'com.ixterel.mobee.vas.handler.rw.FundsNonBankDeleteBenefiHandler', 'com.ixterel.mobee.vas.processor.rw.FundsNonBankDeleteBenefiProcessor', NULL, NULL, NULL,
	1, 'Remove <FT_NONBANK_DEL_BENFI_ALIAS> from your non-bank beneficiaries?', 2198, 0, 0, 1, 0, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME,
	COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ,
	DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(2101, 21, 'FT_NONBANK_DEL_BENFI_ALIAS', 'Select beneficiary', 2101, 'A saved non-bank beneficiary', 'Select beneficiary', 'List', 'java.lang.String',
	'FTNONBANKALIAS', 1, 1, '1', 1, 0, 0, 0, 0,
	NULL, NULL, NULL, NULL, 'You have no non-bank beneficiaries');
INSERT INTO MOBEE_TEMPLATE (ID, INSTITUTION_ID, LANGUAGE_ID, TEMPLATE_CODE, TPL_MSG) VALUES
(21011, 1, 1, 'NONBANK_BENFI_DELETED', 'Dear ${customername}, ${aliasname} has been removed from your non-bank beneficiaries. Ref: ${customerreference}'),
(21012, 1, 2, 'NONBANK_BENFI_DELETED', 'Mpendwa ${customername}, ${aliasname} ameondolewa kwenye wanufaika wako wasio na akaunti. Kumb: ${customerreference}');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(2101, 1, 21, 1000, 'NONBANK_BENFI_DELETED'),   -- 00 SUCCESS
(2102, 1, 21, 1101, 'SERVICE_FAILED'),   -- 101 UNSUCCESSFUL
(2103, 1, 21, 1102, 'SERVICE_FAILED'),   -- 102 FAILED
(2104, 1, 21, 100999, 'SERVICE_FAILED');   -- 99999 UNKNOWN_STATUS_CODE

-- ---------------------------------------------------------------------------------------
-- Menu entries in the customers' tree (service pack 1, shown on every customer channel:
-- USSD, APP, SMS, WS). Leaves of services 4, 8 and 9 are in seed-00-core.sql. The category
-- "Beneficiaries" takes id 1899 (label 1899), from the id range of service 18.
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES
(1899),
(291),
(391),
(591),
(691),
(791),
(1091),
(1191),
(1291),
(1391),
(1491),
(1591),
(1691),
(1791),
(1891),
(1991),
(2091),
(2191);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(18991, 1899, 1, 'Beneficiaries'),
(18992, 1899, 2, 'Wanufaika'),
(2911, 291, 1, 'Forex Rates'),
(2912, 291, 2, 'Viwango vya Fedha za Kigeni'),
(3911, 391, 1, 'Full Statement'),
(3912, 391, 2, 'Taarifa Kamili'),
(5911, 591, 1, 'My Last Transactions'),
(5912, 591, 2, 'Miamala Yangu ya Mwisho'),
(6911, 691, 1, 'Other Bank Transfer'),
(6912, 691, 2, 'Tuma kwa Benki Nyingine'),
(7911, 791, 1, 'Beneficiary Transfer'),
(7912, 791, 2, 'Tuma kwa Mnufaika'),
(10911, 1091, 1, 'PesaLink to Account'),
(10912, 1091, 2, 'PesaLink kwa Akaunti'),
(11911, 1191, 1, 'PesaLink to Card'),
(11912, 1191, 2, 'PesaLink kwa Kadi'),
(12911, 1291, 1, 'PesaLink to Phone'),
(12912, 1291, 2, 'PesaLink kwa Simu'),
(13911, 1391, 1, 'Western Union Receive'),
(13912, 1391, 2, 'Pokea Western Union'),
(14911, 1491, 1, 'Add Airtime Beneficiary'),
(14912, 1491, 2, 'Ongeza Mnufaika wa Airtime'),
(15911, 1591, 1, 'Delete Airtime Beneficiary'),
(15912, 1591, 2, 'Futa Mnufaika wa Airtime'),
(16911, 1691, 1, 'Add Bill Beneficiary'),
(16912, 1691, 2, 'Ongeza Mnufaika wa Bili'),
(17911, 1791, 1, 'Delete Bill Beneficiary'),
(17912, 1791, 2, 'Futa Mnufaika wa Bili'),
(18911, 1891, 1, 'Add Beneficiary'),
(18912, 1891, 2, 'Ongeza Mnufaika'),
(19911, 1991, 1, 'Delete Beneficiary'),
(19912, 1991, 2, 'Futa Mnufaika'),
(20911, 2091, 1, 'Add Non-Bank Beneficiary'),
(20912, 2091, 2, 'Ongeza Mnufaika Asiye na Akaunti'),
(21911, 2191, 1, 'Delete Non-Bank Beneficiary'),
(21912, 2191, 2, 'Futa Mnufaika Asiye na Akaunti');
INSERT INTO MOBEE_SP_VIEW (ID, SP_VIEW_ID, SUPER_VIEW, SERVICEPACK_ID, DISPLAY_NAME, LONG_NAME, SCREEN_TITLE, SOFT_KEY, IMAGE_NAME, SORT_ORDER, LOGIN_REQUIRED, VAS_ID, DISPLAY_NAME_MOBEE_LABEL_ID, SCREEN_TITLE_MOBEE_LABEL_ID) VALUES
(1899, 1, 0, 1, 'Beneficiaries', 'Manage your beneficiaries', 'Beneficiaries', '8', NULL, 8, 1, NULL, 1899, 1899),
(291, 2, 0, 1, 'Forex Rates', 'Foreign exchange rates', 'Forex Rates', '3', NULL, 3, 1, 2, 291, 291),
(391, 2, 0, 1, 'Full Statement', 'Full statement by e-mail or at the branch', 'Full Statement', '4', NULL, 4, 1, 3, 391, 391),
(591, 2, 0, 1, 'My Last Transactions', 'My last mobile banking transactions', 'My Last Transactions', '5', NULL, 5, 1, 5, 591, 591),
(691, 3, 0, 1, 'Other Bank Transfer', 'Transfer to an account at another bank', 'Other Bank Transfer', '4', NULL, 4, 1, 6, 691, 691),
(791, 3, 0, 1, 'Beneficiary Transfer', 'Transfer to a saved beneficiary', 'Beneficiary Transfer', '3', NULL, 3, 1, 7, 791, 791),
(1091, 3, 0, 1, 'PesaLink to Account', 'PesaLink transfer to a bank account', 'PesaLink to Account', '5', NULL, 5, 1, 10, 1091, 1091),
(1191, 3, 0, 1, 'PesaLink to Card', 'PesaLink transfer to a card', 'PesaLink to Card', '6', NULL, 6, 1, 11, 1191, 1191),
(1291, 3, 0, 1, 'PesaLink to Phone', 'PesaLink transfer to a phone number', 'PesaLink to Phone', '7', NULL, 7, 1, 12, 1291, 1291),
(1391, 3, 0, 1, 'Western Union Receive', 'Receive a Western Union transfer', 'Western Union Receive', '8', NULL, 8, 1, 13, 1391, 1391),
(1491, 1899, 0, 1, 'Add Airtime Beneficiary', 'Add an airtime beneficiary', 'Add Airtime Beneficiary', '1', NULL, 1, 1, 14, 1491, 1491),
(1591, 1899, 0, 1, 'Delete Airtime Beneficiary', 'Delete an airtime beneficiary', 'Delete Airtime Beneficiary', '2', NULL, 2, 1, 15, 1591, 1591),
(1691, 1899, 0, 1, 'Add Bill Beneficiary', 'Add a bill beneficiary', 'Add Bill Beneficiary', '3', NULL, 3, 1, 16, 1691, 1691),
(1791, 1899, 0, 1, 'Delete Bill Beneficiary', 'Delete a bill beneficiary', 'Delete Bill Beneficiary', '4', NULL, 4, 1, 17, 1791, 1791),
(1891, 1899, 0, 1, 'Add Beneficiary', 'Add a funds transfer beneficiary', 'Add Beneficiary', '5', NULL, 5, 1, 18, 1891, 1891),
(1991, 1899, 0, 1, 'Delete Beneficiary', 'Delete a funds transfer beneficiary', 'Delete Beneficiary', '6', NULL, 6, 1, 19, 1991, 1991),
(2091, 1899, 0, 1, 'Add Non-Bank Beneficiary', 'Add a non-bank beneficiary', 'Add Non-Bank Beneficiary', '7', NULL, 7, 1, 20, 2091, 2091),
(2191, 1899, 0, 1, 'Delete Non-Bank Beneficiary', 'Delete a non-bank beneficiary', 'Delete Non-Bank Beneficiary', '8', NULL, 8, 1, 21, 2191, 2191);

-- ---------------------------------------------------------------------------------------
-- Variables the services read (MobeeVariableUtils)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_VARIABLE (ID, VARIABLE_TYPE, INSTITUTION_ID, VAS_ID, VAR_NAME, VAR_VALUE) VALUES
-- transactions listed by My Last Transactions (service 5)
(501, 'INSTITUTION_VARIABLES', 1, NULL, 'DEFAULT_CUST_MAX_TRANSACTION_LIST_SIZE', '5'),
-- Western Union receive (service 13): the settlement account debited, and the MUX of the
-- Western Union network (mux.105-mux, the CBS stand-in)
(1301, 'SERVICE_VARIABLES', 1, 13, 'WESTERN_UNION_GLOBAL_ACCT', '1900000005'),
(1302, 'SERVICE_VARIABLES', 1, 13, 'VAS_MUX_ID', '105');

-- ---------------------------------------------------------------------------------------
-- Reference data
-- ---------------------------------------------------------------------------------------
-- Bank branches for transfers to other banks (service 6, FT_TP_BRANCH_CODE).
INSERT INTO MOBEE_BANK_CODES (ID, BANK_NAME, BRANCH_CODE, BRANCH_NAME) VALUES
(601, 'Equity Bank Kenya', '68058', 'Kenyatta Avenue'),
(602, 'Co-operative Bank of Kenya', '11002', 'Co-op House'),
(603, 'Absa Bank Kenya', '03094', 'Queensway House');

-- PesaLink banks (service 10: KBA_BANKS searches BANK_NAME; BANK_CODE goes in ISO field 45).
INSERT INTO MOBEE_KBA_LIST (ID, BANK_CODE, BANK_NAME, STATUS) VALUES
(1001, '03', 'Absa Bank Kenya', 1),
(1002, '11', 'Co-operative Bank of Kenya', 1),
(1003, '68', 'Equity Bank Kenya', 1),
(1004, '07', 'NCBA Bank Kenya', 1),
(1005, '02', 'Standard Chartered Bank Kenya', 1);

-- Bill beneficiaries (service 16) name the billers of the bill payment services (seed-09-payments.sql).

-- ---------------------------------------------------------------------------------------
-- Customers of this family's tests (custId = mobile number, PIN 1234: upper-case hex
-- SHA-256 of custId + PIN). Mercy Achieng: accounts 1100000801 (KES 30,000.00, primary) and
-- 1100000802 (KES 2,000.00). Brian Ouma (Swahili): account 1100000812, which the CBS stand-in
-- holds "Offline": a transfer to it is posted but answered after the core's timeout, so the
-- core reverses it. ISO_COMPANY_CODE is the company code the CBS knows the bank by.
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_CUST_PROFILE (ID, NAT_ID, EMAIL_ID, NOTIFY_MODE, REGSTD_SOL_ID, TNC_STATUS, RESET_RETRY, ID_SUBMITTED, ID_VERIFIED, CAPTRD_ACRTLY,
	CREATED_BY, CREATED_ON, RECEIVED_BY, RECEIVED_ON, VERIFIED_BY, VERIFIED_ON) VALUES
(801, '28811234', 'mercy.achieng@example.com', 'SMS', '001', 1, 0, 'Y', 'Y', 'Y', 'MOBEE', '2024-01-01 08:00:00', 'MOBEE', '2024-01-01 08:00:00', 'MOBEE', '2024-01-01 08:00:00'),
(812, '31455678', 'brian.ouma@example.com', 'SMS', '004', 1, 0, 'Y', 'Y', 'Y', 'MOBEE', '2024-01-01 08:00:00', 'MOBEE', '2024-01-01 08:00:00', 'MOBEE', '2024-01-01 08:00:00');

INSERT INTO MOBEE_CUSTOMER (ID, CUST_ID, PREF_MOBILE, FIRST_NAME, ACCOUNT_NO, BASIC_NUM, COUNTRY_CODE, COUNTRY_CODE_ALTER, ALTER_MOBILE,
	ISO_COUNTRY_CODE, ISO_COMPANY_CODE, TELCO_ID, TELCO_ID_ALTER, PIN, PIN_CHANGED_ON, STATUS, RETRY_COUNT,
	INT_ACTV, TM_STATUS, FORCE_CHANGE_PIN, MASS_PIN_RESET, FORE_MOST_CUST, BLOCKED, SEC_KEY, SEC_KEY_STATUS,
	ONLN, STK, TEXT, VOCAL, DWNLD, LOAN_REG_STATUS, IMSIM_NUMBER,
	INSTITUTION_ID, SERVICE_PACK_ID, LANGUAGE_ID, CUST_GROUP_ID, PROFILE_ID, PIN_LOG_ID) VALUES
(801, '254711000801', '254711000801', 'Mercy Achieng', '1100000801', 'C00000801', '254', '254', NULL,
	'404', 'KE0010001', 1, NULL, '369F215BE2F181D46CE643979ACC4A0528CB56BDD22D58BB841D5F9044267771', NULL, 'ACTIVATED', 0,
	1, 1, 0, 0, 0, 0, NULL, 0,
	1, 1, 1, 0, 1, 0, NULL,
	1, 1, 1, 1, 801, NULL),
(812, '254711000812', '254711000812', 'Brian Ouma', '1100000812', 'C00000812', '254', '254', NULL,
	'404', 'KE0010001', 1, NULL, '17D527B56EE1E5C95A94C9ED894B7F3E57DD5212045F675F3438A230C16393A0', NULL, 'ACTIVATED', 0,
	1, 1, 0, 0, 0, 0, NULL, 0,
	1, 1, 1, 0, 1, 0, NULL,
	1, 1, 2, 1, 812, NULL);

INSERT INTO MOBEE_ACCOUNTS (ID, CUSTOMER_ID, FOR_ACID, ACCT_NAME, SHORT_NAME, ACCT_TYPE, CRNCY_CODE, SOL_ID, ACCT_PRIMARY, ACCT_FLG, ACCT_BELONGS_TO, OPER_MODE, CREATED_BY, CREATED_ON) VALUES
(801, 801, '1100000801', 'MERCY ACHIENG', 'Savings', 'SBA', 'KES', '001', 1, 'ACTIVATED', NULL, NULL, 'MOBEE', '2024-01-01 08:00:00'),
(802, 801, '1100000802', 'MERCY ACHIENG', 'Current', 'CAA', 'KES', '001', 0, 'ACTIVATED', NULL, NULL, 'MOBEE', '2024-01-01 08:00:00'),
(812, 812, '1100000812', 'BRIAN OUMA', 'Savings', 'SBA', 'KES', '004', 1, 'ACTIVATED', NULL, NULL, 'MOBEE', '2024-01-01 08:00:00');
