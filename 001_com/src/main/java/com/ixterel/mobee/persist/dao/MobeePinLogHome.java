package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeePinLog;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeePinLog.
 */
@Transactional
public class MobeePinLogHome extends MobeeHomeSupport<MobeePinLog> {

	public MobeePinLogHome() {
		super(MobeePinLog.class);
	}
}
