/*
 * Holds the string keys that name the parameters of each mobile banking service flow, grouped into
 * nested enums by area: customer and agency services, cards, loans, requests, transactions,
 * billers, airtime, insurance, investments, telco flows and a few shared lists. Each constant
 * keeps one string set by its constructor, and a getter returns it. The getter's name differs from
 * enum to enum, so callers must use the one that enum declares. No enum here holds logic or shared
 * state beyond that lookup. Most keys equal their constant's name, but some do not, so turning an
 * incoming key back into a constant means matching on the stored string rather than calling
 * valueOf.
 */
package com.ixterel.mobee.constants;

/**
 * The outer class has no fields or methods of its own and only namespaces the enums, which callers
 * reach as VasParamConstants.Name or VasParamConstants.Outer.Inner.
 */
public class VasParamConstants {

    /**
     * Nested enums are implicitly static members, so VasParamConstants.Customer.NonBankTransfer is
     * usable on its own and no Customer value is ever needed or possible.
     */
    public enum Customer{

        // no constants of its own; only groups the nested parameter enums
        ;
        /**
         * The six keys are the same strings as in NonBankDeposit below. A bare key therefore
         * cannot tell a transfer parameter from a deposit one; the enum type the caller picks is
         * what separates the two flows.
         */
        public enum  NonBankTransfer{

            NONBANK_FROM_ACCT("NONBANK_FROM_ACCT"),
            NONBANK_MOBILE_NO("NONBANK_MOBILE_NO"),
            NONBANK_IDENTITY_PROOF("NONBANK_IDENTITY_PROOF"),
            NONBANK_CUST_NAME("NONBANK_CUST_NAME"),
            NONBANK_AMOUNT("NONBANK_AMOUNT"),
            NONBANK_AGENCY_CODE("NONBANK_AGENCY_CODE");

            /**
             * Public, so callers can read value directly or through getValue; both read this one
             * field and give the same string.
             */
            public String value;
            NonBankTransfer(String value){
                this.value = value;
            }
            public String getValue(){
                return value;
            }
        }

        /**
         * Holds the same key strings as NonBankTransfer, one for one, for example NONBANK_AMOUNT
         * maps to "NONBANK_AMOUNT" in both. A change to a key here does not carry over to the
         * transfer enum.
         */
        public enum  NonBankDeposit{

            NONBANK_FROM_ACCT("NONBANK_FROM_ACCT"),
            NONBANK_MOBILE_NO("NONBANK_MOBILE_NO"),
            NONBANK_IDENTITY_PROOF("NONBANK_IDENTITY_PROOF"),
            NONBANK_CUST_NAME("NONBANK_CUST_NAME"),
            NONBANK_AMOUNT("NONBANK_AMOUNT"),
            NONBANK_AGENCY_CODE("NONBANK_AGENCY_CODE");

            public String value;
            NonBankDeposit(String value){
                this.value = value;
            }
            public String getValue(){
                return value;
            }
        }

        /**
         * Three keys for a customer cash withdrawal. Each string equals its constant name, so
         * name() and getValue() return the same text for every constant here.
         */
        public enum CashWithdrawal{

            CASHWITHDRAW_FROM_ACCT("CASHWITHDRAW_FROM_ACCT"),
            CASHWITHDRAW_AGENT_CODE("CASHWITHDRAW_AGENT_CODE"),
            CASHWITHDRAW_AMOUNT("CASHWITHDRAW_AMOUNT");

            public String value;
            CashWithdrawal(String value){
                this.value = value;
            }
            public String getValue(){
                return value;
            }
        }

    }
    /**
     * A second namespace-only enum. Its nested Airtime is a different type from the top-level
     * VasParamConstants.Airtime further down, so a file using both must qualify at least one of
     * them.
     */
    public enum Agency{

        // no constants of its own; only groups the nested parameter enums
        ;

        /**
         * Every key carries the AGCY_CASH_DEPOSIT_ prefix and equals its constant name, so these
         * keys do not collide with any other enum's keys in this class.
         */
        public enum Deposit{

            AGCY_CASH_DEPOSIT_ACCT_OR_MOBILE_TYPE("AGCY_CASH_DEPOSIT_ACCT_OR_MOBILE_TYPE"),
            AGCY_CASH_DEPOSIT_ACCT_OR_MOBILE("AGCY_CASH_DEPOSIT_ACCT_OR_MOBILE"),
            AGCY_CASH_DEPOSIT_ALERT_MOBILE("AGCY_CASH_DEPOSIT_ALERT_MOBILE"),
            AGCY_CASH_DEPOSIT_AMOUNT("AGCY_CASH_DEPOSIT_AMOUNT"),
            AGCY_CASH_DEPOSIT_BENFI_CUST_LANG("AGCY_CASH_DEPOSIT_BENFI_CUST_LANG");

            public String value;
            Deposit(String value){
                this.value = value;
            }
            public String getValue(){
                return value;
            }
        }
        /**
         * Has the same simple name as the top-level Airtime enum but is a separate type with its
         * own getter, getValue, where the top-level one uses getAirtimelValue.
         */
        public enum Airtime{

            AGCY_AT_OPERATOR("AGCY_AT_OPERATOR"),
            AGCY_AT_AMOUNT("AGCY_AT_AMOUNT"),
            AGCY_AT_BENFI_MOBILE("AGCY_AT_BENFI_MOBILE");

            public String value;
            Airtime(String value){
                this.value = value;
            }
            public String getValue(){
                return value;
            }
        }
        /**
         * Agency bill payment keys, each with the AGCY_BP_ prefix and equal to its constant name.
         */
        public enum BillPay{

            AGCY_BP_BILLER_CODE("AGCY_BP_BILLER_CODE"),
            AGCY_BP_BILL_REF_NO("AGCY_BP_BILL_REF_NO"),
            AGCY_BP_AMOUNT("AGCY_BP_AMOUNT"),
            AGCY_BP_CUST_MOBILE("AGCY_BP_CUST_MOBILE");

            public String value;
            BillPay(String value){
                this.value = value;
            }
            public String getValue(){
                return value;
            }
        }
        /**
         * Has only two keys. Each string equals its constant name.
         */
        public enum WithDrawMoney{

            AGCY_WITHDRAW_MONEY_AUTH_CODE("AGCY_WITHDRAW_MONEY_AUTH_CODE"),
            AGCY_WITHDRAW_MONEY_SENDER_MOBILE("AGCY_WITHDRAW_MONEY_SENDER_MOBILE");

            public String value;
            WithDrawMoney(String value){
                this.value = value;
            }
            public String getValue(){
                return value;
            }
        }
        /**
         * Six keys, each with the AGCY_NONBANK_CASHOUT_ prefix and equal to its constant name.
         */
        public enum NonBankCashout{

            AGCY_NONBANK_CASHOUT_CASHREFNO("AGCY_NONBANK_CASHOUT_CASHREFNO"),
            AGCY_NONBANK_CASHOUT_SENDER_MOBILE("AGCY_NONBANK_CASHOUT_SENDER_MOBILE"),
            AGCY_NONBANK_CASHOUT_AMOUNT("AGCY_NONBANK_CASHOUT_AMOUNT"),
            AGCY_NONBANK_CASHOUT_IDENTITYPROOF("AGCY_NONBANK_CASHOUT_IDENTITYPROOF"),
            AGCY_NONBANK_CASHOUT_RECEIVER_MOBILE("AGCY_NONBANK_CASHOUT_RECEIVER_MOBILE"),
            AGCY_NONBANK_CASHOUT_RECEIVER_NAME("AGCY_NONBANK_CASHOUT_RECEIVER_NAME");

            public String value;
            NonBankCashout(String value){
                this.value = value;
            }
            public String getValue(){
                return value;
            }
        }

    }

    /**
     * Unlike the nested Customer and Agency enums, this one keeps its value private, so getValue
     * is the only way to read it.
     */
    public enum PrepaidCard {
        PCARD_ACT_NUM("PCARD_ACT_NUM"),
        PCARD_ACT_ALIAS("PCARD_ACT_ALIAS"),
        PCARD_DEACT_NAME("PCARD_DEACT_NAME"),
        PCCUST_CARD_NUM("PCCUST_CARD_NUM"),
        PCCUST_ACT_ALIAS("PCCUST_ACT_ALIAS"),
        PCCUST_DEACT_NAME("PCCUST_DEACT_NAME");

        private String value;

        PrepaidCard(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Every one of the card keys equals its constant name, so for this enum valueOf(key) finds the
     * constant that owns a given key.
     */
    public enum CreditCard {
        CREDIT_CARD_SHORT_NAME("CREDIT_CARD_SHORT_NAME"),
        CREDIT_CARD_FROM_ACCT("CREDIT_CARD_FROM_ACCT"),
        CREDIT_CARD_AMOUNT("CREDIT_CARD_AMOUNT"),
        CREDIT_CARD_PAY_DESC("CREDIT_CARD_PAY_DESC"),
        CARD_NUM("CARD_NUM"),
        CARD_EXPIRY("CARD_EXPIRY"),
        CARD_ALIAS("CARD_ALIAS"),
        CARD_TYPE("CARD_TYPE"),
        CARD_IFAL("CARD_IFAL"),
        CARD_ISHORT_NAME("CARD_ISHORT_NAME"),
        CARD_LFAL("CARD_LFAL"),
        CARD_LSHORT_NAME("CARD_LSHORT_NAME"),
        CARD_LAMOUNT("CARD_LAMOUNT"),
        CARD_OTHERS_LFAL("CARD_OTHERS_LFAL"),
        CARD_OTHERS_NUMBER("CARD_OTHERS_NUMBER"),
        CARD_OTHERS_LAMOUNT("CARD_OTHERS_LAMOUNT"),
        CARD_ASFAL("CARD_ASFAL"),
        CARD_ASSHORT_NAME("CARD_ASSHORT_NAME"),
        CARD_MSFAL("CARD_MSFAL"),
        CARD_MSSHORT_NAME("CARD_MSSHORT_NAME"),
        CARD_WFAL("CARD_WFAL"),
        CARD_WSHORT_NAME("CARD_WSHORT_NAME"),
        CARD_WAMOUNT("CARD_WAMOUNT");

        /**
         * Private and assigned once in the constructor, so getValue is the only way out for the
         * key.
         */
        private String value;

        CreditCard(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * The key "LOAN_AMOUNT" is also the key of LoanParams.LOAN_AMOUNT, so the two enums share that
     * string even though they are unrelated types.
     */
    public enum Loans {
        LOAN_SHORT_NAME("LOAN_SHORT_NAME"),
        LOAN_AMOUNT("LOAN_AMOUNT"),
        LOAN_FROM_ACCT("LOAN_FROM_ACCT");

        private String value;

        Loans(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Reads back through getReqValue rather than getValue. Its keys equal their constant names
     * except FS_FAL, which is tied to a different string.
     */
    public enum Requests{

        MOBEEID_DELIVERY_MODE("MOBEEID_DELIVERY_MODE"),
        CB_FAL("CB_FAL"),
        CB_NOL("CB_NOL"),
        /**
         * The key is "FA_FAL", not the constant's own name, so valueOf on the incoming key does
         * not find this constant; match against getReqValue instead.
         */
        FS_FAL("FA_FAL"),
        FS_MOD("FS_MOD"),
        FS_FROM_PERIOD("FS_FROM_PERIOD"),
        FS_TO_PERIOD("FS_TO_PERIOD"),
        FS_NOOF_MONTHS("FS_NOOF_MONTHS"),
        BCR_PAYEE("BCR_PAYEE"),
        BCR_AMOUNT("BCR_AMOUNT"),
        BCR_FAL("BCR_FAL"),
        PREF_LANG("PREF_LANG"),
        CHQ_RANGE("CHQ_RANGE"),
        CHQ_FAL("CHQ_FAL"),
        CHQ_STOP_REASON("CHQ_STOP_REASON"),
        STOP_CARD_NO("STOP_CARD_NO"),
        FOREX_CURRENCY("FOREX_CURRENCY"),
        FOREX_FAL("FOREX_FAL"),
        ENABLE_ALERT_FAL("ENABLE_ALERT_FAL"),
        ENABLE_ALERT_TYPE("ENABLE_ALERT_TYPE"),
        ENABLE_ALERT_MIN_AMOUNT("ENABLE_ALERT_MIN_AMOUNT"),
        DISABLE_ALERT_FAL("DISABLE_ALERT_FAL"),
        DISABLE_ALERT_TYPE("DISABLE_ALERT_TYPE");

        /**
         * Private and set only by the constructor; getReqValue is the sole reader.
         */
        private String reqValue;

        Requests(String reqValue){
            this.reqValue = reqValue;
        }

        public String getReqValue(){
            return reqValue;
        }
    }

    /**
     * The largest group, covering transfers, bill payments, NSSF, cheque, ATM, wallet and KBA
     * parameters. It reads back through getTransactionValue, the same getter name
     * TelcoTransactions uses, but the two enums are separate types.
     */
    public enum Transactions{

        FT_OWN_FAL("FT_OWN_FAL"),
        FT_OWN_TAL("FT_OWN_TAL"),
        FT_OWN_AMOUNT("FT_OWN_AMOUNT"),
        FT_BANK_FAL("FT_BANK_FAL"),
        FT_BANK_TAT("FT_BANK_TAT"),
        FT_BANK_AMOUNT("FT_BANK_AMOUNT"),
        FT_BANK_ACCT_OR_MOBILE_TYPE("FT_BANK_ACCT_OR_MOBILE_TYPE"),
        FT_MYACCT_FAL("FT_MYACCT_FAL"),
        FT_MYACCT_AMOUNT("FT_MYACCT_AMOUNT"),
        FT_TP_FAL("FT_TP_FAL"),
        FT_TP_TAT("FT_TP_TAT"),
        FT_TP_AMOUNT("FT_TP_AMOUNT"),
        FT_TP_BRANCH_CODE("FT_TP_BRANCH_CODE"),
        /**
         * The key drops the underscore the constant name has before NAME, giving
         * "FT_TP_BENFINAME", so a name-based lookup misses this constant.
         */
        FT_TP_BENFI_NAME("FT_TP_BENFINAME"),
        FT_TP_DESCRIPTION("FT_TP_DESCRIPTION"),
        FT_BENFI_FAL("FT_BENFI_FAL"),
        FT_BENFI_ALIAS("FT_BENFI_ALIAS"),
        FT_BENFI_AMOUNT("FT_BENFI_AMOUNT"),
        FT_TP_BENFI_MOBILE("FT_TP_BENFI_MOBILE"),
        FT_CWD_FAL("FT_CWD_FAL"),
        FT_CWD_AGENTCODE("FT_CWD_AGENTCODE"),
        FT_CWD_AMOUNT("FT_CWD_AMOUNT"),
        FT_ADBNFI_ACT_MOBILE("FT_ADBNFI_ACT_MOBILE"),
        FT_ADDBENFI_ACCT_OR_MOBILE_TYPE("FT_ADDBENFI_ACCT_OR_MOBILE_TYPE"),
        FT_ADBNFI_ALIAS("FT_ADBNFI_ALIAS"),
        FT_DELBENFI_ALIAS("FT_DELBENFI_ALIAS"),
        FT_NONBANK_BENFI_FAL("FT_NONBANK_BENFI_FAL"),
        FT_NONBANK_BENFI_ALIAS("FT_NONBANK_BENFI_ALIAS"),
        FT_NONBANK_BENFI_AMOUNT("FT_NONBANK_BENFI_AMOUNT"),
        FT_NONBANK_BENFI_MOBILE("FT_NONBANK_BENFI_MOBILE"),
        FT_NONBANK_BENFI_ALIAS_NAME("FT_NONBANK_BENFI_ALIAS_NAME"),
        FT_NONBANK_DEL_BENFI_ALIAS("FT_NONBANK_DEL_BENFI_ALIAS"),
        FT_MPESA_FAL("FT_MPESA_FAL"),
        FT_MPESA_MOBILE("FT_MPESA_MOBILE"),
        FT_MPESA_AMOUNT("FT_MPESA_AMOUNT"),
        FT_EVALUE_FAL("FT_EVALUE_FAL"),
        FT_EVALUE_MOBILE("FT_EVALUE_MOBILE"),
        FT_EVALUE_AMOUNT("FT_EVALUE_AMOUNT"),
        BP_RB_FAL("BP_RB_FAL"),
        BP_RB_BILL_ALIAS("BP_RB_BILL_ALIAS"),
        BP_RB_AMOUNT("BP_RB_AMOUNT"),
        BP_RB_CENTS("BP_RB_CENTS"),
        /**
         * The key is "BP_RB_BILLER", shorter than the constant name, while the nearby
         * BP_BILLERNAME keeps its full name as its key.
         */
        BP_RB_BILLERNAME("BP_RB_BILLER"),
        BP_OB_FAL("BP_OB_FAL"),
        BP_OB_BILLER_CODE("BP_OB_BILLER_CODE"),
        BP_OB_BIL_REFNO("BP_OB_BIL_REFNO"),
        BP_OB_AMOUNT("BP_OB_AMOUNT"),
        BP_OB_CENTS("BP_OB_CENTS"),
        BP_GEN_FAL("BP_GEN_FAL"),
        BP_GEN_BILLER_CODE("BP_GEN_BILLER_CODE"),
        BP_GEN_BILLER_REF_NO("BP_GEN_BILLER_REF_NO"),
        BP_GEN_AMOUNT("BP_GEN_AMOUNT"),
        BP_GEN_BILLER_NAME("BP_GEN_BILLER_NAME"),
        BP_PB_FAL("BP_PB_FAL"),
        BP_PB_BILLER_CODE("BP_PB_BILLER_CODE"),
        BP_PB_BIL_REFNO("BP_PB_BIL_REFNO"),
        BP_PB_AMOUNT("BP_PB_AMOUNT"),
        BP_ADBIL_BILLER_CODE("BP_ADBIL_BILLER_CODE"),
        BP_ADBIL_BIL_REFNO("BP_ADBIL_BIL_REFNO"),
        BP_ADBIL_ALIAS("BP_ADBIL_ALIAS"),
        BP_DEL_BILL("BP_DEL_BILL"),
        NSSF_FAL("NSSF_FAL"),
        NSSF_BILL_REFNO("NSSF_BILL_REFNO"),
        NSSF_AMOUNT("NSSF_AMOUNT"),
        NSSF_CUST_EXT_NAME("NSSF_CUST_EXT_NAME"),
        SEL_CUST_BP_AMOUNT("SEL_CUST_BP_AMOUNT"),
        SEL_CUST_UTLTY_REF("SEL_CUST_UTLTY_REF"),
        SEL_CUST_BP_BILLER_CODE("SEL_CUST_BP_BILLER_CODE"),
        SEL_FROM_ACCT_NU("SEL_FROM_ACCT_NU"),
        SEL_SUB_BILLER_NAME("SEL_SUB_BILLER_NAME"),
        UG_CUST_BP_AMOUNT("UG_CUST_BP_AMOUNT"),
        UG_CUST_UTLTY_REF("UG_CUST_UTLTY_REF"),
        UG_CUST_BP_BILLER_CODE("UG_CUST_BP_BILLER_CODE"),
        UG_FROM_ACCT_NUM("UG_FROM_ACCT_NUM"),
        UG_SUB_BILLER_NAME("UG_SUB_BILLER_NAME"),
        UG_CUST_BP_NAME("UG_CUST_BP_NAME"),
        UG_BP_AREA("UG_BP_AREA"),
        UG_OPTIONAL_AMOUNT("UG_OPTIONAL_AMOUNT"),
        /**
         * These four keys begin with AGENCY_NSSF_ and so differ from the customer NSSF_ keys
         * above, although both sets sit in this one enum.
         */
        AGENCY_NSSF_CUST_MOBILE("AGENCY_NSSF_CUST_MOBILE"),
        AGENCY_NSSF_BILL_REFNO("AGENCY_NSSF_BILL_REFNO"),
        AGENCY_NSSF_AMOUNT("AGENCY_NSSF_AMOUNT"),
        AGENCY_NSSF_CUST_EXT_NAME("AGENCY_NSSF_CUST_EXT_NAME"),
        ST_CHEQ_NO("ST_CHEQ_NO"),
        /**
         * The key carries a trailing _NO that the constant name lacks, so valueOf on the key fails
         * for this constant.
         */
        ST_CHEQ_FROM_ACT("ST_CHEQ_FROM_ACT_NO"),
        ATM_AUTH_CODE("ATM_AUTH_CODE"),
        ATM_MOBILE_NO("ATM_MOBILE_NO"),
        ATM_AMOUNT("ATM_AMOUNT"),
        ATM_DEVICE_ID("ATM_DEVICE_ID"),
        ATM_WD_FAL("ATM_WD_FAL"),
        ATM_NETWORK_ID("ATM_NETWORK_ID"),
        ATM_TERMINAL_ID("ATM_TERMINAL_ID"),
        ATM_CUST_MOBILE("ATM_CUST_MOBILE"),
        ATM_REQ_ID("ATM_REQ_ID"),
        BP_BILLREFNO("BP_BILLREFNO"),
        BP_BILLERNAME("BP_BILLERNAME"),
        BP_ALIASNAME("BP_ALIASNAME"),
        FROM_ACCT_SHORTNAME("FROM_ACCT_SHORTNAME"),
        PIVOT_ACCESS_BP_AMOUNT("PIVOT_ACCESS_BP_AMOUNT"),
        PIVOT_ACCESS_UTLTY_REF("PIVOT_ACCESS_UTLTY_REF"),
        PIVOT_ACCESS_BP_BILLER_CODE("PIVOT_ACCESS_BP_BILLER_CODE"),
        PIVOT_ACCESS_FROM_ACCT_NU("PIVOT_ACCESS_FROM_ACCT_NU"),
        PIVOT_ACCESS_SUB_BILLER_NAME("PIVOT_ACCESS_SUB_BILLER_NAME"),
        ACCT_TO_WALL_FAL("ACCT_TO_WALL_FAL"),
        ACCT_TO_WALL_MOBILE("ACCT_TO_WALL_MOBILE"),
        ACCT_TO_WALL_OPL("ACCT_TO_WALL_OPL"),
        ACCT_TO_WALL_AMOUNT("ACCT_TO_WALL_AMOUNT"),
        TERMS_AND_CONDITIONS("TERMS_AND_CONDITIONS"),
        KBA_BANK_FAL("KBA_BANK_FAL"),
        KBA_AMOUNT("KBA_AMOUNT"),
        KBA_TO_BANK_CODE("KBA_TO_BANK_CODE"),
        KBA_BENFI_MOBILE("KBA_BENFI_MOBILE"),
        KBA_BENFI_ACCT("KBA_BENFI_ACCT"),
        KBA_BENFI_CARD("KBA_BENFI_CARD"),
        /**
         * The semicolon on the following line ends the constant list; a new constant goes before
         * it, with a comma added after KBA_BANKS.
         */
        KBA_BANKS("KBA_BANKS")
        ;

        /**
         * Private and set once; read only through getTransactionValue.
         */
        private String transactionValue;

        Transactions(String transactionValue){
            this.transactionValue =  transactionValue;
        }

        public String getTransactionValue(){
            return transactionValue;
        }

    }

    /**
     * Holds hidden parameters for the RA flow. Some keys are short generic words: "AMOUNT" is also
     * the key of ConfirmationParam.AMOUNT and AgrowService.AMOUNT, so these keys are unique only
     * within this enum, not across the class.
     */
    public enum RAHiddenParam{

        AMOUNT("AMOUNT"),
        ORIGIN_NU("ORIGIN_NU"),
        TYPE_NUMBER("TYPE_NUMBER"),
        DECLARATION_UNIQUE_ID("DECLARATION_UNIQUE_ID"),
        E_TAX_NUMBER("E_TAX_NUMBER"),
        TIN("TIN"),
        CURRENCY("CURRENCY"),
        PAYER_NAME("PAYER_NAME"),
        TYPE_DESC("TYPE_DESC"),
        CENTER_DESC("CENTER_DESC"),
        ASSESSMENT_NUMBER("ASSESSMENT_NUMBER"),
        CENTER_NUMBER("CENTER_NUMBER");
        private String value;

        RAHiddenParam(String value){
            this.value = value;
        }

        public String getValue(){
            return value;
        }
    }

    /**
     * Holds the visible RA parameters, next to the hidden ones in RAHiddenParam.
     */
    public enum RAParam{

        TAX_FAL("TAX_FAL"),
        TOKEN("TOKEN"),
        AGENCY_RA_CUST_MOBILE("AGENCY_RA_CUST_MOBILE"),
        /**
         * The constant is spelled OPTINAL_AMOUNT while its key is "OPTIONAL_AMOUNT"; code has to
         * reference the constant by its own spelling and match incoming keys through getValue.
         */
        OPTINAL_AMOUNT("OPTIONAL_AMOUNT");

        private String value;

        RAParam(String value){
            this.value = value;
        }

        public String getValue(){
            return value;
        }
    }

    /**
     * Each constant carries two strings: a one-letter code in value and a display label in desc.
     * Constant names are in mixed case, so for example Post.name() is "Post", Post.getValue() is
     * "P" and Post.getDesc() is "Post", while Electronic gives "Electronic", "E" and "E-Mail".
     */
    public enum STDeliveryMode{
        Electronic("E", "E-Mail"),
        Post("P", "Post");

        public String value;
        public String desc;
        /**
         * The second argument is stored under the shorter field name desc, which getDesc returns.
         */
        STDeliveryMode(String value, String description){
            this.value = value;
            this.desc = description;
        }
        public String getValue(){
            return value;
        }
        public String getDesc(){
            return desc;
        }
    }

    /**
     * The keys are digit strings, so Integer.parseInt(getValue()) gives 25, 50, 75 and 100. The
     * declaration order matches ascending count, so ordinal 0 is LEAVES_25 and ordinal 3 is
     * LEAVES_100.
     */
    public enum ChequeLeaves{
        LEAVES_25("25"),
        LEAVES_50("50"),
        LEAVES_75("75"),
        LEAVES_100("100");

        public String value;
        ChequeLeaves(String value){
            this.value = value;
        }
        public String getValue(){
            return value;
        }
    }

    /**
     * The keys all begin with TP_BI_ and equal their constant names; the related hidden keys live
     * in TpBillerHidden below.
     */
    public enum Biller{
        TP_BI_FAL("TP_BI_FAL"),
        TP_BI_AMOUNT("TP_BI_AMOUNT"),
        TP_BI_PARTIAL_AMOUNT("TP_BI_PARTIAL_AMOUNT"),
        TP_BI_NAME("TP_BI_NAME"),
        TP_BI_REF_ID("TP_BI_REF_ID"),
        TP_BI_ALIAS("TP_BI_ALIAS"),
        TP_BI_CODE("TP_BI_CODE"),
        TP_BI_CUST_NAME("TP_BI_CUST_NAME");

        public String value;
        Biller(String value){
            this.value = value;
        }
        public String getValue(){return value; }
    }

    /**
     * Only two constants. Their keys do not follow their constant names the way Biller's do.
     */
    public enum TpBillerHidden{
        /**
         * The key is "TP_BI_CODE", the same string as Biller.TP_BI_CODE, so wherever keys are
         * compared as strings both constants address the same parameter.
         */
        TP_BI_HIDDEN_CUST_NAME("TP_BI_CODE"),
        TP_BI_HIDDEN_REF_ID("TP_BI_HIDDEN_REF_ID");

        public String value;
        TpBillerHidden(String value){
            this.value = value;
        }
        public String getValue(){return value; }
    }

    /**
     * BILLING_CUSTOMER_NAME maps to the shorter key "CUST_NAME"; the other five keys equal their
     * constant names.
     */
    public enum BillerInfo{
        BILLER_NAME("BILLER_NAME"),
        BILLER_CODE("BILLER_CODE"),
        /**
         * A lookup by the key "CUST_NAME" has to go through getValue, since no constant carries
         * that name.
         */
        BILLING_CUSTOMER_NAME("CUST_NAME"),
        CUST_BILL_REF_NO("CUST_BILL_REF_NO"),
        BILL_AMOUNT("BILL_AMOUNT"),
        BILL_PAYMENT_ACCOUNT("BILL_PAYMENT_ACCOUNT");

        public String value;
        BillerInfo(String value){
            this.value = value;
        }
        public String getValue(){
            return value;
        }
    }

    /**
     * The top-level airtime keys, read back through getAirtimelValue rather than getValue. This
     * type is distinct from Agency.Airtime.
     */
    public enum Airtime{

        AT_OWN_FAL("AT_OWN_FAL"),
                AT_OWN_OPL("AT_OWN_OPL"),
                AT_OWN_DENL("AT_OWN_DENL"),
                AT_OWN_MOBILE("AT_OWN_MOBILE"),
                AT_OWN_PINLESS_FAL("AT_OWN_PINLESS_FAL"),
                AT_OWN_PINLESS_DENL("AT_OWN_PINLESS_DENL"),
                AT_PIN_OWN_FAL("AT_PIN_OWN_FAL"),
                AT_PIN_OWN_DENL("AT_PIN_OWN_DENL"),
                AT_OTHER_FAL("AT_OTHER_FAL"),
                AT_OTHER_OPL("AT_OTHER_OPL"),
                AT_OTHER_DENL("AT_OTHER_DENL"),
                AT_OTHER_MOBILE("AT_OTHER_MOBILE"),
                AT_OTHER_PINLESS_FAL("AT_OTHER_PINLESS_FAL"),
                AT_OTHER_PINLESS_OPL("AT_OTHER_PINLESS_OPL"),
                AT_OTHER_PINLESS_DENL("AT_OTHER_PINLESS_DENL"),
                AT_OTHER_PINLESS_MOBILE("AT_OTHER_PINLESS_MOBILE"),
                AT_BENFI_FAL("AT_BENFI_FAL"),
                /**
                 * The key is "AT_BENFI_BENFIL", not the constant's name, so a name-based lookup
                 * for this one fails.
                 */
                AT_BENFI_BL("AT_BENFI_BENFIL"),
                AT_BENFI_AMOUNT("AT_BENFI_AMOUNT"),
                AT_BENFI_MOBILE("AT_BENFI_MOBILE"),
                AT_BENFI_OPERATOR("AT_BENFI_OPERATOR"),
                AT_ADBENFI_MOBILE("AT_ADBENFI_MOBILE"),
                AT_ADBENFI_OPL("AT_ADBENFI_OPL"),
                AT_ADBENFI_DENL("AT_ADBENFI_DENL"),
                AT_ADDBENFI_ALIAS("AT_ADDBENFI_ALIAS"),
                AT_DEL_ALIAS("AT_DEL_ALIAS"),
                AT_OPERATOR("AT_OPERATOR"),
                AT_DENOMINATION("AT_DENOMINATION"),
                AT_MOBILE("AT_MOBILE"),
                AT_BENFI("AT_BENFI")

        ;

        /**
         * Private and set once; getAirtimelValue is its only reader.
         */
        private String airtimeValue;

        Airtime(String airtimeValue){
            this.airtimeValue = airtimeValue;
        }

        public String getAirtimelValue(){
            return airtimeValue;
        }
    }
    /**
     * Holds keys that fit no single service, such as PIN change, forex code list, inform-a-friend,
     * locator searches and the inbox. Each key equals its constant name and is read through
     * getGeneralValue.
     */
    public enum General{

        CPIN_NEWPIN("CPIN_NEWPIN"),
        CPIN_RENEWPIN("CPIN_RENEWPIN"),
        CPIN_CURRENTPIN("CPIN_CURRENTPIN"),
        FX_CUR_CODELIST("FX_CUR_CODELIST"),
        INFR_MOBILE("INFR_MOBILE"),
        INFR_NAME("INFR_NAME"),
        ATM_SEARCH_CODE("ATM_SEARCH_CODE"),
        BR_SEARCH_CODE("BR_SEARCH_CODE"),
        AGENT_SEARCH_CODE("AGENT_SEARCH_CODE"),
        MOBEE_INBOX_MSG("MOBEE_INBOX_MSG"),
        MOBEE_INBOX_RECEIVER_MAIL("MOBEE_INBOX_RECEIVER_MAIL")
        ;

        private String generalValue;

        General(String generalValue){
            this.generalValue = generalValue;
        }

        public String getGeneralValue(){
            return generalValue;
        }
    }

    /**
     * Read through getInsValue. Three constant names end in an L that their keys drop: REQ_FS_MODL
     * maps to "REQ_FS_MOD", REQ_QUOT_PTYPEL to "REQ_QUOT_PTYPE" and REQ_QUOT_PERIODL to
     * "REQ_QUOT_PERIOD". BUY_POL_TYPE_PLANL keeps its L in both.
     */
    public enum Insurance{

        PAY_FAL("PAY_FAL"),
        PAY_AMOUNT("PAY_AMOUNT"),
        BUY_FAL("BUY_FAL"),
        BUY_POL_TYPE("BUY_POL_TYPE"),
        BUY_POL_TYPE_PLANL("BUY_POL_TYPE_PLANL"),
        REQ_FS_MODL("REQ_FS_MOD"),
        REQ_QUOT_PTYPEL("REQ_QUOT_PTYPE"),
        REQ_QUOT_PERIODL("REQ_QUOT_PERIOD"),
        /**
         * REQ_QUOT_SUMA has no trailing L, and its key equals its name.
         */
        REQ_QUOT_SUMA("REQ_QUOT_SUMA")
        ;

        private String insValue;

        Insurance(String insValue){
            this.insValue = insValue;
        }

        public String getInsValue(){
            return insValue;
        }
    }

    /**
     * Read through getLoanValue. This type is separate from Loans and LoanParams, which use
     * getValue.
     */
    public enum Loan{

        EADV_FAL("EADV_FAL"),
        EADV_AMOUNT("EADV_AMOUNT"),
        EADV_CONFIRM_AMOUNT("EADV_CONFIRM_AMOUNT"),
        MIC_FAL("MIC_FAL"),
        MIC_AMOUNT("MIC_AMOUNT"),
        MIC_TENURE("MIC_TENURE"),
        LP_FAL("LP_FAL"),
        LP_LAL("LP_LAL"),
        LP_AMOUNT("LP_AMOUNT"),
        LP_CENTS("LP_CENTS"),
        LAS_FAL("LAS_FAL"),
        LAS_REFNO("LAS_REFNO"),
        /**
         * The constant LB_FAL carries the key "LB_LAL", so the key and the name differ in their
         * last part.
         */
        LB_FAL("LB_LAL")
        ;

        private String loanValue;

        Loan(String loanValue){
            this.loanValue = loanValue;
        }

        public String getLoanValue(){
            return loanValue;
        }
    }
    /**
     * Read through getInvestmentValue. The constants share prefixes by flow: SP_ has one key, BS_
     * has six, SS_ has three, and REG_CDS_ACTT stands alone.
     */
    public enum Investment{

        SP_STCODE("SP_STCODE"),
        BS_FROMACT("BS_FROMACT"),
        BS_STCODE("BS_STCODE"),
        BS_AMOUNT("BS_AMOUNT"),
        BS_PRICE("BS_PRICE"),
        BS_NO_OF_SHARES_CAN_BUY("BS_NO_OF_SHARES_CAN_BUY"),
        BS_RRN("BS_RRN"),
        SS_STCODE("SS_STCODE"),
        SS_QTY("SS_QTY"),
        SS_PRICE("SS_PRICE"),
        REG_CDS_ACTT("REG_CDS_ACTT"),
        /**
         * The key is the bare word "SEQUENCE", shorter than the constant name.
         */
        SEQUENCE_NUMBER("SEQUENCE")
        ;

        private String investmentValue;

        Investment(String investmentValue){
            this.investmentValue = investmentValue;
        }

        public String getInvestmentValue(){
            return investmentValue;
        }
    }

    /**
     * Three inquiry keys read through getInqValue. Each equals its constant name.
     */
    public enum Inquiries {
        BA_FAL("BA_FAL"),
        MS_FAL("MS_FAL"),
        MS_RDL("MS_RDL");

        private String inqValue;

        Inquiries(String inqValue) {
            this.inqValue = inqValue;
        }

        public String getInqValue() {
            return inqValue;
        }
    }

    /**
     * Two keys, for the account number and its alias. Each equals its constant name.
     */
    public enum LinkAccounts{

        LINK_ACCT_NUM("LINK_ACCT_NUM"),
        LINK_ACCT_ALIAS("LINK_ACCT_ALIAS");

        public String value;
        LinkAccounts(String value){
            this.value = value;
        }
        public String getValue(){
            return value;
        }
    }

    /**
     * The values are capitalised words such as "Text" and "Hidden", while the names are upper
     * case. So TEXT.name() is "TEXT" but TEXT.getValue() is "Text", and a stored type string must
     * be matched against getValue, since equals is case-sensitive.
     */
    public enum ParamType{
        TEXT("Text"),
        LIST("List"),
        DATE("Date"),
        FILE("File"),
        HIDDEN("Hidden");

        public String value;
        ParamType(String value){
            this.value = value;
        }
        public String getValue(){
            return value;
        }
    }

    /**
     * Each constant names a data source by the string from getDataSourceName. Many of these
     * strings are compressed forms of the constant name: ALL_ACCOUNTS gives "ALLACCOUNTS",
     * OPERATOR_TELCO_LIST gives "TELCOS" and PIVOT_SUBBILLERS_LIST gives "PIVOT_SUB_BILLERS".
     * Mapping a source string back to a constant must therefore scan the values rather than call
     * valueOf.
     */
    public enum DataSourceList{
        //Common
        ALL_ACCOUNTS("ALLACCOUNTS"),
        SAVINGS_ACCOUNTS("SAVINGACTS"),
        ACCOUNT_DETAILS("ACCOUNTS"),
        BILL_DETAILS("BILLS"),
        AIRTIME_ALIAS_DETAILS("ATALIAS"),
        FT_ALIAS_DETAILS("FTALIAS"),
        FT_NONBANK_ALIAS("FTNONBANKALIAS"),
        OTHER_ALIAS_DETAILS("OTHERALIAS"),
        LOAN_ACCT_DETAILS("LOANACTS"),
        CDS_ACT_DETAILS("CDSACTS"),
        CREDITCARD_DETAILS("CREDITCARDS"),
        INSURANCE_DETAILS("INSURANCEACCTS"),
        PREPAIDCARD_DETAILS("PREPAIDCARDS"),
        ALLCARDS_DETAILS("ALLCARDS"),
        LOADCARDS_DETAILS("LOADCARDS"),
        PREDEFINED_LIMITS("PREDEFINED_LIMITS"),

        //Organization Details
        ALL_CHAMA_MEMBER_DETAILS("ALL_CHAMA_MEMBER_DETAILS"),
        OFFICIAL_CHAMA_MEMBER_DETAILS("OFFICIAL_CHAMA_MEMBER_DETAILS"),
        LOAN_PENDING_APPROVALS("LOAN_PENDING_APPROVALS"),
        CHAMA_ADD_PENDING_APPROVALS("CHAMA_ADD_PENDING_APPROVALS"),
        CHAMA_REMOVE_PENDING_APPROVALS("CHAMA_REMOVE_PENDING_APPROVALS"),

        /**
         * Sits between the organisation group and the Agrow group with no group comment of its
         * own.
         */
        KBA_SELECTED_BANKS_LIST("KBA_SELECTED_BANKS_LIST"),

        //Agrow
        MOBEE_AGROW_FARMER_PRODUCTS("MOBEE_AGROW_FARMER_PRODUCTS"),

        /**
         * From here to the end of the list, the keys mostly drop underscores, for example
         * BILLER_DETAILS to "BILLERS" and STATEMENT_MOD to "STMOD".
         */
        BILLER_DETAILS("BILLERS"),
        POPULAR_BILLERS("POPULARBILLERS"),
        STATEMENT_MOD("STMOD"),
        CHEQUE_LEAVES("CHEQLEAVES"),
        STOP_CHEQ_REASONS("STOP_CHEQ_REASONS"),
        ACCT_OR_MOBILE("ACCTMOBILELIST"),
        FULL_STMT_DELIVERY_MODE("FULLSTMTDELIVERYMODE"),
        FULL_STMT_MONTH_OPTIONS("FULLSTMTMONTHOPTIONS"),
        OPERATOR_TELCO_LIST("TELCOS"),
        DENOMINATIONS("DENOMINATIONS"),
        FXRATES("FXRATES"),
        RESPONSE_SENDER_MODE("RESPSENDERLIST"),
        LANGUAGE("LANGUAGE"),
        USSDGW("USSDGW"),
        USSDGWTEMPLATES("USSDGWTEMPLATES"),
        GENDER("GENDER"),
        PRODUCT_TYPE("PRODUCTTYPE"),
        EVALUES("EVALUES"),
        LOAN_STATUS("LOANSTATUS"),
        PIVOT_SUBBILLERS_LIST("PIVOT_SUB_BILLERS"),
        TP_ALL_BILLER_LIST("TP_ALL_BILLER_LIST"),
        TP_POPULAR_BILLER_LIST("TP_POPULAR_BILLER_LIST"),
        MYBILLERS("MYBILLERS")
        ;

        /**
         * Private and set once; read only through getDataSourceName.
         */
        private String dataSourceName;

        DataSourceList(String dataSourceName){
            this.dataSourceName = dataSourceName;
        }

        public String getDataSourceName(){
            return dataSourceName;
        }
    }

    /**
     * The AMOUNT key here is the same string as RAHiddenParam.AMOUNT and AgrowService.AMOUNT, so a
     * map keyed only by these strings merges their values.
     */
    public enum ConfirmationParam{
        CUSTOMER_NAME("CUSTOMER_NAME"),
        AMOUNT("AMOUNT"),
        MOBILE_NUMBER("MOBILE_NUMBER"),
        AGENCY_BUSINESS_NAME("AGENCY_BUSINESS_NAME"),
        IDENTITY_PROOF("IDENTITY_PROOF")
        ;

        public String value;
        ConfirmationParam(String value){
            this.value=value;
        }
        public String getValue(){ return value;}
    }

    /**
     * Every key begins with TELCO_ and equals its constant name, so for this enum valueOf(key)
     * finds the owning constant. It reads back through getTransactionValue, as Transactions does.
     */
    public enum TelcoTransactions{
        TELCO_FT_P2P_TAT("TELCO_FT_P2P_TAT"),
        TELCO_FT_P2P_AMOUNT("TELCO_FT_P2P_AMOUNT"),
        TELCO_FT_TP_TAT("TELCO_FT_TP_TAT"),
        TELCO_FT_TP_AMOUNT("TELCO_FT_TP_AMOUNT"),
        TELCO_FT_TP_BRANCH_CODE("TELCO_FT_TP_BRANCH_CODE"),
        TELCO_FT_TP_BENFI_NAME("TELCO_FT_TP_BENFI_NAME"),
        TELCO_FT_BENFI_ALIAS("TELCO_FT_BENFI_ALIAS"),
        TELCO_FT_BENFI_AMOUNT("TELCO_FT_BENFI_AMOUNT"),
        TELCO_FT_CWD_AGENTCODE("TELCO_FT_CWD_AGENTCODE"),
        TELCO_FT_CWD_AMOUNT("TELCO_FT_CWD_AMOUNT"),
        TELCO_FT_ADBNFI_ACT_MOBILE("TELCO_FT_ADBNFI_ACT_MOBILE"),
        TELCO_FT_ADBNFI_ALIAS("TELCO_FT_ADBNFI_ALIAS"),
        TELCO_FT_DELBENFI_ALIAS("TELCO_FT_DELBENFI_ALIAS"),
        TELCO_FT_MPESA_MOBILE("TELCO_FT_MPESA_MOBILE"),
        TELCO_FT_MPESA_AMOUNT("TELCO_FT_MPESA_AMOUNT"),
        TELCO_BP_RB_BILL("TELCO_BP_RB_BILL"),
        TELCO_BP_RB_AMOUNT("TELCO_BP_RB_AMOUNT"),
        TELCO_BP_RB_CENTS("TELCO_BP_RB_CENTS"),
        TELCO_BP_RB_BILLERNAME("TELCO_BP_RB_BILLERNAME"),
        TELCO_BP_OB_FAL("TELCO_BP_OB_FAL"),
        TELCO_BP_OB_BILLER_CODE("TELCO_BP_OB_BILLER_CODE"),
        TELCO_BP_OB_BIL_REFNO("TELCO_BP_OB_BIL_REFNO"),
        TELCO_BP_OB_AMOUNT("TELCO_BP_OB_AMOUNT"),
        TELCO_BP_OB_CENTS("TELCO_BP_OB_CENTS"),
        TELCO_BP_PB_FAL("TELCO_BP_PB_FAL"),
        TELCO_BP_PB_BILLER_CODE("TELCO_BP_PB_BILLER_CODE"),
        TELCO_BP_PB_BIL_REFNO("TELCO_BP_PB_BIL_REFNO"),
        TELCO_BP_PB_AMOUNT("TELCO_BP_PB_AMOUNT"),
        TELCO_BP_ADBIL_BILLER_CODE("TELCO_BP_ADBIL_BILLER_CODE"),
        TELCO_BP_ADBIL_BIL_REFNO("TELCO_BP_ADBIL_BIL_REFNO"),
        TELCO_BP_ADBIL_ALIAS("TELCO_BP_ADBIL_ALIAS"),
        TELCO_BP_DEL_BILL("TELCO_BP_DEL_BILL"),
        TELCO_ST_CHEQ_NO("TELCO_ST_CHEQ_NO"),
        TELCO_ST_CHEQ_FROM_ACT("TELCO_ST_CHEQ_FROM_ACT"),
        TELCO_AT_OWN_OPL("TELCO_AT_OWN_OPL"),
        TELCO_AT_OWN_DENL("TELCO_AT_OWN_DENL"),
        TELCO_AT_OTHER_OPL("TELCO_AT_OTHER_OPL"),
        TELCO_AT_OTHER_DENL("TELCO_AT_OTHER_DENL"),
        TELCO_AT_OTHER_MOBILE("TELCO_AT_OTHER_MOBILE"),

        TELCO_AT_BENFI_BL("TELCO_AT_BENFI_BL"),
        TELCO_AT_BENFI_MOBILE("TELCO_AT_BENFI_MOBILE"),
        TELCO_AT_BENFI_AMOUNT("TELCO_AT_BENFI_AMOUNT"),
        TELCO_AT_BENFI_OPERATOR("TELCO_AT_BENFI_OPERATOR"),
        TELCO_AT_ADBENFI_MOBILE("TELCO_AT_ADBENFI_MOBILE"),
        TELCO_AT_ADBENFI_OPL("TELCO_AT_ADBENFI_OPL"),
        TELCO_AT_ADBENFI_DENL("TELCO_AT_ADBENFI_DENL"),
        TELCO_AT_ADDBENFI_ALIAS("TELCO_AT_ADDBENFI_ALIAS"),
        TELCO_AT_DEL_ALIAS("TELCO_AT_DEL_ALIAS"),
        TELCO_MS_RDL("TELCO_MS_RDL"),

        TELCO_BP_BILLERCODE("TELCO_BP_BILLERCODE"),
        TELCO_BP_BILLREFNO("TELCO_BP_BILLREFNO"),
        TELCO_BP_AMOUNT("TELCO_BP_AMOUNT"),
        TELCO_BP_BILLERNAME("TELCO_BP_BILLERNAME"),
        TELCO_CB_NOL("TELCO_CB_NOL"),
        TELCO_FS_MOD("TELCO_FS_MOD"),
        TELCO_FX_CUR_CODELIST("TELCO_FX_CUR_CODELIST"),
        TELCO_INFR_MOBILE("TELCO_INFR_MOBILE"),
        TELCO_INFR_NAME("TELCO_INFR_NAME"),
        TELCO_CPIN_NEWPIN("TELCO_CPIN_NEWPIN"),
        TELCO_CPIN_RENEWPIN("TELCO_CPIN_RENEWPIN"),
        TELCO_SP_STCODE("TELCO_SP_STCODE"),
        TELCO_FTS_AGENTCODE("TELCO_FTS_AGENTCODE"),
        TELCO_FTS_AMOUNT("TELCO_FTS_AMOUNT")

        ;

        /**
         * Private and set once; read only through getTransactionValue.
         */
        private String transactionValue;

        TelcoTransactions(String transactionValue){
            this.transactionValue =  transactionValue;
        }

        public String getTransactionValue(){
            return transactionValue;
        }

    }

    /**
     * The keys are short lower-case strings, unlike the upper-case keys elsewhere, for example
     * CUSTOMERID maps to "custid" and AGENTNAME to "agentname".
     */
    public enum GlobalParams{
        CUSTOMER("customer"),
        MPIN("mpin"),
        CUSTOMERID("custid"),
        AGENTID("agentid"),
        AGENTNAME("agentname");

        /**
         * Declared final, as in LoanParams; it is fixed once the constructor runs.
         */
        public final String value;
        GlobalParams(String value) {
            this.value = value;
        }
        public String getValue(){
            return value;
        }
    }

    /**
     * Six keys, each equal to its constant name. LOAN_AMOUNT's key is also used by
     * Loans.LOAN_AMOUNT.
     */
    public enum LoanParams{
        LOAN_FAL("LOAN_FAL"),
        LOAN_MOBILE_NUMBER("LOAN_MOBILE_NUMBER"),
        LOAN_AMOUNT("LOAN_AMOUNT"),
        LOAN_TERMS("LOAN_TERMS"),
        LOAN_SCHEDULE_DATE("LOAN_SCHEDULE_DATE"),
        LOAN_PRODUCT("LOAN_PRODUCT")
        ;
        /**
         * Final, like GlobalParams.value, so it cannot be reassigned after construction.
         */
        public final String value;
        LoanParams(String value){
            this.value = value;
        }
        public String getValue(){
            return value;
        }
    }

    /**
     * Six keys, each equal to its constant name. The comma after the last constant before the
     * semicolon is legal in Java and adds no constant.
     */
    public enum M2MCashTransfer{

        MTMT_SENDER_NAME("MTMT_SENDER_NAME"),
        MTMT_SENDR_MOBILE_NUMBER("MTMT_SENDR_MOBILE_NUMBER"),
        MTMT_AMOUNT("MTMT_AMOUNT"),
        MTMT_REC_MOBILE_NUMBER("MTMT_REC_MOBILE_NUMBER"),
        MTMT_REC_NAME("MTMT_REC_NAME"),
        MTMT_NATIONAL_ID("MTMT_NATIONAL_ID"),
        ;

        public String value;
        M2MCashTransfer(String value){
            this.value = value;
        }

        public String getValue(){
            return value;
        }

    }

    /**
     * Two keys for the money-to-money withdrawal, each equal to its constant name.
     */
    public enum M2MCashWithdrawal{

        MTMW_CASHOUT_CASHREFNO("MTMW_CASHOUT_CASHREFNO"),
        MTMW_SENDER_MOBILE("MTMW_SENDER_MOBILE")
        ;

        public String value;
        M2MCashWithdrawal(String value){
            this.value = value;
        }

        public String getValue(){
            return value;
        }

    }

    /**
     * Five keys, each equal to its constant name.
     */
    public enum MtcnParams{
        MTCN_FAL("MTCN_FAL"),
        MTCN_VALUE("MTCN_VALUE"),
        MTCN_AMOUNT("MTCN_AMOUNT"),
        MTCN_ORGN_COUNTRY("MTCN_ORGN_COUNTRY"),
        MTCN_TC_OPTION("MTCN_TC_OPTION");
        public String value;
        MtcnParams(String value){
            this.value = value;
        }

        public String getValue(){
            return value;
        }
    }

    /**
     * Five keys, each equal to its constant name.
     */
    public enum MBenkiParams{
        MBC_NAME("MBC_NAME"),
        MBC_NAT_ID("MBC_NAT_ID"),
        MBC_YOB("MBC_YOB"),
        MBC_MOBILE("MBC_MOBILE"),
        MBC_TELCO("MBC_TELCO");
        public String value;
        MBenkiParams(String value){
            this.value = value;
        }

        public String getValue(){
            return value;
        }
    }

    /**
     * Keys equal their constant names, including CHAM_FAL, which is spelled without the final A
     * that the other keys here carry.
     */
    public enum Chama{

        CHAM_FAL("CHAM_FAL"),
        CHAMA_ID("CHAMA_ID"),
        CHAMA_PENDING_RQ("CHAMA_PENDING_RQ"),
        CHAMA_AMOUNT("CHAMA_AMOUNT"),
        CHAMA_NAME("CHAMA_NAME"),
        CHAMA_DEC("CHAMA_DEC"),
        CHAMA_CUST_NAME("CHAMA_CUST_NAME"),
        CHAMA_CUST_MOBILE("CHAMA_CUST_MOBILE"),
        CHAMA_MS_RDL("CHAMA_MS_RDL");

        private String value;

        Chama(String value) { this.value = value; }

        public String getValue() { return value; }
    }

    /**
     * The AMOUNT key here repeats the string of RAHiddenParam.AMOUNT and ConfirmationParam.AMOUNT,
     * so the enum type, not the key, is what marks the value as belonging to this service.
     */
    public enum AgrowService {
        AGROW_FAL("AGROW_FAL"),
        DEALER_CODE("DEALER_CODE"),
        AMOUNT("AMOUNT"),
        AGROW_PRODUCT("AGROW_PRODUCT"),
        DEALER_NAME("DEALER_NAME"),
        CUST_MOBILE_NO("CUST_MOBILE_NO")
        ;

        private String value;
        AgrowService(String value) { this.value = value; }
        public String getValue() { return value; }
    }
}
