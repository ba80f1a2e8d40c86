/*
 * Maps MOBEE_COMMISSION, one row per commission record. A row holds the bank, SOL and total parts,
 * the source, destination and root account ids, the service and institution, and a status. Every
 * amount column is a String, so no sum or check among the parts happens here. Code that computes
 * with them must parse the strings itself.
 */
package com.ixterel.mobee.persist.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Commission earned by an agent on an agency transaction (bank, agent and total parts).
 */
@Entity(name = "mobeeCommission")
@Table(name = "MOBEE_COMMISSION")
public class MobeeCommission implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * This is text. The class does not check it against totalPart or solPart.
	 */
	@Column(name = "BANK_PART")
	private String bankPart;

	/**
	 * The getter and setter are named getCKey and setCKey. Mapping uses the field, so those names
	 * do not affect the column.
	 */
	@Column(name = "C_KEY")
	private String cKey;

	@Column(name = "CREATED_BY")
	private String createdBy;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATED_ON")
	private Date createdOn;

	/**
	 * This stands with sourceAcid and rootAcid as one of three separate account id columns. All
	 * are stored as strings.
	 */
	@Column(name = "DEST_ACID")
	private String destAcid;

	/**
	 * A Long, so it can stay null when not set.
	 */
	@Column(name = "INST_ID")
	private Long instId;

	@Column(name = "PACK_CODE")
	private String packCode;

	@Column(name = "ROOT_ACID")
	private String rootAcid;

	/**
	 * Being a primitive long, it defaults to 0 on a new instance and can never be null, unlike
	 * instId.
	 */
	@Column(name = "SERVICE_ID")
	private long serviceId;

	@Column(name = "SOL_CODE")
	private String solCode;

	@Column(name = "SOL_ID")
	private String solId;

	/**
	 * This sits beside solId and solCode and is text like the other parts.
	 */
	@Column(name = "SOL_PART")
	private String solPart;

	@Column(name = "SOURCE_ACID")
	private String sourceAcid;

	@Column(name = "STATUS")
	private String status;

	/**
	 * Nothing here derives this value from bankPart and solPart. It is stored exactly as given.
	 */
	@Column(name = "TOTAL_PART")
	private String totalPart;

	/**
	 * A String, so any running total built on it has to be parsed and written back by the caller.
	 */
	@Column(name = "USED_AMOUNT")
	private String usedAmount;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getBankPart() {
		return this.bankPart;
	}

	public void setBankPart(String bankPart) {
		this.bankPart = bankPart;
	}

	public String getCKey() {
		return this.cKey;
	}

	public void setCKey(String cKey) {
		this.cKey = cKey;
	}

	public String getCreatedBy() {
		return this.createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public Date getCreatedOn() {
		return this.createdOn;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	public String getDestAcid() {
		return this.destAcid;
	}

	public void setDestAcid(String destAcid) {
		this.destAcid = destAcid;
	}

	public Long getInstId() {
		return this.instId;
	}

	public void setInstId(Long instId) {
		this.instId = instId;
	}

	public String getPackCode() {
		return this.packCode;
	}

	public void setPackCode(String packCode) {
		this.packCode = packCode;
	}

	public String getRootAcid() {
		return this.rootAcid;
	}

	public void setRootAcid(String rootAcid) {
		this.rootAcid = rootAcid;
	}

	public long getServiceId() {
		return this.serviceId;
	}

	public void setServiceId(long serviceId) {
		this.serviceId = serviceId;
	}

	public String getSolCode() {
		return this.solCode;
	}

	public void setSolCode(String solCode) {
		this.solCode = solCode;
	}

	public String getSolId() {
		return this.solId;
	}

	public void setSolId(String solId) {
		this.solId = solId;
	}

	public String getSolPart() {
		return this.solPart;
	}

	public void setSolPart(String solPart) {
		this.solPart = solPart;
	}

	public String getSourceAcid() {
		return this.sourceAcid;
	}

	public void setSourceAcid(String sourceAcid) {
		this.sourceAcid = sourceAcid;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTotalPart() {
		return this.totalPart;
	}

	public void setTotalPart(String totalPart) {
		this.totalPart = totalPart;
	}

	public String getUsedAmount() {
		return this.usedAmount;
	}

	public void setUsedAmount(String usedAmount) {
		this.usedAmount = usedAmount;
	}
}
