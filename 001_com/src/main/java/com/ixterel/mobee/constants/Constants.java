package com.ixterel.mobee.constants;

/**
 * Constants of the Mobee core. Where a value is stored in or compared with a
 * database column, the string held by the constant is the one the data uses
 * (by convention the constant's name, unless written otherwise below).
 */
public final class Constants {

	/** jPOS MUX ids ("mux.&lt;id&gt;-mux") of the systems reached apart from the institution's own core banking MUX. */
	public static final Long TP_BILLER_MUX_ID = 101L;

	public static final Long CREDITCARD_MUX_ID = 102L;

	public static final Long KBA_MUX_ID = 103L;

	public static final Long UGANDA_BILLER_MUX_ID = 104L;

	public static final Long MGROW_MUX_ID = 123L;

	/** MOBEE_INSTITUTION ids. */
	public static final long KCB_KENYA = 1L;

	public static final long KCB_RWANDA = 2L;

	private Constants() {
	}

	/** Status words kept in the status columns (customers, accounts, cash references, gateways...), the creator name and the filler of unused fields. */
	public enum Global {
		ACTIVATED("ACTIVATED"),
		DEACTIVATED("DEACTIVATED"),
		BLOCKED("BLOCKED"),
		SUSPENDED("SUSPENDED"),
		EXPIRED("EXPIRED"),
		FIRST_TIME_PIN_EXPIRED("FIRST_TIME_PIN_EXPIRED"),
		SIM_SWAPPED("SIM_SWAPPED"),
		MIGRATED("MIGRATED"),
		OPEN("OPEN"),
		LOCK("LOCK"),
		CLOSED("CLOSED"),
		APPLICATION_NAME("MOBEE"),
		NOT_APPLICATION("NA");

		private final String value;

		private Global(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	/** Value of the boolean active flags (institution, channel, super view). */
	public enum Status {
		ACTIVE(true);

		private final boolean value;

		private Status(boolean value) {
			this.value = value;
		}

		public boolean isValue() {
			return value;
		}
	}

	/** End user kinds; compared by name with MOBEE_ENDUSER.ENDUSER_CODE. */
	public enum EndUserType {
		AGENCY, CUSTOMER, MERCHANT, PCCUSTOMER, NONCUSTOMER
	}

	/** MOBEE_INST_CONFIG.CONFIG_KEY of the institution data sources. */
	public enum InstConfigKey {
		CUSTOMER("CUSTOMER"),
		LOANS("LOANS"),
		CUSTODIAL("CUSTODIAL"),
		CREDITCARD("CREDITCARD"),
		INSURANCE("INSURANCE"),
		USER("USER"),
		SELF("SELF");

		private final String configKey;

		private InstConfigKey(String configKey) {
			this.configKey = configKey;
		}

		public String getConfigKey() {
			return configKey;
		}
	}

	/** MOBEE_VARIABLE.VARIABLE_TYPE. */
	public enum VariableType {
		GLOBAL_VARIABLES("GLOBAL_VARIABLES"),
		INSTITUTION_VARIABLES("INSTITUTION_VARIABLES"),
		SERVICE_VARIABLES("SERVICE_VARIABLES");

		private final String varType;

		private VariableType(String varType) {
			this.varType = varType;
		}

		public String getVarType() {
			return varType;
		}
	}

	/** MOBEE_TEMPLATE.TEMPLATE_CODE of the messages the core builds itself. */
	public enum TemplateCodes {
		USSD_CUST_INFO_REG("USSD_CUST_INFO_REG"),
		USSD_WELCOME_MSG("USSD_WELCOME_MSG"),
		CUSTOMER_BLOCKED("CUSTOMER_BLOCKED"),
		USSD_VALID_CUSTOMER("USSD_VALID_CUSTOMER"),
		FIRST_TIME_EXPIRED("FIRST_TIME_EXPIRED"),
		CUSTOMER_SUSPENDED("CUSTOMER_SUSPENDED"),
		CUSTOMER_SIM_SWAPPED("CUSTOMER_SIM_SWAPPED"),
		INVALID_PASSWD_ATTEMPTS("INVALID_PASSWD_ATTEMPTS"),
		PASSWD_NOT_MATCHED("PASSWD_NOT_MATCHED"),
		FORCE_TM_STATUS_CHANGE("FORCE_TM_STATUS_CHANGE"),
		MASS_PIN_RESET_TNC_MSG("MASS_PIN_RESET_TNC_MSG"),
		FORCE_PASSWORD_CHANGE("FORCE_PASSWORD_CHANGE"),
		FIRST_TIME_LOGIN("FIRST_TIME_LOGIN"),
		PASSWORD_EXPIRED("PASSWORD_EXPIRED"),
		ALERT_TO_INTRODUCER("ALERT_TO_INTRODUCER"),
		AGENT_BLOCKED("AGENT_BLOCKED"),
		SUSPENDED_FOR_TIME("SUSPENDED_FOR_TIME"),
		MASS_PIN_CUST_CHANGE_SUCCESS("MASS_PIN_CUST_CHANGE_SUCCESS"),
		CUSTOMER_MIGRATED("CUSTOMER_MIGRATED"),
		USSD_SELF_REG_RECIEVE_SUCCESS("USSD_SELF_REG_RECIEVE_SUCCESS"),
		SELF_REG_ACCT_INPROGRESS("SELF_REG_ACCT_INPROGRESS"),
		SELF_REG_ACCT_ALREADY_REG("SELF_REG_ACCT_ALREADY_REG"),
		SELF_REG_CUST_MAX_EXCEED("SELF_REG_CUST_MAX_EXCEED"),
		USSD_NEW_APPL_SUCCESS("USSD_NEW_APPL_SUCCESS"),
		USSD_EXISTING_APPL_SUCCESS("USSD_EXISTING_APPL_SUCCESS"),
		FARMER_CUST_APPROVED_SUCCESS("FARMER_CUST_APPROVED_SUCCESS"),
		PIN_RESET_SUCCESS("PIN_RESET_SUCCESS"),
		PIN_RESET_SUSPENDED("PIN_RESET_SUSPENDED"),
		PIN_RESET_FAILED("PIN_RESET_FAILED"),
		NEW_PC_CUST_SUCCESS_ALERT("NEW_PC_CUST_SUCCESS_ALERT"),
		MOBI_PC_CUST_GENERAL_FAILURE_ALERT("MOBI_PC_CUST_GENERAL_FAILURE_ALERT"),
		MOBI_PC_CUST_VALIDATION_FAILURE_ALERT("MOBI_PC_CUST_VALIDATION_FAILURE_ALERT"),
		MOBI_PC_CUST_IPRS_FAILURE_ALERT("MOBI_PC_CUST_IPRS_FAILURE_ALERT"),
		PC_CARD_INVALID("PC_CARD_INVALID"),
		MOBI_PC_CUST_TOTAL_FAILURE_ALERT("MOBI_PC_CUST_TOTAL_FAILURE_ALERT"),
		PC_CARD_ALREADY_MAPPED("PC_CARD_ALREADY_MAPPED"),
		MOBI_PLUS_CBS_TIMOUT_ALERT("MOBI_PLUS_CBS_TIMOUT_ALERT"),
		PC_CARD_DUP_APPL_REQUEST("PC_CARD_DUP_APPL_REQUEST"),
		PC_CUST_USSD_NEW_APPL_SUCCESS("PC_CUST_USSD_NEW_APPL_SUCCESS"),
		PC_APPL_SUCCESS_ALERT("PC_APPL_SUCCESS_ALERT"),
		NEW_APPL_SUCCESS_ALERT("NEW_APPL_SUCCESS_ALERT"),
		MOBI_PLUS_GENERAL_FAILURE_ALERT("MOBI_PLUS_GENERAL_FAILURE_ALERT"),
		MOBI_PLUS_VALIDATION_FAILURE_ALERT("MOBI_PLUS_VALIDATION_FAILURE_ALERT"),
		MOBI_PLUS_ACCOUNT_EXISTS_ALERT("MOBI_PLUS_ACCOUNT_EXISTS_ALERT"),
		MOBI_PLUS_MOBI_REGISTRATION_FAILURE_ALERT("MOBI_PLUS_MOBI_REGISTRATION_FAILURE_ALERT"),
		MOBI_PLUS_NON_MOBI_PLUS_ACCOUNT_EXIST_ALERT("MOBI_PLUS_NON_MOBI_PLUS_ACCOUNT_EXIST_ALERT"),
		MOBI_PLUS_IPRS_FAILURE_ALERT("MOBI_PLUS_IPRS_FAILURE_ALERT"),
		MOBI_PLUS_TOTAL_FAILURE_ALERT("MOBI_PLUS_TOTAL_FAILURE_ALERT"),
		FARMER_ACCOUNT_VALIDATION_FAILURE_ALERT("FARMER_ACCOUNT_VALIDATION_FAILURE_ALERT"),
		MOBI_FARMER_ACCOUNT_EXISTS_ALERT("MOBI_FARMER_ACCOUNT_EXISTS_ALERT"),
		MOBI_FARMER_TOTAL_FAILURE_ALERT("MOBI_FARMER_TOTAL_FAILURE_ALERT"),
		MOBI_FARMER_CBS_TIMOUT_ALERT("MOBI_FARMER_CBS_TIMOUT_ALERT"),
		MOBEE_FARMER_FAILED("MOBEE_FARMER_FAILED"),
		MOBEE_FARMER_INTRO_FAILED("MOBEE_FARMER_INTRO_FAILED"),
		MOBEE_FARMER_INTRO_SUCCESS("MOBEE_FARMER_INTRO_SUCCESS"),
		MOBEE_FARMER_SUCCESS("MOBEE_FARMER_SUCCESS"),
		MOBEE_CUST_FARMER_MAP_SUCCESS("MOBEE_CUST_FARMER_MAP_SUCCESS"),
		MOBEE_CUST_FARMER_MAP_FAILED("MOBEE_CUST_FARMER_MAP_FAILED"),
		MOBEE_DEALER_FARMER_MAP_SUCCESS("MOBEE_DEALER_FARMER_MAP_SUCCESS"),
		MOBEE_DEALER_FARMER_MAP_FAILED("MOBEE_DEALER_FARMER_MAP_FAILED"),
		MOBEE_FARMER_CUST_FALIED("MOBEE_FARMER_CUST_FALIED"),
		MGROW_MAP_ACCT_CUST_SUCCESS("MGROW_MAP_ACCT_CUST_SUCCESS"),
		MGROW_MAP_ACCT_DSR_SUCCESS("MGROW_MAP_ACCT_DSR_SUCCESS"),
		MGROW_MAP_ACCT_DSR_FAILED("MGROW_MAP_ACCT_DSR_FAILED"),
		MGROW_SPACK_CHANGE_CUST_SUCCESS("MGROW_SPACK_CHANGE_CUST_SUCCESS"),
		MGROW_SPACK_CHANGE_SUCCESS("MGROW_SPACK_CHANGE_SUCCESS"),
		MOBEE_CUST_MAP_ALERT("MOBEE_CUST_MAP_ALERT"),
		MANUAL_REV_SUCCES_ALERT_TO_CUSTOMER("MANUAL_REV_SUCCES_ALERT_TO_CUSTOMER"),
		SELF_REG_SUCCESS("SELF_REG_SUCCESS"),
		SELF_REG_INVALID_ACCT_NUM("SELF_REG_INVALID_ACCT_NUM"),
		SELF_REG_INVALID_PIN("SELF_REG_INVALID_PIN"),
		SELF_REG_TIME_OUT("SELF_REG_TIME_OUT"),
		OB_TEMP_ACCT_EXISTS("OB_TEMP_ACCT_EXISTS"),
		OB_TEMP_MOBI_REG_FAILED("OB_TEMP_MOBI_REG_FAILED"),
		OB_TEMP_ACCT_SUCCESS("OB_TEMP_ACCT_SUCCESS"),
		OB_TEMP_ACCT_FAILED("OB_TEMP_ACCT_FAILED"),
		OB_TEMP_ACCT_MAX_RETRY("OB_TEMP_ACCT_MAX_RETRY"),
		BULK_CUST_REQ_RECIEVE("BULK_CUST_REQ_RECIEVE");

		private final String tplCode;

		private TemplateCodes(String tplCode) {
			this.tplCode = tplCode;
		}

		public String getTplCode() {
			return tplCode;
		}
	}

	/** Department (alert kind) written with each pushed SMS. */
	public enum VasAlert {
		FUNDS_TRANSFER("FUNDS_TRANSFER"),
		BILL_PAYMENT("BILL_PAYMENT"),
		CHAMA_ALERT("CHAMA_ALERT"),
		AIR_BENFI("AIR_BENFI"),
		MINISTATEMENT("MINISTATEMENT"),
		NONBANK_CUSTOMER("NONBANK_CUSTOMER"),
		MPESA_TRANSFER("MPESA_TRANSFER"),
		CUST_ATM_WITH_DRAWAL("CUST_ATM_WITH_DRAWAL"),
		NON_CUST_WITHDRAW_AGENT("NON_CUST_WITHDRAW_AGENT"),
		CUST_WITHDRAW_AGENT("CUST_WITHDRAW_AGENT"),
		CASH_DEPOSIT("CASH_DEPOSIT"),
		MTS_TRANSFER("MTS_TRANSFER"),
		MOBI_PLUS("MOBI_PLUS"),
		MPESA_REVERSAL("MPESA_REVERSAL"),
		PC_REG("PC_REG"),
		MANUAL_REV("MANUAL_REV"),
		FAILED_REVERSAL("FAILED_REVERSAL");

		private final String value;

		private VasAlert(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	/** MOBEE_TR_LOG.TRANSITION_LEVEL. */
	public enum TrMsgStatus {
		RESPONSE_SENT("RESPONSE_SENT"),
		REQUEST_RECEIVED("REQUEST_RECEIVED");

		private final String value;

		private TrMsgStatus(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	/** MOBEE_TR_LOG.FINAL_STATUS. */
	public enum TrFinalStatus {
		SUCCESS("SUCCESS"),
		FAILED("FAILED");

		private final String value;

		private TrFinalStatus(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	/** MOBEE_MTS_TR_LOG.TRANSITION_LEVEL. */
	public enum MpesaApiTrLevel {
		INITIATED("INITIATED");

		private final String level;

		private MpesaApiTrLevel(String level) {
			this.level = level;
		}

		public String getLevel() {
			return level;
		}
	}

	/** Direction of an agent statement entry (MOBEE_AGENT_STMT.TR_TYPE). */
	public enum TrType {
		Debit("Debit"),
		Credit("Credit");

		private final String trType;

		private TrType(String trType) {
			this.trType = trType;
		}

		public String getTrType() {
			return trType;
		}
	}

	/** Reversal state of manual reversals and cash references. */
	public enum ReversalStatus {
		REV_SUCCESS("REV_SUCCESS"),
		NEW_REV("NEW_REV"),
		REV_FAIL("REV_FAIL"),
		REV_SUSPENSE("REV_SUSPENSE");

		private final String value;

		private ReversalStatus(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	/** Failed reversal records (MOBEE_FAIL_REV): who asked for the reversal and its state. */
	public static final class Reversal {

		public enum Type {
			INTERNAL, EXTERNAL
		}

		public enum Status {
			DUMP, REQUEST
		}

		private Reversal() {
		}
	}

	/** MOBEE_BENEFICIARY.BENFI_TYPE. */
	public enum BenfiConstants {
		AIRTIME("AIRTIME"),
		FUNDS_NONBANK("FUNDS_NONBANK"),
		FUNDS("FUNDS"),
		BILL("BILL");

		private final String benfi;

		private BenfiConstants(String benfi) {
			this.benfi = benfi;
		}

		public String getBenfi() {
			return benfi;
		}
	}

	/** MOBEE_LINKED_ACCOUNTS.ACCT_TYPE of the accounts linked to a customer. */
	public enum OtherAccounts {
		PREPAIDCARD("PREPAIDCARD"),
		CREDITCARD("CREDITCARD"),
		LOAN("LOAN"),
		INSURANCE("INSURANCE"),
		CUSTODIAL("CUSTODIAL"),
		DEBITCARDS("DEBITCARDS");

		private final String value;

		private OtherAccounts(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	/** Whether a transfer target is given as an account number or a phone number. */
	public enum AcctOrMobile {
		ACCT_NO("ACCT_NO"),
		PHONE("PHONE");

		private final String value;

		private AcctOrMobile(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	/** Account type returned by the core banking customer profile. */
	public enum AccountType {
		MOBEE_PLUS("MOBEE_PLUS");

		private final String value;

		private AccountType(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	/** Biller codes the core refers to directly. */
	public enum BillerCodes {
		PIVOT_ACCESS_SERVICE_CODE("PIVOT_ACCESS_SERVICE_CODE");

		private final String value;

		private BillerCodes(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	/** Kinds of third party billers sent by the core banking system. */
	public enum TpBillerType {
		VALIDATION("VALIDATION"),
		PRESENTMENT("PRESENTMENT");

		private final String type;

		private TpBillerType(String type) {
			this.type = type;
		}

		public String getType() {
			return type;
		}
	}

	/** Delivery / notification mode. */
	public enum SenderMode {
		SMS("SMS");

		private final String value;

		private SenderMode(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	/** Notification channels. */
	public enum Channels {
		SMS("SMS"),
		EMAIL("EMAIL");

		private final String name;

		private Channels(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}

	/** MOBEE_ADMIN_VAS codes. */
	public enum AdminVas {
		CUSTOMER_MANAGEMENT("CUSTOMER_MANAGEMENT"),
		DEALER_MANAGEMENT("DEALER_MANAGEMENT");

		private final String name;

		private AdminVas(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}

	/** Keys of the customer loan limits and loan repayment message data sources. */
	public enum PreDefinedLimitParams {
		KOPA_BILL_LIMIT("KOPA_BILL_LIMIT"),
		SAL_ADV_LIMIT("SAL_ADV_LIMIT"),
		MOBI_GROW_LIMIT("MOBI_GROW_LIMIT"),
		LOAN_LIMIT("LOAN_LIMIT"),
		LOAN_REPAY_MSG("LOAN_REPAY_MSG");

		private final String param;

		private PreDefinedLimitParams(String param) {
			this.param = param;
		}

		public String getParam() {
			return param;
		}
	}

	/** Defaults of agents and offline accounts registered without these details (TELCO is a MOBEE_TELCO id). */
	public enum DefaultValues {
		EMAIL("agent@email.com"),
		TELCO("1");

		private final String value;

		private DefaultValues(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	/** MOBEE_CHAMA_TR_REQUESTS.TR_SERVICE, and the approval answer of the officials. */
	public enum ChamaAction {
		DELETE_MEMBER("DELETE_MEMBER"),
		APPROVE("APPROVE"),
		ADD_MEMBER("ADD_MEMBER"),
		BORROW("BORROW");

		private final String action;

		private ChamaAction(String action) {
			this.action = action;
		}

		public String getAction() {
			return action;
		}
	}

	/** MOBEE_CHAMA_CUSTOMER.DESIGNATION; compared by name. */
	public enum ChamaDesignations {
		Chairman, Treasurer, Secretary, SuperMember
	}

	/** Status and decisions of a chama request. */
	public enum ChamaReqStatus {
		REQUESTED("REQUESTED"),
		APPROVED("APPROVED"),
		REJECTED("REJECTED"),
		FAILED("FAILED"),
		SUCCESS("SUCCESS"),
		LOCK("LOCK");

		private final String status;

		private ChamaReqStatus(String status) {
			this.status = status;
		}

		public String getStatus() {
			return status;
		}
	}

	/** Who requested an offline account opening. */
	public enum MbenkiRequestType {
		STAFF("STAFF"),
		CUSTOMER("CUSTOMER");

		private final String type;

		private MbenkiRequestType(String type) {
			this.type = type;
		}

		public String getType() {
			return type;
		}
	}

	/** Kinds of cash out. */
	public enum CashOutType {
		CUSTOMER_ATM
	}

	/** MOBEE_LOCATIONS.LOC_TYPE; bound by name. */
	public enum LocType {
		ATM, BRANCH, AGENT
	}

	/** MOBEE_AGENCY.TYPE of agro agencies. */
	public enum AgencyType {
		AGRO_DEALER("AGRO_DEALER"),
		AGRO_DEALER_TRADER("AGRO_DEALER_TRADER"),
		AGRO_TRADER("AGRO_TRADER");

		private final String agencyType;

		private AgencyType(String agencyType) {
			this.agencyType = agencyType;
		}

		public String getAgencyType() {
			return agencyType;
		}
	}

	/** Agency account types; used by name. */
	public enum AgencyAccountTypes {
		COMM, CANDT
	}

	/** MOBEE_OFFLINE_ACCOUNTS.ACCT_TYPE_ID: kind of offline agro account request. */
	public enum AgroAcctTypeId {
		FARMER_DSR(1L),
		FARMER_EXISTING_CUSTOMER(2L),
		FARMER_NEW_CUSTOMER(3L),
		DEALER_DSR(4L);

		private final Long typeId;

		private AgroAcctTypeId(Long typeId) {
			this.typeId = typeId;
		}

		public Long getTypeId() {
			return typeId;
		}
	}

	/** Account type of offline registered accounts. */
	public enum RegSPackAcctType {
		FARMER("FARMER");

		private final String acctType;

		private RegSPackAcctType(String acctType) {
			this.acctType = acctType;
		}

		public String getAcctType() {
			return acctType;
		}
	}
}
