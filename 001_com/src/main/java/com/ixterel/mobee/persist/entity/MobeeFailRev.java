/*
 * Maps MOBEE_FAIL_REV rows, each holding one failed reversal message dump. With it are the request
 * type, source, counter number, institution id, retry count, processing and reversal flags, and
 * status text. Rows can be read through JPA, which uses the field annotations, or through a row
 * mapper that calls the setters. A renamed column therefore needs a matching setter, and a renamed
 * setter breaks the row mapper even if JPA still works.
 */
package com.ixterel.mobee.persist.entity;

import java.io.Serializable;
import java.sql.Clob;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * ISO reversal message that could not be sent to the CBS, kept for the failed reversal scheduler.
 * Also read by MobeeFailRevDao through Spring's BeanPropertyRowMapper: each column
 * (e.g. REVERSAL_RETRY_COUNT) has the JavaBean setter of the same name in camel case.
 */
@Entity(name = "mobeeFailRev")
@Table(name = "MOBEE_FAIL_REV")
public class MobeeFailRev implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until insert, because the database generates the key (IDENTITY).
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATED_ON")
	private Date createdOn;

	@Column(name = "CTR_NO")
	private String ctrNo;

	/**
	 * A plain institution id, not a mapped association, so no institution row is loaded with a
	 * failed reversal.
	 */
	@Column(name = "INST_ID")
	private Long instId;

	/**
	 * Held as a java.sql.Clob, not a String. The dump is read through Clob methods, which can
	 * throw SQLException when the read fails.
	 */
	@Lob
	@Column(name = "MESSAGE_DUMP")
	private Clob messageDump;

	/**
	 * This flag and reversalStatus are primitive booleans: both are false on a new instance and
	 * neither can hold null.
	 */
	@Column(name = "PROCESS_STATUS")
	private boolean processStatus;

	@Column(name = "PROCESS_STATUS_DESC")
	private String processStatusDesc;

	@Column(name = "REQUEST_TYPE")
	private String requestType;

	/**
	 * A Long wrapper that stays null when the column is NULL. Code that counts retries must treat
	 * null before incrementing or comparing it.
	 */
	@Column(name = "REVERSAL_RETRY_COUNT")
	private Long reversalRetryCount;

	@Column(name = "REVERSAL_STATUS")
	private boolean reversalStatus;

	@Column(name = "SOURCE")
	private String source;

	@Column(name = "STATUS")
	private String status;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Date getCreatedOn() {
		return this.createdOn;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	public String getCtrNo() {
		return this.ctrNo;
	}

	public void setCtrNo(String ctrNo) {
		this.ctrNo = ctrNo;
	}

	public Long getInstId() {
		return this.instId;
	}

	public void setInstId(Long instId) {
		this.instId = instId;
	}

	public Clob getMessageDump() {
		return this.messageDump;
	}

	public void setMessageDump(Clob messageDump) {
		this.messageDump = messageDump;
	}

	public boolean isProcessStatus() {
		return this.processStatus;
	}

	public void setProcessStatus(boolean processStatus) {
		this.processStatus = processStatus;
	}

	public String getProcessStatusDesc() {
		return this.processStatusDesc;
	}

	public void setProcessStatusDesc(String processStatusDesc) {
		this.processStatusDesc = processStatusDesc;
	}

	public String getRequestType() {
		return this.requestType;
	}

	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	public Long getReversalRetryCount() {
		return this.reversalRetryCount;
	}

	public void setReversalRetryCount(Long reversalRetryCount) {
		this.reversalRetryCount = reversalRetryCount;
	}

	public boolean isReversalStatus() {
		return this.reversalStatus;
	}

	public void setReversalStatus(boolean reversalStatus) {
		this.reversalStatus = reversalStatus;
	}

	public String getSource() {
		return this.source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
