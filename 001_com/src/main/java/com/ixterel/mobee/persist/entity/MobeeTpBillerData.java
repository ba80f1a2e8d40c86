/*
 * Maps MOBEE_TP_BILLER_DATA rows describing a biller: its code and name, a free-text parameter
 * blob, the owning institution ID, a display position, several yes/no flags and audit fields.
 * Every field is reached through a plain getter and setter with no logic, so values are persisted
 * exactly as set. Equality is object identity, since equals and hashCode are inherited from
 * Object.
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
 * A biller loaded from the third-party biller system.
 */
@Entity(name = "mobeeTpBillerData")
@Table(name = "MOBEE_TP_BILLER_DATA")
public class MobeeTpBillerData implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	@Column(name = "BILLER_CODE")
	private String billerCode;

	@Column(name = "BILLER_NAME")
	private String billerName;

	/**
	 * Held as TEXT in generated schemas. The class treats the content as an opaque string and
	 * never parses it.
	 */
	@Column(name = "BILLER_PARAMS", columnDefinition = "TEXT")
	private String billerParams;

	@Column(name = "CREATED_BY")
	private String createdBy;

	/**
	 * TIMESTAMP keeps both date and time. No lifecycle callback here sets this or updatedOn, so
	 * both stay null unless a caller sets them before saving.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATED_ON")
	private Date createdOn;

	/**
	 * A primitive long, so a biller saved without a set order gets 0. Every such row then shares
	 * the same position, and nothing in this class breaks the tie.
	 */
	@Column(name = "DISPLAY_ORDER")
	private long displayOrder;

	/**
	 * The institution is kept as a bare numeric ID, not a mapped association.
	 */
	@Column(name = "INST_ID")
	private Long instId;

	/**
	 * The five flags from here through status are primitive booleans: a new object has all of them
	 * false. Their getters use the "is" prefix that JavaBeans property tools recognise for boolean
	 * properties.
	 */
	@Column(name = "NAME_VALIDATION_BILL")
	private boolean nameValidationBill;

	@Column(name = "NOTIFICATION_BILL")
	private boolean notificationBill;

	@Column(name = "POPULAR_BILLER")
	private boolean popularBiller;

	@Column(name = "PRESENT_BILL")
	private boolean presentBill;

	@Column(name = "STATUS")
	private boolean status;

	@Column(name = "UPDATED_BY")
	private String updatedBy;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "UPDATED_ON")
	private Date updatedOn;

	public MobeeTpBillerData() {
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getBillerCode() {
		return this.billerCode;
	}

	public void setBillerCode(String billerCode) {
		this.billerCode = billerCode;
	}

	public String getBillerName() {
		return this.billerName;
	}

	public void setBillerName(String billerName) {
		this.billerName = billerName;
	}

	public String getBillerParams() {
		return this.billerParams;
	}

	public void setBillerParams(String billerParams) {
		this.billerParams = billerParams;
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

	public long getDisplayOrder() {
		return this.displayOrder;
	}

	public void setDisplayOrder(long displayOrder) {
		this.displayOrder = displayOrder;
	}

	public Long getInstId() {
		return this.instId;
	}

	public void setInstId(Long instId) {
		this.instId = instId;
	}

	public boolean isNameValidationBill() {
		return this.nameValidationBill;
	}

	public void setNameValidationBill(boolean nameValidationBill) {
		this.nameValidationBill = nameValidationBill;
	}

	public boolean isNotificationBill() {
		return this.notificationBill;
	}

	public void setNotificationBill(boolean notificationBill) {
		this.notificationBill = notificationBill;
	}

	public boolean isPopularBiller() {
		return this.popularBiller;
	}

	public void setPopularBiller(boolean popularBiller) {
		this.popularBiller = popularBiller;
	}

	public boolean isPresentBill() {
		return this.presentBill;
	}

	public void setPresentBill(boolean presentBill) {
		this.presentBill = presentBill;
	}

	public boolean isStatus() {
		return this.status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	public String getUpdatedBy() {
		return this.updatedBy;
	}

	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}

	public Date getUpdatedOn() {
		return this.updatedOn;
	}

	public void setUpdatedOn(Date updatedOn) {
		this.updatedOn = updatedOn;
	}
}
