-- Schema of the Mobee core database (MariaDB 10.11).
-- Loaded into a fresh database by setup.sh beside this file, followed by the seed files.
--
-- Part 1 is generated, not hand-written: Hibernate 5.6 SchemaExport (hbm2ddl, create only)
-- with org.hibernate.dialect.MariaDB103Dialect over the 93 compiled entity classes of
-- com.ixterel.mobee.persist.entity. Regenerate it the same way when an entity changes.
-- Part 2 is hand-written: what the entities cannot describe (sequences and the JDBC table
-- the native SQL uses, NOT NULL defaults of primitive columns, and SQL functions standing in
-- for the Oracle built-ins the code's SQL/HQL calls).


-- ---------------------------------------------------------------------------------------
-- Part 1: generated DDL of the entities
-- ---------------------------------------------------------------------------------------

    create table MOBEE_ACCOUNTS (
       ID bigint not null auto_increment,
        ACCT_BELONGS_TO varchar(255),
        ACCT_FLG varchar(255),
        ACCT_NAME varchar(255),
        ACCT_PRIMARY bit,
        ACCT_TYPE varchar(255),
        CREATED_BY varchar(255),
        CREATED_ON datetime(6),
        CRNCY_CODE varchar(255),
        FOR_ACID varchar(255),
        OPER_MODE varchar(255),
        SHORT_NAME varchar(255),
        SOL_ID varchar(255),
        CUSTOMER_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_ADMIN_TEMPLATE (
       ID bigint not null auto_increment,
        TEMPLATE_CODE varchar(255),
        TPL_DELIVERY_MODE varchar(255),
        TPL_MSG longtext,
        TPL_STATUS bit,
        TPL_TYPE varchar(255),
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_ADMIN_VAS (
       ID bigint not null auto_increment,
        CODE varchar(255),
        INSTITUTION_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_ADMINVAS_STATUS_TPT (
       ID bigint not null auto_increment,
        TEMPLATE_CODE varchar(255),
        ADMIN_VAS_ID bigint,
        INSTITUTION_ID bigint,
        STATUS_CODE_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_AGCY_ACCOUNTS (
       ID bigint not null auto_increment,
        ACCT_CORPORATE varchar(255),
        ACCT_FLG varchar(255),
        ACCT_NAME varchar(255),
        ACCT_TYPE varchar(255),
        CREATED_BY varchar(255),
        CREATED_ON datetime(6),
        CRNCY_CODE varchar(255),
        FOR_ACID varchar(255),
        OPER_MODE varchar(255),
        SHORT_NAME varchar(255),
        SOL_ID varchar(255),
        AGENCY_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_AGCY_BUSINESS (
       ID bigint not null auto_increment,
        COUNTRY_CODE varchar(255),
        DESGN varchar(255),
        NAME varchar(255),
        NAT_ID varchar(255),
        NOTIFY_TYPE varchar(255),
        PREF_LANG varchar(255),
        PREF_MOBILE varchar(255),
        PSTL_ADDR varchar(255),
        ZIP_CODE varchar(255),
        AGCY_PROFILE_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_AGCY_PROFILE (
       ID bigint not null auto_increment,
        BLOCKED bit,
        BS_ADDR1 varchar(255),
        BS_NAME varchar(255),
        BS_STATUS varchar(255),
        CITY varchar(255),
        COUNTRY varchar(255),
        CREATED_BY varchar(255),
        CREATED_ON datetime(6),
        DOMC_SOL_ID varchar(255),
        GPS_CRDNS varchar(255),
        LR_NUMBER varchar(255),
        OPER_SOL_ID varchar(255),
        PH_ADDR1 varchar(255),
        PROVINCE varchar(255),
        TRADING_NAME varchar(255),
        ZIP_CODE varchar(255),
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_AGENCY (
       ID bigint not null auto_increment,
        ACTIVATED_ON datetime(6),
        BASIC_NUM varchar(255),
        FIRST_NAME varchar(255),
        ISO_COMPANY_CODE varchar(255),
        ISO_COUNTRY_CODE varchar(255),
        NAT_ID varchar(255),
        REG_SOL_ID varchar(255),
        STATUS varchar(255),
        TRD_CODE varchar(255),
        TYPE varchar(255),
        AGCY_PROFILE_ID bigint,
        INSTITUTION_ID bigint,
        SERVICE_PACK_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_AGENCY_BRANCH (
       ID bigint not null auto_increment,
        BRANCH_CODE varchar(255),
        BRANCH_NAME varchar(255),
        CREATED_BY varchar(255),
        CREATED_ON datetime(6),
        AGCY_REGION_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_AGENCY_REGION (
       ID bigint not null auto_increment,
        CREATED_BY varchar(255),
        CREATED_ON datetime(6),
        REGION_NAME varchar(255),
        AGENCY_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_AGENT (
       ID bigint not null auto_increment,
        AGENT_ID varchar(255),
        AGENT_LOCATION varchar(255),
        BLOCKED bit,
        BLOCKED_BY varchar(255),
        BLOCKED_COMMENT varchar(255),
        BLOCKED_ON datetime(6),
        COUNTRY_CODE varchar(255),
        CREATED_BY varchar(255),
        CREATED_ON datetime(6),
        DAILY_DEPOSIT_LIMIT varchar(255),
        DAILY_TR_LIMIT varchar(255),
        DAILY_WITHDRAWAL_LIMIT varchar(255),
        EMAIL_ID varchar(255),
        FAILED_ATMT integer,
        FIRST_LOGIN bit,
        FIRST_NAME varchar(255),
        FORCE_CHANGE_PIN bit,
        NAT_ID varchar(255),
        NOTIFY_MODE varchar(255),
        PIN varchar(255),
        PIN_CHANGED_ON datetime(6),
        PREF_MOBILE varchar(255),
        SEC_KEY varchar(255),
        SEC_KEY_STATUS bit,
        STATUS varchar(255),
        TELCO_ID bigint,
        AGCY_ACCOUNTS_ID bigint,
        AGCY_COMM_ACCT_ID bigint,
        AGENCY_ID bigint,
        AGENCY_BRANCH_ID bigint,
        LANGUAGE_ID bigint,
        PIN_LOG_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_AGENT_STMT (
       ID bigint not null auto_increment,
        AGENCY_CODE varchar(255),
        AGENT_ID varchar(255),
        APPROVAL_CODE varchar(255),
        INST_ID bigint,
        MOBILE_OR_ACCOUNT varchar(255),
        PRODUCT_CODE varchar(255),
        TR_AMOUNT varchar(255),
        TR_CURRENCY varchar(255),
        TR_DATE datetime(6),
        TR_LOG_ID bigint,
        TR_REF_NUMBER varchar(255),
        TR_SERVICE varchar(255),
        TR_TYPE varchar(255),
        TRADING_ACCOUNT varchar(255),
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_AGRO_PRODUCT_MAP (
       ID bigint not null auto_increment,
        AGENT_ID bigint,
        PRODUCT_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_AGRO_PRODUCTS (
       ID bigint not null auto_increment,
        NAME varchar(255),
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_AIRTIME (
       ID bigint not null auto_increment,
        STATUS varchar(255),
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_ATM_NETWORKS (
       ID bigint not null auto_increment,
        ACCOUNT_NUMBER varchar(255),
        NETWORK_ID varchar(255),
        TID_VALIDATION_REQ bit,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_ATM_TERMINALS (
       ID bigint not null auto_increment,
        ACCOUNT_NUMBER varchar(255),
        TERMINAL_ID varchar(255),
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_BANK_CODES (
       ID bigint not null auto_increment,
        BANK_NAME varchar(255),
        BRANCH_CODE varchar(255),
        BRANCH_NAME varchar(255),
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_BENEFICIARY (
       ID bigint not null auto_increment,
        BEN_ACID varchar(255),
        BEN_FLAG varchar(255),
        BENFI_TYPE varchar(255),
        COUNTRY_CODE varchar(255),
        CREATED_BY varchar(255),
        CREATED_ON datetime(6),
        FV_AMOUNT varchar(255),
        SHORT_NAME varchar(255),
        BILLER_ID bigint,
        CUST_ID bigint,
        TELCO_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_BILLER (
       ID bigint not null auto_increment,
        ALERT_EMAIL_ID varchar(255),
        ALERT_MOBILE_NUMBER varchar(255),
        ALLOW_EMAIL_ALERT bit,
        ALLOW_SMS_ALERT bit,
        BILLER_ACTUAL_ACCOUNT varchar(255),
        BILLER_EXT_ID varchar(255),
        BILLER_NAME varchar(255),
        BILLER_SHORT_NAME varchar(255),
        BILLER_SHOT_ACCOUNT varchar(255),
        VALIDATION_REQUIRED bit,
        INSTITUTION_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_BILLER_AGGRT (
       ID bigint not null auto_increment,
        BILLER_ACTUAL_ACCOUNT varchar(255),
        BILLER_EXT_ID varchar(255),
        BILLER_NAME varchar(255),
        BILLER_SHOT_ACCOUNT varchar(255),
        INSTITUTION_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_BRANCH_CODES (
       ID bigint not null auto_increment,
        ACCOUNT_NUMBER varchar(255),
        BRANCH_CODE varchar(255),
        INST_ID varchar(255),
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_CAMP_SMS (
       ID bigint not null auto_increment,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_CAMPAIGN_LOG (
       ID bigint not null auto_increment,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_CARD_BIN (
       ID bigint not null auto_increment,
        CARD_BIN varchar(255),
        CARD_TYPE varchar(255),
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_CASH (
       ID bigint not null auto_increment,
        AGENT_CODE varchar(255),
        AGENT_COMMISSION varchar(255),
        AGENT_ID varchar(255),
        AMOUNT varchar(255),
        ATM_TERMINAL_ID varchar(255),
        AVAILABLE_BALANCE varchar(255),
        CASH_OUT_MODE varchar(255),
        CASH_REF varchar(255),
        CTR_NO varchar(255),
        CURRENCY varchar(255),
        CUSTOMER_ID varchar(255),
        CUSTOMER_NAME varchar(255),
        END_TR_ID bigint,
        ENTITY_TYPE varchar(255),
        FROM_ACCT_NO varchar(255),
        IDENTITY_PROOF varchar(255),
        INST_ID bigint,
        ISO_REQUEST TEXT,
        LAST_WITH_DRAWN_ON datetime(6),
        RECEIVER_MOBILE varchar(255),
        RECEIVER_NAME varchar(255),
        REF_EXP_DATE datetime(6),
        REQUESTED_ON datetime(6),
        RETRY_COUNT bigint,
        REVERSAL_RETRY_COUNT bigint,
        REVERSAL_STATUS varchar(255),
        SENDER_MOBILE varchar(255),
        SERVICE_ID bigint,
        SOURCE varchar(255),
        START_TR_ID bigint,
        STATUS varchar(255),
        TO_ACCT_NO varchar(255),
        TOTAL_COMMISSION varchar(255),
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_CHAMA (
       ID bigint not null auto_increment,
        ACCOUNT_NUMBER varchar(255),
        CHAMA_ID varchar(255),
        CHAMA_NAME varchar(255),
        DAO varchar(255),
        INST_ID bigint,
        PRODUCT_CODE varchar(255),
        STATUS varchar(255),
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_CHAMA_CUSTOMER (
       ID bigint not null auto_increment,
        CREATED_BY varchar(255),
        CREATED_ON datetime(6),
        DESIGNATION varchar(255),
        MOBEE_CHAMA bigint,
        MOBEE_CUSTOMER bigint,
        OFFICIAL bit,
        STATUS varchar(255),
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_CHAMA_TR_REQUESTS (
       ID bigint not null auto_increment,
        CHAIRMAN_DECISION varchar(255),
        CHAMA_ACCOUNT varchar(255),
        CHAMA_ID varchar(255),
        CUST_ACCT_NUMBER varchar(255),
        CUST_ID varchar(255),
        CUST_MOBILE_NUM varchar(255),
        CUST_NAME varchar(255),
        FINAL_TRANS_REF_ID varchar(255),
        INITIATED_BY varchar(255),
        INITIATED_OFFICIAL varchar(255),
        INITIATED_OFFICIAL_MOBILE varchar(255),
        INITIATED_ON datetime(6),
        INST_ID bigint,
        MOBEE_CHAMA bigint,
        PRODUCT_CODE varchar(255),
        SECRETARY_DECISION varchar(255),
        TR_AMOUNT varchar(255),
        TR_CURRENCY varchar(255),
        TR_DATE datetime(6),
        TR_LOG_ID bigint,
        TR_REF_NUMBER varchar(255),
        TR_SERVICE varchar(255),
        TR_STATUS varchar(255),
        TREASURER_DECISION varchar(255),
        UPDATED_BY varchar(255),
        UPDATED_OFFICIAL varchar(255),
        UPDATED_ON datetime(6),
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_CHANNEL (
       ID bigint not null auto_increment,
        AUTH_MOBILE bit,
        AUTH_SEC_KEY bit,
        CHANNEL_ACTIVE bit,
        CHANNEL_DESCRIPTION varchar(255),
        CHANNEL_NAME varchar(255),
        CHANNEL_URL varchar(255),
        COMM_PORT integer,
        RICH_CHANNEL bit,
        CHANNEL_TYPE_ID bigint,
        ENDUSER_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_CHANNEL_HANDLERS (
       ID bigint not null auto_increment,
        CHANNEL_ID bigint,
        END_USER_ID bigint,
        HANDLER_NAME varchar(255),
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_CHANNEL_INSTITUTION (
       CHANNEL_ID bigint not null,
        INSTITUTION_ID bigint not null,
        primary key (CHANNEL_ID, INSTITUTION_ID)
    ) engine=InnoDB;

    create table MOBEE_CHANNEL_TYPE (
       ID bigint not null auto_increment,
        CHANNEL_NAME varchar(255),
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_COMMISSION (
       ID bigint not null auto_increment,
        BANK_PART varchar(255),
        C_KEY varchar(255),
        CREATED_BY varchar(255),
        CREATED_ON datetime(6),
        DEST_ACID varchar(255),
        INST_ID bigint,
        PACK_CODE varchar(255),
        ROOT_ACID varchar(255),
        SERVICE_ID bigint,
        SOL_CODE varchar(255),
        SOL_ID varchar(255),
        SOL_PART varchar(255),
        SOURCE_ACID varchar(255),
        STATUS varchar(255),
        TOTAL_PART varchar(255),
        USED_AMOUNT varchar(255),
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_COUNTRY (
       ID bigint not null auto_increment,
        COUNTRY_CODE varchar(255),
        ISO_CODE varchar(255),
        MOBNU_PATTERN varchar(255),
        NAME varchar(255),
        INSTITUTION_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_CURRENCY (
       ID bigint not null auto_increment,
        CURRENCY_CODE varchar(255),
        CURRENCY_NAME varchar(255),
        ISO_CODE varchar(255),
        INSTITUTION_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_CUST_GROUP (
       ID bigint not null auto_increment,
        INSTITUTION_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_CUST_PROFILE (
       ID bigint not null auto_increment,
        ALT_MOBILE varchar(255),
        BLOCKED_BY varchar(255),
        BLOCKED_ON datetime(6),
        CAPTRD_ACRTLY varchar(255),
        CREATED_BY varchar(255),
        CREATED_ON datetime(6),
        EMAIL_ID varchar(255),
        ID_SUBMITTED varchar(255),
        ID_VERIFIED varchar(255),
        INTRODUCER_MOBILE_NO varchar(255),
        MAIL_NOTIFY_ID bigint,
        MASS_PIN_RESET_ON datetime(6),
        NAT_ID varchar(255),
        NOTIFY_MODE varchar(255),
        RECEIVED_BY varchar(255),
        RECEIVED_ON datetime(6),
        REGSTD_SOL_ID varchar(255),
        RESET_RETRY integer,
        SMS_NOTIFY_ID bigint,
        SYS_COMMNTS longtext,
        TNC_STATUS bit,
        UNBLOCKED_BY varchar(255),
        UNBLOCKED_ON datetime(6),
        VERIFIED_BY varchar(255),
        VERIFIED_ON datetime(6),
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_CUSTOM_PAYMENTS (
       ID bigint not null auto_increment,
        CREATED_BY varchar(255),
        CREATED_ON datetime(6),
        PAYMENT_DETAIL1 varchar(255),
        PAYMENT_DETAIL2 varchar(255),
        PAYMENT_DETAIL3 varchar(255),
        PAYMENT_TO varchar(255),
        PROCESS bit,
        STATUC_DESC varchar(255),
        STATUS_CODE varchar(255),
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_CUSTOMER (
       ID bigint not null auto_increment,
        ACCOUNT_NO varchar(255),
        ALTER_MOBILE varchar(255),
        BASIC_NUM varchar(255),
        BLOCKED bit,
        COUNTRY_CODE varchar(255),
        COUNTRY_CODE_ALTER varchar(255),
        CUST_ID varchar(255),
        DWNLD bit,
        FIRST_NAME varchar(255),
        FORCE_CHANGE_PIN bit,
        FORE_MOST_CUST bit,
        IMSIM_NUMBER varchar(255),
        INT_ACTV bit,
        ISO_COMPANY_CODE varchar(255),
        ISO_COUNTRY_CODE varchar(255),
        LOAN_REG_STATUS bit,
        MASS_PIN_RESET bit,
        ONLN bit,
        PIN varchar(255),
        PIN_CHANGED_ON datetime(6),
        PREF_MOBILE varchar(255),
        RETRY_COUNT integer,
        SEC_KEY varchar(255),
        SEC_KEY_STATUS bit,
        STATUS varchar(255),
        STK bit,
        TELCO_ID bigint,
        TELCO_ID_ALTER bigint,
        TEXT bit,
        TM_STATUS bit,
        VOCAL bit,
        CUST_GROUP_ID bigint,
        PROFILE_ID bigint,
        INSTITUTION_ID bigint,
        LANGUAGE_ID bigint,
        PIN_LOG_ID bigint,
        SERVICE_PACK_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_ENDUSER (
       ID bigint not null auto_increment,
        ENDUSER_CODE varchar(255),
        INST_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_EVALUE (
       ID bigint not null auto_increment,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_FAIL_REV (
       ID bigint not null auto_increment,
        CREATED_ON datetime(6),
        CTR_NO varchar(255),
        INST_ID bigint,
        MESSAGE_DUMP longtext,
        PROCESS_STATUS bit,
        PROCESS_STATUS_DESC varchar(255),
        REQUEST_TYPE varchar(255),
        REVERSAL_RETRY_COUNT bigint,
        REVERSAL_STATUS bit,
        SOURCE varchar(255),
        STATUS varchar(255),
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_FEES (
       ID bigint not null auto_increment,
        AGNT_COMM varchar(255),
        FEES_AMOUNT varchar(255),
        FEES_TYPE varchar(255),
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_FEES_SLAB (
       ID bigint not null auto_increment,
        AGNT_COMM varchar(255),
        END_AMOUNT varchar(255),
        START_AMOUNT varchar(255),
        TOTAL_COMM varchar(255),
        SLAB_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_INBOX_MSG (
       ID bigint not null auto_increment,
        CUST_ID varchar(255),
        CUST_MOBILE_NO varchar(255),
        CUST_NAME varchar(255),
        INBOX_MESSAGE varchar(255),
        MAIL_NOTIFY_ID bigint,
        INSTITUTION_ID bigint,
        REQUESTED_ON datetime(6),
        STATUS bit,
        STATUS_DESC varchar(255),
        TR_REF_NO varchar(255),
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_INST_CONFIG (
       ID bigint not null auto_increment,
        CONFIG_KEY varchar(255),
        CONFIG_NAME varchar(255),
        DB_DRIVER varchar(255),
        DB_PASSWORD varchar(255),
        DB_URL varchar(255),
        DB_USERNAME varchar(255),
        INSTITUTION_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_INST_DEFAULTS (
       ID bigint not null auto_increment,
        COUNTRY_ID bigint,
        CURRENCY_ID bigint,
        INSTITUTION_ID bigint,
        LANGUAGE_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_INSTITUTION (
       ID bigint not null auto_increment,
        ALLOW_REGISTRATIONS bit,
        ALLOW_TP_BILLERS bit,
        BRAND_NAME varchar(255),
        INST_CODE varchar(255),
        INST_NAME varchar(255),
        INST_STATUS bit,
        LICENSE_KEY varchar(255),
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_INVITE (
       ID bigint not null auto_increment,
        CUST_ID varchar(255),
        CUST_MOBILE varchar(255),
        GUEST_MOBILE varchar(255),
        GUEST_NAME varchar(255),
        INVITED_ON datetime(6),
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_KBA_LIST (
       ID bigint not null auto_increment,
        BANK_CODE varchar(255),
        BANK_NAME varchar(255),
        STATUS bit,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_LABEL (
       ID bigint not null auto_increment,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_LABEL_TEMPLATE (
       ID bigint not null auto_increment,
        MESSAGE varchar(255),
        LANGUAGE_ID bigint,
        LABEL_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_LANGUAGE (
       ID bigint not null auto_increment,
        LANG_CODE varchar(255),
        NAME varchar(255),
        INSTITUTION_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_LINKED_ACCOUNTS (
       ID bigint not null auto_increment,
        ACCOUNT_NUMBER varchar(255),
        ACCT_NAME varchar(255),
        ACCT_TYPE varchar(255),
        CARD_EXPIRATION varchar(255),
        CARD_TYPE varchar(255),
        CREATED_BY varchar(255),
        CREATED_ON datetime(6),
        SHORT_NAME varchar(255),
        STATUS varchar(255),
        CUSTOMER_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_LOAN_CUST_LIMITS (
       ID bigint not null auto_increment,
        CBS_CUST_ID varchar(255),
        KOPA_BILL_LIMIT varchar(255),
        LOAN_LIMIT varchar(255),
        MOBEE_GROW_LIMIT varchar(255),
        SALARY_ADV_LIMIT varchar(255),
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_LOCATIONS (
       ID bigint not null auto_increment,
        INST_ID bigint,
        LOC_ADDRESS varchar(255),
        LOC_TAGS varchar(255),
        LOC_TYPE varchar(255),
        LOCATION_NAME varchar(255),
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_LOYALTY (
       ID bigint not null auto_increment,
        AMOUNT varchar(255),
        CREATED_BY varchar(255),
        CREATED_ON datetime(6),
        DESTINATION varchar(255),
        EXPIRY_DATE datetime(6),
        INST_ID bigint,
        MSISDN varchar(255),
        STATUS varchar(255),
        TR_NO varchar(255),
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_MANUAL_REVERSAL_TR (
       ID bigint not null auto_increment,
        REV_RETRY_COUNT bigint,
        REV_STATUS bit,
        REVERSED_ON datetime(6),
        TR_STATUS varchar(255),
        TRANSACTION_REF_ID varchar(255),
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_MQ_MSGS (
       ID bigint not null auto_increment,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_MTS_TR_LOG (
       ID bigint not null auto_increment,
        BENFI_ACCOUNT_NUMBER varchar(255),
        BENFI_MOBILE varchar(255),
        CURRENCY_CODE varchar(255),
        CUST_ACCOUNT_NUMBER varchar(255),
        CUST_ID varchar(255),
        CUST_MOBILENO varchar(255),
        EXTERNAL_SYS_REF_ID varchar(255),
        FINAL_STATUS varchar(255),
        INST_ID bigint,
        REQUESTED_ON datetime(6),
        RETRY_COUNT integer,
        SERVICE_ID bigint,
        STATUS_CODE varchar(255),
        STATUS_DESC varchar(255),
        TRANSACTION_AMOUNT varchar(255),
        TRANSACTION_REF_ID varchar(255),
        TRANSITION_LEVEL varchar(255),
        UPDATED_ON datetime(6),
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_OFFLINE_ACCOUNTS (
       ID bigint not null auto_increment,
        ACCOUNT_NUMBER varchar(255),
        ACCT_CREATED bit,
        ACCT_NAME varchar(255),
        ACCT_TYPE varchar(255),
        ACCT_TYPE_ID bigint,
        COUNTRY_CODE varchar(255),
        CREATED_BY varchar(255),
        CREATED_ON datetime(6),
        CURRENCY_CODE varchar(255),
        CUST_ID varchar(255),
        EXTERNAL_IP varchar(255),
        FARMER_ACCT bit,
        INST_ID bigint,
        INTRO_NUMBER varchar(255),
        MOBILE_NUMBER varchar(255),
        NATIONAL_ID varchar(255),
        OPER_MODE varchar(255),
        REG_MOBEE bit,
        SOL_ID varchar(255),
        STATUS varchar(255),
        TELCO_ID varchar(255),
        TRANSACTION_REF_ID varchar(255),
        UPDATED_BY varchar(255),
        UPDATED_ON datetime(6),
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_OFFLINE_CUST_INFO (
       ID bigint not null auto_increment,
        ACCT_TYPE varchar(255),
        COUNTRY_CODE varchar(255),
        CREATED_BY varchar(255),
        CREATED_ON datetime(6),
        CUSTOMER_NAME varchar(255),
        INST_ID bigint,
        MOBILE_NUMBER varchar(255),
        NATIONAL_ID varchar(255),
        STATUS varchar(255),
        TRANSACTION_REF_ID varchar(255),
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_OFFLINE_PC_TR_LOG (
       ID bigint not null auto_increment,
        ACCOUNT_NUMBER varchar(255),
        CBS_REQUEST_DUMP TEXT,
        CBS_RESPONSE_DUMP TEXT,
        CBS_STATUS_CODE varchar(255),
        CHANNEL_ID bigint,
        CUST_RETRY_COUNT integer,
        FINAL_STATUS varchar(255),
        INST_ID bigint,
        MOBILE_NUMBER varchar(255),
        PROCESS_RETRY_COUNT bigint,
        PROCESS_STATUS bit,
        REQ_PARAM1 varchar(255),
        REQ_PARAM2 varchar(255),
        REQ_PARAM6 varchar(255),
        REQUESTED_HOST_DETAIL varchar(255),
        REQUESTED_ON datetime(6),
        RESPONSE_MSG varchar(255),
        RESPONSE_ON datetime(6),
        SERVICE_ID bigint,
        SMS_STATUS bit,
        STATUS_DESC varchar(255),
        TRANSACTION_REF_ID varchar(255),
        TRIED_ON varchar(255),
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_OFFLINE_TR_LOG (
       ID bigint not null auto_increment,
        ACCOUNT_NUMBER varchar(255),
        CBS_REQUEST_DUMP TEXT,
        CBS_RESPONSE_DUMP TEXT,
        CBS_STATUS_CODE varchar(255),
        CHANNEL_ID bigint,
        CUST_MOBILENO varchar(255),
        FINAL_STATUS varchar(255),
        INST_ID bigint,
        MOBILE_NUMBER varchar(255),
        OPER_NAME varchar(255),
        PROCESS_RETRY_COUNT bigint,
        PROCESS_STATUS bit,
        REQ_PARAM1 varchar(255),
        REQ_PARAM2 varchar(255),
        REQ_PARAM3 varchar(255),
        REQ_PARAM4 varchar(255),
        REQ_PARAM5 varchar(255),
        REQ_PARAM6 varchar(255),
        REQ_PARAM9 varchar(255),
        REQUESTED_HOST varchar(255),
        REQUESTED_HOST_DETAIL varchar(255),
        REQUESTED_ON datetime(6),
        RESPONSE_MSG varchar(255),
        RESPONSE_ON datetime(6),
        SERVICE_ID bigint,
        SMS_STATUS bit,
        STATUS_CODE varchar(255),
        STATUS_DESC varchar(255),
        TELCO_ID bigint,
        TELCO_NAME varchar(255),
        TRANSACTION_REF_ID varchar(255),
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_PC (
       ID bigint not null auto_increment,
        ACCT_FLG varchar(255),
        CARD_BELONGS_TO varchar(255),
        CARD_NAME varchar(255),
        CARD_PRIMARY bit,
        CARD_TYPE varchar(255),
        CREATED_BY varchar(255),
        CREATED_ON datetime(6),
        CRNCY_CODE varchar(255),
        FOR_CARDID varchar(255),
        NAT_ID varchar(255),
        SHORT_NAME varchar(255),
        SOL_ID varchar(255),
        PC_CUSTOMER_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_PC_CUSTOMER (
       ID bigint not null auto_increment,
        ALTER_MOBILE varchar(255),
        BLOCKED bit,
        BLOCKED_BY varchar(255),
        BLOCKED_ON datetime(6),
        CARD_NO varchar(255),
        COUNTRY_CODE varchar(255),
        COUNTRY_CODE_ALTER varchar(255),
        CUST_ID varchar(255),
        FIRST_NAME varchar(255),
        FORCE_CHANGE_PIN bit,
        FORE_MOST_CUST bit,
        ISO_COMPANY_CODE varchar(255),
        ISO_COUNTRY_CODE varchar(255),
        PIN varchar(255),
        PIN_CHANGED_ON datetime(6),
        PREF_MOBILE varchar(255),
        REGISTERD_ON datetime(6),
        RESET_BY varchar(255),
        RETRY_COUNT integer,
        SEC_KEY varchar(255),
        SEC_KEY_STATUS bit,
        STATUS varchar(255),
        STK bit,
        TELCO_ID bigint,
        TELCO_ID_ALTER bigint,
        TM_STATUS bit,
        CUST_GROUP_ID bigint,
        INSTITUTION_ID bigint,
        LANGUAGE_ID bigint,
        PIN_LOG_ID bigint,
        SERVICE_PACK_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_PC_DELETED (
       ID bigint not null auto_increment,
        CARD_NAME varchar(255),
        CARD_NUMBER varchar(255),
        CARD_TYPE varchar(255),
        DELETED_BY varchar(255),
        DELETED_ON datetime(6),
        NAT_ID varchar(255),
        PREF_MOBILE varchar(255),
        REASON varchar(255),
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_PIN_LOG (
       ID bigint not null auto_increment,
        M_PIN1 varchar(255),
        M_PIN2 varchar(255),
        M_PIN3 varchar(255),
        TYPE varchar(255),
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_PUSH_EMAIL (
       ID bigint not null auto_increment,
        DEPARTMENT varchar(255),
        INST_ID bigint,
        LANGUAGE varchar(255),
        MAIL_TO varchar(255),
        MESSAGE_ARRIVED_DATE datetime(6),
        MESSAGE_BODY longtext,
        MESSAGE_PRIORITY integer,
        MESSAGE_STATUS integer,
        MESSAGE_SUBJECT varchar(255),
        MESSAGE_VALIDITY_PERIOD bigint,
        MODULE varchar(255),
        SECURED_MESSAGE bit,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_PUSH_SMS (
       ID bigint not null auto_increment,
        CTR_NO varchar(255),
        DEPARTMENT varchar(255),
        INST_ID bigint,
        LANGUAGE varchar(255),
        MESSAGE_ARRIEVED_DATE datetime(6),
        MESSAGE_PRIORITY integer,
        MESSAGE_STATUS integer,
        MESSAGE_TEXT TEXT,
        MESSAGE_VALIDITY_PERIOD bigint,
        MOBILE_NUMBER varchar(255),
        RETRY_COUNT integer,
        SECURED_MESSAGE bit,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_QUICK_PAY (
       ID bigint not null auto_increment,
        AMOUNT varchar(255),
        FT_REF_NUM varchar(255),
        INST_ID bigint,
        PROCESS_STATUS bit,
        RECIEVER_MOBILE_NUM varchar(255),
        RESP_MSG TEXT,
        STATUS varchar(255),
        STATUS_DESC varchar(255),
        TR_UTILITY_CODE varchar(255),
        UPDATED_BY varchar(255),
        UPDATED_ON datetime(6),
        VAS_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_SERVICE_PACK (
       ID bigint not null auto_increment,
        SERVICEPACK_NAME varchar(255),
        INSTITUTION_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_SLAB (
       ID bigint not null auto_increment,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_SP_CHANNEL_VIEW (
       ID bigint not null auto_increment,
        CHANNEL_ID bigint,
        INSTITUTION_ID bigint,
        SERVICE_PACK_ID bigint,
        SP_VIEW_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_SP_VIEW (
       ID bigint not null auto_increment,
        DISPLAY_NAME varchar(255),
        IMAGE_NAME varchar(255),
        LOGIN_REQUIRED bit,
        LONG_NAME varchar(255),
        SCREEN_TITLE varchar(255),
        SERVICEPACK_ID bigint,
        SOFT_KEY varchar(255),
        SORT_ORDER integer,
        SUPER_VIEW bit,
        VAS_ID bigint,
        DISPLAY_NAME_MOBEE_LABEL_ID bigint,
        SP_VIEW_ID bigint,
        SCREEN_TITLE_MOBEE_LABEL_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_SPACK_CONFIG (
       ID bigint not null auto_increment,
        DAILY_LIMIT varchar(255),
        MAX_LIMIT varchar(255),
        MIN_LIMIT varchar(255),
        PACKAGE_TYPE varchar(255),
        USE_GLOBAL bit,
        FEES_ID bigint,
        SERVICE_PACK_ID bigint,
        SLAB_ID bigint,
        VAS_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_STATUS_CODE (
       ID bigint not null auto_increment,
        STATUS_CODE varchar(255),
        STATUS_DESC varchar(255),
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_SUB_BILLER_AGGRT (
       ID bigint not null auto_increment,
        ACCOUNT_NUMBER varchar(255),
        BILLER_CODE varchar(255),
        BILLER_NAME varchar(255),
        PACKAGE_TYPE varchar(255),
        BILLER_AGGRT_ID bigint,
        FEES_ID bigint,
        SLAB_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_TELCO (
       ID bigint not null auto_increment,
        PINLESS bit,
        PROVIDER_NAME varchar(255),
        TELCO_ACCT_NUMBER varchar(255),
        VIEW_ORDER integer,
        INSTITUTION_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_TELCO_PREFIX (
       ID bigint not null auto_increment,
        TELCO_PREFIX varchar(255),
        TELCO_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_TELLER (
       ID bigint not null auto_increment,
        FIRST_LOGIN bit,
        FORCE_CHANGE_PIN bit,
        PIN varchar(255),
        PIN_CHANGED_ON datetime(6),
        PREF_MOBILE varchar(255),
        TELLER_ID varchar(255),
        INSTITUTION_ID bigint,
        PIN_LOG_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_TEMP_OB (
       ID bigint not null auto_increment,
        ACCT_NUMBER varchar(255),
        CUST_NAME varchar(255),
        DOB varchar(255),
        GENDER varchar(255),
        INST_ID bigint,
        IPRS_CHECK bit,
        MOBILE_NUMBER varchar(255),
        NATIONAL_ID varchar(255),
        PROCESS_STATUS bit,
        RETRY_COUNT integer,
        STATUS_CODE varchar(255),
        STATUS_DESC varchar(255),
        TRANSACTION_REF_ID varchar(255),
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_TEMPLATE (
       ID bigint not null auto_increment,
        TEMPLATE_CODE varchar(255),
        TPL_MSG TEXT,
        INSTITUTION_ID bigint,
        LANGUAGE_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_TP_BILLER_DATA (
       ID bigint not null auto_increment,
        BILLER_CODE varchar(255),
        BILLER_NAME varchar(255),
        BILLER_PARAMS TEXT,
        CREATED_BY varchar(255),
        CREATED_ON datetime(6),
        DISPLAY_ORDER bigint,
        INST_ID bigint,
        NAME_VALIDATION_BILL bit,
        NOTIFICATION_BILL bit,
        POPULAR_BILLER bit,
        PRESENT_BILL bit,
        STATUS bit,
        UPDATED_BY varchar(255),
        UPDATED_ON datetime(6),
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_TP_CLIENT_INFO (
       ID bigint not null auto_increment,
        CLIENT_ID varchar(255),
        CLIENT_IP varchar(255),
        CLIENT_NAME varchar(255),
        CLIENT_PASSWD varchar(255),
        CLIENT_STATUS bit,
        INST_ID bigint,
        SERVICE_NAME varchar(255),
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_TR_LOG (
       ID bigint not null auto_increment,
        AGENCY_ID varchar(255),
        AGENT_COMM_ACCOUNT varchar(255),
        AGENT_COMMISSION varchar(255),
        AGENT_ID varchar(255),
        AGENT_MOBILE_NUMBER varchar(255),
        AGENT_TRADING_ACCT varchar(255),
        ALERT_MOBILE varchar(255),
        BANK_COMMISSION varchar(255),
        BENFI_ACCOUNT varchar(255),
        BENFI_MOBILE varchar(255),
        BILLER_ID varchar(255),
        CBS_REQUEST_DUMP TEXT,
        CHAMA_ID varchar(255),
        CHANNEL_HOST varchar(255),
        CHANNEL_ID bigint,
        CHANNEL_REF_ID varchar(255),
        CURRENCY_CODE varchar(255),
        CUST_ACCOUNT_NUMBER varchar(255),
        CUST_ID varchar(255),
        CUST_MOBILENO varchar(255),
        END_USER varchar(255),
        EXTERNAL_SYS_REF_ID varchar(255),
        EXTERNAL_SYS_REF_ID1 varchar(255),
        FINAL_STATUS varchar(255),
        INST_ID bigint,
        MTS_STATUS varchar(255),
        REQ_PARAM1 varchar(255),
        REQ_PARAM2 varchar(255),
        REQ_PARAM3 varchar(255),
        REQ_PARAM4 varchar(255),
        REQUESTED_HOST varchar(255),
        REQUESTED_HOST_DETAIL varchar(255),
        REQ_ON datetime(6),
        RESPONSE_MSG TEXT,
        RESPONSE_ON datetime(6),
        REV_STATUS bit,
        REVERSED_ON datetime(6),
        SERVICE_ID bigint,
        SOURCE_ACCT varchar(255),
        STATUS_CODE varchar(255),
        STATUS_DESC varchar(255),
        TARGET_ACCT varchar(255),
        TELCO_ID bigint,
        TOTAL_COMMISSION varchar(255),
        TRANSACTION_AMOUNT varchar(255),
        TRANSACTION_REF_ID varchar(255),
        TRANSITION_LEVEL varchar(255),
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_TR_OFFLINE (
       ID bigint not null auto_increment,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_USSD_GW (
       ID bigint not null auto_increment,
        COMM_TYPE varchar(255),
        CREATED_BY varchar(255),
        CREATED_ON datetime(6),
        GATEWAY_MODE varchar(255),
        GATEWAY_NAME varchar(255),
        GIVEN_URL varchar(255),
        HANDLER_NAME varchar(255),
        HOST varchar(255),
        IM_SIM_PARAM varchar(255),
        INCLUDES_SHORT_CODE bit,
        MSISDN_PARAM varchar(255),
        OP_COUNTRY varchar(255),
        OP_NAME varchar(255),
        PORT varchar(255),
        PROTOCOL varchar(255),
        RESPONSE_FLAG varchar(255),
        SESSION_CONTINUE_CODE varchar(255),
        SESSION_END_CODE varchar(255),
        SESSION_EXTRA_CODE varchar(255),
        SESSION_ID_PARAM varchar(255),
        SESSION_START_CODE varchar(255),
        SHORD_CODE_PARAM varchar(255),
        SHORT_CODE_ENDCHAR varchar(255),
        STATUS varchar(255),
        SUPPORT_TWO_WAY bit,
        TEMPLATE TEXT,
        TRANS_ID_PARAM varchar(255),
        TRANS_TIME_PARAM varchar(255),
        UPDATED_BY varchar(255),
        UPDATED_ON datetime(6),
        USSD_STRING_PARAM varchar(255),
        INSTITUTION_ID bigint,
        TELCO_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_VARIABLE (
       ID bigint not null auto_increment,
        VAR_NAME varchar(255),
        VAR_VALUE TEXT,
        VARIABLE_TYPE varchar(255),
        INSTITUTION_ID bigint,
        VAS_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_VAS (
       ID bigint not null auto_increment,
        CONFIRMATION_HANDLER varchar(255),
        CONFIRMATION_REQUIRED bit,
        CONFIRMATION_TEMPLATE TEXT,
        COUNTER_SERVICE_ID bigint,
        FETCH_FROM_CORE bit,
        FORM_NAME varchar(255),
        MAX_LIMIT varchar(255),
        MESSAGE_FORMAT varchar(255),
        POP_VAS_HANDLER varchar(255),
        POP_VAS_INFO bit,
        PRODUCT_CODE varchar(255),
        SERVICE_INACTIVE_INFO varchar(255),
        SERVICE_INFO varchar(255),
        STATUS bit,
        STK_HANDLER varchar(255),
        VAS_CODE varchar(255),
        VAS_HANDLER varchar(255),
        VAS_NAME varchar(255),
        VAS_PAID bit,
        VAS_PROCESSOR varchar(255),
        VAS_WS_CODE varchar(255),
        CONFIRMATION_MOBEE_LABEL_ID bigint,
        FORM_NAME_MOBEE_LABEL_ID bigint,
        INACTIVE_MOBEE_LABEL_ID bigint,
        ENDUSER_ID bigint,
        INSTITUTION_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_VAS_INFO (
       ID bigint not null auto_increment,
        INST_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_VAS_PARAM (
       ID bigint not null auto_increment,
        CLASSNAME varchar(255),
        COLLECTION_NAME varchar(255),
        CORE_VALID_REQ bit,
        DEFAULT_VALUE TEXT,
        DESCRIPTION varchar(255),
        ERROR_TEMPLATE varchar(255),
        MIN_COLLECTION_SIZE integer,
        MULTI_SELECT bit,
        OPTIONAL_PARAM bit,
        PARAM_CONSTRAINTS varchar(255),
        PARAM_DISPLAY_TYPE varchar(255),
        PARAM_INFO varchar(255),
        PARAM_LABEL varchar(255),
        PARAM_NAME varchar(255),
        PARAM_TYPE varchar(255),
        REQUIRED bit,
        SORT_ORDER integer,
        STATIC_LIST bit,
        STEP varchar(255),
        VALIDATION_REGEX varchar(255),
        ERROR_TEMPLATE_MOBEE_LABEL_ID bigint,
        VAS_ID bigint,
        PARAM_LABEL_MOBEE_LABEL_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    create table MOBEE_VAS_STATUS_TPT (
       ID bigint not null auto_increment,
        TEMPLATE_CODE varchar(255),
        INSTITUTION_ID bigint,
        STATUS_CODE_ID bigint,
        VAS_ID bigint,
        primary key (ID)
    ) engine=InnoDB;

    alter table MOBEE_ACCOUNTS 
       add constraint FKdt6p8ctl1irl5f3v1wbmw2qi1 
       foreign key (CUSTOMER_ID) 
       references MOBEE_CUSTOMER (ID);

    alter table MOBEE_ADMIN_VAS 
       add constraint FKaurc4bbk4f8qmqda06x18q38c 
       foreign key (INSTITUTION_ID) 
       references MOBEE_INSTITUTION (ID);

    alter table MOBEE_ADMINVAS_STATUS_TPT 
       add constraint FKssirqmtmpakbnr7r118ckom9f 
       foreign key (ADMIN_VAS_ID) 
       references MOBEE_ADMIN_VAS (ID);

    alter table MOBEE_ADMINVAS_STATUS_TPT 
       add constraint FKhjd4vef9vtqh6g7eud6k4cfae 
       foreign key (INSTITUTION_ID) 
       references MOBEE_INSTITUTION (ID);

    alter table MOBEE_ADMINVAS_STATUS_TPT 
       add constraint FKbywsdtn3ob10bdkgwivvcmsin 
       foreign key (STATUS_CODE_ID) 
       references MOBEE_STATUS_CODE (ID);

    alter table MOBEE_AGCY_ACCOUNTS 
       add constraint FKhr61985904jitjuqtk0f6fghi 
       foreign key (AGENCY_ID) 
       references MOBEE_AGENCY (ID);

    alter table MOBEE_AGCY_BUSINESS 
       add constraint FKd6ve37ht0edq6pnh1pgbm9f8j 
       foreign key (AGCY_PROFILE_ID) 
       references MOBEE_AGCY_PROFILE (ID);

    alter table MOBEE_AGENCY 
       add constraint FKdrppa5a0oqgn0ihy63mjaxbas 
       foreign key (AGCY_PROFILE_ID) 
       references MOBEE_AGCY_PROFILE (ID);

    alter table MOBEE_AGENCY 
       add constraint FKsnj6s4tml0wt62rqkdjfr7qgf 
       foreign key (INSTITUTION_ID) 
       references MOBEE_INSTITUTION (ID);

    alter table MOBEE_AGENCY 
       add constraint FKjfcg67t1reysm4muhcxlcc4ru 
       foreign key (SERVICE_PACK_ID) 
       references MOBEE_SERVICE_PACK (ID);

    alter table MOBEE_AGENCY_BRANCH 
       add constraint FK5v0v9ic88fyf8ev6cwbjx1bup 
       foreign key (AGCY_REGION_ID) 
       references MOBEE_AGENCY_REGION (ID);

    alter table MOBEE_AGENCY_REGION 
       add constraint FK3p77vbw89eau4qrrnad0l94va 
       foreign key (AGENCY_ID) 
       references MOBEE_AGENCY (ID);

    alter table MOBEE_AGENT 
       add constraint FKfqfndv8yt70dwqtng7vxgc5a 
       foreign key (AGCY_ACCOUNTS_ID) 
       references MOBEE_AGCY_ACCOUNTS (ID);

    alter table MOBEE_AGENT 
       add constraint FKebomsll9jl16rbd5vyil5918x 
       foreign key (AGCY_COMM_ACCT_ID) 
       references MOBEE_AGCY_ACCOUNTS (ID);

    alter table MOBEE_AGENT 
       add constraint FKkt810ejh703250g69wmxe3syl 
       foreign key (AGENCY_ID) 
       references MOBEE_AGENCY (ID);

    alter table MOBEE_AGENT 
       add constraint FKeabv5kbtfot2yg9nqdimfsa2k 
       foreign key (AGENCY_BRANCH_ID) 
       references MOBEE_AGENCY_BRANCH (ID);

    alter table MOBEE_AGENT 
       add constraint FKsa07x6nrln301awtjh01my9a7 
       foreign key (LANGUAGE_ID) 
       references MOBEE_LANGUAGE (ID);

    alter table MOBEE_AGENT 
       add constraint FK1598693fpj0nl7rrc4tmvxa4w 
       foreign key (PIN_LOG_ID) 
       references MOBEE_PIN_LOG (ID);

    alter table MOBEE_BENEFICIARY 
       add constraint FKfxqqg6segcmk1h9bgh825o437 
       foreign key (BILLER_ID) 
       references MOBEE_BILLER (ID);

    alter table MOBEE_BENEFICIARY 
       add constraint FKqinusvgcci74683xucsl455fr 
       foreign key (CUST_ID) 
       references MOBEE_CUSTOMER (ID);

    alter table MOBEE_BENEFICIARY 
       add constraint FKf3ie14afdyfvgdivn4owtlg0f 
       foreign key (TELCO_ID) 
       references MOBEE_TELCO (ID);

    alter table MOBEE_BILLER 
       add constraint FK4fo9i5capftpx3aj3hvtgixb9 
       foreign key (INSTITUTION_ID) 
       references MOBEE_INSTITUTION (ID);

    alter table MOBEE_BILLER_AGGRT 
       add constraint FKilf4fw66paouhp5cyoc3ctb9i 
       foreign key (INSTITUTION_ID) 
       references MOBEE_INSTITUTION (ID);

    alter table MOBEE_CHANNEL 
       add constraint FK31caraea7e1ye5o0wa1g0ou5k 
       foreign key (CHANNEL_TYPE_ID) 
       references MOBEE_CHANNEL_TYPE (ID);

    alter table MOBEE_CHANNEL 
       add constraint FK1uocrb8djipvg12lpx2daito1 
       foreign key (ENDUSER_ID) 
       references MOBEE_ENDUSER (ID);

    alter table MOBEE_CHANNEL_INSTITUTION 
       add constraint FKflmv7rac0j2of2cu6he92d7eh 
       foreign key (INSTITUTION_ID) 
       references MOBEE_INSTITUTION (ID);

    alter table MOBEE_CHANNEL_INSTITUTION 
       add constraint FKopychu8tg4wdsa84pisfnss3h 
       foreign key (CHANNEL_ID) 
       references MOBEE_CHANNEL (ID);

    alter table MOBEE_COUNTRY 
       add constraint FK919nh2xexhq9ntxnr2q63dr0p 
       foreign key (INSTITUTION_ID) 
       references MOBEE_INSTITUTION (ID);

    alter table MOBEE_CURRENCY 
       add constraint FKdx94thy5nme1abq8kp3ikpnri 
       foreign key (INSTITUTION_ID) 
       references MOBEE_INSTITUTION (ID);

    alter table MOBEE_CUST_GROUP 
       add constraint FK24bd92g8bvvyfsmfiq4bq62d0 
       foreign key (INSTITUTION_ID) 
       references MOBEE_INSTITUTION (ID);

    alter table MOBEE_CUSTOMER 
       add constraint FKklqavsfyp5gb8njfxaqyb4ahh 
       foreign key (CUST_GROUP_ID) 
       references MOBEE_CUST_GROUP (ID);

    alter table MOBEE_CUSTOMER 
       add constraint FK7c3gtqbus13vnf97jtrx6g6n5 
       foreign key (PROFILE_ID) 
       references MOBEE_CUST_PROFILE (ID);

    alter table MOBEE_CUSTOMER 
       add constraint FKje9uyeh8mdh24b3aobxs0kci9 
       foreign key (INSTITUTION_ID) 
       references MOBEE_INSTITUTION (ID);

    alter table MOBEE_CUSTOMER 
       add constraint FKec92o9q582jy9drdmg35hlbo1 
       foreign key (LANGUAGE_ID) 
       references MOBEE_LANGUAGE (ID);

    alter table MOBEE_CUSTOMER 
       add constraint FK3sl0sl293m1agf7y0lrc24qsn 
       foreign key (PIN_LOG_ID) 
       references MOBEE_PIN_LOG (ID);

    alter table MOBEE_CUSTOMER 
       add constraint FKa5bnvx7c8drdcpno0pm58g86 
       foreign key (SERVICE_PACK_ID) 
       references MOBEE_SERVICE_PACK (ID);

    alter table MOBEE_ENDUSER 
       add constraint FKckamk52sg8rrnhft9lhqy4c4u 
       foreign key (INST_ID) 
       references MOBEE_INSTITUTION (ID);

    alter table MOBEE_FEES_SLAB 
       add constraint FK5ou5lwu1ssx1o8lfvxxva28g7 
       foreign key (SLAB_ID) 
       references MOBEE_SLAB (ID);

    alter table MOBEE_INST_CONFIG 
       add constraint FKc6f71r6q1khuwy6imw1k73wlg 
       foreign key (INSTITUTION_ID) 
       references MOBEE_INSTITUTION (ID);

    alter table MOBEE_INST_DEFAULTS 
       add constraint FKmcajq5re34qiuxcveoo0ac074 
       foreign key (COUNTRY_ID) 
       references MOBEE_COUNTRY (ID);

    alter table MOBEE_INST_DEFAULTS 
       add constraint FK7lshapqh7856fhcb1xb61429n 
       foreign key (CURRENCY_ID) 
       references MOBEE_CURRENCY (ID);

    alter table MOBEE_INST_DEFAULTS 
       add constraint FKbnpbn4o1cc0lgqgs1aoiqmt81 
       foreign key (INSTITUTION_ID) 
       references MOBEE_INSTITUTION (ID);

    alter table MOBEE_INST_DEFAULTS 
       add constraint FKh5uyc45y5oy3cg8uooahvppc8 
       foreign key (LANGUAGE_ID) 
       references MOBEE_LANGUAGE (ID);

    alter table MOBEE_LABEL_TEMPLATE 
       add constraint FKl0o7968tpkh85ub490ede30n4 
       foreign key (LANGUAGE_ID) 
       references MOBEE_LANGUAGE (ID);

    alter table MOBEE_LABEL_TEMPLATE 
       add constraint FKhtr17swlh8jtsqpimpf98yfh3 
       foreign key (LABEL_ID) 
       references MOBEE_LABEL (ID);

    alter table MOBEE_LANGUAGE 
       add constraint FK9qejwvdd7wtkjcwixmi3lvevu 
       foreign key (INSTITUTION_ID) 
       references MOBEE_INSTITUTION (ID);

    alter table MOBEE_LINKED_ACCOUNTS 
       add constraint FKkrfwbnifovusbc0p4ya8pp0ax 
       foreign key (CUSTOMER_ID) 
       references MOBEE_CUSTOMER (ID);

    alter table MOBEE_PC 
       add constraint FK457gvoxpbpx85hjlvkuv3289a 
       foreign key (PC_CUSTOMER_ID) 
       references MOBEE_PC_CUSTOMER (ID);

    alter table MOBEE_PC_CUSTOMER 
       add constraint FKp0mck4jxx0whuqnjeg6nnps70 
       foreign key (CUST_GROUP_ID) 
       references MOBEE_CUST_GROUP (ID);

    alter table MOBEE_PC_CUSTOMER 
       add constraint FKhyo0qwtomad9ic3g5908i3ko0 
       foreign key (INSTITUTION_ID) 
       references MOBEE_INSTITUTION (ID);

    alter table MOBEE_PC_CUSTOMER 
       add constraint FKbd8optre6y5kdiby2p1knqc5a 
       foreign key (LANGUAGE_ID) 
       references MOBEE_LANGUAGE (ID);

    alter table MOBEE_PC_CUSTOMER 
       add constraint FKkg7660xkibjh1s2mmmsvbfkur 
       foreign key (PIN_LOG_ID) 
       references MOBEE_PIN_LOG (ID);

    alter table MOBEE_PC_CUSTOMER 
       add constraint FK7jjpa7j7otwqjgoyt3nm0rxpy 
       foreign key (SERVICE_PACK_ID) 
       references MOBEE_SERVICE_PACK (ID);

    alter table MOBEE_SERVICE_PACK 
       add constraint FKnkcrm1jaojlhktlgdttlqbalt 
       foreign key (INSTITUTION_ID) 
       references MOBEE_INSTITUTION (ID);

    alter table MOBEE_SP_CHANNEL_VIEW 
       add constraint FKpsjx1g2h54sj3qfbmg286cfc9 
       foreign key (CHANNEL_ID) 
       references MOBEE_CHANNEL (ID);

    alter table MOBEE_SP_CHANNEL_VIEW 
       add constraint FKc1n4iyfwl9qmmr43xp9y114vv 
       foreign key (INSTITUTION_ID) 
       references MOBEE_INSTITUTION (ID);

    alter table MOBEE_SP_CHANNEL_VIEW 
       add constraint FK868s6f3kwxwvqf0yu97vj86i9 
       foreign key (SERVICE_PACK_ID) 
       references MOBEE_SERVICE_PACK (ID);

    alter table MOBEE_SP_CHANNEL_VIEW 
       add constraint FKlsjgag5hw799ebjd9j92dqcs6 
       foreign key (SP_VIEW_ID) 
       references MOBEE_SP_VIEW (ID);

    alter table MOBEE_SP_VIEW 
       add constraint FKeofr0gy8j46xaa5meutusbit5 
       foreign key (DISPLAY_NAME_MOBEE_LABEL_ID) 
       references MOBEE_LABEL (ID);

    alter table MOBEE_SP_VIEW 
       add constraint FKfdp0r7psu7cyeqlxdtj0x2gtd 
       foreign key (SP_VIEW_ID) 
       references MOBEE_SP_VIEW (ID);

    alter table MOBEE_SP_VIEW 
       add constraint FK8ihimjo58wcaho8dmvxxy5k7k 
       foreign key (SCREEN_TITLE_MOBEE_LABEL_ID) 
       references MOBEE_LABEL (ID);

    alter table MOBEE_SPACK_CONFIG 
       add constraint FK3ru3efbur4riw99tgpku4uk8l 
       foreign key (FEES_ID) 
       references MOBEE_FEES (ID);

    alter table MOBEE_SPACK_CONFIG 
       add constraint FKdbhpfci33ic5fj09bjq9fpi9k 
       foreign key (SERVICE_PACK_ID) 
       references MOBEE_SERVICE_PACK (ID);

    alter table MOBEE_SPACK_CONFIG 
       add constraint FKk1xya2ynxh6ycms8g3394wn7x 
       foreign key (SLAB_ID) 
       references MOBEE_SLAB (ID);

    alter table MOBEE_SPACK_CONFIG 
       add constraint FK2j317jdox1q0gqn22sglubv0b 
       foreign key (VAS_ID) 
       references MOBEE_VAS (ID);

    alter table MOBEE_SUB_BILLER_AGGRT 
       add constraint FKky6bq58rosqli4qm02xenavyb 
       foreign key (BILLER_AGGRT_ID) 
       references MOBEE_BILLER_AGGRT (ID);

    alter table MOBEE_SUB_BILLER_AGGRT 
       add constraint FKhg98t6tbu1mbs3jl601d5eme3 
       foreign key (FEES_ID) 
       references MOBEE_FEES (ID);

    alter table MOBEE_SUB_BILLER_AGGRT 
       add constraint FKp0i2kg8swpy30mw07q0h6qd5p 
       foreign key (SLAB_ID) 
       references MOBEE_SLAB (ID);

    alter table MOBEE_TELCO 
       add constraint FK8a5n4rmfl0o932ngvqbo64wyv 
       foreign key (INSTITUTION_ID) 
       references MOBEE_INSTITUTION (ID);

    alter table MOBEE_TELCO_PREFIX 
       add constraint FKmjb7hxeij3hvcavg75vemn3kb 
       foreign key (TELCO_ID) 
       references MOBEE_TELCO (ID);

    alter table MOBEE_TELLER 
       add constraint FKlwhxfog22rh8yande3f6wykiv 
       foreign key (INSTITUTION_ID) 
       references MOBEE_INSTITUTION (ID);

    alter table MOBEE_TELLER 
       add constraint FKpbgeac9by13vx7eaitmtu6oqu 
       foreign key (PIN_LOG_ID) 
       references MOBEE_PIN_LOG (ID);

    alter table MOBEE_TEMPLATE 
       add constraint FK5mjhiaix1rnk3hmgbvh5gw3h3 
       foreign key (INSTITUTION_ID) 
       references MOBEE_INSTITUTION (ID);

    alter table MOBEE_TEMPLATE 
       add constraint FKgr0h7jace1karf71jv43h8evn 
       foreign key (LANGUAGE_ID) 
       references MOBEE_LANGUAGE (ID);

    alter table MOBEE_USSD_GW 
       add constraint FKne4rfqduy1kgqf2tlgwq9w3qf 
       foreign key (INSTITUTION_ID) 
       references MOBEE_INSTITUTION (ID);

    alter table MOBEE_USSD_GW 
       add constraint FK8gisp7y75n03qmc4uv5nt79oy 
       foreign key (TELCO_ID) 
       references MOBEE_TELCO (ID);

    alter table MOBEE_VARIABLE 
       add constraint FKqto30iti92va6ke0a5g89p00u 
       foreign key (INSTITUTION_ID) 
       references MOBEE_INSTITUTION (ID);

    alter table MOBEE_VARIABLE 
       add constraint FK9b2tqqnun2a5r4rkw37k5vr64 
       foreign key (VAS_ID) 
       references MOBEE_VAS (ID);

    alter table MOBEE_VAS 
       add constraint FK7dadub342lrvdtvmxneovcif 
       foreign key (CONFIRMATION_MOBEE_LABEL_ID) 
       references MOBEE_LABEL (ID);

    alter table MOBEE_VAS 
       add constraint FK5aj9j7pe3118aqme5o8lmpepu 
       foreign key (FORM_NAME_MOBEE_LABEL_ID) 
       references MOBEE_LABEL (ID);

    alter table MOBEE_VAS 
       add constraint FK5q5n8en8n0iog6e4oa07ymauu 
       foreign key (INACTIVE_MOBEE_LABEL_ID) 
       references MOBEE_LABEL (ID);

    alter table MOBEE_VAS 
       add constraint FKks5g7aifx22isqopaa4mxsg3h 
       foreign key (ENDUSER_ID) 
       references MOBEE_ENDUSER (ID);

    alter table MOBEE_VAS 
       add constraint FK1xieai137xgcavvxmlwy32mr9 
       foreign key (INSTITUTION_ID) 
       references MOBEE_INSTITUTION (ID);

    alter table MOBEE_VAS_PARAM 
       add constraint FKf7u47tlnidoin5vus582vfeyp 
       foreign key (ERROR_TEMPLATE_MOBEE_LABEL_ID) 
       references MOBEE_LABEL (ID);

    alter table MOBEE_VAS_PARAM 
       add constraint FK42fe8wewxnl53wbe0vnv90tq5 
       foreign key (VAS_ID) 
       references MOBEE_VAS (ID);

    alter table MOBEE_VAS_PARAM 
       add constraint FKtefj6f99xf7gnacu2euki0qa5 
       foreign key (PARAM_LABEL_MOBEE_LABEL_ID) 
       references MOBEE_LABEL (ID);

    alter table MOBEE_VAS_STATUS_TPT 
       add constraint FKoyohctt5c1x9w0wvgknym8auy 
       foreign key (INSTITUTION_ID) 
       references MOBEE_INSTITUTION (ID);

    alter table MOBEE_VAS_STATUS_TPT 
       add constraint FK68ng70vgep4picck59a7pk8k0 
       foreign key (STATUS_CODE_ID) 
       references MOBEE_STATUS_CODE (ID);

    alter table MOBEE_VAS_STATUS_TPT 
       add constraint FK8bo3q2ejifjuterdl9q82o5jc 
       foreign key (VAS_ID) 
       references MOBEE_VAS (ID);

-- ---------------------------------------------------------------------------------------
-- Part 2: hand-written additions
-- ---------------------------------------------------------------------------------------

-- 2.1 Primitive boolean/int/long properties: Hibernate leaves their columns nullable, but a
-- NULL cannot be read into a primitive (BeanPropertyRowMapper, entity loads), so they are
-- NOT NULL DEFAULT 0 (false / 0), as the entity's field default.
ALTER TABLE MOBEE_ACCOUNTS MODIFY ACCT_PRIMARY bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_ADMIN_TEMPLATE MODIFY TPL_STATUS bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_AGCY_PROFILE MODIFY BLOCKED bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_AGENT MODIFY BLOCKED bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_AGENT MODIFY FIRST_LOGIN bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_AGENT MODIFY FORCE_CHANGE_PIN bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_AGENT MODIFY SEC_KEY_STATUS bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_ATM_NETWORKS MODIFY TID_VALIDATION_REQ bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_BILLER MODIFY ALLOW_EMAIL_ALERT bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_BILLER MODIFY ALLOW_SMS_ALERT bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_BILLER MODIFY VALIDATION_REQUIRED bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_CHAMA_CUSTOMER MODIFY OFFICIAL bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_CHANNEL MODIFY AUTH_MOBILE bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_CHANNEL MODIFY AUTH_SEC_KEY bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_CHANNEL MODIFY CHANNEL_ACTIVE bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_CHANNEL MODIFY RICH_CHANNEL bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_COMMISSION MODIFY SERVICE_ID bigint NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_CUSTOMER MODIFY BLOCKED bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_CUSTOMER MODIFY DWNLD bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_CUSTOMER MODIFY FORCE_CHANGE_PIN bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_CUSTOMER MODIFY FORE_MOST_CUST bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_CUSTOMER MODIFY INT_ACTV bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_CUSTOMER MODIFY LOAN_REG_STATUS bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_CUSTOMER MODIFY MASS_PIN_RESET bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_CUSTOMER MODIFY ONLN bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_CUSTOMER MODIFY SEC_KEY_STATUS bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_CUSTOMER MODIFY STK bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_CUSTOMER MODIFY TEXT bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_CUSTOMER MODIFY TM_STATUS bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_CUSTOMER MODIFY VOCAL bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_CUSTOM_PAYMENTS MODIFY PROCESS bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_CUST_PROFILE MODIFY TNC_STATUS bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_FAIL_REV MODIFY PROCESS_STATUS bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_FAIL_REV MODIFY REVERSAL_STATUS bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_INBOX_MSG MODIFY STATUS bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_INSTITUTION MODIFY ALLOW_REGISTRATIONS bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_INSTITUTION MODIFY ALLOW_TP_BILLERS bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_INSTITUTION MODIFY INST_STATUS bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_KBA_LIST MODIFY STATUS bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_MANUAL_REVERSAL_TR MODIFY REV_STATUS bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_MTS_TR_LOG MODIFY RETRY_COUNT integer NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_OFFLINE_ACCOUNTS MODIFY ACCT_CREATED bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_OFFLINE_ACCOUNTS MODIFY FARMER_ACCT bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_OFFLINE_ACCOUNTS MODIFY REG_MOBEE bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_OFFLINE_PC_TR_LOG MODIFY PROCESS_STATUS bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_OFFLINE_PC_TR_LOG MODIFY SMS_STATUS bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_OFFLINE_TR_LOG MODIFY PROCESS_STATUS bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_OFFLINE_TR_LOG MODIFY SMS_STATUS bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_PC MODIFY CARD_PRIMARY bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_PC_CUSTOMER MODIFY BLOCKED bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_PC_CUSTOMER MODIFY FORCE_CHANGE_PIN bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_PC_CUSTOMER MODIFY FORE_MOST_CUST bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_PC_CUSTOMER MODIFY RETRY_COUNT integer NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_PC_CUSTOMER MODIFY SEC_KEY_STATUS bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_PC_CUSTOMER MODIFY STK bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_PC_CUSTOMER MODIFY TM_STATUS bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_PUSH_EMAIL MODIFY MESSAGE_PRIORITY integer NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_PUSH_EMAIL MODIFY MESSAGE_STATUS integer NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_PUSH_EMAIL MODIFY MESSAGE_VALIDITY_PERIOD bigint NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_PUSH_EMAIL MODIFY SECURED_MESSAGE bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_PUSH_SMS MODIFY MESSAGE_PRIORITY integer NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_PUSH_SMS MODIFY MESSAGE_STATUS integer NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_PUSH_SMS MODIFY MESSAGE_VALIDITY_PERIOD bigint NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_PUSH_SMS MODIFY RETRY_COUNT integer NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_PUSH_SMS MODIFY SECURED_MESSAGE bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_QUICK_PAY MODIFY PROCESS_STATUS bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_SPACK_CONFIG MODIFY USE_GLOBAL bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_SP_VIEW MODIFY LOGIN_REQUIRED bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_SP_VIEW MODIFY SUPER_VIEW bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_TELCO MODIFY PINLESS bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_TELLER MODIFY FIRST_LOGIN bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_TELLER MODIFY FORCE_CHANGE_PIN bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_TEMP_OB MODIFY IPRS_CHECK bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_TEMP_OB MODIFY PROCESS_STATUS bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_TP_BILLER_DATA MODIFY DISPLAY_ORDER bigint NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_TP_BILLER_DATA MODIFY NAME_VALIDATION_BILL bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_TP_BILLER_DATA MODIFY NOTIFICATION_BILL bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_TP_BILLER_DATA MODIFY POPULAR_BILLER bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_TP_BILLER_DATA MODIFY PRESENT_BILL bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_TP_BILLER_DATA MODIFY STATUS bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_TP_CLIENT_INFO MODIFY CLIENT_STATUS bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_TR_LOG MODIFY REV_STATUS bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_USSD_GW MODIFY INCLUDES_SHORT_CODE bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_USSD_GW MODIFY SUPPORT_TWO_WAY bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_VAS MODIFY CONFIRMATION_REQUIRED bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_VAS MODIFY FETCH_FROM_CORE bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_VAS MODIFY POP_VAS_INFO bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_VAS MODIFY STATUS bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_VAS MODIFY VAS_PAID bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_VAS_PARAM MODIFY CORE_VALID_REQ bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_VAS_PARAM MODIFY MIN_COLLECTION_SIZE integer NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_VAS_PARAM MODIFY MULTI_SELECT bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_VAS_PARAM MODIFY OPTIONAL_PARAM bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_VAS_PARAM MODIFY REQUIRED bit NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_VAS_PARAM MODIFY SORT_ORDER integer NOT NULL DEFAULT 0;
ALTER TABLE MOBEE_VAS_PARAM MODIFY STATIC_LIST bit NOT NULL DEFAULT 0;

-- 2.2 Sequences read by native SQL as "<SEQ>.nextval" (the JDBC sessions run with
-- sql_mode=ORACLE, which accepts that syntax and "from dual").
--   MOBEE_AGENCY_SEQ, MOBEE_AGENT_SEQ, MOBEE_AGROW_AGENTS_SEQ: MobeeAgencyGenericHome
--     generateNextAgencyCode / generateNextAgentCode / generateAgroNextAgentCode
--   MOBEE_CUSTID_GEN_SEQ, MOBEE_PCCUSTID_GEN_SEQ: MobeeGenericHome.getMobeeId / PC customer ids
--   MOBEE_ROBOT_TR_SEQ: MobeeRobotTrDao.persist (ID of MOBEE_ROBOT_TR)
CREATE SEQUENCE MOBEE_AGENCY_SEQ START WITH 1001 INCREMENT BY 1 NOCACHE;
CREATE SEQUENCE MOBEE_AGENT_SEQ START WITH 1001 INCREMENT BY 1 NOCACHE;
CREATE SEQUENCE MOBEE_AGROW_AGENTS_SEQ START WITH 1001 INCREMENT BY 1 NOCACHE;
CREATE SEQUENCE MOBEE_CUSTID_GEN_SEQ START WITH 100001 INCREMENT BY 1 NOCACHE;
CREATE SEQUENCE MOBEE_PCCUSTID_GEN_SEQ START WITH 100001 INCREMENT BY 1 NOCACHE;
CREATE SEQUENCE MOBEE_ROBOT_TR_SEQ START WITH 1 INCREMENT BY 1 NOCACHE;

-- 2.3 MOBEE_ROBOT_TR: M-Pesa robot transactions, written and read over plain JDBC by
-- beans/MobeeRobotTrDao (no entity); columns from its SQL and the bean beans/MobeeRobotTr
-- (its BeanPropertyRowMapper maps M_STATUS to MStatus, RETRY_COUNT to retryCount, ...).
CREATE TABLE MOBEE_ROBOT_TR (
	ID bigint NOT NULL,
	M_TR_ID varchar(255),
	CREATED_ID varchar(255),
	M_VALIDITY_PERIOD varchar(255),
	M_RETRY_COUNT varchar(255),
	M_TR_ENTRY_DATE datetime(6),
	M_TR_OTHER_DATE datetime(6),
	M_TR_EXEC_DATE datetime(6),
	M_AMOUNT varchar(255),
	M_CURRENCY varchar(255),
	M_BENEFICIARY varchar(255),
	M_EXT_SYSTEM varchar(255),
	M_STATUS bigint,
	M_STATUS_DESC varchar(255),
	M_EXT_REF_ID_1 varchar(255),
	M_EXT_REF_ID_2 varchar(255),
	PHONE_DETAILS varchar(1000),
	SECURITY_INFO varchar(1000),
	JOB_TIME varchar(255),
	RETRY_COUNT bigint,
	ISO_REQUEST longtext,
	REVERSAL_STATUS bit NOT NULL DEFAULT 0,
	PRIMARY KEY (ID),
	KEY IX_MOBEE_ROBOT_TR_M_TR_ID (M_TR_ID)
) ENGINE=InnoDB;

-- The DAO spells the table three ways (MOBEE_ROBOT_TR, Mobee_Robot_Tr in the insert,
-- Mobee_robot_tr in findByTrRefId) and table names are case-sensitive on Linux
-- (lower_case_table_names=0): two updatable views give the other spellings.
CREATE VIEW Mobee_Robot_Tr AS SELECT * FROM MOBEE_ROBOT_TR;
CREATE VIEW Mobee_robot_tr AS SELECT * FROM MOBEE_ROBOT_TR;

-- 2.4 Functions standing in for the Oracle built-ins the SQL/HQL calls, so MariaDB 10.11
-- accepts those queries unchanged. Created in the default sql_mode (each function keeps
-- the mode it was created in), called from sessions running with sql_mode=ORACLE.
--   TO_NUMBER(x): numeric value of a varchar (NULL for NULL or blank; an error for a
--     non-number, as in Oracle). Used by "order by to_number(commPort)",
--     "order by to_number(telcoPrefix)" and the fee slab "TO_NUMBER(:AMOUNT) between
--     TO_NUMBER(startAmount) and TO_NUMBER(endAmount)".
--   TRUNC(d): the date part of a datetime. Used by "cast(trunc(sysdate) as timestamp)".
--   TO_DATE(x, fmt): the date part of x; x is a datetime (as in
--     "to_date(REQ_ON,'dd/MM/yyyy') = to_date(sysdate,'dd/MM/yyyy')") or a text in the
--     Oracle format fmt (DD, MM, YYYY, HH24, MI, SS).
--   REGEXP_LIKE(s, pattern, flags): whether s matches the regular expression; 'i' in flags
--     makes it case-insensitive. Used by getMobeeLocation's native query.
DROP FUNCTION IF EXISTS TO_NUMBER;
DROP FUNCTION IF EXISTS TRUNC;
DROP FUNCTION IF EXISTS TO_DATE;
DROP FUNCTION IF EXISTS REGEXP_LIKE;

DELIMITER //

CREATE FUNCTION TO_NUMBER(val varchar(255)) RETURNS decimal(38,10) DETERMINISTIC
BEGIN
	RETURN CAST(NULLIF(TRIM(val), '') AS decimal(38,10));
END//

CREATE FUNCTION TRUNC(val datetime(6)) RETURNS date DETERMINISTIC
BEGIN
	RETURN CAST(val AS date);
END//

CREATE FUNCTION TO_DATE(val varchar(64), fmt varchar(64)) RETURNS date DETERMINISTIC
BEGIN
	IF val IS NULL THEN
		RETURN NULL;
	END IF;
	IF val REGEXP '^[0-9]{4}-[0-9]{2}-[0-9]{2}' THEN
		RETURN CAST(val AS date);
	END IF;
	RETURN CAST(STR_TO_DATE(val,
		REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(UPPER(fmt),
			'YYYY', '%Y'), 'MM', '%m'), 'DD', '%d'), 'HH24', '%H'), 'MI', '%i'), 'SS', '%s')) AS date);
END//

CREATE FUNCTION REGEXP_LIKE(val text, pattern text, flags varchar(10)) RETURNS tinyint(1) DETERMINISTIC
BEGIN
	IF val IS NULL OR pattern IS NULL THEN
		RETURN NULL;
	END IF;
	IF INSTR(IFNULL(flags, ''), 'i') > 0 THEN
		RETURN val REGEXP CONCAT('(?i)', pattern);
	END IF;
	RETURN val REGEXP CONCAT('(?-i)', pattern);
END//

DELIMITER ;
