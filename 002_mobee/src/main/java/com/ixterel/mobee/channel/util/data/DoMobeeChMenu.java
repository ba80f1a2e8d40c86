package com.ixterel.mobee.channel.util.data;

import java.io.Serializable;

/**
 * Serializable menu entry. Every non-transient field, including doMobeeVas, is written when a menu
 * is serialized. Changing the field set without changing serialVersionUID can break reading older
 * serialized copies.
 */
public class DoMobeeChMenu implements Serializable{

	private static final long serialVersionUID = -6582333718064459379L;
	private Long menuId;
	private String displayName;
	private Long displayNameId;
	private String longName;
	private Integer sortOrder;
	private Long parentId;
	private boolean loginRequired;
	private String softKey;
	private Long vasId;
	private String imageName;
	private String screenTitle;
	private Long screenTitleId;
	
	/**
	 * This object is serialized together with the menu, so its class must be Serializable.
	 * Otherwise, writing a menu with this set throws NotSerializableException. It is not part of
	 * getChMenuString.
	 */
	private DoMobeeVas doMobeeVas;

	public Long getDisplayNameId() {
		return displayNameId;
	}

	public void setDisplayNameId(Long displayNameId) {
		this.displayNameId = displayNameId;
	}

	public Long getScreenTitleId() {
		return screenTitleId;
	}

	public void setScreenTitleId(Long screenTitleId) {
		this.screenTitleId = screenTitleId;
	}

	public String getImageName() {
		return imageName;
	}

	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	/**
	 * @return the menuId
	 */
	public Long getMenuId() {
		return menuId;
	}

	/**
	 * @param menuId the menuId to set
	 */
	public void setMenuId(Long menuId) {
		this.menuId = menuId;
	}

	/**
	 * @return the displayName
	 */
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * @param displayName the displayName to set
	 */
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * @return the longName
	 */
	public String getLongName() {
		return longName;
	}

	/**
	 * @param longName the longName to set
	 */
	public void setLongName(String longName) {
		this.longName = longName;
	}

	/**
	 * @return the sortOrder
	 */
	public Integer getSortOrder() {
		return sortOrder;
	}

	/**
	 * @param sortOrder the sortOrder to set
	 */
	public void setSortOrder(Integer sortOrder) {
		this.sortOrder = sortOrder;
	}

	/**
	 * @return the parentId
	 */
	public Long getParentId() {
		return parentId;
	}

	/**
	 * @param parentId the parentId to set
	 */
	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	/**
	 * @return the loginRequired
	 */
	public boolean isLoginRequired() {
		return loginRequired;
	}

	/**
	 * @param loginRequired the loginRequired to set
	 */
	public void setLoginRequired(boolean loginRequired) {
		this.loginRequired = loginRequired;
	}

	/**
	 * @return the softKey
	 */
	public String getSoftKey() {
		return softKey;
	}

	/**
	 * @param softKey the softKey to set
	 */
	public void setSoftKey(String softKey) {
		this.softKey = softKey;
	}

	/**
	 * @return the vasId
	 */
	public Long getVasId() {
		return vasId;
	}

	/**
	 * @param vasId the vasId to set
	 */
	public void setVasId(Long vasId) {
		this.vasId = vasId;
	}

	/**
	 * @return the screenTitle
	 */
	public String getScreenTitle() {
		return screenTitle;
	}

	/**
	 * @param screenTitle the screenTitle to set
	 */
	public void setScreenTitle(String screenTitle) {
		this.screenTitle = screenTitle;
	}

	/**
	 * Joins ten fields with "|" in a fixed order, and null fields come out as "null". For example,
	 * menuId 5, displayName "Pay" and the rest null gives
	 * "5|Pay|null|null|null|false|null|null|null|null". Values are not escaped, so a "|" inside a
	 * name shifts the positions for anyone splitting the string. displayNameId, screenTitleId and
	 * doMobeeVas are not included.
	 */
	public String getChMenuString(){
		StringBuffer sb = new StringBuffer();
		sb.append(menuId).append("|");
		sb.append(displayName).append("|");
		sb.append(longName).append("|");
		sb.append(sortOrder).append("|");
		sb.append(parentId).append("|");
		sb.append(loginRequired).append("|");
		sb.append(softKey).append("|");
		sb.append(vasId).append("|");
		sb.append(screenTitle).append("|");
		// The last field has no trailing separator, so the result always has exactly nine pipes.
		sb.append(imageName);
		return sb.toString();
	}

	/**
	 * @param doMobeeVas the doMobeeVas to set
	 */
	public void setDoMobeeVas(DoMobeeVas doMobeeVas) {
		this.doMobeeVas = doMobeeVas;
	}

	/**
	 * @return the doMobeeVas
	 */
	public DoMobeeVas getDoMobeeVas() {
		return doMobeeVas;
	}



}
