/*
 * Collects fixed string codes: six-digit request-type values, four-digit message-type values, and
 * a few fixed terminal, acceptor and channel field values. Every member is a public static final
 * String initialised with a literal, so each is a compile-time constant that the Java compiler
 * copies into the classes that use it; changing a value here means recompiling those classes too.
 * Several names share one value, so a code read back from a message cannot by itself tell those
 * names apart.
 */
package com.ixterel.mobee.constants;

public class ISOConstants {
	
	public static final String CHANNEL_NAME = "MOBI";
	
	public static final String BALANCE_REQUEST = "310000";
	
	public static final String FT_OTHER_BANK_REQUEST = "410000";
	
	public static final String FUNDS_TRANSFER_REQUEST = "400000";

    public static final String MPESA_TRANSFER_REQUEST = "420000";
    
    public static final String MPESA_QUERY_REQUEST = "430000";

    /**
     * Eight digits long, unlike the six-digit request codes around it.
     */
    public static final String MPESA_TRANSFER_API_SERVICE_ID = "10500001";
	
	/**
	 * 830000 is also the value of four other names here (the nonbank and agent withdrawal requests
	 * and both M2M requests); a switch over these constants can carry only one case label for it,
	 * since duplicate constant labels do not compile.
	 */
	public  static final  String FUNDS_WITHDRAWAL_REQUEST= "830000";

	public static final String FUNDS_NONBANK_WITHDRAWAL_REQUEST = "830000";


	public static final String AGENT_NONBANK_WITHDRAWL_REQUEST = "830000";

	public static final String AGENT_DEPOSIT_REQUEST = "820000";
	
	public static final String AIRTIME_FUNDS_TRANSFER_REQUEST = "800000";

	public static final String AGENCY_AIRTIME_FUNDS_TRANSFER_REQUEST = "860000";

	public static final String UTILITY_BILL_PAYMENT_REQUEST = "810000";
	
	public static final String NSSF_VALIDATION_REQUEST = "800001";
	
	public static final String CHEQUE_BOOK_REQUEST = "340000";
	
	public static final String FULL_STATEMENT = "330000";
	
	public static final String CHEQUE_STOP_REQUEST = "360000";
	
	public static final String MINISTATEMENT_REQUEST = "380000";
		
	public static final String STOP_DEBIT_CARD = "840000";
	
	public static final String BANKER_CHEQ_REQUEST = "850000";
	
	public static final String PROFILE_REQUEST = "390000";
	
	public static final String CREDITDEBIT_ALERT_REQUEST = "500000";
	
	public static final String LOAN_PAYMENT_REQUEST = "970000";
	
	public static final String CREDITCARD_PAYMENT_REQUEST = "110000";
	
	public static final String FOREX_REQUEST = "370000";
	
	/**
	 * Each response value is its request value plus 10 (0200 to 0210, 0220 to 0230, 0420 to 0430),
	 * and each repeat value is the original plus 1 (0200 to 0201, 0420 to 0421).
	 */
	public static final String MESSAGE_REQUEST = "0200";
	
	public static final String MESSAGE_REQUEST_REPEAT = "0201";
	
	public static final String MESSAGE_REQUEST_RESPONSE = "0210";
		
	public static final String MESSAGE_ADVICE = "0220";
	
	public static final String MESSAGE_ADVICE_REPEAT = "0221";
	
	public static final String MESSAGE_ADVICE_RESPONSE = "0230";
		
	public static final String MESSAGE_REVERSAL_ADVICE = "0420";
	
	public static final String MESSAGE_REVERSAL_ADVICE_REPEAT = "0421";
	
	public static final String MESSAGE_REVERSAL_ADVICE_RESPONSE = "0430";
	
	/**
	 * Follows the same plus-10 rule for its response: 0804 to 0814.
	 */
	public static final String NETWORK_MANAGEMENT_REQUEST = "0804";
	
	public static final String NETWORK_MANAGEMENT_RESPONSE = "0814";
	
	public static final String M2M_FUNDS_TRANSFER_REQUEST = "830000";
	
	public static final String M2M_FUNDS_WITHDRAWAL_REQUEST = "830000";
	
	public static final String CARD_NUMBER_DUMMY = "6278519999011712";
	
	public static final String NEW_ACCOUNT_REQUEST = "960000";
	
	public static final String RA_VALIDATION_REQUEST = "160000";
	
	public static final String  RA_PAYMENT_REQUEST = "170000";

	public static final String CREDITCARD_ACCOUT_INQUIRY_REQUEST = "750090";
	
	public static final String CREDITCARD_ACCOUT_STATEMENT_REQUEST = "790000";
	
	public static final String CREDITCARD_MINISTATEMENT_REQUEST = "780000";
	
	public static final String CREDITCARD_LOAD_CASH_REQUEST = "770098";
	
	public static final String CREDITCARD_CASH_WITHDRAW_REQUEST = "769800";
	
	/**
	 * Four digits, a different width from the six-digit request codes.
	 */
	public static final String CREDITCARD_MERCHANT_TYPE = "5999";
	
	/**
	 * The trailing spaces are part of the value and keep it at a fixed width; trimming or
	 * reformatting them shortens the field.
	 */
	public static final String CARD_ACCEPTOR_TERMINAL_ID = "4130    ";
	
	public static final String CARD_ACCEPTOR_ID_CODE = "41530";
	
	/**
	 * Carets split the value into three parts, and the trailing spaces pad it to a fixed width, so
	 * they must stay when the text is edited.
	 */
	public static final String CARD_ACCEPTOR_NAME = "XYZTEST^NAIROBI^KE                      ";
	
	/**
	 * Same string as CHANNEL_NAME.
	 */
	public static final String CARD_ENDPOINT_NAME = "MOBI";
	
	public static final String PREPAID_CARD_ACTIVATION_REQUEST = "740000";
	
	public static final String PREPAID_CARD_DEACTIVATION_REQUEST = "730000";

	/**
	 * 420000 is also MPESA_TRANSFER_REQUEST's value, so the two cannot be told apart by code
	 * alone.
	 */
	public static final String UGANDA_ACCT_TO_WALLET_REQUEST = "420000";

	/**
	 * 800000 is also AIRTIME_FUNDS_TRANSFER_REQUEST's value.
	 */
	public static final String UGANDA_AIRTIME_PURCHASE_REQUEST = "800000";

	public static final String UGANDA_BILLER_VALIDATION_REQUEST = "900000";

	public static final String MY_BILLER_REQUEST = "120000";
	
	public static final String GET_ALL_BILLER_REQUEST = "130000";
	
	/**
	 * 110000 is shared with CREDITCARD_PAYMENT_REQUEST and GET_OTHER_BILLER_REQUEST.
	 */
	public static final String GET_POPULAR_BILLER_REQUEST = "110000";
	
	public static final String GET_OTHER_BILLER_REQUEST = "110000";
	
	/**
	 * 160000 is also RA_VALIDATION_REQUEST's value.
	 */
	public static final String PAY_TP_BILLER_REQUEST = "160000";
	
	public static final String INFO_TP_BILLER_REQUEST = "100000";
	
	/**
	 * 170000 is also RA_PAYMENT_REQUEST's value.
	 */
	public static final String ADD_TP_MY_BILLER_REQUEST = "170000";
	
	public static final String DELETE_TP_MY_BILLER_REQUEST = "180000";
	
	public static final String VALIDATE_TP_BILLER = "150000";
	
	public static final String MTCN_RECIVER_REQUEST = "140000";

	//Rwanda
	public static final String RWANDA_ACCT_TO_WALLET_REQUEST = "450000";
	
	//KITS
	public static final String KITS_KCB_BANK_CODE = "012687";
	
	public static final String KCB_TERMINAL_ID = "XYZ001";
	
	public static final String KITS_KBA_TRANSFER = "220000";
	
	public static final String KITS_KBA_REGISTRATION = "230000";
}
