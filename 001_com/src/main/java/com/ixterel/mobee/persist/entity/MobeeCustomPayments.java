/*
 * Maps one MOBEE_CUSTOM_PAYMENTS row: the payment target, three free-text detail columns, a
 * processed flag, a status code with its description, and the creation audit fields. Plain getters
 * and setters carry the values between callers and JPA, with no validation.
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
 * Payment request received from a custom payment client, kept for the duplicate check.
 */
@Entity(name = "mobeeCustomPayments")
@Table(name = "MOBEE_CUSTOM_PAYMENTS")
public class MobeeCustomPayments implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until the row is inserted. IDENTITY makes the database generate the key, so never set
	 * it by hand for a new payment.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	@Column(name = "CREATED_BY")
	private String createdBy;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATED_ON")
	private Date createdOn;

	/**
	 * The class gives the three detail columns no fixed meaning, format or length check. Each one
	 * holds whatever String the caller stores, and any comparison between payments must use the
	 * same column order they were written in.
	 */
	@Column(name = "PAYMENT_DETAIL1")
	private String paymentDetail1;

	@Column(name = "PAYMENT_DETAIL2")
	private String paymentDetail2;

	@Column(name = "PAYMENT_DETAIL3")
	private String paymentDetail3;

	@Column(name = "PAYMENT_TO")
	private String paymentTo;

	/**
	 * A primitive boolean, so a new payment starts with process set to false until a caller sets
	 * it.
	 */
	@Column(name = "PROCESS")
	private boolean process;

	/**
	 * The Java property is spelled statucDesc and maps to column STATUC_DESC. JPQL must use that
	 * spelling, and so must any code that finds the property by its getter name.
	 */
	@Column(name = "STATUC_DESC")
	private String statucDesc;

	@Column(name = "STATUS_CODE")
	private String statusCode;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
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

	public String getPaymentDetail1() {
		return this.paymentDetail1;
	}

	public void setPaymentDetail1(String paymentDetail1) {
		this.paymentDetail1 = paymentDetail1;
	}

	public String getPaymentDetail2() {
		return this.paymentDetail2;
	}

	public void setPaymentDetail2(String paymentDetail2) {
		this.paymentDetail2 = paymentDetail2;
	}

	public String getPaymentDetail3() {
		return this.paymentDetail3;
	}

	public void setPaymentDetail3(String paymentDetail3) {
		this.paymentDetail3 = paymentDetail3;
	}

	public String getPaymentTo() {
		return this.paymentTo;
	}

	public void setPaymentTo(String paymentTo) {
		this.paymentTo = paymentTo;
	}

	public boolean isProcess() {
		return this.process;
	}

	public void setProcess(boolean process) {
		this.process = process;
	}

	public String getStatucDesc() {
		return this.statucDesc;
	}

	public void setStatucDesc(String statucDesc) {
		this.statucDesc = statucDesc;
	}

	public String getStatusCode() {
		return this.statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}
}
