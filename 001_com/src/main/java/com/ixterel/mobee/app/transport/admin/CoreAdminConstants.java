package com.ixterel.mobee.app.transport.admin;

/**
 * Constants shared by the core and the admin console on the admin port.
 */
public final class CoreAdminConstants {

	private CoreAdminConstants() {
	}

	/** Configuration that a RELOAD action reloads from the database. */
	public enum Reload {
		MobeeInstitution, MobeeInstConfig, MobeeVariable, MobeeStatusCodes, MobeeBiller, MobeeBillerAggrt,
		MobeeTelco, MobeeTemplates, MobeeChannel, MobeeTelcoPrefix, MobeeVas, MobeeSPackConfig,
		MobeeSPackViewChannel, MobeeSPView, MobeeChannelType, MobeeLabel, MobeeLabelTemplate;
	}
}
