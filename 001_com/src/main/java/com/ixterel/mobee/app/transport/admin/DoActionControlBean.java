package com.ixterel.mobee.app.transport.admin;

import java.io.Serializable;

/**
 * Action the admin console asks the core to perform, with what it applies to.
 */
public class DoActionControlBean implements Serializable {

	private static final long serialVersionUID = 2208516396870425843L;

	public enum Action {
		RELOAD;
	}

	private Action action;
	/** configuration to reload, for Action.RELOAD */
	private CoreAdminConstants.Reload reload;

	public Action getAction() {
		return action;
	}

	public void setAction(Action action) {
		this.action = action;
	}

	public CoreAdminConstants.Reload getReload() {
		return reload;
	}

	public void setReload(CoreAdminConstants.Reload reload) {
		this.reload = reload;
	}
}
