-- Seed data of the catalogue sections "Loans, salary advance, Kopa" (services 71-85),
-- "Chama (group) services" (86-94), "Agency banking" (95-106) and "Agri value chain" (107-110) of
-- the MOBEE_VAS rows, with the customers, limits, chama, agents, billers and products they use.
-- Loaded after seed-00-core.sql by setup.sh. Ids follow seed-00-core.sql's conventions (rows of service N:
-- N*100+k; templates numbered N*100+k; labels = row ids); the family's own rows (customers, chama,
-- agency, products, biller) use 1101.., and menu categories N*100+90.
-- Generated from one table per service; every text in English and Swahili.
--
-- Customers (custId = mobile number, PIN 1234; accounts in the CBS stand-in's cbs-ledger.csv):
--   254711001101 Grace Muthoni  1100001101  loan limits (loan 20,000, salary advance 15,000, Kopa 5,000),
--                                            linked bank loan 1300001101, chairman of the chama
--   254711001102 Samuel Kiptoo  1100001102  treasurer of the chama
--   254711001103 Ann Njeri      1100001103  secretary of the chama
--   254711001104 David Ochieng  1100001104  no loan limits (the loan services' populate step refuses him)
--   254711001105 Joseph Mwangi  1100001105  farmer: mGrow limit 10,000, pays agro dealers
-- Chama CH1101 "Umoja Women Group", group account 1100001120.
-- Agents: AG0001 (seed-00-core.sql; float and commission 1100000009) and the agro dealer
--   200001 "Kilimo Agrovet" (mobile 254711001130, PIN 1234, float 1100001130, commission 1100001131),
--   whose products are maize seed, DAP fertiliser and dairy meal.
-- Agency bill payments use the billers of seed-09-payments.sql (e.g. NCWSC, Nairobi Water).
-- Outside systems: the loan system stand-in (LOAN_CALL_URL per service, LOAN_REPAY_CALL_URL at login,
-- its database mobee_loans for the loan registration) and Cellulant's notification (CELLULANT_POST_PAY),
-- both on http://127.0.0.1:9090 (stubs/standins, stubs.properties).

-- ---------------------------------------------------------------------------------------
-- Customers of the loan, chama and agri services (PIN 1234: SHA-256 of custId + PIN)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_CUST_PROFILE (ID, NAT_ID, EMAIL_ID, NOTIFY_MODE, REGSTD_SOL_ID, TNC_STATUS, RESET_RETRY, ID_SUBMITTED, ID_VERIFIED, CAPTRD_ACRTLY, CREATED_BY, CREATED_ON, RECEIVED_BY, RECEIVED_ON, VERIFIED_BY, VERIFIED_ON) VALUES
(1101, '28811201', 'grace.muthoni@example.com', 'SMS', '001', 1, 0, 'Y', 'Y', 'Y', 'MOBEE', '2024-01-01 08:00:00', 'MOBEE', '2024-01-01 08:00:00', 'MOBEE', '2024-01-01 08:00:00'),
(1102, '28811202', 'samuel.kiptoo@example.com', 'SMS', '001', 1, 0, 'Y', 'Y', 'Y', 'MOBEE', '2024-01-01 08:00:00', 'MOBEE', '2024-01-01 08:00:00', 'MOBEE', '2024-01-01 08:00:00'),
(1103, '28811203', 'ann.njeri@example.com', 'SMS', '001', 1, 0, 'Y', 'Y', 'Y', 'MOBEE', '2024-01-01 08:00:00', 'MOBEE', '2024-01-01 08:00:00', 'MOBEE', '2024-01-01 08:00:00'),
(1104, '28811204', 'david.ochieng@example.com', 'SMS', '001', 1, 0, 'Y', 'Y', 'Y', 'MOBEE', '2024-01-01 08:00:00', 'MOBEE', '2024-01-01 08:00:00', 'MOBEE', '2024-01-01 08:00:00'),
(1105, '28811205', 'joseph.mwangi@example.com', 'SMS', '001', 1, 0, 'Y', 'Y', 'Y', 'MOBEE', '2024-01-01 08:00:00', 'MOBEE', '2024-01-01 08:00:00', 'MOBEE', '2024-01-01 08:00:00');
INSERT INTO MOBEE_CUSTOMER (ID, CUST_ID, PREF_MOBILE, FIRST_NAME, ACCOUNT_NO, BASIC_NUM, COUNTRY_CODE, COUNTRY_CODE_ALTER, ALTER_MOBILE, ISO_COUNTRY_CODE, ISO_COMPANY_CODE, TELCO_ID, TELCO_ID_ALTER, PIN, PIN_CHANGED_ON, STATUS, RETRY_COUNT, INT_ACTV, TM_STATUS, FORCE_CHANGE_PIN, MASS_PIN_RESET, FORE_MOST_CUST, BLOCKED, SEC_KEY, SEC_KEY_STATUS, ONLN, STK, TEXT, VOCAL, DWNLD, LOAN_REG_STATUS, IMSIM_NUMBER, INSTITUTION_ID, SERVICE_PACK_ID, LANGUAGE_ID, CUST_GROUP_ID, PROFILE_ID, PIN_LOG_ID) VALUES
(1101, '254711001101', '254711001101', 'Grace Muthoni', '1100001101', 'C00001101', '254', '254', NULL, '404', '01', 1, NULL, '86F26A65DCA57F55EECACEABB342948BDD26853F0157E93CF0F1CCA788F6DACF', NULL, 'ACTIVATED', 0, 1, 1, 0, 0, 0, 0, NULL, 0, 1, 1, 1, 0, 1, 0, NULL, 1, 1, 1, 1, 1101, NULL),
(1102, '254711001102', '254711001102', 'Samuel Kiptoo', '1100001102', 'C00001102', '254', '254', NULL, '404', '01', 1, NULL, 'CFADB67A596E27C65BE126396D09534677ED8CD8F5CBB5B485C5301666F63CD1', NULL, 'ACTIVATED', 0, 1, 1, 0, 0, 0, 0, NULL, 0, 1, 1, 1, 0, 1, 0, NULL, 1, 1, 1, 1, 1102, NULL),
(1103, '254711001103', '254711001103', 'Ann Njeri', '1100001103', 'C00001103', '254', '254', NULL, '404', '01', 1, NULL, '9F0C159E9BAC8E553B2D6EF51A44B88E65CE8E877D856C156E46E466A1CB4CAA', NULL, 'ACTIVATED', 0, 1, 1, 0, 0, 0, 0, NULL, 0, 1, 1, 1, 0, 1, 0, NULL, 1, 1, 1, 1, 1103, NULL),
(1104, '254711001104', '254711001104', 'David Ochieng', '1100001104', 'C00001104', '254', '254', NULL, '404', '01', 1, NULL, '66B01C761FEBC39B602D1BE31CF33378316FE0FDFC9763151DDAA3BDD8FEC1A4', NULL, 'ACTIVATED', 0, 1, 1, 0, 0, 0, 0, NULL, 0, 1, 1, 1, 0, 1, 0, NULL, 1, 1, 1, 1, 1104, NULL),
(1105, '254711001105', '254711001105', 'Joseph Mwangi', '1100001105', 'C00001105', '254', '254', NULL, '404', '01', 1, NULL, '91BD56B22A8DC82A8480D18045C22CB91C7A4395E8173F98344980DE3BC03B72', NULL, 'ACTIVATED', 0, 1, 1, 0, 0, 0, 0, NULL, 0, 1, 1, 1, 0, 1, 0, NULL, 1, 1, 1, 1, 1105, NULL);
INSERT INTO MOBEE_ACCOUNTS (ID, CUSTOMER_ID, FOR_ACID, ACCT_NAME, SHORT_NAME, ACCT_TYPE, CRNCY_CODE, SOL_ID, ACCT_PRIMARY, ACCT_FLG, ACCT_BELONGS_TO, OPER_MODE, CREATED_BY, CREATED_ON) VALUES
(1101, 1101, '1100001101', 'GRACE MUTHONI', 'Savings', 'SBA', 'KES', '001', 1, 'ACTIVATED', NULL, NULL, 'MOBEE', '2024-01-01 08:00:00'),
(1102, 1102, '1100001102', 'SAMUEL KIPTOO', 'Savings', 'SBA', 'KES', '001', 1, 'ACTIVATED', NULL, NULL, 'MOBEE', '2024-01-01 08:00:00'),
(1103, 1103, '1100001103', 'ANN NJERI', 'Savings', 'SBA', 'KES', '001', 1, 'ACTIVATED', NULL, NULL, 'MOBEE', '2024-01-01 08:00:00'),
(1104, 1104, '1100001104', 'DAVID OCHIENG', 'Savings', 'SBA', 'KES', '001', 1, 'ACTIVATED', NULL, NULL, 'MOBEE', '2024-01-01 08:00:00'),
(1105, 1105, '1100001105', 'JOSEPH MWANGI', 'Savings', 'SBA', 'KES', '001', 1, 'ACTIVATED', NULL, NULL, 'MOBEE', '2024-01-01 08:00:00');

-- Grace's bank loan (service 75 repays it; the LOANACTS data source lists it by short name).
INSERT INTO MOBEE_LINKED_ACCOUNTS (ID, CUSTOMER_ID, ACCOUNT_NUMBER, ACCT_NAME, ACCT_TYPE, SHORT_NAME, STATUS, CREATED_BY, CREATED_ON) VALUES
(1101, 1101, '1300001101', 'GRACE MUTHONI CAR LOAN', 'LOAN', 'Car Loan', 'ACTIVATED', 'MOBEE', '2024-01-01 08:00:00');

-- Pre-defined limits the core shows at login (PREDEFINED_LIMITS, by the CBS customer id BASIC_NUM);
-- the loan system stand-in keeps the same limits in loan-limits.csv. David has none.
INSERT INTO MOBEE_LOAN_CUST_LIMITS (ID, CBS_CUST_ID, LOAN_LIMIT, SALARY_ADV_LIMIT, KOPA_BILL_LIMIT, MOBEE_GROW_LIMIT) VALUES
(1101, 'C00001101', '20000', '15000', '5000', '0'),
(1105, 'C00001105', '0', '0', '0', '10000');

-- ---------------------------------------------------------------------------------------
-- Chama CH1101 and its officials (a request needs the chairman, the treasurer and the secretary)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_CHAMA (ID, CHAMA_ID, CHAMA_NAME, ACCOUNT_NUMBER, DAO, INST_ID, PRODUCT_CODE, STATUS) VALUES
(1101, 'CH1101', 'Umoja Women Group', '1100001120', '001', 1, 'CH', 'ACTIVATED');
INSERT INTO MOBEE_CHAMA_CUSTOMER (ID, MOBEE_CHAMA, MOBEE_CUSTOMER, OFFICIAL, DESIGNATION, STATUS, CREATED_BY, CREATED_ON) VALUES
(1101, 1101, 1101, 1, 'Chairman', 'ACTIVATED', 'MOBEE', '2024-01-01 08:00:00'),
(1102, 1101, 1102, 1, 'Treasurer', 'ACTIVATED', 'MOBEE', '2024-01-01 08:00:00'),
(1103, 1101, 1103, 1, 'Secretary', 'ACTIVATED', 'MOBEE', '2024-01-01 08:00:00');

-- ---------------------------------------------------------------------------------------
-- Agro dealer 200001 (agency type AGRO_DEALER, service pack Basic Agency) and its products
-- (MOBEE_AGRO_PRODUCT_MAP.AGENT_ID is the dealer's numeric agent code, as MobeeAgencyRegHandler stores it)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_AGCY_PROFILE (ID, BS_NAME, TRADING_NAME, BS_STATUS, BS_ADDR1, PH_ADDR1, CITY, PROVINCE, COUNTRY, ZIP_CODE, DOMC_SOL_ID, OPER_SOL_ID, BLOCKED, CREATED_BY, CREATED_ON) VALUES
(1101, 'Kilimo Agrovet', 'Kilimo Agrovet', 'ACTIVATED', 'Market Street', 'Market Street', 'Nakuru', 'Rift Valley', 'Kenya', '20100', '002', '002', 0, 'MOBEE', '2024-01-01 08:00:00');
INSERT INTO MOBEE_AGENCY (ID, TRD_CODE, FIRST_NAME, TYPE, STATUS, BASIC_NUM, NAT_ID, REG_SOL_ID, ISO_COUNTRY_CODE, ISO_COMPANY_CODE, ACTIVATED_ON, AGCY_PROFILE_ID, INSTITUTION_ID, SERVICE_PACK_ID) VALUES
(1101, '1101', 'Kilimo Agrovet', 'AGRO_DEALER', 'ACTIVATED', 'A00001101', '28811230', '002', '404', '01', '2024-01-01 08:00:00', 1101, 1, 2);
INSERT INTO MOBEE_AGCY_ACCOUNTS (ID, AGENCY_ID, FOR_ACID, ACCT_NAME, SHORT_NAME, ACCT_TYPE, ACCT_CORPORATE, CRNCY_CODE, SOL_ID, ACCT_FLG, OPER_MODE, CREATED_BY, CREATED_ON) VALUES
(1101, 1101, '1100001130', 'KILIMO AGROVET FLOAT', 'Float', 'TRADING', 'TRADING', 'KES', '002', 'ACTIVATED', NULL, 'MOBEE', '2024-01-01 08:00:00'),
(1102, 1101, '1100001131', 'KILIMO AGROVET COMMISSION', 'Commission', 'COMM', 'COMM', 'KES', '002', 'ACTIVATED', NULL, 'MOBEE', '2024-01-01 08:00:00');
INSERT INTO MOBEE_AGENT (ID, AGENT_ID, PREF_MOBILE, FIRST_NAME, NAT_ID, EMAIL_ID, COUNTRY_CODE, TELCO_ID, NOTIFY_MODE, AGENT_LOCATION, PIN, PIN_CHANGED_ON, STATUS, FAILED_ATMT, BLOCKED, FIRST_LOGIN, FORCE_CHANGE_PIN, SEC_KEY, SEC_KEY_STATUS, DAILY_TR_LIMIT, DAILY_DEPOSIT_LIMIT, DAILY_WITHDRAWAL_LIMIT, CREATED_BY, CREATED_ON, AGENCY_ID, AGCY_ACCOUNTS_ID, AGCY_COMM_ACCT_ID, AGENCY_BRANCH_ID, LANGUAGE_ID, PIN_LOG_ID) VALUES
(1101, '200001', '254711001130', 'Kilimo Agrovet', '28811230', 'kilimo.agrovet@example.com', '254', 1, 'SMS', 'Nakuru', '3B71BA98402CA1336EE7346082839CCA292FE51FF7DE341AA21609293BC5FF4C', NULL, 'ACTIVATED', 0, 0, 0, 0, NULL, 0, '500000', '200000', '200000', 'MOBEE', '2024-01-01 08:00:00', 1101, 1101, 1102, NULL, 1, NULL);
INSERT INTO MOBEE_AGRO_PRODUCTS (ID, NAME) VALUES
(1101, 'Maize seed'),
(1102, 'DAP fertiliser'),
(1103, 'Dairy meal');
INSERT INTO MOBEE_AGRO_PRODUCT_MAP (ID, AGENT_ID, PRODUCT_ID) VALUES
(1101, 200001, 1101),
(1102, 200001, 1102),
(1103, 200001, 1103);

-- ---------------------------------------------------------------------------------------
-- Reply and alert templates of the four families (MOBEE_TEMPLATE.ID = number * 10 + language)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_TEMPLATE (ID, INSTITUTION_ID, LANGUAGE_ID, TEMPLATE_CODE, TPL_MSG) VALUES
(71011, 1, 1, 'LOAN_SERVICE_SUCCESS', 'Dear ${customername}, ${loanresponse} Ref: ${customerreference}'),
(71012, 1, 2, 'LOAN_SERVICE_SUCCESS', 'Mpendwa ${customername}, ${loanresponse} Kumb: ${customerreference}'),
(71021, 1, 1, 'LOAN_NOT_REGISTERED', 'Dear ${customername}, you are not registered for mobile loans. Please register first. Ref: ${customerreference}'),
(71022, 1, 2, 'LOAN_NOT_REGISTERED', 'Mpendwa ${customername}, hujasajiliwa kwa mikopo ya simu. Tafadhali jisajili kwanza. Kumb: ${customerreference}'),
(71031, 1, 1, 'LOAN_AMOUNT_REFUSED', 'Dear ${customername}, the amount was not accepted: it is above your available limit, above what you owe, or more than your account holds. Ref: ${customerreference}'),
(71032, 1, 2, 'LOAN_AMOUNT_REFUSED', 'Mpendwa ${customername}, kiasi hakikukubaliwa: kinazidi kikomo chako, deni lako, au salio la akaunti yako. Kumb: ${customerreference}'),
(71041, 1, 1, 'LOAN_INPUT_REFUSED', 'Dear ${customername}, the loan system did not accept the details (term, date or nothing outstanding). Ref: ${customerreference}'),
(71042, 1, 2, 'LOAN_INPUT_REFUSED', 'Mpendwa ${customername}, mfumo wa mikopo haukukubali maelezo (muda, tarehe au hakuna deni). Kumb: ${customerreference}'),
(71051, 1, 1, 'LOAN_REGISTERED', 'Dear ${customername}, you are now registered for KCB mobile loans. Ref: ${customerreference}'),
(71052, 1, 2, 'LOAN_REGISTERED', 'Mpendwa ${customername}, sasa umesajiliwa kwa mikopo ya simu ya KCB. Kumb: ${customerreference}'),
(71061, 1, 1, 'LOAN_ALREADY_REGISTERED', 'Dear ${customername}, you are already registered for KCB mobile loans.'),
(71062, 1, 2, 'LOAN_ALREADY_REGISTERED', 'Mpendwa ${customername}, tayari umesajiliwa kwa mikopo ya simu ya KCB.'),
(71071, 1, 1, 'LOAN_NO_LIMIT', 'Dear ${customername}, you do not qualify for this loan at the moment (limit KES ${loanamount}). Please visit your branch.'),
(71072, 1, 2, 'LOAN_NO_LIMIT', 'Mpendwa ${customername}, hustahili mkopo huu kwa sasa (kikomo KES ${loanamount}). Tafadhali tembelea tawi lako.'),
(71081, 1, 1, 'LOAN_ABOVE_LIMIT', 'Dear ${customername}, KES ${amount} is above your limit of KES ${loanamount}. Please enter a smaller amount.'),
(71082, 1, 2, 'LOAN_ABOVE_LIMIT', 'Mpendwa ${customername}, KES ${amount} inazidi kikomo chako cha KES ${loanamount}. Tafadhali weka kiasi kidogo.'),
(71091, 1, 1, 'LOAN_INVALID_DATE', 'Dear ${customername}, please enter today or a later date as DDMMYYYY.'),
(71092, 1, 2, 'LOAN_INVALID_DATE', 'Mpendwa ${customername}, tafadhali weka tarehe ya leo au ijayo kama DDMMYYYY.'),
(71101, 1, 1, 'LOAN_PAYMENT_SUCCESS', 'Dear ${customername}, KES ${amount} has been paid from ${shortacctname} to your loan ${loanrefnumber}. Ref: ${customerreference}'),
(71102, 1, 2, 'LOAN_PAYMENT_SUCCESS', 'Mpendwa ${customername}, KES ${amount} imelipwa kutoka ${shortacctname} kwa mkopo wako ${loanrefnumber}. Kumb: ${customerreference}'),
(71111, 1, 1, 'LOAN_LOW_FUNDS', 'Dear ${customername}, your account ${fromaccount} does not have enough money. Ref: ${customerreference}'),
(71112, 1, 2, 'LOAN_LOW_FUNDS', 'Mpendwa ${customername}, akaunti yako ${fromaccount} haina pesa za kutosha. Kumb: ${customerreference}'),
(71121, 1, 1, 'LOAN_INVALID_LOAN_ACCOUNT', 'Dear ${customername}, the selected loan account is not linked to your profile. Ref: ${customerreference}'),
(71122, 1, 2, 'LOAN_INVALID_LOAN_ACCOUNT', 'Mpendwa ${customername}, akaunti ya mkopo uliyochagua haijaunganishwa na wasifu wako. Kumb: ${customerreference}'),
(71131, 1, 1, 'KOPA_BILL_SUCCESS', 'Dear ${customername}, your ${billername} bill ${billrelationshipid} of KES ${amount} has been paid with a Kopa bill loan. Ref: ${customerreference}'),
(71132, 1, 2, 'KOPA_BILL_SUCCESS', 'Mpendwa ${customername}, bili yako ya ${billername} ${billrelationshipid} ya KES ${amount} imelipwa kwa mkopo wa Kopa. Kumb: ${customerreference}'),
(71141, 1, 1, 'KOPA_BILL_REFUSED', 'Dear ${customername}, the bill could not be validated. Please check the biller and the account reference. Ref: ${customerreference}'),
(71142, 1, 2, 'KOPA_BILL_REFUSED', 'Mpendwa ${customername}, bili haikuthibitishwa. Tafadhali hakiki mlipwaji na nambari ya akaunti. Kumb: ${customerreference}'),
(71151, 1, 1, 'LOAN_MIN_LIMIT', 'Dear ${customername}, the amount is below the minimum of KES ${minlimit}. Ref: ${customerreference}'),
(71152, 1, 2, 'LOAN_MIN_LIMIT', 'Mpendwa ${customername}, kiasi ni chini ya kiwango cha chini cha KES ${minlimit}. Kumb: ${customerreference}'),
(71161, 1, 1, 'LOAN_MAX_LIMIT', 'Dear ${customername}, the amount is above the maximum of KES ${maxlimit}. Ref: ${customerreference}'),
(71162, 1, 2, 'LOAN_MAX_LIMIT', 'Mpendwa ${customername}, kiasi kinazidi kiwango cha juu cha KES ${maxlimit}. Kumb: ${customerreference}'),
(86011, 1, 1, 'CHAMA_SERVICE_SUCCESS', 'Dear ${customername}, your request for ${chamaname} has been received and sent to the officials for approval. Request ref: ${customerreference}'),
(86012, 1, 2, 'CHAMA_SERVICE_SUCCESS', 'Mpendwa ${customername}, ombi lako la ${chamaname} limepokelewa na kutumwa kwa viongozi kwa idhini. Kumb ya ombi: ${customerreference}'),
(86021, 1, 1, 'CHAMA_BORROW_SUCCESS', 'Dear ${customername}, your request to borrow KES ${amount} from ${chamaname} to ${shortacctname} has been sent to the officials for approval. Request ref: ${customerreference}'),
(86022, 1, 2, 'CHAMA_BORROW_SUCCESS', 'Mpendwa ${customername}, ombi lako la kukopa KES ${amount} kutoka ${chamaname} kwenda ${shortacctname} limetumwa kwa viongozi kwa idhini. Kumb ya ombi: ${customerreference}'),
(86031, 1, 1, 'CHAMA_DECISION_SUCCESS', 'Dear ${customername}, your decision on the ${chamaname} request of ${tocustomername} for ${benfimobile} has been recorded. Ref: ${customerreference}'),
(86032, 1, 2, 'CHAMA_DECISION_SUCCESS', 'Mpendwa ${customername}, uamuzi wako kuhusu ombi la ${tocustomername} la ${chamaname} kwa ${benfimobile} umehifadhiwa. Kumb: ${customerreference}'),
(86041, 1, 1, 'CHAMA_TRANSFER_SUCCESS', 'Dear ${customername}, KES ${amount} has been sent from ${shortacctname} to ${chamaname}. Your available balance is KES ${openingbalance}. Ref: ${customerreference}'),
(86042, 1, 2, 'CHAMA_TRANSFER_SUCCESS', 'Mpendwa ${customername}, KES ${amount} imetumwa kutoka ${shortacctname} kwenda ${chamaname}. Salio lako linalopatikana ni KES ${openingbalance}. Kumb: ${customerreference}'),
(86051, 1, 1, 'CHAMA_BALANCE_SUCCESS', 'Dear ${customername}, ${shortacctname}: available balance KES ${openingbalance}, actual balance KES ${closingbalance}. Ref: ${customerreference}'),
(86052, 1, 2, 'CHAMA_BALANCE_SUCCESS', 'Mpendwa ${customername}, ${shortacctname}: salio linalopatikana KES ${openingbalance}, salio halisi KES ${closingbalance}. Kumb: ${customerreference}'),
(86061, 1, 1, 'CHAMA_OFFICIAL_ALERT', 'Dear ${tocustomername}, ${customername} has made a request for ${chamacustname} (${chamacustmobile}) in ${chamaname} that needs your approval. Ref: ${customerreference}'),
(86062, 1, 2, 'CHAMA_OFFICIAL_ALERT', 'Mpendwa ${tocustomername}, ${customername} ametuma ombi kuhusu ${chamacustname} (${chamacustmobile}) katika ${chamaname} linalohitaji idhini yako. Kumb: ${customerreference}'),
(86071, 1, 1, 'CHAMA_MEMBER_ALERT', 'Dear ${chamacustname}, your ${chamaname} request has been approved by all the officials. Ref: ${customerreference}'),
(86072, 1, 2, 'CHAMA_MEMBER_ALERT', 'Mpendwa ${chamacustname}, ombi lako la ${chamaname} limeidhinishwa na viongozi wote. Kumb: ${customerreference}'),
(86081, 1, 1, 'CHAMA_INITIATOR_ALERT', 'Dear ${tocustomername}, your ${chamaname} request for ${chamacustname} (${chamacustmobile}) has been approved by all the officials. Ref: ${customerreference}'),
(86082, 1, 2, 'CHAMA_INITIATOR_ALERT', 'Mpendwa ${tocustomername}, ombi lako la ${chamaname} kuhusu ${chamacustname} (${chamacustmobile}) limeidhinishwa na viongozi wote. Kumb: ${customerreference}'),
(86091, 1, 1, 'CHAMA_MEMBER_REJECTED', 'Dear ${chamacustname}, your ${chamaname} request has been rejected. Ref: ${customerreference}'),
(86092, 1, 2, 'CHAMA_MEMBER_REJECTED', 'Mpendwa ${chamacustname}, ombi lako la ${chamaname} limekataliwa. Kumb: ${customerreference}'),
(86101, 1, 1, 'CHAMA_MEMBER_FAILED', 'Dear ${chamacustname}, your approved ${chamaname} request of KES ${amount} could not be paid. Ref: ${customerreference}'),
(86102, 1, 2, 'CHAMA_MEMBER_FAILED', 'Mpendwa ${chamacustname}, ombi lako la ${chamaname} la KES ${amount} lililoidhinishwa halikuweza kulipwa. Kumb: ${customerreference}'),
(86111, 1, 1, 'CHAMA_SUPER_MEMBER_ALERT', 'Dear ${chamacustname}, the ${chamaname} request for ${tocustomername} has been completed. Ref: ${customerreference}'),
(86112, 1, 2, 'CHAMA_SUPER_MEMBER_ALERT', 'Mpendwa ${chamacustname}, ombi la ${chamaname} kuhusu ${tocustomername} limekamilika. Kumb: ${customerreference}'),
(86121, 1, 1, 'CHAMA_OFFICIAL_REJECT_ALERT', 'Dear ${chamacustname}, the ${chamaname} request for ${tocustomername} that you approved has been rejected by ${customername}. Ref: ${customerreference}'),
(86122, 1, 2, 'CHAMA_OFFICIAL_REJECT_ALERT', 'Mpendwa ${chamacustname}, ombi la ${chamaname} kuhusu ${tocustomername} uliloidhinisha limekataliwa na ${customername}. Kumb: ${customerreference}'),
(86131, 1, 1, 'CHAMA_REQUEST_REJECTED', 'Dear ${customername}, you have rejected the chama request. Ref: ${customerreference}'),
(86132, 1, 2, 'CHAMA_REQUEST_REJECTED', 'Mpendwa ${customername}, umekataa ombi la chama. Kumb: ${customerreference}'),
(86141, 1, 1, 'CHAMA_NOT_MEMBER', 'Dear ${customername}, you are not a member of any active chama.'),
(86142, 1, 2, 'CHAMA_NOT_MEMBER', 'Mpendwa ${customername}, wewe si mwanachama wa chama chochote kilicho hai.'),
(86151, 1, 1, 'CHAMA_NOT_OFFICIAL', 'Dear ${customername}, only the officials of the chama can do this.'),
(86152, 1, 2, 'CHAMA_NOT_OFFICIAL', 'Mpendwa ${customername}, ni viongozi wa chama tu wanaoweza kufanya hivi.'),
(86161, 1, 1, 'CHAMA_INVALID', 'Dear ${customername}, the chama or the request was not found, or you are not mapped to it. Ref: ${customerreference}'),
(86162, 1, 2, 'CHAMA_INVALID', 'Mpendwa ${customername}, chama au ombi halikupatikana, au hujaunganishwa nacho. Kumb: ${customerreference}'),
(86171, 1, 1, 'CHAMA_NO_PENDING', 'Dear ${customername}, there are no requests of ${chamaname} waiting for your decision.'),
(86172, 1, 2, 'CHAMA_NO_PENDING', 'Mpendwa ${customername}, hakuna maombi ya ${chamaname} yanayosubiri uamuzi wako.'),
(86181, 1, 1, 'CHAMA_IN_PROGRESS', 'Dear ${customername}, a request of this kind is already waiting for the officials.'),
(86182, 1, 2, 'CHAMA_IN_PROGRESS', 'Mpendwa ${customername}, ombi la aina hii tayari linasubiri viongozi.'),
(86191, 1, 1, 'CHAMA_UNKNOWN_MOBILE', 'Dear ${customername}, ${CHAMA_CUST_MOBILE} is not a KCB Mobile Banking customer.'),
(86192, 1, 2, 'CHAMA_UNKNOWN_MOBILE', 'Mpendwa ${customername}, ${CHAMA_CUST_MOBILE} si mteja wa KCB Mobile Banking.'),
(86201, 1, 1, 'CHAMA_ALREADY_MEMBER', 'Dear ${customername}, ${CHAMA_CUST_MOBILE} is already a member of the chama.'),
(86202, 1, 2, 'CHAMA_ALREADY_MEMBER', 'Mpendwa ${customername}, ${CHAMA_CUST_MOBILE} tayari ni mwanachama wa chama.'),
(86211, 1, 1, 'CHAMA_NOT_A_MEMBER', 'Dear ${customername}, ${CHAMA_CUST_MOBILE} is not a member of the chama.'),
(86212, 1, 2, 'CHAMA_NOT_A_MEMBER', 'Mpendwa ${customername}, ${CHAMA_CUST_MOBILE} si mwanachama wa chama.'),
(86221, 1, 1, 'CHAMA_LOW_FUNDS', 'Dear ${customername}, the account does not have enough money for this transfer. Ref: ${customerreference}'),
(86222, 1, 2, 'CHAMA_LOW_FUNDS', 'Mpendwa ${customername}, akaunti haina pesa za kutosha kwa uhamisho huu. Kumb: ${customerreference}'),
(86231, 1, 1, 'CHAMA_APPROVAL_SUCCESS', 'Dear ${customername}, ${chamaname}: your approval of the request of ${tocustomername} for KES ${amount} has been recorded. Ref: ${customerreference}'),
(86232, 1, 2, 'CHAMA_APPROVAL_SUCCESS', 'Mpendwa ${customername}, ${chamaname}: idhini yako ya ombi la ${tocustomername} la KES ${amount} imehifadhiwa. Kumb: ${customerreference}'),
(86241, 1, 1, 'CHAMA_LOAN_ALERT', 'Dear ${chamacustname}, your loan of KES ${amount} from ${chamaname} has been approved by all the officials and paid. Ref: ${customerreference}'),
(86242, 1, 2, 'CHAMA_LOAN_ALERT', 'Mpendwa ${chamacustname}, mkopo wako wa KES ${amount} kutoka ${chamaname} umeidhinishwa na viongozi wote na kulipwa. Kumb: ${customerreference}'),
(95011, 1, 1, 'AGENT_ACCESS_KEY_SENT', 'Dear ${customername}, your new agency access key has been sent by SMS to ${benfimobile}. Ref: ${customerreference}'),
(95012, 1, 2, 'AGENT_ACCESS_KEY_SENT', 'Mpendwa ${customername}, ufunguo wako mpya wa wakala umetumwa kwa SMS kwa ${benfimobile}. Kumb: ${customerreference}'),
(95021, 1, 1, 'AGENT_ACCESS_KEY', 'Your KCB agency access key is ${accessKey}. Do not share it.'),
(95022, 1, 2, 'AGENT_ACCESS_KEY', 'Ufunguo wako wa wakala wa KCB ni ${accessKey}. Usimpe mtu.'),
(95031, 1, 1, 'AGENT_AIRTIME_SUCCESS', 'Dear ${customername}, ${operatorname} airtime of KES ${amount} has been sent to ${benfimobile}. Top-up ref: ${pinlessreference}. Ref: ${customerreference}'),
(95032, 1, 2, 'AGENT_AIRTIME_SUCCESS', 'Mpendwa ${customername}, muda wa maongezi wa ${operatorname} wa KES ${amount} umetumwa kwa ${benfimobile}. Kumb ya kuongeza: ${pinlessreference}. Kumb: ${customerreference}'),
(95041, 1, 1, 'AGENT_AIRTIME_IN_PROCESS', 'Dear ${customername}, the ${operatorname} airtime of KES ${amount} for ${benfimobile} is being processed. Ref: ${customerreference}'),
(95042, 1, 2, 'AGENT_AIRTIME_IN_PROCESS', 'Mpendwa ${customername}, muda wa maongezi wa ${operatorname} wa KES ${amount} kwa ${benfimobile} unashughulikiwa. Kumb: ${customerreference}'),
(95051, 1, 1, 'AGENT_FLOAT_BALANCE', 'Dear ${customername}, float account ${fromaccount}: available balance ${acctcurrency} ${openingbalance}, actual balance ${acctcurrency} ${closingbalance}. Ref: ${customerreference}'),
(95052, 1, 2, 'AGENT_FLOAT_BALANCE', 'Mpendwa ${customername}, akaunti ya float ${fromaccount}: salio linalopatikana ${acctcurrency} ${openingbalance}, salio halisi ${acctcurrency} ${closingbalance}. Kumb: ${customerreference}'),
(95061, 1, 1, 'AGENT_BILL_SUCCESS', 'Dear ${customername}, KES ${amount} has been paid to ${billername} for account ${billrelationshipid}. Ref: ${customerreference}'),
(95062, 1, 2, 'AGENT_BILL_SUCCESS', 'Mpendwa ${customername}, KES ${amount} imelipwa kwa ${billername} kwa akaunti ${billrelationshipid}. Kumb: ${customerreference}'),
(95071, 1, 1, 'AGENT_BILL_CUSTOMER_ALERT', 'Dear customer, your payment of KES ${amount} to ${billername} for account ${billrelationshipid} has been received at a KCB agent. Ref: ${customerreference}'),
(95072, 1, 2, 'AGENT_BILL_CUSTOMER_ALERT', 'Mpendwa mteja, malipo yako ya KES ${amount} kwa ${billername} kwa akaunti ${billrelationshipid} yamepokelewa kwa wakala wa KCB. Kumb: ${customerreference}'),
(95081, 1, 1, 'AGENT_BILL_BILLER_ALERT', 'KES ${amount} received for account ${billrelationshipid} through KCB agency banking. Ref: ${customerreference}'),
(95082, 1, 2, 'AGENT_BILL_BILLER_ALERT', 'KES ${amount} imepokelewa kwa akaunti ${billrelationshipid} kupitia wakala wa KCB. Kumb: ${customerreference}'),
(95091, 1, 1, 'AGENT_DEPOSIT_SUCCESS', 'Dear ${customername}, KES ${amount} has been deposited to account ${toaccount} of ${tocustomername}. Ref: ${customerreference}'),
(95092, 1, 2, 'AGENT_DEPOSIT_SUCCESS', 'Mpendwa ${customername}, KES ${amount} imewekwa kwenye akaunti ${toaccount} ya ${tocustomername}. Kumb: ${customerreference}'),
(95101, 1, 1, 'AGENT_DEPOSIT_CUSTOMER_ALERT', 'Dear ${tocustomername}, KES ${amount} has been deposited to your account ${toaccount} at the KCB agent on ${agentmobile}. Ref: ${customerreference}'),
(95102, 1, 2, 'AGENT_DEPOSIT_CUSTOMER_ALERT', 'Mpendwa ${tocustomername}, KES ${amount} imewekwa kwenye akaunti yako ${toaccount} kwa wakala wa KCB wa simu ${agentmobile}. Kumb: ${customerreference}'),
(95111, 1, 1, 'AGENT_WITHDRAWAL_SUCCESS', 'Dear ${customername}, pay KES ${amount} cash to ${tocustomername} (${cashrefsendermobile}) for withdrawal code ${cashreference}. Ref: ${customerreference}'),
(95112, 1, 2, 'AGENT_WITHDRAWAL_SUCCESS', 'Mpendwa ${customername}, mlipe ${tocustomername} (${cashrefsendermobile}) KES ${amount} taslimu kwa nambari ya kutoa ${cashreference}. Kumb: ${customerreference}'),
(95121, 1, 1, 'AGENT_WITHDRAWAL_CUSTOMER_ALERT', 'Dear ${tocustomername}, you have withdrawn KES ${amount} at KCB agent ${agentname} (${agentcode}) with code ${cashreference}. Ref: ${customerreference}'),
(95122, 1, 2, 'AGENT_WITHDRAWAL_CUSTOMER_ALERT', 'Mpendwa ${tocustomername}, umetoa KES ${amount} kwa wakala wa KCB ${agentname} (${agentcode}) kwa nambari ${cashreference}. Kumb: ${customerreference}'),
(95131, 1, 1, 'AGENT_NONBANK_SUCCESS', 'Dear ${customername}, pay KES ${amount} cash to ${cashrefreceivername} (${cashrefreceivermobile}) for code ${cashreference} sent by ${cashrefsendermobile}. Ref: ${customerreference}'),
(95132, 1, 2, 'AGENT_NONBANK_SUCCESS', 'Mpendwa ${customername}, mlipe ${cashrefreceivername} (${cashrefreceivermobile}) KES ${amount} taslimu kwa nambari ${cashreference} iliyotumwa na ${cashrefsendermobile}. Kumb: ${customerreference}'),
(95141, 1, 1, 'AGENT_NONBANK_RECEIVER_ALERT', 'Dear ${cashrefreceivername}, you have received KES ${amount} cash at KCB agent ${agentcode} for code ${cashreference}. Ref: ${customerreference}'),
(95142, 1, 2, 'AGENT_NONBANK_RECEIVER_ALERT', 'Mpendwa ${cashrefreceivername}, umepokea KES ${amount} taslimu kwa wakala wa KCB ${agentcode} kwa nambari ${cashreference}. Kumb: ${customerreference}'),
(95151, 1, 1, 'AGENT_NONBANK_SENDER_ALERT', 'Dear customer, the KES ${amount} you sent with code ${cashreference} has been collected by ${cashrefreceivername} (${cashrefreceivermobile}). Ref: ${customerreference}'),
(95152, 1, 2, 'AGENT_NONBANK_SENDER_ALERT', 'Mpendwa mteja, KES ${amount} ulizotuma kwa nambari ${cashreference} zimechukuliwa na ${cashrefreceivername} (${cashrefreceivermobile}). Kumb: ${customerreference}'),
(95161, 1, 1, 'AGENT_M2M_SUCCESS', 'Dear ${customername}, KES ${amount} from ${sendername} has been sent to ${cashrefreceivername} (${cashrefreceivermobile}). Withdrawal code ${cashreference}. Ref: ${customerreference}'),
(95162, 1, 2, 'AGENT_M2M_SUCCESS', 'Mpendwa ${customername}, KES ${amount} kutoka kwa ${sendername} zimetumwa kwa ${cashrefreceivername} (${cashrefreceivermobile}). Nambari ya kutoa ${cashreference}. Kumb: ${customerreference}'),
(95171, 1, 1, 'AGENT_M2M_SENDER_ALERT', 'Dear ${sendername}, KES ${amount} has been sent to ${cashrefreceivername} (${cashrefreceivermobile}) at KCB agent ${agentcode}. Ref: ${customerreference}'),
(95172, 1, 2, 'AGENT_M2M_SENDER_ALERT', 'Mpendwa ${sendername}, KES ${amount} zimetumwa kwa ${cashrefreceivername} (${cashrefreceivermobile}) kwa wakala wa KCB ${agentcode}. Kumb: ${customerreference}'),
(95181, 1, 1, 'AGENT_M2M_RECEIVER_ALERT', 'Dear ${cashrefreceivername}, ${sendername} has sent you KES ${amount}. Collect it at any KCB agent with code ${cashreference}. Ref: ${customerreference}'),
(95182, 1, 2, 'AGENT_M2M_RECEIVER_ALERT', 'Mpendwa ${cashrefreceivername}, ${sendername} amekutumia KES ${amount}. Zichukue kwa wakala yeyote wa KCB kwa nambari ${cashreference}. Kumb: ${customerreference}'),
(95191, 1, 1, 'AGENT_NSSF_SUCCESS', 'Dear ${customername}, KES ${amount} has been paid to ${billername} for member ${billrelationshipid}. Ref: ${customerreference}'),
(95192, 1, 2, 'AGENT_NSSF_SUCCESS', 'Mpendwa ${customername}, KES ${amount} imelipwa kwa ${billername} kwa mwanachama ${billrelationshipid}. Kumb: ${customerreference}'),
(95201, 1, 1, 'AGENT_NSSF_CUSTOMER_ALERT', 'Dear customer, your NSSF contribution of KES ${amount} for member ${billrelationshipid} has been received at a KCB agent. Ref: ${customerreference}'),
(95202, 1, 2, 'AGENT_NSSF_CUSTOMER_ALERT', 'Mpendwa mteja, mchango wako wa NSSF wa KES ${amount} kwa mwanachama ${billrelationshipid} umepokelewa kwa wakala wa KCB. Kumb: ${customerreference}'),
(95211, 1, 1, 'AGENT_LOW_FUNDS', 'Dear ${customername}, the account does not have enough money for this transaction. Ref: ${customerreference}'),
(95212, 1, 2, 'AGENT_LOW_FUNDS', 'Mpendwa ${customername}, akaunti haina pesa za kutosha kwa muamala huu. Kumb: ${customerreference}'),
(95221, 1, 1, 'AGENT_DAILY_LIMIT', 'Dear ${customername}, this transaction is above your daily agent limit of KES ${agentdailylimit}. Ref: ${customerreference}'),
(95222, 1, 2, 'AGENT_DAILY_LIMIT', 'Mpendwa ${customername}, muamala huu unazidi kikomo chako cha siku cha wakala cha KES ${agentdailylimit}. Kumb: ${customerreference}'),
(95231, 1, 1, 'AGENT_DEPOSIT_LIMIT', 'Dear ${customername}, this deposit is above your daily deposit limit of KES ${agentdepositlimit}. Ref: ${customerreference}'),
(95232, 1, 2, 'AGENT_DEPOSIT_LIMIT', 'Mpendwa ${customername}, uwekaji huu unazidi kikomo chako cha siku cha KES ${agentdepositlimit}. Kumb: ${customerreference}'),
(95241, 1, 1, 'AGENT_WITHDRAWAL_LIMIT', 'Dear ${customername}, this withdrawal is above your daily withdrawal limit of KES ${agentwithdrawlimit}. Ref: ${customerreference}'),
(95242, 1, 2, 'AGENT_WITHDRAWAL_LIMIT', 'Mpendwa ${customername}, utoaji huu unazidi kikomo chako cha siku cha KES ${agentwithdrawlimit}. Kumb: ${customerreference}'),
(95251, 1, 1, 'AGENT_AMOUNT_LIMITS', 'Dear ${customername}, the amount must be between KES ${minlimit} and KES ${maxlimit}. Ref: ${customerreference}'),
(95252, 1, 2, 'AGENT_AMOUNT_LIMITS', 'Mpendwa ${customername}, kiasi lazima kiwe kati ya KES ${minlimit} na KES ${maxlimit}. Kumb: ${customerreference}'),
(95261, 1, 1, 'AGENT_INST_LIMIT', 'Dear ${customername}, today''s limit of KES ${instdailylimit} has been reached. Ref: ${customerreference}'),
(95262, 1, 2, 'AGENT_INST_LIMIT', 'Mpendwa ${customername}, kikomo cha leo cha KES ${instdailylimit} kimefikiwa. Kumb: ${customerreference}'),
(95271, 1, 1, 'AGENT_INVALID_CODE', 'Dear ${customername}, the withdrawal code is not valid, has expired or is being used. Ref: ${customerreference}'),
(95272, 1, 2, 'AGENT_INVALID_CODE', 'Mpendwa ${customername}, nambari ya kutoa si sahihi, imeisha muda au inatumika. Kumb: ${customerreference}'),
(95281, 1, 1, 'AGENT_INVALID_CUSTOMER', 'Dear ${customername}, the account or mobile number is not an active KCB customer, or is your own account. Ref: ${customerreference}'),
(95282, 1, 2, 'AGENT_INVALID_CUSTOMER', 'Mpendwa ${customername}, akaunti au nambari ya simu si ya mteja hai wa KCB, au ni akaunti yako. Kumb: ${customerreference}'),
(95291, 1, 1, 'AGENT_INVALID_BILLER', 'Dear ${customername}, the biller code does not exist. Ref: ${customerreference}'),
(95292, 1, 2, 'AGENT_INVALID_BILLER', 'Mpendwa ${customername}, nambari ya mlipwaji haipo. Kumb: ${customerreference}'),
(95301, 1, 1, 'AGENT_INVALID_TELCO', 'Dear ${customername}, the operator or mobile number is not valid for airtime. Ref: ${customerreference}'),
(95302, 1, 2, 'AGENT_INVALID_TELCO', 'Mpendwa ${customername}, mtandao au nambari ya simu si sahihi kwa muda wa maongezi. Kumb: ${customerreference}'),
(95311, 1, 1, 'AGENT_AIRTIME_FAILED', 'Dear ${customername}, the airtime could not be sent; the amount will be returned to your float. Ref: ${customerreference}'),
(95312, 1, 2, 'AGENT_AIRTIME_FAILED', 'Mpendwa ${customername}, muda wa maongezi haukutumwa; kiasi kitarudishwa kwenye float yako. Kumb: ${customerreference}'),
(107011, 1, 1, 'AGRO_PAY_SUCCESS', 'Dear ${customername}, KES ${amount} has been paid from ${shortacctname} to agro dealer ${agentname} (${agencycode}). Ref: ${customerreference}'),
(107012, 1, 2, 'AGRO_PAY_SUCCESS', 'Mpendwa ${customername}, KES ${amount} imelipwa kutoka ${shortacctname} kwa muuzaji wa pembejeo ${agentname} (${agencycode}). Kumb: ${customerreference}'),
(107021, 1, 1, 'AGRO_DEALER_ALERT', 'Dear ${agentname}, you have received KES ${amount} from ${custMobile} (${customername}). Ref: ${customerreference}'),
(107022, 1, 2, 'AGRO_DEALER_ALERT', 'Mpendwa ${agentname}, umepokea KES ${amount} kutoka ${custMobile} (${customername}). Kumb: ${customerreference}'),
(107031, 1, 1, 'AGRO_FARMER_APPLICATION', 'Dear ${customername}, the farmer account application for ${benfimobile} (ID ${identityproof}) has been received and will be processed. Ref: ${customerreference}'),
(107032, 1, 2, 'AGRO_FARMER_APPLICATION', 'Mpendwa ${customername}, ombi la akaunti ya mkulima kwa ${benfimobile} (kitambulisho ${identityproof}) limepokelewa na litashughulikiwa. Kumb: ${customerreference}'),
(107041, 1, 1, 'AGRO_FARMER_WELCOME', 'Welcome to KCB mGrow. Your farmer account application has been received. Ref: ${customerreference}'),
(107042, 1, 2, 'AGRO_FARMER_WELCOME', 'Karibu KCB mGrow. Ombi lako la akaunti ya mkulima limepokelewa. Kumb: ${customerreference}'),
(107051, 1, 1, 'AGRO_TRADER_SUCCESS', 'Dear ${customername}, KES ${amount} has been paid to account ${toaccount} of ${tocustomername}. Ref: ${customerreference}'),
(107052, 1, 2, 'AGRO_TRADER_SUCCESS', 'Mpendwa ${customername}, KES ${amount} imelipwa kwenye akaunti ${toaccount} ya ${tocustomername}. Kumb: ${customerreference}'),
(107061, 1, 1, 'AGRO_TRADER_CUSTOMER_ALERT', 'Dear ${tocustomername}, KES ${amount} has been paid to your account ${toaccount} by the trader on ${agentmobile}. Ref: ${customerreference}'),
(107062, 1, 2, 'AGRO_TRADER_CUSTOMER_ALERT', 'Mpendwa ${tocustomername}, KES ${amount} imelipwa kwenye akaunti yako ${toaccount} na mfanyabiashara wa simu ${agentmobile}. Kumb: ${customerreference}'),
(107071, 1, 1, 'AGRO_NO_TRANSACTIONS', 'Dear ${customername}, no transactions were found for that mobile number. Ref: ${customerreference}'),
(107072, 1, 2, 'AGRO_NO_TRANSACTIONS', 'Mpendwa ${customername}, hakuna miamala iliyopatikana kwa nambari hiyo ya simu. Kumb: ${customerreference}'),
(107081, 1, 1, 'AGRO_INVALID_DEALER', 'Dear ${customername}, the agro dealer code is not valid.'),
(107082, 1, 2, 'AGRO_INVALID_DEALER', 'Mpendwa ${customername}, nambari ya muuzaji wa pembejeo si sahihi.'),
(107091, 1, 1, 'AGRO_NO_PRODUCTS', 'Dear ${customername}, the agro dealer has no products to sell.'),
(107092, 1, 2, 'AGRO_NO_PRODUCTS', 'Mpendwa ${customername}, muuzaji wa pembejeo hana bidhaa za kuuza.'),
(107101, 1, 1, 'AGRO_IN_PROGRESS', 'Dear ${customername}, an application for this farmer is already being processed. Ref: ${customerreference}'),
(107102, 1, 2, 'AGRO_IN_PROGRESS', 'Mpendwa ${customername}, ombi la mkulima huyu tayari linashughulikiwa. Kumb: ${customerreference}'),
(107111, 1, 1, 'AGRO_LOW_FUNDS', 'Dear ${customername}, the account does not have enough money for this payment. Ref: ${customerreference}'),
(107112, 1, 2, 'AGRO_LOW_FUNDS', 'Mpendwa ${customername}, akaunti haina pesa za kutosha kwa malipo haya. Kumb: ${customerreference}');

-- =======================================================================================
-- Loans, salary advance, Kopa (customers; the loan system stand-in answers ${loanresponse})
-- =======================================================================================

-- Service 71: Farmer Loan Status (FarmerLoanStatusHandler)
INSERT INTO MOBEE_LABEL (ID) VALUES
(7100);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(71001, 7100, 1, 'mGrow Loan Status'),
(71002, 7100, 2, 'Hali ya Mkopo wa mGrow');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(71, 1, 1, 'Farmer Loan Status', 'FARMER_LOAN_STATUS', 'GR', 'mGrow Loan Status', 7100, 'Your mGrow farmer loan balance', 'mGrow Loan Status is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.FarmerLoanStatusHandler', 'com.ixterel.mobee.vas.processor.rw.FarmerLoanStatusProcessor', NULL, NULL, NULL, 0, NULL, NULL, 0, 0, 1, 0, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(7101, 1, 71, 1000, 'LOAN_SERVICE_SUCCESS'),
(7102, 1, 71, 1052, 'SERVICE_INVALID_ACCOUNT'),
(7103, 1, 71, 1096, 'SERVICE_FAILED'),
(7104, 1, 71, 1101, 'SERVICE_FAILED'),
(7105, 1, 71, 1102, 'SERVICE_FAILED'),
(7106, 1, 71, 1106, 'SERVICE_FAILED'),
(7107, 1, 71, 1112, 'LOAN_INPUT_REFUSED'),
(7108, 1, 71, 1115, 'SERVICE_TIMEOUT'),
(7109, 1, 71, 1126, 'SERVICE_INVALID_ACCOUNT'),
(7110, 1, 71, 1130, 'SERVICE_FAILED'),
(7111, 1, 71, 1135, 'LOAN_MIN_LIMIT'),
(7112, 1, 71, 1136, 'LOAN_MAX_LIMIT'),
(7113, 1, 71, 1218, 'LOAN_NOT_REGISTERED'),
(7114, 1, 71, 1219, 'SERVICE_FAILED'),
(7115, 1, 71, 1221, 'LOAN_NOT_REGISTERED'),
(7116, 1, 71, 1223, 'SERVICE_FAILED'),
(7117, 1, 71, 1224, 'LOAN_AMOUNT_REFUSED'),
(7118, 1, 71, 100999, 'SERVICE_FAILED');

-- Service 72: Kopa Bill Pay (KopaBillPayHandler)
INSERT INTO MOBEE_LABEL (ID) VALUES
(7200),
(7201),
(7202),
(7203),
(7204),
(7205),
(7206),
(7299);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(72001, 7200, 1, 'Kopa Bill Pay'),
(72002, 7200, 2, 'Lipa Bili kwa Kopa'),
(72011, 7201, 1, 'Select account'),
(72012, 7201, 2, 'Chagua akaunti'),
(72021, 7202, 1, 'Enter biller code'),
(72022, 7202, 2, 'Weka nambari ya mlipwaji'),
(72031, 7203, 1, 'Enter bill account number'),
(72032, 7203, 2, 'Weka nambari ya akaunti ya bili'),
(72041, 7204, 1, 'Enter amount'),
(72042, 7204, 2, 'Weka kiasi'),
(72051, 7205, 1, 'Amount to pay now'),
(72052, 7205, 2, 'Kiasi cha kulipa sasa'),
(72061, 7206, 1, 'Bill name'),
(72062, 7206, 2, 'Jina la bili'),
(72991, 7299, 1, 'Pay <TP_BI_CODE> bill <TP_BI_REF_ID> of KES <TP_BI_AMOUNT> with a Kopa loan to be repaid from <TP_BI_FAL>?'),
(72992, 7299, 2, 'Lipa bili ya <TP_BI_CODE> <TP_BI_REF_ID> ya KES <TP_BI_AMOUNT> kwa mkopo wa Kopa utakaolipwa kutoka <TP_BI_FAL>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(72, 1, 1, 'Kopa Bill Pay', 'KOPA_BILL_PAY', 'KP', 'Kopa Bill Pay', 7200, 'Pay a bill now with a Kopa loan', 'Kopa Bill Pay is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.KopaBillPayHandler', 'com.ixterel.mobee.vas.processor.rw.KopaBillPayProcessor', 'com.ixterel.mobee.vas.confirmation.rw.KopaBillPayConfirm', 'com.ixterel.mobee.vas.populate.rw.KopaBillPopulateHandler', NULL, 1, 'Pay <TP_BI_CODE> bill <TP_BI_REF_ID> of KES <TP_BI_AMOUNT> with a Kopa loan to be repaid from <TP_BI_FAL>?', 7299, 1, 1, 1, 0, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(7201, 72, 'TP_BI_FAL', 'Select account', 7201, 'Select account', 'Select account', 'List', 'java.lang.String', 'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the select account'),
(7202, 72, 'TP_BI_CODE', 'Enter biller code', 7202, 'Enter biller code', 'Enter biller code', 'Text', 'java.lang.String', NULL, 0, 2, '2', 1, 0, 0, 0, 1, NULL, NULL, NULL, NULL, 'Please check the enter biller code'),
(7203, 72, 'TP_BI_REF_ID', 'Enter bill account number', 7203, 'Enter bill account number', 'Enter bill account number', 'Text', 'java.lang.String', NULL, 0, 3, '3', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the enter bill account number'),
(7204, 72, 'TP_BI_AMOUNT', 'Enter amount', 7204, 'Enter amount', 'Enter amount', 'Text', 'java.lang.Integer', NULL, 0, 4, '4', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the enter amount'),
(7205, 72, 'TP_BI_PARTIAL_AMOUNT', 'Amount to pay now', 7205, 'Amount to pay now', 'Amount to pay now', 'Text', 'java.lang.Integer', NULL, 0, 5, '5', 0, 1, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the amount to pay now'),
(7206, 72, 'TP_BI_CUST_NAME', 'Bill name', 7206, 'Bill name', 'Bill name', 'Hidden', 'java.lang.String', NULL, 0, 6, '6', 0, 1, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the bill name');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(7201, 1, 72, 1000, 'KOPA_BILL_SUCCESS'),
(7202, 1, 72, 1012, 'KOPA_BILL_REFUSED'),
(7203, 1, 72, 1013, 'KOPA_BILL_REFUSED'),
(7204, 1, 72, 1052, 'SERVICE_INVALID_ACCOUNT'),
(7205, 1, 72, 1096, 'SERVICE_FAILED'),
(7206, 1, 72, 1101, 'SERVICE_FAILED'),
(7207, 1, 72, 1102, 'SERVICE_FAILED'),
(7208, 1, 72, 1106, 'LOAN_NO_LIMIT'),
(7209, 1, 72, 1112, 'LOAN_INPUT_REFUSED'),
(7210, 1, 72, 1115, 'SERVICE_TIMEOUT'),
(7211, 1, 72, 1122, 'KOPA_BILL_REFUSED'),
(7212, 1, 72, 1126, 'SERVICE_INVALID_ACCOUNT'),
(7213, 1, 72, 1130, 'SERVICE_FAILED'),
(7214, 1, 72, 1135, 'LOAN_MIN_LIMIT'),
(7215, 1, 72, 1136, 'LOAN_MAX_LIMIT'),
(7216, 1, 72, 1185, 'KOPA_BILL_REFUSED'),
(7217, 1, 72, 1218, 'LOAN_NOT_REGISTERED'),
(7218, 1, 72, 1219, 'SERVICE_FAILED'),
(7219, 1, 72, 1221, 'LOAN_NOT_REGISTERED'),
(7220, 1, 72, 1223, 'SERVICE_FAILED'),
(7221, 1, 72, 1224, 'LOAN_AMOUNT_REFUSED'),
(7222, 1, 72, 100999, 'SERVICE_FAILED'),
(7223, 1, 72, 1225, 'TPB_DECISION');

-- Service 73: Kopa Bill Repayment (KopaBillRepaymentHandler)
INSERT INTO MOBEE_LABEL (ID) VALUES
(7300),
(7301),
(7302);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(73001, 7300, 1, 'Repay Kopa'),
(73002, 7300, 2, 'Lipa Kopa'),
(73011, 7301, 1, 'Select account'),
(73012, 7301, 2, 'Chagua akaunti'),
(73021, 7302, 1, 'Enter amount'),
(73022, 7302, 2, 'Weka kiasi');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(73, 1, 1, 'Kopa Bill Repayment', 'KOPA_BILL_REPAY', 'KP', 'Repay Kopa', 7300, 'Repay your Kopa bill loan', 'Repay Kopa is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.KopaBillRepaymentHandler', 'com.ixterel.mobee.vas.processor.rw.KopaBillRepaymentProcessor', NULL, NULL, NULL, 0, NULL, NULL, 0, 0, 1, 0, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(7301, 73, 'LOAN_FAL', 'Select account', 7301, 'Select account', 'Select account', 'List', 'java.lang.String', 'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the select account'),
(7302, 73, 'LOAN_AMOUNT', 'Enter amount', 7302, 'Enter amount', 'Enter amount', 'Text', 'java.lang.Integer', NULL, 0, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the enter amount');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(7301, 1, 73, 1000, 'LOAN_SERVICE_SUCCESS'),
(7302, 1, 73, 1052, 'SERVICE_INVALID_ACCOUNT'),
(7303, 1, 73, 1096, 'SERVICE_FAILED'),
(7304, 1, 73, 1101, 'SERVICE_FAILED'),
(7305, 1, 73, 1102, 'SERVICE_FAILED'),
(7306, 1, 73, 1106, 'SERVICE_FAILED'),
(7307, 1, 73, 1112, 'LOAN_INPUT_REFUSED'),
(7308, 1, 73, 1115, 'SERVICE_TIMEOUT'),
(7309, 1, 73, 1126, 'SERVICE_INVALID_ACCOUNT'),
(7310, 1, 73, 1130, 'SERVICE_FAILED'),
(7311, 1, 73, 1135, 'LOAN_MIN_LIMIT'),
(7312, 1, 73, 1136, 'LOAN_MAX_LIMIT'),
(7313, 1, 73, 1218, 'LOAN_NOT_REGISTERED'),
(7314, 1, 73, 1219, 'SERVICE_FAILED'),
(7315, 1, 73, 1221, 'LOAN_NOT_REGISTERED'),
(7316, 1, 73, 1223, 'SERVICE_FAILED'),
(7317, 1, 73, 1224, 'LOAN_AMOUNT_REFUSED'),
(7318, 1, 73, 100999, 'SERVICE_FAILED');

-- Service 74: Kopa Bill Terms (KopaBillTermsHandler)
INSERT INTO MOBEE_LABEL (ID) VALUES
(7400);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(74001, 7400, 1, 'Kopa Terms'),
(74002, 7400, 2, 'Masharti ya Kopa');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(74, 1, 1, 'Kopa Bill Terms', 'KOPA_BILL_TERMS', 'KP', 'Kopa Terms', 7400, 'Terms of Kopa bill loans and your limit', 'Kopa Terms is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.KopaBillTermsHandler', 'com.ixterel.mobee.vas.processor.rw.KopaBillTermsProcessor', NULL, NULL, NULL, 0, NULL, NULL, 0, 0, 1, 0, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(7401, 1, 74, 1000, 'LOAN_SERVICE_SUCCESS'),
(7402, 1, 74, 1052, 'SERVICE_INVALID_ACCOUNT'),
(7403, 1, 74, 1096, 'SERVICE_FAILED'),
(7404, 1, 74, 1101, 'SERVICE_FAILED'),
(7405, 1, 74, 1102, 'SERVICE_FAILED'),
(7406, 1, 74, 1106, 'SERVICE_FAILED'),
(7407, 1, 74, 1112, 'LOAN_INPUT_REFUSED'),
(7408, 1, 74, 1115, 'SERVICE_TIMEOUT'),
(7409, 1, 74, 1126, 'SERVICE_INVALID_ACCOUNT'),
(7410, 1, 74, 1130, 'SERVICE_FAILED'),
(7411, 1, 74, 1135, 'LOAN_MIN_LIMIT'),
(7412, 1, 74, 1136, 'LOAN_MAX_LIMIT'),
(7413, 1, 74, 1218, 'LOAN_NOT_REGISTERED'),
(7414, 1, 74, 1219, 'SERVICE_FAILED'),
(7415, 1, 74, 1221, 'LOAN_NOT_REGISTERED'),
(7416, 1, 74, 1223, 'SERVICE_FAILED'),
(7417, 1, 74, 1224, 'LOAN_AMOUNT_REFUSED'),
(7418, 1, 74, 100999, 'SERVICE_FAILED');

-- Service 75: Loan Repayment (LoanPaymentHandler)
INSERT INTO MOBEE_LABEL (ID) VALUES
(7500),
(7501),
(7502),
(7503);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(75001, 7500, 1, 'Loan Repayment'),
(75002, 7500, 2, 'Lipa Mkopo'),
(75011, 7501, 1, 'Select loan'),
(75012, 7501, 2, 'Chagua mkopo'),
(75021, 7502, 1, 'Select account'),
(75022, 7502, 2, 'Chagua akaunti'),
(75031, 7503, 1, 'Enter amount'),
(75032, 7503, 2, 'Weka kiasi');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(75, 1, 1, 'Loan Repayment', 'LOAN_PAYMENT', 'LP', 'Loan Repayment', 7500, 'Pay your bank loan from your account', 'Loan Repayment is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.LoanPaymentHandler', 'com.ixterel.mobee.vas.processor.rw.LoanPaymentProcessor', NULL, NULL, NULL, 0, NULL, NULL, 0, 0, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(7501, 75, 'LOAN_SHORT_NAME', 'Select loan', 7501, 'Select loan', 'Select loan', 'List', 'java.lang.String', 'LOANACTS', 1, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the select loan'),
(7502, 75, 'LOAN_FROM_ACCT', 'Select account', 7502, 'Select account', 'Select account', 'List', 'java.lang.String', 'ACCOUNTS', 1, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the select account'),
(7503, 75, 'LOAN_AMOUNT', 'Enter amount', 7503, 'Enter amount', 'Enter amount', 'Text', 'java.lang.Integer', NULL, 0, 3, '3', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the enter amount');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(7501, 1, 75, 1000, 'LOAN_PAYMENT_SUCCESS'),
(7502, 1, 75, 1051, 'LOAN_LOW_FUNDS'),
(7503, 1, 75, 1052, 'SERVICE_INVALID_ACCOUNT'),
(7504, 1, 75, 1096, 'SERVICE_FAILED'),
(7505, 1, 75, 1101, 'SERVICE_FAILED'),
(7506, 1, 75, 1102, 'SERVICE_FAILED'),
(7507, 1, 75, 1106, 'SERVICE_FAILED'),
(7508, 1, 75, 1115, 'SERVICE_TIMEOUT'),
(7509, 1, 75, 1126, 'SERVICE_INVALID_ACCOUNT'),
(7510, 1, 75, 1130, 'SERVICE_FAILED'),
(7511, 1, 75, 1163, 'LOAN_INVALID_LOAN_ACCOUNT'),
(7512, 1, 75, 100999, 'SERVICE_FAILED');

-- Service 76: mGrow Book Loan (MobeeGrowBookLoanHandler)
INSERT INTO MOBEE_LABEL (ID) VALUES
(7600),
(7601),
(7602),
(7603),
(7604),
(7699);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(76001, 7600, 1, 'mGrow Loan'),
(76002, 7600, 2, 'Mkopo wa mGrow'),
(76011, 7601, 1, 'Select account'),
(76012, 7601, 2, 'Chagua akaunti'),
(76021, 7602, 1, 'Enter amount'),
(76022, 7602, 2, 'Weka kiasi'),
(76031, 7603, 1, 'Repayment period in months'),
(76032, 7603, 2, 'Muda wa kulipa kwa miezi'),
(76041, 7604, 1, 'Product'),
(76042, 7604, 2, 'Bidhaa'),
(76991, 7699, 1, 'Borrow KES <LOAN_AMOUNT> (<LOAN_PRODUCT>) for <LOAN_TERMS> month(s) to <LOAN_FAL>?'),
(76992, 7699, 2, 'Kopa KES <LOAN_AMOUNT> (<LOAN_PRODUCT>) kwa miezi <LOAN_TERMS> kwenda <LOAN_FAL>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(76, 1, 1, 'mGrow Book Loan', 'MGROW_BOOK_LOAN', 'GR', 'mGrow Loan', 7600, 'Borrow for your farm inputs', 'mGrow Loan is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.MobeeGrowBookLoanHandler', 'com.ixterel.mobee.vas.processor.rw.MobeeGrowBookLoanProcessor', 'com.ixterel.mobee.vas.confirmation.rw.MobeeGrowBookLoanConfirm', 'com.ixterel.mobee.vas.populate.rw.CustMobeeGrowPopulateHandler', NULL, 1, 'Borrow KES <LOAN_AMOUNT> (<LOAN_PRODUCT>) for <LOAN_TERMS> month(s) to <LOAN_FAL>?', 7699, 1, 1, 1, 0, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(7601, 76, 'LOAN_FAL', 'Select account', 7601, 'Select account', 'Select account', 'List', 'java.lang.String', 'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the select account'),
(7602, 76, 'LOAN_AMOUNT', 'Enter amount', 7602, 'Enter amount', 'Enter amount', 'Text', 'java.lang.Integer', NULL, 0, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the enter amount'),
(7603, 76, 'LOAN_TERMS', 'Repayment period in months', 7603, 'Repayment period in months', 'Repayment period in months', 'Text', 'java.lang.Integer', NULL, 0, 3, '3', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the repayment period in months'),
(7604, 76, 'LOAN_PRODUCT', 'Product', 7604, 'Product', 'Product', 'Hidden', 'java.lang.String', NULL, 0, 4, '4', 1, 0, 0, 0, 0, 'GR', NULL, NULL, NULL, 'Please check the product');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(7601, 1, 76, 1000, 'LOAN_SERVICE_SUCCESS'),
(7602, 1, 76, 1052, 'SERVICE_INVALID_ACCOUNT'),
(7603, 1, 76, 1096, 'SERVICE_FAILED'),
(7604, 1, 76, 1101, 'SERVICE_FAILED'),
(7605, 1, 76, 1102, 'SERVICE_FAILED'),
(7606, 1, 76, 1106, 'LOAN_NO_LIMIT'),
(7607, 1, 76, 1112, 'LOAN_INPUT_REFUSED'),
(7608, 1, 76, 1115, 'SERVICE_TIMEOUT'),
(7609, 1, 76, 1126, 'SERVICE_INVALID_ACCOUNT'),
(7610, 1, 76, 1130, 'SERVICE_FAILED'),
(7611, 1, 76, 1135, 'LOAN_MIN_LIMIT'),
(7612, 1, 76, 1136, 'LOAN_MAX_LIMIT'),
(7613, 1, 76, 1177, 'LOAN_ABOVE_LIMIT'),
(7614, 1, 76, 1218, 'LOAN_NOT_REGISTERED'),
(7615, 1, 76, 1219, 'SERVICE_FAILED'),
(7616, 1, 76, 1221, 'LOAN_NOT_REGISTERED'),
(7617, 1, 76, 1223, 'SERVICE_FAILED'),
(7618, 1, 76, 1224, 'LOAN_AMOUNT_REFUSED'),
(7619, 1, 76, 100999, 'SERVICE_FAILED');

-- Service 77: mGrow Loan Pay (MobeeGrowLoanPayHandler)
INSERT INTO MOBEE_LABEL (ID) VALUES
(7700),
(7701),
(7702);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(77001, 7700, 1, 'Repay mGrow Loan'),
(77002, 7700, 2, 'Lipa Mkopo wa mGrow'),
(77011, 7701, 1, 'Select account'),
(77012, 7701, 2, 'Chagua akaunti'),
(77021, 7702, 1, 'Enter amount'),
(77022, 7702, 2, 'Weka kiasi');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(77, 1, 1, 'mGrow Loan Pay', 'MGROW_LOAN_PAY', 'GR', 'Repay mGrow Loan', 7700, 'Repay your mGrow farmer loan', 'Repay mGrow Loan is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.MobeeGrowLoanPayHandler', 'com.ixterel.mobee.vas.processor.rw.MobeeGrowLoanPayProcessor', NULL, 'com.ixterel.mobee.vas.populate.rw.CustMobeeGrowPopulateHandler', NULL, 0, NULL, NULL, 0, 1, 1, 0, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(7701, 77, 'LOAN_FAL', 'Select account', 7701, 'Select account', 'Select account', 'List', 'java.lang.String', 'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the select account'),
(7702, 77, 'LOAN_AMOUNT', 'Enter amount', 7702, 'Enter amount', 'Enter amount', 'Text', 'java.lang.Integer', NULL, 0, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the enter amount');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(7701, 1, 77, 1000, 'LOAN_SERVICE_SUCCESS'),
(7702, 1, 77, 1052, 'SERVICE_INVALID_ACCOUNT'),
(7703, 1, 77, 1096, 'SERVICE_FAILED'),
(7704, 1, 77, 1101, 'SERVICE_FAILED'),
(7705, 1, 77, 1102, 'SERVICE_FAILED'),
(7706, 1, 77, 1106, 'LOAN_NO_LIMIT'),
(7707, 1, 77, 1112, 'LOAN_INPUT_REFUSED'),
(7708, 1, 77, 1115, 'SERVICE_TIMEOUT'),
(7709, 1, 77, 1126, 'SERVICE_INVALID_ACCOUNT'),
(7710, 1, 77, 1130, 'SERVICE_FAILED'),
(7711, 1, 77, 1135, 'LOAN_MIN_LIMIT'),
(7712, 1, 77, 1136, 'LOAN_MAX_LIMIT'),
(7713, 1, 77, 1218, 'LOAN_NOT_REGISTERED'),
(7714, 1, 77, 1219, 'SERVICE_FAILED'),
(7715, 1, 77, 1221, 'LOAN_NOT_REGISTERED'),
(7716, 1, 77, 1223, 'SERVICE_FAILED'),
(7717, 1, 77, 1224, 'LOAN_AMOUNT_REFUSED'),
(7718, 1, 77, 100999, 'SERVICE_FAILED');

-- Service 78: Mobi Loan Payment (MobeeLoanPaymentHandler)
INSERT INTO MOBEE_LABEL (ID) VALUES
(7800),
(7801),
(7802),
(7899);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(78001, 7800, 1, 'Repay Mobi Loan'),
(78002, 7800, 2, 'Lipa Mkopo wa Simu'),
(78011, 7801, 1, 'Select account'),
(78012, 7801, 2, 'Chagua akaunti'),
(78021, 7802, 1, 'Enter amount'),
(78022, 7802, 2, 'Weka kiasi'),
(78991, 7899, 1, 'Repay KES <LOAN_AMOUNT> of your mobile loan?'),
(78992, 7899, 2, 'Lipa KES <LOAN_AMOUNT> ya mkopo wako wa simu?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(78, 1, 1, 'Mobi Loan Payment', 'MOBI_LOAN_PAYMENT', 'ML', 'Repay Mobi Loan', 7800, 'Repay your mobile loan', 'Repay Mobi Loan is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.MobeeLoanPaymentHandler', 'com.ixterel.mobee.vas.processor.rw.MobeeLoanPaymentProcessor', 'com.ixterel.mobee.vas.confirmation.rw.MobeeLoanPaymentConfirm', NULL, NULL, 1, 'Repay KES <LOAN_AMOUNT> of your mobile loan?', 7899, 1, 0, 1, 0, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(7801, 78, 'LOAN_FAL', 'Select account', 7801, 'Select account', 'Select account', 'List', 'java.lang.String', 'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the select account'),
(7802, 78, 'LOAN_AMOUNT', 'Enter amount', 7802, 'Enter amount', 'Enter amount', 'Text', 'java.lang.Integer', NULL, 0, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the enter amount');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(7801, 1, 78, 1000, 'LOAN_SERVICE_SUCCESS'),
(7802, 1, 78, 1052, 'SERVICE_INVALID_ACCOUNT'),
(7803, 1, 78, 1096, 'SERVICE_FAILED'),
(7804, 1, 78, 1101, 'SERVICE_FAILED'),
(7805, 1, 78, 1102, 'SERVICE_FAILED'),
(7806, 1, 78, 1106, 'SERVICE_FAILED'),
(7807, 1, 78, 1112, 'LOAN_INPUT_REFUSED'),
(7808, 1, 78, 1115, 'SERVICE_TIMEOUT'),
(7809, 1, 78, 1126, 'SERVICE_INVALID_ACCOUNT'),
(7810, 1, 78, 1130, 'SERVICE_FAILED'),
(7811, 1, 78, 1135, 'LOAN_MIN_LIMIT'),
(7812, 1, 78, 1136, 'LOAN_MAX_LIMIT'),
(7813, 1, 78, 1218, 'LOAN_NOT_REGISTERED'),
(7814, 1, 78, 1219, 'SERVICE_FAILED'),
(7815, 1, 78, 1221, 'LOAN_NOT_REGISTERED'),
(7816, 1, 78, 1223, 'SERVICE_FAILED'),
(7817, 1, 78, 1224, 'LOAN_AMOUNT_REFUSED'),
(7818, 1, 78, 100999, 'SERVICE_FAILED');

-- Service 79: Mobi Loan Registration (MobeeLoanRegistrationHandler)
INSERT INTO MOBEE_LABEL (ID) VALUES
(7900),
(7999);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(79001, 7900, 1, 'Register for Mobi Loans'),
(79002, 7900, 2, 'Jisajili kwa Mikopo ya Simu'),
(79991, 7999, 1, 'Register for KCB mobile loans with your primary account?'),
(79992, 7999, 2, 'Jisajili kwa mikopo ya simu ya KCB kwa akaunti yako kuu?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(79, 1, 1, 'Mobi Loan Registration', 'MOBI_LOAN_REGISTRATION', 'ML', 'Register for Mobi Loans', 7900, 'Register for KCB mobile loans', 'Register for Mobi Loans is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.MobeeLoanRegistrationHandler', 'com.ixterel.mobee.vas.processor.rw.MobeeLoanRegistrationProcessor', 'com.ixterel.mobee.vas.confirmation.rw.MobeeLoanRegistrationConfirm', NULL, NULL, 1, 'Register for KCB mobile loans with your primary account?', 7999, 1, 0, 1, 0, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(7901, 1, 79, 1000, 'LOAN_REGISTERED'),
(7902, 1, 79, 1052, 'SERVICE_INVALID_ACCOUNT'),
(7903, 1, 79, 1096, 'SERVICE_FAILED'),
(7904, 1, 79, 1101, 'SERVICE_FAILED'),
(7905, 1, 79, 1102, 'SERVICE_FAILED'),
(7906, 1, 79, 1106, 'SERVICE_FAILED'),
(7907, 1, 79, 1115, 'SERVICE_TIMEOUT'),
(7908, 1, 79, 1126, 'SERVICE_INVALID_ACCOUNT'),
(7909, 1, 79, 1130, 'SERVICE_FAILED'),
(7910, 1, 79, 1220, 'LOAN_ALREADY_REGISTERED'),
(7911, 1, 79, 1223, 'SERVICE_FAILED'),
(7912, 1, 79, 100999, 'SERVICE_FAILED');

-- Service 80: Mobi Loan Request (MobeeLoanRequestHandler)
INSERT INTO MOBEE_LABEL (ID) VALUES
(8000),
(8001),
(8002),
(8003),
(8099);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(80001, 8000, 1, 'Request Mobi Loan'),
(80002, 8000, 2, 'Omba Mkopo wa Simu'),
(80011, 8001, 1, 'Select account'),
(80012, 8001, 2, 'Chagua akaunti'),
(80021, 8002, 1, 'Enter amount'),
(80022, 8002, 2, 'Weka kiasi'),
(80031, 8003, 1, 'Repayment period in months'),
(80032, 8003, 2, 'Muda wa kulipa kwa miezi'),
(80991, 8099, 1, 'Borrow KES <LOAN_AMOUNT> for <LOAN_TERMS> month(s) to account <LOAN_FAL>?'),
(80992, 8099, 2, 'Kopa KES <LOAN_AMOUNT> kwa miezi <LOAN_TERMS> kwenda akaunti <LOAN_FAL>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(80, 1, 1, 'Mobi Loan Request', 'MOBI_LOAN_REQUEST', 'ML', 'Request Mobi Loan', 8000, 'Borrow within your mobile loan limit', 'Request Mobi Loan is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.MobeeLoanRequestHandler', 'com.ixterel.mobee.vas.processor.rw.MobeeLoanRequestProcessor', 'com.ixterel.mobee.vas.confirmation.rw.MobeeLoanRequestConfirm', 'com.ixterel.mobee.vas.populate.rw.MyLoanPopulateHandler', NULL, 1, 'Borrow KES <LOAN_AMOUNT> for <LOAN_TERMS> month(s) to account <LOAN_FAL>?', 8099, 1, 1, 1, 0, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(8001, 80, 'LOAN_FAL', 'Select account', 8001, 'Select account', 'Select account', 'List', 'java.lang.String', 'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 1, NULL, NULL, NULL, NULL, 'Please check the select account'),
(8002, 80, 'LOAN_AMOUNT', 'Enter amount', 8002, 'Enter amount', 'Enter amount', 'Text', 'java.lang.Integer', NULL, 0, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the enter amount'),
(8003, 80, 'LOAN_TERMS', 'Repayment period in months', 8003, 'Repayment period in months', 'Repayment period in months', 'Text', 'java.lang.Integer', NULL, 0, 3, '3', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the repayment period in months');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(8001, 1, 80, 1000, 'LOAN_SERVICE_SUCCESS'),
(8002, 1, 80, 1052, 'SERVICE_INVALID_ACCOUNT'),
(8003, 1, 80, 1096, 'SERVICE_FAILED'),
(8004, 1, 80, 1101, 'SERVICE_FAILED'),
(8005, 1, 80, 1102, 'SERVICE_FAILED'),
(8006, 1, 80, 1106, 'LOAN_NO_LIMIT'),
(8007, 1, 80, 1112, 'LOAN_INPUT_REFUSED'),
(8008, 1, 80, 1115, 'SERVICE_TIMEOUT'),
(8009, 1, 80, 1126, 'SERVICE_INVALID_ACCOUNT'),
(8010, 1, 80, 1130, 'SERVICE_FAILED'),
(8011, 1, 80, 1135, 'LOAN_NO_LIMIT'),
(8012, 1, 80, 1136, 'LOAN_MAX_LIMIT'),
(8013, 1, 80, 1177, 'LOAN_ABOVE_LIMIT'),
(8014, 1, 80, 1218, 'LOAN_NOT_REGISTERED'),
(8015, 1, 80, 1219, 'SERVICE_FAILED'),
(8016, 1, 80, 1221, 'LOAN_NOT_REGISTERED'),
(8017, 1, 80, 1223, 'SERVICE_FAILED'),
(8018, 1, 80, 1224, 'LOAN_AMOUNT_REFUSED'),
(8019, 1, 80, 100999, 'SERVICE_FAILED');

-- Service 81: Mobi Loan Scheduled Payment (MobeeLoanSchedulePaymentHandler)
INSERT INTO MOBEE_LABEL (ID) VALUES
(8100),
(8101),
(8102),
(8103),
(8199);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(81001, 8100, 1, 'Schedule Loan Repayment'),
(81002, 8100, 2, 'Panga Malipo ya Mkopo'),
(81011, 8101, 1, 'Select account'),
(81012, 8101, 2, 'Chagua akaunti'),
(81021, 8102, 1, 'Enter amount'),
(81022, 8102, 2, 'Weka kiasi'),
(81031, 8103, 1, 'Payment date (DDMMYYYY)'),
(81032, 8103, 2, 'Tarehe ya kulipa (DDMMYYYY)'),
(81991, 8199, 1, 'Repay KES <LOAN_AMOUNT> of your mobile loan on <LOAN_SCHEDULE_DATE>?'),
(81992, 8199, 2, 'Lipa KES <LOAN_AMOUNT> ya mkopo wako wa simu tarehe <LOAN_SCHEDULE_DATE>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(81, 1, 1, 'Mobi Loan Scheduled Payment', 'MOBI_LOAN_SCHEDULE', 'ML', 'Schedule Loan Repayment', 8100, 'Repay your mobile loan on a later date', 'Schedule Loan Repayment is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.MobeeLoanSchedulePaymentHandler', 'com.ixterel.mobee.vas.processor.rw.MobeeLoanSchedulePaymentProcessor', 'com.ixterel.mobee.vas.confirmation.rw.MobeeLoanSchedulePaymentConfirm', NULL, NULL, 1, 'Repay KES <LOAN_AMOUNT> of your mobile loan on <LOAN_SCHEDULE_DATE>?', 8199, 1, 0, 1, 0, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(8101, 81, 'LOAN_FAL', 'Select account', 8101, 'Select account', 'Select account', 'List', 'java.lang.String', 'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the select account'),
(8102, 81, 'LOAN_AMOUNT', 'Enter amount', 8102, 'Enter amount', 'Enter amount', 'Text', 'java.lang.Integer', NULL, 0, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the enter amount'),
(8103, 81, 'LOAN_SCHEDULE_DATE', 'Payment date (DDMMYYYY)', 8103, 'Payment date (DDMMYYYY)', 'Payment date (DDMMYYYY)', 'Text', 'java.lang.String', NULL, 0, 3, '3', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the payment date (ddmmyyyy)');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(8101, 1, 81, 1000, 'LOAN_SERVICE_SUCCESS'),
(8102, 1, 81, 1052, 'SERVICE_INVALID_ACCOUNT'),
(8103, 1, 81, 1096, 'SERVICE_FAILED'),
(8104, 1, 81, 1101, 'SERVICE_FAILED'),
(8105, 1, 81, 1102, 'SERVICE_FAILED'),
(8106, 1, 81, 1106, 'SERVICE_FAILED'),
(8107, 1, 81, 1112, 'LOAN_INPUT_REFUSED'),
(8108, 1, 81, 1115, 'SERVICE_TIMEOUT'),
(8109, 1, 81, 1126, 'SERVICE_INVALID_ACCOUNT'),
(8110, 1, 81, 1130, 'SERVICE_FAILED'),
(8111, 1, 81, 1135, 'LOAN_MIN_LIMIT'),
(8112, 1, 81, 1136, 'LOAN_MAX_LIMIT'),
(8113, 1, 81, 1218, 'LOAN_NOT_REGISTERED'),
(8114, 1, 81, 1219, 'SERVICE_FAILED'),
(8115, 1, 81, 1221, 'LOAN_NOT_REGISTERED'),
(8116, 1, 81, 1222, 'LOAN_INVALID_DATE'),
(8117, 1, 81, 1223, 'SERVICE_FAILED'),
(8118, 1, 81, 1224, 'LOAN_AMOUNT_REFUSED'),
(8119, 1, 81, 100999, 'SERVICE_FAILED');

-- Service 82: Mobi Loan Status and Terms (MobeeLoanStatusTermsHandler)
INSERT INTO MOBEE_LABEL (ID) VALUES
(8200),
(8299);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(82001, 8200, 1, 'Loan Status'),
(82002, 8200, 2, 'Hali ya Mkopo'),
(82991, 8299, 1, 'Show the status and terms of your mobile loan?'),
(82992, 8299, 2, 'Onyesha hali na masharti ya mkopo wako wa simu?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(82, 1, 1, 'Mobi Loan Status and Terms', 'MOBI_LOAN_STATUS', 'ML', 'Loan Status', 8200, 'Your mobile loan balance, limit and terms', 'Loan Status is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.MobeeLoanStatusTermsHandler', 'com.ixterel.mobee.vas.processor.rw.MobeeLoanStatusTermsProcessor', 'com.ixterel.mobee.vas.confirmation.rw.MobeeLoanStatusTermsConfirm', NULL, NULL, 1, 'Show the status and terms of your mobile loan?', 8299, 1, 0, 1, 0, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(8201, 1, 82, 1000, 'LOAN_SERVICE_SUCCESS'),
(8202, 1, 82, 1052, 'SERVICE_INVALID_ACCOUNT'),
(8203, 1, 82, 1096, 'SERVICE_FAILED'),
(8204, 1, 82, 1101, 'SERVICE_FAILED'),
(8205, 1, 82, 1102, 'SERVICE_FAILED'),
(8206, 1, 82, 1106, 'SERVICE_FAILED'),
(8207, 1, 82, 1112, 'LOAN_INPUT_REFUSED'),
(8208, 1, 82, 1115, 'SERVICE_TIMEOUT'),
(8209, 1, 82, 1126, 'SERVICE_INVALID_ACCOUNT'),
(8210, 1, 82, 1130, 'SERVICE_FAILED'),
(8211, 1, 82, 1135, 'LOAN_MIN_LIMIT'),
(8212, 1, 82, 1136, 'LOAN_MAX_LIMIT'),
(8213, 1, 82, 1218, 'LOAN_NOT_REGISTERED'),
(8214, 1, 82, 1219, 'SERVICE_FAILED'),
(8215, 1, 82, 1221, 'LOAN_NOT_REGISTERED'),
(8216, 1, 82, 1223, 'SERVICE_FAILED'),
(8217, 1, 82, 1224, 'LOAN_AMOUNT_REFUSED'),
(8218, 1, 82, 100999, 'SERVICE_FAILED');

-- Service 83: Salary Advance Terms (SalAdvTermsHandler)
INSERT INTO MOBEE_LABEL (ID) VALUES
(8300);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(83001, 8300, 1, 'Salary Advance Terms'),
(83002, 8300, 2, 'Masharti ya Mshahara wa Mapema');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(83, 1, 1, 'Salary Advance Terms', 'SALARY_ADVANCE_TERMS', 'SA', 'Salary Advance Terms', 8300, 'Terms of the salary advance and your limit', 'Salary Advance Terms is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.SalAdvTermsHandler', 'com.ixterel.mobee.vas.processor.rw.SalAdvTermsProcessor', NULL, NULL, NULL, 0, NULL, NULL, 0, 0, 1, 0, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(8301, 1, 83, 1000, 'LOAN_SERVICE_SUCCESS'),
(8302, 1, 83, 1052, 'SERVICE_INVALID_ACCOUNT'),
(8303, 1, 83, 1096, 'SERVICE_FAILED'),
(8304, 1, 83, 1101, 'SERVICE_FAILED'),
(8305, 1, 83, 1102, 'SERVICE_FAILED'),
(8306, 1, 83, 1106, 'SERVICE_FAILED'),
(8307, 1, 83, 1112, 'LOAN_INPUT_REFUSED'),
(8308, 1, 83, 1115, 'SERVICE_TIMEOUT'),
(8309, 1, 83, 1126, 'SERVICE_INVALID_ACCOUNT'),
(8310, 1, 83, 1130, 'SERVICE_FAILED'),
(8311, 1, 83, 1135, 'LOAN_MIN_LIMIT'),
(8312, 1, 83, 1136, 'LOAN_MAX_LIMIT'),
(8313, 1, 83, 1218, 'LOAN_NOT_REGISTERED'),
(8314, 1, 83, 1219, 'SERVICE_FAILED'),
(8315, 1, 83, 1221, 'LOAN_NOT_REGISTERED'),
(8316, 1, 83, 1223, 'SERVICE_FAILED'),
(8317, 1, 83, 1224, 'LOAN_AMOUNT_REFUSED'),
(8318, 1, 83, 100999, 'SERVICE_FAILED');

-- Service 84: Salary Advance Payment (SalaryAdvPaymentHandler)
INSERT INTO MOBEE_LABEL (ID) VALUES
(8400),
(8401),
(8402);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(84001, 8400, 1, 'Repay Salary Advance'),
(84002, 8400, 2, 'Lipa Mshahara wa Mapema'),
(84011, 8401, 1, 'Select account'),
(84012, 8401, 2, 'Chagua akaunti'),
(84021, 8402, 1, 'Enter amount'),
(84022, 8402, 2, 'Weka kiasi');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(84, 1, 1, 'Salary Advance Payment', 'SALARY_ADVANCE_PAYMENT', 'SA', 'Repay Salary Advance', 8400, 'Repay your salary advance', 'Repay Salary Advance is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.SalaryAdvPaymentHandler', 'com.ixterel.mobee.vas.processor.rw.SalaryAdvPaymentProcessor', NULL, NULL, NULL, 0, NULL, NULL, 0, 0, 1, 0, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(8401, 84, 'LOAN_FAL', 'Select account', 8401, 'Select account', 'Select account', 'List', 'java.lang.String', 'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the select account'),
(8402, 84, 'LOAN_AMOUNT', 'Enter amount', 8402, 'Enter amount', 'Enter amount', 'Text', 'java.lang.Integer', NULL, 0, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the enter amount');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(8401, 1, 84, 1000, 'LOAN_SERVICE_SUCCESS'),
(8402, 1, 84, 1052, 'SERVICE_INVALID_ACCOUNT'),
(8403, 1, 84, 1096, 'SERVICE_FAILED'),
(8404, 1, 84, 1101, 'SERVICE_FAILED'),
(8405, 1, 84, 1102, 'SERVICE_FAILED'),
(8406, 1, 84, 1106, 'SERVICE_FAILED'),
(8407, 1, 84, 1112, 'LOAN_INPUT_REFUSED'),
(8408, 1, 84, 1115, 'SERVICE_TIMEOUT'),
(8409, 1, 84, 1126, 'SERVICE_INVALID_ACCOUNT'),
(8410, 1, 84, 1130, 'SERVICE_FAILED'),
(8411, 1, 84, 1135, 'LOAN_MIN_LIMIT'),
(8412, 1, 84, 1136, 'LOAN_MAX_LIMIT'),
(8413, 1, 84, 1218, 'LOAN_NOT_REGISTERED'),
(8414, 1, 84, 1219, 'SERVICE_FAILED'),
(8415, 1, 84, 1221, 'LOAN_NOT_REGISTERED'),
(8416, 1, 84, 1223, 'SERVICE_FAILED'),
(8417, 1, 84, 1224, 'LOAN_AMOUNT_REFUSED'),
(8418, 1, 84, 100999, 'SERVICE_FAILED');

-- Service 85: Salary Advance Request (SalaryAdvanceReqHandler)
INSERT INTO MOBEE_LABEL (ID) VALUES
(8500),
(8501),
(8502),
(8503),
(8599);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(85001, 8500, 1, 'Salary Advance'),
(85002, 8500, 2, 'Mshahara wa Mapema'),
(85011, 8501, 1, 'Select account'),
(85012, 8501, 2, 'Chagua akaunti'),
(85021, 8502, 1, 'Enter amount'),
(85022, 8502, 2, 'Weka kiasi'),
(85031, 8503, 1, 'Repayment period in months'),
(85032, 8503, 2, 'Muda wa kulipa kwa miezi'),
(85991, 8599, 1, 'Get a salary advance of KES <LOAN_AMOUNT> for <LOAN_TERMS> month(s) to account <LOAN_FAL>?'),
(85992, 8599, 2, 'Pata mshahara wa mapema wa KES <LOAN_AMOUNT> kwa miezi <LOAN_TERMS> kwenda akaunti <LOAN_FAL>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(85, 1, 1, 'Salary Advance Request', 'SALARY_ADVANCE_REQUEST', 'SA', 'Salary Advance', 8500, 'Get part of your salary in advance', 'Salary Advance is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.SalaryAdvanceReqHandler', 'com.ixterel.mobee.vas.processor.rw.SalaryAdvReqProcessor', 'com.ixterel.mobee.vas.confirmation.rw.SalaryAdvanceReqConfirm', 'com.ixterel.mobee.vas.populate.rw.SalaryAdvPopulateHandler', NULL, 1, 'Get a salary advance of KES <LOAN_AMOUNT> for <LOAN_TERMS> month(s) to account <LOAN_FAL>?', 8599, 1, 1, 1, 0, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(8501, 85, 'LOAN_FAL', 'Select account', 8501, 'Select account', 'Select account', 'List', 'java.lang.String', 'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 1, NULL, NULL, NULL, NULL, 'Please check the select account'),
(8502, 85, 'LOAN_AMOUNT', 'Enter amount', 8502, 'Enter amount', 'Enter amount', 'Text', 'java.lang.Integer', NULL, 0, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the enter amount'),
(8503, 85, 'LOAN_TERMS', 'Repayment period in months', 8503, 'Repayment period in months', 'Repayment period in months', 'Text', 'java.lang.Integer', NULL, 0, 3, '3', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the repayment period in months');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(8501, 1, 85, 1000, 'LOAN_SERVICE_SUCCESS'),
(8502, 1, 85, 1052, 'SERVICE_INVALID_ACCOUNT'),
(8503, 1, 85, 1096, 'SERVICE_FAILED'),
(8504, 1, 85, 1101, 'SERVICE_FAILED'),
(8505, 1, 85, 1102, 'SERVICE_FAILED'),
(8506, 1, 85, 1106, 'LOAN_NO_LIMIT'),
(8507, 1, 85, 1112, 'LOAN_INPUT_REFUSED'),
(8508, 1, 85, 1115, 'SERVICE_TIMEOUT'),
(8509, 1, 85, 1126, 'SERVICE_INVALID_ACCOUNT'),
(8510, 1, 85, 1130, 'SERVICE_FAILED'),
(8511, 1, 85, 1135, 'LOAN_NO_LIMIT'),
(8512, 1, 85, 1136, 'LOAN_MAX_LIMIT'),
(8513, 1, 85, 1177, 'LOAN_ABOVE_LIMIT'),
(8514, 1, 85, 1218, 'LOAN_NOT_REGISTERED'),
(8515, 1, 85, 1219, 'SERVICE_FAILED'),
(8516, 1, 85, 1221, 'LOAN_NOT_REGISTERED'),
(8517, 1, 85, 1223, 'SERVICE_FAILED'),
(8518, 1, 85, 1224, 'LOAN_AMOUNT_REFUSED'),
(8519, 1, 85, 100999, 'SERVICE_FAILED');

-- =======================================================================================
-- Chama (group) services (customers: members and officials)
-- =======================================================================================

-- Service 86: Borrow From Chama (BorrowFromChamaHandler)
INSERT INTO MOBEE_LABEL (ID) VALUES
(8600),
(8601),
(8602),
(8603),
(8699);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(86001, 8600, 1, 'Borrow from Chama'),
(86002, 8600, 2, 'Kopa kutoka Chama'),
(86011, 8601, 1, 'Select chama'),
(86012, 8601, 2, 'Chagua chama'),
(86021, 8602, 1, 'Select account'),
(86022, 8602, 2, 'Chagua akaunti'),
(86031, 8603, 1, 'Enter amount'),
(86032, 8603, 2, 'Weka kiasi'),
(86991, 8699, 1, 'Borrow KES <CHAMA_AMOUNT> from <CHAMA_NAME> to account <CHAM_FAL>?'),
(86992, 8699, 2, 'Kopa KES <CHAMA_AMOUNT> kutoka <CHAMA_NAME> kwenda akaunti <CHAM_FAL>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(86, 1, 1, 'Borrow From Chama', 'CHAMA_BORROW', 'CH', 'Borrow from Chama', 8600, 'Ask your chama for a loan', 'Borrow from Chama is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.BorrowFromChamaHandler', 'com.ixterel.mobee.vas.processor.rw.BorrowFromChamaProcessor', 'com.ixterel.mobee.vas.confirmation.rw.BorrowFromChamaConfirm', 'com.ixterel.mobee.vas.populate.rw.AllChamaPopulateHandler', NULL, 1, 'Borrow KES <CHAMA_AMOUNT> from <CHAMA_NAME> to account <CHAM_FAL>?', 8699, 1, 1, 1, 0, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(8601, 86, 'CHAMA_ID', 'Select chama', 8601, 'Select chama', 'Select chama', 'List', 'java.lang.String', 'ALL_CHAMA_MEMBER_DETAILS', 1, 1, '1', 1, 0, 0, 0, 1, NULL, NULL, NULL, NULL, 'Please check the select chama'),
(8602, 86, 'CHAM_FAL', 'Select account', 8602, 'Select account', 'Select account', 'List', 'java.lang.String', 'ACCOUNTS', 1, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the select account'),
(8603, 86, 'CHAMA_AMOUNT', 'Enter amount', 8603, 'Enter amount', 'Enter amount', 'Text', 'java.lang.Integer', NULL, 0, 3, '3', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the enter amount');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(8601, 1, 86, 1000, 'CHAMA_BORROW_SUCCESS'),
(8602, 1, 86, 1051, 'CHAMA_LOW_FUNDS'),
(8603, 1, 86, 1052, 'SERVICE_INVALID_ACCOUNT'),
(8604, 1, 86, 1096, 'SERVICE_FAILED'),
(8605, 1, 86, 1101, 'SERVICE_FAILED'),
(8606, 1, 86, 1102, 'SERVICE_FAILED'),
(8607, 1, 86, 1106, 'SERVICE_FAILED'),
(8608, 1, 86, 1114, 'CHAMA_INVALID'),
(8609, 1, 86, 1115, 'SERVICE_TIMEOUT'),
(8610, 1, 86, 1119, 'CHAMA_INVALID'),
(8611, 1, 86, 1126, 'SERVICE_INVALID_ACCOUNT'),
(8612, 1, 86, 1130, 'SERVICE_FAILED'),
(8613, 1, 86, 1213, 'SERVICE_FAILED'),
(8614, 1, 86, 1235, 'CHAMA_IN_PROGRESS'),
(8615, 1, 86, 1241, 'CHAMA_NOT_MEMBER'),
(8616, 1, 86, 1242, 'CHAMA_NOT_OFFICIAL'),
(8617, 1, 86, 1243, 'CHAMA_INVALID'),
(8618, 1, 86, 1244, 'CHAMA_INVALID'),
(8619, 1, 86, 1245, 'CHAMA_INVALID'),
(8620, 1, 86, 1246, 'CHAMA_NO_PENDING'),
(8621, 1, 86, 1248, 'CHAMA_INVALID'),
(8622, 1, 86, 1249, 'CHAMA_REQUEST_REJECTED'),
(8623, 1, 86, 1250, 'CHAMA_OFFICIAL_ALERT'),
(8624, 1, 86, 1251, 'CHAMA_MEMBER_ALERT'),
(8625, 1, 86, 1252, 'CHAMA_INITIATOR_ALERT'),
(8626, 1, 86, 1253, 'CHAMA_MEMBER_REJECTED'),
(8627, 1, 86, 1255, 'CHAMA_MEMBER_FAILED'),
(8628, 1, 86, 1256, 'CHAMA_SUPER_MEMBER_ALERT'),
(8629, 1, 86, 1257, 'CHAMA_OFFICIAL_REJECT_ALERT'),
(8630, 1, 86, 100999, 'SERVICE_FAILED');

-- Service 87: Chama Account Balance (ChamaAccountBalanceHandler)
INSERT INTO MOBEE_LABEL (ID) VALUES
(8700),
(8701);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(87001, 8700, 1, 'Chama Balance'),
(87002, 8700, 2, 'Salio la Chama'),
(87011, 8701, 1, 'Select chama'),
(87012, 8701, 2, 'Chagua chama');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(87, 1, 1, 'Chama Account Balance', 'CHAMA_BALANCE', 'CH', 'Chama Balance', 8700, 'Balance of your chama account', 'Chama Balance is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.ChamaAccountBalanceHandler', 'com.ixterel.mobee.vas.processor.rw.ChamaAccountBalanceProcessor', NULL, 'com.ixterel.mobee.vas.populate.rw.OfficialChamaPopulateHandler', NULL, 0, NULL, NULL, 0, 1, 1, 0, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(8701, 87, 'CHAMA_ID', 'Select chama', 8701, 'Select chama', 'Select chama', 'List', 'java.lang.String', 'OFFICIAL_CHAMA_MEMBER_DETAILS', 1, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the select chama');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(8701, 1, 87, 1000, 'CHAMA_BALANCE_SUCCESS'),
(8702, 1, 87, 1051, 'CHAMA_LOW_FUNDS'),
(8703, 1, 87, 1052, 'SERVICE_INVALID_ACCOUNT'),
(8704, 1, 87, 1096, 'SERVICE_FAILED'),
(8705, 1, 87, 1101, 'SERVICE_FAILED'),
(8706, 1, 87, 1102, 'SERVICE_FAILED'),
(8707, 1, 87, 1106, 'SERVICE_FAILED'),
(8708, 1, 87, 1114, 'CHAMA_INVALID'),
(8709, 1, 87, 1115, 'SERVICE_TIMEOUT'),
(8710, 1, 87, 1119, 'CHAMA_INVALID'),
(8711, 1, 87, 1126, 'SERVICE_INVALID_ACCOUNT'),
(8712, 1, 87, 1130, 'SERVICE_FAILED'),
(8713, 1, 87, 1213, 'SERVICE_FAILED'),
(8714, 1, 87, 1235, 'CHAMA_IN_PROGRESS'),
(8715, 1, 87, 1241, 'CHAMA_NOT_MEMBER'),
(8716, 1, 87, 1242, 'CHAMA_NOT_OFFICIAL'),
(8717, 1, 87, 1243, 'CHAMA_INVALID'),
(8718, 1, 87, 1244, 'CHAMA_INVALID'),
(8719, 1, 87, 1245, 'CHAMA_INVALID'),
(8720, 1, 87, 1246, 'CHAMA_NO_PENDING'),
(8721, 1, 87, 1248, 'CHAMA_INVALID'),
(8722, 1, 87, 1249, 'CHAMA_REQUEST_REJECTED'),
(8723, 1, 87, 1250, 'CHAMA_OFFICIAL_ALERT'),
(8724, 1, 87, 1251, 'CHAMA_MEMBER_ALERT'),
(8725, 1, 87, 1252, 'CHAMA_INITIATOR_ALERT'),
(8726, 1, 87, 1253, 'CHAMA_MEMBER_REJECTED'),
(8727, 1, 87, 1255, 'CHAMA_MEMBER_FAILED'),
(8728, 1, 87, 1256, 'CHAMA_SUPER_MEMBER_ALERT'),
(8729, 1, 87, 1257, 'CHAMA_OFFICIAL_REJECT_ALERT'),
(8730, 1, 87, 100999, 'SERVICE_FAILED');

-- Service 88: Chama Add Member (ChamaAddNewCustomerHandler)
INSERT INTO MOBEE_LABEL (ID) VALUES
(8800),
(8801),
(8802),
(8899);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(88001, 8800, 1, 'Add Chama Member'),
(88002, 8800, 2, 'Ongeza Mwanachama'),
(88011, 8801, 1, 'Select chama'),
(88012, 8801, 2, 'Chagua chama'),
(88021, 8802, 1, 'Mobile number of the new member'),
(88022, 8802, 2, 'Nambari ya simu ya mwanachama mpya'),
(88991, 8899, 1, 'Add <CHAMA_CUST_NAME> (<CHAMA_CUST_MOBILE>) to <CHAMA_NAME>?'),
(88992, 8899, 2, 'Ongeza <CHAMA_CUST_NAME> (<CHAMA_CUST_MOBILE>) kwenye <CHAMA_NAME>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(88, 1, 1, 'Chama Add Member', 'CHAMA_ADD_MEMBER', 'CH', 'Add Chama Member', 8800, 'Propose a new member of your chama', 'Add Chama Member is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.ChamaAddNewCustomerHandler', 'com.ixterel.mobee.vas.processor.rw.ChamaAddNewCustomerProcessor', 'com.ixterel.mobee.vas.confirmation.rw.ChamaAddNewCustomerConfirm', 'com.ixterel.mobee.vas.populate.rw.OfficialChamaPopulateHandler', NULL, 1, 'Add <CHAMA_CUST_NAME> (<CHAMA_CUST_MOBILE>) to <CHAMA_NAME>?', 8899, 1, 1, 1, 0, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(8801, 88, 'CHAMA_ID', 'Select chama', 8801, 'Select chama', 'Select chama', 'List', 'java.lang.String', 'OFFICIAL_CHAMA_MEMBER_DETAILS', 1, 1, '1', 1, 0, 0, 0, 1, NULL, NULL, NULL, NULL, 'Please check the select chama'),
(8802, 88, 'CHAMA_CUST_MOBILE', 'Mobile number of the new member', 8802, 'Mobile number of the new member', 'Mobile number of the new member', 'Text', 'java.lang.String', NULL, 0, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the mobile number of the new member');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(8801, 1, 88, 1000, 'CHAMA_SERVICE_SUCCESS'),
(8802, 1, 88, 1051, 'CHAMA_LOW_FUNDS'),
(8803, 1, 88, 1052, 'SERVICE_INVALID_ACCOUNT'),
(8804, 1, 88, 1096, 'SERVICE_FAILED'),
(8805, 1, 88, 1101, 'SERVICE_FAILED'),
(8806, 1, 88, 1102, 'SERVICE_FAILED'),
(8807, 1, 88, 1106, 'SERVICE_FAILED'),
(8808, 1, 88, 1114, 'CHAMA_INVALID'),
(8809, 1, 88, 1115, 'SERVICE_TIMEOUT'),
(8810, 1, 88, 1119, 'CHAMA_INVALID'),
(8811, 1, 88, 1124, 'CHAMA_UNKNOWN_MOBILE'),
(8812, 1, 88, 1126, 'SERVICE_INVALID_ACCOUNT'),
(8813, 1, 88, 1130, 'SERVICE_FAILED'),
(8814, 1, 88, 1144, 'CHAMA_ALREADY_MEMBER'),
(8815, 1, 88, 1213, 'SERVICE_FAILED'),
(8816, 1, 88, 1235, 'CHAMA_IN_PROGRESS'),
(8817, 1, 88, 1241, 'CHAMA_NOT_MEMBER'),
(8818, 1, 88, 1242, 'CHAMA_NOT_OFFICIAL'),
(8819, 1, 88, 1243, 'CHAMA_INVALID'),
(8820, 1, 88, 1244, 'CHAMA_INVALID'),
(8821, 1, 88, 1245, 'CHAMA_INVALID'),
(8822, 1, 88, 1246, 'CHAMA_NO_PENDING'),
(8823, 1, 88, 1248, 'CHAMA_INVALID'),
(8824, 1, 88, 1249, 'CHAMA_REQUEST_REJECTED'),
(8825, 1, 88, 1250, 'CHAMA_OFFICIAL_ALERT'),
(8826, 1, 88, 1251, 'CHAMA_MEMBER_ALERT'),
(8827, 1, 88, 1252, 'CHAMA_INITIATOR_ALERT'),
(8828, 1, 88, 1253, 'CHAMA_MEMBER_REJECTED'),
(8829, 1, 88, 1255, 'CHAMA_MEMBER_FAILED'),
(8830, 1, 88, 1256, 'CHAMA_SUPER_MEMBER_ALERT'),
(8831, 1, 88, 1257, 'CHAMA_OFFICIAL_REJECT_ALERT'),
(8832, 1, 88, 100999, 'SERVICE_FAILED');

-- Service 89: Chama Approve Loan (ChamaApproveLoanHandler)
INSERT INTO MOBEE_LABEL (ID) VALUES
(8900),
(8901),
(8902),
(8903),
(8999);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(89001, 8900, 1, 'Approve Chama Loan'),
(89002, 8900, 2, 'Idhinisha Mkopo wa Chama'),
(89011, 8901, 1, 'Select chama'),
(89012, 8901, 2, 'Chagua chama'),
(89021, 8902, 1, 'Select request'),
(89022, 8902, 2, 'Chagua ombi'),
(89031, 8903, 1, 'APPROVE or REJECT'),
(89032, 8903, 2, 'APPROVE au REJECT'),
(89991, 8999, 1, '<CHAMA_DEC> the loan of KES <CHAMA_AMOUNT> to <CHAMA_CUST_NAME> from <CHAMA_NAME>?'),
(89992, 8999, 2, '<CHAMA_DEC> mkopo wa KES <CHAMA_AMOUNT> kwa <CHAMA_CUST_NAME> kutoka <CHAMA_NAME>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(89, 1, 1, 'Chama Approve Loan', 'CHAMA_APPROVE_LOAN', 'CH', 'Approve Chama Loan', 8900, 'Approve or reject a member''s loan request', 'Approve Chama Loan is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.ChamaApproveLoanHandler', 'com.ixterel.mobee.vas.processor.rw.ChamaApproveLoanProcessor', 'com.ixterel.mobee.vas.confirmation.rw.ChamaApproveLoanConfirm', 'com.ixterel.mobee.vas.populate.rw.OfficialChamaPopulateHandler', NULL, 1, '<CHAMA_DEC> the loan of KES <CHAMA_AMOUNT> to <CHAMA_CUST_NAME> from <CHAMA_NAME>?', 8999, 1, 1, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(8901, 89, 'CHAMA_ID', 'Select chama', 8901, 'Select chama', 'Select chama', 'List', 'java.lang.String', 'OFFICIAL_CHAMA_MEMBER_DETAILS', 1, 1, '1', 1, 0, 0, 0, 1, NULL, NULL, NULL, NULL, 'Please check the select chama'),
(8902, 89, 'CHAMA_PENDING_RQ', 'Select request', 8902, 'Select request', 'Select request', 'Hidden', 'java.lang.String', 'LOAN_PENDING_APPROVALS', 0, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the select request'),
(8903, 89, 'CHAMA_DEC', 'APPROVE or REJECT', 8903, 'APPROVE or REJECT', 'APPROVE or REJECT', 'Hidden', 'java.lang.String', NULL, 0, 3, '3', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the approve or reject');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(8901, 1, 89, 1000, 'CHAMA_APPROVAL_SUCCESS'),
(8902, 1, 89, 1051, 'CHAMA_LOW_FUNDS'),
(8903, 1, 89, 1052, 'SERVICE_INVALID_ACCOUNT'),
(8904, 1, 89, 1096, 'SERVICE_FAILED'),
(8905, 1, 89, 1101, 'SERVICE_FAILED'),
(8906, 1, 89, 1102, 'SERVICE_FAILED'),
(8907, 1, 89, 1106, 'SERVICE_FAILED'),
(8908, 1, 89, 1114, 'CHAMA_INVALID'),
(8909, 1, 89, 1115, 'SERVICE_TIMEOUT'),
(8910, 1, 89, 1119, 'CHAMA_INVALID'),
(8911, 1, 89, 1126, 'SERVICE_INVALID_ACCOUNT'),
(8912, 1, 89, 1130, 'SERVICE_FAILED'),
(8913, 1, 89, 1213, 'SERVICE_FAILED'),
(8914, 1, 89, 1235, 'CHAMA_IN_PROGRESS'),
(8915, 1, 89, 1241, 'CHAMA_NOT_MEMBER'),
(8916, 1, 89, 1242, 'CHAMA_NOT_OFFICIAL'),
(8917, 1, 89, 1243, 'CHAMA_INVALID'),
(8918, 1, 89, 1244, 'CHAMA_INVALID'),
(8919, 1, 89, 1245, 'CHAMA_INVALID'),
(8920, 1, 89, 1246, 'CHAMA_NO_PENDING'),
(8921, 1, 89, 1248, 'CHAMA_INVALID'),
(8922, 1, 89, 1249, 'CHAMA_REQUEST_REJECTED'),
(8923, 1, 89, 1250, 'CHAMA_OFFICIAL_ALERT'),
(8924, 1, 89, 1251, 'CHAMA_LOAN_ALERT'),
(8925, 1, 89, 1252, 'CHAMA_INITIATOR_ALERT'),
(8926, 1, 89, 1253, 'CHAMA_MEMBER_REJECTED'),
(8927, 1, 89, 1255, 'CHAMA_MEMBER_FAILED'),
(8928, 1, 89, 1256, 'CHAMA_SUPER_MEMBER_ALERT'),
(8929, 1, 89, 1257, 'CHAMA_OFFICIAL_REJECT_ALERT'),
(8930, 1, 89, 100999, 'SERVICE_FAILED');

-- Service 90: Chama Approve New Member (ChamaApproveNewMemberHandler)
INSERT INTO MOBEE_LABEL (ID) VALUES
(9000),
(9001),
(9002),
(9003),
(9099);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(90001, 9000, 1, 'Approve New Member'),
(90002, 9000, 2, 'Idhinisha Mwanachama Mpya'),
(90011, 9001, 1, 'Select chama'),
(90012, 9001, 2, 'Chagua chama'),
(90021, 9002, 1, 'Select request'),
(90022, 9002, 2, 'Chagua ombi'),
(90031, 9003, 1, 'APPROVE or REJECT'),
(90032, 9003, 2, 'APPROVE au REJECT'),
(90991, 9099, 1, '<CHAMA_DEC> the request of <CHAMA_CUST_NAME> to add <CHAMA_CUST_MOBILE> to <CHAMA_NAME>?'),
(90992, 9099, 2, '<CHAMA_DEC> ombi la <CHAMA_CUST_NAME> la kuongeza <CHAMA_CUST_MOBILE> kwenye <CHAMA_NAME>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(90, 1, 1, 'Chama Approve New Member', 'CHAMA_APPROVE_MEMBER', 'CH', 'Approve New Member', 9000, 'Approve or reject a proposed member', 'Approve New Member is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.ChamaApproveNewMemberHandler', 'com.ixterel.mobee.vas.processor.rw.ChamaApproveNewMemberProcessor', 'com.ixterel.mobee.vas.confirmation.rw.ChamaApproveNewMemberConfirm', 'com.ixterel.mobee.vas.populate.rw.OfficialChamaPopulateHandler', NULL, 1, '<CHAMA_DEC> the request of <CHAMA_CUST_NAME> to add <CHAMA_CUST_MOBILE> to <CHAMA_NAME>?', 9099, 1, 1, 1, 0, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(9001, 90, 'CHAMA_ID', 'Select chama', 9001, 'Select chama', 'Select chama', 'List', 'java.lang.String', 'OFFICIAL_CHAMA_MEMBER_DETAILS', 1, 1, '1', 1, 0, 0, 0, 1, NULL, NULL, NULL, NULL, 'Please check the select chama'),
(9002, 90, 'CHAMA_PENDING_RQ', 'Select request', 9002, 'Select request', 'Select request', 'Hidden', 'java.lang.String', 'CHAMA_ADD_PENDING_APPROVALS', 0, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the select request'),
(9003, 90, 'CHAMA_DEC', 'APPROVE or REJECT', 9003, 'APPROVE or REJECT', 'APPROVE or REJECT', 'Hidden', 'java.lang.String', NULL, 0, 3, '3', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the approve or reject');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(9001, 1, 90, 1000, 'CHAMA_DECISION_SUCCESS'),
(9002, 1, 90, 1051, 'CHAMA_LOW_FUNDS'),
(9003, 1, 90, 1052, 'SERVICE_INVALID_ACCOUNT'),
(9004, 1, 90, 1096, 'SERVICE_FAILED'),
(9005, 1, 90, 1101, 'SERVICE_FAILED'),
(9006, 1, 90, 1102, 'SERVICE_FAILED'),
(9007, 1, 90, 1106, 'SERVICE_FAILED'),
(9008, 1, 90, 1114, 'CHAMA_INVALID'),
(9009, 1, 90, 1115, 'SERVICE_TIMEOUT'),
(9010, 1, 90, 1119, 'CHAMA_INVALID'),
(9011, 1, 90, 1126, 'SERVICE_INVALID_ACCOUNT'),
(9012, 1, 90, 1130, 'SERVICE_FAILED'),
(9013, 1, 90, 1213, 'SERVICE_FAILED'),
(9014, 1, 90, 1235, 'CHAMA_IN_PROGRESS'),
(9015, 1, 90, 1241, 'CHAMA_NOT_MEMBER'),
(9016, 1, 90, 1242, 'CHAMA_NOT_OFFICIAL'),
(9017, 1, 90, 1243, 'CHAMA_INVALID'),
(9018, 1, 90, 1244, 'CHAMA_INVALID'),
(9019, 1, 90, 1245, 'CHAMA_INVALID'),
(9020, 1, 90, 1246, 'CHAMA_NO_PENDING'),
(9021, 1, 90, 1248, 'CHAMA_INVALID'),
(9022, 1, 90, 1249, 'CHAMA_REQUEST_REJECTED'),
(9023, 1, 90, 1250, 'CHAMA_OFFICIAL_ALERT'),
(9024, 1, 90, 1251, 'CHAMA_MEMBER_ALERT'),
(9025, 1, 90, 1252, 'CHAMA_INITIATOR_ALERT'),
(9026, 1, 90, 1253, 'CHAMA_MEMBER_REJECTED'),
(9027, 1, 90, 1255, 'CHAMA_MEMBER_FAILED'),
(9028, 1, 90, 1256, 'CHAMA_SUPER_MEMBER_ALERT'),
(9029, 1, 90, 1257, 'CHAMA_OFFICIAL_REJECT_ALERT'),
(9030, 1, 90, 100999, 'SERVICE_FAILED');

-- Service 91: Chama Approve Member Removal (ChamaApproveRemoveMemberHandler)
INSERT INTO MOBEE_LABEL (ID) VALUES
(9100),
(9101),
(9102),
(9103),
(9199);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(91001, 9100, 1, 'Approve Member Removal'),
(91002, 9100, 2, 'Idhinisha Kuondoa Mwanachama'),
(91011, 9101, 1, 'Select chama'),
(91012, 9101, 2, 'Chagua chama'),
(91021, 9102, 1, 'Select request'),
(91022, 9102, 2, 'Chagua ombi'),
(91031, 9103, 1, 'APPROVE or REJECT'),
(91032, 9103, 2, 'APPROVE au REJECT'),
(91991, 9199, 1, '<CHAMA_DEC> the request of <CHAMA_CUST_NAME> to remove <CHAMA_CUST_MOBILE> from <CHAMA_NAME>?'),
(91992, 9199, 2, '<CHAMA_DEC> ombi la <CHAMA_CUST_NAME> la kuondoa <CHAMA_CUST_MOBILE> kutoka <CHAMA_NAME>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(91, 1, 1, 'Chama Approve Member Removal', 'CHAMA_APPROVE_REMOVAL', 'CH', 'Approve Member Removal', 9100, 'Approve or reject the removal of a member', 'Approve Member Removal is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.ChamaApproveRemoveMemberHandler', 'com.ixterel.mobee.vas.processor.rw.ChamaApproveRemoveMemberProcessor', 'com.ixterel.mobee.vas.confirmation.rw.ChamaApproveRemoveMemberConfirm', 'com.ixterel.mobee.vas.populate.rw.OfficialChamaPopulateHandler', NULL, 1, '<CHAMA_DEC> the request of <CHAMA_CUST_NAME> to remove <CHAMA_CUST_MOBILE> from <CHAMA_NAME>?', 9199, 1, 1, 1, 0, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(9101, 91, 'CHAMA_ID', 'Select chama', 9101, 'Select chama', 'Select chama', 'List', 'java.lang.String', 'OFFICIAL_CHAMA_MEMBER_DETAILS', 1, 1, '1', 1, 0, 0, 0, 1, NULL, NULL, NULL, NULL, 'Please check the select chama'),
(9102, 91, 'CHAMA_PENDING_RQ', 'Select request', 9102, 'Select request', 'Select request', 'Hidden', 'java.lang.String', 'CHAMA_REMOVE_PENDING_APPROVALS', 0, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the select request'),
(9103, 91, 'CHAMA_DEC', 'APPROVE or REJECT', 9103, 'APPROVE or REJECT', 'APPROVE or REJECT', 'Hidden', 'java.lang.String', NULL, 0, 3, '3', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the approve or reject');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(9101, 1, 91, 1000, 'CHAMA_DECISION_SUCCESS'),
(9102, 1, 91, 1051, 'CHAMA_LOW_FUNDS'),
(9103, 1, 91, 1052, 'SERVICE_INVALID_ACCOUNT'),
(9104, 1, 91, 1096, 'SERVICE_FAILED'),
(9105, 1, 91, 1101, 'SERVICE_FAILED'),
(9106, 1, 91, 1102, 'SERVICE_FAILED'),
(9107, 1, 91, 1106, 'SERVICE_FAILED'),
(9108, 1, 91, 1114, 'CHAMA_INVALID'),
(9109, 1, 91, 1115, 'SERVICE_TIMEOUT'),
(9110, 1, 91, 1119, 'CHAMA_INVALID'),
(9111, 1, 91, 1126, 'SERVICE_INVALID_ACCOUNT'),
(9112, 1, 91, 1130, 'SERVICE_FAILED'),
(9113, 1, 91, 1213, 'SERVICE_FAILED'),
(9114, 1, 91, 1235, 'CHAMA_IN_PROGRESS'),
(9115, 1, 91, 1241, 'CHAMA_NOT_MEMBER'),
(9116, 1, 91, 1242, 'CHAMA_NOT_OFFICIAL'),
(9117, 1, 91, 1243, 'CHAMA_INVALID'),
(9118, 1, 91, 1244, 'CHAMA_INVALID'),
(9119, 1, 91, 1245, 'CHAMA_INVALID'),
(9120, 1, 91, 1246, 'CHAMA_NO_PENDING'),
(9121, 1, 91, 1248, 'CHAMA_INVALID'),
(9122, 1, 91, 1249, 'CHAMA_REQUEST_REJECTED'),
(9123, 1, 91, 1250, 'CHAMA_OFFICIAL_ALERT'),
(9124, 1, 91, 1251, 'CHAMA_MEMBER_ALERT'),
(9125, 1, 91, 1252, 'CHAMA_INITIATOR_ALERT'),
(9126, 1, 91, 1253, 'CHAMA_MEMBER_REJECTED'),
(9127, 1, 91, 1255, 'CHAMA_MEMBER_FAILED'),
(9128, 1, 91, 1256, 'CHAMA_SUPER_MEMBER_ALERT'),
(9129, 1, 91, 1257, 'CHAMA_OFFICIAL_REJECT_ALERT'),
(9130, 1, 91, 100999, 'SERVICE_FAILED');

-- Service 92: Chama Mini Statement (ChamaMinistatementHandler)
INSERT INTO MOBEE_LABEL (ID) VALUES
(9200),
(9201),
(9202);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(92001, 9200, 1, 'Chama Mini Statement'),
(92002, 9200, 2, 'Taarifa Fupi ya Chama'),
(92011, 9201, 1, 'Select chama'),
(92012, 9201, 2, 'Chagua chama'),
(92021, 9202, 1, 'Send by (SCREEN or SMS)'),
(92022, 9202, 2, 'Tuma kwa (SCREEN au SMS)');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(92, 1, 1, 'Chama Mini Statement', 'CHAMA_MINI_STATEMENT', 'CH', 'Chama Mini Statement', 9200, 'Last transactions of your chama account', 'Chama Mini Statement is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.ChamaMinistatementHandler', 'com.ixterel.mobee.vas.processor.rw.ChamaMiniStatementProcessor', NULL, 'com.ixterel.mobee.vas.populate.rw.AllChamaPopulateHandler', NULL, 0, NULL, NULL, 0, 1, 1, 0, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(9201, 92, 'CHAMA_ID', 'Select chama', 9201, 'Select chama', 'Select chama', 'List', 'java.lang.String', 'ALL_CHAMA_MEMBER_DETAILS', 1, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the select chama'),
(9202, 92, 'CHAMA_MS_RDL', 'Send by (SCREEN or SMS)', 9202, 'Send by (SCREEN or SMS)', 'Send by (SCREEN or SMS)', 'Text', 'java.lang.String', NULL, 0, 2, '2', 1, 0, 0, 0, 0, 'SCREEN', NULL, NULL, NULL, 'Please check the send by (screen or sms)');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(9201, 1, 92, 1000, 'CHAMA_BALANCE_SUCCESS'),
(9202, 1, 92, 1051, 'CHAMA_LOW_FUNDS'),
(9203, 1, 92, 1052, 'SERVICE_INVALID_ACCOUNT'),
(9204, 1, 92, 1096, 'SERVICE_FAILED'),
(9205, 1, 92, 1101, 'SERVICE_FAILED'),
(9206, 1, 92, 1102, 'SERVICE_FAILED'),
(9207, 1, 92, 1106, 'SERVICE_FAILED'),
(9208, 1, 92, 1114, 'CHAMA_INVALID'),
(9209, 1, 92, 1115, 'SERVICE_TIMEOUT'),
(9210, 1, 92, 1119, 'CHAMA_INVALID'),
(9211, 1, 92, 1126, 'SERVICE_INVALID_ACCOUNT'),
(9212, 1, 92, 1130, 'SERVICE_FAILED'),
(9213, 1, 92, 1213, 'SERVICE_FAILED'),
(9214, 1, 92, 1235, 'CHAMA_IN_PROGRESS'),
(9215, 1, 92, 1241, 'CHAMA_NOT_MEMBER'),
(9216, 1, 92, 1242, 'CHAMA_NOT_OFFICIAL'),
(9217, 1, 92, 1243, 'CHAMA_INVALID'),
(9218, 1, 92, 1244, 'CHAMA_INVALID'),
(9219, 1, 92, 1245, 'CHAMA_INVALID'),
(9220, 1, 92, 1246, 'CHAMA_NO_PENDING'),
(9221, 1, 92, 1248, 'CHAMA_INVALID'),
(9222, 1, 92, 1249, 'CHAMA_REQUEST_REJECTED'),
(9223, 1, 92, 1250, 'CHAMA_OFFICIAL_ALERT'),
(9224, 1, 92, 1251, 'CHAMA_MEMBER_ALERT'),
(9225, 1, 92, 1252, 'CHAMA_INITIATOR_ALERT'),
(9226, 1, 92, 1253, 'CHAMA_MEMBER_REJECTED'),
(9227, 1, 92, 1255, 'CHAMA_MEMBER_FAILED'),
(9228, 1, 92, 1256, 'CHAMA_SUPER_MEMBER_ALERT'),
(9229, 1, 92, 1257, 'CHAMA_OFFICIAL_REJECT_ALERT'),
(9230, 1, 92, 100999, 'SERVICE_FAILED');

-- Service 93: Chama Remove Member (ChamaRemoveCustomerHandler)
INSERT INTO MOBEE_LABEL (ID) VALUES
(9300),
(9301),
(9302),
(9399);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(93001, 9300, 1, 'Remove Chama Member'),
(93002, 9300, 2, 'Ondoa Mwanachama'),
(93011, 9301, 1, 'Select chama'),
(93012, 9301, 2, 'Chagua chama'),
(93021, 9302, 1, 'Mobile number of the member'),
(93022, 9302, 2, 'Nambari ya simu ya mwanachama'),
(93991, 9399, 1, 'Remove <CHAMA_CUST_NAME> (<CHAMA_CUST_MOBILE>) from <CHAMA_NAME>?'),
(93992, 9399, 2, 'Ondoa <CHAMA_CUST_NAME> (<CHAMA_CUST_MOBILE>) kutoka <CHAMA_NAME>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(93, 1, 1, 'Chama Remove Member', 'CHAMA_REMOVE_MEMBER', 'CH', 'Remove Chama Member', 9300, 'Propose the removal of a member', 'Remove Chama Member is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.ChamaRemoveCustomerHandler', 'com.ixterel.mobee.vas.processor.rw.ChamaRemoveCustomerProcessor', 'com.ixterel.mobee.vas.confirmation.rw.ChamaRemoveCustomerConfirm', 'com.ixterel.mobee.vas.populate.rw.OfficialChamaPopulateHandler', NULL, 1, 'Remove <CHAMA_CUST_NAME> (<CHAMA_CUST_MOBILE>) from <CHAMA_NAME>?', 9399, 1, 1, 1, 0, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(9301, 93, 'CHAMA_ID', 'Select chama', 9301, 'Select chama', 'Select chama', 'List', 'java.lang.String', 'OFFICIAL_CHAMA_MEMBER_DETAILS', 1, 1, '1', 1, 0, 0, 0, 1, NULL, NULL, NULL, NULL, 'Please check the select chama'),
(9302, 93, 'CHAMA_CUST_MOBILE', 'Mobile number of the member', 9302, 'Mobile number of the member', 'Mobile number of the member', 'Text', 'java.lang.String', NULL, 0, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the mobile number of the member');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(9301, 1, 93, 1000, 'CHAMA_SERVICE_SUCCESS'),
(9302, 1, 93, 1051, 'CHAMA_LOW_FUNDS'),
(9303, 1, 93, 1052, 'SERVICE_INVALID_ACCOUNT'),
(9304, 1, 93, 1096, 'SERVICE_FAILED'),
(9305, 1, 93, 1101, 'SERVICE_FAILED'),
(9306, 1, 93, 1102, 'SERVICE_FAILED'),
(9307, 1, 93, 1106, 'SERVICE_FAILED'),
(9308, 1, 93, 1114, 'CHAMA_INVALID'),
(9309, 1, 93, 1115, 'SERVICE_TIMEOUT'),
(9310, 1, 93, 1119, 'CHAMA_INVALID'),
(9311, 1, 93, 1124, 'CHAMA_UNKNOWN_MOBILE'),
(9312, 1, 93, 1126, 'SERVICE_INVALID_ACCOUNT'),
(9313, 1, 93, 1130, 'SERVICE_FAILED'),
(9314, 1, 93, 1213, 'SERVICE_FAILED'),
(9315, 1, 93, 1235, 'CHAMA_IN_PROGRESS'),
(9316, 1, 93, 1241, 'CHAMA_NOT_A_MEMBER'),
(9317, 1, 93, 1242, 'CHAMA_NOT_OFFICIAL'),
(9318, 1, 93, 1243, 'CHAMA_INVALID'),
(9319, 1, 93, 1244, 'CHAMA_INVALID'),
(9320, 1, 93, 1245, 'CHAMA_INVALID'),
(9321, 1, 93, 1246, 'CHAMA_NO_PENDING'),
(9322, 1, 93, 1248, 'CHAMA_INVALID'),
(9323, 1, 93, 1249, 'CHAMA_REQUEST_REJECTED'),
(9324, 1, 93, 1250, 'CHAMA_OFFICIAL_ALERT'),
(9325, 1, 93, 1251, 'CHAMA_MEMBER_ALERT'),
(9326, 1, 93, 1252, 'CHAMA_INITIATOR_ALERT'),
(9327, 1, 93, 1253, 'CHAMA_MEMBER_REJECTED'),
(9328, 1, 93, 1255, 'CHAMA_MEMBER_FAILED'),
(9329, 1, 93, 1256, 'CHAMA_SUPER_MEMBER_ALERT'),
(9330, 1, 93, 1257, 'CHAMA_OFFICIAL_REJECT_ALERT'),
(9331, 1, 93, 100999, 'SERVICE_FAILED');

-- Service 94: Transfer Funds To Chama (TransferFundsToChamaHandler)
INSERT INTO MOBEE_LABEL (ID) VALUES
(9400),
(9401),
(9402),
(9403);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(94001, 9400, 1, 'Pay to Chama'),
(94002, 9400, 2, 'Lipa kwa Chama'),
(94011, 9401, 1, 'Select chama'),
(94012, 9401, 2, 'Chagua chama'),
(94021, 9402, 1, 'Select account'),
(94022, 9402, 2, 'Chagua akaunti'),
(94031, 9403, 1, 'Enter amount'),
(94032, 9403, 2, 'Weka kiasi');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(94, 1, 1, 'Transfer Funds To Chama', 'CHAMA_TRANSFER', 'CH', 'Pay to Chama', 9400, 'Send your contribution to your chama', 'Pay to Chama is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.TransferFundsToChamaHandler', 'com.ixterel.mobee.vas.processor.rw.TransferFundsToChamaProcessor', NULL, 'com.ixterel.mobee.vas.populate.rw.AllChamaPopulateHandler', NULL, 0, NULL, NULL, 0, 1, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(9401, 94, 'CHAMA_ID', 'Select chama', 9401, 'Select chama', 'Select chama', 'List', 'java.lang.String', 'ALL_CHAMA_MEMBER_DETAILS', 1, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the select chama'),
(9402, 94, 'CHAM_FAL', 'Select account', 9402, 'Select account', 'Select account', 'List', 'java.lang.String', 'ACCOUNTS', 1, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the select account'),
(9403, 94, 'CHAMA_AMOUNT', 'Enter amount', 9403, 'Enter amount', 'Enter amount', 'Text', 'java.lang.Integer', NULL, 0, 3, '3', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the enter amount');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(9401, 1, 94, 1000, 'CHAMA_TRANSFER_SUCCESS'),
(9402, 1, 94, 1051, 'CHAMA_LOW_FUNDS'),
(9403, 1, 94, 1052, 'SERVICE_INVALID_ACCOUNT'),
(9404, 1, 94, 1096, 'SERVICE_FAILED'),
(9405, 1, 94, 1101, 'SERVICE_FAILED'),
(9406, 1, 94, 1102, 'SERVICE_FAILED'),
(9407, 1, 94, 1106, 'SERVICE_FAILED'),
(9408, 1, 94, 1114, 'CHAMA_INVALID'),
(9409, 1, 94, 1115, 'SERVICE_TIMEOUT'),
(9410, 1, 94, 1119, 'CHAMA_INVALID'),
(9411, 1, 94, 1126, 'SERVICE_INVALID_ACCOUNT'),
(9412, 1, 94, 1130, 'SERVICE_FAILED'),
(9413, 1, 94, 1213, 'SERVICE_FAILED'),
(9414, 1, 94, 1235, 'CHAMA_IN_PROGRESS'),
(9415, 1, 94, 1241, 'CHAMA_NOT_MEMBER'),
(9416, 1, 94, 1242, 'CHAMA_NOT_OFFICIAL'),
(9417, 1, 94, 1243, 'CHAMA_INVALID'),
(9418, 1, 94, 1244, 'CHAMA_INVALID'),
(9419, 1, 94, 1245, 'CHAMA_INVALID'),
(9420, 1, 94, 1246, 'CHAMA_NO_PENDING'),
(9421, 1, 94, 1248, 'CHAMA_INVALID'),
(9422, 1, 94, 1249, 'CHAMA_REQUEST_REJECTED'),
(9423, 1, 94, 1250, 'CHAMA_OFFICIAL_ALERT'),
(9424, 1, 94, 1251, 'CHAMA_MEMBER_ALERT'),
(9425, 1, 94, 1252, 'CHAMA_INITIATOR_ALERT'),
(9426, 1, 94, 1253, 'CHAMA_MEMBER_REJECTED'),
(9427, 1, 94, 1255, 'CHAMA_MEMBER_FAILED'),
(9428, 1, 94, 1256, 'CHAMA_SUPER_MEMBER_ALERT'),
(9429, 1, 94, 1257, 'CHAMA_OFFICIAL_REJECT_ALERT'),
(9430, 1, 94, 100999, 'SERVICE_FAILED');

-- =======================================================================================
-- Agency banking (agents, over the agency channel 6)
-- =======================================================================================

-- Service 95: Agency Access Key (AgencyAccessKeyHandler)
INSERT INTO MOBEE_LABEL (ID) VALUES
(9500),
(9599);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(95001, 9500, 1, 'Access Key'),
(95002, 9500, 2, 'Ufunguo wa Wakala'),
(95991, 9599, 1, 'Send a new access key to <MOBILE_NUMBER>?'),
(95992, 9599, 2, 'Tuma ufunguo mpya kwa <MOBILE_NUMBER>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(95, 1, 2, 'Agency Access Key', 'AGENCY_ACCESS_KEY', 'AK', 'Access Key', 9500, 'Get a new access key by SMS', 'Access Key is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.AgencyAccessKeyHandler', 'com.ixterel.mobee.vas.processor.rw.AgencyAccessKeyProcessor', 'com.ixterel.mobee.vas.confirmation.rw.AgencyAccessKeyConfirm', NULL, NULL, 1, 'Send a new access key to <MOBILE_NUMBER>?', 9599, 1, 0, 1, 0, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(9501, 1, 95, 1000, 'AGENT_ACCESS_KEY_SENT'),
(9502, 1, 95, 1052, 'SERVICE_INVALID_ACCOUNT'),
(9503, 1, 95, 1096, 'SERVICE_FAILED'),
(9504, 1, 95, 1101, 'SERVICE_FAILED'),
(9505, 1, 95, 1102, 'SERVICE_FAILED'),
(9506, 1, 95, 1106, 'SERVICE_FAILED'),
(9507, 1, 95, 1115, 'SERVICE_TIMEOUT'),
(9508, 1, 95, 1126, 'SERVICE_INVALID_ACCOUNT'),
(9509, 1, 95, 1130, 'SERVICE_FAILED'),
(9510, 1, 95, 1207, 'AGENT_ACCESS_KEY'),
(9511, 1, 95, 100999, 'SERVICE_FAILED');

-- Service 96: Agency Airtime Own Phone (AgencyAirtimeOwnPhoneHandler)
INSERT INTO MOBEE_LABEL (ID) VALUES
(9600),
(9601),
(9699);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(96001, 9600, 1, 'My Airtime'),
(96002, 9600, 2, 'Muda Wangu wa Maongezi'),
(96011, 9601, 1, 'Enter amount'),
(96012, 9601, 2, 'Weka kiasi'),
(96991, 9699, 1, 'Buy airtime of KES <AGCY_AT_AMOUNT> for your phone?'),
(96992, 9699, 2, 'Nunua muda wa maongezi wa KES <AGCY_AT_AMOUNT> kwa simu yako?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(96, 1, 2, 'Agency Airtime Own Phone', 'AGENCY_AIRTIME_OWN', 'AT', 'My Airtime', 9600, 'Buy airtime for your own phone from your float', 'My Airtime is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.AgencyAirtimeOwnPhoneHandler', 'com.ixterel.mobee.vas.processor.rw.AgencyAirtimeOwnPhoneProcessor', 'com.ixterel.mobee.vas.confirmation.rw.AgencyAirtimeOwnPhoneConfirm', NULL, NULL, 1, 'Buy airtime of KES <AGCY_AT_AMOUNT> for your phone?', 9699, 1, 0, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(9601, 96, 'AGCY_AT_AMOUNT', 'Enter amount', 9601, 'Enter amount', 'Enter amount', 'Text', 'java.lang.Integer', NULL, 0, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the enter amount');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(9601, 1, 96, 1000, 'AGENT_AIRTIME_SUCCESS'),
(9602, 1, 96, 1051, 'AGENT_LOW_FUNDS'),
(9603, 1, 96, 1052, 'SERVICE_INVALID_ACCOUNT'),
(9604, 1, 96, 1096, 'SERVICE_FAILED'),
(9605, 1, 96, 1101, 'SERVICE_FAILED'),
(9606, 1, 96, 1102, 'SERVICE_FAILED'),
(9607, 1, 96, 1106, 'SERVICE_FAILED'),
(9608, 1, 96, 1111, 'AGENT_INVALID_TELCO'),
(9609, 1, 96, 1115, 'SERVICE_TIMEOUT'),
(9610, 1, 96, 1124, 'AGENT_INVALID_TELCO'),
(9611, 1, 96, 1126, 'SERVICE_INVALID_ACCOUNT'),
(9612, 1, 96, 1127, 'AGENT_INVALID_TELCO'),
(9613, 1, 96, 1130, 'SERVICE_FAILED'),
(9614, 1, 96, 1135, 'AGENT_AMOUNT_LIMITS'),
(9615, 1, 96, 1136, 'AGENT_AMOUNT_LIMITS'),
(9616, 1, 96, 1137, 'AGENT_AIRTIME_SUCCESS'),
(9617, 1, 96, 1138, 'AGENT_AIRTIME_FAILED'),
(9618, 1, 96, 1148, 'AGENT_INVALID_TELCO'),
(9619, 1, 96, 1157, 'AGENT_WITHDRAWAL_LIMIT'),
(9620, 1, 96, 1158, 'AGENT_DEPOSIT_LIMIT'),
(9621, 1, 96, 1159, 'AGENT_DAILY_LIMIT'),
(9622, 1, 96, 1165, 'AGENT_AIRTIME_IN_PROCESS'),
(9623, 1, 96, 1174, 'AGENT_INST_LIMIT'),
(9624, 1, 96, 1229, 'AGENT_INST_LIMIT'),
(9625, 1, 96, 100999, 'SERVICE_FAILED');

-- Service 97: Agency Airtime Top Up (AgencyAirtimeTopUpHandler)
INSERT INTO MOBEE_LABEL (ID) VALUES
(9700),
(9701),
(9702),
(9703),
(9799);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(97001, 9700, 1, 'Sell Airtime'),
(97002, 9700, 2, 'Uza Muda wa Maongezi'),
(97011, 9701, 1, 'Select operator'),
(97012, 9701, 2, 'Chagua mtandao'),
(97021, 9702, 1, 'Mobile number'),
(97022, 9702, 2, 'Nambari ya simu'),
(97031, 9703, 1, 'Enter amount'),
(97032, 9703, 2, 'Weka kiasi'),
(97991, 9799, 1, 'Send <AGCY_AT_OPERATOR> airtime of KES <AGCY_AT_AMOUNT> to <AGCY_AT_BENFI_MOBILE>?'),
(97992, 9799, 2, 'Tuma muda wa maongezi wa <AGCY_AT_OPERATOR> wa KES <AGCY_AT_AMOUNT> kwa <AGCY_AT_BENFI_MOBILE>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(97, 1, 2, 'Agency Airtime Top Up', 'AGENCY_AIRTIME', 'AT', 'Sell Airtime', 9700, 'Top up a customer''s phone from your float', 'Sell Airtime is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.AgencyAirtimeTopUpHandler', 'com.ixterel.mobee.vas.processor.rw.AgencyAirtimeTopUpProcessor', 'com.ixterel.mobee.vas.confirmation.rw.AgencyAirtimeTopUpConfirm', NULL, NULL, 1, 'Send <AGCY_AT_OPERATOR> airtime of KES <AGCY_AT_AMOUNT> to <AGCY_AT_BENFI_MOBILE>?', 9799, 1, 0, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(9701, 97, 'AGCY_AT_OPERATOR', 'Select operator', 9701, 'Select operator', 'Select operator', 'List', 'java.lang.String', 'TELCOS', 1, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the select operator'),
(9702, 97, 'AGCY_AT_BENFI_MOBILE', 'Mobile number', 9702, 'Mobile number', 'Mobile number', 'Text', 'java.lang.String', NULL, 0, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the mobile number'),
(9703, 97, 'AGCY_AT_AMOUNT', 'Enter amount', 9703, 'Enter amount', 'Enter amount', 'Text', 'java.lang.Integer', NULL, 0, 3, '3', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the enter amount');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(9701, 1, 97, 1000, 'AGENT_AIRTIME_SUCCESS'),
(9702, 1, 97, 1051, 'AGENT_LOW_FUNDS'),
(9703, 1, 97, 1052, 'SERVICE_INVALID_ACCOUNT'),
(9704, 1, 97, 1096, 'SERVICE_FAILED'),
(9705, 1, 97, 1101, 'SERVICE_FAILED'),
(9706, 1, 97, 1102, 'SERVICE_FAILED'),
(9707, 1, 97, 1106, 'SERVICE_FAILED'),
(9708, 1, 97, 1111, 'AGENT_INVALID_TELCO'),
(9709, 1, 97, 1115, 'SERVICE_TIMEOUT'),
(9710, 1, 97, 1124, 'AGENT_INVALID_TELCO'),
(9711, 1, 97, 1126, 'SERVICE_INVALID_ACCOUNT'),
(9712, 1, 97, 1127, 'AGENT_INVALID_TELCO'),
(9713, 1, 97, 1130, 'SERVICE_FAILED'),
(9714, 1, 97, 1135, 'AGENT_AMOUNT_LIMITS'),
(9715, 1, 97, 1136, 'AGENT_AMOUNT_LIMITS'),
(9716, 1, 97, 1137, 'AGENT_AIRTIME_SUCCESS'),
(9717, 1, 97, 1138, 'AGENT_AIRTIME_FAILED'),
(9718, 1, 97, 1148, 'AGENT_INVALID_TELCO'),
(9719, 1, 97, 1157, 'AGENT_WITHDRAWAL_LIMIT'),
(9720, 1, 97, 1158, 'AGENT_DEPOSIT_LIMIT'),
(9721, 1, 97, 1159, 'AGENT_DAILY_LIMIT'),
(9722, 1, 97, 1165, 'AGENT_AIRTIME_IN_PROCESS'),
(9723, 1, 97, 1174, 'AGENT_INST_LIMIT'),
(9724, 1, 97, 1229, 'AGENT_INST_LIMIT'),
(9725, 1, 97, 100999, 'SERVICE_FAILED');

-- Service 98: Agency Balance Enquiry (AgencyBalanceEnquiryHandler)
INSERT INTO MOBEE_LABEL (ID) VALUES
(9800);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(98001, 9800, 1, 'Float Balance'),
(98002, 9800, 2, 'Salio la Float');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(98, 1, 2, 'Agency Balance Enquiry', 'AGENCY_BALANCE', 'AB', 'Float Balance', 9800, 'Balance of your float account', 'Float Balance is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.AgencyBalanceEnquiryHandler', 'com.ixterel.mobee.vas.processor.rw.AgencyBalanceEnquiryProcessor', NULL, NULL, NULL, 0, NULL, NULL, 0, 0, 1, 0, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(9801, 1, 98, 1000, 'AGENT_FLOAT_BALANCE'),
(9802, 1, 98, 1051, 'AGENT_LOW_FUNDS'),
(9803, 1, 98, 1052, 'SERVICE_INVALID_ACCOUNT'),
(9804, 1, 98, 1096, 'SERVICE_FAILED'),
(9805, 1, 98, 1101, 'SERVICE_FAILED'),
(9806, 1, 98, 1102, 'SERVICE_FAILED'),
(9807, 1, 98, 1106, 'SERVICE_FAILED'),
(9808, 1, 98, 1115, 'SERVICE_TIMEOUT'),
(9809, 1, 98, 1126, 'SERVICE_INVALID_ACCOUNT'),
(9810, 1, 98, 1130, 'SERVICE_FAILED'),
(9811, 1, 98, 1135, 'AGENT_AMOUNT_LIMITS'),
(9812, 1, 98, 1136, 'AGENT_AMOUNT_LIMITS'),
(9813, 1, 98, 1157, 'AGENT_WITHDRAWAL_LIMIT'),
(9814, 1, 98, 1158, 'AGENT_DEPOSIT_LIMIT'),
(9815, 1, 98, 1159, 'AGENT_DAILY_LIMIT'),
(9816, 1, 98, 1174, 'AGENT_INST_LIMIT'),
(9817, 1, 98, 1229, 'AGENT_INST_LIMIT'),
(9818, 1, 98, 100999, 'SERVICE_FAILED');

-- Service 99: Agency Bill Payment (AgencyBillPaymentHandler)
INSERT INTO MOBEE_LABEL (ID) VALUES
(9900),
(9901),
(9902),
(9903),
(9904),
(9999);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(99001, 9900, 1, 'Pay Bill'),
(99002, 9900, 2, 'Lipa Bili'),
(99011, 9901, 1, 'Biller code'),
(99012, 9901, 2, 'Nambari ya mlipwaji'),
(99021, 9902, 1, 'Bill account number'),
(99022, 9902, 2, 'Nambari ya akaunti ya bili'),
(99031, 9903, 1, 'Enter amount'),
(99032, 9903, 2, 'Weka kiasi'),
(99041, 9904, 1, 'Customer mobile number'),
(99042, 9904, 2, 'Nambari ya simu ya mteja'),
(99991, 9999, 1, 'Pay KES <AGCY_BP_AMOUNT> to <AGCY_BP_BILLER_CODE> for account <AGCY_BP_BILL_REF_NO> (customer <AGCY_BP_CUST_MOBILE>)?'),
(99992, 9999, 2, 'Lipa KES <AGCY_BP_AMOUNT> kwa <AGCY_BP_BILLER_CODE> kwa akaunti <AGCY_BP_BILL_REF_NO> (mteja <AGCY_BP_CUST_MOBILE>)?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(99, 1, 2, 'Agency Bill Payment', 'AGENCY_BILL_PAYMENT', 'BP', 'Pay Bill', 9900, 'Take a customer''s bill payment in cash', 'Pay Bill is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.AgencyBillPaymentHandler', 'com.ixterel.mobee.vas.processor.rw.AgencyBillPaymentProcessor', 'com.ixterel.mobee.vas.confirmation.rw.AgencyBillPaymentConfirm', NULL, NULL, 1, 'Pay KES <AGCY_BP_AMOUNT> to <AGCY_BP_BILLER_CODE> for account <AGCY_BP_BILL_REF_NO> (customer <AGCY_BP_CUST_MOBILE>)?', 9999, 1, 0, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(9901, 99, 'AGCY_BP_BILLER_CODE', 'Biller code', 9901, 'Biller code', 'Biller code', 'Text', 'java.lang.String', NULL, 0, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the biller code'),
(9902, 99, 'AGCY_BP_BILL_REF_NO', 'Bill account number', 9902, 'Bill account number', 'Bill account number', 'Text', 'java.lang.String', NULL, 0, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the bill account number'),
(9903, 99, 'AGCY_BP_AMOUNT', 'Enter amount', 9903, 'Enter amount', 'Enter amount', 'Text', 'java.lang.Integer', NULL, 0, 3, '3', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the enter amount'),
(9904, 99, 'AGCY_BP_CUST_MOBILE', 'Customer mobile number', 9904, 'Customer mobile number', 'Customer mobile number', 'Text', 'java.lang.String', NULL, 0, 4, '4', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the customer mobile number');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(9901, 1, 99, 1000, 'AGENT_BILL_SUCCESS'),
(9902, 1, 99, 1051, 'AGENT_LOW_FUNDS'),
(9903, 1, 99, 1052, 'SERVICE_INVALID_ACCOUNT'),
(9904, 1, 99, 1096, 'SERVICE_FAILED'),
(9905, 1, 99, 1101, 'SERVICE_FAILED'),
(9906, 1, 99, 1102, 'SERVICE_FAILED'),
(9907, 1, 99, 1106, 'SERVICE_FAILED'),
(9908, 1, 99, 1115, 'SERVICE_TIMEOUT'),
(9909, 1, 99, 1122, 'AGENT_INVALID_BILLER'),
(9910, 1, 99, 1124, 'AGENT_INVALID_CUSTOMER'),
(9911, 1, 99, 1126, 'SERVICE_INVALID_ACCOUNT'),
(9912, 1, 99, 1130, 'SERVICE_FAILED'),
(9913, 1, 99, 1135, 'AGENT_AMOUNT_LIMITS'),
(9914, 1, 99, 1136, 'AGENT_AMOUNT_LIMITS'),
(9915, 1, 99, 1143, 'AGENT_BILL_CUSTOMER_ALERT'),
(9916, 1, 99, 1157, 'AGENT_WITHDRAWAL_LIMIT'),
(9917, 1, 99, 1158, 'AGENT_DEPOSIT_LIMIT'),
(9918, 1, 99, 1159, 'AGENT_DAILY_LIMIT'),
(9919, 1, 99, 1174, 'AGENT_INST_LIMIT'),
(9920, 1, 99, 1228, 'AGENT_BILL_BILLER_ALERT'),
(9921, 1, 99, 1229, 'AGENT_INST_LIMIT'),
(9922, 1, 99, 100999, 'SERVICE_FAILED');

-- Service 100: Agency Cash Deposit (AgencyCashDepositHandler)
INSERT INTO MOBEE_LABEL (ID) VALUES
(10000),
(10001),
(10002),
(10003),
(10004),
(10005),
(10099);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(100001, 10000, 1, 'Cash Deposit'),
(100002, 10000, 2, 'Kuweka Pesa'),
(100011, 10001, 1, 'Account or mobile'),
(100012, 10001, 2, 'Akaunti au simu'),
(100021, 10002, 1, 'Account or mobile number'),
(100022, 10002, 2, 'Nambari ya akaunti au simu'),
(100031, 10003, 1, 'Enter amount'),
(100032, 10003, 2, 'Weka kiasi'),
(100041, 10004, 1, 'Mobile number for the alert'),
(100042, 10004, 2, 'Nambari ya simu ya taarifa'),
(100051, 10005, 1, 'Alert language'),
(100052, 10005, 2, 'Lugha ya taarifa'),
(100991, 10099, 1, 'Deposit KES <AGCY_CASH_DEPOSIT_AMOUNT> to <AGCY_CASH_DEPOSIT_ACCT_OR_MOBILE> (<CUSTOMER_NAME>)? Alert to <AGCY_CASH_DEPOSIT_ALERT_MOBILE>.'),
(100992, 10099, 2, 'Weka KES <AGCY_CASH_DEPOSIT_AMOUNT> kwa <AGCY_CASH_DEPOSIT_ACCT_OR_MOBILE> (<CUSTOMER_NAME>)? Taarifa kwa <AGCY_CASH_DEPOSIT_ALERT_MOBILE>.');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(100, 1, 2, 'Agency Cash Deposit', 'AGENCY_CASH_DEPOSIT', 'CD', 'Cash Deposit', 10000, 'Deposit a customer''s cash to an account', 'Cash Deposit is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.AgencyCashDepositHandler', 'com.ixterel.mobee.vas.processor.rw.AgencyCashDepositProcessor', 'com.ixterel.mobee.vas.confirmation.rw.AgencyCashDepositConfirm', NULL, NULL, 1, 'Deposit KES <AGCY_CASH_DEPOSIT_AMOUNT> to <AGCY_CASH_DEPOSIT_ACCT_OR_MOBILE> (<CUSTOMER_NAME>)? Alert to <AGCY_CASH_DEPOSIT_ALERT_MOBILE>.', 10099, 1, 0, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(10001, 100, 'AGCY_CASH_DEPOSIT_ACCT_OR_MOBILE_TYPE', 'Account or mobile', 10001, 'Account or mobile', 'Account or mobile', 'List', 'java.lang.String', 'ACCTMOBILELIST', 1, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the account or mobile'),
(10002, 100, 'AGCY_CASH_DEPOSIT_ACCT_OR_MOBILE', 'Account or mobile number', 10002, 'Account or mobile number', 'Account or mobile number', 'Text', 'java.lang.String', NULL, 0, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the account or mobile number'),
(10003, 100, 'AGCY_CASH_DEPOSIT_AMOUNT', 'Enter amount', 10003, 'Enter amount', 'Enter amount', 'Text', 'java.lang.Integer', NULL, 0, 3, '3', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the enter amount'),
(10004, 100, 'AGCY_CASH_DEPOSIT_ALERT_MOBILE', 'Mobile number for the alert', 10004, 'Mobile number for the alert', 'Mobile number for the alert', 'Text', 'java.lang.String', NULL, 0, 4, '4', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the mobile number for the alert'),
(10005, 100, 'AGCY_CASH_DEPOSIT_BENFI_CUST_LANG', 'Alert language', 10005, 'Alert language', 'Alert language', 'List', 'java.lang.String', 'LANGUAGE', 1, 5, '5', 0, 1, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the alert language');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(10001, 1, 100, 1000, 'AGENT_DEPOSIT_SUCCESS'),
(10002, 1, 100, 1051, 'AGENT_LOW_FUNDS'),
(10003, 1, 100, 1052, 'SERVICE_INVALID_ACCOUNT'),
(10004, 1, 100, 1096, 'SERVICE_FAILED'),
(10005, 1, 100, 1101, 'SERVICE_FAILED'),
(10006, 1, 100, 1102, 'SERVICE_FAILED'),
(10007, 1, 100, 1106, 'SERVICE_FAILED'),
(10008, 1, 100, 1110, 'AGENT_INVALID_CUSTOMER'),
(10009, 1, 100, 1115, 'SERVICE_TIMEOUT'),
(10010, 1, 100, 1118, 'AGENT_INVALID_CUSTOMER'),
(10011, 1, 100, 1124, 'AGENT_INVALID_CUSTOMER'),
(10012, 1, 100, 1126, 'SERVICE_INVALID_ACCOUNT'),
(10013, 1, 100, 1128, 'AGENT_INVALID_CUSTOMER'),
(10014, 1, 100, 1130, 'SERVICE_FAILED'),
(10015, 1, 100, 1135, 'AGENT_AMOUNT_LIMITS'),
(10016, 1, 100, 1136, 'AGENT_AMOUNT_LIMITS'),
(10017, 1, 100, 1143, 'AGENT_DEPOSIT_CUSTOMER_ALERT'),
(10018, 1, 100, 1157, 'AGENT_WITHDRAWAL_LIMIT'),
(10019, 1, 100, 1158, 'AGENT_DEPOSIT_LIMIT'),
(10020, 1, 100, 1159, 'AGENT_DAILY_LIMIT'),
(10021, 1, 100, 1174, 'AGENT_INST_LIMIT'),
(10022, 1, 100, 1229, 'AGENT_INST_LIMIT'),
(10023, 1, 100, 100999, 'SERVICE_FAILED');

-- Service 101: Agency Cash Withdrawal (AgencyCashWithdrawalHandler)
INSERT INTO MOBEE_LABEL (ID) VALUES
(10100),
(10101),
(10102),
(10199);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(101001, 10100, 1, 'Cash Withdrawal'),
(101002, 10100, 2, 'Kutoa Pesa'),
(101011, 10101, 1, 'Withdrawal code'),
(101012, 10101, 2, 'Nambari ya kutoa'),
(101021, 10102, 1, 'Customer mobile number'),
(101022, 10102, 2, 'Nambari ya simu ya mteja'),
(101991, 10199, 1, 'Pay KES <AMOUNT> cash to <CUSTOMER_NAME> (<AGCY_WITHDRAW_MONEY_SENDER_MOBILE>) for code <AGCY_WITHDRAW_MONEY_AUTH_CODE>?'),
(101992, 10199, 2, 'Mlipe <CUSTOMER_NAME> (<AGCY_WITHDRAW_MONEY_SENDER_MOBILE>) KES <AMOUNT> taslimu kwa nambari <AGCY_WITHDRAW_MONEY_AUTH_CODE>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(101, 1, 2, 'Agency Cash Withdrawal', 'AGENCY_CASH_WITHDRAWAL', 'CW', 'Cash Withdrawal', 10100, 'Pay out cash for a customer''s withdrawal code', 'Cash Withdrawal is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.AgencyCashWithdrawalHandler', 'com.ixterel.mobee.vas.processor.rw.AgencyCashWithdrawalProcessor', 'com.ixterel.mobee.vas.confirmation.rw.AgencyCashWithdrawalConfirm', NULL, NULL, 1, 'Pay KES <AMOUNT> cash to <CUSTOMER_NAME> (<AGCY_WITHDRAW_MONEY_SENDER_MOBILE>) for code <AGCY_WITHDRAW_MONEY_AUTH_CODE>?', 10199, 1, 0, 1, 0, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(10101, 101, 'AGCY_WITHDRAW_MONEY_AUTH_CODE', 'Withdrawal code', 10101, 'Withdrawal code', 'Withdrawal code', 'Text', 'java.lang.String', NULL, 0, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the withdrawal code'),
(10102, 101, 'AGCY_WITHDRAW_MONEY_SENDER_MOBILE', 'Customer mobile number', 10102, 'Customer mobile number', 'Customer mobile number', 'Text', 'java.lang.String', NULL, 0, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the customer mobile number');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(10101, 1, 101, 1000, 'AGENT_WITHDRAWAL_SUCCESS'),
(10102, 1, 101, 1051, 'AGENT_LOW_FUNDS'),
(10103, 1, 101, 1052, 'SERVICE_INVALID_ACCOUNT'),
(10104, 1, 101, 1096, 'SERVICE_FAILED'),
(10105, 1, 101, 1101, 'SERVICE_FAILED'),
(10106, 1, 101, 1102, 'SERVICE_FAILED'),
(10107, 1, 101, 1106, 'SERVICE_FAILED'),
(10108, 1, 101, 1115, 'SERVICE_TIMEOUT'),
(10109, 1, 101, 1126, 'SERVICE_INVALID_ACCOUNT'),
(10110, 1, 101, 1130, 'SERVICE_FAILED'),
(10111, 1, 101, 1135, 'AGENT_AMOUNT_LIMITS'),
(10112, 1, 101, 1136, 'AGENT_AMOUNT_LIMITS'),
(10113, 1, 101, 1151, 'AGENT_INVALID_CODE'),
(10114, 1, 101, 1152, 'AGENT_INVALID_CODE'),
(10115, 1, 101, 1153, 'AGENT_INVALID_CODE'),
(10116, 1, 101, 1157, 'AGENT_WITHDRAWAL_LIMIT'),
(10117, 1, 101, 1158, 'AGENT_DEPOSIT_LIMIT'),
(10118, 1, 101, 1159, 'AGENT_DAILY_LIMIT'),
(10119, 1, 101, 1169, 'AGENT_WITHDRAWAL_CUSTOMER_ALERT'),
(10120, 1, 101, 1174, 'AGENT_INST_LIMIT'),
(10121, 1, 101, 1229, 'AGENT_INST_LIMIT'),
(10122, 1, 101, 100999, 'SERVICE_FAILED');

-- Service 102: Agency Mini Statement (AgencyMinistatementHandler)
INSERT INTO MOBEE_LABEL (ID) VALUES
(10200);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(102001, 10200, 1, 'Agent Statement'),
(102002, 10200, 2, 'Taarifa ya Wakala');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(102, 1, 2, 'Agency Mini Statement', 'AGENCY_MINI_STATEMENT', 'AS', 'Agent Statement', 10200, 'Your last agency transactions', 'Agent Statement is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.AgencyMinistatementHandler', 'com.ixterel.mobee.vas.processor.rw.AgencyMinistatementProcessor', NULL, NULL, NULL, 0, NULL, NULL, 0, 0, 1, 0, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(10201, 1, 102, 1000, 'AGENT_FLOAT_BALANCE'),
(10202, 1, 102, 1051, 'AGENT_LOW_FUNDS'),
(10203, 1, 102, 1052, 'SERVICE_INVALID_ACCOUNT'),
(10204, 1, 102, 1096, 'SERVICE_FAILED'),
(10205, 1, 102, 1101, 'SERVICE_FAILED'),
(10206, 1, 102, 1102, 'SERVICE_FAILED'),
(10207, 1, 102, 1106, 'SERVICE_FAILED'),
(10208, 1, 102, 1115, 'SERVICE_TIMEOUT'),
(10209, 1, 102, 1126, 'SERVICE_INVALID_ACCOUNT'),
(10210, 1, 102, 1130, 'SERVICE_FAILED'),
(10211, 1, 102, 1135, 'AGENT_AMOUNT_LIMITS'),
(10212, 1, 102, 1136, 'AGENT_AMOUNT_LIMITS'),
(10213, 1, 102, 1157, 'AGENT_WITHDRAWAL_LIMIT'),
(10214, 1, 102, 1158, 'AGENT_DEPOSIT_LIMIT'),
(10215, 1, 102, 1159, 'AGENT_DAILY_LIMIT'),
(10216, 1, 102, 1174, 'AGENT_INST_LIMIT'),
(10217, 1, 102, 1229, 'AGENT_INST_LIMIT'),
(10218, 1, 102, 100999, 'SERVICE_FAILED');

-- Service 103: Agency NSSF Bill Payment (AgencyNSSFBillPayHandler)
INSERT INTO MOBEE_LABEL (ID) VALUES
(10300),
(10301),
(10302),
(10303),
(10399);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(103001, 10300, 1, 'NSSF Contribution'),
(103002, 10300, 2, 'Mchango wa NSSF'),
(103011, 10301, 1, 'NSSF member number'),
(103012, 10301, 2, 'Nambari ya mwanachama wa NSSF'),
(103021, 10302, 1, 'Enter amount'),
(103022, 10302, 2, 'Weka kiasi'),
(103031, 10303, 1, 'Customer mobile number'),
(103032, 10303, 2, 'Nambari ya simu ya mteja'),
(103991, 10399, 1, 'Pay NSSF KES <AGENCY_NSSF_AMOUNT> for <AGENCY_NSSF_BILL_REFNO> (<AGENCY_NSSF_CUST_EXT_NAME>), customer <AGENCY_NSSF_CUST_MOBILE>?'),
(103992, 10399, 2, 'Lipa NSSF KES <AGENCY_NSSF_AMOUNT> kwa <AGENCY_NSSF_BILL_REFNO> (<AGENCY_NSSF_CUST_EXT_NAME>), mteja <AGENCY_NSSF_CUST_MOBILE>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(103, 1, 2, 'Agency NSSF Bill Payment', 'AGENCY_NSSF', 'NS', 'NSSF Contribution', 10300, 'Take a customer''s NSSF contribution in cash', 'NSSF Contribution is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.AgencyNSSFBillPayHandler', 'com.ixterel.mobee.vas.processor.rw.AgencyNSSFBillPayProcessor', 'com.ixterel.mobee.vas.confirmation.rw.AgencyNSSFBillPayConfirm', NULL, NULL, 1, 'Pay NSSF KES <AGENCY_NSSF_AMOUNT> for <AGENCY_NSSF_BILL_REFNO> (<AGENCY_NSSF_CUST_EXT_NAME>), customer <AGENCY_NSSF_CUST_MOBILE>?', 10399, 1, 0, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(10301, 103, 'AGENCY_NSSF_BILL_REFNO', 'NSSF member number', 10301, 'NSSF member number', 'NSSF member number', 'Text', 'java.lang.String', NULL, 0, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the nssf member number'),
(10302, 103, 'AGENCY_NSSF_AMOUNT', 'Enter amount', 10302, 'Enter amount', 'Enter amount', 'Text', 'java.lang.Integer', NULL, 0, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the enter amount'),
(10303, 103, 'AGENCY_NSSF_CUST_MOBILE', 'Customer mobile number', 10303, 'Customer mobile number', 'Customer mobile number', 'Text', 'java.lang.String', NULL, 0, 3, '3', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the customer mobile number');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(10301, 1, 103, 1000, 'AGENT_NSSF_SUCCESS'),
(10302, 1, 103, 1051, 'AGENT_LOW_FUNDS'),
(10303, 1, 103, 1052, 'SERVICE_INVALID_ACCOUNT'),
(10304, 1, 103, 1096, 'SERVICE_FAILED'),
(10305, 1, 103, 1101, 'SERVICE_FAILED'),
(10306, 1, 103, 1102, 'SERVICE_FAILED'),
(10307, 1, 103, 1106, 'SERVICE_FAILED'),
(10308, 1, 103, 1115, 'SERVICE_TIMEOUT'),
(10309, 1, 103, 1122, 'AGENT_INVALID_BILLER'),
(10310, 1, 103, 1126, 'SERVICE_INVALID_ACCOUNT'),
(10311, 1, 103, 1130, 'SERVICE_FAILED'),
(10312, 1, 103, 1135, 'AGENT_AMOUNT_LIMITS'),
(10313, 1, 103, 1136, 'AGENT_AMOUNT_LIMITS'),
(10314, 1, 103, 1143, 'AGENT_NSSF_CUSTOMER_ALERT'),
(10315, 1, 103, 1157, 'AGENT_WITHDRAWAL_LIMIT'),
(10316, 1, 103, 1158, 'AGENT_DEPOSIT_LIMIT'),
(10317, 1, 103, 1159, 'AGENT_DAILY_LIMIT'),
(10318, 1, 103, 1173, 'AGENT_INVALID_BILLER'),
(10319, 1, 103, 1174, 'AGENT_INST_LIMIT'),
(10320, 1, 103, 1228, 'AGENT_BILL_BILLER_ALERT'),
(10321, 1, 103, 1229, 'AGENT_INST_LIMIT'),
(10322, 1, 103, 100999, 'SERVICE_FAILED');

-- Service 104: Agency Non-Bank Customer Withdrawal (AgencyNonBankCustomerWithdrawalHandler)
INSERT INTO MOBEE_LABEL (ID) VALUES
(10400),
(10401),
(10402),
(10499);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(104001, 10400, 1, 'Non-Customer Cash Out'),
(104002, 10400, 2, 'Malipo kwa Asiye Mteja'),
(104011, 10401, 1, 'Cash code'),
(104012, 10401, 2, 'Nambari ya pesa'),
(104021, 10402, 1, 'Sender mobile number'),
(104022, 10402, 2, 'Nambari ya simu ya mtumaji'),
(104991, 10499, 1, 'Pay KES <AGCY_NONBANK_CASHOUT_AMOUNT> to <AGCY_NONBANK_CASHOUT_RECEIVER_NAME> (<AGCY_NONBANK_CASHOUT_RECEIVER_MOBILE>) sent by <CUSTOMER_NAME>?'),
(104992, 10499, 2, 'Mlipe <AGCY_NONBANK_CASHOUT_RECEIVER_NAME> (<AGCY_NONBANK_CASHOUT_RECEIVER_MOBILE>) KES <AGCY_NONBANK_CASHOUT_AMOUNT> zilizotumwa na <CUSTOMER_NAME>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(104, 1, 2, 'Agency Non-Bank Customer Withdrawal', 'AGENCY_NONBANK_CASHOUT', 'NW', 'Non-Customer Cash Out', 10400, 'Pay out cash sent to a non-customer', 'Non-Customer Cash Out is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.AgencyNonBankCustomerWithdrawalHandler', 'com.ixterel.mobee.vas.processor.rw.AgencyNonBankCustomerWithdrawalProcessor', 'com.ixterel.mobee.vas.confirmation.rw.AgencyNonBankCustomerWithdrawalConfirm', NULL, NULL, 1, 'Pay KES <AGCY_NONBANK_CASHOUT_AMOUNT> to <AGCY_NONBANK_CASHOUT_RECEIVER_NAME> (<AGCY_NONBANK_CASHOUT_RECEIVER_MOBILE>) sent by <CUSTOMER_NAME>?', 10499, 1, 0, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(10401, 104, 'AGCY_NONBANK_CASHOUT_CASHREFNO', 'Cash code', 10401, 'Cash code', 'Cash code', 'Text', 'java.lang.String', NULL, 0, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the cash code'),
(10402, 104, 'AGCY_NONBANK_CASHOUT_SENDER_MOBILE', 'Sender mobile number', 10402, 'Sender mobile number', 'Sender mobile number', 'Text', 'java.lang.String', NULL, 0, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the sender mobile number');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(10401, 1, 104, 1000, 'AGENT_NONBANK_SUCCESS'),
(10402, 1, 104, 1051, 'AGENT_LOW_FUNDS'),
(10403, 1, 104, 1052, 'SERVICE_INVALID_ACCOUNT'),
(10404, 1, 104, 1096, 'SERVICE_FAILED'),
(10405, 1, 104, 1101, 'SERVICE_FAILED'),
(10406, 1, 104, 1102, 'SERVICE_FAILED'),
(10407, 1, 104, 1106, 'SERVICE_FAILED'),
(10408, 1, 104, 1115, 'SERVICE_TIMEOUT'),
(10409, 1, 104, 1126, 'SERVICE_INVALID_ACCOUNT'),
(10410, 1, 104, 1130, 'SERVICE_FAILED'),
(10411, 1, 104, 1135, 'AGENT_AMOUNT_LIMITS'),
(10412, 1, 104, 1136, 'AGENT_AMOUNT_LIMITS'),
(10413, 1, 104, 1151, 'AGENT_INVALID_CODE'),
(10414, 1, 104, 1152, 'AGENT_INVALID_CODE'),
(10415, 1, 104, 1153, 'AGENT_INVALID_CODE'),
(10416, 1, 104, 1157, 'AGENT_WITHDRAWAL_LIMIT'),
(10417, 1, 104, 1158, 'AGENT_DEPOSIT_LIMIT'),
(10418, 1, 104, 1159, 'AGENT_DAILY_LIMIT'),
(10419, 1, 104, 1170, 'AGENT_NONBANK_RECEIVER_ALERT'),
(10420, 1, 104, 1171, 'AGENT_NONBANK_SENDER_ALERT'),
(10421, 1, 104, 1174, 'AGENT_INST_LIMIT'),
(10422, 1, 104, 1229, 'AGENT_INST_LIMIT'),
(10423, 1, 104, 100999, 'SERVICE_FAILED');

-- Service 105: Mobile to Mobile Cash Transfer (M2MCashTransferHandler)
INSERT INTO MOBEE_LABEL (ID) VALUES
(10500),
(10501),
(10502),
(10503),
(10504),
(10505),
(10506);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(105001, 10500, 1, 'Send Money'),
(105002, 10500, 2, 'Tuma Pesa'),
(105011, 10501, 1, 'Sender name'),
(105012, 10501, 2, 'Jina la mtumaji'),
(105021, 10502, 1, 'Sender mobile number'),
(105022, 10502, 2, 'Nambari ya simu ya mtumaji'),
(105031, 10503, 1, 'Enter amount'),
(105032, 10503, 2, 'Weka kiasi'),
(105041, 10504, 1, 'Receiver mobile number'),
(105042, 10504, 2, 'Nambari ya simu ya mpokeaji'),
(105051, 10505, 1, 'Receiver name'),
(105052, 10505, 2, 'Jina la mpokeaji'),
(105061, 10506, 1, 'Receiver ID number'),
(105062, 10506, 2, 'Nambari ya kitambulisho ya mpokeaji');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(105, 1, 2, 'Mobile to Mobile Cash Transfer', 'AGENCY_M2M_TRANSFER', 'MT', 'Send Money', 10500, 'Send a walk-in customer''s cash to a mobile number', 'Send Money is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.M2MCashTransferHandler', 'com.ixterel.mobee.vas.processor.rw.M2MCashTransferProcessor', NULL, NULL, NULL, 0, NULL, NULL, 0, 0, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(10501, 105, 'MTMT_SENDER_NAME', 'Sender name', 10501, 'Sender name', 'Sender name', 'Text', 'java.lang.String', NULL, 0, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the sender name'),
(10502, 105, 'MTMT_SENDR_MOBILE_NUMBER', 'Sender mobile number', 10502, 'Sender mobile number', 'Sender mobile number', 'Text', 'java.lang.String', NULL, 0, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the sender mobile number'),
(10503, 105, 'MTMT_AMOUNT', 'Enter amount', 10503, 'Enter amount', 'Enter amount', 'Text', 'java.lang.Integer', NULL, 0, 3, '3', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the enter amount'),
(10504, 105, 'MTMT_REC_MOBILE_NUMBER', 'Receiver mobile number', 10504, 'Receiver mobile number', 'Receiver mobile number', 'Text', 'java.lang.String', NULL, 0, 4, '4', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the receiver mobile number'),
(10505, 105, 'MTMT_REC_NAME', 'Receiver name', 10505, 'Receiver name', 'Receiver name', 'Text', 'java.lang.String', NULL, 0, 5, '5', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the receiver name'),
(10506, 105, 'MTMT_NATIONAL_ID', 'Receiver ID number', 10506, 'Receiver ID number', 'Receiver ID number', 'Text', 'java.lang.String', NULL, 0, 6, '6', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the receiver id number');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(10501, 1, 105, 1000, 'AGENT_M2M_SUCCESS'),
(10502, 1, 105, 1051, 'AGENT_LOW_FUNDS'),
(10503, 1, 105, 1052, 'SERVICE_INVALID_ACCOUNT'),
(10504, 1, 105, 1096, 'SERVICE_FAILED'),
(10505, 1, 105, 1101, 'SERVICE_FAILED'),
(10506, 1, 105, 1102, 'SERVICE_FAILED'),
(10507, 1, 105, 1106, 'SERVICE_FAILED'),
(10508, 1, 105, 1115, 'SERVICE_TIMEOUT'),
(10509, 1, 105, 1126, 'SERVICE_INVALID_ACCOUNT'),
(10510, 1, 105, 1130, 'SERVICE_FAILED'),
(10511, 1, 105, 1135, 'AGENT_AMOUNT_LIMITS'),
(10512, 1, 105, 1136, 'AGENT_AMOUNT_LIMITS'),
(10513, 1, 105, 1143, 'AGENT_M2M_RECEIVER_ALERT'),
(10514, 1, 105, 1157, 'AGENT_WITHDRAWAL_LIMIT'),
(10515, 1, 105, 1158, 'AGENT_DEPOSIT_LIMIT'),
(10516, 1, 105, 1159, 'AGENT_DAILY_LIMIT'),
(10517, 1, 105, 1174, 'AGENT_INST_LIMIT'),
(10518, 1, 105, 1229, 'AGENT_INST_LIMIT'),
(10519, 1, 105, 2409, 'AGENT_M2M_SENDER_ALERT'),
(10520, 1, 105, 100999, 'SERVICE_FAILED');

-- Service 106: Mobile to Mobile Cash Withdrawal (M2MCashWithdrawalHandler)
INSERT INTO MOBEE_LABEL (ID) VALUES
(10600),
(10601),
(10602),
(10699);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(106001, 10600, 1, 'Pay Out Sent Money'),
(106002, 10600, 2, 'Lipa Pesa Zilizotumwa'),
(106011, 10601, 1, 'Cash code'),
(106012, 10601, 2, 'Nambari ya pesa'),
(106021, 10602, 1, 'Sender mobile number'),
(106022, 10602, 2, 'Nambari ya simu ya mtumaji'),
(106991, 10699, 1, 'Pay KES <MTMT_AMOUNT> to <MTMT_REC_NAME> (<MTMT_REC_MOBILE_NUMBER>, ID <MTMT_NATIONAL_ID>) sent by <MTMT_SENDER_NAME> (<MTMT_SENDR_MOBILE_NUMBER>)?'),
(106992, 10699, 2, 'Mlipe <MTMT_REC_NAME> (<MTMT_REC_MOBILE_NUMBER>, kitambulisho <MTMT_NATIONAL_ID>) KES <MTMT_AMOUNT> zilizotumwa na <MTMT_SENDER_NAME> (<MTMT_SENDR_MOBILE_NUMBER>)?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(106, 1, 2, 'Mobile to Mobile Cash Withdrawal', 'AGENCY_M2M_WITHDRAWAL', 'MW', 'Pay Out Sent Money', 10600, 'Pay out cash sent from another agent', 'Pay Out Sent Money is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.M2MCashWithdrawalHandler', 'com.ixterel.mobee.vas.processor.rw.M2MCashWithdrawalProcessor', 'com.ixterel.mobee.vas.confirmation.rw.M2MCashWithdrawalConfirm', NULL, NULL, 1, 'Pay KES <MTMT_AMOUNT> to <MTMT_REC_NAME> (<MTMT_REC_MOBILE_NUMBER>, ID <MTMT_NATIONAL_ID>) sent by <MTMT_SENDER_NAME> (<MTMT_SENDR_MOBILE_NUMBER>)?', 10699, 1, 0, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(10601, 106, 'MTMW_CASHOUT_CASHREFNO', 'Cash code', 10601, 'Cash code', 'Cash code', 'Text', 'java.lang.String', NULL, 0, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the cash code'),
(10602, 106, 'MTMW_SENDER_MOBILE', 'Sender mobile number', 10602, 'Sender mobile number', 'Sender mobile number', 'Text', 'java.lang.String', NULL, 0, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the sender mobile number');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(10601, 1, 106, 1000, 'AGENT_NONBANK_SUCCESS'),
(10602, 1, 106, 1051, 'AGENT_LOW_FUNDS'),
(10603, 1, 106, 1052, 'SERVICE_INVALID_ACCOUNT'),
(10604, 1, 106, 1096, 'SERVICE_FAILED'),
(10605, 1, 106, 1101, 'SERVICE_FAILED'),
(10606, 1, 106, 1102, 'SERVICE_FAILED'),
(10607, 1, 106, 1106, 'SERVICE_FAILED'),
(10608, 1, 106, 1115, 'SERVICE_TIMEOUT'),
(10609, 1, 106, 1126, 'SERVICE_INVALID_ACCOUNT'),
(10610, 1, 106, 1130, 'SERVICE_FAILED'),
(10611, 1, 106, 1135, 'AGENT_AMOUNT_LIMITS'),
(10612, 1, 106, 1136, 'AGENT_AMOUNT_LIMITS'),
(10613, 1, 106, 1151, 'AGENT_INVALID_CODE'),
(10614, 1, 106, 1152, 'AGENT_INVALID_CODE'),
(10615, 1, 106, 1153, 'AGENT_INVALID_CODE'),
(10616, 1, 106, 1157, 'AGENT_WITHDRAWAL_LIMIT'),
(10617, 1, 106, 1158, 'AGENT_DEPOSIT_LIMIT'),
(10618, 1, 106, 1159, 'AGENT_DAILY_LIMIT'),
(10619, 1, 106, 1170, 'AGENT_NONBANK_RECEIVER_ALERT'),
(10620, 1, 106, 1171, 'AGENT_NONBANK_SENDER_ALERT'),
(10621, 1, 106, 1174, 'AGENT_INST_LIMIT'),
(10622, 1, 106, 1229, 'AGENT_INST_LIMIT'),
(10623, 1, 106, 100999, 'SERVICE_FAILED');

-- =======================================================================================
-- Agri value chain (dealers and traders are agents, farmers customers)
-- =======================================================================================

-- Service 107: Dealer Transaction Search (DealerSearchTrHandler)
INSERT INTO MOBEE_LABEL (ID) VALUES
(10700),
(10701);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(107001, 10700, 1, 'Find Farmer Payments'),
(107002, 10700, 2, 'Tafuta Malipo ya Mkulima'),
(107011, 10701, 1, 'Farmer mobile number'),
(107012, 10701, 2, 'Nambari ya simu ya mkulima');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(107, 1, 2, 'Dealer Transaction Search', 'AGRO_DEALER_SEARCH', 'DS', 'Find Farmer Payments', 10700, 'Payments you received from a farmer', 'Find Farmer Payments is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.DealerSearchTrHandler', 'com.ixterel.mobee.vas.processor.rw.DealerSearchTrProcessor', NULL, NULL, NULL, 0, NULL, NULL, 0, 0, 1, 0, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(10701, 107, 'CUST_MOBILE_NO', 'Farmer mobile number', 10701, 'Farmer mobile number', 'Farmer mobile number', 'Text', 'java.lang.String', NULL, 0, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the farmer mobile number');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(10701, 1, 107, 1000, 'AGENT_FLOAT_BALANCE'),
(10702, 1, 107, 1051, 'AGENT_LOW_FUNDS'),
(10703, 1, 107, 1052, 'SERVICE_INVALID_ACCOUNT'),
(10704, 1, 107, 1096, 'SERVICE_FAILED'),
(10705, 1, 107, 1101, 'SERVICE_FAILED'),
(10706, 1, 107, 1102, 'SERVICE_FAILED'),
(10707, 1, 107, 1106, 'SERVICE_FAILED'),
(10708, 1, 107, 1115, 'SERVICE_TIMEOUT'),
(10709, 1, 107, 1126, 'SERVICE_INVALID_ACCOUNT'),
(10710, 1, 107, 1130, 'SERVICE_FAILED'),
(10711, 1, 107, 1135, 'AGENT_AMOUNT_LIMITS'),
(10712, 1, 107, 1136, 'AGENT_AMOUNT_LIMITS'),
(10713, 1, 107, 1157, 'AGENT_WITHDRAWAL_LIMIT'),
(10714, 1, 107, 1158, 'AGENT_DEPOSIT_LIMIT'),
(10715, 1, 107, 1159, 'AGENT_DAILY_LIMIT'),
(10716, 1, 107, 1174, 'AGENT_INST_LIMIT'),
(10717, 1, 107, 1229, 'AGENT_INST_LIMIT'),
(10718, 1, 107, 1265, 'AGRO_NO_TRANSACTIONS'),
(10719, 1, 107, 100999, 'SERVICE_FAILED');

-- Service 108: Open Farmer Account (OpenFarmerAccountHandler)
INSERT INTO MOBEE_LABEL (ID) VALUES
(10800),
(10801),
(10802),
(10803);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(108001, 10800, 1, 'Open Farmer Account'),
(108002, 10800, 2, 'Fungua Akaunti ya Mkulima'),
(108011, 10801, 1, 'Farmer mobile number'),
(108012, 10801, 2, 'Nambari ya simu ya mkulima'),
(108021, 10802, 1, 'Farmer ID number'),
(108022, 10802, 2, 'Nambari ya kitambulisho ya mkulima'),
(108031, 10803, 1, 'Farmer''s operator'),
(108032, 10803, 2, 'Mtandao wa mkulima');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(108, 1, 2, 'Open Farmer Account', 'AGRO_OPEN_FARMER_ACCOUNT', 'FA', 'Open Farmer Account', 10800, 'Apply for a farmer''s mGrow account', 'Open Farmer Account is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.OpenFarmerAccountHandler', 'com.ixterel.mobee.vas.processor.rw.OpenFarmerAccountProcessor', NULL, NULL, NULL, 0, NULL, NULL, 0, 0, 1, 0, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(10801, 108, 'MBC_MOBILE', 'Farmer mobile number', 10801, 'Farmer mobile number', 'Farmer mobile number', 'Text', 'java.lang.String', NULL, 0, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the farmer mobile number'),
(10802, 108, 'MBC_NAT_ID', 'Farmer ID number', 10802, 'Farmer ID number', 'Farmer ID number', 'Text', 'java.lang.String', NULL, 0, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the farmer id number'),
(10803, 108, 'MBC_TELCO', 'Farmer''s operator', 10803, 'Farmer''s operator', 'Farmer''s operator', 'List', 'java.lang.String', 'TELCOS', 1, 3, '3', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the farmer''s operator');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(10801, 1, 108, 1000, 'AGRO_FARMER_APPLICATION'),
(10802, 1, 108, 1051, 'AGENT_LOW_FUNDS'),
(10803, 1, 108, 1052, 'SERVICE_INVALID_ACCOUNT'),
(10804, 1, 108, 1096, 'SERVICE_FAILED'),
(10805, 1, 108, 1101, 'SERVICE_FAILED'),
(10806, 1, 108, 1102, 'SERVICE_FAILED'),
(10807, 1, 108, 1106, 'SERVICE_FAILED'),
(10808, 1, 108, 1115, 'SERVICE_TIMEOUT'),
(10809, 1, 108, 1126, 'SERVICE_INVALID_ACCOUNT'),
(10810, 1, 108, 1130, 'SERVICE_FAILED'),
(10811, 1, 108, 1135, 'AGENT_AMOUNT_LIMITS'),
(10812, 1, 108, 1136, 'AGENT_AMOUNT_LIMITS'),
(10813, 1, 108, 1145, 'AGRO_FARMER_WELCOME'),
(10814, 1, 108, 1157, 'AGENT_WITHDRAWAL_LIMIT'),
(10815, 1, 108, 1158, 'AGENT_DEPOSIT_LIMIT'),
(10816, 1, 108, 1159, 'AGENT_DAILY_LIMIT'),
(10817, 1, 108, 1174, 'AGENT_INST_LIMIT'),
(10818, 1, 108, 1229, 'AGENT_INST_LIMIT'),
(10819, 1, 108, 1235, 'AGRO_IN_PROGRESS'),
(10820, 1, 108, 100999, 'SERVICE_FAILED');

-- Service 109: Pay Agro Dealer (PayAgroDealerHandler)
INSERT INTO MOBEE_LABEL (ID) VALUES
(10900),
(10901),
(10902),
(10903),
(10904),
(10999);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(109001, 10900, 1, 'Pay Agro Dealer'),
(109002, 10900, 2, 'Lipa Muuzaji wa Pembejeo'),
(109011, 10901, 1, 'Select account'),
(109012, 10901, 2, 'Chagua akaunti'),
(109021, 10902, 1, 'Agro dealer code'),
(109022, 10902, 2, 'Nambari ya muuzaji wa pembejeo'),
(109031, 10903, 1, 'Select product'),
(109032, 10903, 2, 'Chagua bidhaa'),
(109041, 10904, 1, 'Enter amount'),
(109042, 10904, 2, 'Weka kiasi'),
(109991, 10999, 1, 'Pay KES <AMOUNT> from <AGROW_FAL> to <DEALER_NAME> (<DEALER_CODE>) for <AGROW_PRODUCT>?'),
(109992, 10999, 2, 'Lipa KES <AMOUNT> kutoka <AGROW_FAL> kwa <DEALER_NAME> (<DEALER_CODE>) kwa <AGROW_PRODUCT>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(109, 1, 1, 'Pay Agro Dealer', 'AGRO_PAY_DEALER', 'AD', 'Pay Agro Dealer', 10900, 'Pay an agro dealer for farm inputs', 'Pay Agro Dealer is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.PayAgroDealerHandler', 'com.ixterel.mobee.vas.processor.rw.PayAgroDealerProcessor', 'com.ixterel.mobee.vas.confirmation.rw.PayAgroDealerConfirm', NULL, NULL, 1, 'Pay KES <AMOUNT> from <AGROW_FAL> to <DEALER_NAME> (<DEALER_CODE>) for <AGROW_PRODUCT>?', 10999, 1, 0, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(10901, 109, 'AGROW_FAL', 'Select account', 10901, 'Select account', 'Select account', 'List', 'java.lang.String', 'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the select account'),
(10902, 109, 'DEALER_CODE', 'Agro dealer code', 10902, 'Agro dealer code', 'Agro dealer code', 'Text', 'java.lang.String', NULL, 0, 2, '2', 1, 0, 0, 0, 1, NULL, NULL, NULL, NULL, 'Please check the agro dealer code'),
(10903, 109, 'AGROW_PRODUCT', 'Select product', 10903, 'Select product', 'Select product', 'Hidden', 'java.lang.String', 'MOBEE_AGROW_FARMER_PRODUCTS', 0, 3, '3', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the select product'),
(10904, 109, 'AMOUNT', 'Enter amount', 10904, 'Enter amount', 'Enter amount', 'Hidden', 'java.lang.String', NULL, 0, 4, '4', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the enter amount');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(10901, 1, 109, 1000, 'AGRO_PAY_SUCCESS'),
(10902, 1, 109, 1051, 'AGRO_LOW_FUNDS'),
(10903, 1, 109, 1052, 'SERVICE_INVALID_ACCOUNT'),
(10904, 1, 109, 1096, 'SERVICE_FAILED'),
(10905, 1, 109, 1101, 'SERVICE_FAILED'),
(10906, 1, 109, 1102, 'AGRO_NO_PRODUCTS'),
(10907, 1, 109, 1106, 'SERVICE_FAILED'),
(10908, 1, 109, 1115, 'SERVICE_TIMEOUT'),
(10909, 1, 109, 1126, 'SERVICE_INVALID_ACCOUNT'),
(10910, 1, 109, 1130, 'SERVICE_FAILED'),
(10911, 1, 109, 1149, 'AGRO_INVALID_DEALER'),
(10912, 1, 109, 1150, 'AGRO_INVALID_DEALER'),
(10913, 1, 109, 1210, 'AGRO_DEALER_ALERT'),
(10914, 1, 109, 100999, 'SERVICE_FAILED');

-- Service 110: Trader Make Payment (TraderMakePaymentHandler)
INSERT INTO MOBEE_LABEL (ID) VALUES
(11000),
(11001),
(11002),
(11003),
(11004),
(11005),
(11099);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(110001, 11000, 1, 'Pay Farmer'),
(110002, 11000, 2, 'Lipa Mkulima'),
(110011, 11001, 1, 'Account or mobile'),
(110012, 11001, 2, 'Akaunti au simu'),
(110021, 11002, 1, 'Account or mobile number'),
(110022, 11002, 2, 'Nambari ya akaunti au simu'),
(110031, 11003, 1, 'Enter amount'),
(110032, 11003, 2, 'Weka kiasi'),
(110041, 11004, 1, 'Mobile number for the alert'),
(110042, 11004, 2, 'Nambari ya simu ya taarifa'),
(110051, 11005, 1, 'Alert language'),
(110052, 11005, 2, 'Lugha ya taarifa'),
(110991, 11099, 1, 'Pay KES <AGCY_CASH_DEPOSIT_AMOUNT> to <AGCY_CASH_DEPOSIT_ACCT_OR_MOBILE> (<CUSTOMER_NAME>)? Alert to <AGCY_CASH_DEPOSIT_ALERT_MOBILE>.'),
(110992, 11099, 2, 'Lipa KES <AGCY_CASH_DEPOSIT_AMOUNT> kwa <AGCY_CASH_DEPOSIT_ACCT_OR_MOBILE> (<CUSTOMER_NAME>)? Taarifa kwa <AGCY_CASH_DEPOSIT_ALERT_MOBILE>.');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(110, 1, 2, 'Trader Make Payment', 'AGRO_TRADER_PAYMENT', 'TP', 'Pay Farmer', 11000, 'Pay a farmer for produce from your float', 'Pay Farmer is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.TraderMakePaymentHandler', 'com.ixterel.mobee.vas.processor.rw.TraderMakePaymentProcessor', 'com.ixterel.mobee.vas.confirmation.rw.TraderMakePaymentConfirm', NULL, NULL, 1, 'Pay KES <AGCY_CASH_DEPOSIT_AMOUNT> to <AGCY_CASH_DEPOSIT_ACCT_OR_MOBILE> (<CUSTOMER_NAME>)? Alert to <AGCY_CASH_DEPOSIT_ALERT_MOBILE>.', 11099, 1, 0, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(11001, 110, 'AGCY_CASH_DEPOSIT_ACCT_OR_MOBILE_TYPE', 'Account or mobile', 11001, 'Account or mobile', 'Account or mobile', 'List', 'java.lang.String', 'ACCTMOBILELIST', 1, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the account or mobile'),
(11002, 110, 'AGCY_CASH_DEPOSIT_ACCT_OR_MOBILE', 'Account or mobile number', 11002, 'Account or mobile number', 'Account or mobile number', 'Text', 'java.lang.String', NULL, 0, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the account or mobile number'),
(11003, 110, 'AGCY_CASH_DEPOSIT_AMOUNT', 'Enter amount', 11003, 'Enter amount', 'Enter amount', 'Text', 'java.lang.Integer', NULL, 0, 3, '3', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the enter amount'),
(11004, 110, 'AGCY_CASH_DEPOSIT_ALERT_MOBILE', 'Mobile number for the alert', 11004, 'Mobile number for the alert', 'Mobile number for the alert', 'Text', 'java.lang.String', NULL, 0, 4, '4', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the mobile number for the alert'),
(11005, 110, 'AGCY_CASH_DEPOSIT_BENFI_CUST_LANG', 'Alert language', 11005, 'Alert language', 'Alert language', 'List', 'java.lang.String', 'LANGUAGE', 1, 5, '5', 0, 1, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check the alert language');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(11001, 1, 110, 1000, 'AGRO_TRADER_SUCCESS'),
(11002, 1, 110, 1051, 'AGENT_LOW_FUNDS'),
(11003, 1, 110, 1052, 'SERVICE_INVALID_ACCOUNT'),
(11004, 1, 110, 1096, 'SERVICE_FAILED'),
(11005, 1, 110, 1101, 'SERVICE_FAILED'),
(11006, 1, 110, 1102, 'SERVICE_FAILED'),
(11007, 1, 110, 1106, 'SERVICE_FAILED'),
(11008, 1, 110, 1110, 'AGENT_INVALID_CUSTOMER'),
(11009, 1, 110, 1115, 'SERVICE_TIMEOUT'),
(11010, 1, 110, 1118, 'AGENT_INVALID_CUSTOMER'),
(11011, 1, 110, 1124, 'AGENT_INVALID_CUSTOMER'),
(11012, 1, 110, 1126, 'SERVICE_INVALID_ACCOUNT'),
(11013, 1, 110, 1128, 'AGENT_INVALID_CUSTOMER'),
(11014, 1, 110, 1130, 'SERVICE_FAILED'),
(11015, 1, 110, 1135, 'AGENT_AMOUNT_LIMITS'),
(11016, 1, 110, 1136, 'AGENT_AMOUNT_LIMITS'),
(11017, 1, 110, 1143, 'AGRO_TRADER_CUSTOMER_ALERT'),
(11018, 1, 110, 1157, 'AGENT_WITHDRAWAL_LIMIT'),
(11019, 1, 110, 1158, 'AGENT_DEPOSIT_LIMIT'),
(11020, 1, 110, 1159, 'AGENT_DAILY_LIMIT'),
(11021, 1, 110, 1174, 'AGENT_INST_LIMIT'),
(11022, 1, 110, 1229, 'AGENT_INST_LIMIT'),
(11023, 1, 110, 100999, 'SERVICE_FAILED');

-- ---------------------------------------------------------------------------------------
-- Agent fees and limits (ExternalDatabaseManager.getCommission, validateTransferLimit) of the agent
-- service pack 2: FIXED fee (ISO field 28, debited with the amount) and agent commission (field 30,
-- credited to the agent's commission account, field 34).
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_FEES (ID, FEES_TYPE, FEES_AMOUNT, AGNT_COMM) VALUES
(9601, 'FIXED', '0', '5'),
(9701, 'FIXED', '0', '5'),
(9901, 'FIXED', '30', '20'),
(10001, 'FIXED', '0', '25'),
(10101, 'FIXED', '0', '0'),
(10301, 'FIXED', '30', '20'),
(10501, 'FIXED', '100', '50'),
(11001, 'FIXED', '0', '0');
INSERT INTO MOBEE_SPACK_CONFIG (ID, VAS_ID, SERVICE_PACK_ID, PACKAGE_TYPE, FEES_ID, SLAB_ID, MIN_LIMIT, MAX_LIMIT, DAILY_LIMIT, USE_GLOBAL) VALUES
(9601, 96, 2, 'FIXED', 9601, NULL, '10', '10000', NULL, 0),
(9701, 97, 2, 'FIXED', 9701, NULL, '10', '10000', NULL, 0),
(9901, 99, 2, 'FIXED', 9901, NULL, '50', '70000', NULL, 0),
(10001, 100, 2, 'FIXED', 10001, NULL, '50', '70000', NULL, 0),
(10101, 101, 2, 'FIXED', 10101, NULL, '50', '70000', NULL, 0),
(10301, 103, 2, 'FIXED', 10301, NULL, '50', '70000', NULL, 0),
(10501, 105, 2, 'FIXED', 10501, NULL, '50', '70000', NULL, 0),
(11001, 110, 2, 'FIXED', 11001, NULL, '50', '70000', NULL, 0);

-- ---------------------------------------------------------------------------------------
-- Service variables: the loan system's address per service (LOAN_CALL_URL) and its database for the
-- registration (LOAN_DB_*; the password is SecurityEngineImpl-encrypted, here the empty one of root),
-- Cellulant's notification address, the global accounts of the cash-out services, the fee of 105 as
-- M2MCashTransferProcessor reads it (its MOBEE_FEES row: KES 100, agent commission 50); and the
-- institution's LOAN_REPAY_CALL_URL, which the core calls at every customer login.
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_VARIABLE (ID, VARIABLE_TYPE, INSTITUTION_ID, VAS_ID, VAR_NAME, VAR_VALUE) VALUES
(7151, 'SERVICE_VARIABLES', 1, 71, 'LOAN_CALL_URL', 'http://127.0.0.1:9090/loans/mgrow/status'),
(7190, 'INSTITUTION_VARIABLES', 1, NULL, 'LOAN_REPAY_CALL_URL', 'http://127.0.0.1:9090/loans/outstanding'),
(7251, 'SERVICE_VARIABLES', 1, 72, 'LOAN_CALL_URL', 'http://127.0.0.1:9090/loans/kopa/pay'),
(7351, 'SERVICE_VARIABLES', 1, 73, 'LOAN_CALL_URL', 'http://127.0.0.1:9090/loans/kopa/repay'),
(7451, 'SERVICE_VARIABLES', 1, 74, 'LOAN_CALL_URL', 'http://127.0.0.1:9090/loans/kopa/terms'),
(7651, 'SERVICE_VARIABLES', 1, 76, 'LOAN_CALL_URL', 'http://127.0.0.1:9090/loans/mgrow/request'),
(7751, 'SERVICE_VARIABLES', 1, 77, 'LOAN_CALL_URL', 'http://127.0.0.1:9090/loans/mgrow/repay'),
(7851, 'SERVICE_VARIABLES', 1, 78, 'LOAN_CALL_URL', 'http://127.0.0.1:9090/loans/loan/repay'),
(7951, 'SERVICE_VARIABLES', 1, 79, 'LOAN_DB_PASSWD', 'sOHYcMWsZzs='),
(7952, 'SERVICE_VARIABLES', 1, 79, 'LOAN_DB_URL', 'jdbc:mariadb://127.0.0.1:3306/mobee_loans?sessionVariables=sql_mode=ORACLE'),
(7953, 'SERVICE_VARIABLES', 1, 79, 'LOAN_DB_USERNAME', 'root'),
(8051, 'SERVICE_VARIABLES', 1, 80, 'LOAN_CALL_URL', 'http://127.0.0.1:9090/loans/loan/request'),
(8151, 'SERVICE_VARIABLES', 1, 81, 'LOAN_CALL_URL', 'http://127.0.0.1:9090/loans/loan/schedule'),
(8251, 'SERVICE_VARIABLES', 1, 82, 'LOAN_CALL_URL', 'http://127.0.0.1:9090/loans/loan/status'),
(8351, 'SERVICE_VARIABLES', 1, 83, 'LOAN_CALL_URL', 'http://127.0.0.1:9090/loans/salary/terms'),
(8451, 'SERVICE_VARIABLES', 1, 84, 'LOAN_CALL_URL', 'http://127.0.0.1:9090/loans/salary/repay'),
(8551, 'SERVICE_VARIABLES', 1, 85, 'LOAN_CALL_URL', 'http://127.0.0.1:9090/loans/salary/request'),
(10451, 'SERVICE_VARIABLES', 1, 104, 'NON_BANK_GLOBAL_ACCOUNT', '1900001005'),
(10551, 'SERVICE_VARIABLES', 1, 105, 'M2M_GLOBAL_ACCOUNT', '1900001102'),
(10552, 'SERVICE_VARIABLES', 1, 105, 'NON_BANK_COMMISSION_EXPRESSION', 'FIXED-FIXED|tot_comm=100|agent_comm=50'),
(10651, 'SERVICE_VARIABLES', 1, 106, 'M2M_GLOBAL_ACCOUNT', '1900001102'),
(10951, 'SERVICE_VARIABLES', 1, 109, 'CELLULANT_POST_PAY', 'http://127.0.0.1:9090/cellulant/postpayment'),
(11051, 'SERVICE_VARIABLES', 1, 110, 'CELLULANT_POST_PAY', 'http://127.0.0.1:9090/cellulant/postpayment');

-- ---------------------------------------------------------------------------------------
-- Menus: under Main Menu (customers) the categories Loans (7190), Chama (8690) and Farmers (10990);
-- under Agent Menu the other agency services in Agency Services (51; Float Balance, Cash Deposit and
-- Cash Withdrawal are in seed-00-core.sql) and the category Agri Value Chain (10790).
-- Leaf ids N*100+91, labelled by their id.
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES
(7190),
(8690),
(10990),
(10790),
(7991),
(8091),
(7891),
(8191),
(8291),
(7691),
(7791),
(7191),
(7291),
(7391),
(7491),
(7591),
(8591),
(8491),
(8391),
(8791),
(9291),
(9491),
(8691),
(8891),
(8991),
(9091),
(9191),
(9391),
(10991),
(9791),
(9991),
(10391),
(10491),
(10591),
(9691),
(10691),
(10291),
(9591),
(10791),
(10891),
(11091);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(71901, 7190, 1, 'Loans'),
(71902, 7190, 2, 'Mikopo'),
(86901, 8690, 1, 'Chama'),
(86902, 8690, 2, 'Chama'),
(109901, 10990, 1, 'Farmers'),
(109902, 10990, 2, 'Wakulima'),
(107901, 10790, 1, 'Agri Value Chain'),
(107902, 10790, 2, 'Mnyororo wa Kilimo'),
(79911, 7991, 1, 'Register for Mobi Loans'),
(79912, 7991, 2, 'Jisajili kwa Mikopo ya Simu'),
(80911, 8091, 1, 'Request Mobi Loan'),
(80912, 8091, 2, 'Omba Mkopo wa Simu'),
(78911, 7891, 1, 'Repay Mobi Loan'),
(78912, 7891, 2, 'Lipa Mkopo wa Simu'),
(81911, 8191, 1, 'Schedule Loan Repayment'),
(81912, 8191, 2, 'Panga Malipo ya Mkopo'),
(82911, 8291, 1, 'Loan Status'),
(82912, 8291, 2, 'Hali ya Mkopo'),
(76911, 7691, 1, 'mGrow Loan'),
(76912, 7691, 2, 'Mkopo wa mGrow'),
(77911, 7791, 1, 'Repay mGrow Loan'),
(77912, 7791, 2, 'Lipa Mkopo wa mGrow'),
(71911, 7191, 1, 'mGrow Loan Status'),
(71912, 7191, 2, 'Hali ya Mkopo wa mGrow'),
(72911, 7291, 1, 'Kopa Bill Pay'),
(72912, 7291, 2, 'Lipa Bili kwa Kopa'),
(73911, 7391, 1, 'Repay Kopa'),
(73912, 7391, 2, 'Lipa Kopa'),
(74911, 7491, 1, 'Kopa Terms'),
(74912, 7491, 2, 'Masharti ya Kopa'),
(75911, 7591, 1, 'Loan Repayment'),
(75912, 7591, 2, 'Lipa Mkopo'),
(85911, 8591, 1, 'Salary Advance'),
(85912, 8591, 2, 'Mshahara wa Mapema'),
(84911, 8491, 1, 'Repay Salary Advance'),
(84912, 8491, 2, 'Lipa Mshahara wa Mapema'),
(83911, 8391, 1, 'Salary Advance Terms'),
(83912, 8391, 2, 'Masharti ya Mshahara wa Mapema'),
(87911, 8791, 1, 'Chama Balance'),
(87912, 8791, 2, 'Salio la Chama'),
(92911, 9291, 1, 'Chama Mini Statement'),
(92912, 9291, 2, 'Taarifa Fupi ya Chama'),
(94911, 9491, 1, 'Pay to Chama'),
(94912, 9491, 2, 'Lipa kwa Chama'),
(86911, 8691, 1, 'Borrow from Chama'),
(86912, 8691, 2, 'Kopa kutoka Chama'),
(88911, 8891, 1, 'Add Chama Member'),
(88912, 8891, 2, 'Ongeza Mwanachama'),
(89911, 8991, 1, 'Approve Chama Loan'),
(89912, 8991, 2, 'Idhinisha Mkopo wa Chama'),
(90911, 9091, 1, 'Approve New Member'),
(90912, 9091, 2, 'Idhinisha Mwanachama Mpya'),
(91911, 9191, 1, 'Approve Member Removal'),
(91912, 9191, 2, 'Idhinisha Kuondoa Mwanachama'),
(93911, 9391, 1, 'Remove Chama Member'),
(93912, 9391, 2, 'Ondoa Mwanachama'),
(109911, 10991, 1, 'Pay Agro Dealer'),
(109912, 10991, 2, 'Lipa Muuzaji wa Pembejeo'),
(97911, 9791, 1, 'Sell Airtime'),
(97912, 9791, 2, 'Uza Muda wa Maongezi'),
(99911, 9991, 1, 'Pay Bill'),
(99912, 9991, 2, 'Lipa Bili'),
(103911, 10391, 1, 'NSSF Contribution'),
(103912, 10391, 2, 'Mchango wa NSSF'),
(104911, 10491, 1, 'Non-Customer Cash Out'),
(104912, 10491, 2, 'Malipo kwa Asiye Mteja'),
(105911, 10591, 1, 'Send Money'),
(105912, 10591, 2, 'Tuma Pesa'),
(96911, 9691, 1, 'My Airtime'),
(96912, 9691, 2, 'Muda Wangu wa Maongezi'),
(106911, 10691, 1, 'Pay Out Sent Money'),
(106912, 10691, 2, 'Lipa Pesa Zilizotumwa'),
(102911, 10291, 1, 'Agent Statement'),
(102912, 10291, 2, 'Taarifa ya Wakala'),
(95911, 9591, 1, 'Access Key'),
(95912, 9591, 2, 'Ufunguo wa Wakala'),
(107911, 10791, 1, 'Find Farmer Payments'),
(107912, 10791, 2, 'Tafuta Malipo ya Mkulima'),
(108911, 10891, 1, 'Open Farmer Account'),
(108912, 10891, 2, 'Fungua Akaunti ya Mkulima'),
(110911, 11091, 1, 'Pay Farmer'),
(110912, 11091, 2, 'Lipa Mkulima');
INSERT INTO MOBEE_SP_VIEW (ID, SP_VIEW_ID, SUPER_VIEW, SERVICEPACK_ID, DISPLAY_NAME, LONG_NAME, SCREEN_TITLE, SOFT_KEY, IMAGE_NAME, SORT_ORDER, LOGIN_REQUIRED, VAS_ID, DISPLAY_NAME_MOBEE_LABEL_ID, SCREEN_TITLE_MOBEE_LABEL_ID) VALUES
(7190, 1, 0, 1, 'Loans', 'Loans', 'Loans', '5', NULL, 11, 1, NULL, 7190, 7190),
(8690, 1, 0, 1, 'Chama', 'Chama', 'Chama', '6', NULL, 12, 1, NULL, 8690, 8690),
(10990, 1, 0, 1, 'Farmers', 'Farmers', 'Farmers', '7', NULL, 13, 1, NULL, 10990, 10990),
(10790, 50, 0, 2, 'Agri Value Chain', 'Agri Value Chain', 'Agri Value Chain', '2', NULL, 2, 1, NULL, 10790, 10790),
(7991, 7190, 0, 1, 'Register for Mobi Loans', 'Register for KCB mobile loans', 'Register for Mobi Loans', '1', NULL, 1, 1, 79, 7991, 7991),
(8091, 7190, 0, 1, 'Request Mobi Loan', 'Borrow within your mobile loan limit', 'Request Mobi Loan', '2', NULL, 2, 1, 80, 8091, 8091),
(7891, 7190, 0, 1, 'Repay Mobi Loan', 'Repay your mobile loan', 'Repay Mobi Loan', '3', NULL, 3, 1, 78, 7891, 7891),
(8191, 7190, 0, 1, 'Schedule Loan Repayment', 'Repay your mobile loan on a later date', 'Schedule Loan Repayment', '4', NULL, 4, 1, 81, 8191, 8191),
(8291, 7190, 0, 1, 'Loan Status', 'Your mobile loan balance, limit and terms', 'Loan Status', '5', NULL, 5, 1, 82, 8291, 8291),
(7691, 7190, 0, 1, 'mGrow Loan', 'Borrow for your farm inputs', 'mGrow Loan', '6', NULL, 6, 1, 76, 7691, 7691),
(7791, 7190, 0, 1, 'Repay mGrow Loan', 'Repay your mGrow farmer loan', 'Repay mGrow Loan', '7', NULL, 7, 1, 77, 7791, 7791),
(7191, 7190, 0, 1, 'mGrow Loan Status', 'Your mGrow farmer loan balance', 'mGrow Loan Status', '8', NULL, 8, 1, 71, 7191, 7191),
(7291, 7190, 0, 1, 'Kopa Bill Pay', 'Pay a bill now with a Kopa loan', 'Kopa Bill Pay', '9', NULL, 9, 1, 72, 7291, 7291),
(7391, 7190, 0, 1, 'Repay Kopa', 'Repay your Kopa bill loan', 'Repay Kopa', '10', NULL, 10, 1, 73, 7391, 7391),
(7491, 7190, 0, 1, 'Kopa Terms', 'Terms of Kopa bill loans and your limit', 'Kopa Terms', '11', NULL, 11, 1, 74, 7491, 7491),
(7591, 7190, 0, 1, 'Loan Repayment', 'Pay your bank loan from your account', 'Loan Repayment', '12', NULL, 12, 1, 75, 7591, 7591),
(8591, 7190, 0, 1, 'Salary Advance', 'Get part of your salary in advance', 'Salary Advance', '13', NULL, 13, 1, 85, 8591, 8591),
(8491, 7190, 0, 1, 'Repay Salary Advance', 'Repay your salary advance', 'Repay Salary Advance', '14', NULL, 14, 1, 84, 8491, 8491),
(8391, 7190, 0, 1, 'Salary Advance Terms', 'Terms of the salary advance and your limit', 'Salary Advance Terms', '15', NULL, 15, 1, 83, 8391, 8391),
(8791, 8690, 0, 1, 'Chama Balance', 'Balance of your chama account', 'Chama Balance', '1', NULL, 1, 1, 87, 8791, 8791),
(9291, 8690, 0, 1, 'Chama Mini Statement', 'Last transactions of your chama account', 'Chama Mini Statement', '2', NULL, 2, 1, 92, 9291, 9291),
(9491, 8690, 0, 1, 'Pay to Chama', 'Send your contribution to your chama', 'Pay to Chama', '3', NULL, 3, 1, 94, 9491, 9491),
(8691, 8690, 0, 1, 'Borrow from Chama', 'Ask your chama for a loan', 'Borrow from Chama', '4', NULL, 4, 1, 86, 8691, 8691),
(8891, 8690, 0, 1, 'Add Chama Member', 'Propose a new member of your chama', 'Add Chama Member', '5', NULL, 5, 1, 88, 8891, 8891),
(8991, 8690, 0, 1, 'Approve Chama Loan', 'Approve or reject a member''s loan request', 'Approve Chama Loan', '6', NULL, 6, 1, 89, 8991, 8991),
(9091, 8690, 0, 1, 'Approve New Member', 'Approve or reject a proposed member', 'Approve New Member', '7', NULL, 7, 1, 90, 9091, 9091),
(9191, 8690, 0, 1, 'Approve Member Removal', 'Approve or reject the removal of a member', 'Approve Member Removal', '8', NULL, 8, 1, 91, 9191, 9191),
(9391, 8690, 0, 1, 'Remove Chama Member', 'Propose the removal of a member', 'Remove Chama Member', '9', NULL, 9, 1, 93, 9391, 9391),
(10991, 10990, 0, 1, 'Pay Agro Dealer', 'Pay an agro dealer for farm inputs', 'Pay Agro Dealer', '1', NULL, 1, 1, 109, 10991, 10991),
(9791, 51, 0, 2, 'Sell Airtime', 'Top up a customer''s phone from your float', 'Sell Airtime', '4', NULL, 4, 1, 97, 9791, 9791),
(9991, 51, 0, 2, 'Pay Bill', 'Take a customer''s bill payment in cash', 'Pay Bill', '5', NULL, 5, 1, 99, 9991, 9991),
(10391, 51, 0, 2, 'NSSF Contribution', 'Take a customer''s NSSF contribution in cash', 'NSSF Contribution', '6', NULL, 6, 1, 103, 10391, 10391),
(10491, 51, 0, 2, 'Non-Customer Cash Out', 'Pay out cash sent to a non-customer', 'Non-Customer Cash Out', '7', NULL, 7, 1, 104, 10491, 10491),
(10591, 51, 0, 2, 'Send Money', 'Send a walk-in customer''s cash to a mobile number', 'Send Money', '8', NULL, 8, 1, 105, 10591, 10591),
(9691, 51, 0, 2, 'My Airtime', 'Buy airtime for your own phone from your float', 'My Airtime', '9', NULL, 9, 1, 96, 9691, 9691),
(10691, 51, 0, 2, 'Pay Out Sent Money', 'Pay out cash sent from another agent', 'Pay Out Sent Money', '10', NULL, 10, 1, 106, 10691, 10691),
(10291, 51, 0, 2, 'Agent Statement', 'Your last agency transactions', 'Agent Statement', '11', NULL, 11, 1, 102, 10291, 10291),
(9591, 51, 0, 2, 'Access Key', 'Get a new access key by SMS', 'Access Key', '12', NULL, 12, 1, 95, 9591, 9591),
(10791, 10790, 0, 2, 'Find Farmer Payments', 'Payments you received from a farmer', 'Find Farmer Payments', '1', NULL, 1, 1, 107, 10791, 10791),
(10891, 10790, 0, 2, 'Open Farmer Account', 'Apply for a farmer''s mGrow account', 'Open Farmer Account', '2', NULL, 2, 1, 108, 10891, 10891),
(11091, 10790, 0, 2, 'Pay Farmer', 'Pay a farmer for produce from your float', 'Pay Farmer', '3', NULL, 3, 1, 110, 11091, 11091);
