/*
 * Maps each MOBEE_VAS_PARAM row to a JPA entity describing one input of a service: its name, type,
 * label, display and validation settings, default value and position. Many rows point to one
 * MobeeVas through VAS_ID. Loading a parameter eagerly loads that service and, through the
 * service's own eager links, its labels, end user and institution, plus the two label links here.
 * The class carries only mappings and accessors.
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
 * A parameter (form field) of a service (vas).
 */
@Entity(name = "mobeeVasParam")
@Table(name = "MOBEE_VAS_PARAM")
public class MobeeVasParam implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Assigned by the database on insert; null before the entity is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * Stored as a plain string; this entity does not load or check any class.
	 */
	@Column(name = "CLASSNAME")
	private String classname;

	@Column(name = "COLLECTION_NAME")
	private String collectionName;

	@Column(name = "CORE_VALID_REQ")
	private boolean coreValidReq;

	/**
	 * The TEXT definition allows default values longer than a normal string column when the schema
	 * is generated.
	 */
	@Column(name = "DEFAULT_VALUE", columnDefinition = "TEXT")
	private String defaultValue;

	@Column(name = "DESCRIPTION")
	private String description;

	/**
	 * errorTemplate and errorTemplateMobeeLabel are separate columns; this class sets no rule on
	 * which one is used.
	 */
	@Column(name = "ERROR_TEMPLATE")
	private String errorTemplate;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ERROR_TEMPLATE_MOBEE_LABEL_ID")
	private MobeeLabel errorTemplateMobeeLabel;

	/**
	 * A new instance starts at 0; the mapping places no lower or upper bound on it.
	 */
	@Column(name = "MIN_COLLECTION_SIZE")
	private int minCollectionSize;

	/**
	 * Owning side of the many-to-one link to the service; the VAS_ID foreign key is written from
	 * this field.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "VAS_ID")
	private MobeeVas mobeeVas;

	/**
	 * Each boolean flag defaults to false on a new instance.
	 */
	@Column(name = "MULTI_SELECT")
	private boolean multiSelect;

	/**
	 * optionalParam and required are separate columns; nothing here keeps them consistent with
	 * each other.
	 */
	@Column(name = "OPTIONAL_PARAM")
	private boolean optionalParam;

	/**
	 * The constraint text is stored unparsed; this mapping does not check its format.
	 */
	@Column(name = "PARAM_CONSTRAINTS")
	private String paramConstraints;

	@Column(name = "PARAM_DISPLAY_TYPE")
	private String paramDisplayType;

	@Column(name = "PARAM_INFO")
	private String paramInfo;

	/**
	 * paramLabel and paramLabelMobeeLabel are independent columns, like errorTemplate and its
	 * label.
	 */
	@Column(name = "PARAM_LABEL")
	private String paramLabel;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "PARAM_LABEL_MOBEE_LABEL_ID")
	private MobeeLabel paramLabelMobeeLabel;

	@Column(name = "PARAM_NAME")
	private String paramName;

	@Column(name = "PARAM_TYPE")
	private String paramType;

	@Column(name = "REQUIRED")
	private boolean required;

	/**
	 * Starts at 0; this mapping does not prevent parameters of one service from having equal
	 * values.
	 */
	@Column(name = "SORT_ORDER")
	private int sortOrder;

	@Column(name = "STATIC_LIST")
	private boolean staticList;

	/**
	 * The step is held as text, not as a number.
	 */
	@Column(name = "STEP")
	private String step;

	/**
	 * Stored as a pattern string; this entity does not compile or test it.
	 */
	@Column(name = "VALIDATION_REGEX")
	private String validationRegex;

	/**
	 * JPA uses this no-argument constructor to create instances when reading rows.
	 */
	public MobeeVasParam() {
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getClassname() {
		return this.classname;
	}

	public void setClassname(String classname) {
		this.classname = classname;
	}

	public String getCollectionName() {
		return this.collectionName;
	}

	public void setCollectionName(String collectionName) {
		this.collectionName = collectionName;
	}

	public boolean isCoreValidReq() {
		return this.coreValidReq;
	}

	public void setCoreValidReq(boolean coreValidReq) {
		this.coreValidReq = coreValidReq;
	}

	public String getDefaultValue() {
		return this.defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getErrorTemplate() {
		return this.errorTemplate;
	}

	public void setErrorTemplate(String errorTemplate) {
		this.errorTemplate = errorTemplate;
	}

	public MobeeLabel getErrorTemplateMobeeLabel() {
		return this.errorTemplateMobeeLabel;
	}

	public void setErrorTemplateMobeeLabel(MobeeLabel errorTemplateMobeeLabel) {
		this.errorTemplateMobeeLabel = errorTemplateMobeeLabel;
	}

	public int getMinCollectionSize() {
		return this.minCollectionSize;
	}

	public void setMinCollectionSize(int minCollectionSize) {
		this.minCollectionSize = minCollectionSize;
	}

	public MobeeVas getMobeeVas() {
		return this.mobeeVas;
	}

	public void setMobeeVas(MobeeVas mobeeVas) {
		this.mobeeVas = mobeeVas;
	}

	public boolean isMultiSelect() {
		return this.multiSelect;
	}

	public void setMultiSelect(boolean multiSelect) {
		this.multiSelect = multiSelect;
	}

	public boolean isOptionalParam() {
		return this.optionalParam;
	}

	public void setOptionalParam(boolean optionalParam) {
		this.optionalParam = optionalParam;
	}

	public String getParamConstraints() {
		return this.paramConstraints;
	}

	public void setParamConstraints(String paramConstraints) {
		this.paramConstraints = paramConstraints;
	}

	public String getParamDisplayType() {
		return this.paramDisplayType;
	}

	public void setParamDisplayType(String paramDisplayType) {
		this.paramDisplayType = paramDisplayType;
	}

	public String getParamInfo() {
		return this.paramInfo;
	}

	public void setParamInfo(String paramInfo) {
		this.paramInfo = paramInfo;
	}

	public String getParamLabel() {
		return this.paramLabel;
	}

	public void setParamLabel(String paramLabel) {
		this.paramLabel = paramLabel;
	}

	public MobeeLabel getParamLabelMobeeLabel() {
		return this.paramLabelMobeeLabel;
	}

	public void setParamLabelMobeeLabel(MobeeLabel paramLabelMobeeLabel) {
		this.paramLabelMobeeLabel = paramLabelMobeeLabel;
	}

	public String getParamName() {
		return this.paramName;
	}

	public void setParamName(String paramName) {
		this.paramName = paramName;
	}

	public String getParamType() {
		return this.paramType;
	}

	public void setParamType(String paramType) {
		this.paramType = paramType;
	}

	public boolean isRequired() {
		return this.required;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	public int getSortOrder() {
		return this.sortOrder;
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	public boolean isStaticList() {
		return this.staticList;
	}

	public void setStaticList(boolean staticList) {
		this.staticList = staticList;
	}

	public String getStep() {
		return this.step;
	}

	public void setStep(String step) {
		this.step = step;
	}

	public String getValidationRegex() {
		return this.validationRegex;
	}

	public void setValidationRegex(String validationRegex) {
		this.validationRegex = validationRegex;
	}
}
