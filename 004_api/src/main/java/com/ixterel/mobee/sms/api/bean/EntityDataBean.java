/*
 * Carries a list of entity kinds and a map from each kind to its data; the setters keep the
 * caller's list and map references, so later changes made through those references show up here.
 */
package com.ixterel.mobee.sms.api.bean;

import com.ixterel.mobee.channel.util.beans.AbstractIOBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class EntityDataBean extends AbstractIOBean implements Serializable {

	private static final long serialVersionUID = -7450998924637173287L;

	public enum Entity {
		INSTITUTION,
		TELCO,
		GATEWAY,
		DATABASE,
		FILE,
		MAIL,
		CAMPAIGN,
		VAS,
		STATUSCODE,
		TEMPLATES,
		PARAM,
		VASPARAM
	}

	public enum GatewayType {
		SMPP,
		HTTP,
		GSM
	}

	private List<Entity> entityList ;;
	/**
	 * Values are plain Object, so readers must cast each one to whatever type was stored for that
	 * key.
	 */
	private Map<Entity, Object> entityDataMap;

	public List<Entity> getEntityList() {
		return entityList;
	}

	public void setEntityList(List<Entity> entityList) {
		this.entityList = entityList;
	}

	public Map<Entity, Object> getEntityDataMap() {
		return entityDataMap;
	}

	public void setEntityDataMap(Map<Entity, Object> entityDataMap) {
		this.entityDataMap = entityDataMap;
	}
}
