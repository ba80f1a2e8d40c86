/*
 * Extends the core connector contract with one call that takes an EntityDataBean request and
 * returns an EntityDataBean reply.
 */
package com.ixterel.mobee.sms.api;

import com.ixterel.mobee.channel.nio.ICoreConnector;
import com.ixterel.mobee.sms.api.bean.EntityDataBean;

public interface Sms2CoreConnector extends ICoreConnector {
    public EntityDataBean getEntityData(EntityDataBean abstractIOBean);
}
