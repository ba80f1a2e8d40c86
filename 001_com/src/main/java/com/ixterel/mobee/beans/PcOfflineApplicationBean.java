/*
 * Carries the data for one request through its processing as a Serializable bean. It holds
 * institution and customer details, the card involved, the core-banking exchange (bean, formatted
 * string, status code and message), an internal code, reference ids and a log entity. It has no
 * logic: every member is a plain field with a getter and setter, so whatever code calls a setter
 * is the only source of that field's value.
 */
package com.ixterel.mobee.beans;

import com.ixterel.mobee.persist.entity.MobeeOfflinePcTrLog;
import com.ixterel.mobee.vas.ResponseMessage;

import java.io.Serializable;

public class PcOfflineApplicationBean implements Serializable {

    /**
     * Keeps serialized instances readable after the class is recompiled. If a stored form carries
     * a different value, deserialization throws InvalidClassException, so change this only when
     * older serialized forms must be rejected.
     */
    private static final long serialVersionUID = 1415178137174168996L;
    /**
     * Boxed Long, so it is null until set, and unboxing it to long while unset throws
     * NullPointerException.
     */
    private Long instId;

    private String mobileNumber;
    /**
     * The property name is spelled "formated" in the field, getter and setter alike, so any lookup
     * of the bean property by name must use that spelling.
     */
    private String formatedCbsString;

    private String cardNumber;
    /**
     * Nothing in this class keeps this status code, cbsResponseMessage and mobeeCode in step; any
     * mapping between them happens before the setters are called.
     */
    private String cbsStatusCode;
    /**
     * The getter returns this same reference rather than a copy, so changes made through it are
     * seen by every holder of this bean.
     */
    private ResponseMessage responseMsgCreator;
    private String instDefaultCurrency;

    private String transactionRefId;

    /**
     * Serializing this bean only succeeds if this object and the other object-typed fields can be
     * serialized too; otherwise writing it throws NotSerializableException.
     */
    private CoreBankingBean cbBean;

    private MobeeOfflinePcTrLog mobeeOfflinePcTrLog;
    private String cbsResponseMessage;
    private String mobeeCode;
    private String referenceId;
    private String isoCompanyCode;
    private String requestedBy;

    private String customerName;

    private String cardAliasName;

    public String getRequestedBy() {
        return requestedBy;
    }

    public void setRequestedBy(String requestedBy) {
        this.requestedBy = requestedBy;
    }

    public String getMobeeCode() {
        return mobeeCode;
    }

    public void setMobeeCode(String mobeeCode) {
        this.mobeeCode = mobeeCode;
    }

    public String getCbsResponseMessage() {
        return cbsResponseMessage;
    }

    public void setCbsResponseMessage(String cbsResponseMessage) {
        this.cbsResponseMessage = cbsResponseMessage;
    }

    public String getFormatedCbsString() {
        return formatedCbsString;
    }

    public void setFormatedCbsString(String formatedCbsString) {
        this.formatedCbsString = formatedCbsString;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getIsoCompanyCode() {
        return isoCompanyCode;
    }

    public void setIsoCompanyCode(String isoCompanyCode) {
        this.isoCompanyCode = isoCompanyCode;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public Long getInstId() {
        return instId;
    }

    public void setInstId(Long instId) {
        this.instId = instId;
    }

    public ResponseMessage getResponseMsgCreator() {
        return responseMsgCreator;
    }

    public void setResponseMsgCreator(ResponseMessage responseMsgCreator) {
        this.responseMsgCreator = responseMsgCreator;
    }

    public String getInstDefaultCurrency() {
        return instDefaultCurrency;
    }

    public void setInstDefaultCurrency(String instDefaultCurrency) {
        this.instDefaultCurrency = instDefaultCurrency;
    }

    public String getTransactionRefId() {
        return transactionRefId;
    }

    public void setTransactionRefId(String transactionRefId) {
        this.transactionRefId = transactionRefId;
    }

    public CoreBankingBean getCbBean() {
        return cbBean;
    }

    public void setCbBean(CoreBankingBean cbBean) {
        this.cbBean = cbBean;
    }

    public MobeeOfflinePcTrLog getMobeeOfflinePcTrLog() {
        return mobeeOfflinePcTrLog;
    }

    public void setMobeeOfflinePcTrLog(MobeeOfflinePcTrLog mobeeOfflinePcTrLog) {
        this.mobeeOfflinePcTrLog = mobeeOfflinePcTrLog;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCbsStatusCode() {
        return cbsStatusCode;
    }

    public void setCbsStatusCode(String cbsStatusCode) {
        this.cbsStatusCode = cbsStatusCode;
    }

    public String getCardAliasName() {
        return cardAliasName;
    }

    public void setCardAliasName(String cardAliasName) {
        this.cardAliasName = cardAliasName;
    }
}
