/*
 * Maps each named parameter to a fixed string key, which getValue returns or callers read from the
 * public value field. The nested Chama, Agency and Agency.AccountOrgin enums hold further groups
 * of keys in the same shape. Each constant passes its key to its constructor, which stores it in
 * value.
 */
package com.ixterel.mobee.constants;

public enum TemplateParams {
		/**
		 * Constant names and keys do not always match: LEDGER_BALANCE gives "closingbalance" and
		 * AVAILABLE_BALANCE gives "openingbalance". Code that needs the key must use getValue, not
		 * name().
		 */
		LEDGER_BALANCE("closingbalance"),
		
		AGENT_MOBILE("agentmobile"),
		AVAILABLE_BALANCE("openingbalance"),
		CUST_NAME("customername"),
		TO_CUSTOMER_NAME("tocustomername"),
		 FROM_ACT_NUMBER("fromaccount"),
		 FROM_ACT_SHORT_NAME("shortacctname"),
		 TO_ACT_NUMBER("toaccount"),
		 CURRENCY("currency"),
		 ACCT_CURRENCY("acctcurrency"),
		 
		 CUST_TRANSACTION_REF("customerreference"),
		 AMOUNT("amount"),
		 FROM_ACT_ALIAS("fromaccountalias"),
		 TO_ACT_ALIAS("toaccountalias"),
		 ALIAS_NAME("aliasname"),
		 BENFI_ACCT_NO("benfiaccount"),
		 /**
		  * Keys mix case, as in "mobileORaccount" here and the camelCase keys further down, and
		  * each string is kept exactly as written.
		  */
		 BENFI_MOBILE_OR_ACCT("mobileORaccount"),
		 BENFI_MOBILE("benfimobile"),
		 BILL_RELATIONSHIP_ID("billrelationshipid"),
		 BILL_RELATIONSHIP_NAME("relationshipname"),
		 BILL_BILLER_NAME("billername"),
		 ANOTHERBANK_NAME("anotherbank"),
		 ANOTHERBANK_BRANCH("anotherbranch"),
		 TELCO_NAME("operatorname"),
		 PINLESS_REF_NO("pinlessreference"),
		 MIN_TRANSFER_LIMIT("minlimit"),
		 INST_DAILY_LIMIT("instdailylimit"),
		 MAX_TRANSFER_LIMIT("maxlimit"),
		
		AGENCY_BUSINESS_NAME("agencybusinessname"),
		AGENCY_CODE("agencycode"),
		CASH_REFERENCE("cashreference"),
		IDENTITY_PROOF("identityproof"),
		CASH_REF_SENDER_MOBILE("cashrefsendermobile"),
		CASH_REF_RECEIVER_MOBILE("cashrefreceivermobile"),
		CASH_REF_RECEIVER_NAME("cashrefreceivername"),
		AGENT_WITHDRAW_LIMIT("agentwithdrawlimit"),
		AGENT_DEPOSIT_LIMIT("agentdepositlimit"),
		AGENT_DAILY_LIMIT("agentdailylimit"),
		CREDIT_CARD_SHORT_NAME("creditcardshortname"),
		CREDIT_LIMIT("creditlimit"),
		CREDIT_CARD_NO("creditcardno"),
		AVAILABLE_CREDIT_LIMIT("availcreditlimit"),
		CREDIT_DEBIT_ALERT_TYPE("creditdebitalerttype"),
		LOAN_REF_NO("loanrefnumber"),
		FOREX_BUY("forexbuy"),
		FOREX_SELL("forexsell"),
		FOREX_MIDRATE("forexmidrate"),
		FOREX_CURRENCY("forexcurrency"),
		LOC_SEARCH_RESULT("locationsearchresult"),
		LOC_SEARCH_CODE("locationsearchcode"),
		INVITE_FRIEND_NAME("invitefriendname"),
		MY_MOBEE_ID("mymobeeid"),
		TRANSACTION_DATE("transactiondate"),
		TRANSACTION_REF("transactionref"),
		SERVICE_NAME("servicename"),
		CHANNEL("channel"),
		FINAL_STATUS("finalstatus"),
		AGENT_NAME("agentname"),
		
		AGGREGATOR_REFERENCE("aggregatorReference"),
		ACCESS_KEY("accessKey"),
		SELCOM_VOUCHER("selcomVoucher"),
		SELCOM_PIN("selcomPin"),
		SELCOM_RECEIPT("selcomReceipt"),
		SELCOM_UNITS("selcomUnits"),
		SELCOM_TOKEN("selcomToken"),
		
		PIVORACCESS_VOUCHER("voucher"),
		
		NEW_APP_CUST_NAME("newAppCustName"),
		NEW_APP_ACCOUNT_NUMBER("newAppAccountNumber"),
		CUST_MOBILE("custMobile"),
		LOAN_AMOUNT("loanamount"),
		LOAN_SCHEDULE_DATE("scheduledate"),
		LOAN_RESPONSE("loanresponse"),
		BENFI_LEDGER_BALANCE("benficlosingbalance"),
		BENFI_AVAILABLE_BALANCE("benfiopeningbalance"),
		SENDER_NAME("sendername"),
		DATE_OF_BIRTH("dob"),
		MTCN_REF_NUMBER("mtcnrefnum"),
		ACCRUED_POINTS("accruedepoints"),
		REDEEMED_POINTS("redeemedpoints"),
		LOYALTY_POINTS("points");
	    
	    /**
	     * Set once by the constructor from the constant's argument, and public, so callers can
	     * read the key directly; getValue returns this same field.
	     */
	    public String value;
	    
	    
	    TemplateParams(String value){
	        this.value = value;
	    }
	    
	    
	    public String getValue(){
	        return this.value;
	    }
	    
	    /**
	     * Chama keys live in their own enum type, so a Chama constant cannot be passed where a
	     * TemplateParams constant is expected.
	     */
	    public enum Chama{
	    	
	    	CHAMA_ID("chamaid"),
	    	CHAMA_NAME("chamaname"),
	    	CHAMA_REQ_DATA("chamareqdata"),
	    	CHAMA_CUST_NAME("chamacustname"),
	    	CHAMA_CUST_MOBILE("chamacustmobile");
	    	
	    	public String value;

			Chama(String value) {
				this.value = value;
			}

			public String getValue() {
				return this.value;
			}
			
	    }
	    
	    public enum Agency {
	    	
	    	AGENT_CODE("agentcode"),
	    	ECASH_REF_NO("ecashrefNo"),
	    	/**
	    	 * Shares its constant name with TemplateParams.IDENTITY_PROOF but carries a different
	    	 * key, "identity" versus "identityproof"; the two belong to separate enum types.
	    	 */
	    	IDENTITY_PROOF("identity"),
	    	POOLING_ACCOUNT("poolaccount"),
	    	PURCHASE_REF_NO("purchaserefno");
	    	
	    	public String value;
			
			Agency(String value) {
				this.value = value;
			}

			public String getValue() {
				return this.value;
			}
	    	
			/**
			 * Nested inside Agency and referenced as TemplateParams.Agency.AccountOrgin; its two
			 * keys follow the same value-and-getValue pattern as the outer enums.
			 */
			public enum AccountOrgin {
				
				CUSTOMER_ID("customerid"),
				ACCOUNT_NUMBER("accountno");
				
	    		public String value;
				
				AccountOrgin(String value) {
					this.value = value;
				}
				
				
				 public String getValue() {
						return this.value;
					}
	    		
			}
	    }
	   
}
