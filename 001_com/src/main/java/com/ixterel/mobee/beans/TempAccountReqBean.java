/*
 * Carries the inputs and outcome of one account request. These are the applicant's identity and
 * contact fields, the institution id, the core-banking bean with its status code and message, two
 * account numbers, an internal code and a MobeeTempOb entity. Like the other beans it has only
 * fields with getters and setters, but unlike PcOfflineApplicationBean it does not implement
 * Serializable.
 */
package com.ixterel.mobee.beans;

import com.ixterel.mobee.persist.entity.MobeeTempOb;

public class TempAccountReqBean {

    private String nationalId;
    private String mobileNumber;
    private String custName;
    /**
     * Boxed Long, so it is null until set; compare two values with equals, because == checks
     * object identity.
     */
    private Long instId;

    private CoreBankingBean cbBean;

    private String cbsResponseMessage;

    /**
     * The entity is stored as given, so changes made to it through this bean affect the same
     * object that any persistence code holds.
     */
    private MobeeTempOb mobeeTempOb;

    /**
     * accountNumber and obAcctNumber are separate fields, and nothing here copies one into the
     * other, so each must be set on its own.
     */
    private String accountNumber;
    private String obAcctNumber;

    /**
     * The status code and cbsResponseMessage are set independently, so either may still be null
     * while the other is filled.
     */
    private String cbsStatusCode;

    private String mobeeCode;

    private String gender;

    public String getNationalId() {
        return nationalId;
    }

    public void setNationalId(String nationalId) {
        this.nationalId = nationalId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public Long getInstId() {
        return instId;
    }

    public void setInstId(Long instId) {
        this.instId = instId;
    }

    public CoreBankingBean getCbBean() {
        return cbBean;
    }

    public void setCbBean(CoreBankingBean cbBean) {
        this.cbBean = cbBean;
    }

    public String getCbsResponseMessage() {
        return cbsResponseMessage;
    }

    public void setCbsResponseMessage(String cbsResponseMessage) {
        this.cbsResponseMessage = cbsResponseMessage;
    }

    public MobeeTempOb getMobeeTempOb() {
        return mobeeTempOb;
    }

    public void setMobeeTempOb(MobeeTempOb mobeeTempOb) {
        this.mobeeTempOb = mobeeTempOb;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getObAcctNumber() {
        return obAcctNumber;
    }

    public void setObAcctNumber(String obAcctNumber) {
        this.obAcctNumber = obAcctNumber;
    }

    public String getCbsStatusCode() {
        return cbsStatusCode;
    }

    public void setCbsStatusCode(String cbsStatusCode) {
        this.cbsStatusCode = cbsStatusCode;
    }

    public String getMobeeCode() {
        return mobeeCode;
    }

    public void setMobeeCode(String mobeeCode) {
        this.mobeeCode = mobeeCode;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
    

}
