-- Seed rows of the airtime, bill payment, third-party biller and mobile money services
-- (MOBEE_VAS rows of the sections "Airtime top-up" 27-31, "Bill payment" 32-38, "Third-party billers"
-- 39-46 and "Mobile money / account-to-wallet" 115-121). Loaded after seed-00-core.sql (setup.sh);
-- it follows that file's id conventions, and adds:
-- * menu categories MOBEE_SP_VIEW.ID = N*100 + 98 (N = the first service of the section) under the
--   customer tree 1, with the label of the same id; a service's confirmation text is the label
--   N*100 + 99 (English and Swahili), its English text also in MOBEE_VAS.CONFIRMATION_TEMPLATE;
-- * MOBEE_VARIABLE.ID = N*100 + 80 + k for the variables of service N (the institution variables of
--   the family under service 27), data rows (telco, billers, aggregators, beneficiaries, third-party
--   billers) with ids in the ranges of their services;
-- * status codes of the Selcom (3xx) and Pivot Access (381-387) answers the code maps to templates.
-- The outside systems these services reach are the stand-ins in stubs/standins (PaymentStandIns,
-- CbsPayments); their settings are in stubs.properties, their ledger accounts in cbs-ledger.csv.
--
-- The third-party billers (MobeeTpBillerLoader) are loaded only for an institution that allows them.
UPDATE MOBEE_INSTITUTION SET ALLOW_TP_BILLERS = 1 WHERE ID = 1;

-- ---------------------------------------------------------------------------------------
-- Status codes of the outside systems' answers: Selcom (SelcomStatusCodes: per utility and result)
-- and Pivot Access (PivotAccessStatusCodes.mobeeCode()); ID = 1000 + code.
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_STATUS_CODE (ID, STATUS_CODE, STATUS_DESC) VALUES
(1301, '301', 'Selcom airtime top-up successful'),
(1302, '302', 'Selcom airtime: invalid mobile number'),
(1304, '304', 'Selcom airtime: request refused'),
(1313, '313', 'Selcom LUKU payment successful'),
(1316, '316', 'Selcom LUKU: invalid meter number'),
(1326, '326', 'Selcom LUKU: request refused'),
(1327, '327', 'Selcom DAWASCO payment successful'),
(1328, '328', 'Selcom DAWASCO: invalid account number'),
(1331, '331', 'Selcom DStv payment successful'),
(1332, '332', 'Selcom DStv: invalid smartcard number'),
(1355, '355', 'Selcom payment failed'),
(1381, '381', 'Pivot Access: invalid parameters'),
(1382, '382', 'Pivot Access: invalid credentials'),
(1383, '383', 'Pivot Access: not authorised'),
(1384, '384', 'Pivot Access: general failure'),
(1385, '385', 'Pivot Access: service disabled'),
(1386, '386', 'Pivot Access: transaction failed'),
(1387, '387', 'Pivot Access: item not found');

-- ---------------------------------------------------------------------------------------
-- Airtel (telco 2701): a second operator for pinless top-up; its airtime is paid into ledger
-- account 1900000913. Safaricom (telco 1) is in seed-00-core.
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_TELCO (ID, PROVIDER_NAME, PINLESS, TELCO_ACCT_NUMBER, VIEW_ORDER, INSTITUTION_ID) VALUES
(2701, 'Airtel', 1, '1900000913', 2, 1);
INSERT INTO MOBEE_TELCO_PREFIX (ID, TELCO_PREFIX, TELCO_ID) VALUES
(2701, '25473', 2701),
(2702, '25475', 2701),
(2703, '25478', 2701),
(2704, '25410', 2701);

-- ---------------------------------------------------------------------------------------
-- Bank billers paid over the institution's link (810000; MOBEE_BILLER, keyed by BILLER_SHOT_ACCOUNT):
-- Kenya Power and Nairobi Water (service 33), NSSF (the code NSSFBillPay* names, 111222; BILLER_EXT_ID
-- is the biller id the NSSF host knows) and the Revenue Authority (2244, RABillPay*). Their payments
-- are credited to BILLER_ACTUAL_ACCOUNT in the CBS ledger. No validation against an outside database.
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_BILLER (ID, ALERT_EMAIL_ID, ALERT_MOBILE_NUMBER, ALLOW_EMAIL_ALERT, ALLOW_SMS_ALERT, BILLER_ACTUAL_ACCOUNT, BILLER_EXT_ID, BILLER_NAME, BILLER_SHORT_NAME, BILLER_SHOT_ACCOUNT, VALIDATION_REQUIRED, INSTITUTION_ID) VALUES
(3301, 'collections@kplc.example.com', '254722500100', 1, 1, '1900000921', 'KPLC01', 'Kenya Power', 'KPLC', 'KPLC', 0, 1),
(3302, NULL, '254722500200', 0, 1, '1900000922', 'NCWSC01', 'Nairobi Water', 'Nairobi Water', 'NCWSC', 0, 1),
(3401, NULL, NULL, 0, 0, '1900000924', 'NSSF01', 'NSSF', 'NSSF', '111222', 0, 1),
(3601, NULL, NULL, 0, 0, '1900000927', 'RRA01', 'Rwanda Revenue Authority', 'RRA', '2244', 0, 1);

-- Jane's airtime beneficiary (service 28) and bill beneficiary (service 32).
INSERT INTO MOBEE_BENEFICIARY (ID, BEN_ACID, BEN_FLAG, BENFI_TYPE, COUNTRY_CODE, CREATED_BY, CREATED_ON, FV_AMOUNT, SHORT_NAME, BILLER_ID, CUST_ID, TELCO_ID) VALUES
(2801, '254722000333', NULL, 'AIRTIME', '254', 'MOBEE', '2024-01-01 08:00:00', NULL, 'Mum', NULL, 1, 1),
(3201, 'NCW100200', NULL, 'BILL', '254', 'MOBEE', '2024-01-01 08:00:00', NULL, 'HomeWater', 3302, 1, NULL);

-- ---------------------------------------------------------------------------------------
-- Bill aggregators and their sub-billers (MOBEE_BILLER_AGGRT by BILLER_SHOT_ACCOUNT, the code each
-- handler names; sub-billers by BILLER_CODE, lower-cased). No commission (PACKAGE_TYPE NONE).
-- Pivot Access (35): the products of the Pivot stand-in; Selcom (37): the Selcom utilities;
-- Uganda (38): UMEME and NWSC on the Uganda link.
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_BILLER_AGGRT (ID, BILLER_ACTUAL_ACCOUNT, BILLER_EXT_ID, BILLER_NAME, BILLER_SHOT_ACCOUNT, INSTITUTION_ID) VALUES
(3501, '1900000925', 'PIVOT01', 'Pivot Access', 'PIVOT_ACCESS_SERVICE_CODE', 1),
(3701, '1900000926', 'SELCOM01', 'Selcom', '11221122', 1),
(3801, '1900000928', 'UGBILL01', 'Uganda Billers', '12131415', 1);
INSERT INTO MOBEE_SUB_BILLER_AGGRT (ID, ACCOUNT_NUMBER, BILLER_CODE, BILLER_NAME, PACKAGE_TYPE, BILLER_AGGRT_ID, FEES_ID, SLAB_ID) VALUES
(3501, NULL, 'KPLCPRE', 'Kenya Power Prepaid Tokens', 'NONE', 3501, NULL, NULL),
(3502, NULL, 'GOTV', 'GOtv', 'NONE', 3501, NULL, NULL),
(3503, NULL, 'NAIROBIWATER', 'Nairobi Water', 'NONE', 3501, NULL, NULL),
(3701, NULL, 'LUKU', 'LUKU Electricity', 'NONE', 3701, NULL, NULL),
(3702, NULL, 'DSTV', 'DStv', 'NONE', 3701, NULL, NULL),
(3703, NULL, 'DAWASCO', 'DAWASCO Water', 'NONE', 3701, NULL, NULL),
(3704, NULL, 'TOP', 'Airtime', 'NONE', 3701, NULL, NULL),
(3801, '1900000928', 'umeme', 'UMEME Electricity', 'NONE', 3801, NULL, NULL),
(3802, '1900000928', 'nwsc', 'NWSC Water', 'NONE', 3801, NULL, NULL);

-- ---------------------------------------------------------------------------------------
-- Third-party billers of the biller switch (MUX 101), as MobeeTpBillerLoader keeps them when the
-- switch is not reached at start (it then reads this table): the billers of the CBS stand-in's
-- cbs-payments.csv, with their kind (validation / presentment / notification) and popularity.
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_TP_BILLER_DATA (ID, BILLER_CODE, BILLER_NAME, BILLER_PARAMS, CREATED_BY, CREATED_ON, DISPLAY_ORDER, INST_ID, NAME_VALIDATION_BILL, NOTIFICATION_BILL, POPULAR_BILLER, PRESENT_BILL, STATUS, UPDATED_BY, UPDATED_ON) VALUES
(3901, 'KPLCPOST', 'Kenya Power Postpaid', '{103=Account Number, 4=Amount}', 'MOBEE', '2024-01-01 08:00:00', 0, 1, 0, 0, 1, 1, 1, NULL, NULL),
(3902, 'NCWSC', 'Nairobi Water', '{103=Account Number, 4=Amount}', 'MOBEE', '2024-01-01 08:00:00', 1, 1, 1, 0, 1, 0, 1, NULL, NULL),
(3903, 'DSTV', 'DStv Kenya', '{103=Smartcard Number, 4=Amount}', 'MOBEE', '2024-01-01 08:00:00', 2, 1, 0, 1, 0, 0, 1, NULL, NULL);

-- ---------------------------------------------------------------------------------------
-- Reply templates of the family (template numbers in the ranges of the services that first use
-- them; ID = number * 10 + language). Core templates SERVICE_FAILED, SERVICE_TIMEOUT and
-- SERVICE_INVALID_ACCOUNT (seed-00-core) serve the generic failures.
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_TEMPLATE (ID, INSTITUTION_ID, LANGUAGE_ID, TEMPLATE_CODE, TPL_MSG) VALUES
(27011, 1, 1, 'AIRTIME_SUCCESS', 'Dear ${customername}, ${currency} ${amount} ${operatorname} airtime sent to ${benfimobile} from ${shortacctname}. Top-up ref: ${pinlessreference}. Ref: ${customerreference}'),
(27012, 1, 2, 'AIRTIME_SUCCESS', 'Mpendwa ${customername}, muda wa maongezi wa ${operatorname} wa ${currency} ${amount} umetumwa kwa ${benfimobile} kutoka ${shortacctname}. Kumb ya malipo: ${pinlessreference}. Kumb: ${customerreference}'),
(27021, 1, 1, 'AIRTIME_INPROCESS', 'Dear ${customername}, your ${currency} ${amount} ${operatorname} airtime for ${benfimobile} is being processed. Top-up ref: ${pinlessreference}. Ref: ${customerreference}'),
(27022, 1, 2, 'AIRTIME_INPROCESS', 'Mpendwa ${customername}, muda wa maongezi wa ${operatorname} wa ${currency} ${amount} kwa ${benfimobile} unashughulikiwa. Kumb ya malipo: ${pinlessreference}. Kumb: ${customerreference}'),
(27031, 1, 1, 'AIRTIME_FAILED', 'Dear ${customername}, your airtime purchase could not be completed. Any amount debited from ${fromaccount} will be reversed. Ref: ${customerreference}'),
(27032, 1, 2, 'AIRTIME_FAILED', 'Mpendwa ${customername}, ununuzi wako wa muda wa maongezi haukukamilika. Kiasi chochote kilichotolewa kwenye ${fromaccount} kitarudishwa. Kumb: ${customerreference}'),
(27041, 1, 1, 'AIRTIME_BENFI_ALERT', '${customername} has sent you ${currency} ${amount} ${operatorname} airtime through KCB Mobile Banking. Ref: ${customerreference}'),
(27042, 1, 2, 'AIRTIME_BENFI_ALERT', '${customername} amekutumia muda wa maongezi wa ${operatorname} wa ${currency} ${amount} kupitia KCB Mobile Banking. Kumb: ${customerreference}'),
(27051, 1, 1, 'PAY_INSUFFICIENT_FUNDS', 'Dear ${customername}, account ${fromaccount} does not have enough funds for this transaction. Ref: ${customerreference}'),
(27052, 1, 2, 'PAY_INSUFFICIENT_FUNDS', 'Mpendwa ${customername}, akaunti ${fromaccount} haina pesa za kutosha kwa muamala huu. Kumb: ${customerreference}'),
(27061, 1, 1, 'PAY_MIN_LIMIT', 'Dear ${customername}, the amount is below the minimum of ${currency} ${minlimit} for this service. Ref: ${customerreference}'),
(27062, 1, 2, 'PAY_MIN_LIMIT', 'Mpendwa ${customername}, kiasi ni chini ya kiwango cha chini cha ${currency} ${minlimit} kwa huduma hii. Kumb: ${customerreference}'),
(27071, 1, 1, 'PAY_MAX_LIMIT', 'Dear ${customername}, the amount is above the limit of ${currency} ${maxlimit} for this service. Ref: ${customerreference}'),
(27072, 1, 2, 'PAY_MAX_LIMIT', 'Mpendwa ${customername}, kiasi ni zaidi ya kikomo cha ${currency} ${maxlimit} kwa huduma hii. Kumb: ${customerreference}'),
(27081, 1, 1, 'AIRTIME_INVALID_OPERATOR', 'Dear ${customername}, airtime top-up is not available for the selected operator. Ref: ${customerreference}'),
(27082, 1, 2, 'AIRTIME_INVALID_OPERATOR', 'Mpendwa ${customername}, kuongeza muda wa maongezi hakupatikani kwa mtandao uliochagua. Kumb: ${customerreference}'),
(27091, 1, 1, 'PAY_INVALID_MOBILE', 'Dear ${customername}, the mobile number entered is not valid. Ref: ${customerreference}'),
(27092, 1, 2, 'PAY_INVALID_MOBILE', 'Mpendwa ${customername}, nambari ya simu uliyoweka si sahihi. Kumb: ${customerreference}'),
(28011, 1, 1, 'AIRTIME_INVALID_BENFI', 'Dear ${customername}, ${aliasname} is not one of your airtime beneficiaries. Ref: ${customerreference}'),
(28012, 1, 2, 'AIRTIME_INVALID_BENFI', 'Mpendwa ${customername}, ${aliasname} si mmoja wa wanufaika wako wa muda wa maongezi. Kumb: ${customerreference}'),
(31011, 1, 1, 'UG_AIRTIME_SUCCESS', 'Dear ${customername}, ${currency} ${amount} ${operatorname} airtime sent to ${benfimobile} from ${shortacctname}. Ref: ${customerreference}'),
(31012, 1, 2, 'UG_AIRTIME_SUCCESS', 'Mpendwa ${customername}, muda wa maongezi wa ${operatorname} wa ${currency} ${amount} umetumwa kwa ${benfimobile} kutoka ${shortacctname}. Kumb: ${customerreference}'),
(30011, 1, 1, 'NONCUST_AIRTIME_SUCCESS', 'Dear customer, ${currency} ${amount} ${operatorname} airtime sent to ${benfimobile} from account ${fromaccount}. Top-up ref: ${pinlessreference}. Ref: ${customerreference}'),
(30012, 1, 2, 'NONCUST_AIRTIME_SUCCESS', 'Mpendwa mteja, muda wa maongezi wa ${operatorname} wa ${currency} ${amount} umetumwa kwa ${benfimobile} kutoka akaunti ${fromaccount}. Kumb ya malipo: ${pinlessreference}. Kumb: ${customerreference}'),
(32011, 1, 1, 'BILL_SUCCESS', 'Dear ${customername}, ${currency} ${amount} paid to ${billername} for account ${billrelationshipid} from ${shortacctname}. Ref: ${customerreference}'),
(32012, 1, 2, 'BILL_SUCCESS', 'Mpendwa ${customername}, ${currency} ${amount} zimelipwa kwa ${billername} kwa akaunti ${billrelationshipid} kutoka ${shortacctname}. Kumb: ${customerreference}'),
(32021, 1, 1, 'BILL_ALERT_TO_BILLER', 'Payment of ${currency} ${amount} received from ${customername} for account ${billrelationshipid} through KCB Mobile Banking. Ref: ${customerreference}'),
(32022, 1, 2, 'BILL_ALERT_TO_BILLER', 'Malipo ya ${currency} ${amount} yamepokelewa kutoka kwa ${customername} kwa akaunti ${billrelationshipid} kupitia KCB Mobile Banking. Kumb: ${customerreference}'),
(32031, 1, 1, 'BILL_FAILED', 'Dear ${customername}, your bill payment could not be completed. Any amount debited from ${fromaccount} will be reversed. Ref: ${customerreference}'),
(32032, 1, 2, 'BILL_FAILED', 'Mpendwa ${customername}, malipo yako ya bili hayakukamilika. Kiasi chochote kilichotolewa kwenye ${fromaccount} kitarudishwa. Kumb: ${customerreference}'),
(32041, 1, 1, 'BILL_INVALID_BENFI', 'Dear ${customername}, ${aliasname} is not one of your saved bills. Ref: ${customerreference}'),
(32042, 1, 2, 'BILL_INVALID_BENFI', 'Mpendwa ${customername}, ${aliasname} si mojawapo ya bili zako zilizohifadhiwa. Kumb: ${customerreference}'),
(33011, 1, 1, 'BILL_UNKNOWN_BILLER', 'Dear ${customername}, the biller you selected is not available. Ref: ${customerreference}'),
(33012, 1, 2, 'BILL_UNKNOWN_BILLER', 'Mpendwa ${customername}, mlipwaji uliyemchagua hapatikani. Kumb: ${customerreference}'),
(35011, 1, 1, 'PIVOT_SUCCESS', 'Dear ${customername}, ${currency} ${amount} paid through ${billername} for account ${billrelationshipid} from ${shortacctname}. Receipt ${aggregatorReference}, voucher ${voucher}. Ref: ${customerreference}'),
(35012, 1, 2, 'PIVOT_SUCCESS', 'Mpendwa ${customername}, ${currency} ${amount} zimelipwa kupitia ${billername} kwa akaunti ${billrelationshipid} kutoka ${shortacctname}. Risiti ${aggregatorReference}, vocha ${voucher}. Kumb: ${customerreference}'),
(35021, 1, 1, 'PIVOT_FAILED', 'Dear ${customername}, ${billername} could not take your payment for account ${billrelationshipid}. The amount debited from ${shortacctname} will be reversed. Ref: ${customerreference}'),
(35022, 1, 2, 'PIVOT_FAILED', 'Mpendwa ${customername}, ${billername} haikuweza kupokea malipo yako kwa akaunti ${billrelationshipid}. Kiasi kilichotolewa kwenye ${shortacctname} kitarudishwa. Kumb: ${customerreference}'),
(36011, 1, 1, 'TAX_SUCCESS', 'Dear ${customername}, ${currency} ${amount} tax of ${PAYER_NAME} (TIN ${TIN}) paid to ${billername} for token ${billrelationshipid} from ${shortacctname}. Ref: ${customerreference}'),
(36012, 1, 2, 'TAX_SUCCESS', 'Mpendwa ${customername}, kodi ya ${currency} ${amount} ya ${PAYER_NAME} (TIN ${TIN}) imelipwa kwa ${billername} kwa tokeni ${billrelationshipid} kutoka ${shortacctname}. Kumb: ${customerreference}'),
(36031, 1, 1, 'TAX_DECISION', 'Tax token ${TOKEN} of ${PAYER_NAME} (TIN ${TIN}): ${currency} ${AMOUNT} due to ${billername}. Pay all or part of it from ${FROM_ACCT_SHORTNAME}?'),
(36032, 1, 2, 'TAX_DECISION', 'Tokeni ya kodi ${TOKEN} ya ${PAYER_NAME} (TIN ${TIN}): ${currency} ${AMOUNT} zinadaiwa na ${billername}. Lipa yote au sehemu kutoka ${FROM_ACCT_SHORTNAME}?'),
(36021, 1, 1, 'TAX_INVALID_TOKEN', 'Dear ${customername}, tax token ${TOKEN} was not found or has nothing to pay.'),
(36022, 1, 2, 'TAX_INVALID_TOKEN', 'Mpendwa ${customername}, tokeni ya kodi ${TOKEN} haikupatikana au haina deni.'),
(37011, 1, 1, 'SELCOM_LUKU_SUCCESS', 'Dear ${customername}, ${currency} ${amount} LUKU paid for meter ${billrelationshipid} from ${shortacctname}. Token ${selcomToken}, ${selcomUnits} units, receipt ${selcomReceipt}. Ref: ${customerreference}'),
(37012, 1, 2, 'SELCOM_LUKU_SUCCESS', 'Mpendwa ${customername}, LUKU ya ${currency} ${amount} imelipwa kwa mita ${billrelationshipid} kutoka ${shortacctname}. Tokeni ${selcomToken}, uniti ${selcomUnits}, risiti ${selcomReceipt}. Kumb: ${customerreference}'),
(37021, 1, 1, 'SELCOM_SUCCESS', 'Dear ${customername}, ${currency} ${amount} paid through ${billername} for ${billrelationshipid} from ${shortacctname}. Selcom reference ${aggregatorReference}. Ref: ${customerreference}'),
(37022, 1, 2, 'SELCOM_SUCCESS', 'Mpendwa ${customername}, ${currency} ${amount} zimelipwa kupitia ${billername} kwa ${billrelationshipid} kutoka ${shortacctname}. Kumb ya Selcom ${aggregatorReference}. Kumb: ${customerreference}'),
(37031, 1, 1, 'SELCOM_FAILED', 'Dear ${customername}, the payment for ${billrelationshipid} was refused by ${billername}. The amount debited from ${shortacctname} will be reversed. Ref: ${customerreference}'),
(37032, 1, 2, 'SELCOM_FAILED', 'Mpendwa ${customername}, malipo ya ${billrelationshipid} yamekataliwa na ${billername}. Kiasi kilichotolewa kwenye ${shortacctname} kitarudishwa. Kumb: ${customerreference}'),
(37041, 1, 1, 'SELCOM_NOT_COMPLETED', 'Dear ${customername}, your payment through Selcom could not be completed. Any amount debited from ${fromaccount} will be reversed. Ref: ${customerreference}'),
(37042, 1, 2, 'SELCOM_NOT_COMPLETED', 'Mpendwa ${customername}, malipo yako kupitia Selcom hayakukamilika. Kiasi chochote kilichotolewa kwenye ${fromaccount} kitarudishwa. Kumb: ${customerreference}'),
(38011, 1, 1, 'UG_BILL_SUCCESS', 'Dear ${customername}, ${currency} ${amount} paid to ${billername} for account ${billrelationshipid} from ${shortacctname}. Ref: ${customerreference}'),
(38012, 1, 2, 'UG_BILL_SUCCESS', 'Mpendwa ${customername}, ${currency} ${amount} zimelipwa kwa ${billername} kwa akaunti ${billrelationshipid} kutoka ${shortacctname}. Kumb: ${customerreference}'),
(38021, 1, 1, 'UG_BILL_DECISION', '${billername} account ${UG_CUST_UTLTY_REF}: ${acctcurrency} ${UG_CUST_BP_AMOUNT} due. Pay from ${FROM_ACCT_SHORTNAME}?'),
(38022, 1, 2, 'UG_BILL_DECISION', '${billername} akaunti ${UG_CUST_UTLTY_REF}: ${acctcurrency} ${UG_CUST_BP_AMOUNT} zinadaiwa. Lipa kutoka ${FROM_ACCT_SHORTNAME}?'),
(38031, 1, 1, 'UG_BILL_OVERDUE', '${billername} account ${UG_CUST_UTLTY_REF} is in credit by ${acctcurrency} ${UG_CUST_BP_AMOUNT}; nothing is due. Pay from ${FROM_ACCT_SHORTNAME} anyway?'),
(38032, 1, 2, 'UG_BILL_OVERDUE', '${billername} akaunti ${UG_CUST_UTLTY_REF} ina salio la ziada la ${acctcurrency} ${UG_CUST_BP_AMOUNT}; hakuna deni. Lipa kutoka ${FROM_ACCT_SHORTNAME}?'),
(38041, 1, 1, 'UG_BILL_INVALID', 'Dear ${customername}, the bill could not be found at the biller. Please check the biller, account and area.'),
(38042, 1, 2, 'UG_BILL_INVALID', 'Mpendwa ${customername}, bili haikupatikana kwa mlipwaji. Tafadhali hakiki mlipwaji, akaunti na eneo.'),
(39011, 1, 1, 'TPB_ADDED', 'Dear ${customername}, ${billername} account ${billrelationshipid} has been saved to your billers. Ref: ${customerreference}'),
(39012, 1, 2, 'TPB_ADDED', 'Mpendwa ${customername}, akaunti ${billrelationshipid} ya ${billername} imehifadhiwa kwenye walipwaji wako. Kumb: ${customerreference}'),
(39021, 1, 1, 'TPB_NOT_ADDED', 'Dear ${customername}, the biller could not be saved: the name you chose is already in use. Ref: ${customerreference}'),
(39022, 1, 2, 'TPB_NOT_ADDED', 'Mpendwa ${customername}, mlipwaji hakuweza kuhifadhiwa: jina ulilochagua tayari linatumika. Kumb: ${customerreference}'),
(39031, 1, 1, 'TPB_INVALID_REF', 'Dear ${customername}, the account number is not known to the biller. Please check it and try again.'),
(39032, 1, 2, 'TPB_INVALID_REF', 'Mpendwa ${customername}, nambari ya akaunti haijulikani kwa mlipwaji. Tafadhali ihakiki ujaribu tena.'),
(39041, 1, 1, 'TPB_UNKNOWN_BILLER', 'Dear ${customername}, the biller you selected is not available.'),
(39042, 1, 2, 'TPB_UNKNOWN_BILLER', 'Mpendwa ${customername}, mlipwaji uliyemchagua hapatikani.'),
(41011, 1, 1, 'TPB_DELETED', 'Dear ${customername}, account ${billrelationshipid} has been removed from your billers. Ref: ${customerreference}'),
(41012, 1, 2, 'TPB_DELETED', 'Mpendwa ${customername}, akaunti ${billrelationshipid} imeondolewa kwenye walipwaji wako. Kumb: ${customerreference}'),
(41021, 1, 1, 'TPB_NOT_SAVED', 'Dear ${customername}, that biller is not one of your saved billers.'),
(41022, 1, 2, 'TPB_NOT_SAVED', 'Mpendwa ${customername}, mlipwaji huyo si mmoja wa walipwaji wako uliowahifadhi.'),
(42011, 1, 1, 'TPB_PAID_REFERENCE', 'Dear ${customername}, ${currency} ${amount} paid for biller account ${billrelationshipid} from ${shortacctname}. Ref: ${customerreference}'),
(42012, 1, 2, 'TPB_PAID_REFERENCE', 'Mpendwa ${customername}, ${currency} ${amount} zimelipwa kwa akaunti ya mlipwaji ${billrelationshipid} kutoka ${shortacctname}. Kumb: ${customerreference}'),
(44011, 1, 1, 'TPB_PAID', 'Dear ${customername}, ${currency} ${amount} paid to ${billername} for account ${billrelationshipid} from ${shortacctname}. Ref: ${customerreference}'),
(44012, 1, 2, 'TPB_PAID', 'Mpendwa ${customername}, ${currency} ${amount} zimelipwa kwa ${billername} kwa akaunti ${billrelationshipid} kutoka ${shortacctname}. Kumb: ${customerreference}'),
(44021, 1, 1, 'TPB_NO_BILLERS', 'Dear ${customername}, you have no saved billers yet. Use Add My Biller to save one.'),
(44022, 1, 2, 'TPB_NO_BILLERS', 'Mpendwa ${customername}, bado huna walipwaji uliowahifadhi. Tumia Ongeza Mlipwaji kuhifadhi mmoja.'),
(44031, 1, 1, 'TPB_LIST_FAILED', 'Dear ${customername}, your billers could not be fetched at the moment. Please try again later.'),
(44032, 1, 2, 'TPB_LIST_FAILED', 'Mpendwa ${customername}, walipwaji wako hawakupatikana kwa sasa. Tafadhali jaribu tena baadaye.'),
(44041, 1, 1, 'TPB_DECISION', '${billername} account ${billrelationshipid} (${relationshipname}): ${acctcurrency} ${amount} due. Pay from ${aliasname}?'),
(44042, 1, 2, 'TPB_DECISION', '${billername} akaunti ${billrelationshipid} (${relationshipname}): ${acctcurrency} ${amount} zinadaiwa. Lipa kutoka ${aliasname}?'),
(44051, 1, 1, 'TPB_NO_BILL', 'Dear ${customername}, there is no bill to pay on this account at the moment.'),
(44052, 1, 2, 'TPB_NO_BILL', 'Mpendwa ${customername}, hakuna bili ya kulipa kwenye akaunti hii kwa sasa.'),
(115011, 1, 1, 'WALLET_SENT', 'Dear ${customername}, ${currency} ${amount} sent from ${shortacctname} to mobile money ${mobileORaccount}. Available balance ${acctcurrency} ${openingbalance}. Ref: ${customerreference}'),
(115012, 1, 2, 'WALLET_SENT', 'Mpendwa ${customername}, ${currency} ${amount} zimetumwa kutoka ${shortacctname} kwa pesa za simu ${mobileORaccount}. Salio linalopatikana ${acctcurrency} ${openingbalance}. Kumb: ${customerreference}'),
(115021, 1, 1, 'WALLET_SENDER_ALERT', 'KCB: ${currency} ${amount} sent from ${shortacctname} to mobile money ${mobileORaccount}, waiting for the wallet to confirm. Ref: ${customerreference}'),
(115022, 1, 2, 'WALLET_SENDER_ALERT', 'KCB: ${currency} ${amount} zimetumwa kutoka ${shortacctname} kwa pesa za simu ${mobileORaccount}, zinasubiri uthibitisho wa pochi. Kumb: ${customerreference}'),
(115031, 1, 1, 'WALLET_BENFI_ALERT', 'You have received ${currency} ${amount} from ${customername} through KCB Mobile Banking. Ref: ${customerreference}'),
(115032, 1, 2, 'WALLET_BENFI_ALERT', 'Umepokea ${currency} ${amount} kutoka kwa ${customername} kupitia KCB Mobile Banking. Kumb: ${customerreference}'),
(115041, 1, 1, 'WALLET_FAILED', 'Dear ${customername}, your mobile money transfer could not be completed. Any amount debited from ${fromaccount} will be reversed. Ref: ${customerreference}'),
(115042, 1, 2, 'WALLET_FAILED', 'Mpendwa ${customername}, uhamisho wako wa pesa za simu haukukamilika. Kiasi chochote kilichotolewa kwenye ${fromaccount} kitarudishwa. Kumb: ${customerreference}'),
(118011, 1, 1, 'MPESA_SENT', 'Dear ${customername}, ${currency} ${amount} sent from ${shortacctname} to M-Pesa ${mobileORaccount}. Ref: ${customerreference}'),
(118012, 1, 2, 'MPESA_SENT', 'Mpendwa ${customername}, ${currency} ${amount} zimetumwa kutoka ${shortacctname} kwa M-Pesa ${mobileORaccount}. Kumb: ${customerreference}'),
(120011, 1, 1, 'UG_WALLET_SENT', 'Dear ${customername}, ${currency} ${amount} sent from ${shortacctname} to mobile money ${benfimobile}. Ref: ${customerreference}'),
(120012, 1, 2, 'UG_WALLET_SENT', 'Mpendwa ${customername}, ${currency} ${amount} zimetumwa kutoka ${shortacctname} kwa pesa za simu ${benfimobile}. Kumb: ${customerreference}');

-- ---------------------------------------------------------------------------------------
-- Service 27: Airtime for Another Phone (AirtimeAnotherPhoneHandler / AirtimeAnotherPhoneProcessor / AirtimeAnotherPhoneConfirm)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES (2700), (2701), (2702), (2703), (2704), (2799);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(27001, 2700, 1, 'Airtime for Another Phone'),
(27002, 2700, 2, 'Muda wa Maongezi kwa Simu Nyingine'),
(27011, 2701, 1, 'Select account'),
(27012, 2701, 2, 'Chagua akaunti'),
(27021, 2702, 1, 'Select operator'),
(27022, 2702, 2, 'Chagua mtandao'),
(27031, 2703, 1, 'Enter mobile number'),
(27032, 2703, 2, 'Weka nambari ya simu'),
(27041, 2704, 1, 'Enter amount'),
(27042, 2704, 2, 'Weka kiasi'),
(27991, 2799, 1, 'Buy <AT_OTHER_DENL> <AT_OTHER_OPL> airtime for <AT_OTHER_MOBILE> from <FROM_ACCT_SHORTNAME> (<AT_OTHER_FAL>)?'),
(27992, 2799, 2, 'Nunua muda wa maongezi wa <AT_OTHER_OPL> wa <AT_OTHER_DENL> kwa <AT_OTHER_MOBILE> kutoka <FROM_ACCT_SHORTNAME> (<AT_OTHER_FAL>)?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(27, 1, 1, 'Airtime for Another Phone', 'AIRTIME_OTHER_PHONE', 'AT', 'Airtime for Another Phone', 2700, 'Buy prepaid airtime for another mobile number', 'Airtime for Another Phone is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.AirtimeAnotherPhoneHandler', 'com.ixterel.mobee.vas.processor.rw.AirtimeAnotherPhoneProcessor', 'com.ixterel.mobee.vas.confirmation.rw.AirtimeAnotherPhoneConfirm', NULL, NULL, 1, 'Buy <AT_OTHER_DENL> <AT_OTHER_OPL> airtime for <AT_OTHER_MOBILE> from <FROM_ACCT_SHORTNAME> (<AT_OTHER_FAL>)?', 2799, 1, 0, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(2701, 27, 'AT_OTHER_FAL', 'Select account', 2701, 'Select account', 'Select account', 'List', 'java.lang.String', 'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check select account'),
(2702, 27, 'AT_OTHER_OPL', 'Select operator', 2702, 'Select operator', 'Select operator', 'List', 'java.lang.String', 'TELCOS', 1, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check select operator'),
(2703, 27, 'AT_OTHER_MOBILE', 'Enter mobile number', 2703, 'Enter mobile number', 'Enter mobile number', 'Text', 'java.lang.String', NULL, 0, 3, '3', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter mobile number'),
(2704, 27, 'AT_OTHER_DENL', 'Enter amount', 2704, 'Enter amount', 'Enter amount', 'Text', 'java.lang.Integer', NULL, 0, 4, '4', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter amount');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(2701, 1, 27, 1051, 'PAY_INSUFFICIENT_FUNDS'),
(2702, 1, 27, 1052, 'SERVICE_INVALID_ACCOUNT'),
(2703, 1, 27, 1126, 'SERVICE_INVALID_ACCOUNT'),
(2704, 1, 27, 1115, 'SERVICE_TIMEOUT'),
(2705, 1, 27, 1096, 'SERVICE_FAILED'),
(2706, 1, 27, 1102, 'SERVICE_FAILED'),
(2707, 1, 27, 100999, 'SERVICE_FAILED'),
(2708, 1, 27, 1094, 'SERVICE_FAILED'),
(2709, 1, 27, 1030, 'SERVICE_FAILED'),
(2710, 1, 27, 1130, 'SERVICE_FAILED'),
(2711, 1, 27, 1135, 'PAY_MIN_LIMIT'),
(2712, 1, 27, 1136, 'PAY_MAX_LIMIT'),
(2713, 1, 27, 1137, 'AIRTIME_SUCCESS'),
(2714, 1, 27, 1165, 'AIRTIME_INPROCESS'),
(2715, 1, 27, 1210, 'AIRTIME_BENFI_ALERT'),
(2716, 1, 27, 1101, 'AIRTIME_FAILED'),
(2717, 1, 27, 1138, 'AIRTIME_FAILED'),
(2718, 1, 27, 1127, 'AIRTIME_INVALID_OPERATOR'),
(2719, 1, 27, 1148, 'AIRTIME_INVALID_OPERATOR'),
(2720, 1, 27, 1124, 'PAY_INVALID_MOBILE');

-- ---------------------------------------------------------------------------------------
-- Service 28: Airtime for a Beneficiary (AirtimeBeneficiaryHandler / AirtimeBeneficiaryProcessor / AirtimeBeneficiaryConfirm)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES (2800), (2801), (2802), (2803), (2899);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(28001, 2800, 1, 'Airtime for a Beneficiary'),
(28002, 2800, 2, 'Muda wa Maongezi kwa Mnufaika'),
(28011, 2801, 1, 'Select account'),
(28012, 2801, 2, 'Chagua akaunti'),
(28021, 2802, 1, 'Select beneficiary'),
(28022, 2802, 2, 'Chagua mnufaika'),
(28031, 2803, 1, 'Enter amount'),
(28032, 2803, 2, 'Weka kiasi'),
(28991, 2899, 1, 'Buy <AT_BENFI_AMOUNT> <AT_BENFI_OPERATOR> airtime for <AT_BENFI_BENFIL> (<AT_BENFI_MOBILE>)?'),
(28992, 2899, 2, 'Nunua muda wa maongezi wa <AT_BENFI_OPERATOR> wa <AT_BENFI_AMOUNT> kwa <AT_BENFI_BENFIL> (<AT_BENFI_MOBILE>)?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(28, 1, 1, 'Airtime for a Beneficiary', 'AIRTIME_BENEFICIARY', 'AT', 'Airtime for a Beneficiary', 2800, 'Buy prepaid airtime for a saved airtime beneficiary', 'Airtime for a Beneficiary is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.AirtimeBeneficiaryHandler', 'com.ixterel.mobee.vas.processor.rw.AirtimeBeneficiaryProcessor', 'com.ixterel.mobee.vas.confirmation.rw.AirtimeBeneficiaryConfirm', NULL, NULL, 1, 'Buy <AT_BENFI_AMOUNT> <AT_BENFI_OPERATOR> airtime for <AT_BENFI_BENFIL> (<AT_BENFI_MOBILE>)?', 2899, 1, 0, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(2801, 28, 'AT_BENFI_FAL', 'Select account', 2801, 'Select account', 'Select account', 'List', 'java.lang.String', 'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check select account'),
(2802, 28, 'AT_BENFI_BENFIL', 'Select beneficiary', 2802, 'Select beneficiary', 'Select beneficiary', 'List', 'java.lang.String', 'ATALIAS', 1, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check select beneficiary'),
(2803, 28, 'AT_BENFI_AMOUNT', 'Enter amount', 2803, 'Enter amount', 'Enter amount', 'Text', 'java.lang.Integer', NULL, 0, 3, '3', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter amount');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(2801, 1, 28, 1051, 'PAY_INSUFFICIENT_FUNDS'),
(2802, 1, 28, 1052, 'SERVICE_INVALID_ACCOUNT'),
(2803, 1, 28, 1126, 'SERVICE_INVALID_ACCOUNT'),
(2804, 1, 28, 1115, 'SERVICE_TIMEOUT'),
(2805, 1, 28, 1096, 'SERVICE_FAILED'),
(2806, 1, 28, 1102, 'SERVICE_FAILED'),
(2807, 1, 28, 100999, 'SERVICE_FAILED'),
(2808, 1, 28, 1094, 'SERVICE_FAILED'),
(2809, 1, 28, 1030, 'SERVICE_FAILED'),
(2810, 1, 28, 1130, 'SERVICE_FAILED'),
(2811, 1, 28, 1135, 'PAY_MIN_LIMIT'),
(2812, 1, 28, 1136, 'PAY_MAX_LIMIT'),
(2813, 1, 28, 1137, 'AIRTIME_SUCCESS'),
(2814, 1, 28, 1165, 'AIRTIME_INPROCESS'),
(2815, 1, 28, 1210, 'AIRTIME_BENFI_ALERT'),
(2816, 1, 28, 1101, 'AIRTIME_FAILED'),
(2817, 1, 28, 1138, 'AIRTIME_FAILED'),
(2818, 1, 28, 1127, 'AIRTIME_INVALID_OPERATOR'),
(2819, 1, 28, 1148, 'AIRTIME_INVALID_OPERATOR'),
(2820, 1, 28, 1124, 'PAY_INVALID_MOBILE'),
(2821, 1, 28, 1129, 'AIRTIME_INVALID_BENFI'),
(2822, 1, 28, 1141, 'AIRTIME_INVALID_BENFI');

-- ---------------------------------------------------------------------------------------
-- Service 29: Airtime for My Phone (AirtimeOwnPhoneHandler / AirtimeOwnPhoneProcessor / AirtimeOwnPhoneConfirm)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES (2900), (2901), (2902), (2999);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(29001, 2900, 1, 'Airtime for My Phone'),
(29002, 2900, 2, 'Muda wa Maongezi kwa Simu Yangu'),
(29011, 2901, 1, 'Select account'),
(29012, 2901, 2, 'Chagua akaunti'),
(29021, 2902, 1, 'Enter amount'),
(29022, 2902, 2, 'Weka kiasi'),
(29991, 2999, 1, 'Buy <AT_OWN_DENL> <AT_OWN_OPL> airtime for your number <AT_OWN_MOBILE>?'),
(29992, 2999, 2, 'Nunua muda wa maongezi wa <AT_OWN_OPL> wa <AT_OWN_DENL> kwa nambari yako <AT_OWN_MOBILE>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(29, 1, 1, 'Airtime for My Phone', 'AIRTIME_OWN_PHONE', 'AT', 'Airtime for My Phone', 2900, 'Buy prepaid airtime for your own mobile number', 'Airtime for My Phone is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.AirtimeOwnPhoneHandler', 'com.ixterel.mobee.vas.processor.rw.AirtimeOwnPhoneProcessor', 'com.ixterel.mobee.vas.confirmation.rw.AirtimeOwnPhoneConfirm', NULL, NULL, 1, 'Buy <AT_OWN_DENL> <AT_OWN_OPL> airtime for your number <AT_OWN_MOBILE>?', 2999, 1, 0, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(2901, 29, 'AT_OWN_FAL', 'Select account', 2901, 'Select account', 'Select account', 'List', 'java.lang.String', 'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check select account'),
(2902, 29, 'AT_OWN_DENL', 'Enter amount', 2902, 'Enter amount', 'Enter amount', 'Text', 'java.lang.Integer', NULL, 0, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter amount');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(2901, 1, 29, 1051, 'PAY_INSUFFICIENT_FUNDS'),
(2902, 1, 29, 1052, 'SERVICE_INVALID_ACCOUNT'),
(2903, 1, 29, 1126, 'SERVICE_INVALID_ACCOUNT'),
(2904, 1, 29, 1115, 'SERVICE_TIMEOUT'),
(2905, 1, 29, 1096, 'SERVICE_FAILED'),
(2906, 1, 29, 1102, 'SERVICE_FAILED'),
(2907, 1, 29, 100999, 'SERVICE_FAILED'),
(2908, 1, 29, 1094, 'SERVICE_FAILED'),
(2909, 1, 29, 1030, 'SERVICE_FAILED'),
(2910, 1, 29, 1130, 'SERVICE_FAILED'),
(2911, 1, 29, 1135, 'PAY_MIN_LIMIT'),
(2912, 1, 29, 1136, 'PAY_MAX_LIMIT'),
(2913, 1, 29, 1137, 'AIRTIME_SUCCESS'),
(2914, 1, 29, 1165, 'AIRTIME_INPROCESS'),
(2915, 1, 29, 1210, 'AIRTIME_BENFI_ALERT'),
(2916, 1, 29, 1101, 'AIRTIME_FAILED'),
(2917, 1, 29, 1138, 'AIRTIME_FAILED'),
(2918, 1, 29, 1127, 'AIRTIME_INVALID_OPERATOR'),
(2919, 1, 29, 1148, 'AIRTIME_INVALID_OPERATOR'),
(2920, 1, 29, 1124, 'PAY_INVALID_MOBILE');

-- ---------------------------------------------------------------------------------------
-- Service 30: Airtime for Non-Customers (NonCustAirtimeHandler / NonCustAirtimeProcessor)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES (3000), (3001), (3002), (3003), (3004), (3099);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(30001, 3000, 1, 'Airtime for Non-Customers'),
(30002, 3000, 2, 'Muda wa Maongezi kwa Wasio Wateja'),
(30011, 3001, 1, 'Enter account number'),
(30012, 3001, 2, 'Weka nambari ya akaunti'),
(30021, 3002, 1, 'Select operator'),
(30022, 3002, 2, 'Chagua mtandao'),
(30031, 3003, 1, 'Enter mobile number'),
(30032, 3003, 2, 'Weka nambari ya simu'),
(30041, 3004, 1, 'Enter amount'),
(30042, 3004, 2, 'Weka kiasi'),
(30991, 3099, 1, 'Buy <AT_OTHER_DENL> airtime for <AT_OTHER_MOBILE> from account <AT_OTHER_FAL>?'),
(30992, 3099, 2, 'Nunua muda wa maongezi wa <AT_OTHER_DENL> kwa <AT_OTHER_MOBILE> kutoka akaunti <AT_OTHER_FAL>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(30, 1, 1, 'Airtime for Non-Customers', 'NON_CUSTOMER_AIRTIME', 'AT', 'Airtime for Non-Customers', 3000, 'Buy prepaid airtime from an account without mobile banking registration', 'Airtime for Non-Customers is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.NonCustAirtimeHandler', 'com.ixterel.mobee.vas.processor.rw.NonCustAirtimeProcessor', NULL, NULL, NULL, 1, 'Buy <AT_OTHER_DENL> airtime for <AT_OTHER_MOBILE> from account <AT_OTHER_FAL>?', 3099, 0, 0, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(3001, 30, 'AT_OTHER_FAL', 'Enter account number', 3001, 'Enter account number', 'Enter account number', 'Text', 'java.lang.String', NULL, 0, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter account number'),
(3002, 30, 'AT_OTHER_OPL', 'Select operator', 3002, 'Select operator', 'Select operator', 'List', 'java.lang.String', 'TELCOS', 1, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check select operator'),
(3003, 30, 'AT_OTHER_MOBILE', 'Enter mobile number', 3003, 'Enter mobile number', 'Enter mobile number', 'Text', 'java.lang.String', NULL, 0, 3, '3', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter mobile number'),
(3004, 30, 'AT_OTHER_DENL', 'Enter amount', 3004, 'Enter amount', 'Enter amount', 'Text', 'java.lang.Integer', NULL, 0, 4, '4', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter amount');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(3001, 1, 30, 1051, 'PAY_INSUFFICIENT_FUNDS'),
(3002, 1, 30, 1052, 'SERVICE_INVALID_ACCOUNT'),
(3003, 1, 30, 1126, 'SERVICE_INVALID_ACCOUNT'),
(3004, 1, 30, 1115, 'SERVICE_TIMEOUT'),
(3005, 1, 30, 1096, 'SERVICE_FAILED'),
(3006, 1, 30, 1102, 'SERVICE_FAILED'),
(3007, 1, 30, 100999, 'SERVICE_FAILED'),
(3008, 1, 30, 1094, 'SERVICE_FAILED'),
(3009, 1, 30, 1030, 'SERVICE_FAILED'),
(3010, 1, 30, 1130, 'SERVICE_FAILED'),
(3011, 1, 30, 1135, 'PAY_MIN_LIMIT'),
(3012, 1, 30, 1136, 'PAY_MAX_LIMIT'),
(3013, 1, 30, 1137, 'NONCUST_AIRTIME_SUCCESS'),
(3014, 1, 30, 1165, 'AIRTIME_INPROCESS'),
(3015, 1, 30, 1210, 'AIRTIME_BENFI_ALERT'),
(3016, 1, 30, 1101, 'AIRTIME_FAILED'),
(3017, 1, 30, 1138, 'AIRTIME_FAILED'),
(3018, 1, 30, 1127, 'AIRTIME_INVALID_OPERATOR'),
(3019, 1, 30, 1148, 'AIRTIME_INVALID_OPERATOR'),
(3020, 1, 30, 1124, 'PAY_INVALID_MOBILE');

-- ---------------------------------------------------------------------------------------
-- Service 31: Uganda Airtime (UgandaAirtimePurchaseHandler / UgandaAirtimePurchaseProcessor)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES (3100), (3101), (3102), (3103), (3104), (3199);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(31001, 3100, 1, 'Uganda Airtime'),
(31002, 3100, 2, 'Muda wa Maongezi Uganda'),
(31011, 3101, 1, 'Select account'),
(31012, 3101, 2, 'Chagua akaunti'),
(31021, 3102, 1, 'Select operator'),
(31022, 3102, 2, 'Chagua mtandao'),
(31031, 3103, 1, 'Enter mobile number'),
(31032, 3103, 2, 'Weka nambari ya simu'),
(31041, 3104, 1, 'Enter amount'),
(31042, 3104, 2, 'Weka kiasi'),
(31991, 3199, 1, 'Buy <AT_OTHER_DENL> airtime for <AT_OTHER_MOBILE> from <AT_OTHER_FAL>?'),
(31992, 3199, 2, 'Nunua muda wa maongezi wa <AT_OTHER_DENL> kwa <AT_OTHER_MOBILE> kutoka <AT_OTHER_FAL>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(31, 1, 1, 'Uganda Airtime', 'UGANDA_AIRTIME', 'AT', 'Uganda Airtime', 3100, 'Buy airtime through the Uganda switch', 'Uganda Airtime is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.UgandaAirtimePurchaseHandler', 'com.ixterel.mobee.vas.processor.rw.UgandaAirtimePurchaseProcessor', NULL, NULL, NULL, 1, 'Buy <AT_OTHER_DENL> airtime for <AT_OTHER_MOBILE> from <AT_OTHER_FAL>?', 3199, 0, 0, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(3101, 31, 'AT_OTHER_FAL', 'Select account', 3101, 'Select account', 'Select account', 'List', 'java.lang.String', 'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check select account'),
(3102, 31, 'AT_OTHER_OPL', 'Select operator', 3102, 'Select operator', 'Select operator', 'List', 'java.lang.String', 'TELCOS', 1, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check select operator'),
(3103, 31, 'AT_OTHER_MOBILE', 'Enter mobile number', 3103, 'Enter mobile number', 'Enter mobile number', 'Text', 'java.lang.String', NULL, 0, 3, '3', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter mobile number'),
(3104, 31, 'AT_OTHER_DENL', 'Enter amount', 3104, 'Enter amount', 'Enter amount', 'Text', 'java.lang.Integer', NULL, 0, 4, '4', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter amount');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(3101, 1, 31, 1051, 'PAY_INSUFFICIENT_FUNDS'),
(3102, 1, 31, 1052, 'SERVICE_INVALID_ACCOUNT'),
(3103, 1, 31, 1126, 'SERVICE_INVALID_ACCOUNT'),
(3104, 1, 31, 1115, 'SERVICE_TIMEOUT'),
(3105, 1, 31, 1096, 'SERVICE_FAILED'),
(3106, 1, 31, 1102, 'SERVICE_FAILED'),
(3107, 1, 31, 100999, 'SERVICE_FAILED'),
(3108, 1, 31, 1094, 'SERVICE_FAILED'),
(3109, 1, 31, 1030, 'SERVICE_FAILED'),
(3110, 1, 31, 1130, 'SERVICE_FAILED'),
(3111, 1, 31, 1135, 'PAY_MIN_LIMIT'),
(3112, 1, 31, 1136, 'PAY_MAX_LIMIT'),
(3113, 1, 31, 1000, 'UG_AIRTIME_SUCCESS'),
(3114, 1, 31, 1101, 'AIRTIME_FAILED'),
(3115, 1, 31, 1127, 'AIRTIME_INVALID_OPERATOR'),
(3116, 1, 31, 1148, 'AIRTIME_INVALID_OPERATOR'),
(3117, 1, 31, 1124, 'PAY_INVALID_MOBILE');

-- ---------------------------------------------------------------------------------------
-- Service 32: Pay a Saved Bill (BillPayBenefeciaryHandler / BillPayBeneficiaryProcessor / BillPayBeneficiaryConfirm)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES (3200), (3201), (3202), (3203), (3299);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(32001, 3200, 1, 'Pay a Saved Bill'),
(32002, 3200, 2, 'Lipa Bili Iliyohifadhiwa'),
(32011, 3201, 1, 'Select account'),
(32012, 3201, 2, 'Chagua akaunti'),
(32021, 3202, 1, 'Select bill'),
(32022, 3202, 2, 'Chagua bili'),
(32031, 3203, 1, 'Enter amount'),
(32032, 3203, 2, 'Weka kiasi'),
(32991, 3299, 1, 'Pay <BP_RB_AMOUNT> to <BP_BILLERNAME> for <BP_RB_BILL_ALIAS> (<BP_BILLREFNO>) from <FROM_ACCT_SHORTNAME>?'),
(32992, 3299, 2, 'Lipa <BP_RB_AMOUNT> kwa <BP_BILLERNAME> kwa <BP_RB_BILL_ALIAS> (<BP_BILLREFNO>) kutoka <FROM_ACCT_SHORTNAME>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(32, 1, 1, 'Pay a Saved Bill', 'BILL_PAY_BENEFICIARY', 'BP', 'Pay a Saved Bill', 3200, 'Pay a bill saved as a bill beneficiary', 'Pay a Saved Bill is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.BillPayBenefeciaryHandler', 'com.ixterel.mobee.vas.processor.rw.BillPayBeneficiaryProcessor', 'com.ixterel.mobee.vas.confirmation.rw.BillPayBeneficiaryConfirm', NULL, NULL, 1, 'Pay <BP_RB_AMOUNT> to <BP_BILLERNAME> for <BP_RB_BILL_ALIAS> (<BP_BILLREFNO>) from <FROM_ACCT_SHORTNAME>?', 3299, 1, 0, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(3201, 32, 'BP_RB_FAL', 'Select account', 3201, 'Select account', 'Select account', 'List', 'java.lang.String', 'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check select account'),
(3202, 32, 'BP_RB_BILL_ALIAS', 'Select bill', 3202, 'Select bill', 'Select bill', 'List', 'java.lang.String', 'BILLS', 1, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check select bill'),
(3203, 32, 'BP_RB_AMOUNT', 'Enter amount', 3203, 'Enter amount', 'Enter amount', 'Text', 'java.lang.Integer', NULL, 0, 3, '3', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter amount');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(3201, 1, 32, 1051, 'PAY_INSUFFICIENT_FUNDS'),
(3202, 1, 32, 1052, 'SERVICE_INVALID_ACCOUNT'),
(3203, 1, 32, 1126, 'SERVICE_INVALID_ACCOUNT'),
(3204, 1, 32, 1115, 'SERVICE_TIMEOUT'),
(3205, 1, 32, 1096, 'SERVICE_FAILED'),
(3206, 1, 32, 1102, 'SERVICE_FAILED'),
(3207, 1, 32, 100999, 'SERVICE_FAILED'),
(3208, 1, 32, 1094, 'SERVICE_FAILED'),
(3209, 1, 32, 1030, 'SERVICE_FAILED'),
(3210, 1, 32, 1130, 'SERVICE_FAILED'),
(3211, 1, 32, 1135, 'PAY_MIN_LIMIT'),
(3212, 1, 32, 1136, 'PAY_MAX_LIMIT'),
(3213, 1, 32, 1000, 'BILL_SUCCESS'),
(3214, 1, 32, 1228, 'BILL_ALERT_TO_BILLER'),
(3215, 1, 32, 1101, 'BILL_FAILED'),
(3216, 1, 32, 1122, 'BILL_UNKNOWN_BILLER'),
(3217, 1, 32, 1129, 'BILL_INVALID_BENFI'),
(3218, 1, 32, 1141, 'BILL_INVALID_BENFI');

-- ---------------------------------------------------------------------------------------
-- Service 33: Pay a Bill (BillPayOtherBillHandler / BillPayOtherBillProcessor / BillPayOtherBillConfirm)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES (3300), (3301), (3302), (3303), (3304), (3399);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(33001, 3300, 1, 'Pay a Bill'),
(33002, 3300, 2, 'Lipa Bili'),
(33011, 3301, 1, 'Select account'),
(33012, 3301, 2, 'Chagua akaunti'),
(33021, 3302, 1, 'Select biller'),
(33022, 3302, 2, 'Chagua mlipwaji'),
(33031, 3303, 1, 'Enter account number'),
(33032, 3303, 2, 'Weka nambari ya akaunti'),
(33041, 3304, 1, 'Enter amount'),
(33042, 3304, 2, 'Weka kiasi'),
(33991, 3399, 1, 'Pay <BP_OB_AMOUNT> to <BP_OB_BILLER_CODE> for account <BP_OB_BIL_REFNO> from <FROM_ACCT_SHORTNAME>?'),
(33992, 3399, 2, 'Lipa <BP_OB_AMOUNT> kwa <BP_OB_BILLER_CODE> kwa akaunti <BP_OB_BIL_REFNO> kutoka <FROM_ACCT_SHORTNAME>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(33, 1, 1, 'Pay a Bill', 'BILL_PAY_OTHER', 'BP', 'Pay a Bill', 3300, 'Pay a bill of a bank biller', 'Pay a Bill is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.BillPayOtherBillHandler', 'com.ixterel.mobee.vas.processor.rw.BillPayOtherBillProcessor', 'com.ixterel.mobee.vas.confirmation.rw.BillPayOtherBillConfirm', NULL, NULL, 1, 'Pay <BP_OB_AMOUNT> to <BP_OB_BILLER_CODE> for account <BP_OB_BIL_REFNO> from <FROM_ACCT_SHORTNAME>?', 3399, 1, 0, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(3301, 33, 'BP_OB_FAL', 'Select account', 3301, 'Select account', 'Select account', 'List', 'java.lang.String', 'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check select account'),
(3302, 33, 'BP_OB_BILLER_CODE', 'Select biller', 3302, 'Select biller', 'Select biller', 'List', 'java.lang.String', 'BANK_BILLERS', 1, 2, '2', 1, 0, 0, 1, 0, 'KPLC:Kenya Power|NCWSC:Nairobi Water', NULL, NULL, NULL, 'Please check select biller'),
(3303, 33, 'BP_OB_BIL_REFNO', 'Enter account number', 3303, 'Enter account number', 'Enter account number', 'Text', 'java.lang.String', NULL, 0, 3, '3', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter account number'),
(3304, 33, 'BP_OB_AMOUNT', 'Enter amount', 3304, 'Enter amount', 'Enter amount', 'Text', 'java.lang.Integer', NULL, 0, 4, '4', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter amount');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(3301, 1, 33, 1051, 'PAY_INSUFFICIENT_FUNDS'),
(3302, 1, 33, 1052, 'SERVICE_INVALID_ACCOUNT'),
(3303, 1, 33, 1126, 'SERVICE_INVALID_ACCOUNT'),
(3304, 1, 33, 1115, 'SERVICE_TIMEOUT'),
(3305, 1, 33, 1096, 'SERVICE_FAILED'),
(3306, 1, 33, 1102, 'SERVICE_FAILED'),
(3307, 1, 33, 100999, 'SERVICE_FAILED'),
(3308, 1, 33, 1094, 'SERVICE_FAILED'),
(3309, 1, 33, 1030, 'SERVICE_FAILED'),
(3310, 1, 33, 1130, 'SERVICE_FAILED'),
(3311, 1, 33, 1135, 'PAY_MIN_LIMIT'),
(3312, 1, 33, 1136, 'PAY_MAX_LIMIT'),
(3313, 1, 33, 1000, 'BILL_SUCCESS'),
(3314, 1, 33, 1228, 'BILL_ALERT_TO_BILLER'),
(3315, 1, 33, 1101, 'BILL_FAILED'),
(3316, 1, 33, 1122, 'BILL_UNKNOWN_BILLER');

-- ---------------------------------------------------------------------------------------
-- Service 34: NSSF Contribution (NSSFBillPayHandler / NSSFBillPayProcessor / NSSFBillPayConfirm)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES (3400), (3401), (3402), (3403), (3499);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(34001, 3400, 1, 'NSSF Contribution'),
(34002, 3400, 2, 'Mchango wa NSSF'),
(34011, 3401, 1, 'Select account'),
(34012, 3401, 2, 'Chagua akaunti'),
(34021, 3402, 1, 'Enter NSSF member number'),
(34022, 3402, 2, 'Weka nambari ya mwanachama wa NSSF'),
(34031, 3403, 1, 'Enter amount'),
(34032, 3403, 2, 'Weka kiasi'),
(34991, 3499, 1, 'Pay NSSF <NSSF_AMOUNT> for member <NSSF_BILL_REFNO> (<NSSF_CUST_EXT_NAME>) from <FROM_ACCT_SHORTNAME>?'),
(34992, 3499, 2, 'Lipa NSSF <NSSF_AMOUNT> kwa mwanachama <NSSF_BILL_REFNO> (<NSSF_CUST_EXT_NAME>) kutoka <FROM_ACCT_SHORTNAME>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(34, 1, 1, 'NSSF Contribution', 'NSSF_BILL_PAY', 'BP', 'NSSF Contribution', 3400, 'Pay an NSSF contribution; the member is validated with NSSF first', 'NSSF Contribution is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.NSSFBillPayHandler', 'com.ixterel.mobee.vas.processor.rw.NSSFBillPayProcessor', 'com.ixterel.mobee.vas.confirmation.rw.NSSFBillPayConfirm', NULL, NULL, 1, 'Pay NSSF <NSSF_AMOUNT> for member <NSSF_BILL_REFNO> (<NSSF_CUST_EXT_NAME>) from <FROM_ACCT_SHORTNAME>?', 3499, 1, 0, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(3401, 34, 'NSSF_FAL', 'Select account', 3401, 'Select account', 'Select account', 'List', 'java.lang.String', 'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check select account'),
(3402, 34, 'NSSF_BILL_REFNO', 'Enter NSSF member number', 3402, 'Enter NSSF member number', 'Enter NSSF member number', 'Text', 'java.lang.String', NULL, 0, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter NSSF member number'),
(3403, 34, 'NSSF_AMOUNT', 'Enter amount', 3403, 'Enter amount', 'Enter amount', 'Text', 'java.lang.Integer', NULL, 0, 3, '3', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter amount');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(3401, 1, 34, 1051, 'PAY_INSUFFICIENT_FUNDS'),
(3402, 1, 34, 1052, 'SERVICE_INVALID_ACCOUNT'),
(3403, 1, 34, 1126, 'SERVICE_INVALID_ACCOUNT'),
(3404, 1, 34, 1115, 'SERVICE_TIMEOUT'),
(3405, 1, 34, 1096, 'SERVICE_FAILED'),
(3406, 1, 34, 1102, 'SERVICE_FAILED'),
(3407, 1, 34, 100999, 'SERVICE_FAILED'),
(3408, 1, 34, 1094, 'SERVICE_FAILED'),
(3409, 1, 34, 1030, 'SERVICE_FAILED'),
(3410, 1, 34, 1130, 'SERVICE_FAILED'),
(3411, 1, 34, 1135, 'PAY_MIN_LIMIT'),
(3412, 1, 34, 1136, 'PAY_MAX_LIMIT'),
(3413, 1, 34, 1000, 'BILL_SUCCESS'),
(3414, 1, 34, 1228, 'BILL_ALERT_TO_BILLER'),
(3415, 1, 34, 1101, 'BILL_FAILED'),
(3416, 1, 34, 1122, 'BILL_UNKNOWN_BILLER'),
(3417, 1, 34, 1173, 'BILL_FAILED');

-- ---------------------------------------------------------------------------------------
-- Service 35: Pivot Access Bill Pay (PivotAccessServiceHandler / PivotAccessServiceProcessor / PivotAccessServiceConfirm)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES (3500), (3501), (3502), (3503), (3504), (3599);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(35001, 3500, 1, 'Pivot Access Bill Pay'),
(35002, 3500, 2, 'Malipo ya Bili Pivot Access'),
(35011, 3501, 1, 'Select account'),
(35012, 3501, 2, 'Chagua akaunti'),
(35021, 3502, 1, 'Select biller'),
(35022, 3502, 2, 'Chagua mlipwaji'),
(35031, 3503, 1, 'Enter account or meter number'),
(35032, 3503, 2, 'Weka nambari ya akaunti au mita'),
(35041, 3504, 1, 'Enter amount'),
(35042, 3504, 2, 'Weka kiasi'),
(35991, 3599, 1, 'Pay <PIVOT_ACCESS_BP_AMOUNT> to <PIVOT_ACCESS_SUB_BILLER_NAME> for <PIVOT_ACCESS_UTLTY_REF> from <FROM_ACCT_SHORTNAME>?'),
(35992, 3599, 2, 'Lipa <PIVOT_ACCESS_BP_AMOUNT> kwa <PIVOT_ACCESS_SUB_BILLER_NAME> kwa <PIVOT_ACCESS_UTLTY_REF> kutoka <FROM_ACCT_SHORTNAME>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(35, 1, 1, 'Pivot Access Bill Pay', 'PIVOT_BILL_PAY', 'BP', 'Pivot Access Bill Pay', 3500, 'Pay utility bills and buy tokens through Pivot Access', 'Pivot Access Bill Pay is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.PivotAccessServiceHandler', 'com.ixterel.mobee.vas.processor.rw.PivotAccessServiceProcessor', 'com.ixterel.mobee.vas.confirmation.rw.PivotAccessServiceConfirm', NULL, NULL, 1, 'Pay <PIVOT_ACCESS_BP_AMOUNT> to <PIVOT_ACCESS_SUB_BILLER_NAME> for <PIVOT_ACCESS_UTLTY_REF> from <FROM_ACCT_SHORTNAME>?', 3599, 1, 0, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(3501, 35, 'PIVOT_ACCESS_FROM_ACCT_NU', 'Select account', 3501, 'Select account', 'Select account', 'List', 'java.lang.String', 'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check select account'),
(3502, 35, 'PIVOT_ACCESS_BP_BILLER_CODE', 'Select biller', 3502, 'Select biller', 'Select biller', 'List', 'java.lang.String', 'PIVOT_SUB_BILLERS', 1, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check select biller'),
(3503, 35, 'PIVOT_ACCESS_UTLTY_REF', 'Enter account or meter number', 3503, 'Enter account or meter number', 'Enter account or meter number', 'Text', 'java.lang.String', NULL, 0, 3, '3', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter account or meter number'),
(3504, 35, 'PIVOT_ACCESS_BP_AMOUNT', 'Enter amount', 3504, 'Enter amount', 'Enter amount', 'Text', 'java.lang.Integer', NULL, 0, 4, '4', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter amount');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(3501, 1, 35, 1051, 'PAY_INSUFFICIENT_FUNDS'),
(3502, 1, 35, 1052, 'SERVICE_INVALID_ACCOUNT'),
(3503, 1, 35, 1126, 'SERVICE_INVALID_ACCOUNT'),
(3504, 1, 35, 1115, 'SERVICE_TIMEOUT'),
(3505, 1, 35, 1096, 'SERVICE_FAILED'),
(3506, 1, 35, 1102, 'SERVICE_FAILED'),
(3507, 1, 35, 100999, 'SERVICE_FAILED'),
(3508, 1, 35, 1094, 'SERVICE_FAILED'),
(3509, 1, 35, 1030, 'SERVICE_FAILED'),
(3510, 1, 35, 1130, 'SERVICE_FAILED'),
(3511, 1, 35, 1135, 'PAY_MIN_LIMIT'),
(3512, 1, 35, 1136, 'PAY_MAX_LIMIT'),
(3513, 1, 35, 1000, 'PIVOT_SUCCESS'),
(3514, 1, 35, 1101, 'BILL_FAILED'),
(3515, 1, 35, 1122, 'BILL_UNKNOWN_BILLER'),
(3516, 1, 35, 1202, 'BILL_UNKNOWN_BILLER'),
(3517, 1, 35, 1381, 'PIVOT_FAILED'),
(3518, 1, 35, 1382, 'PIVOT_FAILED'),
(3519, 1, 35, 1383, 'PIVOT_FAILED'),
(3520, 1, 35, 1384, 'PIVOT_FAILED'),
(3521, 1, 35, 1385, 'PIVOT_FAILED'),
(3522, 1, 35, 1386, 'PIVOT_FAILED'),
(3523, 1, 35, 1387, 'PIVOT_FAILED');

-- ---------------------------------------------------------------------------------------
-- Service 36: Revenue Authority Tax (RABillPayHandler / RABillPayProcessor / RABillPayConfirm)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES (3600), (3601), (3602), (3603), (3604), (3605), (3606), (3607), (3608), (3609), (3610), (3611), (3612), (3613), (3614), (3699);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(36001, 3600, 1, 'Revenue Authority Tax'),
(36002, 3600, 2, 'Kodi ya Mamlaka ya Mapato'),
(36011, 3601, 1, 'Select account'),
(36012, 3601, 2, 'Chagua akaunti'),
(36021, 3602, 1, 'Enter tax token'),
(36022, 3602, 2, 'Weka tokeni ya kodi'),
(36031, 3603, 1, 'Amount due'),
(36032, 3603, 2, 'Kiasi kinachodaiwa'),
(36041, 3604, 1, 'Enter amount to pay'),
(36042, 3604, 2, 'Weka kiasi cha kulipa'),
(36051, 3605, 1, 'Origin number'),
(36052, 3605, 2, 'Nambari ya asili'),
(36061, 3606, 1, 'Tax type number'),
(36062, 3606, 2, 'Nambari ya aina ya kodi'),
(36071, 3607, 1, 'Declaration id'),
(36072, 3607, 2, 'Nambari ya tamko'),
(36081, 3608, 1, 'TIN'),
(36082, 3608, 2, 'TIN'),
(36091, 3609, 1, 'Currency'),
(36092, 3609, 2, 'Sarafu'),
(36101, 3610, 1, 'Payer name'),
(36102, 3610, 2, 'Jina la mlipaji'),
(36111, 3611, 1, 'Tax type'),
(36112, 3611, 2, 'Aina ya kodi'),
(36121, 3612, 1, 'Tax centre'),
(36122, 3612, 2, 'Kituo cha kodi'),
(36131, 3613, 1, 'Assessment number'),
(36132, 3613, 2, 'Nambari ya tathmini'),
(36141, 3614, 1, 'Tax centre number'),
(36142, 3614, 2, 'Nambari ya kituo cha kodi'),
(36991, 3699, 1, 'Pay <AMOUNT> tax for token <TOKEN> (<PAYER_NAME>) from <FROM_ACCT_SHORTNAME>?'),
(36992, 3699, 2, 'Lipa kodi ya <AMOUNT> kwa tokeni <TOKEN> (<PAYER_NAME>) kutoka <FROM_ACCT_SHORTNAME>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(36, 1, 1, 'Revenue Authority Tax', 'RA_TAX_PAY', 'BP', 'Revenue Authority Tax', 3600, 'Pay a Revenue Authority tax declaration by its token', 'Revenue Authority Tax is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.RABillPayHandler', 'com.ixterel.mobee.vas.processor.rw.RABillPayProcessor', 'com.ixterel.mobee.vas.confirmation.rw.RABillPayConfirm', NULL, NULL, 1, 'Pay <AMOUNT> tax for token <TOKEN> (<PAYER_NAME>) from <FROM_ACCT_SHORTNAME>?', 3699, 1, 0, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(3601, 36, 'TAX_FAL', 'Select account', 3601, 'Select account', 'Select account', 'List', 'java.lang.String', 'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check select account'),
(3602, 36, 'TOKEN', 'Enter tax token', 3602, 'Enter tax token', 'Enter tax token', 'Text', 'java.lang.String', NULL, 0, 2, '2', 1, 0, 0, 0, 1, NULL, NULL, NULL, NULL, 'Please check enter tax token'),
(3603, 36, 'AMOUNT', 'Amount due', 3603, 'Amount due', 'Amount due', 'Hidden', 'java.lang.Integer', NULL, 0, 3, '3', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check amount due'),
(3604, 36, 'OPTIONAL_AMOUNT', 'Enter amount to pay', 3604, 'Enter amount to pay', 'Enter amount to pay', 'Text', 'java.lang.Integer', NULL, 0, 4, '4', 0, 1, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter amount to pay'),
-- the declaration's details that the token validation (RABillPayConfirm) hands on to the payment
(3605, 36, 'ORIGIN_NU', 'Origin number', 3605, 'Origin number', 'Origin number', 'Hidden', 'java.lang.String', NULL, 0, 5, '5', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check origin number'),
(3606, 36, 'TYPE_NUMBER', 'Tax type number', 3606, 'Tax type number', 'Tax type number', 'Hidden', 'java.lang.String', NULL, 0, 6, '6', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check tax type number'),
(3607, 36, 'DECLARATION_UNIQUE_ID', 'Declaration id', 3607, 'Declaration id', 'Declaration id', 'Hidden', 'java.lang.String', NULL, 0, 7, '7', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check declaration id'),
(3608, 36, 'TIN', 'TIN', 3608, 'TIN', 'TIN', 'Hidden', 'java.lang.String', NULL, 0, 8, '8', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check tin'),
(3609, 36, 'CURRENCY', 'Currency', 3609, 'Currency', 'Currency', 'Hidden', 'java.lang.String', NULL, 0, 9, '9', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check currency'),
(3610, 36, 'PAYER_NAME', 'Payer name', 3610, 'Payer name', 'Payer name', 'Hidden', 'java.lang.String', NULL, 0, 10, '10', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check payer name'),
(3611, 36, 'TYPE_DESC', 'Tax type', 3611, 'Tax type', 'Tax type', 'Hidden', 'java.lang.String', NULL, 0, 11, '11', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check tax type'),
(3612, 36, 'CENTER_DESC', 'Tax centre', 3612, 'Tax centre', 'Tax centre', 'Hidden', 'java.lang.String', NULL, 0, 12, '12', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check tax centre'),
(3613, 36, 'ASSESSMENT_NUMBER', 'Assessment number', 3613, 'Assessment number', 'Assessment number', 'Hidden', 'java.lang.String', NULL, 0, 13, '13', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check assessment number'),
(3614, 36, 'CENTER_NUMBER', 'Tax centre number', 3614, 'Tax centre number', 'Tax centre number', 'Hidden', 'java.lang.String', NULL, 0, 14, '14', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check tax centre number');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(3601, 1, 36, 1051, 'PAY_INSUFFICIENT_FUNDS'),
(3602, 1, 36, 1052, 'SERVICE_INVALID_ACCOUNT'),
(3603, 1, 36, 1126, 'SERVICE_INVALID_ACCOUNT'),
(3604, 1, 36, 1115, 'SERVICE_TIMEOUT'),
(3605, 1, 36, 1096, 'SERVICE_FAILED'),
(3606, 1, 36, 1102, 'SERVICE_FAILED'),
(3607, 1, 36, 100999, 'SERVICE_FAILED'),
(3608, 1, 36, 1094, 'SERVICE_FAILED'),
(3609, 1, 36, 1030, 'SERVICE_FAILED'),
(3610, 1, 36, 1130, 'SERVICE_FAILED'),
(3611, 1, 36, 1135, 'PAY_MIN_LIMIT'),
(3612, 1, 36, 1136, 'PAY_MAX_LIMIT'),
(3613, 1, 36, 1000, 'TAX_SUCCESS'),
(3614, 1, 36, 1101, 'BILL_FAILED'),
(3615, 1, 36, 1211, 'TAX_INVALID_TOKEN'),
(3616, 1, 36, 1212, 'TAX_INVALID_TOKEN'),
(3617, 1, 36, 1225, 'TAX_DECISION');

-- ---------------------------------------------------------------------------------------
-- Service 37: Selcom Bill Pay (SelcomServiceHandler / SelcomServiceProcessor / SelcomServiceConfirm)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES (3700), (3701), (3702), (3703), (3704), (3799);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(37001, 3700, 1, 'Selcom Bill Pay'),
(37002, 3700, 2, 'Malipo ya Bili Selcom'),
(37011, 3701, 1, 'Select account'),
(37012, 3701, 2, 'Chagua akaunti'),
(37021, 3702, 1, 'Select service'),
(37022, 3702, 2, 'Chagua huduma'),
(37031, 3703, 1, 'Enter meter, smartcard or account number'),
(37032, 3703, 2, 'Weka nambari ya mita, kadi au akaunti'),
(37041, 3704, 1, 'Enter amount'),
(37042, 3704, 2, 'Weka kiasi'),
(37991, 3799, 1, 'Pay <SEL_CUST_BP_AMOUNT> to <SEL_SUB_BILLER_NAME> for <SEL_CUST_UTLTY_REF> from <FROM_ACCT_SHORTNAME>?'),
(37992, 3799, 2, 'Lipa <SEL_CUST_BP_AMOUNT> kwa <SEL_SUB_BILLER_NAME> kwa <SEL_CUST_UTLTY_REF> kutoka <FROM_ACCT_SHORTNAME>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(37, 1, 1, 'Selcom Bill Pay', 'SELCOM_BILL_PAY', 'BP', 'Selcom Bill Pay', 3700, 'Pay LUKU, DStv, DAWASCO and airtime through Selcom', 'Selcom Bill Pay is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.SelcomServiceHandler', 'com.ixterel.mobee.vas.processor.rw.SelcomServiceProcessor', 'com.ixterel.mobee.vas.confirmation.rw.SelcomServiceConfirm', NULL, NULL, 1, 'Pay <SEL_CUST_BP_AMOUNT> to <SEL_SUB_BILLER_NAME> for <SEL_CUST_UTLTY_REF> from <FROM_ACCT_SHORTNAME>?', 3799, 1, 0, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(3701, 37, 'SEL_FROM_ACCT_NU', 'Select account', 3701, 'Select account', 'Select account', 'List', 'java.lang.String', 'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check select account'),
(3702, 37, 'SEL_CUST_BP_BILLER_CODE', 'Select service', 3702, 'Select service', 'Select service', 'List', 'java.lang.String', 'SELCOM_BILLERS', 1, 2, '2', 1, 0, 0, 1, 0, 'LUKU:LUKU Electricity|DSTV:DStv|DAWASCO:DAWASCO Water|TOP:Airtime', NULL, NULL, NULL, 'Please check select service'),
(3703, 37, 'SEL_CUST_UTLTY_REF', 'Enter meter, smartcard or account number', 3703, 'Enter meter, smartcard or account number', 'Enter meter, smartcard or account number', 'Text', 'java.lang.String', NULL, 0, 3, '3', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter meter, smartcard or account number'),
(3704, 37, 'SEL_CUST_BP_AMOUNT', 'Enter amount', 3704, 'Enter amount', 'Enter amount', 'Text', 'java.lang.Integer', NULL, 0, 4, '4', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter amount');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(3701, 1, 37, 1051, 'PAY_INSUFFICIENT_FUNDS'),
(3702, 1, 37, 1052, 'SERVICE_INVALID_ACCOUNT'),
(3703, 1, 37, 1126, 'SERVICE_INVALID_ACCOUNT'),
(3704, 1, 37, 1115, 'SERVICE_TIMEOUT'),
(3705, 1, 37, 1096, 'SERVICE_FAILED'),
(3706, 1, 37, 1102, 'SERVICE_FAILED'),
(3707, 1, 37, 100999, 'SERVICE_FAILED'),
(3708, 1, 37, 1094, 'SERVICE_FAILED'),
(3709, 1, 37, 1030, 'SERVICE_FAILED'),
(3710, 1, 37, 1130, 'SERVICE_FAILED'),
(3711, 1, 37, 1135, 'PAY_MIN_LIMIT'),
(3712, 1, 37, 1136, 'PAY_MAX_LIMIT'),
(3713, 1, 37, 1313, 'SELCOM_LUKU_SUCCESS'),
(3714, 1, 37, 1331, 'SELCOM_SUCCESS'),
(3715, 1, 37, 1327, 'SELCOM_SUCCESS'),
(3716, 1, 37, 1301, 'SELCOM_SUCCESS'),
(3717, 1, 37, 1302, 'SELCOM_FAILED'),
(3718, 1, 37, 1304, 'SELCOM_FAILED'),
(3719, 1, 37, 1316, 'SELCOM_FAILED'),
(3720, 1, 37, 1326, 'SELCOM_FAILED'),
(3721, 1, 37, 1328, 'SELCOM_FAILED'),
(3722, 1, 37, 1332, 'SELCOM_FAILED'),
(3723, 1, 37, 1355, 'SELCOM_FAILED'),
(3724, 1, 37, 1204, 'SELCOM_NOT_COMPLETED'),
(3725, 1, 37, 1205, 'SELCOM_NOT_COMPLETED'),
(3726, 1, 37, 1101, 'BILL_FAILED'),
(3727, 1, 37, 1202, 'BILL_UNKNOWN_BILLER'),
(3728, 1, 37, 1206, 'BILL_FAILED');

-- ---------------------------------------------------------------------------------------
-- Service 38: Uganda Bill Pay (UgandaBillPayServiceHandler / UgandaBillPayServiceProcessor / UgandaBillPayServiceConfirm)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES (3800), (3801), (3802), (3803), (3804), (3805), (3806), (3807), (3899);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(38001, 3800, 1, 'Uganda Bill Pay'),
(38002, 3800, 2, 'Malipo ya Bili Uganda'),
(38011, 3801, 1, 'Select account'),
(38012, 3801, 2, 'Chagua akaunti'),
(38021, 3802, 1, 'Select biller'),
(38022, 3802, 2, 'Chagua mlipwaji'),
(38031, 3803, 1, 'Enter account number'),
(38032, 3803, 2, 'Weka nambari ya akaunti'),
(38041, 3804, 1, 'Enter area'),
(38042, 3804, 2, 'Weka eneo'),
(38051, 3805, 1, 'Amount due'),
(38052, 3805, 2, 'Kiasi kinachodaiwa'),
(38061, 3806, 1, 'Customer name'),
(38062, 3806, 2, 'Jina la mteja'),
(38071, 3807, 1, 'Enter amount to pay'),
(38072, 3807, 2, 'Weka kiasi cha kulipa'),
(38991, 3899, 1, 'Pay <UG_CUST_BP_AMOUNT> to <UG_SUB_BILLER_NAME> for <UG_CUST_UTLTY_REF> from <FROM_ACCT_SHORTNAME>?'),
(38992, 3899, 2, 'Lipa <UG_CUST_BP_AMOUNT> kwa <UG_SUB_BILLER_NAME> kwa <UG_CUST_UTLTY_REF> kutoka <FROM_ACCT_SHORTNAME>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(38, 1, 1, 'Uganda Bill Pay', 'UGANDA_BILL_PAY', 'BP', 'Uganda Bill Pay', 3800, 'Pay UMEME and NWSC bills through the Uganda switch', 'Uganda Bill Pay is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.UgandaBillPayServiceHandler', 'com.ixterel.mobee.vas.processor.rw.UgandaBillPayServiceProcessor', 'com.ixterel.mobee.vas.confirmation.rw.UgandaBillPayServiceConfirm', NULL, NULL, 1, 'Pay <UG_CUST_BP_AMOUNT> to <UG_SUB_BILLER_NAME> for <UG_CUST_UTLTY_REF> from <FROM_ACCT_SHORTNAME>?', 3899, 1, 0, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(3801, 38, 'UG_FROM_ACCT_NUM', 'Select account', 3801, 'Select account', 'Select account', 'List', 'java.lang.String', 'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check select account'),
(3802, 38, 'UG_SUB_BILLER_NAME', 'Select biller', 3802, 'Select biller', 'Select biller', 'List', 'java.lang.String', 'UGANDA_BILLERS', 1, 2, '2', 1, 0, 0, 1, 0, 'umeme:UMEME Electricity|nwsc:NWSC Water', NULL, NULL, NULL, 'Please check select biller'),
(3803, 38, 'UG_CUST_UTLTY_REF', 'Enter account number', 3803, 'Enter account number', 'Enter account number', 'Text', 'java.lang.String', NULL, 0, 3, '3', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter account number'),
(3804, 38, 'UG_BP_AREA', 'Enter area', 3804, 'Enter area', 'Enter area', 'Text', 'java.lang.String', NULL, 0, 4, '4', 1, 0, 0, 0, 1, NULL, NULL, NULL, NULL, 'Please check enter area'),
(3805, 38, 'UG_CUST_BP_AMOUNT', 'Amount due', 3805, 'Amount due', 'Amount due', 'Hidden', 'java.lang.String', NULL, 0, 5, '5', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check amount due'),
(3806, 38, 'UG_CUST_BP_NAME', 'Customer name', 3806, 'Customer name', 'Customer name', 'Hidden', 'java.lang.String', NULL, 0, 6, '6', 0, 1, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check customer name'),
(3807, 38, 'UG_OPTIONAL_AMOUNT', 'Enter amount to pay', 3807, 'Enter amount to pay', 'Enter amount to pay', 'Text', 'java.lang.Integer', NULL, 0, 7, '7', 0, 1, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter amount to pay');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(3801, 1, 38, 1051, 'PAY_INSUFFICIENT_FUNDS'),
(3802, 1, 38, 1052, 'SERVICE_INVALID_ACCOUNT'),
(3803, 1, 38, 1126, 'SERVICE_INVALID_ACCOUNT'),
(3804, 1, 38, 1115, 'SERVICE_TIMEOUT'),
(3805, 1, 38, 1096, 'SERVICE_FAILED'),
(3806, 1, 38, 1102, 'SERVICE_FAILED'),
(3807, 1, 38, 100999, 'SERVICE_FAILED'),
(3808, 1, 38, 1094, 'SERVICE_FAILED'),
(3809, 1, 38, 1030, 'SERVICE_FAILED'),
(3810, 1, 38, 1130, 'SERVICE_FAILED'),
(3811, 1, 38, 1135, 'PAY_MIN_LIMIT'),
(3812, 1, 38, 1136, 'PAY_MAX_LIMIT'),
(3813, 1, 38, 1000, 'UG_BILL_SUCCESS'),
(3814, 1, 38, 1225, 'UG_BILL_DECISION'),
(3815, 1, 38, 1254, 'UG_BILL_OVERDUE'),
(3816, 1, 38, 1173, 'UG_BILL_INVALID'),
(3817, 1, 38, 1212, 'UG_BILL_INVALID'),
(3818, 1, 38, 1202, 'UG_BILL_INVALID'),
(3819, 1, 38, 1101, 'BILL_FAILED'),
(3820, 1, 38, 1012, 'UG_BILL_INVALID');

-- ---------------------------------------------------------------------------------------
-- Service 39: Add My Biller (AddMyPopularBillerHandler / AddMyPopularProcessor / AddMyPopularBillerConfirm)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES (3900), (3901), (3902), (3903), (3999);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(39001, 3900, 1, 'Add My Biller'),
(39002, 3900, 2, 'Ongeza Mlipwaji Wangu'),
(39011, 3901, 1, 'Select biller'),
(39012, 3901, 2, 'Chagua mlipwaji'),
(39021, 3902, 1, 'Enter account number'),
(39022, 3902, 2, 'Weka nambari ya akaunti'),
(39031, 3903, 1, 'Enter a name for this biller'),
(39032, 3903, 2, 'Weka jina la mlipwaji huyu'),
(39991, 3999, 1, 'Save <TP_BI_NAME> account <TP_BI_REF_ID> as <TP_BI_ALIAS>?'),
(39992, 3999, 2, 'Hifadhi akaunti <TP_BI_REF_ID> ya <TP_BI_NAME> kama <TP_BI_ALIAS>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(39, 1, 1, 'Add My Biller', 'ADD_MY_BILLER', 'TP', 'Add My Biller', 3900, 'Save a biller account to your billers', 'Add My Biller is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.AddMyPopularBillerHandler', 'com.ixterel.mobee.vas.processor.rw.AddMyPopularProcessor', 'com.ixterel.mobee.vas.confirmation.rw.AddMyPopularBillerConfirm', NULL, NULL, 1, 'Save <TP_BI_NAME> account <TP_BI_REF_ID> as <TP_BI_ALIAS>?', 3999, 1, 0, 1, 0, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(3901, 39, 'TP_BI_CODE', 'Select biller', 3901, 'Select biller', 'Select biller', 'List', 'java.lang.String', 'TP_ALL_BILLER_LIST', 1, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check select biller'),
(3902, 39, 'TP_BI_REF_ID', 'Enter account number', 3902, 'Enter account number', 'Enter account number', 'Text', 'java.lang.String', NULL, 0, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter account number'),
(3903, 39, 'TP_BI_ALIAS', 'Enter a name for this biller', 3903, 'Enter a name for this biller', 'Enter a name for this biller', 'Text', 'java.lang.String', NULL, 0, 3, '3', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter a name for this biller');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(3901, 1, 39, 1051, 'PAY_INSUFFICIENT_FUNDS'),
(3902, 1, 39, 1052, 'SERVICE_INVALID_ACCOUNT'),
(3903, 1, 39, 1126, 'SERVICE_INVALID_ACCOUNT'),
(3904, 1, 39, 1115, 'SERVICE_TIMEOUT'),
(3905, 1, 39, 1096, 'SERVICE_FAILED'),
(3906, 1, 39, 1102, 'SERVICE_FAILED'),
(3907, 1, 39, 100999, 'SERVICE_FAILED'),
(3908, 1, 39, 1094, 'SERVICE_FAILED'),
(3909, 1, 39, 1030, 'SERVICE_FAILED'),
(3910, 1, 39, 1130, 'SERVICE_FAILED'),
(3911, 1, 39, 1135, 'PAY_MIN_LIMIT'),
(3912, 1, 39, 1136, 'PAY_MAX_LIMIT'),
(3913, 1, 39, 1012, 'TPB_UNKNOWN_BILLER'),
(3914, 1, 39, 1013, 'TPB_INVALID_REF'),
(3915, 1, 39, 1122, 'TPB_UNKNOWN_BILLER'),
(3916, 1, 39, 1101, 'TPB_NOT_ADDED'),
(3917, 1, 39, 1000, 'TPB_ADDED');

-- ---------------------------------------------------------------------------------------
-- Service 40: Bill Presentment (BillerPresentmentHandler / PayMyBillerProcessor / PayMyBillersConfirm / MyBillerPopulateHandler)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES (4000), (4001), (4002), (4003), (4004), (4099);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(40001, 4000, 1, 'Bill Presentment'),
(40002, 4000, 2, 'Uwasilishaji wa Bili'),
(40011, 4001, 1, 'Select account'),
(40012, 4001, 2, 'Chagua akaunti'),
(40021, 4002, 1, 'Select biller'),
(40022, 4002, 2, 'Chagua mlipwaji'),
(40031, 4003, 1, 'Amount'),
(40032, 4003, 2, 'Kiasi'),
(40041, 4004, 1, 'Enter amount to pay'),
(40042, 4004, 2, 'Weka kiasi cha kulipa'),
(40991, 4099, 1, 'Pay <TP_BI_AMOUNT> to <TP_BI_ALIAS> from <TP_BI_FAL>?'),
(40992, 4099, 2, 'Lipa <TP_BI_AMOUNT> kwa <TP_BI_ALIAS> kutoka <TP_BI_FAL>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(40, 1, 1, 'Bill Presentment', 'BILLER_PRESENTMENT', 'TP', 'Bill Presentment', 4000, 'See and pay the bill presented by one of your billers', 'Bill Presentment is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.BillerPresentmentHandler', 'com.ixterel.mobee.vas.processor.rw.PayMyBillerProcessor', 'com.ixterel.mobee.vas.confirmation.rw.PayMyBillersConfirm', 'com.ixterel.mobee.vas.populate.rw.MyBillerPopulateHandler', NULL, 1, 'Pay <TP_BI_AMOUNT> to <TP_BI_ALIAS> from <TP_BI_FAL>?', 4099, 1, 1, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(4001, 40, 'TP_BI_FAL', 'Select account', 4001, 'Select account', 'Select account', 'List', 'java.lang.String', 'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check select account'),
(4002, 40, 'TP_BI_ALIAS', 'Select biller', 4002, 'Select biller', 'Select biller', 'List', 'java.lang.String', 'MYBILLERS', 1, 2, '2', 1, 0, 0, 0, 1, NULL, NULL, NULL, NULL, 'Please check select biller'),
(4003, 40, 'TP_BI_AMOUNT', 'Amount', 4003, 'Amount', 'Amount', 'Hidden', 'java.lang.String', NULL, 0, 3, '3', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check amount'),
(4004, 40, 'TP_BI_PARTIAL_AMOUNT', 'Enter amount to pay', 4004, 'Enter amount to pay', 'Enter amount to pay', 'Hidden', 'java.lang.String', NULL, 0, 4, '4', 0, 1, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter amount to pay');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(4001, 1, 40, 1051, 'PAY_INSUFFICIENT_FUNDS'),
(4002, 1, 40, 1052, 'TPB_NO_BILLERS'),
(4003, 1, 40, 1126, 'SERVICE_INVALID_ACCOUNT'),
(4004, 1, 40, 1115, 'SERVICE_TIMEOUT'),
(4005, 1, 40, 1096, 'SERVICE_FAILED'),
(4006, 1, 40, 1102, 'SERVICE_FAILED'),
(4007, 1, 40, 100999, 'SERVICE_FAILED'),
(4008, 1, 40, 1094, 'SERVICE_FAILED'),
(4009, 1, 40, 1030, 'SERVICE_FAILED'),
(4010, 1, 40, 1130, 'SERVICE_FAILED'),
(4011, 1, 40, 1135, 'PAY_MIN_LIMIT'),
(4012, 1, 40, 1136, 'PAY_MAX_LIMIT'),
(4013, 1, 40, 1012, 'TPB_NO_BILL'),
(4014, 1, 40, 1013, 'TPB_INVALID_REF'),
(4015, 1, 40, 1122, 'TPB_UNKNOWN_BILLER'),
(4016, 1, 40, 1101, 'BILL_FAILED'),
(4017, 1, 40, 1000, 'TPB_PAID'),
(4018, 1, 40, 1213, 'TPB_LIST_FAILED'),
(4019, 1, 40, 1225, 'TPB_DECISION'),
(4020, 1, 40, 1112, 'TPB_NOT_SAVED');

-- ---------------------------------------------------------------------------------------
-- Service 41: Delete My Biller (DeleteMyPopularBillerHandler / DeleteMyPopularProcessor / MyBillerPopulateHandler)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES (4100), (4101), (4199);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(41001, 4100, 1, 'Delete My Biller'),
(41002, 4100, 2, 'Futa Mlipwaji Wangu'),
(41011, 4101, 1, 'Select biller'),
(41012, 4101, 2, 'Chagua mlipwaji'),
(41991, 4199, 1, 'Remove <TP_BI_ALIAS> from your billers?'),
(41992, 4199, 2, 'Ondoa <TP_BI_ALIAS> kwenye walipwaji wako?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(41, 1, 1, 'Delete My Biller', 'DELETE_MY_BILLER', 'TP', 'Delete My Biller', 4100, 'Remove a biller from your billers', 'Delete My Biller is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.DeleteMyPopularBillerHandler', 'com.ixterel.mobee.vas.processor.rw.DeleteMyPopularProcessor', NULL, 'com.ixterel.mobee.vas.populate.rw.MyBillerPopulateHandler', NULL, 1, 'Remove <TP_BI_ALIAS> from your billers?', 4199, 0, 1, 1, 0, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(4101, 41, 'TP_BI_ALIAS', 'Select biller', 4101, 'Select biller', 'Select biller', 'List', 'java.lang.String', 'MYBILLERS', 1, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check select biller');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(4101, 1, 41, 1051, 'PAY_INSUFFICIENT_FUNDS'),
(4102, 1, 41, 1052, 'TPB_NO_BILLERS'),
(4103, 1, 41, 1126, 'SERVICE_INVALID_ACCOUNT'),
(4104, 1, 41, 1115, 'SERVICE_TIMEOUT'),
(4105, 1, 41, 1096, 'SERVICE_FAILED'),
(4106, 1, 41, 1102, 'SERVICE_FAILED'),
(4107, 1, 41, 100999, 'SERVICE_FAILED'),
(4108, 1, 41, 1094, 'SERVICE_FAILED'),
(4109, 1, 41, 1030, 'SERVICE_FAILED'),
(4110, 1, 41, 1130, 'SERVICE_FAILED'),
(4111, 1, 41, 1135, 'PAY_MIN_LIMIT'),
(4112, 1, 41, 1136, 'PAY_MAX_LIMIT'),
(4113, 1, 41, 1000, 'TPB_DELETED'),
(4114, 1, 41, 1012, 'TPB_NOT_SAVED'),
(4115, 1, 41, 1112, 'TPB_NOT_SAVED'),
(4116, 1, 41, 1213, 'TPB_LIST_FAILED'),
(4117, 1, 41, 1101, 'TPB_LIST_FAILED');

-- ---------------------------------------------------------------------------------------
-- Service 42: Pay Any Biller (EBillPaymentHandler / EBillPaymentProcessor / EBillPaymentConfirm)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES (4200), (4201), (4202), (4203), (4204), (4205), (4299);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(42001, 4200, 1, 'Pay Any Biller'),
(42002, 4200, 2, 'Lipa Mlipwaji Yeyote'),
(42011, 4201, 1, 'Select account'),
(42012, 4201, 2, 'Chagua akaunti'),
(42021, 4202, 1, 'Select biller'),
(42022, 4202, 2, 'Chagua mlipwaji'),
(42031, 4203, 1, 'Enter account number'),
(42032, 4203, 2, 'Weka nambari ya akaunti'),
(42041, 4204, 1, 'Enter amount'),
(42042, 4204, 2, 'Weka kiasi'),
(42051, 4205, 1, 'Enter amount to pay'),
(42052, 4205, 2, 'Weka kiasi cha kulipa'),
(42991, 4299, 1, 'Pay <TP_BI_AMOUNT> to <TP_BI_CODE> for account <TP_BI_REF_ID> from <TP_BI_FAL>?'),
(42992, 4299, 2, 'Lipa <TP_BI_AMOUNT> kwa <TP_BI_CODE> kwa akaunti <TP_BI_REF_ID> kutoka <TP_BI_FAL>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(42, 1, 1, 'Pay Any Biller', 'EBILL_PAYMENT', 'TP', 'Pay Any Biller', 4200, 'Pay any third-party biller by its account number', 'Pay Any Biller is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.EBillPaymentHandler', 'com.ixterel.mobee.vas.processor.rw.EBillPaymentProcessor', 'com.ixterel.mobee.vas.confirmation.rw.EBillPaymentConfirm', NULL, NULL, 1, 'Pay <TP_BI_AMOUNT> to <TP_BI_CODE> for account <TP_BI_REF_ID> from <TP_BI_FAL>?', 4299, 1, 0, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(4201, 42, 'TP_BI_FAL', 'Select account', 4201, 'Select account', 'Select account', 'List', 'java.lang.String', 'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check select account'),
(4202, 42, 'TP_BI_CODE', 'Select biller', 4202, 'Select biller', 'Select biller', 'List', 'java.lang.String', 'TP_ALL_BILLER_LIST', 1, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check select biller'),
(4203, 42, 'TP_BI_REF_ID', 'Enter account number', 4203, 'Enter account number', 'Enter account number', 'Text', 'java.lang.String', NULL, 0, 3, '3', 1, 0, 0, 0, 1, NULL, NULL, NULL, NULL, 'Please check enter account number'),
(4204, 42, 'TP_BI_AMOUNT', 'Enter amount', 4204, 'Enter amount', 'Enter amount', 'Text', 'java.lang.Integer', NULL, 0, 4, '4', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter amount'),
(4205, 42, 'TP_BI_PARTIAL_AMOUNT', 'Enter amount to pay', 4205, 'Enter amount to pay', 'Enter amount to pay', 'Hidden', 'java.lang.String', NULL, 0, 5, '5', 0, 1, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter amount to pay');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(4201, 1, 42, 1051, 'PAY_INSUFFICIENT_FUNDS'),
(4202, 1, 42, 1052, 'TPB_NO_BILLERS'),
(4203, 1, 42, 1126, 'SERVICE_INVALID_ACCOUNT'),
(4204, 1, 42, 1115, 'SERVICE_TIMEOUT'),
(4205, 1, 42, 1096, 'SERVICE_FAILED'),
(4206, 1, 42, 1102, 'SERVICE_FAILED'),
(4207, 1, 42, 100999, 'SERVICE_FAILED'),
(4208, 1, 42, 1094, 'SERVICE_FAILED'),
(4209, 1, 42, 1030, 'SERVICE_FAILED'),
(4210, 1, 42, 1130, 'SERVICE_FAILED'),
(4211, 1, 42, 1135, 'PAY_MIN_LIMIT'),
(4212, 1, 42, 1136, 'PAY_MAX_LIMIT'),
(4213, 1, 42, 1012, 'TPB_NO_BILL'),
(4214, 1, 42, 1013, 'TPB_INVALID_REF'),
(4215, 1, 42, 1122, 'TPB_UNKNOWN_BILLER'),
(4216, 1, 42, 1101, 'BILL_FAILED'),
(4217, 1, 42, 1000, 'TPB_PAID_REFERENCE'),
(4218, 1, 42, 1213, 'TPB_LIST_FAILED'),
(4219, 1, 42, 1225, 'TPB_DECISION'),
(4220, 1, 42, 1112, 'TPB_NOT_SAVED');

-- ---------------------------------------------------------------------------------------
-- Service 43: Pay Biller (web service) (PayBillerWsHandler / PayBillerWsProcessor)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES (4300), (4301), (4302), (4303), (4304);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(43001, 4300, 1, 'Pay Biller (web service)'),
(43002, 4300, 2, 'Lipa Mlipwaji (huduma ya mtandao)'),
(43011, 4301, 1, 'Select account'),
(43012, 4301, 2, 'Chagua akaunti'),
(43021, 4302, 1, 'Select biller'),
(43022, 4302, 2, 'Chagua mlipwaji'),
(43031, 4303, 1, 'Enter account number'),
(43032, 4303, 2, 'Weka nambari ya akaunti'),
(43041, 4304, 1, 'Enter amount'),
(43042, 4304, 2, 'Weka kiasi');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(43, 1, 1, 'Pay Biller (web service)', 'PAY_BILLER_WS', 'TP', 'Pay Biller (web service)', 4300, 'Third-party bill payment for the web service channel', 'Pay Biller (web service) is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.PayBillerWsHandler', 'com.ixterel.mobee.vas.processor.rw.PayBillerWsProcessor', NULL, NULL, NULL, 0, NULL, NULL, 0, 0, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(4301, 43, 'TP_BI_FAL', 'Select account', 4301, 'Select account', 'Select account', 'List', 'java.lang.String', 'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check select account'),
(4302, 43, 'TP_BI_CODE', 'Select biller', 4302, 'Select biller', 'Select biller', 'List', 'java.lang.String', 'TP_ALL_BILLER_LIST', 1, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check select biller'),
(4303, 43, 'TP_BI_REF_ID', 'Enter account number', 4303, 'Enter account number', 'Enter account number', 'Text', 'java.lang.String', NULL, 0, 3, '3', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter account number'),
(4304, 43, 'TP_BI_AMOUNT', 'Enter amount', 4304, 'Enter amount', 'Enter amount', 'Text', 'java.lang.Integer', NULL, 0, 4, '4', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter amount');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(4301, 1, 43, 1051, 'PAY_INSUFFICIENT_FUNDS'),
(4302, 1, 43, 1052, 'TPB_NO_BILLERS'),
(4303, 1, 43, 1126, 'SERVICE_INVALID_ACCOUNT'),
(4304, 1, 43, 1115, 'SERVICE_TIMEOUT'),
(4305, 1, 43, 1096, 'SERVICE_FAILED'),
(4306, 1, 43, 1102, 'SERVICE_FAILED'),
(4307, 1, 43, 100999, 'SERVICE_FAILED'),
(4308, 1, 43, 1094, 'SERVICE_FAILED'),
(4309, 1, 43, 1030, 'SERVICE_FAILED'),
(4310, 1, 43, 1130, 'SERVICE_FAILED'),
(4311, 1, 43, 1135, 'PAY_MIN_LIMIT'),
(4312, 1, 43, 1136, 'PAY_MAX_LIMIT'),
(4313, 1, 43, 1012, 'TPB_NO_BILL'),
(4314, 1, 43, 1013, 'TPB_INVALID_REF'),
(4315, 1, 43, 1122, 'TPB_UNKNOWN_BILLER'),
(4316, 1, 43, 1101, 'BILL_FAILED'),
(4317, 1, 43, 1000, 'TPB_PAID'),
(4318, 1, 43, 1213, 'TPB_LIST_FAILED'),
(4319, 1, 43, 1225, 'TPB_DECISION'),
(4320, 1, 43, 1112, 'TPB_NOT_SAVED');

-- ---------------------------------------------------------------------------------------
-- Service 44: Pay My Biller (PayMyBillerHandler / PayMyBillerProcessor / PayMyBillersConfirm / MyBillerPopulateHandler)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES (4400), (4401), (4402), (4403), (4404), (4499);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(44001, 4400, 1, 'Pay My Biller'),
(44002, 4400, 2, 'Lipa Mlipwaji Wangu'),
(44011, 4401, 1, 'Select account'),
(44012, 4401, 2, 'Chagua akaunti'),
(44021, 4402, 1, 'Select biller'),
(44022, 4402, 2, 'Chagua mlipwaji'),
(44031, 4403, 1, 'Enter amount'),
(44032, 4403, 2, 'Weka kiasi'),
(44041, 4404, 1, 'Enter amount to pay'),
(44042, 4404, 2, 'Weka kiasi cha kulipa'),
(44991, 4499, 1, 'Pay <TP_BI_AMOUNT> to <TP_BI_ALIAS> from <TP_BI_FAL>?'),
(44992, 4499, 2, 'Lipa <TP_BI_AMOUNT> kwa <TP_BI_ALIAS> kutoka <TP_BI_FAL>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(44, 1, 1, 'Pay My Biller', 'PAY_MY_BILLER', 'TP', 'Pay My Biller', 4400, 'Pay one of your saved billers', 'Pay My Biller is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.PayMyBillerHandler', 'com.ixterel.mobee.vas.processor.rw.PayMyBillerProcessor', 'com.ixterel.mobee.vas.confirmation.rw.PayMyBillersConfirm', 'com.ixterel.mobee.vas.populate.rw.MyBillerPopulateHandler', NULL, 1, 'Pay <TP_BI_AMOUNT> to <TP_BI_ALIAS> from <TP_BI_FAL>?', 4499, 1, 1, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(4401, 44, 'TP_BI_FAL', 'Select account', 4401, 'Select account', 'Select account', 'List', 'java.lang.String', 'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check select account'),
(4402, 44, 'TP_BI_ALIAS', 'Select biller', 4402, 'Select biller', 'Select biller', 'List', 'java.lang.String', 'MYBILLERS', 1, 2, '2', 1, 0, 0, 0, 1, NULL, NULL, NULL, NULL, 'Please check select biller'),
(4403, 44, 'TP_BI_AMOUNT', 'Enter amount', 4403, 'Enter amount', 'Enter amount', 'Hidden', 'java.lang.String', NULL, 0, 3, '3', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter amount'),
(4404, 44, 'TP_BI_PARTIAL_AMOUNT', 'Enter amount to pay', 4404, 'Enter amount to pay', 'Enter amount to pay', 'Hidden', 'java.lang.String', NULL, 0, 4, '4', 0, 1, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter amount to pay');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(4401, 1, 44, 1051, 'PAY_INSUFFICIENT_FUNDS'),
(4402, 1, 44, 1052, 'TPB_NO_BILLERS'),
(4403, 1, 44, 1126, 'SERVICE_INVALID_ACCOUNT'),
(4404, 1, 44, 1115, 'SERVICE_TIMEOUT'),
(4405, 1, 44, 1096, 'SERVICE_FAILED'),
(4406, 1, 44, 1102, 'SERVICE_FAILED'),
(4407, 1, 44, 100999, 'SERVICE_FAILED'),
(4408, 1, 44, 1094, 'SERVICE_FAILED'),
(4409, 1, 44, 1030, 'SERVICE_FAILED'),
(4410, 1, 44, 1130, 'SERVICE_FAILED'),
(4411, 1, 44, 1135, 'PAY_MIN_LIMIT'),
(4412, 1, 44, 1136, 'PAY_MAX_LIMIT'),
(4413, 1, 44, 1012, 'TPB_NO_BILL'),
(4414, 1, 44, 1013, 'TPB_INVALID_REF'),
(4415, 1, 44, 1122, 'TPB_UNKNOWN_BILLER'),
(4416, 1, 44, 1101, 'BILL_FAILED'),
(4417, 1, 44, 1000, 'TPB_PAID'),
(4418, 1, 44, 1213, 'TPB_LIST_FAILED'),
(4419, 1, 44, 1225, 'TPB_DECISION'),
(4420, 1, 44, 1112, 'TPB_NOT_SAVED');

-- ---------------------------------------------------------------------------------------
-- Service 45: Pay a Popular Biller (PayPopularBillerHandler / PayPopularBillerProcessor / PayPopularBillerConfirm)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES (4500), (4501), (4502), (4503), (4504), (4505), (4599);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(45001, 4500, 1, 'Pay a Popular Biller'),
(45002, 4500, 2, 'Lipa Mlipwaji Maarufu'),
(45011, 4501, 1, 'Select account'),
(45012, 4501, 2, 'Chagua akaunti'),
(45021, 4502, 1, 'Select biller'),
(45022, 4502, 2, 'Chagua mlipwaji'),
(45031, 4503, 1, 'Enter account number'),
(45032, 4503, 2, 'Weka nambari ya akaunti'),
(45041, 4504, 1, 'Enter amount'),
(45042, 4504, 2, 'Weka kiasi'),
(45051, 4505, 1, 'Enter amount to pay'),
(45052, 4505, 2, 'Weka kiasi cha kulipa'),
(45991, 4599, 1, 'Pay <TP_BI_AMOUNT> to <TP_BI_CODE> for account <TP_BI_REF_ID> from <TP_BI_FAL>?'),
(45992, 4599, 2, 'Lipa <TP_BI_AMOUNT> kwa <TP_BI_CODE> kwa akaunti <TP_BI_REF_ID> kutoka <TP_BI_FAL>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(45, 1, 1, 'Pay a Popular Biller', 'PAY_POPULAR_BILLER', 'TP', 'Pay a Popular Biller', 4500, 'Pay one of the popular billers', 'Pay a Popular Biller is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.PayPopularBillerHandler', 'com.ixterel.mobee.vas.processor.rw.PayPopularBillerProcessor', 'com.ixterel.mobee.vas.confirmation.rw.PayPopularBillerConfirm', NULL, NULL, 1, 'Pay <TP_BI_AMOUNT> to <TP_BI_CODE> for account <TP_BI_REF_ID> from <TP_BI_FAL>?', 4599, 1, 0, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(4501, 45, 'TP_BI_FAL', 'Select account', 4501, 'Select account', 'Select account', 'List', 'java.lang.String', 'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check select account'),
(4502, 45, 'TP_BI_CODE', 'Select biller', 4502, 'Select biller', 'Select biller', 'List', 'java.lang.String', 'TP_POPULAR_BILLER_LIST', 1, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check select biller'),
(4503, 45, 'TP_BI_REF_ID', 'Enter account number', 4503, 'Enter account number', 'Enter account number', 'Text', 'java.lang.String', NULL, 0, 3, '3', 1, 0, 0, 0, 1, NULL, NULL, NULL, NULL, 'Please check enter account number'),
(4504, 45, 'TP_BI_AMOUNT', 'Enter amount', 4504, 'Enter amount', 'Enter amount', 'Hidden', 'java.lang.String', NULL, 0, 4, '4', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter amount'),
(4505, 45, 'TP_BI_PARTIAL_AMOUNT', 'Enter amount to pay', 4505, 'Enter amount to pay', 'Enter amount to pay', 'Hidden', 'java.lang.String', NULL, 0, 5, '5', 0, 1, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter amount to pay');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(4501, 1, 45, 1051, 'PAY_INSUFFICIENT_FUNDS'),
(4502, 1, 45, 1052, 'TPB_NO_BILLERS'),
(4503, 1, 45, 1126, 'SERVICE_INVALID_ACCOUNT'),
(4504, 1, 45, 1115, 'SERVICE_TIMEOUT'),
(4505, 1, 45, 1096, 'SERVICE_FAILED'),
(4506, 1, 45, 1102, 'SERVICE_FAILED'),
(4507, 1, 45, 100999, 'SERVICE_FAILED'),
(4508, 1, 45, 1094, 'SERVICE_FAILED'),
(4509, 1, 45, 1030, 'SERVICE_FAILED'),
(4510, 1, 45, 1130, 'SERVICE_FAILED'),
(4511, 1, 45, 1135, 'PAY_MIN_LIMIT'),
(4512, 1, 45, 1136, 'PAY_MAX_LIMIT'),
(4513, 1, 45, 1012, 'TPB_NO_BILL'),
(4514, 1, 45, 1013, 'TPB_INVALID_REF'),
(4515, 1, 45, 1122, 'TPB_UNKNOWN_BILLER'),
(4516, 1, 45, 1101, 'BILL_FAILED'),
(4517, 1, 45, 1000, 'TPB_PAID'),
(4518, 1, 45, 1213, 'TPB_LIST_FAILED'),
(4519, 1, 45, 1225, 'TPB_DECISION'),
(4520, 1, 45, 1112, 'TPB_NOT_SAVED');

-- ---------------------------------------------------------------------------------------
-- Service 46: Bill Enquiry (web service) (PopulateBillerWsHandler / PopulateBillerWsProcessor)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES (4600), (4601), (4602), (4603);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(46001, 4600, 1, 'Bill Enquiry (web service)'),
(46002, 4600, 2, 'Ulizo la Bili (huduma ya mtandao)'),
(46011, 4601, 1, 'Select account'),
(46012, 4601, 2, 'Chagua akaunti'),
(46021, 4602, 1, 'Select biller'),
(46022, 4602, 2, 'Chagua mlipwaji'),
(46031, 4603, 1, 'Enter account number'),
(46032, 4603, 2, 'Weka nambari ya akaunti');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(46, 1, 1, 'Bill Enquiry (web service)', 'POPULATE_BILLER_WS', 'TP', 'Bill Enquiry (web service)', 4600, 'Third-party bill enquiry for the web service channel', 'Bill Enquiry (web service) is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.PopulateBillerWsHandler', 'com.ixterel.mobee.vas.processor.rw.PopulateBillerWsProcessor', NULL, NULL, NULL, 0, NULL, NULL, 0, 0, 1, 0, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(4601, 46, 'TP_BI_FAL', 'Select account', 4601, 'Select account', 'Select account', 'List', 'java.lang.String', 'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check select account'),
(4602, 46, 'TP_BI_CODE', 'Select biller', 4602, 'Select biller', 'Select biller', 'List', 'java.lang.String', 'TP_ALL_BILLER_LIST', 1, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check select biller'),
(4603, 46, 'TP_BI_REF_ID', 'Enter account number', 4603, 'Enter account number', 'Enter account number', 'Text', 'java.lang.String', NULL, 0, 3, '3', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter account number');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(4601, 1, 46, 1051, 'PAY_INSUFFICIENT_FUNDS'),
(4602, 1, 46, 1052, 'SERVICE_INVALID_ACCOUNT'),
(4603, 1, 46, 1126, 'SERVICE_INVALID_ACCOUNT'),
(4604, 1, 46, 1115, 'SERVICE_TIMEOUT'),
(4605, 1, 46, 1096, 'SERVICE_FAILED'),
(4606, 1, 46, 1102, 'SERVICE_FAILED'),
(4607, 1, 46, 100999, 'SERVICE_FAILED'),
(4608, 1, 46, 1094, 'SERVICE_FAILED'),
(4609, 1, 46, 1030, 'SERVICE_FAILED'),
(4610, 1, 46, 1130, 'SERVICE_FAILED'),
(4611, 1, 46, 1135, 'PAY_MIN_LIMIT'),
(4612, 1, 46, 1136, 'PAY_MAX_LIMIT'),
(4613, 1, 46, 1012, 'TPB_NO_BILL'),
(4614, 1, 46, 1013, 'TPB_INVALID_REF'),
(4615, 1, 46, 1122, 'TPB_UNKNOWN_BILLER'),
(4616, 1, 46, 1101, 'BILL_FAILED');

-- ---------------------------------------------------------------------------------------
-- Service 115: Send to Airtel Money (AirtelMoneyTransferHandler / AirtelMoneyTransferProcessor)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES (11500), (11501), (11502), (11503), (11599);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(115001, 11500, 1, 'Send to Airtel Money'),
(115002, 11500, 2, 'Tuma kwa Airtel Money'),
(115011, 11501, 1, 'Select account'),
(115012, 11501, 2, 'Chagua akaunti'),
(115021, 11502, 1, 'Enter mobile number'),
(115022, 11502, 2, 'Weka nambari ya simu'),
(115031, 11503, 1, 'Enter amount'),
(115032, 11503, 2, 'Weka kiasi'),
(115991, 11599, 1, 'Send <FT_EVALUE_AMOUNT> from <FT_EVALUE_FAL> to Airtel Money <FT_EVALUE_MOBILE>?'),
(115992, 11599, 2, 'Tuma <FT_EVALUE_AMOUNT> kutoka <FT_EVALUE_FAL> kwa Airtel Money <FT_EVALUE_MOBILE>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(115, 1, 1, 'Send to Airtel Money', 'AIRTEL_MONEY_TRANSFER', 'MM', 'Send to Airtel Money', 11500, 'Send money from your account to an Airtel Money wallet', 'Send to Airtel Money is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.AirtelMoneyTransferHandler', 'com.ixterel.mobee.vas.processor.rw.AirtelMoneyTransferProcessor', NULL, NULL, NULL, 1, 'Send <FT_EVALUE_AMOUNT> from <FT_EVALUE_FAL> to Airtel Money <FT_EVALUE_MOBILE>?', 11599, 0, 0, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(11501, 115, 'FT_EVALUE_FAL', 'Select account', 11501, 'Select account', 'Select account', 'List', 'java.lang.String', 'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check select account'),
(11502, 115, 'FT_EVALUE_MOBILE', 'Enter mobile number', 11502, 'Enter mobile number', 'Enter mobile number', 'Text', 'java.lang.String', NULL, 0, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter mobile number'),
(11503, 115, 'FT_EVALUE_AMOUNT', 'Enter amount', 11503, 'Enter amount', 'Enter amount', 'Text', 'java.lang.Integer', NULL, 0, 3, '3', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter amount');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(11501, 1, 115, 1051, 'PAY_INSUFFICIENT_FUNDS'),
(11502, 1, 115, 1052, 'SERVICE_INVALID_ACCOUNT'),
(11503, 1, 115, 1126, 'SERVICE_INVALID_ACCOUNT'),
(11504, 1, 115, 1115, 'SERVICE_TIMEOUT'),
(11505, 1, 115, 1096, 'SERVICE_FAILED'),
(11506, 1, 115, 1102, 'SERVICE_FAILED'),
(11507, 1, 115, 100999, 'SERVICE_FAILED'),
(11508, 1, 115, 1094, 'SERVICE_FAILED'),
(11509, 1, 115, 1030, 'SERVICE_FAILED'),
(11510, 1, 115, 1130, 'SERVICE_FAILED'),
(11511, 1, 115, 1135, 'PAY_MIN_LIMIT'),
(11512, 1, 115, 1136, 'PAY_MAX_LIMIT'),
(11513, 1, 115, 1000, 'WALLET_SENT'),
(11514, 1, 115, 1176, 'WALLET_SENT'),
(11515, 1, 115, 1226, 'WALLET_SENDER_ALERT'),
(11516, 1, 115, 1168, 'WALLET_BENFI_ALERT'),
(11517, 1, 115, 1101, 'WALLET_FAILED'),
(11518, 1, 115, 1146, 'WALLET_FAILED'),
(11519, 1, 115, 1167, 'WALLET_FAILED'),
(11520, 1, 115, 1124, 'PAY_INVALID_MOBILE');

-- ---------------------------------------------------------------------------------------
-- Service 116: Send to My M-Pesa (MpesaFundsOwnTransferHandler / MpesaFundsOwnTransferProcessor)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES (11600), (11601), (11602), (11699);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(116001, 11600, 1, 'Send to My M-Pesa'),
(116002, 11600, 2, 'Tuma kwa M-Pesa Yangu'),
(116011, 11601, 1, 'Select account'),
(116012, 11601, 2, 'Chagua akaunti'),
(116021, 11602, 1, 'Enter amount'),
(116022, 11602, 2, 'Weka kiasi'),
(116991, 11699, 1, 'Send <FT_MPESA_AMOUNT> from <FT_MPESA_FAL> to your M-Pesa?'),
(116992, 11699, 2, 'Tuma <FT_MPESA_AMOUNT> kutoka <FT_MPESA_FAL> kwa M-Pesa yako?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(116, 1, 1, 'Send to My M-Pesa', 'MPESA_OWN_TRANSFER', 'MM', 'Send to My M-Pesa', 11600, 'Send money from your account to your own M-Pesa wallet', 'Send to My M-Pesa is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.MpesaFundsOwnTransferHandler', 'com.ixterel.mobee.vas.processor.rw.MpesaFundsOwnTransferProcessor', NULL, NULL, NULL, 1, 'Send <FT_MPESA_AMOUNT> from <FT_MPESA_FAL> to your M-Pesa?', 11699, 0, 0, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(11601, 116, 'FT_MPESA_FAL', 'Select account', 11601, 'Select account', 'Select account', 'List', 'java.lang.String', 'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check select account'),
(11602, 116, 'FT_MPESA_AMOUNT', 'Enter amount', 11602, 'Enter amount', 'Enter amount', 'Text', 'java.lang.Integer', NULL, 0, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter amount');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(11601, 1, 116, 1051, 'PAY_INSUFFICIENT_FUNDS'),
(11602, 1, 116, 1052, 'SERVICE_INVALID_ACCOUNT'),
(11603, 1, 116, 1126, 'SERVICE_INVALID_ACCOUNT'),
(11604, 1, 116, 1115, 'SERVICE_TIMEOUT'),
(11605, 1, 116, 1096, 'SERVICE_FAILED'),
(11606, 1, 116, 1102, 'SERVICE_FAILED'),
(11607, 1, 116, 100999, 'SERVICE_FAILED'),
(11608, 1, 116, 1094, 'SERVICE_FAILED'),
(11609, 1, 116, 1030, 'SERVICE_FAILED'),
(11610, 1, 116, 1130, 'SERVICE_FAILED'),
(11611, 1, 116, 1135, 'PAY_MIN_LIMIT'),
(11612, 1, 116, 1136, 'PAY_MAX_LIMIT'),
(11613, 1, 116, 1000, 'WALLET_SENT'),
(11614, 1, 116, 1176, 'WALLET_SENT'),
(11615, 1, 116, 1226, 'WALLET_SENDER_ALERT'),
(11616, 1, 116, 1168, 'WALLET_BENFI_ALERT'),
(11617, 1, 116, 1101, 'WALLET_FAILED'),
(11618, 1, 116, 1146, 'WALLET_FAILED'),
(11619, 1, 116, 1167, 'WALLET_FAILED'),
(11620, 1, 116, 1124, 'PAY_INVALID_MOBILE');

-- ---------------------------------------------------------------------------------------
-- Service 117: Send to M-Pesa (MTS) (MpesaFundsTransferDualHandler / MpesaFundsTransferDualProcessor)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES (11700), (11701), (11702), (11703), (11799);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(117001, 11700, 1, 'Send to M-Pesa (MTS)'),
(117002, 11700, 2, 'Tuma kwa M-Pesa (MTS)'),
(117011, 11701, 1, 'Select account'),
(117012, 11701, 2, 'Chagua akaunti'),
(117021, 11702, 1, 'Enter mobile number'),
(117022, 11702, 2, 'Weka nambari ya simu'),
(117031, 11703, 1, 'Enter amount'),
(117032, 11703, 2, 'Weka kiasi'),
(117991, 11799, 1, 'Send <FT_EVALUE_AMOUNT> from <FT_EVALUE_FAL> to M-Pesa <FT_EVALUE_MOBILE>?'),
(117992, 11799, 2, 'Tuma <FT_EVALUE_AMOUNT> kutoka <FT_EVALUE_FAL> kwa M-Pesa <FT_EVALUE_MOBILE>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(117, 1, 1, 'Send to M-Pesa (MTS)', 'MPESA_DUAL_TRANSFER', 'MM', 'Send to M-Pesa (MTS)', 11700, 'Send money from your account to any M-Pesa wallet through the mobile money API', 'Send to M-Pesa (MTS) is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.MpesaFundsTransferDualHandler', 'com.ixterel.mobee.vas.processor.rw.MpesaFundsTransferDualProcessor', NULL, NULL, NULL, 1, 'Send <FT_EVALUE_AMOUNT> from <FT_EVALUE_FAL> to M-Pesa <FT_EVALUE_MOBILE>?', 11799, 0, 0, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(11701, 117, 'FT_EVALUE_FAL', 'Select account', 11701, 'Select account', 'Select account', 'List', 'java.lang.String', 'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check select account'),
(11702, 117, 'FT_EVALUE_MOBILE', 'Enter mobile number', 11702, 'Enter mobile number', 'Enter mobile number', 'Text', 'java.lang.String', NULL, 0, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter mobile number'),
(11703, 117, 'FT_EVALUE_AMOUNT', 'Enter amount', 11703, 'Enter amount', 'Enter amount', 'Text', 'java.lang.Integer', NULL, 0, 3, '3', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter amount');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(11701, 1, 117, 1051, 'PAY_INSUFFICIENT_FUNDS'),
(11702, 1, 117, 1052, 'SERVICE_INVALID_ACCOUNT'),
(11703, 1, 117, 1126, 'SERVICE_INVALID_ACCOUNT'),
(11704, 1, 117, 1115, 'SERVICE_TIMEOUT'),
(11705, 1, 117, 1096, 'SERVICE_FAILED'),
(11706, 1, 117, 1102, 'SERVICE_FAILED'),
(11707, 1, 117, 100999, 'SERVICE_FAILED'),
(11708, 1, 117, 1094, 'SERVICE_FAILED'),
(11709, 1, 117, 1030, 'SERVICE_FAILED'),
(11710, 1, 117, 1130, 'SERVICE_FAILED'),
(11711, 1, 117, 1135, 'PAY_MIN_LIMIT'),
(11712, 1, 117, 1136, 'PAY_MAX_LIMIT'),
(11713, 1, 117, 1000, 'WALLET_SENT'),
(11714, 1, 117, 1176, 'WALLET_SENT'),
(11715, 1, 117, 1226, 'WALLET_SENDER_ALERT'),
(11716, 1, 117, 1168, 'WALLET_BENFI_ALERT'),
(11717, 1, 117, 1101, 'WALLET_FAILED'),
(11718, 1, 117, 1146, 'WALLET_FAILED'),
(11719, 1, 117, 1167, 'WALLET_FAILED'),
(11720, 1, 117, 1124, 'PAY_INVALID_MOBILE');

-- ---------------------------------------------------------------------------------------
-- Service 118: Send to M-Pesa (MpesaMoneyTransferHandler / MpesaMoneyTransferProcessor)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES (11800), (11801), (11802), (11803), (11899);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(118001, 11800, 1, 'Send to M-Pesa'),
(118002, 11800, 2, 'Tuma kwa M-Pesa'),
(118011, 11801, 1, 'Select account'),
(118012, 11801, 2, 'Chagua akaunti'),
(118021, 11802, 1, 'Enter mobile number'),
(118022, 11802, 2, 'Weka nambari ya simu'),
(118031, 11803, 1, 'Enter amount'),
(118032, 11803, 2, 'Weka kiasi'),
(118991, 11899, 1, 'Send <FT_EVALUE_AMOUNT> from <FT_EVALUE_FAL> to M-Pesa <FT_EVALUE_MOBILE>?'),
(118992, 11899, 2, 'Tuma <FT_EVALUE_AMOUNT> kutoka <FT_EVALUE_FAL> kwa M-Pesa <FT_EVALUE_MOBILE>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(118, 1, 1, 'Send to M-Pesa', 'MPESA_MONEY_TRANSFER', 'MM', 'Send to M-Pesa', 11800, 'Send money from your account to any M-Pesa wallet', 'Send to M-Pesa is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.MpesaMoneyTransferHandler', 'com.ixterel.mobee.vas.processor.rw.MpesaMoneyTransferProcessor', NULL, NULL, NULL, 1, 'Send <FT_EVALUE_AMOUNT> from <FT_EVALUE_FAL> to M-Pesa <FT_EVALUE_MOBILE>?', 11899, 0, 0, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(11801, 118, 'FT_EVALUE_FAL', 'Select account', 11801, 'Select account', 'Select account', 'List', 'java.lang.String', 'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check select account'),
(11802, 118, 'FT_EVALUE_MOBILE', 'Enter mobile number', 11802, 'Enter mobile number', 'Enter mobile number', 'Text', 'java.lang.String', NULL, 0, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter mobile number'),
(11803, 118, 'FT_EVALUE_AMOUNT', 'Enter amount', 11803, 'Enter amount', 'Enter amount', 'Text', 'java.lang.Integer', NULL, 0, 3, '3', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter amount');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(11801, 1, 118, 1051, 'PAY_INSUFFICIENT_FUNDS'),
(11802, 1, 118, 1052, 'SERVICE_INVALID_ACCOUNT'),
(11803, 1, 118, 1126, 'SERVICE_INVALID_ACCOUNT'),
(11804, 1, 118, 1115, 'SERVICE_TIMEOUT'),
(11805, 1, 118, 1096, 'SERVICE_FAILED'),
(11806, 1, 118, 1102, 'SERVICE_FAILED'),
(11807, 1, 118, 100999, 'SERVICE_FAILED'),
(11808, 1, 118, 1094, 'SERVICE_FAILED'),
(11809, 1, 118, 1030, 'SERVICE_FAILED'),
(11810, 1, 118, 1130, 'SERVICE_FAILED'),
(11811, 1, 118, 1135, 'PAY_MIN_LIMIT'),
(11812, 1, 118, 1136, 'PAY_MAX_LIMIT'),
(11813, 1, 118, 1000, 'MPESA_SENT'),
(11814, 1, 118, 1176, 'WALLET_SENT'),
(11815, 1, 118, 1226, 'WALLET_SENDER_ALERT'),
(11816, 1, 118, 1168, 'WALLET_BENFI_ALERT'),
(11817, 1, 118, 1101, 'WALLET_FAILED'),
(11818, 1, 118, 1146, 'WALLET_FAILED'),
(11819, 1, 118, 1167, 'WALLET_FAILED'),
(11820, 1, 118, 1124, 'PAY_INVALID_MOBILE');

-- ---------------------------------------------------------------------------------------
-- Service 119: Rwanda Account to Wallet (RwandaAccountToWalletHandler / RwandaAccountToWalletProcessor)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES (11900), (11901), (11902), (11903), (11904), (11999);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(119001, 11900, 1, 'Rwanda Account to Wallet'),
(119002, 11900, 2, 'Akaunti kwa Pochi Rwanda'),
(119011, 11901, 1, 'Select account'),
(119012, 11901, 2, 'Chagua akaunti'),
(119021, 11902, 1, 'Enter mobile number'),
(119022, 11902, 2, 'Weka nambari ya simu'),
(119031, 11903, 1, 'Select wallet'),
(119032, 11903, 2, 'Chagua pochi'),
(119041, 11904, 1, 'Enter amount'),
(119042, 11904, 2, 'Weka kiasi'),
(119991, 11999, 1, 'Send <ACCT_TO_WALL_AMOUNT> from <ACCT_TO_WALL_FAL> to the <ACCT_TO_WALL_OPL> wallet <ACCT_TO_WALL_MOBILE>?'),
(119992, 11999, 2, 'Tuma <ACCT_TO_WALL_AMOUNT> kutoka <ACCT_TO_WALL_FAL> kwa pochi ya <ACCT_TO_WALL_OPL> <ACCT_TO_WALL_MOBILE>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(119, 1, 1, 'Rwanda Account to Wallet', 'RWANDA_ACCOUNT_TO_WALLET', 'MM', 'Rwanda Account to Wallet', 11900, 'Send money from your account to an MTN or Airtel wallet in Rwanda', 'Rwanda Account to Wallet is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.RwandaAccountToWalletHandler', 'com.ixterel.mobee.vas.processor.rw.RwandaAccountToWalletProcessor', NULL, NULL, NULL, 1, 'Send <ACCT_TO_WALL_AMOUNT> from <ACCT_TO_WALL_FAL> to the <ACCT_TO_WALL_OPL> wallet <ACCT_TO_WALL_MOBILE>?', 11999, 0, 0, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(11901, 119, 'ACCT_TO_WALL_FAL', 'Select account', 11901, 'Select account', 'Select account', 'List', 'java.lang.String', 'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check select account'),
(11902, 119, 'ACCT_TO_WALL_MOBILE', 'Enter mobile number', 11902, 'Enter mobile number', 'Enter mobile number', 'Text', 'java.lang.String', NULL, 0, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter mobile number'),
(11903, 119, 'ACCT_TO_WALL_OPL', 'Select wallet', 11903, 'Select wallet', 'Select wallet', 'List', 'java.lang.String', 'RWANDA_WALLETS', 1, 3, '3', 1, 0, 0, 1, 0, 'MTN:MTN Mobile Money|AIRTEL:Airtel Money', NULL, NULL, NULL, 'Please check select wallet'),
(11904, 119, 'ACCT_TO_WALL_AMOUNT', 'Enter amount', 11904, 'Enter amount', 'Enter amount', 'Text', 'java.lang.Integer', NULL, 0, 4, '4', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter amount');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(11901, 1, 119, 1051, 'PAY_INSUFFICIENT_FUNDS'),
(11902, 1, 119, 1052, 'SERVICE_INVALID_ACCOUNT'),
(11903, 1, 119, 1126, 'SERVICE_INVALID_ACCOUNT'),
(11904, 1, 119, 1115, 'SERVICE_TIMEOUT'),
(11905, 1, 119, 1096, 'SERVICE_FAILED'),
(11906, 1, 119, 1102, 'SERVICE_FAILED'),
(11907, 1, 119, 100999, 'SERVICE_FAILED'),
(11908, 1, 119, 1094, 'SERVICE_FAILED'),
(11909, 1, 119, 1030, 'SERVICE_FAILED'),
(11910, 1, 119, 1130, 'SERVICE_FAILED'),
(11911, 1, 119, 1135, 'PAY_MIN_LIMIT'),
(11912, 1, 119, 1136, 'PAY_MAX_LIMIT'),
(11913, 1, 119, 1000, 'UG_WALLET_SENT'),
(11914, 1, 119, 1210, 'AIRTIME_BENFI_ALERT'),
(11915, 1, 119, 1101, 'WALLET_FAILED'),
(11916, 1, 119, 1124, 'PAY_INVALID_MOBILE');

-- ---------------------------------------------------------------------------------------
-- Service 120: Uganda MTN Mobile Money (UgMTNAcctToWalletHandler / UgMTNAcctToWalletProcessor)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES (12000), (12001), (12002), (12099);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(120001, 12000, 1, 'Uganda MTN Mobile Money'),
(120002, 12000, 2, 'MTN Mobile Money Uganda'),
(120011, 12001, 1, 'Select account'),
(120012, 12001, 2, 'Chagua akaunti'),
(120021, 12002, 1, 'Enter amount'),
(120022, 12002, 2, 'Weka kiasi'),
(120991, 12099, 1, 'Send <ACCT_TO_WALL_AMOUNT> from <ACCT_TO_WALL_FAL> to your MTN Mobile Money wallet?'),
(120992, 12099, 2, 'Tuma <ACCT_TO_WALL_AMOUNT> kutoka <ACCT_TO_WALL_FAL> kwa pochi yako ya MTN Mobile Money?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(120, 1, 1, 'Uganda MTN Mobile Money', 'UG_MTN_ACCOUNT_TO_WALLET', 'MM', 'Uganda MTN Mobile Money', 12000, 'Send money from your account to your MTN Mobile Money wallet in Uganda', 'Uganda MTN Mobile Money is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.UgMTNAcctToWalletHandler', 'com.ixterel.mobee.vas.processor.rw.UgMTNAcctToWalletProcessor', NULL, NULL, NULL, 1, 'Send <ACCT_TO_WALL_AMOUNT> from <ACCT_TO_WALL_FAL> to your MTN Mobile Money wallet?', 12099, 0, 0, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(12001, 120, 'ACCT_TO_WALL_FAL', 'Select account', 12001, 'Select account', 'Select account', 'List', 'java.lang.String', 'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check select account'),
(12002, 120, 'ACCT_TO_WALL_AMOUNT', 'Enter amount', 12002, 'Enter amount', 'Enter amount', 'Text', 'java.lang.Integer', NULL, 0, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter amount');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(12001, 1, 120, 1051, 'PAY_INSUFFICIENT_FUNDS'),
(12002, 1, 120, 1052, 'SERVICE_INVALID_ACCOUNT'),
(12003, 1, 120, 1126, 'SERVICE_INVALID_ACCOUNT'),
(12004, 1, 120, 1115, 'SERVICE_TIMEOUT'),
(12005, 1, 120, 1096, 'SERVICE_FAILED'),
(12006, 1, 120, 1102, 'SERVICE_FAILED'),
(12007, 1, 120, 100999, 'SERVICE_FAILED'),
(12008, 1, 120, 1094, 'SERVICE_FAILED'),
(12009, 1, 120, 1030, 'SERVICE_FAILED'),
(12010, 1, 120, 1130, 'SERVICE_FAILED'),
(12011, 1, 120, 1135, 'PAY_MIN_LIMIT'),
(12012, 1, 120, 1136, 'PAY_MAX_LIMIT'),
(12013, 1, 120, 1000, 'UG_WALLET_SENT'),
(12014, 1, 120, 1101, 'WALLET_FAILED'),
(12015, 1, 120, 1124, 'PAY_INVALID_MOBILE');

-- ---------------------------------------------------------------------------------------
-- Service 121: Uganda Account to Wallet (UgandaAccountToWalletHandler / UgandaAccountToWalletProcessor)
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES (12100), (12101), (12102), (12103), (12104), (12199);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(121001, 12100, 1, 'Uganda Account to Wallet'),
(121002, 12100, 2, 'Akaunti kwa Pochi Uganda'),
(121011, 12101, 1, 'Select account'),
(121012, 12101, 2, 'Chagua akaunti'),
(121021, 12102, 1, 'Enter mobile number'),
(121022, 12102, 2, 'Weka nambari ya simu'),
(121031, 12103, 1, 'Select operator'),
(121032, 12103, 2, 'Chagua mtandao'),
(121041, 12104, 1, 'Enter amount'),
(121042, 12104, 2, 'Weka kiasi'),
(121991, 12199, 1, 'Send <ACCT_TO_WALL_AMOUNT> from <ACCT_TO_WALL_FAL> to the <ACCT_TO_WALL_OPL> wallet <ACCT_TO_WALL_MOBILE>?'),
(121992, 12199, 2, 'Tuma <ACCT_TO_WALL_AMOUNT> kutoka <ACCT_TO_WALL_FAL> kwa pochi ya <ACCT_TO_WALL_OPL> <ACCT_TO_WALL_MOBILE>?');
INSERT INTO MOBEE_VAS (ID, INSTITUTION_ID, ENDUSER_ID, VAS_NAME, VAS_CODE, PRODUCT_CODE, FORM_NAME, FORM_NAME_MOBEE_LABEL_ID, SERVICE_INFO, SERVICE_INACTIVE_INFO, VAS_HANDLER, VAS_PROCESSOR, CONFIRMATION_HANDLER, POP_VAS_HANDLER, STK_HANDLER, CONFIRMATION_REQUIRED, CONFIRMATION_TEMPLATE, CONFIRMATION_MOBEE_LABEL_ID, FETCH_FROM_CORE, POP_VAS_INFO, STATUS, VAS_PAID, MAX_LIMIT, MESSAGE_FORMAT, VAS_WS_CODE) VALUES
(121, 1, 1, 'Uganda Account to Wallet', 'UGANDA_ACCOUNT_TO_WALLET', 'MM', 'Uganda Account to Wallet', 12100, 'Send money from your account to a mobile money wallet in Uganda', 'Uganda Account to Wallet is not available at the moment. Please try again later.', 'com.ixterel.mobee.vas.handler.rw.UgandaAccountToWalletHandler', 'com.ixterel.mobee.vas.processor.rw.UgandaAccountToWalletProcessor', NULL, NULL, NULL, 1, 'Send <ACCT_TO_WALL_AMOUNT> from <ACCT_TO_WALL_FAL> to the <ACCT_TO_WALL_OPL> wallet <ACCT_TO_WALL_MOBILE>?', 12199, 0, 0, 1, 1, NULL, NULL, NULL);
INSERT INTO MOBEE_VAS_PARAM (ID, VAS_ID, PARAM_NAME, PARAM_LABEL, PARAM_LABEL_MOBEE_LABEL_ID, DESCRIPTION, PARAM_INFO, PARAM_TYPE, CLASSNAME, COLLECTION_NAME, MIN_COLLECTION_SIZE, SORT_ORDER, STEP, REQUIRED, OPTIONAL_PARAM, MULTI_SELECT, STATIC_LIST, CORE_VALID_REQ, DEFAULT_VALUE, PARAM_CONSTRAINTS, PARAM_DISPLAY_TYPE, VALIDATION_REGEX, ERROR_TEMPLATE) VALUES
(12101, 121, 'ACCT_TO_WALL_FAL', 'Select account', 12101, 'Select account', 'Select account', 'List', 'java.lang.String', 'ACCOUNTS', 1, 1, '1', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check select account'),
(12102, 121, 'ACCT_TO_WALL_MOBILE', 'Enter mobile number', 12102, 'Enter mobile number', 'Enter mobile number', 'Text', 'java.lang.String', NULL, 0, 2, '2', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter mobile number'),
(12103, 121, 'ACCT_TO_WALL_OPL', 'Select operator', 12103, 'Select operator', 'Select operator', 'List', 'java.lang.String', 'TELCOS', 1, 3, '3', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check select operator'),
(12104, 121, 'ACCT_TO_WALL_AMOUNT', 'Enter amount', 12104, 'Enter amount', 'Enter amount', 'Text', 'java.lang.Integer', NULL, 0, 4, '4', 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, 'Please check enter amount');
INSERT INTO MOBEE_VAS_STATUS_TPT (ID, INSTITUTION_ID, VAS_ID, STATUS_CODE_ID, TEMPLATE_CODE) VALUES
(12101, 1, 121, 1051, 'PAY_INSUFFICIENT_FUNDS'),
(12102, 1, 121, 1052, 'SERVICE_INVALID_ACCOUNT'),
(12103, 1, 121, 1126, 'SERVICE_INVALID_ACCOUNT'),
(12104, 1, 121, 1115, 'SERVICE_TIMEOUT'),
(12105, 1, 121, 1096, 'SERVICE_FAILED'),
(12106, 1, 121, 1102, 'SERVICE_FAILED'),
(12107, 1, 121, 100999, 'SERVICE_FAILED'),
(12108, 1, 121, 1094, 'SERVICE_FAILED'),
(12109, 1, 121, 1030, 'SERVICE_FAILED'),
(12110, 1, 121, 1130, 'SERVICE_FAILED'),
(12111, 1, 121, 1135, 'PAY_MIN_LIMIT'),
(12112, 1, 121, 1136, 'PAY_MAX_LIMIT'),
(12113, 1, 121, 1000, 'UG_WALLET_SENT'),
(12114, 1, 121, 1101, 'WALLET_FAILED'),
(12115, 1, 121, 1124, 'PAY_INVALID_MOBILE');

-- ---------------------------------------------------------------------------------------
-- Menus of the customer tree 1 (all customer channels): four categories under Main Menu, a leaf
-- per service (N*100 + 91). Not in the menus: 30 (non-customer airtime) and the web service
-- channel's 43 and 46.
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_LABEL (ID) VALUES (2798), (2991), (2791), (2891), (3191), (3298), (3391), (3291), (3491), (3591), (3791), (3691), (3891), (3998), (4491), (4091), (3991), (4191), (4591), (4291), (11598), (11891), (11791), (11691), (11591), (11991), (12191), (12091);
INSERT INTO MOBEE_LABEL_TEMPLATE (ID, LABEL_ID, LANGUAGE_ID, MESSAGE) VALUES
(27981, 2798, 1, 'Airtime'),
(27982, 2798, 2, 'Muda wa Maongezi'),
(29911, 2991, 1, 'Airtime for My Phone'),
(29912, 2991, 2, 'Muda wa Maongezi kwa Simu Yangu'),
(27911, 2791, 1, 'Airtime for Another Phone'),
(27912, 2791, 2, 'Muda wa Maongezi kwa Simu Nyingine'),
(28911, 2891, 1, 'Airtime for a Beneficiary'),
(28912, 2891, 2, 'Muda wa Maongezi kwa Mnufaika'),
(31911, 3191, 1, 'Uganda Airtime'),
(31912, 3191, 2, 'Muda wa Maongezi Uganda'),
(32981, 3298, 1, 'Pay Bills'),
(32982, 3298, 2, 'Lipa Bili'),
(33911, 3391, 1, 'Pay a Bill'),
(33912, 3391, 2, 'Lipa Bili'),
(32911, 3291, 1, 'Pay a Saved Bill'),
(32912, 3291, 2, 'Lipa Bili Iliyohifadhiwa'),
(34911, 3491, 1, 'NSSF Contribution'),
(34912, 3491, 2, 'Mchango wa NSSF'),
(35911, 3591, 1, 'Pivot Access Bill Pay'),
(35912, 3591, 2, 'Malipo ya Bili Pivot Access'),
(37911, 3791, 1, 'Selcom Bill Pay'),
(37912, 3791, 2, 'Malipo ya Bili Selcom'),
(36911, 3691, 1, 'Revenue Authority Tax'),
(36912, 3691, 2, 'Kodi ya Mamlaka ya Mapato'),
(38911, 3891, 1, 'Uganda Bill Pay'),
(38912, 3891, 2, 'Malipo ya Bili Uganda'),
(39981, 3998, 1, 'My Billers'),
(39982, 3998, 2, 'Walipwaji Wangu'),
(44911, 4491, 1, 'Pay My Biller'),
(44912, 4491, 2, 'Lipa Mlipwaji Wangu'),
(40911, 4091, 1, 'Bill Presentment'),
(40912, 4091, 2, 'Uwasilishaji wa Bili'),
(39911, 3991, 1, 'Add My Biller'),
(39912, 3991, 2, 'Ongeza Mlipwaji Wangu'),
(41911, 4191, 1, 'Delete My Biller'),
(41912, 4191, 2, 'Futa Mlipwaji Wangu'),
(45911, 4591, 1, 'Pay a Popular Biller'),
(45912, 4591, 2, 'Lipa Mlipwaji Maarufu'),
(42911, 4291, 1, 'Pay Any Biller'),
(42912, 4291, 2, 'Lipa Mlipwaji Yeyote'),
(115981, 11598, 1, 'Mobile Money'),
(115982, 11598, 2, 'Pesa za Simu'),
(118911, 11891, 1, 'Send to M-Pesa'),
(118912, 11891, 2, 'Tuma kwa M-Pesa'),
(117911, 11791, 1, 'Send to M-Pesa (MTS)'),
(117912, 11791, 2, 'Tuma kwa M-Pesa (MTS)'),
(116911, 11691, 1, 'Send to My M-Pesa'),
(116912, 11691, 2, 'Tuma kwa M-Pesa Yangu'),
(115911, 11591, 1, 'Send to Airtel Money'),
(115912, 11591, 2, 'Tuma kwa Airtel Money'),
(119911, 11991, 1, 'Rwanda Account to Wallet'),
(119912, 11991, 2, 'Akaunti kwa Pochi Rwanda'),
(121911, 12191, 1, 'Uganda Account to Wallet'),
(121912, 12191, 2, 'Akaunti kwa Pochi Uganda'),
(120911, 12091, 1, 'Uganda MTN Mobile Money'),
(120912, 12091, 2, 'MTN Mobile Money Uganda');
INSERT INTO MOBEE_SP_VIEW (ID, SP_VIEW_ID, SUPER_VIEW, SERVICEPACK_ID, DISPLAY_NAME, LONG_NAME, SCREEN_TITLE, SOFT_KEY, IMAGE_NAME, SORT_ORDER, LOGIN_REQUIRED, VAS_ID, DISPLAY_NAME_MOBEE_LABEL_ID, SCREEN_TITLE_MOBEE_LABEL_ID) VALUES
(2798, 1, 0, 1, 'Airtime', 'Airtime', 'Airtime', '3', NULL, 3, 1, NULL, 2798, 2798),
(2991, 2798, 0, 1, 'Airtime for My Phone', 'Airtime for My Phone', 'Airtime for My Phone', '1', NULL, 1, 1, 29, 2991, 2991),
(2791, 2798, 0, 1, 'Airtime for Another Phone', 'Airtime for Another Phone', 'Airtime for Another Phone', '2', NULL, 2, 1, 27, 2791, 2791),
(2891, 2798, 0, 1, 'Airtime for a Beneficiary', 'Airtime for a Beneficiary', 'Airtime for a Beneficiary', '3', NULL, 3, 1, 28, 2891, 2891),
(3191, 2798, 0, 1, 'Uganda Airtime', 'Uganda Airtime', 'Uganda Airtime', '4', NULL, 4, 1, 31, 3191, 3191),
(3298, 1, 0, 1, 'Pay Bills', 'Pay Bills', 'Pay Bills', '4', NULL, 4, 1, NULL, 3298, 3298),
(3391, 3298, 0, 1, 'Pay a Bill', 'Pay a Bill', 'Pay a Bill', '1', NULL, 1, 1, 33, 3391, 3391),
(3291, 3298, 0, 1, 'Pay a Saved Bill', 'Pay a Saved Bill', 'Pay a Saved Bill', '2', NULL, 2, 1, 32, 3291, 3291),
(3491, 3298, 0, 1, 'NSSF Contribution', 'NSSF Contribution', 'NSSF Contribution', '3', NULL, 3, 1, 34, 3491, 3491),
(3591, 3298, 0, 1, 'Pivot Access Bill Pay', 'Pivot Access Bill Pay', 'Pivot Access Bill Pay', '4', NULL, 4, 1, 35, 3591, 3591),
(3791, 3298, 0, 1, 'Selcom Bill Pay', 'Selcom Bill Pay', 'Selcom Bill Pay', '5', NULL, 5, 1, 37, 3791, 3791),
(3691, 3298, 0, 1, 'Revenue Authority Tax', 'Revenue Authority Tax', 'Revenue Authority Tax', '6', NULL, 6, 1, 36, 3691, 3691),
(3891, 3298, 0, 1, 'Uganda Bill Pay', 'Uganda Bill Pay', 'Uganda Bill Pay', '7', NULL, 7, 1, 38, 3891, 3891),
(3998, 1, 0, 1, 'My Billers', 'My Billers', 'My Billers', '5', NULL, 5, 1, NULL, 3998, 3998),
(4491, 3998, 0, 1, 'Pay My Biller', 'Pay My Biller', 'Pay My Biller', '1', NULL, 1, 1, 44, 4491, 4491),
(4091, 3998, 0, 1, 'Bill Presentment', 'Bill Presentment', 'Bill Presentment', '2', NULL, 2, 1, 40, 4091, 4091),
(3991, 3998, 0, 1, 'Add My Biller', 'Add My Biller', 'Add My Biller', '3', NULL, 3, 1, 39, 3991, 3991),
(4191, 3998, 0, 1, 'Delete My Biller', 'Delete My Biller', 'Delete My Biller', '4', NULL, 4, 1, 41, 4191, 4191),
(4591, 3998, 0, 1, 'Pay a Popular Biller', 'Pay a Popular Biller', 'Pay a Popular Biller', '5', NULL, 5, 1, 45, 4591, 4591),
(4291, 3998, 0, 1, 'Pay Any Biller', 'Pay Any Biller', 'Pay Any Biller', '6', NULL, 6, 1, 42, 4291, 4291),
(11598, 1, 0, 1, 'Mobile Money', 'Mobile Money', 'Mobile Money', '6', NULL, 6, 1, NULL, 11598, 11598),
(11891, 11598, 0, 1, 'Send to M-Pesa', 'Send to M-Pesa', 'Send to M-Pesa', '1', NULL, 1, 1, 118, 11891, 11891),
(11791, 11598, 0, 1, 'Send to M-Pesa (MTS)', 'Send to M-Pesa (MTS)', 'Send to M-Pesa (MTS)', '2', NULL, 2, 1, 117, 11791, 11791),
(11691, 11598, 0, 1, 'Send to My M-Pesa', 'Send to My M-Pesa', 'Send to My M-Pesa', '3', NULL, 3, 1, 116, 11691, 11691),
(11591, 11598, 0, 1, 'Send to Airtel Money', 'Send to Airtel Money', 'Send to Airtel Money', '4', NULL, 4, 1, 115, 11591, 11591),
(11991, 11598, 0, 1, 'Rwanda Account to Wallet', 'Rwanda Account to Wallet', 'Rwanda Account to Wallet', '5', NULL, 5, 1, 119, 11991, 11991),
(12191, 11598, 0, 1, 'Uganda Account to Wallet', 'Uganda Account to Wallet', 'Uganda Account to Wallet', '6', NULL, 6, 1, 121, 12191, 12191),
(12091, 11598, 0, 1, 'Uganda MTN Mobile Money', 'Uganda MTN Mobile Money', 'Uganda MTN Mobile Money', '7', NULL, 7, 1, 120, 12091, 12091);
-- ---------------------------------------------------------------------------------------
-- Variables. Institution: the pinless top-up and Pivot Access bill pay services (both SOAP, the
-- stand-ins on this host; the password is encrypted with SecurityEngineImpl's default key, it is the
-- stand-ins' topup.password / billpay.password). Service variables: see each service.
-- ---------------------------------------------------------------------------------------
INSERT INTO MOBEE_VARIABLE (ID, VARIABLE_TYPE, INSTITUTION_ID, VAS_ID, VAR_NAME, VAR_VALUE) VALUES
(2781, 'INSTITUTION_VARIABLES', 1, NULL, 'AIRTIME_PINLESS_URL', 'http://127.0.0.1:9090/topUp'),
(2782, 'INSTITUTION_VARIABLES', 1, NULL, 'BILLPAY_URL', 'http://127.0.0.1:9090/billPay'),
(2783, 'INSTITUTION_VARIABLES', 1, NULL, 'AIRTIME_PINLESS_USERNAME', 'mobee'),
(2784, 'INSTITUTION_VARIABLES', 1, NULL, 'AIRTIME_PINLESS_PASSWORD', 'GdfqYLDYTqzlxLOrZ4es0Q=='),
(2785, 'INSTITUTION_VARIABLES', 1, NULL, 'AIRTIME_PINLESS_TIMEOUT', '10000'),
(3181, 'SERVICE_VARIABLES', 1, 31, 'UGANDA_AIRTIME_PURCHASE_GLOBAL_ACCT', '1900000930'),
(3781, 'SERVICE_VARIABLES', 1, 37, 'SELCOM_PAYMENT_URL', 'http://127.0.0.1:9090/selcom'),
(3782, 'SERVICE_VARIABLES', 1, 37, 'SELCOM_VENDOR_NAME', 'KCBMOBEE'),
(3783, 'SERVICE_VARIABLES', 1, 37, 'SELCOM_VENDOR_PIN', 't5UMPdtdNP0='),
(3784, 'SERVICE_VARIABLES', 1, 37, 'SELCOM_PAYMENT_TIMEOUT', '10000'),
(3785, 'SERVICE_VARIABLES', 1, 37, 'SELCOM_PROXY_ENABLED', 'false'),
(11581, 'SERVICE_VARIABLES', 1, 115, 'AIRTEL_GLOBAL_ACCOUNT', '1900000912'),
(11681, 'SERVICE_VARIABLES', 1, 116, 'MPESA_GLOBAL_ACCOUNT', '1900000911'),
(11781, 'SERVICE_VARIABLES', 1, 117, 'MPESA_GLOBAL_ACCOUNT', '1900000911'),
(11881, 'SERVICE_VARIABLES', 1, 118, 'MPESA_GLOBAL_ACCOUNT', '1900000911'),
(12081, 'SERVICE_VARIABLES', 1, 120, 'UGANDA_ACCT_TO_WALLET_COMM_ACCT', '1900000932'),
(12082, 'SERVICE_VARIABLES', 1, 120, 'UGANDA_ACCT_TO_WALLET_GLOBAL_ACCT', '1900000929'),
(12181, 'SERVICE_VARIABLES', 1, 121, 'UGANDA_ACCT_TO_WALLET_COMM_ACCT', '1900000932'),
(12182, 'SERVICE_VARIABLES', 1, 121, 'UGANDA_ACCT_TO_WALLET_GLOBAL_ACCT', '1900000929');


