/*
 * Collects in one mutable object everything a single request needs on its way through the core:
 * the channel request, institution and customer data, service-specific beans, the core banking
 * exchange, balances and limits. It has no logic. Every accessor stores or returns the field as it
 * is, with no copying, so objects handed in or out stay shared with whoever else holds them.
 * Fields stay null, or false for the booleans, until some caller sets them, so each reader must
 * allow for values that were never filled.
 */
package com.ixterel.mobee.beans;

import com.ixterel.mobee.app.transport.admin.CustomerProfileBean;
import com.ixterel.mobee.channel.util.beans.CommonBean;
import com.ixterel.mobee.channel.util.beans.GenericServiceBean;
import com.ixterel.mobee.channel.util.beans.WsCommonBean;
import com.ixterel.mobee.persist.entity.MobeeAirtime;
import com.ixterel.mobee.persist.entity.MobeeCustGroup;
import com.ixterel.mobee.persist.entity.MobeeCustomer;
import com.ixterel.mobee.persist.entity.MobeePcCustomer;
import com.ixterel.mobee.persist.entity.MobeeTrLog;
import com.ixterel.mobee.vas.ResponseMessage;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.jpos.iso.ISOMsg;

/**
 * State of one service request while it travels through the core:
 * handler -> processor -> response message creator. Amounts and balances
 * are Strings, ids are Longs.
 */
public class ApplicationBean implements Serializable {

	/**
	 * Serialization compares this value with the class that reads the object; changing it makes
	 * streams written under the old value unreadable.
	 */
	private static final long serialVersionUID = -2391566212386511742L;

	/** the channel request being served */
	private GenericServiceBean genericServiceBean;
	/** STK channel request, when the request came from STK */
	private CommonBean commonBean;
	/** web-service channel request, when the request came from a WS channel */
	private WsCommonBean wsCommonBean;
	/** host the channel request came from */
	private String reqChannelHost;
	/**
	 * Null until set; unboxing an unset instId into a primitive long throws NullPointerException,
	 * and the same holds for langId, sPackId, muxId and transactionRefId.
	 */
	private Long instId;
	/**
	 * Held apart from instId; setting one does not look up or fill the other.
	 */
	private String instCode;
	/**
	 * The list passed to the setter is kept itself, not copied, so later changes by the caller
	 * show through getChannelInstIds.
	 */
	private List<Long> channelInstIds;
	private Long langId;
	/**
	 * Under the JavaBeans naming rules, the accessors getsPackId and setsPackId map to the
	 * property name sPackId. Renaming them to getSPackId would change the property name to SPackId
	 * for any bean-based tool.
	 */
	private Long sPackId;
	/** id of the jPOS MUX (mux.&lt;id&gt;-mux) the CBS request goes through */
	private Long muxId;
	/**
	 * Kept as a reference, so the code that sets it and the code that reads it work on the same
	 * ResponseMessage object.
	 */
	private ResponseMessage responseMsgCreator;
	private String productCode;
	/**
	 * Primitive flags start false, so a new bean reads as not VAS-paid, not registered, without
	 * bonus and without refresh until a setter changes them.
	 */
	private boolean vasPaid;
	private boolean refreshDoMobeeCustomer;
	/**
	 * The request and response are plain Strings stored as given; nothing here builds or parses
	 * them.
	 */
	private String request;
	private String response;
	/**
	 * The entity is stored by reference, so changes made through getMobeeTrLog act on the same
	 * object that other holders see.
	 */
	private MobeeTrLog mobeeTrLog;
	/**
	 * transactionRefId, channelRefId, custTransactionRef and referenceNo are four separate fields;
	 * none is derived from another here, so each must be set on its own.
	 */
	private Long transactionRefId;
	private String channelRefId;
	private String custTransactionRef;
	private String referenceNo;
	/**
	 * Customer entities are kept as given; setting mobeeCustomer does not fill mobeePcCustomer or
	 * mobeeCustGroup.
	 */
	private MobeeCustomer mobeeCustomer;
	private MobeePcCustomer mobeePcCustomer;
	private MobeeCustGroup mobeeCustGroup;
	private DoMobeeAgency doMobeeAgency;
	private DoMobeeMerchant doMobeeMerchant;
	/**
	 * Not kept in step with custName, isoCounrtyCode, isoCompanyCode or custActCurrency; for
	 * example, setting a profile whose fullName is filled leaves custName null.
	 */
	private CustomerProfileBean customerProfileBean;
	private String custName;
	private String custMobile;
	private String isoCounrtyCode;
	private String isoCompanyCode;
	/**
	 * Held apart from custActCurrency, and nothing here compares the two or converts between them.
	 */
	private String instDefaultCurrency;
	private String custActCurrency;
	private String acctBranchCode;
	private boolean registered;
	private String agentCode;
	/**
	 * Account numbers, aliases and mobile values are Strings taken as given, with no format check
	 * here.
	 */
	private String fromActNo;
	private String fromActAlias;
	private String toAcctNo;
	private String toActAlias;
	private String toCustomerName;
	/**
	 * Held as text with no parsing; for example, "100.50" stays the String "100.50", and no
	 * numeric range is checked here.
	 */
	private String amount;
	private String aliasName;
	private String acctOrMobile;
	private String benfiMobileOrAcct;
	private String benfiLang;
	/**
	 * Separate from cashDepositAlertMobile; setting one leaves the other unchanged.
	 */
	private String alertMobile;
	private String alertType;
	private String alertCustName;
	private String cashDepositAlertMobile;
	private String paymentDesc;
	/**
	 * reqParam1 and reqParam2 are generic Strings whose meaning this class does not fix.
	 */
	private String reqParam1;
	private String reqParam2;
	private String deliveryMode;
	private String cardType;
	private String debitCardNo;
	/** request/response exchanged with the core banking system */
	private CoreBankingBean cbBean;
	/**
	 * Each service bean stays null until set, so code that reads one must handle null when it was
	 * never filled.
	 */
	private DoAirtimeBean doAirtime;
	private DoBillPayment doBillPayment;
	private DoLinkedAccounts doLinkedAccounts;
	private DoMobeeCash doMobeeCash;
	private DoMobeeChama doMobeeChama;
	private DoBankInfoBean doMobeeBankCodes;
	/**
	 * Stored as the entity reference given, not as a copy.
	 */
	private MobeeAirtime availableAirtime;
	/** record to unlock when the transaction fails */
	private TransactionStatus.UnLockOnFailure unlockOnFailure;
	/**
	 * Balances are Strings stored as given. closingBalance is not computed here from
	 * openingBalance and amount, and benfiOpeningBalance and benfiClosingBalance are held apart
	 * from both.
	 */
	private String openingBalance;
	private String closingBalance;
	private String benfiOpeningBalance;
	private String benfiClosingBalance;
	/**
	 * The four forex fields are independent; setting forexBuy and forexSell does not set
	 * forexMidRate.
	 */
	private String forexBuy;
	private String forexSell;
	private String forexMidRate;
	private String forexCurrency;
	/**
	 * Stored as given and not derived from amount here.
	 */
	private String commissionAmount;
	private String loyalityPoints;
	/**
	 * The map passed in is kept itself, so entries the caller adds afterwards show through
	 * getLoyalityParams.
	 */
	private Map<String, String> loyalityParams;
	/**
	 * Set on its own and not derived from bonusIsoRequest, so a bean can hold a bonus request
	 * while this flag is still false.
	 */
	private boolean bonusApplicable;
	/**
	 * The jPOS message is stored by reference, so changes made to it through the getter alter the
	 * same ISOMsg.
	 */
	private ISOMsg bonusIsoRequest;
	/**
	 * Limits are Strings held as given, and this class does not compare amount with them; an
	 * amount of "500" against a minTrasferLimit of "1000" passes through unchecked here.
	 */
	private String minTrasferLimit;
	private String maxlimtperDay;
	private String instTransactionLimit;
	/**
	 * Cheque details are text as given; noOfChequeLeaves is a String, so a caller that needs a
	 * count must parse it.
	 */
	private String bankerCheqPayee;
	private String chequeRange;
	private String noOfChequeLeaves;
	private String stopChqReason;
	private String fullStmtPeriod;
	private String locSearchString;
	private String inboxMsg;
	/**
	 * Held as a separate String from newPin; nothing here compares the two.
	 */
	private String oldPin;
	private String newPin;
	/**
	 * Kept as a String, so this class imposes no date format.
	 */
	private String loanScheduleDate;
	private String atmNetworkId;
	private String cashOutTerminal;

	/**
	 * Leaves every field at its default: null for object and Long fields, false for the booleans.
	 */
	public ApplicationBean() {
	}

	/**
	 * Starts the request state from a channel's service request.
	 *
	 * @param genericServiceBean the channel request
	 * @param reqChannelHost host the request came from (<code>null</code> for STK/WS channels)
	 */
	public ApplicationBean(GenericServiceBean genericServiceBean, String reqChannelHost) {
		// Only these two fields are set; every other field keeps the same default as with the
		// no-arg constructor.
		this.genericServiceBean = genericServiceBean;
		this.reqChannelHost = reqChannelHost;
	}

	public GenericServiceBean getGenericServiceBean() {
		return genericServiceBean;
	}

	public void setGenericServiceBean(GenericServiceBean genericServiceBean) {
		this.genericServiceBean = genericServiceBean;
	}

	public CommonBean getCommonBean() {
		return commonBean;
	}

	public void setCommonBean(CommonBean commonBean) {
		this.commonBean = commonBean;
	}

	public WsCommonBean getWsCommonBean() {
		return wsCommonBean;
	}

	public void setWsCommonBean(WsCommonBean wsCommonBean) {
		this.wsCommonBean = wsCommonBean;
	}

	public String getReqChannelHost() {
		return reqChannelHost;
	}

	public void setReqChannelHost(String reqChannelHost) {
		this.reqChannelHost = reqChannelHost;
	}

	public Long getInstId() {
		return instId;
	}

	public void setInstId(Long instId) {
		this.instId = instId;
	}

	public String getInstCode() {
		return instCode;
	}

	public void setInstCode(String instCode) {
		this.instCode = instCode;
	}

	public List<Long> getChannelInstIds() {
		return channelInstIds;
	}

	public void setChannelInstIds(List<Long> channelInstIds) {
		this.channelInstIds = channelInstIds;
	}

	public Long getLangId() {
		return langId;
	}

	public void setLangId(Long langId) {
		this.langId = langId;
	}

	public Long getsPackId() {
		return sPackId;
	}

	public void setsPackId(Long sPackId) {
		this.sPackId = sPackId;
	}

	public Long getMuxId() {
		return muxId;
	}

	public void setMuxId(Long muxId) {
		this.muxId = muxId;
	}

	public ResponseMessage getResponseMsgCreator() {
		return responseMsgCreator;
	}

	public void setResponseMsgCreator(ResponseMessage responseMsgCreator) {
		this.responseMsgCreator = responseMsgCreator;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public boolean isVasPaid() {
		return vasPaid;
	}

	public void setVasPaid(boolean vasPaid) {
		this.vasPaid = vasPaid;
	}

	public boolean isRefreshDoMobeeCustomer() {
		return refreshDoMobeeCustomer;
	}

	public void setRefreshDoMobeeCustomer(boolean refreshDoMobeeCustomer) {
		this.refreshDoMobeeCustomer = refreshDoMobeeCustomer;
	}

	public String getRequest() {
		return request;
	}

	public void setRequest(String request) {
		this.request = request;
	}

	public String getResponse() {
		return response;
	}

	public void setResponse(String response) {
		this.response = response;
	}

	public MobeeTrLog getMobeeTrLog() {
		return mobeeTrLog;
	}

	public void setMobeeTrLog(MobeeTrLog mobeeTrLog) {
		this.mobeeTrLog = mobeeTrLog;
	}

	public Long getTransactionRefId() {
		return transactionRefId;
	}

	public void setTransactionRefId(Long transactionRefId) {
		this.transactionRefId = transactionRefId;
	}

	public String getChannelRefId() {
		return channelRefId;
	}

	public void setChannelRefId(String channelRefId) {
		this.channelRefId = channelRefId;
	}

	public String getCustTransactionRef() {
		return custTransactionRef;
	}

	public void setCustTransactionRef(String custTransactionRef) {
		this.custTransactionRef = custTransactionRef;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public MobeeCustomer getMobeeCustomer() {
		return mobeeCustomer;
	}

	public void setMobeeCustomer(MobeeCustomer mobeeCustomer) {
		this.mobeeCustomer = mobeeCustomer;
	}

	public MobeePcCustomer getMobeePcCustomer() {
		return mobeePcCustomer;
	}

	public void setMobeePcCustomer(MobeePcCustomer mobeePcCustomer) {
		this.mobeePcCustomer = mobeePcCustomer;
	}

	public MobeeCustGroup getMobeeCustGroup() {
		return mobeeCustGroup;
	}

	public void setMobeeCustGroup(MobeeCustGroup mobeeCustGroup) {
		this.mobeeCustGroup = mobeeCustGroup;
	}

	public DoMobeeAgency getDoMobeeAgency() {
		return doMobeeAgency;
	}

	public void setDoMobeeAgency(DoMobeeAgency doMobeeAgency) {
		this.doMobeeAgency = doMobeeAgency;
	}

	public DoMobeeMerchant getDoMobeeMerchant() {
		return doMobeeMerchant;
	}

	public void setDoMobeeMerchant(DoMobeeMerchant doMobeeMerchant) {
		this.doMobeeMerchant = doMobeeMerchant;
	}

	public CustomerProfileBean getCustomerProfileBean() {
		return customerProfileBean;
	}

	public void setCustomerProfileBean(CustomerProfileBean customerProfileBean) {
		this.customerProfileBean = customerProfileBean;
	}

	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public String getCustMobile() {
		return custMobile;
	}

	public void setCustMobile(String custMobile) {
		this.custMobile = custMobile;
	}

	public String getIsoCounrtyCode() {
		return isoCounrtyCode;
	}

	public void setIsoCounrtyCode(String isoCounrtyCode) {
		this.isoCounrtyCode = isoCounrtyCode;
	}

	public String getIsoCompanyCode() {
		return isoCompanyCode;
	}

	public void setIsoCompanyCode(String isoCompanyCode) {
		this.isoCompanyCode = isoCompanyCode;
	}

	public String getInstDefaultCurrency() {
		return instDefaultCurrency;
	}

	public void setInstDefaultCurrency(String instDefaultCurrency) {
		this.instDefaultCurrency = instDefaultCurrency;
	}

	public String getCustActCurrency() {
		return custActCurrency;
	}

	public void setCustActCurrency(String custActCurrency) {
		this.custActCurrency = custActCurrency;
	}

	public String getAcctBranchCode() {
		return acctBranchCode;
	}

	public void setAcctBranchCode(String acctBranchCode) {
		this.acctBranchCode = acctBranchCode;
	}

	public boolean isRegistered() {
		return registered;
	}

	public void setRegistered(boolean registered) {
		this.registered = registered;
	}

	public String getAgentCode() {
		return agentCode;
	}

	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}

	public String getFromActNo() {
		return fromActNo;
	}

	public void setFromActNo(String fromActNo) {
		this.fromActNo = fromActNo;
	}

	public String getFromActAlias() {
		return fromActAlias;
	}

	public void setFromActAlias(String fromActAlias) {
		this.fromActAlias = fromActAlias;
	}

	public String getToAcctNo() {
		return toAcctNo;
	}

	public void setToAcctNo(String toAcctNo) {
		this.toAcctNo = toAcctNo;
	}

	public String getToActAlias() {
		return toActAlias;
	}

	public void setToActAlias(String toActAlias) {
		this.toActAlias = toActAlias;
	}

	public String getToCustomerName() {
		return toCustomerName;
	}

	public void setToCustomerName(String toCustomerName) {
		this.toCustomerName = toCustomerName;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getAliasName() {
		return aliasName;
	}

	public void setAliasName(String aliasName) {
		this.aliasName = aliasName;
	}

	public String getAcctOrMobile() {
		return acctOrMobile;
	}

	public void setAcctOrMobile(String acctOrMobile) {
		this.acctOrMobile = acctOrMobile;
	}

	public String getBenfiMobileOrAcct() {
		return benfiMobileOrAcct;
	}

	public void setBenfiMobileOrAcct(String benfiMobileOrAcct) {
		this.benfiMobileOrAcct = benfiMobileOrAcct;
	}

	public String getBenfiLang() {
		return benfiLang;
	}

	public void setBenfiLang(String benfiLang) {
		this.benfiLang = benfiLang;
	}

	public String getAlertMobile() {
		return alertMobile;
	}

	public void setAlertMobile(String alertMobile) {
		this.alertMobile = alertMobile;
	}

	public String getAlertType() {
		return alertType;
	}

	public void setAlertType(String alertType) {
		this.alertType = alertType;
	}

	public String getAlertCustName() {
		return alertCustName;
	}

	public void setAlertCustName(String alertCustName) {
		this.alertCustName = alertCustName;
	}

	public String getCashDepositAlertMobile() {
		return cashDepositAlertMobile;
	}

	public void setCashDepositAlertMobile(String cashDepositAlertMobile) {
		this.cashDepositAlertMobile = cashDepositAlertMobile;
	}

	public String getPaymentDesc() {
		return paymentDesc;
	}

	public void setPaymentDesc(String paymentDesc) {
		this.paymentDesc = paymentDesc;
	}

	public String getReqParam1() {
		return reqParam1;
	}

	public void setReqParam1(String reqParam1) {
		this.reqParam1 = reqParam1;
	}

	public String getReqParam2() {
		return reqParam2;
	}

	public void setReqParam2(String reqParam2) {
		this.reqParam2 = reqParam2;
	}

	public String getDeliveryMode() {
		return deliveryMode;
	}

	public void setDeliveryMode(String deliveryMode) {
		this.deliveryMode = deliveryMode;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getDebitCardNo() {
		return debitCardNo;
	}

	public void setDebitCardNo(String debitCardNo) {
		this.debitCardNo = debitCardNo;
	}

	/**
	 * Returns the same CoreBankingBean that was set, so whatever one caller writes into it is seen
	 * by every later reader.
	 */
	public CoreBankingBean getCbBean() {
		return cbBean;
	}

	public void setCbBean(CoreBankingBean cbBean) {
		this.cbBean = cbBean;
	}

	public DoAirtimeBean getDoAirtime() {
		return doAirtime;
	}

	public void setDoAirtime(DoAirtimeBean doAirtime) {
		this.doAirtime = doAirtime;
	}

	public DoBillPayment getDoBillPayment() {
		return doBillPayment;
	}

	public void setDoBillPayment(DoBillPayment doBillPayment) {
		this.doBillPayment = doBillPayment;
	}

	public DoLinkedAccounts getDoLinkedAccounts() {
		return doLinkedAccounts;
	}

	public void setDoLinkedAccounts(DoLinkedAccounts doLinkedAccounts) {
		this.doLinkedAccounts = doLinkedAccounts;
	}

	public DoMobeeCash getDoMobeeCash() {
		return doMobeeCash;
	}

	public void setDoMobeeCash(DoMobeeCash doMobeeCash) {
		this.doMobeeCash = doMobeeCash;
	}

	public DoMobeeChama getDoMobeeChama() {
		return doMobeeChama;
	}

	public void setDoMobeeChama(DoMobeeChama doMobeeChama) {
		this.doMobeeChama = doMobeeChama;
	}

	public DoBankInfoBean getDoMobeeBankCodes() {
		return doMobeeBankCodes;
	}

	public void setDoMobeeBankCodes(DoBankInfoBean doMobeeBankCodes) {
		this.doMobeeBankCodes = doMobeeBankCodes;
	}

	public MobeeAirtime getAvailableAirtime() {
		return availableAirtime;
	}

	public void setAvailableAirtime(MobeeAirtime availableAirtime) {
		this.availableAirtime = availableAirtime;
	}

	public TransactionStatus.UnLockOnFailure getUnlockOnFailure() {
		return unlockOnFailure;
	}

	public void setUnlockOnFailure(TransactionStatus.UnLockOnFailure unlockOnFailure) {
		this.unlockOnFailure = unlockOnFailure;
	}

	public String getOpeningBalance() {
		return openingBalance;
	}

	public void setOpeningBalance(String openingBalance) {
		this.openingBalance = openingBalance;
	}

	public String getClosingBalance() {
		return closingBalance;
	}

	public void setClosingBalance(String closingBalance) {
		this.closingBalance = closingBalance;
	}

	public String getBenfiOpeningBalance() {
		return benfiOpeningBalance;
	}

	public void setBenfiOpeningBalance(String benfiOpeningBalance) {
		this.benfiOpeningBalance = benfiOpeningBalance;
	}

	public String getBenfiClosingBalance() {
		return benfiClosingBalance;
	}

	public void setBenfiClosingBalance(String benfiClosingBalance) {
		this.benfiClosingBalance = benfiClosingBalance;
	}

	public String getForexBuy() {
		return forexBuy;
	}

	public void setForexBuy(String forexBuy) {
		this.forexBuy = forexBuy;
	}

	public String getForexSell() {
		return forexSell;
	}

	public void setForexSell(String forexSell) {
		this.forexSell = forexSell;
	}

	public String getForexMidRate() {
		return forexMidRate;
	}

	public void setForexMidRate(String forexMidRate) {
		this.forexMidRate = forexMidRate;
	}

	public String getForexCurrency() {
		return forexCurrency;
	}

	public void setForexCurrency(String forexCurrency) {
		this.forexCurrency = forexCurrency;
	}

	public String getCommissionAmount() {
		return commissionAmount;
	}

	public void setCommissionAmount(String commissionAmount) {
		this.commissionAmount = commissionAmount;
	}

	public String getLoyalityPoints() {
		return loyalityPoints;
	}

	public void setLoyalityPoints(String loyalityPoints) {
		this.loyalityPoints = loyalityPoints;
	}

	/**
	 * Hands back the stored map itself, so a caller that changes it changes this bean's loyalty
	 * parameters.
	 */
	public Map<String, String> getLoyalityParams() {
		return loyalityParams;
	}

	public void setLoyalityParams(Map<String, String> loyalityParams) {
		this.loyalityParams = loyalityParams;
	}

	public boolean isBonusApplicable() {
		return bonusApplicable;
	}

	public void setBonusApplicable(boolean bonusApplicable) {
		this.bonusApplicable = bonusApplicable;
	}

	/**
	 * Returns the stored ISOMsg itself, not a copy, so fields set on it afterwards are part of the
	 * bonus request this bean holds.
	 */
	public ISOMsg getBonusIsoRequest() {
		return bonusIsoRequest;
	}

	public void setBonusIsoRequest(ISOMsg bonusIsoRequest) {
		this.bonusIsoRequest = bonusIsoRequest;
	}

	public String getMinTrasferLimit() {
		return minTrasferLimit;
	}

	public void setMinTrasferLimit(String minTrasferLimit) {
		this.minTrasferLimit = minTrasferLimit;
	}

	public String getMaxlimtperDay() {
		return maxlimtperDay;
	}

	public void setMaxlimtperDay(String maxlimtperDay) {
		this.maxlimtperDay = maxlimtperDay;
	}

	public String getInstTransactionLimit() {
		return instTransactionLimit;
	}

	public void setInstTransactionLimit(String instTransactionLimit) {
		this.instTransactionLimit = instTransactionLimit;
	}

	public String getBankerCheqPayee() {
		return bankerCheqPayee;
	}

	public void setBankerCheqPayee(String bankerCheqPayee) {
		this.bankerCheqPayee = bankerCheqPayee;
	}

	public String getChequeRange() {
		return chequeRange;
	}

	public void setChequeRange(String chequeRange) {
		this.chequeRange = chequeRange;
	}

	public String getNoOfChequeLeaves() {
		return noOfChequeLeaves;
	}

	public void setNoOfChequeLeaves(String noOfChequeLeaves) {
		this.noOfChequeLeaves = noOfChequeLeaves;
	}

	public String getStopChqReason() {
		return stopChqReason;
	}

	public void setStopChqReason(String stopChqReason) {
		this.stopChqReason = stopChqReason;
	}

	public String getFullStmtPeriod() {
		return fullStmtPeriod;
	}

	public void setFullStmtPeriod(String fullStmtPeriod) {
		this.fullStmtPeriod = fullStmtPeriod;
	}

	public String getLocSearchString() {
		return locSearchString;
	}

	public void setLocSearchString(String locSearchString) {
		this.locSearchString = locSearchString;
	}

	public String getInboxMsg() {
		return inboxMsg;
	}

	public void setInboxMsg(String inboxMsg) {
		this.inboxMsg = inboxMsg;
	}

	public String getOldPin() {
		return oldPin;
	}

	public void setOldPin(String oldPin) {
		this.oldPin = oldPin;
	}

	public String getNewPin() {
		return newPin;
	}

	public void setNewPin(String newPin) {
		this.newPin = newPin;
	}

	public String getLoanScheduleDate() {
		return loanScheduleDate;
	}

	public void setLoanScheduleDate(String loanScheduleDate) {
		this.loanScheduleDate = loanScheduleDate;
	}

	public String getAtmNetworkId() {
		return atmNetworkId;
	}

	public void setAtmNetworkId(String atmNetworkId) {
		this.atmNetworkId = atmNetworkId;
	}

	public String getCashOutTerminal() {
		return cashOutTerminal;
	}

	public void setCashOutTerminal(String cashOutTerminal) {
		this.cashOutTerminal = cashOutTerminal;
	}
}
