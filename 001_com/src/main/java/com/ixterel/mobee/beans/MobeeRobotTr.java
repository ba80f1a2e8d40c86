/*
 * Carries one robot transaction between code and the MOBEE_ROBOT_TR table: MobeeRobotTrDao builds
 * instances from rows with setters and reads them through getters when inserting or updating.
 * Columns map to properties by name, so M_STATUS fills MStatus and RETRY_COUNT fills retryCount.
 * Date fields are kept and returned as the same objects, so a caller that changes one changes this
 * bean.
 */
package com.ixterel.mobee.beans;

import java.io.Serializable;
import java.util.Date;

public class MobeeRobotTr implements Serializable {

    /**
     * Fixed version tag for Java serialization; changing it makes earlier serialized forms
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Row key; the DAO insert takes ID from a database sequence and never reads this field, but
     * update uses it to find the row.
     */
    private Long id;
    private String createdId;
    private String MTrId;
    private String MValidityPeriod;
    /**
     * Text retry count kept apart from retryCount below; only retryCount is written by the DAO's
     * insert and update.
     */
    private String MRetryCount;
    /**
     * Insert ignores this and stamps the current time; findByTrRefId fills it with
     * ResultSet.getDate.
     */
    private Date MTrEntryDate;
    private String MAmount;
    private String MCurrency;
    private String MBeneficiary;
    private String phoneDetails;
    private String securityInfo;
    private String jobTime;
    private String MExtSystem;
    private Date MTrOtherDate;
    private Date MTrExecDate;
    /**
     * Boxed, yet the insert unboxes it with setLong, so it must be non-null before persist.
     */
    private Long MStatus;
    private String MStatusDesc;
    private String MExtRefId1;
    private String MExtRefId2;
    /**
     * Also unboxed on insert; getExpiredList keeps only rows whose RETRY_COUNT is below a given
     * limit or null.
     */
    private Long retryCount;
    private String isoRequest;
    /**
     * Primitive, so it is false unless set; getExpiredList selects only rows whose REVERSAL_STATUS
     * is 0 or null.
     */
    private boolean reversalStatus;

    /**
     * Used by the DAO row mappers, which then fill fields through setters.
     */
    public MobeeRobotTr() {
    }

    public MobeeRobotTr(Long id) {
	this.id = id;
    }

    /**
     * Copies all 22 arguments in the order listed; swapping two String arguments compiles but
     * fills the wrong fields.
     */
    public MobeeRobotTr(Long id, String createdId, String MTrId,
	    String MValidityPeriod, String MRetryCount, Date MTrEntryDate,
	    String MAmount, String MCurrency, String MBeneficiary,
	    String phoneDetails, String securityInfo, String jobTime,
	    String MExtSystem, Date MTrOtherDate, Date MTrExecDate,
	    Long MStatus, String MStatusDesc, String MExtRefId1,
	    String MExtRefId2, Long retryCount,String  isoRequest, boolean reversalStatus) {
	this.id = id;
	this.createdId = createdId;
	this.MTrId = MTrId;
	this.MValidityPeriod = MValidityPeriod;
	this.MRetryCount = MRetryCount;
	this.MTrEntryDate = MTrEntryDate;
	this.MAmount = MAmount;
	this.MCurrency = MCurrency;
	this.MBeneficiary = MBeneficiary;
	this.phoneDetails = phoneDetails;
	this.securityInfo = securityInfo;
	this.jobTime = jobTime;
	this.MExtSystem = MExtSystem;
	this.MTrOtherDate = MTrOtherDate;
	this.MTrExecDate = MTrExecDate;
	this.MStatus = MStatus;
	this.MStatusDesc = MStatusDesc;
	this.MExtRefId1 = MExtRefId1;
	this.MExtRefId2 = MExtRefId2;
	this.retryCount = retryCount;
	this.isoRequest=isoRequest;
	this.reversalStatus = reversalStatus;
    }

    public Long getId() {
	return id;
    }

    public void setId(Long id) {
	this.id = id;
    }

    public String getCreatedId() {
	return createdId;
    }

    public void setCreatedId(String createdId) {
	this.createdId = createdId;
    }

    public String getMTrId() {
	return MTrId;
    }

    public void setMTrId(String MTrId) {
	this.MTrId = MTrId;
    }

    public String getMValidityPeriod() {
	return MValidityPeriod;
    }

    public void setMValidityPeriod(String MValidityPeriod) {
	this.MValidityPeriod = MValidityPeriod;
    }

    /**
     * Returns the text count, not the Long retryCount used by the DAO.
     */
    public String getMRetryCount() {
	return MRetryCount;
    }

    public void setMRetryCount(String MRetryCount) {
	this.MRetryCount = MRetryCount;
    }

    public Date getMTrEntryDate() {
	return MTrEntryDate;
    }

    public void setMTrEntryDate(Date MTrEntryDate) {
	this.MTrEntryDate = MTrEntryDate;
    }

    public String getMAmount() {
	return MAmount;
    }

    public void setMAmount(String MAmount) {
	this.MAmount = MAmount;
    }

    public String getMCurrency() {
	return MCurrency;
    }

    public void setMCurrency(String MCurrency) {
	this.MCurrency = MCurrency;
    }

    public String getMBeneficiary() {
	return MBeneficiary;
    }

    public void setMBeneficiary(String MBeneficiary) {
	this.MBeneficiary = MBeneficiary;
    }

    public String getPhoneDetails() {
	return phoneDetails;
    }

    public void setPhoneDetails(String phoneDetails) {
	this.phoneDetails = phoneDetails;
    }

    public String getSecurityInfo() {
	return securityInfo;
    }

    public void setSecurityInfo(String securityInfo) {
	this.securityInfo = securityInfo;
    }

    public String getJobTime() {
	return jobTime;
    }

    public void setJobTime(String jobTime) {
	this.jobTime = jobTime;
    }

    public String getMExtSystem() {
	return MExtSystem;
    }

    public void setMExtSystem(String MExtSystem) {
	this.MExtSystem = MExtSystem;
    }

    public Date getMTrOtherDate() {
	return MTrOtherDate;
    }

    public void setMTrOtherDate(Date MTrOtherDate) {
	this.MTrOtherDate = MTrOtherDate;
    }

    public Date getMTrExecDate() {
	return MTrExecDate;
    }

    public void setMTrExecDate(Date MTrExecDate) {
	this.MTrExecDate = MTrExecDate;
    }

    /**
     * May be null on a new bean; findByTrRefId sets it from M_STATUS with getLong, which gives 0
     * for a SQL NULL.
     */
    public Long getMStatus() {
	return MStatus;
    }

    public void setMStatus(Long MStatus) {
	this.MStatus = MStatus;
    }

    public String getMStatusDesc() {
	return MStatusDesc;
    }

    public void setMStatusDesc(String MStatusDesc) {
	this.MStatusDesc = MStatusDesc;
    }

    public String getMExtRefId1() {
	return MExtRefId1;
    }

    public void setMExtRefId1(String MExtRefId1) {
	this.MExtRefId1 = MExtRefId1;
    }

    public String getMExtRefId2() {
	return MExtRefId2;
    }

    public void setMExtRefId2(String MExtRefId2) {
	this.MExtRefId2 = MExtRefId2;
    }

	/**
	 * Null on a fresh bean and on beans from findByTrRefId, which doesn't select RETRY_COUNT.
	 */
	public Long getRetryCount() {
		return retryCount;
	}

	public void setRetryCount(Long retryCount) {
		this.retryCount = retryCount;
	}

	/**
	 * Written as REVERSAL_STATUS by both persist and update.
	 */
	public boolean isReversalStatus() {
		return reversalStatus;
	}

	public void setReversalStatus(boolean reversalStatus) {
		this.reversalStatus = reversalStatus;
	}
}
