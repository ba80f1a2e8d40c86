/*
 * Marks an EntityDataBean as succeeded or failed depending on whether it asks for any entities,
 * and attaches a map of entity data. A non-empty list gives SUCCESS with a map; a null or empty
 * list gives FAILED with a description and no map.
 */
package com.ixterel.mobee.handlers;

import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.sms.api.bean.EntityDataBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SMSDataSourceManager {

	 
	private static Logger _log = LoggerFactory.getLogger(SMSDataSourceManager.class);

	 
	public static EntityDataBean getEntityData(EntityDataBean dataBean){
		List<EntityDataBean.Entity> entityList = dataBean.getEntityList();
		if(entityList != null  && entityList.size() >0){
			Map<EntityDataBean.Entity, Object> entityMap = new HashMap<EntityDataBean.Entity, Object>();
			for (EntityDataBean.Entity entity : entityList) {
				// The switch has no case labels, so every requested entity falls to default and is
				// logged, and the map set on the bean holds no entries.
				switch (entity) {
				default:
					_log.error("UnKnown enum type");
					break;
				}
			}
			dataBean.setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
			dataBean.setEntityDataMap(entityMap);
		}else{
			// Reached for both a null list and a list of size zero.
			dataBean.setStatusCode(AbstractIOBean.StatusCode.FAILED);
			dataBean.setStatusDesc("Failed to load entity data ");
		}
		
		return dataBean;
	}
	
}
