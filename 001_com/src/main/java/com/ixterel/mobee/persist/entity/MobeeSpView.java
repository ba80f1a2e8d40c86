/*
 * Maps one row of MOBEE_SP_VIEW, a node in a menu tree. Each node carries display and screen-title
 * text, optional label entities for both, an image name, a soft key, a sort position, and flags
 * for login and super view. The tree is formed by the self-reference through SP_VIEW_ID, while the
 * service pack and service are kept as plain ids rather than relations.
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
 * A menu entry of a service pack's menu tree; mobeeSpView is its parent entry.
 */
@Entity(name = "mobeeSpView")
@Table(name = "MOBEE_SP_VIEW")
public class MobeeSpView implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	@Column(name = "DISPLAY_NAME")
	private String displayName;

	/**
	 * Both a plain DISPLAY_NAME string and this label link are stored. This class does not choose
	 * between them, and the same holds for screenTitle and screenTitleMobeeLabel.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "DISPLAY_NAME_MOBEE_LABEL_ID")
	private MobeeLabel displayNameMobeeLabel;

	@Column(name = "IMAGE_NAME")
	private String imageName;

	@Column(name = "LOGIN_REQUIRED")
	private boolean loginRequired;

	@Column(name = "LONG_NAME")
	private String longName;

	/**
	 * An eager self-reference: loading an entry also loads its parent, the parent's parent, and so
	 * on up to an entry whose SP_VIEW_ID is null. For a three-level menu, loading a leaf therefore
	 * loads the leaf, its parent and the root. Children are not mapped in this class, so finding
	 * an entry's children takes a query on SP_VIEW_ID.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "SP_VIEW_ID")
	private MobeeSpView mobeeSpView;

	@Column(name = "SCREEN_TITLE")
	private String screenTitle;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "SCREEN_TITLE_MOBEE_LABEL_ID")
	private MobeeLabel screenTitleMobeeLabel;

	/**
	 * A raw id rather than a relation to the service pack entity. It is not loaded or validated
	 * with the entry, and the caller must keep it in step with the pack.
	 */
	@Column(name = "SERVICEPACK_ID")
	private Long servicepackId;

	@Column(name = "SOFT_KEY")
	private String softKey;

	/**
	 * An Integer wrapper, so it can be null in the table, and any sort that compares these values
	 * must allow for null.
	 */
	@Column(name = "SORT_ORDER")
	private Integer sortOrder;

	/**
	 * superView and loginRequired are primitive booleans, so both are false on a new entry until
	 * set and are saved that way.
	 */
	@Column(name = "SUPER_VIEW")
	private boolean superView;

	/**
	 * A plain service id, loaded as a number with no service entity behind it.
	 */
	@Column(name = "VAS_ID")
	private Long vasId;

	public MobeeSpView() {
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getDisplayName() {
		return this.displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public MobeeLabel getDisplayNameMobeeLabel() {
		return this.displayNameMobeeLabel;
	}

	public void setDisplayNameMobeeLabel(MobeeLabel displayNameMobeeLabel) {
		this.displayNameMobeeLabel = displayNameMobeeLabel;
	}

	public String getImageName() {
		return this.imageName;
	}

	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	public boolean isLoginRequired() {
		return this.loginRequired;
	}

	public void setLoginRequired(boolean loginRequired) {
		this.loginRequired = loginRequired;
	}

	public String getLongName() {
		return this.longName;
	}

	public void setLongName(String longName) {
		this.longName = longName;
	}

	public MobeeSpView getMobeeSpView() {
		return this.mobeeSpView;
	}

	public void setMobeeSpView(MobeeSpView mobeeSpView) {
		this.mobeeSpView = mobeeSpView;
	}

	public String getScreenTitle() {
		return this.screenTitle;
	}

	public void setScreenTitle(String screenTitle) {
		this.screenTitle = screenTitle;
	}

	public MobeeLabel getScreenTitleMobeeLabel() {
		return this.screenTitleMobeeLabel;
	}

	public void setScreenTitleMobeeLabel(MobeeLabel screenTitleMobeeLabel) {
		this.screenTitleMobeeLabel = screenTitleMobeeLabel;
	}

	public Long getServicepackId() {
		return this.servicepackId;
	}

	public void setServicepackId(Long servicepackId) {
		this.servicepackId = servicepackId;
	}

	public String getSoftKey() {
		return this.softKey;
	}

	public void setSoftKey(String softKey) {
		this.softKey = softKey;
	}

	public Integer getSortOrder() {
		return this.sortOrder;
	}

	public void setSortOrder(Integer sortOrder) {
		this.sortOrder = sortOrder;
	}

	public boolean isSuperView() {
		return this.superView;
	}

	public void setSuperView(boolean superView) {
		this.superView = superView;
	}

	public Long getVasId() {
		return this.vasId;
	}

	public void setVasId(Long vasId) {
		this.vasId = vasId;
	}
}
