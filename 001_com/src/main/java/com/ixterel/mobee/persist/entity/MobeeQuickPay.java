/*
 * Maps one row of MOBEE_QUICK_PAY. Each row records a payment by amount, funds-transfer reference,
 * receiver mobile number, utility code and service id, together with status fields and an audit
 * pair of who updated it and when. The entity only carries data, and other code reads and updates
 * these columns through its accessors.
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
 * A quick (utility) payment whose funds transfer succeeded and whose biller payment is done by the quick-pay scheduler.
 */
@Entity(name = "mobeeQuickPay")
@Table(name = "MOBEE_QUICK_PAY")
public class MobeeQuickPay implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * Held as text rather than a numeric type, so any arithmetic or comparison needs the caller to
	 * parse it first, and nothing in this class checks its format.
	 */
	@Column(name = "AMOUNT")
	private String amount;

	@Column(name = "FT_REF_NUM")
	private String ftRefNum;

	/**
	 * INST_ID and VAS_ID are plain key columns, not mapped relations, so no institution or service
	 * row is loaded with the payment.
	 */
	@Column(name = "INST_ID")
	private Long instId;

	/**
	 * A primitive boolean, false on a new instance until set. It is separate from the String
	 * status and statusDesc fields, and this class keeps no rule tying them together.
	 */
	@Column(name = "PROCESS_STATUS")
	private boolean processStatus;

	@Column(name = "RECIEVER_MOBILE_NUM")
	private String recieverMobileNum;

	/**
	 * TEXT applies only when the schema is generated from the mappings, where it gives the
	 * response message room beyond a default-length string column.
	 */
	@Column(name = "RESP_MSG", columnDefinition = "TEXT")
	private String respMsg;

	@Column(name = "STATUS")
	private String status;

	@Column(name = "STATUS_DESC")
	private String statusDesc;

	@Column(name = "TR_UTILITY_CODE")
	private String trUtilityCode;

	@Column(name = "UPDATED_BY")
	private String updatedBy;

	/**
	 * TIMESTAMP keeps both date and time. This class never fills updatedOn or updatedBy itself, so
	 * both change only when a caller sets them.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "UPDATED_ON")
	private Date updatedOn;

	@Column(name = "VAS_ID")
	private Long vasId;

	public MobeeQuickPay() {
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getAmount() {
		return this.amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getFtRefNum() {
		return this.ftRefNum;
	}

	public void setFtRefNum(String ftRefNum) {
		this.ftRefNum = ftRefNum;
	}

	public Long getInstId() {
		return this.instId;
	}

	public void setInstId(Long instId) {
		this.instId = instId;
	}

	public boolean isProcessStatus() {
		return this.processStatus;
	}

	public void setProcessStatus(boolean processStatus) {
		this.processStatus = processStatus;
	}

	public String getRecieverMobileNum() {
		return this.recieverMobileNum;
	}

	public void setRecieverMobileNum(String recieverMobileNum) {
		this.recieverMobileNum = recieverMobileNum;
	}

	public String getRespMsg() {
		return this.respMsg;
	}

	public void setRespMsg(String respMsg) {
		this.respMsg = respMsg;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatusDesc() {
		return this.statusDesc;
	}

	public void setStatusDesc(String statusDesc) {
		this.statusDesc = statusDesc;
	}

	public String getTrUtilityCode() {
		return this.trUtilityCode;
	}

	public void setTrUtilityCode(String trUtilityCode) {
		this.trUtilityCode = trUtilityCode;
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

	public Long getVasId() {
		return this.vasId;
	}

	public void setVasId(Long vasId) {
		this.vasId = vasId;
	}
}
