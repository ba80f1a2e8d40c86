/*
 * Maps each MOBEE_VAS row to a JPA entity describing one service: codes and names, flag columns,
 * handler and processor names kept as strings, and five eager many-to-one links to labels, an end
 * user and an institution. Loading one instance therefore also loads every linked row that is set.
 * MobeeVasParam, MobeeVasStatusTpt and MobeeVariable point back to it through a VAS_ID column. The
 * class has no logic beyond mappings and accessors.
 */
package com.ixterel.mobee.persist.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * A service (vas) of an institution for one kind of end user, with its handler, processor and confirmation classes.
 */
@Entity(name = "mobeeVas")
@Table(name = "MOBEE_VAS")
public class MobeeVas implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Generated by the database on insert; null until the entity is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * Handler, processor and STK handler names are plain strings here; nothing in this entity
	 * loads or checks the classes they name.
	 */
	@Column(name = "CONFIRMATION_HANDLER")
	private String confirmationHandler;

	/**
	 * The three label links (confirmation, form name, inactive) each use their own foreign-key
	 * column and may be null independently.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "CONFIRMATION_MOBEE_LABEL_ID")
	private MobeeLabel confirmationMobeeLabel;

	/**
	 * Primitive booleans default to false on a new instance, so a service built in code starts
	 * with every flag off until it is set.
	 */
	@Column(name = "CONFIRMATION_REQUIRED")
	private boolean confirmationRequired;

	/**
	 * The TEXT column definition is used when the schema is generated, so the template is not held
	 * to an ordinary string column's length.
	 */
	@Column(name = "CONFIRMATION_TEMPLATE", columnDefinition = "TEXT")
	private String confirmationTemplate;

	/**
	 * A bare id column rather than a join: no related entity is loaded, and null means the column
	 * is empty.
	 */
	@Column(name = "COUNTER_SERVICE_ID")
	private Long counterServiceId;

	@Column(name = "FETCH_FROM_CORE")
	private boolean fetchFromCore;

	@Column(name = "FORM_NAME")
	private String formName;

	/**
	 * formName and this label are independent columns; this class sets no rule on which one is
	 * used when both are present.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "FORM_NAME_MOBEE_LABEL_ID")
	private MobeeLabel formNameMobeeLabel;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "INACTIVE_MOBEE_LABEL_ID")
	private MobeeLabel inactiveMobeeLabel;

	/**
	 * Kept as text, so this mapping enforces no numeric format or range.
	 */
	@Column(name = "MAX_LIMIT")
	private String maxLimit;

	@Column(name = "MESSAGE_FORMAT")
	private String messageFormat;

	/**
	 * Eager: the end user and the institution are read together with the service.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ENDUSER_ID")
	private MobeeEnduser mobeeEnduser;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "INSTITUTION_ID")
	private MobeeInstitution mobeeInstitution;

	@Column(name = "POP_VAS_HANDLER")
	private String popVasHandler;

	@Column(name = "POP_VAS_INFO")
	private boolean popVasInfo;

	@Column(name = "PRODUCT_CODE")
	private String productCode;

	/**
	 * serviceInactiveInfo and inactiveMobeeLabel are separate columns with no link between them in
	 * this class.
	 */
	@Column(name = "SERVICE_INACTIVE_INFO")
	private String serviceInactiveInfo;

	@Column(name = "SERVICE_INFO")
	private String serviceInfo;

	/**
	 * Exposed as isStatus(); false is the Java default for a new instance.
	 */
	@Column(name = "STATUS")
	private boolean status;

	@Column(name = "STK_HANDLER")
	private String stkHandler;

	/**
	 * vasCode, vasName and vasWsCode are free strings; the mapping declares no uniqueness
	 * constraint on them.
	 */
	@Column(name = "VAS_CODE")
	private String vasCode;

	@Column(name = "VAS_HANDLER")
	private String vasHandler;

	@Column(name = "VAS_NAME")
	private String vasName;

	@Column(name = "VAS_PAID")
	private boolean vasPaid;

	@Column(name = "VAS_PROCESSOR")
	private String vasProcessor;

	@Column(name = "VAS_WS_CODE")
	private String vasWsCode;

	/**
	 * JPA uses this no-argument constructor to instantiate the entity when reading rows.
	 */
	public MobeeVas() {
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getConfirmationHandler() {
		return this.confirmationHandler;
	}

	public void setConfirmationHandler(String confirmationHandler) {
		this.confirmationHandler = confirmationHandler;
	}

	public MobeeLabel getConfirmationMobeeLabel() {
		return this.confirmationMobeeLabel;
	}

	public void setConfirmationMobeeLabel(MobeeLabel confirmationMobeeLabel) {
		this.confirmationMobeeLabel = confirmationMobeeLabel;
	}

	public boolean isConfirmationRequired() {
		return this.confirmationRequired;
	}

	public void setConfirmationRequired(boolean confirmationRequired) {
		this.confirmationRequired = confirmationRequired;
	}

	public String getConfirmationTemplate() {
		return this.confirmationTemplate;
	}

	public void setConfirmationTemplate(String confirmationTemplate) {
		this.confirmationTemplate = confirmationTemplate;
	}

	public Long getCounterServiceId() {
		return this.counterServiceId;
	}

	public void setCounterServiceId(Long counterServiceId) {
		this.counterServiceId = counterServiceId;
	}

	public boolean isFetchFromCore() {
		return this.fetchFromCore;
	}

	public void setFetchFromCore(boolean fetchFromCore) {
		this.fetchFromCore = fetchFromCore;
	}

	public String getFormName() {
		return this.formName;
	}

	public void setFormName(String formName) {
		this.formName = formName;
	}

	public MobeeLabel getFormNameMobeeLabel() {
		return this.formNameMobeeLabel;
	}

	public void setFormNameMobeeLabel(MobeeLabel formNameMobeeLabel) {
		this.formNameMobeeLabel = formNameMobeeLabel;
	}

	public MobeeLabel getInactiveMobeeLabel() {
		return this.inactiveMobeeLabel;
	}

	public void setInactiveMobeeLabel(MobeeLabel inactiveMobeeLabel) {
		this.inactiveMobeeLabel = inactiveMobeeLabel;
	}

	public String getMaxLimit() {
		return this.maxLimit;
	}

	public void setMaxLimit(String maxLimit) {
		this.maxLimit = maxLimit;
	}

	public String getMessageFormat() {
		return this.messageFormat;
	}

	public void setMessageFormat(String messageFormat) {
		this.messageFormat = messageFormat;
	}

	public MobeeEnduser getMobeeEnduser() {
		return this.mobeeEnduser;
	}

	public void setMobeeEnduser(MobeeEnduser mobeeEnduser) {
		this.mobeeEnduser = mobeeEnduser;
	}

	public MobeeInstitution getMobeeInstitution() {
		return this.mobeeInstitution;
	}

	public void setMobeeInstitution(MobeeInstitution mobeeInstitution) {
		this.mobeeInstitution = mobeeInstitution;
	}

	public String getPopVasHandler() {
		return this.popVasHandler;
	}

	public void setPopVasHandler(String popVasHandler) {
		this.popVasHandler = popVasHandler;
	}

	public boolean isPopVasInfo() {
		return this.popVasInfo;
	}

	public void setPopVasInfo(boolean popVasInfo) {
		this.popVasInfo = popVasInfo;
	}

	public String getProductCode() {
		return this.productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getServiceInactiveInfo() {
		return this.serviceInactiveInfo;
	}

	public void setServiceInactiveInfo(String serviceInactiveInfo) {
		this.serviceInactiveInfo = serviceInactiveInfo;
	}

	public String getServiceInfo() {
		return this.serviceInfo;
	}

	public void setServiceInfo(String serviceInfo) {
		this.serviceInfo = serviceInfo;
	}

	public boolean isStatus() {
		return this.status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	public String getStkHandler() {
		return this.stkHandler;
	}

	public void setStkHandler(String stkHandler) {
		this.stkHandler = stkHandler;
	}

	public String getVasCode() {
		return this.vasCode;
	}

	public void setVasCode(String vasCode) {
		this.vasCode = vasCode;
	}

	public String getVasHandler() {
		return this.vasHandler;
	}

	public void setVasHandler(String vasHandler) {
		this.vasHandler = vasHandler;
	}

	public String getVasName() {
		return this.vasName;
	}

	public void setVasName(String vasName) {
		this.vasName = vasName;
	}

	public boolean isVasPaid() {
		return this.vasPaid;
	}

	public void setVasPaid(boolean vasPaid) {
		this.vasPaid = vasPaid;
	}

	public String getVasProcessor() {
		return this.vasProcessor;
	}

	public void setVasProcessor(String vasProcessor) {
		this.vasProcessor = vasProcessor;
	}

	public String getVasWsCode() {
		return this.vasWsCode;
	}

	public void setVasWsCode(String vasWsCode) {
		this.vasWsCode = vasWsCode;
	}
}
