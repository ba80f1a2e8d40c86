/*
 * Implements the SMS core connector by extending NioConnectorImpl, passing the host and port to it
 * and sending entity-data requests through its callCore.
 */
package com.ixterel.mobee.sms.api;

import com.ixterel.mobee.channel.nio.NioConnectorImpl;
import com.ixterel.mobee.sms.api.bean.EntityDataBean;

public class Sms2CoreConnectorImpl extends NioConnectorImpl implements Sms2CoreConnector {

	public Sms2CoreConnectorImpl(String host, int port) {
		super(host, port);
	}

	public EntityDataBean getEntityData(EntityDataBean abstractIOBean) {
		// callCore returns a general reply; the cast expects the core to answer an entity-data
		// request with an EntityDataBean, and any other reply type throws ClassCastException.
		return (EntityDataBean) super.callCore(abstractIOBean);
	}

}
