/*
 * Static typed accessors over configuration values kept per institution, per value-added service
 * (with or without an institution) and globally, each read through MobeeMapUtils with a default
 * passed as the last argument. Numeric values are parsed on every call, so a non-numeric stored
 * value reaches the caller as an unchecked NumberFormatException. Secret values pass through a
 * SecurityEngineImpl created fresh on each call, and every decryption failure is caught, so the
 * caller gets the undecrypted stored string instead of an exception. Several lookups treat a
 * default of eleven X characters as "not configured" and throw MobeeException with a status code.
 */
package com.ixterel.mobee.utils;

import static com.ixterel.mobee.utils.MobeeMapUtils.getGlobalVariable;
import static com.ixterel.mobee.utils.MobeeMapUtils.getInstVariable;
import static com.ixterel.mobee.utils.MobeeMapUtils.getVasVariable;
import static com.ixterel.mobee.utils.MobeeMapUtils.getVasVariableByVasId;

import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.VariableEnums;
import com.ixterel.mobee.constants.VariableEnums.GlobalVariables;
import com.ixterel.mobee.constants.VariableEnums.InstVariables;
import com.ixterel.mobee.constants.VariableEnums.VasVariables;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.security.MobeeSecurityException;
import com.ixterel.security.algorithm.SecurityEngineImpl;

import java.util.HashMap;

import org.jpos.iso.ISOUtil;

/**
 * Holds no fields and caches nothing, so every accessor goes back to MobeeMapUtils on each call.
 */
public class MobeeVariableUtils {


	/**
	 * Parses the stored value as an int; the default of 30 applies only when nothing is stored,
	 * and stored text such as "thirty" throws NumberFormatException.
	 */
	public static int getCustPasswordExpiry(Long instId)
	{
		return Integer.parseInt(getInstVariable(instId, InstVariables.CUSTOMER_PASSWORD_EXPIRE.getValue(),"30")); 
	}
	public static int getCustFirstTimeLoginPasswdExpiry(Long instId)
	{
		return Integer.parseInt(getInstVariable(instId, InstVariables.CUSTOMER_FIRST_TIME_LOGIN_PASSWORD_EXPIRY.getValue(),"30"));
	}
	public static int getAgentPasswordExpiry(Long instId)
	{
		return Integer.parseInt(getInstVariable(instId, InstVariables.AGENT_PASSWORD_EXPIRE.getValue(),"30"));
	}
	public static int getAgentFirstTimeLoginPasswdExpiry(Long instId){
		return Integer.parseInt(getInstVariable(instId, InstVariables.AGENT_FIRST_TIME_LOGIN_PASSWORD_EXPIRY.getValue(),"30"));
	}
	/**
	 * Returned as a boxed Long; the CBS, airtime, payment-vendor and loyalty timeouts in this
	 * class all share the default 10000.
	 */
	public static Long getCbsConnectionTimeOut(Long instId)
	{
		return Long.valueOf(getInstVariable(instId, InstVariables.CBS_CONNECTION_TIME_OUT.getValue(),"10000"));
	}
	public static int getCbsReversalRetryCount(Long instId){

		return Integer.parseInt(getInstVariable(instId, InstVariables.CBS_REVERSAL_RETRY_COUNT.getValue(),"3")); 
	}
	/**
	 * The airtime and bill-pay URL lookups have the same local default, so an institution that
	 * sets only one key still has the other pointing at the local endpoint.
	 */
	public static String getAirtimePinlessUrl(Long instId)
	{
		return getInstVariable(instId, InstVariables.AIRTIME_PINLESS_URL.getValue(),"http://127.0.0.1:8080/mobeewebext/webx/topUp"); 
	}

	public static String getBillPayUrl(Long instId)
	{
		return getInstVariable(instId, InstVariables.BILLPAY_URL.getValue(),"http://127.0.0.1:8080/mobeewebext/webx/topUp"); 
	}
	/**
	 * Looks up by service id alone through getVasVariableByVasId, so these values cannot differ
	 * between institutions that use the same service.
	 */
	public static String getSelcomServiceUrl(Long vasID)
	{
		return getVasVariableByVasId(vasID, VasVariables.SELCOM_PAYMENT_URL.getValue(),"http://127.0.0.1:80/selcomPayment/pay?wsdl"); 
	}
	public static String getSelcomProxyIP(Long vasID) 
	{
		return getVasVariableByVasId(vasID, VasVariables.SELCOM_PROXY_IP.getValue(),"172.16.15.73");
	}
	/**
	 * Boolean.valueOf gives true only for the text true in any letter case; any other stored text,
	 * including yes or 1, leaves the proxy disabled.
	 */
	public static boolean isSelcomProxyEnabled(Long vasID) 
	{
		return Boolean.valueOf(getVasVariableByVasId(vasID, VasVariables.SELCOM_PROXY_ENABLED.getValue(),"false"));
	}
	public static String getSelcomProxyPort(Long vasID) 
	{
		return getVasVariableByVasId(vasID, VasVariables.SELCOM_PROXY_PORT.getValue(),"8020");
	}
	public static String getSelcomVendorName(Long vasID)
	{
		return getVasVariableByVasId(vasID, VasVariables.SELCOM_VENDOR_NAME.getValue(),"selcom");
	}
	public static String getSelcomVendorPin(Long vasID) 
	{
		try {
			// The default is the encrypted form of a placeholder, computed on every call even when
			// a value is stored; this method does not decrypt the result, so it is returned
			// exactly as stored.
			return getVasVariableByVasId(vasID, VasVariables.SELCOM_VENDOR_PIN.getValue(),new SecurityEngineImpl().encrypt("CHANGE_ME"));
		} catch (MobeeSecurityException e) {
			e.printStackTrace();
			// When encryption fails the lookup is repeated with the plain placeholder as default,
			// so an unconfigured service then gets plain text while a configured one gets its
			// stored value either way.
			return getVasVariableByVasId(vasID, VasVariables.SELCOM_VENDOR_PIN.getValue(),"CHANGE_ME");
		}
	}
	public static Long getSelcomConnectionTimeOut(Long vasID) {
		return Long.valueOf(getVasVariableByVasId(vasID, VasVariables.SELCOM_PAYMENT_TIMEOUT.getValue(),"10000"));
	}
	public static String getSelcomProxyUserName(Long vasID) 
	{
		// The default is null rather than empty text, so callers must check for null before using
		// the user name.
		return getVasVariableByVasId(vasID, VasVariables.SELCOM_PROXY_USERNAME.getValue(),null);
	}
	public static String getSelcomProxyPasswd(Long vasID) 
	{
		// Read with a null default and then decrypted; if decrypt throws MobeeSecurityException
		// the assignment never happens and the stored text is returned unchanged.
		String passwd =  getVasVariableByVasId(vasID, VasVariables.SELCOM_PROXY_PASSWD.getValue(),null);
		try {
			passwd=new SecurityEngineImpl().decrypt(passwd);
		} catch (MobeeSecurityException e) {
			e.printStackTrace();
		}
		return passwd;
	}
	public static  Long getAirtimePinlessConnectionTimeOut(Long instId)
	{
		return Long.valueOf(getInstVariable(instId, InstVariables.AIRTIME_PINLESS_TIMEOUT.getValue(),"10000"));
	}

	/**
	 * The agent and customer daily limits are separate keys with separate defaults of 100000, so
	 * setting one leaves the other at its default.
	 */
	public static Long getInstDailyTransactionAgentLimit(Long instId) {
		return Long.valueOf(getInstVariable(instId, InstVariables.INST_DAILY_TRANSACTION_AGENT_LIMIT.getValue(), "100000"));
	}
	public static Long getInstDailyTransactionCustLimit(Long instId) {
		return Long.valueOf(getInstVariable(instId, InstVariables.INST_DAILY_TRANSACTION_CUSTOMER_LIMIT.getValue(), "100000"));
	}

	/** Returns 10 raised to the configured number of amount decimals, e.g. 2 gives 100. */
	public static int getCountryDecimal(Long instId)
	{
		// The stored value is a count of decimals and must stay at most 9, since a count of 10
		// pads to an 11-digit string beyond int range and Integer.parseInt throws.
		String decimal = getInstVariable(instId,VariableEnums.InstVariables.AMOUNT_DECIMAL.getValue(),"2");
		// zeropadRight pads "1" with zeros on the right to decimal+1 characters: a count of 0
		// gives 1 and a count of 3 gives 1000.
		return Integer.parseInt(ISOUtil.zeropadRight("1",Integer.parseInt(decimal)+1));
	}
	public static int getAccountNoLength(Long instId) {
		return Integer.parseInt(getInstVariable(instId, InstVariables.ACCOUNT_NUMBER_LENGTH.getValue(),"10"));
	}
	/**
	 * Global variables take no institution; the comma-separated list is returned as one string and
	 * left to callers to split.
	 */
	public static String getChequeLeaves() {
		return getGlobalVariable(GlobalVariables.CHEQUE_LEAVES.getValue(), "25,50,75,100");
	}
	public static String getFullStmtMonths() {
		return getGlobalVariable(GlobalVariables.FULL_STMT_MONTHS.getValue(),"1,2,3,6,9,12");

	}
	public static String getMiniStSenderModes() {
		return getGlobalVariable(GlobalVariables.MINI_STMT_SENDER_MODES.getValue(), "Phone,Sms");
	}
	public static String getFullStmtDeliveryModes() {
		return getGlobalVariable(GlobalVariables.FULL_STMT_DELIVERY_MODES.getValue(),"Mail,Branch,PostalAddress");
	}

	public static  Long getCashReferenceExpiry(Long vasId,Long instId)
	{
		// Parameters arrive as (vasId, instId) but getVasVariable takes instId first; several
		// two-id lookups below use either order, so check each signature when editing a call.
		return Long.valueOf(getVasVariable(instId,vasId,VasVariables.CASH_REFERENCE_EXPIRY.getValue(),"86400000"));
	}
	public static  Long getCashReferenceExpiryByVasId(Long vasId)
	{
		// Has a different default from getCashReferenceExpiry, so the two return different values
		// for an unconfigured service, and only the other one is scoped by institution.
		return Long.valueOf(getVasVariableByVasId(vasId,VasVariables.CASH_REFERENCE_EXPIRY.getValue(),"1440"));
	}
	public static String getMpesaGlobalAccount(Long instId,Long vasId ) throws MobeeException {
		// The eleven-X default doubles as the not-configured marker: when it comes back, or a
		// stored value equals it in any letter case, MobeeException is thrown with the matching
		// status code.
		String mpesaAccount=getVasVariable(instId,vasId,VariableEnums.VasVariables.MPESA_GLOBAL_ACCOUNT.getValue(), "XXXXXXXXXXX");
		if(mpesaAccount.equalsIgnoreCase("XXXXXXXXXXX")) 
			throw new MobeeException(StatusCodes.NO_MPESA_GLOBAL_ACCOUNT.getCode(),"No Mpesa global account configured.");
		return mpesaAccount;
	}
	public static String getAirtimePinlessPassword(Long instId)
	{
		String password= getInstVariable(instId, InstVariables.AIRTIME_PINLESS_PASSWORD.getValue(),"zETVaBUo25fRxFB/bmpLuJ==");
		try {
			password=new SecurityEngineImpl().decrypt(password);
		} catch (MobeeSecurityException e) {
			e.printStackTrace();
		}
		return password;
	}
	/**
	 * Prints the encrypted form of the same placeholder that the vendor PIN and loyalty merchant
	 * lookups use as their encrypted default; it reads and writes no stored variable.
	 */
	public static void main(String[] args) {
		try {
			System.out.println("Encrypted for CHANGE_ME:"+new SecurityEngineImpl().encrypt("CHANGE_ME"));
		} catch (MobeeSecurityException e) {
			e.printStackTrace();
		}
	}
	public static String getAirtimePinlessUserName(Long instId) { 
		return getInstVariable(instId, InstVariables.AIRTIME_PINLESS_USERNAME.getValue(),"mobee");
	}
	public static Long getSmsMsgValidity(Long instId) {
		return Long.valueOf(getInstVariable(instId, InstVariables.SMS_MSG_VALIDITYPERIOD_IN_MILLSEC.getValue(),"86400000"));
	}
	/**
	 * Defaults to 0 retries, unlike the CBS reversal retry count, which defaults to 3.
	 */
	public static Integer getSmsRetryCount(Long instId) {
		return Integer.parseInt(getInstVariable(instId, InstVariables.SMS_RETRY_COUNT.getValue(),"0")) ;
	}
	public static String getNonBankTransferGlobalAcct(Long vasId,Long instId) {
		// Returns a ten-X placeholder when unconfigured, without throwing, so callers must compare
		// against it; the throwing lookups use eleven X characters instead.
		return getVasVariable(instId,vasId,VasVariables.NON_BANK_GLOBAL_ACCOUNT.getValue(),"XXXXXXXXXX");
	}
	public static String getStopCheqReasons() {

		return getGlobalVariable(GlobalVariables.STOP_CHEQ_REASONS.getValue(),"CHEQUES LOST,CHEQUES DESTROYED,CHEQUES STOLEN,BANKERS CHQ LOST/STOLEN");
	}
	/**
	 * The credit card query, database and driver lookups default to empty text, so an unconfigured
	 * service yields an empty string rather than null or an exception.
	 */
	public static String getCreditCardBalanceQuery(Long instId, Long serviceId) {
		return getVasVariable(instId, serviceId, VasVariables.CREDIT_CARD_BALANCE_QUERY.getValue(),"");
	}
	public static String getCreditCardMiniStatementQuery(Long instId, Long serviceId) {
		return getVasVariable(instId, serviceId, VasVariables.CREDIT_CARD_MINISTATEMENT_QUERY.getValue(),"");
	}
	public static String getCreditCardDbUser(Long instId, Long serviceId) {
		return getVasVariable(instId, serviceId, VasVariables.CREDIT_CARD_DB_USER.getValue(),"");	
	}
	public static String getCreditCardDbPassword(Long instId, Long serviceId) 
	{
		return getVasVariable(instId, serviceId, VasVariables.CREDIT_CARD_DB_PASSWORD.getValue(),"");
	}
	public static String getCreditCardDbURL(Long instId, Long serviceId) {
		return getVasVariable(instId, serviceId, VasVariables.CREDIT_CARD_DB_URL.getValue(),"");
	}

	public static String getCreditCardDbDriver(Long instId, Long serviceId) {
		return getVasVariable(instId, serviceId, VasVariables.CREDIT_CARD_DB_DRIVER.getValue(),"");
	}

	public static String getDefaultServicePackName(Long instId){
		return getInstVariable(instId, InstVariables.DEFAULT_SERVICE_PACK.getValue(), "NORMAL");
	}

	/**
	 * The customer and agency list sizes are separate keys, each defaulting to 5.
	 */
	public static int getCustomerMaxTransactionListSize(Long instId) {
		return  Integer.parseInt(getInstVariable(instId,InstVariables.DEFAULT_CUST_MAX_TRANSACTION_LIST_SIZE.getValue(),"5"));
	}
	public static int getAgencyMaxTransactionListSize(Long instId)  {
		return Integer.parseInt(getInstVariable(instId,InstVariables.DEFAULT_AGENCY_MAX_TRANSACTION_LIST_SIZE.getValue(),"5"));  
	}
	public static String getNonBankCommissionExpression(Long instId, Long vasId) {
		return getVasVariable(instId, vasId, VasVariables.NON_BANK_COMMISSION_EXPRESSION.getValue(),"FREE");
	}
	public static int getCbsWithdrwlCodeReversalRetryCount(Long instId) {
		// The default is the general CBS reversal retry count, computed on every call: with
		// neither key set the result is 3, with only the general key set to 5 the result is 5, and
		// a stored withdrawal-specific value overrides both.
		return Integer.parseInt(getInstVariable(instId, InstVariables.CBS_CASHWITHDRAWL_REVERSAL_RETRY_COUNT.getValue(),String.valueOf(getCbsReversalRetryCount(instId)))) ;
	}

	public static String getAccessKeyLength(Long instId) {

		// Returned as raw text; any parsing and its NumberFormatException happen in the caller.
		return getInstVariable(instId, InstVariables.ACCESS_KEY_LENGTH.getValue(), "16");

	}
	public static String getKRAValidationIP(Long instId) {		
		return getInstVariable(instId, InstVariables.KRA_VALIDATION_IP.getValue(), "127.0.0.1");		
	}
	public static String getKRAValidationPort(Long instId) {		
		return getInstVariable(instId, InstVariables.KRA_VALIDATION_PORT.getValue(), "20200");		
	}

	public static String getInboxMsgEmailId(Long instId,Long vasId)  throws MobeeException {
		// Same placeholder test as the global account lookup: an email id stored as eleven X
		// characters in any case counts as missing.
		String inboxMsgEmailId=getVasVariable(instId,vasId,VariableEnums.VasVariables.INBOX_MSG_GROUP_EMAIL.getValue(), "XXXXXXXXXXX");
		if(inboxMsgEmailId.equalsIgnoreCase("XXXXXXXXXXX")) 
			throw new MobeeException(StatusCodes.NO_INBOX_MSG_EMAIL_ID.getCode(),"No Inbox message email id configured.");
		return inboxMsgEmailId;
	}
	public static String getInboxMsgEmailSubject(Long instId,Long vasId) throws MobeeException {
		String inboxMsgEmailSubject=getVasVariable(instId,vasId,VariableEnums.VasVariables.INBOX_MSG_GROUP_EMAIL_SUBJECT.getValue(), "XXXXXXXXXXX");
		if(inboxMsgEmailSubject.equalsIgnoreCase("XXXXXXXXXXX")) 
			throw new MobeeException(StatusCodes.NO_INBOX_MSG_EMAIL_SUBJECT.getCode(),"No Suject fro Inbox message configured.");
		return inboxMsgEmailSubject;
	}
	public static String getMobeeLoanUrl(Long instId,Long vasId) throws MobeeException
	{
		// The loan URL and the three loan database lookups below all apply the placeholder test;
		// the three database lookups report the same status code and message.
		String loanURL=getVasVariable(instId,vasId,VasVariables.LOAN_CALL_URL.getValue(), "XXXXXXXXXXX");
		if(loanURL.equalsIgnoreCase("XXXXXXXXXXX")) 
			throw new MobeeException(StatusCodes.LOAN_URL_NOT_FOUND.getCode(),"Mobi URL not configured.");
		return loanURL;
	}
	//  Start mobi  DB Details
	public static String getMobeeLoanDBUrl(Long instId,Long vasId) throws MobeeException
	{
		String loanURL=getVasVariable(instId,vasId,VasVariables.LOAN_DB_URL.getValue(), "XXXXXXXXXXX");
		if(loanURL.equalsIgnoreCase("XXXXXXXXXXX")) 
			throw new MobeeException(StatusCodes.INVALID_LOAN_DB_PARAMS.getCode(),"Mobi URL not configured.");
		return loanURL;
	}
	public static String getMobeeLoanDBUserName(Long instId,Long vasId) throws MobeeException
	{
		String loanURL=getVasVariable(instId,vasId,VasVariables.LOAN_DB_USERNAME.getValue(), "XXXXXXXXXXX");
		if(loanURL.equalsIgnoreCase("XXXXXXXXXXX")) 
			throw new MobeeException(StatusCodes.INVALID_LOAN_DB_PARAMS.getCode(),"Mobi URL not configured.");
		return loanURL;
	}
	public static String getMobeeLoanDBPasswd(Long instId,Long vasId) throws MobeeException
	{
		String loanURL=getVasVariable(instId,vasId,VasVariables.LOAN_DB_PASSWD.getValue(), "XXXXXXXXXXX");
		if(loanURL.equalsIgnoreCase("XXXXXXXXXXX")) 
			throw new MobeeException(StatusCodes.INVALID_LOAN_DB_PARAMS.getCode(),"Mobi URL not configured.");
		return loanURL;
	}

	// End  Mobi DB details
	public static String getCreditClintTimeOut(Long instId)
	{
		// Returned unparsed as a string, unlike the other timeouts here, which are parsed to Long.
		return getInstVariable(instId, InstVariables.CREDITCARD_CLIENT_TIME_OUT.getValue(),"15000");
	}
	public static String getM2MTransferGlobalAcct(Long vasId,Long instId) {
		// Like the transfer account above, the ten-X placeholder comes back as the account when
		// nothing is stored.
		return getVasVariable(instId,vasId,VasVariables.M2M_GLOBAL_ACCOUNT.getValue(),"XXXXXXXXXX");
	}
	public static String getBillerAlertEmailSubject(Long vasId, Long instId) {
		return getVasVariable(instId,vasId,VasVariables.BILLER_ALERT_MAIl_SUB.getValue(),"" );
	}
	public static String getCreditCardGlobalAccount(Long instId, Long vasId) 
	{
		return getVasVariable(instId,vasId,VasVariables.CC_CARD_GLOBAL_ACCOUNT_NUMBER.getValue(), "");
	}
	public static String getCreditCardNakuMatGlobalAccount(Long instId, Long vasId)
	{
		return getVasVariable(instId,vasId,VasVariables.CC_NAKUMAT_GLOBAL_ACCOUNT_NUMBER.getValue(), "");
	}
	public static String getCreditCardNakuMatPrefix(Long instId, Long vasId)
	{
		return getVasVariable(instId,vasId,VasVariables.CC_NAKUMAT_CARD_PREFIX.getValue(), "");
	}
	public static String getBenfiAlertEnable(Long instId, Long vasId) {
		// The default is the text FALSE, not a boolean; callers compare the string themselves.
		return getVasVariable(instId,vasId,VasVariables.BENFI_ALERT_ENABLE.getValue(), "FALSE");
	}
	/**
	 * PC Integration Variables
	 */
	public static String getPcCustDefaultSPackID(Long instId){
		return getInstVariable(instId, InstVariables.PC_CUST_SPACK_ID.getValue(), "00");
	}
	public static int getPcCustPasswordExpiry(Long instId)
	{
		// Uses its own key, separate from the plain customer password expiry, so each keeps its
		// own default of 30.
		return Integer.parseInt(getInstVariable(instId, InstVariables.PC_CUSTOMER_PASSWORD_EXPIRE.getValue(),"30")); 
	}
	public static int getPcCustFirstTimeLoginPasswdExpiry(Long instId)
	{
		return Integer.parseInt(getInstVariable(instId, InstVariables.PC_CUSTOMER_FIRST_TIME_LOGIN_PASSWORD_EXPIRY.getValue(),"30"));
	}
	/**
	 * KPLC DB Integration Variables
	 */
	public static String getKplcDbUrl(Long instId,Long vasId ) {

		return getVasVariable(instId, vasId, VasVariables.KPLC_DB_URL.getValue(),"jdbc:mysql://172.16.4.57:3306/bank_kplc");
	}
	public static String getKplcDbUserName(Long instId,Long vasId ) {
		return getVasVariable(instId,vasId, VasVariables.KPLC_DB_USERNAME.getValue(),"root");
	}
	public static String getKplcDbPassword(Long instId,Long vasId ) {
		// Decrypted like the other passwords; on MobeeSecurityException the stored text is
		// returned undecrypted.
		String password=getVasVariable(instId,vasId, VasVariables.KPLC_DB_PASSWD.getValue(),"");
		try {
			password=new SecurityEngineImpl().decrypt(password);
		} catch (MobeeSecurityException e) {
			e.printStackTrace();
		}
		return password;
	}

	public static String getUgandaA2WCommAcctNumber(Long instId,Long vasId) {
		// These three account lookups return their named placeholder default unchecked, so an
		// unconfigured service yields that literal text as the account.
		return getVasVariable(instId,vasId, VasVariables.UGANDA_ACCT_TO_WALLET_COMM_ACCT.getValue(),"commissionAcct");
	}
	public static String getUgandaA2WGlobalNumber(Long instId,Long vasId) {
		return getVasVariable(instId, vasId,VasVariables.UGANDA_ACCT_TO_WALLET_GLOBAL_ACCT.getValue(),"globalAcctNumber");
	}
	public static String getUgandaAirtimeGlobalAcctNumber(Long instId,Long vasId) {
		return getVasVariable(instId, vasId,VasVariables.UGANDA_AIRTIME_PURCHASE_GLOBAL_ACCT.getValue(),"airtimeGlobalAcctNumber");
	}
	public static String getMobeeLoanUrlOnLogin(Long instId) throws MobeeException
	{
		// Reads an institution-level key with no service id, but reports the same status code as
		// the per-service loan URL lookup.
		String loanURL=getInstVariable(instId,VariableEnums.InstVariables.LOAN_REPAY_CALL_URL.getValue(), "XXXXXXXXXXX");
		if(loanURL.equalsIgnoreCase("XXXXXXXXXXX")) 
			throw new MobeeException(StatusCodes.LOAN_URL_NOT_FOUND.getCode(),"Mobi URL not configured.");
		return loanURL;
	}
	public static String getWesternUnionGlobalAcct(Long instId,Long vasId) {
		return getVasVariable(instId,vasId,VariableEnums.VasVariables.WESTERN_UNION_GLOBAL_ACCT.getValue(), "XXXXXXXXXX");
	}
	//Enterprise Desktop Variable
	public static Long getMuxId(Long instId,Long vasId) throws MobeeException
	{
		// The stored mux id is parsed as Long; the placeholder default is not numeric, so an
		// unconfigured service ends in NumberFormatException and not in MobeeException.
		return Long.valueOf(getVasVariable(instId,vasId,VariableEnums.VasVariables.VAS_MUX_ID.getValue(), "XXXXXXXXXXX"));
	}
	public static Long getAtmCashRefRetryCount(Long instId,Long vasId) throws MobeeException
	{
		return Long.valueOf(getVasVariable(instId,vasId,VariableEnums.VasVariables.ATM_CASH_REF_RETRY.getValue(), "1"));
	}
	public static String getAirtelGlobalAccount(Long instId,Long vasId ) throws MobeeException {
		// Reports the same status code as the global account lookup earlier; only the message text
		// differs.
		String mpesaAccount=getVasVariable(instId,vasId,VariableEnums.VasVariables.AIRTEL_GLOBAL_ACCOUNT.getValue(), "XXXXXXXXXXX");
		if(mpesaAccount.equalsIgnoreCase("XXXXXXXXXXX")) 
			throw new MobeeException(StatusCodes.NO_MPESA_GLOBAL_ACCOUNT.getCode(),"No Airtel global account configured.");
		return mpesaAccount;
	}
	public static Long getMbenkiMuxId(Long instId) {
		// Falls back to the institution id itself, so institution 7 with no stored value gets mux
		// id 7; a null instId gives the default text null, which Long.valueOf cannot parse.
		return Long.valueOf(getInstVariable(instId,VariableEnums.InstVariables.MBENKI_MUX_ID.getValue(), String.valueOf(instId)));
	}

	/** start FI Variable **/
	public static String getFimiClerkName(Long instId){
		return getInstVariable(instId, VariableEnums.InstVariables.FIMI_CLERK_NAME.getValue(),"MOBEE");
	}
	public static String getFimiConnUrl(Long instId)
	{
		return getInstVariable(instId, VariableEnums.InstVariables.FIMI_CONN_URL.getValue(),"http://127.0.0.1:11111/");
	}
	public static Long getFimiConnTimeout(Long instId)
	{
		return Long.valueOf(getInstVariable(instId, VariableEnums.InstVariables.FIMI_CONN_TIMEOUT.getValue(),"20000"));

	}
	public static String getFimiClerkPasswd(Long instId)
	{
		try {
			// Decrypts the stored password or an encrypted default; if decryption throws, the
			// lookup is repeated with a plain placeholder default, so a configured value comes
			// back undecrypted and an unconfigured one comes back as the placeholder.
			return new SecurityEngineImpl().decrypt(getInstVariable(instId, VariableEnums.InstVariables.FIMI_CLERK_PASSWD.getValue(),"/ast6Hp+JJl6z52QmREf/p=="));
		} catch (MobeeSecurityException e) {
			return getInstVariable(instId, VariableEnums.InstVariables.FIMI_CLERK_PASSWD.getValue(),"CHANGE_ME");
		}
	}


	public static String getFimiClerkTMK(Long instId)
	{
		try {
			// Same decrypt-then-fallback pattern as the clerk password; the plain fallback default
			// is returned only when decryption fails and nothing is stored.
			return new SecurityEngineImpl().decrypt(getInstVariable(instId, VariableEnums.InstVariables.FIMI_CLERK_TMK.getValue(),"T5S82JcX8z31cdfNZkK5joznuhje+pTF/kxTQ7ZEgX2cH4aq9RaVCw=="));
		} catch (MobeeSecurityException e) {
			return getInstVariable(instId, VariableEnums.InstVariables.FIMI_CLERK_TMK.getValue(),"B20353D4960F59D16C95D8EB6517EBA3");
		}
	}
	/** end FI Variable **/
	public static int getSelfRegMobileMaxRetry(Long instId) {
		// Integer.valueOf is unboxed to int on return; a non-numeric stored value throws
		// NumberFormatException.
		return Integer.valueOf(getInstVariable(instId, InstVariables.SELF_REG_MAX_RETRY.getValue(),"5"));
	}
	public static String getLoyaltyRegServiceClientId(Long instId ,Long vasId) throws MobeeException {
		// The three loyalty enrolment lookups return their named defaults when nothing is stored
		// and make no placeholder test.
		return getVasVariable(instId, vasId, VasVariables.LOYALTY_ENROLL_CLIENT.getValue(),"CLIENT_ID");
	}
	public static String getLoyaltyRegServiceUrl(Long instId ,Long vasId) throws MobeeException {
		return getVasVariable(instId, vasId, VasVariables.LOYALTY_ENROLL_URL.getValue(),"http://172.16.2.168:8080/Loyalty/RegisterApi");
	}
	public static String getLoyaltyRegServicePasswd(Long instId,Long vasId) throws MobeeException {
		return getVasVariable(instId, vasId, VasVariables.LOYALTY_ENROLL_PASSWD.getValue(),"CHANGE_ME");
	}
	public static int getCustPinResetRetry(Long instId) {
		return Integer.parseInt(getInstVariable(instId, InstVariables.CUSTOMER_PIN_RESET_RETRY.getValue(),"3"));
	}
	/** start Loyalty Variable **/
	public static String getLoyalityServiceUrl(Long vasID)
	{
		// This block mirrors the payment-vendor block above: lookups by service id only, the same
		// local default URL and proxy defaults, and a merchant code and password returned still
		// encrypted.
		return getVasVariableByVasId(vasID, VasVariables.LOYALITY_TP_URL.getValue(),"http://127.0.0.1:80/selcomPayment/pay?wsdl"); 
	}
	public static String getProxyIP(Long vasID) 
	{
		// The generic proxy getters read unprefixed keys, distinct from the vendor-specific proxy
		// keys above, so configuring one set leaves the other at its defaults.
		return getVasVariableByVasId(vasID, VasVariables.PROXY_IP.getValue(),"172.16.15.73");
	}
	public static boolean isLoyalityProxyEnabled(Long vasID) 
	{
		return Boolean.valueOf(getVasVariableByVasId(vasID, VasVariables.LOYALITY_PROXY_ENABLED.getValue(),"false"));
	}
	public static String getProxyPort(Long vasID) 
	{
		return getVasVariableByVasId(vasID, VasVariables.PROXY_PORT.getValue(),"8020");
	}
	public static String getLoyalityMerchantId(Long vasID)
	{
		return getVasVariableByVasId(vasID, VasVariables.LOYALITY_MERCHANT_ID.getValue(),"selcom");
	}
	public static String getLoyalityMechantCode(Long vasID) 
	{
		try {
			return getVasVariableByVasId(vasID, VasVariables.LOYALITY_MERCHANT_CODE.getValue(),new SecurityEngineImpl().encrypt("CHANGE_ME"));
		} catch (MobeeSecurityException e) {
			e.printStackTrace();
			return getVasVariableByVasId(vasID, VasVariables.LOYALITY_MERCHANT_CODE.getValue(),"CHANGE_ME");
		}
	}
	public static String getLoyalityMechantPasswd(Long vasID)
	{
		try {
			return getVasVariableByVasId(vasID, VasVariables.LOYALITY_MERCHANT_PASSWD.getValue(),new SecurityEngineImpl().encrypt("CHANGE_ME"));
		} catch (MobeeSecurityException e) {
			e.printStackTrace();
			return getVasVariableByVasId(vasID, VasVariables.LOYALITY_MERCHANT_PASSWD.getValue(),"CHANGE_ME");
		}
	}
	public static Long getLoyalityConnectionTimeOut(Long vasID) {
		return Long.valueOf(getVasVariableByVasId(vasID, VasVariables.LOYALITY_CONN_TIMEOUT.getValue(),"10000"));
	}
	public static String getProxyUserName(Long vasID) 
	{
		return getVasVariableByVasId(vasID, VasVariables.PROXY_USERNAME.getValue(),null);
	}
	public static String getProxyPasswd(Long vasID) 
	{
		// Null default, then decrypted; if decryption fails the stored text is returned unchanged,
		// as in the vendor proxy password lookup.
		String passwd =  getVasVariableByVasId(vasID, VasVariables.PROXY_PASSWD.getValue(),null);
		try {
			passwd=new SecurityEngineImpl().decrypt(passwd);
		} catch (MobeeSecurityException e) {
			e.printStackTrace();
		}
		return passwd;
	}
	//End of Loyalty
	/*start *****AIRTIME BONOUS CALCULATION*****/
	public static String getAirtimeBonus(Long vasId, Long instId) {
		// Defaults to null, so an unconfigured service hands callers null, while the bonus global
		// account below defaults to empty text.
		return getVasVariable(instId, vasId, VasVariables.AIRTIME_BONUS_PERCENT.getValue(),null); 
	}
	public static String getAirtimeBonusGlobalAcct(Long vasId, Long instId) {
		return getVasVariable(instId, vasId, VasVariables.AIRTIME_BONUS_GLOBAL_ACCT.getValue(),""); 
	}
	/*start *****CHAMA DEFAULT SPACK ****/
	public static String getChangeChamaServicePack(Long instId, Long vasId){
		return getVasVariable(instId, vasId, VasVariables.CHAMA_CHANGE_SPACK_NAME.getValue(),"Normal");
	}
	/**** START NON-CUSTOMER LIMIT CHECK***/
	public static String getNonCustVasMinLimit(Long vasId, Long instId) {
		// The minimum and maximum limits come back as strings, 1 and 5000 by default, and are
		// compared or converted by callers.
		return getVasVariable(instId, vasId, VasVariables.NON_CUST_MIN_LIMIT.getValue(),"1");
	}
	public static String getNonCustVasMaxLimit(Long vasId, Long instId){
		return getVasVariable(instId, vasId, VasVariables.NON_CUST_MAX_LIMIT.getValue(),"5000");
	}
	public static String getLoyaltyPointValue(Long vasId, Long instId) {
		return getVasVariable(instId, vasId, VasVariables.LOYALTY_POINT_VALUE.getValue(),"1");
	}
	public static Integer getMassPinLoginRestrictedValue(Long instId){
		// Integer.valueOf returns the boxed Integer that the method declares; the default is 1.
		return Integer.valueOf(getInstVariable(instId, VariableEnums.InstVariables.MASS_PIN_RESET_RESTRICT_TIME.getValue(),"1"));
	}
	public static String getCellulantPostPay(Long vasId, Long instId) {
		return getVasVariable(instId,vasId,VasVariables.CELLULANT_POST_PAY.getValue(),"http://127.0.0.1:9090/cellulant/postpayment");
	}
	/**
	 * Account type and its Spack name
	 */
	public static HashMap<String, String> getServicePackByAccountType(Long instId) {
		// The stored value lists account types with their service pack names, for example
		// SAV:Gold^CUR:Silver, which yields SAV to Gold and CUR to Silver.
		String sPackNames=getInstVariable(instId, VariableEnums.InstVariables.ACCT_TYPE_SPACK_NAME.getValue(),"NORMAL");
		HashMap<String,String> spackMap=new HashMap<String, String>();

		// The default NORMAL contains no colon, so an unconfigured institution yields an empty map
		// and no default entry.
		if(sPackNames != null && !sPackNames.isEmpty()) {
			// The caret is escaped because split takes a regular expression, where a bare caret
			// would match only the start of the input.
			String individualAccts[]= sPackNames.split("\\^");
			for (int i = 0; i < individualAccts.length; i++) {
				if(individualAccts[i].contains(":"))
				{
					// Only the first two parts are kept, so A:B:C maps A to B; A: splits to a
					// single part because split drops trailing empty strings, and is skipped; :X
					// maps the empty type to X.
					String typeAndSpack[]= individualAccts[i].split(":");
					if (typeAndSpack.length > 1) {
						// A repeated account type overwrites the earlier entry, so the last one in
						// the string wins.
						spackMap.put(typeAndSpack[0],typeAndSpack[1]);
					}
				}
			}
		}
		return spackMap;
	}

	public static String getDealerDefualtSpackName(Long instId) {

		// The dealer, dealer-trader, trader and farmer defaults are four separate keys with the
		// same default pack name, so each must be set on its own to differ.
		return getInstVariable(instId, VariableEnums.InstVariables.DEALER_DEFAULT_SPACK.getValue(),"Basic Agency");

	}

	public static String getDealerTraderDefualtSpackName(Long instId) {

		return getInstVariable(instId, VariableEnums.InstVariables.DEALER_TRADER_DEFAULT_SPACK.getValue(),"Basic Agency");

	}

	public static String getTraderDefualtSpackName(Long instId) {

		return getInstVariable(instId, VariableEnums.InstVariables.TRADER_DEFAULT_SPACK.getValue(),"Basic Agency");

	}

	public static String getFarmerDefualtSpackName(Long instId) {

		return getInstVariable(instId, VariableEnums.InstVariables.FARMER_DEFAULT_SPACK.getValue(),"Basic Agency");
	}
}
