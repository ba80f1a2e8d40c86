-- Seed data of what the schedulers (com.ixterel.mobee.scheduler, timed by schedulers.xml) read:
-- the variables, the status -> template mappings and the texts of the SMS they send, and a customer of
-- their own for the tests. The rows they process (failed / manual reversals, expired cash codes, M-Pesa
-- robot rows, quick payments, offline accounts, self-registrations, offline and prepaid-card requests,
-- temp accounts) are written by the channels and outside systems; the tests write them.
-- Loaded after seed-00-core.sql and the families' seeds by setup.sh. Ids of the rows of this file
-- start at 1401, variables at 140001, template numbers at 140001 (MOBEE_TEMPLATE.ID = number * 10 +
-- language id); every text in English and Swahili.
--
-- * Customer (custId = mobile number, PIN 1234; account in the CBS stand-in's cbs-ledger.csv):
--     Rose Wambui 254711001401, savings 1100001401 (KES 20,000.00): the debits the reversal
--     schedulers reverse are hers.
-- * People the schedulers register (ledger accounts in cbs-ledger.csv, none on Mobee yet):
--     Moses Kibet 254711001402, farmer account 1100001402 (bank customer 71001402): an offline account
--       (MOBEE_OFFLINE_ACCOUNTS) the offline account scheduler registers on Mobee;
--     Agnes Chelimo 254711001403, account 1100001403 (bank customer 71001403), debit card
--       4761731403071403 with card PIN 4321 (the FIMI stand-in's fimi-cards.csv): a self-registration;
--     Lydia Auma, national id 41400005, prepaid card 5210101000001401 (cbs-cards.csv, Inactive): a
--       prepaid-card application from mobile 254711001405.
-- * People the CBS stand-in opens accounts for: Daniel Otieno (national id 41400004, an offline M-Benki
--   request from 254711001404) and Lilian Nyambura (national id 41400006, a temp account from
--   254711001406, whom the IPRS stand-in, iprs-register.csv, knows).
-- ---------------------------------------------------------------------------------------
-- Customer Rose Wambui (PIN 1234: upper-case hex SHA-256 of custId + PIN)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_CUST_PROFILE (ID, NAT_ID, EMAIL_ID, NOTIFY_MODE, REGSTD_SOL_ID, TNC_STATUS, RESET_RETRY, ID_SUBMITTED, ID_VERIFIED, CAPTRD_ACRTLY,
	CREATED_BY, CREATED_ON, RECEIVED_BY, RECEIVED_ON, VERIFIED_BY, VERIFIED_ON) VALUES
(1401, '41400001', 'rose.wambui@example.com', 'SMS', '001', 1, 0, 'Y', 'Y', 'Y', 'MOBEE', '2024-01-01 08:00:00', 'MOBEE', '2024-01-01 08:00:00', 'MOBEE', '2024-01-01 08:00:00');

INSERT INTO MOBEE_CUSTOMER (ID, CUST_ID, PREF_MOBILE, FIRST_NAME, ACCOUNT_NO, BASIC_NUM, COUNTRY_CODE, COUNTRY_CODE_ALTER, ALTER_MOBILE,
	ISO_COUNTRY_CODE, ISO_COMPANY_CODE, TELCO_ID, TELCO_ID_ALTER, PIN, PIN_CHANGED_ON, STATUS, RETRY_COUNT,
	INT_ACTV, TM_STATUS, FORCE_CHANGE_PIN, MASS_PIN_RESET, FORE_MOST_CUST, BLOCKED, SEC_KEY, SEC_KEY_STATUS,
	ONLN, STK, TEXT, VOCAL, DWNLD, LOAN_REG_STATUS, IMSIM_NUMBER,
	INSTITUTION_ID, SERVICE_PACK_ID, LANGUAGE_ID, CUST_GROUP_ID, PROFILE_ID, PIN_LOG_ID) VALUES
(1401, '254711001401', '254711001401', 'Rose Wambui', '1100001401', '254711001401', '254', '254', NULL,
	'404', '01', 1, NULL, '66C1CD1D6AFF15ED7773BD426BCEC47EC283A2E358F763AA7F4A494212CB9CE0', NULL, 'ACTIVATED', 0,
	1, 1, 0, 0, 0, 0, NULL, 0,
	1, 1, 1, 0, 1, 0, NULL,
	1, 1, 1, 1, 1401, NULL);

INSERT INTO MOBEE_ACCOUNTS (ID, CUSTOMER_ID, FOR_ACID, ACCT_NAME, SHORT_NAME, ACCT_TYPE, CRNCY_CODE, SOL_ID, ACCT_PRIMARY, ACCT_FLG, ACCT_BELONGS_TO, OPER_MODE, CREATED_BY, CREATED_ON) VALUES
(1401, 1401, '1100001401', 'ROSE WAMBUI', 'Savings', 'SBA', 'KES', '001', 1, 'ACTIVATED', NULL, NULL, 'MOBEE', '2024-01-01 08:00:00');

-- ---------------------------------------------------------------------------------------
-- Variables
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_VARIABLE (ID, VARIABLE_TYPE, INSTITUTION_ID, VAS_ID, VAR_NAME, VAR_VALUE) VALUES
-- the service pack (by name) of the prepaid-card customers the prepaid-card offline scheduler creates
-- (NewPrepaidCardProcessor; seed-10-cards.sql's pack for prepaid-card customers)
(140001, 'INSTITUTION_VARIABLES', 1, NULL, 'PC_CUST_SPACK_ID', 'Prepaid Card');
-- Read as well, from the other seeds: CASH_REFERENCE_EXPIRY (minutes a cash code stays open, per service;
-- 1440 when unset), FARMER_DEFAULT_SPACK, the FIMI_* variables of seed-12 (self-registration), the
-- SELCOM_* variables of service 37 (quick payments), CBS_CONNECTION_TIME_OUT.

-- ---------------------------------------------------------------------------------------
-- Reversal alerts: status 201 REVERSAL_ALERT (MOBEE_STATUS_CODE 1201) of every paid service, whose
-- failed reversals FailedReversalHandler retries, and 172 MPESA_REVERSAL_ALERT (1172) of Send to M-Pesa
-- (service 118), whose robot rows MpesaReversalHandler reverses.
-- ${customername}, ${currency}, ${amount}, ${customerreference}.
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE)
SELECT 140000000 + v.ID, 1, v.ID, 1201, 'FAILED_REVERSAL_ALERT' FROM MOBEE_VAS v WHERE v.INSTITUTION_ID = 1 AND v.VAS_PAID = 1;

INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(140100118, 1, 118, 1172, 'MPESA_REVERSAL_ALERT');

INSERT INTO MOBEE_TEMPLATE (ID, INSTITUTION_ID, LANGUAGE_ID, TEMPLATE_CODE, TPL_MSG) VALUES
(1400011, 1, 1, 'FAILED_REVERSAL_ALERT', 'Dear ${customername}, ${currency} ${amount} of transaction ${customerreference} has been reversed to your account.'),
(1400012, 1, 2, 'FAILED_REVERSAL_ALERT', 'Mpendwa ${customername}, ${currency} ${amount} za muamala ${customerreference} zimerudishwa kwenye akaunti yako.'),
(1400021, 1, 1, 'MPESA_REVERSAL_ALERT', 'Dear ${customername}, your transfer of ${currency} ${amount} to M-Pesa could not be completed and has been reversed to your account. Ref: ${customerreference}'),
(1400022, 1, 2, 'MPESA_REVERSAL_ALERT', 'Mpendwa ${customername}, uhamisho wako wa ${currency} ${amount} kwenda M-Pesa haukukamilika na umerudishwa kwenye akaunti yako. Kumb: ${customerreference}');

-- ---------------------------------------------------------------------------------------
-- Offline accounts (OfflineAcctRegScheduler): farmer and dealer accounts opened by the bank, registered
-- on Mobee. ${newAppCustName}, ${newAppAccountNumber}; to the introducer also ${custMobile}, ${transactionref}.
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_TEMPLATE (ID, INSTITUTION_ID, LANGUAGE_ID, TEMPLATE_CODE, TPL_MSG) VALUES
(1400101, 1, 1, 'MOBEE_FARMER_SUCCESS', 'Dear ${newAppCustName}, your KCB farmer account ${newAppAccountNumber} is now on KCB Mobile Banking. You will receive your Mobile Banking PIN shortly.'),
(1400102, 1, 2, 'MOBEE_FARMER_SUCCESS', 'Mpendwa ${newAppCustName}, akaunti yako ya mkulima ya KCB ${newAppAccountNumber} sasa iko kwenye KCB Mobile Banking. Utapokea PIN yako ya Mobile Banking hivi karibuni.'),
(1400111, 1, 1, 'MOBEE_FARMER_FAILED', 'Dear ${newAppCustName}, your KCB farmer account request could not be completed. Please contact KCB.'),
(1400112, 1, 2, 'MOBEE_FARMER_FAILED', 'Mpendwa ${newAppCustName}, ombi lako la akaunti ya mkulima ya KCB halikukamilika. Tafadhali wasiliana na KCB.'),
(1400121, 1, 1, 'MOBEE_FARMER_CUST_FALIED', 'Dear ${newAppCustName}, the KCB Mobile Banking registration of your farmer account ${newAppAccountNumber} failed. Please contact KCB.'),
(1400122, 1, 2, 'MOBEE_FARMER_CUST_FALIED', 'Mpendwa ${newAppCustName}, usajili wa akaunti yako ya mkulima ${newAppAccountNumber} kwa KCB Mobile Banking haukufaulu. Tafadhali wasiliana na KCB.'),
(1400131, 1, 1, 'MOBEE_FARMER_INTRO_SUCCESS', 'The farmer account ${newAppAccountNumber} of ${newAppCustName} (mobile ${custMobile}) is open and registered for KCB Mobile Banking. Ref: ${transactionref}'),
(1400132, 1, 2, 'MOBEE_FARMER_INTRO_SUCCESS', 'Akaunti ya mkulima ${newAppAccountNumber} ya ${newAppCustName} (simu ${custMobile}) imefunguliwa na kusajiliwa kwa KCB Mobile Banking. Kumb: ${transactionref}'),
(1400141, 1, 1, 'MOBEE_FARMER_INTRO_FAILED', 'The farmer account request of ${newAppCustName} (mobile ${custMobile}) failed. Ref: ${transactionref}'),
(1400142, 1, 2, 'MOBEE_FARMER_INTRO_FAILED', 'Ombi la akaunti ya mkulima la ${newAppCustName} (simu ${custMobile}) halikufaulu. Kumb: ${transactionref}'),
(1400151, 1, 1, 'MOBEE_CUST_FARMER_MAP_SUCCESS', 'Dear ${newAppCustName}, your farmer account ${newAppAccountNumber} has been added to your KCB Mobile Banking profile.'),
(1400152, 1, 2, 'MOBEE_CUST_FARMER_MAP_SUCCESS', 'Mpendwa ${newAppCustName}, akaunti yako ya mkulima ${newAppAccountNumber} imeongezwa kwenye wasifu wako wa KCB Mobile Banking.'),
(1400161, 1, 1, 'MOBEE_CUST_FARMER_MAP_FAILED', 'Dear ${newAppCustName}, your farmer account ${newAppAccountNumber} could not be added to your KCB Mobile Banking profile. Please contact KCB.'),
(1400162, 1, 2, 'MOBEE_CUST_FARMER_MAP_FAILED', 'Mpendwa ${newAppCustName}, akaunti yako ya mkulima ${newAppAccountNumber} haikuweza kuongezwa kwenye wasifu wako wa KCB Mobile Banking. Tafadhali wasiliana na KCB.'),
(1400171, 1, 1, 'MOBEE_DEALER_FARMER_MAP_SUCCESS', 'Dear ${newAppCustName}, your dealer account ${newAppAccountNumber} has been registered for KCB Mobile Banking.'),
(1400172, 1, 2, 'MOBEE_DEALER_FARMER_MAP_SUCCESS', 'Mpendwa ${newAppCustName}, akaunti yako ya muuzaji ${newAppAccountNumber} imesajiliwa kwa KCB Mobile Banking.'),
(1400181, 1, 1, 'MOBEE_DEALER_FARMER_MAP_FAILED', 'Dear ${newAppCustName}, the KCB Mobile Banking registration of your dealer account ${newAppAccountNumber} failed. Please contact KCB.'),
(1400182, 1, 2, 'MOBEE_DEALER_FARMER_MAP_FAILED', 'Mpendwa ${newAppCustName}, usajili wa akaunti yako ya muuzaji ${newAppAccountNumber} kwa KCB Mobile Banking haukufaulu. Tafadhali wasiliana na KCB.'),
(1400191, 1, 1, 'MGROW_MAP_ACCT_CUST_SUCCESS', 'Dear ${newAppCustName}, your farmer account ${newAppAccountNumber} has been added to your KCB Mobile Banking profile with the mGrow services.'),
(1400192, 1, 2, 'MGROW_MAP_ACCT_CUST_SUCCESS', 'Mpendwa ${newAppCustName}, akaunti yako ya mkulima ${newAppAccountNumber} imeongezwa kwenye wasifu wako wa KCB Mobile Banking pamoja na huduma za mGrow.'),
(1400201, 1, 1, 'MGROW_MAP_ACCT_DSR_SUCCESS', 'The farmer account ${newAppAccountNumber} of ${newAppCustName} (mobile ${custMobile}) has been added to the customer''s KCB Mobile Banking profile. Ref: ${transactionref}'),
(1400202, 1, 2, 'MGROW_MAP_ACCT_DSR_SUCCESS', 'Akaunti ya mkulima ${newAppAccountNumber} ya ${newAppCustName} (simu ${custMobile}) imeongezwa kwenye wasifu wa mteja wa KCB Mobile Banking. Kumb: ${transactionref}'),
(1400211, 1, 1, 'MGROW_MAP_ACCT_DSR_FAILED', 'Dear ${newAppCustName}, your farmer account ${newAppAccountNumber} could not be added to KCB Mobile Banking. Please contact KCB.'),
(1400212, 1, 2, 'MGROW_MAP_ACCT_DSR_FAILED', 'Mpendwa ${newAppCustName}, akaunti yako ya mkulima ${newAppAccountNumber} haikuweza kuongezwa kwenye KCB Mobile Banking. Tafadhali wasiliana na KCB.'),
(1400221, 1, 1, 'MGROW_SPACK_CHANGE_CUST_SUCCESS', 'Dear ${newAppCustName}, your KCB Mobile Banking profile now has the mGrow farmer services for account ${newAppAccountNumber}.'),
(1400222, 1, 2, 'MGROW_SPACK_CHANGE_CUST_SUCCESS', 'Mpendwa ${newAppCustName}, wasifu wako wa KCB Mobile Banking sasa una huduma za mkulima za mGrow kwa akaunti ${newAppAccountNumber}.'),
(1400231, 1, 1, 'MGROW_SPACK_CHANGE_SUCCESS', 'Dear ${newAppCustName}, your farmer account ${newAppAccountNumber} is ready for mGrow on KCB Mobile Banking.'),
(1400232, 1, 2, 'MGROW_SPACK_CHANGE_SUCCESS', 'Mpendwa ${newAppCustName}, akaunti yako ya mkulima ${newAppAccountNumber} iko tayari kwa mGrow kwenye KCB Mobile Banking.');

-- ---------------------------------------------------------------------------------------
-- Self-registrations (OfflineSelfRegHandler): the account and card PIN checked with the FIMI card system.
-- ${newAppCustName} is the request's account number, ${newAppAccountNumber} too.
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_TEMPLATE (ID, INSTITUTION_ID, LANGUAGE_ID, TEMPLATE_CODE, TPL_MSG) VALUES
(1400301, 1, 1, 'SELF_REG_SUCCESS', 'Dear customer, your KCB Mobile Banking registration for account ${newAppAccountNumber} is successful. You will receive your Mobile Banking PIN shortly.'),
(1400302, 1, 2, 'SELF_REG_SUCCESS', 'Mpendwa mteja, usajili wako wa KCB Mobile Banking kwa akaunti ${newAppAccountNumber} umefaulu. Utapokea PIN yako ya Mobile Banking hivi karibuni.'),
(1400311, 1, 1, 'SELF_REG_INVALID_ACCT_NUM', 'Dear customer, your KCB Mobile Banking registration for account ${newAppAccountNumber} failed: the account or card details are not valid. Please try again.'),
(1400312, 1, 2, 'SELF_REG_INVALID_ACCT_NUM', 'Mpendwa mteja, usajili wako wa KCB Mobile Banking kwa akaunti ${newAppAccountNumber} haukufaulu: maelezo ya akaunti au kadi si sahihi. Tafadhali jaribu tena.'),
(1400321, 1, 1, 'SELF_REG_INVALID_PIN', 'Dear customer, your KCB Mobile Banking registration for account ${newAppAccountNumber} failed: the card PIN is not valid. Please try again.'),
(1400322, 1, 2, 'SELF_REG_INVALID_PIN', 'Mpendwa mteja, usajili wako wa KCB Mobile Banking kwa akaunti ${newAppAccountNumber} haukufaulu: PIN ya kadi si sahihi. Tafadhali jaribu tena.'),
(1400331, 1, 1, 'SELF_REG_TIME_OUT', 'Dear customer, your KCB Mobile Banking registration for account ${newAppAccountNumber} could not be completed. Please try again later.'),
(1400332, 1, 2, 'SELF_REG_TIME_OUT', 'Mpendwa mteja, usajili wako wa KCB Mobile Banking kwa akaunti ${newAppAccountNumber} haukuweza kukamilika. Tafadhali jaribu tena baadaye.');

-- ---------------------------------------------------------------------------------------
-- Offline M-Benki and farmer requests (OfflineServiceProcessHandler): the account the CBS opens (960000).
-- ${newAppCustName} = first and last name, ${newAppAccountNumber} = the new account.
-- MOBI_PLUS_CBS_TIMOUT_ALERT is also sent by the self-registration and prepaid-card schedulers.
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_TEMPLATE (ID, INSTITUTION_ID, LANGUAGE_ID, TEMPLATE_CODE, TPL_MSG) VALUES
(1400401, 1, 1, 'NEW_APPL_SUCCESS_ALERT', 'Dear ${newAppCustName}, your KCB M-Benki account no. is ${newAppAccountNumber}. To activate it, deposit money at a KCB agent or through M-Pesa Pay Bill 522522.'),
(1400402, 1, 2, 'NEW_APPL_SUCCESS_ALERT', 'Mpendwa ${newAppCustName}, nambari ya akaunti yako ya KCB M-Benki ni ${newAppAccountNumber}. Ili kuiwezesha, weka pesa kwa wakala wa KCB au kupitia M-Pesa Pay Bill 522522.'),
(1400411, 1, 1, 'MOBI_PLUS_GENERAL_FAILURE_ALERT', 'Dear ${newAppCustName}, your KCB M-Benki account could not be opened. Please try again later.'),
(1400412, 1, 2, 'MOBI_PLUS_GENERAL_FAILURE_ALERT', 'Mpendwa ${newAppCustName}, akaunti yako ya KCB M-Benki haikuweza kufunguliwa. Tafadhali jaribu tena baadaye.'),
(1400421, 1, 1, 'MOBI_PLUS_VALIDATION_FAILURE_ALERT', 'Dear ${newAppCustName}, your KCB M-Benki account could not be opened: please provide correct details and try again.'),
(1400422, 1, 2, 'MOBI_PLUS_VALIDATION_FAILURE_ALERT', 'Mpendwa ${newAppCustName}, akaunti yako ya KCB M-Benki haikuweza kufunguliwa: tafadhali toa maelezo sahihi na ujaribu tena.'),
(1400431, 1, 1, 'MOBI_PLUS_ACCOUNT_EXISTS_ALERT', 'Dear ${newAppCustName}, you already have a KCB M-Benki account. Please visit your nearest branch for your KCB Mobile Banking details.'),
(1400432, 1, 2, 'MOBI_PLUS_ACCOUNT_EXISTS_ALERT', 'Mpendwa ${newAppCustName}, tayari una akaunti ya KCB M-Benki. Tafadhali tembelea tawi lililo karibu nawe kupata maelezo yako ya KCB Mobile Banking.'),
(1400441, 1, 1, 'MOBI_PLUS_MOBI_REGISTRATION_FAILURE_ALERT', 'Dear ${newAppCustName}, your KCB M-Benki account no. is ${newAppAccountNumber}. Its KCB Mobile Banking registration will be completed shortly.'),
(1400442, 1, 2, 'MOBI_PLUS_MOBI_REGISTRATION_FAILURE_ALERT', 'Mpendwa ${newAppCustName}, nambari ya akaunti yako ya KCB M-Benki ni ${newAppAccountNumber}. Usajili wake wa KCB Mobile Banking utakamilika hivi karibuni.'),
(1400451, 1, 1, 'MOBI_PLUS_NON_MOBI_PLUS_ACCOUNT_EXIST_ALERT', 'Dear ${newAppCustName}, you already have an account with KCB. Please visit your nearest branch to register for KCB Mobile Banking.'),
(1400452, 1, 2, 'MOBI_PLUS_NON_MOBI_PLUS_ACCOUNT_EXIST_ALERT', 'Mpendwa ${newAppCustName}, tayari una akaunti na KCB. Tafadhali tembelea tawi lililo karibu nawe ili kujisajili kwa KCB Mobile Banking.'),
(1400461, 1, 1, 'MOBI_PLUS_IPRS_FAILURE_ALERT', 'Dear ${newAppCustName}, your KCB M-Benki account could not be opened: your national id could not be verified. Please try again later.'),
(1400462, 1, 2, 'MOBI_PLUS_IPRS_FAILURE_ALERT', 'Mpendwa ${newAppCustName}, akaunti yako ya KCB M-Benki haikuweza kufunguliwa: kitambulisho chako hakikuweza kuthibitishwa. Tafadhali jaribu tena baadaye.'),
(1400471, 1, 1, 'MOBI_PLUS_TOTAL_FAILURE_ALERT', 'Dear ${newAppCustName}, your KCB M-Benki registration failed. Please try again later.'),
(1400472, 1, 2, 'MOBI_PLUS_TOTAL_FAILURE_ALERT', 'Mpendwa ${newAppCustName}, usajili wako wa KCB M-Benki haukufaulu. Tafadhali jaribu tena baadaye.'),
(1400481, 1, 1, 'MOBI_PLUS_CBS_TIMOUT_ALERT', 'Dear ${newAppCustName}, your KCB registration could not be completed. Please try again later.'),
(1400482, 1, 2, 'MOBI_PLUS_CBS_TIMOUT_ALERT', 'Mpendwa ${newAppCustName}, usajili wako wa KCB haukuweza kukamilika. Tafadhali jaribu tena baadaye.'),
(1400491, 1, 1, 'FARMER_ACCOUNT_VALIDATION_FAILURE_ALERT', 'Dear customer, your KCB farmer account could not be opened: please provide correct details and try again.'),
(1400492, 1, 2, 'FARMER_ACCOUNT_VALIDATION_FAILURE_ALERT', 'Mpendwa mteja, akaunti yako ya mkulima ya KCB haikuweza kufunguliwa: tafadhali toa maelezo sahihi na ujaribu tena.'),
(1400501, 1, 1, 'MOBI_FARMER_ACCOUNT_EXISTS_ALERT', 'Dear customer, you already have a KCB farmer account. Please visit your nearest branch for your KCB Mobile Banking details.'),
(1400502, 1, 2, 'MOBI_FARMER_ACCOUNT_EXISTS_ALERT', 'Mpendwa mteja, tayari una akaunti ya mkulima ya KCB. Tafadhali tembelea tawi lililo karibu nawe kupata maelezo yako ya KCB Mobile Banking.'),
(1400511, 1, 1, 'MOBI_FARMER_TOTAL_FAILURE_ALERT', 'Dear customer, your KCB farmer account registration failed. Please try again later.'),
(1400512, 1, 2, 'MOBI_FARMER_TOTAL_FAILURE_ALERT', 'Mpendwa mteja, usajili wa akaunti yako ya mkulima ya KCB haukufaulu. Tafadhali jaribu tena baadaye.'),
(1400521, 1, 1, 'MOBI_FARMER_CBS_TIMOUT_ALERT', 'Dear customer, your KCB farmer account registration could not be completed. Please try again later.'),
(1400522, 1, 2, 'MOBI_FARMER_CBS_TIMOUT_ALERT', 'Mpendwa mteja, usajili wa akaunti yako ya mkulima ya KCB haukuweza kukamilika. Tafadhali jaribu tena baadaye.');

-- ---------------------------------------------------------------------------------------
-- Prepaid-card applications (PCOfflineServiceProcessHandler): the card activated by the card system
-- (740000). ${newAppCustName} = the name the card system gives (else Customer), ${newAppAccountNumber}
-- = the card; and the answer and SMS of the application itself (PC_APPL_SUCCESS_ALERT, whose
-- ${PC_APPL_SUCCESS_ALERT} is the card) and of one already being processed.
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_TEMPLATE (ID, INSTITUTION_ID, LANGUAGE_ID, TEMPLATE_CODE, TPL_MSG) VALUES
(1400601, 1, 1, 'NEW_PC_CUST_SUCCESS_ALERT', 'Dear customer, your KCB prepaid card ${newAppAccountNumber} is activated and registered for KCB Prepaid Card Mobile Banking. You will receive your PIN shortly.'),
(1400602, 1, 2, 'NEW_PC_CUST_SUCCESS_ALERT', 'Mpendwa mteja, kadi yako ya KCB ya malipo ya awali ${newAppAccountNumber} imewezeshwa na kusajiliwa kwa KCB Prepaid Card Mobile Banking. Utapokea PIN yako hivi karibuni.'),
(1400611, 1, 1, 'MOBI_PC_CUST_GENERAL_FAILURE_ALERT', 'Dear customer, the registration of your KCB prepaid card ${newAppAccountNumber} failed. Please try again later.'),
(1400612, 1, 2, 'MOBI_PC_CUST_GENERAL_FAILURE_ALERT', 'Mpendwa mteja, usajili wa kadi yako ya KCB ya malipo ya awali ${newAppAccountNumber} haukufaulu. Tafadhali jaribu tena baadaye.'),
(1400621, 1, 1, 'MOBI_PC_CUST_VALIDATION_FAILURE_ALERT', 'Dear customer, the registration of your KCB prepaid card ${newAppAccountNumber} failed: please provide correct details and try again.'),
(1400622, 1, 2, 'MOBI_PC_CUST_VALIDATION_FAILURE_ALERT', 'Mpendwa mteja, usajili wa kadi yako ya KCB ya malipo ya awali ${newAppAccountNumber} haukufaulu: tafadhali toa maelezo sahihi na ujaribu tena.'),
(1400631, 1, 1, 'MOBI_PC_CUST_IPRS_FAILURE_ALERT', 'Dear customer, the registration of your KCB prepaid card ${newAppAccountNumber} failed: your national id could not be verified. Please try again later.'),
(1400632, 1, 2, 'MOBI_PC_CUST_IPRS_FAILURE_ALERT', 'Mpendwa mteja, usajili wa kadi yako ya KCB ya malipo ya awali ${newAppAccountNumber} haukufaulu: kitambulisho chako hakikuweza kuthibitishwa. Tafadhali jaribu tena baadaye.'),
(1400641, 1, 1, 'MOBI_PC_CUST_TOTAL_FAILURE_ALERT', 'Dear customer, the registration of your KCB prepaid card ${newAppAccountNumber} failed. Please try again later.'),
(1400642, 1, 2, 'MOBI_PC_CUST_TOTAL_FAILURE_ALERT', 'Mpendwa mteja, usajili wa kadi yako ya KCB ya malipo ya awali ${newAppAccountNumber} haukufaulu. Tafadhali jaribu tena baadaye.'),
(1400651, 1, 1, 'PC_CARD_INVALID', 'Dear customer, the prepaid card ${newAppAccountNumber} is not valid. Please provide correct details and try again.'),
(1400652, 1, 2, 'PC_CARD_INVALID', 'Mpendwa mteja, kadi ya malipo ya awali ${newAppAccountNumber} si sahihi. Tafadhali toa maelezo sahihi na ujaribu tena.'),
(1400661, 1, 1, 'PC_CARD_ALREADY_MAPPED', 'Dear customer, the prepaid card ${newAppAccountNumber} is already registered for KCB Prepaid Card Mobile Banking.'),
(1400662, 1, 2, 'PC_CARD_ALREADY_MAPPED', 'Mpendwa mteja, kadi ya malipo ya awali ${newAppAccountNumber} tayari imesajiliwa kwa KCB Prepaid Card Mobile Banking.'),
(1400671, 1, 1, 'PC_CUST_USSD_NEW_APPL_SUCCESS', 'Thank you for applying for KCB Prepaid Card Mobile Banking. Your card will be activated and you will receive your Mobile Banking PIN shortly.'),
(1400672, 1, 2, 'PC_CUST_USSD_NEW_APPL_SUCCESS', 'Asante kwa kuomba KCB Prepaid Card Mobile Banking. Kadi yako itawezeshwa na utapokea PIN yako ya Mobile Banking hivi karibuni.'),
(1400681, 1, 1, 'PC_APPL_SUCCESS_ALERT', 'Dear customer, we have received your application for KCB Prepaid Card Mobile Banking with card ${PC_APPL_SUCCESS_ALERT}. You will receive your PIN shortly.'),
(1400682, 1, 2, 'PC_APPL_SUCCESS_ALERT', 'Mpendwa mteja, tumepokea ombi lako la KCB Prepaid Card Mobile Banking kwa kadi ${PC_APPL_SUCCESS_ALERT}. Utapokea PIN yako hivi karibuni.'),
(1400691, 1, 1, 'PC_CARD_DUP_APPL_REQUEST', 'Dear customer, your application for KCB Prepaid Card Mobile Banking is already being processed. Please wait for our SMS.'),
(1400692, 1, 2, 'PC_CARD_DUP_APPL_REQUEST', 'Mpendwa mteja, ombi lako la KCB Prepaid Card Mobile Banking tayari linashughulikiwa. Tafadhali subiri SMS yetu.');

-- ---------------------------------------------------------------------------------------
-- Temp accounts (TempAccountSchedular): the national id checked with IPRS (MUX 888), then the account
-- opened by the CBS (960000). ${transRefId} = the request's reference, ${accountNumber} = the account.
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_TEMPLATE (ID, INSTITUTION_ID, LANGUAGE_ID, TEMPLATE_CODE, TPL_MSG) VALUES
(1400701, 1, 1, 'OB_TEMP_ACCT_SUCCESS', 'Your KCB account ${accountNumber} is open. Deposit money at a KCB agent or through M-Pesa Pay Bill 522522 to start using it. Ref: ${transRefId}'),
(1400702, 1, 2, 'OB_TEMP_ACCT_SUCCESS', 'Akaunti yako ya KCB ${accountNumber} imefunguliwa. Weka pesa kwa wakala wa KCB au kupitia M-Pesa Pay Bill 522522 ili uanze kuitumia. Kumb: ${transRefId}'),
(1400711, 1, 1, 'OB_TEMP_ACCT_EXISTS', 'You already have the KCB account ${accountNumber}. Ref: ${transRefId}'),
(1400712, 1, 2, 'OB_TEMP_ACCT_EXISTS', 'Tayari una akaunti ya KCB ${accountNumber}. Kumb: ${transRefId}'),
(1400721, 1, 1, 'OB_TEMP_MOBI_REG_FAILED', 'Your KCB account ${accountNumber} is open; its KCB Mobile Banking registration will be completed shortly. Ref: ${transRefId}'),
(1400722, 1, 2, 'OB_TEMP_MOBI_REG_FAILED', 'Akaunti yako ya KCB ${accountNumber} imefunguliwa; usajili wake wa KCB Mobile Banking utakamilika hivi karibuni. Kumb: ${transRefId}'),
(1400731, 1, 1, 'OB_TEMP_ACCT_FAILED', 'Your KCB account request could not be completed: your details could not be verified. Ref: ${transRefId}'),
(1400732, 1, 2, 'OB_TEMP_ACCT_FAILED', 'Ombi lako la akaunti ya KCB halikuweza kukamilika: maelezo yako hayakuweza kuthibitishwa. Kumb: ${transRefId}'),
(1400741, 1, 1, 'OB_TEMP_ACCT_MAX_RETRY', 'Your KCB account request could not be completed. Please try again later. Ref: ${transRefId}'),
(1400742, 1, 2, 'OB_TEMP_ACCT_MAX_RETRY', 'Ombi lako la akaunti ya KCB halikuweza kukamilika. Tafadhali jaribu tena baadaye. Kumb: ${transRefId}');
